/*
 * Marks the offline notice as shown on the activity, shows the no-internet strip when it exists
 * and shows a check-connection message.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Mode 0: there is no connection. The warning strip shows and a toast says so, once per activity.
 */
public final class ConnectionUiRunnable implements Runnable {
    public final Main_Activity activity;
    public final int mode;

    public ConnectionUiRunnable(Main_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Set on every run, before the warning and the message appear.
        activity.offlineDialogShown = true;
        // The warning view may be absent, so it is checked for null.
        if (activity.noInternetWarning != null) activity.noInternetWarning.setVisibility(View.VISIBLE);
        activity.showMessage(activity.getResources().getString(R.string.check_connection));
    }
}
