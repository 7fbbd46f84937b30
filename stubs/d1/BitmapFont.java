// Stand-in: alias d1.BitmapFont = libGDX's g2d BitmapFont under its R8 member names (d1.c_2).
package d1;

import com.badlogic.gdx.files.FileHandle;

public class BitmapFont extends c_2 {
    public BitmapFont() {
        super();
    }

    public BitmapFont(FileHandle fontFile) {
        super(fontFile);
    }
}
