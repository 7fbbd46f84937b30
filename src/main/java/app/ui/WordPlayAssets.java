/*
 * Prepares the artwork, fonts and styles of the word-building screen in the constructor and hands
 * them out through getters, first by asset name and then by role. As in the gameplay assets, it
 * reads from two places: a private SkinHolder loaded from the "skin/game.pack" atlas held by the
 * asset manager, and the screen's shared skin from game.getSkin(). Five BitmapFonts are loaded
 * from .fnt files and filtered linearly, and dispose releases them together with the private skin.
 * The role getters at the end wrap button styles in new ImageButtonStyles. getRecNoCorner and
 * cursorDrawable build their result on each call instead of returning a field.
 */
package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import g2d.MathPackAsset;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import graphics.TextureSampling;
import ui.BalloonActor;
import ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import ui.Label;
import ui.SkinHolder;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Only the five styles cleared by dispose change after the constructor has run.
 */
public class WordPlayAssets
{
	/**
	 * Kept after construction because getRecNoCorner reads the shared skin through it on every
	 * call.
	 */
	private GameScreen game;
	private final MathPackAsset atlas;
	private final SkinHolder skin;
	private BitmapFont tonduFont28;
	private BitmapFont cloudyFont32;
	private BitmapFont cloudyFont26;
	private Button.ButtonStyle controlButtons01Style;
	private final Button.ButtonStyle controlButtons05Style;
	private final Button.ButtonStyle binStyle;
	private final Button.ButtonStyle playWordStyle;
	private final Button.ButtonStyle tutorialStyle;
	private Button.ButtonStyle controlButtons02Style;
	private Button.ButtonStyle controlButtons03Style;
	private Label.LabelStyle tonduLabelStyle;
	private Button.ButtonStyle mediaPlayerSingle01Style;
	private final Button.ButtonStyle mediaPlayerSingle03Style;
	private final Button.ButtonStyle controlButtons18Style;
	private final Button.ButtonStyle controlButtons19Style;
	private TextureRegion boxWhiteRegion;
	private TextureRegion verticalBarWallRegion;
	private final TextureRegion tableRegion;
	private final Sprite starCartoonImage;
	private final Sprite touchHereImage;
	private final Sprite wallClockImage;
	/**
	 * Six slots, each filled by its own getSprite call for the letterBG name in a loop in the
	 * constructor.
	 */
	private final Sprite[] letterBgImages;
	private Sprite defaultRectImage;
	private final Sprite defaultRectImage2;
	private final Sprite letterBgImage;
	/**
	 * A second load of tondu28white.fnt, held apart from tonduFont28 and without markup.
	 * kataButtonStyle draws with it.
	 */
	private final BitmapFont font28;
	private final BalloonActor.BalloonStyle kataButtonStyle;
	private final BalloonActor.BalloonStyle letterStyle;
	private final Sprite playerTableImage;
	private final BalloonActor.BalloonStyle penguinLevelStyle;
	private final BalloonActor.BalloonStyle penguinLevelEsStyle;
	private final Sprite flashImage;
	private Sprite[] clouds;
	private Sprite fenceImage;
	private final Sprite flowerImage;
	private final Sprite boxWhiteImage;
	private final Sprite foodImage;
	private final Sprite eggImage;
	private final Button.ButtonStyle btInfoStyle;
	private final TextureRegion mainBase;
	private final Sprite smokeImage;
	private final Sprite[] levelImages;
	private final Sprite[] levelTopImages;
	private final Sprite plusOneImage;
	private final Sprite plusTwoImage;
	private final Sprite butterflyImage;
	private final BitmapFont robotFont;
	private final BalloonActor.BalloonStyle tooltipStyle;
	private final Button.ButtonStyle backButtonStyle;
	/**
	 * Built the same way as controlButtons05Style. getControlButtons05 and menuButtonStyle hand
	 * out this one.
	 */
	private final Button.ButtonStyle controlButtons05AltStyle;

