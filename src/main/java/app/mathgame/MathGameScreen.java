/*
 * Runs a balloon-picking multiplication quiz: each round draws two operands by difficulty, writes
 * their product to one balloon and two other values to the rest, and scores the player's tap. show
 * builds the scene, wires the listeners and input, then starts the first round through
 * startNewRound, which calls newRound and then resetBalloons on timed steps. A balloon tap goes
 * through its listener to onBalloonPicked, which runs either showSuccess (ending in the next
 * startNewRound) or showFailure with a scene jitter and a counted miss. inputEnabled gates taps,
 * canAnswer decides whether a pick changes the score, and pressCount drives difficulty. Assets are
 * queued in preloadAssets during show and released in unloadAssets during dispose, while
 * goToNextScreen picks the next screen from the ad controller's answer.
 */
package app.mathgame;

import app.actors.FreezableGroup;
import app.actors.MathSideboard;
import app.actors.PausableGroup;
import app.actors.ParticleActor;
import app.actors.SideboardListener;
import app.ads.OfflineAdScreen;
import app.assets.AtlasRegions;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.screens.BaseScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;

import w1.g_2;
import w1.j_2;
import w1.t_2;

/**
 * Passes itself to MathSideboard in show, so the sideboard's button presses arrive in onSelect,
 * onDrag and onClose.
 */
public class MathGameScreen extends BaseScreen implements SideboardListener {

    private PausableGroup labelGroup;
    private y1.b_2<w1.s_2> pendingActors = new y1.b_2<>();
    private y1.b_2<j_2> labelPool = new y1.b_2<>();
    private g_2 boardFrame;
    private w1.h_2 startButton;
    private y1.b_2<w1.h_2> buttonList;
    /**
     * Flipped by each tap on musicToggle; it gates only the yay sound in showSuccess, while the
     * other sounds play regardless.
     */
    private boolean musicEnabled;
    private y1.b_2<j_2> arrayLabels;
    private g_2 blankLayer;
    /**
     * Skin region names; applyBackground picks one at random for every backdrop tile.
     */
    public String[] patternNames;
    String[] giraffeImageNames;
    String[] congratsImageNames;
    public boolean darkMode;
    public String operandText;
    /**
     * In the light branch of applyBackground, index 0 tints skyBackground, 1 tints
     * gradationBackground and 2 tints each tile.
     */
    c1.b_2[] backgroundColors;
    /**
     * Set false by codeOpenSixth and back to true 30 after codeOpenSeventh, both in onReturn.
     */
    private boolean ignoreTouches;
    /**
     * 1, 2 or 3; newRound only raises it from pressCount and never lowers it while the screen
     * lives.
     */
    int difficulty;
    private j_2 labelQuestion;
    /**
     * leftOperand, rightOperand and answerTarget hold the current question; newRound replaces
     * these start values before the first question shows.
     */
    int leftOperand;
    private j_2 labelOne;
    int rightOperand;
    private j_2 labelTwo;
    int answerTarget;
    /**
     * balloonValueB and balloonValueC are the two other choices, written to balloons at index 1
     * and 2.
     */
    int balloonValueB;
    int balloonValueC;
    /**
     * Filled in show in the order pink, blue, yellow; newRound and resetBalloons read indices 0 to
     * 2, so it must hold three balloons before the first round.
     */
    private y1.b_2<t_2> balloons;
    /**
     * Rounds started, counted in newRound; it is the only input to difficulty.
     */
    int pressCount;
    int extraCount;
    /**
     * correctCount and wrongCount are shown on scoreGreenLabel and scoreRedLabel and change only
     * while canAnswer is true.
     */
    int correctCount;
    int wrongCount;
    /**
     * True from the start of each round until its first wrong pick's sequence ends; after that a
     * pick can still end the round but adds no score.
     */
    boolean canAnswer;
    private j_2 labelOperand;
    private j_2 labelEquals;
    private GameScreen game;
    private PlatformServices platform;
    private Navigator gameScreen;
    private u1.h_2 stage;
    private u0.l_2 keyListener;
    private u0.m_2 inputMultiplexer;
    private AtlasRegions assets;
    private y0.b_2 clickSound;
    private float screenWidth;
    private float screenHeight;
    private j_2 statusLabel;
    private String titlePrefix;
    /**
     * Gate for balloon and start button taps: an accepted tap clears it at once, and it is set
     * again by startNewRound's last step, the wrong-answer sequence or codeOpenSecond.
     */
    private boolean inputEnabled;
    private boolean showStatus;
    /**
     * Replaced in show by the parsed getLanguage value.
     */
    private int level;
    /**
     * Set in dispose and checked by showBoard, which a delayed intro step can still reach.
     */
    private boolean disposed;
    private w1.h_2 tutorialButton;
    private u1.e_2 sceneGroup;
    private u1.e_2 overlayGroup;
    private u1.e_2 topGroup;
    private d1.g_2 particleEffect;
    /**
     * While true, render advances the asset manager once per frame until the reported progress
     * reaches 1.
     */
    private boolean assetsLoading;
    private ParticleActor dirtEffect;
    private g_2 skyBackground;
    private g_2 landscape;
    private MathSideboard sideboard;
    private g_2 crescent;
    private StoreScreen storeScreen;
    private d1.c_2 labelFont;
    private d1.c_2 balloonFont;
    private PausableGroup board;
    private g_2 resultBackdrop;
    private g_2 sunburst;
    private y1.b_2<g_2> congratsImages;
    private FreezableGroup correctGroup;
    private y1.b_2<g_2> giraffeImages;
    private y1.b_2<g_2> decorImages;
    private FreezableGroup wrongGroup;
    private t_2 pinkBalloon;
    private t_2 blueBalloon;
    private t_2 yellowBalloon;
    private u1.e_2 backdropGroup;
    /**
     * tileColumns and tileRows are set in show as the screen width and height divided by 480 and
     * rounded up.
     */
    private int tileColumns;
    private int tileRows;
    private g_2 gradationBackground;
    private d1.c_2 scoreFont;
    private y1.b_2<d1.c_2> fonts;
    private g_2 cloudScoreGreen;
    private j_2 scoreGreenLabel;
    private j_2 scoreRedLabel;
    private g_2 cloudScoreRed;
    private w1.h_2 musicToggle;

