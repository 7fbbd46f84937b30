// Stand-in: R8 name of libGDX's g2d BitmapFont: e = dispose, s = getData, u = getRegion. Its pages are loaded
// as Texture stand-ins (c1.m_2) in TextureRegion stand-ins (d1.o_2), so u().f() reaches them under R8 names.
package d1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class c_2 extends BitmapFont {
    public c_2() {
        super();
    }

    public c_2(FileHandle fontFile) {
        this(new BitmapFontData(fontFile, false));
    }

    public c_2(FileHandle fontFile, boolean flip) {
        this(new BitmapFontData(fontFile, flip));
    }

    public c_2(FileHandle fontFile, TextureRegion region) {
        super(fontFile, region);
    }

    protected c_2(BitmapFontData data) {
        super(data, pages(data), true);
        setOwnsTexture(true);
    }

    private static Array<TextureRegion> pages(BitmapFontData data) {
        Array<TextureRegion> regions = new Array<>(data.imagePaths.length);
        for (String path : data.imagePaths) {
            FileHandle file = data.fontFile == null ? Gdx.files.internal(path)
                : Gdx.files.getFileHandle(path, data.fontFile.type());
            regions.add(new o_2(new c1.m_2(file, false)));
        }
        return regions;
    }

    public void e() { dispose(); }
    public BitmapFontData s() { return getData(); }

    public o_2 u() {
        TextureRegion region = getRegion();
        // Other regions come back as copies; changing one leaves the font alone, unlike libGDX.
        return region instanceof o_2 ? (o_2) region : new o_2(region);
    }
}
