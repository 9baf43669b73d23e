/*
 * Locates the practice dialog's three text views by id in the inflated root through mapBindings.
 * The private constructor casts each slot to TextView and passes them to the parent in field
 * order, then tags the root with this binding so it can be retrieved from the view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class DialogPracticeBindingImpl extends DialogPracticeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.ivPracticeAgain, 1);
        idViewMap.put(R.id.ivPracticeNext, 2);
        idViewMap.put(R.id.tvPracticeScore, 3);
    }

    public DialogPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers slots 0 to 3; slot 0 is not mapped and is not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, idViewMap));
    }

    private DialogPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to TextView; a layout view of another class under one of these ids
        // throws ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        setRootTag(root);
    }
}
