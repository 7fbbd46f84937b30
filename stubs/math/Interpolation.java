// Stand-in: alias math.Interpolation = libGDX's math Interpolation, plus the two curves PromoDialog names that
// libGDX 1.12.1 lacks: easeIn / easeOut, taken as the plain quadratic ease-in / ease-out (pow2In / pow2Out).
package math;

public abstract class Interpolation extends com.badlogic.gdx.math.Interpolation {
    public static final com.badlogic.gdx.math.Interpolation easeIn = pow2In;
    public static final com.badlogic.gdx.math.Interpolation easeOut = pow2Out;
}
