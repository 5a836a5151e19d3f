/*
 * Comparator whose ordering is picked by the kind given at construction, which stays fixed for the
 * comparator's lifetime.
 */
package com.my.target;

import com.yandex.mobile.ads.impl.al;
import com.yandex.mobile.ads.impl.ym0;

import java.util.Comparator;

public final class C_2 implements Comparator {
    public final int b; // 0: compares u7_2, otherwise al

    public C_2(int kind) {
        this.b = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to the chosen type, so objects that do not match the kind throw
        // ClassCastException.
        if (this.b == 0) {
            u7_2 left = (u7_2) a;
            u7_2 right = (u7_2) b;
            return da.a(left, right);
        } else {
            al left = (al) a;
            al right = (al) b;
            return ym0.b(left, right);
        }
    }
}
