/*
 * Builds a fixed set of drawing objects for a colour screen in one constructor pass and hands them
 * out through getters. The colour pack comes from the game's interstitialController.assetManager
 * and is given to a local w1.o_2 (colorAtlas). Regions and button styles are then read from
 * colorAtlas and from game.getSkin(), and two objects are built from .fnt files. The constructor
 * reads g's interstitialController, assetManager and getSkin() at once, so all three must be ready
 * before it runs. Getters return the stored objects, not copies, so a change a caller makes to one
 * is seen by every other caller.
 */
package app.ui;

import app.game.GameScreen;

public class ColorAssets {
    private final d1.n_2 colorPack;
    private final w1.o_2 colorAtlas;
    private final d1.o_2 bg1Region, explosionRegion;
    private final d1.o_2[] plainColorRegions, namedColorRegions;
    private d1.c_2 whiteFont32, robotFont14;
    private w1.h_2.a_2 controlButton01;
    private w1.h_2.a_2 controlButton05, resetButton, digitalClockButton;
    private final w1.h_2.a_2 backButton;
    private GameScreen game;

    private d1.o_2 defaultRect;
    private d1.o_2[] cloudRegions;

    private final w1.t_2.a_2 tooltipStyle;

    public ColorAssets(GameScreen g) {
        this.game = g;
        // The pack reaches colorAtlas only through the l call two lines down, so every
        // colorAtlas.B and colorAtlas.t lookup below must stay after that call.
        colorPack = game.interstitialController.assetManager.u("skin/color.pack", d1.n_2.class);
        colorAtlas = new w1.o_2();
        colorAtlas.l(colorPack);

        // Each object built from a .fnt path gets the same u().f().B call with Linear for both
        // arguments, and robotFont14 below repeats it. whiteFont32 also sets markupEnabled, which
        // robotFont14 does not.
        whiteFont32 = new d1.c_2(u0.i_2.e.a("skin/fonts/tondu32white.fnt"));
        whiteFont32.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        whiteFont32.s().markupEnabled = true;

        // Most button styles here set p from a skin entry and s from the same name with a trailing
        // d. resetButton uses one entry for both, and backButton sets p and t instead of s.
        controlButton01 = new w1.h_2.a_2();
        controlButton01.p = game.getSkin().t("controlbuttons01");
        controlButton01.s = game.getSkin().t("controlbuttons01d");

        defaultRect = game.getSkin().B("default-rect");
        // The array has a fixed size of 4, filled from cloud1, cloud2, cloud3 and cloud8.
        // getCloudRegions returns this array itself, so callers must keep to indices 0 to 3.
        cloudRegions = new d1.o_2[4];
        cloudRegions[0] = game.getSkin().B("cloud1");
        cloudRegions[1] = game.getSkin().B("cloud2");
        cloudRegions[2] = game.getSkin().B("cloud3");
        cloudRegions[3] = game.getSkin().B("cloud8");

        // Entries are in alphabetical order by colour word, from 0 black to 10 yellow.
        // getPlainColor indexes this array directly, so getPlainColor(8) yields the "red" region.
        plainColorRegions = new d1.o_2[11];
        plainColorRegions[0] = colorAtlas.B("black");
        plainColorRegions[1] = colorAtlas.B("blue");
        plainColorRegions[2] = colorAtlas.B("brown");
        plainColorRegions[3] = colorAtlas.B("green");
        plainColorRegions[4] = colorAtlas.B("grey");
        plainColorRegions[5] = colorAtlas.B("orange");
        plainColorRegions[6] = colorAtlas.B("pink");
        plainColorRegions[7] = colorAtlas.B("purple");
        plainColorRegions[8] = colorAtlas.B("red");
        plainColorRegions[9] = colorAtlas.B("white");
        plainColorRegions[10] = colorAtlas.B("yellow");

        // Entries use the same order as plainColorRegions, so index n names the same colour word
        // in both arrays. getNamedColor turns a plain word into an index into this array.
        namedColorRegions = new d1.o_2[11];
        namedColorRegions[0] = colorAtlas.B("black1");
        namedColorRegions[1] = colorAtlas.B("blue1");
        namedColorRegions[2] = colorAtlas.B("brown1");
        namedColorRegions[3] = colorAtlas.B("green1");
        namedColorRegions[4] = colorAtlas.B("grey1");
        namedColorRegions[5] = colorAtlas.B("orange1");
        namedColorRegions[6] = colorAtlas.B("pink1");
        namedColorRegions[7] = colorAtlas.B("purple1");
        namedColorRegions[8] = colorAtlas.B("red1");
        namedColorRegions[9] = colorAtlas.B("white1");
        namedColorRegions[10] = colorAtlas.B("yellow1");

        bg1Region = colorAtlas.B("bg1");
        explosionRegion = colorAtlas.B("explotion");

        controlButton05 = new w1.h_2.a_2();
        controlButton05.p = game.getSkin().t("controlbuttons05");
        controlButton05.s = game.getSkin().t("controlbuttons05d");


        resetButton = new w1.h_2.a_2();
        resetButton.p = game.getSkin().t("resetButton");
        resetButton.s = game.getSkin().t("resetButton");


        digitalClockButton = new w1.h_2.a_2();
        // Unlike the other buttons in this class, both images come from colorAtlas rather than
        // game.getSkin().
        digitalClockButton.p = colorAtlas.t("digitalClockButton");
        digitalClockButton.s = colorAtlas.t("digitalClockButtond");


        robotFont14 = new d1.c_2(u0.i_2.e.a("skin/fonts/robot14Whirte.fnt"));
        robotFont14.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        tooltipStyle = new w1.t_2.a_2();
        tooltipStyle.p = robotFont14;
        tooltipStyle.q = c1.b_2.i;
        tooltipStyle.a = game.getSkin().t("tooltips");
        tooltipStyle.b = game.getSkin().t("tooltips");
        tooltipStyle.e = game.getSkin().t("tooltips");

        backButton = new w1.h_2.a_2();
        backButton.p = game.getSkin().t("backButton");
        backButton.t = game.getSkin().t("backButtonEN");

    }

