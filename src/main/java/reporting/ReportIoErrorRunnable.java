/*
 * Runs when a group change request fails. It reaches the group change screen through the
 * callback's owner, hides the progress bar, and shows the server error text from resources. It
 * also resets imageChanged to false. It changes views, so it has to run on the UI thread.
 */
package reporting;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupStatusCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * A group change request that failed on the network or with a bad status: hides the progress
 * bar, shows the server error and lets the user save again. The kind is kept as passed.
 */
public final class ReportIoErrorRunnable implements Runnable {
    public final GroupStatusCallback callback;
    public final int kind;

    public ReportIoErrorRunnable(GroupStatusCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The activity is read through callback.owner at run time, so the owner has to still be
        // set when this runs.
        Group_Change_Activity activity = callback.owner.activity;
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The message comes from R.string.serv_err and does not depend on the failure.
        activity.showMessage(activity.getResources().getString(R.string.serv_err));
        activity.imageChanged = false;
    }
}
