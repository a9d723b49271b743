/*
 * Finishes OpenWithActivity whenever the dialog is dismissed, however the dismissal happened.
 * Every branch of the type switch calls finish, so the value of type does not change the outcome.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvilor.zipxtract.activity.OpenWithActivity;

public final class OpenWithDismissListener implements DialogInterface.OnDismissListener {
   public final OpenWithActivity activity;
   public final int type;

   public OpenWithDismissListener(OpenWithActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      int type = this.type;
      Activity activity = this.activity;
      switch(type) {
      case 0:
         activity.finish();
         break;
      case 1:
         activity.finish();
         break;
      case 2:
         activity.finish();
         break;
      default:
         activity.finish();
      }

   }
}
