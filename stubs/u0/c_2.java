package u0;

import com.badlogic.gdx.Gdx;

// Stand-in: R8 name (inferred) of libGDX's Application, as a view handing on to the current Gdx.app.
public class c_2 {
	public void b(String tag, String message) { Gdx.app.log(tag, message); }
	public void c(String tag, String message) { Gdx.app.error(tag, message); }
	public void h() { Gdx.app.exit(); }
	public long G() { return Gdx.app.getJavaHeap(); }
	public void K(Runnable runnable) { Gdx.app.postRunnable(runnable); }
	public long L() { return Gdx.app.getNativeHeap(); }
	public int S() { return Gdx.app.getVersion(); }

	/** getClipboard(), seen under the R8 Clipboard name y1.f_2. */
	public y1.f_2 Q() {
		final com.badlogic.gdx.utils.Clipboard clipboard = Gdx.app.getClipboard();
		return new y1.f_2() {
			public void a(String content) { clipboard.setContents(content); }
			public String b() { return clipboard.getContents(); }
		};
	}
}
