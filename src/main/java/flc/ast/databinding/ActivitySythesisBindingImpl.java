/*
 * Locates five views by id in a single mapBindings pass, casts each array slot to its widget type
 * and passes them to ActivitySythesisBinding. It then tags the root view with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfty.gcsp.andy.R;

public class ActivitySythesisBindingImpl extends ActivitySythesisBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.flAd, 1);
        idViewMap.put(R.id.ivBack, 2);
        idViewMap.put(R.id.rvAudio, 3);
        idViewMap.put(R.id.tvAdd, 4);
        // tvAdd and tvSave sit in slots 4 and 5, which the constructor passes on as fields d and e
        // in that order.
        idViewMap.put(R.id.tvSave, 5);
    }

    public ActivitySythesisBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 6 is the top slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, idViewMap));
    }

    private ActivitySythesisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        setRootTag(root);
    }
}
