// Stand-in for Play services' IObjectWrapper (not served), under the app's obfuscated name: here it
// carries the camera change of a CameraUpdate.
package G2;

import com.google.android.gms.maps.model.CameraPosition;

public final class b_2 {
    /** How a camera position becomes the next one. */
    public interface Change {
        CameraPosition apply(CameraPosition from);
    }

    public final Change change;

    public b_2(Change change) {
        this.change = change;
    }
}
