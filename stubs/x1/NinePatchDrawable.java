package x1;

import com.badlogic.gdx.graphics.g2d.NinePatch;

// Stand-in: alias x1.NinePatchDrawable = libGDX's scene2d.utils NinePatchDrawable under its R8 member names (i_2).
public class NinePatchDrawable extends i_2 {
	public NinePatchDrawable(NinePatch patch) { super(patch); }
}
