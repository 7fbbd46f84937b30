/*
 * Builds every object this class holds, all inside the constructor, from four sources: lookups on
 * gameScreen.getSkin(), lookups on a local atlas fed the belajar.pack asset, a wave taken from
 * wave.pack, and objects built from .fnt files under skin/fonts. After that, the getters only hand
 * back stored references, so everyone calling a given getter shares one instance and sees any
 * change made through it. Several getters take a small int, pick among prebuilt variants and fall
 * back to a default for unknown values. The role-named getters near the end only forward to ones
 * built earlier.
 */
package app.ui;

import app.game.GameScreen;

public class MainSkin {
    private final GameScreen gameScreen;

    /**
     * Loaded through gameScreen's asset manager by path and class and passed to atlas.l; dispose
     * calls e() on both this and atlas.
     */
    private final d1.n_2 belajarPack;
    /**
     * Filled once by atlas.l(belajarPack) at the top of the constructor, and every atlas.t,
     * atlas.z and atlas.B lookup below runs after that call.
     */
    private final w1.o_2 atlas;
    private final w1.h_2.a_2 deerButton;
    private final w1.h_2.a_2 tigerButton;
    private final w1.h_2.a_2 mediaPlayer01Button;
    private final w1.h_2.a_2 mediaPlayer02Button;
    private final w1.h_2.a_2 mediaPlayer03Button;
    private final w1.h_2.a_2 mediaPlayer04Button;
    private final w1.h_2.a_2 controlButton13;
    private final w1.h_2.a_2 controlButton12;
    /**
     * Left non-final, like controlButton02, blankPanelStyle and scrollPanelStyle, because dispose
     * sets it to null; getControlButton01 returns null after that.
     */
    private w1.h_2.a_2 controlButton01;
    /**
     * Each sized white object backs two styles of its size, a label style and a trans style, so
     * one instance is shared between them.
     */
    private final d1.c_2 font22White;
    private final d1.c_2 font26White;
    private final d1.c_2 font32White;
    private final w1.j_2.a_2 labelStyle22White;
    private final w1.j_2.a_2 labelStyle26White;
    private final w1.j_2.a_2 labelStyle32White;
    private final d1.c_2 font22Black;
    private final w1.t_2.a_2 transStyle22White;
    private final w1.t_2.a_2 transStyle26White;
    private final w1.t_2.a_2 transStyle32White;
    private w1.h_2.a_2 controlButton02;
    private final w1.h_2.a_2 controlButton03;
    private final w1.h_2.a_2 controlButton05;
    private final w1.h_2.a_2 controlButton06;
    private final w1.h_2.a_2 controlButton07;
    private final w1.h_2.a_2 controlButton08;
    private w1.m_2.d_2 blankPanelStyle;
    private w1.m_2.d_2 scrollPanelStyle;
    private d1.f_2 beach;
    private final d1.o_2 beachSky;
    private final d1.o_2 blueSky;
    private final w1.h_2.a_2 arrowButton;
    private d1.o_2 defaultRect;
    private final d1.f_2 recNoCorner;
    private final x1.i_2 keyboardBase;
    private final x1.i_2 recWhiteOutline;
    private final d1.o_2 ship;
    private final d1.n_2 wavePack;
    private final d1.o_2 wave;
    private final d1.o_2 loadingYellow;
    /**
     * Seven entries, indexed 0 to 6 by getBookButton.
     */
    private w1.h_2.a_2[] bookButtons;
    /**
     * Eight entries, one for each string in letters, A through H.
     */
    private final w1.h_2.a_2[] premiumButtons;
    /**
     * Four entries, using only the first four letters, A through D.
     */
    private final w1.h_2.a_2[] cerdasButtons;
    private final w1.h_2.a_2 premiumNotButton;
    private final w1.h_2.a_2 cerdasNotButton;
    /**
     * Two entries from gameScreen's skin, cloud5 at index 0 and cloud4 at index 1; getClouds
     * returns this array itself, so writing into it changes what every later caller sees.
     */
    private final d1.o_2[] clouds;
    private final d1.c_2 robotFont;
    private final w1.t_2.a_2 tooltipStyle;
    private final w1.t_2.a_2 tooltipStyleAlt;
    private final d1.c_2 outlineFont16Orange;
    private final w1.j_2.a_2 outlineLabelStyle;
    private final d1.e_2 emptyDrawable;
    private final d1.o_2 plusOne;
    private final d1.o_2 plusTwo;
    private final d1.o_2 plusThree;
    private final d1.o_2 defaultRectAtlas;
    private final d1.o_2 animalThumbnailBase;
    private final d1.o_2 animatedCircle;
    private final x1.l_2 premiumBadge;
    private final w1.h_2.a_2 premiumBanner;
    private final w1.h_2.a_2 premiumBannerEn;
    private final d1.c_2 font16White;
    private final w1.j_2.a_2 labelStyle16White;
    private final w1.t_2.a_2 gradeSettingsStyle;
    private final w1.h_2.a_2 maxPanel;
    private final w1.h_2.a_2 minPanel;
    private final w1.h_2.a_2 controlButton17;
    private final w1.h_2.a_2 backButton;

