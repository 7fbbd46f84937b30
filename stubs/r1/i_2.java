// Stand-in: R8 name of libGDX's math MathUtils (final in libGDX): j = random().
package r1;

import com.badlogic.gdx.math.MathUtils;

public class i_2 {
    public static float j() { return MathUtils.random(); }
}
