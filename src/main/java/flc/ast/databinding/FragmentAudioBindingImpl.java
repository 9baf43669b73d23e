/*
 * Builds the audio fragment binding from an inflated root. idViewMap gives each layout id a slot,
 * and mapBindings fills an array from the view tree by those slots. The private constructor casts
 * each slot to the parent's parameter type and passes them in order, then tags the root with the
 * binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfty.gcsp.andy.R;

public class FragmentAudioBindingImpl extends FragmentAudioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        // Slots follow the parent's parameter order, not the ids' names. For example, tvAAC in
        // slot 2 becomes aacText, and rvRecords in slot 9 becomes records.
        idViewMap.put(R.id.flAd, 1);
        idViewMap.put(R.id.tvAAC, 2);
        idViewMap.put(R.id.tvCropping, 3);
        idViewMap.put(R.id.tvDelete, 4);
        idViewMap.put(R.id.tvFLAC, 5);
        idViewMap.put(R.id.tvLocal, 6);
        idViewMap.put(R.id.tvMP3, 7);
        idViewMap.put(R.id.tvNoData, 8);
        idViewMap.put(R.id.rvRecords, 9);
        idViewMap.put(R.id.tvSpeed, 10);
        idViewMap.put(R.id.tvSynthesis, 11);
        idViewMap.put(R.id.tvVoiceChange, 12);
        idViewMap.put(R.id.tvWAV, 13);
    }

    public FragmentAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 14 covers slots 0 to 13. Slot 0 is unmapped and not passed on, and an
        // id absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, idViewMap));
    }

    private FragmentAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so this binding never schedules a rebind by
        // itself.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        setRootTag(root);
    }
}
