/*
 * Finds the dialog's two text views by id in the inflated root through mapBindings, casts them to
 * TextView by slot and passes them to the parent. It then tags the root with this binding so the
 * binding can be found again from the view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class DialogAppreciateBindingImpl extends DialogAppreciateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivAppreciateAgain, 1);
        idViewMap.put(R.id.ivAppreciateTry, 2);
    }

    public DialogAppreciateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers slots 0 to 2; slot 0 is not mapped by idViewMap and is not
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, idViewMap));
    }

    private DialogAppreciateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another class under either id makes its cast throw ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        setRootTag(root);
    }
}
