// Stand-in for myTarget SDK's obfuscated internal task queue (not served): only the members the app's
// merged classes call; a_2 is one queued callback.
package com.my.target;

public final class z0_2 {
    private z0_2() {
    }

    public interface a_2 {
        void c();
    }
}