    /**
     * Only seeds fields; the scene is built later in show. The banner is hidden here, and
     * updateMusicState decides later whether it comes back.
     */
    public MathGameScreen(
            GameScreen script,
            Navigator gameScreen,
            PlatformServices platform
    ) {
        this.patternNames = new String[]{"patternTrees", "patternAnimals", "patternZoo", "patternMixed", "patternFish"};
        this.giraffeImageNames = new String[]{"giraffeShrug", "giraffeLaughingPointing", "giraffeAnnoyed"};
        this.congratsImageNames = new String[]{"congratsGiraffe", "congratsGiraffeFrontSign", "giraffeFlies"};
        this.darkMode = false;
        // Text of labelOperand, shown between the two operands.
        this.operandText = "x";
        this.backgroundColors = new c1.b_2[]{c1.b_2.n("fcd2d2"), c1.b_2.n("f9d5d5"), c1.b_2.n("fdeeee")};

        this.buttonList = new y1.b_2<w1.h_2>();

        this.arrayLabels = new y1.b_2<j_2>();

        this.balloons = new y1.b_2<>();

        this.congratsImages = new y1.b_2<g_2>();

        this.giraffeImages = new y1.b_2<g_2>();
        this.decorImages = new y1.b_2<g_2>();
        this.fonts = new y1.b_2<>();

        this.musicEnabled = true;
        this.ignoreTouches = true;
        // Start values only: the first startNewRound calls newRound, which overwrites difficulty,
        // operands and choices before the balloons rise.
        this.difficulty = 1;
        this.leftOperand = 1;
        this.rightOperand = 2;
        this.answerTarget = 3;
        this.balloonValueB = 1;
        this.balloonValueC = 2;
        this.pressCount = 0;
        this.extraCount = 0;
        this.correctCount = 0;
        this.wrongCount = 0;
        this.canAnswer = true;
        this.inputEnabled = true;
        this.level = 0;
        this.game = script;
        this.platform = platform;
        this.gameScreen = gameScreen;
        gameScreen.hideBanner();
    }

