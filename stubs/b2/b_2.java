// Stand-in: R8 name of libGDX's StretchViewport: n = update(width, height, centerCamera) (R8 name from Viewport).
package b2;

public class b_2 extends com.badlogic.gdx.utils.viewport.StretchViewport {
    public b_2(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight);
    }

    public void n(int screenWidth, int screenHeight, boolean centerCamera) {
        update(screenWidth, screenHeight, centerCamera);
    }
}
