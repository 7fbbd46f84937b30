// Stand-in: R8 name of Play Billing's PurchasesUpdatedListener: a(result, purchases) = onPurchasesUpdated.
package t0;

import java.util.List;

public interface g_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<com.android.billingclient.api.Purchase> purchases);
}