    /**
     * Releases only the local skin and the two fonts created here. The pack is left to the asset
     * manager, which the colour screen asks to unload it. The skin-owned regions and buttons belong
     * to the screen.
     */
    public void dispose() {
        // After this call, getControlButton01 returns null, while every other getter still returns
        // the object it held before.
        controlButton01 = null;
        colorAtlas.e();
        whiteFont32.e();
        robotFont14.e();
    }

    public d1.o_2 getBg1Region() {
        return bg1Region;
    }

    /**
     * n must be 0 to 10; any other value throws ArrayIndexOutOfBoundsException.
     */
    public d1.o_2 getPlainColor(int n) {
        return plainColorRegions[n];
    }

    /**
     * The word is matched ignoring case. For example, "Purple" passes the eighth test and returns
     * namedColorRegions[7], the "purple1" region. A word that matches none of the tests, such as
     * "cyan", falls through to index 0, the "black1" region. A null s throws NullPointerException
     * at the first test.
     */
    public d1.o_2 getNamedColor(String s) {
        if (s.equalsIgnoreCase("black")) {
            return namedColorRegions[0];
        } else if (s.equalsIgnoreCase("blue")) {
            return namedColorRegions[1];
        } else if (s.equalsIgnoreCase("brown")) {
            return namedColorRegions[2];
        } else if (s.equalsIgnoreCase("green")) {
            return namedColorRegions[3];
        } else if (s.equalsIgnoreCase("grey")) {
            return namedColorRegions[4];
        } else if (s.equalsIgnoreCase("orange")) {
            return namedColorRegions[5];
        } else if (s.equalsIgnoreCase("pink")) {
            return namedColorRegions[6];
        } else if (s.equalsIgnoreCase("purple")) {
            return namedColorRegions[7];
        } else if (s.equalsIgnoreCase("red")) {
            return namedColorRegions[8];
        } else if (s.equalsIgnoreCase("white")) {
            return namedColorRegions[9];
        } else if (s.equalsIgnoreCase("yellow")) {
            return namedColorRegions[10];
        }
        return namedColorRegions[0];
    }

    public d1.o_2[] getCloudRegions() {
        return cloudRegions;
    }

    public d1.o_2 getExplosionRegion() {
        return explosionRegion;
    }

    public w1.h_2.a_2 getControlButton01() {
        return controlButton01;
    }

    public w1.h_2.a_2 getDigitalClockButton() {
        return digitalClockButton;
    }

    public w1.h_2.a_2 getResetButton() {
        return resetButton;
    }

    public w1.h_2.a_2 getControlButton05() {
        return controlButton05;
    }

    public w1.t_2.a_2 getTooltipStyle() {
        return tooltipStyle;
    }

    public d1.o_2 getDefaultRect() {
        return defaultRect;
    }
}
