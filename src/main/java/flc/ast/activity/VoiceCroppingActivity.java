/*
 * Lets the user choose a time range of an audio file on a track view and saves that range as a new
 * WAV. setPlayer starts playback, and on the first progress update it sizes the seek bar and track
 * view from the reported duration. Later updates move the seek bar, time label and track cursor.
 * Moving a crop handle or tapping the track seeks there and resumes. Saving checks that a range
 * was set, clips it with EpEditor after a one-second delay, copies the output out, and closes this
 * screen and SelectAudioActivity.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.banshengyanyu.bottomtrackviewlib.IAudioTrackView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import util.FileUriUtil;
import util.FileUtil;
import util.StorageDirUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVoiceCroppingBinding;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VoiceCroppingActivity extends BaseAc<ActivityVoiceCroppingBinding> {

    public static String filePath = "";
    private String savePath = "";
    private IAudioPlayer mAudioPlayer;

    private ObjectAnimator mRotaAnimator; //旋转动画
    /**
     * False until the first onUpdatePlayTime, which uses it to set up the duration-based views
     * just once.
     */
    private boolean isInitTrackViewDuration = false;
    /**
     * Position in milliseconds at which playback pauses; it is set to the full duration on the
     * first update.
     */
    private int endMusicTime = 0;
    /**
     * Where playback restarts after reaching endMusicTime. Nothing here assigns it, so it stays 0.
     */
    private int startMusicTime = 0;

    private void musicCrop() {
        showDialog(getString(R.string.saving));
        // The clip work starts one second after the saving dialog appears, on the thread whose
        // looper this Handler uses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EpMedia mediaClip = new EpAudio(filePath); // 剪切

                // Track view times are in milliseconds and are converted to seconds. For example,
                // handles at 5000 and 12500 give clip(5.0, 7.5).
                float startTime = mDataBinding.trackView.getStartTime() / 1000f;

                float endTiem = mDataBinding.trackView.getEndTime() / 1000f;

                float duration = endTiem - startTime;

                // A start handle past the end would give a negative length, so the length is
                // clamped to 0.
                if (duration < 0) {
                    duration = 0;
                }

                mediaClip.clip(startTime, duration);

                String outputPath =
                    WorkPathUtil.generateAudioFilePathByName(System.currentTimeMillis() + ".wav");

                ArrayList<EpMedia> list = new ArrayList<>();
                list.add(mediaClip);


                // Concatenating a one-item list writes just the clipped segment to outputPath.
                EpEditor.audioConcat(list, outputPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        savePath = outputPath;
                        // The clipped file is then copied out; saveMusic closes the screen when
                        // the copy finishes.
                        saveMusic(savePath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_fail);
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
            }
        }, 1000);
    }

    private void saveMusic(String path) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String ret) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                ActivityUtils.finishActivity(SelectAudioActivity.class);
                finish();
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Copies from savePath, which onSuccess set, into public storage and then into
                // myMusic under the storage root.
                String path = FileUriUtil.uriToFile(FileP2pUtil.copyPrivateAudioToPublic(mContext, savePath)).getPath();
                LogUtils.d(path);
                String localPath = StorageDirUtil.getRootDir() + "/myMusic/" + FileUtil.getFileName(savePath);
                FileUtil.copy(savePath, localPath);
                emitter.onNext("");
            }
        });
    }


    private void setPlayer() {
        mDataBinding.sbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignoring progress set by onUpdatePlayTime means only user drags seek the player,
                // so updates cannot feed back into seeks.
                if (!fromUser) {
                    return;
                }

                if (mAudioPlayer != null) {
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
            public void onPlayChange(boolean playing) {
                // The icon and cover spin follow the player's own play state.
                if (playing) {
                    mDataBinding.ivStartPaly.setImageResource(R.drawable.zanting1);
                    mRotaAnimator.start();
                } else {
                    mDataBinding.ivStartPaly.setImageResource(R.drawable.bofang1);
                    mRotaAnimator.cancel();
                }
            }

            @Override
            public void onUpdatePlayTime(int curPosition, int duration) {
                // The duration is only known once playback reports, so the seek bar, labels,
                // endMusicTime and track view are set up on the first update only.
                if (!isInitTrackViewDuration) {
                    isInitTrackViewDuration = true;
                    mDataBinding.sbPlay.setMax(duration);
                    mDataBinding.tvName.setText(FileP2pUtil.getFileName(filePath));
                    mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(duration));
                    endMusicTime = duration;
                    mDataBinding.trackView.setDuration(duration);
                }

                mDataBinding.trackView.setPlayTime(curPosition);
                mDataBinding.sbPlay.setProgress(curPosition);
                mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(curPosition));

                /**
                 * 播放到结尾之后, 暂停音乐
                 */
                if (curPosition >= endMusicTime) {
                    // Reaching endMusicTime pauses rather than stops, so the play button can seek
                    // back and resume.
                    mAudioPlayer.pause();
                }
            }
        });

        mAudioPlayer.play(filePath);
    }


    @Override
    public int onCreate() {
        return R.layout.activity_voice_cropping;
    }

    @Override
    public void initData() {
        mRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivCover, "rotation", 0f, 360f);
        mRotaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotaAnimator.setInterpolator(new LinearInterpolator());
        mRotaAnimator.setDuration(10000);
        mRotaAnimator.start();

        mDataBinding.trackView.setListener(new IAudioTrackView.IListener() {
            @Override
            public void onStartChanged(long leftTime, long duration) {
                if (mAudioPlayer != null) {
                    // Moving the start handle seeks to it and resumes, so the user hears the new
                    // start point.
                    mAudioPlayer.seekTo((int) leftTime);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onEndChanged(long endTime) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) endTime);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onTapped(long stayTime) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) stayTime);
                    mAudioPlayer.resume();
                }

            }
        });

        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivStartPaly.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivStartPaly:
                //播放
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    // At or past the end, playback restarts from startMusicTime before resuming.
                    // For example, progress 60000 with endMusicTime 60000 seeks to 0.
                    if (mDataBinding.sbPlay.getProgress() >= endMusicTime) {
                        mAudioPlayer.seekTo(startMusicTime);
                    }
                    mAudioPlayer.resume();

                }
                break;
            case R.id.tvSave:
                // 未调整裁剪范围时提示
                if (mDataBinding.trackView.getStartTime() == 0 && mDataBinding.trackView.getEndTime() == mDataBinding.trackView.getDuration()) {
                    ToastUtils.showShort("请设置裁剪范围");
                    return;
                }

                //剪切
                if (mAudioPlayer.isPlaying()) {
                    // Pauses the preview before clipping; the player is kept and is not released.
                    mAudioPlayer.pause();
                }


                musicCrop();
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            // Pauses while the screen is in the background; onResume resumes it when the screen
            // returns.
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            // Stops playback when the screen is destroyed.
            mAudioPlayer.stop();
        }
    }
}
