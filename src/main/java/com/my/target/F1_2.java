/*
 * Wraps one target object and forwards calls to it: a(Context) treats it as t4_2, and isValid
 * treats it as nz0 and returns nz0.e's result.
 */
package com.my.target;

import android.content.Context;

import com.yandex.mobile.ads.impl.nz0;
import com.yandex.mobile.ads.impl.u21;

import java.util.List;

public final class F1_2 implements d_2.a_2, u21.a_2, com.google.android.exoplayer2.m_2.e_2 {
    public final Object b;

    public F1_2(Object target) {
        this.b = target;
    }

    @Override
    public void a(Context context) {
        ((t4_2) b).a(context);
    }

    @Override
    public boolean isValid(List list) {
        return nz0.e((nz0) b, list);
    }
}
