/*
 * Dialog button listener that cancels the dialog, whichever button was pressed.
 */
package app.ui.actions;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
