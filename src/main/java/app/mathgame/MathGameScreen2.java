/*
 * Runs a subtraction quiz screen. show builds every actor on one libGDX Stage. Each round,
 * startNewRound cycles random digits on the question labels, then createQuestion picks the
 * operands and puts the answer and two other values on three balloon buttons, and resetBalloons
 * gives the balloons new actions aimed just below the board. A tapped balloon reaches
 * onBalloonPopped, which compares its text with answer: a match runs playCongratsAnimation, whose
 * last Runnable starts the next round, and a mismatch shakes the board and shows a dog sprite. The
 * canInteract flag is shared by the three balloons and the menu button, and answerPending lets
 * only the first pick of each question change the green or red score.
 */
package app.mathgame;

import app.actors.FreezableGroup;
import app.actors.MathSideboard;
import app.actors.ParticleActor;
import app.actors.PausableGroup;
import app.actors.SideboardListener;
import app.ads.OfflineAdScreen;
import app.screens.BaseScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.assets.AtlasRegions;

import com.badlogic.gdx.Gdx;
import u0.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import c1.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import d1.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import r1.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import u1.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import u1.Stage;
import v1.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import w1.Label;
import w1.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * Implements SideboardListener and passes itself to the MathSideboard built in show, so the
 * onSelect, onClose and onDrag methods below receive that panel's events. The constructor only
 * stores its three collaborators, and every scene object is created later in show.
 */
public class MathGameScreen2 extends BaseScreen implements SideboardListener {

    // ── Background Layers ──
    private Image backdrop, whiteBox, gradientBackground, land;

    // ── UI Layout ──
    private PausableGroup questionBoard;
    /**
     * A scene2d Group, not the Stage (that is gameStage). It holds the dirt effect, answer box,
     * question board and answer labels, so the shake from addBurst and the scale actions in
     * onBalloonPopped and playCongratsAnimation move all of them together.
     */
    private Group stage;
    private Image answerBox, greenCloud, redCloud, moon;
    private Label greenScore, redScore;
    private MathSideboard sideboard;

    // ── Question Labels ──
    private Label oneButton, twoButton, minusButton, equalsButton, questionButton;
    private Array<Label> numberButtons = new Array<>();

    // ── Balloons ──
    private TextButton pinkBalloon, blueBalloon, yellowBalloon;
    /**
     * Holds the five question labels in reading order (first operand, minus, second operand,
     * equals, question mark). It is sized to the answer box and centred on the board.
     */
    private PausableGroup answerGroup;

    // ── Fonts ──
    private BitmapFont counterFont, balloonFont, labelFont;

    // ── Overlays ──
    private Image dimOverlay, sunburst;
    /**
     * effectLayer receives the overlay, sunburst, sound toggle and dog that playCongratsAnimation
     * adds for a right answer; successLayer receives the dog that showFailureEffect adds for a
     * wrong one.
     */
    private FreezableGroup effectLayer, successLayer;
    private Group backgroundGroup, topGroup;

    // ── Buttons ──
    private w1.h_2 menuButton, exitButton, hintButton, soundToggle;

    // ── Groups & Input ──
    private Group delayGroup;
    private InputAdapter keyListener;
    private InputMultiplexer inputRouter;

    // ── Particles & Screen Size ──
    private ParticleActor dirtEffect;
    private ParticleEffect dirtParticles;
    /**
     * Read once in show from gameStage after its viewport is created, so every layout sum, the
     * tile counts and the balloon positions are in stage units rather than device pixels.
     */
    private float screenWidth, screenHeight;

    // ── Shared Objects ──
    private AtlasRegions skinProvider;
    /**
     * The Stage that render acts and draws. Actors added to it later in show are drawn above those
     * added earlier.
     */
    private Stage gameStage;
    private Sound soundEffect;
    private StoreScreen sceneController;
    /**
     * Obtained from game.getMainStage and added to the stage only when musicOn is true; update
     * then rewrites its text each time it runs.
     */
    private Label statusLabel;

    // ── State Flags ──
    private boolean soundOn = true, canInteract = true, finished = false, inputEnabled = true, loadingAssets;
    /**
     * True when the adsController status flag is anything other than "0", compared
     * case-insensitively. It only decides whether the status label is shown and refreshed.
     */
    private boolean musicOn = false;
    /**
     * Flipped by the DARKMODE sideboard option. changeBackgroundPattern reads this field, not its
     * parameter, for the tile colour and the board background, so the field must be updated before
     * that call.
     */
    public boolean darkMode = false;

    // ── Arrays ──
    private Array<w1.s_2> panels = new Array<>();
    private Array<Label> labels = new Array<>();
    private Array<w1.h_2> buttons = new Array<>();
    private Array<TextButton> balloons = new Array<>();
    private Array<Image> congratsDogs = new Array<>();
    private Array<Image> dogSprites = new Array<>();
    private Array<Image> spareSprites = new Array<>();
    private Array<BitmapFont> fonts = new Array<>();

    // ── Patterns & Dogs ──
    public String[] patternNames = {"patternTrees", "patternAnimals", "patternZoo",
            "patternMixed", "patternFish"};
    /**
     * Sprites for a wrong pick; showFailureEffect chooses one at random on each call.
     */
    public String[] dogNames = {"dogLaughingPointing", "dogAnnoyed", "dogShrug"};
    /**
     * Sprites for a right pick; playCongratsAnimation shuffles this list and shows the first
     * entry.
     */
    public String[] congratsNames = {"congratsDogFrontSign", "congratsDog", "dogFlies"};
    public String minusSign = "-";
    /**
     * Light-mode tints: index 0 colours whiteBox, index 1 the gradient, and index 2 each pattern
     * tile. Dark mode uses fixed colours instead.
     */
    Color[] colorPalette = {Color.valueOf("ecd39f"), Color.valueOf("ecd39f"), Color.valueOf("feebc2")};

    // ── Game Variables ──
    private int patternColumns, patternRows;
    private int userType = 0;

    // ── Question Logic ──
    int difficulty = 1;
    /**
     * These defaults only matter before the first createQuestion runs. After that, answer always
     * holds firstOperand minus secondOperand and is compared with the parsed text of the popped
     * balloon.
     */
    int firstOperand = 1;
    int secondOperand = 2;
    int answer = 3;
    int wrongChoiceA = 1;
    int wrongChoiceB = 2;
    /**
     * Incremented at the start of createQuestion, before the difficulty check. Question 10 is
     * therefore the first at difficulty 2, and question 21 the first at difficulty 3.
     */
    int questionCount = 0;
    int spareCounter = 0;
    /**
     * Shown in greenScore and redScore. Each counter only grows while answerPending is true.
     */
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Set true by createQuestion and false after the first wrong pick, so a later correct pick on
     * the same question adds nothing to correctCount.
     */
    boolean answerPending = true;

    // ── External Refs ──
    private GameScreen game;
    private PlatformServices services;
    private Navigator navigator;

    private String versionText;

