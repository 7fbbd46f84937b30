/*
 * Builds the fonts, styles and images of the level menu once, in the constructor, and returns them
 * from getters named by role. Every sprite and drawable is read from the screen's shared skin
 * through game.getSkin(); the class loads no atlas and keeps no skin of its own. The three fonts
 * loaded from .fnt files are the only resources that dispose releases, after it clears
 * controlButtons01. Some panel getters take an int that chooses between a default and an EN
 * drawable. The ImageButtonStyle getters wrap a button style in a new object on each call.
 */
package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import graphics.TextureSampling;
import ui.BalloonActor;
import ui.Button;
import ui.Label;
import ui.ListView;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * After construction, only controlButtons01 changes, when dispose sets it to null. The other
 * non-final fields are never reassigned.
 */
public class LevelMenuAssets
{
	private final GameScreen game;
	private final BalloonActor.BalloonStyle code01Style;
	private final BalloonActor.BalloonStyle code02Style;
	private final BalloonActor.BalloonStyle code03Style;
	private final BalloonActor.BalloonStyle recordStyle;
	/**
	 * recordStyle, blackLabelStyle and buttonYellowStyle all share this font, so disposing it
	 * affects all three.
	 */
	private final BitmapFont blackFont;
	/**
	 * The three code balloon styles share this font.
	 */
	private final BitmapFont font24;
	private Button.ButtonStyle controlButtons01;
	private final Sprite closeButtonImage;
	private final Button.ButtonStyle gameOneButton;
	private final TextureRegionDrawable letterScorePanel;
	private final TextureRegionDrawable wordScorePanel;
	private Sprite levelSelectorBg;
	private final Sprite levelSelectorLandBg;
	private final Button.ButtonStyle gameTwoPremiumButton;
	private final Button.ButtonStyle gameTwoPremiumEnButton;
	private final Button.ButtonStyle gameTwoEnButton;
	private final Label.LabelStyle blackLabelStyle;
	private BalloonActor.BalloonStyle buttonYellowStyle;
	private final Button.ButtonStyle gameTwoButton;
	private final Button.ButtonStyle gameTwoScoresButton;
	private final Button.ButtonStyle gameOneScoresButton;
	private final Button.ButtonStyle musicButton;
	private TextureRegionDrawable threeScorePanelEn;
	private TextureRegionDrawable threeScorePanel;
	private final Sprite yesImage;
	private final TextureRegionDrawable dialog;
	/**
	 * Created with no fields set, and getScrollPaneStyle returns it as it is.
	 */
	private ListView.ListStyle listStyle;
	private final TextureRegionDrawable wordScorePanelEn;
	private final TextureRegionDrawable letterScorePanelEn;
	private final Sprite chimneyImage;
	private final Sprite moonImage;
	private final Sprite meteorImage;
	private final TextureRegionDrawable closeButtonDrawable;
	private final Sprite defaultRect;
	private final Button.ButtonStyle houseButton;
	private Button.ButtonStyle backButton;
	private final BitmapFont robotFont;
	private Label.LabelStyle lockLabelStyle;
	private final Button.ButtonStyle gameThreeScoresButton;
	private final Button.ButtonStyle susunKataButton;

