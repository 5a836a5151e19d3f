/*
 * Comparator for File objects that returns m1_2.a applied to the two files.
 */
package com.my.target;

import java.io.File;
import java.util.Comparator;

public final class P_2 implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return m1_2.a((File) a, (File) b);
    }
}
