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
    private final Executor now = TaskExecutors.immediate;

    @Test
    public void continuationGetsTheResult() {
        CompletionSource<Integer> source = new CompletionSource<>();
        Task<String> next = source.getTask().continueWith(now, task -> "n" + task.getResult());
        source.setResult(2);
        assertEquals("n2", next.getResult());
    }

    @Test
    public void continuationTaskFollowsTheReturnedTask() {
        CompletionSource<Integer> inner = new CompletionSource<>();
        Task<Integer> chained = Tasks.forResult(1).continueWithTask(now, task -> inner.getTask());
        Task<Object> nulled = Tasks.forResult(1).continueWithTask(now, task -> null);
        List<Exception> failures = new ArrayList<>();
        chained.addOnFailureListener(now, failures::add);
        nulled.addOnFailureListener(now, failures::add);
        IllegalStateException boom = new IllegalStateException("boom");
        inner.setException(boom);
        assertEquals(boom, failures.get(1));
        assertTrue(failures.get(0) instanceof NullPointerException);
    }

    @Test
    public void completionReachesTheListenerOnTheMainThread() {
        List<Boolean> seen = new ArrayList<>();
        Tasks.forResult(true).b(null, new j4.e_2<Boolean>() {
            @Override
            public void a(Task<Boolean> task) {
                seen.add(task.o() && task.l());
            }
        });
        assertTrue(seen.isEmpty());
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
    public void cancellationReachesListenerAndContinuation() {
        CompletionSource<Integer> source = new CompletionSource<>();
        List<String> seen = new ArrayList<>();
        source.getTask().addOnCanceledListener(now, () -> seen.add("canceled"));
        Task<Integer> next = source.getTask().continueWith(now, task -> 1);
        source.setCanceled();
        assertEquals(List.of("canceled"), seen);
        assertTrue(next.isCanceled());
        assertFalse(next.isSuccessful());
    }
}
