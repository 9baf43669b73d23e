/*
 * Drives PinaoActivity, the free-play keyboard screen, under Robolectric. Dragging the seek bar
 * must scroll the PianoKeyBoard to a computed offset, also after the add and reduce buttons change
 * the key count. Tapping the record-time text starts and stops a recording, which must give a
 * valid WAV file, then open the name dialog that renames it. Each test gets its own controller,
 * destroyed in tearDown, which also removes the fake microphone source. The static idle and
 * feedMicrophone helpers are shared with the other piano tests.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.stark.piano.lib.widget.PianoKeyBoard;

import flc.ast.activity.PinaoActivity;
import hfty.gcsp.andy.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recorder.RecorderManager;

/** The keyboard screen: seek bar and key count; recording with the name dialog. */
@RunWith(RobolectricTestRunner.class)
public class PianoKeyboardTest {

    /**
     * setup runs the create, start and resume steps, so views are laid out with real widths before
     * the tests measure them.
     */
    private final ActivityController<PinaoActivity> controller = Robolectric.buildActivity(PinaoActivity.class).setup();
    private final PinaoActivity activity = controller.get();

    @After
    public void tearDown() {
        controller.destroy();
        // Removes the AudioRecord source installed by feedMicrophone so it does not carry into
        // later tests.
        ShadowAudioRecord.clearSource();
    }

    static void idle() {
        // Runs every main-looper message that falls due within 100 ms of simulated time, such as
        // posted toasts and UI updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // The thumb is ratio wide: a touch at x puts its centre there.
    private void dragAndCheck(PianoKeyBoard keys, View bar) {
        // ratio is the share of the keyboard visible at once; the touch lands at three quarters of
        // the bar's width.
        float ratio = keys.getRatioKeyCountInScreen(), x = bar.getWidth() * 0.75f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5, 0));
        // The thumb centre can only travel from ratio/2 to 1 - ratio/2, so the touch maps to (0.75
        // - ratio/2) / (1 - ratio); with ratio 0.25 that is 0.625 / 0.75 ≈ 0.833.
        float percent = (0.75f - ratio / 2) / (1 - ratio);
        // The full keyboard is visible width / ratio wide, so this is the scroll range. With width
        // 1000 and ratio 0.25 it is 3000, and the expected scrollX is 0.833 × 3000 = 2500.
        float hidden = keys.getWidth() / ratio - keys.getWidth();
        // A 2-pixel tolerance absorbs rounding in the bar-to-scroll conversion.
        assertEquals(Math.round(percent * hidden), keys.getScrollX(), 2);
    }

    @Test
    public void seekBarScrollsKeyboardAndFollowsKeyCount() {
        PianoKeyBoard keys = activity.findViewById(R.id.keyBoard);
        View bar = activity.findViewById(R.id.seekBar);
        int count = keys.getKeyCount();
        dragAndCheck(keys, bar);
        assertTrue(keys.getScrollX() > 0);
        activity.findViewById(R.id.ivPianoAdd).performClick();
        assertEquals(count + 1, keys.getKeyCount());
        dragAndCheck(keys, bar);
        // One add and two reduces leave one key fewer than at the start. Each change alters ratio,
        // so the check recomputes its expectation.
        activity.findViewById(R.id.ivPianoReduce).performClick();
        activity.findViewById(R.id.ivPianoReduce).performClick();
        assertEquals(count - 1, keys.getKeyCount());
        dragAndCheck(keys, bar);
    }

    /** Feeds AudioRecord at the pace of 44.1 kHz 16-bit mono. */
    static void feedMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // 44100 samples × 2 bytes ≈ 88 bytes per millisecond, so a read of 8820 bytes
                    // sleeps about 100 ms, pacing the recorder like a real microphone.
                    Thread.sleep(size / 88);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Reports the whole request as read without writing into data.
                return size;
            }
        });
        // Grants the record permission on the application so starting a recording is not refused.
        shadowOf((Application) org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void recordsWavAndRenamesIt() throws Exception {
        feedMicrophone();
        RecorderManager rec = RecorderManager.getInstance();
        TextView time = activity.findViewById(R.id.tvPianoRecordTime);
        time.performClick();
        idle();
        // The stop tap comes only 100 ms of looper time after the start, below the minimum length.
        time.performClick(); // too short: a tip, and it keeps recording
        idle();
        assertEquals("录音时间不能少于3秒", ShadowToast.getTextOfLatestToast());
        // No name dialog yet, confirming the recording was not stopped.
        assertNull(ShadowDialog.getLatestDialog());
        // The recorder thread runs in real time, so a real 3.1 s sleep passes the 3-second
        // minimum.
        Thread.sleep(3100);
        // A simulated second lets the timer text catch up; depending on tick timing it reads 03 to
        // 05 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(time.getText().toString().matches("00:0[345]"));
        time.performClick();
        idle();
        File wav = new File(rec.outputFile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etRecordName);
        // The dialog is prefilled with the recorder's file name minus the ".wav" extension.
        assertEquals(wav.getName(), name.getText() + ".wav");
        try (RandomAccessFile f = new RandomAccessFile(wav, "r")) {
            byte[] riff = new byte[4];
            f.readFully(riff);
            assertEquals("RIFF", new String(riff));
            // In the 44-byte WAV header, bytes 40–43 hold the data size little-endian. readInt
            // reads big-endian, hence reverseBytes, and the value must equal the file length minus
            // the header.
            f.seek(40);
            assertEquals(wav.length() - 44, Integer.reverseBytes(f.readInt()));
            // 44100 samples × 2 bytes × 2 seconds = 176400 bytes.
            assertTrue(wav.length() > 44100 * 2 * 2); // over 2 s of sound
        }
        // A file already named taken.wav forces the duplicate-name path on the next confirm.
        new File(rec.getSaveDir(), "taken.wav").createNewFile();
        name.setText("taken");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        idle();
        assertEquals("文件名已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("tune");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // A successful rename moves the file rather than copying it, and the time display resets.
        assertFalse(wav.exists());
        assertTrue(new File(rec.getSaveDir(), "tune.wav").exists());
        assertEquals("00:00", time.getText().toString());
    }
}
