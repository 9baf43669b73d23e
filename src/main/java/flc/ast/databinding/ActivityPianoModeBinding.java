package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the song screen (PianoModeActivity); field names follow the code, ids its click handlers.
 */
public abstract class ActivityPianoModeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView modeTypeText;
    @NonNull
    public final android.widget.ImageView musicListButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView recordListButton;
    @NonNull
    public final android.widget.TextView recordTimeText;
    @NonNull
    public final android.widget.ImageView reduceButton;
    @NonNull
    public final com.stark.piano.lib.widget.PianoSeekBar seekBar;
    @NonNull
    public final com.stark.piano.lib.widget.PianoSongPlayer songPlayer;
    @NonNull
    public final android.widget.TextView titleText;

    protected ActivityPianoModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView backButton, android.widget.TextView modeTypeText, android.widget.ImageView musicListButton, android.widget.ProgressBar progressBar, android.widget.ImageView recordListButton, android.widget.TextView recordTimeText, android.widget.ImageView reduceButton, com.stark.piano.lib.widget.PianoSeekBar seekBar, com.stark.piano.lib.widget.PianoSongPlayer songPlayer, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.modeTypeText = modeTypeText;
        this.musicListButton = musicListButton;
        this.progressBar = progressBar;
        this.recordListButton = recordListButton;
        this.recordTimeText = recordTimeText;
        this.reduceButton = reduceButton;
        this.seekBar = seekBar;
        this.songPlayer = songPlayer;
        this.titleText = titleText;
    }
}
