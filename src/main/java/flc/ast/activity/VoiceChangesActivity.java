/*
 * Previews an audio file through an FMOD-based player with a selectable voice effect, then saves
 * the processed result. initData builds eight effect tabs and reads the file's duration. It plays
 * a WAV directly, or first converts other formats through ConvertListener, which replaces the
 * static filePath on success. Tapping a tab restarts playback with that tab's effect. A Handler
 * ticking once a second advances a counted clock, the seek bar and the spinning cover. Saving
 * renders the chosen effect to a new WAV in the background, copies it out, and closes this screen
 * and SelectAudioActivity.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demon.fmodsound.FmodSound;

import util.FileUriUtil;
import util.FileUtil;
import util.StorageDirUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.TabAdapter;
import flc.ast.bean.TabBean;
import flc.ast.databinding.ActivityVoiceChangesBinding;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import player.FmodAudioPlayer;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VoiceChangesActivity extends BaseAc<ActivityVoiceChangesBinding> {

    /**
     * Must hold the source path before initData runs. ConvertListener overwrites it with the
     * converted WAV, so later play and save calls use the WAV.
     */
    public static String filePath = "";
    private int pos = 0;
    private String savePath = "";
    private TabAdapter tabAdapter;
    private ObjectAnimator mRotaAnimator;
    FmodAudioPlayer mFmodAudioPlayer;
    /**
     * Stays -1 until a tab is tapped, and is passed unchanged to saveSound, so saving before any
     * tap uses -1.
     */
    private int selEffect = -1;
    private Handler mHandler;
    /**
     * Elapsed preview time in milliseconds, counted by mTaskUpdateTime rather than read from the
     * player.
     */
    private int playSecond = 0;
    private int maxDuration;
    String mConvertWavPath;

    private void setEffect(int index) {
        // Removing the pending tick first keeps startTime from adding a second tick chain that
        // would advance the clock twice per second.
        stopTime();
        playSecond = 0; // the preview starts over, so does its clock
        selEffect = index;
        mFmodAudioPlayer.effect = index;
        mFmodAudioPlayer.play(filePath);
        startTime();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.sllTabAll) {
            // Clears the previous selection before marking the new one, so only one tab shows as
            // selected. pos starts at 0, so the first tap clears tab 0 even though nothing was
            // selected.
            tabAdapter.getItem(pos).selected = Boolean.FALSE;
            tabAdapter.notifyItemChanged(pos);
            pos = position;
            tabAdapter.getItem(position).selected = Boolean.TRUE;
            tabAdapter.notifyItemChanged(position);
            // The tab's index, not its position, is the effect id passed to the player; see the
            // idx table in initData.
            int index = tabAdapter.getItem(position).index;
            setEffect(index);
        }
    }

    private void changeMusic() {
        showDialog(getString(R.string.saving));
        // A timestamp name keeps each save from overwriting an earlier one.
        String outputPath =
            WorkPathUtil.generateAudioFilePathByName(System.currentTimeMillis() + AudioFormat.WAV.getSuffix());
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void accept(Integer ret) {
                if (ret == 0) { //保存成功
                    savePath = outputPath;
                    saveMusic();
                } else {
                    // A nonzero result drops the partial file and closes the dialog without any
                    // message.
                    FileUtil.delete(outputPath);
                    dismissDialog();
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                // Renders the whole current file with selEffect off the UI thread; accept checks
                // the returned code.
                emitter.onNext(FmodSound.INSTANCE.saveSound(filePath, selEffect, outputPath));
            }
        });
    }

    private void closeMusic() {
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.stop();
            mFmodAudioPlayer.release(); //关闭资源
        }
    }

    private void convert2Wav() {
        // Keeps the source's base name, so song.mp3 becomes song.wav in the work directory.
        String outputPath =
            WorkPathUtil.generateAudioFilePathByName(FileUtil.getFileNameNoExtension(filePath) + AudioFormat.WAV.getSuffix());
        mConvertWavPath = outputPath;
        EpEditor.audioFormatConvert(filePath, outputPath, new ConvertListener((this), outputPath));
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one second. With maxDuration 3500 the clock reads 1000, 2000, 3000,
            // then 4000 exceeds the limit, so it resets to 0 and the ticking stops. The first tick
            // runs as soon as startTime posts it.
            playSecond = playSecond + 1000;
            if (playSecond > maxDuration) {
                playSecond = 0;
                mDataBinding.sbPlay.setProgress(0);
                stopTime();
                mRotaAnimator.cancel();
            } else {
                mDataBinding.sbPlay.setProgress((playSecond));
                mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(playSecond));
                if (!mRotaAnimator.isRunning()) {
                    mRotaAnimator.start();
                }
                // 每秒刷新一次播放进度
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private void saveMusic() {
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
                // Copies the saved WAV into public storage and logs the resulting path, then
                // places a second copy in myMusic under the storage root.
                String path = FileUriUtil.uriToFile(FileP2pUtil.copyPrivateAudioToPublic(mContext, savePath)).getPath();
                LogUtils.d(path);
                String localPath = StorageDirUtil.getRootDir() + "/myMusic/" + FileUtil.getFileName(savePath);
                FileUtil.copy(savePath, localPath);
                // Emitting any value triggers accept, which shows success and closes this screen
                // and SelectAudioActivity.
                emitter.onNext("");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivStartPaly:
                // Pausing keeps the player position so resume continues from there. After a stop,
                // the file is played again from the start.
                if (mFmodAudioPlayer.playing) {
                    mFmodAudioPlayer.pause();
                    stopTime();
                } else {
                    if (mFmodAudioPlayer.stopped) {
                        mFmodAudioPlayer.play(filePath);
                    } else {
                        mFmodAudioPlayer.resume();
                    }
                    startTime();
                }
                break;
            case R.id.tvSave:
                // Stops the preview and the clock before rendering, so they do not keep running
                // under the saving dialog.
                if (mFmodAudioPlayer.playing) {
                    stopTime();
                    mFmodAudioPlayer.stop();
                }
                changeMusic();
                break;
        }
    }

    final void startTime() {
        //开始旋转
        mRotaAnimator.start();
        mDataBinding.ivStartPaly.setImageResource(R.drawable.zanting1);
        // post rather than postDelayed, so the first tick happens right away.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        //结束旋转
        mRotaAnimator.cancel();
        mDataBinding.ivStartPaly.setImageResource(R.drawable.bofang1);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_voice_changes;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps mTaskUpdateTime from touching views after destruction; the
        // player is then stopped and released.
        stopTime();
        closeMusic();
    }

    @Override
    public void initData() {
        // The cover makes one full turn every 10 seconds at constant speed, repeating until
        // cancelled.
        mRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivCover, "rotation", 0f, 360f);
        mRotaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotaAnimator.setInterpolator(new LinearInterpolator());
        mRotaAnimator.setDuration(10000);
        mRotaAnimator.start();
        String[] arrays = {"正常", "大叔", "搞笑", "恐怖", "萝莉", "空灵", "混合", "机器人"};
        // Maps tab position to effect index: the second tab uses effect 2, the third effect 1, the
        // fourth effect 7, and so on.
        int[] idx = {0, 2, 1, 7, 3, 5, 6, 4};
        for (int i = 0; i < arrays.length; i++) {
            TabBean tabBean = new TabBean(arrays[i], Boolean.FALSE, idx[i]);
            // Relies on tabAdapter having been created in initView, which must therefore run
            // first.
            tabAdapter.addData(tabBean);
        }
        mFmodAudioPlayer = new FmodAudioPlayer(this);
        mHandler = new Handler();
        // Duration in milliseconds; it is both the seek bar maximum and the limit of the counted
        // clock.
        maxDuration = (int) MediaUtil.getDuration(filePath);
        mDataBinding.sbPlay.setMax(maxDuration);
        mDataBinding.tvName.setText(FileP2pUtil.getFileName(filePath));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(maxDuration));
        // Only a WAV file is played directly. Other formats are converted first, and
        // ConvertListener starts playback when conversion succeeds.
        if (FileUtil.getFileExtension(filePath).equalsIgnoreCase("wav")) {
            mFmodAudioPlayer.play(filePath);
            startTime();
        } else {
            convert2Wav();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivStartPaly.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvTab.setLayoutManager(new GridLayoutManager(this.mContext, 4));
        tabAdapter = new TabAdapter();
        mDataBinding.rvTab.setAdapter(tabAdapter);
        // Only clicks on the sllTabAll child view reach onItemChildClick.
        tabAdapter.addChildClickViewIds(R.id.sllTabAll);
        tabAdapter.setOnItemClickListener(this);
        tabAdapter.setOnItemChildClickListener(this);
    }
}
