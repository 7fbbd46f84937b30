/*
 * Group whose act step is skipped while frozen, which pauses its children's actions and updates.
 * Drawing carries on, so they stay visible.
 */
package app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import u1.Group;

public class FreezableGroup extends Group {
    private boolean frozen = false;

    public void setFrozen(boolean value) {
        this.frozen = value;
    }

    @Override
    public void act(float delta) {
        if (!frozen)
            super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

}
