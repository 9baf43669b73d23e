/*
 * Decides whether, when and which ad to show, then hands the actual loading to subclass methods
 * for interstitial, banner, express, reward video and full-screen video ads. Every entry point
 * first checks AppConfigManager's isReviewing(), then shouldSkipAd(), and most also check that
 * adConfig is set, before anything loads. Launch and page entries read a per-slot config and route
 * through showAdByType, which turns an integer type into one of the loaders. Banner and express
 * containers placed in the first host activity are recorded in adContainers, so they can all be
 * emptied at once when stats are disabled or the user is VIP.
 */
package ad.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import display.DensityUtil;
import display.ScreenUtil;

import flc.ast.SplashActivity;

import hfty.gcsp.andy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.util.UmengUtil;

/**
 * 广告控制器基类，事件接入响应者
 */
public abstract class BaseAdController implements IEventStat {

    public boolean debugEnabled = false;

    /**
     * When true, shouldSkipAd() reports true and every guarded entry skips its ad; it is set
     * through statDisable.
     */
    public boolean statDisabled = false;

    /**
     * Holds the first activity that asks for a banner or express ad. Nothing in this class clears
     * it, so containers shown in any later activity are never recorded.
     */
    public Activity ownerActivity; // 保存banner的宿主activity

    /**
     * Supplies the slot ids the loaders receive. While it is null, the entries that check it skip
     * loading, and showAdByType must not be reached because it reads this without a check.
     */
    public AppConfigManager.ADConfig adConfig;

    /**
     * Filled by statEvent1 and statEvent5, but only for ownerActivity. clearContainers empties all
     * of these views and then forgets them together.
     */
    public List<ViewGroup> adContainers = new ArrayList<>();

    public interface InitCallback {

    }

    /**
     * Runs initAd only when isReviewing() is false, and reports the init as finished with true
     * either way, so the splash flow goes on whether or not ads were set up. The callback passed
     * in must be a SplashActivity.SplashInitCallback, since it is cast to that type.
     */
    public void initSplashAd(Context context, AppConfigManager.ADConfig adConfig, InitCallback initCallback) {
        if (!isReviewing()) {
            initAd(context, adConfig);
        }
        ((SplashActivity.SplashInitCallback) initCallback).onInitFinished(true);
    }

    public abstract void initAd(Context context, AppConfigManager.ADConfig adConfig);

    @Override
    public boolean isReviewing() {
        return AppConfigManager.getInstance().isReviewing(Utils.getApp());
    }

    /**
     * Maps a type to a loader. Case 0 and any unknown value share one branch, which reports
     * success at once and shows no ad. Case 1 loads an interstitial, case 2 a full-screen video
     * and case 3 a reward video. For example, a config type of 7 falls into the default branch and
     * only calls onStatOKCb.
     */
    public void showAdByType(Activity activity, int type, IStatEventCallback callback) {
        switch (type) {
            default:
            case 0:
                if (callback != null) {
                    callback.onStatOKCb();
                }
                break;
            case 1:
                loadInterstitialAd(activity, adConfig.idInterstitial(), callback);
                break;
            case 2:
                loadFullVideoAd(activity, adConfig.idFullVideo(), callback);
                break;
            case 3:
                loadRewardVideoAd(activity, adConfig.idRewardVideo(), callback);
                break;
            case 4:
                // Type 4 draws a value through MathUtil.randomInt(1, 3) and calls this method
                // again with it.
                showAdByType(activity, MathUtil.randomInt(1, 3), callback);
                break;
        }
    }

    /**
     * Empties every recorded container, then also empties exceptContainer when one is given, and
     * forgets the recorded list. If the list is already empty it returns at once, so in that case
     * exceptContainer is left as it is.
     */
    public final void clearContainers(ViewGroup exceptContainer) {
        if (adContainers.isEmpty()) {
            return;
        }
        for (ViewGroup adContainer : adContainers) {
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        }
        if (exceptContainer != null) {
            exceptContainer.removeAllViews();
        }
        adContainers.clear();
    }

    /**
     * Ads are skipped when stats are disabled or UserSysEventProxy reports a VIP user.
     */
    public boolean shouldSkipAd() {
        return statDisabled || UserSysEventProxy.getInstance().isVip();
    }

    // 加载插屏广告
    public abstract void loadInterstitialAd(Activity activity, String codeId, IStatEventCallback callback);

    // 加载banner广告
    public abstract void loadBannerAd(Activity activity, String codeId, ViewGroup container, float width, float height);

