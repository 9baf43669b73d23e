// Stand-in for the ad SDK's controller: banners and express ads are a plain "AD" view in the container;
// interstitial, full and reward videos a plain "AD" dialog that reports the ad done when it closes.
package ad.stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.base.BaseAdController;

import stark.common.core.appconfig.AppConfigManager;

public class AdSdkController extends BaseAdController {

    public AdSdkController() {
    }

    @Override
    public void initAd(Context context, AppConfigManager.ADConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void loadInterstitialAd(Activity activity, String codeId, IStatEventCallback callback) {
        showAdDialog(activity, codeId, callback);
    }

    @Override
    public void loadBannerAd(Activity activity, String codeId, ViewGroup container, float width, float height) {
        place(container, codeId, width, height);
    }

    @Override
    public void loadExpressAd(Activity activity, String codeId, ViewGroup container, float width, float height,
            IStatEventCallback callback) {
        if (container != null) {
            place(container, codeId, width, height);
        }
        if (callback != null) {
            callback.onStatOKCb();
        }
    }

    @Override
    public void loadRewardVideoAd(Activity activity, String codeId, IStatEventCallback callback) {
        showAdDialog(activity, codeId, callback);
    }

    @Override
    public void loadFullVideoAd(Activity activity, String codeId, IStatEventCallback callback) {
        showAdDialog(activity, codeId, callback);
    }

    /** The ad view, tagged with the ad id it stands for. Sizes are px; 0 height wraps the text. */
    private static TextView adView(Context context, String codeId) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTag(codeId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFDDDDDD);
        view.setTextColor(0xFF000000);
        return view;
    }

    private static void place(ViewGroup container, String codeId, float width, float height) {
        container.removeAllViews();
        container.addView(adView(container.getContext(), codeId), new ViewGroup.LayoutParams((int) width,
                height > 0 ? (int) height : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void showAdDialog(Activity activity, String codeId, IStatEventCallback callback) {
        Dialog dialog = new Dialog(activity);
        TextView view = adView(activity, codeId);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        if (callback != null) {
            dialog.setOnDismissListener(d -> callback.onStatOKCb());
        }
        dialog.show();
    }
}
