/*
 * Drives the app's ad rules through AdSdkController, which setUp installs as the event-stat
 * receiver so that real screens (LocalActivity, SynthesisActivity, HomeActivity) and direct calls
 * both reach it. Each ad appears as a view tagged stub-banner, stub-express, stub-interstitial,
 * stub-full-video or stub-reward-video, found in a screen's container or in the latest dialog.
 * Callback tests count calls through the shared done counter, so each test's expected totals come
 * from its own calls alone. Config flags on AppConfigManager and the VIP flag on UserSysEventProxy
 * are flipped in place on those shared singletons.
 */
package ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ad.stub.AdSdkController;

import flc.ast.HomeActivity;
import flc.ast.activity.LocalActivity;
import flc.ast.activity.SynthesisActivity;

import hfty.gcsp.andy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.bean.AudioBean;
import stark.common.core.appconfig.AppConfigManager;

@RunWith(RobolectricTestRunner.class)
public class BaseAdControllerTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own controller and done
     * starts at zero.
     */
    private final AdSdkController ads = new AdSdkController();
    /**
     * A one-element array lets the lambda below increment a count that the test methods then read.
     */
    private final int[] done = {0};
    private final IEventStat.IStatEventCallback cb = () -> done[0]++;

    @Before
    public void setUp() {
        // initAd gets a null first argument and the app's AD config, and it must be installed
        // before any activity is built so that screens send their ad events to this instance.
        ads.initAd(null, AppConfigManager.getInstance().getADConfig());
        EventStatProxy.getInstance().setEventStat(ads);
    }

    @After
    public void tearDown() {
        // Clears the receiver so that no later code reaches this test's controller.
        EventStatProxy.getInstance().setEventStat(null);
    }

    private static ViewGroup banner() {
        // Each call builds and lays out a new LocalActivity, so the banner rules are checked again
        // against the current flags.
        return Robolectric.buildActivity(LocalActivity.class).setup().get().mDataBinding.container;
    }

    private static View latestAd(String id) {
        // Throws if no dialog has been shown, and returns null when the latest dialog holds no
        // view with that tag.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(id);
    }

    /** Closes the ad dialog as the user would and lets its dismiss report arrive. */
    private static void close(View ad) {
        ad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerFillsContainerUnlessOffVipDisabledOrReviewing() {
        // The first banner is kept because statDisable must also empty a container that already
        // shows a banner, not just stop new ones.
        ViewGroup first = banner();
        assertNotNull(first.findViewWithTag("stub-banner"));
        AppConfigManager cm = AppConfigManager.getInstance();
        // AFT config 1 governs this banner, so disabling it leaves a new container empty.
        cm.getAFTConfig(1).enable = false;
        assertEquals(0, banner().getChildCount());
        cm.getAFTConfig(1).enable = true;
        UserSysEventProxy.getInstance().setVip(true);
        assertEquals(0, banner().getChildCount());
        UserSysEventProxy.getInstance().setVip(false);
        ads.statDisable(true);
        assertEquals(0, first.getChildCount());
        assertEquals(0, banner().getChildCount());
        ads.statDisable(false);
        cm.reviewing = true;
        assertEquals(0, banner().getChildCount());
    }

    @Test
    public void synthesisShowsExpressAd() {
        SynthesisActivity.firstAudioBean = new AudioBean();
        SynthesisActivity.firstAudioBean.setName("a");
        SynthesisActivity.firstAudioBean.setPath("/nonexistent/a.mp3");
        SynthesisActivity a = Robolectric.buildActivity(SynthesisActivity.class).setup().get();
        assertNotNull(a.mDataBinding.a.findViewWithTag("stub-express"));
    }

    @Test
    public void tabPageAdAsksFirstThenShowsPageTypeAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        home.findViewById(R.id.tvHome3).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog carries its own express ad in rl_container.
        assertNotNull(confirm.findViewById(R.id.rl_container).findViewWithTag("stub-express"));
        confirm.findViewById(R.id.btn_dlg_sure).performClick();
        assertFalse(confirm.isShowing());
        assertNotNull(latestAd("stub-full-video"));
        // After the page ad has shown, the view count of page config 3 reads zero.
        assertEquals(0, AppConfigManager.getInstance().getPageFFTConfig(3).views);
        // A later direct statPage for page 0 shows an interstitial in its own dialog.
        ads.statPage(home, 0, null);
        assertNotNull(latestAd("stub-interstitial"));
    }

    @Test
    public void tabPageAdWithoutConfirmShowsAtOnce() {
        // With showDlg off, the confirm step is skipped and the full-video ad opens on the tab
        // tap.
        AppConfigManager.getInstance().getCFMConfig().showDlg = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHome3).performClick();
        assertNotNull(latestAd("stub-full-video"));
    }

    @Test
    public void showAdByTypeShowsEachKindAndCallsBackWhenClosed() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 0 shows nothing and calls back at once, so done is 1.
        ads.showAdByType(a, 0, cb);
        assertEquals(1, done[0]);
        String[] ids = {"stub-interstitial", "stub-full-video", "stub-reward-video"};
        // Types 1 to 3 map in order onto ids, and each calls back only once its dialog is closed,
        // so done is type + 1 after each pass (for example, 3 after type 2).
        for (int type = 1; type <= 3; type++) {
            ads.showAdByType(a, type, cb);
            close(latestAd(ids[type - 1]));
            assertEquals(type + 1, done[0]);
        }
        // Type 4 shows one of the three kinds, and the loop keeps the first tag found in the
        // latest dialog, whichever kind it is.
        ads.showAdByType(a, 4, cb);
        View ad = null;
        for (String id : ids) {
            ad = ad != null ? ad : latestAd(id);
        }
        close(ad);
        assertEquals(5, done[0]);
    }

    @Test
    public void skippedAdsStillCallBack() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        UserSysEventProxy.getInstance().setVip(true);
        // There are five calls that each skip the ad: a VIP user, reviewing for both statEvent4
        // and statPage, a controller never given initAd, and page 7. Each must still call cb once,
        // so done reaches 5 while no dialog is shown.
        ads.statEvent4(a, cb);
        UserSysEventProxy.getInstance().setVip(false);
        AppConfigManager.getInstance().reviewing = true;
        ads.statEvent4(a, cb);
        ads.statPage(a, 3, cb);
        AppConfigManager.getInstance().reviewing = false;
        new AdSdkController().statEvent4(a, cb);
        ads.statPage(a, 7, cb);
        assertEquals(5, done[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
