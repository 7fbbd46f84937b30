package runtime;

import java.util.Objects;

// Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics, the null checks Kotlin code compiles to.
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkResultNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            // Kotlin's message also names the calling class and method; this one names only the
            // parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
