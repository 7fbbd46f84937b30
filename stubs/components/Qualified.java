package components;

import java.lang.annotation.Annotation;

// Stand-in: Firebase's com.google.firebase.components.Qualified, a type with an optional qualifier
// annotation.
public final class Qualified<T> {
    private final Class<? extends Annotation> qualifier;
    private final Class<T> type;

    private Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> Qualified<T> qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        return new Qualified<>(qualifier, type);
    }

    /**
     * Firebase uses an Unqualified marker annotation here; this stub stores null.
     */
    static <T> Qualified<T> unqualified(Class<T> type) {
        return new Qualified<>(null, type);
    }
}
