/*
 * Builds the main menu and lets a tap open one of the lesson screens. show() loads sounds and
 * textures, builds scenery, a start button and a scrollable grid of LevelButton lessons on one
 * Stage, and rebuilds the input multiplexer with that stage. A tap on an unlocked lesson clears
 * inputEnabled and runs a press animation whose Runnable calls slideOutToScreen. That method's
 * Runnable calls openScreen, which hands a new screen and a LoadingScreen to the activity bridge.
 * A tap on a locked lesson calls hud.show2(0) instead. refreshButtonStates sets the locks from
 * purchase state, game mode and an open count, onEvent reruns it and the banner logic, and
 * update() moves a timer along the cloudPath curve on a timed cycle.
 */
package app.syllables;

import app.actors.Dust;
import app.anatomy.AnatomyGameScreen;
import app.actors.LevelButton;
import app.actors.PausableGroup;
import app.actors.ParticleActor;
import app.screens.BaseScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.HomeScreen;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.settings.AssetKeys;
import app.ui.MenuAssets;

import c1.Color;
import d1.ParticleEffect;
import r1.Bezier;
import r1.Interpolation;
import r1.Vector2;
import u0.Gdx;
import u0.InputAdapter;
import u0.InputMultiplexer;
import u1.InputEvent;
import u1.Stage;
import w1.Image;
import w1.Label;
import w1.ScrollPane;
import w1.Table;
import v1.Actions;
import x1.ClickListener;
import y0.Sound;
import y1.Array;
import y1.TimeUtils;

public class MainMenuScreen extends BaseScreen
{

    /**
     * Shared game object that supplies the skin, the asset manager, ad and purchase state, and the
     * activity bridge that both openScreen and showLoadingScreen use to change screens.
     */
    final GameScreen game;

    private ScrollPane scrollPane;

    private Image landscape, tree, greenBottomBar, greenTopBar, sparkle, messageBackground, closeButton;
    private Label clockLabel, messageLabel;
 
    private String clockPrefix;
    private Table buttonTable, gridTable;
    private PausableGroup messageDialog;
    private Sound bgm, clickSound,clickCluckSound;
    private ParticleActor starMenuBanner;
    private ParticleEffect starMenuTitle;
    private MenuAssets resources;
    private w1.h_2 startButton;
    private float viewWidth;
    private float viewHeight;
    private String introText = ""; 

    private InputAdapter inputHandler;
    private InputMultiplexer inputMultiplexer;

    /**
     * Holds only a placeholder until show() replaces it with a three-point curve built from the
     * view size.
     */
    Bezier<Vector2> cloudPath = new Bezier<Vector2>();
    /**
     * timer is the curve parameter that update() advances. It wraps back below 1 after each pass.
     * cloudSpeed scales how fast it grows.
     */
    private float timer, cloudSpeed = 0.05f;
    private Vector2 pathPosition = new Vector2();
    private Vector2 pathTangent = new Vector2();


    /**
     * update() runs the curve pass only after more than waitNanos has elapsed since startTime. The
     * first wait uses 5,000,000,000 and later waits use 20,000,000,000.
     */
    private long startTime = 0, waitNanos = 5000000000L;

    private Stage stage;
    private Image whiteBox;
    private Dust chimney;

    private w1.h_2 backButton;
    private LevelButton classAButton;
    private LevelButton classBButton;
    private LevelButton classCButton;
    private LevelButton englishAlphabetButton;
    private LevelButton classReadButton;
    private LevelButton colorButton;
    private LevelButton fruitNamesButton;
    private LevelButton animalNamesButton;
    private LevelButton anatomyButton;

    /**
     * inputEnabled gates every tap. The start, close and lesson listeners clear it, and only the
     * Runnable in hideMessageDialog sets it true again.
     */
    private boolean inputEnabled = true, showTitle = false, dialogOpen = false;
    private int progressLevel = 0;
    /**
     * Set first in dispose() so that a hideMascot call still queued by showMascot's Runnable does
     * nothing afterwards.
     */
    private boolean disposed = false;
    /**
     * Every LevelButton built in show() is added here in creation order. refreshButtonStates and
     * dispose both walk this list, so a button that is left out is neither locked nor disposed.
     */
    private Array<LevelButton> menuButtons = new Array<LevelButton>();

