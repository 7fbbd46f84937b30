// Stand-in: R8 name of libGDX's ShapeRenderer: e = dispose.
package p1;

public class o_2 extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
    public o_2() {
        super();
    }

    public void e() { dispose(); }
}
