package app.ui.actions;

import camera.CameraUpdates;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import maps.MapController;
import maps.MapReadyCallback;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

/**
 * Sets up the map once it is ready: controls, zoom limits, the camera at the stored coordinates
 * and an optional marker.
 */
public final class HashTagMapReadyCallback implements MapReadyCallback {
    public final Group_HashTag_Map_Activity activity;

    public HashTagMapReadyCallback(Group_HashTag_Map_Activity activity) { this.activity = activity; }

    @Override
    public final void onMapReady(MapController map) {
        Group_HashTag_Map_Activity mapActivity = this.activity;
        mapActivity.map = map;
        mapActivity.map.getUiSettings().enableZoomControls();
        mapActivity.map.getUiSettings().enableCompass();
        mapActivity.map.getUiSettings().enableMapToolbar();
        mapActivity.map.setDefaultMinZoom();
        mapActivity.map.setDefaultMaxZoom();
        // latitude and longitude are strings. A null or non-numeric value throws here, before the
        // camera moves.
        double lat = Double.parseDouble(mapActivity.latitude);
        double lngValue = Double.parseDouble(mapActivity.longitude);
        LatLng location = new LatLng(lat, lngValue);
        // The zoom of 14 is fixed, so the view always opens at the same scale.
        mapActivity.map.moveCamera(CameraUpdates.newLatLngZoom(location, 14.0F));
        if (mapActivity.showMarker) {
            MarkerOptions marker = new MarkerOptions();
            marker.b = location;
            mapActivity.map.addMarker(marker);
        }
        mapActivity.map.setMyLocationEnabled(true);
        mapActivity.map.setMapStyle(MapStyleOptions.l(2131886094, mapActivity));
    }
}
