// Stand-in for the MIDI library's MidiEvent: an event at a tick, with its time from the song's start.
package com.stark.midi.lib.mid.event;

public abstract class MidiEvent {

    private final long tick;
    /** Milliseconds from the start of the song, from the file's tempo map. */
    public final long ms;

    protected MidiEvent(long tick, long ms) {
        this.tick = tick;
        this.ms = ms;
    }

    public long getTick() {
        return tick;
    }
}
