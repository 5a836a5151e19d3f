// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public void a() {
    }

    public static void u(Object p0) {
    }
}
