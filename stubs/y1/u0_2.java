// Stand-in: R8 name of libGDX's TimeUtils (final in libGDX, so a class of static hand-ons).
package y1;

import com.badlogic.gdx.utils.TimeUtils;

public class u0_2 {
    public static long b() { return TimeUtils.nanoTime(); }
    public static long c(long prevTime) { return TimeUtils.timeSinceNanos(prevTime); }
}
