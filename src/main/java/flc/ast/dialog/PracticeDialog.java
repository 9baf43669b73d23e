/*
 * Shows a practice result with the score and two buttons, "again" and "next". The score text is
 * filled once, from currentScore, when the content view is set up. Each button dismisses the
 * dialog and then calls onAgain or onNext on the listener if one is set. A tap outside the dialog
 * closes it.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogPracticeBinding;

import hfty.gcsp.andy.R;

import stark.common.basic.base.BaseEventDialog;

public class PracticeDialog extends BaseEventDialog<DialogPracticeBinding> implements View.OnClickListener {

    private int currentScore;
    private OnPracticeListener listener;

    public PracticeDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_practice;
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.ivPracticeAgain.setOnClickListener(this);
        mContentDataBinding.ivPracticeNext.setOnClickListener(this);
        // The score is written only here, so setScore has to run before this method for the shown
        // value to match; otherwise it shows the default of 0.
        mContentDataBinding.tvPracticeScore.setText(getContext().getString(R.string.practice_score, currentScore));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPracticeAgain:
                dismiss();
                if (listener != null) {
                    listener.onAgain();
                }
                break;
            case R.id.ivPracticeNext:
                dismiss();
                if (listener != null) {
                    listener.onNext();
                }
                break;
        }
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public interface OnPracticeListener {

        void onAgain();

        void onNext();
    }

    public void setListener(OnPracticeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value; it does not update text that is already shown.
     */
    public void setScore(int score) {
        currentScore = score;
    }
}
