// Stand-in for Unity Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.unity3d.scar.adapter.common;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class a_2 {
    public void b() {
    }
}
