/*
 * A Kotlin function object used as a search callback, with two behaviours picked by actionType.
 * Type 0 takes a tapped suggestion. A history entry refills the search field and runs the search
 * again. A file entry hides the search view and shows the file's parent directory in a
 * BrowseFragment, with the file passed along for highlighting. Any other type takes a query
 * string, removes it from saved history and redraws the history list. Both paths return Unit.
 */
package app.listeners;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.search.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;
import com.dorvilor.zipxtract.databinding.ActivityMainBinding;

import java.io.File;
import java.util.List;

import app.checks.NullChecks;
import app.filebrowser.BrowseFragment;
import app.model.FileItem;
import app.searchutil.SearchHistoryManager;
import app.suggestions.FileSuggestion;
import app.suggestions.HistorySuggestion;
import app.suggestions.SearchSuggestion;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 is used raw, so the argument's type is checked only by the cast in each branch; a
 * mismatch throws ClassCastException.
 */
public final class SearchActionHandler implements Function1 {
   public final MainActivity activity;
   public final int actionType;

   public SearchActionHandler(MainActivity activity, int actionType) {
      this.actionType = actionType;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      int actionType = this.actionType;
      // firstTab stays null unless the tab layout has at least one tab.
      TabLayout.Tab firstTab = null;
      Unit result = Unit.INSTANCE;
      MainActivity activity = this.activity;
      switch(actionType) {
      case 0: {
         SearchSuggestion suggestion = (SearchSuggestion)argument;
         NullChecks.checkParameterNotNull(suggestion, "item");
         // Only HistorySuggestion and FileSuggestion are handled; any other SearchSuggestion
         // throws NoWhenBranchMatchedException.
         if (suggestion instanceof HistorySuggestion) {
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
               NullChecks.throwUninitializedProperty("binding");
               throw null;
            }

            SearchView searchView = binding.searchView;
            String query = ((HistorySuggestion)suggestion).query;
            // The field is filled before the search runs, so it shows the query that was run.
            searchView.setText(query);
            activity.performSearch(query);
         } else {
            if (!(suggestion instanceof FileSuggestion)) {
               throw new NoWhenBranchMatchedException();
            }

            FileItem fileItem = ((FileSuggestion)suggestion).file;
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
               NullChecks.throwUninitializedProperty("binding");
               throw null;
            }

            binding.searchView.hide();
            File file = fileItem.file;
            // getParent is null for a path with no directory part, such as new File("a.zip"). Then
            // only the search view is hidden and nothing is navigated.
            String parent = file.getParent();
            if (parent != null) {
               Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.container);
               // A visible browser is either reloaded or replaced through its own fragment
               // manager. Without one, the activity's showFragment is used and the first tab is
               // selected.
               if (current instanceof BrowseFragment) {
                  BrowseFragment browser = (BrowseFragment)current;
                  String absolutePath = file.getAbsolutePath();
                  NullChecks.checkExpressionNotNull(absolutePath, "getAbsolutePath(...)");
                  // Example: for /x/y/a.zip, a browser whose currentPath is "/x/y" is reloaded in
                  // place. A browser at "/x" gets a new fragment for "/x/y".
                  if (parent.equals(browser.currentPath)) {
                     // Same directory: only highlight the file and reload
                     BaseBundle arguments = browser.getArguments();
                     // A fragment created without arguments gets no highlight, but it still
                     // reloads.
                     if (arguments != null) {
                        arguments.putString("com.dorvilor.zipxtract.ARG_HIGHLIGHT_FILE_PATH", absolutePath);
                     }

                     browser.loadFiles("");
                  } else {
                     Fragment fragment = new BrowseFragment();
                     Bundle bundle = new Bundle();
                     bundle.putString("com.dorvilor.zipxtract.ARG_DIRECTORY_PATH", parent);
                     bundle.putString("com.dorvilor.zipxtract.ARG_HIGHLIGHT_FILE_PATH", absolutePath);
                     fragment.setArguments(bundle);
                     FragmentManager fragmentManager = browser.getParentFragmentManager();
                     FragmentTransaction transaction = fragmentManager.beginTransaction();
                     transaction.replace(R.id.container, fragment);
                     // With the transaction on the back stack, Back returns to the browser that
                     // was showing before.
                     transaction.addToBackStack(null);
                     transaction.commit();
                  }
               } else {
                  Fragment fragment = new BrowseFragment();
                  Bundle bundle = new Bundle();
                  bundle.putString("com.dorvilor.zipxtract.ARG_DIRECTORY_PATH", parent);
                  bundle.putString("com.dorvilor.zipxtract.ARG_HIGHLIGHT_FILE_PATH", file.getAbsolutePath());
                  fragment.setArguments(bundle);
                  activity.showFragment(fragment);
                  ActivityMainBinding tabBinding = activity.binding;
                  if (tabBinding == null) {
                     NullChecks.throwUninitializedProperty("binding");
                     throw null;
                  }

                  TabLayout tabLayout = tabBinding.tabLayout;
                  if (tabLayout.getTabCount() > 0) {
                     // getTabAt can return null. The null check below covers that case as well as
                     // an empty tab layout.
                     firstTab = tabLayout.getTabAt(0);
                  }

                  if (firstTab != null) {
                     // select() on a tab that is already selected fires reselect callbacks instead
                     // of selected ones.
                     firstTab.select();
                  }
               }
            }
         }

         return result;
      }
      default: {
         String query = (String)argument;
         NullChecks.checkParameterNotNull(query, "query");
         SearchHistoryManager historyManager = activity.searchHistoryManager;
         if (historyManager == null) {
            NullChecks.throwUninitializedProperty("searchHistoryManager");
            throw null;
         }

         List history = historyManager.getHistory();
         // remove(Object) drops only the first entry equal to the query. History is saved only
         // when an entry was removed, but the list is redrawn either way.
         if (history.remove(query)) {
            historyManager.saveHistory(history);
         }

         activity.showSearchHistory();
         return result;
      }
      }
   }
}
