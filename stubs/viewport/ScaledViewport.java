// Stand-in: alias viewport.ScaledViewport (not a libGDX 1.12.1 class, nor a project class): the (width, height)
// viewport every other screen makes as b2.b_2, libGDX's StretchViewport.
package viewport;

public class ScaledViewport extends b2.b_2 {
    public ScaledViewport(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight);
    }
}
