/*
 * Looks up the eight keyboard-screen views by id in one pass over the inflated tree and hands
 * them, cast to their types, to ActivityPianoBinding. The static map fixes each view's slot, and
 * the private constructor reads slots 1 through 8 in that order and then tags the root view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ActivityPianoBindingImpl extends ActivityPianoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivPianoAdd, 1);
        idViewMap.put(R.id.ivPianoMusicList, 2);
        idViewMap.put(R.id.keyBoard, 3);
        idViewMap.put(R.id.ivPianoRecordList, 4);
        idViewMap.put(R.id.ivPianoBack, 5);
        idViewMap.put(R.id.ivPianoReduce, 6);
        idViewMap.put(R.id.seekBar, 7);
        // The highest slot is 8, which sets the array size of 9 passed to mapBindings below.
        idViewMap.put(R.id.tvPianoRecordTime, 8);
    }

    public ActivityPianoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, idViewMap));
    }

    private ActivityPianoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The keyboard and seek bar casts need the layout to declare those library widgets at
        // keyBoard and seekBar, or else construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (com.stark.piano.lib.widget.PianoKeyBoard) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (com.stark.piano.lib.widget.PianoSeekBar) bindings[7],
                (android.widget.TextView) bindings[8]);
        setRootTag(root);
    }
}
