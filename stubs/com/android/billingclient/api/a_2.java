// Stand-in: R8 name of Play Billing's BillingClient, with its Builder. There is no Play Store here:
// - h(listener) = startConnection answers OK; c() = isReady; b() = endConnection.
// - f(params, listener) = queryProductDetailsAsync answers from the product catalog stubs/billing-catalog.properties
//   (looked up on the classpath first, then in the working directory's stubs/).
// - g(params, listener) = queryPurchasesAsync answers with the purchases held here of that type: none, unless a
//   test adds one through addPurchaseForTest.
// - a(params, listener) = acknowledgePurchase answers OK.
// - d(activity, params) = launchBillingFlow: every flow ends unpaid, the user-cancelled response (1) reaching the
//   PurchasesUpdatedListener. Nothing is bought or signed.
// Answers come later on the main thread, as Play Billing's do. e(context) = newBuilder(); builder c(listener) =
// setListener, b() = enablePendingPurchases, a() = build.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class a_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final String CATALOG = "billing-catalog.properties";
    /**
     * Static, so held purchases are seen by every client and outlive a test until
     * clearPurchasesForTest.
     */
    private static final Map<String, List<Purchase>> heldPurchases = new HashMap<>();
    private static Properties catalog;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final t0.g_2 purchasesUpdatedListener;
    private boolean ready;

    private a_2(t0.g_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder e(Context context) {
        return new Builder();
    }

    /** Test hook: the store holds this purchase of the given type ("inapp" or "subs") for later purchase queries. */
    public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
        heldPurchases.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
    }

    /** Test hook: the store holds no purchase again. */
    public static synchronized void clearPurchasesForTest() {
        heldPurchases.clear();
    }

    public void a(t0.a_2 params, t0.b_2 listener) {
        mainThread.post(() -> listener.a(new d_2(OK, "")));
    }

    public void b() {
        ready = false;
    }

    public boolean c() {
        return ready;
    }

    public d_2 d(Activity activity, c_2 params) {
        mainThread.post(() -> purchasesUpdatedListener.a(new d_2(USER_CANCELED, "User canceled"), null));
        return new d_2(OK, "");
    }

    public void f(f_2 params, t0.e_2 listener) {
        List<e_2> details = new ArrayList<>();
        for (f_2.b_2 product : params.products) {
            e_2 found = productDetails(product.productId);
            if (found != null && found.productType.equals(product.productType)) {
                details.add(found);
            }
        }
        mainThread.post(() -> listener.a(new d_2(OK, ""), details));
    }

    public void g(t0.h_2 params, t0.f_2 listener) {
        List<Purchase> purchases;
        synchronized (a_2.class) {
            purchases = new ArrayList<>(heldPurchases.getOrDefault(params.productType(), List.of()));
        }
        mainThread.post(() -> listener.a(new d_2(OK, ""), purchases));
    }

    public void h(t0.d_2 listener) {
        // Ready at once, before the OK answer runs; Play Billing's client is ready only once
        // connected.
        ready = true;
        mainThread.post(() -> listener.a(new d_2(OK, "")));
    }

    private static e_2 productDetails(String productId) {
        Properties products = catalog();
        String type = products.getProperty(productId + ".type");
        if (type == null) {
            return null;
        }
        String price = products.getProperty(productId + ".price");
        // A catalog product with a type must also give micros, or this throws
        // NumberFormatException.
        long micros = Long.parseLong(products.getProperty(productId + ".micros"));
        String currency = products.getProperty(productId + ".currency");
        e_2.a_2 oneTimeOffer = null;
        List<e_2.d_2> subscriptionOffers = null;
        if (type.equals("subs")) {
            // One base plan, renewing without end (recurrence mode 1, INFINITE_RECURRING).
            e_2.b_2 phase = new e_2.b_2(0, products.getProperty(productId + ".period"), price, micros, currency, 1);
            subscriptionOffers = List.of(new e_2.d_2(productId + "-offer", new e_2.c_2(List.of(phase))));
        } else {
            oneTimeOffer = new e_2.a_2(price, micros, currency);
        }
        return new e_2(productId, type, products.getProperty(productId + ".name"),
                products.getProperty(productId + ".description"), oneTimeOffer, subscriptionOffers);
    }

    private static synchronized Properties catalog() {
        if (catalog == null) {
            Properties products = new Properties();
            try (InputStream in = openCatalog()) {
                products.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException("billing stand-in: cannot read its catalog " + CATALOG, e);
            }
            catalog = products;
        }
        return catalog;
    }

    private static InputStream openCatalog() throws IOException {
        InputStream in = a_2.class.getResourceAsStream("/" + CATALOG);
        return in != null ? in : new FileInputStream(new File("stubs", CATALOG));
    }

    public static final class Builder {
        private t0.g_2 listener;

        public Builder c(t0.g_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }
}
