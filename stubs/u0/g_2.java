package u0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

// Stand-in: R8 name (inferred) of libGDX's Audio, as a view handing on to the current Gdx.audio. The host's
// audio returns music objects implementing y0.Music.
public class g_2 {
	public y0.Music j(FileHandle file) { return (y0.Music) Gdx.audio.newMusic(file); }
}
