// Stand-in: R8 name of libGDX's graphics Color. Static fields carry R8 letters in declaration order (e = WHITE ...
// i = BLACK, j = WHITE_FLOAT_BITS kept, then CLEAR, BLUE ...); each is a copy of the real constant, typed as the
// alias c1.Color so both names take it. n(String) = valueOf(String).
package c1;

public class b_2 extends com.badlogic.gdx.graphics.Color {
    /**
     * Writing to e leaves WHITE as it was; in libGDX the two names would reach one object.
     */
    public static final Color e = Color.of(WHITE);
    public static final Color f = Color.of(LIGHT_GRAY);
    public static final Color g = Color.of(GRAY);
    public static final Color h = Color.of(DARK_GRAY);
    public static final Color i = Color.of(BLACK);
    public static final Color l = Color.of(BLUE);
    public static final Color m = Color.of(NAVY);
    public static final Color q = Color.of(CYAN);
    public static final Color t = Color.of(CHARTREUSE);
    public static final Color v = Color.of(FOREST);
    public static final Color x = Color.of(YELLOW);
    public static final Color y = Color.of(GOLD);
    public static final Color A = Color.of(ORANGE);
    public static final Color B = Color.of(BROWN);
    public static final Color D = Color.of(FIREBRICK);
    public static final Color E = Color.of(RED);
    public static final Color G = Color.of(CORAL);
    public static final Color I = Color.of(PINK);
    public static final Color J = Color.of(MAGENTA);
    public static final Color L = Color.of(VIOLET);

    public b_2() {
        super();
    }

    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public b_2(int rgba8888) {
        super(rgba8888);
    }

    public b_2(com.badlogic.gdx.graphics.Color color) {
        super(color);
    }

    public static Color n(String hex) {
        Color color = new Color();
        valueOf(hex, color);
        return color;
    }
}
