// Stand-in for Google Mobile Ads SDK (not served): callbacks of a full-screen ad on screen; never called, since no ad loads.
package com.google.android.gms.ads;

/** What happens to a full-screen ad while it is shown; every callback does nothing by default. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
