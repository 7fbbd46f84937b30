/*
 * Builds and runs the main menu of the math game. show() loads sounds and skin images, lays out
 * the scenery, a start button, a badge, a scrolling table with one MainMenuButton per MenuButton
 * value and a message panel, then routes input through a multiplexer to the stage. Touches on the
 * start button or a level button pass through the shared inputEnabled gate, play a sound and,
 * after an action chain, switch to the home screen or to the game screen matching the button's
 * label. updateButtonStates sets level locks from the purchase state, the game mode and the play
 * count. update() drives the meteor along its Bezier curve and the star particles.
 */
package app.mathgame;

import app.actors.MainMenuButton;
import app.actors.PausableGroup;
import app.actors.ParticleActor;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.HomeScreen;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.screens.BaseScreen;
import app.settings.AssetKeys;
import app.ui.LearningAssets;

import u0.Gdx;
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
import w1.Label;
import w1.ScrollPane;
import w1.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import y1.Array;
import y1.TimeUtils;

/**
 * The caller drives this screen through show, update, render, resize, pause, hide and dispose;
 * show must run before update, render or dispose, because it creates the stage and every actor
 * those methods touch.
 */
public class MenuScreen extends BaseScreen {
    private LearningAssets assets;
    private GameScreen game;
    private Stage stage;


    private Image backgroundSprite;
    private Image rocketSprite;
    private Image mountainSprite;
    private Image desertSprite;
    private Image ufoSprite;
    private Image ufoGlowSprite;
    private Image planetSprite;
    StoreScreen adView;
    private Button startButton;
    private Button startBadge;
    private ScrollPane knob;

    Sound buttonSound;

    private Table buttonTable;

    Array<MainMenuButton> menuButtons = new Array<>();


    /**
     * Wait before the meteor's first flight, compared against TimeUtils.c(lastOrbitTime) in
     * update(); after the first pass update() raises it to 60000000000, twelve times this value.
     */
    private long orbitDelay = 5000000000L;


    private Label nameLabel;
    private String playerName;
    private boolean showName = false;

    private Navigator navigator;
    private PlatformServices gameServices;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;

    private float screenWidth;
    private float screenHeight;
    private Sound ufoSound;
    private Sound beamSound;
    private Sound clickCluckSound;
    private boolean enabled = true;
    private boolean messageShown = false;
    private PausableGroup messagePanel;
    private Image messageBackground;
    private Image closeButton;
    private Label messageLabel;

    /**
     * Only stores the three references; no assets or actors exist until show() runs.
     */
    public MenuScreen(GameScreen gameApp, Navigator navigator, PlatformServices gameServices) {
        game = gameApp;
        this.gameServices = gameServices;
        this.navigator = navigator;

    }



    /**
     * The navigator is hidden and the interstitial screen left right away, but the switch to
     * HomeScreen (LoadingScreen argument -1) sits in a Runnable inside the stage's action chain
     * after the Actions.i(0.5f) step, so it happens after this call returns.
     */
    private void startGame() {

        navigator.hide();
        game.interstitialController.leaveScreen();
        stage.X(Actions.G(Actions.i(0.5f), Actions.A(new Runnable() {
            @Override
            public void run() {
                game.getActivityBridge().changeScreen(new HomeScreen(game, navigator, gameServices, -1), new LoadingScreen(game, "Loading..", -1, true, navigator, gameServices));
            }
        })));
    }


    private int playerLevel = 0;

    /**
     * overlayFront and overlayBack are the two same-coloured images created last in show(). Only
     * overlayBack's chain ends in the Runnable that calls openLevel, so the screen change waits
     * for that chain; the label passed in is one of the MenuButton labels.
     */
    final void openLevelAnimated(final String buttonLabel) {
        overlayFront.w0(screenWidth, 0);
        overlayFront.r0(0, screenHeight);
        overlayBack.w0(screenWidth, 0);
        overlayBack.r0(0, 0);
        overlayFront.l(Actions.O(screenWidth, -screenHeight / 2f, 0.5f, Interpolation.o));
        overlayBack.l(Actions.H(Actions.O(screenWidth, screenHeight / 2f, 0.5f, Interpolation.o), Actions.f(0.3f), Actions.A(new Runnable() {
            @Override
            public void run() {
                openLevel(buttonLabel);
            }
        })));


    }

