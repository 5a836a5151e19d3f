// Stand-in for Yandex Mobile Ads SDK (not served): data of an ad impression; never produced, since no ad is shown.
package com.yandex.mobile.ads.common;

/** Impression data handed to event listeners. */
public interface ImpressionData {
    String getRawData();
}
