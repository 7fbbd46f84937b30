/*
 * Runs on the owner's executor and calls setCanceled while holding the owner's lock. It therefore
 * either finishes before a concurrent cancel() or sees the listener already cleared.
 */
package app.task;

final class CancellationRunnable<TResult> implements Runnable {
    final CancellationListener owner;

    CancellationRunnable(CancellationListener cancellationListener) {
        this.owner = cancellationListener;
    }

    @Override
    public final void run() {
        synchronized (CancellationListener.getLock(this.owner)) {
            if (CancellationListener.getListener(this.owner) != null) {
                CancellationListener.getListener(this.owner).setCanceled();
            }
        }
    }
}
