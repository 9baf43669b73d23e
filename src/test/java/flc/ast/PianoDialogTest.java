/*
 * Exercises the piano screen's dialogs on a bare Robolectric Activity. RecordDialog must refuse an
 * empty name and stop typing at 24 characters before passing the name to its listener. The
 * AppreciateDialog and PracticeDialog buttons must close their dialog before the listener runs.
 * Every listener appends to the shared calls list, which the assertions then read. A finish-dialog
 * entry gets the " after dismiss" suffix only when isShowing() is already false inside the
 * callback.
 */
package flc.ast;

import static flc.ast.PianoKeyboardTest.idle;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.dialog.RecordDialog;
import hfty.gcsp.andy.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The piano tab's dialogs: the name dialog's checks; the finish dialogs' buttons. */
@RunWith(RobolectricTestRunner.class)
public class PianoDialogTest {

    /**
     * A plain Activity driven through setup is enough to host the dialogs; JUnit builds a fresh
     * test instance, and so a fresh Activity, for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds what the listeners receive: the confirmed name from RecordDialog, and a button tag
     * plus dismiss state from the finish dialogs.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void recordDialogChecksTheName() {
        RecordDialog dialog = new RecordDialog(activity);
        dialog.setListener(calls::add);
        dialog.setType(4);
        // An empty current name leaves the field blank, so the first confirm must be refused.
        dialog.setCurrentFileName("");
        dialog.show();
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // Runs work due on the main looper so the toast posted by the failed confirm can be read.
        idle();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        EditText edit = dialog.findViewById(R.id.etRecordName);
        String name = "abcdefghijklmnopqrstuvwx";
        edit.setText(name);
        // With the cursor after the 24 letters, appending a 25th must be rejected: the text stays
        // the original 24 and the length-limit toast appears.
        edit.setSelection(24);
        edit.getText().append("y");
        idle();
        assertEquals(name, edit.getText().toString());
        assertEquals("名称最多24个字", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // The listener gets the 24-character name exactly once.
        assertEquals(List.of(name), calls);
    }

    /**
     * Shows the dialog, clicks one button and expects the newest entry to end in " after dismiss",
     * proving the dialog had closed before its listener ran.
     */
    private void check(Dialog dialog, int button, String call) {
        dialog.show();
        dialog.findViewById(button).performClick();
        assertEquals(call + " after dismiss", calls.get(calls.size() - 1));
    }

    @Test
    public void finishDialogButtonsDismissThenCallTheListener() {
        // A new dialog for each button, so one button's dismissal cannot affect the next click.
        for (int button : new int[]{R.id.ivAppreciateAgain, R.id.ivAppreciateTry}) {
            AppreciateDialog d = new AppreciateDialog(activity);
            d.setListener(new AppreciateDialog.OnAppreciateListener() {
                public void onAgain() { calls.add("again" + (d.isShowing() ? "" : " after dismiss")); }
                public void onTry() { calls.add("try" + (d.isShowing() ? "" : " after dismiss")); }
            });
            check(d, button, button == R.id.ivAppreciateAgain ? "again" : "try");
        }
        for (int button : new int[]{R.id.ivPracticeAgain, R.id.ivPracticeNext}) {
            PracticeDialog d = new PracticeDialog(activity);
            d.setListener(new PracticeDialog.OnPracticeListener() {
                public void onAgain() { calls.add("again" + (d.isShowing() ? "" : " after dismiss")); }
                public void onNext() { calls.add("next" + (d.isShowing() ? "" : " after dismiss")); }
            });
            check(d, button, button == R.id.ivPracticeAgain ? "again" : "next");
        }
        // Two buttons on each of the two dialogs, one entry each: four entries mean no click fired
        // twice or fired both callbacks.
        assertEquals(4, calls.size());
    }
}
