/*
 * Handles a release on one book button of GameScreen, but only while the screen's shared
 * startPending flag is still set. It plays the transition sound. A pressed button is treated as
 * locked and opens the store instead. Otherwise it clears startPending so no second navigation can
 * start, then hands off to a SelectBookRunnable at the end of the button's action chain.
 */
package app.audiobook;

import r1.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import v1.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BookClickListener extends ClickListener {
    final GameScreen screen;
    final int index;

    BookClickListener(GameScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (!screen.startPending) {
            return;
        }
        screen.transitionSound.f();
        if (screen.buttons.get(index).isPressed()) {
            screen.adsState.show2(0);
            return;
        }
        screen.startPending = false;
        screen.buttons.get(index).l(
                Actions.H(
                        Actions.B(0.95f, 0.95f),
                        Actions.D(1, 1, 0.7f, Interpolation.R),
                        Actions.run(new SelectBookRunnable(this))
                ));
    }

}
