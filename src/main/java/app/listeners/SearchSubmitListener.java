/*
 * On any editor action, runs MainActivity.performSearch with the field's current text, ignoring
 * actionId and event. It returns true to mark the action as consumed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorvilor.zipxtract.activity.MainActivity;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
   public final MainActivity activity;

   public SearchSubmitListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      String query = view.getText().toString();
      this.activity.performSearch(query);
      return true;
   }
}
