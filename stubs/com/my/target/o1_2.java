// Stand-in for myTarget SDK's obfuscated internal Wi-Fi scan helper (not served): only the members the app's
// merged classes call; f_2 orders scan results by signal level, strongest first.
package com.my.target;

import android.net.wifi.ScanResult;

public final class o1_2 {
    private o1_2() {
    }

    public static final class f_2 {
        private f_2() {
        }

        public static int a(ScanResult a, ScanResult b) {
            return Integer.compare(b.level, a.level);
        }
    }
}
