/*
 * Click handler bound to one map point and one dialog. It calls reportSpeedEvent with the point's
 * b and c values, value 50 and flag true, then starts the background task and dismisses the
 * dialog. The zoom handlers differ from it only in that value.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

public final class LocationCenterClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final LatLng location;
    public final AlertDialog dialog;

    public LocationCenterClickListener(Main_Activity activity, LatLng location, AlertDialog dialog) {
        this.activity = activity;
        this.location = location;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.reportSpeedEvent(location.b, location.c, 50, true);
        activity.startBackgroundTask();
        dialog.dismiss();
    }
}
