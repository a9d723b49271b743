/*
 * Reacts to search view transitions. Once the view is fully shown, it puts the visible fragment's
 * stored query into the search field, or shows search history when there is no query. Once fully
 * hidden, it empties the field. SHOWING and HIDING, and any other state, are ignored.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.google.android.material.search.SearchView;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;
import com.dorvilor.zipxtract.databinding.ActivityMainBinding;

import app.checks.NullChecks;
import app.search.TransitionListener;
import app.search.TransitionState;
import app.searchutil.SearchableFragment;

public final class SearchShownListener implements TransitionListener {
   public final MainActivity activity;

   public SearchShownListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(SearchView searchView, TransitionState oldState, TransitionState newState) {
      // oldState is unused but must still be non-null.
      NullChecks.checkParameterNotNull(oldState, "<unused var>");
      NullChecks.checkParameterNotNull(newState, "newState");
      MainActivity activity = this.activity;
      if (newState == TransitionState.SHOWN) {
         Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
         if (fragment instanceof SearchableFragment) {
            String query = ((SearchableFragment)fragment).getSearchQuery();
            // A null or empty query falls back to history. A non-empty query sets the text without
            // calling showSearchHistory.
            if (query != null && query.length() != 0) {
               ActivityMainBinding binding = this.activity.binding;
               if (binding != null) {
                  binding.searchView.setText(query);
               } else {
                  NullChecks.throwUninitializedProperty("binding");
                  throw null;
               }
            } else {
               activity.showSearchHistory();
            }
         } else {
            activity.showSearchHistory();
         }
      } else if (newState == TransitionState.HIDDEN) {
         ActivityMainBinding binding = activity.binding;
         if (binding != null) {
            // Emptying the field means the next show starts blank unless the fragment has a query
            // to restore.
            binding.searchView.setText("");
         } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
         }
      }

   }
}
