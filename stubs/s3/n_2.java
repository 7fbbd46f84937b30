package s3;

// Stand-in: R8 name of gms common.internal.Preconditions; k is checkNotNull.
public final class n_2 {
    private n_2() {
    }

    public static <T> T k(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
