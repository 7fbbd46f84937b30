package app.lessonui;

import app.game.GameScreen;

/**
 * The fruit and animal lessons' art: the pictures (belajar pack, read through getAtlas), the
 * ground and sky, the buttons and the text styles of the word parts and the tips. LessonScreen
 * builds one per visit (getUiFactory) and its WordScreens read it; the belajar pack must be loaded
 * before it is built. dispose frees the two fonts made here.
 */
public class LessonUiFactory {
    /**
     * This holds the belajar pack's pictures. The buttons, ground and sky come from the game's
     * skin instead.
     */
    private final w1.o_2 atlas = new w1.o_2();
    private final d1.c_2 partFont;
    private final d1.c_2 tipFont;
    private final w1.t_2.a_2 partStyle;
    private final w1.t_2.a_2 balloonStyle;
    private final GameScreen game;

    public LessonUiFactory(GameScreen game) {
        this.game = game;
        // This reads the pack at construction, so the pack must already be loaded.
        atlas.l(game.interstitialController.assetManager.u("skin/belajar.pack", d1.n_2.class));

        // Each factory makes its own two fonts. Dispose it once its WordScreens are gone, or the
        // fonts stay allocated.
        partFont = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy32white.fnt"));
        partStyle = new w1.t_2.a_2();
        partStyle.p = partFont;
        // The tile image comes from the lesson pack. The tip balloon below comes from the game's
        // skin.
        partStyle.a = atlas.t("letterSyllable");

        tipFont = new d1.c_2(u0.i_2.e.a("skin/fonts/robot14Whirte.fnt"));
        balloonStyle = new w1.t_2.a_2();
        balloonStyle.p = tipFont;
        balloonStyle.a = game.getSkin().t("tooltips");
    }

    /** The pictures, by the English names WordScreen.translateWord gives. */
    public w1.o_2 getAtlas() {
        return atlas;
    }

    /** A word part's tile. */
    public w1.t_2.a_2 getSkin() {
        return partStyle;
    }

    public w1.t_2.a_2 getBalloonStyle() {
        return balloonStyle;
    }

    /** The ground strip along the bottom. */
    public d1.o_2 getBackground() {
        return game.getSkin().B("landMultiPurpose");
    }

    public d1.o_2 getSky() {
        return game.getSkin().B("skyGradationBlue");
    }

    /** Back to the lesson menu, bottom left. */
    public w1.h_2.a_2 getStartButton() {
        return style("controlbuttons01", "controlbuttons01d", null);
    }

    /** Laid over the start button: the back image, in English when checked. */
    public w1.h_2.a_2 getSpeakerButton() {
        // There is no pressed image, only up and checked.
        return style("backButton", null, "backButtonEN");
    }

    public w1.h_2.a_2 getPrevButton() {
        return style("controlbuttons06", "controlbuttons06d", null);
    }

    public w1.h_2.a_2 getNextButton() {
        return style("controlbuttons07", "controlbuttons07d", null);
    }

    /** Pause while playing; play (checked) while stopped. */
    public w1.h_2.a_2 getPlayButton() {
        // This style is built here rather than by style(), because its images come from the lesson
        // pack, not the game's skin.
        w1.h_2.a_2 style = new w1.h_2.a_2();
        style.imageUp = atlas.getDrawable("mediaPlayer02");
        style.imageDown = atlas.getDrawable("mediaPlayer03d");
        style.imageChecked = atlas.getDrawable("mediaPlayer01");
        return style;
    }

    public w1.h_2.a_2 getSpinButton() {
        return style("controlbuttons08", "controlbuttons08d", null);
    }

    public w1.h_2.a_2 getInfoButton() {
        return style("btInfo", "btInfod", null);
    }

    public w1.h_2.a_2 getAttributionButton() {
        return style("controlbuttons02", "controlbuttons02d", null);
    }

    /** Lower case; upper case when checked. */
    public w1.h_2.a_2 getChangeCaseButton() {
        return style("controlbuttons10", "controlbuttons10d", "controlbuttons09");
    }

    /** A WordScreen's animal-call button. */
    public w1.h_2.a_2 getAnimalButtonImage() {
        return style("controlbuttons05", "controlbuttons05d", null);
    }

    /**
     * Each call builds a new style. The down and checked images stay unset when they are passed as
     * null.
     */
    private w1.h_2.a_2 style(String up, String down, String checked) {
        w1.h_2.a_2 style = new w1.h_2.a_2();
        style.imageUp = game.getSkin().getDrawable(up);
        if (down != null) style.imageDown = game.getSkin().getDrawable(down);
        if (checked != null) style.imageChecked = game.getSkin().getDrawable(checked);
        return style;
    }

    /**
     * Only the two fonts are freed here. The atlas wrapper is not disposed.
     */
    public void dispose() {
        partFont.dispose();
        tipFont.dispose();
    }
}
