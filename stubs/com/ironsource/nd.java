// Stand-in for ironSource SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.ironsource;

public interface nd {
    default void a(boolean p0) {
    }

    default void a(com.ironsource.jd p0) {
    }
}
