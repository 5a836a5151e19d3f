// Stand-in for myTarget SDK's obfuscated internal file-cache helper (not served): only the members the app's
// merged classes call; files compare by last-modified time and no name is accepted.
package com.my.target;

import java.io.File;

public final class m1_2 {
    private m1_2() {
    }

    public static int a(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }

    public static boolean a(File dir, String name) {
        return false;
    }

    public static boolean b(File dir, String name) {
        return false;
    }
}