    /**
     * Builds the message panel and close button but does not add them to the stage; show() does
     * that right after this call. The panel starts at y = screenHeight + 50, and hideMessage()
     * later targets screenHeight + 10.
     */
    private void createMessageUI() {
        messageBackground = new Image(assets.getDefaultRect());
        messageBackground.i0(new Color(0, 0, 0, 0f));
        messageBackground.w0(0f, 0f);

        messageLabel = new Label("Message", assets.getLabelStyle());
        messageLabel.P0(1);
        messageLabel.i0(Color.i);
        messageLabel.W0(true);

        messagePanel = new PausableGroup();
        messagePanel.H1(assets.getDialog());
        messagePanel.w0(420, 280);
        messagePanel.c1(true);
        messagePanel.n0(4);
        messagePanel.r0(screenWidth / 2f - messagePanel.L() / 2f, screenHeight + 50f);
        messagePanel.u0(0);
        messagePanel.F1(10f);
        messagePanel.i1(messageLabel).l(85f).E(300f).t(5f);

        closeButton = new Image(game.getSkin().B("closeButton"));
        closeButton.n0(1);
        closeButton.r0(screenWidth, screenHeight);
        // Shares inputEnabled with the other buttons: while it is false a touch is only forwarded
        // to ClickListener. Otherwise it clears the gate, plays buttonSound and, at the end of its
        // chain, calls hideMessage(), whose callback sets the gate back to true, then queues a
        // further chain on messageBackground after Actions.f(1.3f).
        closeButton.n(new ClickListener() {
            @Override
            public void touchUp(InputEvent even, float x, float y, int pointer, int button) {
                if (!inputEnabled) {
                    super.touchUp(even, x, y, pointer, button);
                    return;
                }
                inputEnabled = false;
                buttonSound.f();
                closeButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1f, 1f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        hideMessage();
                        messageBackground.l(Actions.G(Actions.f(1.3f), Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                messageBackground.l(Actions.G(Actions.d(0f, 0.8f, Interpolation.F), Actions.M(0, 0)));
                            }
                        })));
                    }
                })));
                // Forwarded in both branches, so ClickListener sees every touch-up.
                super.touchUp(even, x, y, pointer, button);
            }
        });
    }

    /**
     * Maps a MenuButton label to its screen: numbers to LearningScreen, addition to
     * MathPlayScreen, subtraction to MathGameScreen2, multiplication to MathGameScreen and
     * division to DivisionGameScreen, each paired with a LoadingScreen whose integer argument is
     * 16, 12, 13, 14 and 15 in that order. A label matching none of them leaves the current screen
     * in place.
     */
    private void openLevel(String level) {
        if (level == MenuButton.BUTTON_NUMBERS.getLabel()) {
            game.getActivityBridge().changeScreen(new LearningScreen(game, navigator, gameServices), new LoadingScreen(game, "Loading..", 16, true, navigator, gameServices));
        } else if (level == MenuButton.BUTTON_GAME_ADDITION.getLabel()) {
            game.getActivityBridge().changeScreen(new MathPlayScreen(game, navigator, gameServices), new LoadingScreen(game, "Loading..", 12, true, navigator, gameServices));
        } else if (level == MenuButton.BUTTON_GAME_SUBTRACTION.getLabel()) {
            game.getActivityBridge().changeScreen(new MathGameScreen2(game, navigator, gameServices), new LoadingScreen(game, "Loading..", 13, true, navigator, gameServices));
        } else if (level == MenuButton.BUTTON_GAME_MULTIPLICATION.getLabel()) {
            game.getActivityBridge().changeScreen(new MathGameScreen(game, navigator, gameServices), new LoadingScreen(game, "Loading..", 14, true, navigator, gameServices));
        } else if (level == MenuButton.BUTTON_GAME_DIVISION.getLabel()) {
            game.getActivityBridge().changeScreen(new DivisionGameScreen(game, navigator, gameServices), new LoadingScreen(game, "Loading..", 15, true, navigator, gameServices));
        }
    }

    /**
     * Called from the Runnable at the end of animateBadge's chain, which fires long after it was
     * queued; the disposed check keeps that late callback from touching actors after dispose().
     */
    private void shakeBadge() {
        if (disposed) {
            return;
        }
        // The vertical offsets passed to Actions.n across animateBadge and this method total -4:
        // (B() + 1) - 5 + 4 - (B() + 4), where B() is startButton's value when each chain is
        // built.
        startBadge.l(Actions.s(Actions.H(Actions.n(0, 4f, 0.1f, Interpolation.C), Actions.f(0.3f), Actions.n(0, -startButton.B() - 4f, 0.3f, Interpolation.t)), Actions.H(Actions.f(0.4f), Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t), Actions.B(0, 0))));

    }

    /**
     * Its callback is the only place that sets inputEnabled back to true; it also pauses
     * messagePanel and clears messageShown, which stops update() from repositioning closeButton.
     */
    private void hideMessage() {
        messagePanel.l(Actions.G(Actions.q(messagePanel.M(), screenHeight + 10f, 0.8f, Interpolation.C), Actions.A(new Runnable() {
            @Override
            public void run() {
                messagePanel.setPaused(true);
                messageShown = false;
                inputEnabled = true;

            }
        })));
    }

    /**
     * Skips the badge once the play count parsed from adsController exceeds 5, so counts 0 through
     * 5 animate; a non-numeric count makes Integer.parseInt throw NumberFormatException. Only the
     * second branch of the chain ends in the Runnable that calls shakeBadge(), after
     * Actions.f(14f).
     */
    private void animateBadge() {
        if (Integer.parseInt(game.adsController.getPlayCount()) > 5){
            return;
        }
        startBadge.l(Actions.s(Actions.I(Actions.f(1.5f), Actions.n(0, startButton.B() + 1f, 0.5f, Interpolation.C), Actions.f(0.25f), Actions.n(0, -5f, 0.25f, Interpolation.t)), Actions.J(Actions.f(1.5f), Actions.B(0.7f, 0.7f), Actions.D(1f, 1f, 0.5f, Interpolation.C), Actions.f(14f), Actions.A(new Runnable() {
            @Override
            public void run() {
                shakeBadge();
            }
        }))));
    }


    private ParticleEffect starField;
    private ParticleActor starLayer;


    private Image overlayBack;
    private Image overlayFront;


    @Override
    public void hide() {

    }

    /**
     * Changes no screen: with the current game mode unlocked it hides the navigator, otherwise it
     * shows it only when isBannerReady() returns true.
     */
    private void gotoNextScreen() {
        if (gameServices.getPurchases().isUnlocked(game.getGameMode())) {
            navigator.hide();
        } else {
            if (navigator.isBannerReady()) {
                navigator.show();
            }
        }
    }


    /**
     * Decides locks from the purchase state first, then the game mode. Example: mode 1 with
     * lockDelay 5 and play count "3" unlocks every button because 3 < 5; with count "7" only
     * buttonGameSubtraction stays unlocked. Mode 2 unlocks only buttonGameAddition and
     * buttonLearningNumbers whatever the count, and a mode other than 0, 1 or 2 leaves the buttons
     * as they are.
     */
    public void updateButtonStates() {
        if (gameServices.getPurchases().isUnlocked(game.getGameMode())) {
            // A purchase unlock for the current mode overrides every mode rule and returns early.
            for (int i = 0; i < menuButtons.size; i++) {
                menuButtons.get(i).setLocked(false);
            }
            return;
        }
        if (game.getGameMode() == 2) {

            for (int i = 0; i < menuButtons.size; i++) {
                // Label keys are compared case-insensitively, so these strings must equal the
                // MenuButton labels apart from case.
                if (menuButtons.get(i).getLabelKey().equalsIgnoreCase("buttonGameAddition") || menuButtons.get(i).getLabelKey().equalsIgnoreCase("buttonLearningNumbers")) {
                    menuButtons.get(i).setLocked(false);
                } else {
                    menuButtons.get(i).setLocked(true);
                }

            }
        }
        if (game.getGameMode() == 1) {
            // Parses the play count on every call; a non-numeric value throws
            // NumberFormatException.
            if(Integer.parseInt(game.getAdsController().getPlayCount()) < game.getLockDelay()) {
                for (int i = 0; i < menuButtons.size; i++) {
                    menuButtons.get(i).setLocked(false);
                }
                return;
            }
            for (int i = 0; i < menuButtons.size; i++) {
                if(menuButtons.get(i).getLabelKey().equalsIgnoreCase("buttonGameSubtraction")){
                    menuButtons.get(i).setLocked(false);
                }else {
                    menuButtons.get(i).setLocked(true);
                }
            }

        }
        // In mode 0 both branches end with every button unlocked, whatever the play count.
        if (game.getGameMode() == 0) {
            if(Integer.parseInt(game.getAdsController().getPlayCount()) >= game.getLockDelay() && !gameServices.getPurchases().isUnlocked(game.getGameMode())) {
                for (int i = 0; i < menuButtons.size; i++) {
                    if (menuButtons.get(i).getLabelKey().equalsIgnoreCase("buttonGameAddition") || menuButtons.get(i).getLabelKey().equalsIgnoreCase("buttonLearningNumbers")) {
                    }
                    menuButtons.get(i).setLocked(false);
                }
                return;
            }
            for (int i = 0; i < menuButtons.size; i++) {
                menuButtons.get(i).setLocked(false);
            }
        }
    }

    /**
     * Builds one Actions.K chain for ufoSprite. The Actions.q targets are evaluated while the
     * chain is built, from the current values of rocketSprite and ufoSprite, so later changes to
     * them are not followed: x goes to rocketSprite.M() + 80, then screenWidth + 100, and finally
     * -80, with y raised by 30 for the later steps. The two Runnables play ufoSound at 0.4 and
     * beamSound, each only if it loaded non-null.
     */
    public void spawnUfo() {
        System.out.println("showUFO");
        ufoSprite.q();

        ufoSprite.l(Actions.K(
                Actions.f(5f),
                Actions.q(rocketSprite.M() + 80f, ufoSprite.O(), 1, Interpolation.i),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        if (ufoSound != null) {
                            ufoSound.o(0.4f);
                        }
                    }
                }),
                Actions.f(2f),
                Actions.q(screenWidth + 100f, ufoSprite.O(), 1, Interpolation.i),
                Actions.f(0.8f),
                Actions.q(screenWidth + 100f, ufoSprite.O() + 30f, 0f, Interpolation.F),
                Actions.B(1f, 1f),
                Actions.q(rocketSprite.M() - 15f, ufoSprite.O() + 30f, 0.4f, Interpolation.F),
                Actions.f(0.2f),
                Actions.q(rocketSprite.M() + rocketSprite.L() / 2f - ufoSprite.L() / 2f, ufoSprite.O() + 30f, 0.3f, Interpolation.F),
                Actions.f(1.5f),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        if (beamSound != null) {
                            beamSound.f();
                        }
                        // Computed when the Runnable runs, unlike the chain's targets, so the glow
                        // uses ufoSprite's values at that moment, with y at ufoSprite.O() plus 5.
                        ufoGlowSprite.r0(ufoSprite.M() + ufoSprite.L() / 2f - ufoGlowSprite.L() / 2f, ufoSprite.O() + 5f);
                        ufoGlowSprite.l(Actions.H(Actions.O(20f, -160

                                , 1.2f, Interpolation.F), Actions.f(2.5f), Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                ufoGlowSprite.k0(0);
                            }
                        })));
                    }
                }),
                Actions.f(5f),
                Actions.q(-80f, ufoSprite.O() + 30f, 0.6f, Interpolation.E)
        ));
    }

    /**
     * The order inside matters: assets, screenWidth and screenHeight are set before any layout
     * reads them, createMessageUI() runs before its actors are added, and updateButtonStates()
     * runs only after menuButtons is filled.
     */
    @Override
    public void show() {
        game.interstitialController.prepareScreen();
        game.interstitialController.queueScreenAssets();
        game.interstitialController.assetManager.s();
        ufoSound = game.interstitialController.assetManager.u(AssetKeys.UFO_SOUND, Sound.class);
        // The beam and click sounds are looked up by a path built from the sound folder, a file
        // name and the sound extension; the other two sounds use fixed AssetKeys entries.
        beamSound = game.interstitialController.assetManager.u(game.getSoundFolder() +"/beam" + game.getSoundExtension(), Sound.class);
        clickCluckSound = game.interstitialController.assetManager.u(game.getSoundFolder() +"/clickCluck" + game.getSoundExtension(), Sound.class);
        assets = new LearningAssets(game);


        stage = new Stage(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
        initialized = true;

        // Every later position in this method is derived from these two values of the new stage.
        screenHeight = stage.p0();
        screenWidth = stage.t0();

        // Any debug flag other than "0" (case-insensitive) turns the name label on: it is added to
        // the stage below and refreshed with a heap report each update().
        if (game.adsController.getDebugFlag().equalsIgnoreCase("0") ) {
            showName = false;
        } else {
            showName = true;
        }

        // Parsed here, so a non-numeric level string throws NumberFormatException during show().
        playerLevel = Integer.parseInt(game.adsController.getLevel());

        gotoNextScreen();


        starField = new ParticleEffect();
        starField.l(Gdx.files.a("sparklingstar.pe"), Gdx.files.a(""));
        // The half width is cast to int and truncated, so a width of 1281 gives 640.
        starLayer = new ParticleActor(starField, (int) (screenWidth / 2), 0);
        starLayer.n0(1);
        starLayer.setOrigin(0, 300);

        buttonSound = game.interstitialController.assetManager.u(AssetKeys.BUTTON_SOUND, Sound.class);

        backgroundSprite = new Image(game.getSkin().z("gradationWhiteBlue"));
        backgroundSprite.w0(stage.t0() + 40f, stage.p0() + 40f);
        backgroundSprite.r0(-20f, -20f);

        desertSprite = new Image(game.getSkin().z("desert"));
        desertSprite.A0(screenWidth);
        desertSprite.r0(0f, 0f);
        mountainSprite = new Image(game.getSkin().z("mountainAndCloud"));
        mountainSprite.r0(desertSprite.M(), desertSprite.O() + desertSprite.B() - 36f);

        // A0(screenWidth) is called only when screenWidth exceeds mountainSprite.L(); a narrower
        // screen leaves the image as it is.
        if (screenWidth > mountainSprite.L()) {
            mountainSprite.A0(screenWidth);

        }
        if (assets == null) {
            Gdx.app.c("IAB", "mySkin == NULLL:34323 " + this.getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + this.getClass().getSimpleName());
        }

        rocketSprite = new Image(game.getSkin().z("nasarocket"));
        rocketSprite.r0(screenWidth - rocketSprite.L() - 50, 30);

        // An even result from randomInRange(1, 10) picks the uranus drawable, an odd one saturn.
        planetSprite = GameScreen.randomizer.randomInRange(1, 10) % 2 == 0 ? new Image(game.getSkin().B("uranus")) : new Image(game.getSkin().B("saturn"));
        planetSprite.r0(screenWidth - planetSprite.L() - 40, screenHeight - planetSprite.B() - 50f);
        planetSprite.n(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                System.out.println("asdasdas");
            }
        });
        ufoSprite = new Image(game.getSkin().B("ufo"));
        ufoSprite.r0(-ufoSprite.L(), rocketSprite.O() + rocketSprite.B());
        ufoSprite.u0(0.6f);

        ufoGlowSprite = new Image(game.getSkin().B("ufoGradation"));
        ufoGlowSprite.w0(20f, 0);
        ufoGlowSprite.n0(2);
        ufoGlowSprite.i0(Color.n("87edff"));

        // spawnUfo() runs only when randomInRange(1, 10) returns exactly 5.
        if (GameScreen.randomizer.randomInRange(1, 10) == 5) {
            spawnUfo();
        }

        orbitSprite = new Image(assets.getMeteor());
        orbitSprite.n0(1);
        orbitSprite.r0(0, 0);
        // A three-point Bezier from (0, 100) through (0.6 × width, 0.8 × height) to (width, 0.7 ×
        // height); on a 1280 × 720 stage the middle point is (768, 576) and the end (1280, 504).
        orbitPath = new Bezier<>(new Vector2[]{
                new Vector2(0, 100), new Vector2(screenWidth * 0.6f, screenHeight * 0.8f), new Vector2(screenWidth, screenHeight * 0.7f)
        });
        // Starts the wait that update() measures against orbitDelay.
        lastOrbitTime = TimeUtils.b();
        // Its overridden B returns false for every key code.
        keyListener = new InputAdapter() {
            @Override
            public boolean B(int code) {
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();
        startButton = new Button(assets.getControlButton());
        startButton.n0(1);
        startButton.c1(true);

        // Uses touchDown and returns ClickListener's result in both branches. The first accepted
        // touch clears inputEnabled, and only hideMessage() sets it back, so later touches on any
        // button just reach ClickListener; startGame() runs from the Runnable at the end of the
        // press animation.
        startButton.n(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!inputEnabled) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                inputEnabled = false;
                buttonSound.f();

                startButton.l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1f, 1f, 0.7f, Interpolation.R), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        startGame();
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        startButton.r0(20f, 20f);

        buttonTable = new Table();
        // One MainMenuButton per MenuButton value, in declaration order; i is captured as finalI
        // so each listener reads its own button from menuButtons.
        for (int i = 0; i < MenuButton.values().length; i++) {
            final MenuButton buttonType = MenuButton.values()[i];
            menuButtons.e(new MainMenuButton(game, buttonType.getLabel()));
            menuButtons.peek().l0(buttonType.getLabel());
            menuButtons.peek().n0(1);
            menuButtons.peek().c1(true);


            final int finalI = i;
            menuButtons.peek().n(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // ClickListener is notified before the gate check, so touches are forwarded
                    // even while input is disabled. Opening the store keeps inputEnabled set, so
                    // the menu stays usable after it.
                    super.touchUp(event, x, y, pointer, button);
                    if (!inputEnabled) {
                        return;
                    }
                    buttonSound.f();
                    // a locked level opens the store instead
                    if (menuButtons.get(finalI).isPressed()){
                        adView.show2(0);
                    }else {
                    inputEnabled = false;
                    menuButtons.get(finalI).l(Actions.H(Actions.B(0.95f, 0.95f), Actions.D(1f, 1f, 0.8f, Interpolation.R), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("asdsa: " + buttonType.getLabel());
                            // Goes through openLevelAnimated, so the overlay chains run before
                            // openLevel switches screens.
                            openLevelAnimated(buttonType.getLabel());
                        }
                    })));
                    }
                }
            });
            buttonTable.i1(menuButtons.peek()).p(10f);
            // G1 runs after every fourth button; with five values that is once, after
            // BUTTON_GAME_MULTIPLICATION at i = 3.
            if ((i + 1) % 4 == 0) {
                buttonTable.G1();

            }
        }
        startBadge = new Button(assets.getBackButton());
        // Derived from startButton's values, which startButton.r0(20f, 20f) has already set, so
        // this line must stay after that call.
        startBadge.r0(startButton.M() + startButton.L() / 2f - startBadge.L() / 2f, startButton.O() + startButton.B() / 2f - startBadge.B() / 2f);
        startBadge.u0(0f);
        startBadge.c1(true);
        startBadge.n0(1);

        knob = new ScrollPane(buttonTable, assets.getFrame());
        knob.D1(true);
        knob.B1(false);
        knob.L1(true);
        knob.C1(true);
        knob.E1(true, false);
        knob.M1(false);

        // Replaces field c of the object returned by knob.u1() with the skin's knobGameTwo
        // drawable.
        knob.u1().c = game.getSkin().t("knobGameTwo");
        knob.A0(screenWidth);
        knob.k0(screenHeight);
        knob.r0(screenWidth / 2f - knob.L() / 2f, screenHeight / 2f - knob.B() / 2f);


        // buttonTable gets 20 when the current mode is unlocked and 22 otherwise; its height below
        // is knob.B() minus 180.
        buttonTable.F1((gameServices.getPurchases().isUnlocked(game.getGameMode())) ? 20f : 22f);
        buttonTable.A0(knob.L());
        buttonTable.k0(knob.B()-180f);
        // Needs assets, screenWidth and screenHeight, all set earlier in this method.
        createMessageUI();
        stage.Y(backgroundSprite);

        stage.Y(orbitSprite);
        stage.Y(starLayer);
        stage.Y(mountainSprite);
        stage.Y(desertSprite);
        stage.Y(rocketSprite);
        stage.Y(planetSprite);
        stage.Y(ufoGlowSprite);
        stage.Y(ufoSprite);
        stage.Y(startBadge);
        stage.Y(knob);

        stage.Y(startButton);

        stage.Y(messageBackground);
        stage.Y(messagePanel);
        stage.Y(closeButton);
        overlayFront = new Image(assets.getDefaultRect());
        overlayFront.i0(new Color(147f / 255f, 243f / 255f, 167f / 255f, 1f));
        overlayFront.w0(0f, 0f);
        overlayBack = new Image(assets.getDefaultRect());
        overlayBack.i0(new Color(147f / 255f, 243f / 255f, 167f / 255f, 1f));
        overlayBack.w0(0f, 0f);
        stage.Y(overlayFront);
        stage.Y(overlayBack);


        // The shared object from getPurchaseManager(); level-button listeners call its show2(0).
        adView=game.getPurchaseManager();
        stage.Y(adView);
        nameLabel=game.getMainStage();

        if(showName) {
            stage.Y(nameLabel);
        }

        playerName=game.buildMemoryInfo();
        // The processor is cleared, the multiplexer gets the stage first and keyListener second,
        // and only then is it installed; InputMultiplexer offers each event to its processors in
        // that order.
        Gdx.input.g(null);
        inputMultiplexer.b(stage);
        inputMultiplexer.b(keyListener);
        Gdx.input.g(inputMultiplexer);
        // catch the back key (key code 4)
        Gdx.input.h(4, true);


        stage.X(Actions.G(Actions.b(0), Actions.g(0.4f)));
        // First lock pass for the freshly built buttons; it and animateBadge() need menuButtons,
        // startButton and startBadge to exist.
        updateButtonStates();
        animateBadge();


    }

    Bezier<Vector2> orbitPath = new Bezier<>();
    private float orbitProgress;
    private float orbitSpeed = 0.05f;
    private Vector2 orbitPoint = new Vector2();
    private Vector2 orbitTangent = new Vector2();
    private long lastOrbitTime = 0l;


    private Image orbitSprite;
    /**
     * Shared touch gate for startButton, the level buttons and closeButton; the initializer and
     * hideMessage()'s callback are the only places that set it true.
     */
    boolean inputEnabled = true;


    /**
     * disposed is set first so shakeBadge() callbacks that run later return at once; then the
     * buttons are released, the interstitial screen is left and its assets unloaded, and finally
     * assets, starField and stage are disposed.
     */
    @Override
    public void dispose() {
        disposed = true;
        for (int i = 0; i < menuButtons.size; i++) {
            menuButtons.get(i).release();
        }
        game.interstitialController.leaveScreen();
        game.interstitialController.unloadScreenAssets();
        assets.dispose();
        starField.e();
        stage.e();

    }


    private boolean disposed = false;

    private boolean initialized = false;



    @Override
    public void render() {

        stage.V(Gdx.graphics.g());
        stage.h0();
    }

    @Override
    public void resize(int width, int height) {
        stage.s0().n(width, height, true);
    }

    @Override
    public void pause() {
        game.interstitialController.assetManager.q0();
        game.interstitialController.assetManager.s();

    }

    /**
     * When eventId equals GameScreen.backKeyCode and getAdsHandler() reports the mode locked,
     * getAdsHandlerCopy() is shown; independently, a purchase unlock for the mode triggers a fresh
     * updateButtonStates().
     */
    @Override
    public void onMainActivityEvent(int eventId) {
        Gdx.app.c("IAB", "fromMainActivityfromMainActivity MyGDX");
        if (eventId == GameScreen.backKeyCode && !game.getAdsHandler().isUnlocked(game.getGameMode())) {
            game.getAdsHandlerCopy().show();
        }
        if (gameServices.getPurchases().isUnlocked(game.getGameMode())) {

            updateButtonStates();
        }
    }


    /**
     * Moves the meteor, pins closeButton to the panel while a message is shown, advances the star
     * layer and refreshes the debug label.
     */
    @Override
    public void update() {

        // after the delay the meteor flies once along the curve
        if (TimeUtils.c(lastOrbitTime) > orbitDelay) {

            // Example: progress 0.98 plus 0.05 × 0.5 gives 1.005; the check below subtracts 1,
            // keeping 0.005, resets lastOrbitTime, places the sprite at (-100, -100) and switches
            // to the longer delay, so the next pass waits for it.
            orbitProgress += orbitSpeed * Gdx.graphics.g();
            orbitPath.j(orbitPoint, orbitProgress);
            orbitPath.c(orbitTangent, orbitProgress);
            orbitSprite.t0(orbitTangent.g());
            orbitSprite.r0(orbitPoint.x, orbitPoint.y);

            if (orbitProgress >= 1) {
                orbitProgress -= 1;
                lastOrbitTime = TimeUtils.b();
                orbitSprite.r0(-100, -100);
                orbitDelay = 60000000000L;
            }
        }

        if (messageShown) {

            // Recomputed each update while messageShown is true, so closeButton follows
            // messagePanel; the y uses messagePanel.I() as a factor on its B().
            closeButton.r0(messagePanel.M() + messagePanel.L() - closeButton.L() * 0.7f, messagePanel.O() + messagePanel.B() * messagePanel.I() - closeButton.B() * 0.9f);
        }

        starLayer.act(Gdx.graphics.g());

        // Rebuilt every update from playerName plus a fresh heap report.
        if(showName) {
            nameLabel.U0(playerName + game.buildHeapReport());
        }

    }

    /**
     * Declaration order sets the order of the buttons in the table; each label is also the key
     * compared in updateButtonStates() and openLevel().
     */
    public enum MenuButton {

        BUTTON_NUMBERS("buttonLearningNumbers"),
        BUTTON_GAME_ADDITION("buttonGameAddition"),
        BUTTON_GAME_SUBTRACTION("buttonGameSubtraction"),
        BUTTON_GAME_MULTIPLICATION("buttonGameMultiplication"),
        BUTTON_GAME_DIVISION("buttonGameDivision");

        private final String label;

        MenuButton(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }


    }

}
