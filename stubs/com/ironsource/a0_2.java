// Stand-in for ironSource SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.ironsource;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface a0_2 {
    default com.ironsource.x_2 a(com.ironsource.y_2 p0) {
        return null;
    }
}
