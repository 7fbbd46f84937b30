// Stand-in: R8 name of libGDX's JsonValue. The code iterates it as Iterable<t_2>, which a JsonValue subclass cannot
// be, so this wraps a real JsonValue: J = get, P = getString, M = getFloat, field v = size.
package y1;

import com.badlogic.gdx.utils.JsonValue;
import java.util.Iterator;

public class t_2 implements Iterable<t_2> {
    public final JsonValue value;
    public final int v;

    t_2(JsonValue value) {
        this.value = value;
        this.v = value.size;
    }

    static t_2 of(JsonValue value) { return value == null ? null : new t_2(value); }

    public t_2 J(String name) { return of(value.get(name)); }
    public String P(String name) { return value.getString(name); }
    public float M(String name) { return value.getFloat(name); }

    @Override
    public Iterator<t_2> iterator() {
        Iterator<JsonValue> it = value.iterator();
        return new Iterator<t_2>() {
            public boolean hasNext() { return it.hasNext(); }
            public t_2 next() { return of(it.next()); }
        };
    }
}
