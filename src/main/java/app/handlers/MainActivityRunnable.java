/*
 * Runnable that performs one of two Main_Activity tasks chosen at construction. Code 0 starts the
 * background task, copies cityLat and cityLon into the repost coordinates and opens the repost
 * group chat. Any other code refreshes mapHelper with the current mapState.
 */
package app.handlers;

import tat.example.ildar.seer.Main_Activity;

public final class MainActivityRunnable implements Runnable {
    public final int action;
    public final Main_Activity activity;

    public MainActivityRunnable(Main_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.startBackgroundTask();
                activity.repostLat = activity.cityLat;
                activity.repostLon = activity.cityLon;
                activity.openRepostGroupChat();
                break;
            default:
                activity.mapHelper.refresh(activity.mapState);
        }
    }
}
