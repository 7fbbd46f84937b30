package app.assets;

import app.game.GameScreen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import w1.Skin;
import w1.h_2;

/**
 * The balloon quizzes' own atlas, skin/math.pack, wrapped in a Skin: the balloons and animal poses
 * (read through getAtlas), the transparent backdrop, the whiteboard and the styles of the four
 * buttons. Each quiz queues and finishes loading the pack before it builds this, and unloads it
 * when it leaves; dispose frees only the Skin wrapper.
 * <p>
 * The three quizzes name the same members differently; the other names hand on to one member:
 * <pre>
 * role             addition (MathPlayScreen)  subtraction (MathGameScreen2)  multiplication (MathGameScreen)
 * backdrop         getBackground              getBackdrop                    getBlankDrawable
 * board            getBoardBackground         getBoardBackground             getBoardDrawable
 * exit             getNextButtonStyle         getHomeButtonStyle             getHomeButtonStyle
 * sideboard        getMenuButtonStyle         getExitButtonStyle             getMenuButtonStyle
 * hint hand        getRestartButtonStyle      getHintButtonStyle             getHintButtonStyle
 * sound toggle     getToggleButtonStyle       getSoundButtonStyle            getSoundButtonStyle
 * </pre>
 */
public class AtlasRegions {
    /**
     * The regions are added to this Skin by name. Every getDrawable below looks up one of those
     * names in it, not in the pack.
     */
    private final Skin atlas = new Skin();

    public AtlasRegions(GameScreen game) {
        // This reads the pack once, at construction, so the pack has to be fully loaded before any
        // quiz builds this.
        atlas.addRegions(game.interstitialController.assetManager.get("skin/math.pack", TextureAtlas.class));
    }

    public Skin getAtlas() {
        return atlas;
    }

    /** A transparent region; the quizzes keep it as a zero-sized image. */
    public Drawable getBackground() {
        return atlas.getDrawable("blank");
    }

    public Drawable getBackdrop() {
        // This is the same drawable as getBackground, under the subtraction quiz's name.
        return getBackground();
    }

    public Drawable getBlankDrawable() {
        // This is the same drawable as getBackground, under the multiplication quiz's name.
        return getBackground();
    }

    /** The whiteboard behind the question, a nine-patch, light or dark. */
    public Drawable getBoardBackground(boolean dark) {
        return atlas.getDrawable(dark ? "whiteboardDark" : "whiteboard");
    }

    public Drawable getBoardDrawable(boolean dark) {
        return getBoardBackground(dark);
    }

    /** The exit button, bottom left, back to the math hub. */
    public h_2.a_2 getHomeButtonStyle() {
        // Each call builds a new style, so a quiz that changes one button's style leaves the
        // others untouched.
        h_2.a_2 style = new h_2.a_2();
        style.p = atlas.getDrawable("homeMath");
        return style;
    }

    public h_2.a_2 getNextButtonStyle() {
        return getHomeButtonStyle();
    }

    /** The button, bottom right, that slides the sideboard in. */
    public h_2.a_2 getMenuButtonStyle() {
        h_2.a_2 style = new h_2.a_2();
        style.p = atlas.getDrawable("sideboardMath");
        return style;
    }

    public h_2.a_2 getExitButtonStyle() {
        return getMenuButtonStyle();
    }

    /**
     * The hand pointing at the sideboard button in the first sessions. The quizzes check it when
     * the language flag is "0" (Portuguese), so the checked image is the Portuguese one.
     */
    public h_2.a_2 getHintButtonStyle() {
        h_2.a_2 style = new h_2.a_2();
        // The unchecked image is the English hand. Checking the button swaps in the Portuguese
        // one.
        style.p = atlas.getDrawable("hintHandEN");
        style.t = atlas.getDrawable("hintHand");
        return style;
    }

    public h_2.a_2 getRestartButtonStyle() {
        return getHintButtonStyle();
    }

    /** The celebration's sound toggle: checked (by a tap) is off. */
    public h_2.a_2 getSoundButtonStyle() {
        h_2.a_2 style = new h_2.a_2();
        // A new button starts unchecked, which shows sound on. The first tap checks it and shows
        // the off image.
        style.p = atlas.getDrawable("soundOnMath");
        style.t = atlas.getDrawable("soundOffMath");
        return style;
    }

    public h_2.a_2 getToggleButtonStyle() {
        return getSoundButtonStyle();
    }

    /**
     * This frees only the wrapper. Each quiz unloads the pack itself when it leaves.
     */
    public void dispose() {
        atlas.dispose();
    }
}
