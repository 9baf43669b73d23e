// Stand-in for stark's DialogUtil: the yes/no(/VIP) confirm dialog shown before a page ad.
package stark.common.basic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hfty.gcsp.andy.R;

public class DialogUtil {

    /**
     * Shows the dialog and returns its root, where the caller sizes iv_header and fills rl_container.
     * Cancel and sure hand the dialog to their listener, which dismisses it. The VIP button, shown only
     * when vip is non-empty, just closes the dialog: this app has no VIP screen.
     */
    public static FrameLayout asYNCConfirm(Activity activity, String title, String content, String cancel,
            String sure, String vip, DialogInterface.OnClickListener sureListener,
            DialogInterface.OnClickListener cancelListener) {
        FrameLayout root = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_ync_confirm, null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(root);
        text(root, R.id.tv_dlg_title, title);
        text(root, R.id.tv_dlg_content, content);
        text(root, R.id.btn_dlg_cancel, cancel).setOnClickListener(
                v -> cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
        text(root, R.id.btn_dlg_sure, sure).setOnClickListener(
                v -> sureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        text(root, R.id.btn_dlg_vip, vip).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return root;
    }

    private static TextView text(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }
}
