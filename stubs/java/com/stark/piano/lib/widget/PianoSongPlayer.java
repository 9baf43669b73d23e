// Stand-in for the piano library's PianoSongPlayer: a keyboard that shows a song's notes as they play
// (noteOn/noteOff press and release the keys) and, in practice mode, scores the keys the user presses
// within the fall time of each note. No sound engine.
package com.stark.piano.lib.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PianoSongPlayer extends FrameLayout {

    public enum TrainMode {APPRECIATE, PRACTICE}

    public interface PianoMoveListener {
        void onMove(float percent);
    }

    public interface AddPianoListener {
        void onAdd(PianoKeyBoard pianoKeyBoard);
    }

    private TrainMode mode = TrainMode.APPRECIATE;
    private PianoKeyBoard keyBoard;
    private PianoMoveListener moveListener;
    private AddPianoListener addListener;
    private boolean releaseSoundWhenDetach = true;
    private final long noteFallDuration = 1500;
    /** The notes of this play-through: {note, shown at (uptime ms), hit (1) or not (0)}. */
    private final List<long[]> notes = new ArrayList<>();

    public PianoSongPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(TrainMode mode) {
        this.mode = mode;
    }

    public TrainMode getMode() {
        return mode;
    }

    /** Null until the player is on screen. */
    public PianoKeyBoard getPianoKeyBoard() {
        return keyBoard;
    }

    public void setPianoMoveListener(PianoMoveListener l) {
        moveListener = l;
    }

    public void setAddPianoListener(AddPianoListener l) {
        addListener = l;
    }

    public void setReleaseSoundWhenDetachWindow(boolean release) {
        releaseSoundWhenDetach = release;
    }

    public long getNoteFallDuration() {
        return noteFallDuration;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (keyBoard != null) return;
        keyBoard = new PianoKeyBoard(getContext(), null);
        keyBoard.onKeyDown = this::onUserKey;
        addView(keyBoard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (addListener != null) addListener.onAdd(keyBoard);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseSoundWhenDetach && keyBoard != null) {
            for (long[] n : notes) keyBoard.setDown((int) n[0], false);
        }
    }

    /** May be called off the main thread; first starts a new play-through (and score). */
    public void noteOn(int note, long tick, boolean first) {
        post(() -> {
            if (first) notes.clear();
            notes.add(new long[]{note, SystemClock.uptimeMillis(), 0});
            keyBoard.setDown(note, true);
            showKey(note);
        });
    }

    public void noteOff(int note, long tick) {
        post(() -> keyBoard.setDown(note, false));
    }

    /** Percent of the notes of this play-through hit by the user in practice mode. */
    public int getScore() {
        int hits = 0;
        for (long[] n : notes) hits += n[2];
        return notes.isEmpty() ? 0 : hits * 100 / notes.size();
    }

    // Scrolls a key that is off screen to the left third of the screen.
    private void showKey(int note) {
        float x = keyBoard.keyLeft(note) - keyBoard.getScrollX(), w = keyBoard.getWidth();
        float hidden = keyBoard.whiteWidth() * PianoKeyBoard.WHITE_KEYS - w;
        if (hidden <= 0 || x >= 0 && x + keyBoard.whiteWidth() <= w) return;
        float p = Math.max(0, Math.min(1, (keyBoard.keyLeft(note) - keyBoard.getWidth() / 3f) / hidden));
        keyBoard.move(p);
        if (moveListener != null) moveListener.onMove(p);
    }

    private void onUserKey(int note) {
        long now = SystemClock.uptimeMillis();
        for (long[] n : notes) {
            if (mode == TrainMode.PRACTICE && n[0] == note && n[2] == 0 && now - n[1] <= noteFallDuration) {
                n[2] = 1;
                return;
            }
        }
    }
}
