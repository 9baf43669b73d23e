/*
 * Covers the song screens. MusicListActivity must show five category tabs, each with its own songs
 * and icons. PianoModeActivity must play a song in practice and appreciate mode through to the
 * matching finish dialog, whose buttons replay, advance or switch mode. The song screen's
 * key-count, record-list and recording controls are also checked. open records each controller so
 * tearDown can shut every screen down, and next follows the intent the previous screen started.
 * Songs play in real time, so awaitFinish mixes real sleeps with looper idling.
 */
package flc.ast;

import static flc.ast.PianoKeyboardTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSongPlayer;

import flc.ast.activity.MusicListActivity;
import flc.ast.activity.PianoModeActivity;
import flc.ast.activity.RecordListActivity;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import hfty.gcsp.andy.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

/** The song list, and songs played in practice and appreciate mode. */
@RunWith(RobolectricTestRunner.class)
public class PianoSongTest {

    /**
     * Every controller a test opens, kept so tearDown can stop each screen and its playback.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // pause, stop and destroy run in the order the screens were opened.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The intent is null for the list screen and the started intent for screens reached
        // through next.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started screen is followed once and
        // the class check applies to the newest start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the song list, picks a category tab and taps a song: the song screen in practice mode. */
    private PianoModeActivity openSong(int tab, int song) {
        MusicListActivity list = open(MusicListActivity.class, null);
        tap(list.findViewById(R.id.musicTitleList), tab);
        tap(list.findViewById(R.id.musicContentList), song);
        return next(list, PianoModeActivity.class);
    }

    // The song plays in real time; the dialog follows after the note fall time on the main looper.
    private static Dialog awaitFinish(Dialog before) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing()) return d;
        }
        throw new AssertionError("no finish dialog");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTabsShowTheirSongsAndIcons() {
        MusicListActivity list = open(MusicListActivity.class, null);
        RecyclerView titles = list.findViewById(R.id.musicTitleList), songs = list.findViewById(R.id.musicContentList);
        // Expected icon and first song for each tab, indexed by tab position.
        int[] icons = {R.drawable.r1, R.drawable.e1, R.drawable.j1, R.drawable.d1, R.drawable.f1};
        String[] firsts = {"HappyBirthday", "LondonBridge", "Bolero", "Disco", "Arpeggio"};
        for (int tab = 0; tab < 5; tab++) {
            tap(titles, tab);
            TextView title = titles.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.tvMusicTitleName);
            // The tapped tab's title takes the music_last colour.
            assertEquals(list.getColor(R.color.music_last), title.getCurrentTextColor());
            assertEquals(4, songs.getAdapter().getItemCount());
            View row = songs.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(firsts[tab], ((TextView) row.findViewById(R.id.tvHotMusicName)).getText().toString());
            assertEquals(icons[tab], shadowOf(((android.widget.ImageView) row.findViewById(R.id.ivHotMusicIcon)).getDrawable()).getCreatedFromResId());
        }
        // After the loop the last tab is still selected, so its third song opens.
        tap(songs, 2);
        PianoModeActivity mode = next(list, PianoModeActivity.class);
        // A song opened from the list starts in practice mode.
        assertEquals(PianoSongPlayer.TrainMode.PRACTICE, ((PianoSongPlayer) mode.findViewById(R.id.songPlayer)).getMode());
        // Lets posted work run on the main looper before the song name is read.
        idle();
        assertEquals("Fifths", text(mode, R.id.tvModeSongName));
    }

    @Test
    public void songsPlayToTheFinishDialogAndItsButtonsWork() throws Exception {
        PianoModeActivity mode = openSong(4, 3); // "Scale", the last of its tab
        ProgressBar progress = mode.findViewById(R.id.progressBar);
        Dialog d = awaitFinish(null);
        assertTrue(d instanceof PracticeDialog);
        // No keys are pressed during the run, so the score stays at zero.
        assertEquals("得分：0", ((TextView) d.findViewById(R.id.tvPracticeScore)).getText().toString());
        assertEquals(16, progress.getMax()); // 8 notes, on and off
        // At the finish every note event has been counted.
        assertEquals(16, progress.getProgress());
        d.findViewById(R.id.ivPracticeNext).performClick(); // wraps to the first song
        assertFalse(d.isShowing());
        idle();
        assertEquals("Arpeggio", text(mode, R.id.tvModeSongName));
        d = awaitFinish(d);
        // The next song gives a different maximum, 14 under the same on-and-off rule (7 notes).
        assertEquals(14, progress.getMax());
        d.findViewById(R.id.ivPracticeAgain).performClick();
        d = awaitFinish(d); // played again to the end

        // The mode label names the other mode; tapping it finishes this screen and starts a new
        // one in that mode.
        assertEquals("欣赏音乐", text(mode, R.id.tvModeType));
        mode.findViewById(R.id.tvModeType).performClick();
        assertTrue(mode.isFinishing());
        PianoModeActivity appreciate = next(mode, PianoModeActivity.class);
        assertEquals(PianoSongPlayer.TrainMode.APPRECIATE, ((PianoSongPlayer) appreciate.findViewById(R.id.songPlayer)).getMode());
        assertEquals("练习音乐", text(appreciate, R.id.tvModeType));
        // The recording control is hidden in appreciate mode.
        assertEquals(View.GONE, appreciate.findViewById(R.id.tvPianoRecordTime).getVisibility());
        // d from practice mode is passed as before so only the appreciate screen's own dialog
        // counts.
        d = awaitFinish(d);
        assertTrue(d instanceof AppreciateDialog);
        d.findViewById(R.id.ivAppreciateAgain).performClick();
        d = awaitFinish(d);
        // "Try" finishes the appreciate screen and reopens the song in practice mode.
        d.findViewById(R.id.ivAppreciateTry).performClick();
        assertTrue(appreciate.isFinishing());
        PianoModeActivity practice = next(appreciate, PianoModeActivity.class);
        assertEquals(PianoSongPlayer.TrainMode.PRACTICE, ((PianoSongPlayer) practice.findViewById(R.id.songPlayer)).getMode());
    }

    @Test
    public void songScreenKeysRecordListAndRecording() throws Exception {
        PianoModeActivity mode = openSong(0, 0);
        PianoKeyBoard keys = ((PianoSongPlayer) mode.findViewById(R.id.songPlayer)).getPianoKeyBoard();
        int count = keys.getKeyCount();
        mode.findViewById(R.id.ivPianoTrainAdd).performClick();
        assertEquals(count + 1, keys.getKeyCount());
        mode.findViewById(R.id.ivPianoTrainReduce).performClick();
        assertEquals(count, keys.getKeyCount());
        mode.findViewById(R.id.ivPianoRecordList).performClick();
        assertEquals(RecordListActivity.class.getName(), shadowOf(mode).getNextStartedActivity().getComponent().getClassName());

        // Uses the same fake microphone and too-short stop as the keyboard test, now on the song
        // screen.
        PianoKeyboardTest.feedMicrophone();
        TextView time = mode.findViewById(R.id.tvPianoRecordTime);
        time.performClick();
        idle();
        time.performClick();
        idle();
        assertEquals("录音时间不能少于3秒", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100);
        time.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ivRecordConfirm).performClick(); // keeps the recorder's name
        idle();
        assertFalse(d.isShowing());
        assertEquals("录音已保存", ShadowToast.getTextOfLatestToast());
        // More than 44100 × 2 × 2 = 176400 bytes, that is over two seconds of 16-bit mono audio.
        assertTrue(new File(RecorderManager.getInstance().outputFile).length() > 44100 * 2 * 2);
    }
}
