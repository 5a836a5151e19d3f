/*
 * Click handler that starts a ConfirmMarkerTask for the main screen's current point, after its
 * blocked and offline checks pass.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainLocationClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainLocationClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity main_Activity = activity;
        main_Activity.startBackgroundTask();
        // Checks run in order. A blocked location shows its toast and stops, then offline mode
        // does the same. With no current point the click does nothing beyond starting the
        // background task.
        if (main_Activity.locationBlocked) {
            String blockedMessage = main_Activity.getResources().getString(R.string.location_blocked_message);
            main_Activity.showToastAsync(blockedMessage);
            return;
        }
        if (main_Activity.offlineMode) {
            String offlineMessage = main_Activity.getResources().getString(R.string.offline_mode_message);
            main_Activity.showToastAsync(offlineMessage);
            return;
        }
        if (main_Activity.currentPoint != null) {
            Main_Activity.ConfirmMarkerTask confirmMarkerTask = main_Activity.new ConfirmMarkerTask();
            String latitude = String.valueOf(main_Activity.currentPoint.b);
            String longitude = String.valueOf(main_Activity.currentPoint.c);
            Main_Activity.ConfirmMarkerTask.confirmMarker(confirmMarkerTask, latitude, longitude);
            // Bottom sheet state 5 is STATE_HIDDEN, so the sheet closes once the marker task has
            // been started. The coordinates are passed as strings built from fields b and c of
            // currentPoint.
            main_Activity.bottomSheetBehavior.setState(5);
        }
    }
}
