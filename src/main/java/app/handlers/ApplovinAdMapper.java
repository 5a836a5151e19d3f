package app.handlers;

import com.applovin.impl.tl;

/**
 * Adapts the AppLovin call to a function: each input is passed with the stored delegate.
 */
public final class ApplovinAdMapper implements Z2.b_2.f_2, m.a_2 {
   public final Object delegate;
   /** The same object, under the name the marker-click binder stub reads it by (a Main_Activity there). */
   public final Object activity;

    public ApplovinAdMapper(Object delegate) {
        this.delegate = delegate;
        this.activity = delegate;
    }

    @Override
    public Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.N((com.applovin.impl.sdk.ad.m_2)this.delegate, (tl)input);
    }
}
