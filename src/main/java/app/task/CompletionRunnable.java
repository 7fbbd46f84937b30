/*
 * Calls onComplete with the task while holding the owner's lock. A cancel() on another thread
 * waits until the callback returns, and a cancel() that came first makes the runnable skip the
 * call.
 */
package app.task;

final class CompletionRunnable<TResult> implements Runnable {
    final CompletionListener owner;
    final Task<TResult> task;

    CompletionRunnable(CompletionListener completionListener, Task<TResult> task) {
        this.owner = completionListener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompletionListener.getLock(this.owner)) {
            if (CompletionListener.getListener(this.owner) != null) {
                CompletionListener.getListener(this.owner).onComplete(this.task);
            }
        }
    }
}
