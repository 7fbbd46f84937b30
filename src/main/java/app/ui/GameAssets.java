/*
 * Builds the shared drawing objects for the lesson screens in one constructor pass and returns
 * them through getters, many of them under several role names. Objects come from three sources:
 * the belajar pack given to a local w1.o_2 (skinHolder), the wave pack fetched separately, and
 * game.getSkin(). Objects built from .fnt files are shared among the styles whose p field points
 * at them. Most getters return the stored objects, not copies, so a change made through one name
 * shows through all its aliases. dispose() calls e() on the local skin, both packs and most loaded
 * objects, and nulls three fields.
 */
package app.ui;

import app.game.GameScreen;

public class GameAssets {
    private w1.m_2.d_2 sliderStyle;
    private w1.t_2.a_2 keyboardTextStyle;
    private final d1.c_2 whiteFont22;
    private final w1.t_2.a_2 keyboardWhiteStyle;
    private final w1.t_2.a_2 balloonStyle;
    private final d1.c_2 whiteOutlineFont150;
    private final d1.n_2 belajarPack, waveAtlas;
    private final w1.o_2 skinHolder;
    private d1.c_2 blackFont26, blackFont16, blackFont22, blackFont16Alt, whiteFont16;
    private final w1.j_2.a_2 tonduOrangeLabel, whiteFont16LabelStyle, blackFont16LabelStyle;
    private final d1.e_2 emptyDrawable;
    private final w1.t_2.a_2 syllableStyle, syllableStarStyle, keyboardBlackStyle, gradeStyle, keyboardBlack26Style, gradePremiumStyle, premiumIconDescStyle, syllableLabelStyle, syllableStarLabelStyle, syllableBlackStyle, gradeBlackStyle;

    private w1.h_2.a_2 cowButton, sheepButton, zebraButton, lionButton, rhinoButton, horseButton, giraffeButton, elephantButton, controlButton01;
    private w1.h_2.a_2 controlButton02, controlButton03, controlButton05, controlButton06, controlButton07, controlButton08, backButton, toggleSmallButton, maxPanelButton, minPanelButton;
    private w1.h_2.a_2 controlButton14, controlButton15, controlButton16, controlButton09, controlButton10, controlButtonAlt, gradeSettingsIconButton, mediaPlayer01Button, mediaPlayer02Button, mediaPlayer03Button, mediaPlayer04Button;
    private w1.h_2.a_2 max10Button, max20Button, max99Button, infoButton;

    private d1.c_2 robotWhiteFont16, tondu16White;

    private d1.f_2 beachRegion;
    private final d1.o_2 waveAnimation, animalThumbnailBase, defaultRect, animatedCircle, defaultRectAlt, beachSkyRegion, blueSkyRegion, shipRegion, plusOneRegion, plusTwoRegion, plusThreeRegion, plusFourRegion;
    private final d1.o_2[] cloudRegions;
    private final x1.i_2 keyboardBaseSprite, recWhiteOLSprite;
    private final w1.t_2.a_2 tooltipStyle, tooltipPlainStyle, gradeSettingsStyle;
    private x1.f_2 dialogSolid;
    private final x1.i_2 gradePanelWordListSprite;
    private final x1.i_2 gradePanelWordListRegion;
    private final GameScreen game;
    private w1.h_2.a_2 premiumStyle;

