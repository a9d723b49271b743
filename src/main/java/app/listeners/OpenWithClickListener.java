package app.listeners;

import android.content.DialogInterface;

import com.dorvilor.zipxtract.activity.OpenWithActivity;

/**
 * type picks the action: 0 opens the archive, 1 extracts zip, 2 7z, anything else RAR, always with
 * a null second argument.
 */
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
      int marker;
      switch(type) {
      case 0:
         marker = OpenWithActivity.ACCESS_MARKER;
         // Opening keeps the activity alive; each extract case finishes it right after the call.
         activity.openArchive(filePath, (String)null);
         break;
      case 1:
         marker = OpenWithActivity.ACCESS_MARKER;
         activity.extractZip(filePath, (String)null);
         activity.finish();
         break;
      case 2:
         marker = OpenWithActivity.ACCESS_MARKER;
         activity.extractSevenZip(filePath, (String)null);
         activity.finish();
         break;
      default:
         marker = OpenWithActivity.ACCESS_MARKER;
         activity.extractRar(filePath, (String)null);
         activity.finish();
      }

   }
}
