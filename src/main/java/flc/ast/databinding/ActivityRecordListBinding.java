/*
 * Keeps the back button, the recordings list and a text view of the recordings screen as final
 * fields. The constructor that ActivityRecordListBindingImpl calls sets each of them once.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the recordings list (RecordListActivity).
 */
public abstract class ActivityRecordListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivRecordListBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordList;
    @NonNull
    public final android.widget.TextView tvRecordListEmpty;

    /**
     * Parameters come in the Impl's slot order, 1 to 3, and each has a different type, so an
     * argument in the wrong place fails to compile.
     */
    protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivRecordListBack, androidx.recyclerview.widget.RecyclerView recordList, android.widget.TextView tvRecordListEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRecordListBack = ivRecordListBack;
        this.recordList = recordList;
        this.tvRecordListEmpty = tvRecordListEmpty;
    }
}
