// Stand-in: R8 name (by its place in the alphabet of t0) of Play Billing's AcknowledgePurchaseResponseListener:
// a(result) = onAcknowledgePurchaseResponse. BillingManager passes it as a lambda.
package t0;

public interface b_2 {
    void a(com.android.billingclient.api.d_2 billingResult);
}
