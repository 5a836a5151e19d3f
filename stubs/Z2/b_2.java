// Stand-in for Google Maps' GoogleMap (not served), under the obfuscated name the app's code uses:
// keeps what the app adds (markers, circles), the camera, the style and the map type, draws no
// tiles, and calls the app's listeners when a test or the host taps it (performMapClick etc.).
package Z2;

import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** Map types as GoogleMap numbers them. */
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    public final List<Marker> markers = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    public MapStyleOptions style;
    public int mapType = MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    public float minZoom = 2f;
    public float maxZoom = 21f;

    /** Told after markers, circles or the camera change (the map fragment redraws its view). */
    public Runnable changeListener;

    public OnMarkerClickListener markerClickListener;
    public OnCameraMoveStartedListener cameraMoveStartedListener;
    public OnMapClickListener mapClickListener;
    public OnMapLongClickListener mapLongClickListener;
    public OnCameraIdleListener cameraIdleListener;

    /** addCircle. */
    public final Circle a(CircleOptions options) {
        Circle circle = new Circle(options);
        synchronized (circles) {
            circles.add(circle);
        }
        changed();
        return circle;
    }

    /** addMarker. */
    public final Marker b(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        synchronized (markers) {
            markers.add(marker);
        }
        changed();
        return marker;
    }

    /** animateCamera: applied at once, then the callback is told it finished. */
    public final void c(a_2 update, CancelableCallback callback) {
        h(update);
        if (callback != null) callback.onFinish();
    }

    /** clear: removes every marker and circle. */
    public final void d() {
        synchronized (markers) {
            markers.clear();
        }
        synchronized (circles) {
            circles.clear();
        }
        changed();
    }

    /** getCameraPosition. */
    public final CameraPosition e() {
        return camera;
    }

    /** getUiSettings. */
    public final UiSettings g() {
        return uiSettings;
    }

    /** moveCamera: the camera changes, then the idle listener is told, as after a real move. */
    public final void h(a_2 update) {
        CameraPosition next = update.apply(camera);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.c));
        camera = new CameraPosition(next.b, zoom, next.d, next.e);
        changed();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    /** resetMinMaxZoomPreference (minimum). */
    public final void i() {
        minZoom = 2f;
    }

    /** resetMinMaxZoomPreference (maximum). */
    public final void j() {
        maxZoom = 21f;
    }

    /** setMapStyle; true when the style was taken. */
    public final boolean k(MapStyleOptions options) {
        style = options;
        changed();
        return true;
    }

    /** setMapType. */
    public final void l(int type) {
        mapType = type;
        changed();
    }

    /** setOnMarkerClickListener. */
    public final void m(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** setOnCameraMoveStartedListener. */
    public final void n(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** setOnMapClickListener. */
    public final void o(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** setOnMapLongClickListener. */
    public final void p(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    /** setOnCameraIdleListener: a loaded map tells it once that its camera rests. */
    public final void q(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
        if (listener != null) listener.onCameraIdle();
    }

    /** setMyLocationEnabled. */
    public final void r(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Calls changeListener, if any. */
    public void changed() {
        Runnable r = changeListener;
        if (r != null) r.run();
    }

    // What a user's touch would do; the host and tests call these.

    /** A tap on a marker: the listener decides; false lets the default (info window) happen. */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        return false;
    }

    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    public void performMapLongClick(LatLng point) {
        if (mapLongClickListener != null) mapLongClickListener.onMapLongClick(point);
    }

    /** A drag of the map to a new target (reason 1, a gesture). */
    public void performDrag(LatLng target) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(1);
        camera = new CameraPosition(target, camera.c, camera.d, camera.e);
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    // Obfuscated names that merged classes of the app implement besides their own interfaces; the
    // app's classes declare no members of them.
    public interface b_3 {
    }

    public interface d_2 {
    }

    public interface f_2 {
        Object apply(Object input);
    }
}
