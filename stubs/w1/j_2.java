package w1;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.StringBuilder;

// Stand-in: R8 name of libGDX's scene2d.ui Label. Actor-level R8 names come from u1.b_2; k/v/g0 are bridged
// both ways with act/draw/setBounds; K0 = pack, N0 = getText, P0 = setAlignment, R0/S0 = setFontScale,
// U0/V0 = setText, W0 = setWrap.
public class j_2 extends Label implements u1.b_2 {
	// Stand-in: R8 name of Label.LabelStyle; its fields carry R8 names in declaration order (a = font,
	// b = fontColor, c = background) and are copied onto the real fields whenever a Label takes or draws the style.
	public static class a_2 extends LabelStyle {
		public BitmapFont a;
		public Color b;
		public Drawable c;

		public a_2() {}

		public a_2(BitmapFont font, Color fontColor) {
			super(font, fontColor);
			a = font;
			b = fontColor;
		}

		static LabelStyle sync(LabelStyle style) {
			if (style instanceof a_2) {
				a_2 s = (a_2) style;
				if (s.a != null) s.font = s.a;
				if (s.b != null) s.fontColor = s.b;
				if (s.c != null) s.background = s.c;
			}
			return style;
		}
	}

	public j_2(CharSequence text, LabelStyle style) { super(text, a_2.sync(style)); }

	@Override public void setStyle(LabelStyle style) { super.setStyle(a_2.sync(style)); }

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Throws ClassCastException unless the Batch is a d1.b_2, where libGDX Label draws with any
	 * Batch.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { a_2.sync(getStyle()); super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }

	public void K0() { pack(); }
	public y1.r0_2 N0() { return new y1.r0_2(getText()); }
	public void P0(int alignment) { setAlignment(alignment); }
	public void R0(float fontScale) { setFontScale(fontScale); }
	public void S0(float fontScaleX, float fontScaleY) { setFontScale(fontScaleX, fontScaleY); }
	public void T0(LabelStyle style) { setStyle(style); }
	public void U0(CharSequence text) { setText(text); }
	public void V0(int value) { setText(value); }
	public void W0(boolean wrap) { setWrap(wrap); }
}
