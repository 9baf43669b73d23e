// Stand-in for bottomtrackviewlib's StkAudioTrackView: an audio track bar with a selected range (start..end,
// the whole track until an edge is dragged) and a play cursor; dragging near an edge moves it, a tap elsewhere
// reports the tapped time.
package com.banshengyanyu.bottomtrackviewlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.IAudioTrackView;

public class StkAudioTrackView extends View {

    private final Paint paint = new Paint();
    private long duration, startTime, endTime, playTime;
    private IAudioTrackView.IListener listener;
    /** -1 the left edge is being dragged, 1 the right edge, 0 neither. */
    private int dragging;

    public StkAudioTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new duration selects the whole track again. */
    public void setDuration(long duration) {
        this.duration = duration;
        startTime = 0;
        endTime = duration;
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
        invalidate();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setListener(IAudioTrackView.IListener listener) {
        this.listener = listener;
    }

    private float xOf(long time) {
        return duration <= 0 ? 0 : getWidth() * (float) time / duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (duration <= 0 || getWidth() == 0) {
            return false;
        }
        float x = Math.max(0, Math.min(getWidth(), e.getX()));
        long time = Math.round((double) duration * x / getWidth());
        float toStart = Math.abs(x - xOf(startTime)), toEnd = Math.abs(x - xOf(endTime));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // an edge is grabbed within a tenth of the width
                float grab = getWidth() / 10f;
                dragging = Math.min(toStart, toEnd) > grab ? 0 : toStart <= toEnd ? -1 : 1;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging < 0) {
                    startTime = Math.min(time, endTime);
                } else if (dragging > 0) {
                    endTime = Math.max(time, startTime);
                }
                invalidate();
                if (e.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    if (dragging < 0) {
                        listener.onStartChanged(startTime, endTime - startTime);
                    } else if (dragging > 0) {
                        listener.onEndChanged(endTime);
                    } else {
                        listener.onTapped(time);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFFFC107);
        canvas.drawRect(xOf(startTime), 0, xOf(endTime), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(xOf(playTime) - 2, 0, xOf(playTime) + 2, getHeight(), paint);
    }
}