    public GameAssets(GameScreen g) {
        this.game = g;
        // The belajar pack reaches skinHolder only through the l call two lines down, so every
        // skinHolder.t, .B and .z lookup below must stay after that call.
        belajarPack = game.interstitialController.assetManager.u("skin/belajar.pack", d1.n_2.class);
        skinHolder = new w1.o_2();
        skinHolder.l(belajarPack);

        // Each animal button sets p from the animal's entry and s from the same name with a
        // trailing d. The reward, star and progress getters near the end all hand out
        // giraffeButton or elephantButton, so a style change made through any of them shows
        // through all the others.
        sheepButton = new w1.h_2.a_2();
        sheepButton.p = skinHolder.t("sheep");
        sheepButton.s = skinHolder.t("sheepd");
        cowButton = new w1.h_2.a_2();
        cowButton.p = skinHolder.t("cow");
        cowButton.s = skinHolder.t("cowd");
        zebraButton = new w1.h_2.a_2();
        zebraButton.p = skinHolder.t("zebra");
        zebraButton.s = skinHolder.t("zebrad");
        lionButton = new w1.h_2.a_2();
        lionButton.p = skinHolder.t("lion");
        lionButton.s = skinHolder.t("liond");
        horseButton = new w1.h_2.a_2();
        horseButton.p = skinHolder.t("horse");
        horseButton.s = skinHolder.t("horsed");
        rhinoButton = new w1.h_2.a_2();
        rhinoButton.p = skinHolder.t("rhino");
        rhinoButton.s = skinHolder.t("rhinod");
        giraffeButton = new w1.h_2.a_2();
        giraffeButton.p = skinHolder.t("giraffe");
        giraffeButton.s = skinHolder.t("giraffed");
        elephantButton = new w1.h_2.a_2();
        elephantButton.p = skinHolder.t("elephant");
        elephantButton.s = skinHolder.t("elephantd");

        controlButton01 = new w1.h_2.a_2();
        controlButton01.p = game.getSkin().t("controlbuttons01");
        controlButton01.s = game.getSkin().t("controlbuttons01d");
        controlButton02 = new w1.h_2.a_2();
        controlButton02.p = game.getSkin().t("controlbuttons02");
        controlButton02.s = game.getSkin().t("controlbuttons02d");
        controlButton03 = new w1.h_2.a_2();
        controlButton03.p = game.getSkin().t("controlbuttons03");
        controlButton03.s = game.getSkin().t("controlbuttons03d");
        controlButton05 = new w1.h_2.a_2();
        controlButton05.p = game.getSkin().t("controlbuttons05");
        controlButton05.s = game.getSkin().t("controlbuttons05d");
        controlButton06 = new w1.h_2.a_2();
        controlButton06.p = game.getSkin().t("controlbuttons06");
        controlButton06.s = game.getSkin().t("controlbuttons06d");
        controlButton07 = new w1.h_2.a_2();
        controlButton07.p = game.getSkin().t("controlbuttons07");
        controlButton07.s = game.getSkin().t("controlbuttons07d");
        controlButton08 = new w1.h_2.a_2();
        controlButton08.p = game.getSkin().t("controlbuttons08");
        controlButton08.s = game.getSkin().t("controlbuttons08d");
        controlButton14 = new w1.h_2.a_2();
        controlButton14.p = game.getSkin().t("controlbuttons14");
        controlButton14.s = game.getSkin().t("controlbuttons14d");
        controlButton15 = new w1.h_2.a_2();
        controlButton15.p = game.getSkin().t("controlbuttons15");
        controlButton15.s = game.getSkin().t("controlbuttons15d");
        controlButton16 = new w1.h_2.a_2();
        controlButton16.p = game.getSkin().t("controlbuttons16");
        controlButton16.s = game.getSkin().t("controlbuttons16d");

        controlButton09 = new w1.h_2.a_2();
        controlButton09.p = game.getSkin().t("controlbuttons09");
        controlButton09.s = game.getSkin().t("controlbuttons09d");
        controlButton10 = new w1.h_2.a_2();
        controlButton10.p = game.getSkin().t("controlbuttons10");
        controlButton10.s = game.getSkin().t("controlbuttons10d");
        // p and s come from controlbuttons15 and controlbuttons14, the entries that
        // controlButton15 and controlButton14 use for their p.
        controlButtonAlt = new w1.h_2.a_2();
        controlButtonAlt.p = game.getSkin().t("controlbuttons15");
        controlButtonAlt.s = game.getSkin().t("controlbuttons14");

     
        mediaPlayer01Button = new w1.h_2.a_2();
        mediaPlayer01Button.p = skinHolder.t("mediaPlayer01");
        mediaPlayer01Button.s = skinHolder.t("mediaPlayer01d");
        mediaPlayer02Button = new w1.h_2.a_2();
        mediaPlayer02Button.p = skinHolder.t("mediaPlayer02");
        mediaPlayer02Button.s = skinHolder.t("mediaPlayer03d");
        mediaPlayer03Button = new w1.h_2.a_2();
        mediaPlayer03Button.p = skinHolder.t("mediaPlayer03");
        mediaPlayer03Button.s = skinHolder.t("mediaPlayer03d");
        mediaPlayer04Button = new w1.h_2.a_2();
        mediaPlayer04Button.p = skinHolder.t("mediaPlayer04");
        mediaPlayer04Button.s = skinHolder.t("mediaPlayer04d");

        // sliderStyle is also returned by getScrollPaneStyle and getScrollStyle. dispose sets this
        // field to null, so all three getters return null afterwards.
        sliderStyle = new w1.m_2.d_2();
        sliderStyle.c = game.getSkin().t("blank");
        sliderStyle.e = game.getSkin().t("knob");

        // Each object built from a .fnt path gets the same u().f().B call with Linear for both
        // arguments. blackFont16 is the p of keyboardTextStyle, syllableLabelStyle and
        // syllableStarLabelStyle, and the a of blackFont16LabelStyle.
        blackFont16 = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy16black.fnt"));
        blackFont16.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        keyboardTextStyle = new w1.t_2.a_2();
        keyboardTextStyle.p = blackFont16;
        keyboardTextStyle.a = skinHolder.t("keyboard");
        keyboardTextStyle.b = skinHolder.t("keyboard");
        keyboardTextStyle.e = skinHolder.t("keyboard");

        // whiteFont22 is the p of keyboardWhiteStyle, gradeSettingsStyle and gradeStyle.
        whiteFont22 = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy22white.fnt"));
        whiteFont22.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        keyboardWhiteStyle = new w1.t_2.a_2();
        keyboardWhiteStyle.p = whiteFont22;
        keyboardWhiteStyle.q = c1.b_2.i;
        keyboardWhiteStyle.a = skinHolder.t("keyboard");
        keyboardWhiteStyle.b = skinHolder.t("keyboard");
        keyboardWhiteStyle.e = skinHolder.t("keyboard");

        whiteOutlineFont150 = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy150whiteOL.fnt"));
        whiteOutlineFont150.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        // Only p and a are set here. The same object is also returned by getCardStyle.
        balloonStyle = new w1.t_2.a_2();
        balloonStyle.p = whiteOutlineFont150;
        balloonStyle.a = skinHolder.t("balloon");

        // blackFont26 is the p of syllableStyle, syllableStarStyle and keyboardBlack26Style.
        blackFont26 = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy26black.fnt"));
        blackFont26.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        syllableStyle = new w1.t_2.a_2();
        syllableStyle.p = blackFont26;
        syllableStyle.a = skinHolder.t("letterSyllable");
        syllableStyle.b = skinHolder.t("letterSyllable");
        syllableStyle.e = skinHolder.t("letterSyllable");

        syllableStarStyle = new w1.t_2.a_2();
        syllableStarStyle.p = blackFont26;
        syllableStarStyle.a = skinHolder.t("letterSyllableStar");
        syllableStarStyle.b = skinHolder.t("letterSyllableStar");
        syllableStarStyle.e = skinHolder.t("letterSyllableStar");

        // This loads the same path that ColorAssets uses for robotFont14, but as a separate
        // object. The two styles below share it and differ only in that tooltipStyle sets q.
        robotWhiteFont16 = new d1.c_2(u0.i_2.e.a("skin/fonts/robot14Whirte.fnt"));
        robotWhiteFont16.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        tooltipStyle = new w1.t_2.a_2();
        tooltipStyle.p = robotWhiteFont16;
        tooltipStyle.q = c1.b_2.i;
        tooltipStyle.a = game.getSkin().t("tooltips");
        tooltipStyle.b = game.getSkin().t("tooltips");
        tooltipStyle.e = game.getSkin().t("tooltips");
        tooltipPlainStyle = new w1.t_2.a_2();
        tooltipPlainStyle.p = robotWhiteFont16;
        tooltipPlainStyle.a = game.getSkin().t("tooltips");
        tooltipPlainStyle.b = game.getSkin().t("tooltips");
        tooltipPlainStyle.e = game.getSkin().t("tooltips");

        // beachRegion comes from z and is typed d1.f_2, unlike the d1.o_2 fields, which come from
        // B.
        beachRegion = skinHolder.z("beach");
        beachSkyRegion = skinHolder.B("beachSky");
        blueSkyRegion = skinHolder.B("blueSky");
        defaultRect = game.getSkin().B("default-rect");
        // Each of these two objects wraps its z lookup in a new x1.i_2 once, here.
        // getProgressFrame returns recWhiteOLSprite typed as x1.f_2, the same object that
        // getRecWhiteOLSprite returns.
        keyboardBaseSprite = new x1.i_2(skinHolder.z("keyboardBase"));
        recWhiteOLSprite = new x1.i_2(skinHolder.z("recwhiteOL"));
        shipRegion = skinHolder.B("ship");

        // The wave pack is fetched directly and is not given to skinHolder. Only the result of
        // k("wave") is kept, as waveAnimation, which getSyllableStarRegion returns.
        waveAtlas = game.interstitialController.assetManager.u("skin/wave.pack", d1.n_2.class);
        waveAnimation = waveAtlas.k("wave");

        // The array holds two entries, cloud5 at 0 and cloud4 at 1. getCloudRegions,
        // getCloudTextures and getClouds all return this same array, so callers must keep to
        // indices 0 and 1, and any write to it is seen through all three.
        cloudRegions = new d1.o_2[2];
        cloudRegions[0] = game.getSkin().B("cloud5");
        cloudRegions[1] = game.getSkin().B("cloud4");

        tondu16White = new d1.c_2(u0.i_2.e.a("skin/fonts/tondu16whiteOLOrange.fnt"));
        tondu16White.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        tonduOrangeLabel = new w1.j_2.a_2();
        tonduOrangeLabel.a = tondu16White;
        emptyDrawable = new d1.e_2();

        plusOneRegion = skinHolder.B("plusOne");
        plusTwoRegion = skinHolder.B("plusTwo");
        plusThreeRegion = skinHolder.B("plusThree");
        plusFourRegion = skinHolder.B("plusFour");

        animatedCircle = skinHolder.B("animatedCircle");
        animalThumbnailBase = skinHolder.B("animalThumbnailBase");
        // defaultRectAlt is the "default-rect" entry of the belajar pack, while defaultRect above
        // is the entry of the same name in game.getSkin(). getBarBackground returns defaultRect
        // and getBarFill returns defaultRectAlt.
        defaultRectAlt = skinHolder.B("default-rect");

        whiteFont16 = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy16white.fnt"));
        whiteFont16.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        whiteFont16LabelStyle = new w1.j_2.a_2();
        whiteFont16LabelStyle.a = whiteFont16;

        gradeSettingsStyle = new w1.t_2.a_2();
        gradeSettingsStyle.p = whiteFont22;
        gradeSettingsStyle.a = skinHolder.t("gradeSettings");
        gradeSettingsStyle.b = skinHolder.t("gradeSettings");
        gradeSettingsStyle.e = skinHolder.t("gradeSettings");
        gradeSettingsIconButton = new w1.h_2.a_2();
        gradeSettingsIconButton.p = skinHolder.t("gradeSettingsIcon");
        gradeSettingsIconButton.s = skinHolder.t("gradeSettingsIcond");

        // The declared type is x1.f_2 while the object is a new x1.i_2, so getDialogSolid exposes
        // only the x1.f_2 view of it.
        dialogSolid = new x1.i_2(game.getSkin().z("dialogSolid"));
        // gradePanelWordListRegion below wraps the same lookup in a second, separate x1.i_2. The
        // getters return that second object, and getPanelBackground repeats the lookup on each
        // call.
        gradePanelWordListSprite = new x1.i_2(skinHolder.z("gradePanelWordList"));
        blackFont16LabelStyle = new w1.j_2.a_2();
        blackFont16LabelStyle.a = blackFont16;
        blackFont16LabelStyle.b = c1.b_2.i;

        // Unlike the styles above, this one sets four image fields: a and b from "grade", and e
        // and f from "graded".
        gradeStyle = new w1.t_2.a_2();
        gradeStyle.p = whiteFont22;
        gradeStyle.q = c1.b_2.i;
        gradeStyle.a = skinHolder.t("grade");
        gradeStyle.b = skinHolder.t("grade");
        gradeStyle.e = skinHolder.t("graded");
        gradeStyle.f = skinHolder.t("graded");

        blackFont22 = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy22black.fnt"));
        blackFont22.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);

