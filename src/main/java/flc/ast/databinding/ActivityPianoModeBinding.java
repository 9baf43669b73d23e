/*
 * Exposes ten views of the song screen as final fields: the library's seek bar and song player, a
 * progress bar, four image views and three text views. The constructor, called by
 * ActivityPianoModeBindingImpl with views found by id, sets each field once.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the song screen (PianoModeActivity).
 */
public abstract class ActivityPianoModeBinding extends ViewDataBinding {

    /**
     * The NonNull annotations are compile-time hints only, and a field holds whatever the Impl
     * passes, including null for an id that is absent from the layout.
     */
    @NonNull
    public final android.widget.ImageView ivModeBack;
    @NonNull
    public final android.widget.TextView tvModeSongName;
    @NonNull
    public final android.widget.ImageView ivPianoTrainAdd;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView ivPianoRecordList;
    @NonNull
    public final android.widget.TextView tvModeType;
    @NonNull
    public final android.widget.ImageView ivPianoTrainReduce;
    @NonNull
    public final com.stark.piano.lib.widget.PianoSeekBar seekBar;
    @NonNull
    public final com.stark.piano.lib.widget.PianoSongPlayer songPlayer;
    @NonNull
    public final android.widget.TextView tvPianoRecordTime;

    /**
     * Arguments must follow the Impl's slot order, which runs from 1 for ivModeBack to 10 for
     * tvPianoRecordTime, and the four ImageView and three TextView parameters can be swapped
     * without a compile error.
     */
    protected ActivityPianoModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivModeBack, android.widget.TextView tvModeSongName, android.widget.ImageView ivPianoTrainAdd, android.widget.ProgressBar progressBar, android.widget.ImageView ivPianoRecordList, android.widget.TextView tvModeType, android.widget.ImageView ivPianoTrainReduce, com.stark.piano.lib.widget.PianoSeekBar seekBar, com.stark.piano.lib.widget.PianoSongPlayer songPlayer, android.widget.TextView tvPianoRecordTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivModeBack = ivModeBack;
        this.tvModeSongName = tvModeSongName;
        this.ivPianoTrainAdd = ivPianoTrainAdd;
        this.progressBar = progressBar;
        this.ivPianoRecordList = ivPianoRecordList;
        this.tvModeType = tvModeType;
        this.ivPianoTrainReduce = ivPianoTrainReduce;
        this.seekBar = seekBar;
        this.songPlayer = songPlayer;
        this.tvPianoRecordTime = tvPianoRecordTime;
    }
}
