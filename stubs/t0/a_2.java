// Stand-in: R8 name of Play Billing's AcknowledgePurchaseParams: b() = newBuilder(), builder b(token) =
// setPurchaseToken, a() = build.
package t0;

public final class a_2 {
    private final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            // A null token passes here; Play Billing's build throws IllegalArgumentException when
            // it was never set.
            return new a_2(purchaseToken);
        }
    }
}
