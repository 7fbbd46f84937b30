// Stand-in: R8 name of libGDX's math Interpolation. Its static fields carry R8 letters in declaration order
// (a = linear, b = smooth ... R = bounceOut); each hands on to the real curve. Nested classes q_2 / v_2 / w_2 / z_2
// are the types of BounceOut / ExpIn / ExpOut / PowOut under their R8 names. Fields and nested classes are typed as
// the alias r1.Interpolation (a subclass), so both names take them.
package r1;

public class g_2 extends com.badlogic.gdx.math.Interpolation {
    public static final Interpolation a = new Interpolation(linear);
    public static final Interpolation b = new Interpolation(smooth);
    public static final z_2 i = new z_2(pow2Out);
    public static final Interpolation n = new Interpolation(pow3In);
    public static final z_2 o = new z_2(pow3Out);
    public static final z_2 t = new z_2(pow4Out);
    public static final Interpolation v = new Interpolation(pow5In);
    public static final z_2 w = new z_2(pow5Out);
    public static final v_2 B = new v_2(exp10In);
    public static final w_2 C = new w_2(exp10Out);
    public static final v_2 E = new v_2(exp5In);
    public static final w_2 F = new w_2(exp5Out);
    public static final Interpolation I = new Interpolation(circleOut);
    public static final Interpolation L = new Interpolation(elasticOut);
    public static final q_2 P = new q_2(bounce);
    public static final q_2 R = new q_2(bounceOut);

    /** Interpolation.BounceOut. */
    public static class q_2 extends Interpolation {
        q_2(com.badlogic.gdx.math.Interpolation real) {
            super(real);
        }
    }

    /** Interpolation.ExpIn. */
    public static class v_2 extends Interpolation {
        v_2(com.badlogic.gdx.math.Interpolation real) {
            super(real);
        }
    }

    /** Interpolation.ExpOut. */
    public static class w_2 extends Interpolation {
        w_2(com.badlogic.gdx.math.Interpolation real) {
            super(real);
        }
    }

    /** Interpolation.PowOut. */
    public static class z_2 extends Interpolation {
        z_2(com.badlogic.gdx.math.Interpolation real) {
            super(real);
        }
    }

    private final com.badlogic.gdx.math.Interpolation real;

    g_2(com.badlogic.gdx.math.Interpolation real) {
        this.real = real;
    }

    @Override
    public float apply(float alpha) {
        return real.apply(alpha);
    }
}
