package w1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;

// Stand-in: R8 name of libGDX's scene2d.ui VerticalGroup. Actor-, Group- and WidgetGroup-level R8 names come from the
// member interfaces; k/v/g0 are bridged both ways with act/draw/setBounds so project overrides run;
// h1 = align, i1 = columnLeft.
public class z_2 extends VerticalGroup implements WidgetGroupMembers {
	public z_2() { super(); }

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException unless the Batch is a d1.b_2.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }

	public z_2 h1(int align) { align(align); return this; }
	public z_2 i1() { columnLeft(); return this; }
}
