// Stand-in for ironSource SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.ironsource;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class i9 {
    /** The shared error reporter; a(...) reports nothing here. */
    public static i9 d() {
        return new i9();
    }

    public void a(Throwable error) {
    }
}
