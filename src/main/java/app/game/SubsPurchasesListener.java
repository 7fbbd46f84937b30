/*
 * Handles the result of the "subs" purchases query started by SubsRestoreTask, for the monthly and
 * yearly IDs only. For each SKU it acknowledges purchases that have d() of 1 and are not yet
 * acknowledged, sets the pending flag for those already acknowledged, and sets ownership from
 * verifyPurchase(). Unlike the in-app listener, it posts its SubsRestoreRunnable only when the
 * query returns code 0.
 */
package app.game;

import android.util.Log;

import com.android.billingclient.api.d_2;

import java.util.List;

class SubsPurchasesListener implements t0.f_2 {
    final SubsRestoreTask task;

    SubsPurchasesListener(SubsRestoreTask task) {
        this.task = task;
    }

    @Override
    public void a(d_2 billingResult, List<com.android.billingclient.api.Purchase> purchasesList) {

        // check billingResult
        int responseCode = billingResult.b();
        // On a non-zero code, no UI follow-up is posted, and monthly and yearly ownership stay as
        // queryPurchasesSubs() cleared them.
        if (responseCode != 0) {
            Log.e("IAB", "Problem getting purchases: " + billingResult.a());
        } else {
            Log.i("IAB", "****queryPurchasesSubs() | purchasesList.size(): " + purchasesList.size());
            for (int i = 0; i < purchasesList.size(); i++) {
                for (int k = 0; k < purchasesList.get(i).c().size(); k++) {
                    String sku = (String) purchasesList.get(i).c().get(k);
                    Log.i("IAB", "****SUBS() | purchasesList.get(i).getSignature(): " + purchasesList.get(i).a());
                    if (sku.equalsIgnoreCase("premium_subs_autorenewal_monthly")) {
                        // With d() equal to 1, an unacknowledged purchase is acknowledged and an
                        // acknowledged one sets the monthly pending flag. The signature check
                        // below runs in every case.
                        if (!purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            Log.i("IAB", "****queryPuchases() | acknowledging pending SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY acknowledge****");
                            task.manager.acknowledge(purchasesList.get(i));


                        } else if (purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            Log.i("IAB", "****queryPuchases() | isAcknowledged = " + purchasesList.get(i).i());
                            Log.i("IAB", "****queryPuchases() | getPurchaseState = " + purchasesList.get(i).d());
                            task.manager.store.setMonthlyPending(true);
                        }

                        if (task.manager.verifier.verifyPurchase(task.manager.buildMergedString(), purchasesList.get(i).a(), purchasesList.get(i).g())) {
                            Log.e("IAB", "Premium Signature: VALID, YES SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY %%");
                            task.manager.store.setMonthlyOwned(true, task.manager.host.getGameMode());
                            if (!task.reportEvent) {
                                task.manager.verifier.logEvent("premiumVersionActiveMonthly");
                            }
                        } else {
                            task.manager.store.setMonthlyOwned(false, task.manager.host.getGameMode());
                            Log.e("IAB", "Premium Signature: INVALID, NOT SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY");
                        }

                    }

                    // skuName() returns its argument, so this is the same case-insensitive match
                    // that the monthly branch uses.
                    if (sku.equalsIgnoreCase(task.manager.skuName("premium_subs_autorenewal_yearly"))) {
                        if (!purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            Log.i("IAB", "****queryPuchases() | acknowledging pending SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY acknowledge****");
                            task.manager.acknowledge(purchasesList.get(i));

                        } else if (purchasesList.get(i).i() && purchasesList.get(i).d() == 1) {
                            task.manager.store.setYearlyPending(true);
                        }

                        if (task.manager.verifier.verifyPurchase(task.manager.buildMergedString(), purchasesList.get(i).a(), purchasesList.get(i).g())) {
                            Log.i("IAB", "SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY Signature: VALID YES SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY");
                            task.manager.store.setYearlyOwned(true, task.manager.host.getGameMode());
                            if (!task.reportEvent) {
                                task.manager.verifier.logEvent("premiumVersionActiveYearly");
                            }
                        } else {
                            Log.i("IAB", "SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY Signature: INVALID NOT SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY");
                            task.manager.store.setYearlyOwned(false, task.manager.host.getGameMode());
                        }
                    }
                }
            }
            Log.i("IAB", "billingNotification from queryPurchases");
            // Sent once per successful query, after all purchases have been processed.
            task.manager.host.runOnUiThread(new SubsRestoreRunnable(this));
        }
    }
}