        keyboardBlack26Style = new w1.t_2.a_2();
        keyboardBlack26Style.p = blackFont26;
        keyboardBlack26Style.a = skinHolder.t("keyboard");
        keyboardBlack26Style.b = skinHolder.t("keyboard");
        keyboardBlack26Style.e = skinHolder.t("keyboard");

        gradePremiumStyle = new w1.t_2.a_2();
        gradePremiumStyle.p = blackFont22;
        gradePremiumStyle.q = c1.b_2.i;
        gradePremiumStyle.a = skinHolder.t("gradePremium");
        gradePremiumStyle.b = skinHolder.t("gradePremium");
        gradePremiumStyle.e = skinHolder.t("gradedPremium");
        gradePremiumStyle.f = skinHolder.t("gradedPremium");

        // This is a second object built from the same file as blackFont16. premiumIconDescStyle
        // and gradeBlackStyle therefore hold a different object from the styles that use
        // blackFont16.
        blackFont16Alt = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy16black.fnt"));
        blackFont16Alt.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        premiumIconDescStyle = new w1.t_2.a_2();
        premiumIconDescStyle.p = blackFont16Alt;
        premiumIconDescStyle.a = skinHolder.t("premiumIconDesc");
        premiumIconDescStyle.b = skinHolder.t("premiumIconDesc");
        // a and b come from skinHolder, but e comes from the "blank" entry of game.getSkin().
        premiumIconDescStyle.e = game.getSkin().t("blank");

