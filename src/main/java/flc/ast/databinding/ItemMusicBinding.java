package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the music item binding; its view arguments follow the order ItemMusicBindingImpl
 * passes them.
 */
public abstract class ItemMusicBinding extends ViewDataBinding {

    public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImage, android.widget.ImageView ivImageBottom, android.widget.TextView tvText
        , android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
