// Stand-in: alias r1.Bezier = libGDX's math Bezier of Vector2 points under its R8 member names: c = derivativeAt,
// h = set, j = valueAt. Its type parameter takes the Vector2 stand-ins (which are Vector<Vector2>, not Vector<self>).
package r1;

import com.badlogic.gdx.math.Vector2;

public class Bezier<T extends Vector2> extends com.badlogic.gdx.math.Bezier<Vector2> {
    public Bezier() {
        super();
    }

    @SafeVarargs
    public Bezier(T... points) {
        super(points);
    }

    @SuppressWarnings("unchecked")
    public T c(T out, float t) { return (T) derivativeAt(out, t); }
    @SafeVarargs
    public final Bezier<T> h(T... points) { set(points); return this; }
    @SuppressWarnings("unchecked")
    public T j(T out, float t) { return (T) valueAt(out, t); }
}
