package x1;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

// Stand-in: R8 name of libGDX's scene2d.utils NinePatchDrawable.
public class i_2 extends NinePatchDrawable implements f_2 {
	public i_2(NinePatch patch) { super(patch); }
	public i_2(NinePatchDrawable drawable) { super(drawable); }
}
