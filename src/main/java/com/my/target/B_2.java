/*
 * Comparator that casts both arguments to b8 and returns da.a applied to them.
 */
package com.my.target;

import java.util.Comparator;

public final class B_2 implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        b8 left = (b8) a;
        b8 right = (b8) b;
        return da.a(left, right);
    }
}
