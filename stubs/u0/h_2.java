package u0;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

// Stand-in: R8 name (inferred) of libGDX's Files, as a view handing on to the current Gdx.files. d (local) hands
// out the R8 FileHandle b1.a_2 for the same file.
public class h_2 {
	public FileHandle a(String path) { return Gdx.files.internal(path); }
	public b1.a_2 d(String path) { return new b1.a_2(Gdx.files.local(path).file(), FileType.Local); }
}
