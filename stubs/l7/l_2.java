package l7;

// Stand-in: R8 name of Kotlin's Function1; j is invoke.
public interface l_2<P1, R> {
    R j(P1 p1);
}
