/*
 * Builds every object this class holds inside its constructor, from lookups on game.getSkin(),
 * lookups on a local atlas fed the watch.pack asset, and objects built from three .fnt files. The
 * getters then hand back stored references unchanged, so callers share each instance. dispose
 * nulls controlButton01, so getControlButton01 returns null afterwards, and calls e() on atlas,
 * watchPack and the three .fnt-built objects.
 */
package app.ui;

import app.game.GameScreen;

public class WatchSkin {
    private final GameScreen game;
    /**
     * Loaded through game's asset manager and passed to atlas.l before any atlas lookup runs;
     * dispose calls e() on both.
     */
    private final d1.n_2 watchPack;
    private final w1.o_2 atlas;
    /**
     * Non-final because dispose sets it to null.
     */
    private w1.h_2.a_2 controlButton01;
    private final w1.h_2.a_2 mediaPlayerSingle01Button;
    private final w1.h_2.a_2 controlButton05;
    private final w1.h_2.a_2 digitalClockButton;
    private final w1.h_2.a_2 plusButton;
    private final w1.h_2.a_2 minusButton;
    private final w1.h_2.a_2 jamMenitButton;
    private final w1.h_2.a_2 acakButton;
    private d1.o_2 defaultRect;
    private final d1.o_2[] clouds;
    private final d1.o_2 background;
    private final d1.o_2 watchFace;
    private final d1.o_2 trunk;
    private final d1.o_2 shortHand;
    private final d1.o_2 longHand;
    private final d1.c_2 font24;
    private final w1.t_2.a_2 digitalStyle;
    private final d1.c_2 robotFont14;
    private final w1.t_2.a_2 tooltipStyle;
    private final x1.i_2 dialogBackground;
    private final d1.c_2 font16White;
    private final w1.j_2.a_2 labelStyle16White;
    private final w1.h_2.a_2 backButton;

    public WatchSkin(GameScreen game) {
        this.game = game;
        watchPack = game.interstitialController.assetManager.u("skin/watch.pack", d1.n_2.class);

        atlas = new w1.o_2();
        atlas.l(watchPack);

        controlButton01 = new w1.h_2.a_2();
        controlButton01.p = game.getSkin().t("controlbuttons01");
        controlButton01.s = game.getSkin().t("controlbuttons01d");

        mediaPlayerSingle01Button = new w1.h_2.a_2();
        mediaPlayerSingle01Button.p = atlas.t("mediaPlayerSingle01");
        // p and s take two different names, mediaPlayerSingle01 and mediaPlayerSingle03, rather
        // than a d-suffix pair.
        mediaPlayerSingle01Button.s = atlas.t("mediaPlayerSingle03");

        controlButton05 = new w1.h_2.a_2();
        controlButton05.p = game.getSkin().t("controlbuttons05");
        controlButton05.s = game.getSkin().t("controlbuttons05d");

        digitalClockButton = new w1.h_2.a_2();
        digitalClockButton.p = atlas.t("digitalClockButton");
        digitalClockButton.s = atlas.t("digitalClockButtond");

        plusButton = new w1.h_2.a_2();
        // plus and minus each use one name for both p and s.
        plusButton.p = atlas.t("plus");
        plusButton.s = atlas.t("plus");

        minusButton = new w1.h_2.a_2();
        minusButton.p = atlas.t("minus");
        minusButton.s = atlas.t("minus");

        jamMenitButton = new w1.h_2.a_2();
        jamMenitButton.p = atlas.t("buttonJam");
        // p takes buttonJam and s takes buttonMenit, so the two states come from unrelated names.
        jamMenitButton.s = atlas.t("buttonMenit");

        acakButton = new w1.h_2.a_2();
        acakButton.p = atlas.t("acak");
        acakButton.s = atlas.t("acakd");

        defaultRect = game.getSkin().B("default-rect");

        // Four entries, with index 3 holding cloud8. getClouds and getCloudTextures return this
        // same array, so a write through one shows through the other.
        clouds = new d1.o_2[4];
        clouds[0] = game.getSkin().B("cloud1");
        clouds[1] = game.getSkin().B("cloud2");
        clouds[2] = game.getSkin().B("cloud3");
        clouds[3] = game.getSkin().B("cloud8");

        background = atlas.B("bg1");
        watchFace = atlas.B("watch");
        trunk = atlas.B("trunk");
        shortHand = atlas.B("short");
        longHand = atlas.B("long");

        font24 = new d1.c_2(u0.i_2.e.a ("skin/fonts/cloudy24.fnt"));
        // Passes Nearest to B, like MainSkin's sized white fonts, while robotFont14 and
        // font16White below pass Linear.
        font24.u().f().B(c1.m_2.b_2.Nearest, c1.m_2.b_2.Nearest);

        digitalStyle = new w1.t_2.a_2();
        digitalStyle.p = font24;
        // a and b each get a fresh x1.i_2 built from its own atlas.z("digital") lookup, so they
        // are two distinct objects; e is left unset.
        digitalStyle.a = new x1.i_2(atlas.z("digital"));
        digitalStyle.b = new x1.i_2(atlas.z("digital"));

        robotFont14 = new d1.c_2(u0.i_2.e.a("skin/fonts/robot14Whirte.fnt"));
        robotFont14.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);

