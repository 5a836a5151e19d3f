/*
 * Closes the dialog and opens Support_Activity when the positive button is pressed.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.menu.Support_Activity;

/**
 * OK in the restore-problem dialog: the support chat opens.
 */
public final class QuestionDialogConfirmListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public QuestionDialogConfirmListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startBackgroundTask();
        // The dialog is cancelled before the new screen starts, so it does not stay over the main
        // activity.
        dialog.cancel();
        // Started without flags, so the main activity stays in the back stack beneath it.
        activity.startActivity(new Intent(activity, Support_Activity.class));
    }
}
