/*
 * Resolves nine views by id in one mapBindings pass and casts each slot, including the
 * StkAudioTrackView at slot 5. It passes them to ActivityVoiceCroppingBinding, then sets this
 * binding as the root view's tag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;

import hfty.gcsp.andy.R;

public class ActivityVoiceCroppingBindingImpl extends ActivityVoiceCroppingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivBack, 1);
        idViewMap.put(R.id.ivCover, 2);
        idViewMap.put(R.id.ivStartPaly, 3);
        idViewMap.put(R.id.sbPlay, 4);
        // trackView must be a StkAudioTrackView in the layout, or else the cast at slot 5 throws
        // ClassCastException during construction.
        idViewMap.put(R.id.trackView, 5);
        idViewMap.put(R.id.tvName, 6);
        idViewMap.put(R.id.tvPlayTime, 7);
        idViewMap.put(R.id.tvSave, 8);
        idViewMap.put(R.id.tvTotalTime, 9);
    }

    public ActivityVoiceCroppingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 10 covers slots 0 to 9, and the constructor reads from slot 1 onward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, idViewMap));
    }

    private ActivityVoiceCroppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[4]
            , (StkAudioTrackView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // This runs last, after the superclass has stored every view, so a binding fetched from
        // the root is already complete.
        setRootTag(root);
    }
}
