package androidx.core.util;

// Stand-in: androidx.core's Pair (androidx is not on Maven Central).
public class Pair<F, S> {
    /**
     * No equals or hashCode here, unlike androidx's Pair, so equal contents do not make equal
     * pairs.
     */
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }
}
