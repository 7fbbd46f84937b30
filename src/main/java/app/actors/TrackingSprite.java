/*
 * Image that, on each act, copies its position, truncated to whole numbers, into a private
 * rectangle whose size stays zero here.
 */
package app.actors;

import d1.TextureRegion;
import r1.Rectangle;

public class TrackingSprite extends ui.Image {
    private final Rectangle body;

    public TrackingSprite(TextureRegion texture) {
        super(texture);
        body = new Rectangle();
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        body.x = (int) getX();
        body.y = (int) getY();
    }
}
