/*
 * Builds every menu button object, background and text style once in the constructor, looking each
 * asset up by name in game.getSkin(), and keeps them for menu screens to fetch through the
 * getters. Each getter hands back the stored instance itself, so callers share one object and see
 * any change made to it. Two fonts are created here rather than taken from the skin: one is loaded
 * from a font file and one is generated through GameScreen.randomizer. dispose releases both fonts
 * and clears controlButton, so the label and title styles should not be used after it, and
 * getControlButton then returns null.
 */
package app.ui;

import app.game.GameScreen;
import app.settings.AppHelper;

public class MenuAssets {

    private final GameScreen game;

    /**
     * Left non-final only because dispose sets it to null.
     */
    private w1.h_2.a_2 controlButton;

    private final w1.h_2.a_2 classAButton;
    private final w1.h_2.a_2 classBButton;
    private final w1.h_2.a_2 classBEnButton;
    private final w1.h_2.a_2 classBPremiumButton;
    private final w1.h_2.a_2 classBEnPremiumButton;

    private final w1.h_2.a_2 classCButton;
    private final w1.h_2.a_2 classCEnButton;
    private final w1.h_2.a_2 classCPremiumButton;
    private final w1.h_2.a_2 classCEnPremiumButton;

    private final w1.h_2.a_2 classMemberOneButton;
    private final w1.h_2.a_2 classMemberOneEnButton;
    private final w1.h_2.a_2 classMemberOnePremiumButton;
    private final w1.h_2.a_2 classMemberOneEnPremiumButton;

    private final w1.h_2.a_2 englishLetterButton;
    private final w1.h_2.a_2 englishLetterPremiumButton;

    private final w1.h_2.a_2 musicButton;

    private d1.o_2 levelSelectorBg;
    private final d1.o_2 levelSelectorLandBg;

    private final d1.o_2 chimneyImage;
    private final d1.o_2 moonImage;
    private final d1.o_2 meteorImage;

    private w1.m_2.d_2 imageStyle;
    private final d1.o_2 defaultRectImage;

    private final w1.h_2.a_2 houseButton;
    private final w1.h_2.a_2 watchButton;
    private final w1.h_2.a_2 colorButton;

    private final d1.o_2 tellingTimeBg;
    private final d1.o_2 tellingTimeEnBg;

    private final d1.o_2 learningColorBg;
    private final d1.o_2 learningColorEnBg;
    private final d1.o_2 extraFeaturesBg;

    private final x1.i_2 dialog;
    private final d1.c_2 font;
    private final w1.j_2.a_2 labelStyle;

    private final w1.h_2.a_2 backButton;

    private final w1.h_2.a_2 numberButton;
    private w1.h_2.a_2 englishLetterSelectButton;

    private final d1.o_2 learningNumbersBg;
    private final d1.o_2 learningNumbersEnBg;
    private final d1.o_2 learningAlphabetBg;
    private final d1.o_2 learningAlphabetEnBg;

    private final w1.j_2.a_2 titleStyle;

    private final w1.h_2.a_2 fruitNameButton;
    private final w1.h_2.a_2 animalNameButton;
    private final w1.h_2.a_2 transportNameButton;
    private final w1.h_2.a_2 shapeNameButton;
    private final w1.h_2.a_2 vegetableNameButton;
    private final w1.h_2.a_2 objectNameButton;

