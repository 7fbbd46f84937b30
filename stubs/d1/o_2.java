// Stand-in: R8 name of libGDX's g2d TextureRegion: a = flip, b = getRegionHeight, c = getRegionWidth,
// f = getTexture (as the Texture stand-in c1.m_2), o = split.
package d1;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class o_2 extends TextureRegion {
    public o_2() {
        super();
    }

    public o_2(Texture texture) {
        super(texture);
    }

    public o_2(TextureRegion region) {
        super(region);
    }

    public o_2(TextureRegion region, int x, int y, int width, int height) {
        super(region, x, y, width, height);
    }

    public void a(boolean x, boolean y) { flip(x, y); }
    public int b() { return getRegionHeight(); }
    public int c() { return getRegionWidth(); }
    public c1.m_2 f() { return c1.m_2.of(getTexture()); }

    public o_2[][] o(int tileWidth, int tileHeight) { return split(tileWidth, tileHeight); }

    /** split(w, h), its tiles made as this class (so the alias d1.TextureRegion gets its own kind back). */
    @Override
    public o_2[][] split(int tileWidth, int tileHeight) {
        TextureRegion[][] tiles = super.split(tileWidth, tileHeight);
        o_2[][] result = newGrid(tiles.length);
        for (int row = 0; row < tiles.length; row++) {
            result[row] = newRow(tiles[row].length);
            for (int col = 0; col < tiles[row].length; col++) result[row][col] = tile(tiles[row][col]);
        }
        return result;
    }

    protected o_2[][] newGrid(int rows) { return new o_2[rows][]; }
    protected o_2[] newRow(int cols) { return new o_2[cols]; }
    protected o_2 tile(TextureRegion region) { return new o_2(region); }
}
