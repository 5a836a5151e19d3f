/*
 * Handles a camera-button click chosen by the action code given at construction. Code 0 logs the
 * press and starts the background task. When a location is known it reports a speed event with
 * value 30 at the current coordinates, and otherwise it asks for location permission. Any other
 * code hands the view to the target's c method.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;

import com.my.target.i8;

import tat.example.ildar.seer.Main_Activity;

public final class CameraButtonClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public CameraButtonClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Main_Activity ma = (Main_Activity) target;
                ma.logAnalytics("press_camera_button");
                ma.startBackgroundTask();
                if (ma.locationAvailable) ma.reportSpeedEvent(ma.currentLat, ma.currentLon, 30, false);
                else ma.requestLocationPermission();
                // showPendingToast runs after either branch above, so it runs whether or not a
                // location was available.
                ma.showPendingToast();
                break;
            default:
                ((i8) target).c(v);
        }
    }
}
