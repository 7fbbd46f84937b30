/*
 * Runs the app's main menu: a sky scene with a flying bird, a particle effect and a boat; a scroll
 * pane of game buttons that lead to other screens; and per-game score panels whose reset is
 * guarded by a passcode dialog. show() builds the actors and wires their listeners, and update()
 * and render() then run each frame. Most tap handlers clear the shared inputEnabled flag, and an
 * animation callback later sets it again, while currentState moves between the menu, score and
 * confirmation states. Score data comes from game.adsController for modes 1 and 2 and from the
 * product manager for mode 3. The banner is shown or hidden according to whether the current game
 * mode is unlocked.
 */
package app.anatomy;

import app.actors.MainMenuButton;
import app.actors.PausableGroup;
import app.actors.ParticleActor;
import app.screens.BaseScreen;
import app.screens.ScreenTransition;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.HomeScreen;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.settings.Flags;
import app.ui.LevelMenuAssets;
import u0.Gdx;
import com.badlogic.gdx.Input.Keys;
import u0.InputAdapter;
import u0.InputMultiplexer;
import y0.Sound;
import c1.Color;
import d1.ParticleEffect;
import r1.Bezier;
import r1.Interpolation;
import r1.Vector2;
import u1.InputEvent;
import u1.Stage;
import v1.Actions;
import w1.Image;
import w1.Label;
import w1.ScrollPane;
import w1.Table;
import x1.ClickListener;
import com.badlogic.gdx.utils.Align;
import y1.Array;
import y1.TimeUtils;
import w1.f_2;
import w1.h_2;
import w1.t_2;

/**
 * Expects show() to have run before update, render, resize, pause or dispose, because those
 * methods dereference fields that only show() assigns.
 */
