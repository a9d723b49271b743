/*
 * Creates a zip from the browser's selection. A folder and a file are selected, the floating
 * button opens the create-archive dialog, the level slider is set to store and a name is typed.
 * The test then opens bundle.zip with zip4j and checks each entry's name and compression method.
 * It also checks that the button hides again once the archive is made.
 */
package com.dorvilor.zipxtract;

import static com.dorvilor.zipxtract.MainActivityTest.browser;
import static com.dorvilor.zipxtract.MainActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.enums.CompressionMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filebrowser.BrowseFragment;
import com.dorvilor.zipxtract.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CreateArchiveTest {
    @Test
    public void selectedFilesAndFoldersBecomeAZipAtTheChosenLevel() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "photos/one.jpg"), 2000);
        write(new File(root, "notes.txt"), 2000);
        write(new File(root, "other.txt"), 5);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BrowseFragment browser = browser(activity);
        // Three rows are expected: photos first as a folder, then notes.txt and other.txt by name.
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 3);
        // The binding field named fileSize is the floating button here. It stays hidden while
        // nothing is selected.
        View fab = browser.binding.fileSize;
        assertEquals(View.GONE, fab.getVisibility());

        RecyclerView list = (RecyclerView) browser.binding.outputPathDisplay;
        // A long click on row 0 (photos) starts selection and a plain click on row 1 (notes.txt)
        // adds to it; other.txt stays out.
        Screens.row(list, 0).performLongClick();
        Screens.row(list, 1).performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, fab.getVisibility());

        fab.performClick();
        Screens.idle();
        DialogFragment dialog = (DialogFragment) browser.getChildFragmentManager().findFragmentByTag("create_archive");
        View content = dialog.requireView();
        TextView label = content.findViewById(R.id.levelLabel);
        // The slider starts at level 5, and moving it to 0 relabels it as Store at once.
        assertEquals("Level 5 (Normal)", label.getText().toString());
        ((Slider) content.findViewById(R.id.levelSlider)).setValue(0);
        assertEquals("Level 0 (Store)", label.getText().toString());
        ((TextView) content.findViewById(R.id.archiveName)).setText("bundle");
        content.findViewById(R.id.createButton).performClick();
        // The new archive appears in the current folder as a fourth row.
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 4);

        List<String> names = new ArrayList<>();
        for (FileHeader header : new ZipFile(new File(root, "bundle.zip")).getFileHeaders()) {
            names.add(header.getFileName());
            // Every entry, the folder entry included, must use STORE at level 0.
            assertEquals(CompressionMethod.STORE, header.getCompressionMethod());
        }
        assertTrue(names.containsAll(List.of("photos/", "photos/one.jpg", "notes.txt")));
        // Exactly three entries are expected: the folder, its one file and notes.txt, with nothing
        // from other.txt.
        assertEquals(3, names.size());
        assertEquals(View.GONE, fab.getVisibility());
    }
}
