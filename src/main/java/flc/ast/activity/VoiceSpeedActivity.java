/*
 * Plays one audio file and lets the user change its speed (0.5 to 2.0) and pitch (0.1 to 2.0) with
 * seek bars or plus/minus buttons, then renders and saves a copy with those settings. initData
 * starts a spinning album animation and the player, whose listener keeps the play icon, the
 * animation and the position bar in step with playback. The slider handlers and
 * setMusicSpeed/setMusicTone all write mSpeed/mPitch and push them into the live player, so the
 * preview uses the same values as the saved render. Saving pauses playback, shows a dialog and
 * runs AudioSpeedCallback; saveMusic then copies the file at savePath to public storage and to a
 * myMusic folder and closes this screen together with SelectAudioActivity.
 */
package flc.ast.activity;

import helper.ProgressHelper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import flc.ast.databinding.ActivityVoiceSpeedBinding;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Locale;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VoiceSpeedActivity extends BaseAc<ActivityVoiceSpeedBinding> {

    /**
     * Static, so it must be set before this screen starts; setPlayer plays it and
     * AudioSpeedCallback renders from it.
     */
    public static String filePath = "";
    private IAudioPlayer mAudioPlayer;
    private ObjectAnimator mRotaAnimator;
    /**
     * Kept within 0.5 to 2.0 by the clamps in setMusicSpeed and by the bounds the speed slider
     * passes to progress2value.
     */
    float mSpeed = 0.5f;//变速
    float mPitch = 0.1f;//变调
    /**
     * Path of the rendered file that saveMusic copies; it must hold that path before saveMusic
     * runs, or the copies read from an empty path.
     */
    String savePath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_voice_speed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    /**
     * Resumes on every return to the screen, so playback restarts even if the user had paused it
     * before leaving.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivStartPaly.setOnClickListener(this);
        mDataBinding.ivMusicSpeedMinus.setOnClickListener(this);
        mDataBinding.ivMusicSpeedAdd.setOnClickListener(this);
        mDataBinding.ivMusicToneMinus.setOnClickListener(this);
        mDataBinding.ivMusicToneAdd.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // One full turn every 10 seconds, repeating forever; onPlayChange later stops and restarts
        // it to follow playback.
        mRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivAlbum, "rotation", 0f, 360f);
        mRotaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotaAnimator.setInterpolator(new LinearInterpolator());
        mRotaAnimator.setDuration(10 * 1000);
        mRotaAnimator.start();
        setPlayer();
        // The 15 steps split the 1.5-wide speed range, and 1.5 / 15 = 0.1 per step, the same
        // increment the plus/minus buttons use.
        mDataBinding.sbSpeed.setMax(15);
        mDataBinding.sbSpeed.setProgress(ProgressHelper.speedToProgress(mSpeed));
        mDataBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips changes made by setProgress in setMusicSpeed, which would otherwise
                // convert the slider position back and overwrite the exact mSpeed.
                if (!fromUser) {
                    return;
                }
                mSpeed = ProgressConvertUtil.progress2value(progress, 0.5f, 2.0f, 15);
                mDataBinding.tvSpeedValue.setText("+" + String.format("%.1f", mSpeed));
                if (mAudioPlayer != null) {
                    mAudioPlayer.setSpeed(mSpeed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The 19 steps split the 1.9-wide pitch range, and 1.9 / 19 = 0.1 per step, matching the
        // tone buttons.
        mDataBinding.sbTone.setMax(19);
        mDataBinding.sbTone.setProgress(ProgressHelper.pitchToProgress(mPitch));
        mDataBinding.sbTone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                mPitch = ProgressConvertUtil.progress2value(progress, 0.1f, 2.0f, 19);
                mDataBinding.tvToneValue.setText("+" + String.format("%.1f", mPitch));
                if (mAudioPlayer != null) {
                    mAudioPlayer.setPitch(mPitch);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivStartPaly) {
            // Relies on setPlayer having created the player during initData.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        } else if (id == R.id.ivMusicToneAdd) {
            setMusicTone(false);
        } else if (id == R.id.ivMusicToneMinus) {
            setMusicTone(true);
        } else if (id == R.id.ivMusicSpeedAdd) {
            setMusicSpeed(false);
        } else if (id == R.id.ivMusicSpeedMinus) {
            setMusicSpeed(true);
        } else if (id == R.id.tvSave) {
            // Pauses the preview so it doesn't keep playing behind the saving dialog.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            }
            changeMusic();
        }
    }

    private void setMusicTone(boolean isMinus) {
        // Repeated float steps drift, for example 0.3f + 0.1f gives 0.40000004, so the value is
        // formatted to one decimal and parsed back as 0.4.
        mPitch = isMinus ? mPitch - 0.1f : mPitch + 0.1f;
        // round to one decimal; fixed locale so the text can be parsed back
        String sPitch = String.format(Locale.US, "%.1f", mPitch);
        mPitch = Float.parseFloat(sPitch);

        // Both bound checks always run, and the icon each leaves last is what shows: at 0.1 the
        // minus icon switches to jian11, and the second check's else branch leaves plus as jia2.
        if (mPitch <= 0.1f) {
            mPitch = 0.1f;
            mDataBinding.ivMusicToneMinus.setImageResource(R.drawable.jian11);
            mDataBinding.ivMusicToneAdd.setImageResource(R.drawable.jia2);
        } else {
            mDataBinding.ivMusicToneMinus.setImageResource(R.drawable.jian2);
        }

        if (mPitch >= 2.0f) {
            mPitch = 2.0f;
            mDataBinding.ivMusicToneMinus.setImageResource(R.drawable.jian2);
            mDataBinding.ivMusicToneAdd.setImageResource(R.drawable.jia11);
        } else {
            mDataBinding.ivMusicToneAdd.setImageResource(R.drawable.jia2);
        }
        mDataBinding.tvToneValue.setText("+" + String.format("%.1f", mPitch));
        // Moves the slider to match; the fromUser guard keeps that call from changing mPitch
        // again.
        mDataBinding.sbTone.setProgress(ProgressHelper.pitchToProgress(mPitch));
        if (mAudioPlayer != null) {
            mAudioPlayer.setPitch(mPitch);
        }

    }

    /**
     * Same stepping, rounding and clamping as setMusicTone, with 0.5 as the lower bound: at 0.5,
     * pressing minus gives 0.4, which is clamped back to 0.5.
     */
    private void setMusicSpeed(boolean isMinus) {
        mSpeed = isMinus ? mSpeed - 0.1f : mSpeed + 0.1f;
        // round to one decimal; fixed locale so the text can be parsed back
        String sSpeed = String.format(Locale.US, "%.1f", mSpeed);
        mSpeed = Float.parseFloat(sSpeed);

        if (mSpeed <= 0.5f) {
            mSpeed = 0.5f;
            mDataBinding.ivMusicSpeedMinus.setImageResource(R.drawable.jian11);
            mDataBinding.ivMusicSpeedAdd.setImageResource(R.drawable.jia2);
        } else {
            mDataBinding.ivMusicSpeedMinus.setImageResource(R.drawable.jian2);
        }

        if (mSpeed >= 2.0f) {
            mSpeed = 2.0f;
            mDataBinding.ivMusicSpeedMinus.setImageResource(R.drawable.jian2);
            mDataBinding.ivMusicSpeedAdd.setImageResource(R.drawable.jia11);
        } else {
            mDataBinding.ivMusicSpeedAdd.setImageResource(R.drawable.jia2);
        }
        mDataBinding.tvSpeedValue.setText("+" + String.format("%.1f", mSpeed));
        mDataBinding.sbSpeed.setProgress(ProgressHelper.speedToProgress(mSpeed));
        if (mAudioPlayer != null) {
            mAudioPlayer.setSpeed(mSpeed);
        }
    }

    private void setPlayer() {
        // Registered before the player exists, so the null check inside covers a drag that comes
        // before creation.
        mDataBinding.sbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                if (mAudioPlayer != null) {
                    // The bar's max is set to the track length in ms, so progress is a position in
                    // milliseconds.
                    mAudioPlayer.seekTo(progress);
                    mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(progress));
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
                if (isPlaying) {
                    mDataBinding.ivStartPaly.setImageResource(R.drawable.zanting1);
                    mRotaAnimator.start();
                } else {
                    mDataBinding.ivStartPaly.setImageResource(R.drawable.bofang1);
                    mRotaAnimator.cancel();
                }
            }

            @Override
            public void onUpdatePlayTime(int currentMs, int totalMs) {
                // Resets the max, the title and the total time only when the length changes, e.g.
                // on the first update after play starts.
                int max = mDataBinding.sbPlay.getMax();
                if (max != totalMs) {
                    mDataBinding.sbPlay.setMax(totalMs);
                    mDataBinding.tvMusicName.setText(FileP2pUtil.getFileName(filePath));
                    mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(totalMs));
                }
                mDataBinding.sbPlay.setProgress(currentMs);
                mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(currentMs));
            }
        });

        mAudioPlayer.play(filePath);
    }

    /**
     * The dialog shown here is dismissed by saveMusic's accept after the render.
     */
    private void changeMusic() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new AudioSpeedCallback(this));
    }

    /**
     * Package-visible and final so AudioSpeedCallback's chain, which sits in the same package, can
     * call it; savePath must already point at the rendered file.
     */
    final void saveMusic() {
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The first copy goes into public media storage, and its resolved file path is
                // only logged.
                LogUtils.d(FileUriUtil.uriToFile(FileP2pUtil.copyPrivateAudioToPublic(mContext, savePath)).getPath());
                // Keeps the rendered file's name, e.g. a savePath ending in 123.wav is copied to
                // <root>/myMusic/123.wav.
                String musicPath = StorageDirUtil.getRootDir() + "/myMusic/" + FileUtil.getFileName(savePath);
                FileUtil.copy(savePath, musicPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                // Also closes the picker screen, so finishing this one doesn't return the user to
                // file selection.
                ActivityUtils.finishActivity(SelectAudioActivity.class);
                finish();
            }
        });
    }
}
