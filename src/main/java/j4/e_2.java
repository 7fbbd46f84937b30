package j4;

import app.task.OnCompleteListener;
import app.task.Task;

/** OnCompleteListener under the name AndroidLauncher writes: a is onComplete. */
public abstract class e_2<TResult> implements OnCompleteListener<TResult> {
    public abstract void a(Task<TResult> task);

    @Override
    public final void onComplete(Task<TResult> task) {
        a(task);
    }
}
