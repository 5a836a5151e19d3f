/*
 * Receives the result of a rewarded ad load for the city messages screen. On success it stores the
 * ad on the activity and attaches an event listener. Of that listener's callbacks, only onRewarded
 * acts: it shows a toast, and if isBusy is set it disables ads and saves the current time under
 * expiredMilliseconds. Load failures and every other ad event are ignored.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class RewardedAdLoadHandler implements RewardedAdLoadListener {

    public final City_Messages_List_Activity activity;

    public RewardedAdLoadHandler(City_Messages_List_Activity city_Messages_List_Activity) {
        this.activity = city_Messages_List_Activity;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {}

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // Stored so the activity can show the ad later; a later successful load replaces it.
        this.activity.rewardedAd = rewardedAd;
        rewardedAd.setAdEventListener(new RewardedAdEventListener() {
            @Override
            public final void onAdShown() {}

            @Override
            public final void onAdFailedToShow(AdError adError) {}

            @Override
            public final void onAdDismissed() {}

            @Override
            public final void onAdClicked() {}

            @Override
            public final void onAdImpression(ImpressionData impressionData) {}

            @Override
            public final void onRewarded(Reward reward) {
                AppCompatActivity host = activity;
                Toast.makeText(host, host.getResources().getString(2131951968),Toast.LENGTH_SHORT).show();
                // isBusy is cleared after the first reward is granted, so any further reward only
                // shows the toast.
                if (activity.isBusy) {
                    activity.adsDisabled = true;
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    // The saved value is the moment of the reward, not an expiry computed here,
                    // and apply writes it asynchronously.
                    editor.putLong("expiredMilliseconds", System.currentTimeMillis()).apply();
                    activity.isBusy = false;
                }
                activity.getClass();
            }
        });
    }
}
