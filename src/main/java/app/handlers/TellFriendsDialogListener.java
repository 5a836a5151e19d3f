/*
 * Dialog button handler that, unless the activity is finishing, starts the background task and
 * calls loadAsync with "tellfriends" and true. It then runs ActivityCallbackRunnable code 0 on a
 * new thread and cancels the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class TellFriendsDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public TellFriendsDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When the activity is finishing, the handler returns early and leaves the dialog
        // uncancelled.
        if (activity.isFinishing()) return;
        activity.startBackgroundTask();
        activity.loadAsync("tellfriends", true);
        new Thread(new ActivityCallbackRunnable(activity, 0)).start();
        dialog.cancel();
    }
}
