/*
 * Builds the zoo scene's styles, fonts and regions once in the constructor and hands them out
 * through getters. Assets come from two sources: a shared skin reached through context.getSkin(),
 * and a private skin filled from the zoo atlas that the shared asset manager loads. The
 * constructor creates every font itself, so this class owns those fonts and its private skin, and
 * dispose() must run once the scene is done with them. Getters return the stored instances
 * directly, so every caller shares the same style and region objects.
 */
package app.ui;

import app.game.GameScreen;
import c1.Color;
import c1.Texture;
import d1.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import d1.TextureAtlas;
import d1.TextureRegion;
import u0.Gdx;
import w1.Skin;
import w1.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import x1.NinePatchDrawable;

/**
 * Loads and holds the zoo scene's textures, fonts and widget styles.
 * Getters taking a language index return the default-locale artwork for 0
 * and the English artwork for any other value.
 */
public class ZooSkinAssets {

    private final GameScreen context;

    private final TextureAtlas pack;

    /**
     * Private skin built over the zoo pack; every field read from skinHolder depends on it, and
     * dispose() releases it.
     */
    private final Skin skinHolder;

    private BitmapFont tonduFont;

    private w1.h_2.a_2 button01Style;

    private final w1.h_2.a_2 button05Style;

    private TextureRegion defaultRect;

    private final TextureRegion flashRegion;

    /**
     * Fixed at four slots, indices 0 to 3, filled in order from the shared skin's cloud1, cloud2,
     * cloud3 and cloud8.
     */
    private TextureRegion[] cloudRegions;

    private final TextureRegion recWhite;

    private final TextureRegion smoke;

    private final TextureRegion bgHalf;

    private final TextureRegion background1;

    private TextureRegion background2;

    private final TextureRegion background3;

    private final TextureRegion background4;

    private final TextureRegion plankZoo;

    private final TextureRegion plankZooEn;

    private final TextureRegion flower;

    private final TextureRegion bush;

    private final Drawable pole;

    private final TextureRegion seaFlower;

    private final TextureRegion seaFlower1;

    private final TextureRegion plusOne;

    private final TextureRegion plusTwo;

    private final TextureRegion butterfly;

    /**
     * Kept as a bare NinePatch, unlike settingsPanel and dialogDrawable, which are wrapped in
     * NinePatchDrawable.
     */
    private final NinePatch separator;

    private final BitmapFont cloudy24Font;

    private final w1.t_2.a_2 code01Style;

    private final w1.t_2.a_2 code02Style;

    private final w1.t_2.a_2 code03Style;

    private final BitmapFont robot14Font;

    private final w1.t_2.a_2 tooltipStyle;

    private final TextureRegion closeButton;

    private final NinePatchDrawable settingsPanel;

    private final TextureRegion iya;

    private NinePatchDrawable dialogDrawable;

    private final w1.m_2.d_2 windowStyle;

    private final BitmapFont cloudy16Font;

    private final BitmapFont cloudy14Font;

    private final BitmapFont cloudy22Font;

    private final w1.j_2.a_2 labelStyle;

    private final TextField.TextFieldStyle textFieldStyle;

    private final w1.t_2.a_2 textFieldSmallStyle;

    private final w1.t_2.a_2 plankStyle;

    private final TextureRegion bonusBelajar, bonusBelajarEn;

    private final TextureRegion bonusBermain, bonusBermainEn;

    private final TextureRegion extraBinatang, extraBinatangEn;

    private final TextureRegion premiumAnimalsTitlePt, premiumAnimalsTitleEn;

    /**
     * A separate font instance loaded from the same file as cloudy14Font, so each one must be
     * disposed on its own.
     */
    private final BitmapFont bonusFont;

    private final w1.h_2.a_2 giraffeStyle;

    private final w1.h_2.a_2 cowStyle;

    private final w1.h_2.a_2 deerStyle;

    private final w1.h_2.a_2 sheepStyle;

    private final w1.h_2.a_2 lionStyle;

    private final w1.h_2.a_2 tigerStyle;

    private final w1.h_2.a_2 elephantStyle;

