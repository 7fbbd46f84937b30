// Stand-in: R8 name of Guava's ImmutableList, as the billing code uses it: K(e) = ImmutableList.of(e), a list of one.
// It hands on to java.util.List.of.
package l4;

import java.util.AbstractList;
import java.util.List;

public final class n_2<E> extends AbstractList<E> {
    private final List<E> elements;

    private n_2(List<E> elements) {
        this.elements = elements;
    }

    public static <E> n_2<E> K(E element) {
        return new n_2<>(List.of(element));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
