// Stand-in for Play Billing's QueryProductDetailsParams (library not served): the products asked about.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private List<Product> productList = new ArrayList<>();

    public List<Product> getProductList() { return productList; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> productList = new ArrayList<>();

        public Builder setProductList(List<Product> productList) { this.productList = new ArrayList<>(productList); return this; }

        /**
         * An empty product list is accepted in this stub, whereas Play Billing's build throws
         * IllegalArgumentException for an empty list.
         */
        public QueryProductDetailsParams build() {
            QueryProductDetailsParams params = new QueryProductDetailsParams();
            params.productList = productList;
            return params;
        }
    }

    public static final class Product {
        private String productId;
        private String productType;

        public String getProductId() { return productId; }

        public String getProductType() { return productType; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) { this.productId = productId; return this; }

            public Builder setProductType(String productType) { this.productType = productType; return this; }

            /**
             * An unset id or type is kept as null in this stub, whereas Play Billing throws
             * IllegalArgumentException.
             */
            public Product build() {
                Product product = new Product();
                product.productId = productId;
                product.productType = productType;
                return product;
            }
        }
    }
}
