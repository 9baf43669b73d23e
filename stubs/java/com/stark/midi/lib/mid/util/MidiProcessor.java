// Stand-in for the MIDI library's MidiProcessor: plays a MidiFile's events on their timing on its own thread
// and hands each to the listeners registered for its class.
package com.stark.midi.lib.mid.util;

import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MidiProcessor {

    private final MidiFile file;
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>(); // {listener, event class}
    private int position; // index of the next event
    private long elapsedMs; // song time reached when playback stopped
    private long startNanos; // System.nanoTime() at which song time 0 lies for the running thread
    private Thread thread;

    public MidiProcessor(MidiFile file) {
        this.file = file;
    }

    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> eventClass) {
        listeners.add(new Object[]{listener, eventClass});
    }

    public void unregisterAllEventListeners() {
        listeners.clear();
    }

    /** Resumes where stop() left off, or plays from the beginning after reset() or the end of the song. */
    public synchronized void start() {
        if (thread != null) return;
        startNanos = System.nanoTime() - elapsedMs * 1000000L;
        thread = new Thread(this::play, "MidiProcessor");
        thread.start();
    }

    public synchronized void stop() {
        if (thread == null) return;
        elapsedMs = (System.nanoTime() - startNanos) / 1000000L;
        thread = null;
        notifyAll();
    }

    public synchronized void reset() {
        stop();
        position = 0;
        elapsedMs = 0;
    }

    private void play() {
        Thread me = Thread.currentThread();
        boolean fromBeginning;
        synchronized (this) {
            fromBeginning = position == 0;
        }
        for (Object[] l : listeners) ((MidiEventListener) l[0]).onStart(fromBeginning);
        boolean finished = false;
        while (true) {
            MidiEvent event;
            synchronized (this) {
                if (thread != me) break;
                if (position >= file.events.size()) {
                    finished = true;
                    thread = null;
                    position = 0;
                    elapsedMs = 0;
                    break;
                }
                event = file.events.get(position);
                long waitMs = event.ms - (System.nanoTime() - startNanos) / 1000000L;
                if (waitMs > 0) {
                    try {
                        wait(waitMs);
                    } catch (InterruptedException e) {
                        thread = null;
                    }
                    continue;
                }
                position++;
            }
            for (Object[] l : listeners) {
                if (((Class<?>) l[1]).isInstance(event)) ((MidiEventListener) l[0]).onEvent(event, event.ms);
            }
        }
        for (Object[] l : listeners) ((MidiEventListener) l[0]).onStop(finished);
    }
}
