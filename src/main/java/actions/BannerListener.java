/*
 * Yandex banner listener for the group messages screen. Only load success and load failure act,
 * and both toggle the activity's bannerAd view. Clicks, leaving and returning, and impressions are
 * ignored.
 */
package actions;

import android.view.View;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Events of the banner at the bottom of a group's message list: the banner is shown once an ad
 * loaded and hidden when none could be loaded. The kind is kept as the caller passes it.
 */
public final class BannerListener implements BannerAdEventListener {
    public final Group_Messages_List_Activity activity;
    public final int kind;

    public BannerListener(Group_Messages_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onAdLoaded() {
        // The null check covers a banner view that is not set on the activity when the event
        // arrives.
        if (activity.bannerAd != null) activity.bannerAd.setVisibility(View.VISIBLE);
    }

    public void onAdFailedToLoad(AdRequestError error) {
        // GONE rather than INVISIBLE, so the empty banner takes no room in the layout.
        if (activity.bannerAd != null) activity.bannerAd.setVisibility(View.GONE);
    }

    public void onAdClicked() {
    }

    public void onLeftApplication() {
    }

    public void onReturnedToApplication() {
    }

    public void onImpression(ImpressionData impressionData) {
    }
}
