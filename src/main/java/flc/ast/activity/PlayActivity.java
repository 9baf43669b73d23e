/*
 * Plays one audio file named by the static filePath. initData wires the seek bar, creates the
 * player, gives it a listener that drives the play icon, the bar and the time texts, and starts
 * playback; a user drag goes back to the player through seekTo. Playback pauses when the screen
 * goes to the background and stops when the screen is destroyed.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.SeekBar;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import hfty.gcsp.andy.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the file LocalActivity picked: its name, play/pause, a seek bar and the play time.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /**
     * Set before this screen starts.
     */
    public static String filePath = "";
    /**
     * Created in initData, so onClick, onPause and onDestroy all rely on initData having run.
     */
    private IAudioPlayer mAudioPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivStartPaly.setOnClickListener(this);
        // Only the file's name is shown, not its folder.
        mDataBinding.tvMusicName.setText(FileP2pUtil.getFileName(filePath));
    }

    @Override
    public void initData() {
        mDataBinding.sbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // only drags seek; the player's own ticks move the bar too
                if (fromUser) {
                    // Bar units are milliseconds, because onUpdatePlayTime sets max and progress
                    // in ms, so progress passes straight to seekTo.
                    mAudioPlayer.seekTo(progress);
                    mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                mDataBinding.ivStartPaly.setImageResource(isPlaying ? R.drawable.zanting1 : R.drawable.bofang1);
            }

            @Override
            public void onUpdatePlayTime(int curMs, int durationMs) {
                // Max is set again on every tick, so the bar tracks the file's duration; e.g.
                // curMs 65000 of durationMs 200000 puts the thumb about a third of the way along.
                mDataBinding.sbPlay.setMax(durationMs);
                mDataBinding.sbPlay.setProgress(curMs);
                mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(curMs));
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(durationMs));
            }
        });
        // Playback starts as soon as the screen loads, with no tap needed.
        mAudioPlayer.play(filePath);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.ivStartPaly) {
            // One button toggles: it pauses while playing and otherwise calls resume.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAudioPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop ends playback when the screen is destroyed.
        mAudioPlayer.stop();
    }
}
