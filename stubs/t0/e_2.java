// Stand-in: R8 name of Play Billing's ProductDetailsResponseListener: a(result, list) = onProductDetailsResponse.
package t0;

import java.util.List;

public interface e_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<com.android.billingclient.api.e_2> productDetailsList);
}
