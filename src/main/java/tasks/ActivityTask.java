/*
 * Opens the support chat from the main screen. The press sound plays first, and nothing happens
 * while the activity is finishing.
 */
package tasks;

import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.menu.Support_Activity;

/**
 * Kind 1 (the feedback image of the sheet): the support chat opens.
 */
public final class ActivityTask implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public ActivityTask(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        // startBackgroundTask plays the sound on a thread of its own, so the chat opens without
        // waiting for the sound.
        activity.startBackgroundTask();
        activity.startActivity(new Intent(activity, Support_Activity.class));
    }
}
