/*
 * Reacts to events of a shown interstitial ad by updating fields on the Main_Activity held by its
 * InterstitialLoader. When the ad appears, it records that fact, the show count and the time, and
 * closes an open dialog. When the ad is dismissed, it clears interstitialShowing and carries out
 * any navigation or message that was put off while the ad was up. Click, impression and
 * show-failure events are ignored.
 */
package tat.example.ildar.seer;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class InterstitialEvents implements InterstitialAdEventListener {
        public final InterstitialLoader loader;

        public InterstitialEvents(InterstitialLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdDismissed() {
            // Pending actions run in a fixed order: feed, menu, medal, profile, message. Several
            // can fire in one dismissal, and each flag is cleared only after its action returns.
            this.loader.activity.interstitialShowing = false;
            if (this.loader.activity.pendingOpenFeed) {
                this.loader.activity.openFeed();
                this.loader.activity.pendingOpenFeed = false;
            }

            if (this.loader.activity.pendingOpenMenu) {
                this.loader.activity.openMenu();
                this.loader.activity.pendingOpenMenu = false;
            }

            if (this.loader.activity.pendingOpenMedal) {
                this.loader.activity.openMedal();
                this.loader.activity.pendingOpenMedal = false;
            }

            if (this.loader.activity.pendingOpenProfile) {
                // The profile screen is started here directly with an intent rather than through
                // an activity method.
                Intent intent = new Intent(this.loader.activity, My_Profile_Activity.class);
                this.loader.activity.startActivity(intent);
                this.loader.activity.pendingOpenProfile = false;
            }

            if (this.loader.activity.pendingShowMessage) {
                this.loader.activity.showPendingMessage();
                this.loader.activity.pendingShowMessage = false;
            }

        }

        @Override
        public void onAdFailedToShow(AdError adError) {
        }

        @Override
        public void onAdImpression(ImpressionData impressionData) {
        }

        @Override
        public void onAdShown() {
            this.loader.activity.interstitialShowing = true;
            // dialog must be non-null here; a visible dialog is closed as soon as the ad appears.
            if (this.loader.activity.dialog.isShowing()) {
                this.loader.activity.dialog.dismiss();
            }

            this.loader.activity.interstitialWasShown = true;
            // Counts every show across the activity's lifetime, alongside interstitialWasShown,
            // which stays true once set.
            this.loader.activity.interstitialShowCount = this.loader.activity.interstitialShowCount + 1;
            this.loader.activity.lastInterstitialTime = System.currentTimeMillis();
            FirebaseAnalytics analytics = this.loader.activity.firebaseAnalytics;
            // The analytics call is skipped when firebaseAnalytics is null; the fields above are
            // updated either way.
            if (analytics != null) {
                analytics.b(this.loader.activity.analyticsParams, "inter_opened");
            }

        }
    }
