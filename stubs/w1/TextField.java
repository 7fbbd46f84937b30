package w1;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: alias w1.TextField, as far as the code uses it: the holder of its style class.
public final class TextField {
	private TextField() {}

	// Stand-in: libGDX's TextField.TextFieldStyle; the R8 field names follow declaration order (font = a,
	// fontColor = b, background = e, cursor = h, selection = i).
	public static class TextFieldStyle extends com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle {
		public BitmapFont a;
		public Color b;
		public Drawable e, h, i;

		/** The style with its R8 fields copied onto the real ones, for a real TextField to take. */
		public static TextFieldStyle sync(TextFieldStyle style) {
			if (style.a != null) style.font = style.a;
			if (style.b != null) style.fontColor = style.b;
			if (style.e != null) style.background = style.e;
			if (style.h != null) style.cursor = style.h;
			if (style.i != null) style.selection = style.i;
			return style;
		}
	}
}
