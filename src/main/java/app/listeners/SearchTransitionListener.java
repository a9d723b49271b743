/*
 * Keeps a back-press callback enabled while the search view is opening or open, so Back events
 * reach that callback instead of the default handler. On HIDING it disables the callback and
 * clears the visible fragment's search query, unless the activity's keepBackEnabled flag is set.
 * Other states leave the callback as it is.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.material.search.SearchView;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;

import app.checks.NullChecks;
import app.search.TransitionListener;
import app.search.TransitionState;
import app.searchutil.SearchableFragment;

public final class SearchTransitionListener implements TransitionListener {
   public final MainActivity activity;
   public final OnBackPressedCallback toggle;

   public SearchTransitionListener(OnBackPressedCallback toggle, MainActivity activity) {
      this.toggle = toggle;
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(SearchView searchView, TransitionState oldState, TransitionState newState) {
      NullChecks.checkParameterNotNull(oldState, "<unused var>");
      NullChecks.checkParameterNotNull(newState, "newState");
      if (newState == TransitionState.SHOWING) {
         this.toggle.setEnabled(true);
      } else if (newState == TransitionState.HIDING) {
         // When keepBackEnabled is true, the callback stays on and the fragment's query is also
         // left in place.
         if (this.activity.keepBackEnabled) {
            this.toggle.setEnabled(true);
         } else {
            this.toggle.setEnabled(false);
            // Clear the query of the visible fragment once the search view closes
            Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof SearchableFragment) {
               ((SearchableFragment)fragment).setSearchQuery("");
            }
         }
      }

   }
}
