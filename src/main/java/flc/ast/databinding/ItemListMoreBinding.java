/*
 * Keeps final references to the views of one list row: a RoundImageView, two ImageView fields, the
 * LinearLayout llRoot and four TextView fields. A subclass locates them in the inflated row and
 * hands them in once. The binding stores the views and binds no data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemListMoreBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final ImageView ivScore;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Eight views come in by position in field order. The four TextView parameters share a type,
     * so a swap among them compiles and fills the wrong fields.
     */
    public ItemListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView ivImage, ImageView ivScore, ImageView ivShare, LinearLayout llRoot, TextView tvName,
        TextView tvScore, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivScore = ivScore;
        this.ivShare = ivShare;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
