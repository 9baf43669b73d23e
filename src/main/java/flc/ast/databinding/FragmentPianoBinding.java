/*
 * Holds final references to the piano fragment's FrameLayout, a RecyclerView and two TextView
 * fields. A subclass hands them in once through the constructor, and no data is bound.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPianoBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView courseList;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView practiceText;

    /**
     * Arguments are taken by position in field order; the two TextView parameters can be swapped
     * without a compile error.
     */
    public FragmentPianoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, RecyclerView courseList, TextView moreText, TextView practiceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.courseList = courseList;
        this.moreText = moreText;
        this.practiceText = practiceText;
    }
}
