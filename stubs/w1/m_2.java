package w1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: R8 name of libGDX's scene2d.ui ScrollPane. Actor-, Group- and WidgetGroup-level R8 names come from
// the member interfaces; k/v/g0 are bridged both ways; the ScrollPane names below hand on to the real ones.
public class m_2 extends ScrollPane implements WidgetGroupMembers {
	// Stand-in: R8 name of ScrollPane.ScrollPaneStyle; fields carry R8 names in declaration order (background,
	// corner, hScroll, hScrollKnob, vScroll, vScrollKnob = a..f) and are copied onto the real fields whenever a
	// ScrollPane takes or draws the style (a real style given to a ScrollPane is copied into one of these).
	public static class d_2 extends ScrollPaneStyle {
		public Drawable a, b, c, d, e, f;

		public d_2() {}

		/**
		 * A style that is not a d_2 is swapped for a copy, so getStyle() is not the style passed
		 * in, unlike libGDX.
		 */
		static d_2 sync(ScrollPaneStyle style) {
			if (!(style instanceof d_2)) {
				d_2 st = new d_2();
				st.a = style.background;
				st.b = style.corner;
				st.c = style.hScroll;
				st.d = style.hScrollKnob;
				st.e = style.vScroll;
				st.f = style.vScrollKnob;
				style = st;
			}
			d_2 st = (d_2) style;
			if (st.a != null) st.background = st.a;
			if (st.b != null) st.corner = st.b;
			if (st.c != null) st.hScroll = st.c;
			if (st.d != null) st.hScrollKnob = st.d;
			if (st.e != null) st.vScroll = st.e;
			if (st.f != null) st.vScrollKnob = st.f;
			return st;
		}
	}

	public m_2(Actor actor) { super(actor, new d_2()); }
	public m_2(Actor actor, ScrollPaneStyle style) { super(actor, d_2.sync(style)); }

	@Override public void setStyle(ScrollPaneStyle style) { super.setStyle(d_2.sync(style)); }

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException unless the Batch is a d1.b_2.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { d_2.sync(getStyle()); super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }

	public float t1() { return getScrollY(); }
	public d_2 u1() { return (d_2) getStyle(); }
	public boolean x1() { return isPanning(); }
	public void B1(boolean cancelTouchFocus) { setCancelTouchFocus(cancelTouchFocus); }
	public void C1(boolean fadeScrollBars) { setFadeScrollBars(fadeScrollBars); }
	public void D1(boolean flickScroll) { setFlickScroll(flickScroll); }
	public void E1(boolean overscrollX, boolean overscrollY) { setOverscroll(overscrollX, overscrollY); }
	public void G1(float percentY) { setScrollPercentY(percentY); }
	public void I1(float pixels) { setScrollY(pixels); }
	public void K1(boolean disableX, boolean disableY) { setScrollingDisabled(disableX, disableY); }
	public void L1(boolean smoothScrolling) { setSmoothScrolling(smoothScrolling); }
	public void M1(boolean variableSizeKnobs) { setVariableSizeKnobs(variableSizeKnobs); }
}
