/*
 * Collects the fonts, label and button styles, icons and backgrounds used by the ad store and
 * offline ad screens. The constructor first makes one generated font shared by the three
 * closeTutup styles, then loads six bitmap fonts from skin/fonts and pairs each with a label
 * style, and finally reads every image and nine-patch by name from the game's shared skin. Buttons
 * that differ by language come in a default form and an EN form, and the language getters pick
 * between them with the string "0". Getters hand out shared instances, so a change to one style
 * shows up wherever it is used.
 */
package app.ui;

import app.game.GameScreen;
import app.settings.AppHelper;
import u0.Gdx;
import com.badlogic.gdx.graphics.Texture;
import d1.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import d1.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class AdStoreSkin {
    private final BitmapFont cloudyFont;
    private final BitmapFont robot18Font;
    private final BitmapFont robot14Font;
    private final BitmapFont roboto30Font;
    private final BitmapFont roboto20Font;
    private final BitmapFont robot14FontAlt;
    private final w1.j_2.a_2 roboto30Label;
    private final w1.j_2.a_2 roboto20Label;
    private final w1.j_2.a_2 robot14Label;
    private final w1.j_2.a_2 cloudyLabel;
    private final w1.j_2.a_2 robot18Label;
    private final w1.j_2.a_2 robot14LabelAlt;
    private final GameScreen game;
    private final w1.h_2.a_2 closeAdButton;
    private final TextureRegion offlineAdIcon;
    private final TextureRegion timerIcon;

    public TextureRegion getDefaultRectIcon() {
        return defaultRectIcon;
    }

    private final TextureRegion defaultRectIcon;

    /**
     * This getter takes no language and always returns closeStoreButton, the default-language
     * style, unlike the three getters that choose an EN form.
     */
    public w1.h_2.a_2 getCloseStoreButton() {
        return closeStoreButton;
    }


    /**
     * A language equal to "0", ignoring case, selects the default-language style and every other
     * value selects the EN style; getWatchAdButton and getStoreIconButton below make the same
     * choice. A null language throws NullPointerException, since equalsIgnoreCase is called on it.
     */
    public w1.h_2.a_2 getBackToMenuButton(String language) {
        if (language.equalsIgnoreCase("0")) {
            return backToMenuButton;
        }
        return backToMenuButtonEn;
    }



    private w1.h_2.a_2 closeStoreButton;
    private w1.h_2.a_2 closeStoreButtonEn;
    private w1.h_2.a_2 watchAdButton;
    private w1.h_2.a_2 watchAdButtonEn;
    private w1.h_2.a_2 storeIconButton;
    private w1.h_2.a_2 storeIconButtonEn;
    private w1.h_2.a_2 backToMenuButton;
    private w1.h_2.a_2 backToMenuButtonEn;
    /**
     * tutup image
     */
    public w1.t_2.a_2 getCloseTutupBlack() {
        return closeTutupBlack;
    }

    private final w1.t_2.a_2 closeTutupBlack;

    public w1.t_2.a_2 getCloseTutupWhiteNoBorder() {
        return closeTutupWhiteNoBorder;
    }

    private final w1.t_2.a_2 closeTutupWhiteNoBorder;
    public w1.t_2.a_2 getCloseTutupWhite() {
        return closeTutupWhite;
    }

    private final w1.t_2.a_2 closeTutupWhite;

    /** OFFLINE AD Background here */


    public Drawable getOfflineAdBackground() {
        return offlineAdBackground;
    }

    private final Drawable offlineAdBackground;


    //Middle Timer Font
    public NinePatch getMidTimerFont() {
        return midTimerFont;
    }

    /**
     * This is a NinePatch looked up under midTimer2, not a font object.
     */
    private final NinePatch midTimerFont;

    //mid Timer Background
    public NinePatch getMidTimerBackground() {
        return midTimerBackground;
    }

    private final NinePatch midTimerBackground;

    private final Drawable boxWhite;




    public w1.j_2.a_2 getCloudyLabel() {
        return cloudyLabel;
    }



    public w1.j_2.a_2 getRoboto20Label() {
        return roboto20Label;
    }

    public Drawable getBoxWhite() {
        return boxWhite;
    }

    public w1.h_2.a_2 getWatchAdButton(String language) {
        if (language.equalsIgnoreCase("0")) {
            return watchAdButton;
        }
        return watchAdButtonEn;
    }


    public w1.h_2.a_2 getStoreIconButton(String language) {
        if (language.equalsIgnoreCase("0")) {
            return storeIconButton;
        }
        return storeIconButtonEn;
    }


    public AdStoreSkin(GameScreen game) {
        this.game = game;

        //Set close button here

        //LABEL FONT WILL BE USED FOR CLOSE BUTTON
        BitmapFont buttonBitmapFont = GameScreen.randomizer.generateFont(18, AppHelper.fontCharset);
        // Unlike the file fonts below, which get Nearest, this one gets Linear for both filters.
        buttonBitmapFont.u().f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        //style for the closeTutup buttons
        closeTutupBlack = new w1.t_2.a_2();
        closeTutupBlack.p = buttonBitmapFont;
        // Only closeTutupBlack has a separate Down image in b; the two white styles repeat their
        // Up image in a, b and e.
        closeTutupBlack.a = game.getSkin().t("tutupBlackUp");
        closeTutupBlack.b = game.getSkin().t("tutupBlackDown");
        closeTutupBlack.e = game.getSkin().t("tutupBlackUp");

        closeTutupWhite = new w1.t_2.a_2();
        closeTutupWhite.p = buttonBitmapFont;
        closeTutupWhite.a = game.getSkin().t("tutupWhiteUp");
        closeTutupWhite.b = game.getSkin().t("tutupWhiteUp");
        closeTutupWhite.e = game.getSkin().t("tutupWhiteUp");

        closeTutupWhiteNoBorder = new w1.t_2.a_2();
        closeTutupWhiteNoBorder.p = buttonBitmapFont;
        closeTutupWhiteNoBorder.a = game.getSkin().t("tutupWhiteNoBorderUp");
        closeTutupWhiteNoBorder.b = game.getSkin().t("tutupWhiteNoBorderUp");
        closeTutupWhiteNoBorder.e = game.getSkin().t("tutupWhiteNoBorderUp");



        //Generate font store here
        //NearestFilter for sharper text


        cloudyFont = new BitmapFont(Gdx.e.a("skin/fonts/cloudy22white.fnt"));
        cloudyFont.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        robot18Font = new BitmapFont(Gdx.e.a("skin/fonts/robot18Whirte.fnt"));
        robot18Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        robot14Font = new BitmapFont(Gdx.e.a("skin/fonts/robot14Whirte.fnt"));
        robot14Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);


        roboto30Font = new BitmapFont(Gdx.e.a("skin/fonts/roboto30w.fnt"));
        roboto30Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        roboto20Font = new BitmapFont(Gdx.e.a("skin/fonts/roboto20w.fnt"));
        roboto20Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // robot14FontAlt is a second, separate font loaded from the same robot14Whirte file as
        // robot14Font.
        robot14FontAlt = new BitmapFont(Gdx.e.a("skin/fonts/robot14Whirte.fnt"));
        robot14FontAlt.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);


        //LABEL
        roboto30Label = new w1.j_2.a_2();
        roboto30Label.a = roboto30Font;

        roboto20Label = new w1.j_2.a_2();
        roboto20Label.a = roboto20Font;

        robot14Label = new w1.j_2.a_2();
        // robot14Label takes robot14FontAlt while robot14LabelAlt below takes robot14Font, so the
        // two styles never share a font object.
        robot14Label.a = robot14FontAlt;

        cloudyLabel = new w1.j_2.a_2();
        cloudyLabel.a = cloudyFont;
        cloudyLabel.b = null; //no font color

        robot18Label = new w1.j_2.a_2();
        robot18Label.a = robot18Font;
        robot18Label.b = null; //no font color



        robot14LabelAlt = new w1.j_2.a_2();
        robot14LabelAlt.a = robot14Font;
        robot14LabelAlt.b = null; //no font color

        //CLOSE ADS BUTTON
        closeAdButton = new w1.h_2.a_2();
        closeAdButton.p = game.getSkin().t("closeSSAdsS");
        closeAdButton.s = game.getSkin().t("closeSSAdsS");

        offlineAdIcon = game.getSkin().B("OfflineAdIcon");
        timerIcon = game.getSkin().B("timerS");
        // timerS is the only skin image whose filter this class changes, through the same f() step
        // the fonts use after u().
        timerIcon.f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        defaultRectIcon = game.getSkin().B("default-rect");

        midTimerFont = game.getSkin().z("midTimer2");
        midTimerBackground = game.getSkin().z("midTimerBG2");

        //Offline Ad BG
        offlineAdBackground = game.getSkin().t("OfflineAdBG");
        boxWhite = game.getSkin().t("boxWhite");

        //EN is english texture style
        closeStoreButton = new w1.h_2.a_2();
        // Each button style with a language twin has a default form built from the plain name and
        // an EN form from the name with EN appended; closeStore uses separate Up and Down images,
        // whereas watchAd and storeIcon repeat Up in b and put a Disabled image in e.
        closeStoreButton.a = game.getSkin().t("closeStoreButtonUp");
        closeStoreButton.b = game.getSkin().t("closeStoreButtonDown");

        closeStoreButtonEn = new w1.h_2.a_2();
        closeStoreButtonEn.a = game.getSkin().t("closeStoreButtonUpEN");
        closeStoreButtonEn.b = game.getSkin().t("closeStoreButtonDownEN");

        watchAdButton = new w1.h_2.a_2();
        watchAdButton.a = game.getSkin().t("watchAdUp");
        watchAdButton.b = game.getSkin().t("watchAdUp");
        watchAdButton.e = game.getSkin().t("watchAdDisabled");

        watchAdButtonEn = new w1.h_2.a_2();
        watchAdButtonEn.a = game.getSkin().t("watchAdUpEN");
        watchAdButtonEn.b = game.getSkin().t("watchAdUpEN");
        watchAdButtonEn.e = game.getSkin().t("watchAdDisabledEN");

        storeIconButton = new w1.h_2.a_2();
        storeIconButton.a = game.getSkin().t("storeIconUp");
        storeIconButton.b = game.getSkin().t("storeIconUp");
        storeIconButton.e = game.getSkin().t("storeIconDisabled");

        storeIconButtonEn = new w1.h_2.a_2();
        storeIconButtonEn.a = game.getSkin().t("storeIconUpEN");
        storeIconButtonEn.b = game.getSkin().t("storeIconUpEN");
        storeIconButtonEn.e = game.getSkin().t("storeIconDisabledEN");

        // Both backToMenu styles use one image name for a, b and e.
        backToMenuButton = new w1.h_2.a_2();
        backToMenuButton.a = game.getSkin().t("backToMenu");
        backToMenuButton.b = game.getSkin().t("backToMenu");
        backToMenuButton.e = game.getSkin().t("backToMenu");

        backToMenuButtonEn = new w1.h_2.a_2();
        backToMenuButtonEn.a = game.getSkin().t("backToMenuEN");
        backToMenuButtonEn.b = game.getSkin().t("backToMenuEN");
        backToMenuButtonEn.e = game.getSkin().t("backToMenuEN");
    }






}
