/*
 * Dialog button listener that cancels its dialog, whichever button was pressed.
 */
package app.handlers;

import android.content.DialogInterface;

// Слушатель, который просто закрывает диалог.
public final class CancelDialogClickListener
        implements DialogInterface.OnClickListener {

    public CancelDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
