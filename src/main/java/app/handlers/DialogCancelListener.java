/*
 * Dialog button handler that starts the activity's background task and then cancels the dialog,
 * whichever button index it receives.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public DialogCancelListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startBackgroundTask();
        dialog.cancel();
    }
}
