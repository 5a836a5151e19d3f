// Stand-in for Google Maps' MapsInitializer (not served), under the app's obfuscated name: b(context)
// is initialize; there is nothing to load here.
package Z2;

import android.content.Context;

public final class c_2 {
    public static volatile boolean initialized;

    private c_2() {
    }

    public static synchronized int b(Context context) {
        initialized = true;
        return 0;
    }
}
