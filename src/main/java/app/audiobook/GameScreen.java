/*
 * Builds the book-selection screen in show(): background, header, sound toggle and slider, a start
 * button, and a scrollable grid of one MainMenuButton per footer-panel title, all on one stage fed
 * through an input multiplexer. The start button leads to HomeScreen through startWalking. Each
 * book button goes through BookClickListener, then SelectBookRunnable, then fadeToScreen and
 * goToScreen, which loads AudiobookScreen. The startPending flag is shared by both paths, so only
 * the first accepted tap starts a navigation. updateBookLocks sets each button's pressed state,
 * which BookClickListener reads as locked, and update() moves a pointer image along a Bezier curve
 * after a wait.
 */
package app.audiobook;

import app.settings.AssetKeys;
import app.screens.BaseScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.HomeScreen;
import app.home.LoadingScreen;
import app.skin.Skins;
import app.premium.StoreScreen;
import app.actors.Dust;
import app.actors.MainMenuButton;
import app.actors.ParticleActor;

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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import u1.Stage;
import v1.Actions;
import w1.Button;
import w1.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import w1.ScrollPane;
import w1.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import y1.TimeUtils;

public class GameScreen extends BaseScreen {
	app.game.GameScreen game;
	StoreScreen adsState;
	private Skins mySkin;
	private Stage mainStage;
	/**
	 * Filled in show() in title order, so position i here is the index each BookClickListener
	 * holds; a button's pressed state marks it as locked.
	 */
	Array<MainMenuButton> buttons;
	private float WIDTH;
	private Image titleImage;
	private ScrollPane scroll;
	private Table fixedGroup;
	private Table scrollGroup;
	private Image bottomLeft;
	private Image pauseImage;
	private Button startButton;
	private Image bottomRight;
	private float HEIGHT;
	private Image headerImage;
	private Dust soundSlider;

	private ParticleActor snowEffect;
	private ParticleEffect textureAtlas;

	private Button muteButton;
	private Sound backgroundSound;

	/**
	 * Parsed from adsController.getOpenCount() in show().
	 */
	private int firstLevel = 0;
	/**
	 * Played by the start button and by BookClickListener before either starts its animation.
	 */
	Sound transitionSound;
	private Sound clickSound;
	private Image pointerArrow;
	private Label fpsLabel;
	private String fpsLabelString;
	/**
	 * Replaced in show() once the stage size is known; the initial empty curve is never sampled
	 * before that.
	 */
	Bezier<Vector2> pathCurve = new Bezier<Vector2>();
	/**
	 * Runs from 0 to 1 along pathCurve during one pass of the pointer; update() carries the
	 * overflow past 1 into the next pass.
	 */
	private float spatialProgress;
	private float speed = 0.05f;
	private Vector2 spatialPosition  = new Vector2();
	private Vector2 nextPosition  = new Vector2();
	private long waitStartTime = 0;
	/**
	 * First threshold for the elapsed value checked in update(); after the first pass it is raised
	 * to 60000000000, twelve times longer.
	 */
	private long waitPeriod = 5000000000l;
	/**
	 * Cleared by the first accepted tap on the start button or an unlocked book, which blocks
	 * every later tap from starting another navigation.
	 */
	boolean startPending = true;
	private boolean fpsCheck = false;
	private boolean soundStatus = true;
	private boolean isPause = false;
	/**
	 * Set by dispose() so the delayed popInMuteButton callback does nothing once the screen is
	 * gone.
	 */
	private boolean disposed = false;
	private Button muteButton2;
	private InputAdapter blockingInput;
	private InputMultiplexer inputMultiplexer;
	private Navigator navigator;
	private PlatformServices purchaseManager;

	/**
	 * Only stores collaborators; the stage and all actors are created in show().
	 */
	public GameScreen(app.game.GameScreen game, Navigator navigator, PlatformServices purchaseManager ) {
		this.game = game;
		this.purchaseManager = purchaseManager;
		this.navigator = navigator;
	}