    /**
     * Order matters here: atlas.l(belajarPack) runs before any atlas lookup, and every other
     * member of the atlas block assumes it has.
     */
    public MainSkin(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
        // The same asset manager supplies wave.pack further down; both packs are later passed to
        // e() in dispose.
        belajarPack = gameScreen.interstitialController.assetManager.u("skin/belajar.pack", d1.n_2.class);

        atlas = new w1.o_2();
        atlas.l(belajarPack);

        // Two-state entries here fill p from a name and s from that name with a trailing d; for
        // example deer gets "deer" and "deerd". The media player and control button entries below
        // follow the same p/s pattern.
        deerButton = new w1.h_2.a_2();
        deerButton.p = atlas.t("deer");
        deerButton.s = atlas.t("deerd");

        tigerButton = new w1.h_2.a_2();
        tigerButton.p = atlas.t("tiger");
        tigerButton.s = atlas.t("tigerd");

        mediaPlayer01Button = new w1.h_2.a_2();
        mediaPlayer01Button.p = atlas.t("mediaPlayer01");
        mediaPlayer01Button.s = atlas.t("mediaPlayer01d");

        mediaPlayer02Button = new w1.h_2.a_2();
        mediaPlayer02Button.p = atlas.t("mediaPlayer02");
        mediaPlayer02Button.s = atlas.t("mediaPlayer03d");

        mediaPlayer03Button = new w1.h_2.a_2();
        mediaPlayer03Button.p = atlas.t("mediaPlayer03");
        mediaPlayer03Button.s = atlas.t("mediaPlayer03d");

        mediaPlayer04Button = new w1.h_2.a_2();
        mediaPlayer04Button.p = atlas.t("mediaPlayer04");
        mediaPlayer04Button.s = atlas.t("mediaPlayer04d");

        controlButton13 = new w1.h_2.a_2();
        // Control buttons are looked up on gameScreen.getSkin() rather than on atlas, so they do
        // not depend on belajarPack; getSkin() is called again for every lookup.
        controlButton13.p = gameScreen.getSkin().t("controlbuttons13");
        controlButton13.s = gameScreen.getSkin().t("controlbuttons13d");

        controlButton12 = new w1.h_2.a_2();
        controlButton12.p = gameScreen.getSkin().t("controlbuttons12");
        controlButton12.s = gameScreen.getSkin().t("controlbuttons12d");

        controlButton01 = new w1.h_2.a_2();
        controlButton01.p = gameScreen.getSkin().t("controlbuttons01");
        controlButton01.s = gameScreen.getSkin().t("controlbuttons01d");

        font22White = new d1.c_2(u0.i_2.e.a ("skin/fonts/cloudy22white.fnt"));
        // The 22, 26 and 32 white objects pass Nearest to B and set markupEnabled on s(); the
        // black, robot, outline and 16 ones pass Linear and leave markupEnabled as it was.
        font22White.u().f().B(c1.m_2.b_2.Nearest, c1.m_2.b_2.Nearest);
        font22White.s().markupEnabled = true;

        font26White = new d1.c_2(u0.i_2.e.a ("skin/fonts/cloudy26white.fnt"));
        font26White.u().f().B(c1.m_2.b_2.Nearest, c1.m_2.b_2.Nearest);
        font26White.s().markupEnabled = true;

        font32White = new d1.c_2(u0.i_2.e.a ("skin/fonts/cloudy32white.fnt"));
        font32White.u().f().B(c1.m_2.b_2.Nearest, c1.m_2.b_2.Nearest);
        font32White.s().markupEnabled = true;

        labelStyle22White = new w1.j_2.a_2();
        labelStyle22White.a = font22White;
        // b is set to null explicitly for the three sized label styles; outlineLabelStyle and
        // labelStyle16White leave b as constructed.
        labelStyle22White.b = null;

        labelStyle26White = new w1.j_2.a_2();
        labelStyle26White.a = font26White;
        labelStyle26White.b = null;

        labelStyle32White = new w1.j_2.a_2();
        labelStyle32White.a = font32White;
        labelStyle32White.b = null;

        font22Black = new d1.c_2(u0.i_2.e.a ("skin/fonts/cloudy22black.fnt"));
        font22Black.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);

