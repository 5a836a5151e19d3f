/*
 * Runnable whose mode picks one of three unrelated follow-up actions on a single source object,
 * cast per mode.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.pq;

import tat.example.ildar.seer.Main_Activity;

public final class MainErrorRunnable implements Runnable {
    public final Object source;
    public final int mode;

    public MainErrorRunnable(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 expects a PurchaseQueryListener as source. It clears the main screen's
                // banner ad, hides its container and resets billingFailed to false.
                Main_Activity main_Activity = ((PurchaseQueryListener) source).activity;
                Main_Activity.clearBannerAd(main_Activity);
                main_Activity.bannerContainer.setVisibility(View.GONE);
                main_Activity.billingFailed = false;
                return;
            case 1:
                pq.j((IronSourceError) source);
                return;
            default:
                // The default branch logs that an intent took too long to process, then completes
                // the request's task with null, so anything waiting on that task can continue.
                m4.N_2.a_2 request = (m4.N_2.a_2) source;
                String str = "FirebaseMessaging";
                Log.w(str, "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.trySetResult(null);
                return;
        }
    }
}
