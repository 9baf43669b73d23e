/*
 * Keeps final references to the recording name dialog's EditText and three TextView fields. A
 * subclass finds them in the inflated layout and hands them in once. The binding only stores the
 * views; reading the typed name is left to whoever holds it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the recording name dialog.
 */
public abstract class DialogRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etRecordName;
    @NonNull
    public final android.widget.TextView ivRecordCancel;
    @NonNull
    public final android.widget.TextView ivRecordConfirm;
    @NonNull
    public final android.widget.TextView tvRecordTitle;

    /**
     * The EditText comes first and the three TextView parameters follow in field order. Because
     * those three share a type, swapping two of them compiles silently.
     */
    protected DialogRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etRecordName, android.widget.TextView ivRecordCancel, android.widget.TextView ivRecordConfirm, android.widget.TextView tvRecordTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRecordName = etRecordName;
        this.ivRecordCancel = ivRecordCancel;
        this.ivRecordConfirm = ivRecordConfirm;
        this.tvRecordTitle = tvRecordTitle;
    }
}