    /**
     * Reached from the start button and from codeOpenTenth. prepareExit runs at once; the runnable
     * queued on the stage then asks showAdOrLog where to go.
     */
    private void goToNextScreen() {
        gameScreen.prepareExit();
        stage.X(v1.a_2.G(v1.a_2.i(0.5f), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                // 0 switches to MenuScreen, 3 to OfflineAdScreen tagged SCREEN_MATH_GAME, and 1 to
                // MenuScreen only from the interstitial's callback; each switch is paired with a
                // LoadingScreen, and any other value leaves the screen as it is.
                int adChoice = game.showAdOrLog();
                if (adChoice == 0) {
                    game.getActivityBridge().changeScreen(new MenuScreen(game, gameScreen, platform), new LoadingScreen(game, "Loading..", -1, true, gameScreen, platform));
                } else if (adChoice == 3) {
                    game.getActivityBridge().changeScreen(new OfflineAdScreen(game, gameScreen, platform, GameScreen.SCREEN_MATH_GAME), new LoadingScreen(game, "Loading..", -1, true, gameScreen, platform));

                } else if (adChoice == 1) {
                    // The menu switch lives inside the interstitial's runnable, so it happens only
                    // when the interstitial invokes it.
                    gameScreen.showInterstitial(new Runnable() {
                        @Override
                        public void run() {
                            game.getActivityBridge().changeScreen(new MenuScreen(game, gameScreen, platform), new LoadingScreen(game, "Loading..", -1, true, gameScreen, platform));
                        }
                    });
                }

            }
        })));

    }

    private void clearSelection(int winningSelectionIndex) {


    }

    /**
     * Last step of the intro; it returns once disposed because showIntro's final runnable can fire
     * after the screen has been disposed.
     */
    private void showBoard() {
        if (disposed) return;
        tutorialButton.l(v1.a_2.s(v1.a_2.H(v1.a_2.n(0, 4, 0.1f, r1.g_2.C), v1.a_2.f(0.3f), v1.a_2.n(0, -startButton.B() - 4, 0.3f, r1.g_2.t)), v1.a_2.H(v1.a_2.f(0.4f), v1.a_2.D(0.7f, 0.7f, 0.3f, r1.g_2.t), v1.a_2.B(0, 0))));
    }

    private void showIntro() {
        // Plays the intro only for launch counts up to 3, e.g. 3 plays it and 4 skips it; a count
        // that is not a plain integer makes parseInt throw NumberFormatException.
        if (Integer.parseInt(game.adsController.getLaunchCount()) > 3) return;
        // The intro sequence ends with a runnable that calls showBoard, which adds the hint
        // button's second movement.
        tutorialButton.l(v1.a_2.s(v1.a_2.I(v1.a_2.f(1.5f), v1.a_2.n(0, startButton.B() + 1, 0.5f, r1.g_2.C), v1.a_2.f(0.25f), v1.a_2.n(0, -5, 0.25f, r1.g_2.t)), v1.a_2.J(v1.a_2.f(1.5f), v1.a_2.B(0.7f, 0.7f), v1.a_2.D(1, 1, 0.5f, r1.g_2.C), v1.a_2.f(14f), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                showBoard();
            }
        }))));
    }


    /**
     * Hides the ad banner when billing reports any purchase for the current game mode and shows it
     * otherwise; show runs it once and codeOpenFifteenth runs it again.
     */
    private void updateMusicState() {
        if (platform.getBilling().isAnyOwned(game.getGameMode())) {
            gameScreen.hideBanner();
        } else gameScreen.showBanner();
    }

    /**
     * Recolours the fixed backdrop actors and rebuilds the tiled backdrop. The colours in the two
     * branches follow the argument, while the board drawable and tile tint read the darkMode
     * field; both callers pass darkMode, so the two agree.
     */
    public void applyBackground(boolean enabled) {
        if (enabled) {
            skyBackground.i0(c1.b_2.h);
            gradationBackground.i0(c1.b_2.i);
            boardFrame.i0(c1.b_2.h);
            sunburst.i0(GameScreen.randomizer.toColor("232323", 1));
            resultBackdrop.i0(c1.b_2.i);
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        } else {
            skyBackground.i0(backgroundColors[0]);
            gradationBackground.i0(backgroundColors[1]);
            boardFrame.i0(c1.b_2.n("119639"));
            sunburst.i0(GameScreen.randomizer.toColor("ffbaad", 1));
            resultBackdrop.i0(GameScreen.randomizer.toColor("ffdfd9", 1));
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        }
        board.H1(assets.getBoardDrawable(darkMode));
        backdropGroup.p();
        backdropGroup.w0(screenWidth, screenHeight);
        // Tile the backdrop with randomly chosen pattern images
        for (int row = 0; row < tileRows * tileColumns; row++) {
            for (int col = 0; col < tileColumns; col++) {
                // randomInRange(0, length - 1) is used directly as an index, so its bounds must
                // stay inside patternNames; a name added to the array joins the choice with no
                // other change.
                String randomPattern = patternNames[GameScreen.randomizer.randomInRange(0, patternNames.length - 1)];
                final g_2 tile = new g_2(game.getSkin().B(randomPattern));
                if (darkMode) {
                    tile.i0(c1.b_2.n("515151"));
                } else {
                    tile.i0(backgroundColors[2]);
                }
                tile.r0(col * tile.L(), row * tile.B());
                backdropGroup.I0(tile);
            }
        }
        backdropGroup.I0(gradationBackground);
    }


    /**
     * Reached from a balloon's tap sequence once its press animation ends. The picked value goes
     * through parseInt, so balloon text must stay a plain integer such as the String.valueOf
     * values newRound writes.
     */
    public void onBalloonPicked(t_2 actor) {

        // With 3 x 4, answerTarget is 12, and only a balloon whose value reads "12" takes the
        // success path.
        if (answerTarget == Integer.parseInt(actor.Y1().toString())) {
            // Replaces the question mark with the picked value, so the equation reads complete
            // during the success sequence.
            labelQuestion.U0(actor.Y1().toString());
            showSuccess();
            // canAnswer is false after a wrong pick this round, so a later correct pick still ends
            // the round but adds no point.
            if (canAnswer) {
                correctCount++;
                scoreGreenLabel.U0(String.valueOf(correctCount));
                scoreGreenLabel.K0();
                // Recentred after each text change because the x position depends on the label's
                // width: a cloud at x 20 and 200 wide with a label 30 wide gives 20 + 100 - 15 =
                // 105, and y sits 12% of the cloud's height above its bottom.
                scoreGreenLabel.r0(cloudScoreGreen.M() + (cloudScoreGreen.L() / 2) - ((scoreGreenLabel.L() / 2)), cloudScoreGreen.O() + (cloudScoreGreen.B() * 0.12f));
            }
        } else {
            // Wrong pick: a giraffe reaction at the balloon, a jitter of sceneGroup with radius
            // 2.6 over 0.3 (15 random steps), and a dirt burst at the board frame's horizontal
            // centre, 30 above its bottom.
            showFailure(actor);
            actor.l(v1.a_2.l());
            spawnConfetti(sceneGroup, 2.6f, 0.3f);
            // The burst's tint follows darkMode.
            dirtEffect.i0(darkMode ? c1.b_2.e : c1.b_2.I);
            dirtEffect.getEffect().V(boardFrame.M() + boardFrame.L() / 2, boardFrame.O() + 30);
            dirtEffect.getEffect().W();
            sceneGroup.l(v1.a_2.I(v1.a_2.D(0.95f, 0.95f, 0.2f, r1.g_2.i),
                    v1.a_2.f(0.1f),
                    v1.a_2.G(v1.a_2.f(0.1f), v1.a_2.D(1, 1, 0.2f, r1.g_2.o)),
                    v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first wrong pick of a round is counted, because canAnswer
                            // is cleared right after and stays false until newRound. Setting
                            // inputEnabled here lets the player pick again once the sequence has
                            // finished.
                            if (canAnswer) {
                                wrongCount++;
                                scoreRedLabel.U0(String.valueOf(wrongCount));
                                scoreRedLabel.K0();
                                scoreRedLabel.r0(cloudScoreRed.M() + (cloudScoreRed.L() / 2) - ((scoreRedLabel.L() / 2)), cloudScoreRed.O() + (cloudScoreRed.B() * 0.12f));
                            }
                            canAnswer = false;
                            inputEnabled = true;

                        }
                    })));


            System.out.println("wrong");

        }
        System.out.println(balloons.size + " << arrayOptions.size");


    }

    /**
     * Draws the next question. Difficulty follows rounds started: pressCount 1 to 9 keeps the
     * start level 1, 10 to 20 gives 2 and above 20 gives 3, so the 10th round switches to 2 and
     * the 21st to 3.
     */
    public void newRound() {

        pressCount++;
        canAnswer = true;
        if ((pressCount >= 10) && (pressCount <= 20)) {
            difficulty = 2;
        } else if ((pressCount > 20)) {
            difficulty = 3;
        }

        // The question stays a question mark until a correct pick writes the value in.
        labelQuestion.U0("?");

        if (difficulty == 1) {

            // Level 1 example: operands 2 and 4 give answerTarget 8; balloonValueB is drawn with
            // bounds 1 and 16, balloonValueC with bounds 8 and 18, each also given two further
            // values that include answerTarget.
            leftOperand = GameScreen.randomizer.randomBetween(1, 5);
            rightOperand = GameScreen.randomizer.randomBetween(1, 5);
            answerTarget = leftOperand * rightOperand;

            balloonValueB = GameScreen.randomizer.randomExcluding(1, 16, 0, answerTarget);
            balloonValueC = GameScreen.randomizer.randomExcluding(answerTarget, answerTarget + 10, balloonValueB, answerTarget);

        } else if (difficulty == 2) {

            // Level 2 example: operands 5 and 6 give 30; balloonValueB uses bounds 1 and 37 and
            // balloonValueC bounds 30 and 40.
            leftOperand = GameScreen.randomizer.randomBetween(3, 6);
            rightOperand = GameScreen.randomizer.randomBetween(4, 6);
            answerTarget = leftOperand * rightOperand;

            balloonValueB = GameScreen.randomizer.randomExcluding(1, 37, 0, answerTarget);
            balloonValueC = GameScreen.randomizer.randomExcluding(answerTarget, answerTarget + 10, balloonValueB, answerTarget);

        } else {
            // Level 3 example: operands 7 and 9 give 63; balloonValueB uses bounds 4 and 100 and
            // balloonValueC bounds 63 and 73.
            leftOperand = GameScreen.randomizer.randomBetween(3, 10);
            rightOperand = GameScreen.randomizer.randomBetween(6, 10);
            answerTarget = leftOperand * rightOperand;

            balloonValueB = GameScreen.randomizer.randomExcluding(4, 100, 0, answerTarget);
            balloonValueC = GameScreen.randomizer.randomExcluding(answerTarget, answerTarget + 10, balloonValueB, answerTarget);
        }
        applyOperation();

        labelOne.V0(leftOperand);
        labelTwo.V0(rightOperand);
        // The answer always goes to index 0, balloonValueB to 1 and balloonValueC to 2, so which
        // balloon carries the answer depends on the list's order when these writes run.
        balloons.Q();

        balloons.get(0).a2(String.valueOf(answerTarget));
        balloons.get(1).a2(String.valueOf(balloonValueB));
        balloons.get(2).a2(String.valueOf(balloonValueC));
        balloons.Q();


    }

    /**
     * The question rule's last step, between drawing the numbers and showing them: the
     * multiplication shows leftOperand x rightOperand = answerTarget as drawn. DivisionGameScreen
     * turns the product round into a division.
     */
    void applyOperation() {
    }

    /**
     * Second half of a round change, run from startNewRound's last timed step. It plays the pop
     * sound when its path check passes, then gives each balloon a fresh sequence towards 20 below
     * the board's O() value, lasting randomInRange(2, 6) / 10f, e.g. 3 gives 0.3, followed by a
     * repeating pair of -10 and 10 steps of 2 each.
     */
    public void resetBalloons() {
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), y0.b_2.class)) {
            y0.b_2 rewardSound = game.interstitialController.assetManager.u(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), y0.b_2.class);
            rewardSound.f();
        }

        for (int i = 0; i < balloons.size; i++) {
            balloons.get(i).q();
            balloons.get(i).l(v1.a_2.L());
            balloons.get(i).t0(5f);
            balloons.get(i).n0(4);
            balloons.get(i).l(v1.a_2.G(v1.a_2.q(balloons.get(i).M(), board.O() - 20, GameScreen.randomizer.randomInRange(2, 6) / 10f, r1.g_2.w), v1.a_2.k(v1.a_2.G(v1.a_2.w(-10, 2f), v1.a_2.w(10, 2f)))));
        }
    }

    /**
     * Queues the math skin and the yay, shuffle, popMath and failed sounds, each only when its
     * path check fails, so showing the screen again does not queue anything twice. Sound paths are
     * the sound folder, then a slash and the name, then the sound extension; the last call runs
     * once all five are queued.
     */
    public void preloadAssets() {

        if (!game.interstitialController.assetManager.h0("skin/math.pack", d1.n_2.class)) {
            game.interstitialController.assetManager.i0("skin/math.pack", d1.n_2.class);
        }
        if (!game.interstitialController.assetManager.h0(game.getSoundFolder() + "/yay" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.i0(game.getSoundFolder() + "/yay" + game.getSoundExtension(), y0.b_2.class);
        }
        if (!game.interstitialController.assetManager.h0(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.i0(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), y0.b_2.class);
        }
        if (!game.interstitialController.assetManager.h0(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.i0(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), y0.b_2.class);
        }
        if (!game.interstitialController.assetManager.h0(game.getSoundFolder() + "/failed" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.i0(game.getSoundFolder() + "/failed" + game.getSoundExtension(), y0.b_2.class);
        }

        game.interstitialController.assetManager.s();
    }

    /**
     * Jitters the given group rather than spawning particles: one step per 0.02 of
     * durationSeconds, each with random offsets, then one step back to zero offsets. For 0.3 that
     * is (int)(0.3 / 0.02) = 15 random steps plus the final one, about 0.32 in all.
     */
    public void spawnConfetti(u1.e_2 particlesGroup, float burstRadius, float durationSeconds) {
        int burstCount = (int) (durationSeconds / 0.02f);
        v1.o_2 actionList = v1.a_2.E();

        for (int i = 0; i < burstCount; i++) {
            // (r - 0.5) * burstRadius * 2 maps an r between 0 and 1 onto -burstRadius to
            // burstRadius; with radius 2.6, r = 0.75 gives 1.3.
            float randomOffsetX = (r1.i_2.j() - 0.5f) * burstRadius * 2;
            float randomOffsetY = (r1.i_2.j() - 0.5f) * burstRadius * 2;
            actionList.h(v1.a_2.p(randomOffsetX, randomOffsetY, 0.02f));
        }
        // The closing step with zero offsets makes the sequence end without a leftover offset.
        actionList.h(v1.a_2.p(0, 0, 0.02f));
        particlesGroup.l(actionList);
    }

    /**
     * Puts one of the giraffe reaction images in wrongGroup, centred on the picked actor, then
     * plays the failed sound when its path check passes. Example: an actor at x 300 and 100 wide
     * has its centre at 350, so an image 120 wide is placed at 290; y is worked out the same way.
     */
    public void showFailure(u1.b_2 actor) {
        wrongGroup.N0();
        // The index runs from 0 to size - 1, which covers the three names in giraffeImageNames.
        g_2 failImage = giraffeImages.get(GameScreen.randomizer.randomInRange(0, giraffeImages.size - 1));
        failImage.u0(0);
        failImage.r0((actor.M() + actor.L() / 2) - failImage.L() / 2, (actor.O() + actor.B() / 2) - failImage.B() / 2);
        failImage.n0(1);

        wrongGroup.I0(failImage);

        failImage.l(v1.a_2.H(v1.a_2.D(0.6f, 0.6f, 0.4f, r1.g_2.w), v1.a_2.f(1.5f), v1.a_2.D(0, 0, 0.2f, r1.g_2.F)));

        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/failed" + game.getSoundExtension(), y0.b_2.class)) {
            y0.b_2 rewardSound = game.interstitialController.assetManager.u(game.getSoundFolder() + "/failed" + game.getSoundExtension(), y0.b_2.class);
            rewardSound.f();
        }
    }

    /**
     * Success sequence, carried by the first congratulations image's action list: shrink the
     * scene, after 0.6 reveal backdrop, music toggle and sunburst and play yay when musicEnabled,
     * then after the later steps clear the overlay and call startNewRound. musicToggle is placed
     * in correctGroup here, so the player can reach it only while this sequence runs.
     */
    public void showSuccess() {
        correctGroup.p();
        sceneGroup.q();
        // The image shown is whichever one the list holds first after this call.
        congratsImages.Q();
        correctGroup.I0(resultBackdrop);
        correctGroup.I0(sunburst);
        correctGroup.I0(musicToggle);
        correctGroup.I0(congratsImages.first());

        congratsImages.first().l(v1.a_2.K(
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                sceneGroup.l(v1.a_2.D(0.95f, 0.95f, 0.4f, r1.g_2.i));
                            }
                        }),
                        v1.a_2.f(0.6f),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                resultBackdrop.u0(1);
                                musicToggle.u0(1);
                                sunburst.u0(0.9f);

                                if (musicEnabled && game.interstitialController.assetManager.h0(game.getSoundFolder() + "/yay" + game.getSoundExtension(), y0.b_2.class)) {
                                    y0.b_2 rewardSound = game.interstitialController.assetManager.u(game.getSoundFolder() + "/yay" + game.getSoundExtension(), y0.b_2.class);
                                    rewardSound.f();
                                }
                            }
                        }),
                        v1.a_2.D(1, 1, 0.3f, r1.g_2.t),
                        v1.a_2.f(1.5f),
                        v1.a_2.D(0, 0, 0.3f, r1.g_2.n),
                        v1.a_2.f(0.2f),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                // Puts backdrop, toggle and sunburst back to the 0 values they
                                // start with in show and empties correctGroup, so the next
                                // showSuccess starts from the same state.
                                sunburst.q();
                                correctGroup.p();
                                resultBackdrop.u0(0);
                                musicToggle.u0(0);
                                sunburst.u0(0);
                                // startNewRound only runs resetBalloons 1.5 later (1.2 plus 0.3),
                                // so the balloons are moved below the screen first and rise again
                                // from there.
                                startNewRound();
                                sceneGroup.l(v1.a_2.I(v1.a_2.f(0.1f), v1.a_2.D(1.05f, 1.05f, 0.2f, r1.g_2.o), v1.a_2.f(0.95f), v1.a_2.D(1, 1, 0.2f, r1.g_2.o)));
                                // Drop the balloons below the screen at random depths
                                for (int i = 0; i < balloons.size; i++) {
                                    balloons.get(i).C0(-balloons.get(i).B() - GameScreen.randomizer.randomInRange(10, 200));
                                }


                            }
                        })

                )
        );
        sunburst.l(v1.a_2.k(v1.a_2.w(-2, 0.3f)));
    }

    /**
     * After the delay, slides the sideboard to x = board right edge + 70; a board at 249.6 that is
     * 780.8 wide puts it at 1100.4. show calls it with 2 and resetButton with 0.
     */
    public void showSideboard(float delay) {
        System.out.println("sideboard x: " + sideboard.L());
        sideboard.l(v1.a_2.H(v1.a_2.f(delay), v1.a_2.q(board.M() + board.L() + 70, 0, 0.5f, r1.g_2.F), v1.a_2.A(new Runnable() {
            @Override
            public void run() {

            }
        })));
    }

    @Override
    public void onDrag(u1.b_2 actor) {

    }

    /**
     * Round change in three timed stages on board's action list: at once input is off, the
     * question is blank, the shuffle sound plays and the operands flicker; after 1.2 newRound
     * writes the real question; after a further 0.3 the balloons rise and input comes back. Called
     * at the end of show and from showSuccess.
     */
    public void startNewRound() {
        inputEnabled = false;
        labelQuestion.U0("");
        board.l(v1.a_2.I(
                        v1.a_2.f(1.2f),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                newRound();
                                // Must follow newRound: the flicker loop keeps overwriting both
                                // operand labels until it is stopped here, which would otherwise
                                // replace the real values just written.
                                labelTwo.q();
                            }
                        }),
                        v1.a_2.f(0.3f),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                resetBalloons();
                                inputEnabled = true;
                            }
                        })

                )
        );

        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), y0.b_2.class)) {
            y0.b_2 rewardSound = game.interstitialController.assetManager.u(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), y0.b_2.class);
            rewardSound.f();
        }
        // Keep flipping the operands until the new round stops this action
        labelTwo.l(v1.a_2.k(v1.a_2.G(
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // Values from nextRandomInt(1, 9) are for show only; at one change per
                        // 0.07 the 1.2 wait holds about 17 changes.
                        labelOne.V0(GameScreen.randomizer.nextRandomInt(1, 9));
                        labelTwo.V0(GameScreen.randomizer.nextRandomInt(1, 9));
                    }
                }),
                v1.a_2.f(0.07f)
        )));


    }

    /**
     * Counterpart of preloadAssets, run from dispose: releases the same five paths, each only when
     * its path check passes, then makes the same final call.
     */
    public void unloadAssets() {
        if (game.interstitialController.assetManager.h0("skin/math.pack", d1.n_2.class)) {
            game.interstitialController.assetManager.p0("skin/math.pack");
        }
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/yay" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder() + "/yay" + game.getSoundExtension());
        }
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder() + "/shuffle" + game.getSoundExtension());
        }
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder() + "/popMath" + game.getSoundExtension());
        }
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/failed" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder() + "/failed" + game.getSoundExtension());
        }
        game.interstitialController.assetManager.s();
    }

    @Override
    public void onSelect(u1.b_2 actor) {

        System.out.println("command: " + actor.C() + " || darkmode: " + darkMode);

        if (actor.C().equalsIgnoreCase(MathSideboard.SideboardAction.DARKMODE.getLabel())) {
            darkMode = !darkMode;
            sideboard.setDarkMode(darkMode);
            applyBackground(darkMode);
        }
        if (actor.C().equalsIgnoreCase(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel())) {
            sideboard.toggleBalls();
        }
        if (actor.C().equalsIgnoreCase(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel())) {

            sideboard.layoutBalls();
        }
    }

    @Override
    public void onClose(u1.b_2 actor) {
        // Sideboard close callback: gives resetButton a short sequence with offsets of 20 and then
        // -20 on the x axis.
        resetButton.l(v1.a_2.I(v1.a_2.f(0.1f), v1.a_2.n(20, 0, 0.15f, r1.g_2.o), v1.a_2.f(0.2f), v1.a_2.n(-20, 0, 0.35f, r1.g_2.R)));
    }

    private w1.h_2 resetButton;

    @Override
    public void show() {
        this.level = Integer.parseInt(game.adsController.getLanguage());
        this.preloadAssets();

        // Any debug-mode value other than "0", ignoring case, turns on the status label that
        // update refreshes.
        if (game.adsController.getDebugMode().equalsIgnoreCase("0")) {
            showStatus = false;
        } else showStatus = true;


        level = Integer.parseInt(game.adsController.getLanguage());

        assets = new AtlasRegions(game);

        stage = new u1.h_2(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
        game.interstitialController.assetManager.s();


        screenWidth = stage.t0();
        screenHeight = stage.p0();

        sideboard = new MathSideboard(game, (int) stage.t0() - 80, this);
        sideboard.B0(stage.t0() - 20f);
        sideboard.reset();


        sideboard.addButton(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
        sideboard.addButton(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
        sideboard.addButton(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);

        blankLayer = new g_2(assets.getBlankDrawable());
        blankLayer.i0(new c1.b_2(0, 0, 0, 0));
        blankLayer.w0(0, 0);
        skyBackground = new g_2(game.getSkin().B("boxWhite"));
        skyBackground.i0(c1.b_2.n("d4f1ff"));
        skyBackground.w0(stage.t0(), stage.p0());
        skyBackground.r0(0, 0);

        landscape = new g_2(game.getSkin().z("landMultiPurpose"));
        landscape.i0(c1.b_2.n("89d9fe"));
        landscape.w0(stage.t0(), 64);
        landscape.r0(0, 0);

        g_2 boat = new g_2(game.getSkin().B("boat"));
        boat.r0(0, landscape.O() + landscape.B() - 10);
        boat.l(v1.a_2.k(v1.a_2.G(v1.a_2.p(screenWidth + 100, boat.O(), 200), v1.a_2.o(-500, boat.O()))));

        final g_2 palm = new g_2(game.getSkin().B("islandPalmTree"));
        palm.r0(screenWidth - palm.L() - 40 - game.getHorizontalInset(), 30);

        final g_2 tent = new g_2(game.getSkin().B("tent"));
        tent.r0(palm.M() - tent.L() - 20, palm.O() + 10);

        scoreFont = GameScreen.randomizer.generatePlainFont(20, AppHelper.uiFontName, 1f, c1.b_2.i);
        fonts.e(scoreFont);
        j_2.a_2 labelStyle = new j_2.a_2();
        labelStyle.a = scoreFont;
        scoreGreenLabel = new j_2("0", labelStyle);
        scoreGreenLabel.i0(c1.b_2.e);
        cloudScoreGreen = new g_2(game.getSkin().B("cloudScoreGreen"));
        cloudScoreGreen.r0(20, stage.p0() - cloudScoreGreen.B() - 20);
        cloudScoreGreen.n0(1);


        scoreRedLabel = new j_2("0", labelStyle);
        scoreRedLabel.i0(c1.b_2.e);
        cloudScoreRed = new g_2(game.getSkin().B("cloudScoreRed"));
        cloudScoreRed.r0(20, cloudScoreGreen.O() - cloudScoreRed.B() - 20);
        cloudScoreRed.n0(1);

        scoreGreenLabel.r0(cloudScoreGreen.M() + (cloudScoreGreen.L() / 2) - ((scoreGreenLabel.L() / 2)), cloudScoreGreen.O() + (cloudScoreGreen.B() * 0.12f));
        scoreRedLabel.r0(cloudScoreRed.M() + (cloudScoreRed.L() / 2) - ((scoreRedLabel.L() / 2)), cloudScoreRed.O() + (cloudScoreRed.B() * 0.12f));


        sceneGroup = new u1.e_2();
        sceneGroup.w0(stage.t0(), stage.p0());
        sceneGroup.n0(1);

        board = new PausableGroup();
        board.H1(assets.getBoardDrawable(darkMode));
        // Non-wide example at 1280 by 720: 0.61 * 1280 = 780.8 wide and 720 - 120 = 600 high, then
        // x = 640 - 390.4 = 249.6; wide screens use 60% of the width and 240 less height.
        board.w0(game.isWideScreen() ? stage.t0() * 0.6f : stage.t0() * 0.61f, game.isWideScreen() ? stage.p0() - 240f : stage.p0() - 120f);
        board.r0(stage.t0() / 2 - board.L() / 2, 40);
        board.n0(1);
        board.C0(stage.p0() / 2 - board.B() / 2);


        boardFrame = new g_2(game.getSkin().B("boxWhite"));
        boardFrame.i0(c1.b_2.n("119639"));
        // The frame is 20 smaller than the board in each direction, centred on it horizontally and
        // placed 10 above the board's bottom.
        boardFrame.w0(board.L() - 20, board.B() - 20);
        boardFrame.r0(board.M() + board.L() / 2 - boardFrame.L() / 2, board.O() + 10);

        float aspectRatio = screenWidth / screenHeight;

// Choose font size based on aspect ratio
        labelFont = GameScreen.randomizer.generateFont(aspectRatio <= 1.8f ? 60 : 80, AppHelper.uiFontName);

        backdropGroup = new u1.e_2();

        gradationBackground = new g_2(game.getSkin().t("gradationBG"));
        gradationBackground.i0(c1.b_2.n("00acff"));
        gradationBackground.n0(1);
        gradationBackground.w0(stage.t0() + 40, stage.p0() + 40);
        gradationBackground.r0(stage.t0() / 2 - gradationBackground.L() / 2, stage.p0() / 2 - gradationBackground.B() / 2);

        // At 1280 by 720 this gives 3 columns (2.67 rounded up) and 2 rows (1.5 rounded up).
        tileColumns = (int) Math.ceil(screenWidth / 480);
        tileRows = (int) Math.ceil(screenHeight / 480);

        particleEffect = new d1.g_2();
        particleEffect.l(u0.i_2.e.a("particleffects/learningcolors/whiteboardDirt.pe"), u0.i_2.e.a(""));

        dirtEffect = new ParticleActor(particleEffect, (int) board.M(), (int) board.O());
        dirtEffect.n0(1);


        resultBackdrop = new g_2(game.getSkin().B("boxWhite"));
        resultBackdrop.i0(GameScreen.randomizer.toColor("ffdfd9", 1));
        resultBackdrop.w0(stage.t0() + 40, stage.p0() + 40);
        resultBackdrop.r0(stage.t0() / 2 - resultBackdrop.L() / 2, stage.p0() / 2 - resultBackdrop.B() / 2);

        sunburst = new g_2(game.getSkin().B("sunburstGradationIn"));
        sunburst.r0(stage.t0() / 2 - sunburst.L() / 2, stage.p0() / 2 - sunburst.B() / 2);
        sunburst.n0(1);
        sunburst.i0(GameScreen.randomizer.toColor("ffbaad", 1));

        // Every congratulations image is centred on the stage and starts at u0(0), so it stays out
        // of view until showSuccess adds it to correctGroup.
        for (int i = 0; i < congratsImageNames.length; i++) {
            congratsImages.e(new g_2(assets.getAtlas().B(congratsImageNames[i])));
            congratsImages.peek().r0((stage.t0() / 2) - congratsImages.peek().L() / 2, ((stage.p0() / 2) - congratsImages.peek().B() / 2));
            congratsImages.peek().n0(1);
            congratsImages.peek().u0(0);
        }

        correctGroup = new FreezableGroup();


        for (int i = 0; i < giraffeImageNames.length; i++) {
            giraffeImages.e(new g_2(assets.getAtlas().B(giraffeImageNames[i])));
            giraffeImages.peek().r0((stage.t0() / 2) - congratsImages.peek().L() / 2, ((stage.p0() / 2) - giraffeImages.peek().B() / 2));
            giraffeImages.peek().n0(1);
            giraffeImages.peek().u0(0);
        }

        wrongGroup = new FreezableGroup();

        // Must run after skyBackground, gradationBackground, boardFrame, sunburst, resultBackdrop,
        // board and the tile counts exist, since it reads all of them.
        applyBackground(darkMode);


        j_2.a_2 labelQuestionStyle = new j_2.a_2();
        labelQuestionStyle.a = labelFont;
        labelQuestionStyle.b = c1.b_2.e;


        labelOne = new j_2("1", labelQuestionStyle);
        labelTwo = new j_2("2", labelQuestionStyle);
        labelOperand = new j_2(operandText, labelQuestionStyle);
        labelEquals = new j_2("=", labelQuestionStyle);
        labelQuestion = new j_2("?", labelQuestionStyle);

        arrayLabels.e(labelOne);
        arrayLabels.e(labelTwo);
        arrayLabels.e(labelOperand);
        arrayLabels.e(labelEquals);
        arrayLabels.e(labelQuestion);

        labelGroup = new PausableGroup();
        labelGroup.w0(boardFrame.L(), boardFrame.B());
        labelGroup.r0(board.M() + board.L() / 2 - boardFrame.L() / 2, board.O() + board.B() / 2 - labelGroup.B() / 2);
        // The labels are added in the order one, operand, two, equals, question, so the board
        // reads like "1 x 2 = ?" until the first round writes real values.
        labelGroup.i1(labelOne).p(6);
        labelGroup.i1(labelOperand).p(6);
        labelGroup.i1(labelTwo).p(6);
        labelGroup.i1(labelEquals).p(6);
        labelGroup.i1(labelQuestion).p(6);

        sceneGroup.n0(1);
        sceneGroup.I0(dirtEffect);
        sceneGroup.I0(boardFrame);
        sceneGroup.I0(board);
        sceneGroup.I0(labelGroup);


        sceneGroup.w0(screenWidth, screenHeight);

        sceneGroup.r0(screenWidth / 2 - sceneGroup.L() / 2, screenHeight / 2 - sceneGroup.B() / 2);
        System.out.println("sdds: " + sceneGroup.L());
        balloonFont = GameScreen.randomizer.generateFont(40, AppHelper.balloonFontName);

        t_2.a_2 pinkBalloonStyle = new t_2.a_2();
        pinkBalloonStyle.p = balloonFont;
        pinkBalloonStyle.a = assets.getAtlas().t("balloonPink");
        pinkBalloon = new t_2("1", pinkBalloonStyle);
        pinkBalloon.d0(5f);
        pinkBalloon.c1(true);
        // Each balloon listener accepts a tap only while inputEnabled is set and N1() is false,
        // and it clears inputEnabled at once so no second balloon can be taken before
        // onBalloonPicked runs. Pink's sequence has one more step before its callback than blue's
        // and yellow's.
        pinkBalloon.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!pinkBalloon.N1() && inputEnabled) {
                    inputEnabled = false;
                    if (clickSound != null) clickSound.f();
                    pinkBalloon.n0(1);
                    pinkBalloon.l(v1.a_2.I(
                            v1.a_2.B(0.95f, 0.95f),
                            v1.a_2.D(1, 1, 0.4f, r1.g_2.R),
                            v1.a_2.f(0.4f),
                            v1.a_2.A(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            onBalloonPicked(pinkBalloon);
                                        }
                                    }
                            )
                    ));
                }
            }
        });

        t_2.a_2 blueBalloonStyle = new t_2.a_2();
        blueBalloonStyle.p = balloonFont;
        blueBalloonStyle.a = assets.getAtlas().t("balloonBlue");
        blueBalloon = new t_2("2", blueBalloonStyle);
        blueBalloon.d0(5f);
        blueBalloon.c1(true);
        blueBalloon.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!blueBalloon.N1() && inputEnabled) {
                    inputEnabled = false;
                    if (clickSound != null) clickSound.f();
                    blueBalloon.n0(1);
                    blueBalloon.l(v1.a_2.H(
                            v1.a_2.B(0.95f, 0.95f),
                            v1.a_2.D(1, 1, 0.4f, r1.g_2.R),
                            v1.a_2.A(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            onBalloonPicked(blueBalloon);
                                        }
                                    }
                            )
                    ));
                }
            }
        });


        t_2.a_2 yellowBalloonStyle = new t_2.a_2();
        yellowBalloonStyle.p = balloonFont;
        yellowBalloonStyle.a = assets.getAtlas().t("balloonYellow");
        yellowBalloon = new t_2("3", yellowBalloonStyle);
        yellowBalloon.c1(true);
        yellowBalloon.n0(4);
        yellowBalloon.d0(5f);
        yellowBalloon.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if (!yellowBalloon.N1() && inputEnabled) {
                    inputEnabled = false;
                    if (clickSound != null) clickSound.f();
                    yellowBalloon.n0(1);
                    yellowBalloon.l(v1.a_2.H(
                            v1.a_2.B(0.95f, 0.95f),
                            v1.a_2.D(1, 1, 0.4f, r1.g_2.R),
                            v1.a_2.A(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            onBalloonPicked(yellowBalloon);
                                        }
                                    }
                            )
                    ));
                }
            }
        });

        // Blue is centred on the board; pink ends 20 left of blue and yellow starts 20 right of
        // it. The second argument is each balloon's negative height, the same kind of value
        // showSuccess uses before resetBalloons raises them.
        blueBalloon.r0(board.M() + board.L() / 2 - blueBalloon.L() / 2, -blueBalloon.B());
        pinkBalloon.r0(blueBalloon.M() - pinkBalloon.L() - 20f, -pinkBalloon.B());
        yellowBalloon.r0(blueBalloon.M() + blueBalloon.L() + 20f, -yellowBalloon.B());

        // This order makes index 0 pink, 1 blue and 2 yellow for newRound's writes.
        balloons.e(pinkBalloon);
        balloons.e(blueBalloon);
        balloons.e(yellowBalloon);

        crescent = new g_2(game.getSkin().B("crescent"));

        crescent.r0(40, stage.p0() - crescent.B() - 40);

        // Every listener checks clickSound for null before playing it, so a click sound the asset
        // manager does not return only silences the clicks.
        clickSound = game.interstitialController.assetManager.u(AssetKeys.clickSoundAsset, y0.b_2.class);
        startButton = new w1.h_2(assets.getHomeButtonStyle());
        startButton.n0(1);
        startButton.c1(true);
        startButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // Accepted only while inputEnabled is set, which also blocks the balloons;
                // goToNextScreen runs after the press sequence, and both branches return the
                // superclass result.
                if (!startButton.N1() && inputEnabled) {
                    inputEnabled = false;
                    if (clickSound != null) clickSound.f();

                    startButton.l(v1.a_2.H(
                            v1.a_2.B(0.85f, 0.85f),
                            v1.a_2.D(1, 1, 0.7f, r1.g_2.R),
                            v1.a_2.A(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            goToNextScreen();
                                        }
                                    }
                            )));
                    return super.i(event, x, y, pointer, button);
                } else return super.i(event, x, y, pointer, button);
            }
        });
        startButton.r0(20, 20);
        startButton.S1(false);


