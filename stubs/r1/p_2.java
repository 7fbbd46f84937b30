// Stand-in: R8 name of libGDX's math Vector2: g = angleDeg, l = set(x, y).
package r1;

import com.badlogic.gdx.math.Vector2;

public class p_2 extends Vector2 {
    public p_2() {
        super();
    }

    public p_2(float x, float y) {
        super(x, y);
    }

    public float g() { return angleDeg(); }
    public p_2 l(float x, float y) { set(x, y); return this; }
}
