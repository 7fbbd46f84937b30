/*
 * Builds a set of scene2d styles, sprites and drawables for the learning screens once, at
 * construction, and hands some of them out through getters. Nearly all of them are looked up by
 * name in the game's shared skin. Two fonts are created here instead: one read from a font file
 * and one produced by the game's randomizer. dispose frees only those two fonts and clears the
 * control button style. Getters return the stored objects themselves, so a caller that edits a
 * style edits it for every other user.
 */
package app.ui;

import app.game.GameScreen;
import app.settings.AppHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class LearningAssets {

    /**
     * Five styles built in the constructor, where index i uses skin drawable "math" + (i + 1);
     * index 0 shows "math1" and index 4 shows "math5". The array is package-private, so
     * same-package code reads it directly. Up and disabled use the same drawable, so disabling one
     * of these buttons does not change its look.
     */
    ImageButton.ImageButtonStyle[] mathButtons;
    private final Sprite landMarsBackground;
    private final Sprite chimney;
    private final Sprite moon;
    private final Sprite saturn;
    private final Sprite meteor;
    private final Sprite defaultRect;
    private final Sprite tellingTimeEN;
    /**
     * Its font is generated here rather than taken from the skin, so this instance owns it and
     * dispose frees it.
     */
    private final Label.LabelStyle selectorButton;
    private final Sprite tellingTime;
    private final Sprite learningColorEN;
    private final Sprite learningColor;
    private final Sprite extraFeatures;
    /**
     * Read from a font file rather than the skin. labelStyle points at it, so once dispose has run
     * that style must not be drawn.
     */
    private final BitmapFont font;
    private final TextureRegionDrawable dialog;
    private final ImageButton.ImageButtonStyle musicButton, watchButton, colorButton,
            backButton, rover, numberButton;
    /**
     * Not final because dispose sets it to null; getControlButton returns null from then on.
     */
    private ImageButton.ImageButtonStyle controlButton;
    private final Label.LabelStyle labelStyle;
    private final Sprite learningNumbers, learningNumbersEN;
    private Sprite marsBackground;
    /**
     * Its fields are filled from the shared skin, and getFrame hands out this same object, so a
     * change made by one caller is seen by every later caller.
     */
    private w1.m_2.d_2 frame;
    private GameScreen game;

    /**
     * Every skin lookup below goes through game.getSkin(), so that skin must hold all these names
     * before construction. libGDX Skin lookups throw when a name is missing, and the constructor
     * then fails.
     */
    public LearningAssets(final GameScreen game) {
        mathButtons = new ImageButton.ImageButtonStyle[5];
        this.game = game;
        // The loop bound is the array length, so enlarging the array adds lookups for "math6" and
        // up, which must then exist in the skin.
        for (int i = 0; i < mathButtons.length; i++) {
            mathButtons[i] = new ImageButton.ImageButtonStyle();
            mathButtons[i].imageUp = game.getSkin().getDrawable("math" + (i + 1));
            mathButtons[i].imageDisabled = game.getSkin().getDrawable("math" + (i + 1));
        }
        selectorButton = new Label.LabelStyle();
        selectorButton.font = game.randomizer.generateFont(12, AppHelper.fontPath);
        selectorButton.background = game.getSkin().getDrawable("selectorButtonTittle");
        controlButton = new ImageButton.ImageButtonStyle();
        controlButton.imageUp = game.getSkin().getDrawable("controlbuttons01");
        controlButton.imageDisabled = game.getSkin().getDrawable("controlbuttons01d");
        musicButton = new ImageButton.ImageButtonStyle();
        musicButton.imageUp = game.getSkin().getDrawable("musicOn");
        musicButton.imageDisabled = game.getSkin().getDrawable("musicOff");
        marsBackground = game.getSkin().getSprite("bglevelselectorMars");
        landMarsBackground = game.getSkin().getSprite("bglevelselectorLandMars");
        chimney = game.getSkin().getSprite("chimney");
        moon = game.getSkin().getSprite("moon");
        saturn = game.getSkin().getSprite("saturn");
        meteor = game.getSkin().getSprite("meteor");

        frame = new w1.m_2.d_2();
        frame.c = game.getSkin().getDrawable("blank");
        frame.d = game.getSkin().getDrawable("blank");
        frame.e = game.getSkin().getDrawable("default-rect");
        frame.e = game.getSkin().getDrawable("blank");
        frame.f = game.getSkin().getDrawable("default-rect");
        defaultRect = game.getSkin().getSprite("default-rect");
        tellingTime = game.getSkin().getSprite("tellingtime");
        tellingTimeEN = game.getSkin().getSprite("tellingtimeEN");
        learningColorEN = game.getSkin().getSprite("learningcolorEN");
        learningColor = game.getSkin().getSprite("learningcolor");
        extraFeatures = game.getSkin().getSprite("extraFeatures");

        rover = new ImageButton.ImageButtonStyle();
        rover.imageUp = game.getSkin().getDrawable("rover");
        rover.imageDisabled = game.getSkin().getDrawable("roverd");

        watchButton = new ImageButton.ImageButtonStyle();
        watchButton.imageUp = game.getSkin().getDrawable("watchButton");
        watchButton.imageDown = game.getSkin().getDrawable("watchButton");
        watchButton.imageDisabled = game.getSkin().getDrawable("watchButton");
        colorButton = new ImageButton.ImageButtonStyle();
        colorButton.imageUp = game.getSkin().getDrawable("colorButton");
        colorButton.imageDown = game.getSkin().getDrawable("colorButton");
        colorButton.imageDisabled = game.getSkin().getDrawable("colorButton");
        dialog = new TextureRegionDrawable(game.getSkin().getRegion("dialog"));
        font = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
        // Linear filtering on the font's own texture smooths the glyphs when the font is drawn
        // scaled.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        backButton = new ImageButton.ImageButtonStyle();
        backButton.imageUp = game.getSkin().getDrawable("backButtonEN");
        backButton.imageChecked = game.getSkin().getDrawable("backButton");
        numberButton = new ImageButton.ImageButtonStyle();
        numberButton.imageUp = game.getSkin().getDrawable("numberButton");
        numberButton.imageDown = game.getSkin().getDrawable("numberButton");
        numberButton.imageDisabled = game.getSkin().getDrawable("numberButton");
        learningNumbers = game.getSkin().getSprite("learningNumbers");
        learningNumbersEN = game.getSkin().getSprite("learningNumbersEN");
    }

    /**
     * Frees only the two fonts built in this class; the sprites and drawables belong to the game's
     * skin and are left alone. labelStyle and selectorButton still reference the freed fonts
     * afterwards.
     */
    public void dispose() {
        selectorButton.font.dispose();
        font.dispose();
        controlButton = null;
    }

    public TextureRegionDrawable getDialog() {
        return dialog;
    }

    public ImageButton.ImageButtonStyle getControlButton() {
        return controlButton;
    }

    public ImageButton.ImageButtonStyle getBackButton() {
        return backButton;
    }

    public Label.LabelStyle getLabelStyle() {
        return labelStyle;
    }

    public Sprite getMeteor() {
        return meteor;
    }

    public w1.m_2.d_2 getFrame() {
        return frame;
    }

    public Sprite getDefaultRect() {
        return defaultRect;
    }

}
