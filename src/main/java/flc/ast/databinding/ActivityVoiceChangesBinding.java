/*
 * Exposes ten views of the screen as final fields: a frame container, three image views, a tab
 * list, a seek bar and four text views. The constructor sets each once from views that
 * ActivityVoiceChangesBindingImpl found by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVoiceChangesBinding extends ViewDataBinding {

    @NonNull public final FrameLayout container;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivCover;
    @NonNull public final ImageView ivStartPaly;
    @NonNull public final RecyclerView rvTab;
    @NonNull public final SeekBar sbPlay;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPlayTime;
    @NonNull public final TextView tvSave;
    @NonNull public final TextView tvTotalTime;

    /**
     * Argument order is the Impl's slot order, and container is filled from the view with id flAd
     * in slot 1. The four TextView parameters share a type, so only the slot numbers keep their
     * order right.
     */
    public ActivityVoiceChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView ivBack, ImageView ivCover, ImageView ivStartPaly, RecyclerView rvTab, SeekBar sbPlay, TextView tvName, TextView tvPlayTime, TextView tvSave, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivStartPaly = ivStartPaly;
        this.rvTab = rvTab;
        this.sbPlay = sbPlay;
        this.tvName = tvName;
        this.tvPlayTime = tvPlayTime;
        this.tvSave = tvSave;
        this.tvTotalTime = tvTotalTime;
    }
}
