package u0;

import com.badlogic.gdx.Gdx;

// Stand-in: R8 name (inferred) of libGDX's Net, as a view handing on to the current Gdx.net.
public class p_2 {
	public boolean a(String uri) { return Gdx.net.openURI(uri); }
}
