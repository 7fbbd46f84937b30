package app.ui;

import app.game.GameScreen;
import w1.Skin;

/**
 * The body-parts game's images (app.anatomy.AnatomyGameScreen). Its regions (the body image and
 * its connector, the doctor, the heart and the part button) sit in the game's shared skin, so the
 * skin handed out is that one and dispose leaves it alone.
 */
public class Assets {
    private final GameScreen game;
    private final w1.h_2.a_2 homeIcon;
    private final w1.h_2.a_2 hintIcon;

    /**
     * Both icon styles are built once and shared by every caller.
     */
    public Assets(GameScreen game) {
        this.game = game;
        homeIcon = new w1.h_2.a_2();
        homeIcon.a = game.getSkin().t("house");
        homeIcon.b = game.getSkin().t("housed");
        // The "back" bubble over the home button; the EN artwork sits in the checked slot.
        hintIcon = new w1.h_2.a_2();
        hintIcon.a = game.getSkin().t("backButton");
        hintIcon.f = game.getSkin().t("backButtonEN");
    }

    /**
     * This is the game's own skin; disposing it would free regions that other screens use.
     */
    public Skin getSkin() {
        return game.getSkin();
    }

    /** The ground strip along the bottom. */
    public d1.TextureRegion getBackground() {
        return game.getSkin().B("landMultiPurpose");
    }

    /** The sky behind everything, tinted by the screen. */
    public d1.TextureRegion getOverlay() {
        return game.getSkin().B("skyGradationBlue");
    }

    public w1.h_2.a_2 getHomeIcon() {
        return homeIcon;
    }

    public w1.h_2.a_2 getHintIcon() {
        return hintIcon;
    }

    /**
     * Empty, since every region belongs to the shared skin, which the game disposes.
     */
    public void dispose() {
    }
}
