// Stand-in: R8 name of Play Billing's BillingFlowParams: a() = newBuilder(), builder b(list) =
// setProductDetailsParamsList, a() = build; nested b_2 = BillingFlowParams.ProductDetailsParams (b_2.a() =
// newBuilder(), builder c(details) = setProductDetails, b(token) = setOfferToken, a() = build).
package com.android.billingclient.api;

import java.util.List;

public final class c_2 {
    final List<b_2> productDetailsParams;

    private c_2(List<b_2> productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b_2> productDetailsParams;

        public Builder b(List<b_2> productDetailsParams) {
            this.productDetailsParams = productDetailsParams;
            return this;
        }

        /**
         * Play Billing's build throws when no product details are given; this stub builds with any
         * list.
         */
        public c_2 a() {
            return new c_2(productDetailsParams);
        }
    }

    public static final class b_2 {
        final e_2 productDetails;
        final String offerToken;

        private b_2(e_2 productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private e_2 productDetails;
            private String offerToken;

            public Builder c(e_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Play Billing requires product details here and throws without them; this stub checks
             * nothing.
             */
            public b_2 a() {
                return new b_2(productDetails, offerToken);
            }
        }
    }
}
