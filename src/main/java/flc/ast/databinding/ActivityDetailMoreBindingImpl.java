/*
 * Builds ActivityDetailMoreBinding from an inflated root. The static map assigns each of seven
 * view ids a slot, mapBindings fills an array from the view tree, and the private constructor
 * casts each slot and passes it to the base in field order.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ActivityDetailMoreBindingImpl extends ActivityDetailMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids map to slots 1 to 7, in the same order as the base constructor's view parameters.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivBack, 1);
        idViewMap.put(R.id.container, 2);
        idViewMap.put(R.id.tvContent, 3);
        idViewMap.put(R.id.tvCount, 4);
        idViewMap.put(R.id.ivImage, 5);
        idViewMap.put(R.id.tvName, 6);
        idViewMap.put(R.id.ivShare, 7);
    }

    public ActivityDetailMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots so that index 7 fits; e.g. R.id.ivShare lands in slot 7 and becomes shareButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, idViewMap));
    }

    private ActivityDetailMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot types must match: slots 3, 4 and 6 are TextViews, slots 1, 5 and 7 are ImageViews,
        // and slot 2 is a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Tags the root with this binding, so the binding can be found from the view later.
        setRootTag(root);
    }
}
