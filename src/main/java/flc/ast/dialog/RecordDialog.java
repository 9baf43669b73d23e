/*
 * Asks the user for a name, either for a new recording file or a rename, chosen by the type.
 * setType and setCurrentFileName only store values, and initContentView reads them to pick the
 * title and fill in the text, so both have to be set beforehand. A text watcher limits input to 24
 * characters. Confirm passes a non-empty name to the listener and leaves closing the dialog to the
 * caller, while an empty name shows a tip.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRecordBinding;

import hfty.gcsp.andy.R;

import stark.common.basic.base.BaseEventDialog;

public class RecordDialog extends BaseEventDialog<DialogRecordBinding> implements View.OnClickListener {

    private OnRecordListener listener;
    private int currentType;
    private String currentName;

    public RecordDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    public void initContentView(View view) {
        // Types other than 3 and 4 keep the title from the layout.
        switch (currentType) {
            case 3:
                mContentDataBinding.tvRecordTitle.setText(R.string.record_file_name);
                break;
            case 4:
                mContentDataBinding.tvRecordTitle.setText(R.string.rename_name);
                break;
        }
        // The name is filled in before the watcher is attached, so this prefill is not cut to 24
        // characters.
        mContentDataBinding.etRecordName.setText(currentName);
        mContentDataBinding.ivRecordCancel.setOnClickListener(this);
        mContentDataBinding.ivRecordConfirm.setOnClickListener(this);
        mContentDataBinding.etRecordName.addTextChangedListener(new TextWatcher() {
            // Holds the text from the latest onTextChanged, which afterTextChanged checks against
            // the limit.
            CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStartPos = mContentDataBinding.etRecordName.getSelectionStart();// 获取光标起始位置
                int selectionEndPos = mContentDataBinding.etRecordName.getSelectionEnd();// 获取光标结束位置
                // Example: typing a 25th character at the end puts the cursor at 25, so delete(24,
                // 25) removes it. Setting the text again with 24 characters and placing the cursor
                // at 24 keeps the length within the limit.
                if (lastText.length() > 24) {
                    s.delete(selectionStartPos - 1, selectionEndPos);
                    mContentDataBinding.etRecordName.setText(s);
                    mContentDataBinding.etRecordName.setSelection(24);
                    ToastUtils.showShort(R.string.et_name_max_tips);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRecordCancel:
                dismiss();
                break;
            case R.id.ivRecordConfirm:
                String name = mContentDataBinding.etRecordName.getText().toString();
                // An empty field shows a tip and keeps the dialog open. A valid name goes to the
                // listener without a dismiss here.
                if (!TextUtils.isEmpty(name)) {
                    listener.onConfirm(name);
                } else {
                    ToastUtils.showShort(R.string.et_name_tips);
                }
                break;
        }
    }

    public interface OnRecordListener {

        void onConfirm(String name);
    }

    public void setListener(OnRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Values 3 and 4 choose the title text, and other values keep the default.
     */
    public void setType(int type) {
        currentType = type;
    }

    public void setCurrentFileName(String fileName) {
        currentName = fileName;
    }
}
