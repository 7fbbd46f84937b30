/*
 * Handles the result of the "inapp" purchases query started by InappRestoreTask. For every SKU of
 * every purchase, it acknowledges purchases whose i() is false and d() is 1, sets the pending flag
 * for those already acknowledged, and sets ownership from verifyPurchase() run against the
 * manager's buildMergedString(). Whether the query succeeded or not, it then posts an
 * InappRestoreRunnable to the host's UI thread.
 */
package app.game;

import android.util.Log;

import com.android.billingclient.api.d_2;

import java.util.List;

class InappPurchasesListener implements t0.f_2 {
    final InappRestoreTask task;

    InappPurchasesListener(InappRestoreTask task) {
        this.task = task;
    }

    @Override
    public void a(d_2 billingResult, List<com.android.billingclient.api.Purchase> purchasesList) {

        // check billingResult
        int responseCode = billingResult.b();
        // On a non-zero code no ownership is set, so the premium and extra-animals flags that
        // queryPurchases2() cleared stay false.
        if (responseCode != 0) {
            Log.e("IAB", "Problem getting purchases: " + billingResult.a());
        } else {
            for (int i = 0; i < purchasesList.size(); i++) {
                // A purchase listing several SKUs in c() is handled once for each SKU.
                for (int k = 0; k < purchasesList.get(i).c().size(); k++) {
                    String sku = (String) purchasesList.get(i).c().get(k);
                    Log.i("IAB", "****queryPuchases() | purchasesList.get(i).getSignature(): " + purchasesList.get(i).a());
                    Log.i("IAB", "****queryPuchases() | purchasesList.get(i).getPurchaseToken(): " + purchasesList.get(i).f());

                    Log.i("IAB", "****queryPuchases() | purchasesList.get(i).getPurchaseTime(): " + purchasesList.get(i).e());
                    Log.i("IAB", "****queryPuchases() | purchasesList.get(i).getSkus().size(): " + purchasesList.get(i).c().size());
                    if (sku.equalsIgnoreCase("premium")) {
                        // With d() equal to 1, an i() of false leads to acknowledge() and an i()
                        // of true sets the pending flag directly. Other d() values do neither, but
                        // the signature check still runs.
                        if (!purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            Log.i("IAB", "****queryPuchases() | acknowledging pending SKU_PREMIUM acknowledge****");
                            task.manager.acknowledge(purchasesList.get(i));
                        } else if (purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            task.manager.store.setPremiumPending(true);
                        }
                        // Checks buildMergedString() together with the purchase's a() value
                        // (logged as the signature) and g(). A failed check sets ownership to
                        // false, and the event is logged only when reportEvent is false.
                        if (task.manager.verifier.verifyPurchase(task.manager.buildMergedString(), purchasesList.get(i).a(), purchasesList.get(i).g())) {
                            task.manager.store.setPremiumOwned(true, task.manager.host.getGameMode());
                            if (!task.reportEvent) {
                                task.manager.verifier.logEvent("premiumVersionActiveForever");
                            }
                        } else {
                            task.manager.store.setPremiumOwned(false, task.manager.host.getGameMode());
                        }
                    }
                    if (sku.equalsIgnoreCase("sku_cerdas")) {
                        if (!purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            Log.i("IAB", "****queryPuchases() | acknowledging pending SKU_CERDAS acknowledge****");
                            task.manager.acknowledge(purchasesList.get(i));

                        } else if (purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            task.manager.store.setExtraBooksPending(true);
                        }
                        if (task.manager.verifier.verifyPurchase(task.manager.buildMergedString(), purchasesList.get(i).a(), purchasesList.get(i).g())) {
                            task.manager.store.setExtraBooksOwned(true, task.manager.host.getGameMode());
                            if (!task.reportEvent) {
                                task.manager.verifier.logEvent("ExtraBooks");
                            }
                        } else {
                            task.manager.store.setExtraBooksOwned(false, task.manager.host.getGameMode());
                        }
                    }
                    if (sku.equalsIgnoreCase("sku_animals")) {
                        if (!purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            Log.i("IAB", "****queryPuchases() | acknowledging pending SKU_ANIMAL acknowledge****");
                            task.manager.acknowledge(purchasesList.get(i));

                        } else if (purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            // The animals pending state goes to setLoading(), the same setter
                            // handleAcknowledgeResult() uses.
                            task.manager.store.setLoading(true);
                        }
                        if (task.manager.verifier.verifyPurchase(task.manager.buildMergedString(), purchasesList.get(i).a(), purchasesList.get(i).g())) {
                            task.manager.store.setExtraAnimalsOwned(true, task.manager.host.getGameMode());
                            if (!task.reportEvent) {
                                task.manager.verifier.logEvent("ExtraAnimals");
                            }
                        } else {
                            task.manager.store.setExtraAnimalsOwned(false, task.manager.host.getGameMode());
                        }
                    }
                }
            }
        }
        // Posted after both the success and the failure branch.
        task.manager.host.runOnUiThread(new InappRestoreRunnable(this));// do this on UI-Thread
    }
}
