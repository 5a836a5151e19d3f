/*
 * Filters the reply to a purchases query and forwards any owned purchases, with the same OK
 * result, to the activity's onPurchasesUpdated, so owned and new purchases share one path.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Answer to the pay screen's query for subscriptions already bought: a bought one is shown (and
 * acknowledged if needed) the same way as a purchase just made; none leaves the offer as it is.
 */
public final class PurchasesQueryCallback implements PurchasesResponseListener {
    public final Pay_Activity activity;

    public PurchasesQueryCallback(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // An error code, a null or empty list, or a finishing screen each end the call without
        // touching the activity.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        if (purchases == null || purchases.isEmpty()) return;
        if (activity.isFinishing()) return;
        activity.onPurchasesUpdated(billingResult, purchases);
    }
}
