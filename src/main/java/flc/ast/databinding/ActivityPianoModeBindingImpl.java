/*
 * Finds the ten song-screen views by id in a single walk of the inflated layout and passes them,
 * typed, to ActivityPianoModeBinding, then marks the root view with this binding. The static
 * idViewMap decides where each view lands in the array, and the private constructor reads that
 * array by the same slot numbers.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ActivityPianoModeBindingImpl extends ActivityPianoModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivModeBack, 1);
        idViewMap.put(R.id.tvModeSongName, 2);
        idViewMap.put(R.id.ivPianoTrainAdd, 3);
        idViewMap.put(R.id.progressBar, 4);
        idViewMap.put(R.id.ivPianoRecordList, 5);
        idViewMap.put(R.id.tvModeType, 6);
        idViewMap.put(R.id.ivPianoTrainReduce, 7);
        idViewMap.put(R.id.seekBar, 8);
        idViewMap.put(R.id.songPlayer, 9);
        // Slots run from 1 to 10, so mapBindings below gets an array size of 11.
        idViewMap.put(R.id.tvPianoRecordTime, 10);
    }

    public ActivityPianoModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, idViewMap));
    }

    private ActivityPianoModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means this binding observes no variables, and each cast
        // throws ClassCastException if the layout's view at that id has another type.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ProgressBar) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (com.stark.piano.lib.widget.PianoSeekBar) bindings[8],
                (com.stark.piano.lib.widget.PianoSongPlayer) bindings[9],
                (android.widget.TextView) bindings[10]);
        setRootTag(root);
    }
}
