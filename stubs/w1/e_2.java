package w1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: R8 name of libGDX's scene2d.ui Container. Actor-, Group- and WidgetGroup-level R8 names come from
// the member interfaces; k/v/g0 are bridged both ways; i1 = height, m1 = setActor, n1 = setBackground,
// p1 = width.
public class e_2<T extends Actor> extends Container<T> implements WidgetGroupMembers {
	public e_2() { super(); }
	public e_2(T actor) { super(actor); }

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException unless the Batch is a d1.b_2; libGDX draws with any Batch.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }

	public e_2<T> i1(float height) { height(height); return this; }
	public void m1(T actor) { setActor(actor); }
	public void n1(Drawable background) { setBackground(background); }
	public e_2<T> p1(float width) { width(width); return this; }
}
