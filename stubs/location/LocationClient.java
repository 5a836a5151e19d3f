// Stand-in for Play services' FusedLocationProviderClient (not served), under the name the app's
// handlers use. The host has no GPS: it keeps the request and delivers only the fixes that a test
// or the host passes to deliver(); settings checks succeed.
package location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.handlers.LastLocationCallback;

public final class LocationClient {
    public LocationRequest request;
    public LastLocationCallback callback;
    public Looper looper;
    public Location lastLocation;

    /**
     * Only keeps the request, callback and looper; unlike Play services' client, no fixes arrive
     * except through deliver(), and no Task is returned.
     */
    public void requestUpdates(LocationRequest request, LastLocationCallback callback, Looper looper) {
        this.request = request;
        this.callback = callback;
        this.looper = looper;
    }

    public void removeUpdates(LastLocationCallback callback) {
        if (this.callback == callback) this.callback = null;
    }

    /** The location settings asked for are taken as satisfied. */
    public Task<settings.LocationSettingsResult> checkSettings(LocationSettingsRequest request) {
        // Always succeeds here, while Play services can fail this check when settings fall short.
        return Tasks.forResult(new settings.LocationSettingsResult());
    }

    /** A new fix, as the device would report it. */
    public void deliver(final Location location) {
        lastLocation = location;
        final LastLocationCallback cb = callback;
        if (cb == null) return;
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                cb.onLocationResult(location);
            }
        });
    }
}
