/*
 * Handles the voice dialog's positive button. It starts ShareRunnable action 0 on a new thread and
 * closes the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Positive button of the voice dialog (kind 0): the Play Store page of the speech engine opens
 * (ShareRunnable action 0) and the dialog closes.
 */
public final class VoiceDialogPositiveListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;
    public final int kind;

    public VoiceDialogPositiveListener(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startBackgroundTask();
        // The thread is started and not awaited, so the dialog is cancelled at once.
        new Thread(new ShareRunnable(activity, 0)).start();
        dialog.cancel();
    }
}
