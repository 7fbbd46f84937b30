package w1;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: alias w1.ImageButton = libGDX's scene2d.ui ImageButton under its R8 member names (h_2).
public class ImageButton extends h_2 {
	public ImageButton(ImageButtonStyle style) { super(style); }
	public ImageButton(Drawable imageUp) { super(imageUp); }
}
