// Stand-in: alias r1.Interpolation = libGDX's math Interpolation under its R8 field and class names (r1.g_2).
package r1;

public class Interpolation extends g_2 {
    Interpolation(com.badlogic.gdx.math.Interpolation real) {
        super(real);
    }
}
