/*
 * Launch screen with no layout of its own: it creates the ad controller, makes it the sink for
 * event stats and starts its splash init, whose callback opens HomeActivity and closes this
 * screen.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ad.base.BaseAdController;
import ad.stub.AdSdkController;

import stark.common.basic.event.EventStatProxy;
import stark.common.core.appconfig.AppConfigManager;

/**
 * The launcher: sets up the ad controller, then opens the home screen.
 */
public class SplashActivity extends Activity {

    /**
     * The lambda below is cast to this type, so it implements onInitFinished.
     */
    public interface SplashInitCallback extends BaseAdController.InitCallback {

        void onInitFinished(boolean success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdkController controller = new AdSdkController();
        EventStatProxy.getInstance().setEventStat(controller);
        controller.initSplashAd(this, AppConfigManager.getInstance().getADConfig(), (SplashInitCallback) success -> {
            // The success flag is never read: home opens after init whether or not it succeeded.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }
}
