/*
 * Forwards each track view event of one merge row to AudioSynthesisAdapter.playOrSeek, along with
 * the time the event carries and the row's file path. Moving the left edge passes the new start,
 * moving the right edge passes the new end, and a tap passes the tapped time.
 */
package flc.ast.adapter;

import com.banshengyanyu.bottomtrackviewlib.IAudioTrackView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.media.bean.AudioBean;

/**
 * A merge row's track view: moving an edge or tapping the track plays the row from that time.
 */
public class SynthesisTrackListener implements IAudioTrackView.IListener {

    /**
     * The adapter and holder are passed on to playOrSeek with every event.
     */
    private final AudioSynthesisAdapter adapter;
    private final BaseViewHolder helper;
    private final AudioBean item;

    public SynthesisTrackListener(AudioSynthesisAdapter.AudioSynthesisProvider provider, BaseViewHolder helper, AudioBean item) {
        this.adapter = (AudioSynthesisAdapter) provider.adapter;
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onStartChanged(long leftTime, long duration) {
        // duration is not used; only the new left time is passed on.
        AudioSynthesisAdapter.playOrSeek(adapter, helper, leftTime, item.getPath());
    }

    @Override
    public void onEndChanged(long endTime) {
        // The new end time itself is passed as the position, so dragging the right edge seeks to
        // that point and not to the range start.
        AudioSynthesisAdapter.playOrSeek(adapter, helper, endTime, item.getPath());
    }

    @Override
    public void onTapped(long stayTime) {
        AudioSynthesisAdapter.playOrSeek(adapter, helper, stayTime, item.getPath());
    }
}