    /**
     * Screen ids passed to slideOutToScreen and openScreen. openScreen has branches only for 1 to
     * 7, 13, 14 and 19, so any other id leaves the current screen in place.
     */
    private int screenClassA = 1;
    private int screenClassB = 2;
    private int screenClassRead = 3;
    private int screenStateFour = 4;
    private int screenColor = 5;
    private int screenClassC = 6;
    private int screenEnglishAlphabet = 7;
    private int screenStateEight = 8;
    private int screenStateNine = 9;
    private int screenStateTen = 10;
    private int screenStateEleven = 11;
    private int screenStateTwelve = 12;
    private int screenFruitNames = 13;
    private int screenAnimalNames = 14;
    private int screenStateFifteen = 15;
    private int screenStateSixteen = 16;
    private int screenStateSeventeen = 17;
    private int screenStateEighteen = 18;
    private int screenAnatomy = 19;

    /**
     * Assigned near the end of show(). The lesson listeners call hud.show2(0) only when tapped, so
     * they depend on show() having finished.
     */
    private StoreScreen hud;
    private PlatformServices profile;
    private Navigator navigator;

/**
 * Only stores references. Every actor, sound and layout value is created in show(), so those
 * fields stay null until it runs.
 */
public MainMenuScreen(final GameScreen game, Navigator navigator, PlatformServices profile)
{
    this.game = game;
    this.profile = profile;
    this.navigator = navigator;
}

/**
 * Called from the start button's Runnable. It shows the interstitial at once, then queues a stage
 * action whose Runnable switches to a HomeScreen paired with a LoadingScreen, passing -1 to both.
 */
private void showLoadingScreen() {
game.interstitialController.show();
stage.X(Actions.G(Actions.i(0.5f),Actions.run(new Runnable() {
public void run() {
game.getActivityBridge().changeScreen(new HomeScreen(game, navigator, profile, -1), new LoadingScreen(game, "Loading..", -1, true, navigator, profile));
}
})));
}		

/**
 * screenId is final so the anonymous Runnable can capture it. Both green bars get their size and
 * starting values before their actions are queued, but only greenBottomBar's chain carries the
 * Runnable, so openScreen waits on that chain. With a viewHeight of 480, the top bar's action
 * receives -240 and the bottom bar's receives 240.
 */
private void slideOutToScreen(final int screenId) {
    greenTopBar.w0(viewWidth, 0);
    greenTopBar.r0(0, viewHeight);
    greenBottomBar.w0(viewWidth, 0);
    greenBottomBar.r0(0, 0);

    greenTopBar.l(Actions.O(viewWidth, -viewHeight / 2f, 0.5f, Interpolation.o));
    greenBottomBar.l(Actions.H(
        Actions.O(viewWidth, viewHeight / 2f, 0.5f, Interpolation.o),
        Actions.f(0.3f),
        Actions.run(new Runnable() {
		public void run() {
		openScreen(screenId);
          }
		})));
}
   
   /**
    * Reads resources, viewWidth, viewHeight and the skin, so show() must set those first, which it
    * does before calling here. The actors built here are added to the stage afterwards by show().
    */
   private void buildMessageDialog () {
		messageBackground = new Image(resources.getBlank());
		messageBackground.i0(new Color(0f, 0f, 0f, 0f));
		messageBackground.w0(0, 0);

		messageLabel = new Label("Message", resources.getLabelStyle());
		messageLabel.P0(1);
		messageLabel.i0(Color.i);
		messageLabel.W0(true);

		messageDialog = new PausableGroup();
		messageDialog.H1(resources.getDialogBackground());
		messageDialog.w0(420, 280);
		messageDialog.c1(true);
		messageDialog.n0(4);
		messageDialog.r0(viewWidth/2 - messageDialog.L()/2, viewHeight+ 50);
		messageDialog.u0(0);
		messageDialog.F1(10);
		messageDialog.i1(messageLabel).l(85).E(300).t(5);

		closeButton = new Image(game.getSkin().B("closeButton"));
		closeButton.n0(1);
		closeButton.r0(viewWidth, viewHeight);
		closeButton.n(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// While another tap is still being handled, the touch only goes to super and
				// changes nothing.
				if (!inputEnabled) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}

				// Clearing the gate before the animation blocks repeat taps until
				// hideMessageDialog's Runnable restores it.
				inputEnabled = false;
				clickSound.f();
				
			   
				
				closeButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1f, 1f, 0.8f,Interpolation.R), Actions.run(new Runnable() {
					@Override
					public void run() {
						// The dialog starts its exit first, then messageBackground gets its own
						// chain, whose inner Runnable queues the final 0f and 0.8f step.
						hideMessageDialog();
						messageBackground.l(Actions.G(Actions.f(1.3f), Actions.run(new Runnable() {
							@Override
							public void run() {
								messageBackground.l(Actions.G(Actions.d(0f, 0.8f, Interpolation.F),
										Actions.M(0, 0)));
							}
						})));
					}
				})));
				
				super.touchUp(event, x, y, pointer, button);
			}
		});

		
		
	}

