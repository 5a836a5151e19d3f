/*
 * Map listener run when the camera stops. It stores the position on the activity and may start a
 * MarkersLoadTask for that same position.
 */
package app.handlers;

import com.google.android.gms.maps.model.CameraPosition;

import tat.example.ildar.seer.Main_Activity;

/**
 * The camera has stopped. Its place and zoom are kept, and the markers around it are loaded when
 * no load runs and the last one is older than markerRefreshDelay (or none was made yet).
 */
public final class CameraIdleHandler implements Z2.b_2.OnCameraIdleListener {
    public final Main_Activity activity;

    public CameraIdleHandler(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        Main_Activity a = activity;
        // Cleared here so the activity treats the camera as still from now on.
        a.cameraMoving = false;
        CameraPosition position = a.map.e();
        a.zoom = position.c;
        a.userLat = position.b.latitude;
        a.userLng = position.b.longitude;
        // A lastMarkerUpdate of 0 means no load was made yet. For example, with markerRefreshDelay
        // 30000 an update 31 s ago is stale and one 10 s ago is not.
        boolean stale = a.lastMarkerUpdate == 0L
                || System.currentTimeMillis() - a.lastMarkerUpdate > a.markerRefreshDelay;
        // A true markersLoading, a fresh last load or a closing screen each skip the load.
        if (!a.markersLoading && stale && !a.isFinishing()) {
            Main_Activity.MarkersLoadTask task = a.new MarkersLoadTask();
            // Loads around the camera's position just stored, not around the device's location
            // fix.
            Main_Activity.MarkersLoadTask.loadMarkers(task, position.b.latitude, position.b.longitude);
        }
    }
}
