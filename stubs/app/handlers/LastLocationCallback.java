// Stand-in for Play services' LocationCallback (not served), under the name the app's handlers use:
// told each new fix that location.LocationClient delivers.
package app.handlers;

import android.location.Location;

public abstract class LastLocationCallback {
    public void onLocationResult(Location location) {
    }
}
