/*
 * Keeps its own TextureRegion copy of the given region, which shares the texture but has its own
 * coordinates and flips.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteHolder {
    public TextureRegion getSprite() {
        return sprite;
    }
    private TextureRegion sprite;

    public SpriteHolder(TextureRegion sprite) {
        this.sprite = new TextureRegion(sprite);

    }
}
