/*
 * Looks up twenty views by id in one walk of the inflated layout and casts each array slot to its
 * widget type. It passes all twenty to ActivityVoiceFormatBinding in slot order, then tags the
 * root view with this binding. The static map decides which view lands where, so the ids here, not
 * the superclass field names, determine what each field holds.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ActivityVoiceFormatBindingImpl extends ActivityVoiceFormatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivAac, 1);
        idViewMap.put(R.id.ivBack, 2);
        idViewMap.put(R.id.ivFlac, 3);
        idViewMap.put(R.id.ivMp3, 4);
        // ivCover lands in slot 5, which the constructor passes as ivMusicStatus.
        idViewMap.put(R.id.ivCover, 5);
        idViewMap.put(R.id.ivStartPaly, 6);
        idViewMap.put(R.id.ivWav, 7);
        // sbPlay lands in slot 8 and becomes sbUi.
        idViewMap.put(R.id.sbPlay, 8);
        idViewMap.put(R.id.sllAac, 9);
        idViewMap.put(R.id.sllFlac, 10);
        idViewMap.put(R.id.sllMp3, 11);
        idViewMap.put(R.id.sllWav, 12);
        idViewMap.put(R.id.tvEn1, 13);
        idViewMap.put(R.id.tvEn2, 14);
        idViewMap.put(R.id.tvEn3, 15);
        idViewMap.put(R.id.tvEn4, 16);
        // Slots 17 to 19 hold tvTotalTime, tvName and tvPlayTime, which are passed on as
        // tvMusicAllProg, tvMusicName and tvMusicPlayProg.
        idViewMap.put(R.id.tvTotalTime, 17);
        idViewMap.put(R.id.tvName, 18);
        idViewMap.put(R.id.tvPlayTime, 19);
        idViewMap.put(R.id.tvSave, 20);
    }

    public ActivityVoiceFormatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 21 is the top slot, 20, plus one, and a size of 20 would make storing slot 20
        // throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, idViewMap));
    }

    private ActivityVoiceFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no variables are observed, and the four LinearLayout
        // casts at slots 9 to 12 need the layout to declare that type for the sll ids.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (SeekBar) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            );
        setRootTag(root);
    }
}
