// Stand-in for SmartRefreshLayout: wraps the list; a refresh (a pull down at the list's top) shows the header and
// calls the listener's onRefresh, a load more (a pull up at its end) shows the footer and calls its onLoadMore, until
// finishRefresh() / finishLoadMore() finish them.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout {

    private View header, footer;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing, loading, pulled;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Auto refresh: starts a refresh on the next main-loop turn, once the screen has set its listener. */
    public void autoRefresh() {
        new Handler(Looper.getMainLooper()).post(this::refresh);
    }

    private void refresh() {
        if (!refreshing && !loading && listener != null) {
            refreshing = true;
            show(header, true);
            listener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (!refreshing && !loading && listener != null) {
            loading = true;
            show(footer, true);
            listener.onLoadMore(this);
        }
    }

    /** Takes a drag from the list only where the list cannot scroll that way: at its top or its end. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return true;
    }

    /** Past the touch slop, a pull down at the top refreshes and a pull up at the end loads more; once a drag. */
    private boolean pull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
            float dy = ev.getY() - downY;
            View list = getChildAt(0);
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && !list.canScrollVertically(dy > 0 ? -1 : 1)) {
                pulled = true;
                if (dy > 0) {
                    refresh();
                } else {
                    loadMore();
                }
            }
        }
        return pulled;
    }

    public void setRefreshHeader(View header) {
        this.header = place(header, Gravity.TOP);
    }

    public void setRefreshFooter(View footer) {
        this.footer = place(footer, Gravity.BOTTOM);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Finishes the refresh. */
    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    /** Finishes the load more. */
    public void finishLoadMore() {
        loading = false;
        show(footer, false);
    }

    private View place(View view, int gravity) {
        view.setVisibility(GONE);
        view.setBackgroundColor(0xCC000000);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