    /**
     * Ads are hidden straight away. updateNavigationState, called near the end of show, can show
     * the banner again when the current game mode is not unlocked.
     */
    public MathGameScreen2(final GameScreen game, Navigator navigator, final PlatformServices services) {
        this.game = game;
        this.services = services;
        this.navigator = navigator;
        navigator.hideAds();
    }

//    ─────────────────────────────────────────────────────────────────────────
//     SCREEN LIFECYCLE
//     ─────────────────────────────────────────────────────────────────────────

    @Override
    public void show() {
        // getUserType must return a numeric string, because Integer.parseInt throws
        // NumberFormatException on anything else.
        userType = Integer.parseInt(game.adsController.getUserType());

        // Runs before any asset lookup below. It queues the math atlas and four sounds and blocks
        // until they are loaded.
        loadSkinAssets();

        musicOn = !game.adsController.getStatusFlag().equalsIgnoreCase("0");
        userType = Integer.parseInt(game.adsController.getUserType());

        skinProvider = new AtlasRegions(game);
        gameStage = new Stage(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
        // finishLoading blocks until everything queued on this asset manager is loaded, so the get
        // for BUTTON_SOUND further down finds its asset.
        game.interstitialController.assetManager.finishLoading();

        screenWidth = gameStage.getWidth();
        screenHeight = gameStage.getHeight();

        // The panel starts with its x at screenWidth - 20, and moveSideboard(2) at the end of show
        // moves it beside the board. The three option labels added here are the names onSelect
        // compares against.
        sideboard = new MathSideboard(game, (int)screenWidth - 80, this);
        sideboard.setX(screenWidth - 20);
        sideboard.build();
        sideboard.addOption(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
        sideboard.addOption(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
        sideboard.addOption(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);

//        ── Background Layers ──

        backdrop = new Image(skinProvider.getBackdrop());
        backdrop.setColor(new Color(0, 0, 0, 0));
        backdrop.setSize(0, 0);

        // A full-stage fill that is the first actor added to gameStage, so everything else draws
        // over it. changeBackgroundPattern replaces this colour straight away.
        whiteBox = new Image(game.getSkin().B("boxWhite"));
        whiteBox.setColor(Color.valueOf("d4f1ff"));
        whiteBox.setSize(gameStage.getWidth(), gameStage.getHeight());
        whiteBox.setPosition(0, 0);

        land = new Image(game.getSkin().z("landMultiPurpose"));
        land.setColor(Color.valueOf("89d9fe"));
        land.setSize(gameStage.getWidth(), 64);
        land.setPosition(0, 0);

        Image boat = new Image(game.getSkin().B("boat"));
        boat.setPosition(0, land.getY() + land.getHeight() - 10);
        boat.addAction(Actions.k(Actions.G(
                Actions.p(screenWidth + 100, boat.getY(), 200),
                Actions.o(-500, boat.getY())
        )));

        Image palmTree = new Image(game.getSkin().B("islandPalmTree"));
        palmTree.setPosition(screenWidth - palmTree.getWidth() - 40 - game.getHorizontalInset(), 30);

        Image tent = new Image(game.getSkin().B("tent"));
        tent.setPosition(palmTree.getX() - tent.getWidth() - 20, palmTree.getY() + 10);

//        ── Score Display ──

        labelFont = GameScreen.randomizer.generatePlainFont(20, AppHelper.scoreFontPath, 1f, Color.i);
        fonts.add(labelFont);

        Label.LabelStyle scoreLabelStyle = new Label.LabelStyle();
        scoreLabelStyle.font = labelFont;

        greenScore = new Label("0", scoreLabelStyle);
        greenScore.setColor(Color.e);
        greenCloud = new Image(game.getSkin().B("cloudScoreGreen"));
        // The green cloud sits 20 units in from the left and top edges. The red cloud is stacked
        // 20 units below it.
        greenCloud.setPosition(20, screenHeight - greenCloud.getHeight() - 20);
        greenCloud.setOrigin(1);

        redScore = new Label("0", scoreLabelStyle);
        redScore.setColor(Color.e);
        redCloud = new Image(game.getSkin().B("cloudScoreRed"));
        redCloud.setPosition(20, greenCloud.getY() - redCloud.getHeight() - 20);
        redCloud.setOrigin(1);

        // Each score is centred across its cloud and raised by 12% of the cloud's height. For
        // example, with a cloud at x 20 and width 120 and a label 30 wide: 20 + 60 - 15 = 65. The
        // same formula runs again after each score change, because the label width changes with
        // the number of digits.
        greenScore.setPosition(
                greenCloud.getX() + (greenCloud.getWidth() / 2) - (greenScore.getWidth() / 2),
                greenCloud.getY() + (greenCloud.getHeight() * 0.12f)
        );
        redScore.setPosition(
                redCloud.getX() + (redCloud.getWidth() / 2) - (redScore.getWidth() / 2),
                redCloud.getY() + (redCloud.getHeight() * 0.12f)
        );

//        ── Main Stage and Board ──

        stage = new Group();
        stage.setSize(screenWidth, screenHeight);
        stage.setOrigin(1);

        questionBoard = new PausableGroup();
        questionBoard.H1(skinProvider.getBoardBackground(darkMode));
        // On a 1280x720 stage that is not wide, the board is 0.61 × 1280 = 780.8 wide and 720 -
        // 120 = 600 tall. A wide screen gets 0.6 of the width and 240 taken off the height.
        questionBoard.setSize(game.isWideScreen() ? screenWidth * 0.6f : screenWidth * 0.61f,
                game.isWideScreen() ? screenHeight - 240 : screenHeight - 120);
        questionBoard.setPosition(screenWidth / 2 - questionBoard.getWidth() / 2, 40);
        questionBoard.setOrigin(1);
        // This replaces the y of 40 set just above and centres the board vertically: (720 - 600) /
        // 2 = 60 in the example above.
        questionBoard.setY(screenHeight / 2 - questionBoard.getHeight() / 2);

//        ── Answer Box ──

        answerBox = new Image(game.getSkin().B("boxWhite"));
        answerBox.setColor(Color.valueOf("119639"));
        // The answer box is 20 smaller than the board in each dimension and sits 10 above the
        // board's bottom, leaving a 10-unit margin all round.
        answerBox.setSize(questionBoard.getWidth() - 20, questionBoard.getHeight() - 20);
        answerBox.setPosition(questionBoard.getX() + (questionBoard.getWidth() / 2) - (answerBox.getWidth() / 2),
                questionBoard.getY() + 10);

//        ── Counter Font ──

        float aspectRatio = screenWidth / screenHeight;
        // For example, a 1280x720 stage has a ratio of about 1.78 and gets size 60, while
        // 2340x1080 (about 2.17) gets size 80.
        counterFont = GameScreen.randomizer.generateFont(aspectRatio <= 1.8f ? 60 : 80, AppHelper.scoreFontPath);
        System.out.println("----- width / height: " + (screenWidth / screenHeight));

//        ── Background Group ──

        backgroundGroup = new Group();

        gradientBackground = new Image(game.getSkin().t("gradationBG"));
        gradientBackground.setColor(Color.valueOf("00acff"));
        gradientBackground.setOrigin(1);
        // Made 40 larger than the stage and centred, so it overhangs each edge by 20.
        gradientBackground.setSize(screenWidth + 40, screenHeight + 40);
        gradientBackground.setPosition(
                gameStage.getWidth() / 2 - gradientBackground.getWidth() / 2,
                gameStage.getHeight() / 2 - gradientBackground.getHeight() / 2
        );

        // The stage size is divided by 480 and rounded up, so partial tiles still cover the edges.
        // For example, 1280x720 gives ceil(2.67) = 3 columns and ceil(1.5) = 2 rows.
        patternColumns = (int)Math.ceil(screenWidth / 480.0f);
        patternRows = (int)Math.ceil(screenHeight / 480.0f);

        dirtParticles = new ParticleEffect();
        dirtParticles.load(Gdx.files.internal("particleffects/learningcolors/whiteboardDirt.pe"),
                Gdx.files.internal(""));
        // Placed at the board's corner here. onBalloonPopped moves its sprite to the answer box
        // before each start.
        dirtEffect = new ParticleActor(dirtParticles,
                (int)questionBoard.getX(), (int)questionBoard.getY());
        dirtEffect.setOrigin(1);

//        ── Dim Overlay ──

        dimOverlay = new Image(game.getSkin().B("boxWhite"));
        dimOverlay.setColor(GameScreen.randomizer.toColor("ffdfd9", 1));
        dimOverlay.setSize(screenWidth + 40, screenHeight + 40);
        // Like the gradient, the overlay is 40 larger than the stage and centred. It only appears
        // once playCongratsAnimation adds it to effectLayer.
        dimOverlay.setPosition(screenWidth / 2 - dimOverlay.getWidth() / 2, screenHeight / 2 - dimOverlay.getHeight() / 2);

        sunburst = new Image(game.getSkin().B("sunburstGradationIn"));
        sunburst.setPosition(screenWidth / 2 - sunburst.getWidth() / 2, screenHeight / 2 - sunburst.getHeight() / 2);
        sunburst.setOrigin(1);
        sunburst.setColor(GameScreen.randomizer.toColor("ffbaad", 1));

//        ── Congrats Dogs ──

        for (int i = 0; i < congratsNames.length; i++) {
            congratsDogs.add(new Image(skinProvider.getAtlas().B(congratsNames[i])));
            congratsDogs.peek().setPosition(screenWidth / 2 - congratsDogs.peek().getWidth() / 2,
                    screenHeight / 2 - congratsDogs.peek().getHeight() / 2);
            congratsDogs.peek().setOrigin(1);
            congratsDogs.peek().setScale(0);
        }

//        ── Effect Layer ──

        effectLayer = new FreezableGroup();

        // These start at scale 0. showFailureEffect repositions the chosen one over the popped
        // balloon on every use.
        for (int i = 0; i < dogNames.length; i++) {
            dogSprites.add(new Image(skinProvider.getAtlas().B(dogNames[i])));
            dogSprites.peek().setPosition(screenWidth / 2 - congratsDogs.peek().getWidth() / 2,
                    screenHeight / 2 - dogSprites.peek().getHeight() / 2);
            dogSprites.peek().setOrigin(1);
            dogSprites.peek().setScale(0);
        }

        successLayer = new FreezableGroup();

//        ── Pattern Background Tiles ──

        changeBackgroundPattern(darkMode);

//        ── Question Labels ──

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = counterFont;
        labelStyle.fontColor = Color.e;

        oneButton = new Label("1", labelStyle);
        twoButton = new Label("2", labelStyle);
        minusButton = new Label(minusSign, labelStyle);
        equalsButton = new Label("=", labelStyle);
        questionButton = new Label("?", labelStyle);

        numberButtons.add(oneButton);
        numberButtons.add(twoButton);
        numberButtons.add(minusButton);
        numberButtons.add(equalsButton);
        numberButtons.add(questionButton);

//        ── Answer Group ──

        answerGroup = new PausableGroup();
        answerGroup.setSize(answerBox.getWidth(), answerBox.getHeight());
        answerGroup.setPosition(
                questionBoard.getX() + (questionBoard.getWidth() / 2) - (answerBox.getWidth() / 2),
                questionBoard.getY() + (questionBoard.getHeight() / 2) - (answerGroup.getHeight() / 2)
        );
        // The order of these calls is the order the labels appear in: first operand, minus, second
        // operand, equals, answer.
        answerGroup.i1(oneButton).p(6);
        answerGroup.i1(minusButton).p(6);
        answerGroup.i1(twoButton).p(6);
        answerGroup.i1(equalsButton).p(6);
        answerGroup.i1(questionButton).p(6);

//        ── Board Group ──

        stage.setOrigin(1);
        // The add order sets drawing order inside the group: dirt first, then the answer box, then
        // the board, then the labels on top.
        stage.addActor(dirtEffect);
        stage.addActor(answerBox);
        stage.addActor(questionBoard);
        stage.addActor(answerGroup);

        // Because the group's size equals the stage size, the centring formula gives position 0,
        // 0.
        stage.setSize(screenWidth, screenHeight);
        stage.setPosition((screenWidth / 2) - (stage.getWidth() / 2), (screenHeight / 2) - (stage.getHeight() / 2));

        System.out.println("sdds: " + stage.getWidth());

//        ── Balloon Buttons ──

        balloonFont = GameScreen.randomizer.generateFont(40, AppHelper.balloonFontPath);

//        ── Pink Balloon ──

        TextButton.TextButtonStyle balloonStyle1 = new TextButton.TextButtonStyle();
        balloonStyle1.font = balloonFont;
        balloonStyle1.up = skinProvider.getAtlas().t("balloonPink");

        // The text "1" is a placeholder; createQuestion overwrites every balloon's text before the
        // balloons are used.
        pinkBalloon = new TextButton("1", balloonStyle1);
        pinkBalloon.d0(5);
        pinkBalloon.c1(true);
        // The guard checks canInteract and then clears it at once, so a second tap on this or any
        // other balloon is ignored until a Runnable sets it back. The Runnable passed last hands
        // this balloon to onBalloonPopped. The blue and yellow listeners repeat this logic for
        // their own buttons, so a change here usually has to be made in all three.
        pinkBalloon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (!pinkBalloon.N1() && canInteract) {
                    canInteract = false;

                    // soundEffect is assigned later in show from BUTTON_SOUND; the null check
                    // covers any tap that arrives before that.
                    if (soundEffect != null) {
                        soundEffect.play();
                    }

                    pinkBalloon.setOrigin(1);
                    pinkBalloon.addAction(Actions.I(
                            Actions.B(0.95f, 0.95f),
                            Actions.D(1, 1, .4f, Interpolation.R),
                            Actions.f(0.4f),
                            Actions.A(new Runnable() {
                                public void run() {
                                    onBalloonPopped(pinkBalloon);
                                }
                            })
                    ));
                }
            }
        });

//        ── Blue Balloon ──

        TextButton.TextButtonStyle balloonStyle2 = new TextButton.TextButtonStyle();
        balloonStyle2.font = balloonFont;
        balloonStyle2.up = skinProvider.getAtlas().t("balloonBlue");

        blueBalloon = new TextButton("2", balloonStyle2);
        blueBalloon.d0(5);
        blueBalloon.c1(true);
        blueBalloon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (!blueBalloon.N1() && canInteract) {
                    canInteract = false;

                    if (soundEffect != null) {
                        soundEffect.play();
                    }

                    blueBalloon.setOrigin(1);
                    blueBalloon.addAction(Actions.H(
                            Actions.B(0.95f, 0.95f),
                            Actions.D(1, 1, .4f, Interpolation.R),
                            Actions.A(new Runnable() {
                                public void run() {
                                    onBalloonPopped(blueBalloon);
                                }
                            })
                    ));
                }
            }
        });

