// Stand-in: alias graphics.TextureSampling (not a libGDX 1.12.1 class, nor a project class): its Filter constants
// are passed to Texture.setFilter, so they are libGDX's Texture.TextureFilter constants.
package graphics;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

public final class TextureSampling {
    public static final class Filter {
        public static final TextureFilter Nearest = TextureFilter.Nearest;
        public static final TextureFilter Linear = TextureFilter.Linear;

        private Filter() {
        }
    }

    private TextureSampling() {
    }
}
