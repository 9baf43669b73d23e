// Stand-in for the MIDI library's MidiEventListener: called on the MidiProcessor's thread.
package com.stark.midi.lib.mid.util;

import com.stark.midi.lib.mid.event.MidiEvent;

public interface MidiEventListener {

    void onStart(boolean fromBeginning);

    void onEvent(MidiEvent event, long ms);

    void onStop(boolean finished);
}
