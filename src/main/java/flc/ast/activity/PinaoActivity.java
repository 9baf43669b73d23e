/*
 * Drives a scrollable on-screen piano keyboard and a single-button audio recorder. initView links
 * the seek bar and keyboard and routes clicks here. initData configures the shared RecorderManager
 * and registers this activity as its listener. Taps on the time label use the recordState flag to
 * start a recording or to stop and name one. Recorder state changes start or cancel a
 * once-per-second Runnable on mHandler that redraws the elapsed time. onDestroy unregisters the
 * listener, releases the recorder and cancels the Runnable.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.media.recorder.RecordState;

import util.FileUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoBinding;
import flc.ast.dialog.RecordDialog;

import hfty.gcsp.andy.R;

import java.io.File;
import java.util.List;

import recorder.RecorderListener;
import recorder.RecorderManager;

import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PinaoActivity extends BaseAc<ActivityPianoBinding> implements RecorderListener {

    /**
     * Created in initView without an explicit looper, so it posts to the looper of the thread
     * running initView; the timer Runnable runs through it.
     */
    private Handler mHandler;
    /**
     * True means idle, so the next tap on the time label starts recording. False means a recording
     * is running and the next tap tries to stop it. It returns to true only when the naming dialog
     * is confirmed.
     */
    private boolean recordState;
    private RecorderManager mRecorder;

    @Override
    public int onCreate() {
        return R.layout.activity_piano;
    }

    @Override
    public void initView() {
        recordState = true;
        mHandler = new Handler();
        mDataBinding.seekBar.setProgressChangeListener(showedPercent -> mDataBinding.keyBoard.move(showedPercent));
        // The seek bar needs the keyboard's ratio of keys that fit on screen, so it is pushed
        // again whenever the key count changes.
        mDataBinding.seekBar.setRatioKeyCountInScreen(mDataBinding.keyBoard.getRatioKeyCountInScreen());
        mDataBinding.ivPianoBack.setOnClickListener(this);
        mDataBinding.ivPianoMusicList.setOnClickListener(this);
        mDataBinding.ivPianoRecordList.setOnClickListener(this);
        mDataBinding.ivPianoAdd.setOnClickListener(this);
        mDataBinding.ivPianoReduce.setOnClickListener(this);
        mDataBinding.tvPianoRecordTime.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mRecorder = RecorderManager.getInstance();
        // RecordListActivity sets the same directory string before listing, so recordings saved
        // here are the ones that screen shows.
        mRecorder.setSaveDir("/pianoRec");
        // Stopping is refused below 3000 ms. The too-short toast divides this by 1000, so it
        // reports 3.
        mRecorder.minDurationMs = 3000;
        mRecorder.addListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is handled before super.onClick; any other id goes to the base class.
        if (id == R.id.ivPianoBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPianoMusicList) {
            startActivity(MusicListActivity.class);
        } else if (id == R.id.ivPianoRecordList) {
            startActivity(RecordListActivity.class);
        } else if (id == R.id.tvPianoRecordTime) {
            if (recordState) {
                // The flag flips only inside onGranted, so a denied permission leaves the screen
                // idle and the next tap asks again.
                StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.video_time_record))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            mRecorder.startRecording();
                            recordState = false;
                        }
                    })
                    .request();
            } else {
                // A recording shorter than minDurationMs is not stopped here, so the user can keep
                // recording and tap again.
                if (mRecorder.isLongEnough()) {
                    mRecorder.stopRecording();
                    // Name and extension are read from outputFile after stopping. The dialog
                    // starts with the generated name, and any rename keeps the same extension.
                    final String recordName = FileUtil.getFileNameNoExtension(mRecorder.outputFile);
                    final String extension = FileUtil.getFileExtension(mRecorder.outputFile);
                    RecordDialog dialog = new RecordDialog(this);
                    dialog.setListener(new RecordDialog.OnRecordListener() {
                        @Override
                        public void onConfirm(String name) {
                            // Confirming the unchanged name keeps the file as saved and returns to
                            // idle.
                            if (recordName.equals(name)) {
                                recordState = true;
                                dialog.dismiss();
                                ToastUtils.showShort(R.string.record_success);
                                return;
                            }
                            // Builds the target path, e.g. name x with extension y gives
                            // saveDir/x.y, and compares it with each file's absolute path. A match
                            // leaves the dialog open with a toast.
                            String filePath = mRecorder.getSaveDir() + File.separator + name + "." + extension;
                            List<File> files = FileUtil.listFiles(mRecorder.getSaveDir());
                            boolean isExist = false;
                            for (File file : files) {
                                if (file.getAbsolutePath().equals(filePath)) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (isExist) {
                                ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            } else {
                                // The new name is applied within the same directory. Only then
                                // does the flag return to idle and the dialog close.
                                FileUtil.renameFile(mRecorder.outputFile, name + "." + extension);
                                recordState = true;
                                dialog.dismiss();
                                ToastUtils.showShort(R.string.record_success);
                            }
                        }
                    });
                    dialog.setCurrentFileName(recordName);
                    dialog.setType(3);
                    dialog.show();
                } else {
                    ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minDurationMs / 1000));
                }
            }
        } else if (id == R.id.ivPianoAdd) {
            mDataBinding.keyBoard.setKeyCount(mDataBinding.keyBoard.getKeyCount() + 1);
            mDataBinding.seekBar.setRatioKeyCountInScreen(mDataBinding.keyBoard.getRatioKeyCountInScreen());
        } else if (id == R.id.ivPianoReduce) {
            mDataBinding.keyBoard.setKeyCount(mDataBinding.keyBoard.getKeyCount() - 1);
            mDataBinding.seekBar.setRatioKeyCountInScreen(mDataBinding.keyBoard.getRatioKeyCountInScreen());
        }
    }

    // Refreshes the shown recording time once per second while recording
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is the time accumulated before plus, while recording, the wall-clock
            // time since startTime. For example, 5000 ms accumulated and 2500 ms since start gives
            // 7500 ms.
            long duration = mRecorder.accumulatedTime;
            if (mRecorder.state == RecordState.RECORDING) {
                duration += System.currentTimeMillis() - mRecorder.startTime;
            }
            String durationStr = TimeUtil.getMmss(duration);
            mDataBinding.tvPianoRecordTime.setText(durationStr);
            // Reschedules itself every second until onStateChanged removes it.
            mHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onStateChanged(RecordState state) {
        // Any state other than RECORDING cancels the ticker and resets the label to 00:00.
        if (state == RecordState.RECORDING) {
            mHandler.post(mTaskUpdateTime);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.tvPianoRecordTime.setText("00:00");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops this activity from getting state callbacks during release.
        // Removing the Runnable keeps it from writing to the binding after destruction.
        mRecorder.removeListener(this);
        mRecorder.release();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
