/*
 * Loads the art, fonts and styles of the gameplay screen once, in the constructor, and hands them
 * out through getters, so actors share the same instances. Images come from two places: a private
 * SkinHolder filled from the "skin/game.pack" atlas held by the asset manager, and the screen's
 * shared skin from game.getSkin(). Two fonts are read from .fnt files and filtered linearly. The
 * getters near the end serve the same objects under role names, and wrap button styles in a new
 * ImageButtonStyle on each call. The pack must be available from the asset manager under that path
 * before construction, and dispose ends the object's use.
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
 * After the constructor, only the five styles that dispose sets to null change; no other field is
 * reassigned.
 */
public class GameplayAssets
{
	private final GameScreen game;
	/**
	 * This refers to the pack held by the asset manager, and nothing in this class disposes it.
	 */
	private final MathPackAsset atlas;
	/**
	 * The private SkinHolder supplies flash, fence, flower, food, egg, smoke, the level and
	 * expression art and the media player styles. The rest come from game.getSkin().
	 */
	private final SkinHolder skin;
	private BitmapFont tonduFont;
	private Button.ButtonStyle controlButtons01Style;
	private Button.ButtonStyle controlButtons02Style;
	private Button.ButtonStyle controlButtons03Style;
	private Label.LabelStyle tonduLabelStyle;
	private Button.ButtonStyle mediaPlayerSingle01Style;
	private final Button.ButtonStyle mediaPlayerSingle03Style;
	private Sprite bghalfImage;
	private Sprite defaultRectImage;
	private final BitmapFont gameFont;
	private final BalloonActor.BalloonStyle kataButtonStyle;
	private final Sprite flashImage;
	/**
	 * Index 0 holds cloud5 and index 1 holds cloud4. getClouds returns this array itself, so a
	 * caller that writes into it changes what every other caller sees.
	 */
	private Sprite[] clouds;
	private Sprite fenceImage;
	private final Sprite flowerImage;
	private final Sprite recordBg;
	private final Sprite foodImage;
	private final Sprite eggImage;
	private final TextureRegion mainBase;
	private final Sprite defaultRectLandImage;
	private final Sprite smokeImage;
	/**
	 * The three arrays are sized 3, 3 and 4 and filled in the constructor. Their getters take
	 * 1-based numbers.
	 */
	private final Sprite[] levelImages;
	private final Sprite[] levelTopImages;
	private final Sprite[] expressionImages;
	private final Sprite plusOneImage;
	private final Sprite plusTwoImage;
	private final Sprite butterflyImage;
	private final BitmapFont robotFont;
	private final BalloonActor.BalloonStyle tooltipStyle;
	private final Button.ButtonStyle backButtonStyle;
	
	public GameplayAssets(GameScreen game)
	{
		this.game = game;
		
		// The SkinHolder built from the atlas is owned here and released in dispose; the atlas stays
		// with the asset manager, which the screen asks to unload it.
		atlas = game.interstitialController.assetManager.get("skin/game.pack", MathPackAsset.class);
		skin = new SkinHolder();
		skin.load(atlas);

		tonduFont = new BitmapFont(Gdx.files.internal("skin/fonts/tondu32white.fnt"));
		Texture tonduFontTexture = tonduFont.getRegion().getTexture();
		// Linear filtering for both minification and magnification blends the glyphs when the font
		// is drawn at a scale other than 1.
		tonduFontTexture.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);
		// With markup on, text drawn with this font can carry libGDX colour tags such as [RED].
		tonduFont.getData().markupEnabled=true;

		controlButtons01Style = new Button.ButtonStyle();
		// The three control button styles read from the shared skin. The pressed art is the same
		// name with a "d" suffix.
		controlButtons01Style.up = game.getSkin().getDrawable("controlbuttons01");
		controlButtons01Style.down = game.getSkin().getDrawable("controlbuttons01d");

		controlButtons02Style = new Button.ButtonStyle();
		controlButtons02Style.up = game.getSkin().getDrawable("controlbuttons02");
		controlButtons02Style.down = game.getSkin().getDrawable("controlbuttons02d");

