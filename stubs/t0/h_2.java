// Stand-in: R8 name of Play Billing's QueryPurchasesParams: a() = newBuilder(), builder b(type) = setProductType,
// a() = build.
package t0;

public final class h_2 {
    private final String productType;

    private h_2(String productType) {
        this.productType = productType;
    }

    /** The product type asked for, "inapp" or "subs"; read by the billing client stand-in. */
    public String productType() {
        return productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public h_2 a() {
            // A null product type passes here; Play Billing's build throws
            // IllegalArgumentException when it was never set.
            return new h_2(productType);
        }
    }
}
