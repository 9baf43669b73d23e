// Stand-in for the MIDI library's MidiFile: parsed with the JDK's javax.sound.midi; keeps the note events
// of all tracks in time order, each with its time in milliseconds from the tempo map.
package com.stark.midi.lib.mid;

import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

public class MidiFile {

    /** NoteOn and NoteOff events, by time. */
    public final List<MidiEvent> events = new ArrayList<>();

    /**
     * Unlike the MIDI library, which parses the bytes itself and keeps each track's events apart,
     * this stub reads the file with javax.sound.midi, which Android lacks, and keeps only note
     * events, merged from all tracks into one list timed in milliseconds.
     */
    public MidiFile(InputStream in) throws IOException {
        Sequence seq;
        try (InputStream s = new BufferedInputStream(in)) {
            seq = MidiSystem.getSequence(s);
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
        TreeMap<Long, Integer> tempos = new TreeMap<>(); // tick -> microseconds per quarter note
        TreeMap<Long, List<long[]>> notes = new TreeMap<>(); // tick -> {note, on ? 1 : 0}
        for (Track track : seq.getTracks()) {
            for (int i = 0; i < track.size(); i++) {
                javax.sound.midi.MidiEvent e = track.get(i);
                if (e.getMessage() instanceof MetaMessage && ((MetaMessage) e.getMessage()).getType() == 0x51) {
                    byte[] d = ((MetaMessage) e.getMessage()).getData();
                    tempos.put(e.getTick(), (d[0] & 0xff) << 16 | (d[1] & 0xff) << 8 | d[2] & 0xff);
                } else if (e.getMessage() instanceof ShortMessage) {
                    ShortMessage m = (ShortMessage) e.getMessage();
                    boolean on = m.getCommand() == ShortMessage.NOTE_ON && m.getData2() > 0;
                    if (on || m.getCommand() == ShortMessage.NOTE_OFF || m.getCommand() == ShortMessage.NOTE_ON) {
                        // At one tick, offs go first so a repeated key is released before it is struck again.
                        List<long[]> at = notes.computeIfAbsent(e.getTick(), t -> new ArrayList<>());
                        at.add(on ? at.size() : 0, new long[]{m.getData1(), on ? 1 : 0});
                    }
                }
            }
        }
        long lastTick = 0;
        double lastMs = 0;
        int tempo = 500000;
        Iterator<Map.Entry<Long, Integer>> nextTempos = tempos.entrySet().iterator();
        Map.Entry<Long, Integer> next = nextTempos.hasNext() ? nextTempos.next() : null;
        for (Long tick : notes.keySet()) {
            for (; next != null && next.getKey() <= tick; next = nextTempos.hasNext() ? nextTempos.next() : null) {
                lastMs += tickMs(seq, next.getKey() - lastTick, tempo);
                lastTick = next.getKey();
                tempo = next.getValue();
            }
            long ms = Math.round(lastMs + tickMs(seq, tick - lastTick, tempo));
            for (long[] n : notes.get(tick)) {
                events.add(n[1] == 1 ? new NoteOn(tick, ms, (int) n[0]) : new NoteOff(tick, ms, (int) n[0]));
            }
        }
    }

    private static double tickMs(Sequence seq, long ticks, int tempo) {
        if (seq.getDivisionType() == Sequence.PPQ) return ticks * tempo / 1000.0 / seq.getResolution();
        return ticks * 1000.0 / (seq.getDivisionType() * seq.getResolution());
    }

    public int getNoteEventCount() {
        return events.size();
    }
}