		controlButtons03Style = new Button.ButtonStyle();
		controlButtons03Style.up = game.getSkin().getDrawable("controlbuttons03");
		controlButtons03Style.down = game.getSkin().getDrawable("controlbuttons03d");
		
		tonduLabelStyle = new Label.LabelStyle();
		tonduLabelStyle.font = tonduFont;
		tonduLabelStyle.fontColor= null;
		
		mediaPlayerSingle01Style = new Button.ButtonStyle();
		// Both media player styles read from the private skin. Only 01 is cleared in dispose,
		// because 03 is final.
		mediaPlayerSingle01Style.up = skin.getDrawable("mediaPlayerSingle01");
		mediaPlayerSingle01Style.down = skin.getDrawable("mediaPlayerSingle01d");
		
		mediaPlayerSingle03Style = new Button.ButtonStyle();
		mediaPlayerSingle03Style.up = skin.getDrawable("mediaPlayerSingle03");
		mediaPlayerSingle03Style.down = skin.getDrawable("mediaPlayerSingle03d");

		bghalfImage = skin.getSprite("bghalf");

		defaultRectImage = game.getSkin().getSprite("default-rect");

		// the kata buttons share the tondu font instance
		gameFont = tonduFont;
		Texture texture2 = gameFont.getRegion().getTexture();
		texture2.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);
		gameFont.getData().markupEnabled=true;

		kataButtonStyle = new BalloonActor.BalloonStyle();
		kataButtonStyle.font = gameFont;
		kataButtonStyle.fontColor = Color.WHITE;
		// Up and checked share buttonKataChecked, while down shows buttonKataUp. Each line wraps
		// its region in its own TextureRegionDrawable.
		kataButtonStyle.up = new TextureRegionDrawable(skin.getRegion("buttonKataChecked"));
		kataButtonStyle.disabled = new TextureRegionDrawable(skin.getRegion("buttonKataDis"));
		kataButtonStyle.down = new TextureRegionDrawable(skin.getRegion("buttonKataUp"));
		kataButtonStyle.checked = new TextureRegionDrawable(skin.getRegion("buttonKataChecked"));

		flashImage = skin.getSprite("flash");
		
		clouds = new Sprite[2];
		clouds[0] = game.getSkin().getSprite("cloud5");
		clouds[1] = game.getSkin().getSprite("cloud4");

		fenceImage = skin.getSprite("fence");
			
		flowerImage = skin.getSprite("flower");

		recordBg = game.getSkin().getSprite("recwhite");

		foodImage = skin.getSprite("food");
			
		eggImage = skin.getSprite("egg");

		mainBase = skin.getRegion("mainBase");
		
		// This is a second lookup of "default-rect", so getDefaultRect and getDefaultRectLandImage
		// draw the same artwork.
		defaultRectLandImage = game.getSkin().getSprite("default-rect");
		
		smokeImage = skin.getSprite("smoke");
		// Slot i holds level(i+1), so level 1 is at index 0 and level 3 is at index 2.
		levelImages = new Sprite[3];
		levelImages[0] = skin.getSprite("level1");
		levelImages[1] = skin.getSprite("level2");
		levelImages[2] = skin.getSprite("level3");

		levelTopImages = new Sprite[3];
		levelTopImages[0] = skin.getSprite("leveltop1");
		levelTopImages[1] = skin.getSprite("leveltop2");
		levelTopImages[2] = skin.getSprite("leveltop3");

		expressionImages = new Sprite[4];
		expressionImages[0] = skin.getSprite("expresiions01");
		expressionImages[1] = skin.getSprite("expresiions02");
		expressionImages[2] = skin.getSprite("expresiions03");
		expressionImages[3] = skin.getSprite("expresiions04");

		plusOneImage = skin.getSprite("plusOne");
		plusTwoImage = skin.getSprite("plusTwo");
		
		butterflyImage = skin.getSprite("butterfly");

		// Loaded without markup, unlike tonduFont. In this class only tooltipStyle draws with it.
		robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
		Texture texture3 = robotFont.getRegion().getTexture();
		texture3.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);

		tooltipStyle = new BalloonActor.BalloonStyle();
		tooltipStyle.font = robotFont;
		tooltipStyle.fontColor = Color.BLACK;
		// One tooltips drawable serves up, disabled and down, so the balloon's look stays the same
		// across those states. Checked is left unset.
		tooltipStyle.up = game.getSkin().getDrawable("tooltips");
		tooltipStyle.disabled = game.getSkin().getDrawable("tooltips");
		tooltipStyle.down = game.getSkin().getDrawable("tooltips");

		backButtonStyle = new Button.ButtonStyle();
		// Unpressed, the button shows backButton. In the checked state it shows backButtonEN.
		backButtonStyle.up = game.getSkin().getDrawable("backButton");
		backButtonStyle.checked = game.getSkin().getDrawable("backButtonEN");
	}
	
	public TextureRegion getMainBase()
	{
		return mainBase;
	}

	public Sprite getDefaultRect() {
		return defaultRectImage;
	}
	
	/**
	 * Nulls the style references first, so their getters return null afterwards, then releases the
	 * private skin, then the fonts. The atlas is left to the asset manager.
	 */
	public void dispose()
	{
		// Only non-final styles can be cleared here. mediaPlayerSingle03Style, kataButtonStyle,
		// tooltipStyle and backButtonStyle are final, so their getters keep returning them.
		controlButtons01Style = null;
		controlButtons02Style = null;
		controlButtons03Style = null;
		tonduLabelStyle = null;
		mediaPlayerSingle01Style = null;
		
		
		// game.getSkin() is not disposed here, because the sprites and drawables read from it
		// belong to the screen.
		skin.dispose();
		gameFont.dispose();
		tonduFont.dispose();
		robotFont.dispose();
	}

	public Sprite getBghalfImage()
	{
		return bghalfImage;
	}

	public Sprite getButterflyImage()
	{
		return butterflyImage;
	}

	public Sprite getFoodImage()
	{
		return foodImage;
	}

	public Sprite[] getClouds()
	{
		return clouds;
	}

	public Sprite getEggImage() {
		return eggImage;
	}

	// ids start at 1
	public Sprite getExpressionImage(int id)
	{
		// Valid ids are 1 to 4. For example, id 3 reads index 2, which is expresiions03, while id
		// 0 or 5 throws ArrayIndexOutOfBoundsException.
		return expressionImages[id- 1];
	}

	public Sprite getFenceImage()
	{
		return fenceImage;
	}

	public Sprite getFlowerImage() {
		return flowerImage;
	}


	public Button.ButtonStyle getControlButtons01Style() {
		return controlButtons01Style;
	}

	public Button.ButtonStyle getControlButtons03Style() {
		return controlButtons03Style;
	}

	public Button.ButtonStyle getMediaPlayerSingle01Style() {
		return mediaPlayerSingle01Style;
	}

	public Button.ButtonStyle getMediaPlayerSingle03Style() {
		return mediaPlayerSingle03Style;
	}

	public Button.ButtonStyle getBackButtonStyle() { return backButtonStyle; }

	public Button.ButtonStyle getControlButtons02Style() {
		return controlButtons02Style;
	}
	
	public Label.LabelStyle getTonduLabelStyle()
	{
		return tonduLabelStyle;
	}

	public Sprite getLevelImage(int level) {
		// Levels 1 to 3 map to indices 0 to 2, so level 2 gives the level2 sprite. Any other level
		// throws ArrayIndexOutOfBoundsException.
		return levelImages[level - 1];
	}

	public Sprite getLevelTopImage(int level) {
		// Uses the same 1-based mapping, onto leveltop1 to leveltop3.
		return levelTopImages[level - 1];
	}
		
	public Sprite getPlusOneImage()
	{
		return plusOneImage;
	}
	
	public Sprite getPlusTwoImage()
	{
		return plusTwoImage;
	}

	public Sprite getSmokeImage()
	{
		return smokeImage;
	}

	public Sprite getFlashImage() {
		return flashImage;
	}

	public Sprite getRecordBg() {
		return recordBg;
	}

	public BalloonActor.BalloonStyle getKataButtonStyle()
	{
		return kataButtonStyle;
	}

	public BalloonActor.BalloonStyle getTooltipStyle() {
		return tooltipStyle;
	}

	public Sprite getDefaultRectLandImage() {
		return defaultRectLandImage;
	}

	// The listen-and-pick game (app.anatomy.GameScene) asks for these by role; each hands on to
	// one built above. Its image buttons take ImageButtonStyles, copied from the button styles.

	private static ImageButton.ImageButtonStyle imageStyle(Button.ButtonStyle style) {
		// Builds a new ImageButtonStyle on every call. It takes over the drawables of the given
		// style, so each button holds its own style object but draws the same art.
		return new ImageButton.ImageButtonStyle(style);
	}

	public ImageButton.ImageButtonStyle getBackStyle() {
		// Wraps controlButtons01Style, which dispose sets to null, so the role getters that wrap
		// cleared styles are meant for use before dispose.
		return imageStyle(controlButtons01Style);
	}

	/** The "back" bubble that pops out of the back button (checked = EN). */
	public ImageButton.ImageButtonStyle getBadgeStyle() {
		return imageStyle(backButtonStyle);
	}

	public ImageButton.ImageButtonStyle getUpperCaseStyle() {
		return imageStyle(controlButtons02Style);
	}

	public ImageButton.ImageButtonStyle getLowerCaseStyle() {
		return imageStyle(controlButtons03Style);
	}

	public ImageButton.ImageButtonStyle getPlayStyle() {
		return imageStyle(mediaPlayerSingle01Style);
	}

	public ImageButton.ImageButtonStyle getReplayStyle() {
		return imageStyle(mediaPlayerSingle03Style);
	}

	public BalloonActor.BalloonStyle getTileStyle() {
		// Returns the same instance as getKataButtonStyle, so a change made through either name
		// shows in both.
		return kataButtonStyle;
	}

	/** The "Cap ON/OFF" tooltip. */
	public BalloonActor.BalloonStyle getBalloonStyle() {
		// Returns the same instance as getTooltipStyle.
		return tooltipStyle;
	}

	/** Levels 1 to 3, as getLevelTopImage. */
	public Sprite getLevelTitle(int level) {
		return getLevelTopImage(level);
	}

	public Sprite getLevelLabel(int level) {
		// Delegates to getLevelImage, so it also accepts only levels 1 to 3.
		return getLevelImage(level);
	}

	public Sprite getPlusOne() {
		// getPlusOne and getPlusTwo return the same sprites as getPlusOneImage and
		// getPlusTwoImage.
		return plusOneImage;
	}

	public Sprite getPlusTwo() {
		return plusTwoImage;
	}

	/** The ground strip along the bottom. */
	public Sprite getTopBar() {
		return bghalfImage;
	}

	public Sprite getPixel() {
		// Returns the default-rect sprite from the shared skin, the same object that
		// getDefaultRect returns.
		return defaultRectImage;
	}

	public Sprite getProgressFrame() {
		// Returns the recwhite sprite from the shared skin, the same one getRecordBg returns.
		return recordBg;
	}

	/** The chick holder's sheet: 5 by 2 frames of the hatching egg (app.actors.Gauge). */
	public d1.o_2 getChickHolder() {
		// Makes a new d1.o_2 around the shared egg sprite on each call, so callers do not share
		// one holder object.
		return new d1.o_2(eggImage);
	}

	/** The food gauge's sheet: 5 by 2 frames. */
	public d1.o_2 getGauge() {
		// Also builds a new d1.o_2 per call, here around the food sprite.
		return new d1.o_2(foodImage);
	}

	/** The puff when the full holder goes: a 4 by 3 sheet (app.actors.Splash). */
	public d1.o_2 getSplash() {
		// Builds a new d1.o_2 per call around the smoke sprite.
		return new d1.o_2(smokeImage);
	}
}
