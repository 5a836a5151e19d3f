/*
 * Reacts to the full-screen ad closing on the messages list screen by asking the host activity for
 * a new rewarded ad; show and show-failure events are ignored.
 */
package tat.example.ildar.seer.cities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final City_Messages_List_Activity host;

    public AdDismissCallback(City_Messages_List_Activity host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        City_Messages_List_Activity activity = this.host;
        // Reloads unless both flags are true, e.g. adsDisabled true with paidAccess false still
        // reloads.
        if (!(activity.adsDisabled && activity.paidAccess)) {
            activity.loadRewardedAd();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
