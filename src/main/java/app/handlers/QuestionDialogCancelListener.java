/*
 * Plays the click sound and cancels the dialog when its negative button is pressed. Nothing else
 * changes.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Cancel in the restore-problem dialog: the dialog closes.
 */
public final class QuestionDialogCancelListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public QuestionDialogCancelListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        // cancel() also fires any cancel listener set on the dialog, unlike dismiss().
        dialog.cancel();
    }
}
