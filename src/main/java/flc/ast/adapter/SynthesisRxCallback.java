package flc.ast.adapter;

import android.widget.SeekBar;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Reads a merge row's duration off the main thread, then sets it on the row's track view and
 * seek bar (the views the provider bound just before creating this).
 */
public class SynthesisRxCallback implements RxUtil.Callback<Long> {

    private final AudioBean item;
    private final StkAudioTrackView trackView;
    private final SeekBar progressBar;

    public SynthesisRxCallback(AudioSynthesisAdapter.AudioSynthesisProvider provider, AudioBean item) {
        AudioSynthesisAdapter adapter = (AudioSynthesisAdapter) provider.adapter;
        this.item = item;
        this.trackView = adapter.trackView;
        this.progressBar = adapter.progressBar;
    }

    @Override
    public void doBackground(ObservableEmitter<Long> emitter) {
        emitter.onNext(MediaUtil.getDuration(item.getPath()));
    }

    @Override
    public void accept(Long duration) {
        trackView.setDuration(duration);
        progressBar.setMax(duration.intValue());
    }
}
