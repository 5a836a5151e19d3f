/*
 * Reloads my profile after the server answers a rename, unless the screen is closing.
 */
package app.tasks;

import tat.example.ildar.seer.profile.MyProfileTextCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * The server answered a rename of my profile (mode 1, the only one): the profile is read again so
 * the name shown is the one the server now holds. Runs on the UI thread.
 */
public final class TextResultRunnable implements Runnable {
    public final int mode;
    public final MyProfileTextCallback callback;
    public final String body;

    public TextResultRunnable(int mode, MyProfileTextCallback callback, String body) {
        this.mode = mode;
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        My_Profile_Activity activity = callback.owner.activity;
        // A closing screen is not reloaded.
        if (activity.isFinishing()) return;
        // The body is not parsed; every reply triggers a full reload through a new
        // LoadProfileRequest.
        My_Profile_Activity.LoadProfileRequest.loadProfile(activity.new LoadProfileRequest());
    }
}
