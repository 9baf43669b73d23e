/*
 * Builds the voice speed binding from an inflated root view. A static table maps each layout id to
 * a slot number, and mapBindings walks the view tree and fills an array by those slots. The
 * private constructor casts each slot and passes it to the parent in declared order. setRootTag
 * then marks the root so this binding can be found again from that view.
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

import hfty.gcsp.andy.R;

public class ActivityVoiceSpeedBindingImpl extends ActivityVoiceSpeedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 17 and follow the parent's parameter order, not the id names; for
     * example, ivCover fills slot 2, which becomes ivAlbum.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.flAd, 1);
        idViewMap.put(R.id.ivCover, 2);
        idViewMap.put(R.id.ivBack, 3);
        idViewMap.put(R.id.ivMusicSpeedAdd, 4);
        idViewMap.put(R.id.ivMusicSpeedMinus, 5);
        idViewMap.put(R.id.ivMusicToneAdd, 6);
        idViewMap.put(R.id.ivMusicToneMinus, 7);
        idViewMap.put(R.id.ivStartPaly, 8);
        idViewMap.put(R.id.sbPlay, 9);
        idViewMap.put(R.id.sbSpeed, 10);
        idViewMap.put(R.id.sbTone, 11);
        idViewMap.put(R.id.tvPlayTime, 12);
        idViewMap.put(R.id.tvName, 13);
        idViewMap.put(R.id.tvSave, 14);
        idViewMap.put(R.id.tvSpeedValue, 15);
        idViewMap.put(R.id.tvToneValue, 16);
        idViewMap.put(R.id.tvTotalTime, 17);
    }

    public ActivityVoiceSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 18 covers slots 0 to 17; slot 0 is not in idViewMap and is never
        // passed on. If a mapped id is missing from the layout, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, idViewMap));
    }

    private ActivityVoiceSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields: this binding watches no data, so nothing
        // triggers a rebind. A layout view of another class under a mapped id makes its cast here
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (SeekBar) bindings[9]
            , (SeekBar) bindings[10]
            , (SeekBar) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        setRootTag(root);
    }
}
