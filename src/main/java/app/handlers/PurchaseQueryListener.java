/*
 * Turns the subscription query result into the app's paid or unpaid state. A purchased entry
 * removes the banner and the pay overlay. Otherwise the ad gate is switched on and the pay offer
 * is posted. All screen work is posted to the activity's UI thread.
 */
package app.handlers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import tat.example.ildar.seer.Main_Activity;

/**
 * The user's subscriptions, as BillingListener asks for them. With a bought subscription the banner
 * and the pay overlay go (MainErrorRunnable 0, ViewUpdateRunnable 1); without one the pay screen may
 * be offered (FetchNextPageTask 1) and the ad gate is on (Main_Activity.runDialogAction).
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final Main_Activity activity;

    public PurchaseQueryListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Starts false, so a failed query or a null list is treated as unpaid.
        boolean paid = false;
        // Response code 0 is BillingResponseCode.OK; purchase state 1 is PURCHASED.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // One purchased entry is enough, and paid is never reset. For example, a list
                // whose second entry is purchased still gives paid true.
                if (purchase.getPurchaseState() == 1) paid = true;
            }
        }
        if (paid) {
            // Posted in this order: MainErrorRunnable 0, then ViewUpdateRunnable 1.
            activity.runOnUiThread(new MainErrorRunnable(this, 0));
            activity.runOnUiThread(new ViewUpdateRunnable(this, 1));
        } else {
            // No subscription: the screens behind the ad gate wait for an interstitial first.
            activity.adRequired = true;
            activity.gateEnabled = true;
            // Both flags are set before the task is posted, so the posted task already sees the
            // gate on.
            activity.runOnUiThread(new FetchNextPageTask(this, 1));
        }
    }
}
