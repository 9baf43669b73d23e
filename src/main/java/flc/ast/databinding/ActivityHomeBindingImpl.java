/*
 * Builds ActivityHomeBinding from an inflated root. Each of the five view ids maps to a slot,
 * mapBindings fills those slots from the view tree, and the private constructor casts them in the
 * base constructor's order.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5 in field order: flContainer, rvList, tvHome1, tvHome2, tvHome3.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.flContainer, 1);
        idViewMap.put(R.id.rvList, 2);
        idViewMap.put(R.id.tvHome1, 3);
        idViewMap.put(R.id.tvHome2, 4);
        idViewMap.put(R.id.tvHome3, 5);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots so that index 5 fits; slot 0 is left out of the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, idViewMap));
    }

    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 5 are all TextViews; their numbers decide which tab label each field holds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags the root with this binding so it can be found from the view again.
        setRootTag(root);
    }
}