    // 加载信息流广告
    public abstract void loadExpressAd(Activity activity, String codeId, ViewGroup container, float width, float height, IStatEventCallback callback);

    // 加载激励视频广告
    public abstract void loadRewardVideoAd(Activity activity, String codeId, IStatEventCallback callback);

    // 加载全屏视频广告
    public abstract void loadFullVideoAd(Activity activity, String codeId, IStatEventCallback callback);

    /**
     * Sends one Umeng event whose parameter map holds a single entry: status, under the key
     * "state".
     */
    public void sendUmengEvent(Context context, String eventId, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("state", status);
        UmengUtil.umEvent(context, eventId, map);
    }

    @Override
    public void enableDebug(boolean enable) {
        debugEnabled = enable;
    }

    @Override
    public void statDisable(boolean disable) {
        statDisabled = disable;
        // Turning stats off removes any banner or express views already placed. Turning them back
        // on does not reload them.
        if (statDisabled) {
            clearContainers(null);
        }
    }

    @Override
    public void statLaunch(Activity activity) {
        AppConfigManager cm = AppConfigManager.getInstance();
        // cm.countLaunch(activity) runs before the skip checks, so it happens even when no ad is shown.
        cm.countLaunch(activity);
        if (cm.isReviewing(activity) || shouldSkipAd() || adConfig == null) {
            return;
        }
        // Launch ads use the AFT config at index 3. The ad shows only when that config is enabled,
        // and it runs with no callback.
        AppConfigManager.AFTConfig afterConfig = cm.getAFTConfig(3);
        if (afterConfig.isADEnable()) {
            showAdByType(activity, afterConfig.getADType(), null);
        }
    }

    /**
     * Every path that shows no ad calls onStatOKCb so the caller can go on: a skip condition, no
     * page config, or checkADState() returning false. If the state allows an ad and either the
     * dialog is off or pageIndex is 0, the ad is shown by type and resetState() follows. Otherwise
     * a confirm dialog is shown, and the callback goes to AdDialogConfirmListener instead of being
     * called here.
     */
    @Override
    public void statPage(Activity activity, int pageIndex, IStatEventCallback callback) {
        AppConfigManager cm = AppConfigManager.getInstance();
        if (cm.isReviewing(activity) || shouldSkipAd() || adConfig == null) {
            if (callback != null) {
                callback.onStatOKCb();
            }
            return;
        }
        AppConfigManager.PageFFTConfig frontConfig = cm.getPageFFTConfig(pageIndex);
        LogUtils.d(frontConfig);
        if (frontConfig == null) {
            if (callback != null) {
                callback.onStatOKCb();
            }
            return;
        }
        if (frontConfig.checkADState()) {
            AppConfigManager acm = AppConfigManager.getInstance();
            AppConfigManager.CFMConfig cfmConfig = acm.getCFMConfig();
            if (cfmConfig.isShowDlg() && pageIndex != 0) {
                AppConfigManager.CFMTextConfig textConfig = acm.getCFMTextConfig();
                // An empty VIP text is passed when the VIP button is turned off.
                String vipText = cfmConfig.isShowVIPBtn() ? textConfig.getVipText() : "";
                FrameLayout fl_dlgVip = DialogUtil.asYNCConfirm(activity, "", textConfig.getContent(),
                        textConfig.getCancelText(), textConfig.getSureText(),
                        vipText, new AdDialogConfirmListener(this, activity, frontConfig, callback), new AdDialogCancelListener(this, activity));
                // Sizes the dialog header to full width and four fifths of the screen width in
                // height. On a 1080 px wide screen that is 864 px.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 4 / 5);
                fl_dlgVip.findViewById(R.id.iv_header).setLayoutParams(layoutParams);
                RelativeLayout vg_container = fl_dlgVip.findViewById(R.id.rl_container);
                if (cfmConfig.isShowDlgAd()) {
                    // The dialog's express ad starts from four fifths of the screen width minus 20
                    // px, for example 864 - 20 = 844 px on a 1080 px screen. That value is
                    // converted with DensityUtil.px2dp and used as both width and height, and the
                    // request goes through EventStatProxy rather than this object.
                    int w = ScreenUtil.getScreenWidth() * 4 / 5 - 20;
                    int h = DensityUtil.px2dp(w);
                    EventStatProxy.getInstance().statEvent5(activity, vg_container, h, h);
                }
            } else {
                showAdByType(activity, frontConfig.getADType(), callback);
                // resetState() is not called here on the dialog branch.
                frontConfig.resetState();
            }
        } else {
            if (callback != null) {
                callback.onStatOKCb();
            }
        }
    }

