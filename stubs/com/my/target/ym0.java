// Stand-in for myTarget SDK's obfuscated internal entry comparator (not served): only the members the app's
// merged classes call; all entries compare equal.
package com.my.target;

public final class ym0 {
    private ym0() {
    }

    public static int b(al left, al right) {
        return 0;
    }
}
