package u0;

import com.badlogic.gdx.Gdx;

// Stand-in: R8 name (inferred) of libGDX's Graphics, as a view handing on to the current Gdx.graphics
// (the code also calls some real names on it).
public class j_2 {
	public int a() { return Gdx.graphics.getSafeInsetLeft(); }
	public int c() { return Gdx.graphics.getSafeInsetRight(); }
	public int e() { return Gdx.graphics.getFramesPerSecond(); }
	public float g() { return Gdx.graphics.getDeltaTime(); }
	public float getDeltaTime() { return Gdx.graphics.getDeltaTime(); }
	public int getWidth() { return Gdx.graphics.getWidth(); }
	public int getHeight() { return Gdx.graphics.getHeight(); }
}
