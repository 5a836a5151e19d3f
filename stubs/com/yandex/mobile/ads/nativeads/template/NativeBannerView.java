// Stand-in for Yandex Mobile Ads SDK (not served): an empty native ad template view (it can be inflated from layouts).
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;

/** Template view that would render a native ad; it keeps the ad and draws nothing. */
public class NativeBannerView extends FrameLayout {
    private NativeAd ad;

    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAd(NativeAd ad) {
        this.ad = ad;
    }
}
