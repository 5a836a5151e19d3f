/*
 * Yandex banner listener that only changes the visibility of the feed's banner view; clicks,
 * leaving and returning to the app, and impressions are received and left alone.
 */
package handlers;

import android.view.View;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * The feed's banner events (kind 1, the feed screen): the banner is shown once an ad has loaded
 * and hidden when none could be loaded; other events need nothing.
 */
public final class AdEventHandler implements BannerAdEventListener {
    public final Feed_Posts_List_Activity activity;
    public final int kind;

    public AdEventHandler(Feed_Posts_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        // The null checks make an event that arrives while there is no banner view do nothing.
        if (activity.bannerAdView != null) activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // GONE rather than INVISIBLE, so a failed banner takes no layout space; the error itself
        // is not read.
        if (activity.bannerAdView != null) activity.bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onReturnedToApplication() {
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
    }
}
