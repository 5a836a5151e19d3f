/*
 * Location callback that stores each fix on the activity as coordinates, a LatLng and a rounded
 * speed. It then hides the no-GPS warning and, when tracking is on, moves the camera to the new
 * point.
 */
package app.handlers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

/**
 * Each new location fix: the activity keeps the place and the speed, the location warning goes, and
 * while following is on the camera follows the user.
 */
public final class LocationUpdateCallback extends LastLocationCallback {
    public final Main_Activity activity;

    public LocationUpdateCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(Location location) {
        // A null fix is ignored, and the previous place is kept.
        if (location == null) return;
        Main_Activity a = activity;
        a.currentLat = location.getLatitude();
        a.currentLon = location.getLongitude();
        a.currentPoint = new LatLng(a.currentLat, a.currentLon);
        a.locationAvailable = true;
        // Speed comes in m/s; the app shows km/h unless imperial units are chosen.
        float speed = location.hasSpeed() ? location.getSpeed() : 0f;
        // For example, 10 m/s gives 36 km/h, or 22 mph once 22.3694 is rounded.
        a.speedValue = Math.round(a.imperialUnits ? speed * 2.23694f : speed * 3.6f);
        if (a.noGpsWarning != null) a.noGpsWarning.setVisibility(android.view.View.GONE);
        // Skipped until the map exists, so fixes that arrive earlier only update the stored place.
        if (a.trackingEnabled && a.map != null) {
            a.moveCamera(a.currentPoint, 0f, a.map.e().c, 0f);
        }
    }
}
