/*
 * Wraps the shared skin's sun image in a new region object once, at construction, and returns that
 * object on every getSun call.
 */
package app.ui;

import app.game.GameScreen;
import d1.TextureRegion;

public class SunHolder {
    public TextureRegion getSun() {
        return sun;
    }
    private TextureRegion sun;
    private final GameScreen game;

    public SunHolder(GameScreen game) {
        this.game = game;
        sun = new TextureRegion(game.getSkin().B("sun"));
    }
}
