package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in: Firebase's com.google.firebase.annotations.concurrent.Blocking, the qualifier of the
// executor for blocking work.
@Retention(RetentionPolicy.RUNTIME)
public @interface BlockingExecutor {
}
