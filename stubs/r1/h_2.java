// Stand-in: R8 name of libGDX's math Intersector (final in libGDX): b = overlapConvexPolygons.
package r1;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;

public class h_2 {
    public static boolean b(Polygon p1, Polygon p2) { return Intersector.overlapConvexPolygons(p1, p2); }
}
