/*
 * Holds twenty views of a screen as final fields: seven image views, a seek bar, four linear
 * layouts and eight text views. The constructor sets each once, in the slot order of
 * ActivityVoiceFormatBindingImpl, which locates the views by id. Several field names differ from
 * the ids that fill them, so the Impl's map, not the field name, shows which layout view a field
 * holds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVoiceFormatBinding extends ViewDataBinding {

    @NonNull public final ImageView ivAac;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivFlac;
    @NonNull public final ImageView ivMp3;
    /**
     * This field is filled from the view with id ivCover, in slot 5.
     */
    @NonNull public final ImageView ivMusicStatus;
    @NonNull public final ImageView ivStartPaly;
    @NonNull public final ImageView ivWav;
    /**
     * sbUi is filled from the view with id sbPlay, in slot 8.
     */
    @NonNull public final SeekBar sbUi;
    @NonNull public final LinearLayout sllAac;
    @NonNull public final LinearLayout sllFlac;
    @NonNull public final LinearLayout sllMp3;
    @NonNull public final LinearLayout sllWav;
    @NonNull public final TextView tvEn1;
    @NonNull public final TextView tvEn2;
    @NonNull public final TextView tvEn3;
    @NonNull public final TextView tvEn4;
    /**
     * tvMusicAllProg, tvMusicName and tvMusicPlayProg receive the views with ids tvTotalTime,
     * tvName and tvPlayTime, from slots 17 to 19.
     */
    @NonNull public final TextView tvMusicAllProg;
    @NonNull public final TextView tvMusicName;
    @NonNull public final TextView tvMusicPlayProg;
    @NonNull public final TextView tvSave;

    /**
     * The seven ImageView and eight TextView parameters share types, so a call in the wrong order
     * still compiles, and only the slot numbers keep them straight.
     */
    public ActivityVoiceFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAac, ImageView ivBack, ImageView ivFlac, ImageView ivMp3, ImageView ivMusicStatus, ImageView ivStartPaly, ImageView ivWav, SeekBar sbUi, LinearLayout sllAac, LinearLayout sllFlac, LinearLayout sllMp3, LinearLayout sllWav, TextView tvEn1, TextView tvEn2, TextView tvEn3, TextView tvEn4, TextView tvMusicAllProg, TextView tvMusicName, TextView tvMusicPlayProg, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAac = ivAac;
        this.ivBack = ivBack;
        this.ivFlac = ivFlac;
        this.ivMp3 = ivMp3;
        this.ivMusicStatus = ivMusicStatus;
        this.ivStartPaly = ivStartPaly;
        this.ivWav = ivWav;
        this.sbUi = sbUi;
        this.sllAac = sllAac;
        this.sllFlac = sllFlac;
        this.sllMp3 = sllMp3;
        this.sllWav = sllWav;
        this.tvEn1 = tvEn1;
        this.tvEn2 = tvEn2;
        this.tvEn3 = tvEn3;
        this.tvEn4 = tvEn4;
        this.tvMusicAllProg = tvMusicAllProg;
        this.tvMusicName = tvMusicName;
        this.tvMusicPlayProg = tvMusicPlayProg;
        this.tvSave = tvSave;
    }
}
