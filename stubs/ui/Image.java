package ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: alias ui.Image = libGDX's scene2d.ui Image under its real and R8 member names (w1.Image, a w1.g_2).
public class Image extends w1.Image {
	public Image() { super(); }
	public Image(Drawable drawable) { super(drawable); }
	public Image(TextureRegion region) { super(region); }
	public Image(Texture texture) { super(texture); }
	public Image(NinePatch patch) { super(patch); }
}
