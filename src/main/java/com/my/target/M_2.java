/*
 * Defers a call to l_2.a. The constructor captures the seven values that call needs, and each
 * a(s_2, String) callback passes them along with the callback's two arguments. The list is stored
 * as given, so changes made to it elsewhere are seen at call time.
 */
package com.my.target;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class M_2 implements t_2.b_2 {
    public final l_2 a;
    public final s5_2 b;
    public final List c;
    public final t_2 d;
    public final a8 e;
    public final Context f;
    public final l_2.b_2 g;

    public M_2(l_2 requestLoader, s5_2 availableSpaceChecker, ArrayList usedCache, t_2 cacheManagerFactory, a8 consumer, Context context, l_2.b_2 clickHandler) {
        this.a = requestLoader;
        this.b = availableSpaceChecker;
        this.c = usedCache;
        this.d = cacheManagerFactory;
        this.e = consumer;
        this.f = context;
        this.g = clickHandler;
    }

    @Override
    public final void a(s_2 sAdsSection, String encodedString) {
        l_2 requestLoader = this.a;
        s5_2 s5 = this.b;
        List usedCache = this.c;
        t_2 cacheManagerFactory = this.d;
        a8 consumer = this.e;
        Context context = this.f;
        l_2.b_2 clickHandler = this.g;
        // The order follows l_2.a's parameters: fields b, c, d, e, f, g, then the section and the
        // string.
        requestLoader.a(s5, usedCache, cacheManagerFactory, consumer, context, clickHandler, sAdsSection, encodedString);
    }
}
