// Stand-in for the MIDI library's NoteOn event (a key struck with a velocity above 0).
package com.stark.midi.lib.mid.event;

public class NoteOn extends MidiEvent {

    private final int note;

    public NoteOn(long tick, long ms, int note) {
        super(tick, ms);
        this.note = note;
    }

    public int getNoteValue() {
        return note;
    }
}