        syllableLabelStyle = new w1.t_2.a_2();
        syllableLabelStyle.p = blackFont16;
        syllableLabelStyle.a = skinHolder.t("letterSyllable");
        syllableLabelStyle.b = skinHolder.t("letterSyllable");
        syllableLabelStyle.e = skinHolder.t("letterSyllable");

        syllableStarLabelStyle = new w1.t_2.a_2();
        syllableStarLabelStyle.p = blackFont16;
        syllableStarLabelStyle.a = skinHolder.t("letterSyllableStar");
        syllableStarLabelStyle.b = skinHolder.t("letterSyllableStar");
        syllableStarLabelStyle.e = skinHolder.t("letterSyllableStar");

        keyboardBlackStyle = new w1.t_2.a_2();
        keyboardBlackStyle.p = blackFont22;
        keyboardBlackStyle.a = skinHolder.t("keyboard");
        keyboardBlackStyle.b = skinHolder.t("keyboard");
        keyboardBlackStyle.e = skinHolder.t("keyboard");

        syllableBlackStyle = new w1.t_2.a_2();
        syllableBlackStyle.p = blackFont22;
        syllableBlackStyle.q = c1.b_2.i;
        syllableBlackStyle.a = skinHolder.t("letterSyllable");
        syllableBlackStyle.b = skinHolder.t("letterSyllable");

