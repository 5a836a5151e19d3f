/*
 * Cancels the dialog on any click, whatever button or item index was pressed.
 */
package app.profile.listeners;

import android.content.DialogInterface;


public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }
}
