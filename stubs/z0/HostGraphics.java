// Stand-in: the Graphics of libGDX's Android backend, on the headless backend's MockGraphics. Its size is the game
// view's size once laid out, a phone in landscape (854x480) before; the GL is HostGL; time is the stepped frames'.
package z0;

import android.util.DisplayMetrics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.GLVersion;

class HostGraphics extends MockGraphics {
    final HostGL gl = new HostGL();
    private final GLVersion version = new GLVersion(Application.ApplicationType.Android, "OpenGL ES 2.0", "stand-in", "stand-in");
    private final float ppi;
    int width = 854;
    int height = 480;
    float delta;
    long frame = -1;

    HostGraphics(DisplayMetrics metrics) {
        ppi = metrics.xdpi;
    }

    @Override
    public GL20 getGL20() {
        return gl;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getBackBufferWidth() {
        return width;
    }

    @Override
    public int getBackBufferHeight() {
        return height;
    }

    @Override
    public float getDeltaTime() {
        return delta;
    }

    @Override
    public long getFrameId() {
        return frame;
    }

    @Override
    public int getFramesPerSecond() {
        // A fixed figure that never changes, unlike libGDX's Android backend, which counts the
        // frames drawn in the last second.
        return Math.round(1000f / a_2.FRAME_MS);
    }

    @Override
    public GraphicsType getType() {
        return GraphicsType.AndroidGL;
    }

    @Override
    public GLVersion getGLVersion() {
        return version;
    }

    @Override
    public float getPpiX() {
        return ppi;
    }

    /**
     * Reads the horizontal density again, where libGDX's Android backend takes the vertical one,
     * ydpi, so the two can differ there.
     */
    @Override
    public float getPpiY() {
        return ppi;
    }

    @Override
    public float getPpcX() {
        return ppi / 2.54f;
    }

    @Override
    public float getPpcY() {
        return ppi / 2.54f;
    }

    @Override
    public boolean isContinuousRendering() {
        return true;
    }
}
