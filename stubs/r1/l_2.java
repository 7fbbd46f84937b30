// Stand-in: R8 name of libGDX's math Polygon: a = getBoundingRectangle, c = getX, d = getY, e = scale,
// f = setPosition.
package r1;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;

public class l_2 extends Polygon {
    public l_2(float[] vertices) {
        super(vertices);
    }

    public Rectangle a() { return getBoundingRectangle(); }
    public float c() { return getX(); }
    public float d() { return getY(); }
    public void e(float amount) { scale(amount); }
    public void f(float x, float y) { setPosition(x, y); }
}
