/*
 * Finds the piano fragment's four views by id through mapBindings, casts each slot to the type the
 * parent expects and passes them in field order. It then tags the root so the binding can be
 * recovered from the view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class FragmentPianoBindingImpl extends FragmentPianoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        idViewMap.put(R.id.container, 1);
        // The ids differ from the field names: rvCourse fills courseList, tvMore fills moreText
        // and tvPractice fills practiceText.
        idViewMap.put(R.id.rvCourse, 2);
        idViewMap.put(R.id.tvMore, 3);
        idViewMap.put(R.id.tvPractice, 4);
    }

    public FragmentPianoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4; slot 0 is not in idViewMap and is dropped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, idViewMap));
    }

    private FragmentPianoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
    }
}
