/*
 * Exercises the bottom sheet that opens when a browser row is tapped. It covers file info with
 * checksums, extraction of a zip and a 7z, the output-folder picker, preview, share, delete and
 * the low-storage warning. start fills the storage root with one text file and two archives from
 * Archives, registers StatFs figures for the root, and waits for the three rows. tap finds a row
 * by file name and returns the latest dialog. extractTo types an output path, presses extract and
 * waits for the success toast.
 */
package com.dorvilor.zipxtract;

import static com.dorvilor.zipxtract.MainActivityTest.browser;
import static com.dorvilor.zipxtract.MainActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.filebrowser.BrowseFragment;
import com.dorvilor.zipxtract.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {
    private final File root = Environment.getExternalStorageDirectory();
    private BrowseFragment browser;

    @Before
    public void start() throws Exception {
        root.mkdirs();
        // Registers 1000 for each of the total, free and available block counts so the space check
        // sees room by default. The low-storage test later replaces these with zero free blocks.
        ShadowStatFs.registerStats(root, 1000, 1000, 1000);
        Files.writeString(new File(root, "hello.txt").toPath(), "hello");
        Archives.zip(new File(root, "pack.zip"), null);
        Archives.sevenZip(new File(root, "pack.7z"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = browser(activity);
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 3);
    }

    /** Taps the row of [name] and returns the bottom sheet that opens. */
    private Dialog tap(String name) throws Exception {
        for (int i = 0; i < browser.adapter.getItemCount(); i++) {
            // Matches rows by file name so the tests do not depend on sort order. If no name
            // matches, nothing is clicked and whichever dialog was shown last is returned.
            if (browser.adapter.getItems().get(i).file.getName().equals(name)) {
                Screens.row((RecyclerView) browser.binding.outputPathDisplay, i).performClick();
            }
        }
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void extractTo(Dialog sheet, File output) throws Exception {
        // Clears earlier toasts so an Extracted toast from a previous extraction cannot end the
        // wait.
        ShadowToast.reset();
        ((TextView) sheet.findViewById(R.id.outputPathInput)).setText(output.getPath());
        // Lets the path change be handled before the extract button is clicked.
        Screens.idle();
        sheet.findViewById(R.id.btnExtract).performClick();
        Screens.idleUntil(() -> "Extracted".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fileInfoShowsChecksumsAndComparesOne() throws Exception {
        tap("hello.txt").findViewById(R.id.btnFileInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        TextView sha256 = info.findViewById(R.id.sha256_checksum);
        // Waits until the SHA-256 field has text before reading all three fields.
        Screens.idleUntil(() -> sha256.getText().length() > 0);
        // The three digests are compared with fixed hex strings for the text written in start.
        assertEquals("5d41402abc4b2a76b9719d911017c592", ((TextView) info.findViewById(R.id.md5_checksum)).getText().toString());
        assertEquals("aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d", ((TextView) info.findViewById(R.id.sha1_checksum)).getText().toString());
        assertEquals("2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824", sha256.getText().toString());
        ((TextView) info.findViewById(R.id.compare_checksum)).setText("AAF4C61DDCC5E8A2DABEDE0F3B482CD9AEA9434D");
        assertEquals("The checksum matches", ((TextView) info.findViewById(R.id.compare_result)).getText().toString());
        ((TextView) info.findViewById(R.id.compare_checksum)).setText("0000");
        assertEquals("The checksum does not match", ((TextView) info.findViewById(R.id.compare_result)).getText().toString());
    }

    @Test
    public void extractWritesTheFilesOfAZipAndA7z() throws Exception {
        Dialog zipSheet = tap("pack.zip");
        // The default output path is a folder next to the archive, named after it without its
        // extension.
        assertEquals(new File(root, "pack").getPath(), ((TextView) zipSheet.findViewById(R.id.outputPathInput)).getText().toString());
        extractTo(zipSheet, new File(root, "fromzip"));
        assertEquals("first", Archives.read(new File(root, "fromzip/dir/a.txt")));
        extractTo(tap("pack.7z"), new File(root, "from7z"));
        assertEquals("first", Archives.read(new File(root, "from7z/dir/a.txt")));
        assertEquals("second", Archives.read(new File(root, "from7z/b.txt")));
    }

    @Test
    public void theFolderPickerChoosesTheOutputFolder() throws Exception {
        new File(root, "target/deeper").mkdirs();
        Dialog sheet = tap("pack.zip");
        // The end icon of the path field opens a folder picker at the root, where target is the
        // only folder and the up button is hidden.
        sheet.findViewById(R.id.text_input_end_icon).performClick();
        Screens.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView folders = picker.findViewById(R.id.folderList);
        Screens.idleUntil(() -> folders.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, picker.findViewById(R.id.upButton).getVisibility());
        // Opening target shows the up button. Selecting there sets the output to target/pack,
        // which keeps the archive's base name.
        Screens.row(folders, 0).performClick();
        Screens.idleUntil(() -> picker.findViewById(R.id.upButton).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.selectButton).performClick();
        assertEquals(new File(root, "target/pack").getPath(), ((TextView) sheet.findViewById(R.id.outputPathInput)).getText().toString());
    }

    @Test
    public void sheetDeletesSharesAndPreviews() throws Exception {
        tap("pack.zip").findViewById(R.id.btnPreviewArchive).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewFilesDialog) != null);
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewFilesDialog);
        // The preview of pack.zip lists three entries.
        assertEquals(3, entries.getAdapter().getItemCount());

        tap("hello.txt").findViewById(R.id.btnShare).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent carrying the text/plain type of
        // hello.txt.
        Intent chooser = shadowOf(browser.requireActivity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        tap("hello.txt").findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 2);
        assertFalse(new File(root, "hello.txt").exists());
    }

    @Test
    public void lowStorageIsWarnedForArchivesOnlyAndAnUnusablePathIsAnError() throws Exception {
        // With zero free and available blocks, the archive sheet shows the warning while the plain
        // text file's sheet does not.
        ShadowStatFs.registerStats(root, 1000, 0, 0);
        Files.writeString(new File(root, "hello.txt").toPath(), "a longer text");
        Dialog textSheet = tap("hello.txt");
        assertEquals(View.GONE, textSheet.findViewById(R.id.lowStorageWarning).getVisibility());
        textSheet.dismiss();
        Dialog sheet = tap("pack.zip");
        TextView warning = sheet.findViewById(R.id.lowStorageWarning);
        Screens.idleUntil(() -> warning.getVisibility() == View.VISIBLE);
        assertTrue(warning.getText().toString().startsWith("Not enough space"));
        ((TextView) sheet.findViewById(R.id.outputPathInput)).setText(new File(root, "hello.txt/inside").getPath());
        Screens.idle();
        sheet.findViewById(R.id.btnExtract).performClick();
        Screens.idleUntil(() -> warning.getText().toString().contains("written"));
        assertEquals("This folder can't be written to", warning.getText().toString());
        assertTrue(sheet.isShowing());
        assertFalse(new File(root, "hello.txt/inside").exists());
    }
}
