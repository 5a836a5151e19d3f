// Stand-in for myTarget SDK's obfuscated internal activity engine (not served): only the members the app's
// merged classes call; d_2 is told to close.
package com.my.target;

public final class gb {
    private gb() {
    }

    public interface d_2 {
        void a();
    }
}
