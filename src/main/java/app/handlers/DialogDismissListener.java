/*
 * Dialog button handler that starts the background task, cancels the dialog and then clears
 * connectivityPanelOpened on the activity.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public DialogDismissListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startBackgroundTask();
        dialog.cancel();
        activity.connectivityPanelOpened = false;
    }
}