public class GameScreen extends
BaseScreen {

	private Label titleLabel;
	private MainMenuButton gameTwoButton;
	private Label messageLabel;
	private MainMenuButton gameThreeButton;
	private Label questionLabel;
	private Image cloudLeft;
	private Image answerButton;
	private Image cloudRight;
	private Image resultOverlay;
	private MainMenuButton anatomyButton;
	/**
	 * The two numbers of the passcode sum. showDialog draws them, and the OK handler compares
	 * their sum with the counter.
	 */
	private int firstAddend;
	private int secondAddend;
	private Image backButton;
	private Label clockLabel;
	private String timeText;
	private Image greenLeft;
	private Image greenRight;
	private Image landmass;
	private ParticleEffect atlas;
	private ParticleActor parallax;
	private Image palmTree;
	private Stage stage;
	private h_2 gameOneCard;
	/**
	 * Position along the bird's Bezier curve. update() advances it and wraps it back below 1 after
	 * each flight.
	 */
	private float pathProgress;
	private InputAdapter background;
	private InputMultiplexer inputMultiplexer;
	private String inputListener = "";
	private LevelMenuAssets resources;
	private Image flyingBird;
	private Sound clickSound;
	private Image skyBackground;
	private t_2 decreaseButton;
	private t_2 scoreCounter;
	private float screenHeight;
	private t_2 increaseButton;
	private float screenWidth;
	private f_2 answerRow;
	private Table rootGroup;
	private Table menuGroup;
	private Sound countSound;
	/**
	 * Holds the menu scroll pane first, then is reassigned in show() to the pane around
	 * questionPanel. setupLevelMode sees only the second pane, while the first stays inside
	 * rootGroup.
	 */
	private ScrollPane menuScrollPane;
	private Sound cricketSound;
	private h_2 gameOneButton;
	private h_2 gameThreeSelect;
	private Image dimLayer;
	private PausableGroup questionPanel;
	private h_2 mascot;
	private PausableGroup answerPanel;
	/**
	 * Taken from game.getPurchaseManager() and added to the stage. Locked menu buttons call
	 * show2(0) on it instead of opening their game.
	 */
	private StoreScreen banner;
	/**
	 * Sixteen score cells in caption/value pairs. Indices 3, 5 and 7 hold all-time counts, and 11,
	 * 13 and 15 hold the counts for the last ten answers.
	 */
	private t_2[] scoreTexts;
	private h_2 gameFiveButton;
	private t_2 deleteScoresButton;
	private PausableGroup resultPanel;
	private MainMenuButton gameOneButtonRef;
	private boolean pendingReset = false;
	/**
	 * Which score set is open: 1, 2 or 3, chosen by the three score buttons. It is separate from
	 * game.getGameMode(), which drives locking and the banner.
	 */
	private int gameMode = 1;
	/**
	 * stateMenu, stateScores and stateConfirm are the values currentState takes, and the close
	 * button's handler branches on them.
	 */
	private int stateMenu = 0;
	private int stateScores = 1;
	private int stateConfirm = 2;
	private int currentState = 0;

	/**
	 * deleteCodeOne, Three and Five reset scores for mode 1, mode 2 and the third game. Two, Four
	 * and Six reset the matching bonus or level in applyDeleteCode.
	 */
	private int deleteCodeOne = 0;
	private int deleteCodeTwo = 1;
	private int deleteCodeThree = 2;
	private int deleteCodeFour = 3;
	private int deleteCodeFive = 4;
	private int deleteCodeSix = 5;
	/**
	 * Delete code set by confirmDeleteScores and read by applyDeleteCode when the passcode is
	 * answered. It is -1 until a confirmation has opened, and -1 matches no code.
	 */
	private int pendingDeleteCode = -1;
	Bezier<Vector2> path = new Bezier<Vector2>();
	private float pathSpeed = 0.05f;
	private Vector2 pathPosition = new Vector2();
	private Vector2 pathDirection = new Vector2();
	/**
	 * Time stamp from TimeUtils at which the bird's wait started. update() compares the elapsed
	 * nanoseconds with flightIntervalNanos.
	 */
	private long lastFlightNanos = 0L;
	private long flightIntervalNanos = (long)5E9;
	/**
	 * While true, update() keeps resultOverlay placed against resultPanel. confirmDeleteScores
	 * sets it, and tapping the overlay clears it.
	 */
	private boolean resultOverlayVisible = false;
	/**
	 * Shared tap gate. Handlers return early while it is false and set it false before their press
	 * animation; an animation callback or handleEvent sets it true again.
	 */
	private boolean inputEnabled = true;
	private boolean showClock = false;
	private boolean allowInput = true;
	private int language = 0;
	/**
	 * Set first thing in dispose() so that a bounce callback still queued on the mascot does
	 * nothing once the screen is gone.
	 */
	private boolean disposed = false;
	/**
	 * The four MainMenuButton instances added in show(). updateButtonStates walks this array to
	 * lock or unlock them.
	 */
	private Array<MainMenuButton> menuButtons = new Array<MainMenuButton>();
	/**
	 * Ids passed to animateSceneOut and matched in openScreen. screenSpare has no branch there, so
	 * it would start no transition.
	 */
	private int screenGameOne = 0;
	private int screenGameTwo = 1;
	private int screenSpare = 2;
	private int screenSusunKata = 3;
	private int screenAnatomy = 4;
	/**
	 * Answer counts filled by updateScoreLabels from the stored answer string. totalCount also
	 * decides whether the delete button is added and whether its tap does anything.
	 */
	private int totalCount = 0;
	private int countOnes = 0;
	private int countTwos = 0;
	private int countThrees = 0;
	private int countOnesLast10 = 0;
	private int countTwosLast10 = 0;
	private int countThreesLast10 = 0;
	/**
	 * Set by updateScoreLabels from countBonus or getLevel for the chosen mode.
	 */
	private int currentLevelValue = 0;
	int roundIndex = 0;
	/**
	 * Plays the mascot's intro only on the first few app opens: the open count is parsed, and
	 * anything above 3 skips it. A non-numeric value throws NumberFormatException. The Runnable at
	 * the end of the second chain calls playBounceAnimation, which can run after the screen is
	 * disposed.
	 */
	private void animateHeader() {
		int day = Integer.parseInt(game.adsController.getOpenCount());
		if (day > 3) return;
		mascot.l(Actions.s(
			Actions.I(
				Actions.f(1.5f),
				Actions.n(0.0f, gameOneCard.B() + 1.0f, 0.5f, Interpolation.C),
				Actions.f(0.25f),
				Actions.n(0.0f, -5.0f, 0.25f, Interpolation.t)),
			Actions.J(
				Actions.f(1.5f),
				Actions.B(0.7f, 0.7f),
				Actions.D(1.0f, 1.0f, 0.5f, Interpolation.C),
				Actions.f(14.0f),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						playBounceAnimation();
					}
				}))
		));
	}
	/**
	 * Host game object from the constructor. It supplies assets, controllers, the skin, the random
	 * source and the screen transition bridge.
	 */
	final app.game.GameScreen game;
	private PlatformServices navigator;
	private Navigator screenHost;
	/**
	 * Only stores the collaborators; the stage, actors and listeners are all built later in
	 * show().
	 */
	public GameScreen(app.game.GameScreen game, Navigator screenHost, PlatformServices navigator) {
		this.game = game;
		this.navigator = navigator;
		this.screenHost = screenHost;
	}
	/**
	 * Keeps the banner in step with purchases. If the current game mode is not unlocked, the
	 * banner is shown when isBannerReady() allows it, and nothing happens otherwise. If the mode
	 * is unlocked, the banner is hidden.
	 */
	private void updateMusic() {
		if(!navigator.getPurchases().isUnlocked(this.game.getGameMode())){
			if (screenHost.isBannerReady()) {
				screenHost.showBanner();
				return;
			}
		} else {
			screenHost.hideBanner();
		}
	}

	/**
	 * Fills and animates the score panel for mode 1, 2 or 3. It hides the banner, unpauses both
	 * panels and reloads counts through updateScoreLabels before building rows, because totalCount
	 * decides whether the delete button is added. It then lays out caption and value cells, picks
	 * the mode's background and knob, binds the delete button to that mode's code and starts the
	 * entry animation. Any other mode gets rows but no background, binding or log event.
	 */
	private void setupLevelMode(int mode) {
		gameMode = mode;
		roundIndex = 0;
		stopMusic();
		answerPanel.setPaused(false);
		questionPanel.setPaused(false);
		questionPanel.p();
		answerPanel.N0();
		answerPanel.I1();
		answerPanel.F1(54);
		answerPanel.C1(0);
		answerPanel.w0(503, 320);
		answerPanel.r0(screenWidth / 2 - answerPanel.L() / 2,
				screenHeight + 10);
		questionPanel.F1(20);
		questionPanel.C1(20);
		updateScoreLabels(mode);
		// Reads the totalCount just set by updateScoreLabels. With no recorded answers, the delete
		// button is left out of the panel.
		if (totalCount > 0)
			questionPanel.i1(deleteScoresButton).x().e(2).t(8).y();
		deleteScoresButton.r();
		// Even indices are captions and odd indices are values. Header entries 0, 1, 8 and 9 get
		// the first colour and every other entry the second, but only when mode is 1, 2 or 3; the
		// False rows at 4, 5, 12 and 13 take the same colour as the rest.
		for (int i = 0; i < scoreTexts.length; i++) {
			if (i == 0 || i == 1 || i == 8 || i == 9 || i == 16 || i == 17) {
				if (mode == 2) {
					scoreTexts[i].i0(AppHelper.parseHexColor("e3d0a4", 1.0f));
				}
				if (mode == 1)
					scoreTexts[i].i0(AppHelper.parseHexColor("e3d0a4", 1.0f));
				if (mode == 3)
					scoreTexts[i].i0(AppHelper.parseHexColor("e3d0a4", 1.0f));
			} else {
				if (i == 4 || i == 5 || i == 12 || i == 13) {
					if (mode == 2) {
						scoreTexts[i].i0(AppHelper.parseHexColor("efe3c7", 1.0f));
					}
					if (mode == 1)
						scoreTexts[i].i0(AppHelper.parseHexColor("efe3c7", 1.0f));
					if (mode == 3)
						scoreTexts[i].i0(AppHelper.parseHexColor("efe3c7", 1.0f));
				} else {
					if (mode == 2) {
						scoreTexts[i].i0(AppHelper.parseHexColor("efe3c7", 1.0f));
					}
					if (mode == 1)
						scoreTexts[i].i0(AppHelper.parseHexColor("efe3c7", 1.0f));
					if (mode == 3)
						scoreTexts[i].i0(AppHelper.parseHexColor("efe3c7", 1.0f));
				}
				scoreTexts[i].W1().u(20);
			}
			// even entries are captions on the left, odd entries are values on the right
			if (i % 2 != 0) {
				scoreTexts[i].W1().v(20);
				scoreTexts[i].W1().a(16);
				if (i == 7 || i == 15)
					questionPanel.i1(scoreTexts[i]).a(16).E(60).t(20);
				else
					questionPanel.i1(scoreTexts[i]).a(16).E(60);
				questionPanel.G1();
			} else {
				scoreTexts[i].W1().a(8);
				if (i == 6 || i == 14) {
					questionPanel.i1(scoreTexts[i]).a(8)
					.E(answerPanel.L() - 200).t(20);
				} else {
					questionPanel.i1(scoreTexts[i]).a(8)
					.E(answerPanel.L() - 200);
				}
			}
		}
		// Mode 1 binds the delete button to deleteCodeOne, so a correct passcode resets the first
		// score set through adsController.resetScores(1).
		if (mode == 1) {
			menuScrollPane.u1().f = game.getSkin().t("knobPink");
			answerPanel.H1(resources.getScoresBackgroundOne(language));
			answerPanel.G1();
			answerPanel.i1(menuScrollPane).l(answerPanel.B() - 84).e(2)
			.E(answerPanel.L() - 90).t(0);
			// The listener ignores taps while totalCount is below 1, so with nothing recorded no
			// confirmation dialog opens.
			deleteScoresButton.n(new ClickListener() {
				@Override
				public void k(InputEvent event, float x, float y, int pointer,
						int button) {
					super.k(event, x, y, pointer, button);
					if (totalCount < 1)
						return;
					confirmDeleteScores(deleteCodeOne);
				}
			});
		}
		// Mode 2 uses the second background and deleteCodeThree, which resets the adsController
		// scores for mode 2.
		if (mode == 2) {
			menuScrollPane.u1().f = game.getSkin().t("knobBlue");
			answerPanel.H1(resources.getScoresBackgroundTwo(language));
			answerPanel.G1();
			answerPanel.i1(menuScrollPane).l(answerPanel.B() - 84).e(2)
			.E(answerPanel.L() - 90).t(0);
			answerPanel.G1();
			deleteScoresButton.n(new ClickListener() {
				@Override
				public void k(InputEvent event, float x, float y, int pointer,
						int button) {
					super.k(event, x, y, pointer, button);
					if (totalCount < 1)
						return;
					confirmDeleteScores(deleteCodeThree);
				}
			});
		}
		// Mode 3 also sets the scroll track drawable and uses deleteCodeFive, which resets the
		// third game's scores through the product manager.
		if (mode == 3) {
			menuScrollPane.u1().f = game.getSkin().t("knobBlue");
			menuScrollPane.u1().e = game.getSkin().t("scrollBlue");
			answerPanel.H1(resources.getScoresBackgroundThree(language));
			answerPanel.G1();
			answerPanel.i1(menuScrollPane).l(answerPanel.B() - 84).e(2)
			.E(answerPanel.L() - 90).t(0);
			answerPanel.G1();
			deleteScoresButton.n(new ClickListener() {
				@Override
				public void k(InputEvent event, float x, float y, int pointer,
						int button) {
					super.k(event, x, y, pointer, button);
					if (totalCount < 1)
						return;
					confirmDeleteScores(deleteCodeFive);
				}
			});
		}
		// Centres the panel vertically, offset by 30 when the current game mode is not unlocked,
		// which is the same condition under which updateMusic shows the banner. Input stays off
		// until the Runnable at the end of the chain runs.
		answerPanel.l(Actions.H(Actions.B(1f, 1f), Actions.q(
					answerPanel.M(), this.screenHeight / 2- (answerPanel.B() / 2) - (!navigator.getPurchases().isUnlocked(this.game.getGameMode()) ? 30 :0), 0.8f,
					Interpolation.C),

				Actions.A(new Runnable() {
							@Override
							public void run() {
								inputEnabled = true;
							}
						})));
		// Logs one analytics event per mode; modes outside 1 to 3 log nothing.
		if (mode == 1) {
			screenHost.logEvent("game_huruf_scores_open");
		}
		if (mode == 2) {
			screenHost.logEvent("game_kata_scores_open");
		}
		if (mode == 3) {
			screenHost.logEvent("game_three_scores_open");
		}
	}

	/**
	 * Runs an action chain on the whole stage, and from its Runnable switches to HomeScreen behind
	 * a LoadingScreen. The home card calls it after its press animation.
	 */
	private void openLoadingScreen() {
		stage.X(Actions.G(
			Actions.i(0.5f),
			Actions.A(new Runnable() {
				@Override
				public void run() {
					game.getActivityBridge().transitionTo(
						new HomeScreen(game, screenHost, navigator, -1),
						new LoadingScreen(game, "Loading..", -1, true, screenHost, navigator));
				}
			})));
	}
	/**
	 * Resets both cover images to full width and zero height, one at the top edge and one at the
	 * bottom, then animates both. Only the second chain ends with a Runnable, so openScreen runs
	 * once, after a further pause.
	 */
	private void animateSceneOut(final int screenId) {
		greenLeft.w0(screenWidth, 0.0f);
		greenLeft.r0(0.0f, screenHeight);
		greenRight.w0(screenWidth, 0.0f);
		greenRight.r0(0.0f, 0.0f);
		greenLeft.l(Actions.O(screenWidth, (float) -screenHeight / 2, 0.5f,
				Interpolation.o));
		greenRight.l(Actions.H(Actions.O(screenWidth, screenHeight / 2, 0.5f,
				Interpolation.o), Actions.f(0.3f),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						openScreen(screenId);
					}
				})));
	}
	/**
	 * Opens the passcode dialog for a reset. It plays the click and sets resultOverlayVisible so
	 * update() starts tracking the overlay. It moves currentState to stateConfirm and remembers
	 * key for applyDeleteCode.
	 */
	private void confirmDeleteScores(int key) {
		System.out.println("deleteCode: " + key);
		clickSound.f();
		dimLayer.H0();
		resultPanel.H0();
		resultOverlay.H0();
		resultOverlayVisible = true;
		currentState = stateConfirm;
		pendingDeleteCode = key;
		showDialog(
				"C O N F I R M A T I O N",
				(language == 0) ? "Redefinir todas as pontuações?\n\nResponda o código de acesso para continuar"
						: "Reset all points?\nAnswer passcode to continue");
	}
	/**
	 * Runs the reset that matches key, then reloads the labels for the open gameMode. It returns
	 * true for every key, including -1, which matches no code and resets nothing. So the OK
	 * handler takes its success path whenever the sum is right.
	 */
	private boolean applyDeleteCode(int key) {
		if (key == deleteCodeOne) {
			game.adsController.resetScores(1);
		}
		if (key == deleteCodeTwo) {
			game.adsController.resetBonus(1);
		}
		if (key == deleteCodeThree) {
			game.adsController.resetScores(2);
		}
		if (key == deleteCodeFour) {
			game.adsController.resetBonus(2);
		}
		if (key == deleteCodeFive) {
			game.getProductManager().resetScores(Flags.THIRD_GAME_ID);
		}
		if (key == deleteCodeSix) {
			game.getProductManager().resetLevel(Flags.THIRD_GAME_ID);
		}
		updateScoreLabels(gameMode);
		return true;
	}

	/**
	 * Starts the transition for a screen id. Games one and two pass 1 and 2 to LoadingScreen, and
	 * the word maker and anatomy screens both pass 2. An id with no branch starts nothing.
	 */
	private void openScreen(int which) {
		ScreenTransition tr = this.game.getActivityBridge();
		if (which == screenGameOne)
			tr.transitionTo(
				new FishingScreen(this.game, screenHost, navigator),
				new LoadingScreen(this.game, "Cargando..", 1, true, screenHost, navigator));
		else if (which == screenGameTwo)
			tr.transitionTo(
				new GameScene(this.game, screenHost, navigator),
				new LoadingScreen(this.game, "Cargando..", 2, true, screenHost, navigator));
		else if (which == screenSusunKata)
			tr.transitionTo(
				new WordMakerScreen(this.game, screenHost, navigator),
				new LoadingScreen(this.game, "Loading..", 2, true, screenHost, navigator));
		else if (which == screenAnatomy)
			tr.transitionTo(
				new AnatomyGameScreen(this.game, screenHost, navigator),
				new LoadingScreen(this.game, "Loading..", 2, true, screenHost, navigator));
	}
	/**
	 * Returns at once after dispose(); otherwise it starts the mascot's bounce chain. It is
	 * reached from animateHeader's delayed Runnable, which can fire late.
	 */
	private void playBounceAnimation() {
		if (disposed)
			return;
			mascot.l(Actions.s(
			Actions.H(
				Actions.n(0.0F, 4.0F, 0.1F, Interpolation.C),
				Actions.f(0.3F),
				Actions.n(0.0F, -gameOneCard.B() - 4.0F, 0.3F, Interpolation.t)),
			Actions.H(
				Actions.f(0.4F),
				Actions.D(0.7F, 0.7F, 0.3F, Interpolation.t),
				Actions.B(0.0F, 0.0F))
		));
	}

	/**
	 * Only hides the banner. setupLevelMode and showDialog call it as a panel or dialog opens.
	 */
	private void stopMusic() {
			screenHost.hideBanner();
	}

	/**
	 * Animates resultPanel out. When the chain finishes, it re-evaluates the banner through
	 * updateMusic, pauses the panel and re-enables input.
	 */
	private void slideOutPanel() {
		resultPanel
				.l(Actions.G(
						Actions.q(resultPanel.M(),
								this.screenHeight + 10.0f, 0.8f, Interpolation.C),
						Actions.A(new Runnable() {
							@Override
							public void run() {
								updateMusic();
								resultPanel.setPaused(true);
								inputEnabled = true;
							}
						})));
	}
	/**
	 * Closes the score panel. After the exit chain, both panels are paused, input is re-enabled
	 * and the banner is shown directly rather than through updateMusic.
	 */
	private void showScorePanel() {
		answerPanel.l(Actions.G(
				Actions.q(answerPanel.M(),
						this.screenHeight, 0.8f, Interpolation.C),
				Actions.A(new Runnable() {
							@Override
							public void run() {
								answerPanel.setPaused(true);
								questionPanel.setPaused(true);
								inputEnabled = true;
								screenHost.showBanner();
							}
						})));
	}
	/**
	 * Reloads the six count labels for a mode. Modes below 3 read the '#'-separated record from
	 * adsController, and other modes read it from the product manager; the second field holds one
	 * digit per answer. The string needs text after a '#', or parts[1] throws. Example: "1123112"
	 * gives countOnes 4, countTwos 2, countThrees 1 and totalCount 7, and since it is shorter than
	 * 10, the last-ten counts stay 0.
	 */
	private void updateScoreLabels(int mode) {
		String[] parts;
		roundIndex = 0;
		if (mode < 3) {
			parts = game.adsController.buildScores(mode).split("#");
			this.currentLevelValue = game.adsController.countBonus(mode);
		} else {
			parts = game.getProductManager().getScores(mode).split("#");
			this.currentLevelValue = game.getProductManager().getLevel(mode);
		}
		System.out.println("asdasd ------: "
				+ game.adsController.buildScores(mode));
		// answers are stored as digits: 1 correct, 2 wrong, 3 unanswered; "9" means no answers yet
		if (parts[1].equalsIgnoreCase("9")) {
			totalCount = 0;
			countOnes = 0;
			countTwos = 0;
			countThrees = 0;
			countOnesLast10 = 0;
			countTwosLast10 = 0;
			countThreesLast10 = 0;
		} else {
			// Each count strips the other two digits and takes the length, so any character other
			// than 1, 2 or 3 would be counted in all three.
			countOnes = parts[1].replaceAll("2", "").replaceAll("3", "")
					.length();
			countTwos = parts[1].replaceAll("1", "").replaceAll("3", "")
					.length();
			countThrees = parts[1].replaceAll("1", "").replaceAll("2", "")
					.length();
			totalCount = countOnes + countTwos + countThrees;
			// The last ten characters are counted the same way. With "111122223333", the tail
			// "1122223333" yields 2, 4 and 4.
			if (parts[1].length() >= 10) {
				countOnesLast10 = parts[1].substring(parts[1].length() - 10,
						parts[1].length()).replaceAll("2", "").replaceAll("3",
								"").length();
				countTwosLast10 = parts[1].substring(parts[1].length() - 10,
						parts[1].length()).replaceAll("1", "").replaceAll("3",
								"").length();
				countThreesLast10 = parts[1]
						.substring(parts[1].length() - 10, parts[1].length())
						.replaceAll("1", "").replaceAll("2", "").length();
			} else {
				countOnesLast10 = 0;
				countTwosLast10 = 0;
				countThreesLast10 = 0;
			}
		}
		// Only the odd value cells change; the captions set in show() stay as they are.
		scoreTexts[3].a2(countOnes + "");
		scoreTexts[5].a2(countTwos + "");
		scoreTexts[7].a2(countThrees + "");
		scoreTexts[11].a2(countOnesLast10 + "");
		scoreTexts[13].a2(countTwosLast10 + "");
		scoreTexts[15].a2(countThreesLast10 + "");
	}

	/**
	 * Fills and shows resultPanel as a passcode dialog. Every call draws two new addends and shows
	 * them as the question, while the counter keeps whatever value it last had. The rows are the
	 * message, the question, the minus/counter/plus row and the OK button. The entry callback
	 * hides the banner and re-enables input.
	 */
	public void showDialog(String title, String message) {
		resultPanel.p();
		resultPanel.setPaused(false);
		stopMusic();
		titleLabel.U0(title);
		messageLabel.U0(message);
		messageLabel.W0(true);
		// the passcode is the sum of two random numbers
		firstAddend = game.randomizer.randomInt(5, 10);
		// The sum the player must set on the counter is firstAddend + secondAddend, compared later
		// in the OK handler.
		secondAddend = game.randomizer.randomInt(5, 10);
		questionLabel.U0(String.valueOf(firstAddend + " + " + secondAddend
				+ " = ?"));
		resultPanel.H1(resources.getDialogBackground());
		resultPanel.F1(55);
		resultPanel.G1();
		resultPanel.i1(messageLabel).l(85).E(300).t(5);
		resultPanel.G1();
		resultPanel.i1(questionLabel).t(0);
		resultPanel.G1();
		resultPanel.i1(answerRow).t(20);
		resultPanel.G1();
		resultPanel.i1(answerButton).a(Align.center).E(answerButton.L())
				.u(10).w(0).t(0).v(5).l(answerButton.B());
		// Like the score panel, the dialog is centred and offset by 30 when the current game mode
		// is not unlocked.
		resultPanel.l(Actions.H(Actions.B(1f, 1f), Actions.q(
					this.screenWidth / 2 - resultPanel.L() / 2,
					screenHeight / 2 - (resultPanel.B() / 2) - (!navigator.getPurchases().isUnlocked(this.game.getGameMode()) ? 30 :0), 0.8f,
					Interpolation.C),

				Actions.A(new Runnable() {
							@Override
							public void run() {
								stopMusic();
								inputEnabled = true;
							}
						})));
	}

	/**
	 * Builds the whole screen once: the sounds and particle effect, the stage, the scenery, the
	 * menu and score widgets with their listeners, the dialog, the cover images and the input
	 * setup. screenWidth and screenHeight come from the stage, and most later positions depend on
	 * them, so the stage must be created first.
	 */
	@Override
	public void show() {
			// Menu assets are loaded, and the asset manager is called, before the cricket and
			// click sounds are fetched from it. dispose() unloads the same set.
			game.interstitialController.loadMenuAssets();
			game.interstitialController.assetManager.s();
			cricketSound = game.interstitialController.assetManager
					.u(game.getSoundFolder() + "/" + "cricket"
							+ game.getSoundExtension(), Sound.class);
			countSound = game.interstitialController.assetManager.u(game
					.getSoundFolder()
					+ "/" + "clickCluck" + game.getSoundExtension(),
					Sound.class);
			// The particle effect is loaded from starmenu.pe and wrapped in parallax, which
			// update() advances each frame.
			this.atlas = new ParticleEffect();
			this.atlas.l(Gdx.e.a(
							"starmenu.pe"), Gdx.e.a(""));
			this.parallax = new ParticleActor(this.atlas, 0, 0);
			this.parallax.n0(Align.center);
			this.parallax.setOrigin(0, 300);
	resources = new LevelMenuAssets(game);
		stage = new Stage(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
		// Language 0 selects the Portuguese strings throughout and any other value the English
		// ones. A non-numeric setting throws NumberFormatException.
		language = Integer.parseInt(game.adsController.getLanguage());
		this.screenHeight = this.stage.p0();
		this.screenWidth = this.stage.t0();
		// The clock label is only added and refreshed when the debug flag is anything but "0".
		if (game.adsController.getDebugFlag()
			.equalsIgnoreCase("0")) {
			showClock = false;
		} else {
			showClock = true;
		}
		updateMusic();
		clickSound = game.interstitialController.assetManager
				.u(AssetKeys.CLICK_SOUND, Sound.class);
		// dimLayer starts transparent and with zero size. Score buttons size it to the full screen
		// before animating it, and closing the score panel shrinks it back to zero.
		this.dimLayer = new Image(resources.getWhitePixel());
		this.dimLayer.i0(new Color(0, 0, 0, 0));
		this.dimLayer.w0(0, 0);
		this.skyBackground = new Image(
			game.getSkin().B("skyGradationBlue"));
		this.skyBackground.i0(Color.n("d4f1ff"));
		this.skyBackground.w0(this.stage.t0() + 40, this.stage.p0() + 40);
		this.skyBackground.r0(this.screenWidth / 2
				- this.skyBackground.L() / 2, this.screenHeight / 2
				- this.skyBackground.B() / 2);
		this.landmass = new Image(
			game.getSkin().z("landMultiPurpose"));
		this.landmass.i0(Color.n("2fd1d4"));
		this.landmass.w0(this.stage.t0(), 64);
		this.landmass.r0(0, 0);
		this.cloudLeft = new Image(
			game.getSkin().z("cloudLeftWhiteBlue"));
		this.cloudLeft.r0(0, this.landmass.O() + landmass.B());
		this.cloudRight = new Image(game.getSkin().z("cloudRightWhiteBlue"));
		this.cloudRight.r0(this.screenWidth - this.cloudRight.L(),
				this.landmass.O() + landmass.B());
		Image boat = new Image(game.getSkin().B("boat"));
		boat.r0(0, this.landmass.O() + landmass.B() - 10);
		boat.l(
				Actions.k(Actions.G(Actions.p(this.screenWidth + 100,
						boat.O(), 200), Actions.o(-500, boat.O()))));
		Image islandPalmTree = new Image(
			game.getSkin().B("islandPalmTree"));
		islandPalmTree.r0(this.screenWidth - islandPalmTree.L() - 40
				- game.getHorizontalInset(), 30);
		Image tent = new Image(game.getSkin().B("tent"));
		tent.r0(islandPalmTree.M() - tent.L() - 20, islandPalmTree.O() + 10);
		this.palmTree = new Image(
			resources.getPalmTree());
		this.palmTree.r0(this.screenWidth - this.palmTree.L() - 40,
				this.screenHeight - this.palmTree.B() - 40);
		this.flyingBird = new Image(
			resources.getBird());
		this.flyingBird.n0(Align.center);
		this.flyingBird.r0(0, 0);
		// flight curve of the bird across the sky
		Vector2[] points = { new Vector2(0, 100),
				new Vector2(this.screenWidth * 0.6f, this.screenHeight * 0.8f),
				new Vector2(this.screenWidth, this.screenHeight * 0.7f) };
		// The control points run from (0, 100) through (0.6 × width, 0.8 × height) to (width, 0.7
		// × height). update() samples this curve for the bird.
		path = new Bezier<Vector2>(points);
		lastFlightNanos = TimeUtils.b();
		// Its only override, B(int keycode), returns false. It sits after the stage in the
		// multiplexer.
		background = new InputAdapter() {
		@Override
		public boolean B(int keycode) {
			return false;
			}
		};
		inputMultiplexer = new InputMultiplexer();

	// Unlike the other buttons, the home card acts in i(...) rather than k(...), and it returns
	// the superclass result on both paths. Its press ends in openLoadingScreen.
	gameOneCard = new h_2(resources.getHomeButton());
	gameOneCard.n0(Align.center);
	gameOneCard.c1(true);
	gameOneCard.n(new ClickListener() {
		@Override
		public boolean i(InputEvent event, float x, float y, int pointer,
				int button) {
			if (!inputEnabled) {
				return super.i(event, x, y, pointer, button);
			}
			inputEnabled = false;
			clickSound.f();
			gameOneCard.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f, 1.0f,
							0.7f, Interpolation.R), Actions.A(new Runnable() {
						@Override
						public void run() {
							openLoadingScreen();
						}
					}))
			);
			return super.i(event, x, y, pointer, button);
		}
	});

	gameOneCard.r0(20, 20);

		// The mascot is centred on the home card, so animateHeader and playBounceAnimation move it
		// by amounts based on the card's B() value.
		this.mascot = new h_2(
				resources.getMascot());
		this.mascot.r0(this.gameOneCard.M()
				+ this.gameOneCard.L() / 2 - this.mascot.L() / 2,
				this.gameOneCard.O() + this.gameOneCard.B() / 2
						- this.mascot.B() / 2);
		this.mascot.u0(0);
		this.mascot.c1(true);
		this.mascot.n0(Align.center);
		if (game.adsController.getLanguage().equalsIgnoreCase("1")) {
			this.mascot.Q1(true);
		} else {
			this.mascot.Q1(false);
		}
		this.mascot.S1(true);
		// This button's listener does not check isLocked, unlike the other three MainMenuButton
		// handlers.
		gameOneButtonRef = new MainMenuButton(this.game, "GameOne");
		menuButtons.e(gameOneButtonRef);
		gameOneButtonRef.n0(Align.center);
		gameOneButtonRef.c1(true);
		gameOneButtonRef.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if (!inputEnabled)
					return;
				inputEnabled = false;
				clickSound.f();
				gameOneButtonRef.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								animateSceneOut(screenGameOne);
							}
						}))
				);
			}
		});
		// Each of the three score buttons follows the same steps. After its press animation, it
		// stretches dimLayer to the screen and sets currentState to stateScores and gameMode to 1,
		// 2 or 3. It opens the score panel when the dim animation finishes. This one picks mode 1.
		this.gameThreeSelect = new h_2(
			resources.getScoresButtonOne());
		this.gameThreeSelect.n0(Align.center);
		this.gameThreeSelect.c1(true);
		this.gameThreeSelect.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if (!inputEnabled)
					return;
				inputEnabled = false;
				clickSound.f();
				gameThreeSelect.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								dimLayer.w0(screenWidth, screenHeight);
								currentState = stateScores;
								gameMode = 1;
								dimLayer.l(Actions.G(
								Actions.d(0.8f, 0.8f, Interpolation.F),
								Actions.A(new Runnable() {
										@Override
										public void run() {
											setupLevelMode(gameMode);
										}
									})));
							}
						}))
				);
			}
		});

		gameTwoButton = new MainMenuButton(this.game, "GameTwo");
		menuButtons.e(gameTwoButton);
		gameTwoButton.n0(Align.center);
		gameTwoButton.c1(true);
		gameTwoButton.l0("buttonGameTwo");
		// The locked-game handlers play the click and call banner.show2(0) without clearing
		// inputEnabled, so the menu stays usable after a locked tap.
		gameTwoButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if (!inputEnabled)
					return;
				clickSound.f();
				if (gameTwoButton.isLocked()) {
					banner.show2(0);
					return;
				}
				inputEnabled = false;
				gameTwoButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								animateSceneOut(screenGameTwo);
							}
						}))
				);
			}
		});
		this.gameOneButton = new h_2(
			resources.getScoresButtonTwo());
		this.gameOneButton.n0(Align.center);
		this.gameOneButton.c1(true);
		this.gameOneButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if (!inputEnabled)
					return;
				inputEnabled = false;
				clickSound.f();
				gameOneButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								dimLayer.w0(screenWidth, screenHeight);
								currentState = stateScores;
								gameMode = 2;
								dimLayer.l(Actions.G(
								Actions.d(0.8f, 0.8f, Interpolation.F),
								Actions.A(new Runnable() {
										@Override
										public void run() {
											setupLevelMode(gameMode);
										}
									})));
							}
						}))
				);
			}
		});
		gameThreeButton = new MainMenuButton(this.game, "SusunKata");
		menuButtons.e(gameThreeButton);
		gameThreeButton.n0(Align.center);
		gameThreeButton.l0("buttonGameThree");
		gameThreeButton.c1(true);
		gameThreeButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if (!inputEnabled)
					return;
				clickSound.f();
				if (gameThreeButton.isLocked()) {
					banner.show2(0);
					return;
				}
				inputEnabled = false;
				gameThreeButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								animateSceneOut(screenSusunKata);
							}
						}))
				);
			}
		});
		this.gameFiveButton = new h_2(
			resources.getScoresButtonThree());
		this.gameFiveButton.n0(Align.center);
		this.gameFiveButton.c1(true);
		this.gameFiveButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if (!inputEnabled)
					return;
				inputEnabled = false;
				clickSound.f();
				gameFiveButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								dimLayer.w0(screenWidth, screenHeight);
								currentState = stateScores;
								gameMode = 3;
								dimLayer.l(Actions.G(
								Actions.d(0.8f, 0.8f, Interpolation.F),
								Actions.A(new Runnable() {
										@Override
										public void run() {
											setupLevelMode(gameMode);
										}
									})));
							}
						}))
				);
			}
		});
		// The delete button's text comes from the footer layer's localized "deleteScores" entry,
		// passing the sku count only for language 0 and 0 otherwise.
		this.deleteScoresButton = new t_2(this.game
				.getFooterLayer()
				.getLocalizedString("deleteScores",
						(language == 0) ? game.getSkuCount() : 0), resources.getDeleteButtonStyle());
		anatomyButton = new MainMenuButton(game, "buttonAnatomy");
		menuButtons.e(anatomyButton);
		anatomyButton.n0(Align.center);
		anatomyButton.l0("buttonAnatomy");
		anatomyButton.setNewBadgeVisible(true);
		anatomyButton.c1(true);
		anatomyButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if (!inputEnabled)
					return;
				clickSound.f();
				if (anatomyButton.isLocked()) {
					banner.show2(0);
					return;
				}
				inputEnabled = false;
				anatomyButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								animateSceneOut(screenAnatomy);
							}
						}))
				);
			}
		});
		this.stage.Y(this.skyBackground);
		this.stage.Y(this.parallax);
		this.stage.Y(this.flyingBird);
		this.stage.Y(this.cloudRight);
		this.stage.Y(this.cloudLeft);
		this.stage.Y(this.landmass);
		this.stage.Y(boat);
		this.rootGroup = new Table();
		this.menuGroup = new Table();
		this.menuGroup.F1(0);
		this.menuGroup.i1(gameOneButtonRef).w(10).v(10);
		this.menuGroup.i1(gameTwoButton).w(10).v(10);
		this.menuGroup.i1(gameThreeButton).w(10).v(10);
		this.menuGroup.i1(anatomyButton).v(15).w(10).y();
		this.menuGroup.i1(gameThreeSelect).v(10).w(10);
		this.menuGroup.i1(gameOneButton).v(10).w(10);
		this.menuGroup.i1(gameFiveButton).v(10).w(10);
		this.menuScrollPane = new ScrollPane(
			this.menuGroup, resources.getScrollPaneStyle());
		this.menuScrollPane.D1(true);
		this.menuScrollPane.B1(false);
		this.menuScrollPane.L1(true);
		this.menuScrollPane.C1(true);
		this.menuScrollPane.E1(true, false);
		this.menuScrollPane.M1(false);
		this.menuScrollPane.u1().c = game.getSkin()
				.t("knobGameTwo");
		// rootGroup fills the screen and holds the menu scroll pane; it keeps that first
		// ScrollPane after the field is reassigned below.
		this.rootGroup.i1(this.menuScrollPane).e(1);
		this.rootGroup.A0(this.screenWidth);
		this.rootGroup.k0(this.screenHeight);
		this.rootGroup.r0(this.screenWidth / 2
				- rootGroup.L() / 2, this.screenHeight / 2
				- this.rootGroup.B() / 2);
		this.stage.Y(this.rootGroup);
		this.stage.Y(this.mascot);
		this.stage.Y(gameOneCard);
		this.stage.Y(this.dimLayer);
		titleLabel = new Label("Title", resources.getLabelStyle());
		titleLabel.P0(1);
		backButton = new Image(resources.getCloseButton());
		backButton.n0(Align.center);
		// Close button for the score panel and the dialog. In stateConfirm, it runs slideOutPanel
		// and, after a delay, calls H0() on the dim layer, the score panel and itself before
		// returning to stateScores. In stateScores, it runs showScorePanel and, after the dim
		// animation, sets dimLayer to zero size and returns to stateMenu.
		backButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!inputEnabled) {
					super.k(event, x, y, pointer, button);
					return;
				}
				inputEnabled = false;
				clickSound.f();
				backButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								if (currentState == stateConfirm) {
									slideOutPanel();
									dimLayer
											.l(Actions.G(
													Actions.f(1.3f),
													Actions.A(new Runnable() {
														@Override
														public void run() {
															dimLayer.H0();
															answerPanel
																	.H0();
															backButton
																	.H0();
															currentState = stateScores;
														resultPanel.u0(0.0f);
														}
													})));
								} else {
									if (currentState == stateScores) {
										showScorePanel();
										dimLayer
												.l(Actions.H(
														Actions.f(1.3f),
														Actions.d(0, 0.8f,
																Interpolation.F),
														Actions.A(new Runnable() {
															@Override
															public void run() {
																dimLayer
																		.w0(
																				0,
																				0);
																currentState = stateMenu;
															}
														})));

									}
								}
							}
						})));
				super.k(event, x, y, pointer, button);
			}
		});
		messageLabel = new Label("Message", resources.getLabelStyle());
		messageLabel.P0(2);
		messageLabel.i0(Color.i);
		// The question reads "7 + 7 = ?" and the counter starts at "7" until showDialog writes
		// real addends.
		questionLabel = new Label("7 + 7 = ?", resources.getLabelStyle());
		questionLabel.P0(1);
		questionLabel.i0(Color.i);
		answerButton = new Image(resources.getOkButton());
		answerButton.n0(Align.center);
		// OK button of the dialog. After the press animation, it parses the counter text and
		// compares it with the sum. A match runs applyDeleteCode and animates the dialog out,
		// returning to stateScores after a delay. A mismatch only re-enables input and leaves the
		// dialog open for another try. Example: for 6 + 9, the counter must be raised from 7 to
		// 15.
		answerButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!inputEnabled) {
					super.k(event, x, y, pointer, button);
					return;
				}
				inputEnabled = false;
				clickSound.f();
				answerButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								// scores are only reset when the sum was answered correctly
								if (firstAddend
										+ secondAddend == Integer
										.parseInt(scoreCounter.Y1()
												.toString())) {
									if (applyDeleteCode(pendingDeleteCode)) {
										slideOutPanel();
										dimLayer
												.l(Actions.G(
														Actions.f(1.3f),
														Actions.A(new Runnable() {
															@Override
															public void run() {
																answerPanel
																		.H0();
																backButton
																		.H0();
																currentState = stateScores;
															}
														})));
										return;
									}
								}
								// Reached only on a wrong sum, since applyDeleteCode returns true
								// for every key.
								inputEnabled = true;
							}
						})));
				super.k(event, x, y, pointer, button);
			}
		});
		// A second close image for the dialog. update() places it against resultPanel while
		// resultOverlayVisible is true, and tapping it closes the dialog without resetting
		// anything.
		this.resultOverlay = new Image(resources.getCloseButton());
		resultOverlay.n0(Align.center);
		resultOverlay.r0(screenWidth, screenHeight);
		resultOverlay.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!inputEnabled) {
					super.k(event, x, y, pointer, button);
					return;
				}
				inputEnabled = false;
				clickSound.f();
				resultOverlay.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1.0f,
								1.0f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
							@Override
							public void run() {
								slideOutPanel();
								dimLayer
										.l(Actions.G(
												Actions.f(1.3f),
												Actions.A(new Runnable() {
													@Override
													public void run() {
														resultOverlayVisible = false;
														answerPanel
																.H0();
														backButton
																.H0();
														currentState = stateScores;
													}
												})));
							}
						})));
				super.k(event, x, y, pointer, button);
			}
		});
		questionPanel = new PausableGroup();

		answerPanel = new PausableGroup();
		answerPanel.c1(true);
		answerPanel.n0(Align.center);
		resultPanel = new PausableGroup();
		resultPanel.H1(resources.getScoresBackgroundTwo(language));
		resultPanel.w0(420, 280);
		resultPanel.c1(true);
		resultPanel.F1(0);
		resultPanel.C1(0);
		resultPanel.n0(Align.bottom);
		resultPanel.r0(
				this.screenWidth / 2 - resultPanel.L() / 2,
				this.screenHeight);
		resultPanel.u0(0.0f);
		// The minus and plus buttons keep the counter between 1 and 20. Minus does nothing at 1 or
		// below, plus does nothing at 20 or above, and each step plays countSound.
		decreaseButton = new t_2("",resources.getMinusButtonStyle());
		decreaseButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Integer.parseInt(scoreCounter.Y1().toString()) <= 1) {
					super.k(event, x, y, pointer, button);
					return;
				}
				countSound.f();
				scoreCounter.a2(String.valueOf(Integer.parseInt(scoreCounter
						.Y1().toString()) - 1));
				super.k(event, x, y, pointer, button);
			}
		});
		scoreCounter = new t_2("7",
				resources.getCounterStyle());
		increaseButton = new t_2("",resources.getPlusButtonStyle());
		increaseButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Integer.parseInt(scoreCounter.Y1().toString()) >= 20) {
					super.k(event, x, y, pointer, button);
					return;
				}
				countSound.f();
				scoreCounter.a2(String.valueOf(Integer.parseInt(scoreCounter
						.Y1().toString()) + 1));
				super.k(event, x, y, pointer, button);
			}
		});
		answerRow = new f_2();
		answerRow.I0(decreaseButton);
		answerRow.I0(scoreCounter);
		answerRow.I0(increaseButton);
		scoreTexts = new t_2[16];
		int index = 0;
		for (index = 0; index < scoreTexts.length; index++) {
			scoreTexts[index] = new t_2("0",resources.getScoreTextStyle());
			scoreTexts[index].V1().P0(Align.left);
			scoreTexts[index].i0(Color.i);
		}
		// Captions sit at even indices and value cells at odd ones. Indices 1 and 9 get empty text
		// and the getScoreDivider() drawable through H1.
		scoreTexts[0]
				.a2((language == 0) ? "TODAS AS PERGUNTAS:"
						: "ALL QUESTIONS");
		scoreTexts[1].a2("");
		scoreTexts[1].H1(resources.getScoreDivider());
		scoreTexts[2].a2((language == 0) ? "Acertou: " : "True");
		scoreTexts[3].a2("0");
		scoreTexts[4].a2((language == 0) ? "Errou:" : "False");
		scoreTexts[5].a2("0");
		scoreTexts[6].a2((language == 0) ? "Não respondeu:" : "Missed");
		scoreTexts[7].a2("0");
		scoreTexts[8]
				.a2((language == 0) ? "ÚLTIMAS 10 PERGUNTAS:"
						: "LAST 10 QUESTIONS");
		scoreTexts[9].a2("");
		scoreTexts[10].a2((language == 0) ? "Acertou:" : "True");
		scoreTexts[11].a2("0");
		scoreTexts[12].a2((language == 0) ? "Errou:" : "False");
		scoreTexts[13].a2("0");
		scoreTexts[14].a2((language == 0) ? "Não respondeu:" : "Missed");
		scoreTexts[15].a2("0");

		this.menuScrollPane = new ScrollPane(questionPanel,resources.getScrollPaneStyle());
		this.menuScrollPane.D1(true);
		this.menuScrollPane.B1(false);
		this.menuScrollPane.L1(true);
		this.menuScrollPane.C1(true);
		this.menuScrollPane.E1(false, true);
		this.menuScrollPane.M1(false);
		// All three panels start paused. setupLevelMode and showDialog unpause them, and the exit
		// callbacks pause them again.
		answerPanel.setPaused(true);
		questionPanel.setPaused(true);
		resultPanel.setPaused(true);
		stage.Y(answerPanel);
		stage.Y(backButton);
		stage.Y(resultPanel);
		stage.Y(resultOverlay);
		// This initial position is overwritten every frame by update().
		backButton.r0(answerPanel.M()
				+ answerPanel.L(), answerPanel.O()
				+ answerPanel.B());
		// The two cover images start with zero size and are only stretched by animateSceneOut when
		// a game is chosen.
		greenLeft = new Image(
			resources.getWhitePixel());
		greenLeft.i0(new Color(0.5764706f, 0.9529412f, 0.654902f, 1));
		greenLeft.w0(0, 0);
		greenRight = new Image(
			resources.getWhitePixel());
		greenRight.i0(new Color(0.5764706f, 0.9529412f, 0.654902f, 1));
		greenRight.w0(0, 0);
		stage.Y(greenLeft);
		stage.Y(greenRight);
		banner = game.getPurchaseManager();
		stage.Y(banner);
		clockLabel = game.getMainStage();
		if (showClock)
			stage.Y(clockLabel);
		// The listener given to the stage only defers to ClickListener's default i(...) and adds
		// no behaviour of its own.
		stage.Z(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.i(event, x, y, pointer, button);
			}
		});
		timeText = game.buildMemoryInfo();
		Gdx.d.g(null);
		// The stage is added before the background adapter. A multiplexer offers each event to its
		// processors in that order and stops at the first that handles it.
		inputMultiplexer.c();
		inputMultiplexer.b(stage);
		inputMultiplexer.b(background);
		Gdx.d.g(inputMultiplexer);
		Gdx.d.h(Keys.BACK, true);
		stage.X(Actions.G(Actions.b(0), Actions.g(0.3f)));
		// The header animation and lock states are set last, once every actor and the multiplexer
		// exist.
		animateHeader();
		updateButtonStates();
	}

	@Override
	public void dispose() {
		// Set before anything is released, so the mascot's delayed bounce callback returns early.
		disposed = true;
			game.interstitialController.unloadMenuAssets();
		this.atlas.e();
		this.resources.dispose();
		this.stage.e();
	}
	/**
	 * Reacts to codes sent by the game object. codeOpenFourteenth calls show() on
	 * game.getAdsHandlerCopy() when the game mode is not unlocked, and codeOpenSecond re-enables
	 * input. codeOpenStart refreshes lock states once purchases unlock the mode, and
	 * codeOpenFifteenth re-evaluates the banner. The four checks are independent ifs.
	 */
	@Override
	public void handleEvent(int code) {
		if (code == app.game.GameScreen.codeOpenFourteenth) {
			if(!game.getAdsHandler().isUnlocked(game.getGameMode())){
					game.getAdsHandlerCopy().show();
				}
		}
			if (code == app.game.GameScreen.codeOpenSecond) {
				this.inputEnabled = true;
			}
			if (code == app.game.GameScreen.codeOpenStart) {
				if(this.navigator.getPurchases().isUnlocked(this.game.getGameMode())){
					this.updateButtonStates();
				}
			}
			if (code == app.game.GameScreen.codeOpenFifteenth) {
				this.updateMusic();
			}
	}
	@Override
	public void resume() {
	}
	@Override
	public void render() {
			// Passes Gdx.b.g(), the same per-frame value update() uses for the bird and the
			// particles, to the stage.
			stage.V(Gdx.b.g());
			stage.h0();
	}
	@Override
	public void resize(int width, int height) {
			this.stage.s0().n(width, height, true);
	}
	@Override
	public void pause() {
			game.interstitialController.assetManager.q0();
			game.interstitialController.assetManager.s();
	}
	/**
	 * Per-frame work: keeps the two close images attached to their panels, flies the bird when its
	 * wait is over, advances the particle effect and refreshes the clock text.
	 */
	@Override
	public void update() {
			// Recomputed every frame from answerPanel's current M(), O(), L(), B() and I() values,
			// so the close button follows the panel while it animates.
			backButton.r0(
				answerPanel.M()
						+ answerPanel.L() - backButton.L() * 0.6f,
				answerPanel.O()
						+ answerPanel.B() * answerPanel.I()
						- backButton.B() * 1.0f);
			if (resultOverlayVisible) {
				resultOverlay.r0(
					resultPanel.M()
							+ resultPanel.L() - resultOverlay.L() * 0.8f,
					resultPanel.O()
							+ resultPanel.B() * resultPanel.I()
							- resultOverlay.B() * 1.0f);
			}
			// the bird flies first after 5 s, then every 20 s
			if (TimeUtils.c(lastFlightNanos) > flightIntervalNanos) {
				// pathProgress grows by pathSpeed times the frame value. The curve gives the point
				// and the direction at that progress, and the direction's g() value is applied to
				// the bird before it is placed on the point.
				pathProgress += pathSpeed * Gdx.b.g();
				path.j(pathPosition, pathProgress);
				path.c(pathDirection, pathProgress);
				flyingBird.t0(pathDirection.g());
				flyingBird.r0(pathPosition.x,
						pathPosition.y);
				// At the end of a flight, the excess over 1 is kept, the wait restarts and the
				// bird is parked at (-100, -100). Later waits use 2E10 nanoseconds. Example:
				// progress 1.02 becomes 0.02.
				if (pathProgress >= 1) {
					pathProgress -= 1;
					lastFlightNanos = TimeUtils.b();
					flyingBird.r0(-100, -100);
					flightIntervalNanos = (long) 2E10;
				}
			}
			parallax.k(Gdx.b.g());
			// Shows the memory info captured in show() followed by a fresh heap report on each
			// frame.
			if (showClock) {
				clockLabel.U0(timeText + game.buildHeapReport());
			}
	}
	/**
	 * Locks or unlocks the four menu buttons. If purchases unlock the current game mode, every
	 * button is unlocked. Otherwise, mode 2 leaves only the button whose C() equals "GameOne"
	 * unlocked. Mode 1 does the same once the open count reaches game.getLockDelay() and unlocks
	 * all before that. Mode 0 unlocks all on both branches, and any other mode changes nothing.
	 * Example in mode 1 with a delay of 3: count 2 unlocks all, and count 5 locks all but
	 * "GameOne".
	 */
	public void updateButtonStates() {
		{
			if (navigator.getPurchases().isUnlocked(this.game.getGameMode())) {
				for (int k = 0; k < menuButtons.size; k++) {
						menuButtons.get(k).setLocked(false);
				}
				return;
			} else {
				if (game.getGameMode() == 2) {
					for (int k = 0; k < menuButtons.size; k++) {
						if (menuButtons
								.get(k)
								.C()
								.equalsIgnoreCase(
										"GameOne")) {
							menuButtons.get(k).setLocked(false);
							continue;
						} else {
							menuButtons.get(k).setLocked(true);
						}
					}
					return;
				} else {
					if (game.getGameMode() == 1) {
						if (Integer.parseInt(
								game.getAdsController().getOpenCount()) < game.getLockDelay()) {
							for (int k = 0; k < menuButtons.size; k++) {
								menuButtons.get(k).setLocked(false);
							}
						} else {
						for (int k = 0; k < menuButtons.size; k++) {
							if (menuButtons
									.get(k)
									.C()
									.equalsIgnoreCase(
											"GameOne")) {
								menuButtons.get(k).setLocked(false);
								continue;
							} else {
								menuButtons.get(k).setLocked(true);
							}
						}
					}
				} else {
					if (game.getGameMode() == 0) {
						if (Integer.parseInt(
								game.getAdsController().getOpenCount()) >= game.getLockDelay()
								&& !navigator.getPurchases().isUnlocked(
										game.getGameMode())) {
							for (int k = 0; k < menuButtons.size; k++) {
								menuButtons
										.get(k)
										.C()
										.equalsIgnoreCase(
												"GameOne");
								menuButtons.get(k).setLocked(false);
						}
					return;
				} else {
					for (int k = 0; k < menuButtons.size; k++) {
							menuButtons.get(k).setLocked(false);
						}
					return;
			}
		}
							return;
					}
			}
	}
	}
	}
}
