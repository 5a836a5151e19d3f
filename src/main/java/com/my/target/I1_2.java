/*
 * Single-object callback adapter: a() finishes the held MyTargetActivity, and invoke passes the
 * held G_2's f to the listener's onPlayerError.
 */
package com.my.target;

import com.my.target.common.MyTargetActivity;

import r1.G_2;

public final class I1_2 implements gb.d_2, e2.p_2.a_2 {
    public final Object b;

    public I1_2(Object holder) {
        this.b = holder;
    }

    @Override
    public void a() {
        ((MyTargetActivity) this.b).finish();
    }

    @Override
    public void invoke(Object t) {
        ((com.google.android.exoplayer2.Player.Listener) t).onPlayerError(((G_2) this.b).f);
    }
}
