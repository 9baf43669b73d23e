/*
 * Collects six views of an inflated layout by resource id and hands them, cast to their widget
 * types, to the ActivityLocalBinding constructor. The public constructor has mapBindings walk the
 * view tree once using idViewMap, and the private one reads the returned array by slot number
 * before tagging the root view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfty.gcsp.andy.R;

public class ActivityLocalBindingImpl extends ActivityLocalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns, and each slot
     * must equal the index the private constructor reads.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivBack, 1);
        idViewMap.put(R.id.flAd, 2);
        idViewMap.put(R.id.llList, 3);
        idViewMap.put(R.id.llNoPurview, 4);
        idViewMap.put(R.id.rvAudio, 5);
        idViewMap.put(R.id.tvPurview, 6);
    }

    public ActivityLocalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the highest slot, 6, plus one, and the constructor reads slots 1 to 6 but not
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, idViewMap));
    }

    private ActivityLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            );
        setRootTag(root);
    }
}
