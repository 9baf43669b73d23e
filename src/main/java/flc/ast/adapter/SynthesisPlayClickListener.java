/*
 * Click handler for a merge row's play button, bound to one holder and one item. It pauses only
 * when this holder is the adapter's playing holder and the shared player is playing; every other
 * tap goes through playOrSeek with the start time of the row's track view.
 */
package flc.ast.adapter;

import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import stark.common.basic.media.bean.AudioBean;

/**
 * A merge row's play button: pauses the row while it plays, else plays it from its range start.
 */
public class SynthesisPlayClickListener implements View.OnClickListener {

    /**
     * Shared adapter state: playingHolder and player are read from it on each click.
     */
    private final AudioSynthesisAdapter adapter;
    private final BaseViewHolder helper;
    private final AudioBean item;

    public SynthesisPlayClickListener(AudioSynthesisAdapter.AudioSynthesisProvider provider, BaseViewHolder helper, AudioBean item) {
        this.adapter = (AudioSynthesisAdapter) provider.adapter;
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // If this row is paused, the second test fails, so a tap sends it to playOrSeek with its
        // range start, the same as a tap on any other row.
        if (adapter.playingHolder == helper && adapter.player.isPlaying()) {
            adapter.player.pause();
        } else {
            StkAudioTrackView trackView = helper.getView(R.id.stvTrackView);
            AudioSynthesisAdapter.playOrSeek(adapter, helper, trackView.getStartTime(), item.getPath());
        }
    }
}