	public LevelMenuAssets(GameScreen game)
	{
		this.game = game;

			blackFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16black.fnt"));
			Texture texture = blackFont.getRegion().getTexture();
			// Nearest filtering keeps the cloudy glyphs hard-edged instead of blended when scaled.
			// The robot font below uses Linear instead.
			texture.setFilter(TextureSampling.Filter.Nearest, TextureSampling.Filter.Nearest);
			// Markup lets text drawn with blackFont carry colour tags. font24 and robotFont are
			// loaded without it.
			blackFont.getData().markupEnabled=true;
	
			font24 = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy24.fnt"));
			Texture texture1 = font24.getRegion().getTexture();
			texture1.setFilter(TextureSampling.Filter.Nearest, TextureSampling.Filter.Nearest);
			
			code01Style= new BalloonActor.BalloonStyle();
			code01Style.font = font24;
			// code01 and code03 set up and disabled art (the "d" suffix). code02 uses one region
			// for both up and down, so the middle balloon does not change when pressed.
			code01Style.up = new TextureRegionDrawable(game.getSkin().getRegion("code01"));
			code01Style.disabled = new TextureRegionDrawable(game.getSkin().getRegion("code01d"));
			
			code02Style = new BalloonActor.BalloonStyle();
			code02Style.font = font24;
			code02Style.up = new TextureRegionDrawable(game.getSkin().getRegion("code02"));
			code02Style.down = new TextureRegionDrawable(game.getSkin().getRegion("code02"));
			
			code03Style = new BalloonActor.BalloonStyle();
			code03Style.font = font24;
			code03Style.up = new TextureRegionDrawable(game.getSkin().getRegion("code03"));
			code03Style.disabled = new TextureRegionDrawable(game.getSkin().getRegion("code03d"));
			
			recordStyle = new BalloonActor.BalloonStyle();
			recordStyle.font = blackFont;
			// Shows black text over recTBNilai, and pressing swaps in the delete region.
			recordStyle.fontColor = Color.BLACK;
			recordStyle.up = new TextureRegionDrawable(game.getSkin().getRegion("recTBNilai"));
			recordStyle.down = new TextureRegionDrawable(game.getSkin().getRegion("delete"));

			controlButtons01 = new Button.ButtonStyle();
			controlButtons01.up = game.getSkin().getDrawable("controlbuttons01");
			controlButtons01.down = game.getSkin().getDrawable("controlbuttons01d");

			gameOneButton = new Button.ButtonStyle();
			// The pressed state shows the EN art. The scores buttons and SusunKata below follow
			// the same pattern.
			gameOneButton.up = game.getSkin().getDrawable("GameOne");
			gameOneButton.down = game.getSkin().getDrawable("GameOneEN");

			gameOneScoresButton = new Button.ButtonStyle();
			gameOneScoresButton.up = game.getSkin().getDrawable("GameOneScores");
			gameOneScoresButton.down = game.getSkin().getDrawable("GameOneScoresEN");

			gameTwoButton = new Button.ButtonStyle();
			// The four GameTwo styles set only up, so they have no separate pressed art.
			gameTwoButton.up = game.getSkin().getDrawable("GameTwo");

			gameTwoEnButton = new Button.ButtonStyle();
			gameTwoEnButton.up = game.getSkin().getDrawable("GameTwoEN");

			gameTwoPremiumButton = new Button.ButtonStyle();
			gameTwoPremiumButton.up = game.getSkin().getDrawable("GameTwoPremium");

			gameTwoPremiumEnButton = new Button.ButtonStyle();
			gameTwoPremiumEnButton.up = game.getSkin().getDrawable("GameTwoPremiumEN");

			gameTwoScoresButton = new Button.ButtonStyle();
			gameTwoScoresButton.up = game.getSkin().getDrawable("GameTwoScores");
			gameTwoScoresButton.down = game.getSkin().getDrawable("GameTwoScoresEN");

			musicButton = new Button.ButtonStyle();
			musicButton.up = game.getSkin().getDrawable("musicOn");
			// Shows musicOn when up and musicOff while pressed.
			musicButton.down = game.getSkin().getDrawable("musicOff");

			levelSelectorBg = game.getSkin().getSprite("bglevelselector");

			closeButtonImage = game.getSkin().getSprite("closeButton");

			listStyle = new ListView.ListStyle();

			blackLabelStyle = new Label.LabelStyle();
			// No fontColor is set here, unlike recordStyle and lockLabelStyle, which set black.
			blackLabelStyle.font = blackFont;

			// Each score panel has a default and an EN drawable. The getScoresBackground methods
			// choose between them by an int.
			letterScorePanel = new TextureRegionDrawable(game.getSkin().getRegion("panelNilaiGameHuruf"));
			wordScorePanel = new TextureRegionDrawable(game.getSkin().getRegion("panelNilaiGameKata"));
			letterScorePanelEn = new TextureRegionDrawable(game.getSkin().getRegion("panelNilaiGameHurufEN"));
			wordScorePanelEn = new TextureRegionDrawable(game.getSkin().getRegion("panelNilaiGameKataEN"));

			threeScorePanel = new TextureRegionDrawable(game.getSkin().getRegion("panelNilaiGameThree"));
			threeScorePanelEn = new TextureRegionDrawable(game.getSkin().getRegion("panelNilaiGameThreeEN"));

			dialog = new TextureRegionDrawable(game.getSkin().getRegion("dialog"));

			yesImage = game.getSkin().getSprite("iya");

			levelSelectorLandBg = game.getSkin().getSprite("bglevelselectorLand");

			chimneyImage = game.getSkin().getSprite("chimney");

			moonImage = game.getSkin().getSprite("moon");
			
			meteorImage = game.getSkin().getSprite("meteor");

			// A drawable over the same closeButton region as closeButtonImage. getScoreDivider
			// returns it.
			closeButtonDrawable = new TextureRegionDrawable(game.getSkin().getRegion("closeButton"));

			defaultRect = game.getSkin().getSprite("default-rect");

			houseButton = new Button.ButtonStyle();
			houseButton.up = game.getSkin().getDrawable("house");
			houseButton.down = game.getSkin().getDrawable("housed");

			backButton = new Button.ButtonStyle();
			// Unpressed, the button shows backButton; in the checked state it shows backButtonEN.
			backButton.up = game.getSkin().getDrawable("backButton");
			backButton.checked = game.getSkin().getDrawable("backButtonEN");

			robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
			Texture texture3 = robotFont.getRegion().getTexture();
			texture3.setFilter(TextureSampling.Filter.Linear, TextureSampling.Filter.Linear);

			lockLabelStyle = new Label.LabelStyle();
			lockLabelStyle.font = robotFont;
			lockLabelStyle.fontColor = Color.BLACK;
			// The lockCounter drawable sits behind the black robot text as the label's background.
			lockLabelStyle.background = game.getSkin().getDrawable("lockCounter");

			susunKataButton = new Button.ButtonStyle();
			susunKataButton.up = game.getSkin().getDrawable("SusunKata");
			susunKataButton.down = game.getSkin().getDrawable("SusunKataEN");

			gameThreeScoresButton = new Button.ButtonStyle();
			gameThreeScoresButton.up = game.getSkin().getDrawable("GameThreeScores");
			gameThreeScoresButton.down = game.getSkin().getDrawable("GameThreeScoresEN");
			
			buttonYellowStyle = new BalloonActor.BalloonStyle();
			buttonYellowStyle.font = blackFont;
			// Pressing shows buttonYellowDisable. getDeleteButtonStyle hands this style out.
			buttonYellowStyle.up = new TextureRegionDrawable(game.getSkin().getRegion("buttonYellow"));
			buttonYellowStyle.down = new TextureRegionDrawable(game.getSkin().getRegion("buttonYellowDisable"));
	}

