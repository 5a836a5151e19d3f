package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Positive button of the "log in to use this" prompt: the user's own profile opens, where signing in
 * happens.
 */
public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LoginClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startBackgroundTask();
        dialog.cancel();
        activity.openOwnProfile();
    }
}
