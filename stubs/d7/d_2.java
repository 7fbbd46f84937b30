package d7;

// Stand-in: R8 name of Kotlin's coroutine Continuation; nothing here calls its members.
public interface d_2<T> {
}
