/*
 * Runs each audio job end to end: a tile on HomeActivity's audio tab opens SelectAudioActivity,
 * the picked track reaches the job's screen, and the saved file is checked on disk by name,
 * duration and format. Real audio comes from ffmpeg, so the tests need ffmpeg and ffprobe on the
 * PATH, and work done off the main thread is awaited with until, which mixes real sleeps with
 * fake-clock looper steps. The Media provider answers the app's MediaStore queries from rows that
 * listed adds, and ShadowMediaPlayer reports 3 s for any source so that play controls can switch
 * state. Toasts, started intents, popups and dialogs are read back through Robolectric shadows.
 */
package flc.ast;

import static android.provider.MediaStore.Audio.Media.DATA;
import static android.provider.MediaStore.Audio.Media.DISPLAY_NAME;
import static android.provider.MediaStore.Audio.Media._ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;

import flc.ast.activity.*;
import hfty.gcsp.andy.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import settings.PurviewSettings;
import stark.common.basic.utils.MediaUtil;
import util.StorageDirUtil;

/** Each audio job from the audio tab on HomeActivity, through the picker and its screen, to the saved file. */
@RunWith(RobolectricTestRunner.class)
public class AudioTabTest {

    /** MediaStore's audio table: the test's files and the app's public copies; a row Uri ends in its index + 1. */
    public static class Media extends ContentProvider {
        /**
         * Rows are kept in insertion order, and a row's position decides its _ID and its Uri, so
         * the shown code only appends to this list.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            // The cursor has exactly the requested columns: _ID comes from the row's position and
            // every other column from the stored values, which is null when absent.
            MatrixCursor c = new MatrixCursor(cols);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < rows.size(); i++) {
                ContentValues v = rows.get(i);
                // The table Uri, whose last segment is "media", returns every row when there are
                // no selection args, or else the rows whose DATA equals args[0], whatever the
                // selection text says. Any other Uri is read as a row id, so ".../media/2" matches
                // only rows.get(1).
                if (last.equals("media") ? args == null || args[0].equals(v.get(DATA)) : last.equals("" + (i + 1))) {
                    Object[] row = new Object[cols.length];
                    for (int k = 0; k < cols.length; k++) row[k] = cols[k].equals(_ID) ? i + 1 : v.get(cols[k]);
                    c.addRow(row);
                }
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            rows.add(v);
            // The returned id is the new size, so the first insert yields ".../1", the same id
            // that query maps back to that row.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private Application app;
    private Media media;
    private HomeActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider under the "media" authority, the one MediaStore Uris use, so the
        // app's queries land here; the instance is kept so that tests can add rows directly.
        media = Robolectric.setupContentProvider(Media.class, "media");
        // Every data source reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Stored flag 1 together with the granted runtime permission lets screens list audio at
        // once; the permission tests reset both to 0 and denied.
        purview(1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    private static void purview(int flag) {
        // commit writes synchronously, so the flag is stored before any screen reads it.
        PurviewSettings.prefs.preferences.edit().putInt("key_voice_purview_int", flag).commit();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of Robolectric's clock,
        // advancing that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Runs up to 400 rounds of 30 ms real sleep plus 100 ms of looper time, about 12 s real.
        // The sleeps let worker threads and ffmpeg progress, and the looper steps deliver what
        // they post.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** A 3 s sine tone made by ffmpeg, in the format of name's extension. */
    private File tone(File dir, String name) throws Exception {
        File f = new File(dir, name);
        dir.mkdirs();
        // ffmpeg's lavfi sine source writes a 440 Hz, 3 s tone; -y overwrites an existing file,
        // and the output format follows the extension. A non-zero exit code fails the test.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=3", f.getPath()).inheritIO().start().waitFor());
        return f;
    }

    /** A tone that the device's MediaStore lists. */
    private File listed(String name) throws Exception {
        // The file lives in the cache dir rather than myMusic, so it reaches the app through the
        // provider row and not through the saved-works list.
        File f = tone(app.getCacheDir(), name);
        ContentValues v = new ContentValues();
        v.put(DATA, f.getPath());
        v.put(DISPLAY_NAME, name);
        // The row is added directly, skipping insert, and its id is still its position + 1.
        media.rows.add(v);
        return f;
    }

