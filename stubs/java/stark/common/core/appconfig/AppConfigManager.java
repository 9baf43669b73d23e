// Stand-in for stark's AppConfigManager: the ad settings, read from stubs/res/raw/ad_config.properties in place
// of the remote config. One instance per Application, so each app (and each test) starts from the file.
package stark.common.core.appconfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import hfty.gcsp.andy.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The constructor reads the file once. The boolean flag, the id.* ad ids and the cfm.* dialog
 * settings are read as plain strings or booleans, and a missing key gives null or false.
 * aft.<type>=<enable>,<adType> and page.<index>=<viewsPerAd>,<adType> fill the two maps. A value
 * there with fewer than two comma parts or a non-number aborts construction, as does an unreadable
 * file. For page.3=5,2, every checkADState call on page 3 from the fifth onward returns true until
 * resetState, and the count lives only as long as this instance.
 */
public class AppConfigManager {

    private static AppConfigManager sInstance;

    private final Application app;
    public boolean reviewing;
    public int launchCount;
    public final ADConfig adConfig = new ADConfig();
    public final Map<Integer, AFTConfig> afterConfigs = new HashMap<>();
    public final Map<Integer, PageFFTConfig> pageConfigs = new HashMap<>();
    public final CFMConfig cfmConfig = new CFMConfig();
    public final CFMTextConfig cfmTextConfig = new CFMTextConfig();

    public static AppConfigManager getInstance() {
        Application app = Utils.getApp();
        if (sInstance == null || sInstance.app != app) {
            sInstance = new AppConfigManager(app);
        }
        return sInstance;
    }

    private AppConfigManager(Application app) {
        this.app = app;
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(app.getResources().openRawResource(R.raw.ad_config), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("ad settings unreadable", e);
        }
        reviewing = Boolean.parseBoolean(p.getProperty("review"));
        adConfig.banner = p.getProperty("id.banner");
        adConfig.express = p.getProperty("id.express");
        adConfig.interstitial = p.getProperty("id.interstitial");
        adConfig.fullVideo = p.getProperty("id.fullVideo");
        adConfig.rewardVideo = p.getProperty("id.rewardVideo");
        for (String key : p.stringPropertyNames()) {
            String[] v = p.getProperty(key).split(",");
            if (key.startsWith("aft.")) {
                AFTConfig c = new AFTConfig();
                c.enable = Boolean.parseBoolean(v[0]);
                c.adType = Integer.parseInt(v[1]);
                afterConfigs.put(Integer.parseInt(key.substring(4)), c);
            } else if (key.startsWith("page.")) {
                PageFFTConfig c = new PageFFTConfig();
                c.viewsPerAd = Integer.parseInt(v[0]);
                c.adType = Integer.parseInt(v[1]);
                pageConfigs.put(Integer.parseInt(key.substring(5)), c);
            }
        }
        cfmConfig.showDlg = Boolean.parseBoolean(p.getProperty("cfm.dlg"));
        cfmConfig.showVIPBtn = Boolean.parseBoolean(p.getProperty("cfm.vipBtn"));
        cfmConfig.showDlgAd = Boolean.parseBoolean(p.getProperty("cfm.dlgAd"));
        cfmTextConfig.content = p.getProperty("cfm.content");
        cfmTextConfig.cancelText = p.getProperty("cfm.cancel");
        cfmTextConfig.sureText = p.getProperty("cfm.sure");
        cfmTextConfig.vipText = p.getProperty("cfm.vip");
    }

    /** Launch bookkeeping: counts the app's launches. */
    public void countLaunch(Activity activity) {
        launchCount++;
        LogUtils.d("launch", launchCount, activity);
    }

    /** Whether review mode is on. */
    public boolean isReviewing(Context context) {
        return reviewing;
    }

    /** The after-event config: 1 banner, 2 express, 3 launch. */
    public AFTConfig getAFTConfig(int type) {
        return afterConfigs.get(type);
    }

    /** The page ad config of a page, or null when the page has none. */
    public PageFFTConfig getPageFFTConfig(int pageIndex) {
        return pageConfigs.get(pageIndex);
    }

    public CFMConfig getCFMConfig() {
        return cfmConfig;
    }

    public CFMTextConfig getCFMTextConfig() {
        return cfmTextConfig;
    }

    public ADConfig getADConfig() {
        return adConfig;
    }

    public static class ADConfig {
        public String banner, express, interstitial, fullVideo, rewardVideo;

        public String idBanner() {
            return banner;
        }

        public String idExpress() {
            return express;
        }

        public String idInterstitial() {
            return interstitial;
        }

        public String idFullVideo() {
            return fullVideo;
        }

        public String idRewardVideo() {
            return rewardVideo;
        }
    }

    public static class AFTConfig {
        public boolean enable;
        public int adType;

        public boolean isADEnable() {
            return enable;
        }

        public int getADType() {
            return adType;
        }
    }

    public static class PageFFTConfig {
        public int viewsPerAd;
        public int adType;
        public int views;

        /** Counts one view of the page; true once the views reach the setting. */
        public boolean checkADState() {
            return ++views >= viewsPerAd;
        }

        public void resetState() {
            views = 0;
        }

        public int getADType() {
            return adType;
        }
    }

    public static class CFMConfig {
        public boolean showDlg, showVIPBtn, showDlgAd;

        public boolean isShowDlg() {
            return showDlg;
        }

        public boolean isShowVIPBtn() {
            return showVIPBtn;
        }

        public boolean isShowDlgAd() {
            return showDlgAd;
        }
    }

    public static class CFMTextConfig {
        public String content, cancelText, sureText, vipText;

        public String getContent() {
            return content;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getSureText() {
            return sureText;
        }

        public String getVipText() {
            return vipText;
        }
    }
}
