/*
 * Shows a two-button dialog after an appreciation step and reports which button was tapped. Each
 * button dismisses the dialog first and then calls the matching listener method, onAgain or onTry.
 * Without a listener the buttons only close the dialog, and a tap outside also closes it.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogAppreciateBinding;

import hfty.gcsp.andy.R;

import stark.common.basic.base.BaseEventDialog;

public class AppreciateDialog extends BaseEventDialog<DialogAppreciateBinding> implements View.OnClickListener {

    private OnAppreciateListener listener;

    public AppreciateDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_appreciate;
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.ivAppreciateAgain.setOnClickListener(this);
        mContentDataBinding.ivAppreciateTry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views fall through without any effect.
        switch (v.getId()) {
            case R.id.ivAppreciateAgain:
                dismiss();
                if (listener != null) {
                   listener.onAgain();
                }
                break;
            case R.id.ivAppreciateTry:
                dismiss();
                if (listener != null) {
                    listener.onTry();
                }
                break;
        }
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    /**
     * Callers register this with setListener; it is stored in a field and may be left null.
     */
    public interface OnAppreciateListener {

        void onAgain();

        void onTry();
    }

    public void setListener(OnAppreciateListener listener) {
        this.listener = listener;
    }
}
