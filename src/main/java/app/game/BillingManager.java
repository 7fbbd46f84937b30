/*
 * Connects the game to the Google Play Billing library. The constructor builds the client,
 * connects, and then loads product details for three in-app IDs and two subscription IDs and
 * restores past purchases. The five details fields filled by those queries must all be set before
 * purchase() will launch a billing flow; until then purchase() only re-queries. Restores go
 * through InappRestoreTask and SubsRestoreTask, whose listeners acknowledge purchases, check
 * signatures against buildMergedString() and write ownership into PremiumProductConfig. Client
 * work is routed through runWhenReady(), which reconnects whenever setupDone is false.
 */
package app.game;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;

import java.util.ArrayList;
import java.util.List;

import l4.n_2;

import t0.g_2;

import u0.i_2;

import y1.r0_2;

import app.premium.PremiumProductConfig;

import app.billing.PurchaseVerifier;

/**
 * The client built in the constructor receives this object through c(this), and the a(...) method
 * below is then called with purchase results.
 */
public class BillingManager implements g_2 {
    /**
     * Built once in the constructor and cleared by disconnect().
     */
    com.android.billingclient.api.a_2 billingClient;
    private final Activity activity;
    /**
     * Set by connect()'s callback on a code of 0 and cleared by its b() callback. runWhenReady()
     * runs a task directly only while this is true.
     */
    private boolean setupDone = false;
    GameScreen host;

    /**
     * Product IDs queried with type "inapp" by querySkuDetails(), one request per ID.
     */
    List inappSkus = new ArrayList<>();
    /**
     * Product IDs queried with type "subs" by querySkuDetailsSubs().
     */
    List subsSkus = new ArrayList<>();
    /**
     * Strings from the config. After the constructor's insertions, the even indices hold the
     * original entries and the odd indices hold case-swapped copies.
     */
    public List skuEntries;

    /**
     * Set by the detail-query callbacks when a returned product ID matches. purchase() will not
     * build a flow while any of these five is null.
     */
    com.android.billingclient.api.e_2 premiumDetails = null;
    com.android.billingclient.api.e_2 cerdasDetails = null;
    com.android.billingclient.api.e_2 animalsDetails = null;
    com.android.billingclient.api.e_2 monthlyDetails = null;
    com.android.billingclient.api.e_2 yearlyDetails = null;

    /**
     * Receives prices, descriptions, pending flags and per-game-mode ownership flags from the
     * callbacks.
     */
    final PremiumProductConfig store;
    /**
     * Shows messages, logs events and checks each restored purchase with verifyPurchase().
     */
    final PurchaseVerifier verifier;

    public BillingManager(Activity activity, PremiumProductConfig premiumProductConfig, GameScreen gameScreen) {
        this.activity = activity;
        this.store = premiumProductConfig;
        this.host = gameScreen;
        this.skuEntries = premiumProductConfig.getProducts();
        // Inserts into the list while walking it. At each odd index, the case-swapped copy of the
        // entry there is put in front of it, so the list grows by one for every two steps.
        // Example: [A,B,C] gives [A,b,B,C] at i=1 and [A,b,B,c,C] at i=3, and the loop stops at
        // i=5 because the size is 5.
        for (int i = 0; i < skuEntries.size(); i++) {
            if (i % 2 != 0) {
                skuEntries.add(i, swapCase(skuEntries.get(i).toString()));
            }
        }
        verifier = new PurchaseVerifier(gameScreen);
        // Google Console (SKUs)
        inappSkus.add("premium");
        inappSkus.add("sku_cerdas");
        inappSkus.add("sku_animals");
        // Subscriptions for Google Play Console
        subsSkus.add("premium_subs_autorenewal_monthly");
        subsSkus.add("premium_subs_autorenewal_yearly");

        // Builds the client and hands this object to the builder's c(...), which ties the a(...)
        // callback to this manager.
        billingClient = com.android.billingclient.api.a_2.e(activity).c(this).b().a();
        // The detail queries and both restores wait for the first successful connection. The
        // restores pass newpurchase=true, which the restore chain reads as reportEvent and
        // therefore skips event logging and code 9.
        connect(new Runnable() {
            @Override
            public void run() {
                querySkuDetails();
                querySkuDetailsSubs();
                // initial automatic Restore feature
                queryPurchases2(false, true);
                queryPurchasesSubs(false, true);
            }
        });
    }