        toggleSmallButton = new w1.h_2.a_2();
        toggleSmallButton.p = game.getSkin().t("toggleSmall");
        toggleSmallButton.s = game.getSkin().t("toggleSmallLeft");

        // Only p and q are set here; no image fields are filled.
        gradeBlackStyle = new w1.t_2.a_2();
        gradeBlackStyle.p = blackFont16Alt;
        gradeBlackStyle.q = c1.b_2.i;

        gradePanelWordListRegion = new x1.i_2(skinHolder.z("gradePanelWordList"));
        maxPanelButton = new w1.h_2.a_2();
        maxPanelButton.p = skinHolder.t("maxPanel");
        maxPanelButton.s = skinHolder.t("maxPanel");
        minPanelButton = new w1.h_2.a_2();
        minPanelButton.p = skinHolder.t("minPanel");
        minPanelButton.s = skinHolder.t("minPanel");
        backButton = new w1.h_2.a_2();
        backButton.p = game.getSkin().t("backButton");
        backButton.t = game.getSkin().t("backButtonEN");

        // getMaxButton picks among these three by index, and infoButton below uses one entry for
        // both p and s.
        max10Button = new w1.h_2.a_2();
        max10Button.p = game.getSkin().t("max10");
        max10Button.s = game.getSkin().t("max10d");
        max20Button = new w1.h_2.a_2();
        max20Button.p = game.getSkin().t("max20");
        max20Button.s = game.getSkin().t("max20d");
        max99Button = new w1.h_2.a_2();
        max99Button.p = game.getSkin().t("max99");
        max99Button.s = game.getSkin().t("max99d");
        infoButton = new w1.h_2.a_2();
        infoButton.p = game.getSkin().t("btInfo");
        infoButton.s = game.getSkin().t("btInfo");

    }


    public w1.h_2.a_2 getControlButton10() {
        return controlButton10;
    }

    public w1.h_2.a_2 getControlButton09() {
        return controlButton09;
    }

    /**
     * Only 1, 2 and 3 pick distinct buttons. 0, negatives and anything above 3 fall back to
     * controlButton06, the same result as 1. getSpeedStyle passes its argument straight here.
     */
    public w1.h_2.a_2 getNavButton(int n) {
        if (n == 1) {
            return controlButton06;
        } else if (n == 2) {
            return controlButton07;
        } else if (n == 3) {
            return controlButton08;
        }
        return controlButton06;
    }

    public w1.h_2.a_2 getBackButton() {
        return backButton;
    }

    public w1.h_2.a_2 getCowButton() {
        return cowButton;
    }

    public w1.h_2.a_2 getHorseButton() {
        return horseButton;
    }

    public w1.h_2.a_2 getLionButton() {
        return lionButton;
    }

    public w1.h_2.a_2 getRhinoButton() {
        return rhinoButton;
    }

    public w1.h_2.a_2 getSheepButton() {
        return sheepButton;
    }

    public w1.h_2.a_2 getZebraButton() {
        return zebraButton;
    }


    public w1.j_2.a_2 getWhiteFont16Label() {
        return whiteFont16LabelStyle;
    }

    public d1.o_2 getDefaultRect() {
        return defaultRect;
    }

    public d1.o_2 getPlusOne() {
        return plusOneRegion;
    }

    public d1.o_2 getPlusThree() {
        return plusThreeRegion;
    }

    public d1.o_2 getPlusTwo() {
        return plusTwoRegion;
    }


    public w1.m_2.d_2 getSliderStyle() {
        return sliderStyle;
    }

    public d1.o_2 getShipRegion() {
        return shipRegion;
    }

    public w1.t_2.a_2 getBalloonStyle() {
        return balloonStyle;
    }

    public w1.t_2.a_2 getGradeStyle() {
        return gradeStyle;
    }

    public w1.t_2.a_2 getKeyboardTextStyle() {
        return keyboardTextStyle;
    }

    public w1.t_2.a_2 getSyllableStyle() {
        return syllableStyle;
    }

    public w1.t_2.a_2 getSyllableStarStyle() {
        return syllableStarStyle;
    }


    public w1.t_2.a_2 getKeyboardBlackStyle() {
        return keyboardBlackStyle;
    }


    public w1.t_2.a_2 getTooltipStyle() {
        return tooltipStyle;
    }

    public w1.t_2.a_2 getTooltipPlainStyle() {
        return tooltipPlainStyle;
    }

    public w1.t_2.a_2 getKeyboardWhiteStyle() {
        return keyboardWhiteStyle;
    }


    /**
     * After this call, getControlButton01, getPhonicsStyle with any n other than 1,
     * getKeyboardTextStyle, getSliderStyle, getScrollPaneStyle and getScrollStyle return null. The
     * styles keep their references to the .fnt objects, for example gradeStyle still holds
     * whiteFont22.
     */
    public void dispose() {
        skinHolder.e();
        belajarPack.e();
        controlButton01 = null;
        sliderStyle = null;
        keyboardTextStyle = null;
        waveAtlas.e();
        blackFont16.e();
        whiteFont22.e();
        blackFont26.e();
        robotWhiteFont16.e();
        whiteOutlineFont150.e();
        tondu16White.e();
        whiteFont16.e();
        blackFont22.e();
    }

    public d1.o_2 getSyllableStarRegion() {
        // This returns the object read from the wave pack under "wave", not an entry of the
        // belajar pack.
        return waveAnimation;
    }

    public d1.o_2 getAnimalThumbnailBase() {
        return animalThumbnailBase;
    }

    public d1.o_2 getDefaultRectAlt() {
        return defaultRectAlt;
    }

    public d1.o_2 getAnimatedCircle() {
        return animatedCircle;
    }

    public x1.i_2 getRecWhiteOLSprite() {
        return recWhiteOLSprite;
    }

    public d1.f_2 getBeachRegion() {
        return beachRegion;
    }

    public d1.o_2 getBeachSkyRegion() {
        return beachSkyRegion;
    }

    public d1.o_2 getBlueSkyRegion() {
        return blueSkyRegion;
    }

    public x1.i_2 getKeyboardBaseSprite() {
        return keyboardBaseSprite;
    }

    public d1.o_2[] getCloudRegions() {
        return cloudRegions;
    }

    public x1.f_2 getDialogSolid() {
        return dialogSolid;
    }

    public w1.j_2.a_2 getTonduOrangeLabel() {
        return tonduOrangeLabel;
    }

    public w1.j_2.a_2 getBlackFont16LabelStyle() {
        return blackFont16LabelStyle;
    }

    /**
     * The field is an x1.i_2, returned here as x1.f_2. getListBackground returns the same object
     * typed as x1.i_2.
     */
    public x1.f_2 getGradePanelWordListRegion() {
        return gradePanelWordListRegion;
    }

    public w1.t_2.a_2 getGradeSettingsStyle() {
        return gradeSettingsStyle;
    }

    public w1.h_2.a_2 getGradeSettingsIconButton() {
        return gradeSettingsIconButton;
    }

    public w1.h_2.a_2 getMaxPanelButton() {
        return maxPanelButton;
    }

    public w1.h_2.a_2 getMinPanelButton() {
        return minPanelButton;
    }

    public w1.h_2.a_2 getControlButton02() {
        return controlButton02;
    }

    public w1.h_2.a_2 getControlButton03() {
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

    public w1.h_2.a_2 getMaxButton(int n) {
        // Prints its argument to standard output on every call. It then maps 0, 1 and 2 to
        // max10Button, max20Button and max99Button; any other value, for example 3 or -1, gives
        // max10Button. getCountStyle passes its argument through unchanged, so it prints too.
        System.out.println("getImageButtonMaxNumber: " + n);
        if (n == 0) {
            return max10Button;
        } else if (n == 1) {
            return max20Button;
        } else if (n == 2) {
            return max99Button;
        }
        return max10Button;
    }

    public w1.h_2.a_2 getControlButton05() {
        return controlButton05;
    }

    public w1.h_2.a_2 getToolButton(int n) {
        // 0, 1 and 2 map to controlButton14, controlButton15 and controlButton16; anything else
        // gives controlButton14. For example, getModeStyle(5) returns the same object as
        // getModeStyle(0).
        if (n == 0) {
            return controlButton14;
        } else if (n == 1) {
            return controlButton15;
        } else if (n == 2) {
            return controlButton16;
        }
        return controlButton14;
    }

    // The numbers lesson (app.mathgame.LearningScreen) asks for these styles and regions by role;
    // each hands on to one built above, or to a region of the shared skin.

    public w1.h_2.a_2 getPlayStyle() {
        // Returns the same object as getMediaPlayer01Button, so style changes made through either
        // name show in both.
        return mediaPlayer01Button;
    }

    public w1.h_2.a_2 getPauseStyle() {
        return mediaPlayer02Button;
    }

    /** Pause and resume share a place and a pressed image. */
    public w1.h_2.a_2 getResumeStyle() {
        return mediaPlayer03Button;
    }

    public w1.h_2.a_2 getStopStyle() {
        return mediaPlayer04Button;
    }

    public w1.h_2.a_2 getBackStyle() {
        return backButton;
    }

    /** 0 and 1 are the counts 10 and 20. */
    public w1.h_2.a_2 getCountStyle(int n) {
        // Delegates to getMaxButton, so an index of 2 gives max99Button and any other value
        // outside 0 to 2 gives max10Button.
        return getMaxButton(n);
    }

    /** 1 and 2 are the speeds 1x and 2x. */
    public w1.h_2.a_2 getSpeedStyle(int n) {
        return getNavButton(n);
    }

    public w1.h_2.a_2 getCapsOnStyle() {
        return controlButton09;
    }

    public w1.h_2.a_2 getCapsOffStyle() {
        return controlButton10;
    }

    public w1.h_2.a_2 getRandomOffStyle() {
        return controlButton03;
    }

    public w1.h_2.a_2 getHintStyle() {
        return infoButton;
    }

    /** The two rewards the progress counters unlock; disabled until a counter reaches its goal. */
    public w1.h_2.a_2 getRewardStyleA() {
        // Returns the same giraffeButton that getFirstStar, getProgressLeftStyle and
        // getLeftRewardStyle return.
        return giraffeButton;
    }

    public w1.h_2.a_2 getRewardStyleB() {
        return elephantButton;
    }

    /** The tiles of the side grid. */
    public w1.t_2.a_2 getTileStyle() {
        return syllableStyle;
    }

    /** The hints over the toggles. */
    public w1.t_2.a_2 getHintLabelStyle() {
        return tooltipStyle;
    }

    public w1.j_2.a_2 getProgressLabelStyle() {
        return whiteFont16LabelStyle;
    }

    public w1.m_2.d_2 getScrollPaneStyle() {
        // Returns the sliderStyle field, so it returns null after dispose.
        return sliderStyle;
    }

    public d1.f_2 getPanelBackground() {
        // Does a fresh skinHolder.z lookup on every call and returns it typed d1.f_2, rather than
        // one of the stored x1.i_2 objects that wrap the same entry.
        return skinHolder.z("gradePanelWordList");
    }

    public x1.f_2 getProgressFrame() {
        return recWhiteOLSprite;
    }

    public d1.o_2 getBarBackground() {
        return defaultRect;
    }

    public d1.o_2 getBarFill() {
        return defaultRectAlt;
    }

    public d1.o_2 getStarGlow() {
        // Looks up "sunburstGradationIn" in game.getSkin() on each call instead of storing it.
        // getWinEffect returns this same lookup.
        return game.getSkin().B("sunburstGradationIn");
    }

    public d1.o_2 getStarShine() {
        // Looks up "star" in game.getSkin() on each call. getStarRegion delegates here.
        return game.getSkin().B("star");
    }

    public d1.o_2 getStarBurst() {
        return game.getSkin().B("starCartoon");
    }

    public d1.o_2 getTopBar() {
        // Returns beachSkyRegion, the same object as getBeachSkyRegion.
        return beachSkyRegion;
    }

    public d1.o_2 getBackground() {
        return blueSkyRegion;
    }

    public d1.o_2[] getCloudTextures() {
        return cloudRegions;
    }
    // The reading section's lessons (app.syllables: the alphabet, syllables and clusters) ask for these
    // by role as well; each hands on to one built above, or to a region of a pack.

    public w1.t_2.a_2 getCardStyle() {
        return balloonStyle;
    }

    public d1.o_2[] getClouds() {
        return cloudRegions;
    }

    /** The two progress tracks' stars (rewards). */
    public w1.h_2.a_2 getFirstStar() {
        return giraffeButton;
    }

    public w1.h_2.a_2 getSecondStar() {
        return elephantButton;
    }

    public w1.h_2.a_2 getProgressLeftStyle() {
        // Returns the same object as getFirstStar and getRewardStyleA.
        return giraffeButton;
    }

    public w1.h_2.a_2 getProgressRightStyle() {
        return elephantButton;
    }

    public w1.h_2.a_2 getLeftRewardStyle() {
        return giraffeButton;
    }

    public w1.h_2.a_2 getRightRewardStyle() {
        return elephantButton;
    }

    public w1.t_2.a_2 getLetterButtonStyle() {
        // Returns syllableLabelStyle, which shares blackFont16 with keyboardTextStyle and the
        // other styles that use it.
        return syllableLabelStyle;
    }

    public x1.i_2 getListBackground() {
        return gradePanelWordListRegion;
    }

    /** The side panel's toggle: the style shown while the panel is closed, then while it is open. */
    public w1.h_2.a_2 getListClosedStyle() {
        return maxPanelButton;
    }

    public w1.h_2.a_2 getUppercaseStyle() {
        return controlButton09;
    }

    public w1.h_2.a_2 getLowercaseStyle() {
        return controlButton10;
    }

    public w1.t_2.a_2 getToastStyle() {
        return tooltipStyle;
    }

    public d1.o_2 getWhiteRegion() {
        // Returns the game skin's "default-rect", the same object as getDefaultRect, getPixel and
        // getBarBackground.
        return defaultRect;
    }

    public d1.o_2 getPixel() {
        return defaultRect;
    }

    public w1.m_2.d_2 getScrollStyle() {
        return sliderStyle;
    }

    public w1.t_2.a_2 getConsonantStyle() {
        return keyboardBlackStyle;
    }

    public w1.t_2.a_2 getShortClusterStyle() {
        // Returns keyboardBlack26Style, whereas getConsonantStyle returns keyboardBlackStyle. The
        // two use the same "keyboard" images with blackFont26 and blackFont22 respectively.
        return keyboardBlack26Style;
    }

    /** The sound-mode toggle: 0 the letter names, 1 the phonics sounds. */
    public w1.h_2.a_2 getPhonicsStyle(int n) {
        // Only n == 1 gives controlButton05. 0 and any other value give controlButton01, which is
        // null after dispose.
        return n == 1 ? controlButton05 : controlButton01;
    }

    /** 0, 1 and 2 are the sound modes: letter names, phonics, both. */
    public w1.h_2.a_2 getModeStyle(int n) {
        return getToolButton(n);
    }

    public d1.o_2 getStarRegion() {
        return getStarShine();
    }

    public d1.o_2 getWinEffect() {
        return getStarGlow();
    }

    /** The button that opens the store, made on first use. */
    public w1.h_2.a_2 getPremiumStyle() {
        // The style is built on the first call and kept in premiumStyle, so later calls return
        // that same object. It is not made in the constructor and dispose does not reset it. The
        // first call does a skinHolder lookup, so it relies on the l call made in the constructor.
        if (premiumStyle == null) {
            premiumStyle = new w1.h_2.a_2();
            premiumStyle.p = skinHolder.t("premium");
            premiumStyle.s = skinHolder.t("premium");
        }
        return premiumStyle;
    }
}
