// Stand-in for Google Maps' CameraUpdate (not served), under the app's obfuscated name: a change of
// the camera, wrapped as U6.a_2 (CameraUpdateFactory) and its delegate a3.a_2 make it.
package Z2;

import com.google.android.gms.maps.model.CameraPosition;

public final class a_2 {
    public final G2.b_2 wrapper;

    public a_2(G2.b_2 wrapper) {
        this.wrapper = wrapper;
    }

    /** The camera after this update is applied to {@code from}. */
    public CameraPosition apply(CameraPosition from) {
        return wrapper.change.apply(from);
    }
}
