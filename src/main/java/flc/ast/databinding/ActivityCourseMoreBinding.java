/*
 * Holds the views of the course list screen as final fields, each set once by the constructor from
 * the views the implementation finds. An implementation passes them in the order backButton,
 * container, recyclerView, refreshLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCourseMoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The view parameters must arrive in this exact order, because the implementation fills them
     * by position.
     */
    public ActivityCourseMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, FrameLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
