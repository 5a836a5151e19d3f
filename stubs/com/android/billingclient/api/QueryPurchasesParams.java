// Stand-in for Play Billing's QueryPurchasesParams (library not served): carries a product type.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    public String getProductType() { return productType; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) { this.productType = productType; return this; }

        /**
         * An unset type is kept as null in this stub, whereas Play Billing's build throws
         * IllegalArgumentException.
         */
        public QueryPurchasesParams build() {
            QueryPurchasesParams params = new QueryPurchasesParams();
            params.productType = productType;
            return params;
        }
    }
}
