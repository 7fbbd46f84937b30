// Stand-in: R8 name of libGDX's g2d ParticleEmitter: i = getTint (a GradientColorValue whose e = setColors).
// g_2 (ParticleEffect) makes its emitters as h_2, so the cast of an emitter to h_2 holds.
package d1;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import java.io.BufferedReader;
import java.io.IOException;

public class h_2 extends ParticleEmitter {
    /** ParticleEmitter.GradientColorValue under its R8 name: e = setColors. */
    public static class GradientColor {
        private final GradientColorValue value;

        GradientColor(GradientColorValue value) {
            this.value = value;
        }

        public void e(float[] colors) { value.setColors(colors); }
    }

    public h_2(BufferedReader reader) throws IOException {
        super(reader);
    }

    public GradientColor i() { return new GradientColor(getTint()); }
}