//        ── Yellow Balloon ──

        TextButton.TextButtonStyle balloonStyle3 = new TextButton.TextButtonStyle();
        balloonStyle3.font = balloonFont;
        balloonStyle3.up = skinProvider.getAtlas().t("balloonYellow");

        yellowBalloon = new TextButton("3", balloonStyle3);
        yellowBalloon.c1(true);
        yellowBalloon.setOrigin(4);
        yellowBalloon.d0(5);
        yellowBalloon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (!yellowBalloon.N1() && canInteract) {
                    canInteract = false;

                    if (soundEffect != null) {
                        soundEffect.play();
                    }

                    yellowBalloon.setOrigin(1);
                    yellowBalloon.addAction(Actions.H(
                            Actions.B(0.95f, 0.95f),
                            Actions.D(1, 1, .4f, Interpolation.R),
                            Actions.A(new Runnable() {
                                public void run() {
                                    onBalloonPopped(yellowBalloon);
                                }
                            })
                    ));
                }
            }
        });

//        ── Balloon Initial Positions (hidden below screen) ──

        blueBalloon.setPosition(
                questionBoard.getX() + (questionBoard.getWidth() / 2) - blueBalloon.getWidth() / 2,
                -blueBalloon.getHeight()
        );
        // Blue is centred under the board, with pink and yellow 20 units to either side. Each y is
        // minus the balloon's own height, so its top edge starts at the bottom of the stage.
        // resetBalloons keeps these x values and only sets a new target height.
        pinkBalloon.setPosition(
                blueBalloon.getX() - pinkBalloon.getWidth() - 20,
                -pinkBalloon.getHeight()
        );
        yellowBalloon.setPosition(
                blueBalloon.getX() + blueBalloon.getWidth() + 20,
                -yellowBalloon.getHeight()
        );

        // The array starts in pink, blue, yellow order, but createQuestion shuffles it. Index
        // order says nothing about colour after the first round.
        balloons.add(pinkBalloon);
        balloons.add(blueBalloon);
        balloons.add(yellowBalloon);

