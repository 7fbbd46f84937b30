// Stand-in: alias r1.Vector2 = libGDX's math Vector2 under its R8 member names (r1.p_2).
package r1;

public class Vector2 extends p_2 {
    public Vector2() {
        super();
    }

    public Vector2(float x, float y) {
        super(x, y);
    }
}
