// Stand-in: R8 name of libGDX's graphics Texture: B = setFilter, e = dispose; nested b_2 = Texture.TextureFilter.
// A texture made by libGDX itself (not as m_2) is reached through a view (of(...)) whose B/e hand on to it.
package c1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class m_2 extends Texture {
    /** Texture.TextureFilter (an enum, so its constants are handed on, not subclassed). */
    public static final class b_2 {
        public static final TextureFilter Nearest = TextureFilter.Nearest;
        public static final TextureFilter Linear = TextureFilter.Linear;

        private b_2() {
        }
    }

    private final Texture real;

    public m_2(FileHandle file) {
        super(file);
        real = this;
    }

    public m_2(FileHandle file, boolean useMipMaps) {
        super(file, useMipMaps);
        real = this;
    }

    public m_2(String internalPath) {
        super(internalPath);
        real = this;
    }

    public m_2(com.badlogic.gdx.graphics.TextureData data) {
        super(data);
        real = this;
    }

    /**
     * A view is itself a 1×1 texture: only setFilter and e reach the real one, while size and
     * other calls answer for the placeholder.
     */
    private m_2(Texture real) {
        super(new Pixmap(1, 1, Pixmap.Format.RGBA8888), false);
        this.real = real;
    }

    /** The texture as an m_2: itself when libGDX made it as one, else a view handing on to it. */
    public static m_2 of(Texture texture) {
        return texture == null || texture instanceof m_2 ? (m_2) texture : new m_2(texture);
    }

    public void B(TextureFilter minFilter, TextureFilter magFilter) {
        setFilter(minFilter, magFilter);
    }

    @Override
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        super.setFilter(minFilter, magFilter);
        if (real != null && real != this) real.setFilter(minFilter, magFilter);
    }

    public void e() {
        if (real == this) dispose();
        else real.dispose();
    }
}