/**
 * Each branch builds a fresh screen and a LoadingScreen for the bridge. The ClassRead, StateFour
 * and Color branches show the interstitial first. ClassA, ClassB, ClassC, ClassRead and
 * EnglishAlphabet pass game.randomizer.nextInt(2, 5) to the LoadingScreen, and the rest pass a
 * fixed 2.
 */
private void openScreen(final int screenId) {
    if (screenId == screenClassA) {
        game.getActivityBridge().changeScreen(new AlphabetLessonScreen(game,  navigator,profile),new LoadingScreen(game, "Cargando..", game.randomizer.nextInt(2, 5), true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenClassB){
       game.getActivityBridge().changeScreen(new SyllableScreen2(game,  navigator,profile),new LoadingScreen(game, "Cargando..", game.randomizer.nextInt(2, 5), true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenClassC) {
        game.getActivityBridge().changeScreen(new SyllableScreen(game, navigator, profile),new LoadingScreen(game, "Cargando..", game.randomizer.nextInt(2, 5), true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenClassRead){
       game.interstitialController.show();
       game.getActivityBridge().changeScreen(new LearningScreen(game,  navigator,profile),new LoadingScreen(game, "Cargando..", game.randomizer.nextInt(2, 5), true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenStateFour){
       game.interstitialController.show();
       game.getActivityBridge().changeScreen(new LearningTimeScreen(game, navigator, profile),new LoadingScreen(game, "Loading..", 2, true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenColor) {
       game.interstitialController.show();
       game.getActivityBridge().changeScreen(new ColorScreen(game, navigator, profile),new LoadingScreen(game, "Loading..", 2, true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenEnglishAlphabet) {
       game.getActivityBridge().changeScreen(new AlphabetScene(game,  navigator,profile),new LoadingScreen(game, "Loading..", game.randomizer.nextInt(2, 5), true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenFruitNames){
       // Fruit names and animal names share LessonScreen. Only the id passed as its fourth
       // argument tells the two apart.
       game.getActivityBridge().changeScreen(new LessonScreen(game, navigator, profile, screenFruitNames),new LoadingScreen(game, "Loading..", 2, true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenAnimalNames){
       game.getActivityBridge().changeScreen(new LessonScreen(game,navigator,profile, screenAnimalNames),new LoadingScreen(game, "Loading..", 2, true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
      } else if (screenId == screenAnatomy){
          game.getActivityBridge().changeScreen(new AnatomyGameScreen(game,  navigator,profile),new LoadingScreen(game, "Loading..", 2, true, navigator, profile));// Pilih screen berdasarkan tombol mana yang ditekan
                

      }
}

/**
 * Can be reached from a Runnable queued by showMascot, so it returns early once dispose() has run.
 * Its action uses startButton.B(), so startButton must exist by then.
 */
private void hideMascot () {
		if (disposed) return;
		backButton.l(Actions.s(Actions.H(Actions.n(0, 4, 0.1f, Interpolation.C),
                Actions.f(0.3f),
				Actions.n(0, -startButton.B()-4, 0.3f, Interpolation.t)),
				Actions.H(Actions.f(0.4f), Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t),
						Actions.B(0, 0))));
}

/**
 * The Runnable at the end reruns the banner logic, calls J1(true) on the dialog, clears dialogOpen
 * and re-enables input. It is the only shown place that sets inputEnabled back to true.
 */
private void hideMessageDialog () {
		messageDialog.l(Actions.G(Actions.q(messageDialog.M(), viewHeight +10, 0.8f, Interpolation.C),
				Actions.run(new Runnable() {

			@Override
			public void run() {
				handleNavigation();
				messageDialog.J1(true);
				dialogOpen = false;

				inputEnabled = true;
			}
		})));
	}

private void showMascot() {
    // The open count is parsed as an int, so a non-numeric string throws NumberFormatException. A
    // count of "6" returns here with no action queued, while "5" continues.
    if (Integer.parseInt(game.adsController.getOpenCount()) > 5) return;
        // The last step of the second chain is a Runnable that calls hideMascot. The 1.5f and 14
        // values are passed with the other values in this chain.
        backButton.l(Actions.s(
            Actions.I(
                Actions.f(1.5f),
                Actions.n(0, startButton.B() + 1, 0.5f, Interpolation.C),
                Actions.f(0.25f),
                Actions.n(0, -5, 0.25f, Interpolation.t)
            ),
            Actions.J(
                Actions.f(1.5f),
                Actions.B(0.7f, 0.7f),
                Actions.D(1, 1, 0.5f, Interpolation.C),
                Actions.f(14),
                Actions.run(new Runnable() {
					public void run() {
						hideMascot();
					}
				})
            )
        ));
}
    
    /**
     * When the current game mode is purchased, the banner is hidden. Otherwise showBannerAd is
     * called only if isBannerShown reports false, so repeated calls do not show it twice. show(),
     * hideMessageDialog's Runnable and onEvent all call this.
     */
    private void handleNavigation() {
    if (profile.getPurchases().isPurchased(game.getGameMode())) {
        navigator.hideBannerAd();
    } else if (!navigator.isBannerShown()) {
        navigator.showBannerAd();
    }
}


// Locks or unlocks the lesson buttons depending on the game mode and purchase state
public void refreshButtonStates() {
    // A purchase for the current mode unlocks every button and skips all mode checks below.
    if (profile.getPurchases().isPurchased(game.getGameMode())) {
        for (int i = 0; i < menuButtons.size; i++) {
            menuButtons.get(i).setLocked(false);
        }
        return;
    }

    // Mode 2 ignores the open count. Buttons whose C() value matches "kelasa", "colorButton",
    // "belajarAnatomi" or "belajarHurufInggris" (case ignored) are unlocked, and every other
    // button is locked.
    if (game.getGameMode() == 2) {
        for (int i = 0; i < menuButtons.size; i++) {
            if (menuButtons.get(i).C().equalsIgnoreCase("kelasa")
                || menuButtons.get(i).C().equalsIgnoreCase("colorButton")
                || menuButtons.get(i).C().equalsIgnoreCase("belajarAnatomi")
                || menuButtons.get(i).C().equalsIgnoreCase("belajarHurufInggris")) {
                menuButtons.get(i).setLocked(false);
            } else {
                menuButtons.get(i).setLocked(true);
            }
        }
    }

    // With a lock delay of 5, an open count of "3" unlocks all buttons. A count of "5" or more
    // leaves only the "kelasa", "colorButton" and "belajarHurufInggris" buttons unlocked, so
    // "belajarAnatomi" is locked here, unlike in mode 2.
    if (game.getGameMode() == 1) {
        if (Integer.parseInt(game.getAdsController().getOpenCount()) < game.getLockDelay()) {
            for (int i = 0; i < menuButtons.size; i++) {
                menuButtons.get(i).setLocked(false);
            }
        } else {
            for (int i = 0; i < menuButtons.size; i++) {
                if (menuButtons.get(i).C().equalsIgnoreCase("kelasa")
                    || menuButtons.get(i).C().equalsIgnoreCase("colorButton")
                    || menuButtons.get(i).C().equalsIgnoreCase("belajarHurufInggris")) {
                    menuButtons.get(i).setLocked(false);
                } else {
                    menuButtons.get(i).setLocked(true);
                }
            }
        }
    }

    // Mode 0 uses the same count rule as mode 1. For game modes other than 0, 1 and 2, each button
    // keeps whatever lock it already had.
    if (game.getGameMode() == 0) {
        if (Integer.parseInt(game.getAdsController().getOpenCount()) < game.getLockDelay() || profile.getPurchases().isPurchased(game.getGameMode())) {
            for (int i = 0; i < menuButtons.size; i++) {
                menuButtons.get(i).setLocked(false);
            }
        } else {
            for (int i = 0; i < menuButtons.size; i++) {
                if (menuButtons.get(i).C().equalsIgnoreCase("kelasa")
                    || menuButtons.get(i).C().equalsIgnoreCase("colorButton")
                    || menuButtons.get(i).C().equalsIgnoreCase("belajarHurufInggris")) {
                    menuButtons.get(i).setLocked(false);
                } else {
                    menuButtons.get(i).setLocked(true);
                }
            }
        }
    }
}


@Override
public void show()
{
	// Loads the interstitial and fetches sounds from its asset manager before any listener that
	// plays clickSound can fire.
	game.interstitialController.load();
    game.interstitialController.assetManager.s();
    bgm = game.interstitialController.assetManager.u(AssetKeys.BGM, Sound.class);

    clickCluckSound = game.interstitialController.assetManager.u(game.getSoundFolder()+ "/clickCluck"+ game.getSoundExtension(), Sound.class);

    resources = new MenuAssets(game);

    // Parsed as an int, so a non-numeric language value throws NumberFormatException before the
    // stage is built.
    progressLevel = Integer.parseInt(game.adsController.getLanguage());

	// viewHeight and viewWidth come from this stage and drive the layout, the curve, the dialog
	// and the slide bars.
	stage = new Stage(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
	viewHeight = stage.p0();
	viewWidth = stage.t0();

    // A debug flag of "0" (case ignored) keeps the memory label hidden. Any other value adds it to
    // the stage and has update() rewrite it.
    if(game.adsController.getDebugFlag().equalsIgnoreCase("0")){
        showTitle = false;
    }else{
        showTitle = true;
    }

    handleNavigation();

	 starMenuTitle = new ParticleEffect();
        starMenuTitle.l(Gdx.e.a("starmenu.pe"), Gdx.e.a(""));
        // The effect loaded from "starmenu.pe" is wrapped in an actor that update() advances with
        // the same Gdx.b.g() value the stage receives.
        starMenuBanner = new ParticleActor(starMenuTitle, 0, 0);
        starMenuBanner.n0(1);
        starMenuBanner.setOrigin(0,300);    

    clickSound = game.interstitialController.assetManager.u(AssetKeys.CLICK, Sound.class);
    
    whiteBox = new Image(game.getSkin().B("boxWhite"));
	whiteBox.i0(Color.valueOf("ead2ba"));
    whiteBox.w0(stage.t0(), stage.p0());
    whiteBox.r0(0,0);

    landscape = new Image(game.getSkin().z("landMultiPurpose"));
    landscape.i0(Color.valueOf("ffbf7d"));
    landscape.w0(stage.t0(), 64);
    landscape.r0(0, 0);
    

     // house is local, but it is still used later as the carrier for the action that calls
     // scrollPane.G1(100).
     Image house = new Image(game.getSkin().B("javaneseHouse"));
     house.r0(viewWidth - house.L() - 10, 40);
	 house.u0(game.isWideScreen()? 0.8f:0.7f);

     chimney  = new Dust(game.getSkin().B("chimney"), 1);
	 // The chimney's coordinates are derived from house values with the fractions 0.35 and 0.7, so
	 // house must be placed first.
	 chimney.r0(house.M()+house.L()*0.35f, house.O()+house.B()*0.7f);
	 chimney.i0(Color.A);
	 

    tree = new Image(resources.getTree());
    tree.r0(viewWidth - tree.L() - 40, viewHeight -tree.B() - 40);

    sparkle = new Image(resources.getSparkle());
    sparkle.n0(1);
    sparkle.r0(0,0);
    // With a 800 by 480 view, the points are (0,100), (480,384) and (800,336).
    cloudPath = new Bezier<>(new Vector2[]{
	new Vector2(0, 100),
        new Vector2(viewWidth*0.6f, viewHeight*0.8f),
        new Vector2(viewWidth, viewHeight * 0.7f),

    });

    // Starts the first wait of waitNanos, counted from when show() runs.
    startTime = TimeUtils.b();

    // Given to the multiplexer after the stage. Its B override returns false.
    inputHandler = new InputAdapter() {
        public boolean B(int m) {
            return false;
        }
    };

    inputMultiplexer = new InputMultiplexer();

    startButton = new w1.h_2(resources.getStartDrawable());
	startButton.n0(1);
	startButton.c1(true);
	// Unlike the lesson buttons, this listener acts on touchDown. It uses the same inputEnabled
	// gate, and its Runnable leads to showLoadingScreen.
	startButton.n(new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (!inputEnabled) {
                return super.touchDown(event, x, y, pointer, button);
            }

            inputEnabled = false;
            clickSound.f();
            
            startButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                    Actions.D(1, 1, 0.7f, Interpolation.R),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Di sini kita pindah ke Home Screen
                            showLoadingScreen();
                        }
                    })));

            return super.touchDown(event, x, y, pointer, button);
        }
    });
    startButton.r0(20, 20);

        backButton = new w1.h_2(resources.getBackDrawable());
		// backButton's coordinates are computed from startButton's values, so startButton must be
		// placed first, as r0(20, 20) above does.
		backButton.r0(startButton.M()+ startButton.L()/2 - backButton.L()/2 , startButton.O()+startButton.B()/2 - backButton.B()/2);
		backButton.u0(0f);
		backButton.c1(true);
        backButton.n0(1);
        // A language value of "1" passes true to Q1, and any other value passes false.
        if(game.adsController.getLanguage().equalsIgnoreCase("1")){
          backButton.Q1(true);  
        }else{
          backButton.Q1(false);  
        }    
		backButton.S1(true);

    // The lesson listeners share one pattern: super.touchUp runs first, then the guard checks
    // inputEnabled and scrollPane.x1(). A locked button calls hud.show2(0) and leaves input
    // enabled. An unlocked one clears the gate and animates, and its Runnable calls
    // slideOutToScreen. This button plays clickSound only on the unlocked path.
    classAButton = new LevelButton(game,"kelasa");
    menuButtons.add(classAButton);
    classAButton.setMarked(false);
    classAButton.n0(1);
    classAButton.c1(true);
    classAButton.setLocked(false);
    classAButton.n(new ClickListener() {
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);

        if (!inputEnabled || scrollPane.x1()) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        if (classAButton.isLocked()) {
            hud.show2(0);
        } else {
            inputEnabled = false;
            clickSound.f();

            classAButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                    Actions.D(1, 1, 0.8f, Interpolation.R),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            slideOutToScreen(screenClassA);
                        }
                    })));
        }
    }
	});

	classBButton = new LevelButton(game,"kelasb");
    menuButtons.add(classBButton);
    classBButton.n0(1);
    classBButton.setLocked(false);
	classBButton.c1(true);
    classBButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            if (!inputEnabled || scrollPane.x1()) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            // This button plays the sound before the lock check, so a tap on a locked button also
            // clicks.
            clickSound.f();

            if (classBButton.isLocked()) {
                hud.show2(0);
            } else {

                inputEnabled = false;

                classBButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                        Actions.D(1,1, 0.8f, Interpolation.R),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                slideOutToScreen(screenClassB);
                            }
                        })));
            }
        }
    });

	classCButton = new LevelButton(game,"kelasc"); 
    menuButtons.add(classCButton);
    // Starts locked until refreshButtonStates decides otherwise at the end of show().
    classCButton.setLocked(true);
    classCButton.n0(1);
    classCButton.c1(true);
    classCButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            if (!inputEnabled || scrollPane.x1()) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            clickSound.f();

            if (classCButton.isLocked()) {
              hud.show2(0);
            } else {
              inputEnabled = false;

              classCButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                    Actions.D(1,1, 0.8f, Interpolation.R),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            slideOutToScreen(screenClassC);
                        }
                    })));
            }
        }
    });

    classReadButton = new LevelButton(game,"kelasmembacasatu");
    menuButtons.add(classReadButton);
    classReadButton.n0(1);
    classReadButton.setLocked(true);
    classReadButton.c1(true);
    classReadButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            if (!inputEnabled || scrollPane.x1()) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            clickSound.f();

            if (classReadButton.isLocked()) {
              hud.show2(0);
            } else {
             inputEnabled = false;

             classReadButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                    Actions.D(1,1, 0.8f, Interpolation.R),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            slideOutToScreen(screenClassRead); 
                        }
                    })));
            }
        }
    });

    colorButton = new LevelButton(game,"colorButton");
    menuButtons.add(colorButton);
    colorButton.n0(1);
    colorButton.setLocked(true);
    colorButton.c1(true);
    colorButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            if (!inputEnabled || scrollPane.x1()) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            // Like classAButton, this one plays clickSound only when the button is unlocked.
            if (colorButton.isLocked()) {
              hud.show2(0);
            } else {
             inputEnabled = false;
             clickSound.f();

             colorButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                    Actions.D(1,1, 0.8f, Interpolation.R),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                           slideOutToScreen(screenColor);
                        }
                    })));

	       super.touchUp(event, x, y, pointer, button);
          }
      }
    });

    englishAlphabetButton = new LevelButton(game,"belajarHurufInggris");
    menuButtons.add(englishAlphabetButton);
    englishAlphabetButton.n0(1);
    englishAlphabetButton.setLocked(true);
    englishAlphabetButton.c1(true);
    englishAlphabetButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
 
            if (!inputEnabled || scrollPane.x1()) {
                 super.touchUp(event, x, y, pointer, button);
                 return;
            }
            clickSound.f();

            if (englishAlphabetButton.isLocked()) {
                hud.show2(0);
            } else {
                inputEnabled = false;
                englishAlphabetButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                        Actions.D(1,1, 0.8f, Interpolation.R),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                slideOutToScreen(screenEnglishAlphabet);
                            }
                        })));

	        super.touchUp(event, x, y, pointer, button);
            }
        }
    });

    fruitNamesButton = new LevelButton(game,"belajarNamaBuah");
    menuButtons.add(fruitNamesButton);
    fruitNamesButton.n0(1);
    fruitNamesButton.setLocked(true);
    fruitNamesButton.c1(true);
    fruitNamesButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            if (!inputEnabled || scrollPane.x1()) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            clickSound.f();

            if (fruitNamesButton.isLocked()) {
                hud.show2(0);
            } else {
                inputEnabled = false;
                fruitNamesButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                        Actions.D(1,1, 0.8f, Interpolation.R),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                slideOutToScreen(screenFruitNames); 
                            }
                        })));

	        super.touchUp(event, x, y, pointer, button);
          }
      }
    });


    animalNamesButton = new LevelButton(game,"belajarNamaBinatang");
    menuButtons.add(animalNamesButton);
    animalNamesButton.n0(1);
    animalNamesButton.setLocked(true);
    animalNamesButton.c1(true);
    animalNamesButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            if (!inputEnabled || scrollPane.x1()) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            clickSound.f();

            if (animalNamesButton.isLocked()) {
                hud.show2(0);
            } else {
                inputEnabled = false;
                animalNamesButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                        Actions.D(1,1, 0.8f, Interpolation.R),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                slideOutToScreen(screenAnimalNames); 
                            }
                        })));

	        super.touchUp(event, x, y, pointer, button);
           }
       }
   });

    anatomyButton = new LevelButton(game,"belajarAnatomi");
    menuButtons.add(anatomyButton);
    anatomyButton.n0(1);
    anatomyButton.setMarked(true);
    anatomyButton.setLocked(true);
    anatomyButton.c1(true);
    anatomyButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            if (!inputEnabled || scrollPane.x1()) {
               super.touchUp(event, x, y, pointer, button);
               return;
           }

           clickSound.f();

           if (anatomyButton.isLocked()) {
             hud.show2(0);
           } else {

            inputEnabled = false;
            anatomyButton.l(Actions.H(Actions.B(0.95f, 0.95f),
                    Actions.D(1,1, 0.8f, Interpolation.R),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            slideOutToScreen(screenAnatomy);
                        }
                    })));

	      super.touchUp(event, x, y, pointer, button);
        }
      }
   });
   
    // The telling-time lesson (screenStateFour), on the tellingtime region MenuAssets loads for it.
    final LevelButton tellingTimeButton = new LevelButton(game, "tellingtime");
    menuButtons.add(tellingTimeButton);
    tellingTimeButton.c1(true);
    tellingTimeButton.n(new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            // This button has no press animation. After the guard and the lock check it clears the
            // gate and calls slideOutToScreen directly.
            if (!inputEnabled || scrollPane.x1()) return;
            clickSound.f();
            if (tellingTimeButton.isLocked()) { hud.show2(0); return; }
            inputEnabled = false;
            slideOutToScreen(screenStateFour);
        }
    });

    // Sized to the whole view, it holds the scroll pane that wraps the lesson grid.
    buttonTable = new Table();
        buttonTable.A0(viewWidth);
        buttonTable.k0(viewHeight);

    // Receives all ten lesson buttons in creation order, with y() called after the fourth and
    // eighth.
    gridTable = new Table();
    gridTable.F1(40);
    gridTable.C1(40);

    // The calls at 790 and 794 end a grid row, giving rows of four, four and two buttons.
    gridTable.i1(classAButton).p(5).D();
    gridTable.i1(classBButton).p(5).D();
    gridTable.i1(classCButton).p(5).D();
    gridTable.i1(classReadButton).p(5).D().y();
    gridTable.i1(colorButton).p(5);
    gridTable.i1(englishAlphabetButton).p(5);
    gridTable.i1(fruitNamesButton).p(5);
    gridTable.i1(animalNamesButton).p(5).y();
    gridTable.i1(anatomyButton).p(5);
    gridTable.i1(tellingTimeButton).p(5);

    // Every lesson listener checks this pane's x1() state before acting on a tap.
    scrollPane = new ScrollPane(gridTable,resources.getScrollStyle());
    scrollPane.D1(true);
    scrollPane.B1(false);
    scrollPane.L1(true);
    scrollPane.C1(true);
    scrollPane.E1(false, true);
    scrollPane.M1(false);
    buttonTable.i1(scrollPane).E(buttonTable.L()).l(viewHeight).q(60,60,20,60).y();
    buttonTable.r0(0, 0);  

  
    // Called only after resources, viewWidth, viewHeight and clickSound are set, which the close
    // button's listener and the layout need.
    buildMessageDialog(); 

    stage.Y(whiteBox);

    stage.Y(starMenuBanner);
    stage.Y(sparkle);
    stage.Y(landscape);
    stage.Y(tree);
    stage.Y(chimney);   
    stage.Y(house);
    stage.Y(backButton);
    stage.Y(buttonTable);
    stage.Y(startButton);

    stage.Y(messageBackground);
    stage.Y(messageDialog);
    stage.Y(closeButton);

    // Both bars start at size zero and change only in slideOutToScreen, when a lesson is opened.
    greenTopBar = new Image(resources.getBlank());
    greenTopBar.i0(new Color(0.5764706f, 0.9529412f,0.654902f,1.0f));
    greenTopBar.w0(0, 0); // dimulai dari nol
    greenBottomBar = new Image(resources.getBlank());
    greenBottomBar.i0(new Color(0.5764706f, 0.9529412f,0.654902f,1.0f));
    greenBottomBar.w0(0, 0); // dimulai dari nol

    stage.Y(greenTopBar);
    stage.Y(greenBottomBar);

    // The same object the lesson listeners call with show2(0) is added to this stage.
    hud = game.getPurchaseManager();
    stage.Y(hud);

    // Added to the stage only when showTitle is set. It is otherwise only written by update()
    // under that same flag.
    clockLabel = game.getMainStage();

    if(showTitle) stage.Y(clockLabel);

    // Computed once here. update() appends a fresh buildHeapReport() result on every call.
    clockPrefix = game.buildMemoryInfo();

    stage.Z(new ClickListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return super.touchDown(event, x, y, pointer, button);
		}
	});

    // The input processor is cleared, then the multiplexer is emptied and rebuilt with the stage
    // before inputHandler and installed again.
    Gdx.d.setInputProcessor(null);
    inputMultiplexer.c();
    inputMultiplexer.b(stage);
    inputMultiplexer.b(inputHandler);
    Gdx.d.setInputProcessor(inputMultiplexer);
    Gdx.d.setCatchKey(4, true);
    stage.X(Actions.G(Actions.b(0), Actions.g(0.3f)));

    // The house's chain acts only as a carrier for the Runnable that calls scrollPane.G1(100).
    house.l(Actions.G(Actions.f(0.6f), Actions.run(new Runnable() {
		public void run() {
			scrollPane.G1(100);
		}
	})));

    // Runs after every button is in menuButtons and hud is set, so the locks cover the whole grid.
    showMascot();
    refreshButtonStates();
}

