/*
 * Text watcher whose behaviour depends on mode. Mode 0 treats target as MainActivity and turns
 * each text change into a background search. Any other mode treats target as a SearchView and
 * shows or hides its clear button.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.search.SearchView;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class SearchTextWatcher implements TextWatcher {
   public final int mode;
   /**
    * KeyEvent.Callback is a common supertype of Activity and View, so both kinds of target fit
    * this field. The cast in onTextChanged must match mode.
    */
   public final KeyEvent.Callback target;

   public SearchTextWatcher(KeyEvent.Callback target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   private final void handleAfterChange(Editable editable) {
   }

   private final void handleBeforeChange(Editable editable) {
   }

   private final void handleTextChanged(int start, int before, int count, CharSequence text) {
   }

   private final void handleTextChangedHelper(int start, int before, int count, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int mode = this.mode;
      KeyEvent.Callback target = this.target;
      switch(mode) {
      case 0: {
         MainActivity activity = (MainActivity)target;
         String query = String.valueOf(text);
         // Example: typing "a" then "ab" launches a search for "a", then cancels it and launches
         // one for "ab". Clearing the field cancels the running search and shows history.
         if (query.length() > 0) {
            // Restart the running search with the new query
            Job job = activity.searchJob;
            if (job != null) {
               // Cancelling first keeps searchJob pointing at the newest search only. Cancellation
               // is cooperative, so the old coroutine stops at its next suspension point.
               job.cancel(null);
            }

            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            // The search runs on the IO dispatcher inside the activity's lifecycle scope, which
            // cancels it when the activity is destroyed.
            activity.searchJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchCoroutine(query, activity, null, 0));
         } else {
            Job job = activity.searchJob;
            if (job != null) {
               job.cancel(null);
            }

            activity.showSearchHistory();
         }
         return;
      }
      // Visibility follows the text length: empty text hides the clear button, any text shows it.
      default:
         ((SearchView)target).findViewById(R.id.search_view_clear_button).setVisibility(text.length() <= 0 ? View.GONE : View.VISIBLE);
      }

   }
}
