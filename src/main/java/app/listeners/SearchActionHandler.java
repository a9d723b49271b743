package app.listeners;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.emoji2.text.z_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.x0_2;

import com.google.android.material.search.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;

import java.io.File;
import java.util.List;

import app.checks.NullChecks;
import app.filebrowser.SearchRepository;
import app.functions.UnaryFunction;
import app.model.FileItem;
import app.results.UnitResult;
import app.searchutil.SearchHistoryManager;
import app.suggestions.FileSuggestion;
import app.suggestions.HistorySuggestion;
import app.suggestions.SearchSuggestion;
import app.tabs.TabEntry;

/**
 * One function for two actions chosen by actionType: 0 handles a tapped suggestion, any other
 * value deletes a query from the search history.
 */
public final class SearchActionHandler implements UnaryFunction {
   public final MainActivity activity;
   public final int actionType;

   public SearchActionHandler(MainActivity activity, int actionType) {
      this.actionType = actionType;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      int actionType = this.actionType;
      TabEntry firstTab = null;
      UnitResult result = UnitResult.INSTANCE;
      MainActivity activity = this.activity;
      switch(actionType) {
      case 0: {
         SearchSuggestion suggestion = (SearchSuggestion)argument;
         int marker = MainActivity.ACCESS_MARKER;
         NullChecks.checkParameterNotNull(suggestion, "item");
         // A history entry refills the search box and runs that query again.
         if (suggestion instanceof HistorySuggestion) {
            z_2 binding = activity.binding;
            if (binding == null) {
               NullChecks.throwUninitializedProperty("binding");
               throw null;
            }

            SearchView searchView = (SearchView)binding.i;
            String query = ((HistorySuggestion)suggestion).query;
            searchView.setText(query);
            activity.performSearch(query);
         } else {
            // Only history and file suggestions are expected; any other subtype throws.
            if (!(suggestion instanceof FileSuggestion)) {
               throw new d0_2();
            }

            FileItem fileItem = ((FileSuggestion)suggestion).file;
            z_2 binding = activity.binding;
            if (binding == null) {
               NullChecks.throwUninitializedProperty("binding");
               throw null;
            }

            ((SearchView)binding.i).f();
            File file = fileItem.file;
            String parent = file.getParent();
            // A path with no parent directory opens nothing.
            if (parent != null) {
               f0_2 current = activity.n().B(R.id.container);
               if (current instanceof SearchRepository) {
                  SearchRepository browser = (SearchRepository)current;
                  String absolutePath = file.getAbsolutePath();
                  NullChecks.checkExpressionNotNull(absolutePath, "getAbsolutePath(...)");
                  if (parent.equals(browser.currentPath)) {
                     // Same directory: only highlight the file and reload
                     BaseBundle arguments = browser.m;
                     // With no arguments bundle the reload still runs, just without a highlight.
                     if (arguments != null) {
                        arguments.putString("com.dorvilor.zipxtract.ARG_HIGHLIGHT_FILE_PATH", absolutePath);
                     }

                     browser.loadFiles("");
                  } else {
                     // Different directory: replace the current browser with one opened at the
                     // parent, highlighting the file.
                     f0_2 fragment = new SearchRepository();
                     Bundle bundle = new Bundle();
                     bundle.putString("com.dorvilor.zipxtract.ARG_DIRECTORY_PATH", parent);
                     bundle.putString("com.dorvilor.zipxtract.ARG_HIGHLIGHT_FILE_PATH", absolutePath);
                     fragment.X(bundle);
                     x0_2 fragmentManager = browser.p();
                     a_2 transaction = new a_2(fragmentManager);
                     transaction.j(R.id.container, fragment);
                     transaction.c();
                     transaction.f();
                  }
               } else {
                  // Any other fragment in the container is replaced through the activity, and then
                  // the first tab is selected.
                  f0_2 fragment = new SearchRepository();
                  Bundle bundle = new Bundle();
                  bundle.putString("com.dorvilor.zipxtract.ARG_DIRECTORY_PATH", parent);
                  bundle.putString("com.dorvilor.zipxtract.ARG_HIGHLIGHT_FILE_PATH", file.getAbsolutePath());
                  fragment.X(bundle);
                  activity.showFragment(fragment);
                  z_2 tabBinding = activity.binding;
                  if (tabBinding == null) {
                     NullChecks.throwUninitializedProperty("binding");
                     throw null;
                  }

                  TabLayout tabLayout = (TabLayout)tabBinding.j;
                  // With no tabs, nothing is selected.
                  if (tabLayout.getTabCount() > 0) {
                     firstTab = (TabEntry)tabLayout.i.get(0);
                  }

                  if (firstTab != null) {
                     firstTab.select();
                  }
               }
            }
         }

         return result;
      }
      // For any actionType other than 0, the argument is the history query to delete.
      default: {
         String query = (String)argument;
         int marker = MainActivity.ACCESS_MARKER;
         NullChecks.checkParameterNotNull(query, "query");
         SearchHistoryManager historyManager = activity.searchHistoryManager;
         if (historyManager == null) {
            NullChecks.throwUninitializedProperty("searchHistoryManager");
            throw null;
         }

         List history = historyManager.getHistory();
         // Saves only when the query was present; remove drops just the first matching entry.
         if (history.remove(query)) {
            historyManager.saveHistory(history);
         }

         // The history list is shown again even when nothing was removed.
         activity.showSearchHistory();
         return result;
      }
      }
   }
}