	/**
	 * Runs after the start button's press animation; it schedules the switch to HomeScreen through
	 * the screen switcher once the stage action has finished.
	 */
	private void startWalking() {

		navigator.hide();
		game.interstitialController.updateLayout();
				mainStage.addAction(Actions.G(Actions.i(0.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					game.getActivityBridge().switchScreen(new HomeScreen(game, navigator, purchaseManager, -1),
							new LoadingScreen(game, "Loading..", -1, true, navigator, purchaseManager));
				}
			})));
	}

	/**
	 * Both bars get WIDTH and 0 through w0, one is placed with (0, HEIGHT) and the other with (0,
	 * 0), and each gets an Actions.O call with WIDTH and a vertical offset of minus or plus
	 * HEIGHT/2. Only bottomRight's chain ends in goToScreen, so the screen switch waits for that
	 * chain.
	 */
	final void fadeToScreen(final int screen) {
		bottomLeft.w0(WIDTH, 0);
		bottomLeft.r0(0, HEIGHT);
		bottomRight.w0(WIDTH, 0);
		bottomRight.r0(0, 0);
		bottomLeft.l(Actions.O(WIDTH, -HEIGHT / 2, 0.5f, Interpolation.o));
		bottomRight.l(Actions.H(Actions.O(WIDTH, HEIGHT / 2, 0.5f, Interpolation.o), Actions.f(0.3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				goToScreen(screen);
			}
		})));
	}

	/**
	 * The screen value goes to LoadingScreen; from SelectBookRunnable it is the book index plus
	 * 21, so the first book passes 21.
	 */
	private void goToScreen(final int screen) {
		System.out.println("goToScreen: " + screen);
		game.getActivityBridge().switchScreen(new AudiobookScreen(game, navigator, purchaseManager), new LoadingScreen(game, "Loading..", screen, true, navigator, purchaseManager));
	}

	/**
	 * Reached from the runnable at the end of pulseStartButton's chain, which can fire after
	 * dispose(); the disposed check stops it then.
	 */
	private void popInMuteButton() {
		if (disposed) {
			return;
		}
		muteButton.l(Actions.s(Actions.H(Actions.n(0, 4, 0.1f, Interpolation.C),
				Actions.f(0.3f), Actions.n(0, -startButton.B() - 4, 0.3f, Interpolation.t)),
				Actions.H(Actions.f(0.4f), Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t), Actions.B(0, 0))));

	}

	/**
	 * Skipped when the adsController open count parses above 5; that text must be an integer or parseInt
	 * throws.
	 */
	private void pulseStartButton() {
		if (Integer.parseInt(game.adsController.getOpenCount()) > 5) {
			return;
		}
		// The chain ends with a runnable that calls popInMuteButton, so the mute button's
		// animation continues there.
		muteButton.l(Actions.s(Actions.I(Actions.f(1.5f), Actions.n(0, startButton.B() + 1, 0.5f, Interpolation.C), Actions.f(0.25f),
				Actions.n(0, -5, 0.25f, Interpolation.t)),
				Actions.J(Actions.f(1.5f), Actions.B(0.7f, 0.7f), Actions.D(1f, 1f, 0.5f, Interpolation.C), Actions.f(14.0f), Actions.run(new Runnable() {
					@Override
					public void run() {
						popInMuteButton();
					}
				}))));
	}

	/**
	 * An owned purchase for the current game mode hides the navigator; otherwise it is shown only
	 * when its banner is ready, and left as is when not.
	 */
	private void handleScreenState() {
		if (purchaseManager.getBilling().isOwned(game.getGameMode())) {
			navigator.hide();
		} else if (navigator.isBannerReady()) {
			navigator.show();
		}
	}

	// Locks or unlocks the book buttons depending on the purchase state and the game mode.
	public void updateBookLocks() {
		// Owning the purchase for the current mode unlocks every book, whatever the mode.
		if (purchaseManager.getBilling().isOwned(game.getGameMode())) {
			for (int i = 0; i < buttons.size; i++) {
				buttons.get(i).setPressed(false);
			}
			return;
		}
		// Mode 2 leaves only the button keyed audiobook1 open and locks all others.
		if (game.getGameMode() == 2) {
			for (int i = 0; i < buttons.size; i++) {
				if (buttons.get(i).getLabelKey().equalsIgnoreCase("audiobook1")) {
					buttons.get(i).setPressed(false);

				} else {
					buttons.get(i).setPressed(true);
				}
			}
		} else if (game.getGameMode() == 1) {
			// Mode 1 unlocks all books while the parsed open count is below the lock delay; for
			// example, with a count of 2 and a delay of 3 all stay open, and at 3 only audiobook1
			// stays open. A non-integer count makes parseInt throw. Any mode other than 0, 1 or 2
			// leaves the buttons unchanged.
			if (Integer.parseInt(game.getSettings().getOpenCount()) < game.getLockDelay()) {
				for (int i = 0; i < buttons.size; i++) {
					buttons.get(i).setPressed(false);
				}
			} else {
				for (int i = 0; i < buttons.size; i++) {
					if (buttons.get(i).getLabelKey().equalsIgnoreCase("audiobook1")) {
						buttons.get(i).setPressed(false);
					} else {
						buttons.get(i).setPressed(true);
					}
				}
			}
		} else if (game.getGameMode() == 0) {
			if (Integer.parseInt(game.getSettings().getOpenCount()) < game.getLockDelay() || purchaseManager.getBilling().isOwned(game.getGameMode())) {
				for (int i = 0; i < buttons.size; i++) {
					buttons.get(i).setPressed(false);
				}
			} else {
				for (int i = 0; i < buttons.size; i++) {
					if (buttons.get(i).getLabelKey().equalsIgnoreCase("audiobook1")) {
					} else {
					}
					buttons.get(i).setPressed(false);
				}
			}
		}
	}

	@Override
	public void show() {
		game.interstitialController.pauseAll();
		game.interstitialController.assetManager.s();

		backgroundSound = game.interstitialController.assetManager.get(AssetKeys.BACKGROUND_MUSIC, Sound.class);
		clickSound = game.interstitialController.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getSoundExtension(), Sound.class);

		mySkin = new Skins(game);

		// HEIGHT and WIDTH are read back from the stage right after it is built, and every later
		// position and size in show() depends on them.
		mainStage = new Stage(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
		HEIGHT = mainStage.p0();
		WIDTH = mainStage.t0();

		// Only the exact text "0", ignoring case, turns the FPS label off; any other debug flag
		// value turns it on.
		if (game.adsController.getDebugFlag().equalsIgnoreCase("0")) {
			fpsCheck = false;
		} else {
			fpsCheck = true;
		}

		// getOpenCount() must hold an integer string or this throws before the screen is built.
		firstLevel = Integer.parseInt(game.adsController.getOpenCount());

		textureAtlas = new ParticleEffect();
		// The snow effect is loaded from snow.pe before its actor is placed at half the stage
		// width.
		textureAtlas.load(Gdx.files.a("snow.pe"), Gdx.files.a(""));
		snowEffect = new ParticleActor(textureAtlas, (int) (WIDTH / 2), 0);
		snowEffect.n0(1);
		snowEffect.setOrigin(0, 300);

		transitionSound = game.interstitialController.assetManager.get(AssetKeys.TRANSITION_SOUND, Sound.class);

		titleImage = new Image(mySkin.getBackground());
		titleImage.w0(mainStage.t0(), mainStage.p0());
		titleImage.r0(0, 0);

		headerImage = new Image(mySkin.getHeader());
		headerImage.w0(mainStage.t0(), headerImage.B());
		headerImage.r0(0, 0);

		if (mySkin == null) {
			Gdx.app.c("IAB", "mySkin == NULLL:34323 " + this.getClass().getSimpleName());
			System.out.println("mySkin == NULLL:34323 " + this.getClass().getSimpleName());
		}

		muteButton2 = new Button(mySkin.getMusicToggle());
		muteButton2.r0(WIDTH * 75 / 100, 0);

		// Each release flips soundStatus and passes 0 or 0.8 to the background sound and 0 or 1 to
		// the slider, so the toggle and the slider stay in step.
		muteButton2.n(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (soundStatus) {
					backgroundSound.o(0f);
					muteButton2.S1(true);
					soundSlider.u0(0);
					soundStatus = false;
				} else {
					backgroundSound.o(0.8f);
					muteButton2.S1(false);
					soundSlider.u0(1);
					soundStatus = true;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		soundSlider = new Dust(mySkin.getSliderStyle(), 1);
		soundSlider.r0(muteButton2.M() + muteButton2.L() - 27, muteButton2.O() + muteButton2.B());
		soundSlider.setColor(Color.e);

		pauseImage = new Image(mySkin.getFooterDrawable());
		pauseImage.r0(WIDTH - pauseImage.L() - 40, HEIGHT - this.pauseImage.B() - 40);

		pointerArrow = new Image(mySkin.getPointerDrawable());
		pointerArrow.n0(1);
		pointerArrow.r0(0, 0);

		// Three points give a quadratic curve from (0, 100) toward (0.6 WIDTH, 0.8 HEIGHT) that
		// ends at (WIDTH, 0.7 HEIGHT); on a 1000 by 600 stage these are (600, 480) and (1000,
		// 420).
		pathCurve = new Bezier<Vector2>(new Vector2[]{new Vector2(0, 100), new Vector2(WIDTH * 0.6f, HEIGHT * 0.8f), new Vector2(WIDTH, HEIGHT * 0.7f)});

		// Starting the clock here means the pointer's first pass begins only after the first
		// waitPeriod.
		waitStartTime = TimeUtils.b();

		blockingInput = new InputAdapter() {
			@Override
			public boolean B(int keycode) {
				return false;
			}
		};
		inputMultiplexer = new InputMultiplexer();

		startButton = new Button(mySkin.getStartStyle());
		startButton.n0(1);
		startButton.c1(true);
		// Only the first touch while startPending is set starts the animation and startWalking;
		// later touches still reach super.touchDown but start nothing.
		startButton.n(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (startPending) {
					startPending = false;
					transitionSound.f();
					startButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1, 1, 0.7f, Interpolation.R), Actions.run(new Runnable() {
						@Override
						public void run() {
							startWalking();
						}
					})));
					return super.touchDown(event, x, y, pointer, button);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		startButton.r0(20, 20);

		muteButton = new Button(mySkin.getMuteStyle());

		muteButton.r0(startButton.M() + startButton.L() / 2 - muteButton.L() / 2, startButton.O() + startButton.B() / 2 - muteButton.B() / 2);

		muteButton.u0(0);
		muteButton.c1(true);
		muteButton.n0(1);

		if (game.adsController.getOpenCount().equalsIgnoreCase("0")) {
			muteButton.Q1(true);
		} else {
			muteButton.Q1(false);
		}

		muteButton.S1(true);
		fixedGroup = new Table();
		fixedGroup.A0(WIDTH);
		fixedGroup.k0(HEIGHT);

		scrollGroup = new Table();

		buttons = new Array<MainMenuButton>();

		// Titles are counted from 1, so keys run audiobook1 to audiobookN while each listener gets
		// the zero-based index i - 1. G1 is called after every third button (after 3, 6, 9 and so
		// on). With no titles, the scroll pane holds no buttons.
		for (int i = 1; i <= game.getFooterPanel().getTitles().size; i++) {

			buttons.add(new MainMenuButton(game, "audiobook" + i));

			buttons.peek().n0(1);
			buttons.peek().c1(true);
			buttons.peek().n(new BookClickListener(this, i - 1));
			scrollGroup.i1(buttons.peek()).q(10, 15, 10, 15);
			if (i % 3 == 0) {
				scrollGroup.G1();
			}
		}

		scroll = new ScrollPane(scrollGroup, mySkin.getListStyle());
		scroll.D1(true);
		scroll.B1(false);
		scroll.L1(true);
		scroll.C1(true);
		scroll.E1(false, true);
		scroll.M1(false);
		fixedGroup.i1(scroll).E(fixedGroup.L()).w(30).y();

		fixedGroup.r0(0, 0);

		mainStage.Y(titleImage);
		mainStage.Y(pointerArrow);
		mainStage.Y(headerImage);
		mainStage.Y(pauseImage);
		mainStage.Y(soundSlider);
		mainStage.Y(fixedGroup);
		mainStage.Y(snowEffect);
		mainStage.Y(muteButton);
		mainStage.Y(startButton);

		bottomLeft = new Image(mySkin.getBarDrawable());
		bottomLeft.setColor(new Color(0.5764706f, 0.9529412f, 0.654902f, 1));
		bottomLeft.w0(0, 0);

		bottomRight = new Image(mySkin.getBarDrawable());
		bottomRight.setColor(new Color(0.5764706f, 0.9529412f, 0.654902f, 1));
		bottomRight.w0(0, 0);

		mainStage.Y(bottomLeft);
		mainStage.Y(bottomRight);

		// The same object is added to the stage and is what BookClickListener calls show2 on when
		// a locked book is tapped.
		adsState = game.getPurchaseManager();
		mainStage.Y(adsState);

		fpsLabel = game.getMainStage();
		fpsLabelString = game.buildMemoryInfo();
		if (fpsCheck)
			mainStage.Y(fpsLabel);

		mainStage.Z(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// The stage is the first processor added to the multiplexer and blockingInput the second.
		Gdx.input.setInputProcessor(null);
		inputMultiplexer.b(mainStage);
		inputMultiplexer.b(blockingInput);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.h(Keys.BACK, true);
		mainStage.addAction(Actions.G(Actions.b(0), Actions.g(0.4f)));
		this.muteButton2.l(Actions.G(Actions.f(3f), Actions.run(new Runnable() {

			@Override
			public void run() {
				backgroundSound.o(0.6f);
			}
		})));

		// These run last because updateBookLocks needs the buttons array built above.
		pulseStartButton();
		handleScreenState();
		updateBookLocks();
	}

	@Override
	public void dispose() {
		// Set first so that any pending popInMuteButton callback returns instead of working on the
		// disposed screen.
		disposed = true;
		textureAtlas.e();
		app.game.GameScreen.randomizer.clear();
		game.interstitialController.updateLayout();
		mySkin.dispose();
		textureAtlas.e();
		mainStage.e();
	}

	@Override
	public void onMessage(int message) {
		Gdx.app.c("IAB", "fromMainActivityfromMainActivity MyGDX");
		// The fourteenth-open code shows ads unless the current mode is premium.
		if (message == app.game.GameScreen.codeOpenFourteenth) {
			if (!game.getAdsHandler().isPremium(game.getGameMode()))
				game.getAds().show();
		}
		// An owned purchase at the start message re-runs updateBookLocks, whose owned branch
		// unlocks every book.
		if (message == app.game.GameScreen.codeOpenStart && purchaseManager.getBilling().isOwned(game.getGameMode())) {
			updateBookLocks();
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {
		mainStage.act(Gdx.graphics.g());
		mainStage.h0();
	}

	@Override
	public void resize(int width, int height) {
		mainStage.s0().n(width, height, true);
	}

	@Override
	public void hide() {
		game.interstitialController.assetManager.q0();
		game.interstitialController.assetManager.s();
	}

	@Override
	public void update() {

		// After the wait period the pointer travels along the curve, then waits again.
		if (TimeUtils.c(waitStartTime) > waitPeriod) {
			spatialProgress += speed * Gdx.graphics.g();
			pathCurve.j(spatialPosition, spatialProgress);
			pathCurve.c(nextPosition, spatialProgress);
			this.pointerArrow.t0(nextPosition.g());
			this.pointerArrow.r0(spatialPosition.x, spatialPosition.y);
			// On reaching 1 the overflow is kept (1.02 becomes 0.02), the wait restarts, the
			// pointer is parked off-stage at (-100, -100), and later waits use the longer period.
			if (spatialProgress >= 1) {
				spatialProgress = spatialProgress - 1;
				waitStartTime = TimeUtils.b();
				this.pointerArrow.r0(-100, -100);
				waitPeriod = 60000000000l;
			}
		}

		this.soundSlider.advance();
		snowEffect.act(Gdx.graphics.g());

		// The label text is rebuilt on every update from the memory info taken in show() plus a
		// fresh heap report.
		if (fpsCheck) {
			fpsLabel.setText(fpsLabelString + game.buildHeapReport());
		}
	}
}
