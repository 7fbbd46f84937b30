/*
 * Builds the text and image styles the ad overlay draws with. The constructor loads five bitmap
 * fonts from files under skin/fonts, gives each the same filter setting and its own label style,
 * then looks up the close button style and three icons by name in the game's shared skin, so
 * game.getSkin() must already answer when this object is created. Every getter returns the same
 * final instance on each call, so a caller that edits a style edits it for every other caller too.
 */
package app.ui;

import app.game.GameScreen;
import u0.Gdx;
import com.badlogic.gdx.graphics.Texture;
import d1.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds the fonts, label styles and icons for the ad overlay; the five fonts are owned by this
 * instance and released in dispose.
 */
public class AdOverlaySkin {
    private final BitmapFont cloudyFont;
    private final BitmapFont robot18Font;
    private final BitmapFont robot14Font;
    private final BitmapFont roboto30Font;
    private final BitmapFont roboto20Font;
    private final w1.j_2.a_2 roboto30Label;
    private final w1.j_2.a_2 roboto20Label;
    private final w1.j_2.a_2 cloudyLabel;
    private final w1.j_2.a_2 robot18Label;
    private final w1.j_2.a_2 robot14Label;
    private final GameScreen game;
    private final w1.h_2.a_2 closeAdsButton;
    private final TextureRegion sslogoIcon;
    private final TextureRegion timerIcon;

    public TextureRegion getDefaultRectIcon() {
        return defaultRectIcon;
    }

    private final TextureRegion defaultRectIcon;


    public w1.j_2.a_2 getRobot14Label() {
        return robot14Label;
    }

    public w1.j_2.a_2 getRobot18Label() {
        return robot18Label;
    }

    public w1.j_2.a_2 getRoboto30Label() {
        return roboto30Label;
    }

    public w1.j_2.a_2 getRoboto20Label() {
        return roboto20Label;
    }

    public TextureRegion getSslogoIcon() {
        return sslogoIcon;
    }

    public TextureRegion getTimerIcon() {
        return timerIcon;
    }

    public w1.h_2.a_2 getCloseAdsButton() {
        return closeAdsButton;
    }

    public AdOverlaySkin(GameScreen game) {
        this.game = game;


        //Generate font store here
        //NearestFilter for sharper text


        cloudyFont = new BitmapFont(Gdx.e.a("skin/fonts/cloudy22white.fnt"));
        // Texture.TextureFilter.Nearest is passed as both the minification and the magnification
        // filter, so glyphs are not blended with neighbouring texels whether the font is drawn
        // smaller or larger; the four loads below repeat this pairing.
        cloudyFont.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        robot18Font = new BitmapFont(Gdx.e.a("skin/fonts/robot18Whirte.fnt"));
        robot18Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        robot14Font = new BitmapFont(Gdx.e.a("skin/fonts/robot14Whirte.fnt"));
        robot14Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);


        roboto30Font = new BitmapFont(Gdx.e.a("skin/fonts/roboto30w.fnt"));
        roboto30Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        roboto20Font = new BitmapFont(Gdx.e.a("skin/fonts/roboto20w.fnt"));
        roboto20Font.u().f().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);






        //LABEL
        roboto30Label = new w1.j_2.a_2();
        // The 30 and 20 styles assign only a and leave b as the style object starts, whereas the
        // three styles below set b to null explicitly.
        roboto30Label.a = roboto30Font;

        roboto20Label = new w1.j_2.a_2();
        roboto20Label.a = roboto20Font;


        cloudyLabel = new w1.j_2.a_2();
        cloudyLabel.a = cloudyFont;
        cloudyLabel.b = null; //no font color

        robot18Label = new w1.j_2.a_2();
        robot18Label.a = robot18Font;
        robot18Label.b = null; //no font color

        robot14Label = new w1.j_2.a_2();
        robot14Label.a = robot14Font;
        robot14Label.b = null; //no font color

        //CLOSE ADS BUTTON
        closeAdsButton = new w1.h_2.a_2();
        // p and s both receive a lookup of the same name, closeSSAds.
        closeAdsButton.p = game.getSkin().t("closeSSAds");
        closeAdsButton.s = game.getSkin().t("closeSSAds");

        // The icons are regions from the shared skin rather than objects created here, so dispose
        // does not touch them.
        sslogoIcon = game.getSkin().B("SSLogoSmall");
        timerIcon = game.getSkin().B("timer");
        defaultRectIcon = game.getSkin().B("default-rect");

    }

    /**
     * Disposes only the five fonts created here; label styles using them must not be drawn
     * afterwards.
     */
    public void dispose() {
        // The fields are not cleared afterwards, so the label getters still return styles whose a
        // points at these fonts.
        cloudyFont.e();
        robot18Font.e();
        robot14Font.e();
        roboto30Font.e();
        roboto20Font.e();
    }
}
