/*
 * Receives the ready map for Main_Activity and stores it in activity.map. It applies a series of
 * settings calls, points the camera at a fixed coordinate at the activity's zoomLevel, and applies
 * the style from R.raw.style_json. When the activity was opened with a location, the map moves
 * there and the added marker is kept in targetMarker. If location is enabled, true is passed to
 * map.r. Last, it registers five handlers, each given the activity.
 */
package app.handlers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import mapping.MapLongClickHandler;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

// Настраивает карту Main_Activity, когда она готова.
public final class MapReadyCallback implements Z2.d_2 {

    public final Main_Activity activity;

    public MapReadyCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Z2.b_2 googleMap) {
        Main_Activity activity2 = activity;
        // Stored first because every later call below goes through activity2.map.
        activity2.map = googleMap;

        activity2.map.g().c();

        activity2.map.g().a();
        activity2.map.g().b();

        activity2.map.i();
        activity2.map.j();

        activity2.map.h(U6.a_2.e(new LatLng(45.517423, 71.209416), activity2.zoomLevel));
        activity2.map.k(MapStyleOptions.l(R.raw.style_json, activity2));

        //Активити вызвана с локацией, центрируемся на метке
        if (activity2.openedWithLocation) {
            final LatLng latLng = new LatLng(activity2.targetLatitude, activity2.targetLongitude);

            activity2.showLocation(latLng, activity2.animateCamera, activity2.zoomLevel, activity2.detailZoom);
            MarkerOptions options = new MarkerOptions();
            options.b = latLng;
            // The marker returned by the map is kept in targetMarker so it can be reached later.
            activity2.targetMarker = activity2.map.b(options);

        }

        if (activity2.locationEnabled) {
            activity2.map.r(true);
        }

        // Handlers are registered last, after the camera, style and optional marker are in place.
        activity2.map.n(new ThumbnailTarget(activity2));

        activity2.map.m(new MarkerClickHandler(activity2));
        activity2.map.q(new CameraIdleHandler(activity2));

        activity2.map.o(new MapClickHandler(activity2));
        activity2.map.p(new MapLongClickHandler(activity2));
    }
}
