/*
 * Touch listener that hands every touch to pa.a with the stored x0_2 and click listener; the
 * returned boolean tells Android whether the event was consumed.
 */
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public final class W0_2 implements View.OnTouchListener {
    public final pa b;
    public final x0_2 c;
    public final View.OnClickListener d;

    public W0_2(pa pa, x0_2 x0, U7.e0_2 clickListener) {
        this.b = pa;
        this.c = x0;
        this.d = clickListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        x0_2 data = this.c;
        View.OnClickListener listener = this.d;
        return b.a(data, listener, v, event);
    }
}
