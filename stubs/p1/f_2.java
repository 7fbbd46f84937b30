// Stand-in: R8 name of libGDX's ImmediateModeRenderer20: e = dispose.
package p1;

public class f_2 extends com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20 {
    public f_2(boolean hasNormals, boolean hasColors, int numTexCoords) {
        super(hasNormals, hasColors, numTexCoords);
    }

    public void e() { dispose(); }
}
