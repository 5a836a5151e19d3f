// Stand-in for Play Billing's Purchase (library not served). Nothing in the stand-in billing
// creates one: only a test builds it (from a JSON text, as the real class is) and hands it to
// BillingClient.setTestPurchases.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    private boolean acknowledged;

    /** Reads productIds (or productId), purchaseState, purchaseTime, purchaseToken, acknowledged. */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.PURCHASED); }

    public long getPurchaseTime() { return json.optLong("purchaseTime"); }

    public String getPurchaseToken() { return json.optString("purchaseToken", json.optString("token")); }

    public String getOrderId() { return json.optString("orderId"); }

    public boolean isAcknowledged() { return acknowledged; }

    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }

    /**
     * This lets package code flip the flag on an existing object, whereas in Play Billing a
     * Purchase only reports the acknowledged state from the JSON it was built from.
     */
    void markAcknowledged() { acknowledged = true; }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
