/*
 * Each constructor passes its arguments unchanged to g_2's matching constructor.
 */
package w1;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

// Stand-in: alias w1.Image = libGDX's scene2d.ui Image under its R8 member names (g_2).
public class Image extends g_2 {
	public Image() { super(); }
	public Image(Drawable drawable) { super(drawable); }
	public Image(Drawable drawable, Scaling scaling) { super(drawable, scaling); }
	public Image(TextureRegion region) { super(region); }
	public Image(Texture texture) { super(texture); }
	public Image(NinePatch patch) { super(patch); }
}
