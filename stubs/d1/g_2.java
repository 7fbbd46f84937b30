// Stand-in: R8 name of libGDX's g2d ParticleEffect: e = dispose, j = draw(batch), k = getEmitters, l = load,
// V = setPosition, W = start, X = update.
package d1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

public class g_2 extends ParticleEffect {
    public g_2() {
        super();
    }

    public void e() { dispose(); }
    public void j(Batch batch) { draw(batch); }
    public Array<ParticleEmitter> k() { return getEmitters(); }
    public void l(FileHandle effectFile, FileHandle imagesDir) { load(effectFile, imagesDir); }
    public void V(float x, float y) { setPosition(x, y); }
    public void W() { start(); }
    public void X(float delta) { update(delta); }

    @Override
    protected ParticleEmitter newEmitter(java.io.BufferedReader reader) throws java.io.IOException {
        return new h_2(reader);
    }
}
