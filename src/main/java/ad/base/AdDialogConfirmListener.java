package ad.base;

import android.app.Activity;
import android.content.DialogInterface;

import stark.common.basic.event.IEventStat;
import stark.common.core.appconfig.AppConfigManager;

/**
 * Sure on the confirm dialog before a page ad: closes it, shows the ad of the page's type and starts
 * the page's view count over.
 */
public class AdDialogConfirmListener implements DialogInterface.OnClickListener {

    private final BaseAdController controller;
    private final Activity activity;
    private final AppConfigManager.PageFFTConfig frontConfig;
    private final IEventStat.IStatEventCallback callback;

    public AdDialogConfirmListener(BaseAdController controller, Activity activity,
            AppConfigManager.PageFFTConfig frontConfig, IEventStat.IStatEventCallback callback) {
        this.controller = controller;
        this.activity = activity;
        this.frontConfig = frontConfig;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.sendUmengEvent(activity, "ad_confirm", "sure");
        controller.showAdByType(activity, frontConfig.getADType(), callback);
        frontConfig.resetState();
    }
}
