// Stand-in for Play services' LocationRequest (not served). Fields by the app's obfuscated names:
// b priority, c interval ms, d fastest interval ms, f whether the fastest interval was set;
// l(ms) is the interval check of the setters.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    /**
     * Direct writes here skip the checks the public setters make.
     */
    public int b = PRIORITY_BALANCED_POWER_ACCURACY;
    public long c = 3600000L;
    public long d = 600000L;
    public boolean f;

    public static void l(long millis) {
        if (millis < 0L) throw new IllegalArgumentException("invalid interval: " + millis);
    }
}
