/*
 * Prepares the fonts, label styles, close button, backgrounds and window style for the passcode
 * dialog. The constructor stores the game's shared skin as atlas, then calls initFonts,
 * initBackgrounds and initButtons in that order before building windowStyle; every init method
 * except initFonts reads atlas, so atlas must be assigned first. The init methods are public and
 * each replaces its fields with new objects, so calling one again changes what later getter calls
 * return but not what callers already hold.
 */
package app.ui;

import app.game.GameScreen;
import u0.Gdx;
import c1.Color;
import com.badlogic.gdx.graphics.Texture;
import d1.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import w1.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class PasscodeSkin {
    private final Skin atlas;
    private GameScreen game;

    public Drawable getBlueBox() {
        return blueBox;
    }

    public Drawable getYellowBox() {
        return yellowBox;
    }

    private Drawable blueBox;

    public NinePatch getPasscodeDialog() {
        return passcodeDialog;
    }

    private Drawable yellowBox;
    private NinePatch passcodeDialog;

    /**
     * These fonts and labels are public, so callers may read them directly or, for regularLabel,
     * through getRegularLabel; both give the same object until initFonts runs again.
     */
    public BitmapFont regularFont;
    public BitmapFont boldFont;
    public w1.j_2.a_2 regularLabel;
    public w1.j_2.a_2 boldLabel;
    public BitmapFont whiteFont;
    public w1.j_2.a_2 whiteLabel;
    public w1.j_2.a_2 whiteTitleLabel;
    public w1.m_2.d_2 windowStyle;
    public NinePatchDrawable background;


    public w1.h_2.a_2 getCloseButton() {
        return closeButton;
    }

    private w1.h_2.a_2 closeButton;

    public PasscodeSkin(GameScreen game) {
        this.game = game;
        this.atlas = game.getSkin();
        initFonts();
        initBackgrounds();
        initButtons();
        windowStyle = new w1.m_2.d_2();
        windowStyle.c = atlas.t("blank");
        windowStyle.d = atlas.t("blank");
        windowStyle.e = atlas.t("default-rect");
        windowStyle.e = atlas.t("blank");
        windowStyle.f = atlas.t("default-rect");
    }

    public void initFonts() {
        regularFont = new BitmapFont(Gdx.e.a("skin/fonts/roboto55.fnt"));
        regularFont.u().f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        boldFont = new BitmapFont(Gdx.e.a("skin/fonts/robotoBold55.fnt"));
        boldFont.u().f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // AdOverlaySkin and AdStoreSkin load this same file with Nearest filtering; here it gets
        // Linear, and it is a separate font object.
        whiteFont = new BitmapFont(Gdx.e.a("skin/fonts/robot14Whirte.fnt"));
        whiteFont.u().f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        whiteLabel = new w1.j_2.a_2();
        whiteLabel.a = whiteFont;

        regularLabel = new w1.j_2.a_2();
        regularLabel.a = regularFont;

        boldLabel = new w1.j_2.a_2();
        boldLabel.a = boldFont;

        // whiteLabel and whiteTitleLabel share whiteFont; only the title style sets b, to Color.h.
        whiteTitleLabel = new w1.j_2.a_2();
        whiteTitleLabel.a = whiteFont;
        whiteTitleLabel.b = Color.h;

    }
    public void initButtons() {
        closeButton = new w1.h_2.a_2();
        closeButton.a = atlas.t("closeAnsweringPasscodeUp");
        closeButton.b = atlas.t("closeAnsweringPasscodeDown");
    }

    public void initBackgrounds() {
        // background wraps the default-rect nine-patch in a new NinePatchDrawable, while
        // passcodeDialog keeps its nine-patch unwrapped.
        background = new NinePatchDrawable(atlas.z("default-rect"));
        passcodeDialog = atlas.z("dialogPasscode");
        blueBox = atlas.t("default-rectb");
        yellowBox = atlas.t("default-rectyello");
    }

    public w1.j_2.a_2 getRegularLabel() {
        return regularLabel;
    }

    public NinePatchDrawable getBackground() {
        return background;
    }

    public w1.m_2.d_2 getWindowStyle() {
        return windowStyle;
    }

}
