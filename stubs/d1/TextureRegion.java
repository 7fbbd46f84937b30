// Stand-in: alias d1.TextureRegion = libGDX's g2d TextureRegion under its R8 member names (d1.o_2).
package d1;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends o_2 {
    public TextureRegion() {
        super();
    }

    public TextureRegion(Texture texture) {
        super(texture);
    }

    public TextureRegion(com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        super(region);
    }

    @Override
    public TextureRegion[][] split(int tileWidth, int tileHeight) {
        return (TextureRegion[][]) super.split(tileWidth, tileHeight);
    }

    @Override
    protected o_2[][] newGrid(int rows) { return new TextureRegion[rows][]; }
    @Override
    protected o_2[] newRow(int cols) { return new TextureRegion[cols]; }
    @Override
    protected o_2 tile(com.badlogic.gdx.graphics.g2d.TextureRegion region) { return new TextureRegion(region); }
}
