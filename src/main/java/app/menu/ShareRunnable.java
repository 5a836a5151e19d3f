/*
 * Runs on a background thread and posts the menu's share action to the activity's UI thread.
 */
package app.menu;

import tat.example.ildar.seer.menu.Menu_Activity;

/**
 * Started on its own thread by the menu's "tell friends" item: hands the share to the UI thread,
 * where app.handlers.ShareRunnable (action 2) opens the chooser with the install link.
 */
public final class ShareRunnable implements Runnable {
    public final Menu_Activity activity;
    public final int mode;

    public ShareRunnable(Menu_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Always posts action 2, whatever mode this runnable was given.
        activity.runOnUiThread(new app.handlers.ShareRunnable(activity, 2));
    }
}
