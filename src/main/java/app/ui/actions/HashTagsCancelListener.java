/*
 * Dialog button listener that cancels its dialog for any button pressed.
 */
package app.ui.actions;

import android.content.DialogInterface;



public final class HashTagsCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
