/*
 * Exposes nine views of the screen as final fields: an audio track view from the
 * bottomtrackviewlib library, three image views, a seek bar and four text views. The constructor
 * sets them once, when ActivityVoiceCroppingBindingImpl calls it with views located by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;

public abstract class ActivityVoiceCroppingBinding extends ViewDataBinding {

    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivCover;
    @NonNull public final ImageView ivStartPaly;
    @NonNull public final SeekBar sbPlay;
    @NonNull public final StkAudioTrackView trackView;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPlayTime;
    @NonNull public final TextView tvSave;
    @NonNull public final TextView tvTotalTime;

    /**
     * The class is abstract, so only a subclass can call this public constructor, and the
     * parameters must match the Impl's slots 1 to 9, with trackView in slot 5.
     */
    public ActivityVoiceCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivCover, ImageView ivStartPaly, SeekBar sbPlay, StkAudioTrackView trackView, TextView tvName, TextView tvPlayTime, TextView tvSave, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivStartPaly = ivStartPaly;
        this.sbPlay = sbPlay;
        this.trackView = trackView;
        this.tvName = tvName;
        this.tvPlayTime = tvPlayTime;
        this.tvSave = tvSave;
        this.tvTotalTime = tvTotalTime;
    }
}
