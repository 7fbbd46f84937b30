package x1;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

// Stand-in: R8 name of libGDX's scene2d.utils TextureRegionDrawable: r = setRegion.
public class l_2 extends TextureRegionDrawable implements f_2 {
	public l_2() { super(); }
	public l_2(TextureRegion region) { super(region); }
	public l_2(Texture texture) { super(texture); }

	public void r(TextureRegion region) { setRegion(region); }
}
