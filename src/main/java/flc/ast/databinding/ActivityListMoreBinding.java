/*
 * Holds the views of the chart list screen as final fields: a back image, a container, the list,
 * its refresh layout and a title text. The constructor stores them in the order that the
 * implementation's slot casts follow.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityListMoreBinding extends ViewDataBinding {

    /**
     * Set from the view with id ivBack.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout container;
    /**
     * Set from the view with id rvListMore.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Set from the view with id tvTitle.
     */
    @NonNull
    public final TextView titleText;

    public ActivityListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, FrameLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
