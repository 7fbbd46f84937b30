// Stand-in: R8 name of libGDX's math Rectangle: b = getHeight, c = getWidth, d = getX, e = getY, f = overlaps,
// h = setHeight, i = setPosition, j = setSize, k = setWidth.
package r1;

import com.badlogic.gdx.math.Rectangle;

public class o_2 extends Rectangle {
    public o_2() {
        super();
    }

    public o_2(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public float b() { return getHeight(); }
    public float c() { return getWidth(); }
    public float d() { return getX(); }
    public float e() { return getY(); }
    public boolean f(Rectangle other) { return overlaps(other); }
    public o_2 h(float height) { setHeight(height); return this; }
    public o_2 i(float x, float y) { setPosition(x, y); return this; }
    public o_2 j(float width, float height) { setSize(width, height); return this; }
    public o_2 k(float width) { setWidth(width); return this; }
}
