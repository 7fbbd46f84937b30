/*
 * Image actor that keeps an integer count for CountProvider: addCount adds the amount, and a
 * negative amount lowers it. reset sets the count back to zero, and resize only sets the actor's
 * width and height.
 */
package app.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import counting.CountProvider;

public class CounterActor extends Image implements CountProvider {
    private int count = 0;
    private int tick = 0;

    public CounterActor(TextureRegion texture) {
        super(texture);
    }

    public void reset() {
        this.count = 0;
    }

    public int getCount() {
        return this.count;
    }

    public void addCount(int amount) {
        this.count += amount;
    }

    public void resize(float width, float height) {
        setSize(width, height);
    }
}
