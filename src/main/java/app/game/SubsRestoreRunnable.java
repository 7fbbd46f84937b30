/*
 * Finishes a subscription restore on the UI thread. If the host has a purchase manager, it
 * refreshes the store, writes the owned count for the current game mode into any restore dialog,
 * sends the open-start code, and sends code 9 unless reportEvent is set. Without a purchase
 * manager none of this happens.
 */
package app.game;

import android.util.Log;

class SubsRestoreRunnable implements Runnable {
    final SubsPurchasesListener listener;

    SubsRestoreRunnable(SubsPurchasesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        System.out.println("BillingManager handleRestore");
        Log.i("IAB", "BillingManager handleRestore subs ss2");
        if (listener.task.manager.host.getPurchaseManager() != null) {
            Log.i("IAB", "BillingManager handleRestore subs 23423c3");
            listener.task.manager.host.getPurchaseManager().refreshStore(true);
            // The home screen's restore dialog reads the count on this code.
            if (listener.task.manager.host.restoreDialog != null) {
                listener.task.manager.host.restoreDialog.purchaseCount = String.valueOf(listener.task.manager.store.getOwnedCount(listener.task.manager.host.getGameMode()));
            }
            listener.task.manager.host.sendOpenStartCode();
            if (!listener.task.reportEvent) {
                listener.task.manager.host.getPurchaseManager().sendCode(9, listener.task.manager.host.getTextBuilder().toString().trim());
            }

        } else {
            Log.i("IAB", "BillingManager handleRestore subs store NULL 2344cccc");

        }
    }
}
