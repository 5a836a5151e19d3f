/*
 * Map-ready callback for the hashtag map screen. It stores the map on the activity, sets it up,
 * centres it on the activity's latitude and longitude strings and applies the style from
 * R.raw.style_json.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class HashTagMapReadyCallback implements Z2.d_2 {
    public final Group_HashTag_Map_Activity activity;

    public HashTagMapReadyCallback(Group_HashTag_Map_Activity activity) { this.activity = activity; }

    @Override
    public final void a(Z2.b_2 map) {
        Group_HashTag_Map_Activity mapActivity = this.activity;
        // Both fields hold the same map object.
        mapActivity.map = map;
        mapActivity.googleMap = map;
        mapActivity.map.g().c();
        mapActivity.map.g().a();
        mapActivity.map.g().b();
        mapActivity.map.i();
        mapActivity.map.j();
        // parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, before any camera call is made.
        double lat = Double.parseDouble(mapActivity.latitude);
        double lngValue = Double.parseDouble(mapActivity.longitude);
        LatLng location = new LatLng(lat, lngValue);
        // The zoom value 14.0F goes to U6.a_2.e together with the parsed location.
        mapActivity.map.h(U6.a_2.e(location, 14.0F));
        // A marker at the same location is added only when showMarker is set.
        if (mapActivity.showMarker) {
            MarkerOptions marker = new MarkerOptions();
            marker.b = location;
            mapActivity.map.b(marker);
        }
        mapActivity.map.r(true);
        mapActivity.map.k(MapStyleOptions.l(R.raw.style_json, mapActivity));
    }
}