    public MenuAssets(GameScreen game) {

        this.game = game;

        // Slot p takes the plain skin key and slot s the same key with a "d" suffix; the house
        // button below follows the same pairing.
        controlButton = new w1.h_2.a_2();
        controlButton.p = game.getSkin().t("controlbuttons01");
        controlButton.s = game.getSkin().t("controlbuttons01d");

        // Only class A keeps both languages in one object, with the EN key in slot s. Classes B, C
        // and member-one use separate objects for each language and premium combination instead.
        classAButton = new w1.h_2.a_2();
        classAButton.p = game.getSkin().t("kelasa");
        classAButton.s = game.getSkin().t("kelasaEN");

        // Both slots use the same key, so the image does not change between them.
        classBButton = new w1.h_2.a_2();
        classBButton.p = game.getSkin().t("kelasb");
        classBButton.s = game.getSkin().t("kelasb");

        // From here through englishLetterPremiumButton only slot p is filled; the other slots keep
        // whatever the no-argument constructor leaves in them.
        classBEnButton = new w1.h_2.a_2();
        classBEnButton.p = game.getSkin().t("kelasbEN");

        classBPremiumButton = new w1.h_2.a_2();
        classBPremiumButton.p = game.getSkin().t("kelasbPremium");

        classBEnPremiumButton = new w1.h_2.a_2();
        classBEnPremiumButton.p = game.getSkin().t("kelasbENPremium");

        classCButton = new w1.h_2.a_2();
        classCButton.p = game.getSkin().t("kelasc");

        classCEnButton = new w1.h_2.a_2();
        classCEnButton.p = game.getSkin().t("kelascEN");

        classCPremiumButton = new w1.h_2.a_2();
        classCPremiumButton.p = game.getSkin().t("kelascPremium");

        classCEnPremiumButton = new w1.h_2.a_2();
        classCEnPremiumButton.p = game.getSkin().t("kelascENPremium");

        classMemberOneButton = new w1.h_2.a_2();
        classMemberOneButton.p = game.getSkin().t("kelasmembacasatu");

        classMemberOneEnButton = new w1.h_2.a_2();
        classMemberOneEnButton.p = game.getSkin().t("kelasmembacasatuEN");

        classMemberOnePremiumButton = new w1.h_2.a_2();
        classMemberOnePremiumButton.p = game.getSkin().t("kelasmembacasatuPremium");

        classMemberOneEnPremiumButton = new w1.h_2.a_2();
        classMemberOneEnPremiumButton.p = game.getSkin().t("kelasmembacasatuENPremium");

        englishLetterButton = new w1.h_2.a_2();
        englishLetterButton.p = game.getSkin().t("belajarHurufInggris");

        englishLetterPremiumButton = new w1.h_2.a_2();
        englishLetterPremiumButton.p = game.getSkin().t("belajarHurufInggrisPremium");

        // Slot p holds the "musicOn" image and slot s the "musicOff" image, so the shown image
        // follows which slot is active.
        musicButton = new w1.h_2.a_2();
        musicButton.p = game.getSkin().t("musicOn");
        musicButton.s = game.getSkin().t("musicOff");

        // Backgrounds and plain images are fetched with the skin's B lookup, while button slots
        // use t; the two are not interchangeable here.
        levelSelectorBg = game.getSkin().B("bglevelselector");
        levelSelectorLandBg = game.getSkin().B("bglevelselectorLand");

        chimneyImage = game.getSkin().B("chimney");
        moonImage = game.getSkin().B("moon");
        meteorImage = game.getSkin().B("meteor");

        imageStyle = new w1.m_2.d_2();
        imageStyle.c = game.getSkin().t("blank");
        imageStyle.d = game.getSkin().t("blank");
        imageStyle.e = game.getSkin().t("default-rect");
        imageStyle.e = game.getSkin().t("blank");
        imageStyle.f = game.getSkin().t("default-rect");

        defaultRectImage = game.getSkin().B("default-rect");

        houseButton = new w1.h_2.a_2();
        houseButton.p = game.getSkin().t("house");
        houseButton.s = game.getSkin().t("housed");

        // The watch, color, number and name buttons put one key into p, q and s, so the same image
        // appears in all three slots.
        watchButton = new w1.h_2.a_2();
        watchButton.p = game.getSkin().t("watchButton");
        watchButton.q = game.getSkin().t("watchButton");
        watchButton.s = game.getSkin().t("watchButton");

        colorButton = new w1.h_2.a_2();
        colorButton.p = game.getSkin().t("colorButton");
        colorButton.q = game.getSkin().t("colorButton");
        colorButton.s = game.getSkin().t("colorButton");

        tellingTimeBg = game.getSkin().B("tellingtime");
        tellingTimeEnBg = game.getSkin().B("tellingtimeEN");

        learningColorBg = game.getSkin().B("learningcolor");
        learningColorEnBg = game.getSkin().B("learningcolorEN");
        extraFeaturesBg = game.getSkin().B("extraFeatures");

        // The dialog is built from the skin's "dialog" style. It is one shared instance, returned
        // as-is by getDialogBackground().
        dialog = new x1.i_2(game.getSkin().z("dialog"));

        // This font is loaded from its own file rather than the skin, so this class owns it and
        // must release it in dispose; labelStyle holds the same instance.
        font = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy16white.fnt"));
        font.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        labelStyle = new w1.j_2.a_2();
        labelStyle.a = font;

        // The EN image goes into slot t here, not s as on classAButton, so code switching language
        // must read the matching slot.
        backButton = new w1.h_2.a_2();
        backButton.p = game.getSkin().t("backButton");
        backButton.t = game.getSkin().t("backButtonEN");

        numberButton = new w1.h_2.a_2();
        numberButton.p = game.getSkin().t("numberButton");
        numberButton.q = game.getSkin().t("numberButton");
        numberButton.s = game.getSkin().t("numberButton");

        // Unlike the other name buttons, slot s takes the premium key while p and q share the
        // plain one.
        englishLetterSelectButton = new w1.h_2.a_2();
        englishLetterSelectButton.p = game.getSkin().t("belajarHurufInggris");
        englishLetterSelectButton.q = game.getSkin().t("belajarHurufInggris");
        englishLetterSelectButton.s = game.getSkin().t("belajarHurufInggrisPremium");

        learningNumbersBg = game.getSkin().B("learningNumbers");
        learningNumbersEnBg = game.getSkin().B("learningNumbersEN");
        learningAlphabetBg = game.getSkin().B("learningEnglishAlphabet");
        learningAlphabetEnBg = game.getSkin().B("learningEnglishAlphabetEN");

        titleStyle = new w1.j_2.a_2();
        // The title font is generated at size argument 12 with the shared TITLE_FONT_PARAM
        // settings; it is owned here and disposed through titleStyle.a in dispose.
        titleStyle.a = GameScreen.randomizer.createFont(12, AppHelper.TITLE_FONT_PARAM);
        titleStyle.c = game.getSkin().t("selectorButtonTittle");

        fruitNameButton = new w1.h_2.a_2();
        fruitNameButton.p = game.getSkin().t("belajarNamaBuah");
        fruitNameButton.q = game.getSkin().t("belajarNamaBuah");
        fruitNameButton.s = game.getSkin().t("belajarNamaBuah");

        animalNameButton = new w1.h_2.a_2();
        animalNameButton.p = game.getSkin().t("belajarNamaBinatang");
        animalNameButton.q = game.getSkin().t("belajarNamaBinatang");
        animalNameButton.s = game.getSkin().t("belajarNamaBinatang");

        transportNameButton = new w1.h_2.a_2();
        transportNameButton.p = game.getSkin().t("belajarNamaTransportasi");
        transportNameButton.q = game.getSkin().t("belajarNamaTransportasi");
        transportNameButton.s = game.getSkin().t("belajarNamaTransportasi");

        shapeNameButton = new w1.h_2.a_2();
        shapeNameButton.p = game.getSkin().t("belajarNamaShapes");
        shapeNameButton.q = game.getSkin().t("belajarNamaShapes");
        shapeNameButton.s = game.getSkin().t("belajarNamaShapes");

        vegetableNameButton = new w1.h_2.a_2();
        vegetableNameButton.p = game.getSkin().t("belajarNamaSayuran");
        vegetableNameButton.q = game.getSkin().t("belajarNamaSayuran");
        vegetableNameButton.s = game.getSkin().t("belajarNamaSayuran");

        objectNameButton = new w1.h_2.a_2();
        objectNameButton.p = game.getSkin().t("belajarNamaBenda");
        objectNameButton.q = game.getSkin().t("belajarNamaBenda");
        objectNameButton.s = game.getSkin().t("belajarNamaBenda");
    }

