/*
 * Launches OpenWithActivity with an ACTION_VIEW intent for an archive file and answers its dialog.
 * The positive button extracts beside the archive into a folder named after it, and the neutral
 * button opens the entry list. For protected archives a second dialog asks for the password.
 * Archives come from the builders in Archives or from test resources copied into a per-instance
 * temporary folder. Results are read from the toast text and from the extracted files.
 */
package com.dorvilor.zipxtract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.dorvilor.zipxtract.activity.OpenWithActivity;

@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own temporary folder.
     */
    private final File folder = Files.createTempDirectory("open-with").toFile();

    /**
     * The constructor exists only to declare the checked exception thrown by the field
     * initializer.
     */
    public OpenWithTest() throws Exception {
    }

    private OpenWithActivity open(File archive) throws Exception {
        // Clears older dialogs so the wait ends only when this activity shows its own.
        ShadowDialog.reset();
        OpenWithActivity activity = Robolectric.buildActivity(OpenWithActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(archive))).setup().get();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Ends on any toast, so callers reset ShadowToast first whenever an earlier toast could exist.
     */
    private static void waitForToast() throws Exception {
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void extractWritesAZipAndA7zBesideThem() throws Exception {
        OpenWithActivity activity = open(Archives.zip(new File(folder, "plain.zip"), null));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast();
        // The activity finishes itself after extracting.
        assertTrue(activity.isFinishing());
        assertEquals("Extracted", ShadowToast.getTextOfLatestToast());
        assertEquals("first", Archives.read(new File(folder, "plain/dir/a.txt")));
        ShadowToast.reset();
        open(Archives.sevenZip(new File(folder, "seven.7z")));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast();
        assertEquals("second", Archives.read(new File(folder, "seven/b.txt")));
    }

    /** Opens [archive], taps Extract, answers the password dialog with [password] and returns the toast. */
    private String extractWithPassword(File archive, String password) throws Exception {
        ShadowToast.reset();
        open(archive);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the first positive click, the latest dialog is the password prompt, so dialog()
        // now returns that prompt.
        Screens.idle();
        ((TextView) dialog().findViewById(R.id.passwordInput)).setText(password);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aProtectedZipAsksForItsPassword() throws Exception {
        File archive = Archives.zip(new File(folder, "secret.zip"), "pa55");
        assertEquals("Wrong password", extractWithPassword(archive, "wrong"));
        // A wrong password leaves no output folder behind, and the right one then extracts into
        // secret.
        assertFalse(new File(folder, "secret").exists());
        assertEquals("Extracted", extractWithPassword(archive, "pa55"));
        assertEquals("second", Archives.read(new File(folder, "secret/b.txt")));
    }

    @Test
    public void openShowsTheEntries() throws Exception {
        OpenWithActivity activity = open(Archives.sevenZip(new File(folder, "list.7z")));
        // The neutral button opens the entry list, and the activity stays open until that list is
        // dismissed.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewFilesDialog) != null);
        RecyclerView entries = dialog().findViewById(R.id.recyclerViewFilesDialog);
        assertEquals(2, entries.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
        dialog().dismiss();
        Screens.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRarWithAFolderPreviewsEntryNamesAndExtracts() throws Exception {
        File archive = Archives.resource("folder.rar", folder);
        open(archive);
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idleUntil(() -> dialog().findViewById(R.id.recyclerViewFilesDialog) != null);
        RecyclerView entries = dialog().findViewById(R.id.recyclerViewFilesDialog);
        // Row 1 must show the bare name a.txt rather than its full path inside the archive.
        assertEquals("a.txt", ((TextView) Screens.row(entries, 1).findViewById(R.id.textFileName)).getText().toString());
        // The same archive is opened again in a fresh activity, this time to extract it.
        open(archive);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast();
        assertEquals("first", Archives.read(new File(folder, "folder/dir/a.txt")));
        assertEquals("second", Archives.read(new File(folder, "folder/b.txt")));
    }

    @Test
    public void aProtected7zWithAWrongPasswordSaysSo() throws Exception {
        // Both resources must report Wrong password and leave no folder named after the archive.
        // The name in the assertion message identifies which one failed.
        for (String name : new String[] {"protected.7z", "protected-names.7z"}) {
            File archive = Archives.resource(name, folder);
            assertEquals(name, "Wrong password", extractWithPassword(archive, "wrong"));
            assertFalse(new File(folder, archive.getName().replace(".7z", "")).exists());
        }
    }
}
