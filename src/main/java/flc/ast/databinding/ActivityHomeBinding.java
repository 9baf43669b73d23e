/*
 * Holds the views of the home screen as final fields: the fragment container, the chart list and
 * three tab labels. The field names match the view ids, and the constructor stores them in the
 * order its parameters give.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * HomeActivity adds its audio and piano fragments into this container.
     */
    @NonNull
    public final FrameLayout flContainer;
    /**
     * HomeActivity shows this list only on tab 1.
     */
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvHome1;
    @NonNull
    public final TextView tvHome2;
    @NonNull
    public final TextView tvHome3;

    /**
     * tvHome1 to tvHome3 share one type, so only their position decides which label lands in which
     * field.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContainer, RecyclerView rvList, TextView tvHome1, TextView tvHome2, TextView tvHome3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.rvList = rvList;
        this.tvHome1 = tvHome1;
        this.tvHome2 = tvHome2;
        this.tvHome3 = tvHome3;
    }
}
