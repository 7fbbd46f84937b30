/*
 * Queued through runWhenReady(), it queries purchases of type "subs" and hands them to a new
 * SubsPurchasesListener. reportEvent comes from newpurchase and makes the chain skip event logging
 * and code 9.
 */
package app.game;

import t0.h_2;

class SubsRestoreTask implements Runnable {
    final BillingManager manager;
    final boolean reportEvent;

    SubsRestoreTask(BillingManager manager, boolean reportEvent) {
        this.manager = manager;
        this.reportEvent = reportEvent;
    }

    @Override
    public void run() {
        final SubsPurchasesListener purchasesListener = new SubsPurchasesListener(this);

        manager.billingClient.g(h_2.a().b("subs").a(), purchasesListener);
    }
}
