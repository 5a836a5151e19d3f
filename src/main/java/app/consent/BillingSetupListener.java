/*
 * Handles the result of connecting a Play Billing client for a Pay_Activity. A lost connection or
 * a non-zero setup response closes the activity. A zero response starts two asynchronous queries
 * on the activity's billingClient, one for existing subscription purchases and one for details of
 * two subscription products, and each callback receives the same activity. The activity is stored
 * untyped, each method casts it, and provide() returns it unchanged.
 */
package app.consent;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import billing.ProductDetailsQueryCallback;
import billing.PurchasesQueryCallback;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class BillingSetupListener implements Provider, BillingClientStateListener {
    /**
     * Stored as Object and cast to Pay_Activity on each use, so any other type fails with
     * ClassCastException at the first callback.
     */
    public final Object activity;

    public BillingSetupListener(Object obj) {
        this.activity = obj;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingServiceDisconnected() {
        Log.d("llll", "1+1");
        ((Pay_Activity) this.activity).finish();
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingSetupFinished(final BillingResult billingResult) {
        int i = 0;
        int responseCode = billingResult.getResponseCode();
        Pay_Activity payActivity = (Pay_Activity) this.activity;
        // Response code 0 is the Billing library's OK value; every other code falls through and
        // closes the activity.
        if (responseCode == 0) {
            try {
                payActivity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesQueryCallback(payActivity));
            } catch (NullPointerException e) {
                Log.d("llll", "2");
                payActivity.finish();
            }
            try {
                Object[] products = {QueryProductDetailsParams.Product.newBuilder().setProductId("subs_1_month_dps_1.5x")
                        .setProductType("subs").build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId("subs_1_year_dps")
                        .setProductType("subs").build()};
                ArrayList list = new ArrayList<>(2);
                // Copies both products into the list. requireNonNull throws NullPointerException
                // for a missing product, and the catch below turns that into closing the activity.
                for (; i < 2; i++) {
                    Object product = products[i];
                    Objects.requireNonNull(product);
                    list.add(product);
                }
                List productList = Collections.unmodifiableList(list);
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
                payActivity.billingClient.queryProductDetailsAsync(params, new ProductDetailsQueryCallback(payActivity));
            } catch (NullPointerException e) {
                Log.d("llll", "6");
                payActivity.finish();
            }
            return;
        }
        Log.d("llll", "1");
        payActivity.finish();
    }

    @Override // app.consent.Provider
    public Object provide() {
        return this.activity;
    }
}