    /**
     * The default banner size is the full screen width by 15 percent of it, for example 1080 by
     * 162 px.
     */
    @Override
    public void statEvent1(Activity activity, ViewGroup adContainer) {
        statEvent1(activity, adContainer, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth() * 0.15F);
    }

    @Override
    public void statEvent1(Activity activity, ViewGroup adContainer, boolean matchParent) {
        statEvent1(activity, adContainer, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth() * 0.15F);
    }

    /**
     * Acts only when the AFT config at index 1 is enabled. If ads must be skipped, it empties the
     * recorded containers and this one, then stops. Otherwise the container is recorded only when
     * activity is ownerActivity, but the banner still loads into it whenever adConfig is set.
     */
    @Override
    public void statEvent1(Activity activity, ViewGroup container, float width, float height) {
        if (container == null) {
            return;
        }
        AppConfigManager acm = AppConfigManager.getInstance();
        if (acm.isReviewing(activity)) {
            return;
        }
        AppConfigManager.AFTConfig adConfig = acm.getAFTConfig(1);
        if (adConfig.isADEnable()) {
            if (shouldSkipAd()) {
                clearContainers(container);
                return;
            }
            // 只记录首个宿主activity的广告容器
            if (ownerActivity == null) {
                ownerActivity = activity;
            }
            if (ownerActivity == activity) {
                adContainers.add(container);
            }

            if (this.adConfig != null) {
                loadBannerAd(activity, this.adConfig.idBanner(), container, width, height);
            }
        }
    }

    /**
     * Loads an interstitial straight away with no callback, without consulting any page config.
     */
    @Override
    public void statEvent2(Activity activity) {
        AppConfigManager acm = AppConfigManager.getInstance();
        if (acm.isReviewing(activity) || shouldSkipAd() || adConfig == null) {
            return;
        }
        loadInterstitialAd(activity, adConfig.idInterstitial(), null);
    }

    @Override
    public void statEvent3(Activity activity, IStatEventCallback callback) {
    }

    /**
     * Both statEvent4 overloads share the guards and fallback of showRewardVideo.
     */
    @Override
    public void statEvent4(Activity activity, IStatEventCallback callback) {
        showRewardVideo(activity, callback);
    }

    @Override
    public void statEvent4(Activity activity, IStatEventRewardCallback callback) {
        showRewardVideo(activity, callback);
    }

    /**
     * The default express size is the full screen width with a height of 0, and no callback is
     * passed.
     */
    @Override
    public void statEvent5(Activity activity, ViewGroup adContainer) {
        statEvent5(activity, adContainer, ScreenUtil.getScreenWidth(), 0, null);
    }

    @Override
    public void statEvent5(Activity activity, ViewGroup container, float width, float height) {
        statEvent5(activity, container, width, height, null);
    }

    /**
     * Acts only when the AFT config at index 2 is enabled. Unlike statEvent1 it accepts a null
     * container, which is passed on to loadExpressAd without being recorded. When isReviewing() is
     * true, the config is off, or ads are skipped, it returns without calling callback.
     */
    @Override
    public void statEvent5(Activity activity, ViewGroup container, float width, float height, IStatEventCallback callback) {
        AppConfigManager acm = AppConfigManager.getInstance();
        if (acm.isReviewing(activity)) {
            return;
        }

        AppConfigManager.AFTConfig adConfig = acm.getAFTConfig(2);
        if (adConfig.isADEnable()) {
            if (shouldSkipAd()) {
                clearContainers(container);
                return;
            }
            if (ownerActivity == null) {
                ownerActivity = activity;
            }
            if (ownerActivity == activity) {
                if (container != null) {
                    adContainers.add(container);
                }
            }
            if (this.adConfig != null) {
                loadExpressAd(activity, this.adConfig.idExpress(), container, width, height, callback);
            }
        }
    }

    /**
     * Starts a reward video. If isReviewing(), shouldSkipAd() or a missing adConfig rules it out,
     * it calls onStatOKCb at once so the caller goes on without an ad.
     */
    public final void showRewardVideo(Activity activity, IStatEventCallback callback) {
        AppConfigManager acm = AppConfigManager.getInstance();
        if (acm.isReviewing(activity) || shouldSkipAd() || adConfig == null) {
            if (callback != null) {
                callback.onStatOKCb();
            }
            return;
        }
        loadRewardVideoAd(activity, adConfig.idRewardVideo(), callback);
    }
}