    @Override
    public void a(d_2 billingResult, List<Purchase> list) {
        int responseCode = billingResult.b();// response code from Google Play
        switch (responseCode) {
            case 0:
                if (list != null) {
                    handlePurchases(list);
                } else {
                    Log.i("IAB", "Null Purchase List Returned from OK response!");
                    verifier.showMessage(1, "Null Purchase List Returned from OK response!");
                }
                return;
            case 1:
                Log.i("IAB", "onPurchasesUpdated:");
                verifier.showMessage(7, "");
                return;
            case 7:
                Log.i("IAB", "onPurchasesUpdated: The user already owns this item");
                verifier.showMessage(1, "The user already owns this item");
                return;
            case 5:
                Log.i("IAB", "Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
                verifier.showMessage(1, "Developer error");
                return;
        }
        Log.i("IAB", "BillingResult [" + billingResult.b() + "]: " + billingResult.a());
    }

    /**
     * Builds the request from the purchase's f() value, which the restore listeners log as the
     * purchase token. The asynchronous result is sent, with the same purchase, to
     * handleAcknowledgeResult().
     */
    final void acknowledge(final Purchase purchase) {
        final t0.a_2 request;
        request = t0.a_2.b().b(purchase.f()).a();
        billingClient.a(request, billingResult -> handleAcknowledgeResult(purchase, billingResult));
    }

    /**
     * Returns its argument unchanged. SKU comparisons elsewhere go through it.
     */
    final String skuName(
            final String sku) {
        return
                sku;
    }

    /**
     * When setupDone is false, the task runs only after a new connection reports code 0. If that
     * connection fails, the task is dropped.
     */
    private void runWhenReady(Runnable task) {
        if (setupDone)
            task.run();
        else
            connect(task);
    }

    /**
     * Acknowledges each purchase, then re-runs both restores with newpurchase=true. The success
     * message is shown right away, before any of these asynchronous calls report back.
     */
    private void handlePurchases(List<Purchase> list) {
        int i;
        for (i = 0; i < list.size(); i++) {
            acknowledge(list.get(i));
        }
        queryPurchases2(false, true);
        queryPurchasesSubs(false, true);
        verifier.showMessage(3, "Purchasing successfully. Thank you!");
    }

    /**
     * Acts only on result code 0. For each SKU in the purchase's h() list that has d() equal to 1,
     * it copies the purchase's i() flag into the matching pending setter; sku_animals goes to
     * setLoading(). An ID matching none of the five names changes nothing.
     */
    private void handleAcknowledgeResult(Purchase purchase, d_2 billingResult) {
        if (billingResult.b() == 0) {
            for (String sku : purchase.h()) {
                // Skus | store the acknowledgement state of purchased items
                if (sku.equalsIgnoreCase(skuName("premium")) && purchase.d() == 1) {
                    store.setPremiumPending(purchase.i());
                    Log.i("IAB", "acknowledgePurchase: SKU: " + skuName("premium") + " isAcknowledged: " + purchase.i());
                }
                if (sku.equalsIgnoreCase(skuName("premium_subs_autorenewal_monthly")) && purchase.d() == 1) {
                    store.setMonthlyPending(purchase.i());
                    Log.i("IAB", "acknowledgePurchase: SKU: " + skuName("premium_subs_autorenewal_monthly") + " isAcknowledged: " + purchase.i());
                }
                if (sku.equalsIgnoreCase(skuName("premium_subs_autorenewal_yearly")) && purchase.d() == 1) {
                    store.setYearlyPending(purchase.i());
                    Log.i("IAB", "acknowledgePurchase: SKU: " + skuName("premium_subs_autorenewal_yearly") + " isAcknowledged: " + purchase.i());
                }
                if (sku.equalsIgnoreCase(skuName("sku_cerdas")) && purchase.d() == 1) {
                    store.setExtraBooksPending(purchase.i());
                    Log.i("IAB", "acknowledgePurchase: SKU: " + skuName("sku_cerdas") + " isAcknowledged: " + purchase.i());
                }
                if (sku.equalsIgnoreCase(skuName("sku_animals")) && purchase.d() == 1) {
                    store.setLoading(purchase.i());
                    Log.i("IAB", "acknowledgePurchase: SKU: " + skuName("sku_animals") + " isAcknowledged: " + purchase.i());
                }
            }
        }
    }

    // Joins the decoded even-indexed entries into one string
    final String buildMergedString() {
        r0_2 sb = new r0_2();
        // Only even indices add to the result, so [A,b,B,c,C] yields y1.d_2.c(A), then c(B), then
        // c(C), appended in that order.
        for (int i = 0; i < skuEntries.size(); i++) {
            if (i % 2 == 0) {
                sb.m(y1.d_2.c(skuEntries.get(i).toString()));
            } else {
                y1.d_2.c(swapCase(skuEntries.get(i).toString()));
            }
        }

        i_2.a.c("IAB", "mergeBase64String: " + sb.toString());
        return sb.toString();
    }

    /**
     * Swaps ASCII letter case byte by byte on the default-charset bytes and passes every other
     * byte through, so "aB3" becomes "Ab3". Applying it twice gives back an ASCII string
     * unchanged.
     */
    private String swapCase(String str) {
        byte[] buf = str.getBytes();
        for (int i = 0; i < buf.length; i++) {
            if (buf[i] >= (byte) 'A' && buf[i] <= (byte) 'Z') {
                buf[i] = (byte) (buf[i] - (byte) 'A' + (byte) 'a');
            } else if (buf[i] >= (byte) 'a' && buf[i] <= (byte) 'z') {
                buf[i] = (byte) (buf[i] - (byte) 'a' + (byte) 'A');
            }
        }
        return new String(buf);
    }

    /** True while the billing client is connected and ready. */
    public boolean isReady() {
        return billingClient != null && billingClient.c();
    }

    /**
     * Calls b() and nulls the field only while c() reports ready. A client that is not ready is
     * left as it is.
     */
    public void disconnect() {
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
            billingClient = null;
        }
    }

