// Stand-in for the piano library's PianoKeyBoard: draws the 88 keys (A0..C8), keyCount white keys to a
// screen, scrolled by move(percent); keys go down by touch or by the song player. No sound engine.
package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.IntConsumer;

public class PianoKeyBoard extends View {

    static final int WHITE_KEYS = 52;
    private static final int[] WHITE_OFFSETS = {0, 2, 3, 5, 7, 8, 10}; // A B C D E F G above A
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G"};

    private int keyCount = 14;
    private float percent;
    private final boolean[] down = new boolean[128];
    private int touchedNote = -1;
    private BitmapDrawable blackKey, blackKeyPressed, whiteKeyPressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pronuncTextColor = Color.GRAY;
    /** Told of each key the user presses (the song player scores it). */
    IntConsumer onKeyDown;

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getKeyCount() {
        return keyCount;
    }

    /** White keys shown on one screen, 7 to 28; the scroll position keeps its percent. */
    public void setKeyCount(int count) {
        keyCount = Math.max(7, Math.min(28, count));
        move(percent);
    }

    /** The share of the keyboard shown on the screen. */
    public float getRatioKeyCountInScreen() {
        return (float) keyCount / WHITE_KEYS;
    }

    /** Scrolls so that percent (0..1) of the hidden part lies to the left. */
    public void move(float percent) {
        this.percent = Math.max(0, Math.min(1, percent));
        scrollTo(Math.round(this.percent * (whiteWidth() * WHITE_KEYS - getWidth())), 0);
        invalidate();
    }

    public void setBlackKeyDrawable(BitmapDrawable d) {
        blackKey = d;
        invalidate();
    }

    public void setBlackKeyPressedDrawable(BitmapDrawable d) {
        blackKeyPressed = d;
        invalidate();
    }

    public void setWhiteKeyPressedDrawable(BitmapDrawable d) {
        whiteKeyPressed = d;
        invalidate();
    }

    public void setPronuncTextColor(int color) {
        pronuncTextColor = color;
        invalidate();
    }

    void setDown(int note, boolean isDown) {
        down[note] = isDown;
        invalidate();
    }

    float whiteWidth() {
        return getWidth() / (float) keyCount;
    }

    private static int whiteNote(int i) {
        return 21 + i / 7 * 12 + WHITE_OFFSETS[i % 7];
    }

    private static boolean hasBlackAfter(int i) {
        return i % 7 != 1 && i % 7 != 4 && i < WHITE_KEYS - 1; // none after B and E
    }

    /** The left edge of the note's key, in keyboard coordinates. */
    float keyLeft(int note) {
        for (int i = 0; i < WHITE_KEYS; i++) {
            if (whiteNote(i) == note) return i * whiteWidth();
            if (whiteNote(i) + 1 == note) return (i + 0.65f) * whiteWidth();
        }
        return 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        move(percent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ww = whiteWidth();
        int h = getHeight();
        paint.setTextSize(ww / 3);
        for (int i = 0; i < WHITE_KEYS; i++) {
            Rect r = new Rect(Math.round(i * ww), 0, Math.round((i + 1) * ww) - 1, h);
            drawKey(canvas, r, down[whiteNote(i)] ? whiteKeyPressed : null, down[whiteNote(i)] ? Color.LTGRAY : Color.WHITE);
            if (i % 7 == 2) {
                paint.setColor(pronuncTextColor);
                canvas.drawText(LETTERS[2] + (i / 7 + 1), r.left + ww / 4, h - ww / 4, paint);
            }
        }
        for (int i = 0; i < WHITE_KEYS; i++) {
            if (!hasBlackAfter(i)) continue;
            boolean d = down[whiteNote(i) + 1];
            Rect r = new Rect(Math.round((i + 0.65f) * ww), 0, Math.round((i + 1.35f) * ww), h * 3 / 5);
            drawKey(canvas, r, d ? blackKeyPressed : blackKey, d ? Color.DKGRAY : Color.BLACK);
        }
    }

    private void drawKey(Canvas canvas, Rect r, BitmapDrawable d, int color) {
        if (d != null) {
            d.setBounds(r);
            d.draw(canvas);
        } else {
            paint.setColor(color);
            canvas.drawRect(r, paint);
        }
    }

    private int noteAt(float x, float y) {
        float ww = whiteWidth();
        int i = Math.max(0, Math.min(WHITE_KEYS - 1, (int) (x / ww)));
        if (y < getHeight() * 3 / 5f) {
            if (hasBlackAfter(i) && x >= (i + 0.65f) * ww) return whiteNote(i) + 1;
            if (i > 0 && hasBlackAfter(i - 1) && x < (i + 0.35f) * ww) return whiteNote(i - 1) + 1;
        }
        return whiteNote(i);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchedNote = noteAt(e.getX() + getScrollX(), e.getY());
            setDown(touchedNote, true);
            if (onKeyDown != null) onKeyDown.accept(touchedNote);
        } else if ((e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) && touchedNote >= 0) {
            setDown(touchedNote, false);
            touchedNote = -1;
        }
        return true;
    }
}
