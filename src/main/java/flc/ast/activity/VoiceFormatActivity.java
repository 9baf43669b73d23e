/*
 * Plays one audio file, lets the user pick one of four target formats, then converts the file and
 * saves the result. initData starts a spinning disc animation, preselects a format tile from the
 * static type, and builds the player on the static filePath. Saving stops playback, requires a
 * chosen format, and converts through EpEditor into a timestamp-named file in the work path.
 * saveMusic then copies that file to public storage and to a myMusic folder before closing this
 * screen and SelectAudioActivity. filePath is read in initData, so it must hold the source path
 * before this activity starts, and it is replaced by the converted output after success.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import util.FileUriUtil;
import util.FileUtil;
import util.StorageDirUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVoiceFormatBinding;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VoiceFormatActivity extends BaseAc<ActivityVoiceFormatBinding> {
    /**
     * Source audio for both the player and the converter. After a successful conversion it points
     * to the new file, so any later conversion would start from that output.
     */
    public static String filePath = "";
    /**
     * Also static. It only picks the tile preselected in initData; 1 to 4 map to MP3, WAV, FLAC
     * and AAC, and -1 means none.
     */
    public static int type = -1;
    /**
     * Output path of the latest conversion. It stays empty until onSuccess sets it, and saveMusic
     * reads it.
     */
    public String rePath = "";

    //动画
    private ObjectAnimator mRotaAnimator;
    private IAudioPlayer mAudioPlayer;
    /**
     * Null until a tile is tapped or preselected. The save handler refuses to convert while it is
     * null.
     */
    private AudioFormat selAudioFormat;

    /**
     * Holds the duration reported by the player, updated whenever onUpdatePlayTime sees a duration
     * different from the seek bar's max.
     */
    private int endMusicTime = 0;
    private int startMusicTime = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_voice_format;
    }

    @Override
    public void initView() {
        mDataBinding.ivStartPaly.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.sllMp3.setOnClickListener(this);
        mDataBinding.sllWav.setOnClickListener(this);
        mDataBinding.sllFlac.setOnClickListener(this);
        mDataBinding.sllAac.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //初始化动画
        mRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivMusicStatus, "rotation", 0f, 360f);
        // A repeat count of -1 is ObjectAnimator.INFINITE, so the disc keeps turning until
        // onPlayChange cancels it. With the linear interpolator, each full turn takes exactly 10
        // seconds.
        mRotaAnimator.setRepeatCount(-1);
        mRotaAnimator.setInterpolator(new LinearInterpolator());
        mRotaAnimator.setDuration(10 * 1000);
        mRotaAnimator.start();

        // performClick goes through onClick, so a preselected tile gets the same highlight and
        // selAudioFormat as a real tap. This relies on initView having already registered the
        // listeners. Any value other than 1 to 4 leaves no format chosen.
        if (type == 1) {
            mDataBinding.sllMp3.performClick();
        } else if (type == 2) {
            mDataBinding.sllWav.performClick();
        } else if (type == 3) {
            mDataBinding.sllFlac.performClick();
        } else if (type == 4) {
            mDataBinding.sllAac.performClick();
        }
        setPlayer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.sllAac:
                // Each tile handler first resets all four tiles, so only one tile ever shows as
                // selected.
                clearFor();
                mDataBinding.sllAac.setBackgroundResource(R.drawable.last_change_box);
                mDataBinding.ivAac.setImageResource(R.drawable.icon3);
                mDataBinding.tvEn4.setTextColor(Color.parseColor("#111111"));
                selAudioFormat = AudioFormat.AAC;
                break;
            case R.id.sllFlac:
                clearFor();
                mDataBinding.sllFlac.setBackgroundResource(R.drawable.last_change_box);
                mDataBinding.ivFlac.setImageResource(R.drawable.icon3);
                mDataBinding.tvEn3.setTextColor(Color.parseColor("#111111"));
                selAudioFormat = AudioFormat.FLAC;
                break;
            case R.id.ivStartPaly:
                // mAudioPlayer is created in setPlayer during initData, so it is already set by
                // the time a tap arrives.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            case R.id.sllMp3:
                clearFor();
                mDataBinding.sllMp3.setBackgroundResource(R.drawable.last_change_box);
                mDataBinding.ivMp3.setImageResource(R.drawable.icon3);
                mDataBinding.tvEn1.setTextColor(Color.parseColor("#111111"));
                selAudioFormat = AudioFormat.MP3;
                break;
            case R.id.sllWav:
                clearFor();
                mDataBinding.sllWav.setBackgroundResource(R.drawable.last_change_box);
                mDataBinding.ivWav.setImageResource(R.drawable.icon3);
                mDataBinding.tvEn2.setTextColor(Color.parseColor("#111111"));
                selAudioFormat = AudioFormat.WAV;
                break;
            case R.id.tvSave://保存
                if (mAudioPlayer != null) {
                    mAudioPlayer.stop();
                }
                // Saving goes ahead only when a format tile is chosen. The player is stopped first
                // either way.
                if (selAudioFormat == null) {
                    ToastUtils.showShort("请选择转换格式");
                    return;
                }
                showDialog(getString(R.string.saving));
                startConvert(selAudioFormat);
                break;
        }
    }

    //重置格式选项
    private void clearFor() {
        // Puts every tile back to the unselected background, white label and icon2, so the caller
        // can highlight just one.
        mDataBinding.sllMp3.setBackgroundResource(R.drawable.start_change_box);
        mDataBinding.sllWav.setBackgroundResource(R.drawable.start_change_box);
        mDataBinding.sllFlac.setBackgroundResource(R.drawable.start_change_box);
        mDataBinding.sllAac.setBackgroundResource(R.drawable.start_change_box);
        mDataBinding.tvEn1.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvEn2.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvEn3.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvEn4.setTextColor(Color.parseColor("#FFFFFF"));

        mDataBinding.ivMp3.setImageResource(R.drawable.icon2);
        mDataBinding.ivWav.setImageResource(R.drawable.icon2);
        mDataBinding.ivFlac.setImageResource(R.drawable.icon2);
        mDataBinding.ivAac.setImageResource(R.drawable.icon2);
    }

    /**
     * Runs the copies in doBackground and the UI work in accept, which fires once emitter.onNext
     * is called. The source is rePath, so this must only run after a conversion has set it.
     */
    private void saveMusic() {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The copy to public storage happens inside this log call, so removing the line
                // would also drop that copy.
                LogUtils.d("bq1", FileUriUtil.uriToFile(FileP2pUtil.copyPrivateAudioToPublic(mContext, rePath)).getPath());
                //保存用于展示的路径
                String musicShowPath = StorageDirUtil.getRootDir() + "/myMusic/" + FileUtil.getFileName(rePath);
                LogUtils.d("保存后", musicShowPath);
                FileUtil.copy(rePath, musicShowPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String word) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                // Closes the picker screen as well, so the user returns past it rather than to the
                // file list.
                ActivityUtils.finishActivity(SelectAudioActivity.class);
                finish();
            }
        });
    }

    private void setPlayer() {
        mDataBinding.sbUi.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips changes made by setProgress in onUpdatePlayTime; otherwise every playback
                // update would seek the player back onto itself.
                if (!fromUser)
                    return;

                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo(progress);
                    mDataBinding.tvMusicPlayProg.setText(TimeUtil.getMmss(progress));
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
            public void onUpdatePlayTime(int pos, int dur) {
                // Only reconfigures the bar when the duration changes, such as on the first
                // update. The name and total-time labels are refreshed in the same step.
                if (mDataBinding.sbUi.getMax() != dur) {
                    mDataBinding.sbUi.setMax(dur);
                    mDataBinding.tvMusicName.setText(FileP2pUtil.getFileName(filePath));
                    mDataBinding.tvMusicAllProg.setText("/" + TimeUtil.getMmss(dur));
                    endMusicTime = dur;
                }

                mDataBinding.sbUi.setProgress(pos);
                mDataBinding.tvMusicPlayProg.setText(TimeUtil.getMmss(pos));
            }

            @Override
            public void onPlayChange(boolean isPlaying) {
                // Keeps the play/pause icon and the disc rotation in step with the player's real
                // state, whether the change came from a tap or a lifecycle call.
                if (isPlaying) {
                    mDataBinding.ivStartPaly.setImageResource(R.drawable.zanting1);
                    mRotaAnimator.start();
                } else {
                    mDataBinding.ivStartPaly.setImageResource(R.drawable.bofang1);
                    mRotaAnimator.cancel();
                }
            }
        });
        // Playback starts as soon as the screen opens, using the current filePath.
        mAudioPlayer.play(filePath);

    }

    //开始转换格式
    private void startConvert(AudioFormat audioFormat) {
        //生成路径
        String suffix = audioFormat.getSuffix();
        // The millisecond timestamp gives each save its own name. For example, a save at
        // 1700000000000 with an .mp3 suffix becomes 1700000000000.mp3, assuming the suffix carries
        // its own dot.
        String newFileName = System.currentTimeMillis() + suffix;
        LogUtils.d("开始1", newFileName);
        String outPath = WorkPathUtil.generateAudioFilePathByName(newFileName);
        LogUtils.d("开始2", outPath);
        //开始转换
        EpEditor.audioFormatConvert(filePath, outPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Saves the output into both fields before saveMusic runs, because saveMusic
                // copies from rePath.
                rePath = outPath;
                LogUtils.d("转换的格式1", rePath);
                filePath = outPath;
                LogUtils.d("转换的格式2", filePath);
                saveMusic();
            }

            @Override
            public void onFailure() {
                // Only closes the saving dialog. No message is shown, and the chosen format stays
                // selected, so the user can press save again.
                dismissDialog();
            }

            @Override
            public void onProgress(float v) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player so it does not keep running after the screen is gone.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            // Pausing here and resuming in onResume means playback restarts whenever the screen
            // comes back, even if the user had paused it before leaving.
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

}
