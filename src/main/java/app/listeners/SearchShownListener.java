package app.listeners;

import androidx.emoji2.text.z_2;
import androidx.fragment.app.f0_2;

import com.google.android.material.search.SearchView;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;

import app.checks.NullChecks;
import app.search.TransitionListener;
import app.search.TransitionState;
import app.searchutil.SearchableFragment;

/**
 * Handles only SHOWN and HIDDEN; SHOWING and HIDING are ignored here.
 */
public final class SearchShownListener implements TransitionListener {
   public final MainActivity activity;

   public SearchShownListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(SearchView searchView, TransitionState oldState, TransitionState newState) {
      int marker = MainActivity.ACCESS_MARKER;
      NullChecks.checkParameterNotNull(oldState, "<unused var>");
      NullChecks.checkParameterNotNull(newState, "newState");
      MainActivity activity = this.activity;
      if (newState == TransitionState.SHOWN) {
         f0_2 fragment = activity.n().B(R.id.container);
         if (fragment instanceof SearchableFragment) {
            String query = ((SearchableFragment)fragment).getSearchQuery();
            // A saved non-empty query is put back into the search box; a null or empty one shows
            // the history list instead.
            if (query != null && query.length() != 0) {
               z_2 binding = this.activity.binding;
               if (binding != null) {
                  ((SearchView)binding.i).setText(query);
               } else {
                  NullChecks.throwUninitializedProperty("binding");
                  throw null;
               }
            } else {
               activity.showSearchHistory();
            }
         } else {
            // A fragment that holds no query always gets the history list.
            activity.showSearchHistory();
         }
      } else if (newState == TransitionState.HIDDEN) {
         z_2 binding = activity.binding;
         // Closing empties the box, so the next opening starts blank unless the fragment restores
         // its query.
         if (binding != null) {
            ((SearchView)binding.i).setText("");
         } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
         }
      }

   }
}
