// Stand-in: R8 name of libGDX's g2d TextureAtlas: e = dispose, k = findRegion (as the TextureRegion stand-in).
package d1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class n_2 extends TextureAtlas {
    public n_2() {
        super();
    }

    public n_2(FileHandle packFile) {
        super(packFile);
    }

    public n_2(String internalPackFile) {
        super(internalPackFile);
    }

    /** An atlas holding the pages and regions of one libGDX made (the asset manager's loader uses it). */
    public static n_2 of(TextureAtlas atlas) {
        if (atlas == null || atlas instanceof n_2) return (n_2) atlas;
        n_2 copy = new n_2();
        copy.getTextures().addAll(atlas.getTextures());
        copy.getRegions().addAll(atlas.getRegions());
        return copy;
    }

    public void e() { dispose(); }

    /** findRegion(name) as the TextureRegion stand-in (a copy of the atlas region), or null when absent. */
    public o_2 k(String name) {
        AtlasRegion region = findRegion(name);
        // A copy without atlas offsets, unlike libGDX's findRegion.
        return region == null ? null : new o_2(region);
    }
}