//        ── Moon ──

        moon = new Image(game.getSkin().B("crescent"));
        moon.setPosition(40, screenHeight - moon.getHeight() - 40);

//        ── Sound Effects ──

        soundEffect = game.interstitialController.assetManager.get(AssetKeys.BUTTON_SOUND, Sound.class);

//        ── Navigation Buttons ──

        menuButton = new w1.h_2(skinProvider.getHomeButtonStyle());
        menuButton.setOrigin(1);
        menuButton.c1(true);
        // The menu acts on touchDown, unlike the balloons, which act on touchUp. Both branches
        // return the superclass result. The screen change happens in the Runnable passed last to
        // its action, and only when canInteract was true.
        menuButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!menuButton.N1() && canInteract) {
                    canInteract = false;
                    if (soundEffect != null) {
                        soundEffect.play();
                    }

                    menuButton.addAction(Actions.H(
                            Actions.B(0.85f, 0.85f),
                            Actions.D(1, 1, .7f, Interpolation.R),
                            Actions.A(new Runnable() {
                                public void run() {
                                    goToNextScreen();
                                }
                            })
                    ));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        menuButton.setPosition(20, 20);
        menuButton.S1(false);

        soundToggle = new w1.h_2(skinProvider.getSoundButtonStyle());
        soundToggle.setOrigin(1);
        soundToggle.c1(true);
        // soundOn only gates the "yay" sound in playCongratsAnimation; button clicks still play
        // soundEffect. The toggle is added only to effectLayer and is set to scale 1 only while
        // the congratulation overlay is up.
        soundToggle.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                soundOn = !soundOn;
            }
        });
        soundToggle.setPosition(screenWidth - soundToggle.getWidth() - 20, 20);
        soundToggle.setScale(0f);

        // The hint button is centred over the menu button, starts at scale 0 and has no click
        // listener. Its only movement comes from the actions in playIntroAnimation and
        // slideTopPanelIn.
        hintButton = new w1.h_2(skinProvider.getHintButtonStyle());
        hintButton.setPosition(
                menuButton.getX() + (menuButton.getWidth() / 2) - (hintButton.getWidth() / 2),
                menuButton.getY() + (menuButton.getHeight() / 2) - (hintButton.getHeight() / 2)
        );
        hintButton.setScale(0f);
        hintButton.c1(true);
        hintButton.setOrigin(1);
        hintButton.Q1(game.adsController.getUserType().equalsIgnoreCase("0"));
        hintButton.S1(true);

        exitButton = new w1.h_2(skinProvider.getExitButtonStyle());
        exitButton.setOrigin(1);
        exitButton.c1(true);
        // The exit button plays the click sound and calls moveSideboard with no delay, returning
        // the panel to the board's right side.
        exitButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (soundEffect != null) {
                    soundEffect.play();
                }
                clearPanelState(0);
                moveSideboard(0f);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        exitButton.setPosition(screenWidth - exitButton.getWidth() - 20, 20);

//        ── Key Listener ──

        keyListener = new InputAdapter() {
            @Override
            public boolean B(int keycode) {
                if (menuButton.N1()) {
                    return false;
                }
                return false;
            }
        };

//        ── Input Router ──

        inputRouter = new InputMultiplexer();

//        ── New Groups ──

        delayGroup = new Group();
        topGroup = new Group();
        topGroup.setPosition(0, 0);

