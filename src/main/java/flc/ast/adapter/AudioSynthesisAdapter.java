/*
 * Lists audio files for synthesis, one row per file with a track view, seek bar, time labels and
 * play button, all driven by one shared player. The player's listener sends play-state and
 * progress only to playingHolder, the row that currently owns playback. playOrSeek either seeks
 * and resumes in that row, or hands the player to another row, plays its file and posts a delayed
 * DelayedPlayRunnable. convert rebinds a row, takes ownership away from a recycled holder that now
 * shows another path, and attaches the track, play-click and background callbacks.
 */
package flc.ast.adapter;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import playback.DelayedPlayRunnable;
import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import util.FileUtil;

/**
 * 音频合成适配器
 */
public class AudioSynthesisAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * 音频播放器
     */
    public IAudioPlayer player;
    /**
     * 音轨控件
     */
    public StkAudioTrackView trackView;
    /**
     * 播放进度条
     */
    public SeekBar progressBar;
    /**
     * 播放暂停控制
     */
    public ImageView playButton;
    /**
     * 音频时长
     */
    public TextView lengthText;

    /**
     * The holder of the row that owns the player, or null before anything has played or once that
     * holder shows another file. Only this row receives play-state and progress updates.
     */
    public BaseViewHolder playingHolder;
    /**
     * The file playingHolder plays; a holder bound again to another file gives up the player.
     */
    public String playingPath;

    /**
     * One listener serves the single shared player. Every callback writes only into the holder
     * that currently owns playback, so the other rows are never touched.
     */
    public IAudioPlayer.IListener playerListener = new IAudioPlayer.IListener() {
        @Override
        public void onPlayChange(boolean isPlaying) {
            if (playingHolder != null) {
                playingHolder.setImageResource(R.id.ivStartPaly, isPlaying ? R.drawable.zanting1 : R.drawable.bofang1);
            }
        }

        @Override
        public void onUpdatePlayTime(int curPosition, int duration) {
            // The same curPosition moves the track view, the seek bar and the mm:ss elapsed label,
            // which keeps all three in step within the owning row.
            if (playingHolder != null) {
                StkAudioTrackView trackView = playingHolder.getView(R.id.stvTrackView);
                trackView.setPlayTime(curPosition);

                SeekBar progressBar = playingHolder.getView(R.id.sbProgress);
                progressBar.setProgress(curPosition);

                playingHolder.setText(R.id.tvLength1, TimeUtil.getMmss(curPosition));
            }
        }
    };

    /**
     * The listener is attached once here for the adapter's whole life. The player must not be
     * null, because setListener is called on it straight away.
     */
    public AudioSynthesisAdapter(IAudioPlayer player) {
        addItemProvider(new AudioSynthesisProvider());
        this.player = player;
        this.player.setListener(playerListener);
    }

    /**
     * Static helper for the row listeners. A tap on the row that already owns the player seeks to
     * progress and resumes. A tap on any other row resets the old owner's button to the play icon,
     * records the new holder and path, plays the file, and posts DelayedPlayRunnable with progress
     * 100 ms later on that row's track view.
     */
    public static void playOrSeek(AudioSynthesisAdapter adapter, BaseViewHolder helper, long progress, String filePath) {
        if (adapter.playingHolder == helper) {
            // 当前点击的是播放中的holder
            adapter.player.seekTo((int) progress);
            adapter.player.resume();
        } else {
            // 播放其它Holder
            if (adapter.playingHolder != null) {
                adapter.playingHolder.setImageResource(R.id.ivStartPaly, R.drawable.bofang1);
            }
            adapter.playingHolder = helper;
            adapter.playingPath = filePath;
            adapter.player.play(filePath);

            StkAudioTrackView trackView = helper.getView(R.id.stvTrackView);
            trackView.postDelayed(new DelayedPlayRunnable(adapter, progress), 100);
        }
    }

    public class AudioSynthesisProvider extends ItemProvider<AudioBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio_synthesis;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvVideoName, item.getName());
            helper.setText(R.id.tvVideoSize, FileUtil.getFileSize(item.getPath()));
            // A recycled holder that owned the player but is now bound to a different path gives
            // up ownership. This stops later progress callbacks from writing into a row that shows
            // another file, and its button goes back to the play icon.
            if (playingHolder == helper && !item.getPath().equals(playingPath)) {
                playingHolder = null;
                helper.setImageResource(R.id.ivStartPaly, R.drawable.bofang1);
            }

            // These adapter fields are overwritten on every bind, so they hold the views of the
            // row bound most recently, not those of the playing row.
            progressBar = helper.getView(R.id.sbProgress);
            playButton = helper.getView(R.id.ivStartPaly);
            helper.getView(R.id.tvLength1);
            lengthText = helper.getView(R.id.tvLength2);
            trackView = helper.getView(R.id.stvTrackView);
            trackView.setListener(new SynthesisTrackListener(this, helper, item));
            RxUtil.create(new SynthesisRxCallback(this, item));
            // The file's duration is read twice on each bind: once for the total shown after the
            // slash, and once for tvVideoTime.
            lengthText.setText("/" + TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
            helper.<TextView>getView(R.id.tvVideoTime).setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
            playButton.setOnClickListener(new SynthesisPlayClickListener(this, helper, item));
        }
    }
}
