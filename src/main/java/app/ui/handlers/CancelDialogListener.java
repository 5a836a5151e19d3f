/*
 * Cancels the dialog on any button press, so its cancel listener also runs.
 */
package app.ui.handlers;

import android.content.DialogInterface;



public final class CancelDialogListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
