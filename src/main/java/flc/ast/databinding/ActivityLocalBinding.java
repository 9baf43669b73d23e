/*
 * Holds six views of the local screen as final fields: a back image, two frame layouts, a linear
 * layout, a list and a text. The constructor stores each one in the order given, and an
 * implementation must follow that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLocalBinding extends ViewDataBinding {

    @NonNull public final ImageView backButton;
    @NonNull public final FrameLayout container;
    /**
     * container and listLayout are both FrameLayouts, so swapping them in the call would compile
     * yet bind each to the other view.
     */
    @NonNull public final FrameLayout listLayout;
    @NonNull public final LinearLayout noPurviewLayout;
    @NonNull public final RecyclerView purviewList;
    @NonNull public final TextView purviewText;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the views follow it in field order.
     */
    public ActivityLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, FrameLayout container, FrameLayout listLayout, LinearLayout noPurviewLayout, RecyclerView purviewList, TextView purviewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.listLayout = listLayout;
        this.noPurviewLayout = noPurviewLayout;
        this.purviewList = purviewList;
        this.purviewText = purviewText;
    }
}
