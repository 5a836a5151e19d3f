/*
 * Runnable for the main screen. Mode 0 clears the cluster manager and the marker list, resets
 * dirty, and redraws the current marker only once the map is ready. Any other mode makes the
 * bottom sheet view visible.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainResetRunnable implements Runnable {
    public final Main_Activity activity;
    public final int mode;

    public MainResetRunnable(Main_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Main_Activity main_Activity = this.activity;
                main_Activity.clusterManager.d();
                main_Activity.markers.clear();
                main_Activity.dirty = false;
                // Before the map is ready the lists are still cleared, but updateCurrentMarker is
                // not called.
                if (main_Activity.mapReady) {
                    main_Activity.updateCurrentMarker();
                    return;
                }
                return;
            default:
                this.activity.sheetView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
