/*
 * It cancels rather than dismisses, so any cancel listener set on the dialog is also triggered.
 */
package app.ui.handlers;

import android.content.DialogInterface;

// Cancels the dialog
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
