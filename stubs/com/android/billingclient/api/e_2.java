// Stand-in: R8 name of Play Billing's ProductDetails: a() = getDescription, b() = getName,
// c() = getOneTimePurchaseOfferDetails (null for a subscription), d() = getProductId,
// f() = getSubscriptionOfferDetails (null for a one-time product). Nested, by their place in the alphabet:
// a_2 = OneTimePurchaseOfferDetails, b_2 = PricingPhase, c_2 = PricingPhases, d_2 = SubscriptionOfferDetails.
// Made only by the billing client stand-in (a_2), from the product catalog.
package com.android.billingclient.api;

import java.util.List;

public final class e_2 {
    final String productId;
    /**
     * Play Billing exposes the type through getProductType; this stub gives it no public getter.
     */
    final String productType;
    /**
     * Play Billing also offers getTitle; this stub keeps only the name.
     */
    private final String name;
    private final String description;
    private final a_2 oneTimeOffer;
    private final List<d_2> subscriptionOffers;

    e_2(String productId, String productType, String name, String description, a_2 oneTimeOffer,
            List<d_2> subscriptionOffers) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.description = description;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    public String a() {
        return description;
    }

    public String b() {
        return name;
    }

    public a_2 c() {
        return oneTimeOffer;
    }

    public String d() {
        return productId;
    }

    public List<d_2> f() {
        return subscriptionOffers;
    }

    /** OneTimePurchaseOfferDetails: a() = getFormattedPrice, b() = getPriceAmountMicros, c() = getPriceCurrencyCode. */
    public static final class a_2 {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        a_2(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String a() {
            return formattedPrice;
        }

        public long b() {
            return priceAmountMicros;
        }

        public String c() {
            return priceCurrencyCode;
        }
    }

    /**
     * PricingPhase: a() = getBillingCycleCount, b() = getBillingPeriod, c() = getFormattedPrice,
     * d() = getPriceAmountMicros, e() = getPriceCurrencyCode, f() = getRecurrenceMode.
     */
    public static final class b_2 {
        private final int billingCycleCount;
        private final String billingPeriod;
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final int recurrenceMode;

        b_2(int billingCycleCount, String billingPeriod, String formattedPrice, long priceAmountMicros,
                String priceCurrencyCode, int recurrenceMode) {
            this.billingCycleCount = billingCycleCount;
            this.billingPeriod = billingPeriod;
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.recurrenceMode = recurrenceMode;
        }

        public int a() {
            return billingCycleCount;
        }

        public String b() {
            return billingPeriod;
        }

        public String c() {
            return formattedPrice;
        }

        public long d() {
            return priceAmountMicros;
        }

        public String e() {
            return priceCurrencyCode;
        }

        public int f() {
            return recurrenceMode;
        }
    }

    /** PricingPhases: a() = getPricingPhaseList. */
    public static final class c_2 {
        private final List<b_2> pricingPhaseList;

        c_2(List<b_2> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<b_2> a() {
            return pricingPhaseList;
        }
    }

    /** SubscriptionOfferDetails: a() = getOfferToken, b() = getPricingPhases. */
    public static final class d_2 {
        /**
         * Play Billing's SubscriptionOfferDetails also gives a base plan id, an offer id and offer
         * tags; this stub holds only the token and the phases.
         */
        private final String offerToken;
        private final c_2 pricingPhases;

        d_2(String offerToken, c_2 pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String a() {
            return offerToken;
        }

        public c_2 b() {
            return pricingPhases;
        }
    }
}
