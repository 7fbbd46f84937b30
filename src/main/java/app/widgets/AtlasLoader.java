package app.widgets;

import app.game.GameScreen;
import app.settings.AppHelper;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The audiobook player's skin: its button styles, the balloon style of its hints and the style of
 * the page list, all made once from the game's shared skin. Only the balloon font is its own and
 * is freed in dispose.
 */
public class AtlasLoader {
    private final GameScreen game;
    private final w1.h_2.a_2 playButton;
    private final w1.h_2.a_2 compactPlayButton;
    private final w1.h_2.a_2 darkModeIcon;
    private final w1.h_2.a_2 autoScrollOn;
    private final w1.h_2.a_2 autoScrollOff;
    private final w1.h_2.a_2 expandIcon;
    private final w1.h_2.a_2 playerIcon;
    private final w1.h_2.a_2 feedbackIcon;
    private final w1.h_2.a_2 backIcon;
    private final w1.h_2.a_2 glowIcon;
    private final BitmapFont balloonFont;
    private final w1.t_2.a_2 balloonStyle;
    private final w1.m_2.d_2 listStyle;

    public AtlasLoader(GameScreen game) {
        this.game = game;
        // Each style is built once, and every call returns that object, so a change one caller
        // makes shows everywhere.
        playButton = style("storyTheme");
        compactPlayButton = style("storyThemeSmall");
        darkModeIcon = style("storyDarkMode");
        autoScrollOn = style("storyAutoScrollOn");
        autoScrollOff = style("storyAutoScrollOff");
        expandIcon = style("storyExpand");
        // Disabled while a story plays (the pause image); checked when it has ended (replay).
        playerIcon = style("storyPlay");
        playerIcon.imageDisabled = game.getSkin().getDrawable("storyPause");
        playerIcon.imageChecked = game.getSkin().getDrawable("audioReplay");
        feedbackIcon = style("storyFeedback");
        backIcon = style("backButton");
        glowIcon = style("storyGlow");
        // Checked uses the same image as up, so the glow looks the same either way.
        glowIcon.imageChecked = game.getSkin().getDrawable("storyGlow");

        // Each AtlasLoader makes its own font at size 20, so every instance needs its own dispose.
        balloonFont = GameScreen.randomizer.createFont(20, AppHelper.balloonFontPath);
        balloonStyle = new w1.t_2.a_2();
        balloonStyle.font = balloonFont;
        balloonStyle.up = game.getSkin().getDrawable("tooltips");

        listStyle = new w1.m_2.d_2();
        // Only the vertical knob is set; the list's other parts stay empty.
        listStyle.vScrollKnob = game.getSkin().getDrawable("scroll");
    }

    /** A button showing one region, the same when disabled. */
    private w1.h_2.a_2 style(String region) {
        // The disabled image repeats the up image, so a disabled button keeps its look; playerIcon
        // replaces it afterwards.
        w1.h_2.a_2 style = new w1.h_2.a_2();
        style.imageUp = game.getSkin().getDrawable(region);
        style.imageDisabled = game.getSkin().getDrawable(region);
        return style;
    }

    /** The shared skin, where the player's gradients are. */
    public w1.Skin getAtlas() {
        // This is not owned here, and dispose must not free it.
        return game.getSkin();
    }

    public w1.h_2.a_2 getPlayButton() {
        return playButton;
    }

    public w1.h_2.a_2 getCompactPlayButton() {
        return compactPlayButton;
    }

    public w1.h_2.a_2 getDarkModeIcon() {
        return darkModeIcon;
    }

    public w1.h_2.a_2 getAutoScrollOn() {
        return autoScrollOn;
    }

    public w1.h_2.a_2 getAutoScrollOff() {
        return autoScrollOff;
    }

    public w1.h_2.a_2 getExpandIcon() {
        return expandIcon;
    }

    public w1.h_2.a_2 getPlayerIcon() {
        return playerIcon;
    }

    public w1.h_2.a_2 getFeedbackIcon() {
        return feedbackIcon;
    }

    public w1.h_2.a_2 getBackIcon() {
        return backIcon;
    }

    public w1.h_2.a_2 getGlowIcon() {
        return glowIcon;
    }

    public w1.t_2.a_2 getBalloonStyle() {
        return balloonStyle;
    }

    public w1.m_2.d_2 getListStyle() {
        return listStyle;
    }

    public void dispose() {
        // The only resource this class made; after this, balloonStyle holds a freed font.
        balloonFont.dispose();
    }
}
