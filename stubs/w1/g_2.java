package w1;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

// Stand-in: R8 name of libGDX's scene2d.ui Image. Actor-level R8 names come from u1.b_2; k/v/g0 are bridged
// both ways with act/draw/setBounds so project overrides run; K0 = pack, M0 = setAlign, N0 = setDrawable.
public class g_2 extends Image implements u1.b_2 {
	public g_2() { super(); }
	public g_2(Drawable drawable) { super(drawable); }
	public g_2(Drawable drawable, Scaling scaling) { super(drawable, scaling); }
	public g_2(TextureRegion region) { super(region); }
	public g_2(Texture texture) { super(texture); }
	public g_2(NinePatch patch) { super(patch); }

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException unless the Batch is a d1.b_2; libGDX draws with any Batch.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }

	public void K0() { pack(); }
	public void M0(int align) { setAlign(align); }
	public void N0(Drawable drawable) { setDrawable(drawable); }
}
