// Stand-in: R8 name of libGDX's utils Array, with the R8 method names handing on to the real ones.
package y1;

public class b_2<T> extends com.badlogic.gdx.utils.Array<T> {
    public b_2() {
        super();
    }

    public void e(T value) { add(value); }
    @SafeVarargs
    public final void m(T... values) { addAll(values); }
    public boolean p(T value, boolean identity) { return contains(value, identity); }
    public int D(T value, boolean identity) { return indexOf(value, identity); }
    public void E(int index, T value) { insert(index, value); }
    public T K(int index) { return removeIndex(index); }
    public void O() { reverse(); }
    public void P(int index, T value) { set(index, value); }
    public void Q() { shuffle(); }
}
