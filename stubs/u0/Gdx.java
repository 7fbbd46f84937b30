package u0;

// Stand-in: alias u0.Gdx = libGDX's Gdx; the code reaches it both by the R8 field names a..f (inherited) and by
// the real ones, all the same stateless views of the current Gdx.*.
public class Gdx extends i_2 {
	public static final c_2 app = a;
	public static final j_2 graphics = b;
	public static final g_2 audio = c;
	public static final k_2 input = d;
	public static final h_2 files = e;
	public static final p_2 net = f;
}
