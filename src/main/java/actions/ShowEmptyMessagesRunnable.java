/*
 * Runs on the city messages screen when a page brings nothing. It resets the screen's paging state
 * and then picks at most one of two toasts, based on the load direction and whether the shared
 * list is empty.
 */
package actions;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * A page of city messages came back empty (or could not be read): paging stops, and the user is
 * told there is nothing more (when scrolling down) or nothing at all (when the list is empty).
 * Mode 1 is the city messages screen, the only one. Runs on the UI thread.
 */
public final class ShowEmptyMessagesRunnable implements Runnable {
    public final City_Messages_List_Activity activity;
    public final int mode;

    public ShowEmptyMessagesRunnable(City_Messages_List_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Skipped while the screen is closing, so no toast shows over another screen and paging
        // state is left alone.
        if (activity.isFinishing()) return;
        // A pendingIndex of 0 stops the scroll listener from asking for further pages.
        activity.pendingIndex = 0;
        // Direction 2 gets "no more" even when the list is empty. Any other direction shows the
        // zero-result toast only when messageItems has no items, and nothing otherwise.
        if (activity.loadDirection == 2) {
            activity.showToast(activity.getResources().getString(R.string.no_more));
        } else if (City_Messages_List_Activity.messageItems.isEmpty()) {
            activity.showToast(activity.getResources().getString(R.string.zeroresult));
        }
    }
}
