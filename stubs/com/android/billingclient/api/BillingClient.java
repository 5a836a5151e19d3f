// Stand-in for Play Billing's BillingClient (library not served). It connects at once and answers
// "not paid": no product details, no purchases, and a purchase flow reports BILLING_UNAVAILABLE.
// Only a test's own call to setTestPurchases makes purchases appear. Listeners are called on the
// main thread, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Purchases a test has set; empty unless a test calls setTestPurchases. */
    private static final List<Purchase> testPurchases = new ArrayList<>();

    /** For tests only: the purchases every client will list from now on (null or empty: none). */
    public static synchronized void setTestPurchases(List<Purchase> purchases) {
        testPurchases.clear();
        if (purchases != null) testPurchases.addAll(purchases);
    }

    private static synchronized List<Purchase> currentPurchases() {
        return new ArrayList<>(testPurchases);
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored here, while the real builder keeps it to bind to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Ready at once with no service binding, so onBillingServiceDisconnected is never called
        // here.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = currentPurchases();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        // No store here, so no product is known.
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                new ArrayList<ProductDetails>()));
    }

    /**
     * Only purchases that a test has set can be acknowledged, and only locally; the real client
     * asks Google Play.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : currentPurchases()) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.markAcknowledged();
                code = BillingResponseCode.OK;
            }
        }
        final int finalCode = code;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(finalCode, "")));
    }

    /** No store to buy from: reports BILLING_UNAVAILABLE and tells the purchases listener the same. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult unavailable = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available");
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(unavailable,
                    Collections.<Purchase>emptyList()));
        }
        return unavailable;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Does nothing here, while Play Billing's build throws IllegalArgumentException unless
         * this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no listener set, whereas Play Billing's build throws
         * IllegalArgumentException when no listener is given.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
