// Stand-in: R8 name of Play Billing's PurchasesResponseListener: a(result, purchases) = onQueryPurchasesResponse.
package t0;

import java.util.List;

public interface f_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<com.android.billingclient.api.Purchase> purchases);
}
