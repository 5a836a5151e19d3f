// Stand-in for Play services' LocationServices (not served), under the app's obfuscated name:
// a(activity) is getFusedLocationProviderClient; one client per process.
package X2;

import android.app.Activity;

import location.LocationClient;

public final class c_2 {
    private static LocationClient client;

    private c_2() {
    }

    public static synchronized LocationClient a(Activity activity) {
        if (client == null) client = new LocationClient();
        return client;
    }
}
