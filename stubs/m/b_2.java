package m;

// Stand-in: R8 name of androidx.datastore's CorruptionHandler; a is handleCorruption, a suspend
// function, so it takes the coroutine's continuation.
public interface b_2<T> {
    Object a(a_2 ex, d7.d_2<? super T> continuation);
}
