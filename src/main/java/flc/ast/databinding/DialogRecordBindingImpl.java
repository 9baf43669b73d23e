/*
 * Finds the recording dialog's four views by id in the inflated root through mapBindings and casts
 * each slot to its parent type. It passes them on in field order, then tags the root so the
 * binding can be fetched from the view later.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class DialogRecordBindingImpl extends DialogRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.etRecordName, 1);
        idViewMap.put(R.id.ivRecordCancel, 2);
        idViewMap.put(R.id.ivRecordConfirm, 3);
        idViewMap.put(R.id.tvRecordTitle, 4);
    }

    public DialogRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4; slot 0 stays outside idViewMap and is not
        // passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, idViewMap));
    }

    private DialogRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an EditText and slots 2 to 4 a TextView, or the matching cast throws.
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        setRootTag(root);
    }
}