//        ── Add Actors to Stage ──

        gameStage.addActor(whiteBox);
        gameStage.addActor(backgroundGroup);
        gameStage.addActor(stage);
        gameStage.addActor(pinkBalloon);
        gameStage.addActor(blueBalloon);
        gameStage.addActor(yellowBalloon);
        gameStage.addActor(successLayer);
        gameStage.addActor(hintButton);
        gameStage.addActor(delayGroup);
        gameStage.addActor(menuButton);
        gameStage.addActor(exitButton);
        gameStage.addActor(greenCloud);
        gameStage.addActor(greenScore);
        gameStage.addActor(redCloud);
        gameStage.addActor(redScore);
        gameStage.addActor(sideboard);
        // Added after the board, balloons and sideboard, so the dim overlay and sunburst cover all
        // of them during a correct-answer celebration.
        gameStage.addActor(effectLayer);
        gameStage.addActor(game.getOverlayLayer());
        gameStage.addActor(game.getNavigationLayer());
        game.getNavigationLayer().reset();
        gameStage.addActor(topGroup);

        topGroup.addActor(game.getGameLayer());

        // The purchase manager actor is added after topGroup and the game layers, so it draws
        // above them.
        sceneController = game.getPurchaseManager();
        gameStage.addActor(sceneController);

        statusLabel = game.getMainStage();
        // The status label is only on stage when musicOn is true, matching the check in update.
        if (musicOn) {
            gameStage.addActor(statusLabel);
        }

        services.getPurchases().isUnlocked(game.getGameMode());

        // The router is installed only after show has added all the actors to the stage.
        // InputMultiplexer offers each event to its processors in the order added and stops at the
        // first one that handles it, so the stage sees touches before keyListener does.
        Gdx.input.setInputProcessor(null);
        inputRouter.addProcessor(gameStage);
        inputRouter.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputRouter);
        Gdx.input.setCatchKey(4, true);

        // A fixed prefix; update appends game.buildHeapReport() to it each time it refreshes the
        // status label.
        versionText = game.buildMemoryInfo();

        // The Runnable passed last reports the screen name "TableAddition" to
        // navigator.trackScreen once the earlier entries of this stage action have run.
        gameStage.addAction(Actions.J(
                Actions.i(0),
                Actions.f(1),
                Actions.h(1.8f, Interpolation.a),
                Actions.f(4),
                Actions.A(new Runnable() {
                    public void run() {
                        navigator.trackScreen("TableAddition");
                    }
                })
        ));

        // Order used: ad banner state, the first-launch hint animation, the sideboard move with
        // delay 2, then the first round.
        updateNavigationState();
        playIntroAnimation();
        moveSideboard(2);
        startNewRound();
    }

    @Override
    public void dispose() {
        // Setting finished makes any slideTopPanelIn callback that is still queued return without
        // touching hintButton.
        dirtParticles.dispose();
        finished = true;
        skinProvider.dispose();

        // This loop only reaches labelFont. counterFont and balloonFont are disposed on the next
        // two lines.
        for (int i = 0; i < fonts.size; i++) {
            fonts.get(i).dispose();
        }

        counterFont.dispose();
        balloonFont.dispose();
        // The assets are unloaded before the Stage is disposed.
        unloadSkinAssets();
        gameStage.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // While loadingAssets is true, each frame advances the asset manager one step and prints
        // the progress. The flag clears once progress reaches 1.
        if (loadingAssets) {
            game.interstitialController.assetManager.update();
            System.out.println("progress: " + game.interstitialController.assetManager.getProgress());

            if (game.interstitialController.assetManager.getProgress() >= 1) {
                System.out.println("ASSET UPDATED: " + game.interstitialController.assetManager.getProgress());
                loadingAssets = false;
            }
        }

        // Every timed action in this file, from balloon pops to round changes, advances here with
        // the frame delta.
        gameStage.act(Gdx.graphics.getDeltaTime());
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The third argument, true, recentres the camera on the resized viewport.
        gameStage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
        // update followed by finishLoading blocks until every queued asset is loaded before the
        // screen goes away.
        game.interstitialController.assetManager.update();
        game.interstitialController.assetManager.finishLoading();
    }

    @Override
    public void onReturn(int requestCode) {
        // Each request code is tested in its own if, so a single call runs every branch whose
        // constant matches.
        if (requestCode == GameScreen.codeOpenFourteenth) {
            if (!game.getAdsHandler().isUnlocked(game.getGameMode())) {
                game.getAdsHandlerCopy().showBannerAd();
            }
        }
        if (requestCode == GameScreen.codeOpenTenth) {
            goToNextScreen();
        }
        if (requestCode == GameScreen.codeOpenTwelfth) {
            game.getGameLayer().showPopup(GameScreen.codeOpenThirteenth);
        }
        if (requestCode == GameScreen.codeOpenEleventh) {
            sceneController.show2(0);
        }
        if (requestCode == GameScreen.codeOpenSecond) {
            canInteract = true;
        }
        if (requestCode == GameScreen.codeOpenEighth) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getGameLayer().showPopup(GameScreen.codeOpenThirteenth);
        }
        if (requestCode == GameScreen.codeOpenSixth) {
            // inputEnabled is cleared here for codeOpenSixth. It is set true again only by the
            // codeOpenSeventh branch, through a Runnable queued on delayGroup.
            inputEnabled = false;
        }
        if (requestCode == GameScreen.codeOpenSeventh) {
            if (delayGroup != null) {
                delayGroup.addAction(Actions.G(
                        Actions.f(30),
                        Actions.A(
                                new Runnable() {
                                    public void run() {
                                        inputEnabled = true;
                                    }
                                }
                        )
                ));
            }
        }
        if (requestCode == GameScreen.codeOpenFifteenth) {
            updateNavigationState();
        }
    }

    @Override
    public void update() {
        // Advances the dirt particles by the frame delta and, when the status label is shown,
        // rebuilds its text.
        dirtEffect.k(Gdx.graphics.getDeltaTime());
        if (musicOn) {
            statusLabel.setText(versionText + game.buildHeapReport());
        }
    }

    @Override
    public void onDrag(u1.b_2 actor) {
    }

