// Stand-in for Yandex Mobile Ads SDK (not served): a loaded native ad; none is ever loaded here.
package com.yandex.mobile.ads.nativeads;

/** A native ad handed to a bulk load listener. */
public interface NativeAd {
}
