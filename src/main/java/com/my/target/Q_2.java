/*
 * FilenameFilter that accepts a name exactly when m1_2.a(dir, name) returns true.
 */
package com.my.target;

import java.io.File;
import java.io.FilenameFilter;

public final class Q_2 implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return m1_2.a(dir, name);
    }
}
