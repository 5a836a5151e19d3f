// Stand-in for ironSource SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.ironsource;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class b9 {
    public interface d_2 {
        default void a(com.ironsource.md p0) {
        }

        default void invoke(Object p0) {
        }
    }
}
