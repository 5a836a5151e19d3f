// Stand-in for myTarget SDK's obfuscated internal entry comparator (not served): only the members the app's
// merged classes call; all entries compare equal.
package com.my.target;

public final class da {
    private da() {
    }

    public static int a(b8 left, b8 right) {
        return 0;
    }

    public static int a(u7_2 left, u7_2 right) {
        return 0;
    }
}
