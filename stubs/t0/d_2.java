// Stand-in: R8 name of Play Billing's BillingClientStateListener: a(result) = onBillingSetupFinished,
// b() = onBillingServiceDisconnected.
package t0;

public interface d_2 {
    void a(com.android.billingclient.api.d_2 billingResult);

    void b();
}
