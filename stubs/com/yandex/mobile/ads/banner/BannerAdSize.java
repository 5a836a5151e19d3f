// Stand-in for Yandex Mobile Ads SDK (not served): a banner size; only width and height are kept.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Size of a banner in dp. */
public final class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A sticky banner of the given width (the height is left to the ad, here 0). */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
