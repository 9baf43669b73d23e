/*
 * Holds final references to a music item's image, bottom image, text and time views, which the
 * subclass supplies already resolved, so callers reach them without lookups.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicBinding extends ViewDataBinding {

    public final stark.common.basic.view.RoundImageView ivImage;
    public final android.widget.ImageView ivImageBottom;
    public final android.widget.TextView tvText;
    public final android.widget.TextView tvTime;

    /**
     * The local field count is passed unchanged to ViewDataBinding; the views are stored once and
     * never reassigned.
     */
    public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImage, android.widget.ImageView ivImageBottom, android.widget.TextView tvText
        , android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivImageBottom = ivImageBottom;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }
}
