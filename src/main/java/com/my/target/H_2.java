/*
 * Callback adapter around one owner object, which is cast anew in each call: a(Display) sets two
 * frame timing fields on an f2.k_2, execute passes each item of an m1.m_2 list to its c.b with 1,
 * and onBannerClick forwards to an i8.
 */
package com.my.target;

import android.view.Display;
import android.view.View;

public final class H_2 implements s7_2, f2.k_2.b_2.a_2, o1.a_2.a_3, n6.l_2.b_2 {
    public final Object b;

    public H_2(Object owner) {
        this.b = owner;
    }

    public void a(Display display) {
        f2.k_2 because = (f2.k_2) this.b;
        if (display != null) {
            // At 60 Hz this gives 16666666 ns for k, and l becomes 80% of that, 13333333.
            long u = (long) (1e9 / display.getRefreshRate());
            because.k = u;
            because.l = (u * 80) / 100;
        } else {
            e2.q_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            because.k = -9223372036854775807L;
            because.l = -9223372036854775807L;
        }
    }

    @Override
    public Object execute() {
        m1.m_2 owner = (m1.m_2) this.b;
        for (g1.s_2 list : owner.b.w()) {
            owner.c.b(list, 1);
        }
        return null;
    }

    @Override
    public void onBannerClick(View view, int index) {
        ((i8) this.b).a(view, index);
    }
}
