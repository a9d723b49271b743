/*
 * Holds helpers the other browser tests import statically. write makes a zero-filled file of a
 * given size along with its parent folders, browser finds the BrowseFragment in the container, and
 * names lists the adapter's file names in order. The single test checks the first screen: the
 * saved sort preferences apply at start, hidden files are left out, the first tab reads Internal
 * storage and the search view is not shown.
 */
package com.dorvilor.zipxtract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.filebrowser.BrowseFragment;
import app.model.FileItem;
import com.dorvilor.zipxtract.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The contents are zeros; only the length matters, for sorting by size.
            out.write(new byte[bytes]);
        }
    }

    static BrowseFragment browser(MainActivity activity) {
        return (BrowseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static List<String> names(BrowseFragment browser) {
        List<String> names = new ArrayList<>();
        for (FileItem item : browser.adapter.getItems()) {
            names.add(item.file.getName());
        }
        return names;
    }

    @Test
    public void startListsStorageInTheSavedSortOrder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "small.txt"), 10);
        write(new File(root, "big.txt"), 300);
        write(new File(root, "middle.bin"), 100);
        new File(root, "folder").mkdirs();
        write(new File(root, ".hidden"), 1);
        // commit writes synchronously, so the activity built next already reads size-descending
        // order.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("sortBy", "SORT_BY_SIZE").putBoolean("sortAscending", false).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BrowseFragment browser = browser(activity);
        Screens.idleUntil(() -> browser.adapter.getItemCount() > 0);

        // The folder comes first, then files by size descending (300, 100, 10 bytes), and .hidden
        // is not listed.
        assertEquals(List.of("folder", "big.txt", "middle.bin", "small.txt"), names(browser));
        assertEquals("Internal storage", activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertFalse(activity.binding.searchView.findViewById(R.id.search_view_root).isShown());
    }
}