        transStyle22White = new w1.t_2.a_2();
        transStyle22White.p = font22White;
        // All three trans styles use the same transButton01, 02 and 03 names for a, b and e and
        // differ only in p, the object built for their size.
        transStyle22White.a = atlas.t("transButton01");
        transStyle22White.b = atlas.t("transButton02");
        transStyle22White.e = atlas.t("transButton03");

        transStyle26White = new w1.t_2.a_2();
        transStyle26White.p = font26White;
        transStyle26White.a = atlas.t("transButton01");
        transStyle26White.b = atlas.t("transButton02");
        transStyle26White.e = atlas.t("transButton03");

        transStyle32White = new w1.t_2.a_2();
        transStyle32White.p = font32White;
        transStyle32White.a = atlas.t("transButton01");
        transStyle32White.b = atlas.t("transButton02");
        transStyle32White.e = atlas.t("transButton03");

        controlButton02 = new w1.h_2.a_2();
        controlButton02.p = gameScreen.getSkin().t("controlbuttons02");
        controlButton02.s = gameScreen.getSkin().t("controlbuttons02d");

        controlButton03 = new w1.h_2.a_2();
        controlButton03.p = gameScreen.getSkin().t("controlbuttons03");
        controlButton03.s = gameScreen.getSkin().t("controlbuttons03d");

        controlButton05 = new w1.h_2.a_2();
        controlButton05.p = gameScreen.getSkin().t("controlbuttons05");
        controlButton05.s = gameScreen.getSkin().t("controlbuttons05d");

        controlButton06 = new w1.h_2.a_2();
        controlButton06.p = gameScreen.getSkin().t("controlbuttons06");
        controlButton06.s = gameScreen.getSkin().t("controlbuttons06d");

        controlButton07 = new w1.h_2.a_2();
        controlButton07.p = gameScreen.getSkin().t("controlbuttons07");
        controlButton07.s = gameScreen.getSkin().t("controlbuttons07d");

        controlButton08 = new w1.h_2.a_2();
        controlButton08.p = gameScreen.getSkin().t("controlbuttons08");
        controlButton08.s = gameScreen.getSkin().t("controlbuttons08d");

        // c, d, e and f all take the "blank" entry; scrollPanelStyle below shares c and d but
        // takes "scroll" and "knobBook" for e and f.
        blankPanelStyle = new w1.m_2.d_2();
        blankPanelStyle.c = gameScreen.getSkin().t("blank");
        blankPanelStyle.d = gameScreen.getSkin().t("blank");
        blankPanelStyle.e = gameScreen.getSkin().t("blank");
        blankPanelStyle.f = gameScreen.getSkin().t("blank");

