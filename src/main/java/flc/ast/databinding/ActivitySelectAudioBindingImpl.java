/*
 * Resolves eight views of its layout by id in one walk of the tree and passes them, cast to their
 * types, to ActivitySelectAudioBinding, whose single-letter fields take them one per slot. The
 * root view is then tagged with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfty.gcsp.andy.R;

public class ActivitySelectAudioBindingImpl extends ActivitySelectAudioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.etSearch, 1);
        idViewMap.put(R.id.llSearch, 2);
        idViewMap.put(R.id.ivBack, 3);
        idViewMap.put(R.id.ivDel, 4);
        idViewMap.put(R.id.llNoPurview, 5);
        // llList is read as a LinearLayout here, so the layout must declare that type at this id,
        // or else the cast in the private constructor throws ClassCastException.
        idViewMap.put(R.id.llList, 6);
        idViewMap.put(R.id.rvAudio, 7);
        idViewMap.put(R.id.tvPurview, 8);
    }

    public ActivitySelectAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine entries hold slots 1 to 8, and the constructor does not read slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, idViewMap));
    }

    private ActivitySelectAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            );
        setRootTag(root);
    }
}
