/*
 * Checks RecordListActivity against real WAV files in the recorder's save directory. It covers
 * newest-first ordering, the play/pause icon, rename with its duplicate-name check, sharing
 * through a chooser, and deletion down to the empty state. Helpers find views inside RecyclerView
 * rows by adapter position, and pick menu items from the most recently shown popup window. await
 * polls because the list is filled asynchronously.
 */
package flc.ast;

import static flc.ast.PianoKeyboardTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.RecordListActivity;
import hfty.gcsp.andy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import recorder.RecorderManager;

/** The recordings in "/pianoRec": listed newest first, played, renamed, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PianoRecordListTest {

    /**
     * Assigned once the activity is built; row and name depend on it.
     */
    private RecyclerView list;

    /**
     * Polls at most 500 times, each a 20 ms real sleep plus a 100 ms looper idle (about 10 s of
     * real time), then fails if the condition still is not met.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private View row(int position, int id) {
        // Only rows currently bound have a view holder; an unbound position gives null here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String name(int position) {
        return ((TextView) row(position, R.id.tvRecordListName)).getText().toString();
    }

    private void popup(int position, int action) {
        row(position, R.id.ivRecordListMore).performClick();
        // Takes the popup opened by the "more" click just before, so the action must follow that
        // click directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
        idle();
    }

    private static int icon(View v) {
        // The resource id the drawable was inflated from, used to tell the play and pause icons
        // apart.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsPlaysRenamesSharesAndDeletes() throws Exception {
        // Every data source reports a 2000 ms duration, so the shadow MediaPlayer can prepare the
        // 100-byte dummy files.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        RecorderManager.getInstance().setSaveDir("/pianoRec");
        File dir = new File(RecorderManager.getInstance().getSaveDir());
        for (String n : new String[]{"old.wav", "new.wav"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, n))) {
                out.write(new byte[100]);
            }
        }
        // Back-dating old.wav by 100 s fixes which file counts as newest.
        new File(dir, "old.wav").setLastModified(System.currentTimeMillis() - 100000);
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        list = activity.findViewById(R.id.recordList);
        // The files are listed asynchronously, so the test waits until both rows exist.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("new.wav", name(0));
        assertEquals("old.wav", name(1));

        row(0, R.id.ivRecordListPlay).performClick();
        idle();
        // The first tap switches the row to the pause icon, and the second tap back to the play
        // icon.
        assertEquals(R.drawable.zanting1, icon(row(0, R.id.ivRecordListPlay)));
        row(0, R.id.ivRecordListPlay).performClick();
        idle();
        assertEquals(R.drawable.bofang1, icon(row(0, R.id.ivRecordListPlay)));

        popup(1, R.id.tvDialog1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.etRecordName);
        // The rename dialog shows the current name without its extension.
        assertEquals("old", edit.getText().toString());
        // "new" clashes with new.wav, so the confirm must show the duplicate toast and keep the
        // dialog open.
        edit.setText("new");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        idle();
        assertEquals("文件名已存在", ShadowToast.getTextOfLatestToast());
        edit.setText("older");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        await(() -> !dialog.isShowing());
        // After the rename the row keeps its position and the file exists under its new name.
        assertEquals("older.wav", name(1));
        assertTrue(new File(dir, "older.wav").exists());
        popup(1, R.id.tvDialog1);
        Dialog same = ShadowDialog.getLatestDialog();
        same.findViewById(R.id.ivRecordConfirm).performClick(); // unchanged: just closes
        assertFalse(same.isShowing());

        // The share action starts a chooser wrapping an ACTION_SEND intent whose stream URI points
        // at new.wav.
        popup(0, R.id.tvDialog2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("new.wav"));

        // Loads older.wav in row 1 before deleting row 0, so the loaded row shifts up after the
        // deletion.
        row(1, R.id.ivRecordListPlay).performClick();
        popup(0, R.id.tvDialog3); // a row above the loaded one
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir, "new.wav").exists());
        assertEquals("older.wav", name(0));
        row(0, R.id.ivRecordListPlay).performClick();
        idle();
        // After the shift, a tap on the remaining row again shows the pause icon.
        assertEquals(R.drawable.zanting1, icon(row(0, R.id.ivRecordListPlay)));
        popup(0, R.id.tvDialog3);
        // Deleting the last recording swaps the list for the empty-state text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRecordListEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