    private Activity openTab(int entry) {
        // The home field keeps this activity for tests that read its views later.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // tvHome2 switches to the audio tab; a non-zero entry is the tile whose job to open.
        tap(home, R.id.tvHome2);
        if (entry != 0) tap(home, entry);
        return home;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Building from the started Intent carries its extras into the new screen, as a real start
        // would.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The row of the list whose tvAudioName shows name. */
    private static View row(RecyclerView rv, String name) {
        // Only positions already laid out have a holder, so every position up to the match must be
        // bound.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tvAudioName)).getText().toString())) return row;
        }
        return null;
    }

    private static SelectAudioActivity pick(Activity from, String name) throws Exception {
        SelectAudioActivity p = next(from, SelectAudioActivity.class);
        // The picker fills its list off the main thread, so the row is tapped only once it is
        // bound.
        until(() -> row(p.mDataBinding.g, name) != null);
        row(p.mDataBinding.g, name).performClick();
        idle();
        return p;
    }

    private static int icon(View v) {
        // Gives the resource id that the current drawable was created from; play, pause and tile
        // states are told apart this way.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All three events share one timestamp. Action 0 is ACTION_DOWN, at x = from, while
            // MOVE and UP are at x = to, all at mid-height. For example, drag(t, width, width / 2)
            // moves a touch from the right edge to the middle.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, action == 0 ? from : to, v.getHeight() / 2f, 0));
        }
    }

    private static File myMusic() {
        // This is the save folder under the root that StorageDirUtil gives, and the saved-works
        // list shows the files placed here.
        return new File(StorageDirUtil.getRootDir(), "myMusic");
    }

