/*
 * Provides menu handling for the main activity and the file browser, with one of four behaviours
 * picked by actionType. onCreateMenu inflates menu_main only for types 1 and 2; types 0 and above
 * 2 add no items and only react to search or home. Sort choices set the fragment's sortBy and
 * sortAscending fields and also store them in SharedPreferences. The stored sortBy string is the
 * name of the FileSortType constant.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.google.android.material.search.SearchView;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;
import com.dorvilor.zipxtract.activity.SettingsActivity;
import com.dorvilor.zipxtract.databinding.ActivityMainBinding;

import app.checks.NullChecks;
import app.filebrowser.BrowseFragment;
import app.filebrowser.FileSortType;

/**
 * Menu callbacks for four hosts chosen by actionType. The target must match it: 0 MainActivity, 1
 * BrowseFragment (reloads), 2 BrowseFragment (re-sorts), anything else BrowseFragment (home),
 * or the cast throws.
 */
public final class MenuHandler implements MenuProvider {
   public final Object target;
   public final int actionType;

   public MenuHandler(int actionType, Object target) {
      this.actionType = actionType;
      this.target = target;
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem menuItem) {
      // Every branch first checks menuItem for null. It returns true only when it consumed the
      // item, so the host can pass any other item on.
      switch(this.actionType) {
      case 0: {
         NullChecks.checkParameterNotNull(menuItem, "menuItem");
         boolean handled;
         // Any item other than search returns false here.
         if (menuItem.getItemId() == R.id.menu_search) {
            ActivityMainBinding binding = ((MainActivity)this.target).binding;
            // If throwUninitializedProperty ever returns, throw null raises a
            // NullPointerException, so the code never goes on with a null binding.
            if (binding == null) {
               NullChecks.throwUninitializedProperty("binding");
               throw null;
            }

            SearchView searchView = binding.searchView;
            // Open the search view only when it is not already shown or opening
            if (!searchView.getCurrentTransitionState().equals(SearchView.TransitionState.SHOWN) && !searchView.getCurrentTransitionState().equals(SearchView.TransitionState.SHOWING)) {
               searchView.show();
            }

            handled = true;
         } else {
            handled = false;
         }

         return handled;
      }
      case 1: {
         NullChecks.checkParameterNotNull(menuItem, "menuItem");
         BrowseFragment hostFragment = (BrowseFragment)this.target;
         SharedPreferences preferences = hostFragment.sharedPreferences;
         if (preferences == null) {
            NullChecks.throwUninitializedProperty("sharedPreferences");
            throw null;
         }

         // One editor is opened for every item. The fragment's fields are set directly, so their
         // new values do not wait for apply to finish writing.
         SharedPreferences.Editor editor = preferences.edit();
         boolean handled = false;
         boolean changed;
         switch(menuItem.getItemId()) {
         // Settings also sets changed, so returning from this item still triggers loadFiles and
         // the item counts as handled.
         case R.id.menu_settings:
            hostFragment.startActivity(new Intent(hostFragment.requireContext(), SettingsActivity.class));
            changed = true;
            break;
         case R.id.menu_sort_ascending:
            hostFragment.sortAscending = true;
            // Each choice writes only its own key. For example, descending followed by size leaves
            // sortAscending=false and sortBy="SORT_BY_SIZE" stored.
            editor.putBoolean("sortAscending", true);
            changed = true;
            break;
         case R.id.menu_sort_by_extension:
            hostFragment.sortBy = FileSortType.SORT_BY_EXTENSION;
            editor.putString("sortBy", "SORT_BY_EXTENSION");
            changed = true;
            break;
         case R.id.menu_sort_by_name:
            hostFragment.sortBy = FileSortType.SORT_BY_NAME;
            editor.putString("sortBy", "SORT_BY_NAME");
            changed = true;
            break;
         case R.id.menu_sort_by_size:
            hostFragment.sortBy = FileSortType.SORT_BY_SIZE;
            editor.putString("sortBy", "SORT_BY_SIZE");
            changed = true;
            break;
         case R.id.menu_sort_by_time_of_creation:
            hostFragment.sortBy = FileSortType.SORT_BY_MODIFIED;
            editor.putString("sortBy", "SORT_BY_MODIFIED");
            changed = true;
            break;
         case R.id.menu_sort_descending:
            hostFragment.sortAscending = false;
            editor.putBoolean("sortAscending", false);
            changed = true;
            break;
         default:
            // An unknown id writes nothing and skips the reload, so the method returns false.
            changed = false;
            break;
         }

         editor.apply();
         if (changed) {
            // Here every change reloads the files; the re-sorting branch (2) sorts the loaded list
            // instead.
            hostFragment.loadFiles("");
            handled = true;
         }

         return handled;
      }
      case 2: {
         NullChecks.checkParameterNotNull(menuItem, "menuItem");
         BrowseFragment browser = (BrowseFragment)this.target;
         SharedPreferences preferences = browser.sharedPreferences;
         if (preferences == null) {
            NullChecks.throwUninitializedProperty("sharedPreferences");
            throw null;
         }

         SharedPreferences.Editor editor = preferences.edit();
         boolean handled = false;
         // Unlike the reloading branch (1), each sort option calls sortFiles at once and nothing is
         // reloaded.
         switch(menuItem.getItemId()) {
         // Settings opens without calling sortFiles.
         case R.id.menu_settings:
            browser.startActivity(new Intent(browser.requireContext(), SettingsActivity.class));
            handled = true;
            break;
         case R.id.menu_sort_ascending:
            browser.sortAscending = true;
            editor.putBoolean("sortAscending", true);
            browser.sortFiles();
            handled = true;
            break;
         case R.id.menu_sort_by_extension:
            browser.sortBy = FileSortType.SORT_BY_EXTENSION;
            editor.putString("sortBy", "SORT_BY_EXTENSION");
            browser.sortFiles();
            handled = true;
            break;
         case R.id.menu_sort_by_name:
            browser.sortBy = FileSortType.SORT_BY_NAME;
            editor.putString("sortBy", "SORT_BY_NAME");
            browser.sortFiles();
            handled = true;
            break;
         case R.id.menu_sort_by_size:
            browser.sortBy = FileSortType.SORT_BY_SIZE;
            editor.putString("sortBy", "SORT_BY_SIZE");
            browser.sortFiles();
            handled = true;
            break;
         case R.id.menu_sort_by_time_of_creation:
            browser.sortBy = FileSortType.SORT_BY_MODIFIED;
            editor.putString("sortBy", "SORT_BY_MODIFIED");
            browser.sortFiles();
            handled = true;
            break;
         case R.id.menu_sort_descending:
            browser.sortAscending = false;
            editor.putBoolean("sortAscending", false);
            browser.sortFiles();
            handled = true;
            break;
         default:
            break;
         }

         // apply runs even when no key was written, as for settings or an unknown id.
         editor.apply();
         return handled;
      }
      default: {
         NullChecks.checkParameterNotNull(menuItem, "menuItem");
         boolean handled;
         // android.R.id.home is the toolbar's home/up button; navigateUp is a static helper that
         // receives the fragment.
         if (menuItem.getItemId() == android.R.id.home) {
            BrowseFragment.navigateUp((BrowseFragment)this.target);
            handled = true;
         } else {
            handled = false;
         }

         return handled;
      }
      }
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      int actionType = this.actionType;
      switch(actionType) {
      case 0:
         // Types 0 and above 2 only check their parameters and inflate nothing.
         NullChecks.checkParameterNotNull(menu, "menu");
         NullChecks.checkParameterNotNull(menuInflater, "menuInflater");
         break;
      case 1:
         NullChecks.checkParameterNotNull(menu, "menu");
         NullChecks.checkParameterNotNull(menuInflater, "menuInflater");
         // Types 1 and 2 inflate the same menu; they differ only in how onMenuItemSelected reacts
         // to a sort choice.
         menuInflater.inflate(R.menu.menu_main, menu);
         break;
      case 2:
         NullChecks.checkParameterNotNull(menu, "menu");
         NullChecks.checkParameterNotNull(menuInflater, "menuInflater");
         menuInflater.inflate(R.menu.menu_main, menu);
         break;
      default:
         NullChecks.checkParameterNotNull(menu, "menu");
         NullChecks.checkParameterNotNull(menuInflater, "menuInflater");
      }

   }
}
