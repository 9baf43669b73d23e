/*
 * Exposes the one title TextView of a music title item as a final field, set by the subclass
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicTitleBinding extends ViewDataBinding {

    public final android.widget.TextView tvMusicTitleName;

    public ItemMusicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMusicTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMusicTitleName = tvMusicTitleName;
    }
}
