package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.search.SearchView;
import com.dorvilor.zipxtract.R;
import com.dorvilor.zipxtract.activity.MainActivity;

import app.coroutines.CancellableJob;
import app.coroutines.CoroutineLauncher;
import app.coroutines.DispatcherRegistry;
import app.dispatch.IoPoolDispatcher;
import app.dispatch.PoolDispatcher;

/**
 * mode 0: target is a MainActivity and the text drives the search; any other mode: target is a
 * SearchView.
 */
public final class SearchTextWatcher implements TextWatcher {
   public final int mode;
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
      int mode = this.mode;
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      int mode = this.mode;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int mode = this.mode;
      int visible = 0;
      KeyEvent.Callback target = this.target;
      switch(mode) {
      case 0: {
         MainActivity activity = (MainActivity)target;
         String query = String.valueOf(text);
         // Non-empty text starts a new search; the old job is cancelled first so it is not left
         // running alongside the new one.
         if (query.length() > 0) {
            // Restart the running search with the new query
            CancellableJob job = activity.searchJob;
            if (job != null) {
               job.cancel(null);
            }

            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            PoolDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT_DISPATCHER;
            // Runs on the IO pool in the activity's lifecycle scope; the handle is stored so the
            // next change can cancel it.
            activity.searchJob = CoroutineLauncher.launch(scope, IoPoolDispatcher.INSTANCE, new SearchCoroutine(query, activity, null, 0), 2);
         } else {
            // Cleared text cancels any pending search and shows the history list instead.
            CancellableJob job = activity.searchJob;
            if (job != null) {
               job.cancel(null);
            }

            activity.showSearchHistory();
         }
         return;
      }
      // Visibility follows the text length: empty text sets 8, any text sets 0.
      default:
         ((SearchView)target).findViewById(R.id.search_view_clear_button).setVisibility(text.length() <= 0 ? 8 : visible);
      }

   }
}