        tooltipStyle = new w1.t_2.a_2();
        tooltipStyle.p = robotFont14;
        // Built the same way as MainSkin's tooltipStyle, q included, with "tooltips" for a, b and
        // e.
        tooltipStyle.q = c1.b_2.i;
        tooltipStyle.a = game.getSkin().t("tooltips");
        tooltipStyle.b = game.getSkin().t("tooltips");
        tooltipStyle.e = game.getSkin().t("tooltips");

        dialogBackground = new x1.i_2(game.getSkin().z("dialog"));

        font16White = new d1.c_2(u0.i_2.e.a ("skin/fonts/cloudy16white.fnt"));
        font16White.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);

        labelStyle16White = new w1.j_2.a_2();
        labelStyle16White.a = font16White;

        backButton = new w1.h_2.a_2();
        // Only p and t are filled, as in MainSkin's back button.
        backButton.p = game.getSkin().t("backButton");
        backButton.t = game.getSkin().t("backButtonEN");
    }

    /**
     * Objects looked up on game's skin, such as clouds, defaultRect and dialogBackground, are not
     * passed to e() here and are still returned by their getters afterwards.
     */
    public void dispose() {
        controlButton01 = null;
        atlas.e();
        watchPack.e();
        robotFont14.e();
        font24.e();
        font16White.e();
    }

    public d1.o_2 getBackground() {
        return background;
    }

    public d1.o_2[] getClouds() {
        return clouds;
    }

    public x1.i_2 getDialogBackground() {
        return dialogBackground;
    }

    public w1.h_2.a_2 getControlButton01() {
        return controlButton01;
    }

    public w1.h_2.a_2 getMediaPlayerSingle01Button() {
        return mediaPlayerSingle01Button;
    }

    public w1.h_2.a_2 getAcakButton() {
        return acakButton;
    }

    public w1.h_2.a_2 getBackButton() {
        return backButton;
    }

    public w1.h_2.a_2 getDigitalClockButton() {
        return digitalClockButton;
    }

    public w1.h_2.a_2 getJamMenitButton() {
        return jamMenitButton;
    }

    public w1.h_2.a_2 getMinusButton() {
        return minusButton;
    }

    public w1.h_2.a_2 getPlusButton() {
        return plusButton;
    }

    public w1.h_2.a_2 getControlButton05() {
        return controlButton05;
    }

    public w1.j_2.a_2 getLabelStyle() {
        return labelStyle16White;
    }

    public d1.o_2 getLongHand() {
        return longHand;
    }

    public d1.o_2 getShortHand() {
        return shortHand;
    }

    public w1.t_2.a_2 getTooltipStyle() {
        return tooltipStyle;
    }

    public d1.o_2 getTrunk() {
        return trunk;
    }

    public d1.o_2 getWatchFace() {
        return watchFace;
    }

    public d1.o_2 getDefaultRect() {
        return defaultRect;
    }

    public w1.t_2.a_2 getDigitalStyle() {
        return digitalStyle;
    }

    // The telling-time screen (app.syllables.LearningTimeScreen) asks for these by role; each
    // hands on to one built above.

    public w1.t_2.a_2 getHintLabelStyle() {
        // Returns the same object as getTooltipStyle.
        return tooltipStyle;
    }

    public d1.o_2[] getCloudTextures() {
        return clouds;
    }
}
