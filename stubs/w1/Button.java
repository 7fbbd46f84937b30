package w1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: alias w1.Button = libGDX's scene2d.ui Button under its R8 member names (Actor-, Group-, Table- and
// Button-level ones from the member interfaces); k/v/g0 are bridged both ways with act/draw/setBounds.
public class Button extends com.badlogic.gdx.scenes.scene2d.ui.Button implements ButtonMembers {
	// Stand-in: Button.ButtonStyle as the code fills it, with the R8 field names of ImageButtonStyle's images
	// (p = imageUp, q = imageDown, s = imageDisabled, t = imageChecked); a plain Button has no image, so they are
	// copied onto the matching background drawables (up, down, disabled, checked) when a button takes the style,
	// as are a real ImageButtonStyle's images.
	public static class ButtonStyle extends com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle {
		public Drawable p, q, s, t;

		static com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle sync(
				com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style) {
			if (style instanceof ButtonStyle) {
				ButtonStyle st = (ButtonStyle) style;
				// Changes the caller's style in place, so every button sharing it changes too;
				// libGDX's Button never alters its style.
				if (st.p != null) st.up = st.p;
				if (st.q != null) st.down = st.q;
				if (st.s != null) st.disabled = st.s;
				if (st.t != null) st.checked = st.t;
			}
			// A real ImageButtonStyle with images only: a copy whose backgrounds are those images.
			if (style instanceof com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle && style.up == null) {
				com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle images =
						(com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle) style;
				com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle copy =
						new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(style);
				copy.up = images.imageUp;
				if (images.imageDown != null) copy.down = images.imageDown;
				if (images.imageDisabled != null) copy.disabled = images.imageDisabled;
				if (images.imageChecked != null) copy.checked = images.imageChecked;
				// getStyle() then returns this copy, not the style passed in.
				return copy;
			}
			return style;
		}
	}

	public Button(com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style) { super(ButtonStyle.sync(style)); }
	public Button(Drawable up) { super(up); }

	@Override public void setStyle(com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style) {
		super.setStyle(ButtonStyle.sync(style));
	}

	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }
}
