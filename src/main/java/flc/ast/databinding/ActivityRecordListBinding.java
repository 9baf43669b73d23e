package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the recordings list (RecordListActivity); emptyText is the back button, titleText the empty text.
 */
public abstract class ActivityRecordListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView emptyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordList;
    @NonNull
    public final android.widget.TextView titleText;

    protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView emptyText, androidx.recyclerview.widget.RecyclerView recordList, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recordList = recordList;
        this.titleText = titleText;
    }
}
