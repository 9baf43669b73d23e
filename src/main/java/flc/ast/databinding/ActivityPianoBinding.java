package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the keyboard screen (PinaoActivity); field names follow the code, ids its click handlers.
 */
public abstract class ActivityPianoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.ImageView container;
    @NonNull
    public final com.stark.piano.lib.widget.PianoKeyBoard keyBoard;
    @NonNull
    public final android.widget.ImageView recordListButton;
    @NonNull
    public final android.widget.ImageView recordTimeText;
    @NonNull
    public final android.widget.ImageView reduceButton;
    @NonNull
    public final com.stark.piano.lib.widget.PianoSeekBar seekBar;
    @NonNull
    public final android.widget.TextView titleText;

    protected ActivityPianoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView addButton, android.widget.ImageView container, com.stark.piano.lib.widget.PianoKeyBoard keyBoard, android.widget.ImageView recordListButton, android.widget.ImageView recordTimeText, android.widget.ImageView reduceButton, com.stark.piano.lib.widget.PianoSeekBar seekBar, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.container = container;
        this.keyBoard = keyBoard;
        this.recordListButton = recordListButton;
        this.recordTimeText = recordTimeText;
        this.reduceButton = reduceButton;
        this.seekBar = seekBar;
        this.titleText = titleText;
    }
}
