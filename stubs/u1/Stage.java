package u1;

import com.badlogic.gdx.utils.viewport.Viewport;

// Stand-in: alias u1.Stage = libGDX's scene2d Stage under the R8 member names (see h_2).
public class Stage extends h_2 {
	public Stage(Viewport viewport) {
		super(viewport);
	}
}
