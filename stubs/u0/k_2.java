package u0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

// Stand-in: R8 name (inferred) of libGDX's Input, as a view handing on to the current Gdx.input
// (the code also calls some real names on it).
public class k_2 {
	public void b(boolean catchBack) { Gdx.input.setCatchKey(Input.Keys.BACK, catchBack); }
	public void g(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
	public void h(int keycode, boolean catchKey) { Gdx.input.setCatchKey(keycode, catchKey); }
	public void setInputProcessor(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
	public void setCatchKey(int keycode, boolean catchKey) { Gdx.input.setCatchKey(keycode, catchKey); }
}
