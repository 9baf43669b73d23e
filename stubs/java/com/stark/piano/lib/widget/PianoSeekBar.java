// Stand-in for the piano library's keyboard seek bar: a track with a thumb as wide as the share of keys on
// screen; dragging it reports the percent (0..1) to scroll the keyboard to, moveTo only places the thumb.
package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PianoSeekBar extends View {

    public interface ProgressChangeListener {
        void onProgressChange(float showedPercent);
    }

    private float ratio = 1;
    private float percent;
    private ProgressChangeListener listener;
    private final Paint paint = new Paint();

    public PianoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressChangeListener(ProgressChangeListener l) {
        listener = l;
    }

    public void setRatioKeyCountInScreen(float ratio) {
        this.ratio = Math.max(0, Math.min(1, ratio));
        invalidate();
    }

    public void moveTo(float percent) {
        this.percent = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float thumb = getWidth() * ratio;
        if (thumb < getWidth()) {
            moveTo((e.getX() - thumb / 2) / (getWidth() - thumb));
            if (listener != null) listener.onProgressChange(percent);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumb = getWidth() * ratio, left = percent * (getWidth() - thumb);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(255, 170, 0));
        canvas.drawRect(left, 0, left + thumb, getHeight(), paint);
    }
}
