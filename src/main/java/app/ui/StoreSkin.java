/*
 * Gathers every font, label style, button style, icon and background the store screens and their
 * gate dialogs use. The constructor keeps the game's shared skin, runs initFonts, initImages and
 * initButtons in that order, then builds windowStyle and restoreButton, which needs white14Font
 * from initFonts. Images and buttons are looked up by name in the shared skin; the three fonts are
 * loaded from skin/fonts with Linear filtering. Most getters in the lower half pass their style
 * through filled, which writes into the shared object, so every caller sees the same style.
 */
package app.ui;

import app.game.GameScreen;
import u0.Gdx;
import c1.Color;
import com.badlogic.gdx.graphics.Texture;
import d1.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import w1.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class StoreSkin {
    private final Skin atlas;

    /**
     * Public and also returned by getLoadingRainbow and M(), so all three paths give the same
     * region.
     */
    public TextureRegion loadingRainbow;

    public TextureRegion getCircleIcon() {
        return circleIcon;
    }

    public TextureRegion getLoveIcon() {
        return loveIcon;
    }

    public TextureRegion getStarIcon() {
        return starIcon;
    }

    private TextureRegion starIcon;
    private TextureRegion circleIcon;
    private TextureRegion loveIcon;
    private TextureRegion triangleIcon;

    /**
     * The same region is returned by getCheckIcon, getCheckDrawable and getFeatureIcon.
     */
    public TextureRegion checkIcon;
    private Drawable bgStoreBackground;

    public NinePatchDrawable getDefaultRectBox() {
        return defaultRectBox;
    }

    public NinePatchDrawable defaultRectBox;
    public TextureRegion crownIcon;
    public TextureRegion separatorIcon;
    private Drawable yellowBox;
    private Drawable blueBox;

    /**
     * Each image has an Alt twin loaded from the same name; getProductIcon reads the plain ones,
     * and getProductImage and getProductBackground read the Alt ones.
     */
    private Drawable crownRegion;
    private Drawable crownRegionAlt;
    private Drawable extraBooksRegion;
    private Drawable extraBooksRegionAlt;
    private Drawable extraAnimalsRegion;
    private Drawable extraAnimalsRegionAlt;

    public BitmapFont roboto55Font;
    public BitmapFont robotoBold55Font;
    public BitmapFont white14Font;

    public w1.j_2.a_2 regularLabel;
    public w1.j_2.a_2 whiteLinearLabel;
    public w1.j_2.a_2 whiteNearestLabel;

    public w1.j_2.a_2 boldLabel;
    public w1.j_2.a_2 whiteLabel;
    public w1.j_2.a_2 whiteStoreLabel;
    public w1.j_2.a_2 whiteSubtitleLabel;
    public w1.j_2.a_2 whiteHeaderLabel;

    public w1.h_2.a_2 monthlyButton;
    public w1.h_2.a_2 monthlyEnButton;
    public w1.h_2.a_2 subscribeButton;
    public w1.h_2.a_2 subscribeEnButton;
    private w1.h_2.a_2 helpButton;
    public w1.h_2.a_2 buyButton;
    public w1.h_2.a_2 buyEnButton;
    private w1.h_2.a_2 nextPageButton;
    private w1.h_2.a_2 closeStoreButton;
    private w1.h_2.a_2 closeStoreButtonEn;
    private w1.h_2.a_2 restoreStoreButton;
    private w1.h_2.a_2 restoreStoreButtonEn;
    public w1.h_2.a_2 storeTitleButton;
    private w1.h_2.a_2 continueButton;
    private w1.h_2.a_2 continueEnButton;
    private w1.h_2.a_2 answeringBox;
    private w1.h_2.a_2 closeAnsweringButton;
    private GameScreen game;

    public NinePatch getDialogPasscodeRegion() {
        return dialogPasscodeRegion;
    }

    private NinePatch dialogPasscodeRegion;

    public w1.t_2.a_2 restoreButton;

    public w1.h_2.a_2 getCloseAnsweringButton() {
        return closeAnsweringButton;
    }

    public w1.m_2.d_2 windowStyle;


    public w1.j_2.a_2 getRegularLabel() {
        return regularLabel;
    }

    public StoreSkin(GameScreen game) {
        this.game = game;

        atlas = game.getSkin(); //skin theme
        initFonts();
        initImages();
        initButtons();
        windowStyle = new w1.m_2.d_2();
        windowStyle.c = atlas.t("blank");
        windowStyle.d = atlas.t("blank");
        windowStyle.e = atlas.t("default-rect");
        windowStyle.e = atlas.t("blank");
        windowStyle.f = atlas.t("default-rect");

        // restoreButton is built after initFonts, so white14Font is already set when p takes it;
        // moved before initFonts, p would be null.
        restoreButton = new w1.t_2.a_2();
        restoreButton.p = white14Font;
        // a and e each get their own NinePatchDrawable over a lookup of the same
        // restoreStoreButtonNinePatch name.
        restoreButton.a = new NinePatchDrawable(atlas.z("restoreStoreButtonNinePatch"));
        restoreButton.e = new NinePatchDrawable(atlas.z("restoreStoreButtonNinePatch"));
    }

    public void initFonts() {
        // Linear is used for both minification and magnification, so the roboto55 glyphs blend
        // neighbouring texels when drawn at a scale other than their own.
        roboto55Font = new BitmapFont(Gdx.e.a("skin/fonts/roboto55.fnt"));
        roboto55Font.u().f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        robotoBold55Font = new BitmapFont(Gdx.e.a("skin/fonts/robotoBold55.fnt"));
        robotoBold55Font.u().f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        white14Font = new BitmapFont(Gdx.e.a("skin/fonts/robot14Whirte.fnt"));
        white14Font.u().f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        whiteLabel = new w1.j_2.a_2();
        whiteLabel.a = white14Font;

        regularLabel = new w1.j_2.a_2();
        regularLabel.a = roboto55Font;

        boldLabel = new w1.j_2.a_2();
        boldLabel.a = robotoBold55Font;

        // whiteStoreLabel, whiteSubtitleLabel, whiteHeaderLabel and whiteLinearLabel are four
        // separate styles with the same font and Color.i; whiteNearestLabel differs only by
        // Color.h and shares the same Linear-filtered white14Font.
        whiteStoreLabel = new w1.j_2.a_2();
        whiteStoreLabel.a = white14Font;
        whiteStoreLabel.b = Color.i;

        whiteSubtitleLabel = new w1.j_2.a_2();
        whiteSubtitleLabel.a = white14Font;
        whiteSubtitleLabel.b = Color.i;

        whiteHeaderLabel = new w1.j_2.a_2();
        whiteHeaderLabel.a = white14Font;
        whiteHeaderLabel.b = Color.i;

        whiteLinearLabel = new w1.j_2.a_2();
        whiteLinearLabel.a = white14Font;
        whiteLinearLabel.b = Color.i;

        whiteNearestLabel = new w1.j_2.a_2();
        whiteNearestLabel.a = white14Font;
        whiteNearestLabel.b = Color.h;

    }
    public void initButtons() {

        // activatedButton puts the default image in a and the EN image in f, so after filled the
        // EN image sits in checked and shows only in the checked state.
        activatedButton = new w1.h_2.a_2();
        activatedButton.a = atlas.t("activated");
        activatedButton.f = atlas.t("activatedEN");

        monthlyButton = new w1.h_2.a_2();
        monthlyButton.a = atlas.t("buttonMonthly");
        monthlyButton.f = atlas.t("buttonYearly");

        monthlyEnButton = new w1.h_2.a_2();
        monthlyEnButton.a = atlas.t("buttonMonthlyEN");
        monthlyEnButton.f = atlas.t("buttonYearlyEN");

        subscribeButton = new w1.h_2.a_2();
        subscribeButton.a = atlas.t("subscribeButtonUp");
        subscribeButton.b = atlas.t("subscribeButtonDown");

        subscribeEnButton = new w1.h_2.a_2();
        subscribeEnButton.a = atlas.t("subscribeButtonUpEN");
        subscribeEnButton.b = atlas.t("subscribeButtonDownEN");

        buyButton = new w1.h_2.a_2();
        buyButton.a = atlas.t("buyUp");
        buyButton.b = atlas.t("buyDown");

        buyEnButton = new w1.h_2.a_2();
        buyEnButton.a = atlas.t("buyUpEN");
        buyEnButton.b = atlas.t("buyDownEN");

        nextPageButton = new w1.h_2.a_2();
        nextPageButton.a = atlas.t("nextPageUp");
        nextPageButton.b = atlas.t("nextPageDown");

        closeStoreButton = new w1.h_2.a_2();
        closeStoreButton.a = atlas.t("closeStoreButtonUp");
        closeStoreButton.b = atlas.t("closeStoreButtonDown");

        closeStoreButtonEn = new w1.h_2.a_2();
        closeStoreButtonEn.a = atlas.t("closeStoreButtonUpEN");
        closeStoreButtonEn.b = atlas.t("closeStoreButtonDownEN");

        // The restore pair share one restoreStoreButtonDisable image in e; only a and b differ by
        // language.
        restoreStoreButton = new w1.h_2.a_2();
        restoreStoreButton.a = atlas.t("restoreStoreButtonUp");
        restoreStoreButton.b = atlas.t("restoreStoreButtonDown");
        restoreStoreButton.e = atlas.t("restoreStoreButtonDisable");

        restoreStoreButtonEn = new w1.h_2.a_2();
        restoreStoreButtonEn.a = atlas.t("restoreStoreButtonUpEN");
        restoreStoreButtonEn.b = atlas.t("restoreStoreButtonDownEN");
        restoreStoreButtonEn.e = atlas.t("restoreStoreButtonDisable");

        helpButton = new w1.h_2.a_2();
        helpButton.a = atlas.t("buttonHelpUp");
        helpButton.b = atlas.t("buttonHelpDown");
        helpButton.e = atlas.t("buttonHelpDisable");

        storeTitleButton = new w1.h_2.a_2();
        storeTitleButton.a = atlas.t("storeTitle");
        storeTitleButton.e = atlas.t("storeTitleEN");

        continueButton = new w1.h_2.a_2();
        continueButton.a = atlas.t("continueUp");
        continueButton.b = atlas.t("continueDown");
        continueButton.e = atlas.t("continueDisabled");

        continueEnButton = new w1.h_2.a_2();
        continueEnButton.a = atlas.t("continueUpEN");
        continueEnButton.b = atlas.t("continueDownEN");
        continueEnButton.e = atlas.t("continueDisabledEN");

        // answeringBox uses the same image in a and b.
        answeringBox = new w1.h_2.a_2();
        answeringBox.a = atlas.t("answeringBox");
        answeringBox.b = atlas.t("answeringBox");

        closeAnsweringButton = new w1.h_2.a_2();
        closeAnsweringButton.a = atlas.t("closeAnsweringPasscodeUp");
        closeAnsweringButton.b = atlas.t("closeAnsweringPasscodeDown");

        subscribeButton = new w1.h_2.a_2();
        subscribeButton.a = atlas.t("subscribeButtonUp");
        subscribeButton.b = atlas.t("subscribeButtonDown");

        subscribeEnButton = new w1.h_2.a_2();
        subscribeEnButton.a = atlas.t("subscribeButtonUpEN");
        subscribeEnButton.b = atlas.t("subscribeButtonDownEN");

        activatedButton = new w1.h_2.a_2();
        activatedButton.a = atlas.t("activated");
        activatedButton.f = atlas.t("activatedEN");

        monthlyButton = new w1.h_2.a_2();
        monthlyButton.a = atlas.t("buttonMonthly");
        monthlyButton.f = atlas.t("buttonYearly");

        monthlyEnButton = new w1.h_2.a_2();
        monthlyEnButton.a = atlas.t("buttonMonthlyEN");
        monthlyEnButton.f = atlas.t("buttonYearlyEN");
    }
    public void initImages() {
        crownRegion = atlas.t("crown");
        crownRegionAlt = atlas.t("crown");

        extraBooksRegion = atlas.t("extraBooks");
        extraBooksRegionAlt = atlas.t("extraBooks");

        extraAnimalsRegion = atlas.t("extraAnimalsIcon");
        extraAnimalsRegionAlt = atlas.t("extraAnimalsIcon");

        loadingRainbow = atlas.B("loadingRainbow");

        starIcon = atlas.B("star");
        circleIcon = atlas.B("circle");
        loveIcon = atlas.B("love");
        triangleIcon = atlas.B("triangel");
        crownIcon = atlas.B("crown");
        checkIcon = atlas.B("check");

        // defaultRectBox wraps the default-rect nine-patch in a NinePatchDrawable, whereas
        // dialogPasscodeRegion below keeps its nine-patch unwrapped.
        defaultRectBox = new NinePatchDrawable(atlas.z("default-rect"));
        separatorIcon = atlas.B("separator");
        yellowBox = atlas.t("default-rectyello");
        blueBox = atlas.t("default-rectb");
        bgStoreBackground = atlas.t("bgStore");
        dialogPasscodeRegion = atlas.z("dialogPasscode");
    }

    public w1.h_2.a_2 activatedButton;

    public w1.h_2.a_2 getAnsweringBox() {
        return answeringBox;
    }

    public w1.h_2.a_2 getContinueButton() {
        return continueButton;
    }

    public w1.h_2.a_2 getContinueEnButton() {
        return continueEnButton;
    }

    public TextureRegion getTriangleIcon() {
        return triangleIcon;
    }

    public TextureRegion getLoadingRainbow() {
        return loadingRainbow;
    }

    // The store screen, its product cards and its gate dialogs ask for the styles and images under
    // these names. Button and label styles are handed out with their real libGDX fields filled,
    // since some of those screens build libGDX's own Button and Label from them.

    private static w1.h_2.a_2 filled(w1.h_2.a_2 style) {
        // Copies a to up, b to down, e to disabled and f to checked on the passed object and
        // returns that same object. Fields a style never set copy over as whatever they hold, so
        // closeStoreButton ends with disabled and checked taken from its untouched e and f. Each
        // getter call repeats the copy, so later edits to a to f reach the standard fields only on
        // the next call.
        style.up = style.a;
        style.down = style.b;
        style.disabled = style.e;
        style.checked = style.f;
        return style;
    }

    private static w1.j_2.a_2 filled(w1.j_2.a_2 style) {
        // font comes from a and fontColor from b; whiteLabel never has b assigned in this class,
        // so its fontColor becomes whatever b holds.
        style.font = style.a;
        style.fontColor = style.b;
        return style;
    }

    /** The close button, and its EN form (getPrice). */
    public w1.h_2.a_2 getLang() {
        return filled(closeStoreButton);
    }

    public w1.h_2.a_2 getPrice() {
        return filled(closeStoreButtonEn);
    }

    /** The restore button, and its EN form (getMonthlyPrice). */
    public w1.h_2.a_2 getSkuCount() {
        return filled(restoreStoreButton);
    }

    public w1.h_2.a_2 getMonthlyPrice() {
        return filled(restoreStoreButtonEn);
    }

    /** The help button. */
    public w1.h_2.a_2 getSupportPhone() {
        return filled(helpButton);
    }

    public w1.h_2.a_2 getNextArrow() {
        return filled(nextPageButton);
    }

    /** The store title, shown disabled (EN) outside store type 0. */
    public w1.h_2.a_2 getPurchase() {
        return filled(storeTitleButton);
    }

    /**
     * Returns a label style, whiteLabel after filled, not a font object.
     */
    public w1.j_2.a_2 getFont() {
        return filled(whiteLabel);
    }

    public Drawable getBackground() {
        return bgStoreBackground;
    }

    /**
     * The sku is matched by substring with cerdas tested first: "x_cerdas_animal" gives the books
     * image, "animal_pack" the animals image, and a sku with neither gives the crown. A null sku
     * throws NullPointerException.
     */
    public Drawable getProductIcon(String sku) {
        if (sku.contains("cerdas")) {
            return extraBooksRegion;
        }
        return sku.contains("animal") ? extraAnimalsRegion : crownRegion;
    }

    public Drawable getProductImage(String sku) {
        if (sku.contains("cerdas")) {
            return extraBooksRegionAlt;
        }
        return sku.contains("animal") ? extraAnimalsRegionAlt : crownRegionAlt;
    }

    /**
     * Delegates to getProductImage, so it returns the same Alt drawable for the same sku.
     */
    public Drawable getProductBackground(String sku) {
        return getProductImage(sku);
    }

    public TextureRegion getCheckIcon() {
        return checkIcon;
    }

    public TextureRegion getCheckDrawable() {
        return checkIcon;
    }

    public TextureRegion getFeatureIcon() {
        return checkIcon;
    }

    public TextureRegion getDividerImage() {
        return separatorIcon;
    }

    public TextureRegion getDividerDrawable() {
        return separatorIcon;
    }

    public w1.j_2.a_2 getLabelStyle() {
        return filled(boldLabel);
    }

    public w1.j_2.a_2 getDescriptionStyle() {
        return filled(regularLabel);
    }

    /**
     * Returned without any copying step, unlike the button and label getters.
     */
    public w1.m_2.d_2 getScrollStyle() {
        return windowStyle;
    }

    /**
     * The knob is the default-rectyello image and the background the default-rectb image, the same
     * names PasscodeSkin uses for its yellow and blue boxes.
     */
    public Drawable getScrollKnob() {
        return yellowBox;
    }

    public Drawable getScrollBackground() {
        return blueBox;
    }

    /** The monthly/yearly switch (checked = yearly); the plan index picks no other graphic. */
    public w1.h_2.a_2 getPlanStyle(int plan) {
        return filled(monthlyButton);
    }

    public w1.h_2.a_2 getPlanStyleAlt(int plan) {
        return filled(monthlyEnButton);
    }

    /**
     * true selects the subscribe style and false the buy style; getLifetimeBuyStyle passes false,
     * so it returns buyButton, the same object getCheckButtonStyle returns.
     */
    public w1.h_2.a_2 getBuyStyle(boolean subscription) {
        return filled(subscription ? subscribeButton : buyButton);
    }

    public w1.h_2.a_2 getBuyStyleAlt(boolean subscription) {
        return filled(subscription ? subscribeEnButton : buyEnButton);
    }

    public w1.h_2.a_2 getLifetimeBuyStyle() {
        return getBuyStyle(false);
    }

    public w1.h_2.a_2 getLifetimeBuyStyleAlt() {
        return getBuyStyleAlt(false);
    }

    /**
     * Both check getters return the buy styles, so a caller editing one also edits what
     * getBuyStyle(false) and getBuyStyleAlt(false) return.
     */
    public w1.h_2.a_2 getCheckButtonStyle() {
        return filled(buyButton);
    }

    public w1.h_2.a_2 getCheckButtonAltStyle() {
        return filled(buyEnButton);
    }

    /** The "activated" badge owners see (checked = EN). */
    public w1.h_2.a_2 getToggleStyle() {
        return filled(activatedButton);
    }

    /**
     * Returns activatedButton, the same object as getToggleStyle.
     */
    public w1.h_2.a_2 getBuyButtonStyle() {
        return filled(activatedButton);
    }

    // The gate dialog's short names (StoreDialog) for the members FigureMatchScreen calls by name.

    public NinePatch i() {
        // Same nine-patch as getDialogPasscodeRegion, returned unwrapped.
        return getDialogPasscodeRegion();
    }

    public w1.j_2.a_2 l() {
        // Same object as getDescriptionStyle, regularLabel after filled.
        return filled(getRegularLabel());
    }

    public TextureRegion M() {
        // M, u, f, n and L return skin regions directly, with no copying step.
        return getLoadingRainbow();
    }

    public TextureRegion u() {
        return getStarIcon();
    }

    public TextureRegion f() {
        return getCircleIcon();
    }

    public TextureRegion n() {
        return getLoveIcon();
    }

    public TextureRegion L() {
        return getTriangleIcon();
    }

    public Drawable r() {
        // Returns defaultRectBox, the NinePatchDrawable made in initImages, typed as a plain
        // Drawable.
        return getDefaultRectBox();
    }

    public w1.h_2.a_2 v() {
        // v, B, C and K each pass their button style through filled before returning it, like the
        // named getters above.
        return filled(getAnsweringBox());
    }

    public w1.h_2.a_2 B() {
        return filled(getContinueButton());
    }

    public w1.h_2.a_2 C() {
        return filled(getContinueEnButton());
    }

    public w1.h_2.a_2 K() {
        return filled(getCloseAnsweringButton());
    }
}
