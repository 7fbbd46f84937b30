/*
 * Finishes an in-app restore on the UI thread. If the host has a purchase manager, it refreshes
 * the store with true and, unless reportEvent is set, sends code 9 with the host's trimmed text
 * builder contents; otherwise it only logs.
 */
package app.game;

import android.util.Log;

class InappRestoreRunnable implements Runnable {
    final InappPurchasesListener listener;

    InappRestoreRunnable(InappPurchasesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        System.out.println("BillingManager handleRestore");
        Log.i("IAB", "BillingManager handleRestore INAPP");
        if (listener.task.manager.host.getPurchaseManager() != null) {
            Log.i("IAB", "BillingManager handleRestore INAPP 123c3");
            listener.task.manager.host.getPurchaseManager().refreshStore(true);
            if (!listener.task.reportEvent) {
                listener.task.manager.host.getPurchaseManager().sendCode(9, listener.task.manager.host.getTextBuilder().toString().trim());
            }

        } else {
            Log.i("IAB", "BillingManager handleRestore INAPP NULL");
        }
    }
}
