// Stand-in for myTarget SDK's obfuscated internal deferred task (not served): only the members the app's
// merged classes call; c() does nothing.
package com.my.target;

public class h0_2 {
    public void c() {
    }
}
