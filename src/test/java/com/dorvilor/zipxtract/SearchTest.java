/*
 * Robolectric tests for MainActivity's search screen. Setup writes three files under external
 * storage, starts the activity, opens search from the menu and lets the main looper run. Each test
 * then types into searchView or submits it, and reads the suggestions back through shown().
 * Suggestions arrive after the typing, so the tests poll with Screens.idleUntil before asserting.
 * Clicks go through row(), which lays the list out first so that its view holders exist.
 */
package com.dorvilor.zipxtract;

import static com.dorvilor.zipxtract.MainActivityTest.browser;
import static com.dorvilor.zipxtract.MainActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.filebrowser.BrowseFragment;
import app.suggestions.FileSuggestion;
import app.suggestions.HistorySuggestion;
import app.suggestions.SearchSuggestion;
import app.suggestions.SuggestionAdapter;
import com.dorvilor.zipxtract.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final File root = Environment.getExternalStorageDirectory();
    private MainActivity activity;
    private SuggestionAdapter suggestions;

    @Before
    public void start() throws Exception {
        // Two names contain "report" in different letter case and at different folder depths, and
        // one does not. The first test expects exactly those two as matches.
        write(new File(root, "notes/Report-2024.txt"), 3);
        write(new File(root, "notes/old/report.pdf"), 3);
        write(new File(root, "other.txt"), 3);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast assumes the list's adapter is a SuggestionAdapter; any other adapter throws
        // ClassCastException.
        suggestions = (SuggestionAdapter) activity.binding.suggestionList.getAdapter();
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        // Two seconds of looper time let the search view finish opening, so the tests can assert
        // isShowing() at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * History entries become "history:" plus their query, and file entries become their bare file
     * name, so "notes/old/report.pdf" shows as "report.pdf". Any suggestion that is not a
     * HistorySuggestion is cast to FileSuggestion.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (SearchSuggestion suggestion : suggestions.getItems()) {
            names.add(suggestion instanceof HistorySuggestion ? "history:" + ((HistorySuggestion) suggestion).query
                    : ((FileSuggestion) suggestion).file.file.getName());
        }
        return names;
    }

    /**
     * Measuring and laying out within 1000 by 2000 pixels makes the RecyclerView bind its visible
     * rows. Without that pass, or for a position outside that area, the lookup returns null and
     * the callers' itemView access fails.
     */
    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = activity.binding.suggestionList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void typingFindsFilesByNameInNestedFolders() throws Exception {
        assertTrue(activity.binding.searchView.isShowing());
        activity.binding.searchView.setText("report");
        // Polls up to 100 rounds of 20 ms each, about two seconds, for both matches to appear.
        Screens.idleUntil(() -> shown().size() == 2);
        assertTrue(shown().contains("Report-2024.txt"));
        assertTrue(shown().contains("report.pdf"));
    }

    @Test
    public void submittedQueriesAreSavedAndDeletedFromHistory() throws Exception {
        activity.binding.searchView.setText("other");
        activity.binding.searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the text empty, the list shows saved history instead of file matches.
        activity.binding.searchView.setText("");
        Screens.idle();
        assertEquals(List.of("history:other"), shown());
        // Clicking a history row puts its query back into the search text. Only other.txt matches
        // "other".
        row(0).itemView.performClick();
        Screens.idleUntil(() -> shown().equals(List.of("other.txt")));
        assertEquals("other", activity.binding.searchView.getText().toString());
        activity.binding.searchView.setText("");
        Screens.idle();
        // The delete button removes the entry both from the list and from searchHistoryManager's
        // stored history.
        row(0).itemView.findViewById(R.id.deleteBtn).performClick();
        Screens.idle();
        assertEquals(List.of(), shown());
        assertEquals(List.of(), activity.searchHistoryManager.getHistory());
    }

    @Test
    public void aSubmittedQuerySurvivesClosingAndBackReopensIt() throws Exception {
        activity.binding.searchView.setText("notes");
        activity.binding.searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first back press closes search but leaves the submitted query applied to the
        // browser. The second press reopens search with that text.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.binding.searchView.isShowing());
        assertEquals("notes", browser(activity).getSearchQuery());
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.binding.searchView.isShowing());
        assertEquals("notes", activity.binding.searchView.getText().toString());
    }

    @Test
    public void aFileSuggestionOpensItsFolderHighlighted() throws Exception {
        // The full name narrows the matches to a single file.
        activity.binding.searchView.setText("report.pdf");
        Screens.idleUntil(() -> shown().size() == 1);
        row(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BrowseFragment opened = browser(activity);
        // notes/old holds only report.pdf, so a count of one means that folder's listing has
        // loaded.
        Screens.idleUntil(() -> opened.adapter.getItemCount() == 1);
        assertEquals(new File(root, "notes/old").getPath(), opened.currentPath);
        assertEquals(new File(root, "notes/old/report.pdf").getPath(), opened.adapter.getHighlightPath());
    }
}
