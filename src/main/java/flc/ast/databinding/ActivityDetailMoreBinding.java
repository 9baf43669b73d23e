/*
 * Holds the views of the detail screen as final fields: back and share images, a container, three
 * texts and an image. The constructor stores them in one fixed order that the implementation's
 * casts must match.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailMoreBinding extends ViewDataBinding {

    /**
     * Set from the view with id ivBack, as the implementation maps it.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout container;
    /**
     * contentText, countText and nameText are all TextViews, so swapping two of them in a call
     * would still compile but bind the wrong view.
     */
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView shareButton;

    /**
     * The order here is alphabetical by field name, which the implementation's slot numbers
     * follow.
     */
    public ActivityDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, FrameLayout container, TextView contentText, TextView countText, ImageView imageView, TextView nameText, ImageView shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.contentText = contentText;
        this.countText = countText;
        this.imageView = imageView;
        this.nameText = nameText;
        this.shareButton = shareButton;
    }
}
