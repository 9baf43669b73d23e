// Stand-in for SmartRefreshLayout: wraps the list; a refresh shows the header and calls the listener's b,
// a load more shows the footer and calls its a, until k() / i() finish them.
package f0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import l0.b_2;

public class i_2 extends FrameLayout {

    private View header, footer;
    private b_2 listener;
    private boolean refreshing, loading;

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Auto refresh: starts a refresh on the next main-loop turn, once the screen has set its listener. */
    public void h() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!refreshing && !loading && listener != null) {
                refreshing = true;
                show(header, true);
                listener.b(this);
            }
        });
    }

    /** The pull-up gesture at the end of the list: loads the next page. */
    public void autoLoadMore() {
        if (!refreshing && !loading && listener != null) {
            loading = true;
            show(footer, true);
            listener.a(this);
        }
    }

    public void v(View header) {
        this.header = place(header, Gravity.TOP);
    }

    public void u(View footer) {
        this.footer = place(footer, Gravity.BOTTOM);
    }

    public void t(b_2 listener) {
        this.listener = listener;
    }

    /** Finishes the refresh. */
    public void k() {
        refreshing = false;
        show(header, false);
    }

    /** Finishes the load more. */
    public void i() {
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
