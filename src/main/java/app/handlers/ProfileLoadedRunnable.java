/*
 * Hides the profile screen's progress bar once the profile has been shown. The screen is reached
 * through the callback's owner.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.profile.MyProfileUsimCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * My profile has been read and shown: the progress bar goes away. Mode 3 is that screen, the only
 * one. Runs on the UI thread.
 */
public final class ProfileLoadedRunnable implements Runnable {
    public final MyProfileUsimCallback callback;
    public final int mode;

    public ProfileLoadedRunnable(MyProfileUsimCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The mode is not consulted, so every mode hides the bar.
        My_Profile_Activity activity = callback.owner.activity;
        // INVISIBLE, not GONE, so the bar keeps its space and the layout does not shift.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
