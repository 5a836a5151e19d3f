/*
 * Two-object adapter: c() calls b.b(c), treating b as n6_2 and c as k_2, while invoke passes b as
 * tb.a_2, c as py, and the event to ow.j.
 */
package com.my.target;

import com.yandex.mobile.ads.impl.kn0;
import com.yandex.mobile.ads.impl.ow;
import com.yandex.mobile.ads.impl.py;
import com.yandex.mobile.ads.impl.tb;

public final class W_2 implements z0_2.a_2, kn0.a_2 {
    public final Object b;
    public final Object c;

    public W_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    @Override
    public void c() {
        ((n6_2) b).b((k_2) c);
    }

    @Override
    public void invoke(Object obj) {
        // The casts happen on every call, so a pair of the wrong types fails only when this
        // callback fires.
        py value = (py) this.c;
        tb event = (tb) obj;
        tb.a_2 because = (tb.a_2) this.b;
        ow.j(because, value, event);
    }
}
