/*
 * Finds the three recordings-screen views by id, casts them and passes them to
 * ActivityRecordListBinding, then attaches this binding to the root view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ActivityRecordListBindingImpl extends ActivityRecordListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All instances share this map, which is filled once when the class loads, with view ids as
     * keys and slots 1 to 3 as values.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivRecordListBack, 1);
        idViewMap.put(R.id.recordList, 2);
        idViewMap.put(R.id.tvRecordListEmpty, 3);
    }

    public ActivityRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, idViewMap));
    }

    private ActivityRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[3]);
        // Stores the binding on the root view so that code holding only the view can get it back,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
    }
}
