package w1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

// Stand-in: R8 name of libGDX's scene2d.ui ImageButton. Actor-, Group-, Table- and Button-level R8 names come
// from the member interfaces; k/v/g0 are bridged both ways; U1 = getImage (the Image alias w1.Image, a g_2).
public class h_2 extends ImageButton implements ButtonMembers {
	// Stand-in: R8 name of ImageButton.ImageButtonStyle; fields carry R8 names in declaration order (ButtonStyle
	// up..checkedFocused = a..i, ImageButtonStyle imageUp..imageCheckedOver = p..v) and are copied onto the real
	// fields whenever a button takes or draws the style.
	public static class a_2 extends ImageButtonStyle {
		public Drawable a, b, c, d, e, f, g, h, i;
		public Drawable p, q, r, s, t, u, v;

		static ButtonStyle sync(ButtonStyle style) {
			if (style instanceof a_2) {
				a_2 st = (a_2) style;
				if (st.a != null) st.up = st.a;
				if (st.b != null) st.down = st.b;
				if (st.c != null) st.over = st.c;
				if (st.d != null) st.focused = st.d;
				if (st.e != null) st.disabled = st.e;
				if (st.f != null) st.checked = st.f;
				if (st.g != null) st.checkedOver = st.g;
				if (st.h != null) st.checkedDown = st.h;
				if (st.i != null) st.checkedFocused = st.i;
				if (st.p != null) st.imageUp = st.p;
				if (st.q != null) st.imageDown = st.q;
				if (st.r != null) st.imageOver = st.r;
				if (st.s != null) st.imageDisabled = st.s;
				if (st.t != null) st.imageChecked = st.t;
				if (st.u != null) st.imageCheckedDown = st.u;
				if (st.v != null) st.imageCheckedOver = st.v;
			}
			return style;
		}
	}

	public h_2(ImageButtonStyle style) { super((ImageButtonStyle) a_2.sync(style)); }
	public h_2(Drawable imageUp) { super(imageUp); }

	@Override protected Image newImage() { return new w1.Image((Drawable) null, Scaling.fit); }

	@Override public void setStyle(ButtonStyle style) { super.setStyle(a_2.sync(style)); }

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException unless the Batch is a d1.b_2, where libGDX ImageButton draws with
	 * any Batch.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { a_2.sync(getStyle()); super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }

	public w1.Image U1() { return (w1.Image) getImage(); }
}
