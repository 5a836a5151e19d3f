/*
 * Runnable that passes ActivityTaskRunnable task 0 to the main screen's runOnUiThread, so that
 * task runs on the UI thread whatever thread runs this one.
 */
package app.handlers;

import android.app.Activity;

import tat.example.ildar.seer.Main_Activity;

public final class MainStartRunnable implements Runnable {
    public final Main_Activity activity;

    public MainStartRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        activity.getClass();
        activity.runOnUiThread(new ActivityTaskRunnable(activity, 0));
    }
}
