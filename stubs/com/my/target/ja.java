// Stand-in for myTarget SDK's obfuscated internal logger (not served): only the members the app's
// merged classes call; a(message) writes a debug log line.
package com.my.target;

public final class ja {
    private ja() {
    }

    public static void a(String message) {
        android.util.Log.d("myTarget", message);
    }
}
