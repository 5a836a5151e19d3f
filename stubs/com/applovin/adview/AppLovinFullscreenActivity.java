// Stand-in for AppLovin SDK (not served): type the app refers to; does nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(Object p0) {
    }
}
