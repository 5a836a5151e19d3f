/*
 * Builds and launches one Play Billing purchase flow for the chosen subscription. The product
 * details come from the activity; their first offer supplies the offer token. The request is a
 * single product in a list. Every failure before launch returns silently after the click sound.
 */
package app.menu;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.List;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * The pay screen's buy button: starts Play's purchase flow for the picked subscription (the first
 * one unless the second was picked). Nothing happens while the store has not described the product
 * or billing is not connected; the outcome arrives in Pay_Activity.onPurchasesUpdated.
 */
public final class ButtonClickListener5 implements View.OnClickListener {
    public final Pay_Activity activity;
    public final int mode;

    public ButtonClickListener5(Pay_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        // Only 2 selects details2; 0, 1 or any other value falls back to details1.
        ProductDetails details = activity.selectedProduct == 2 ? activity.details2 : activity.details1;
        // No details, no client, or a client that is not ready means the click only plays the
        // sound.
        if (details == null || activity.billingClient == null || !activity.billingClient.isReady()) return;
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // A product without subscription offers cannot be bought, so the click stops here.
        if (offers == null || offers.isEmpty()) return;
        // The first listed offer's token is used, so when a product has several offers, the first
        // one wins.
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offers.get(0).getOfferToken())
                .build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        // Returns only whether the flow started. The purchase result arrives later through the
        // activity's purchase listener.
        BillingResult result = activity.billingClient.launchBillingFlow(activity, params);
        // A launch that does not start is only logged; the user sees no message.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            android.util.Log.d("llll", "billing flow " + result.getResponseCode());
        }
    }
}