    /**
     * Releases only the two fonts created in the constructor; the skin-backed images and button
     * objects are not freed here. After this call getLabelStyle returns a style whose font has
     * been released.
     */
    public void dispose() {
        titleStyle.a.dispose();
        font.e();
        controlButton = null;
    }

    /**
     * Every caller receives the same dialog object built in the constructor.
     */
    public x1.i_2 getDialogBackground() {
        return dialog;
    }

    /**
     * Returns null once dispose has run, since dispose clears this field.
     */
    public w1.h_2.a_2 getControlButton() {
        return controlButton;
    }

    /**
     * Returns the back button object, whose EN image sits in slot t.
     */
    public w1.h_2.a_2 getBackDrawable() {
        return backButton;
    }

    /**
     * The style's font is the one loaded from "skin/fonts/cloudy16white.fnt"; it stays valid only
     * until dispose.
     */
    public w1.j_2.a_2 getLabelStyle() {
        return labelStyle;
    }

    /**
     * Returns the "meteor" image loaded in the constructor.
     */
    public d1.o_2 getSparkle() {
        return meteorImage;
    }

    /**
     * Returns the "moon" image loaded in the constructor.
     */
    public d1.o_2 getTree() {
        return moonImage;
    }

    /**
     * Returns the shared imageStyle object, filled from the "blank" and "default-rect" skin keys;
     * changes a caller makes to it are seen by every other caller.
     */
    public w1.m_2.d_2 getScrollStyle() {
        return imageStyle;
    }

    /**
     * Returns the "default-rect" image fetched with B, not the "blank" key.
     */
    public d1.o_2 getBlank() {
        return defaultRectImage;
    }

    /** The house button that leads home. */
    public w1.h_2.a_2 getStartDrawable() {
        return houseButton;
    }
}