	public void dispose()
	{
		// This is the only style cleared, so getControlButtons01 returns null afterwards. Sprites
		// and drawables come from the shared skin and are not released here.
		controlButtons01 = null;
		font24.dispose();
		blackFont.dispose();
		robotFont.dispose();
	}

	public Sprite getCloseButton()
	{
		return closeButtonImage;
	}

	public TextureRegionDrawable getScoreDivider() {
		return closeButtonDrawable;
	}

	public TextureRegionDrawable getDialogBackground() {
		return dialog;
	}

	// 0 selects the default panel, any other value the EN panel
	public TextureRegionDrawable getScoresBackgroundOne(int i) {
		return i == 0 ? letterScorePanel: letterScorePanelEn ;
	}
	
	public Label.LabelStyle getLabelStyle()
	{
		return blackLabelStyle;
	}

	public TextureRegionDrawable getScoresBackgroundThree(int i) {
		// Follows the same rule as getScoresBackgroundOne. For example, 0 gives threeScorePanel,
		// and 1 or -1 gives threeScorePanelEn.
		return i == 0 ? threeScorePanel : threeScorePanelEn;
	}

	public TextureRegionDrawable getScoresBackgroundTwo(int i) {
		// 0 gives wordScorePanel (panelNilaiGameKata), and any other value gives the EN panel.
		return i == 0 ? wordScorePanel : wordScorePanelEn;
	}

	public Sprite getOkButton() {
		return yesImage;
	}

	public Button.ButtonStyle getGameOneScoresButton() {
		return gameOneScoresButton;
	}

	public Button.ButtonStyle getGameThreeScoresButton() { return gameThreeScoresButton; }

	public Button.ButtonStyle getGameTwoScoresButton() {
		return gameTwoScoresButton;
	}

	public Button.ButtonStyle getControlButtons01() {
		return controlButtons01;
	}


	public Button.ButtonStyle getBackButton() {
		return backButton;
	}

	public Sprite getBird() {
		return meteorImage;
	}

	public Sprite getPalmTree() {
		return moonImage;
	}

	public ListView.ListStyle getScrollPaneStyle() {
		return listStyle;
	}

	public BalloonActor.BalloonStyle getScoreTextStyle()
	{
		return recordStyle;
	}

	public BalloonActor.BalloonStyle getDeleteButtonStyle()
	{
		return buttonYellowStyle;
	}
	
	/**
	 * The minus, counter and plus buttons map onto code01Style, code02Style and code03Style in
	 * that order.
	 */
	public BalloonActor.BalloonStyle getMinusButtonStyle()
	{
		return code01Style;
	}
	
	public BalloonActor.BalloonStyle getCounterStyle()
	{
		return code02Style;
	}

	public BalloonActor.BalloonStyle getPlusButtonStyle() {
		return code03Style;
	}

	public Sprite getWhitePixel() {
		return defaultRect;
	}

	// The menu builds its image buttons (w1.h_2) from these, so they come as ImageButtonStyles
	// copied from the button styles above.

	/** The house button that leads home. */
	public ImageButton.ImageButtonStyle getHomeButton() {
		// Each call builds a new ImageButtonStyle from houseButton, so a caller can change its own
		// copy's fields without touching the others.
		return new ImageButton.ImageButtonStyle(houseButton);
	}

	/** The "back" bubble that pops out of the house button (checked = EN). */
	public ImageButton.ImageButtonStyle getMascot() {
		return new ImageButton.ImageButtonStyle(backButton);
	}

	public ImageButton.ImageButtonStyle getScoresButtonOne() {
		// The three scores buttons are wrapped the same way, once per call, and their pressed art
		// is the EN variant.
		return new ImageButton.ImageButtonStyle(gameOneScoresButton);
	}

	public ImageButton.ImageButtonStyle getScoresButtonTwo() {
		return new ImageButton.ImageButtonStyle(gameTwoScoresButton);
	}

	public ImageButton.ImageButtonStyle getScoresButtonThree() {
		return new ImageButton.ImageButtonStyle(gameThreeScoresButton);
	}
}