    private final w1.h_2.a_2 zebraStyle;

    private final w1.h_2.a_2 horseStyle;

    private final w1.h_2.a_2 rhinoStyle;

    private final w1.h_2.a_2 swanStyle1;

    private final w1.h_2.a_2 swanStyle2;

    private final w1.h_2.a_2 kitefishStyle1;

    private final w1.h_2.a_2 kitefishStyle2;

    private final w1.h_2.a_2 crabStyle;

    private final w1.t_2.a_2 animalDeleteStyle;

    private final w1.t_2.a_2 alphabetBonusStyle;

    private final w1.t_2.a_2 wordsBonusStyle;

    private final w1.h_2.a_2 toggleStyle;

    private final w1.h_2.a_2 toggleSmallStyle;

    private final w1.h_2.a_2 backButtonStyle;

    public ZooSkinAssets(final GameScreen context) {
        this.context = context;

        // The atlas comes from the shared asset manager, which the menu asks to unload it, so
        // dispose() leaves it alone.
        pack = context.interstitialController.assetManager.u("skin/zoo.pack",
                TextureAtlas.class);

        skinHolder = new Skin();
        skinHolder.l(pack);

        // tonduFont is the only font here with markupEnabled set, so text drawn with it can carry
        // libGDX color markup tags.
        tonduFont = new BitmapFont(Gdx.e.a("skin/fonts/tondu32white.fnt"));
        tonduFont.u().f().B(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tonduFont.s().markupEnabled = true;

        // Both button styles take their two drawables from the shared skin; the second name in
        // each pair is the first plus a "d" suffix.
        button01Style = new w1.h_2.a_2();
        button01Style.p = context.getSkin().t("controlbuttons01");
        button01Style.s = context.getSkin().t("controlbuttons01d");

        button05Style = new w1.h_2.a_2();
        button05Style.p = context.getSkin().t("controlbuttons05");
        button05Style.s = context.getSkin().t("controlbuttons05d");

        defaultRect = context.getSkin().B("default-rect");

        flashRegion = skinHolder.B("flash");

        // Sources are the shared skin, not the zoo pack, so these regions stay valid after
        // dispose().
        cloudRegions = new TextureRegion[4];
        cloudRegions[0] = context.getSkin().B("cloud1");
        cloudRegions[1] = context.getSkin().B("cloud2");
        cloudRegions[2] = context.getSkin().B("cloud3");
        cloudRegions[3] = context.getSkin().B("cloud8");

        recWhite = context.getSkin().B("recwhite");

        smoke = skinHolder.B("smoke");

        bgHalf = skinHolder.B("bghalf");

        background1 = skinHolder.B("bg1");

        background2 = skinHolder.B("bg2");

        background3 = skinHolder.B("bg3");

        background4 = skinHolder.B("bg4");

        plankZoo = skinHolder.B("plankZoo");

        plankZooEn = skinHolder.B("plankZooEN");

        flower = skinHolder.B("flower");

        bush = skinHolder.B("bush");

        pole = skinHolder.t("pole");

        seaFlower = skinHolder.B("seaflower");

        seaFlower1 = skinHolder.B("seaflower1");

        plusOne = skinHolder.B("plusOne");

        plusTwo = skinHolder.B("plusTwo");

        butterfly = skinHolder.B("butterfly");

        // Comes from the private skin, so it depends on skinHolder staying undisposed.
        separator = skinHolder.z("separator");

        // cloudy24Font is the only font here given Nearest filtering; every other font in the
        // constructor gets Linear.
        cloudy24Font = new BitmapFont(Gdx.e.a("skin/fonts/cloudy24.fnt"));
        cloudy24Font.u().f().B(Texture.TextureFilter.Nearest,
                Texture.TextureFilter.Nearest);

        // All three code styles share cloudy24Font, so disposing that one font affects all of them
        // at once.
        code01Style = new w1.t_2.a_2();
        code01Style.p = cloudy24Font;
        code01Style.a = new NinePatchDrawable(context.getSkin().z("code01"));
        code01Style.b = new NinePatchDrawable(context.getSkin().z("code01d"));

        // Unlike code01 and code03, this style fills fields a and e, each with its own
        // NinePatchDrawable wrapping the same "code02" patch.
        code02Style = new w1.t_2.a_2();
        code02Style.p = cloudy24Font;
        code02Style.a = new NinePatchDrawable(context.getSkin().z("code02"));
        code02Style.e = new NinePatchDrawable(context.getSkin().z("code02"));

        code03Style = new w1.t_2.a_2();
        code03Style.p = cloudy24Font;
        code03Style.a = new NinePatchDrawable(context.getSkin().z("code03"));
        code03Style.b = new NinePatchDrawable(context.getSkin().z("code03d"));

        // The file name is used exactly as written; the font loads only if the asset on disk
        // carries that same spelling.
        robot14Font = new BitmapFont(Gdx.e.a("skin/fonts/robot14Whirte.fnt"));
        robot14Font.u().f().B(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        // The same shared "tooltips" drawable fills three fields, so the tooltip looks identical
        // in each of those states.
        tooltipStyle = new w1.t_2.a_2();
        tooltipStyle.p = robot14Font;
        tooltipStyle.q = Color.i;
        tooltipStyle.a = context.getSkin().t("tooltips");
        tooltipStyle.b = context.getSkin().t("tooltips");
        tooltipStyle.e = context.getSkin().t("tooltips");

        closeButton = context.getSkin().B("closeButton");

        settingsPanel = new NinePatchDrawable(skinHolder.z("settingsPanel"));

        iya = context.getSkin().B("iya");

        dialogDrawable = new NinePatchDrawable(context.getSkin().z("dialog"));

        windowStyle = new w1.m_2.d_2();
        windowStyle.c = context.getSkin().t("blank");
        windowStyle.d = context.getSkin().t("blank");
        windowStyle.e = context.getSkin().t("default-rect");
        windowStyle.e = context.getSkin().t("blank");
        windowStyle.f = context.getSkin().t("default-rect");

        // These three fonts feed labelStyle, textFieldStyle and textFieldSmallStyle below, so they
        // must be created before those styles.
        cloudy16Font = new BitmapFont(Gdx.e.a("skin/fonts/cloudy16white.fnt"));
        cloudy16Font.u().f().B(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        cloudy14Font = new BitmapFont(Gdx.e.a("skin/fonts/cloudy14white.fnt"));
        cloudy14Font.u().f().B(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        cloudy22Font = new BitmapFont(Gdx.e.a("skin/fonts/cloudy22white.fnt"));
        cloudy22Font.u().f().B(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        // Shares cloudy16Font with plankStyle; changing the font's settings changes both.
        labelStyle = new w1.j_2.a_2();
        labelStyle.a = cloudy16Font;
        labelStyle.b = Color.i;

        // Uses the real TextField.TextFieldStyle type, unlike the other text styles here, and
        // takes its textfield, selection and cursor drawables from the shared skin.
        textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.a = cloudy22Font;
        textFieldStyle.b = Color.e;
        textFieldStyle.e = context.getSkin().t("textfield");
        textFieldStyle.i = context.getSkin().t("selection");
        textFieldStyle.h = context.getSkin().t("cursor");

        // Reuses the shared "textfield" drawable in two fields, with the smaller cloudy14Font.
        textFieldSmallStyle = new w1.t_2.a_2();
        textFieldSmallStyle.p = cloudy14Font;
        textFieldSmallStyle.a = context.getSkin().t("textfield");
        textFieldSmallStyle.b = context.getSkin().t("textfield");

        plankStyle = new w1.t_2.a_2();
        plankStyle.a = new NinePatchDrawable(skinHolder.z("plank"));
        plankStyle.e = new NinePatchDrawable(skinHolder.z("plankZoo"));
        plankStyle.p = cloudy16Font;

        // Each pair loads a base region and its EN-suffixed counterpart, which the language
        // getters choose between.
        bonusBelajar = skinHolder.B("bonusBelajar");
        bonusBelajarEn = skinHolder.B("bonusBelajarEN");

        bonusBermain = skinHolder.B("bonusBermain");
        bonusBermainEn = skinHolder.B("bonusBermainEN");

        extraBinatang = skinHolder.B("extraBinatang");
        extraBinatangEn = skinHolder.B("extraBinatangEN");

        // Region names are used exactly as spelled in the atlas; the PT-named one is the one
        // returned for language index 0.
        premiumAnimalsTitlePt = skinHolder.B("premiumAnimalsTitileZooPT");
        premiumAnimalsTitleEn = skinHolder.B("premiumAnimalsTitileZooEN");

        // Linear filtering matches cloudy14Font, although the two are separate objects.
        bonusFont = new BitmapFont(Gdx.e.a("skin/fonts/cloudy14white.fnt"));
        bonusFont.u().f().B(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        // Every animal style follows one pattern: field p gets the animal's drawable and field s
        // the same name with a "d" suffix, all from the private skin.
        giraffeStyle = new w1.h_2.a_2();
        giraffeStyle.p = skinHolder.t("giraffe");
        giraffeStyle.s = skinHolder.t("giraffed");

        cowStyle = new w1.h_2.a_2();
        cowStyle.p = skinHolder.t("cow");
        cowStyle.s = skinHolder.t("cowd");

        deerStyle = new w1.h_2.a_2();
        deerStyle.p = skinHolder.t("deer");
        deerStyle.s = skinHolder.t("deerd");

        sheepStyle = new w1.h_2.a_2();
        sheepStyle.p = skinHolder.t("sheep");
        sheepStyle.s = skinHolder.t("sheepd");

        lionStyle = new w1.h_2.a_2();
        lionStyle.p = skinHolder.t("lion");
        lionStyle.s = skinHolder.t("liond");

        tigerStyle = new w1.h_2.a_2();
        tigerStyle.p = skinHolder.t("tiger");
        tigerStyle.s = skinHolder.t("tigerd");

        elephantStyle = new w1.h_2.a_2();
        elephantStyle.p = skinHolder.t("elephant");
        elephantStyle.s = skinHolder.t("elephantd");

        zebraStyle = new w1.h_2.a_2();
        zebraStyle.p = skinHolder.t("zebra");
        zebraStyle.s = skinHolder.t("zebrad");

        horseStyle = new w1.h_2.a_2();
        horseStyle.p = skinHolder.t("horse");
        horseStyle.s = skinHolder.t("horsed");

        rhinoStyle = new w1.h_2.a_2();
        rhinoStyle.p = skinHolder.t("rhino");
        rhinoStyle.s = skinHolder.t("rhinod");

        // Swan and kitefish each have two styles, distinguished by the "i" and "ii" endings in
        // their drawable names.
        swanStyle1 = new w1.h_2.a_2();
        swanStyle1.p = skinHolder.t("swani");
        swanStyle1.s = skinHolder.t("swanid");

        swanStyle2 = new w1.h_2.a_2();
        swanStyle2.p = skinHolder.t("swanii");
        swanStyle2.s = skinHolder.t("swaniid");

        kitefishStyle1 = new w1.h_2.a_2();
        kitefishStyle1.p = skinHolder.t("kitefishi");
        kitefishStyle1.s = skinHolder.t("kitefishid");

        kitefishStyle2 = new w1.h_2.a_2();
        kitefishStyle2.p = skinHolder.t("kitefishii");
        kitefishStyle2.s = skinHolder.t("kitefishiid");

        crabStyle = new w1.h_2.a_2();
        crabStyle.p = skinHolder.t("crab");
        crabStyle.s = skinHolder.t("crabd");

        // The three bonus and delete styles share bonusFont and Color.i; they differ only in the
        // drawables put in fields a and e.
        animalDeleteStyle = new w1.t_2.a_2();
        animalDeleteStyle.p = bonusFont;
        animalDeleteStyle.q = Color.i;
        // The delete drawables are nine-patches wrapped here, while the two bonus styles below
        // take drawables straight from the skin.
        animalDeleteStyle.a = new NinePatchDrawable(skinHolder.z("animalTNDelete"));
        animalDeleteStyle.e = new NinePatchDrawable(skinHolder
                .z("animalTNDeleted"));

        alphabetBonusStyle = new w1.t_2.a_2();
        alphabetBonusStyle.p = bonusFont;
        alphabetBonusStyle.q = Color.i;
        alphabetBonusStyle.a = skinHolder.t("alphabetbonuses");
        alphabetBonusStyle.e = skinHolder.t("alphabetbonusesd");

        wordsBonusStyle = new w1.t_2.a_2();
        wordsBonusStyle.p = bonusFont;
        wordsBonusStyle.q = Color.i;
        wordsBonusStyle.a = skinHolder.t("wordsbonuses");
        wordsBonusStyle.e = skinHolder.t("wordsbonusesd");

        // toggleStyle comes from the private skin, while toggleSmallStyle below comes from the
        // shared one, so only the first depends on skinHolder.
        toggleStyle = new w1.h_2.a_2();
        toggleStyle.a = skinHolder.t("toggle");
        toggleStyle.e = skinHolder.t("toggled");

        toggleSmallStyle = new w1.h_2.a_2();
        toggleSmallStyle.a = context.getSkin().t("toggleSmall");
        toggleSmallStyle.e = context.getSkin().t("toggleSmalld");

        // Fills fields p and t, with the EN-suffixed drawable in t, instead of the p/s pair the
        // other button styles use.
        backButtonStyle = new w1.h_2.a_2();
        backButtonStyle.p = context.getSkin().t("backButton");
        backButtonStyle.t = context.getSkin().t("backButtonEN");
    }

    /**
     * Getters return the stored style object itself, so a caller that edits it changes it for
     * every other user.
     */
    public w1.h_2.a_2 getRhinoStyle() {
        return rhinoStyle;
    }

    public w1.h_2.a_2 getSheepStyle() {
        return sheepStyle;
    }

    public w1.h_2.a_2 getSwanStyle1() {
        return swanStyle1;
    }

    public w1.h_2.a_2 getSwanStyle2() {
        return swanStyle2;
    }

    public w1.h_2.a_2 getTigerStyle() {
        return tigerStyle;
    }

    public w1.h_2.a_2 getZebraStyle() {
        return zebraStyle;
    }

    public TextureRegion getIya() {
        return iya;
    }

    public w1.h_2.a_2 getButton01Style() {
        return button01Style;
    }

    public w1.h_2.a_2 getBackButtonStyle() {
        return backButtonStyle;
    }

    public w1.h_2.a_2 getButton05Style() {
        return button05Style;
    }

    public w1.j_2.a_2 getLabelStyle() {
        return labelStyle;
    }

    /**
     * For example, language 0 returns plankZoo, while 1, 2 or -1 all return plankZooEn; only an
     * exact 0 selects the first.
     */
    public TextureRegion getPlankZoo(int language) {
        if (language == 0)
            return plankZoo;
        return plankZooEn;
    }

    public Drawable getPole() {
        return pole;
    }

    /**
     * Same rule as the other language getters, but the index-0 region here is the one loaded under
     * the PT-suffixed name.
     */
    public TextureRegion getPremiumAnimalsTitle(int language) {
        if (language == 0)
            return premiumAnimalsTitlePt;
        return premiumAnimalsTitleEn;
    }

    public w1.m_2.d_2 getWindowStyle() {
        return windowStyle;
    }

    public TextureRegion getSeaFlower() {
        return seaFlower;
    }

    public TextureRegion getSeaFlower1() {
        return seaFlower1;
    }

    /**
     * Returned from the private skin, so it is only usable until dispose() runs.
     */
    public NinePatch getSeparator() {
        return separator;
    }

    public TextureRegion getBgHalf() {
        return bgHalf;
    }

    public w1.t_2.a_2 getAlphabetBonusStyle() {
        return alphabetBonusStyle;
    }

    public w1.t_2.a_2 getAnimalDeleteStyle() {
        return animalDeleteStyle;
    }

    public w1.t_2.a_2 getWordsBonusStyle() {
        return wordsBonusStyle;
    }

    public w1.t_2.a_2 getCode01Style() {
        return code01Style;
    }

    public w1.t_2.a_2 getCode02Style() {
        return code02Style;
    }

    public w1.t_2.a_2 getCode03Style() {
        return code03Style;
    }

    public w1.t_2.a_2 getPlankStyle() {
        return plankStyle;
    }

    /**
     * This releases the private skin and the seven fonts this class created. Regions
     * and drawables taken from context.getSkin() are not freed here, because that skin is not
     * owned by this class, nor the zoo pack, which the asset manager frees when it is unloaded.
     * Every getter result that points into these fonts becomes invalid after this call.
     */
    public void dispose() {
        button01Style = null;

        // The private skin is released first; every field read from skinHolder, including the
        // animal and toggle styles, is unusable from here on.
        skinHolder.e();

        // Each font is released exactly once; bonusFont and cloudy14Font share a file but are
        // distinct objects, so both calls are needed.
        tonduFont.e();

        robot14Font.e();

        cloudy16Font.e();

        cloudy24Font.e();

        cloudy22Font.e();

        cloudy14Font.e();

        // This is the last owned font; the pack and all shared-skin assets remain loaded after
        // this method returns.
        bonusFont.e();
    }

    public TextField.TextFieldStyle getTextFieldStyle() {
        return textFieldStyle;
    }

    public TextureRegion getBackground1() {
        return background1;
    }

    public TextureRegion getDefaultRect() {
        return defaultRect;
    }

    public TextureRegion getBackground2() {
        return background2;
    }

    public TextureRegion getBackground3() {
        return background3;
    }

    public TextureRegion getBackground4() {
        return background4;
    }

    public TextureRegion getBonusBelajar(int language) {
        if (language == 0)
            return bonusBelajar;
        return bonusBelajarEn;
    }

    public TextureRegion getBonusBermain(int language) {
        if (language == 0)
            return bonusBermain;
        return bonusBermainEn;
    }

    public TextureRegion getBush() {
        return bush;
    }

    public TextureRegion getButterfly() {
        return butterfly;
    }

    public TextureRegion getCloseButton() {
        return closeButton;
    }

    /**
     * Returns the internal array, so writing into it changes the clouds for every other caller.
     */
    public TextureRegion[] getCloudRegions() {
        return cloudRegions;
    }

    /**
     * Wraps a nine-patch from the shared skin, so it stays usable after dispose().
     */
    public NinePatchDrawable getDialogDrawable() {
        return dialogDrawable;
    }

    /**
     * For example, language 0 gives extraBinatang, and any other index gives extraBinatangEn.
     */
    public TextureRegion getExtraBinatang(int language) {
        if (language == 0)
            return extraBinatang;
        return extraBinatangEn;
    }

    public TextureRegion getFlower() {
        return flower;
    }

    /**
     * Wraps a nine-patch from the private skin, so it stops being valid after dispose().
     */
    public NinePatchDrawable getSettingsPanel() {
        return settingsPanel;
    }

    public w1.h_2.a_2 getToggleStyle() {
        return toggleStyle;
    }

    public w1.h_2.a_2 getToggleSmallStyle() {
        return toggleSmallStyle;
    }

    public w1.h_2.a_2 getCowStyle() {
        return cowStyle;
    }

    public w1.h_2.a_2 getCrabStyle() {
        return crabStyle;
    }

    public w1.h_2.a_2 getDeerStyle() {
        return deerStyle;
    }

    public w1.h_2.a_2 getElephantStyle() {
        return elephantStyle;
    }

    public w1.h_2.a_2 getGiraffeStyle() {
        return giraffeStyle;
    }

    public w1.h_2.a_2 getHorseStyle() {
        return horseStyle;
    }

    public w1.h_2.a_2 getKitefishStyle1() {
        return kitefishStyle1;
    }

    public w1.h_2.a_2 getKitefishStyle2() {
        return kitefishStyle2;
    }

    /**
     * Like the other animal getters, this returns a style built from private-skin drawables, valid
     * only until dispose().
     */
    public w1.h_2.a_2 getLionStyle() {
        return lionStyle;
    }
}
