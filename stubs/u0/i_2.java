package u0;

// Stand-in: R8 name of libGDX's Gdx (com.badlogic.gdx.Gdx). Its fields a..f (app, graphics, audio, input, files,
// net) are stateless R8-named views that hand on to the real Gdx.* of the moment, set by the backend.
public class i_2 {
	public static final c_2 a = new c_2();
	public static final j_2 b = new j_2();
	public static final g_2 c = new g_2();
	public static final k_2 d = new k_2();
	public static final h_2 e = new h_2();
	public static final p_2 f = new p_2();
}
