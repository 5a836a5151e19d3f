// Stand-in for ironSource SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.ironsource;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface nd {
    default void a(boolean p0) {
    }

    default void a(com.ironsource.jd p0) {
    }
}
