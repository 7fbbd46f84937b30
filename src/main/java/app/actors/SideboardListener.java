package app.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Each callback receives the actor that triggered it.
 */
public interface SideboardListener {
    void onClose(Actor actor);

    void onDrag(Actor actor);

    void onSelect(Actor actor);
}
