package ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: alias ui.Button = libGDX's scene2d.ui Button under its real and R8 member names (w1.Button).
public class Button extends w1.Button {
	public Button(com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style) { super(style); }
	public Button(Drawable up) { super(up); }
}
