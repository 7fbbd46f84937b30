// Stand-in: Play Billing's Purchase under its kept name, read from its JSON as Play Billing reads it.
// R8 names: a() = getOriginalJson, c() = getProducts, d() = getPurchaseState (1 PURCHASED, 2 PENDING),
// e() = getPurchaseTime, f() = getPurchaseToken, g() = getSignature, h() = getSkus, i() = isAcknowledged.
// Nothing here signs: a purchase carries only the signature it was given.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String a() {
        return originalJson;
    }

    public List<String> c() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public int d() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public long e() {
        return json.optLong("purchaseTime");
    }

    public String f() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public String g() {
        return signature;
    }

    public ArrayList<String> h() {
        return new ArrayList<>(c());
    }

    public boolean i() {
        return json.optBoolean("acknowledged", true);
    }
}
