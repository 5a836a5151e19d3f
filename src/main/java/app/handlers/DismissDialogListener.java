/*
 * On any button, starts the activity's background task and then cancels the dialog; the button
 * index is ignored.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public DismissDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(DialogInterface dialog, int i) {
        Main_Activity activity = this.activity;
        activity.startBackgroundTask();
        dialog.cancel();
    }
}
