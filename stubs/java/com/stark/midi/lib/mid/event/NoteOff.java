// Stand-in for the MIDI library's NoteOff event (also made from a NoteOn with velocity 0).
package com.stark.midi.lib.mid.event;

public class NoteOff extends MidiEvent {

    private final int note;

    public NoteOff(long tick, long ms, int note) {
        super(tick, ms);
        this.note = note;
    }

    public int getNoteValue() {
        return note;
    }
}
