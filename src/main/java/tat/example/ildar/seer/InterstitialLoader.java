/*
 * Receives the result of loading an interstitial ad for Main_Activity. A loaded ad is stored on
 * the activity, marked as loaded and given an InterstitialEvents listener built around this
 * loader, so its later events reach the same activity. A load error with code 3 turns off
 * interstitialAllowed; any other error changes nothing.
 */
package tat.example.ildar.seer;


import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

public final class InterstitialLoader implements InterstitialAdLoadListener {
    public final Main_Activity activity;

    public InterstitialLoader(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        if (adRequestError.getCode() == 3) {
            this.activity.interstitialAllowed = false;
        }

    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        this.activity.interstitialLoaded = true;
        InterstitialEvents eventListener = new InterstitialEvents(this);
        ad.setAdEventListener(eventListener);
    }
}