//    ─────────────────────────────────────────────────────────────────────────
//     GAME METHODS
//     ─────────────────────────────────────────────────────────────────────────

    private void slideTopPanelIn() {
        // Returns at once after dispose, because this can be reached from a Runnable queued by
        // playIntroAnimation.
        if (finished) {
            return;
        }
        hintButton.addAction(
                Actions.s(
                        Actions.H(
                                Actions.n(0, 4, .1f, Interpolation.C),
                                Actions.f(0.3f),
                                Actions.n(0, -menuButton.getHeight() - 4, .3f, Interpolation.t)
                        ),
                        Actions.H(
                                Actions.f(0.4f),
                                Actions.D(0.7f, 0.7f, .3f, Interpolation.t),
                                Actions.B(0, 0)
                        )
                )
        );
    }

    /**
     * Integer.parseInt throws if the play count is not numeric. Counts above 3 skip the hint
     * animation entirely.
     */
    private void playIntroAnimation() {
        if (Integer.parseInt(game.adsController.getPlayCount()) > 3) {
            return;
        }
        hintButton.addAction(
                Actions.s(
                        Actions.I(
                                Actions.f(1.5f),
                                Actions.n(0, menuButton.getHeight() + 1, 0.5f, Interpolation.C),
                                Actions.f(0.25f),
                                Actions.n(0, -5, 0.25f, Interpolation.t)
                        ),
                        Actions.J(
                                Actions.f(1.5f),
                                Actions.B(0.7f, 0.7f),
                                Actions.D(1, 1, 0.5f, Interpolation.C),
                                Actions.f(14f),
                                Actions.A(new Runnable() {
                                    public void run() {
                                        slideTopPanelIn();
                                    }
                                })
                        )
                )
        );
    }

    private void updateNavigationState() {
        // The banner shows when the current game mode is not unlocked, and all ads are hidden
        // otherwise. This runs in show and again on codeOpenFifteenth.
        if (!services.getPurchases().isUnlocked(game.getGameMode())) {
            navigator.showBannerAd();
        } else {
            navigator.hideAds();
        }
    }

    private void goToNextScreen() {
        // prepareExit runs at once. The screen change waits for the Runnable at the end of the
        // stage action.
        navigator.prepareExit();
        gameStage.addAction(Actions.G(
                Actions.i(0.5f),
                Actions.A(
                        new Runnable() {
                            public void run() {
                                // showAdOrLog is called once for all branches; 0 and 3 change
                                // screen directly, 1 goes through an interstitial first, and any
                                // other value leaves the screen in place.
                                int adChoice = game.showAdOrLog();
                                if (adChoice == 0) {
                                    game.getActivityBridge().changeScreen(
                                            new MenuScreen(game, navigator, services),
                                            new LoadingScreen(
                                                    game,
                                                    "Loading..",
                                                    -1,
                                                    true,
                                                    navigator,
                                                    services
                                            )
                                    );
                                } else if (adChoice == 3) {
                                    game.getActivityBridge().changeScreen(
                                            new OfflineAdScreen(
                                                    game, navigator, services,
                                                    GameScreen.SCREEN_MATH_GAME
                                            ),
                                            new LoadingScreen(
                                                    game,
                                                    "Loading..",
                                                    -1,
                                                    true,
                                                    navigator,
                                                    services
                                            )
                                    );
                                } else if (adChoice == 1) {
                                    // The menu change is handed to showInterstitial as a Runnable,
                                    // so it runs whenever the navigator calls it.
                                    navigator.showInterstitial(new Runnable() {
                                        public void run() {
                                            game.getActivityBridge().changeScreen(
                                                    new MenuScreen(game, navigator, services),
                                                    new LoadingScreen(
                                                            game,
                                                            "Loading..",
                                                            -1,
                                                            true,
                                                            navigator,
                                                            services
                                                    )
                                            );
                                        }
                                    });
                                }
                            }
                        }
                )
        ));
    }

    private void clearPanelState(int index) {

    }

    /**
     * In light mode whiteBox and the gradient take colorPalette[0] and [1], and the answer box
     * returns to its initial colour; dark mode uses fixed colours. The background group is then
     * rebuilt with new random tiles.
     */
    public void changeBackgroundPattern(boolean isDark) {
        if (isDark) {
            whiteBox.setColor(Color.h);
            gradientBackground.setColor(Color.i);
            answerBox.setColor(Color.h);
            sunburst.setColor(GameScreen.randomizer.toColor("232323", 1));
            dimOverlay.setColor(Color.i);
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        } else {
            whiteBox.setColor(colorPalette[0]);
            gradientBackground.setColor(colorPalette[1]);
            answerBox.setColor(Color.valueOf("119639"));
            sunburst.setColor(GameScreen.randomizer.toColor("ffbaad", 1));
            dimOverlay.setColor(GameScreen.randomizer.toColor("ffdfd9", 1));
            System.out.println("changeBackgroundPattern, darkmode: " + darkMode);
        }

        // The field darkMode is read here, not isDark. Both callers in this file pass darkMode, so
        // the two values agree.
        questionBoard.H1(skinProvider.getBoardBackground(darkMode));
        backgroundGroup.p();
        backgroundGroup.setSize(screenWidth, screenHeight);
        for (int row = 0; row < (patternRows * patternColumns); row++) {
            for (int col = 0; col < patternColumns; col++) {
                // Each cell gets an independent random pattern, so the background changes on every
                // call.
                int randomIndex = GameScreen.randomizer.randomInRange(0, patternNames.length - 1);
                Image tile = new Image(game.getSkin().B(patternNames[randomIndex]));
                tile.setColor(darkMode ? Color.valueOf("515151") : colorPalette[2]);
                // Tiles are placed on a grid by their own size. For example, with 480-wide tiles
                // the cell at col 2, row 1 sits at 960, 480 (when the tiles are 480 tall).
                tile.setPosition(col * tile.getWidth(), row * tile.getHeight());
                backgroundGroup.addActor(tile);
            }
        }
        // The gradient is added after the tiles, so it draws over them.
        backgroundGroup.addActor(gradientBackground);
    }

    public void onBalloonPopped(TextButton poppedBalloon) {
        // Balloon texts are always integer strings, the placeholders "1" to "3" or the values set
        // in createQuestion, so the parse succeeds.
        if (answer == Integer.parseInt(poppedBalloon.getText().toString())) {
            questionButton.setText(poppedBalloon.getText().toString());
            playCongratsAnimation();

            // Only a correct first pick scores. After a wrong pick answerPending is false, and the
            // correct balloon still triggers the celebration but adds nothing.
            if (answerPending) {
                correctCount += 1;
                greenScore.setText(String.valueOf(correctCount));
                greenScore.K0();
                greenScore.setPosition(
                        greenCloud.getX() + (greenCloud.getWidth() / 2) - (greenScore.getWidth() / 2),
                        greenCloud.getY() + (greenCloud.getHeight() * 0.12f)
                );
            }
        } else {
            showFailureEffect(poppedBalloon);
            poppedBalloon.addAction(Actions.l());
            // Shakes the board group with a spread of 2.6 over 0.3. addBurst turns that into 15
            // steps of 0.02, each with x and y offsets between -2.6 and 2.6.
            addBurst(stage, 2.6f, 0.3f);

            // The dirt colour depends on the mode. The particles start 30 above the bottom-centre
            // of the answer box.
            dirtEffect.setColor(darkMode ? Color.e : Color.I);
            dirtEffect.getSprite().setPosition(
                    answerBox.getX() + (answerBox.getWidth() / 2),
                    answerBox.getY() + 30
            );
            dirtEffect.getSprite().start();

            stage.addAction(Actions.I(
                    Actions.D(0.95f, 0.95f, 0.2f, Interpolation.i),
                    Actions.f(0.1f),
                    Actions.G(
                            Actions.f(0.1f),
                            Actions.D(1, 1, 0.2f, Interpolation.o)
                    ),
                    Actions.A(new Runnable() {
                        public void run() {
                            // Only the first wrong pick of a question counts. Clearing
                            // answerPending also stops any later pick on this question from
                            // scoring, and canInteract is restored so the player can try again.
                            if (answerPending) {
                                wrongCount += 1;
                                redScore.setText(String.valueOf(wrongCount));
                                redScore.K0();
                                redScore.setPosition(
                                        redCloud.getX() + (redCloud.getWidth() / 2) - (redScore.getWidth() / 2),
                                        redCloud.getY() + (redCloud.getHeight() * 0.12f)
                                );
                            }
                            answerPending = false;
                            canInteract = true;
                        }
                    })
            ));

            System.out.println("wrong");
        }
        System.out.println(balloons.size + " << arrayOptions.size");
    }

    /**
     * Sets up the next subtraction. The difficulty band, chosen from questionCount, sets the
     * ranges for the operands and for the two wrong options. The resulting values are written to
     * the fields and spread over the balloons.
     */
    public void createQuestion() {
        System.out.println("createQuestion: " + difficulty);
        questionCount += 1;
        int firstVal;
        int secondVal;
        int answerVal;
        int optionA;
        int optionB;

        answerPending = true;

        // For example, questionCount 9 keeps difficulty at its initial 1, counts 10 to 20 give 2,
        // and counts above 20 give 3. Difficulty never goes down within a screen.
        if (questionCount >= 10 && questionCount <= 20) {
            difficulty = 2;
        } else if (questionCount > 20) {
            difficulty = 3;
        }

        questionButton.setText("?");

        // The second operand uses the first as its upper argument, so answer = first - second. For
        // example, first 7 and second 3 give answer 4. optionA passes 0 and the answer as its last
        // two arguments, and optionB passes optionA and the answer.
        if (difficulty == 1) {
            firstVal = GameScreen.randomizer.randomBetween(1, 10);
            secondVal = GameScreen.randomizer.randomBetween(1, firstVal);
            answerVal = firstVal - secondVal;
            optionA = GameScreen.randomizer.randomExcluding(1, 10, 0, answerVal);
            optionB = GameScreen.randomizer.randomExcluding(1, 10, optionA, answerVal);
        } else if (difficulty == 2) {
            // Difficulty 2 uses the same scheme with operands from 10 to 30 and wrong options from
            // 10 to 40.
            firstVal = GameScreen.randomizer.randomBetween(10, 30);
            secondVal = GameScreen.randomizer.randomBetween(10, firstVal);
            answerVal = firstVal - secondVal;
            optionA = GameScreen.randomizer.randomExcluding(10, 40, 0, answerVal);
            optionB = GameScreen.randomizer.randomExcluding(10, 40, optionA, answerVal);
        } else {
            // Difficulty 3 draws the operands and the wrong options from 30 to 100.
            firstVal = GameScreen.randomizer.randomBetween(30, 100);
            secondVal = GameScreen.randomizer.randomBetween(30, firstVal);
            answerVal = firstVal - secondVal;
            optionA = GameScreen.randomizer.randomExcluding(30, 100, 0, answerVal);
            optionB = GameScreen.randomizer.randomExcluding(30, 100, optionA, answerVal);
        }

        firstOperand = firstVal;
        secondOperand = secondVal;
        answer = answerVal;
        wrongChoiceA = optionA;
        wrongChoiceB = optionB;
        oneButton.setText(firstOperand);
        twoButton.setText(secondOperand);

        // the correct answer lands on a random balloon
        balloons.shuffle();
        balloons.get(0).setText(String.valueOf(answer));
        balloons.get(1).setText(String.valueOf(wrongChoiceA));
        balloons.get(2).setText(String.valueOf(wrongChoiceB));
        // The second shuffle only reorders the array. Each button keeps the text just set, so the
        // array index does not tell which balloon holds the answer.
        balloons.shuffle();
    }

    /**
     * Plays the pop sound if it is loaded, then gives each balloon a new action chain. Each chain
     * keeps the balloon's x and targets 20 below the board's bottom, at a speed that varies from
     * balloon to balloon.
     */
    public void resetBalloons() {
        if (game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/popMath" + game.getSoundExtension(),
                Sound.class)) {
            game.interstitialController.assetManager
                    .get(game.getSoundFolder() + "/popMath" + game.getSoundExtension(),
                            Sound.class)
                    .play();
        }

        for (int i = 0; i < balloons.size; i++) {
            // Drops any actions left on the balloon from the previous round or from its tap before
            // the new chain is added.
            balloons.get(i).clearActions();
            balloons.get(i).addAction(Actions.L());
            balloons.get(i).t0(5);
            balloons.get(i).setOrigin(4);
            // The third argument is randomInRange(2, 6) / 10.0f; for example, 4 gives 0.4. This
            // makes the three balloons differ in timing.
            balloons.get(i).addAction(Actions.G(
                    Actions.q(
                            balloons.get(i).getX(),
                            questionBoard.getY() - 20,
                            GameScreen.randomizer.randomInRange(2, 6) / 10.0f,
                            Interpolation.w
                    ),
                    Actions.k(Actions.G(
                            Actions.w(-10, 2),
                            Actions.w(10, 2)
                    ))
            ));
        }
    }

    /**
     * Queues the math atlas and the yay, shuffle, popMath and failed sounds, but only those not
     * already loaded. It then blocks until they are ready. The sound paths here must match the
     * strings used at each play site and in unloadSkinAssets.
     */
    public void loadSkinAssets() {
        if (!game.interstitialController.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game.interstitialController.assetManager.load("skin/math.pack", TextureAtlas.class);
        }
        if (!game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/yay" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .load(game.getSoundFolder() + "/yay" + game.getSoundExtension(), Sound.class);
        }
        if (!game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .load(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), Sound.class);
        }
        if (!game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/popMath" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .load(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), Sound.class);
        }
        if (!game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/failed" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .load(game.getSoundFolder() + "/failed" + game.getSoundExtension(), Sound.class);
        }
        // This blocking load is what lets show and the play sites find the assets without waiting.
        game.interstitialController.assetManager.finishLoading();
    }

    // shakes the group with random offsets, one step every 0.02 seconds
    public void addBurst(Group stage, float spread, float duration) {
        // The number of steps is duration / 0.02 truncated: 0.3 gives 15. Each offset is (random -
        // 0.5) × spread × 2, so with spread 2.6 it lies between -2.6 and 2.6. The parameter named
        // stage hides the field of the same name, so only the group passed in is shaken.
        int particleCount = (int)(duration / 0.02f);
        SequenceAction chain = Actions.E();
        for (int i = 0; i < particleCount; i++) {
            chain.addAction(Actions.p(
                    (MathUtils.random() - 0.5f) * spread * 2,
                    (MathUtils.random() - 0.5f) * spread * 2,
                    0.02f
            ));
        }
        // The chain ends with a zero offset at the same 0.02 step.
        chain.addAction(Actions.p(0, 0, 0.02f));
        stage.addAction(chain);
    }

    /**
     * Picks a random failure dog, resets it to scale 0 and centres it on the popped balloon. For
     * example, a balloon at x 300 and width 100 with a dog 200 wide puts the dog at 300 + 50 - 100
     * = 250. The failed sound plays only if it is loaded.
     */
    public void showFailureEffect(Actor source) {
        successLayer.N0();
        Image dogImg = dogSprites.get(
                GameScreen.randomizer.randomInRange(0, dogSprites.size - 1)
        );
        dogImg.setScale(0);
        dogImg.setPosition(
                source.getX() + (source.getWidth() / 2) - (dogImg.getWidth() / 2),
                source.getY() + (source.getHeight() / 2) - (dogImg.getHeight() / 2)
        );
        dogImg.setOrigin(1);
        successLayer.addActor(dogImg);
        dogImg.addAction(Actions.H(
                Actions.D(0.6f, 0.6f, 0.4f, Interpolation.w),
                Actions.f(1.5f),
                Actions.D(0, 0, 0.2f, Interpolation.F)
        ));
        if (game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/failed" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .get(game.getSoundFolder() + "/failed" + game.getSoundExtension(), Sound.class)
                    .play();
        }
    }

    /**
     * Builds the celebration on effectLayer. The Runnables inside the dog's action first scale the
     * board group, then reveal the overlay, sunburst and sound toggle with an optional "yay", and
     * finally hide everything again and call startNewRound. canInteract stays false throughout,
     * until startNewRound's own Runnable sets it.
     */
    public void playCongratsAnimation() {
        effectLayer.p();
        // Clearing the board group's actions stops any shake or scale still running from an
        // earlier wrong pick before the new one starts.
        stage.clearActions();
        congratsDogs.shuffle();

        effectLayer.addActor(dimOverlay);
        effectLayer.addActor(sunburst);
        effectLayer.addActor(soundToggle);
        // Only the first dog of the freshly shuffled list is added, so the celebration sprite
        // varies from round to round.
        effectLayer.addActor(congratsDogs.first());

        congratsDogs.first().addAction(Actions.K(
                Actions.A(new Runnable() {
                    public void run() {
                        stage.addAction(Actions.D(0.95f, 0.95f, 0.4f, Interpolation.i));
                    }
                }),
                Actions.f(0.6f),
                Actions.A(new Runnable() {
                    public void run() {
                        // These scales reveal the layer's pieces, which are all at scale 0 in
                        // between celebrations. The "yay" sound is the only sound that soundOn
                        // controls.
                        dimOverlay.setScale(1);
                        soundToggle.setScale(1f);
                        sunburst.setScale(0.9f);
                        if (soundOn && game.interstitialController.assetManager.isLoaded(
                                game.getSoundFolder() + "/yay" + game.getSoundExtension(),
                                Sound.class)) {
                            game.interstitialController.assetManager
                                    .get(game.getSoundFolder() + "/yay" + game.getSoundExtension(),
                                            Sound.class)
                                    .play();
                        }
                    }
                }),
                Actions.D(1, 1, 0.3f, Interpolation.t),
                Actions.f(1.5f),
                Actions.D(0, 0, 0.3f, Interpolation.n),
                Actions.f(0.2f),
                Actions.A(new Runnable() {
                    public void run() {
                        // Clearing the sunburst removes the action added at the end of this
                        // method, so repeated celebrations do not stack actions on it.
                        sunburst.clearActions();
                        effectLayer.p();
                        dimOverlay.setScale(0);
                        soundToggle.setScale(0f);
                        sunburst.setScale(0f);
                        startNewRound();
                        stage.addAction(Actions.I(
                                Actions.f(0.1f),
                                Actions.D(1.05f, 1.05f, 0.2f, Interpolation.o),
                                Actions.f(0.95f),
                                Actions.D(1, 1, 0.2f, Interpolation.o)
                        ));
                        // Balloons are pushed below the stage by their own height plus 10 to 200
                        // extra. For example, height 150 plus 80 gives y = -230, so the balloons
                        // start from different depths when resetBalloons runs.
                        for (int i = 0; i < balloons.size; i++) {
                            balloons.get(i).setY(
                                    -balloons.get(i).getHeight()
                                            - GameScreen.randomizer.randomInRange(10, 200)
                            );
                        }
                    }
                })
        ));
        sunburst.addAction(Actions.k(Actions.w(-2, 0.3f)));
    }

    /**
     * The target x is the board's right edge plus 70. For example, with the 1280x720 board from
     * show: 249.6 + 780.8 + 70 = 1100.4, at y 0. The delay argument is passed first: show uses 2
     * and the exit button uses 0.
     */
    public void moveSideboard(float delay) {
        System.out.println("sideboard x: " + sideboard.getWidth());
        sideboard.addAction(Actions.H(
                Actions.f(delay),
                Actions.q(
                        questionBoard.getX() + questionBoard.getWidth() + 70,
                        0,
                        0.5f,
                        Interpolation.F
                ),
                Actions.A(new Runnable() {
                    public void run() {
                    }
                })
        ));
    }

    @Override
    public void onSelect(u1.b_2 selectedAction) {
        System.out.println("command: " + selectedAction.getName() + " || darkmode: " + darkMode);

        if (selectedAction.getName().equalsIgnoreCase(MathSideboard.SideboardAction.DARKMODE.getLabel())) {
            darkMode = !darkMode;
            sideboard.setDarkMode(darkMode);
            changeBackgroundPattern(darkMode);
        }
        if (selectedAction.getName().equalsIgnoreCase(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel())) {
            sideboard.toggleBalls();
        }
        if (selectedAction.getName().equalsIgnoreCase(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel())) {
            sideboard.layoutBalls();
        }
    }

    @Override
    public void onClose(u1.b_2 sideboardActor) {
        exitButton.addAction(Actions.I(
                Actions.f(0.1f),
                Actions.n(20, 0, 0.15f, Interpolation.o),
                Actions.f(0.2f),
                Actions.n(-20, 0, 0.35f, Interpolation.R)
        ));
    }

    /**
     * Locks input and blanks the answer label, then queues two Runnables on the question board:
     * the first builds the question, the second raises the balloons and unlocks input. Until the
     * first Runnable runs, twoButton carries a loop that keeps writing random digits 1 to 9 into
     * both operand labels. The shuffle sound plays if it is loaded.
     */
    public void startNewRound() {
        canInteract = false;
        questionButton.setText("");
        questionBoard.addAction(Actions.I(
                Actions.f(1.2f),
                Actions.A(new Runnable() {
                    public void run() {
                        createQuestion();
                        // The digit loop lives on twoButton, so clearing twoButton's actions here
                        // stops it, and the operands that createQuestion just wrote stay on
                        // screen.
                        twoButton.clearActions();
                    }
                }),
                Actions.f(0.3f),
                Actions.A(new Runnable() {
                    public void run() {
                        resetBalloons();
                        // Input is enabled only after the balloons have their new values and
                        // actions.
                        canInteract = true;
                    }
                })
        ));
        if (game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .get(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), Sound.class)
                    .play();
        }
        // cycles random digits until the next question is set
        twoButton.addAction(Actions.k(
                Actions.G(
                        Actions.A(new Runnable() {
                            public void run() {
                                oneButton.setText(
                                        GameScreen.randomizer.nextRandomInt(1, 9)
                                );
                                twoButton.setText(
                                        GameScreen.randomizer.nextRandomInt(1, 9)
                                );
                            }
                        }),
                        Actions.f(0.07f)
                )
        ));
    }

    /**
     * Mirrors loadSkinAssets, unloading each of the same five assets only if it is loaded. The
     * paths must match the loading strings exactly.
     */
    public void unloadSkinAssets() {
        if (game.interstitialController.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game.interstitialController.assetManager.unload("skin/math.pack");
        }
        if (game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/yay" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .unload(game.getSoundFolder() + "/yay" + game.getSoundExtension());
        }
        if (game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .unload(game.getSoundFolder() + "/shuffle" + game.getSoundExtension());
        }
        if (game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/popMath" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .unload(game.getSoundFolder() + "/popMath" + game.getSoundExtension());
        }
        if (game.interstitialController.assetManager.isLoaded(
                game.getSoundFolder() + "/failed" + game.getSoundExtension(), Sound.class)) {
            game.interstitialController.assetManager
                    .unload(game.getSoundFolder() + "/failed" + game.getSoundExtension());
        }
        // finishLoading then blocks until the asset manager has processed its queue.
        game.interstitialController.assetManager.finishLoading();
    }

}