    /** The file the screen saved into myMusic (and the public Music folder) before it closed. */
    private static File saved(Activity screen, String ext) throws Exception {
        until(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));
        File[] files = myMusic().listFiles();
        // Exactly one file must be present, so the screen under test must be the only writer into
        // myMusic.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(ext));
        // The public Music folder must hold a file with the same name.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), files[0].getName()).isFile());
        return files[0];
    }

    private static double secs(File f) {
        // Converts milliseconds to seconds: 1500 becomes 1.5.
        return MediaUtil.getDuration(f.getPath()) / 1000.0;
    }

    @Test
    public void savedWorksPlayRenameShareAndDelete() throws Exception {
        // Writes two 3 s tones before the home screen is built, so its list starts with them.
        tone(myMusic(), "a.mp3");
        tone(myMusic(), "b.mp3");
        openTab(0);
        RecyclerView rv = home.findViewById(R.id.rvRecords);
        View a = row(rv, "a.mp3");
        assertEquals(2, rv.getAdapter().getItemCount());
        // A 3 s tone shows as 00:03, and the date must be year/month/day with a four-digit year
        // and a two-digit day.
        assertEquals("00:03", ((TextView) a.findViewById(R.id.tvAudioTime)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tvAudioDate)).getText().toString().matches("\\d{4}/\\d+/\\d{2}"));
        assertFalse(((TextView) a.findViewById(R.id.tvAudioSize)).getText().toString().isEmpty());
        View play = a.findViewById(R.id.ivAudioStart);
        // The first tap shows the pause icon zanting1, and the second tap returns to bofang1.
        play.performClick();
        assertEquals(R.drawable.zanting1, icon(play));
        play.performClick();
        assertEquals(R.drawable.bofang1, icon(play));

        popup(a, R.id.tvDialog1);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText et = rename.findViewById(R.id.etDialogFormatRename);
        // Confirms first with the field empty, then with "b", which b.mp3 already uses; both
        // attempts must leave the dialog open and show their toasts.
        rename.findViewById(R.id.tvDialogRenameConfirm).performClick();
        et.setText("b");
        rename.findViewById(R.id.tvDialogRenameConfirm).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("请输入名称"));
        assertTrue(ShadowToast.showedToast("名称已存在"));
        assertTrue(rename.isShowing());
        // Typing "c" yields c.mp3, so the new name keeps the old extension.
        et.setText("c");
        rename.findViewById(R.id.tvDialogRenameConfirm).performClick();
        assertFalse(rename.isShowing());
        assertTrue(new File(myMusic(), "c.mp3").isFile());
        assertFalse(new File(myMusic(), "a.mp3").exists());

        popup(row(rv, "c.mp3"), R.id.tvDialog2);
        // Share starts a chooser whose wrapped ACTION_SEND intent must carry the file in
        // EXTRA_STREAM.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivAudioStart).performClick();
        popup(row(rv, "c.mp3"), R.id.tvDialog3);
        assertFalse(new File(myMusic(), "c.mp3").exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        play = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAudioStart);
        play.performClick(); // the last played row is gone
        assertEquals(R.drawable.zanting1, icon(play));

        // tvDelete asks for confirmation, and confirming empties myMusic and swaps the list for
        // the no-data view.
        tap(home, R.id.tvDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogConfirm).performClick();
        assertEquals(0, myMusic().list().length);
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoData).getVisibility());
    }

    private void popup(View row, int action) {
        // ivAudioEdit opens a popup menu, and action picks its entry: tvDialog1 renames, tvDialog2
        // shares and tvDialog3 deletes, as these tests use them.
        row.findViewById(R.id.ivAudioEdit).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(action).performClick();
        idle();
    }

    @Test
    public void mergeJoinsEachTrackClippedRange() throws Exception {
        File t1 = listed("t1.mp3");
        File t2 = listed("t2.wav");
        // Goes from the tvSynthesis tile through the picker to SynthesisActivity, with t1 as its
        // only track.
        SynthesisActivity s = next(pick(openTab(R.id.tvSynthesis), "t1.mp3"), SynthesisActivity.class);
        tap(s, R.id.tvSave);
        // Saving with a single track is refused with a toast.
        assertTrue(ShadowToast.showedToast("请添加至少两个素材"));

        tap(s, R.id.tvAdd);
        SelectAudioActivity p = pick(s, "t2.wav");
        // Hands the picker's result back to the merge screen as onActivityResult would receive it,
        // using the picker's own intent as the request.
        shadowOf(s).receiveResult(p.getIntent(), Activity.RESULT_OK, shadowOf(p).getResultIntent());
        RecyclerView rv = s.mDataBinding.c;
        StkAudioTrackView[] t = new StkAudioTrackView[2];
        // Waits until both rows are bound, both tracks have a duration and the first track view is
        // laid out, because drag needs its width.
        until(() -> {
            for (int i = 0; i < 2 && rv.getAdapter().getItemCount() == 2; i++) {
                t[i] = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.stvTrackView);
            }
            return t[1] != null && t[0].getDuration() > 0 && t[1].getDuration() > 0 && t[0].getWidth() > 0;
        });
        // Dragging from the right edge to the middle moves the first track's end to half its
        // duration, within 50 ms, which is about 1500 ms for a 3 s tone.
        drag(t[0], t[0].getWidth(), t[0].getWidth() / 2f);
        assertEquals(t[0].getDuration() / 2.0, t[0].getEndTime(), 50);
        View play = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivStartPaly);
        play.performClick();
        idle();
        assertEquals(R.drawable.zanting1, icon(play));
        // the playing row's holder is bound to the other track, as a scrolled list does: its play starts that track
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        long d1 = MediaUtil.getDuration(t1.getPath()), d2 = MediaUtil.getDuration(t2.getPath());
        // Rebinding holder 1 to track 0 makes t[1] show t1's duration d1, and its play button must
        // then start that track.
        adapter.onBindViewHolder(h, 0);
        until(() -> t[1].getDuration() == d1);
        play.performClick();
        idle();
        assertEquals(R.drawable.zanting1, icon(play));
        // Binds the holder back to track 1 so that the save merges t1's clipped range and t2.
        adapter.onBindViewHolder(h, 1);
        until(() -> t[1].getDuration() == d2);

        tap(s, R.id.tvSave);
        // The expected length is the clipped first range plus all of t2, for example 1500 + 3000
        // ms = 4.5 s, within 0.15 s.
        assertEquals((t[0].getEndTime() + d2) / 1000.0, secs(saved(s, ".mp3")), 0.15);
    }

    @Test
    public void cropSavesTheMovedRange() throws Exception {
        listed("t1.mp3");
        VoiceCroppingActivity c = next(pick(openTab(R.id.tvCropping), "t1.mp3"), VoiceCroppingActivity.class);
        StkAudioTrackView t = c.mDataBinding.trackView;
        until(() -> t.getDuration() > 0 && t.getWidth() > 0);
        // Saving before any range is set is refused with a toast.
        tap(c, R.id.tvSave);
        assertTrue(ShadowToast.showedToast("请设置裁剪范围"));
        // Moves the start from 0 to a third of the width, which is 1 s of the 3 s tone, leaving 2
        // s to save as WAV.
        drag(t, 0, t.getWidth() / 3f);
        tap(c, R.id.tvSave);
        assertEquals(2.0, secs(saved(c, ".wav")), 0.15);
    }

    @Test
    public void speedAndPitchKeepTheirLimitsAndRender() throws Exception {
        listed("t1.mp3");
        VoiceSpeedActivity v = next(pick(openTab(R.id.tvSpeed), "t1.mp3"), VoiceSpeedActivity.class);
        ImageView speedMinus = v.mDataBinding.ivMusicSpeedMinus, speedAdd = v.mDataBinding.ivMusicSpeedAdd;
        ImageView toneMinus = v.mDataBinding.ivMusicToneMinus, toneAdd = v.mDataBinding.ivMusicToneAdd;
        // One step down leaves speed at +0.5 and pitch at +0.1, and both minus icons switch to
        // jian11.
        speedMinus.performClick();
        toneMinus.performClick();
        assertEquals("+0.5 +0.1", v.mDataBinding.tvSpeedValue.getText() + " " + v.mDataBinding.tvToneValue.getText());
        assertEquals(R.drawable.jian11, icon(speedMinus));
        assertEquals(R.drawable.jian11, icon(toneMinus));
        // Twenty steps up stop both values at +2.0; the plus icons switch to jia11 and the speed
        // minus icon returns to jian2.
        for (int i = 0; i < 20; i++) {
            speedAdd.performClick();
            toneAdd.performClick();
        }
        assertEquals("+2.0 +2.0", v.mDataBinding.tvSpeedValue.getText() + " " + v.mDataBinding.tvToneValue.getText());
        assertEquals(R.drawable.jia11, icon(speedAdd));
        assertEquals(R.drawable.jia11, icon(toneAdd));
        assertEquals(R.drawable.jian2, icon(speedMinus));
        // The speed slider follows the value, and 2.0 is progress 15.
        assertEquals(15, v.mDataBinding.sbSpeed.getProgress());
        // Pitch moves 0.1 per step, so ten steps down from 2.0 give 1.0.
        for (int i = 0; i < 10; i++) toneMinus.performClick();
        assertEquals("+1.0", v.mDataBinding.tvToneValue.getText().toString());
        assertEquals(R.drawable.jia2, icon(toneAdd));

        tap(v, R.id.tvSave);
        // At speed 2.0 the 3 s tone lasts 1.5 s.
        assertEquals(1.5, secs(saved(v, ".wav")), 0.15);
    }

    @Test
    public void voiceEffectPreviewsAndSaves() throws Exception {
        listed("t1.mp3");
        VoiceChangesActivity v = next(pick(openTab(R.id.tvVoiceChange), "t1.mp3"), VoiceChangesActivity.class);
        // The tabs are checked only after the static filePath names a .wav file.
        until(() -> VoiceChangesActivity.filePath.endsWith(".wav"));
        RecyclerView tabs = v.mDataBinding.rvTab;
        assertEquals(8, tabs.getAdapter().getItemCount());
        // There are eight effect tabs, and the one at position 2 reads 搞笑; tapping it colours its
        // text music_last and starts a preview, shown by the pause icon.
        TextView funny = tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sllTabAll);
        assertEquals("搞笑", funny.getText().toString());
        funny.performClick();
        assertEquals(app.getColor(R.color.music_last), funny.getCurrentTextColor());
        assertEquals(R.drawable.zanting1, icon(v.mDataBinding.ivStartPaly));
        // 3 s played 1.5 times as fast gives 2 s.
        tap(v, R.id.tvSave);
        // the funny voice plays 1.5 times as fast
        assertEquals(2.0, secs(saved(v, ".wav")), 0.15);
    }

    @Test
    public void formatPreselectsTheTappedTileAndConverts() throws Exception {
        listed("t1.mp3");
        VoiceFormatActivity f = next(pick(openTab(R.id.tvFLAC), "t1.mp3"), VoiceFormatActivity.class);
        // Opening from the FLAC tile preselects FLAC: its icon is icon3 while the other tiles keep
        // icon2.
        assertEquals(R.drawable.icon3, icon(f.mDataBinding.ivFlac));
        assertEquals(R.drawable.icon2, icon(f.mDataBinding.ivMp3));
        tap(f, R.id.sllAac);
        assertEquals(R.drawable.icon3, icon(f.mDataBinding.ivAac));
        assertEquals(R.drawable.icon2, icon(f.mDataBinding.ivFlac));
        tap(f, R.id.tvSave);
        File out = saved(f, ".aac");
        // ffprobe prints the container's format name, so "aac" checks the bytes and not just the
        // extension.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=format_name",
                "-of", "csv=p=0", out.getPath()).start();
        assertEquals("aac", new String(probe.getInputStream().readAllBytes()).trim());

        VoiceFormatActivity.type = -1; // no tile preselected: saving waits for one
        // Built with no intent: the first save only shows a toast, and the second one, after
        // picking MP3, closes the screen.
        VoiceFormatActivity g = Robolectric.buildActivity(VoiceFormatActivity.class).setup().get();
        tap(g, R.id.tvSave);
        assertTrue(ShadowToast.showedToast("请选择转换格式"));
        tap(g, R.id.sllMp3);
        tap(g, R.id.tvSave);
        until(g::isFinishing);
    }

    @Test
    public void localAsksForThePermissionListsAndPlays() throws Exception {
        // Flag 0 with a denied permission makes the screen show its permission prompt instead of
        // the list.
        purview(0);
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        listed("t1.mp3");
        listed("x.ogg");
        LocalActivity l = next(openTab(R.id.tvLocal), LocalActivity.class);
        assertEquals(View.VISIBLE, l.mDataBinding.noPurviewLayout.getVisibility());
        assertEquals(View.GONE, l.mDataBinding.listLayout.getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // tvPurview asks again, and since the permission is now granted, the list loads and the
        // stored flag becomes 1.
        tap(l, R.id.tvPurview);
        RecyclerView rv = l.mDataBinding.purviewList;
        // Two rows exist, but only t1.mp3 is listed, because x.ogg is left out.
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, PurviewSettings.getPurview());
        assertEquals(View.VISIBLE, l.mDataBinding.listLayout.getVisibility());
        row(rv, "t1.mp3").findViewById(R.id.ivAudioStart).performClick();
        assertEquals(R.drawable.zanting1, icon(row(rv, "t1.mp3").findViewById(R.id.ivAudioStart)));
        row(rv, "t1.mp3").findViewById(R.id.ivAudioStart).performClick();
        assertEquals(R.drawable.bofang1, icon(row(rv, "t1.mp3").findViewById(R.id.ivAudioStart)));

        // Tapping the row body, rather than its play button, opens PlayActivity, which shows the
        // name and starts playing at once.
        row(rv, "t1.mp3").performClick();
        PlayActivity p = next(l, PlayActivity.class);
        idle();
        assertEquals("t1.mp3", p.mDataBinding.tvMusicName.getText().toString());
        assertEquals(R.drawable.zanting1, icon(p.mDataBinding.ivStartPaly));
        tap(p, R.id.ivStartPaly);
        assertEquals(R.drawable.bofang1, icon(p.mDataBinding.ivStartPaly));
    }

    @Test
    public void pickerAsksForThePermissionAndFiltersByName() throws Exception {
        purview(0);
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        listed("t1.mp3");
        listed("t2.wav");
        listed("x.ogg");
        // The MP3 tile opens the picker directly.
        SelectAudioActivity p = next(openTab(R.id.tvMP3), SelectAudioActivity.class);
        assertEquals(View.VISIBLE, p.mDataBinding.e.getVisibility());
        assertEquals(View.GONE, p.mDataBinding.f.getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        tap(p, R.id.tvPurview);
        // Of the three rows, only the MP3 and the WAV are kept.
        until(() -> p.mDataBinding.g.getAdapter().getItemCount() == 2);
        assertEquals(1, PurviewSettings.getPurview());
        assertEquals(View.VISIBLE, p.mDataBinding.b.getVisibility());
        // Setting "t2" on binding a leaves one row, and ivDel brings both back.
        p.mDataBinding.a.setText("t2");
        assertEquals(1, p.mDataBinding.g.getAdapter().getItemCount());
        assertNotNull(row(p.mDataBinding.g, "t2.wav"));
        tap(p, R.id.ivDel);
        assertEquals(2, p.mDataBinding.g.getAdapter().getItemCount());
    }
}
