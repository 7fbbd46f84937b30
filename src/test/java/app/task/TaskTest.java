/*
 * Checks three paths of the task classes. A finished task's listener runs only after the main
 * looper is drained. A completion listener that was cancelled drops the task it is handed.
 * Cancelling a completion source reaches its cancel listener and leaves the task cancelled and not
 * successful.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * The second and third tests assert straight after the triggering call, so they rely on this
     * executor running listeners inline with that call.
     */
    private final Executor now = TaskExecutors.immediate;

    @Test
    public void completionReachesTheListenerOnTheMainThread() {
        List<Boolean> seen = new ArrayList<>();
        // The cast picks the Activity overload of addOnCompleteListener, which a bare null could
        // not select.
        Tasks.forResult(true).addOnCompleteListener((android.app.Activity) null, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                seen.add(task.isSuccessful() && task.getResult());
            }
        });
        assertTrue(seen.isEmpty());
        // Robolectric keeps the main looper paused, so the queued completion only runs here; that
        // is why the list was still empty just above.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), seen);
    }

    @Test
    public void detachedCompletionListenerHearsNothing() {
        List<Task<Integer>> seen = new ArrayList<>();
        CompletionListener<Integer> listener = new CompletionListener<>(now, seen::add);
        listener.cancel();
        listener.dispatch(Tasks.forResult(1));
        assertTrue(seen.isEmpty());
    }

    @Test
    public void cancellationReachesTheListener() {
        CompletionSource<Integer> source = new CompletionSource<>();
        List<String> seen = new ArrayList<>();
        source.getTask().addOnCanceledListener(now, () -> seen.add("canceled"));
        source.setCanceled();
        assertEquals(List.of("canceled"), seen);
        assertTrue(source.getTask().isCanceled());
        assertFalse(source.getTask().isSuccessful());
    }
}
