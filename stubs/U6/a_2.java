// Stand-in for Google Maps' CameraUpdateFactory (not served), under the app's obfuscated name:
// b is its delegate and e(latLng, zoom) is newLatLngZoom.
package U6;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public static a3.a_2 b = new a3.a_2();

    private a_2() {
    }

    public static Z2.a_2 e(LatLng latLng, float zoom) {
        return new Z2.a_2(new G2.b_2(from -> new CameraPosition(latLng, zoom, from.d, from.e)));
    }
}
