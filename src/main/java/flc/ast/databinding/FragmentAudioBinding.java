/*
 * Holds final references to the audio fragment's views: a FrameLayout, a RecyclerView and eleven
 * TextView fields. A subclass finds them in the inflated layout and passes them to the
 * constructor, which stores each once. No data is bound here, so filling the list and showing or
 * hiding views is up to the code that holds the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAudioBinding extends ViewDataBinding {

    /**
     * Receives the view with id flAd.
     */
    @NonNull public final FrameLayout container;
    @NonNull public final TextView aacText;
    @NonNull public final TextView croppingText;
    @NonNull public final TextView deleteText;
    @NonNull public final TextView flacText;
    @NonNull public final TextView localText;
    @NonNull public final TextView mp3Text;
    /**
     * Receives the view with id tvNoData.
     */
    @NonNull public final TextView noPurchaseView;
    /**
     * Receives the view with id rvRecords.
     */
    @NonNull public final RecyclerView records;
    @NonNull public final TextView speedText;
    @NonNull public final TextView synthesisText;
    @NonNull public final TextView voiceChangeText;
    @NonNull public final TextView wavText;

    /**
     * The arguments are positional and most share the TextView type, so any reordering must be
     * mirrored in the subclass or views land in the wrong fields without a compile error.
     */
    public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, TextView aacText, TextView croppingText, TextView deleteText, TextView flacText, TextView localText, TextView mp3Text, TextView noPurchaseView, RecyclerView records, TextView speedText, TextView synthesisText, TextView voiceChangeText, TextView wavText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.aacText = aacText;
        this.croppingText = croppingText;
        this.deleteText = deleteText;
        this.flacText = flacText;
        this.localText = localText;
        this.mp3Text = mp3Text;
        this.noPurchaseView = noPurchaseView;
        this.records = records;
        this.speedText = speedText;
        this.synthesisText = synthesisText;
        this.voiceChangeText = voiceChangeText;
        this.wavText = wavText;
    }
}
