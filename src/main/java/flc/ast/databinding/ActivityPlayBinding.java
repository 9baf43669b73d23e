/*
 * Holds the seven views of a playback screen as final fields: three image views, a seek bar and
 * three text views. The constructor sets each once from views that ActivityPlayBindingImpl looked
 * up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayBinding extends ViewDataBinding {

    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivCover;
    @NonNull public final ImageView ivStartPaly;
    @NonNull public final SeekBar sbPlay;
    @NonNull public final TextView tvMusicName;
    @NonNull public final TextView tvPlayTime;
    @NonNull public final TextView tvTotalTime;

    /**
     * The constructor is public, but the class is abstract, so only a subclass such as
     * ActivityPlayBindingImpl can run it, and it must pass arguments in that class's slot order.
     */
    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivCover, ImageView ivStartPaly, SeekBar sbPlay, TextView tvMusicName, TextView tvPlayTime, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivStartPaly = ivStartPaly;
        this.sbPlay = sbPlay;
        this.tvMusicName = tvMusicName;
        this.tvPlayTime = tvPlayTime;
        this.tvTotalTime = tvTotalTime;
    }
}
