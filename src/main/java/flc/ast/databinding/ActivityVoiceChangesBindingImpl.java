/*
 * Fetches ten views by id in one walk of the inflated layout, passes them cast to
 * ActivityVoiceChangesBinding in slot order, and finally tags the root view with this binding. The
 * static map and the private constructor must agree on every slot number.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfty.gcsp.andy.R;

public class ActivityVoiceChangesBindingImpl extends ActivityVoiceChangesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        // flAd is bound into slot 1, which the constructor passes as the container field.
        idViewMap.put(R.id.flAd, 1);
        idViewMap.put(R.id.ivBack, 2);
        idViewMap.put(R.id.ivCover, 3);
        idViewMap.put(R.id.ivStartPaly, 4);
        idViewMap.put(R.id.rvTab, 5);
        idViewMap.put(R.id.sbPlay, 6);
        idViewMap.put(R.id.tvName, 7);
        idViewMap.put(R.id.tvPlayTime, 8);
        idViewMap.put(R.id.tvSave, 9);
        idViewMap.put(R.id.tvTotalTime, 10);
    }

    public ActivityVoiceChangesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 11 is slot 10 plus one, and a view that is missing from the tree leaves both
        // its slot and its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, idViewMap));
    }

    private ActivityVoiceChangesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast needs the matching view type in the layout, or else construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (SeekBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        setRootTag(root);
    }
}
