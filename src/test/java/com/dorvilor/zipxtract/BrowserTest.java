/*
 * Drives the file browser of MainActivity under Robolectric against the emulated external storage.
 * start writes the same entries before each test: a folder, two files of different sizes and a
 * dotfile. Tests then use the activity menu, the settings screen, row clicks, the pull-to-refresh
 * listener and fragment arguments. Each action is followed by Screens.idleUntil, which waits until
 * the listing reaches the expected state before asserting. Assertions read the adapter's item
 * names, the fragment's shared preferences and its currentPath.
 */
package com.dorvilor.zipxtract;

import static com.dorvilor.zipxtract.MainActivityTest.browser;
import static com.dorvilor.zipxtract.MainActivityTest.names;
import static com.dorvilor.zipxtract.MainActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import app.filebrowser.BrowseFragment;
import com.dorvilor.zipxtract.activity.MainActivity;
import com.dorvilor.zipxtract.activity.SettingsActivity;
import com.google.android.material.materialswitch.MaterialSwitch;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private final File root = Environment.getExternalStorageDirectory();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private BrowseFragment browser;

    @Before
    public void start() throws Exception {
        // The sizes matter: b.zip (300 bytes) is larger than a.txt (10), so sorting by size
        // descending puts b.zip first. .secret is hidden by default, leaving three visible rows.
        write(new File(root, "b.zip"), 300);
        write(new File(root, "a.txt"), 10);
        write(new File(root, "docs/inner.txt"), 5);
        write(new File(root, ".secret"), 1);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        browser = browser(activity);
        // Waits for the first listing so every test starts with rows present.
        Screens.idleUntil(() -> browser.adapter.getItemCount() > 0);
    }

    /**
     * Returns whether the activity handled the menu item, which the tests assert to be true.
     */
    private boolean select(int id) {
        return shadowOf(activity).clickMenuItem(id);
    }

    @Test
    public void sortMenuResortsAndSavesTheChoice() throws Exception {
        // The default order puts folders first, then files by name ascending: docs, a.txt, b.zip.
        assertEquals(List.of("docs", "a.txt", "b.zip"), names(browser));
        assertTrue(select(R.id.menu_sort_by_size));
        assertTrue(select(R.id.menu_sort_descending));
        // The folder stays ahead of the files even when sorting by size descending.
        assertEquals(List.of("docs", "b.zip", "a.txt"), names(browser));
        // Lets the preference write finish before it is read back.
        Screens.idle();
        assertEquals("SORT_BY_SIZE", browser.sharedPreferences.getString("sortBy", null));
        assertFalse(browser.sharedPreferences.getBoolean("sortAscending", true));
    }

    @Test
    public void settingsSwitchShowsHiddenFilesBackInTheBrowser() throws Exception {
        assertTrue(select(R.id.menu_settings));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real SettingsActivity, so flipping its switch
        // changes the setting the browser reads.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        ((MaterialSwitch) settings.findViewById(R.id.showHiddenFilesSwitch)).setChecked(true);
        // Pausing and resuming the main activity makes the browser reload. The count rises from
        // three to four once .secret is listed.
        controller.pause().resume();
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 4);
        assertTrue(names(browser).contains(".secret"));
    }

    @Test
    public void foldersOpenAndHomeGoesUpButNotAboveTheRoot() throws Exception {
        // The list must be measured and laid out before a view holder exists for position 0. Row 0
        // is docs because folders sort first.
        browser.binding.outputPathDisplay.measure(0, 0);
        browser.binding.outputPathDisplay.layout(0, 0, 1000, 1000);
        ((androidx.recyclerview.widget.RecyclerView) browser.binding.outputPathDisplay).findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idleUntil(() -> names(browser).equals(List.of("inner.txt")));
        assertEquals(List.of("inner.txt"), names(browser));
        // The home item navigates up from docs back to the root, which has three rows again.
        assertTrue(select(android.R.id.home));
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 3);
        assertEquals(root.getAbsolutePath(), browser.currentPath);
        // At the root, navigateUp leaves currentPath unchanged.
        BrowseFragment.navigateUp(browser);
        assertEquals(root.getAbsolutePath(), browser.currentPath);
    }

    @Test
    public void statesShowEmptyDeniedAndTheStorageLine() throws Exception {
        // On this screen the fileExtension view carries the storage line, whose text contains
        // "free of".
        assertEquals(View.VISIBLE, browser.binding.fileExtension.getVisibility());
        assertTrue(browser.binding.fileExtension.getText().toString().contains("free of"));
        new File(root, "empty").mkdirs();
        // Setting currentPath and calling loadFiles with an empty string reloads that folder
        // directly. An empty folder makes the btnPreviewArchive view visible as the empty state.
        browser.currentPath = new File(root, "empty").getPath();
        browser.loadFiles("");
        Screens.idleUntil(() -> browser.binding.btnPreviewArchive.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, browser.binding.btnPreviewArchive.getVisibility());
        // A missing folder shows the can't-be-read text in fileDate and hides the list.
        browser.currentPath = new File(root, "missing").getPath();
        browser.loadFiles("");
        Screens.idleUntil(() -> browser.binding.fileDate.getVisibility() == View.VISIBLE);
        assertEquals("This folder can't be read", browser.binding.fileDate.getText().toString());
        assertEquals(View.GONE, browser.binding.outputPathDisplay.getVisibility());
    }

    @Test
    public void refreshAndFolderChangesListNewFiles() throws Exception {
        write(new File(root, "c.txt"), 1);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // reads it and calls onRefresh as a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(browser.binding.outputPathLayout)).onRefresh();
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 4);
        assertEquals(4, browser.adapter.getItemCount());
        write(new File(root, "d.txt"), 1);
        // onFolderChanged with a file name triggers a reload without a manual refresh.
        // pendingOperations must be empty once the fifth row has arrived.
        browser.onFolderChanged("d.txt");
        Screens.idleUntil(() -> browser.adapter.getItemCount() == 5);
        assertTrue(browser.pendingOperations.isEmpty());
        assertEquals(5, browser.adapter.getItemCount());
    }

    @Test
    public void argumentsOpenAFolderAndHighlightAFile() throws Exception {
        // A new fragment given directory and highlight arguments opens docs directly, lists only
        // inner.txt, and passes the highlight path on to its adapter.
        BrowseFragment opened = new BrowseFragment();
        Bundle arguments = new Bundle();
        arguments.putString(BrowseFragment.ARG_DIRECTORY_PATH, new File(root, "docs").getPath());
        arguments.putString(BrowseFragment.ARG_HIGHLIGHT_FILE_PATH, new File(root, "docs/inner.txt").getPath());
        opened.setArguments(arguments);
        activity.showFragment(opened);
        Screens.idleUntil(() -> opened.adapter.getItemCount() == 1);
        assertEquals(new File(root, "docs/inner.txt").getPath(), opened.adapter.getHighlightPath());
    }
}
