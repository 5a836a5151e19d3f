/*
 * Refreshes the connection and location warnings on the main screen. In mode 1 it also starts a
 * marker load around the map's current point. A finishing activity is left alone.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Screen updates of Main_Activity after the start: mode 0 (a delayed check) and mode 1 (the start
 * report answered) show the connection warning while offline and the location warning while
 * location is not allowed; mode 1 also loads the markers around the map's centre.
 */
public final class UiUpdateTask implements Runnable {
    public final Main_Activity activity;
    public final int mode;

    public UiUpdateTask(Main_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        // A missing view is skipped; otherwise the warning is GONE while online and VISIBLE while
        // offline.
        if (activity.noInternetWarning != null) {
            activity.noInternetWarning.setVisibility(activity.isOnline() ? View.GONE : View.VISIBLE);
        }
        activity.updateLocationUi();
        // markersLoading keeps a second load from starting while one runs. Mode 0 never loads
        // markers.
        if (mode == 1 && !activity.markersLoading) {
            // Without a map, getCountryCenter supplies the point.
            com.google.android.gms.maps.model.LatLng centre = activity.map != null
                    ? activity.map.e().b : activity.getCountryCenter();
            // Each load gets a new MarkersLoadTask, an inner instance of the activity, given
            // latitude then longitude.
            Main_Activity.MarkersLoadTask.loadMarkers(activity.new MarkersLoadTask(), centre.latitude, centre.longitude);
        }
    }
}
