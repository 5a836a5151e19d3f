// Stand-in for myTarget SDK's obfuscated internal cache (not served): only the members the app's
// merged classes call; e_2.a() does nothing.
package com.my.target;

public final class x5_2 {
    private x5_2() {
    }

    public static class e_2 {
        public void a() {
        }
    }
}