// Setup music toggle button
        musicToggle = new w1.h_2(assets.getSoundButtonStyle());
        musicToggle.n0(1);
        musicToggle.c1(true);
        musicToggle.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                musicEnabled = !musicEnabled;
            }
        });
        musicToggle.r0(stage.t0() - musicToggle.L() - 20, 20);
        musicToggle.u0(0);

        tutorialButton = new w1.h_2(assets.getHintButtonStyle());
        tutorialButton.r0(startButton.M() + (startButton.L() / 2) - tutorialButton.L() / 2, startButton.O() + (startButton.B() / 2) - tutorialButton.B() / 2);
        tutorialButton.u0(0);
        tutorialButton.c1(true);
        tutorialButton.n0(1);
        // tutorialButton's Q1 flag is true only when the language value is "0", ignoring case.
        if (game.adsController.getLanguage().equalsIgnoreCase("0")) {
            tutorialButton.Q1(true);
        } else tutorialButton.Q1(false);

        tutorialButton.S1(true);

        resetButton = new w1.h_2(assets.getMenuButtonStyle());
        resetButton.n0(1);
        resetButton.c1(true);

        resetButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // clearSelection has an empty body, so a press of this button plays the click and
                // slides the sideboard out with no delay.
                if (clickSound != null) clickSound.f();

                clearSelection(0);
                showSideboard(0);
                return super.i(event, x, y, pointer, button);
            }
        });
        resetButton.r0(stage.t0() - resetButton.L() - 20, 20);


        // Returns false for every key, so the key event is not consumed and stays open to other
        // handlers.
        keyListener = new u0.l_2() {
            @Override
            public boolean B(int keycode) {
                startButton.N1();
                return false;
            }
        };

        inputMultiplexer = new u0.m_2();

        overlayGroup = new u1.e_2();
        topGroup = new u1.e_2();
        topGroup.r0(0, 0);


        stage.Y(skyBackground);
        stage.Y(backdropGroup);
        stage.Y(sceneGroup);
        stage.Y(pinkBalloon);
        stage.Y(blueBalloon);
        stage.Y(yellowBalloon);
        stage.Y(wrongGroup);
        stage.Y(tutorialButton);
        stage.Y(overlayGroup);
        stage.Y(startButton);

        stage.Y(resetButton);
        stage.Y(cloudScoreGreen);
        stage.Y(scoreGreenLabel);
        stage.Y(cloudScoreRed);
        stage.Y(scoreRedLabel);
        stage.Y(sideboard);
        stage.Y(correctGroup);


        stage.Y(game.getOverlayLayer());
        stage.Y(game.getNavigationLayer());
        game.getNavigationLayer().reset();
        stage.Y(topGroup);

        topGroup.I0(game.getGameLayer());


        storeScreen = game.getStoreScreen();
        stage.Y(storeScreen);
        statusLabel = game.getMainStage();
        if (showStatus) {
            stage.Y(statusLabel);
        }

        platform.getBilling().isAnyOwned(game.getGameMode());
        u0.i_2.d.g(null);
        inputMultiplexer.b(stage);
        inputMultiplexer.b(keyListener);
        u0.i_2.d.g(inputMultiplexer);
        u0.i_2.d.h(4, true);
        titlePrefix = game.buildMemoryInfo();

        stage.X(v1.a_2.J(
                v1.a_2.i(0.0f),
                v1.a_2.f(1),
                v1.a_2.h(1.8f, r1.g_2.a),
                v1.a_2.f(4),
                v1.a_2.A(
                        new Runnable() {
                            @Override
                            public void run() {
                                gameScreen.trackScreen("TableAddition");
                            }
                        }
                )
        ));
        // Final order: banner check, intro, sideboard slide after 2, then the first round, which
        // needs the labels and balloons built above.
        updateMusicState();
        showIntro();
        showSideboard(2f);
        startNewRound();
    }

    @Override
    public void dispose() {
        particleEffect.e();
        disposed = true;
        assets.dispose();
        for (int i = 0; i < fonts.size; i++) {
            fonts.get(i).e();
        }
        labelFont.e();
        balloonFont.e();
        unloadAssets();
        stage.e();
    }

    @Override
    public void onReturn(int code) {
        // The copy from getAdsHandlerCopy is shown only when the game mode is not ad-free.
        if (code == GameScreen.codeOpenFourteenth && !game.getAdsHandler().isAdFree(game.getGameMode())) {
            game.getAdsHandlerCopy().show();
        }
        if (code == GameScreen.codeOpenTenth) {
            goToNextScreen();
        }
        if (code == GameScreen.codeOpenTwelfth) {
            game.getGameLayer().handleCode(GameScreen.codeOpenThirteenth);
        }
        if (code == GameScreen.codeOpenEleventh) {
            storeScreen.show2(0);
        }
        if (code == GameScreen.codeOpenSecond) {
            // Re-opens taps on the balloons and the start button, which an accepted tap had
            // closed.
            inputEnabled = true;
        }

        if (code == GameScreen.codeOpenEighth) {
            u0.i_2.a.b("IAB", "POST_REWARDED_AD_SHOW");
            game.getGameLayer().handleCode(GameScreen.codeOpenThirteenth);
        }
        if (code == GameScreen.codeOpenSixth) {
            ignoreTouches = false;
        }
        if (code == GameScreen.codeOpenSeventh) {
            if (overlayGroup != null) {
                // ignoreTouches goes back to true only after the 30 wait on overlayGroup, and only
                // when overlayGroup exists.
                overlayGroup.l(v1.a_2.G(v1.a_2.f(30), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        ignoreTouches = true;

                    }
                })));
            }
        }
        if (code == GameScreen.codeOpenFifteenth) {
            // Re-runs the banner check, so billing is read again under the current game mode.
            updateMusicState();
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void render() {
        // While assetsLoading is set, each frame advances the asset manager and clears the flag
        // once the value printed as progress reaches 1; the stage then gets the frame value and
        // its draw call.
        if (assetsLoading) {
            game.interstitialController.assetManager.q0();
            System.out.println("progress: " + game.interstitialController.assetManager.a0());
            if (game.interstitialController.assetManager.a0() >= 1.0f) {
                System.out.println("ASSET UPDATED: " + game.interstitialController.assetManager.a0());
                assetsLoading = false;
            }
        }
        stage.V(u0.i_2.b.g());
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

    @Override
    public void update() {
        // Advances dirtEffect by the same frame value render gives the stage; with showStatus the
        // label shows the memory info captured in show, followed by a fresh heap report each call.
        dirtEffect.k(u0.i_2.b.g());
        if (showStatus)
            statusLabel.U0(titlePrefix + game.buildHeapReport());
    }
}