	public WordPlayAssets(GameScreen game)
	{
		this.game = game;

		// The SkinHolder built from the atlas is owned here and released in dispose; the atlas stays
		// with the asset manager, which the screen asks to unload it.
		atlas = game.interstitialController.assetManager.get("skin/game.pack", MathPackAsset.class);
		skin = new SkinHolder();
		skin.load(atlas);

		tonduFont28 = new BitmapFont(Gdx.files.internal("skin/fonts/tondu28white.fnt"));
		Texture font28Texture = tonduFont28.getRegion().getTexture();
		// Linear filtering for both minification and magnification blends the glyphs when the font
		// is scaled. Every font in this class is set this way.
		font28Texture.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);
		// Markup is on for tonduFont28, cloudyFont32 and cloudyFont26, so text drawn with them can
		// use libGDX colour tags.
		tonduFont28.getData().markupEnabled=true;

		cloudyFont32 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy32white.fnt"));
		Texture fontTexture8 = cloudyFont32.getRegion().getTexture();
		fontTexture8.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);
		cloudyFont32.getData().markupEnabled=true;

		cloudyFont26 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy26black.fnt"));
		Texture fontTexture8_1 = cloudyFont26.getRegion().getTexture();
		fontTexture8_1.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);
		cloudyFont26.getData().markupEnabled=true;

		controlButtons01Style = new Button.ButtonStyle();
		controlButtons01Style.up = game.getSkin().getDrawable("controlbuttons01");
		controlButtons01Style.down = game.getSkin().getDrawable("controlbuttons01d");

		controlButtons02Style = new Button.ButtonStyle();
		controlButtons02Style.up = game.getSkin().getDrawable("controlbuttons02");
		controlButtons02Style.down = game.getSkin().getDrawable("controlbuttons02d");

		controlButtons03Style = new Button.ButtonStyle();
		controlButtons03Style.up = game.getSkin().getDrawable("controlbuttons03");
		controlButtons03Style.down = game.getSkin().getDrawable("controlbuttons03d");

		controlButtons05Style = new Button.ButtonStyle();
		controlButtons05Style.up = game.getSkin().getDrawable("controlbuttons05");
		controlButtons05Style.down = game.getSkin().getDrawable("controlbuttons05d");

		// binStyle, tutorialStyle and btInfoStyle each use one drawable for both up and down, so
		// pressing them does not change their art.
		binStyle = new Button.ButtonStyle();
		binStyle.up = game.getSkin().getDrawable("bin");
		binStyle.down = game.getSkin().getDrawable("bin");

		playWordStyle = new Button.ButtonStyle();
		playWordStyle.up = game.getSkin().getDrawable("playWordUp");
		playWordStyle.over = game.getSkin().getDrawable("playWordDown");

		tutorialStyle = new Button.ButtonStyle();
		tutorialStyle.up = game.getSkin().getDrawable("tutorialOnYoutube");
		tutorialStyle.down = game.getSkin().getDrawable("tutorialOnYoutube");

		tonduLabelStyle = new Label.LabelStyle();
		tonduLabelStyle.font = tonduFont28;
		tonduLabelStyle.fontColor= null;

		mediaPlayerSingle01Style = new Button.ButtonStyle();
		mediaPlayerSingle01Style.up = skin.getDrawable("mediaPlayerSingle01");
		mediaPlayerSingle01Style.down = skin.getDrawable("mediaPlayerSingle01d");

		mediaPlayerSingle03Style = new Button.ButtonStyle();
		mediaPlayerSingle03Style.up = skin.getDrawable("mediaPlayerSingle03");
		mediaPlayerSingle03Style.down = skin.getDrawable("mediaPlayerSingle03d");

		controlButtons18Style = new Button.ButtonStyle();
		controlButtons18Style.up = game.getSkin().getDrawable("controlbuttons18");
		controlButtons18Style.over = game.getSkin().getDrawable("controlbuttons18");
		// For 18 and 19, up and over share one drawable, and down uses the "d"-suffixed one.
		controlButtons18Style.down = game.getSkin().getDrawable("controlbuttons18d");

		controlButtons19Style = new Button.ButtonStyle();
		controlButtons19Style.up = game.getSkin().getDrawable("controlbuttons19");
		controlButtons19Style.over = game.getSkin().getDrawable("controlbuttons19");
		controlButtons19Style.down = game.getSkin().getDrawable("controlbuttons19d");

		boxWhiteRegion = game.getSkin().getRegion("boxWhite");

		verticalBarWallRegion = game.getSkin().getRegion("verticalBarWall");

		starCartoonImage = game.getSkin().getSprite("starCartoon");
									
		touchHereImage = game.getSkin().getSprite("touchHere");
		
		wallClockImage = game.getSkin().getSprite("wallClock");

		defaultRectImage = game.getSkin().getSprite("default-rect");

		tableRegion = game.getSkin().getRegion("table");

		letterBgImage = game.getSkin().getSprite("letterBG");

		playerTableImage = game.getSkin().getSprite("playerTable");

		letterBgImages = new Sprite[6];
		// The loop runs letterBgImages.length times, which is 6, with one lookup per slot.
		for (int i = 0; i < letterBgImages.length; i++)
		{
			letterBgImages[i] = game.getSkin().getSprite("letterBG");
		}

		BitmapFont font = new BitmapFont(Gdx.files.internal("skin/fonts/tondu28white.fnt"));
		font28 = font;
		Texture texture = font.getRegion().getTexture();
		texture.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);

		kataButtonStyle = new BalloonActor.BalloonStyle();
		kataButtonStyle.font = font;
		kataButtonStyle.fontColor = Color.WHITE;
		kataButtonStyle.up = new TextureRegionDrawable(skin.getRegion("buttonKataChecked"));
		kataButtonStyle.disabled = new TextureRegionDrawable(skin.getRegion("buttonKataDis"));
		kataButtonStyle.down = new TextureRegionDrawable(skin.getRegion("buttonKataUp"));
		// Up and checked both use buttonKataChecked and down uses buttonKataUp, matching the
		// gameplay kata style.
		kataButtonStyle.checked = new TextureRegionDrawable(skin.getRegion("buttonKataChecked"));

		letterStyle = new BalloonActor.BalloonStyle();
		letterStyle.font = cloudyFont32;
		letterStyle.fontColor = Color.WHITE;
		// All four states show letterBG, so a letter tile looks the same whether up, pressed,
		// disabled or checked.
		letterStyle.up = new TextureRegionDrawable(game.getSkin().getRegion("letterBG"));
		letterStyle.disabled = new TextureRegionDrawable(game.getSkin().getRegion("letterBG"));
		letterStyle.down = new TextureRegionDrawable(game.getSkin().getRegion("letterBG"));
		letterStyle.checked = new TextureRegionDrawable(game.getSkin().getRegion("letterBG"));

		penguinLevelStyle = new BalloonActor.BalloonStyle();
		penguinLevelStyle.font = cloudyFont26;
		penguinLevelStyle.fontColor = Color.BLACK;
		penguinLevelStyle.up = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevel"));
		penguinLevelStyle.disabled = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevel"));
		penguinLevelStyle.down = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevel"));
		penguinLevelStyle.checked = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevel"));

		// The two penguin styles differ only in their region, penguinLevel or penguinLevelES.
		// getPenguinLevelStyle chooses between them.
		penguinLevelEsStyle = new BalloonActor.BalloonStyle();
		penguinLevelEsStyle.font = cloudyFont26;
		penguinLevelEsStyle.fontColor = Color.BLACK;
		penguinLevelEsStyle.up = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevelES"));
		penguinLevelEsStyle.disabled = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevelES"));
		penguinLevelEsStyle.down = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevelES"));
		penguinLevelEsStyle.checked = new TextureRegionDrawable(game.getSkin().getRegion("penguinLevelES"));

		flashImage = skin.getSprite("flash");

		clouds = new Sprite[2];
		clouds[0] = game.getSkin().getSprite("cloud5");
		clouds[1] = game.getSkin().getSprite("cloud4");

		fenceImage = skin.getSprite("fence");

		flowerImage = skin.getSprite("flower");

		boxWhiteImage = game.getSkin().getSprite("boxWhite");

		foodImage = skin.getSprite("food");

		eggImage = skin.getSprite("egg");

		btInfoStyle = new Button.ButtonStyle();
		btInfoStyle.up = game.getSkin().getDrawable("btInfo");
		btInfoStyle.down = game.getSkin().getDrawable("btInfo");

		mainBase = skin.getRegion("mainBase");

		// Another default-rect sprite in its own field. cursorDrawable wraps this one, while
		// panelDrawable returns defaultRectImage.
		defaultRectImage2 = game.getSkin().getSprite("default-rect");

		smokeImage = skin.getSprite("smoke");
		levelImages = new Sprite[3];
		levelImages[0] = skin.getSprite("level1");
		levelImages[1] = skin.getSprite("level2");
		levelImages[2] = skin.getSprite("level3");

		levelTopImages = new Sprite[3];
		levelTopImages[0] = skin.getSprite("leveltop1");
		levelTopImages[1] = skin.getSprite("leveltop2");
		levelTopImages[2] = skin.getSprite("leveltop3");

		plusOneImage = skin.getSprite("plusOne");
		plusTwoImage = skin.getSprite("plusTwo");

		butterflyImage = skin.getSprite("butterfly");

		robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
		Texture fontTexture7 = robotFont.getRegion().getTexture();
		fontTexture7.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);

		tooltipStyle = new BalloonActor.BalloonStyle();
		tooltipStyle.font = robotFont;
		tooltipStyle.fontColor = Color.BLACK;
		tooltipStyle.up = game.getSkin().getDrawable("tooltips");
		tooltipStyle.disabled = game.getSkin().getDrawable("tooltips");
		tooltipStyle.down = game.getSkin().getDrawable("tooltips");

		backButtonStyle = new Button.ButtonStyle();
		// The gameplay back button has these the other way round; here up shows backButtonEN and
		// checked shows backButton.
		backButtonStyle.up = game.getSkin().getDrawable("backButtonEN");
		backButtonStyle.checked = game.getSkin().getDrawable("backButton");

		controlButtons05AltStyle = new Button.ButtonStyle();
		controlButtons05AltStyle.up = game.getSkin().getDrawable("controlbuttons05");
		controlButtons05AltStyle.down = game.getSkin().getDrawable("controlbuttons05d");

	}

	/**
	 * Nulls the style references, so their getters return null afterwards, then releases the
	 * private skin and the fonts listed below. The atlas is left to the asset manager.
	 */
	public void dispose()
	{
		// Final styles such as controlButtons05AltStyle, backButtonStyle, mediaPlayerSingle03Style
		// and the balloon styles cannot be cleared and keep their values.
		controlButtons01Style = null;
		controlButtons02Style = null;
		controlButtons03Style = null;
		tonduLabelStyle = null;
		mediaPlayerSingle01Style = null;


		// game.getSkin() is left alone, because the regions and sprites read from it belong to the
		// screen.
		skin.dispose();
		tonduFont28.dispose();
		robotFont.dispose();
		cloudyFont32.dispose();

		cloudyFont26.dispose();
		font28.dispose();
	}

	public TextureRegion getBoxWhite() {
		return boxWhiteRegion;
	}

	public TextureRegion getRecNoCorner() {
		// Looked up in the shared skin on every call, because no field caches this region.
		return game.getSkin().getRegion("recNoCorner");
	}

	public Button.ButtonStyle getControlButtons01() {
		return controlButtons01Style;
	}

	public Button.ButtonStyle getControlButtons03() {
		return controlButtons03Style;
	}

	public Button.ButtonStyle getControlButtons05() {
		// Returns the Alt copy, not controlButtons05Style.
		return controlButtons05AltStyle;
	}

	public Button.ButtonStyle getBackButtonStyle() {
		return backButtonStyle;
	}

	public Button.ButtonStyle getBinStyle() {
		return binStyle;
	}

	public Button.ButtonStyle getBtInfoStyle() {
		return btInfoStyle;
	}

	public Button.ButtonStyle getControlButtons19Style() {
		return controlButtons19Style;
	}

	public Button.ButtonStyle getPlayWordStyle() {
		return playWordStyle;
	}

	public Button.ButtonStyle getControlButtons18Style() {
		return controlButtons18Style;
	}

	public Button.ButtonStyle getTutorialStyle() {
		return tutorialStyle;
	}

	public Sprite getLetterBgImage() {
		// Returns the boxWhite sprite from the shared skin.
		return boxWhiteImage;
	}

	// 0 selects the ES artwork, any other value the default one
	public BalloonActor.BalloonStyle getPenguinLevelStyle(int bahasa){
		// For example, 1 or -1 both give penguinLevelStyle.
		return bahasa == 0 ? penguinLevelEsStyle : penguinLevelStyle;
	}

	public Button.ButtonStyle getControlButtons02() {
		return controlButtons02Style;
	}

	public Label.LabelStyle getTonduLabelStyle()
	{
		return tonduLabelStyle;
	}
	
	public TextureRegion getTableRegion()
	{
		return tableRegion;
	}

	public Sprite getPlayerTable()
	{
		return playerTableImage;
	}

	public BalloonActor.BalloonStyle getLetterStyle()
	{
		return letterStyle;
	}

	public BalloonActor.BalloonStyle getTooltipStyle() {
		return tooltipStyle;
	}

	public Sprite getTouchHereImage() {
		return touchHereImage;
	}

	public TextureRegion getVerticalBarWall()
	{
		return verticalBarWallRegion;
	}

	// The word maker (app.anatomy.WordMakerScreen) asks for these by role; each hands on to one
	// built above. Its image buttons take ImageButtonStyles, copied from the button styles.

	private static ImageButton.ImageButtonStyle imageStyle(Button.ButtonStyle style) {
		// Returns a new ImageButtonStyle per call that takes over the drawables of the given
		// style. The buttons look alike, but each holds its own style object.
		return new ImageButton.ImageButtonStyle(style);
	}

	public ImageButton.ImageButtonStyle backButtonStyle() {
		// Wraps controlButtons01Style, which dispose sets to null, as it does 02 and 03 for the
		// case buttons below, so these are meant for use before dispose.
		return imageStyle(controlButtons01Style);
	}

	public ImageButton.ImageButtonStyle upperCaseStyle() {
		return imageStyle(controlButtons02Style);
	}

	public ImageButton.ImageButtonStyle lowerCaseStyle() {
		return imageStyle(controlButtons03Style);
	}

	public ImageButton.ImageButtonStyle menuButtonStyle() {
		// Uses the Alt copy again, the same style as getControlButtons05.
		return imageStyle(controlButtons05AltStyle);
	}

	/** Plays the placed syllables. */
	public ImageButton.ImageButtonStyle soundButtonStyle() {
		return imageStyle(playWordStyle);
	}

	public ImageButton.ImageButtonStyle checkButtonStyle() {
		return imageStyle(controlButtons18Style);
	}

	public ImageButton.ImageButtonStyle nextButtonStyle() {
		return imageStyle(controlButtons19Style);
	}

	public ImageButton.ImageButtonStyle repeatButtonStyle() {
		// mediaPlayerSingle03Style is final and dispose does not clear it.
		return imageStyle(mediaPlayerSingle03Style);
	}

	public ImageButton.ImageButtonStyle tutorialButtonStyle() {
		return imageStyle(tutorialStyle);
	}

	public ImageButton.ImageButtonStyle infoButtonStyle() {
		return imageStyle(btInfoStyle);
	}

	/** The "back" bubble that pops out of the back button. */
	public ImageButton.ImageButtonStyle hintArrowStyle() {
		return imageStyle(backButtonStyle);
	}

	public BalloonActor.BalloonStyle captionStyle() {
		// Returns the same instance as getTooltipStyle, drawn with robotFont in black.
		return tooltipStyle;
	}

	/** The drop zone and the table's shadow, tinted by the screen. */
	public Sprite panelDrawable() {
		return defaultRectImage;
	}

	/** The insertion cursor (app.actors.TrackingSprite). */
	public d1.TextureRegion cursorDrawable() {
		// Makes a new d1.TextureRegion around defaultRectImage2 on each call.
		return new d1.TextureRegion(defaultRectImage2);
	}
}
