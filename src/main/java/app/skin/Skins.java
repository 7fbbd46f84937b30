package app.skin;

import app.game.GameScreen;

/**
 * The audiobook menu's skin: its background, header and title images, the music toggle and its
 * notes animation, the start and hint buttons, the pointer, the transition bars and the style of
 * the book list, all taken from the game's shared skin, which owns them.
 */
public class Skins {
    private final GameScreen game;
    private final w1.Button.ButtonStyle musicToggle;
    private final w1.Button.ButtonStyle startStyle;
    private final w1.Button.ButtonStyle muteStyle;
    private final w1.m_2.d_2 listStyle;

    /**
     * Each style is built once here, and callers get the same objects, so a change one caller
     * makes shows wherever that style is used.
     */
    public Skins(GameScreen game) {
        this.game = game;
        // Disabled while the music is off.
        musicToggle = new w1.Button.ButtonStyle();
        musicToggle.up = game.getSkin().getDrawable("musicOn");
        musicToggle.disabled = game.getSkin().getDrawable("musicOff");
        // Up and down use the same image, so a press shows no change.
        startStyle = new w1.Button.ButtonStyle();
        startStyle.up = game.getSkin().getDrawable("backButton");
        startStyle.down = game.getSkin().getDrawable("backButton");
        // Checked uses the same image as up, so toggling shows no change.
        muteStyle = new w1.Button.ButtonStyle();
        muteStyle.up = game.getSkin().getDrawable("touchHere");
        muteStyle.checked = game.getSkin().getDrawable("touchHere");
        // An empty list style; nothing is set on it here.
        listStyle = new w1.m_2.d_2();
    }

    public d1.TextureRegion getBackground() {
        return game.getSkin().B("storyMenuBg");
    }

    public d1.TextureRegion getHeader() {
        return game.getSkin().B("storyMenuHeader");
    }

    public d1.TextureRegion getFooterDrawable() {
        return game.getSkin().B("storyMenuTitle");
    }

    public d1.TextureRegion getPointerDrawable() {
        return game.getSkin().B("cursor");
    }

    public d1.TextureRegion getBarDrawable() {
        return game.getSkin().B("boxWhite");
    }

    /** The sheet of the notes that play over the music toggle (6 by 4 frames). */
    public d1.TextureRegion getSliderStyle() {
        return game.getSkin().B("storyMusicNotes");
    }

    public w1.Button.ButtonStyle getMusicToggle() {
        return musicToggle;
    }

    public w1.Button.ButtonStyle getStartStyle() {
        return startStyle;
    }

    public w1.Button.ButtonStyle getMuteStyle() {
        return muteStyle;
    }

    public w1.m_2.d_2 getListStyle() {
        return listStyle;
    }

    /** Everything here belongs to the shared skin, which the game disposes. */
    public void dispose() {
    }
}
