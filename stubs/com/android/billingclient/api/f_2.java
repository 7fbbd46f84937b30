// Stand-in: R8 name of Play Billing's QueryProductDetailsParams: a() = newBuilder(), builder b(list) =
// setProductList, a() = build; nested b_2 = QueryProductDetailsParams.Product (b_2.a() = newBuilder(), builder
// b(id) = setProductId, c(type) = setProductType, a() = build).
package com.android.billingclient.api;

import java.util.List;

public final class f_2 {
    final List<b_2> products;

    private f_2(List<b_2> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b_2> products;

        public Builder b(List<b_2> products) {
            this.products = products;
            return this;
        }

        /**
         * Play Billing rejects an empty product list here; this stub accepts any.
         */
        public f_2 a() {
            return new f_2(products);
        }
    }

    public static final class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Play Billing rejects a missing id or type here; this stub does not.
             */
            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
