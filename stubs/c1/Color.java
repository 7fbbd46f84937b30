// Stand-in: alias c1.Color = libGDX's graphics Color under its R8 member names (c1.b_2).
package c1;

public class Color extends b_2 {
    public Color() {
        super();
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public Color(int rgba8888) {
        super(rgba8888);
    }

    public Color(com.badlogic.gdx.graphics.Color color) {
        super(color);
    }

    /** valueOf(hex) as the alias, so arrays and fields of this type take it. */
    public static Color valueOf(String hex) {
        return n(hex);
    }

    static Color of(com.badlogic.gdx.graphics.Color color) {
        return new Color(color);
    }
}
