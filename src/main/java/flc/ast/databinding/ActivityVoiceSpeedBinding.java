/*
 * Holds typed references to the views of the voice speed screen so the screen's code can reach
 * them without looking them up by id. A subclass finds the views in the inflated layout and hands
 * them to the constructor, which stores each one once in a final field. Nothing here binds data or
 * updates the views afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVoiceSpeedBinding extends ViewDataBinding {

    /**
     * Filled from the layout view with id flAd, so this field's name and the layout id differ.
     */
    @NonNull public final FrameLayout event1Container;
    /**
     * Receives the view with id ivCover.
     */
    @NonNull public final ImageView ivAlbum;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivMusicSpeedAdd;
    @NonNull public final ImageView ivMusicSpeedMinus;
    @NonNull public final ImageView ivMusicToneAdd;
    @NonNull public final ImageView ivMusicToneMinus;
    @NonNull public final ImageView ivStartPaly;
    @NonNull public final SeekBar sbPlay;
    @NonNull public final SeekBar sbSpeed;
    @NonNull public final SeekBar sbTone;
    /**
     * Receives the view with id tvPlayTime.
     */
    @NonNull public final TextView tvCurrentTime;
    /**
     * Receives the view with id tvName.
     */
    @NonNull public final TextView tvMusicName;
    @NonNull public final TextView tvSave;
    @NonNull public final TextView tvSpeedValue;
    @NonNull public final TextView tvToneValue;
    @NonNull public final TextView tvTotalTime;

    /**
     * The subclass passes the views by position, in the same order as the fields are declared. If
     * either list is reordered, the other must match. Otherwise views of the same type land
     * silently in the wrong field.
     */
    public ActivityVoiceSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout event1Container, ImageView ivAlbum, ImageView ivBack, ImageView ivMusicSpeedAdd, ImageView ivMusicSpeedMinus, ImageView ivMusicToneAdd, ImageView ivMusicToneMinus, ImageView ivStartPaly, SeekBar sbPlay, SeekBar sbSpeed, SeekBar sbTone, TextView tvCurrentTime, TextView tvMusicName, TextView tvSave, TextView tvSpeedValue, TextView tvToneValue, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivAlbum = ivAlbum;
        this.ivBack = ivBack;
        this.ivMusicSpeedAdd = ivMusicSpeedAdd;
        this.ivMusicSpeedMinus = ivMusicSpeedMinus;
        this.ivMusicToneAdd = ivMusicToneAdd;
        this.ivMusicToneMinus = ivMusicToneMinus;
        this.ivStartPaly = ivStartPaly;
        this.sbPlay = sbPlay;
        this.sbSpeed = sbSpeed;
        this.sbTone = sbTone;
        this.tvCurrentTime = tvCurrentTime;
        this.tvMusicName = tvMusicName;
        this.tvSave = tvSave;
        this.tvSpeedValue = tvSpeedValue;
        this.tvToneValue = tvToneValue;
        this.tvTotalTime = tvTotalTime;
    }
}
