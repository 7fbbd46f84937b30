// Stand-in: R8 name of libGDX's math Circle: a = overlaps, b = setPosition, c = setRadius.
package r1;

import com.badlogic.gdx.math.Circle;

public class c_2 extends Circle {
    public c_2() {
        super();
    }

    public c_2(float x, float y, float radius) {
        super(x, y, radius);
    }

    public boolean a(Circle other) { return overlaps(other); }
    public void b(float x, float y) { setPosition(x, y); }
    public void c(float radius) { setRadius(radius); }
}
