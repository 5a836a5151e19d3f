/*
 * Handles the confirm answer of a dialog on the main screen. It plays the click sound, stores the
 * likeappsuccessful preference as true, starts follow-up work on a new thread and closes the
 * dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class LikeDialogClickListener2 implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public LikeDialogClickListener2(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Main_Activity listener = activity;
        listener.playClickSound();
        String name = "likeappsuccessful";
        listener.savePreference(name, true);
        // DeferredRunnable kind 0 runs on its own thread, so it does not hold up the UI thread,
        // and the dialog is cancelled without waiting for it.
        Runnable action = new DeferredRunnable(listener, 0);
        Thread thread = new Thread(action);
        thread.start();
        dialog.cancel();
    }
}