        scrollPanelStyle = new w1.m_2.d_2();
        scrollPanelStyle.c = gameScreen.getSkin().t("blank");
        scrollPanelStyle.d = gameScreen.getSkin().t("blank");
        scrollPanelStyle.e = gameScreen.getSkin().t("scroll");
        scrollPanelStyle.f = gameScreen.getSkin().t("knobBook");

        // beach comes from atlas.z while the two skies come from atlas.B, which is why beach is
        // typed d1.f_2 and the skies d1.o_2.
        beach = atlas.z("beach");

        beachSky = atlas.B("beachSky");
        blueSky = atlas.B("blueSky");

        // Unlike the d-suffix pairs, p and s take two unrelated names, arrowUp and arrowDown.
        arrowButton = new w1.h_2.a_2();
        arrowButton.p = atlas.t("arrowUp");
        arrowButton.s = atlas.t("arrowDown");

        // Taken from gameScreen's skin; defaultRectAtlas further down uses the same name
        // "default-rect" but looks it up on atlas, so getPixelRegion and getDefaultRectAtlas read
        // from different sources.
        defaultRect = gameScreen.getSkin().B("default-rect");
        recNoCorner = gameScreen.getSkin().z("recNoCorner");

        // Both are new x1.i_2 objects constructed from an atlas.z lookup.
        keyboardBase = new x1.i_2(atlas.z("keyboardBase"));
        recWhiteOutline = new x1.i_2(atlas.z("recwhiteOL"));

        ship = atlas.B("ship");

        wavePack = gameScreen.interstitialController.assetManager.u("skin/wave.pack", d1.n_2.class);
        // Read from wavePack with k, not through atlas, so it does not depend on belajarPack.
        wave = wavePack.k("wave");

        loadingYellow = atlas.B("loadingYellow");

        // book drawables are numbered from 1
        bookButtons = new w1.h_2.a_2[7];
        for (int i = 0; i < bookButtons.length; i++) {
            bookButtons[i] = new w1.h_2.a_2();
            // With i running 0 to 6, formatTwoDigits gets 1 to 7; for i = 0 the two names are
            // "book" plus formatTwoDigits(1), and that same string with a trailing d. These
            // entries fill a and e, not p and s.
            bookButtons[i].a = atlas.t("book" + GameScreen.randomizer.formatTwoDigits(i + 1));
            bookButtons[i].e = atlas.t("book" + GameScreen.randomizer.formatTwoDigits(i + 1) + "d");
        }

        premiumButtons = new w1.h_2.a_2[8];
        for (int i = 0; i < premiumButtons.length; i++) {
            premiumButtons[i] = new w1.h_2.a_2();
            // letters must hold at least eight strings or this line throws
            // ArrayIndexOutOfBoundsException; for i = 0 the names are premiumA and premiumAd.
            premiumButtons[i].a = atlas.t("premium" + letters[i]);
            premiumButtons[i].e = atlas.t("premium" + letters[i] + "d");
        }

        cerdasButtons = new w1.h_2.a_2[4];
        for (int i = 0; i < cerdasButtons.length; i++) {
            cerdasButtons[i] = new w1.h_2.a_2();
            // Same naming as the premium loop but with four passes, so cerdasA to cerdasD with
            // their d variants.
            cerdasButtons[i].a = atlas.t("cerdas" + letters[i]);
            cerdasButtons[i].e = atlas.t("cerdas" + letters[i] + "d");
        }

        premiumNotButton = new w1.h_2.a_2();
        // a and e take the same premiumNot name; cerdasNotButton below does the same with
        // cerdasNot.
        premiumNotButton.a = atlas.t("premiumNot");
        premiumNotButton.e = atlas.t("premiumNot");

        cerdasNotButton = new w1.h_2.a_2();
        cerdasNotButton.a = atlas.t("cerdasNot");
        cerdasNotButton.e = atlas.t("cerdasNot");

        clouds = new d1.o_2[2];
        // Index 0 gets cloud5 and index 1 gets cloud4, so the array order is not the numeric order
        // of the names.
        clouds[0] = gameScreen.getSkin().B("cloud5");
        clouds[1] = gameScreen.getSkin().B("cloud4");

