/*
 * Handles a dialog button by reading the text field and passing its contents, with filePath, to an
 * action chosen by type. Type 0 extracts as ZIP, 1 as 7z and 2 as RAR; any other value opens the
 * archive. These numbers map differently from OpenWithClickListener, where 0 opens and the rest
 * extract.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.dorvilor.zipxtract.activity.OpenWithActivity;

public final class OpenWithInputClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final TextInputEditText input;
   public final OpenWithActivity activity;
   public final String filePath;

   public OpenWithInputClickListener(TextInputEditText input, OpenWithActivity activity, String filePath, int type) {
      this.type = type;
      this.input = input;
      this.activity = activity;
      this.filePath = filePath;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int type = this.type;
      TextInputEditText input = this.input;
      OpenWithActivity activity = this.activity;
      String filePath = this.filePath;
      switch(type) {
      case 0:
         // The text is read at click time, not at construction. String.valueOf turns a null
         // Editable into the string "null" rather than throwing.
         activity.extractZip(filePath, String.valueOf(input.getText()));
         activity.finish();
         break;
      case 1:
         activity.extractSevenZip(filePath, String.valueOf(input.getText()));
         activity.finish();
         break;
      case 2:
         activity.extractRar(filePath, String.valueOf(input.getText()));
         activity.finish();
         break;
      default:
         // Opening does not finish the activity, unlike the three extraction branches.
         activity.openArchive(filePath, String.valueOf(input.getText()));
      }

   }
}
