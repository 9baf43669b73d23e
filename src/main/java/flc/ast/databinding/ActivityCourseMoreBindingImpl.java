/*
 * Builds ActivityCourseMoreBinding from an inflated root. A static map from view id to slot tells
 * mapBindings where to put each view it finds, and the private constructor casts each slot to its
 * field type. The public constructor runs that scan and hands the resulting array to the private
 * one.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ActivityCourseMoreBindingImpl extends ActivityCourseMoreBinding {

    /**
     * No layouts are included, so mapBindings has no include data to apply.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes; e.g. R.id.rvCourseMore goes to slot 3 and
     * ends up in recyclerView.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivBack, 1);
        idViewMap.put(R.id.container, 2);
        idViewMap.put(R.id.rvCourseMore, 3);
        idViewMap.put(R.id.refreshLayout, 4);
    }

    public ActivityCourseMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold indexes 0 to 4; slot 0 is not in the map, and the highest index, 4, sets
        // the size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, idViewMap));
    }

    private ActivityCourseMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields; the casts follow the base constructor's parameter order, and
        // a mismatch either fails to cast or puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Tags the root with this binding, so the binding can be looked up again from the view.
        setRootTag(root);
    }
}
