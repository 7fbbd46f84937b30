/*
 * Queued through runWhenReady(), it queries purchases of type "inapp" and hands them to a new
 * InappPurchasesListener. reportEvent comes from newpurchase and makes the chain skip event
 * logging and code 9.
 */
package app.game;

import t0.h_2;

class InappRestoreTask implements Runnable {
    final BillingManager manager;
    final boolean reportEvent;

    InappRestoreTask(BillingManager manager, boolean reportEvent) {
        this.manager = manager;
        this.reportEvent = reportEvent;
    }

    @Override
    public void run() {
        final InappPurchasesListener purchasesListener = new InappPurchasesListener(this);

        manager.billingClient.g(h_2.a().b("inapp").a(), purchasesListener);
    }
}
