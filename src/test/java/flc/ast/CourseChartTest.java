/*
 * Checks the course and chart screens against a local content server: StkResServer starts once on
 * the port that start(0) returns, and the app reads the base URL from the stk.res.host property.
 * Requests finish on other threads, so each check polls with await before reading lists, images or
 * toasts. Navigation is checked through started intents, which the tests rebuild into the next
 * activity, and sharing is checked through the chooser's EXTRA_TEXT.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.activity.CourseMoreActivity;
import flc.ast.activity.DetailsMoreActivity;
import flc.ast.activity.ListMoreActivity;
import flc.ast.adapter.ListAdapter;
import flc.ast.fragment.PianoFragment;

import hfty.gcsp.andy.R;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.api.server.StkResServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/** Courses (piano tab) and charts (home tab 1) from the content server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CourseChartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set before any activity is built, so every test's requests go to this
        // server.
        System.setProperty("stk.res.host", "http://127.0.0.1:" + StkResServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        StkResServer.stop();
        // Cleared so that the property does not reach other test classes running in the same JVM.
        System.clearProperty("stk.res.host");
    }

    /** Requests run on worker threads and post back: idle the main looper until cond holds (20 s at most). */
    private static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    private static Intent nextStarted(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the next started activity is another class, and returns the intent so the
        // caller can build that screen with its extras.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String sharedText() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose EXTRA_TEXT holds the shared URL.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Only positions already laid out have a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger dragged dy pixels down (up when negative) from the middle of v, held still before it lifts (no fling). */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        // Events at 0, 10 and 20 ms put the finger at y, y + dy/2 and y + dy. It then rests until
        // 1000 ms and lifts there, so the release speed is near zero; x stays at 10.
        long[] times = {0, 10, 20, 1000, 1000};
        for (int i = 0; i < times.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + times[i], action, 10, y + dy * Math.min(i, 2) / 2, 0));
        }
    }

    @Test
    public void courseGridOpensDetailsThatShareTheUrl() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // tvHome3 shows PianoFragment in flContainer, and its grid loads one page of 10 courses.
        home.findViewById(R.id.tvHome3).performClick();
        RecyclerView grid = ((PianoFragment) home.getFragmentManager().findFragmentById(R.id.flContainer))
                .mDataBinding.courseList;
        await(() -> grid.getAdapter().getItemCount() == 10);
        View first = row(grid, 0);
        assertEquals("钢琴入门第1课", text(first, R.id.tvText));
        assertEquals("钢琴入门第10课", text(row(grid, 9), R.id.tvText));
        // Waits for the cover image, which arrives after the row text.
        await(() -> ((ImageView) first.findViewById(R.id.ivImage)).getDrawable() != null);

        first.performClick();
        View details = Robolectric.buildActivity(DetailsMoreActivity.class, nextStarted(DetailsMoreActivity.class))
                .setup().get().getWindow().getDecorView();
        assertEquals("钢琴入门第1课", text(details, R.id.tvName));
        assertEquals("林老师/零基础钢琴课程", text(details, R.id.tvContent));
        details.findViewById(R.id.ivShare).performClick();
        // The shared text is a URL ending in this course's page path.
        assertTrue(sharedText().endsWith("/page/oWHfDrkuIEg/1"));
    }

    @Test
    public void courseMoreLoadsRefreshesAndAppendsPages() throws Exception {
        CourseMoreActivity more = Robolectric.buildActivity(CourseMoreActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) more.mDataBinding.recyclerView.getAdapter();
        SmartRefreshLayout refresh = more.mDataBinding.refreshLayout;
        RecyclerView rv = more.mDataBinding.recyclerView;
        await(() -> list.getItemCount() == 10);

        drag(refresh, -100); // at the top of a long list a pull up scrolls it: no load more
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        assertEquals(View.GONE, footer.getVisibility());
        assertTrue(rv.getScrollY() > 0);
        // Scrolled to the bottom, the same pull shows the footer and loads page 2, appending
        // lessons 11 to 20; the footer hides once that load is done.
        rv.scrollTo(0, 100000);
        drag(refresh, -100);
        assertEquals(View.VISIBLE, footer.getVisibility());
        await(() -> list.getItemCount() == 20);
        assertEquals("钢琴入门第11课", ((StkResBean) list.getItem(10)).getName());
        assertEquals(View.GONE, footer.getVisibility());

        // Child 1 of the refresh layout is taken as the header, and its last child as the footer.
        View header = refresh.getChildAt(1);
        drag(refresh, 100); // away from the top: no refresh
        assertEquals(View.GONE, header.getVisibility());
        rv.scrollTo(0, 0);
        // Back at the top, a pull down shows the header and refreshes, so the list returns to the
        // first page of 10, starting at lesson 1.
        drag(refresh, 100);
        assertEquals(View.VISIBLE, header.getVisibility());
        await(() -> list.getItemCount() == 10);
        assertEquals("钢琴入门第1课", ((StkResBean) list.getItem(0)).getName());
    }

    @Test
    public void chartRowOpensItsListStyledByHashid() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListAdapter charts = (ListAdapter) home.mDataBinding.rvList.getAdapter();
        // Chart rows get their data separately, so the test waits until every tag has its list
        // before tapping.
        await(() -> charts.getData().stream().allMatch(tag -> tag.getDataList() != null));
        // Row 2 opens the chart titled 原创榜.
        row(home.mDataBinding.rvList, 2).performClick();

        ListMoreActivity list = Robolectric.buildActivity(ListMoreActivity.class, nextStarted(ListMoreActivity.class))
                .setup().get();
        assertEquals("原创榜", list.mDataBinding.titleText.getText().toString());
        RecyclerView rows = list.mDataBinding.recyclerView;
        await(() -> rows.getAdapter().getItemCount() == 10);
        View first = row(rows, 0);
        assertEquals("原创作品1", text(first, R.id.tvTitle));
        assertEquals("青柠", text(first, R.id.tvName));
        assertEquals("2024-04-01", text(first, R.id.tvTime));
        // This chart's rows hide tvScore.
        assertEquals(View.GONE, first.findViewById(R.id.tvScore).getVisibility());

        first.findViewById(R.id.ivShare).performClick();
        String url = sharedText();
        assertTrue(url.endsWith("/page/KmOVOX6zkHy/1"));
        first.performClick();
        // Tapping the row opens BaseWebviewActivity on the same URL that the share gave.
        assertEquals(url, nextStarted(BaseWebviewActivity.class).getStringExtra("url"));
    }

    @Test
    public void unknownTagToastsTheServerMessage() throws Exception {
        // The static hashid is set before building, and the screen is built with no intent.
        ListMoreActivity.hashid = "noSuchTag";
        ListMoreActivity list = Robolectric.buildActivity(ListMoreActivity.class).setup().get();
        // For an unknown tag the screen shows the fallback title 更多榜单, toasts the server's message
        // and keeps an empty list.
        assertEquals("更多榜单", list.mDataBinding.titleText.getText().toString());
        await(() -> "未知的标签: noSuchTag".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.mDataBinding.recyclerView.getAdapter().getItemCount());
    }
}
