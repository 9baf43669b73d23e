/*
 * Exposes the eight views of the keyboard screen as final fields: the keyboard and seek bar
 * widgets from the piano library, five image views and a text view. The constructor sets each one
 * once, when ActivityPianoBindingImpl calls it with views located by id, and none can be replaced
 * afterwards.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the keyboard screen (PinaoActivity).
 */
public abstract class ActivityPianoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPianoAdd;
    @NonNull
    public final android.widget.ImageView ivPianoMusicList;
    @NonNull
    public final com.stark.piano.lib.widget.PianoKeyBoard keyBoard;
    @NonNull
    public final android.widget.ImageView ivPianoRecordList;
    @NonNull
    public final android.widget.ImageView ivPianoBack;
    @NonNull
    public final android.widget.ImageView ivPianoReduce;
    @NonNull
    public final com.stark.piano.lib.widget.PianoSeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvPianoRecordTime;

    /**
     * Parameter order is the slot order of the Impl's idViewMap, from ivPianoAdd in slot 1 to
     * tvPianoRecordTime in slot 8, and the five ImageView parameters share one type, so a call in
     * the wrong order still compiles and runs.
     */
    protected ActivityPianoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivPianoAdd, android.widget.ImageView ivPianoMusicList, com.stark.piano.lib.widget.PianoKeyBoard keyBoard, android.widget.ImageView ivPianoRecordList, android.widget.ImageView ivPianoBack, android.widget.ImageView ivPianoReduce, com.stark.piano.lib.widget.PianoSeekBar seekBar, android.widget.TextView tvPianoRecordTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoAdd = ivPianoAdd;
        this.ivPianoMusicList = ivPianoMusicList;
        this.keyBoard = keyBoard;
        this.ivPianoRecordList = ivPianoRecordList;
        this.ivPianoBack = ivPianoBack;
        this.ivPianoReduce = ivPianoReduce;
        this.seekBar = seekBar;
        this.tvPianoRecordTime = tvPianoRecordTime;
    }
}
