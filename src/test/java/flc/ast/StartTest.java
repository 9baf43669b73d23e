/*
 * Runs the app from its splash screen to the home screen, checking that each home tab shows its
 * own content. Content comes from StkResServer on loopback: it is started once before the tests
 * with its URL put in the stk.res.host property, then stopped afterwards. The afterwards step also
 * clears that property and EventStatProxy's stat. texts gathers all visible text by walking the
 * view tree. showTab clicks a tab and polls until the expected text appears, printing what was
 * found. Native graphics mode makes root.draw produce real pixels for the saved PNG.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import hfty.gcsp.andy.R;
import stark.common.api.server.StkResServer;
import stark.common.basic.event.EventStatProxy;

/**
 * The start, as the README's start command runs it: the content server on loopback, SplashActivity,
 * then the home screen's three tabs, each printed; a screenshot goes to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // start(0) returns the port the server bound, which builds the host URL the app reads.
        System.setProperty("stk.res.host", "http://127.0.0.1:" + StkResServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        StkResServer.stop();
        System.clearProperty("stk.res.host");
        // Clears the event stat so it does not remain set for later test classes.
        EventStatProxy.getInstance().setEventStat(null);
    }

    private static List<String> texts(View view, List<String> out) {
        // Subtrees that are not visible are skipped, so an inactive tab's text is not collected;
        // the negative checks at the end rely on this.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty text views are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> showTab(HomeActivity home, int tabId, String expected) throws Exception {
        home.findViewById(tabId).performClick();
        List<String> shown = new ArrayList<>();
        // Polls up to 200 times with a 50 ms real sleep, since tab content arrives from the server
        // off the main thread.
        for (int i = 0; i < 200 && !shown.contains(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = texts(home.getWindow().getDecorView(), new ArrayList<>());
        }
        System.out.println("tab " + ((TextView) home.findViewById(tabId)).getText() + ": " + shown);
        // The failure message shows everything that was visible, to make a missing label easy to
        // trace.
        assertTrue(shown + " lacks " + expected, shown.contains(expected));
        return shown;
    }

    @Test
    public void splashLeadsHomeWhoseTabsShowTheirOwnContent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen must start HomeActivity and finish itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        List<String> charts = showTab(home, R.id.tvHome1, "原创榜");
        assertTrue(charts.containsAll(List.of("飙升榜", "热门榜")));
        View root = home.getWindow().getDecorView();
        // Draws the whole window into an ARGB bitmap and writes it as a PNG under target, relative
        // to the working directory.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<String> audio = showTab(home, R.id.tvHome2, "合并");
        // Switching tabs must hide the previous tab's content, not just add to it.
        assertTrue(!audio.contains("原创榜"));
        List<String> piano = showTab(home, R.id.tvHome3, "钢琴入门第1课");
        assertTrue(!piano.contains("合并"));
    }
}