@Override
public void dispose()
{
   
    // Set before anything is released so that late mascot callbacks return early.
    disposed = true;
    for (int i = 0; i <  menuButtons.size; i++)
      {
        menuButtons.get(i).dispose();	
	}

	resources.dispose();
	starMenuTitle.e();
        stage.e();
   
}

@Override
public void onEvent(int x)
{
// The three checks are separate ifs, not an else chain. The ad copy is shown only when the current
// mode is not purchased.
if(x == GameScreen.codeOpenFourteenth){

    if(!game.getAdsHandler().isPurchased(game.getGameMode())){
       game.getAdsHandlerCopy().show();
    }

  }

 if(x == GameScreen.codeOpenStart){
    refreshButtonStates();
 }

 if(x == GameScreen.codeOpenFifteenth){
    handleNavigation();
 }
    
        
 
 
}

@Override
public void pause()
{
	
}

@Override
public void render()
{
    
        	// Passes Gdx.b.g() to the stage and calls h0. update() is a separate method and is not
        	// called from here.
        	stage.V(Gdx.b.g());
	        stage.h0(); 
        

}

@Override
public void resize(int width, int height) {
	// Forwards the new size with true as the third argument of update.
	stage.s0().update(width, height, true);
}

@Override
public void resume()
{
	
    // Calls q0 and then s on the interstitial's asset manager, the same s() call show() makes.
    game.interstitialController.assetManager.q0();
    game.interstitialController.assetManager.s();
	
}


