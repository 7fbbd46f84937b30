package w1;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: R8 name of libGDX's scene2d.ui TextButton. Actor-, Group-, Table- and Button-level R8 names come
// from the member interfaces; k/v/g0 are bridged both ways so project overrides (HitboxSprite, PausableSprite)
// run; V1 = getLabel (the Label alias w1.Label, a j_2), W1 = getLabelCell, Y1 = getText, a2 = setText.
public class t_2 extends TextButton implements ButtonMembers {
	// Stand-in: R8 name of TextButton.TextButtonStyle; fields carry R8 names in declaration order (ButtonStyle
	// up..checkedFocused = a..i, font = p, fontColor .. checkedFocusedFontColor = q..y) and are copied onto the
	// real fields whenever a button takes or draws the style.
	public static class a_2 extends TextButtonStyle {
		public Drawable a, b, c, d, e, f, g, h, i;
		public BitmapFont p;
		public Color q, r, s, t, u, v, w, x, y;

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
				if (st.p != null) st.font = st.p;
				if (st.q != null) st.fontColor = st.q;
				if (st.r != null) st.downFontColor = st.r;
				if (st.s != null) st.overFontColor = st.s;
				if (st.t != null) st.focusedFontColor = st.t;
				if (st.u != null) st.disabledFontColor = st.u;
				if (st.v != null) st.checkedFontColor = st.v;
				if (st.w != null) st.checkedDownFontColor = st.w;
				if (st.x != null) st.checkedOverFontColor = st.x;
				if (st.y != null) st.checkedFocusedFontColor = st.y;
			}
			return style;
		}
	}

	public t_2(String text, TextButtonStyle style) { super(text, (TextButtonStyle) a_2.sync(style)); }

	@Override protected Label newLabel(String text, Label.LabelStyle style) { return new w1.Label(text, style); }

	@Override public void setStyle(ButtonStyle style) { super.setStyle(a_2.sync(style)); }

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException unless the Batch is a d1.b_2, where libGDX TextButton draws with
	 * any Batch.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { a_2.sync(getStyle()); super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }

	public w1.Label V1() { return (w1.Label) getLabel(); }
	public c_2<Label> W1() { return new c_2<Label>(getLabelCell()); }
	public CharSequence Y1() { return getText(); }
	public void a2(String text) { setText(text); }
}
