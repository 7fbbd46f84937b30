/*
 * Callbacks that MathSideboard fires on a close tap, a move-handle drag and an action-button tap.
 */
package app.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface SideboardListener {
    void onClose(u1.b_2 actor);

    void onDrag(u1.b_2 actor);

    void onSelect(u1.b_2 actor);
}
