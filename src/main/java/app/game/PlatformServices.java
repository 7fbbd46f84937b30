package app.game;

import app.premium.PremiumProductConfig;
import app.premium.StoreScreen;

/**
 * The platform side of purchases, the ownership store and device facts (AndroidLauncher implements
 * it). The screens reach the one ownership store under several getter names: the default methods
 * hand them on to getPremiumChecker().
 */
public interface PlatformServices {
    PremiumProductConfig getPremiumChecker();

    void setStoreScreen(StoreScreen storeScreen);

    void purchaseIAP(String id, String data);

    /** Queries the owned in-app products and subscriptions again. */
    void refreshPurchases(boolean x, boolean y);

    int getVersionCode();

    String getVersionName();

    int getLessonCount();

    int getLesson();

    boolean isNetworkAvailable();

    void showToast(String msg);

    /** Logs the device language once, on the first open. */
    void trackLanguage();

    /** Sets the flags the next refresh() queries the purchases with. */
    void setRefreshFlags(boolean x, boolean y);

    /**
     * This queries with the flags from the last setRefreshFlags call, so call that first.
     */
    void refresh();

    /** Screen density in dots per inch. */
    int getScreenDensity();

    /** Asks the store for a rating; false when it cannot be opened. */
    boolean requestReview();

    /** True while the billing client is connected and ready for a purchase. */
    boolean isBillingReady();

    /** Interstitials need the network; without it the game shows its own offline ad screen. */
    default boolean isAdsAllowed() {
        // Only connectivity is checked. Nothing about the ads themselves is consulted.
        return isNetworkAvailable();
    }

    /**
     * Each of these getters returns whatever getPremiumChecker returns. Overriding that one covers
     * them all.
     */
    default PremiumProductConfig getBilling() {
        return getPremiumChecker();
    }

    default PremiumProductConfig getPurchases() {
        return getPremiumChecker();
    }

    default PremiumProductConfig getPrices() {
        return getPremiumChecker();
    }

    default PremiumProductConfig getInventory() {
        return getPremiumChecker();
    }

    default PremiumProductConfig getSettings() {
        return getPremiumChecker();
    }

    default PremiumProductConfig getPremiumManager() {
        return getPremiumChecker();
    }

    default PremiumProductConfig getPlatformAds() {
        return getPremiumChecker();
    }

    default PremiumProductConfig getMusicPrefs() {
        return getPremiumChecker();
    }

    default void purchase(String id, String type) {
        // The second argument reaches purchaseIAP as its data.
        purchaseIAP(id, type);
    }

    default void setOverlapping(boolean x, boolean y) {
        // The two flags go straight to refreshPurchases. Nothing else is set.
        refreshPurchases(x, y);
    }
}
