// Stand-in: alias c1.Texture = libGDX's graphics Texture under its R8 member names (c1.m_2).
package c1;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends m_2 {
    public Texture(FileHandle file) {
        super(file);
    }

    public Texture(String internalPath) {
        super(internalPath);
    }

    public Texture(com.badlogic.gdx.graphics.TextureData data) {
        super(data);
    }
}
