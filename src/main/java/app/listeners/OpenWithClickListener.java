/*
 * Handles a dialog button by acting on filePath according to type. Type 0 opens the archive; 1
 * extracts it as ZIP, 2 as 7z, and any other value as RAR. Each call passes null as its second
 * argument. Each extraction finishes the activity right after the call, while opening leaves it
 * running.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dorvilor.zipxtract.activity.OpenWithActivity;

public final class OpenWithClickListener implements DialogInterface.OnClickListener {
   public final OpenWithActivity activity;
   public final String filePath;
   public final int type;

   public OpenWithClickListener(OpenWithActivity activity, String filePath, int type) {
      this.type = type;
      this.activity = activity;
      this.filePath = filePath;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int type = this.type;
      OpenWithActivity activity = this.activity;
      String filePath = this.filePath;
      switch(type) {
      case 0:
         activity.openArchive(filePath, null);
         break;
      case 1:
         activity.extractZip(filePath, null);
         activity.finish();
         break;
      case 2:
         activity.extractSevenZip(filePath, null);
         activity.finish();
         break;
      default:
         activity.extractRar(filePath, null);
         activity.finish();
      }

   }
}