    /**
     * If any in-app details field is null, this starts querySkuDetails() and returns without
     * launching; if only a subscription field is null, it starts querySkuDetailsSubs() instead.
     * The caller has to call purchase() again once the queries have filled the fields.
     */
    public void purchase(String sku) {
        Log.e("IAB", "-- purchase -- " + sku);
        if (premiumDetails == null || cerdasDetails == null || animalsDetails == null) {
            querySkuDetails();
            Log.e("IAB", "-- purchase -querySkuDetailsAsync- " + sku);
        } else if (monthlyDetails == null || yearlyDetails == null) {
            Log.e("IAB", "-- purchase -querySkuDetailsAsyncSubs- " + sku);
            querySkuDetailsSubs();
        } else {
            Log.e("IAB", "-- purchase -34234cc3- " + sku);
            // Matching below is case-insensitive. If sku matches none of the five IDs, this stays
            // null when the flow params are built.
            n_2 productDetailsListParams = null;
            if (sku.equalsIgnoreCase("premium")) {
                productDetailsListParams = n_2.K(
                        c_2.b_2.a()
                                .c(premiumDetails)
                                .a()
                );
            }
            if (sku.equalsIgnoreCase("sku_animals")) {
                productDetailsListParams = n_2.K(
                        c_2.b_2.a()
                                .c(animalsDetails)
                                .a()
                );
            }
            if (sku.equalsIgnoreCase("sku_cerdas")) {
                productDetailsListParams = n_2.K(
                        c_2.b_2.a()
                                .c(cerdasDetails)
                                .a()
                );
            }
            // Subscriptions also pass the a() value of the first f() entry, which
            // querySkuDetailsSubs() logs as the offer token.
            if (sku.equalsIgnoreCase("premium_subs_autorenewal_monthly")) {
                productDetailsListParams = n_2.K(
                        c_2.b_2.a()
                                .c(monthlyDetails)
                                .b(((com.android.billingclient.api.e_2.d_2) monthlyDetails.f().get(0)).a())
                                .a()
                );
            }
            if (sku.equalsIgnoreCase("premium_subs_autorenewal_yearly")) {
                productDetailsListParams = n_2.K(
                        c_2.b_2.a()
                                .c(yearlyDetails)
                                .b(((com.android.billingclient.api.e_2.d_2) yearlyDetails.f().get(0)).a())
                                .a()
                );
            }
            final c_2 flowParams =
                    c_2.a()
                            .b(productDetailsListParams)
                            .a();

            // Launches on the stored activity once the client is connected.
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    billingClient.d(activity, flowParams);
                }
            });
        }
    }

    /**
     * Only premium and extra-animals ownership are reset to false for the current game mode before
     * the asynchronous query. They stay false unless InappPurchasesListener sets them again.
     */
    public void queryPurchases2(boolean firstRestore, boolean newpurchase) {
        Log.e("IAB", "queryPurchases()");
        store.setPremiumOwned(false, host.getGameMode());
        store.setExtraAnimalsOwned(false, host.getGameMode());
        runWhenReady(new InappRestoreTask(this, newpurchase));

    }

    /**
     * Resets monthly and yearly ownership for the current game mode before the asynchronous query.
     * SubsPurchasesListener then sets each one from its signature check.
     */
    public void queryPurchasesSubs(boolean firstRestore, boolean newpurchase) {
        Log.e("IAB", "queryPurchases()");
        store.setMonthlyOwned(false, host.getGameMode());
        store.setYearlyOwned(false, host.getGameMode());
        runWhenReady(new SubsRestoreTask(this, newpurchase));
    }

    /**
     * Each in-app ID gets its own request and callback. Each callback fills whichever details
     * field matches the returned product ID and stores the formatted c().a() price and the a()
     * description per game mode. For sku_cerdas, the description goes to setBonusMessage().
     */
    public void querySkuDetails() {
        Log.v("IAB", "-- querySkuDetailsAsync --");
        for (int i = 0; i < inappSkus.size(); i++) {
            final n_2 productDetailsList = n_2.K(
                    f_2.b_2.a()
                            .b(inappSkus.get(i).toString())
                            .c("inapp")
                            .a()
            );
            final f_2 params =
                    f_2.a()
                            .b(productDetailsList)
                            .a();

            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    billingClient.f(params, new t0.e_2() {
                        @Override
                        public void a(d_2 billingResult, List<com.android.billingclient.api.e_2> productDetailsList) {
                            Log.i("IAB", "-- querySkuDetailsAsync --?? Process the result getResponseCode " + billingResult.b());
                            Log.i("IAB", "-- querySkuDetailsAsync --?? Process the result productDetailsList.size " + productDetailsList.size());
                            // A non-zero code leaves the details fields unchanged, so purchase()
                            // keeps re-querying.
                            if (billingResult.b() == 0) {
                                for (int j = 0; j < productDetailsList.size(); j++) {
                                    Log.i("IAB", "getProductId: " + productDetailsList.get(j).d());
                                    Log.i("IAB", "getName: " + productDetailsList.get(j).b());
                                    Log.i("IAB", "getPriceAmountMicros: " + productDetailsList.get(j).c().b());
                                    Log.i("IAB", "getFormattedPrice: " + productDetailsList.get(j).c().a());
                                    Log.i("IAB", "getPriceCurrencyCode: " + productDetailsList.get(j).c().c());
                                    if (productDetailsList.get(j).d().equalsIgnoreCase("premium")) {
                                        premiumDetails = productDetailsList.get(j);
                                        Log.i("IAB", "-- querySkuDetailsAsync --?? ");
                                        store.setPremiumPrice(productDetailsList.get(j).c().a(), host.getGameMode());
                                        store.setPremiumDescription(productDetailsList.get(j).a(), host.getGameMode());
                                    }

                                    if (productDetailsList.get(j).d().equalsIgnoreCase("sku_animals")) {
                                        animalsDetails = productDetailsList.get(j);
                                        Log.i("IAB", "-- querySkuDetailsAsync --?? ");
                                        store.setExtraAnimalsPrice(productDetailsList.get(j).c().a(), host.getGameMode());
                                        store.setExtraAnimalsDescription(productDetailsList.get(j).a(), host.getGameMode());
                                    }

                                    if (productDetailsList.get(j).d().equalsIgnoreCase("sku_cerdas")) {
                                        cerdasDetails = productDetailsList.get(j);
                                        Log.i("IAB", "-- querySkuDetailsAsync --?? YES PREMIUM");
                                        store.setExtraBooksPrice(productDetailsList.get(j).c().a(), host.getGameMode());
                                        store.setBonusMessage(productDetailsList.get(j).a(), host.getGameMode());
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends one "subs" request per subscription ID. For each returned product, every pricing phase
     * of every offer is logged. A phase whose b() period matches the config's monthlyPeriod or
     * yearlyPeriod, ignoring case, sets that details field along with the stored price and
     * description.
     */
    public void querySkuDetailsSubs() {
        Log.e("IAB", "-- querySkuDetailsAsyncSubs --");
        for (int i = 0; i < subsSkus.size(); i++) {
            final n_2 productDetailsList = n_2.K(
                    f_2.b_2.a()
                            .b(subsSkus.get(i).toString())
                            .c("subs")
                            .a()
            );
            final f_2 params =
                    f_2.a()
                            .b(productDetailsList)
                            .a();

            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    billingClient.f(params, new t0.e_2() {
                        @Override
                        public void a(d_2 billingResult, List<com.android.billingclient.api.e_2> productDetailsList) {
                            Log.i("IAB", "-- querySkuDetailsAsyncSubs --?? Process the result getResponseCode " + billingResult.b());
                            Log.i("IAB", "-- querySkuDetailsAsyncSubs --?? Process the result productDetailsList.size " + productDetailsList.size());
                            if (billingResult.b() == 0) {
                                for (int j = 0; j < productDetailsList.size(); j++) {
                                    Log.i("IAB", "getProductId Subs: " + productDetailsList.get(j).d());
                                    Log.i("IAB", "getName Subs: " + productDetailsList.get(j).b());
                                    List<com.android.billingclient.api.e_2.d_2> subscriptionOfferDetails = productDetailsList.get(j).f();
                                    for (int k = 0; k < subscriptionOfferDetails.size(); k++) {
                                        Log.i("IAB", productDetailsList.get(j).d() + " getOfferToken" + subscriptionOfferDetails.get(k).a());
                                    }
                                    List<com.android.billingclient.api.e_2.d_2> subscriptionOfferDetailsSi = productDetailsList.get(j).f();

                                    for (int k = 0; k < subscriptionOfferDetailsSi.size(); k++) {
                                        List<com.android.billingclient.api.e_2.b_2> pricingPhaseList = subscriptionOfferDetailsSi.get(k).b().a();
                                        Log.i("IAB", "subscriptionOfferDetails.sizeee(): " + subscriptionOfferDetailsSi.size());
                                        for (int l = 0; l < pricingPhaseList.size(); l++) {
                                            Log.i("IAB", l + " pricingPhaseList getBillingPeriod: " + pricingPhaseList.get(l).b());
                                            Log.i("IAB", l + " pricingPhaseList getFormattedPrice: " + pricingPhaseList.get(l).c());
                                            Log.i("IAB", l + " pricingPhaseList getPriceCurrencyCode: " + pricingPhaseList.get(l).e());
                                            Log.i("IAB", l + " pricingPhaseList getPriceAmountMicros: " + pricingPhaseList.get(l).d());
                                            Log.i("IAB", l + " pricingPhaseList getBillingCycleCount: " + pricingPhaseList.get(l).a());
                                            Log.i("IAB", l + " pricingPhaseList getRecurrenceMode: " + pricingPhaseList.get(l).f());

                                            if (productDetailsList.get(j).d().equalsIgnoreCase("premium_subs_autorenewal_monthly") &&
                                                    pricingPhaseList.get(l).b().equalsIgnoreCase(PremiumProductConfig.monthlyPeriod)) {
                                                Log.i("IAB", l + " productDetailsSubsMonthly 345345: " + pricingPhaseList.get(l).f());
                                                monthlyDetails = productDetailsList.get(j);
                                                store.setMonthlyPrice(pricingPhaseList.get(l).c(), host.getGameMode());
                                                store.setMonthlyDescription(productDetailsList.get(j).a(), host.getGameMode());

                                                // The monthly price is also pushed to the product
                                                // manager if there is one, and otherwise straight to
                                                // the host. Either way, only a formatted price
                                                // longer than three characters is pushed: "$1" is
                                                // skipped and "$1.99" goes through.
                                                if (host.getProductManager() != null && pricingPhaseList.get(l).c().length() > 3
                                                        && !pricingPhaseList.get(l).c().isEmpty()) {
                                                    host.getProductManager().setMonthlyPrice(pricingPhaseList.get(l).c());
                                                } else {
                                                    Log.e("IAB", "myGdxGame.getSettingsTwo() MIGHT NULL ");
                                                    if (pricingPhaseList.get(l).c().length() > 3
                                                            && !pricingPhaseList.get(l).c().isEmpty()) {
                                                        host.setMonthlyPrice(pricingPhaseList.get(l).c());
                                                    }
                                                }
                                            }
                                            // The yearly match updates only the details field and
                                            // the store; nothing is pushed to the host.
                                            if (productDetailsList.get(j).d().equalsIgnoreCase("premium_subs_autorenewal_yearly") &&
                                                    pricingPhaseList.get(l).b().equalsIgnoreCase(PremiumProductConfig.yearlyPeriod)) {
                                                yearlyDetails = productDetailsList.get(j);
                                                store.setYearlyPrice(pricingPhaseList.get(l).c(), host.getGameMode());
                                                store.setYearlyDescription(productDetailsList.get(j).a(), host.getGameMode());
                                            }
                                        }
                                    }
                                }
                                // Runs only after a success code, once per subscription request,
                                // and posts refreshStore(false) to the host's UI thread.
                                host.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (host.getPurchaseManager() != null) {
                                            host.getPurchaseManager().refreshStore(false);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * On code 0, sets setupDone and runs the task if it is not null. Any other code leaves
     * setupDone as it was and does not run the task. The b() callback clears setupDone, so the
     * next runWhenReady() reconnects.
     */
    public void connect(final Runnable task) {
        billingClient.h(new t0.d_2() {
            @Override
            public void a(d_2 billingResult) {
                if (billingResult.b() == 0) {
                    setupDone = true;
                    Log.v("IAB", "Billing Successfully Setup");
                    if (task != null) {
                        task.run();
                    }
                }
            }

            @Override
            public void b() {
                setupDone = false;

            }
        });
    }

}
