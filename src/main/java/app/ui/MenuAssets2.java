/*
 * Loads the menu screens' visual assets once and serves them through getters. It builds a private
 * skin from the menu atlas and reads six bitmap fonts from font files. It then builds label,
 * text-button and image-button styles that mix those with drawables and sprites from the game's
 * shared skin. The "skin/menu.pack" atlas must already be loaded in the game's asset manager when
 * the constructor runs. Most getters return one stored object. getBackground, getForeground,
 * getGooglePlayIcon and getTitleBanner choose among stored assets by their argument.
 */
package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.Gdx;
import c1.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MenuAssets2 {

    private final GameScreen game;
    /**
     * Fetched from the asset manager, which keeps ownership. AssetManager.get throws if the pack
     * has not finished loading, so this class must be built after loading completes.
     */
    private final TextureAtlas menuAtlas;
    /**
     * Holds only the menu atlas regions. Lookups through skin resolve here, and those through
     * game.getSkin() resolve in the shared skin, so each name must be looked up in the skin that
     * actually holds it.
     */
    private final Skin skin;
    /**
     * Each font is read from its own file rather than from a skin, so this instance owns all six
     * and dispose frees them.
     */
    private final BitmapFont font16;
    private final BitmapFont robotFont14;
    private final BitmapFont font14;
    private final BitmapFont font12;
    private final BitmapFont font22;
    private final BitmapFont font24;
    private final LabelStyle labelStyle24;
    private final LabelStyle labelStyle12;
    private final LabelStyle labelStyle12Center;
    private final LabelStyle labelStyle16;
    private final LabelStyle labelStyle16Center;
    private final LabelStyle labelStyle14;
    private final LabelStyle labelStyle14Right;
    private final TextButtonStyle consoleToggle;
    private final TextButtonStyle copyTextToggle;
    private final TextButtonStyle menuMessageToggle;
    private final ImageButton.ImageButtonStyle menuButtons01EN;
    private final ImageButton.ImageButtonStyle menuButtons03EN;
    private final ImageButton.ImageButtonStyle infoButton;
    private final ImageButton.ImageButtonStyle envelopeButton;
    private final ImageButton.ImageButtonStyle controlButton11;
    private final ImageButton.ImageButtonStyle controlButton05;
    private final ImageButton.ImageButtonStyle musicButton;
    private final ImageButton.ImageButtonStyle zooButton;
    private final ImageButton.ImageButtonStyle zooButtonEN;
    private final Sprite bg2;
    private final Sprite premiumLogo;
    /**
     * Filled the same way as the frame in LearningAssets but a separate object; getScrollStyle
     * returns it.
     */
    private final w1.m_2.d_2 frameStyle;
    private final ImageButton.ImageButtonStyle tab1Button;
    private final ImageButton.ImageButtonStyle tab2Button;
    private final ImageButton.ImageButtonStyle tab3Button;
    private final TextureRegionDrawable tabContentOne;
    private final TextureRegionDrawable tabContentTwo;
    private final TextureRegionDrawable tabContentThree;
    private final TextureRegionDrawable dialogStore;
    private final TextureRegionDrawable settingPanel;
    private final TextureRegionDrawable settingsPanel;
    private final Sprite closeButton;
    private final TextureRegionDrawable ssgamesBg1;
    private final TextureRegionDrawable ssgamesBg0;
    private final TextureRegionDrawable dialog;
    private final Sprite iya;
    private final Sprite instagram;
    private final Sprite version;
    private final Sprite versionIos;
    private final Sprite flag;
    private final ImageButton.ImageButtonStyle refreshButton;
    private final ImageButton.ImageButtonStyle refreshButtonEN;
    private final Label.LabelStyle centeredLabelStyle;
    private final TextButtonStyle codeButton01;
    private final TextButtonStyle codeButton02;
    private final TextButtonStyle codeButton03;
    private final ImageButton.ImageButtonStyle buyButton;
    private final ImageButton.ImageButtonStyle buyButtonEN;
    private final Drawable iapPremiumBg;
    private final Drawable iapPremiumPurchasedBg;
    private final Drawable iapSpecialBg;
    private final Drawable iapSpecialPurchasedBg;
    private final Drawable iapAnimalsBg;
    private final Drawable iapAnimalsPurchasedBg;
    private final Sprite rate;
    private final Sprite defaultRect;
    private final ImageButton.ImageButtonStyle storeTitleButton;
    private final Sprite hot;
    private final Sprite separator;
    private final Sprite gameIcon0;
    private final Sprite gameIcon1;
    private final Sprite gameIcon2;
    private final Sprite gameIcon99;
    private final ImageButton.ImageButtonStyle installButton;
    private final ImageButton.ImageButtonStyle moreGamesButton;
    private final ImageButton.ImageButtonStyle toggleSmall;
    private final ImageButton.ImageButtonStyle radioButtonSmall;
    private final ImageButton.ImageButtonStyle uiLanguage;
    private final Sprite rateTitle;
    private final Sprite updateTitle;
    private final Sprite moreGames;
    private final Sprite noTitle;
    private final ImageButton.ImageButtonStyle updateButton;
    private final Sprite redCircle;
    private final ImageButton.ImageButtonStyle exitButton;
    private final ImageButton.ImageButtonStyle facebookButton;
    private final ImageButton.ImageButtonStyle whatsappButton;
    private final ImageButton.ImageButtonStyle mathButtonEN;
    private final ImageButton.ImageButtonStyle updateButtonLarge;
    private final ImageButton.ImageButtonStyle mathButton;
    private final ImageButton.ImageButtonStyle pronunciationTitle;
    private ImageButton.ImageButtonStyle menuButtons01, menuButtons03, socialMediaButton, rateButton;
    private Sprite bg0, bg1, appTitle, appTitlePremium;
    /**
     * Three cloud sprites at indexes 0 to 2, taken from "cloud1" to "cloud3". The array is
     * package-private, and getClouds returns the array itself, so a caller's change to an entry is
     * seen here too.
     */
    Sprite[] clouds;
    private Sprite dialogImage;
    private final Sprite[] connectionImages;

    /**
     * Creates textures for six fonts, so it must run where the OpenGL context is current, which in
     * libGDX is the rendering thread. If any skin name is not found, the lookup throws and the
     * constructor fails.
     */
    public MenuAssets2(final GameScreen game) {
        this.game = game;
        // The pack path must match the name under which it was queued in the asset manager.
        menuAtlas = game.interstitialController.assetManager.get("skin/menu.pack", TextureAtlas.class);
        skin = new Skin();
        // Registers each atlas region under its own name, which lets the skin.getDrawable,
        // getSprite and getRegion calls below find them.
        skin.addRegions(menuAtlas);

        font16 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
        font16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Among the styles built here, only copyTextToggle uses this font.
        robotFont14 = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        robotFont14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        font14 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
        font14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font12 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy12white.fnt"));
        font12.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font22 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy22white.fnt"));
        font22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font24 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy24.fnt"));
        // Unlike the other five fonts, this one uses nearest filtering, so its glyphs are not
        // smoothed when scaled.
        font24.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        labelStyle24 = new LabelStyle();
        labelStyle24.font = font24;

        labelStyle12 = new LabelStyle();
        labelStyle12.font = font12;

        labelStyle12Center = new LabelStyle();
        labelStyle12Center.font = font12;
        // The Center variants differ from the plain ones by their fontColor, taken from c1.Color
        // constants.
        labelStyle12Center.fontColor = Color.h;

        labelStyle16 = new LabelStyle();
        labelStyle16.font = font16;

        labelStyle16Center = new LabelStyle();
        labelStyle16Center.font = font16;
        labelStyle16Center.fontColor = Color.i;
        // The only label style here with a background, and its region comes from the private menu
        // skin.
        labelStyle16Center.background = new TextureRegionDrawable(skin.getRegion("faqBG"));

        labelStyle14 = new LabelStyle();
        labelStyle14.font = font14;
        labelStyle14.fontColor = Color.i;

        labelStyle14Right = new LabelStyle();
        labelStyle14Right.font = font14;
        labelStyle14Right.fontColor = Color.e;

        // The font and font colour apply to the button's text. While the button is disabled, the
        // disabled drawable replaces up.
        consoleToggle  = new TextButtonStyle();
        consoleToggle.font = font16;
        consoleToggle.fontColor = Color.i;
        consoleToggle.up = new TextureRegionDrawable(skin.getRegion("showConsole"));
        consoleToggle.disabled = new TextureRegionDrawable(skin.getRegion("showConsoled"));

        copyTextToggle  = new TextButtonStyle();
        copyTextToggle.font = robotFont14;
        copyTextToggle.fontColor = Color.i;
        copyTextToggle.up = new TextureRegionDrawable(skin.getRegion("copyText"));
        copyTextToggle.down = new TextureRegionDrawable(skin.getRegion("copyTextDown"));

        menuMessageToggle  = new TextButtonStyle();
        menuMessageToggle.font = font14;
        menuMessageToggle.fontColor = Color.i;
        menuMessageToggle.up = new TextureRegionDrawable(skin.getRegion("menuMessage"));

        menuButtons01 = new ImageButton.ImageButtonStyle();
        menuButtons01.imageUp = skin.getDrawable("menubuttons01");

        menuButtons01EN = new ImageButton.ImageButtonStyle();
        menuButtons01EN.imageUp = skin.getDrawable("menubuttons01EN");

        menuButtons03 = new ImageButton.ImageButtonStyle();
        menuButtons03.imageUp = skin.getDrawable("menubuttons03");

        menuButtons03EN = new ImageButton.ImageButtonStyle();
        menuButtons03EN.imageUp = skin.getDrawable("menubuttons03EN");

        socialMediaButton = new ImageButton.ImageButtonStyle();
        // Up, down and disabled all use one drawable, so pressing or disabling this button shows
        // no change.
        socialMediaButton.imageUp = game.getSkin().getDrawable("socialmedia05");
        socialMediaButton.imageDown = game.getSkin().getDrawable("socialmedia05");
        socialMediaButton.imageDisabled = game.getSkin().getDrawable("socialmedia05");
        infoButton = new ImageButton.ImageButtonStyle();
        infoButton.imageUp = game.getSkin().getDrawable("btInfo");
        infoButton.imageDisabled = game.getSkin().getDrawable("btInfod");
        rateButton = new ImageButton.ImageButtonStyle();
        rateButton.imageUp = skin.getDrawable("ratebutton");
        rateButton.imageDisabled = skin.getDrawable("ratebutton");
        envelopeButton = new ImageButton.ImageButtonStyle();
        envelopeButton.imageUp = skin.getDrawable("envelopButton");
        envelopeButton.imageDisabled = skin.getDrawable("envelopButton");
        controlButton11 = new ImageButton.ImageButtonStyle();
        controlButton11.imageUp = game.getSkin().getDrawable("controlbuttons11");
        controlButton11.imageDisabled = game.getSkin().getDrawable("controlbuttons11");
        controlButton05 = new ImageButton.ImageButtonStyle();
        controlButton05.imageUp = game.getSkin().getDrawable("controlbuttons05");
        controlButton05.imageDisabled = game.getSkin().getDrawable("controlbuttons05d");
        // Uses the same drawable names as the music style in LearningAssets but is a separate
        // object, so editing one leaves the other unchanged.
        musicButton = new ImageButton.ImageButtonStyle();
        musicButton.imageUp = game.getSkin().getDrawable("musicOn");
        musicButton.imageDisabled = game.getSkin().getDrawable("musicOff");

        zooButton = new ImageButton.ImageButtonStyle();
        zooButton.imageUp = skin.getDrawable("zoo");
        zooButtonEN = new ImageButton.ImageButtonStyle();
        zooButtonEN.imageUp = skin.getDrawable("zooEN");
        // getBg0 returns bg0, while bg1 and bg2 are the two results of getForeground.
        bg0 = skin.getSprite("bg0");
        bg1 = skin.getSprite("bg1");
        bg2 = skin.getSprite("bg2");

        appTitle = skin.getSprite("appTitle");
        appTitlePremium = skin.getSprite("appTitlePremium");
        premiumLogo = skin.getSprite("premiumLogo");
        clouds = new Sprite[3];
        clouds[0] = skin.getSprite("cloud1");
        clouds[1] = skin.getSprite("cloud2");
        clouds[2] = skin.getSprite("cloud3");

        dialogImage = game.getSkin().getSprite("dialog");

        frameStyle = new w1.m_2.d_2();
        frameStyle.c = game.getSkin().getDrawable("blank");
        frameStyle.d = game.getSkin().getDrawable("blank");
        frameStyle.e = game.getSkin().getDrawable("default-rect");
        frameStyle.e = game.getSkin().getDrawable("blank");
        frameStyle.f = game.getSkin().getDrawable("default-rect");

        // The tabs set up, down and disabled, which are the button background fields, rather than
        // the imageUp family, so the drawable fills the whole button. Disabled shows the "dis"
        // variant.
        tab1Button = new ImageButton.ImageButtonStyle();
        tab1Button.up = skin.getDrawable("tab1");
        tab1Button.down = skin.getDrawable("tab1");
        tab1Button.disabled = skin.getDrawable("tab1dis");

        tab2Button = new ImageButton.ImageButtonStyle();
        tab2Button.up = skin.getDrawable("tab2");
        tab2Button.down = skin.getDrawable("tab2");
        tab2Button.disabled = skin.getDrawable("tab2dis");

        tab3Button = new ImageButton.ImageButtonStyle();
        tab3Button.up = skin.getDrawable("tab3");
        tab3Button.down = skin.getDrawable("tab3");
        tab3Button.disabled = skin.getDrawable("tab3dis");

        // Each drawable wraps a region of the private skin. getTabContentOne, getTabContentTwo and
        // getTabContentThree return them by number.
        tabContentOne = new TextureRegionDrawable(skin.getRegion("tabContentOne"));
        tabContentTwo = new TextureRegionDrawable(skin.getRegion("tabContentTwo"));
        tabContentThree = new TextureRegionDrawable(skin.getRegion("tabContentThree"));

        dialogStore = new TextureRegionDrawable(skin.getRegion("dialogStore"));

        // settingPanel and settingsPanel come from two different region names in the shared skin
        // and have separate getters.
        settingPanel = new TextureRegionDrawable(game.getSkin().getRegion("settingPanel"));

        settingsPanel = new TextureRegionDrawable(game.getSkin().getRegion("settingsPanel"));
        closeButton = game.getSkin().getSprite("closeButton");

        // getBackground chooses between these two by scene number.
        ssgamesBg1 = new TextureRegionDrawable(game.getSkin().getRegion("ssgamesbg1"));
        ssgamesBg0
                = new TextureRegionDrawable(game.getSkin().getRegion("ssgamesbg0"));

        dialog = new TextureRegionDrawable(game.getSkin().getRegion("dialog"));
        iya = game.getSkin().getSprite("iya");
        // Index 0 holds the "refreshed" image and index 1 holds "nointernet". getTitleBanner
        // relies on this order.
        connectionImages = new Sprite[2];
        connectionImages[0] = skin.getSprite("refreshed");
        connectionImages[1] = skin.getSprite("nointernet");
        instagram = skin.getSprite("instagram");

        version = skin.getSprite("version");
        versionIos = skin.getSprite("versionios");
        flag = skin.getSprite("flag");

        refreshButton = new ImageButton.ImageButtonStyle();
        // These are background fields too: disabling this button shows "refreshd", and the EN
        // variant below switches to "refreshENd".
        refreshButton.up = skin.getDrawable("refresh");
        refreshButton.disabled = skin.getDrawable("refreshd");

        refreshButtonEN = new ImageButton.ImageButtonStyle();
        refreshButtonEN.up = skin.getDrawable("refreshEN");
        refreshButtonEN.disabled = skin.getDrawable("refreshENd");

        centeredLabelStyle = new LabelStyle();
        centeredLabelStyle.font = font16;
        centeredLabelStyle.fontColor = Color.i;

        // The three code buttons share font24. getMinusButton returns 01 and getPlusButton returns
        // 03, and both have a pressed drawable. getNumberStyle returns 02, which has no down state
        // and shows the same drawable when disabled.
        codeButton01 = new TextButtonStyle();
        codeButton01.font = font24;
        codeButton01.up = new TextureRegionDrawable(game.getSkin().getRegion("code01"));
        codeButton01.down = new TextureRegionDrawable(game.getSkin().getRegion("code01d"));

        codeButton02 = new TextButtonStyle();
        codeButton02.font = font24;
        codeButton02.up = new TextureRegionDrawable(game.getSkin().getRegion("code02"));
        codeButton02.disabled = new TextureRegionDrawable(game.getSkin().getRegion("code02"));

        codeButton03 = new TextButtonStyle();
        codeButton03.font = font24;
        codeButton03.up = new TextureRegionDrawable(game.getSkin().getRegion("code03"));
        codeButton03.down = new TextureRegionDrawable(game.getSkin().getRegion("code03d"));

        buyButton = new ImageButton.ImageButtonStyle();
        buyButton.up = skin.getDrawable("btBeli");
        buyButton.disabled = skin.getDrawable("btBeli");

        buyButtonEN = new ImageButton.ImageButtonStyle();
        buyButtonEN.up = skin.getDrawable("btBeliEN");
        buyButtonEN.disabled = skin.getDrawable("btBeliEN");

        iapPremiumBg = skin.getDrawable("iapPremiumBG");
        iapPremiumPurchasedBg = skin.getDrawable("iapPremiumPurchasedBG");
        iapSpecialBg = skin.getDrawable("iapSpecialBG");
        iapSpecialPurchasedBg = skin.getDrawable("iapSpecialPurchasedBG");
        iapAnimalsBg = skin.getDrawable("iapAnimalsBG");
        iapAnimalsPurchasedBg = skin.getDrawable("iapAnimalsPurchasedBG");
        rate = skin.getSprite("rate");
        defaultRect = skin.getSprite("default-rect");

        // Disabled shows the "EN" drawable, so toggling the button's disabled flag switches
        // between the two images. pronunciationTitle and uiLanguage below work the same way.
        storeTitleButton = new ImageButton.ImageButtonStyle();
        storeTitleButton.up = skin.getDrawable("storeTitle");
        storeTitleButton.disabled = skin.getDrawable("storeTitleEN");

        hot = game.getSkin().getSprite("hot");
        separator = game.getSkin().getSprite("separator");
        // getGooglePlayIcon chooses among these four icons, and gameIcon99 is its fallback for any
        // link it does not recognise.
        gameIcon0 = game.getSkin().getSprite("gameIcon0");
        gameIcon1 = game.getSkin().getSprite("gameIcon1");
        gameIcon2 = game.getSkin().getSprite("gameIcon2");
        gameIcon99 = game.getSkin().getSprite("gameIcon99");

        installButton = new ImageButton.ImageButtonStyle();
        installButton.up = game.getSkin().getDrawable("installButton");
        installButton.down = game.getSkin().getDrawable("installButton");
        installButton.disabled = game.getSkin().getDrawable("installButton");

        moreGamesButton = new ImageButton.ImageButtonStyle();
        moreGamesButton.imageUp = skin.getDrawable("moreGamesIcon");
        moreGamesButton.imageDisabled = skin.getDrawable("moreGamesIcon");

        // toggleSmall and radioButtonSmall come from the shared skin. The radio style shows
        // "radioButtonSmalld" both while pressed and while disabled.
        toggleSmall = new ImageButton.ImageButtonStyle();
        toggleSmall.up = game.getSkin().getDrawable("toggleSmall");
        toggleSmall.disabled = game.getSkin().getDrawable("toggleSmalld");

        radioButtonSmall = new ImageButton.ImageButtonStyle();
        radioButtonSmall.up = game.getSkin().getDrawable("radioButtonSmall");
        radioButtonSmall.down = game.getSkin().getDrawable("radioButtonSmalld");
        radioButtonSmall.disabled = game.getSkin().getDrawable("radioButtonSmalld");

        pronunciationTitle = new ImageButton.ImageButtonStyle();
        pronunciationTitle.up = skin.getDrawable("pronounciationTitle");
        pronunciationTitle.disabled = skin.getDrawable("pronounciationTitleEN");

        uiLanguage = new ImageButton.ImageButtonStyle();
        uiLanguage.up = skin.getDrawable("UILanguage");
        uiLanguage.disabled = skin.getDrawable("UILanguageEN");

        rateTitle = game.getSkin().getSprite("ratetitle");
        updateTitle = game.getSkin().getSprite("updateTitle");
        moreGames = game.getSkin().getSprite("moregames");
        noTitle = game.getSkin().getSprite("notitle");
        // getStoreLinkButton returns this style. It is distinct from updateButtonLarge, which
        // getUpdateButtonLarge returns.
        updateButton = new ImageButton.ImageButtonStyle();
        updateButton.imageUp = skin.getDrawable("update");
        updateButton.imageDisabled = skin.getDrawable("update");
        // getDoorImage returns this sprite.
        redCircle = skin.getSprite("redCircle");
        updateButtonLarge = new ImageButton.ImageButtonStyle();
        updateButtonLarge.imageUp = skin.getDrawable("updateButton");
        updateButtonLarge.imageDisabled = skin.getDrawable("updateButton");
        exitButton = new ImageButton.ImageButtonStyle();
        exitButton.imageUp = skin.getDrawable("exitButton");
        exitButton.imageDisabled = skin.getDrawable("exitButton");
        facebookButton = new ImageButton.ImageButtonStyle();
        facebookButton.imageUp = skin.getDrawable("facebookButton");
        facebookButton.imageDisabled = skin.getDrawable("facebookButton");

        whatsappButton = new ImageButton.ImageButtonStyle();
        whatsappButton.imageUp = skin.getDrawable("whatsappButton");
        whatsappButton.imageDisabled = skin.getDrawable("whatsappButton");
        // Like zoo and the menu buttons, the math pair sets only imageUp, and ImageButton falls
        // back to imageUp for every state, so the image never changes.
        mathButton = new ImageButton.ImageButtonStyle();
        mathButton.imageUp = skin.getDrawable("math");
        mathButtonEN = new ImageButton.ImageButtonStyle();
        mathButtonEN.imageUp = skin.getDrawable("mathEN");
    }

    public LabelStyle getLabelStyle16() {
        return labelStyle16;
    }

    public LabelStyle getLabelStyle14() {
        return labelStyle14;
    }

    public LabelStyle getLabelStyle16Center() {
        return labelStyle16Center;
    }

    public LabelStyle getCenteredLabelStyle() {
        return centeredLabelStyle;
    }

    public ImageButton.ImageButtonStyle getStoreLinkButton() {
        return updateButton;
    }

    public ImageButton.ImageButtonStyle getUpdateButtonLarge() {
        return updateButtonLarge;
    }

    public ImageButton.ImageButtonStyle getWhatsappButton() {
        return whatsappButton;
    }

    public  TextButtonStyle getMenuMessageToggle()  {
        return menuMessageToggle;
    }

    public ImageButton.ImageButtonStyle getPronunciationTitle() {
        return pronunciationTitle;
    }

    public ImageButton.ImageButtonStyle getRadioButtonSmall() {
        return radioButtonSmall;
    }

    public Sprite getDoorImage() {
        return redCircle;
    }

    /**
     * Only scene 1 gives ssgamesBg0. Scene 0 takes the first branch, and values such as 2 or -1
     * fall through to the final return, so both give ssgamesBg1.
     */
    public TextureRegionDrawable getBackground(int scene) {
        if (scene == 0) {
            return ssgamesBg1;
        } else if (scene == 1) {
            return ssgamesBg0;
        }
        return ssgamesBg1;
    }

    public w1.m_2.d_2 getScrollStyle() {
        return frameStyle;
    }

    public TextureRegionDrawable getSettingPanel() {
        return settingPanel;
    }

    public TextureRegionDrawable getSettingsPanel() {
        return settingsPanel;
    }

    public  TextButtonStyle getConsoleToggle()  {
        return consoleToggle;
    }
    public  TextButtonStyle getCopyTextToggle() {
        return copyTextToggle;
    }

    public  TextButtonStyle getMinusButton() {
        return codeButton01;
    }

    public  TextButtonStyle getNumberStyle() {
        return codeButton02;
    }

    public  TextButtonStyle getPlusButton() {
        return codeButton03;
    }

    public ImageButton.ImageButtonStyle getTab1Button() {
        return tab1Button;
    }

    public TextureRegionDrawable getTabContentOne() {
        return tabContentOne;
    }

    public ImageButton.ImageButtonStyle getTab2Button() {
        return tab2Button;
    }

    public TextureRegionDrawable getTabContentTwo() {
        return tabContentTwo;
    }

    public ImageButton.ImageButtonStyle getTab3Button() {
        return tab3Button;
    }

    public TextureRegionDrawable getTabContentThree() {
        return tabContentThree;
    }

    public ImageButton.ImageButtonStyle getUiLanguage() {
        return uiLanguage;
    }

    /**
     * The atlas is left to the asset manager, which the home screen asks to unload it after this
     * call, so its textures are freed once. Sprites and drawables
     * taken from the game's shared skin are not freed here.
     */
    public void dispose() {
        // The label and text-button styles still point at these fonts after they are disposed.
        // Neither this object nor any style taken from it may be drawn afterwards.
        skin.dispose();
        font16.dispose();
        font14.dispose();
        font24.dispose();
        font12.dispose();
        robotFont14.dispose();
        font22.dispose();
    }

    public Sprite getAppTitle() {
        return appTitle;
    }

    public Sprite getDefaultRect() {
        return defaultRect;
    }

    public Sprite getAppTitlePremium() {
        return appTitlePremium;
    }

    public Sprite getBg0() {
        return bg0;
    }

    // Scenes below 5 share the first backdrop, the rest use the second.
    public Sprite getForeground(int scene) {
        // For example, scene 4 gives bg1 and scene 5 gives bg2; negative scenes also count as
        // below 5.
        if (scene < 5) {
            return bg1;
        }
        return bg2;
    }

    public ImageButton.ImageButtonStyle getInstallButton() {
        return installButton;
    }

    public Sprite getCloseButton() {
        return closeButton;
    }

    public Sprite[] getClouds() {
        return clouds;
    }

    /**
     * Returns dialog, which wraps the shared skin's "dialog" region.
     */
    public TextureRegionDrawable getMessagePanel() {
        return dialog;
    }

    public Sprite getNoTitle() {
        return noTitle;
    }

    public Sprite getMoreGames() {
        return moreGames;
    }

    public Sprite getRateTitle() {
        return rateTitle;
    }

    public Sprite getUpdateTitle() {
        return updateTitle;
    }

    public Sprite getFlag() {
        return flag;
    }

    public LabelStyle getLabelStyle12Center() {
        return labelStyle12Center;
    }

    public LabelStyle getLabelStyle12() {
        return labelStyle12;
    }

    // Known store links get their own icon; any other link gets the generic one.
    public Sprite getGooglePlayIcon(String url) {
        // Matching ignores letter case, so an upper-case form of a known link gets the same icon.
        // A null url throws NullPointerException here, because equalsIgnoreCase is called on it.
        if (url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=com.example.learntoread.pt.android.android")) {
            return gameIcon1;
        } else if (url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=com.example.learntoread.en.android")) {
            return gameIcon0;
        } else if (url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=com.example.englishgrammartube")) {
            return gameIcon2;
        }
        return gameIcon99;
    }

    public ImageButton.ImageButtonStyle getToggleSmall() {
        return toggleSmall;
    }

    public Sprite getConfirmButton() {
        return iya;
    }

    public Sprite getQuestionImage() {
        return rate;
    }

    public ImageButton.ImageButtonStyle getRefreshButton() {
        return refreshButton;
    }

    public ImageButton.ImageButtonStyle getRefreshButtonEN() {
        return refreshButtonEN;
    }

    /**
     * Only indexes 0 and 1 are valid. The array has two entries and there is no check, so any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public Sprite getTitleBanner(int index) {
        return connectionImages[index];
    }

    public ImageButton.ImageButtonStyle getRateButton() {
        return rateButton;
    }

    public ImageButton.ImageButtonStyle getZooButton() {
        return zooButton;
    }

    public ImageButton.ImageButtonStyle getZooButtonEN() {
        return zooButtonEN;
    }
}
