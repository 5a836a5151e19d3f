/*
 * Receives the billing client's product-details reply for the pay screen and copies each known
 * subscription's details, id and formatted price into fields of the Pay_Activity it was built
 * with, then updates the screen. Matching is by exact product id, so a product with any other id
 * is skipped. The fields are written on the thread that delivers the reply. The view update is
 * posted to the UI thread and is skipped once the screen is finishing.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import app.handlers.ViewDisposeRunnable;
import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Answer to the pay screen's query for its two subscriptions ("subs_1_month_dps_1.5x" and
 * "subs_1_year_dps"): keeps each product's details, id and first price, shows the prices, and hides
 * the progress bar. With no products known the offer keeps the layout's own texts.
 */
public final class ProductDetailsQueryCallback implements ProductDetailsResponseListener {
    public final Pay_Activity activity;

    public ProductDetailsQueryCallback(Pay_Activity activity) {
        this.activity = activity;
    }

    /** The formatted price of the first pricing phase of the first offer, or null. */
    private static String firstPrice(ProductDetails details) {
        // A subscription with no offers yields null, which later leaves the layout's price text
        // untouched.
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) return null;
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        if (phases.isEmpty()) return null;
        // Only the first phase of the first offer counts: an offer whose first phase is a free
        // trial, followed by a paid phase, yields the trial's price text.
        return phases.get(0).getFormattedPrice();
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // A failed code or a null list leaves the fields as they were, but the view update below
        // still runs.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (ProductDetails details : list) {
                if ("subs_1_month_dps_1.5x".equals(details.getProductId())) {
                    activity.details1 = details;
                    activity.productId1 = details.getProductId();
                    activity.priceLabel1 = firstPrice(details);
                } else if ("subs_1_year_dps".equals(details.getProductId())) {
                    activity.details2 = details;
                    activity.productId2 = details.getProductId();
                    activity.priceLabel2 = firstPrice(details);
                }
            }
        } else {
            Log.d("llll", "product details " + billingResult.getResponseCode());
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            if (activity.priceLabel2 != null) activity.priceText4.setText(activity.priceLabel2);
            new ViewDisposeRunnable(activity, 2).run();
        });
    }
}
