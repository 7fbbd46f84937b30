package w1;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: R8 name of libGDX's scene2d.ui Skin: e = dispose, l = addRegions, t = getDrawable, z = getPatch,
// B = getRegion, X = newDrawable. z and B hand out the g2d stand-ins (d1.NinePatch, a d1.f_2; d1.TextureRegion,
// a d1.o_2), each kept in the skin once made.
public class o_2 extends Skin {
	public o_2() { super(); }

	public void e() { dispose(); }
	public void l(TextureAtlas atlas) { addRegions(atlas); }
	public Drawable t(String name) { return getDrawable(name); }
	/**
	 * This replaces the skin's stored patch, so later getPatch(name) returns this wrapper.
	 */
	public d1.NinePatch z(String name) {
		NinePatch patch = getPatch(name);
		if (patch instanceof d1.NinePatch) return (d1.NinePatch) patch;
		d1.NinePatch standIn = new d1.NinePatch(patch);
		add(name, standIn, NinePatch.class);
		return standIn;
	}
	public d1.TextureRegion B(String name) {
		TextureRegion region = getRegion(name);
		if (region instanceof d1.TextureRegion) return (d1.TextureRegion) region;
		d1.TextureRegion standIn = new d1.TextureRegion(region);
		add(name, standIn, TextureRegion.class);
		return standIn;
	}
	public Drawable X(String name) { return newDrawable(name); }
}
