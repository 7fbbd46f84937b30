package u1;

import com.badlogic.gdx.graphics.g2d.Batch;

// Stand-in: libGDX's scene2d Actor as a concrete class under the R8 names of u1.Actor / b_2 (what the R8 code's
// `new u1.b_2()` and `extends b_2` and the alias code's `new Actor()` stand for). k/v/g0/r0 are bridged both ways
// with act/draw/setBounds/setPosition, so project overrides of the R8 names run when libGDX calls the real ones.
public class BasicActor extends com.badlogic.gdx.scenes.scene2d.Actor implements b_2 {
	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException for a Batch that is not d1.b_2; libGDX's Actor draws with any
	 * Batch.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }
	@Override public void setPosition(float x, float y) { r0(x, y); }
	public void r0(float x, float y) { super.setPosition(x, y); }
}
