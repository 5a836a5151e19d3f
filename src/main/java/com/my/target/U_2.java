/*
 * Runnable that packages one deferred call and its arguments; the kind chosen at construction
 * decides how f and g are cast and which method receives the string and the context.
 */
package com.my.target;

import android.content.Context;

import java.util.ArrayList;

public final class U_2 implements Runnable {
    public final int b; // 0: n2_2 load, otherwise tracker t_2 call
    public final Object f;
    public final String c;
    public final Object g;
    public final Context d;

    public U_2(Object owner, String name, Object payload, Context context, int kind) {
        this.b = kind;
        this.f = owner;
        this.c = name;
        this.g = payload;
        this.d = context;
    }

    @Override
    public final void run() {
        // All fields are final, so running the same instance again repeats the identical call.
        if (b == 0) {
            f5_2.a_2 adsValues = (f5_2.a_2) g;
            Context ctx = d;
            // Here the call goes to the owner's a(String, f5_2.a_2, Context).
            n2_2 decoratedFileLoader = (n2_2) f;
            String url = c;
            decoratedFileLoader.a(url, adsValues, ctx);
        } else {
            // Here f must be an ArrayList and g a t_2.b_2, and both are passed to the static
            // t_2.c.
            ArrayList cacheList = (ArrayList) f;
            String key = c;
            com.my.tracker.obfuscated.t_2.b_2 data = (com.my.tracker.obfuscated.t_2.b_2) g;
            Context ctx = d;
            com.my.tracker.obfuscated.t_2.c(cacheList, key, data, ctx);
        }
    }
}
