package ad.base;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel on the confirm dialog before a page ad: closes it without an ad. The page's count is kept,
 * so its next view asks again.
 */
public class AdDialogCancelListener implements DialogInterface.OnClickListener {

    private final BaseAdController controller;
    private final Activity activity;

    public AdDialogCancelListener(BaseAdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.sendUmengEvent(activity, "ad_confirm", "cancel");
    }
}
