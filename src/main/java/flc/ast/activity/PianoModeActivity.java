/*
 * Plays a MIDI song on a falling-note piano player in one of two train modes and can record from
 * the microphone at the same time. The static start method stores the song list, position and mode
 * in static fields before launching, and initView and initData read them, so start must run before
 * the activity is created. The selected song is parsed on a background thread into a MidiProcessor
 * whose NoteOn and NoteOff events drive the keyboard and a progress bar; once the counted events
 * reach the file's note event count, a finish dialog appears. The dialogs lead to a replay, the
 * next song, or a relaunch in the other mode. Clicking the time label starts or stops recording,
 * with a one-second timer showing the elapsed time and a rename dialog after stopping.
 */
package flc.ast.activity;

import text.PathJoiner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.media.recorder.RecordState;
import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;
import com.stark.midi.lib.mid.util.MidiEventListener;
import com.stark.midi.lib.mid.util.MidiProcessor;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSongPlayer;

import utils.ThreadUtil;
import util.FileUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoModeBinding;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.dialog.RecordDialog;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import recorder.RecorderListener;
import recorder.RecorderManager;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PianoModeActivity extends BaseAc<ActivityPianoModeBinding> implements RecorderListener
{
    /**
     * Singleton recorder shared with other screens; this activity registers itself as a listener
     * and releases the recorder in onDestroy.
     */
    private RecorderManager mRecorder;
    private Handler mHandler;
    /**
     * True means the next click on the time label starts recording, false means it stops. It turns
     * false only after the audio permission is granted and recording starts.
     */
    private boolean recordState;
    /**
     * Processor for the song being played; each call to createMidiProcessorAndPlay replaces it
     * from the background thread, so it stays null until the first song has been parsed.
     */
    private MidiProcessor mProcessor;
    /**
     * Counts NoteOn and NoteOff events together, so it can be compared with the file's note event
     * count held as the progress bar maximum. It is reset only when the processor starts from the
     * beginning.
     */
    private int mNoteEventCount;

    /**
     * Static so that start can set the mode before the activity exists; handleClickTrainMode reads
     * it again to relaunch in the opposite mode.
     */
    private static PianoSongPlayer.TrainMode pianoTrainMode = PianoSongPlayer.TrainMode.APPRECIATE;
    private static List<MidFileBean> pianoTrainList;
    private static int pianoTrainCurrentPos;

    /**
     * Called from the event listener after the processor has been stopped on the last counted
     * event; the dialog is posted to the main handler.
     */
    private void onNoteEventComplete() {
        // 延时与音符下落时长一致
        ThreadUtil.mainHandler.postDelayed(() -> showFinishDialog(),
                mDataBinding.songPlayer.getNoteFallDuration());
    }

    @Override
    public void initData()
    {
        mRecorder = RecorderManager.getInstance();
        // A recording shorter than minDurationMs cannot be stopped; the check is in the stop
        // branch of onClickCallback.
        mRecorder.setSaveDir("/pianoRec");
        mRecorder.minDurationMs = 3000L;
        // Registers for onStateChanged, which starts and stops the elapsed-time timer; the
        // listener is removed in onDestroy.
        mRecorder.addListener(this);

        createMidiProcessorAndPlay();
    }

    @Override
    public void initView()
    {
        recordState = true;
        // Handler bound to the looper of the thread running initView; it schedules
        // mTaskUpdateTime.
        mHandler = new Handler();

        // The label names the other mode, because clicking it relaunches in that mode. The record
        // time label, which is also the record button, is shown only outside APPRECIATE mode.
        if (pianoTrainMode == PianoSongPlayer.TrainMode.APPRECIATE) {
            mDataBinding.tvModeType.setText("练习音乐");
            mDataBinding.tvPianoRecordTime.setVisibility(View.GONE);
        } else {
            mDataBinding.tvModeType.setText("欣赏音乐");
            mDataBinding.tvPianoRecordTime.setVisibility(View.VISIBLE);
        }
        // The seek bar and the keyboard update each other in both directions, so dragging either
        // one moves the other.
        mDataBinding.seekBar.setProgressChangeListener(p -> {
            mDataBinding.songPlayer.getPianoKeyBoard().move(p);
        });
        mDataBinding.songPlayer.setMode(pianoTrainMode);
        mDataBinding.songPlayer.setReleaseSoundWhenDetachWindow(false);

        mDataBinding.songPlayer.setPianoMoveListener(p -> {
            mDataBinding.seekBar.moveTo(p);
        });
        // Runs once the keyboard view exists: it syncs the seek bar's visible-key ratio and
        // applies this app's key images and label color.
        mDataBinding.songPlayer.setAddPianoListener(pianoKeyBoard -> {
            mDataBinding.seekBar.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
            BitmapDrawable blackKey = (BitmapDrawable) getResources().getDrawable(R.drawable.qj2);
            pianoKeyBoard.setBlackKeyDrawable(blackKey);
            BitmapDrawable blackKeyPressed = (BitmapDrawable) getResources().getDrawable(R.drawable.qj1);
            pianoKeyBoard.setBlackKeyPressedDrawable(blackKeyPressed);
            BitmapDrawable whiteKeyPressed = (BitmapDrawable) getResources().getDrawable(R.drawable.qjian2);
            pianoKeyBoard.setWhiteKeyPressedDrawable(whiteKeyPressed);
            pianoKeyBoard.setPronuncTextColor(Color.parseColor("#111111"));
        });

        mDataBinding.tvModeSongName.setOnClickListener(this);
        mDataBinding.tvModeType.setOnClickListener(this);
        mDataBinding.ivPianoRecordList.setOnClickListener(this);
        mDataBinding.ivPianoTrainAdd.setOnClickListener(this);
        mDataBinding.ivPianoTrainReduce.setOnClickListener(this);
        mDataBinding.ivModeBack.setOnClickListener(this);
        mDataBinding.tvPianoRecordTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Other ids go to the base class's click handling.
        if (v.getId() == R.id.ivModeBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_piano_mode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release so the recorder no longer calls back into this
        // destroyed activity.
        mRecorder.removeListener(this);
        mRecorder.release();
        // Stops the repeating timer so it no longer writes to the binding after destroy.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View view) {
        // tvModeSongName is registered for clicks but has no case here, so clicking it does
        // nothing in this switch.
        switch (view.getId()) {
            case R.id.ivPianoRecordList:
                startActivity(RecordListActivity.class);
                break;
            case R.id.ivPianoTrainAdd:
                changeKeyCount(true);
                break;
            case R.id.ivPianoTrainReduce:
                changeKeyCount(false);
                break;
            case R.id.tvModeType:
                handleClickTrainMode();
                break;
            case R.id.tvPianoRecordTime:
                if (recordState) {
                    // recordState changes only inside onGranted, so a denied permission leaves the
                    // next click on the start path.
                    StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                            .reqPermissionDesc(getString(R.string.video_time_record))
                            .callback(new StkPermissionHelper.ACallback()
                            {
                                @Override
                                public void onGranted()
                                {
                                    mRecorder.startRecording();
                                    recordState = false;
                                }
                            }).request();


                } else {
                    // Stopping is refused until minDurationMs has passed, and recording
                    // continues. The tip shows whole seconds: 3000 / 1000 = 3.
                    if (!mRecorder.isLongEnough()) {
                        ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minDurationMs / 1000));
                        return;
                    }
                    mRecorder.stopRecording();
                    // The name is captured before the dialog opens and is compared with the
                    // entered name in onConfirm.
                    String recordName = FileUtil.getFileNameNoExtension(mRecorder.outputFile);
                    String extension = FileUtil.getFileExtension(mRecorder.outputFile);
                    RecordDialog dialog = new RecordDialog(this);
                    dialog.setListener(new RecordDialog.OnRecordListener() {
                        @Override
                        public void onConfirm(String newName) {
                            // An unchanged name keeps the file as recorded and just closes the
                            // dialog.
                            if (recordName.equals(newName)) {
                                recordState = true;
                                dialog.dismiss();
                                ToastUtils.showShort(R.string.record_success);
                                return;
                            }
                            // Builds the would-be path in the save directory and compares it with
                            // every existing file. On a clash the dialog stays open so another
                            // name can be entered.
                            String toFile = mRecorder.getSaveDir() + File.separator + newName + "." + extension;
                            List<File> names = FileUtil.listFiles(mRecorder.getSaveDir());
                            for (File name : names) {
                                if (name.getAbsolutePath().equals(toFile)) {
                                    //名字重复了
                                    ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                                    return;
                                }
                            }
                            // The second argument is a bare file name made of the new name, a dot
                            // and the original extension.
                            FileUtil.renameFile(mRecorder.outputFile, PathJoiner.join(newName, ".").append(extension).toString());
                            recordState = true;
                            dialog.dismiss();
                            ToastUtils.showShort(R.string.record_success);
                        }
                    });
                    dialog.setCurrentFileName(recordName);
                    dialog.setType(3);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Does nothing until the keyboard has been added. After the key count changes, the seek bar
     * ratio is refreshed so its thumb width matches the number of keys now on screen.
     */
    private void changeKeyCount(boolean increase) {
        PianoKeyBoard pianoKeyBoard = mDataBinding.songPlayer.getPianoKeyBoard();
        if (pianoKeyBoard == null)  return;
        pianoKeyBoard.setKeyCount(pianoKeyBoard.getKeyCount() + (increase ? 1 : -1));
        mDataBinding.seekBar.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the song has loaded, mProcessor is null and playback is started later by accept
        // instead.
        if (mProcessor != null) {
            mProcessor.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses event delivery while the screen is hidden. The restart in onResume resets the
        // counter only if the processor reports a start from the beginning.
        if (mProcessor != null) {
            mProcessor.stop();
        }
    }
    @Override
    public void onStateChanged(RecordState state) {
        // Any state other than RECORDING stops the timer and resets the label to 00:00.
        if (state == RecordState.RECORDING) {
            mHandler.post(mTaskUpdateTime);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.tvPianoRecordTime.setText("00:00");
        }
    }
    /**
     * Refreshes the elapsed-time label and reposts itself every 1000 ms until onStateChanged or
     * onDestroy removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            long recordedTime = mRecorder.accumulatedTime;
            // While recording, elapsed time is accumulatedTime plus the time since startTime. For
            // example, 5000 ms plus 2500 ms gives 7500 ms.
            String recordedTimeStr = TimeUtil.getMmss(mRecorder.state == RecordState.RECORDING ? recordedTime + (System.currentTimeMillis() - mRecorder.startTime) : recordedTime);
            mDataBinding.tvPianoRecordTime.setText(recordedTimeStr);

            mHandler.postDelayed(this, 1000);
        }
    };



    /**
     * Unregisters the old processor's listeners first so its events no longer drive this screen.
     * Returns without playing if no list was set or the position is out of range, for example
     * position 3 in a list of size 3.
     */
    private void createMidiProcessorAndPlay() {
        if (mProcessor != null) mProcessor.unregisterAllEventListeners();
        if (pianoTrainList == null) return;
        if (pianoTrainCurrentPos < 0 || pianoTrainCurrentPos >= pianoTrainList.size()) return;

        final MidFileBean bean = pianoTrainList.get(pianoTrainCurrentPos);
        // 延迟，等控件布局完成后再使用
        mDataBinding.tvModeSongName.post(() -> showSongName(bean));

        // The MIDI file is opened and parsed off the main thread, and the progress bar is updated
        // through post.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter)
            {
                boolean success;
                try {
                    InputStream inputStream;
                    // Asset songs are opened from the app assets by path, and other songs through
                    // the content resolver from their URI.
                    if (bean.isAssetFile()) {
                        String filePath = AssetUtil.getAssetFilePathFromAssetUri(bean.getFileUriStr());
                        inputStream = getAssets().open(filePath);
                    } else {
                        inputStream = getContentResolver().openInputStream(Uri.parse(bean.getFileUriStr()));
                    }
                    MidiFile midiFile = new MidiFile(inputStream);
                    mDataBinding.progressBar.post(() -> {
                        // The maximum is the file's note event count. Every NoteOn and NoteOff
                        // adds one, so with a count of 200 the song ends on the 200th counted
                        // event.
                        mDataBinding.progressBar.setMax(midiFile.getNoteEventCount());
                        mDataBinding.progressBar.setProgress(0);
                    });
                    MidiProcessor processor = new MidiProcessor(midiFile);
                    mProcessor = processor;
                    processor.registerEventListener(new MidiEventListener() {
                        //这是漏处理了pitch，相当于去除了pitch
                        @Override
                        public void onEvent(MidiEvent e, long ms) {
                            if (e instanceof NoteOn) {
                                mNoteEventCount++;
                                mDataBinding.progressBar.setProgress(mNoteEventCount);
                                NoteOn noteOnEvent = (NoteOn) e;
                                // The last argument is true only for the first counted event, when
                                // the counter has just reached 1.
                                mDataBinding.songPlayer.noteOn(noteOnEvent.getNoteValue(), noteOnEvent.getTick(), mNoteEventCount == 1);
                            } else if (e instanceof NoteOff) {
                                mNoteEventCount++;
                                mDataBinding.progressBar.setProgress(mNoteEventCount);
                                NoteOff noteOffEvent = (NoteOff) e;
                                mDataBinding.songPlayer.noteOff(noteOffEvent.getNoteValue(), noteOffEvent.getTick());
                                // Completion is checked only on NoteOff. Stopping the processor
                                // here keeps later events from raising the count past the maximum.
                                if (mNoteEventCount >= mDataBinding.progressBar.getMax()) {
                                    processor.stop();
                                    onNoteEventComplete();
                                }
                            }
                        }

                        @Override
                        public void onStart(boolean fromBeginning) {
                            // A start from the beginning, as after playAgain's reset, clears the
                            // counter so the completion check works again.
                            if (fromBeginning) {
                                mNoteEventCount = 0;
                                mDataBinding.progressBar.setProgress(mNoteEventCount);
                            }
                        }

                        @Override
                        public void onStop(boolean finish) {

                        }
                    }, MidiEvent.class);

                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
                // On failure the stack trace is printed and nothing plays, because accept starts
                // the processor only when loading succeeded.
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean loaded) {
                if (loaded) {
                    mProcessor.start();
                }
            }
        });
    }

    // 点击顶部另一个模式
    public final void handleClickTrainMode() {
        // Unregisters listeners so the finishing instance stops reacting to notes, then relaunches
        // with the same list and position and the opposite mode.
        if (mProcessor != null) mProcessor.unregisterAllEventListeners();
        finish();
        PianoModeActivity.start(mContext, pianoTrainList, pianoTrainCurrentPos, pianoTrainMode == PianoSongPlayer.TrainMode.APPRECIATE ?
                PianoSongPlayer.TrainMode.PRACTICE : PianoSongPlayer.TrainMode.APPRECIATE);
    }

    private void showSongName(MidFileBean bean) {
        mDataBinding.tvModeSongName.setText(bean.getFileName());
    }

    private void showFinishDialog() {
        // The finish dialog is posted after a delay, so the activity may already be finishing or
        // destroyed when it runs.
        if (isFinishing() || isDestroyed()) return;
        if (mDataBinding.songPlayer.getMode() == PianoSongPlayer.TrainMode.APPRECIATE) {
            showAppreciateFinishDialog();
        } else {
            showPracticeFinishDialog();
        }
    }

    public final void next() {
        // Wraps to the first song after the last: with 3 songs, position 2 goes to 0 and position
        // 0 goes to 1.
        pianoTrainCurrentPos = pianoTrainCurrentPos < pianoTrainList.size() - 1 ? pianoTrainCurrentPos + 1 : 0;
        createMidiProcessorAndPlay();
    }

    /**
     * Does nothing if no song has been loaded. reset makes the next start count as from the
     * beginning, so the counter and progress bar restart.
     */
    public final void playAgain() {
        if (mProcessor == null) return;
        mProcessor.reset();
        mProcessor.start();
    }

    /**
     * In APPRECIATE mode, the try action switches to practice mode and the again action replays
     * the song.
     */
    private void showAppreciateFinishDialog() {
        AppreciateDialog appreciateDialog = new AppreciateDialog(this);
        appreciateDialog.setListener(new AppreciateDialog.OnAppreciateListener()
        {
            @Override
            public void onTry()
            {
                handleClickTrainMode();
            }

            @Override
            public void onAgain()
            {
                playAgain();
            }
        });
        appreciateDialog.show();
    }

    private void showPracticeFinishDialog() {
        PracticeDialog practiceDialog = new PracticeDialog(this);
        practiceDialog.setListener(new PracticeDialog.OnPracticeListener()
        {
            @Override
            public void onNext()
            {
                next();
            }

            @Override
            public void onAgain()
            {
                playAgain();
            }
        });
        // Passes the score the song player has gathered for this practice run.
        practiceDialog.setScore(mDataBinding.songPlayer.getScore());
        practiceDialog.show();
    }

    /**
     * start PianoModeActivity
     *
     * @param list     values in list
     * @param position current position in list
     */
    public static void start(Context context,
                             @NonNull List<MidFileBean> list,
                             int position,
                             @NonNull PianoSongPlayer.TrainMode mode) {
        // Logs the mode from before this call, because the fields are overwritten only afterwards.
        LogUtils.d("模式2",pianoTrainMode);

        Intent starter = IntentUtil.getIntent(context, PianoModeActivity.class);
        // The song list, position and mode go into static fields instead of the intent, and they
        // are set before startActivity so that the new instance reads them.
        pianoTrainList = list;
        pianoTrainCurrentPos = position;
        pianoTrainMode = mode;
        context.startActivity(starter);
    }

}
