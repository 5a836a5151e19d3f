/*
 * FilenameFilter whose accept result is m1_2.b for the directory and the name.
 */
package com.my.target;

import java.io.File;
import java.io.FilenameFilter;

public final class S implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return m1_2.b(dir, name);
    }
}
