// Stand-in: R8 name of Play Billing's BillingResult: b() = getResponseCode, a() = getDebugMessage.
// Codes as Play Billing's: 0 OK, 1 USER_CANCELED. Made only by the billing client stand-in (a_2).
package com.android.billingclient.api;

public final class d_2 {
    private final int responseCode;
    private final String debugMessage;

    d_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int b() {
        return responseCode;
    }

    public String a() {
        return debugMessage;
    }
}
