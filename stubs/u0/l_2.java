package u0;

import com.badlogic.gdx.InputAdapter;

// Stand-in: R8 name of libGDX's InputAdapter. B is keyDown; project subclasses override B, so keyDown calls it.
public class l_2 extends InputAdapter {
	@Override
	public boolean keyDown(int keycode) { return B(keycode); }

	public boolean B(int keycode) { return super.keyDown(keycode); }
}