        robotFont = new d1.c_2(u0.i_2.e.a("skin/fonts/robot14Whirte.fnt"));
        robotFont.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);

        tooltipStyle = new w1.t_2.a_2();
        tooltipStyle.p = robotFont;
        // q is set only on this style; tooltipStyleAlt below takes the same font and the same
        // "tooltips" entry for a, b and e, but leaves q unset.
        tooltipStyle.q = c1.b_2.i;
        tooltipStyle.a = gameScreen.getSkin().t("tooltips");
        tooltipStyle.b = gameScreen.getSkin().t("tooltips");
        tooltipStyle.e = gameScreen.getSkin().t("tooltips");

        tooltipStyleAlt = new w1.t_2.a_2();
        tooltipStyleAlt.p = robotFont;
        tooltipStyleAlt.a = gameScreen.getSkin().t("tooltips");
        tooltipStyleAlt.b = gameScreen.getSkin().t("tooltips");
        tooltipStyleAlt.e = gameScreen.getSkin().t("tooltips");

        outlineFont16Orange = new d1.c_2(u0.i_2.e.a ("skin/fonts/tondu16whiteOLOrange.fnt"));
        outlineFont16Orange.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);

        outlineLabelStyle = new w1.j_2.a_2();
        outlineLabelStyle.a = outlineFont16Orange;

        emptyDrawable = new d1.e_2();

        plusOne = atlas.B("plusOne");
        plusTwo = atlas.B("plusTwo");
        plusThree = atlas.B("plusThree");

        defaultRectAtlas = atlas.B("default-rect");

        animalThumbnailBase = atlas.B("animalThumbnailBase");
        animatedCircle = atlas.B("animatedCircle");

        // Constructed as x1.l_2 from an atlas.B lookup, unlike keyboardBase and recWhiteOutline,
        // which are x1.i_2 objects built from atlas.z results.
        premiumBadge = new x1.l_2(atlas.B("premium"));

        premiumBanner = new w1.h_2.a_2();
        // a takes premiumbanner and e takes specialbanner; premiumBannerEn mirrors this with the
        // EN-suffixed names.
        premiumBanner.a = atlas.t("premiumbanner");
        premiumBanner.e = atlas.t("specialbanner");

        premiumBannerEn = new w1.h_2.a_2();
        premiumBannerEn.a = atlas.t("premiumbannerEN");
        premiumBannerEn.e = atlas.t("specialbannerEN");

        font16White = new d1.c_2(u0.i_2.e.a ("skin/fonts/cloudy16white.fnt"));
        font16White.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);

        labelStyle16White = new w1.j_2.a_2();
        labelStyle16White.a = font16White;

        gradeSettingsStyle = new w1.t_2.a_2();
        // Shares outlineFont16Orange with outlineLabelStyle and uses the single name gradeSettings
        // for a, b and e.
        gradeSettingsStyle.p = outlineFont16Orange;
        gradeSettingsStyle.a = atlas.t("gradeSettings");
        gradeSettingsStyle.b = atlas.t("gradeSettings");
        gradeSettingsStyle.e = atlas.t("gradeSettings");

        maxPanel = new w1.h_2.a_2();
        // maxPanel and minPanel each use one name for both p and s.
        maxPanel.p = atlas.t("maxPanel");
        maxPanel.s = atlas.t("maxPanel");

        minPanel = new w1.h_2.a_2();
        minPanel.p = atlas.t("minPanel");
        minPanel.s = atlas.t("minPanel");

        controlButton17 = new w1.h_2.a_2();
        controlButton17.p = gameScreen.getSkin().t("controlbuttons17");
        controlButton17.s = gameScreen.getSkin().t("controlbuttons17d");

        backButton = new w1.h_2.a_2();
        // Only p and t are filled, with backButton and backButtonEN; s is left as constructed,
        // unlike the other control entries.
        backButton.p = gameScreen.getSkin().t("backButton");
        backButton.t = gameScreen.getSkin().t("backButtonEN");
    }

    public w1.h_2.a_2 getBackButton() {
        return backButton;
    }

    public w1.h_2.a_2 getControlButton03() {
        return controlButton03;
    }

    public w1.h_2.a_2 getDeerButton() {
        return deerButton;
    }

    public w1.h_2.a_2 getControlButton17() {
        return controlButton17;
    }

    public w1.h_2.a_2 getTigerButton() {
        return tigerButton;
    }

    public w1.j_2.a_2 getLabelStyle16White() {
        return labelStyle16White;
    }

    // 0, 1 and 2 pick the 22, 26 and 32 px font; anything else falls back to 22
    public w1.j_2.a_2 getLabelStyle (int i) {
        if (i == 0) return labelStyle22White;
        if (i == 1) return labelStyle26White;
        if (i == 2) return labelStyle32White;
        return labelStyle22White;
    }

    public d1.o_2 getLoadingYellow() {
        return loadingYellow;
    }

    public d1.o_2 getPlusOne() {
        return plusOne;
    }

    public d1.o_2 getPlusThree() {
        return plusThree;
    }

    public d1.o_2 getPlusTwo() {
        return plusTwo;
    }

    // 0 picks the default banner, any other value the EN one
    public w1.h_2.a_2 getPremiumBanner(int id) {
        if (id == 0) return premiumBanner;
        else return premiumBannerEn;
    }

    public w1.m_2.d_2 getBlankPanelStyle() {
        return blankPanelStyle;
    }

    public w1.m_2.d_2 getScrollPanelStyle() {
        return scrollPanelStyle;
    }

    public d1.o_2 getShip() {
        return ship;
    }

    public d1.f_2 getRecNoCorner() {
        return recNoCorner;
    }

    public w1.t_2.a_2 getTooltipStyle() {
        return tooltipStyle;
    }

    public w1.t_2.a_2 getTooltipStyleAlt() {
        return tooltipStyleAlt;
    }

    // 0, 1 and 2 pick the 22, 26 and 32 px font; anything else falls back to 22
    public w1.t_2.a_2 getTransStyle(int font) {
        if (font == 0) return transStyle22White;
        if (font == 1) return transStyle26White;
        if (font == 2) return transStyle32White;
        return transStyle22White;
    }

    public d1.o_2 getWave() {
        return wave;
    }

    public d1.o_2 getDefaultRectAtlas() {
        return defaultRectAtlas;
    }

    public x1.i_2 getRecWhiteOutline() {
        return recWhiteOutline;
    }

    /**
     * Nulls the four non-final fields first, so getControlButton01, getControlButton02,
     * getBlankPanelStyle and getScrollPanelStyle return null afterwards. It then calls e() on the
     * two packs, atlas and all seven .fnt-built objects. Every other getter still returns its
     * object, and a second call would call e() on each of them again.
     */
    public void dispose() {
        controlButton01 = null;
        controlButton02 = null;
        blankPanelStyle = null;
        scrollPanelStyle = null;
        belajarPack.e();
        atlas.e();
        wavePack.e();
        font22White.e();
        font22Black.e();
        robotFont.e();
        outlineFont16Orange.e();
        font16White.e();
        font32White.e();
        font26White.e();
    }

    public d1.o_2 getAnimalThumbnailBase() {
        return animalThumbnailBase;
    }

    public d1.o_2 getAnimatedCircle() {
        return animatedCircle;
    }

    public w1.h_2.a_2 getArrowButton() {
        return arrowButton;
    }

    public d1.f_2 getBeach() {
        return beach;
    }

    public d1.o_2 getBeachSky() {
        return beachSky;
    }

    public d1.o_2 getBlueSky() {
        return blueSky;
    }

    /**
     * n is a plain array index, so only 0 to 6 are valid and anything else throws
     * ArrayIndexOutOfBoundsException; getBookButton(0) gives the entry built with
     * formatTwoDigits(1).
     */
    public w1.h_2.a_2 getBookButton(int n) {
        return bookButtons[n];
    }

    public x1.i_2 getKeyboardBase() {
        return keyboardBase;
    }

    public d1.o_2[] getClouds() {
        return clouds;
    }

    public w1.j_2.a_2 getOutlineLabelStyle() {
        return outlineLabelStyle;
    }

    public x1.l_2 getPremiumBadge() {
        return premiumBadge;
    }

    public w1.t_2.a_2 getGradeSettingsStyle() {
        return gradeSettingsStyle;
    }

    public w1.h_2.a_2 getMaxPanel() {
        return maxPanel;
    }

    public w1.h_2.a_2 getMinPanel() {
        return minPanel;
    }

    public w1.h_2.a_2 getControlButton13() {
        return controlButton13;
    }

    public w1.h_2.a_2 getControlButton02() {
        return controlButton02;
    }

    /**
     * Returns the very same object as getControlButton03.
     */
    public w1.h_2.a_2 getControlButton03Alias() {
        return controlButton03;
    }

    public w1.h_2.a_2 getControlButton01() {
        return controlButton01;
    }

    public w1.h_2.a_2 getMediaPlayer04Button() {
        return mediaPlayer04Button;
    }

    public w1.h_2.a_2 getMediaPlayer03Button() {
        return mediaPlayer03Button;
    }

    public w1.h_2.a_2 getMediaPlayer02Button() {
        return mediaPlayer02Button;
    }

    public w1.h_2.a_2 getMediaPlayer01Button() {
        return mediaPlayer01Button;
    }

    public w1.h_2.a_2 getControlButton12() {
        return controlButton12;
    }

    public w1.h_2.a_2 getControlButton05() {
        return controlButton05;
    }

    /**
     * 0, 1 and 2 select controlButton06, 07 and 08. Any other n, negatives included, falls back to
     * controlButton06, so getControlButton(5) and getControlButton(0) return one object.
     */
    public w1.h_2.a_2 getControlButton(int n) {
        if (n == 0) {
            return controlButton06;
        } else if (n == 1) {
            return controlButton07;
        } else if (n == 2) {
            return controlButton08;
        }
        return controlButton06;
    }

    /**
     * Indexes premiumButtons (all eight entries) and cerdasButtons (first four). Although it is
     * declared below the constructor, Java runs field initializers before the constructor body, so
     * it is already filled when the loops read it.
     */
    private String[] letters = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H"
    };

    // The reading class (app.syllables.LearningScreen) asks for these by role; each hands on to
    // one built above.

    public w1.h_2.a_2 getPlayStyle() {
        // Callers of getPlayStyle and getMediaPlayer01Button share one object, and the same holds
        // for pause and resume with their media player getters.
        return mediaPlayer01Button;
    }

    public w1.h_2.a_2 getPauseStyle() {
        return mediaPlayer02Button;
    }

    public w1.h_2.a_2 getResumeStyle() {
        return mediaPlayer03Button;
    }

    public w1.h_2.a_2 getUpperCaseStyle() {
        // Returns controlButton02, so it gives null once dispose has run.
        return controlButton02;
    }

    /** 0, 1 and 2 are the three reading speeds. */
    public w1.h_2.a_2 getSpeedStyle(int n) {
        // Inherits getControlButton's fallback: any n other than 0, 1 or 2 yields controlButton06,
        // the same object as speed 0.
        return getControlButton(n);
    }

    /** Laid over the exit button: the back image, in English when checked. */
    public w1.h_2.a_2 getHintStyle() {
        return backButton;
    }

    /** A syllable tile in font size 0, 1 or 2. */
    public w1.t_2.a_2 getTileStyle(int font) {
        // Inherits getTransStyle's fallback, so any font other than 0, 1 or 2 yields the 22 style.
        return getTransStyle(font);
    }

    public w1.t_2.a_2 getHintLabelStyle() {
        // Returns tooltipStyle, the variant with q set, not tooltipStyleAlt.
        return tooltipStyle;
    }

    /** A plain rectangle, tinted by the caller. */
    public d1.o_2 getPixelRegion() {
        // Comes from gameScreen's skin, not the atlas lookup returned by getDefaultRectAtlas.
        return defaultRect;
    }
}
