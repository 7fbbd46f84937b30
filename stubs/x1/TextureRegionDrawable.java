package x1;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

// Stand-in: alias x1.TextureRegionDrawable = libGDX's scene2d.utils TextureRegionDrawable under its R8 member
// names (l_2).
public class TextureRegionDrawable extends l_2 {
	public TextureRegionDrawable(TextureRegion region) { super(region); }
}
