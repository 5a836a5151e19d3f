/*
 * Works on Main_Activity's interstitialAd and adLoadingDialog. The message given at construction
 * reaches dispatchAction only when no ad is loaded.
 */
package app.handlers;

import android.content.DialogInterface;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import tat.example.ildar.seer.Main_Activity;

// При показе диалога через секунду показывает межстраничную рекламу,
// а если она не загружена — закрывает диалог и выполняет отложенное действие.
public final class InterstitialShowListener implements DialogInterface.OnShowListener {

    public final Main_Activity activity;
    public final String pendingMessage;

    public InterstitialShowListener(Main_Activity activity, String pendingMessage) {
        this.activity = activity;
        this.pendingMessage = pendingMessage;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Main_Activity act = activity;

        try {
            // The one-second wait blocks whichever thread delivers onShow. An interrupt ends it
            // early and restores the interrupt flag.
            java.lang.Thread.sleep(1000);
        } catch (InterruptedException e) {
            java.lang.Thread.currentThread().interrupt();
        }

        InterstitialAd mInterstitialAd = act.interstitialAd;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(act);
        } else {
            // Объявление не загружено
            if (act.adLoadingDialog.isShowing()) {
                act.adLoadingDialog.dismiss();
            }

            act.dispatchAction(pendingMessage);
        }
    }
}