@Override
    public void update()
    {
    
    // With cloudSpeed 0.05 and a Gdx.b.g() value of 0.016, timer grows by 0.0008 per call and
    // reaches 1 after 1250 calls. Subtracting 1 keeps the overshoot, so 1.0004 becomes 0.0004, and
    // the later waits use the longer waitNanos.
    if(TimeUtils.c(startTime) > waitNanos){
        timer += cloudSpeed * Gdx.b.g();
			cloudPath.j(pathPosition, timer);
			cloudPath.c(pathTangent, timer);
			sparkle.t0(pathTangent.g());
			sparkle.r0(pathPosition.x, pathPosition.y);
			if (timer >= 1) {
                timer -= 1;
				startTime = TimeUtils.b();
				sparkle.r0(-100, -100);
				waitNanos = 20000000000L;
		}
     }


     // Runs only while dialogOpen is true, keeping closeButton tied to the dialog's current
     // values. hideMessageDialog clears the flag.
     if (dialogOpen) closeButton.r0(messageDialog.M()+ messageDialog.L() - closeButton.L()*0.5f, messageDialog.O()+ messageDialog.B()*messageDialog.I() - closeButton.B()*0.9f);

    // The chimney and the star particle actor advance on every update, whether or not the curve
    // pass is running.
    chimney.advance();
    starMenuBanner.k(Gdx.b.g());

    // Rebuilt on every update while showTitle is set, joining the fixed clockPrefix and the
    // current heap report.
    if(showTitle)clockLabel.U0(clockPrefix+game.buildHeapReport());
   
    
    }





}
