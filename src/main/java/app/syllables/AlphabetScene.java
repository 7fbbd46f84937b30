/*
 * Runs an alphabet screen on a libGDX stage: two letter cards, a mascot that mouths each letter
 * while its voice clip plays, a drawer of 26 letter buttons, and buttons for case, speed, order
 * and sound mode. show loads assets, reads saved settings from settings group 5 and builds all
 * actors; update drifts decorations and render acts and draws. Play, stop and card listeners move
 * gameState between idle, answer (auto-play running) and listen (paused), and advanceToNextLetter
 * drives auto-play as an action chain that calls itself per letter. letterLabels, letterList,
 * letterCursor and voiceClip are shared by these paths; showNextScreen saves settings to group 5
 * before leaving.
 */
package app.syllables;

import app.ads.AdConstants;
import app.ads.OfflineAdScreen;

import app.ui.GameAssets;
import app.ui.PlayerAnimations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import u1.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import w1.ImageButton;
import w1.Label;
import w1.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import w1.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;

import java.text.DecimalFormat;

import app.home.LoadingScreen;

import app.premium.StoreScreen;

import app.screens.BaseScreen;

import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.settings.SettingsStore;

import app.actors.AdTimer;
import app.actors.AnimatedSprite;
import app.actors.LoadingBar;
import app.actors.FreezableGroup;
import app.actors.LipSyncActor;

/**
 * Screen that plays the English alphabet letter by letter, with a letter picker
 * and switches for letter case, speed, order and sound mode.
 */
public class AlphabetScene extends BaseScreen {

    private Image leftBadge;
    private Image progressBarLeft;
    private Image progressFillLeft;
    private Image progressBarRight;
    private Image progressFillRight;
    /**
     * Loaded in show from the saved group, clamped to goalCount and shown as a label and bar fill;
     * this screen never changes it, and showNextScreen writes it back unchanged, as it does
     * rightScore.
     */
    private int leftScore;
    /**
     * Stop button; its listener ends playback and returns to idle, and it sits left of
     * tutorialHelper in choiceGroup.
     */
    private ImageButton grid;
    private int rightScore;
    /**
     * Play, pause and resume button; its style follows gameState through updateStateButtons, and
     * its listener picks its action from gameState.
     */
    private ImageButton tutorialHelper;
    private HorizontalGroup choiceGroup;
    /**
     * Six tints, one picked at random for a card when it is created or sent to the back.
     */
    private Color[] colorPalette;
    private Image speedIcon;
    private Sound sfxWrong;
    /**
     * Letters in playback order, rebuilt by buildLetterList each time play starts from idle;
     * advanceToNextLetter reads it at letterCursor and stops when the front card shows its last
     * entry.
     */
    public Array<String> letterList;
    private Image leftFrame;
    private Image rightFrame;
    /**
     * The two cards: index 1 is the front card shown full size, index 0 the card waiting behind at
     * scale 0.7. Each swap reverses the array so the indices keep this meaning while the actors
     * trade places.
     */
    private Array<TextButton> letterLabels;
    private Image scoreBadge;
    private TextButton letterOne;
    private Image panel;
    private TextButton letterTwo;
    private Image topBar;
    private Group letterGroup;
    private ImageButton randomButton;
    private Label infoLabel;
    private String sessionTag;
    private DecimalFormat decimalFormat;
    private ImageButton drawerButton;
    private Image scrollBandA;
    private TextButton messageLabel;
    private Image scrollBandB;
    private Image scrollBandC;
    private ImageButton centerHint;
    private float screenHeight;
    /**
     * Holds letterGroup and letterHolder; startSession sets it frozen when pausing, and the play,
     * resume and stop paths set it unfrozen again.
     */
    private FreezableGroup freezable;
    private float screenWidth;
    /**
     * Shop layer taken from context and added near the top of the stage; onReturn calls show2(0)
     * on it after an interstitial closes.
     */
    private StoreScreen adHandler;
    private Stage stage;
    private Group overlayGroup;
    private ImageButton backButton;
    private AnimatedSprite cloudSprite;
    private AdTimer rewardHandler;
    /**
     * Second input processor behind the stage; its keyDown returns false, so key events reaching
     * it are reported as unhandled.
     */
    private InputAdapter keyFilter;
    private LoadingBar groundStrip;
    private Group effectsGroup;
    private InputMultiplexer inputMultiplexer;
    private Image logoLeft;
    /**
     * One button per entry of alphabet, at the same index, laid out two per row in letterTable
     * inside the drawer.
     */
    private TextButton[] letterButtons;
    private boolean uppercaseMode;
    private ImageButton capButton;
    private Sound voiceClip;
    private Label logoRight;
    /**
     * Lower-case text of the front card, used to build the voice path and, in advanceToNextLetter,
     * to detect the last letter of letterList.
     */
    private String currentLetterLower;
    private Table settingsTable;
    private int gameWidth;
    private int currentIndex;
    private Table letterTable;
    private int gameHeight;
    private ScrollPane letterScrollPane;
    private TextButton randomLabel;
    private GameAssets textureSet;
    private TextButton speedLabel;
    private Sound tapSound;
    private TextButton capLabel;
    private Image footerBar;
    private Sound sfxSuccess;
    private ImageButton letterModeButton;
    private PlayerAnimations layerFactory;
    private TextButton letterModeLabel;
    private LipSyncActor mascot;
    /**
     * True while a tapped letter is being spoken; blocks more card and drawer taps until a speech
     * sequence in speakCurrentLetter clears it, or the stop or play path does.
     */
    private boolean speaking;
    private TextButton pausedLabel;
    private ImageButton speedButton;
    private ImageButton settingsButton;
    private ImageButton scoreIconLeft;
    private ImageButton scoreIconRight;
    private Label scoreTextLeft;
    private Label scoreTextRight;
    private Image middleBar;
    /**
     * Replaced by 60 in show before the drawer buttons are sized.
     */
    private int tileSize = 61;
    private boolean showingPanel = false;
    private float normalSpeed = 1.8f;
    private float fastSpeed = 0.8f;
    private float slowSpeed = 0.8f;
    /**
     * Seconds a card takes to slide out, and thereby the speed setting. Only normalSpeed or
     * slowSpeed is ever assigned, so equality with normalSpeed tells which mode is on; the 0.8
     * value is the shorter slide and is labelled "Speed 2x".
     */
    private float speedScale = 1.8f;
    /**
     * 0 plays letters alphabetically, 1 in shuffled order; saved as field 2 of the settings group.
     */
    private int randomMode = 0;

    // game states
    private int stateIdle = 0;
    /**
     * stateListen is the paused state entered through startSession; stateAnswer is set while
     * auto-play runs, and the case, speed and order listeners refuse changes in it.
     */
    private int stateListen = 1;
    private int stateAnswer = 2;
    private int gameState = stateIdle;

    // Letters on the buttons; also used to build the sound file paths
    public final String[] alphabet = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Set while a drawer button's press animation runs, about 1.3 seconds, and checked by
     * letterModeButton so the sound mode cannot change in that window.
     */
    private boolean busy = false;
    /**
     * Units each cloud band moves left per update call; the step is not scaled by frame time.
     */
    float scrollStepValue = 0.2f;
    private long lastTickTime = 0L;
    /**
     * Default of 14 seconds in nanoseconds, replaced in show by a level-based duration; update
     * logs it once after that much time has passed.
     */
    private long timeLimitNanos = 14000000000L;
    /**
     * Set the first time the limit passes so the log in update fires only once.
     */
    private boolean timedOutFlag = false;
    /* 0 - letter name, 1 - phonics, 2 - both */
    private int difficulty = 0;
    private int spareCount = 0;
    /**
     * Grows by 0.2 per card tap and falls back to zero once it reaches 1.0.
     */
    private float swipeProgress = 0.0f;
    private int goalCount = 50;
    /**
     * Shared tap guard: the back button clears it and only togglePanel sets it again when its
     * slide finishes, so after a back tap the drawer toggle stays blocked too.
     */
    private boolean canTap = true;
    private boolean hasAudio = false;
    private int layoutVariant = 0;
    /**
     * Flipped by togglePanel at the end of each slide; showNextScreen hides the drawer when it is
     * set.
     */
    private boolean drawerOpen = false;
    private Color lightColor = new Color(new Color(0x202020ff));
    private Color darkColor = new Color(new Color(0x984570ff));
    /**
     * Set by dispose; listeners and delayed actions check it so nothing new starts on a screen
     * being torn down.
     */
    private boolean exiting = false;
    /**
     * Cleared when ads are removed and set again 10 seconds after an ad is shown; showNextScreen
     * reads it to decide whether the offline ad screen may open.
     */
    private boolean allowAd = true;
    private boolean hintShown = false;
    /**
     * Drawer index of the highlighted letter; a drawer tap on this index is ignored.
     */
    private int selectedIndex = 0;
    /**
     * Invisible actor that only hosts speech sequences, so clearing its actions cancels every
     * pending speech step at once.
     */
    private Actor letterHolder = new Actor();
    /**
     * Index in letterList of the letter on the back card; starts at 1 and advances at most to
     * alphabet.length - 1, which is 25.
     */
    private int letterCursor = 1;
    /**
     * Set when speakCurrentLetter plays a voice and cleared after each slide in
     * advanceToNextLetter; the stop listener uses it to decide whether the front card still has to
     * slide out.
     */
    private boolean waitingAnswer = false;
    /**
     * Counts letters spoken by advanceToNextLetter; the stop listener resets it to zero.
     */
    private int tapCount = 0;

    // Core Components
    private GameScreen context;
    private PlatformServices sceneHost;
    private Navigator parentScene;

    /**
     * @param game the running game
     * @param parent the navigator of the parent scene
     * @param activity platform specific services
     */
    public AlphabetScene(GameScreen game, Navigator parent, PlatformServices activity) {
        // Only stores the three references; all actors and assets are created later in show, so
        // nothing before show may touch them.
        this.context = game;
        this.sceneHost = activity;
        this.parentScene = parent;
    }

    // Fills the letter list in alphabetical (mode 0) or shuffled order and shows the next letter
    private boolean buildLetterList(int mode) {
        // The front card's letter (letterLabels index 1) is the starting point in both modes, and
        // the method always returns true.
        letterList.clear();
        TextButton target;
        String text;
        if (mode == 0) {
            for (int i = 0; i < alphabet.length; i++) {
                letterList.add(alphabet[i]);
            }
            // Finds the front letter in lower case; for a front "c" the index is 2, so
            // letterCursor becomes 3 and the back card gets "d".
            int index = letterList.indexOf(letterLabels.get(1).getText().toString().toLowerCase(), false);
            currentIndex = index;
            // The front card already shows z, the last letter, so the back card is left unchanged.
            if (index >= alphabet.length - 1) {
                return true;
            }
            // letterCursor points at the back card's letter in letterList, the invariant
            // advanceToNextLetter depends on.
            letterCursor = index + 1;
            target = letterLabels.get(0);
            if (!uppercaseMode) {
                text = letterList.get(currentIndex + 1).toLowerCase();
            } else {
                text = letterList.get(currentIndex + 1).toUpperCase();
            }
        } else {
            // shuffledRange yields the index permutation that sets the shuffled order.
            int[] order = GameScreen.randomizer.shuffledRange(0, alphabet.length - 1);
            for (int i = 0; i < alphabet.length; i++) {
                letterList.add(alphabet[order[i]]);
            }
            // The front letter is moved to position 0 so the shuffled run starts with it and the
            // back card takes entry 1; letterCursor is not set here and relies on its reset value
            // 1.
            int index = currentIndex = letterList.indexOf(letterLabels.get(1).getText().toString().toLowerCase(), false);
            letterList.removeIndex(index);
            // Inserted with the case the card shows; the end-of-list check compares with
            // equalsIgnoreCase, so the case does not matter there.
            letterList.insert(0, letterLabels.get(1).getText().toString());
            target = letterLabels.get(0);
            if (!uppercaseMode) {
                text = letterList.get(1).toLowerCase();
            } else {
                text = letterList.get(1).toUpperCase();
            }
        }
        target.setText(text);
        return true;
    }

    /**
     * Builds the screen in a fixed order: assets load first, saved settings and scores are read,
     * actors are created and positioned relative to each other, stage order and input are set, and
     * intro animations start. Later steps read actors built earlier, so the order matters.
     */
    @Override
    public void show() {

        // All four asset groups are queued and finishLoading blocks until they are in memory, so
        // every assetManager.get below can return its asset.
        context.assets.loadSounds();
        context.assets.loadVoices();
        context.assets.loadImages();
        context.assets.loadFonts();

        context.assets.assetManager.finishLoading();

        // The level string must parse as an integer or parseInt throws; the result sets the timer
        // length checked in update.
        this.timeLimitNanos = GameScreen.randomizer.getDurationForLevel(Integer.parseInt(context.prefs.getLevel()));

        gameWidth = context.getScreenHeightValue();
        gameHeight = context.getScreenHeight();

        // StretchViewport fills the window with the world size from context, so every position
        // below is in world units.
        stage = new Stage(new StretchViewport(context.getWorldWidth(), context.getWorldHeight()));

        freezable = new FreezableGroup();
        layoutVariant = Integer.parseInt(context.prefs.getLanguage());

        screenHeight = stage.getHeight();
        screenWidth = stage.getWidth();
        // Any debug flag other than "0" turns hasAudio on, which adds infoLabel to the stage and
        // refreshes it every update with memory figures.
        if (context.prefs.getDebugFlag().equalsIgnoreCase("0")) { hasAudio = false; } else { hasAudio = true; }
        goalCount = context.getGoalCount();
        // The saved group is a '#'-separated string; fields 4 and 5 must be integers or parseInt
        // throws.
        String[] savedScores = context.getAdsController().exportGroup(5).split("#");
        leftScore = Integer.parseInt(savedScores[4]); rightScore = Integer.parseInt(savedScores[5]);
        // The saved scores (fields 4 and 5 of group 5, written back on exit) are clamped to the
        // goal.
        if (leftScore > context.getGoalCount()) { leftScore = context.getGoalCount(); }
        if (rightScore > context.getGoalCount()) { rightScore = context.getGoalCount(); }

        // Logo image and label both open a web page on touch up, and both start hidden.
        logoLeft = new Image(context.getLogoImage());
        logoLeft.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.net.openURI("https://studio.example/");
                super.touchUp(event, x, y, pointer, button);
            }
        });
        logoRight = new Label(context.pickSound(), context.getBackgroundStyle());
        logoRight.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.net.openURI("https://studio.example/");
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (parentScene.getBannerWidth() != 0 && parentScene.isBannerShown()) {
            // Banner sizes come in screen pixels; dividing by pixels per world unit converts them.
            // A 100-pixel banner on a 1600-pixel-high screen with a stage 800 units high gives 100
            // / 2 = 50 units.
            logoLeft.setSize(parentScene.getBannerHeight() / (Gdx.graphics.getHeight() / stage.getHeight()),
                    parentScene.getBannerHeight() / (Gdx.graphics.getHeight() / stage.getHeight()));
            // The label takes the banner width minus the logo, so logo and label together span the
            // banner.
            logoRight.setSize(parentScene.getBannerWidth() / (Gdx.graphics.getWidth() / stage.getWidth()) - logoLeft.getHeight(),
                    logoLeft.getHeight());
        } else {
            logoLeft.setSize(gameHeight, gameHeight);
            logoRight.setSize(gameWidth - gameHeight, gameHeight);
        }
        // The font scale is the pair's combined width divided by gameWidth, so a wider pair gets
        // bigger text.
        logoRight.setFontScale((logoLeft.getWidth() + logoRight.getWidth()) / gameWidth,
                (logoLeft.getWidth() + logoRight.getWidth()) / gameWidth);
        logoRight.setWrap(true);
        logoRight.setAlignment(Align.topLeft);
        // Centers the pair horizontally and sets it against the top edge.
        logoLeft.setPosition(screenWidth / 2f - (logoLeft.getWidth() + logoRight.getWidth()) / 2f, screenHeight - logoLeft.getHeight());
        logoRight.setPosition(logoLeft.getX() + logoLeft.getWidth(), logoLeft.getY());
        logoLeft.addAction(Actions.hide());
        logoRight.addAction(Actions.hide());

        showBannerAdsOrNot();

        decimalFormat = new DecimalFormat("#.#");
        // Start of the time limit measured in update.
        lastTickTime = TimeUtils.nanoTime();

        // hex to color
        colorPalette = new Color[6];
        colorPalette[0] = AppHelper.parseHexColor("F66262", 1); // red
        colorPalette[1] = AppHelper.parseHexColor("F162F6", 1); // magenta
        colorPalette[2] = AppHelper.parseHexColor("6270F6", 1); // blue
        colorPalette[3] = AppHelper.parseHexColor("3EDD0D", 1); // green
        colorPalette[4] = AppHelper.parseHexColor("FEBA28", 1); // yellow
        colorPalette[5] = AppHelper.parseHexColor("FEBA28", 1); // yellow

        textureSet = new GameAssets(context);
        //****************************** STAGE LEFT - RIGHT SCORES BARS ******************************
        leftFrame = new Image(textureSet.getProgressFrame());
        // Two progress frames side by side near the top-left, 16 units below the top edge and 5
        // apart.
        leftFrame.setPosition(10, screenHeight - leftFrame.getHeight() - 16);

        rightFrame = new Image(textureSet.getProgressFrame());
        rightFrame.setPosition(leftFrame.getX() + leftFrame.getWidth() + 5, screenHeight - rightFrame.getHeight() - 16);

        scoreIconLeft = new ImageButton(textureSet.getProgressLeftStyle());
        scoreIconLeft.setPosition(leftFrame.getX() + leftFrame.getWidth() / 2 - scoreIconLeft.getWidth() / 2,
                leftFrame.getY() + 12);
        scoreIconLeft.setScale(0.7f); scoreIconLeft.setTransform(true);
        scoreIconLeft.setOrigin(Align.center);
        // Each score icon stays disabled unless its saved score has reached goalCount.
        scoreIconLeft.setDisabled(true); if (leftScore >= goalCount) { scoreIconLeft.setDisabled(false); }
        scoreIconRight = new ImageButton(textureSet.getProgressRightStyle());
        scoreIconRight.setPosition(rightFrame.getX() + rightFrame.getWidth() / 2 - scoreIconRight.getWidth() / 2,
                rightFrame.getY() + 12);
        scoreIconRight.setScale(0.7f); scoreIconRight.setTransform(true);
        scoreIconRight.setOrigin(Align.center);
        scoreIconRight.setDisabled(true); if (rightScore >= goalCount) { scoreIconRight.setDisabled(false); }
        // Starts at scale 0, so it stays invisible until something scales it up.
        scoreBadge = new Image(textureSet.getStarBurst()); scoreBadge.setPosition(scoreIconLeft.getX(), scoreIconLeft.getY()); scoreBadge.setScale(0); scoreBadge.setOrigin(Align.center);

        scoreTextLeft = new Label(String.valueOf(leftScore) + "/" + goalCount, textureSet.getProgressLabelStyle());
        scoreTextLeft.setPosition(leftFrame.getX() + (leftFrame.getWidth() / 2) - scoreTextLeft.getWidth() / 2,
                leftFrame.getY() - 15);
        scoreTextRight = new Label(String.valueOf(rightScore) + "/" + goalCount, textureSet.getProgressLabelStyle());
        scoreTextRight.setPosition(rightFrame.getX() + (rightFrame.getWidth() / 2) - scoreTextRight.getWidth() / 2,
                rightFrame.getY() - 15);
        progressBarLeft = new Image(textureSet.getBarBackground());
        // The bar is 60 percent of the frame width; the fill sits 1 unit inside it and its width
        // is the score fraction of the inner width. A frame 100 wide gives a 60-wide bar, and 25
        // of 50 points fills 29 units.
        progressBarLeft.setSize(leftFrame.getWidth() * 0.6f, 12);
        progressBarLeft.setPosition(leftFrame.getX() + leftFrame.getWidth() / 2 - progressBarLeft.getWidth() / 2,
                leftFrame.getY() + 10);

        progressFillLeft = new Image(textureSet.getBarFill());
        Color fillColor = Color.PINK;
        progressFillLeft.setColor(fillColor);
        progressFillLeft.setSize(
                (progressBarLeft.getWidth() - 2) * ((float) leftScore / goalCount),
                progressBarLeft.getHeight() - 2
        );
        progressFillLeft.setPosition(progressBarLeft.getX() + 1, progressBarLeft.getY() + 1);
        progressBarRight = new Image(textureSet.getBarBackground());
        progressBarRight.setSize(rightFrame.getWidth() * 0.6f, 12);
        progressBarRight.setPosition(rightFrame.getX() + rightFrame.getWidth() / 2 - progressBarRight.getWidth() / 2,
                rightFrame.getY() + 10);
        progressFillRight = new Image(textureSet.getBarFill());
        progressFillRight.setColor(fillColor);
        progressFillRight.setSize(
                (progressBarRight.getWidth() - 2) * ((float) rightScore / goalCount),
                progressBarRight.getHeight() - 2
        );
        progressFillRight.setPosition(progressBarRight.getX() + 1, progressBarRight.getY() + 1);

        // Three badge images wait at scale 0 over the left score icon.
        middleBar = new Image(textureSet.getPlusOne()); middleBar.setOrigin(Align.center); middleBar.setPosition(scoreIconLeft.getX() + (scoreIconLeft.getWidth() / 2) - (middleBar.getWidth() / 2), scoreIconLeft.getY() + scoreIconLeft.getHeight() - (middleBar.getHeight() / 2)); middleBar.setScale(0);

        leftBadge = new Image(textureSet.getPlusTwo()); leftBadge.setOrigin(Align.center); leftBadge.setPosition(scoreIconLeft.getX() + (scoreIconLeft.getWidth() / 2) - (leftBadge.getWidth() / 2), scoreIconLeft.getY() + scoreIconLeft.getHeight() - (leftBadge.getHeight() / 2)); leftBadge.setScale(0);

        speedIcon = new Image(textureSet.getPlusThree()); speedIcon.setOrigin(Align.center); speedIcon.setPosition(scoreIconLeft.getX() + (scoreIconLeft.getWidth() / 2) - (speedIcon.getWidth() / 2), scoreIconLeft.getY() + scoreIconLeft.getHeight() - (speedIcon.getHeight() / 2)); speedIcon.setScale(0);

        // Fetched directly, which works because finishLoading above has completed.
        tapSound = context.assets.assetManager.get(AssetKeys.TAP_SOUND, Sound.class);
        sfxSuccess = context.assets.assetManager.get(AssetKeys.SUCCESS_SOUND, Sound.class);
        sfxWrong = context.assets.assetManager.get(AssetKeys.WRONG_SOUND, Sound.class);

        // saved settings: speed # case # order # sound mode
        String[] settings = context.getAdsController().exportGroup(5).split("#");
        speedScale = settings[0].equalsIgnoreCase("0") ? normalSpeed : slowSpeed;
        if (settings[1].equalsIgnoreCase("0")) { uppercaseMode = false; } else { uppercaseMode = true; }
        if (settings[2].equalsIgnoreCase("0")) { randomMode = 0; } else { randomMode = 1; }
        if (settings[3].equalsIgnoreCase("0")) {
            difficulty = 0;
        } else if (settings[3].equalsIgnoreCase("1")) {
            difficulty = 1;
        } else {
            difficulty = 2;
        }

        //****************************** STAGE MIDDLE LETTER ******************************

        letterList = new Array<>();

        layerFactory = new PlayerAnimations(context);

        mascot = new LipSyncActor(layerFactory.getFrames());

        mascot.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // grid is the stop button and tutorialHelper the play button; they sit side by side in
        // choiceGroup.
        grid = new ImageButton(textureSet.getStopStyle());
        tutorialHelper = new ImageButton(textureSet.getPlayStyle());
        choiceGroup = new HorizontalGroup();
        choiceGroup.addActor(grid); choiceGroup.addActor(tutorialHelper);
        // Stop: the tap sound plays on every tap, but only a non-idle state with the button
        // enabled does anything.
        grid.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tapSound.play();
                if (gameState != stateIdle && !grid.isDisabled() && !exiting) {
                    tutorialHelper.setStyle(textureSet.getPauseStyle());
                    // Both buttons stay disabled until the card animation below finishes, so a
                    // second stop cannot begin meanwhile.
                    tutorialHelper.setDisabled(true);
                    grid.setDisabled(true);
                    // Clearing card and letterHolder actions cancels the slide chain of
                    // advanceToNextLetter and any pending speech.
                    letterOne.clearActions();
                    letterTwo.clearActions();
                    freezable.setFrozen(false);
                    mascot.setAnimation(0, 1);
                    letterHolder.clearActions();
                    speaking = false;
                    // The front card was already spoken, so it slides out and the cards swap as in
                    // advanceToNextLetter, but no further letter is loaded.
                    if (waitingAnswer) {
                        // Slides the front card up to the stage top over speedScale seconds.
                        letterGroup.getChildren().get(1).addAction(Actions.sequence(
                                Actions.moveTo(letterGroup.getChildren().get(1).getX(), stage.getHeight(), speedScale, Interpolation.pow3Out),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Grows the back card and brings it forward; after
                                        // toFront, child 0 is the card that slid out, so the next
                                        // lines park it centered at scale 0.7 as the new back
                                        // card.
                                        letterGroup.getChildren().get(0).addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out));
                                        letterGroup.getChildren().get(0).toFront();
                                        // Puts index 1 back on the new front card, whose letter
                                        // and voice are then loaded.
                                        letterLabels.reverse();
                                        letterGroup.getChildren().get(0).setPosition(stage.getWidth() / 2f - letterOne.getWidth() / 2f,
                                                stage.getHeight() / 2f - letterOne.getHeight() / 2f + 40f);
                                        letterGroup.getChildren().get(0).setScale(0.7f);
                                        currentLetterLower = letterLabels.get(1).getText().toString().toLowerCase();
                                        voiceClip = null;
                                        voiceClip = context.assets.assetManager.get(context.getSoundFolder() + "/abcen/" + currentLetterLower + context.getSoundExtension(),
                                                Sound.class);
                                        // Only the new front card, child 1 after toFront, reacts
                                        // to taps.
                                        letterGroup.getChildren().get(1).addListener(new BigLetterTapListener());
                                    }
                                }),
                                Actions.delay(speedScale),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs speedScale seconds after the swap, once the new
                                        // card has grown, to re-enable the controls.
                                        tutorialHelper.setStyle(textureSet.getPlayStyle());
                                        tutorialHelper.setDisabled(false);
                                        grid.setDisabled(false);
                                        // With z in front the back card is set to "a", the same
                                        // reset the end of a full run performs.
                                        if (letterLabels.get(1).getText().toString().equalsIgnoreCase("z")) {
                                            letterLabels.get(0).setText("a");
                                        }
                                        updateStateButtons();
                                        // Highlights the front letter in the drawer, which
                                        // disables only that button.
                                        selectLetterByName(letterLabels.get(1).getText().toString().toLowerCase());
                                        highlightLetter(selectedIndex);
                                    }
                                })));
                    } else {
                        // Nothing was spoken yet, so the screen returns to idle at once with no
                        // card movement.
                        tutorialHelper.setStyle(textureSet.getPlayStyle());
                        tutorialHelper.setDisabled(false);
                        grid.setDisabled(false);
                        gameState = stateIdle;
                        if (letterLabels.get(1).getText().toString().equalsIgnoreCase("z")) {
                            letterLabels.get(0).setText("a");
                        }
                        updateStateButtons();
                        // The flag goes straight to setDisabled, so false enables the drawer;
                        // highlightLetter then disables only the front letter.
                        setLetterButtonsEnabled(false);
                        selectLetterByName(letterLabels.get(1).getText().toString().toLowerCase());
                        highlightLetter(selectedIndex);
                    }
                    // Set after both branches: gameState becomes idle right away even while a card
                    // is still sliding, and letterCursor returns to 1 for the next
                    // buildLetterList.
                    gameState = stateIdle;
                    letterCursor = 1;
                    showPausedBanner(false);
                    tapCount = 0;
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Play button; what a tap does depends on gameState.
        tutorialHelper.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tapSound.play();
                if (!tutorialHelper.isDisabled() && !exiting) {
                    // While playing, a tap pauses through startSession.
                    if (gameState == stateAnswer) {
                        startSession();
                    } else if (gameState != stateListen) {
                        // From idle, pending speech is cancelled before anything starts.
                        letterHolder.clearActions();
                        speaking = false;
                        // In alphabetical order with z in front nothing follows it, so the tap
                        // only speaks z.
                        if (randomMode == 0 && letterLabels.get(1).getText().toString().equalsIgnoreCase("z")) {
                            speakCurrentLetter();
                        } else {
                            freezable.setFrozen(false);
                            gameState = stateAnswer;
                            showPausedBanner(false);
                            mascot.setAnimation(6, speedScale != normalSpeed ? 1 : 0);
                            updateStateButtons();
                            // true disables every drawer button while playing.
                            setLetterButtonsEnabled(true);
                            // Rebuilds letterList from the front letter in the chosen order, then
                            // starts the self-repeating chain; buildLetterList always returns
                            // true.
                            if (buildLetterList(randomMode)) {
                                mascot.clearActions();
                                advanceToNextLetter();
                            }
                        }
                    } else {
                        // From the paused state playback resumes without rebuilding the list, so
                        // it continues where it stopped.
                        freezable.setFrozen(false);
                        gameState = stateAnswer;
                        showPausedBanner(false);
                        mascot.setAnimation(6, speedScale == normalSpeed ? 0 : 1);
                        updateStateButtons();
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Starts rotated -90 and at 0.95 scale, its collapsed pose under the settings button;
        // toggleMenu turns it upright and moves it left. speedButton and randomButton start the
        // same way.
        capButton = uppercaseMode ? new ImageButton(textureSet.getUppercaseStyle()) : new ImageButton(textureSet.getLowercaseStyle());
        capButton.setTransform(true);
        capButton.setOrigin(Align.center);
        capButton.rotateBy(-90f);
        capButton.setScale(0.95f);
        capButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Case changes only when not playing; toggleLetterCase re-cases the drawer and
                // both cards, then a tip shows the new state.
                if (gameState != stateAnswer && !capButton.isDisabled() && !exiting) {
                    tapSound.play();
                    if (uppercaseMode) {
                        uppercaseMode = false;
                    } else {
                        uppercaseMode = true;
                    }
                    if (toggleLetterCase()) {
                        updateStateButtons();
                    }
                    refreshLabelText(2);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        speedButton = speedScale == normalSpeed ? new ImageButton(textureSet.getSpeedStyle(1)) : new ImageButton(textureSet.getSpeedStyle(2));
        speedButton.setTransform(true);
        speedButton.setOrigin(Align.center);
        speedButton.rotateBy(-90f);
        speedButton.setScale(0.95f);
        speedButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Speed changes only when not playing; toggleSpeed swaps speedScale and the icon
                // before the tip reads it.
                if (gameState != stateAnswer && !speedButton.isDisabled() && !exiting) {
                    toggleSpeed();
                    refreshLabelText(1);
                    tapSound.play();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        randomButton = new ImageButton(textureSet.getRandomOffStyle());
        randomButton.setTransform(true);
        randomButton.setOrigin(Align.center);
        randomButton.rotateBy(-90f);
        randomButton.setScale(0.95f);
        randomButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (gameState != stateAnswer && !randomButton.isDisabled() && !exiting) {
                    // Flips randomMode; the new order takes effect the next time play rebuilds
                    // letterList from idle.
                    if (randomMode == 0) { randomMode = 1; } else { randomMode = 0; }
                    refreshRandomIcon();
                    refreshLabelText(0);
                    tapSound.play();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Sets the icon to match the saved randomMode.
        refreshRandomIcon();

        settingsButton = new ImageButton(textureSet.getGradeSettingsIconButton());
        settingsButton.setTransform(true);
        settingsButton.setOrigin(Align.center);
        settingsButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Disabled until the fan animation in toggleMenu finishes, so a second tap cannot
                // start a second animation.
                if (!settingsButton.isDisabled() && !exiting) {
                    settingsButton.setDisabled(true);
                    tapSound.play();
                    toggleMenu();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // All four buttons share one spot at the bottom-right; the settings button is added to the
        // stage after the other three, so it covers them while they are collapsed.
        settingsButton.setPosition(stage.getWidth() - settingsButton.getWidth() - 30f, 20f);
        capButton.setPosition(stage.getWidth() - capButton.getWidth() - 30f, 20f);
        speedButton.setPosition(stage.getWidth() - speedButton.getWidth() - 30f, 20f);
        randomButton.setPosition(stage.getWidth() - randomButton.getWidth() - 30f, 20f);

        // Icon chosen from the saved sound mode.
        letterModeButton = difficulty == 0 ? new ImageButton(textureSet.getModeStyle(0))
                : difficulty == 1 ? new ImageButton(textureSet.getModeStyle(1)) : new ImageButton(textureSet.getModeStyle(2));
        letterModeButton.setOrigin(Align.center);
        letterModeButton.setTransform(true);
        letterModeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!busy && !letterModeButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Blocked while a drawer tap is animating; cycleLayout runs only after the
                // 0.7-second bounce ends.
                if (!busy && !letterModeButton.isDisabled() && !exiting) {
                    tapSound.play();
                    letterModeButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    cycleLayout();
                                }
                            })));
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Centers the pair of buttons 50 units above the bottom.
        choiceGroup.setPosition(stage.getWidth() / 2f - (grid.getWidth() + tutorialHelper.getWidth()) / 2f, 50f);

        // Text depends on whether layoutVariant is 0. Each tip is placed over the spot its button
        // reaches when fanned out: the order button moves three widths plus 30 left, speed two
        // widths plus 20, case one width plus 10.
        randomLabel = new TextButton(layoutVariant == 0 ? "Acak ON" : "Random ON", textureSet.getToastStyle());
        randomLabel.setPosition(randomButton.getX() - 30f - randomButton.getWidth() * 3f + randomButton.getWidth() / 2f - randomLabel.getWidth() / 2f,
                randomButton.getY() + randomButton.getHeight());
        randomLabel.setColor(new Color(AppHelper.parseHexColor("fdf064", 0.5f)));
        randomLabel.addAction(Actions.hide());
        speedLabel = new TextButton("Speed 1x", textureSet.getToastStyle());
        speedLabel.setPosition(speedButton.getX() - 20f - speedButton.getWidth() * 2f + speedButton.getWidth() / 2f - speedLabel.getWidth() / 2f,
                speedButton.getY() + speedButton.getHeight());
        speedLabel.setColor(new Color(AppHelper.parseHexColor("fdf064", 0.5f)));
        speedLabel.addAction(Actions.hide());
        capLabel = new TextButton("Cap ON", textureSet.getToastStyle());
        capLabel.setPosition(capButton.getX() - 10f - capButton.getWidth() * 1f + capButton.getWidth() / 2f - capLabel.getWidth() / 2f,
                capButton.getY() + capButton.getHeight());
        capLabel.setColor(new Color(AppHelper.parseHexColor("fdf064", 0.5f)));
        capLabel.addAction(Actions.hide());
        letterModeLabel = new TextButton("Letter Name", textureSet.getToastStyle());
        letterModeLabel.setPosition(letterModeButton.getX() + letterModeButton.getWidth() / 2f - letterModeLabel.getWidth() / 2f,
                letterModeButton.getY() + letterModeButton.getHeight());
        letterModeLabel.setColor(new Color(AppHelper.parseHexColor("fdf064", 0.5f)));
        letterModeLabel.addAction(Actions.hide());
        // Starts fully transparent; showPausedBanner fades it in and out.
        pausedLabel = new TextButton(" Paused ", textureSet.getTooltipPlainStyle());
        pausedLabel.setPosition(choiceGroup.getX() + tutorialHelper.getWidth() - pausedLabel.getWidth() / 2f,
                choiceGroup.getY() + pausedLabel.getHeight());
        pausedLabel.setColor(new Color(AppHelper.parseHexColor("f56f6f", 0.8f)));
        pausedLabel.addAction(Actions.alpha(0f, 0f));

        // Starts at the right edge, off screen; update moves it left.
        cloudSprite = new AnimatedSprite(textureSet.getShipRegion(), 1f);
        cloudSprite.setScale(4f);
        cloudSprite.setPosition(screenWidth, 96f);
        // Background layers stacked from the bottom: footer, ground strip on top of it, then top
        // bar and sky panel both starting above the strip; the panel fills the remaining height.
        footerBar = new Image(textureSet.getBeachRegion());
        footerBar.setSize(stage.getWidth(), footerBar.getHeight());
        footerBar.setPosition(0f, 0f);
        groundStrip = new LoadingBar(textureSet.getSyllableStarRegion(), 1f);
        groundStrip.setSize(screenWidth, groundStrip.getHeight());
        groundStrip.setPosition(0f, footerBar.getY() + footerBar.getHeight());
        topBar = new Image(textureSet.getTopBar());
        topBar.setSize(stage.getWidth(), topBar.getHeight());
        topBar.setPosition(0f, groundStrip.getY() + groundStrip.getHeight());
        panel = new Image(textureSet.getBlueSkyRegion());
        panel.setSize(stage.getWidth(), stage.getHeight() - footerBar.getHeight() - groundStrip.getHeight());
        panel.setPosition(0f, groundStrip.getY() + groundStrip.getHeight());

        // A voice for "a" is loaded so voiceClip is set before any swap; the front card also
        // starts as "a".
        voiceClip = context.assets.assetManager.get(context.getSoundFolder() + "/abcen/a" + context.getSoundExtension(), Sound.class);
        keyFilter = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();

        backButton = new ImageButton(textureSet.getBackStyle());
        backButton.setOrigin(Align.center);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer counts, and clearing canTap stops repeat taps; after the
                // bounce, showNextScreen leaves the screen.
                if (pointer <= 0 && canTap) {
                    canTap = false;
                    tapSound.play();
                    backButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    showNextScreen();
                                }
                            })));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        backButton.setPosition(20f, 20f);
        letterModeButton.setPosition(backButton.getX() + backButton.getWidth() + 20f, backButton.getY());

        // Hint image centered on the back button at scale 0; playIntroAnimation makes it appear.
        centerHint = new ImageButton(textureSet.getBackButton());
        centerHint.setPosition(backButton.getX() + backButton.getWidth() / 2f - centerHint.getWidth() / 2f,
                backButton.getY() + backButton.getHeight() / 2f - centerHint.getHeight() / 2f);
        centerHint.setScale(0f);
        centerHint.setTransform(true);
        centerHint.setOrigin(Align.center);
        if (context.prefs.getLanguage().equalsIgnoreCase("0")) {
            centerHint.setChecked(true);
        } else {
            centerHint.setChecked(false);
        }
        // Disabled so taps cannot toggle its checked state.
        centerHint.setDisabled(true);
        mascot.setPosition(30f, backButton.getY() + backButton.getHeight() - 40f);

        messageLabel = new TextButton("", textureSet.getGradeSettingsStyle());
        messageLabel.getLabelCell().padTop(10f);
        messageLabel.getLabel().setColor(lightColor);
        float headerHeight;
        // The drawer header is 80 units tall when ads are removed or the banner is hidden, else
        // 145.
        if (sceneHost.getBilling().isPurchased(context.getRemoveAdsSku()) || context.getAds().isBannerHidden()) {
            headerHeight = 80f;
        } else {
            headerHeight = 145f;
        }
        messageLabel.setSize(185f, headerHeight);
        // Bottom padding equal to the full height pushes the text to the top of the header.
        messageLabel.getLabelCell().padBottom(messageLabel.getHeight());
        // Placed at the top-right, clear of the right inset.
        messageLabel.setPosition(stage.getWidth() - messageLabel.getWidth() - 20f - context.getRightInset(), screenHeight - messageLabel.getHeight());

        settingsTable = new Table();
        settingsTable.setBackground(new TextureRegionDrawable(textureSet.getWhiteRegion()));
        settingsTable.setWidth(messageLabel.getWidth());
        // The drawer spans from under the header down to the top of the settings button; it starts
        // with its bottom at the header's bottom edge, behind the header drawn later, and slides
        // down at the end of show.
        settingsTable.setHeight(screenHeight - messageLabel.getHeight() - settingsButton.getY() - settingsButton.getHeight());
        settingsTable.top();
        settingsTable.pad(0f);
        settingsTable.setPosition(messageLabel.getX(), messageLabel.getY());

        drawerButton = new ImageButton(textureSet.getListClosedStyle());
        // Sits at the bottom-right corner of the header.
        drawerButton.setPosition(messageLabel.getX() + messageLabel.getWidth() - drawerButton.getWidth() - 10f, messageLabel.getY() + 10f);
        drawerButton.setScale(1f);
        drawerButton.setOrigin(Align.center);
        drawerButton.setTransform(true);
        drawerButton.getImage().setColor(lightColor);
        drawerButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Shares canTap with the back button; togglePanel restores it when its slide ends.
                if (canTap && !drawerButton.isDisabled() && !exiting) {
                    canTap = false;
                    tapSound.play();
                    togglePanel();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // letterOne is the front card showing "a"; letterTwo waits behind it at 0.7 scale on the
        // same center, 40 units above the middle.
        letterOne = new TextButton(uppercaseMode ? alphabet[0].toUpperCase() : alphabet[0].toLowerCase(), textureSet.getCardStyle());
        letterOne.setOrigin(Align.center);
        letterOne.setTransform(true);
        letterOne.addListener(new BigLetterTapListener());
        letterOne.getLabelCell().padTop(30f);
        letterOne.setColor(colorPalette[GameScreen.randomizer.randomInt(0, colorPalette.length)]);
        letterOne.setPosition(stage.getWidth() / 2f - letterOne.getWidth() / 2f, stage.getHeight() / 2f - letterOne.getHeight() / 2f + 40f);
        letterTwo = new TextButton(uppercaseMode ? alphabet[1].toUpperCase() : alphabet[1].toLowerCase(), textureSet.getCardStyle());
        letterTwo.setOrigin(Align.center);
        letterTwo.setTransform(true);
        letterTwo.getLabelCell().padTop(30f);
        letterTwo.setColor(colorPalette[GameScreen.randomizer.randomInt(0, colorPalette.length)]);
        letterTwo.setPosition(stage.getWidth() / 2f - letterOne.getWidth() / 2f, stage.getHeight() / 2f - letterOne.getHeight() / 2f + 40f);
        letterTwo.setScale(0.7f);
        // Same order in letterLabels and letterGroup: letterOne is added last, so it is drawn on
        // top and sits at index 1 in both.
        letterLabels = new Array<>();
        letterLabels.add(letterTwo);
        letterLabels.add(letterOne);
        letterGroup = new Group();
        letterGroup.addActor(letterTwo);
        letterGroup.addActor(letterOne);
        // Fills letterList shuffled with "a" first and puts its second entry on the back card,
        // replacing "b"; play from idle rebuilds the list in the chosen order.
        buildLetterList(1);

        // Three cloud bands along the top bar at 40 percent alpha: at the left edge, the center
        // and the right edge.
        scrollBandA = new Image(textureSet.getClouds()[0]);
        scrollBandB = new Image(textureSet.getClouds()[1]);
        scrollBandC = new Image(textureSet.getClouds()[0]);
        scrollBandA.setPosition(0f, topBar.getY() + topBar.getHeight() - scrollBandA.getHeight() / 2f);
        scrollBandB.setPosition(screenWidth / 2f - scrollBandB.getWidth() / 2f, topBar.getY() + topBar.getHeight() - scrollBandA.getHeight() / 2f);
        scrollBandC.setPosition(screenWidth - scrollBandC.getWidth(), topBar.getY() + topBar.getHeight() - scrollBandA.getHeight() / 2f);
        scrollBandA.setColor(new Color(1f, 1f, 1f, 0.4f));
        scrollBandB.setColor(new Color(1f, 1f, 1f, 0.4f));
        scrollBandC.setColor(new Color(1f, 1f, 1f, 0.4f));

        // overlayGroup hosts the reward spinner and the delayed ad actions.
        overlayGroup = new Group();
        effectsGroup = new Group();
        effectsGroup.setPosition(0f, 0f);
        infoLabel = context.getMainStage();

        // The stage draws actors in the order added, so background comes first, the cards inside
        // freezable go above the controls, and toasts, effects and the shop layer end on top.
        stage.addActor(panel);
        stage.addActor(topBar);
        stage.addActor(footerBar);
        stage.addActor(groundStrip);
        stage.addActor(scrollBandA);
        stage.addActor(scrollBandB);
        stage.addActor(scrollBandC);
        stage.addActor(cloudSprite);
        freezable.addActor(letterGroup);
        freezable.addActor(letterHolder);
        stage.addActor(mascot);
        stage.addActor(centerHint);
        stage.addActor(overlayGroup);
        stage.addActor(backButton);
        stage.addActor(capButton);
        stage.addActor(speedButton);
        stage.addActor(randomButton);
        stage.addActor(settingsButton);
        stage.addActor(settingsTable);
        stage.addActor(messageLabel);
        stage.addActor(drawerButton);
        stage.addActor(choiceGroup);
        stage.addActor(freezable);
        stage.addActor(randomLabel);
        stage.addActor(speedLabel);
        stage.addActor(capLabel);
        stage.addActor(letterModeLabel);
        stage.addActor(pausedLabel);
        stage.addActor(effectsGroup);
        effectsGroup.addActor(context.getGameLayer());
        adHandler = context.getShopLayer();
        stage.addActor(adHandler);
        // The continue-ad spinner is set up only when remove-ads has not been purchased.
        if (!sceneHost.getBilling().isPurchased(context.getRemoveAdsSku())) {
            showContinueAd();
        }
        if (hasAudio) {
            stage.addActor(infoLabel);
        }

        // The drawer: 26 buttons, two per row, so 13 rows.
        letterButtons = new TextButton[alphabet.length];
        letterTable = new Table();
        letterButtons = new TextButton[alphabet.length];
        tileSize = 60;
        int column = 0;
        for (int i = 0; i < alphabet.length; i++) {
            letterButtons[i] = new TextButton(alphabet[i], textureSet.getLetterButtonStyle());
            if (uppercaseMode) {
                letterButtons[i].setText(alphabet[i].toUpperCase());
            } else {
                letterButtons[i].setText(alphabet[i].toLowerCase());
            }
            // Removes the listeners the button already has, so only LetterButtonListener handles
            // its taps.
            letterButtons[i].clearListeners();
            letterButtons[i].setTransform(true);
            letterButtons[i].setOrigin(Align.center);
            letterButtons[i].setSize(tileSize, tileSize);
            letterButtons[i].addListener(new LetterButtonListener(i));
            letterButtons[i].setColor(AppHelper.parseHexColor("59ecfb", 1f));
            // Even indexes form the left column and get no right padding.
            if (i % 2 == 0) {
                letterTable.add(letterButtons[i]).pad(5f).width(tileSize).height(tileSize).padRight(0f);
            } else {
                letterTable.add(letterButtons[i]).pad(5f).width(tileSize).height(tileSize);
            }
            // two letters per row
            if (++column == 2) {
                letterTable.padBottom(0f).row();
                column = 0;
            }
        }

        letterScrollPane = new ScrollPane(letterTable, textureSet.getScrollPaneStyle());
        letterScrollPane.setScrollbarsOnTop(true);
        letterScrollPane.setFadeScrollBars(false);
        letterScrollPane.setSmoothScrolling(true);
        letterScrollPane.setFlickScroll(true);
        // Overscroll only vertically, and fixed-size knobs taken from the skin.
        letterScrollPane.setOverscroll(false, true);
        letterScrollPane.setVariableSizeKnobs(false);
        letterScrollPane.getStyle().vScrollKnob = context.getSkin().getDrawable("knobBook");
        letterScrollPane.getStyle().vScroll = context.getSkin().getDrawable("default-rectb");
        // The scroll pane fills the drawer minus 30 units of height, with 20 units of padding
        // above and below.
        settingsTable.add(letterScrollPane).width(settingsTable.getWidth() - 0f).height(settingsTable.getHeight() - 30f).padBottom(20f).padTop(20f).padLeft(0f);

        // The old processor is dropped before the multiplexer is rebuilt; the stage comes first,
        // so UI touches are handled before keyFilter sees events.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyFilter);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Catching BACK keeps the system from handling the back key itself.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // Fades the whole screen in over 0.4 seconds and logs the screen name 10 seconds later.
        stage.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.4f), Actions.delay(10f), Actions.run(new Runnable() {
            @Override
            public void run() {
                parentScene.logScreen("LearningAlphabetEnglish");
            }
        })));
        letterGroup.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.8f)));
        // Starts idle with "a" highlighted in the drawer.
        updateStateButtons();
        highlightLetter(0);
        mascot.setAnimation(0, 1);
        // Prefix for the memory text shown in infoLabel.
        sessionTag = context.buildMemoryInfo();
        if (leftScore + rightScore < goalCount * 2) {
            cloudSprite.addAction(Actions.sequence(Actions.delay(3f), Actions.run(new Runnable() {
                @Override
                public void run() {}
            })));
        }
        // Half a second in, drops the drawer into view under the header.
        settingsTable.addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.moveBy(0f, -(settingsTable.getHeight() - 20f), 0.8f, Interpolation.exp10Out)));
        playIntroAnimation();
    }

    /**
     * Hides the banner when remove-ads has been bought and shows it otherwise; onReturn calls it
     * again when purchases change.
     */
    private void showBannerAdsOrNot() {

        if (sceneHost.getBilling().isPurchased(context.getRemoveAdsSku())) {
            this.parentScene.hideBannerAd();
        } else {
            this.parentScene.showBannerAd();
        }
    }

    /**
     * exiting is set first so pending actions and listeners see it; then the current voice clip,
     * every asset group, the textures, the mascot frames and the stage are released.
     */
    @Override
    public void dispose() {
        exiting = true;
        Sound clip = voiceClip;
        if (clip != null) {
            clip.dispose();
        }
        context.assets.unloadSounds();
        context.assets.unloadVoices();
        textureSet.dispose();
        context.assets.unloadImages();
        layerFactory.dispose();
        context.assets.unloadFonts();
        stage.dispose();
    }

    /**
     * Each result code is tested on its own rather than as else-if, so the two layer resets run
     * for every code.
     */
    @Override
    public void onReturn(int resultCode) {

        if (resultCode == GameScreen.RESULT_BANNER_CHECK && !context.getPurchases().isPurchased(context.getRemoveAdsSku())) {
            context.getAds().showBanner();
        }

        if (resultCode == GameScreen.RESULT_BACK) {
            showNextScreen();
        }

        if (resultCode == GameScreen.RESULT_REWARD_EARNED) {
            context.getGameLayer().show(GameScreen.POPUP_REWARD);
        }

        if (resultCode == GameScreen.RESULT_INTERSTITIAL_CLOSED) {
            this.adHandler.show2(0);
        }

        if (context.hasGameLayer()) { context.getNavigationLayer().reset(); }
        if (context.hasLevelLayer()) { context.getLevelLayer().reset(); }

        // A continue result while playing pauses playback.
        if (resultCode == GameScreen.RESULT_CONTINUE && gameState == stateAnswer) {
            startSession();
        }

        if (resultCode == GameScreen.RESULT_ADS_REMOVED) { allowAd = false; }
        if (resultCode == GameScreen.RESULT_REWARDED_AD_SHOWN) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            context.getGameLayer().show(GameScreen.POPUP_REWARD);
        }

        if (resultCode == GameScreen.RESULT_ADS_REMOVED) { allowAd = false; }

        // allow the next ad only after a pause
        if (resultCode == GameScreen.RESULT_AD_SHOWN) {
            // The delay runs as an overlayGroup action, so it counts only while the stage is
            // acting.
            if (overlayGroup != null) {
                overlayGroup.addAction(Actions.sequence(
                        Actions.delay(10f), Actions.run(new Runnable() { @Override public void run() { allowAd = true; } })));
            }
        }

        if (resultCode == GameScreen.RESULT_PURCHASES_UPDATED) {
            showBannerAdsOrNot();
        }
    }

    @Override
    public void pause() {}

    /**
     * Advances all actions by the frame time, then draws; card, speech and timer actions progress
     * only through this act call.
     */
    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * Passing true recenters the camera on the world after the viewport resizes.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    /**
     * Lets the asset manager restart any loading it needs, then blocks until everything is loaded
     * again.
     */
    @Override
    public void resume() {
        context.assets.assetManager.update();
        context.assets.assetManager.finishLoading();
    }

    /**
     * Runs once per update: a one-shot timer, the debug text, and the drifting decorations.
     */
    @Override
    public void update() {

        // Elapsed time is compared in nanoseconds and the log gets whole seconds, so 14000000000
        // ns logs 14.
        if (!timedOutFlag && (TimeUtils.timeSinceNanos(lastTickTime) > timeLimitNanos)) {
            timedOutFlag = true;
            lastTickTime = TimeUtils.nanoTime();
            context.logLongMultiplier(timeLimitNanos / 1000000000L);
        }
        if (hasAudio) { infoLabel.setText(sessionTag + context.buildHeapReport()); }

        // Each band moves scrollStepValue left per call and jumps to the right once fully past the
        // left edge; A and C restart one width beyond the right edge, B right at it.
        scrollBandA.setPosition(scrollBandA.getX() - scrollStepValue, scrollBandA.getY());
        if (scrollBandA.getX() <= -scrollBandA.getWidth()) {
            scrollBandA.setPosition(screenWidth + scrollBandA.getWidth(), scrollBandA.getY());
        }
        scrollBandB.setPosition(scrollBandB.getX() - scrollStepValue, scrollBandB.getY());
        if (scrollBandB.getX() <= -scrollBandB.getWidth()) {
            scrollBandB.setPosition(screenWidth, scrollBandB.getY());
        }
        scrollBandC.setPosition(scrollBandC.getX() - scrollStepValue, scrollBandC.getY());
        if (scrollBandC.getX() <= -scrollBandC.getWidth()) {
            scrollBandC.setPosition(screenWidth + scrollBandC.getWidth(), scrollBandC.getY());
        }
        mascot.update();
        // The sprite drifts 0.05 units per call and restarts 100 units beyond the right edge.
        cloudSprite.animate(); cloudSprite.setPosition(cloudSprite.getX() - 0.05f, cloudSprite.getY());
        if (cloudSprite.getX() <= -cloudSprite.getWidth()) {
            cloudSprite.setPosition(screenWidth + 100f, cloudSprite.getY());
        }
        groundStrip.advance();
    }

    //==========================================================
    // HELPER METHODS
    private void showNextScreen() {
        // Saves the settings, fades the screen out, then navigates by the ad decision.
        parentScene.onLeaveScreen();

        if (context.hasGameLayer()) {
            context.getNavigationLayer().reset();
        }

        if (context.hasLevelLayer()) {
            context.getLevelLayer().reset();
        }

        // An open drawer is hidden so it does not show during the fade.
        if (drawerOpen) {
            settingsTable.addAction(Actions.hide());
        }

        SettingsStore adGroup = context.getAdsController();

        // Speed is saved as 0 for normalSpeed and 1 otherwise, matching how show reads field 0.
        String sound = String.valueOf((speedScale == normalSpeed) ? 0 : 1);
        String cap = String.valueOf((uppercaseMode ? 1 : 0));
        String modeRandom = String.valueOf(randomMode);
        String score = "";
        String lev = "";

        String rScore = String.valueOf(leftScore);
        String iScore = String.valueOf(rightScore);
        String readyState = "0";
        String mcqWin = "0";
        String mcqLose = "0";
        switch (difficulty) {
            case 0: lev = String.valueOf(0);
                break;
            case 1: lev = String.valueOf(1);
                break;
            default: lev = String.valueOf(2);
                break;
        }

        // Group 5 receives speed, case, order, an empty score, sound mode, both scores and three
        // "0" fields, in that order.
        adGroup.setSettingGroup(5, sound, cap, modeRandom, score, lev, rScore, iScore, readyState, mcqWin, mcqLose);

        // Navigation runs only after the 0.5-second fade of the stage.
        letterGroup.addAction(Actions.fadeOut(0.5f));
        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.5f), Actions.run(new Runnable() { @Override public void run() {
                    // 0 opens the main menu through a loading screen; 3 opens the offline ad
                    // screen when allowAd is set and the menu otherwise; 1 hands the menu
                    // navigation to parentScene.runAfterAd.
                    int adChoice = context.showAdOrLog();
                    if (adChoice == 0) {
                        context.getActivityBridge().navigate(
                                new MainMenuScreen(context, parentScene, sceneHost),
                                new LoadingScreen(context, "Loading..", -1, true, parentScene, sceneHost));
                    } else if (adChoice == 3) {
                        if (allowAd) {
                            context.getActivityBridge().navigate(
                                    new OfflineAdScreen(context, parentScene, sceneHost, GameScreen.stateOne),
                                    new LoadingScreen(context, "Loading..", -1, true, parentScene, sceneHost));
                        } else {
                            context.getActivityBridge().navigate(
                                    new MainMenuScreen(context, parentScene, sceneHost),
                                    new LoadingScreen(context, "Loading..", -1, true, parentScene, sceneHost));
                        }
                    } else if (adChoice == 1) {
                        parentScene.runAfterAd(new Runnable() {
                            @Override public void run() {
                                context.getActivityBridge().navigate(
                                        new MainMenuScreen(context, parentScene, sceneHost),
                                        new LoadingScreen(context, "Loading..", -1, true, parentScene, sceneHost));
                            }});
                    }
                } })));

    }

    /**
     * Set state for buttons
     */
    private void updateStateButtons() {
        // Playing: every setting is locked and the play button shows pause.
        if (gameState == stateAnswer) {
            capButton.setDisabled(true);
            speedButton.setDisabled(true);
            randomButton.setDisabled(true);
            letterModeButton.setDisabled(true);
            tutorialHelper.setStyle(textureSet.getPauseStyle());
        } else if (gameState == stateListen) {
            capButton.setDisabled(false);
            speedButton.setDisabled(false);
            letterModeButton.setDisabled(true);
            tutorialHelper.setStyle(textureSet.getResumeStyle());
        } else {
            capButton.setDisabled(false);
            speedButton.setDisabled(false);
            randomButton.setDisabled(false);
            letterModeButton.setDisabled(false);
            tutorialHelper.setStyle(textureSet.getPlayStyle());
        }
    }


    /**
     * Applies uppercaseMode to the cap icon, every drawer button and both cards; the cards keep
     * their letters and only the case changes. Always returns true.
     */
    private boolean toggleLetterCase() {

        for (int i = 0; i < letterButtons.length; i++) {
            if (uppercaseMode) {
                capButton.setStyle(textureSet.getUppercaseStyle());
                letterButtons[i].setText(alphabet[i].toUpperCase());
            } else {
                capButton.setStyle(textureSet.getLowercaseStyle());
                letterButtons[i].setText(alphabet[i].toLowerCase());
            }
        }

        if (uppercaseMode) {
            letterOne.setText(letterOne.getText().toString().toUpperCase());
            letterTwo.setText(letterTwo.getText().toString().toUpperCase()); } else {
            letterOne.setText(letterOne.getText().toString().toLowerCase());
            letterTwo.setText(letterTwo.getText().toString().toLowerCase()); }
        return true;
    }

    /**
     * Steps the sound mode 0 to 1 to 2 and back to 0, updating its tip and icon each time.
     */
    private void cycleLayout() {
        if (difficulty == 0) {
            difficulty = 1;
            refreshLabelText(3);
            letterModeButton.setStyle(textureSet.getModeStyle(1));
        } else if (difficulty == 1) {
            difficulty = 2;
            refreshLabelText(3);
            letterModeButton.setStyle(textureSet.getModeStyle(2));
        } else {
            difficulty = 0; refreshLabelText(3);
            letterModeButton.setStyle(textureSet.getModeStyle(0)); }
    }

    /**
     * Icon follows randomMode: 1 shows the on style, anything else the off style.
     */
    private void refreshRandomIcon() {
        if (randomMode == 1) {
            randomButton.setStyle(textureSet.getControlButton02());
        } else {
            randomButton.setStyle(textureSet.getRandomOffStyle());
        }
    }

    /**
     * Alternates speedScale between normalSpeed and slowSpeed, with icon style 1 for normal and 2
     * otherwise.
     */
    private void toggleSpeed() {

        if (speedScale == normalSpeed) {
            speedScale = slowSpeed;
            speedButton.setStyle(textureSet.getSpeedStyle(2));
        } else {
            speedScale = normalSpeed;
            speedButton.setStyle(textureSet.getSpeedStyle(1));
        }
    }



    /**
     * Adds the spinner now and starts it at the back button after the context's delay, unless the
     * screen is being disposed by then.
     */
    private void showContinueAd() {
        rewardHandler = context.getSpinner();
        overlayGroup.addActor(rewardHandler);
        overlayGroup.addAction(Actions.sequence(
                Actions.delay(context.getAdDelaySeconds()),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (!exiting) {
                            rewardHandler.start(
                                    AdConstants.CONTINUE_AD,
                                    context.getFooterLayer().get("continueAfterAd", 4),
                                    backButton.getX(),
                                    backButton.getY());
                        }
                    }
                })
        ));
    }

    /**
     * The flag is passed to setDisabled: true disables every drawer button with the highlight
     * tint, false enables all of them with the normal tint. Always returns true.
     */
    private boolean setLetterButtonsEnabled(boolean flag) {
        for (int i = 0; i < letterButtons.length; i++) {
            letterButtons[i].setDisabled(flag);
            letterButtons[i].setColor(AppHelper.parseHexColor(flag ? "aef5fc" : "59ecfb", 1));
        }
        return true;
    }

    /**
     * Disables and tints only the button at index and enables the rest; an index outside 0 to 25
     * enables all of them.
     */
    private boolean highlightLetter(int index) {
        for (int i = 0; i < letterButtons.length; i++) {
            if (i == index) {
                letterButtons[i].setDisabled(true);
                letterButtons[i].setColor(AppHelper.parseHexColor("aef5fc", 1));
            } else {
                letterButtons[i].setDisabled(false);
                letterButtons[i].setColor(AppHelper.parseHexColor("59ecfb", 1));
            }
        }
        return true;
    }


    /**
     * Case-insensitive search of alphabet; when nothing matches, selectedIndex keeps its old
     * value.
     */
    private void selectLetterByName(String name) {
        for (int i = 0; i < letterButtons.length; i++) {
            if (alphabet[i].equalsIgnoreCase(name)) {
                selectedIndex = i;
                break;
            }
        }

    }


    // Mouth shape for the mascot while a letter is spoken
    private String toPhonemeSound(char c, boolean isVowel) {
        // isVowel true picks the mouth table used for phonics and false the one for the letter
        // name; for 'b' they give "e" and "i". Any letter not listed gets "e".
        if (isVowel) {
            if (c == 'a' || c == 'h' || c == 'y') return "a";
            if (c == 'e' || c == 'g' || c == 'd' || c == 't' || c == 'v' || c == 'z' || c == 'b' || c == 'c') return "e";
            if (c == 'o') return "o";
            if (c == 'u' || c == 'f') return "u";
            if (c == 'i' || c == 'o') return "i";
            if (c == 'm') return "m";
            if (c == 'n' || c == 'l') return "l";
            return "e";
        } else {
            if (c == 'b' || c == 'p' || c == 'd' || c == 't' || c == 'g' || c == 'c' || c == 'v' || c == 'z' || c == 'e') return "i";
            if (c == 'h' || c == 'r' || c == 'x') return "a";
            if (c == 'm') return "m";
            if (c == 'o') return "o";
            if (c == 'u') return "u";
            return "e";
        }
    }

    // Hint hand dives back below the back button
    private void animateHint() {

        // Bounces the hint up 4 units, then drops it by the back button height plus 4 while it
        // shrinks to 0.7 and then to 0, hiding it behind the back button again.
        if (exiting) return;

        centerHint.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.moveBy(0, 4, 0.1f, Interpolation.exp10Out),
                        Actions.delay(0.3f),
                        Actions.moveBy(0, -backButton.getHeight() - 4f, 0.3f, Interpolation.pow4Out)),
                Actions.sequence(Actions.delay(0.4f),
                        Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow4Out),
                        Actions.scaleTo(0, 0))));
    }

    // Slides the letter drawer in or out
    private void togglePanel() {

        // The button stays disabled and darkened for 1.2 seconds: 0.8 for the drawer slide, then
        // 0.4 for a half turn of the button; canTap is restored at the end.
        drawerButton.setDisabled(true);
        drawerButton.getImage().setColor(darkColor);
        // With drawerOpen set the table moves down by its height minus 30, otherwise up by the
        // same distance; drawerOpen flips only when the animation ends.
        if (drawerOpen) {
            drawerButton.addAction(Actions.sequence(
                    Actions.run(new Runnable() { @Override public void run() {
                        settingsTable.addAction(Actions.moveBy(0f, -(settingsTable.getHeight() - 30f), 0.8f, Interpolation.exp10Out));
                    } }),
                    Actions.delay(0.8f),
                    Actions.rotateBy(-180f, 0.4f, Interpolation.exp5Out),
                    Actions.run(new Runnable() { @Override public void run() {
                        drawerButton.setStyle(textureSet.getListClosedStyle());
                        drawerButton.getImage().setColor(lightColor);
                        drawerButton.pack();
                        drawerButton.setDisabled(false);
                        drawerOpen = false;
                        canTap = true;
                    } })));
        } else {
            drawerButton.addAction(Actions.sequence(
                    Actions.run(new Runnable() { @Override public void run() {
                        settingsTable.addAction(Actions.moveBy(0f, settingsTable.getHeight() - 30f, 0.8f, Interpolation.exp10In));
                    } }),
                    Actions.delay(0.8f),
                    Actions.rotateBy(180f, 0.4f, Interpolation.exp5Out),
                    Actions.run(new Runnable() { @Override public void run() {
                        drawerButton.setStyle(textureSet.getMinPanelButton());
                        drawerButton.getImage().setColor(lightColor);
                        drawerButton.pack();
                        drawerButton.setDisabled(false);
                        drawerOpen = true;
                        canTap = true;
                    } })));
        }
    }

    // Session Start
    private void startSession() {

        // Pauses playback: freezes the cards and the speech host, enters stateListen and starts
        // the blinking Paused label.
        freezable.setFrozen(true); gameState = stateListen; showPausedBanner(true);
        mascot.setAnimation(0, 1);
        updateStateButtons();
    }

    /**
     * One auto-play step on the front card: speak, wait, slide up, swap the cards, then 0.8
     * seconds later either call itself again or finish the run.
     */
    private void advanceToNextLetter() {

        // The wait is 4.5 seconds in sound mode 2, whose speech steps span up to 3 seconds, and
        // 0.5 seconds otherwise.
        letterGroup.getChildren().get(1).addAction(Actions.sequence(Actions.run(new Runnable() { @Override public void run() { speakCurrentLetter(); tapCount++; } }),
                Actions.delay(difficulty == 2 ? 4.5f : 0.5f),
                Actions.moveTo(letterGroup.getChildren().get(1).getX(), stage.getHeight(), speedScale, Interpolation.pow3Out),
                Actions.run(new Runnable() {
                    @Override public void run() {
                        waitingAnswer = false;
                        // letterCursor points at the back card; stepping it and writing that
                        // letter on the outgoing card makes it the new back card after the swap.
                        // From a front "a", the cursor goes 1 to 2 and the outgoing card gets "c"
                        // while b comes forward; with y in front the cursor stays 25, the card
                        // keeps y, and z comes forward.
                        if (letterCursor < alphabet.length - 1) {
                            letterCursor++;
                            letterLabels.get(1).setText(uppercaseMode ? letterList.get(letterCursor).toUpperCase() : letterList.get(letterCursor).toLowerCase());
                        }
                        // The outgoing card loses its tap listener and gets a new tint, while the
                        // incoming card gains a listener.
                        letterGroup.getChildren().get(1).clearListeners();
                        letterGroup.getChildren().get(1).setColor(colorPalette[GameScreen.randomizer.randomInt(0, colorPalette.length)]);
                        letterGroup.getChildren().get(0).addListener(new BigLetterTapListener());

                        letterGroup.getChildren().get(0).addAction(Actions.scaleTo(1, 1, speedScale, Interpolation.pow3Out));
                        // After toFront, child 0 is the outgoing card, so it is parked centered at
                        // 0.7 scale behind.
                        letterGroup.getChildren().get(0).toFront();
                        letterGroup.getChildren().get(0).setPosition((stage.getWidth() / 2f) - (letterOne.getWidth() / 2f),
                                (stage.getHeight() / 2f) - (letterOne.getHeight() / 2f) + 40);
                        letterGroup.getChildren().get(0).setScale(0.7f);
                        // The reversal puts index 1 back on the front card before its letter and
                        // voice are read.
                        letterLabels.reverse(); currentLetterLower = letterLabels.get(1).getText().toString().toLowerCase();
                        voiceClip = null; voiceClip = context.assets.assetManager.get(context.getSoundFolder() + "/abcen/" + currentLetterLower + context.getSoundExtension(), Sound.class);
                    }}), Actions.delay(0.8f), Actions.run(new Runnable() {
            @Override public void run() {
                currentLetterLower = letterLabels.get(1).getText().toString().toLowerCase();
                // Compares with the last entry of letterList, so a shuffled run ends on its own
                // last letter.
                if (!currentLetterLower.equalsIgnoreCase(letterList.get(alphabet.length - 1))) {
                    advanceToNextLetter();
                } else {
                    // Last letter: speak it, after 2 seconds (4 in mode 2) play the success sound,
                    // and 1.5 seconds later return to idle with "a" on the back card and
                    // letterCursor at 1.
                    speakCurrentLetter();
                    mascot.addAction(Actions.sequence(
                            Actions.delay(difficulty != 2 ? 2f : 4.0f),
                            Actions.run(new Runnable() {
                                @Override public void run() {
                                    sfxSuccess.play();
                                    mascot.setAnimation(1, 1);
                                } }), Actions.delay(1.5f),
                            Actions.run(new Runnable() {
                                @Override public void run() {
                                    tutorialHelper.setStyle(textureSet.getPlayStyle());
                                    letterHolder.clearActions();
                                    gameState = stateIdle; letterCursor = 1;
                                    letterLabels.get(0).setText("a");
                                    updateStateButtons(); setLetterButtonsEnabled(false);
                                    mascot.setAnimation(0, 1);
                                }
                            })));

                }
            } })));

    }

    /**
     * Queues speech for the front card's letter on letterHolder; each mode plays the voice clip
     * once.
     */
    private void speakCurrentLetter() {

        // Mode 2 plays the voice with the letter-name mouth, then shows an "e" mouth, then the
        // phonics mouth; its delays are 0.7 and 1.2 seconds at slowSpeed and 1.0 and 1.5 at
        // normalSpeed.
        if (difficulty == 2 && !Character.isDigit(letterLabels.get(1).getText().charAt(0))) {
            letterHolder.addAction(Actions.sequence(

                    Actions.run(new Runnable() { @Override public void run() {
                        speaking = true;
                        mascot.speak(toPhonemeSound(letterLabels
                                        .get(1).getText().toString().toLowerCase()
                                        .charAt(0), false),
                                GameScreen.randomizer.rollOneInSeven());
                        voiceClip.play();
                    } }),
                    Actions.delay(speedScale == slowSpeed ? 0.7f : 1.0f),
                    Actions.run(new Runnable() { @Override public void run() { mascot.speak("e", GameScreen.randomizer.rollOneInSeven()); } }),
                    Actions.delay(speedScale == slowSpeed ? 1.2f : 1.5f),
                    Actions.run(new Runnable() { @Override public void run() { mascot.speak(toPhonemeSound(letterLabels
                                    .get(1).getText().toString().toLowerCase()
                                    .charAt(0), true),
                            GameScreen.randomizer.rollOneInSeven()); waitingAnswer = true; speaking = false; } }),
                    Actions.delay(0.5f),
                    Actions.run(new Runnable() { @Override public void run() { if (gameState == stateIdle) {
                        mascot.setAnimation(0, 1);
                    } } })));
        } else {
            // Mode 0 uses the letter-name mouth and mode 1 the phonics mouth; both mark the letter
            // spoken as soon as the voice starts.
            if (difficulty == 0) {
                letterHolder.addAction(Actions.sequence(

                        Actions.run(new Runnable() { @Override public void run() {
                            mascot.speak(toPhonemeSound(letterLabels
                                            .get(1).getText().toString().toLowerCase()
                                            .charAt(0), false),
                                    GameScreen.randomizer.rollOneInSeven());
                            voiceClip.play(); waitingAnswer = true;
                        } }),
                        Actions.delay(0.5f),
                        Actions.run(new Runnable() { @Override public void run() {
                            speaking = false;
                            if (gameState == stateIdle) {
                                mascot.setAnimation(0, 1);
                            } } })));
            } else if (difficulty == 1) {
                letterHolder.addAction(Actions.sequence(
                        Actions.run(new Runnable() { @Override public void run() {
                            mascot.speak(toPhonemeSound(letterLabels
                                            .get(1).getText().toString().toLowerCase()
                                            .charAt(0), true),
                                    GameScreen.randomizer.rollOneInSeven()); waitingAnswer = true; speaking = false;
                            voiceClip.play();
                        } }),
                        Actions.delay(0.5f),
                        Actions.run(new Runnable() { @Override public void run() { speaking = false; if (gameState == stateIdle) {
                            mascot.setAnimation(0, 1); }
                        }})));
            }


        }

    }

    /**
     * Shown only up to level 3: after 1.5 seconds the hint rises one back-button height out from
     * behind it, settles 5 units, grows from 0.7 to full size, and 14 seconds later animateHint
     * hides it.
     */
    private void playIntroAnimation() {
        if (Integer.parseInt(context.prefs.getLevel()) > 3) return;
        centerHint.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.moveBy(0, backButton.getHeight() + 1f, 0.5f, Interpolation.exp10Out),
                        Actions.delay(0.25f),
                        Actions.moveBy(0, -5f, 0.25f, Interpolation.pow4Out)),
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.scaleTo(0.7f, 0.7f),
                        Actions.scaleTo(1f, 1f, 0.5f, Interpolation.exp10Out),
                        Actions.delay(14),
                        Actions.run(new Runnable() { public void run() { animateHint(); } })
                )
        ));

    }

    // Top-right settings buttons fan out from the settings button and back
    private void toggleMenu() {

        // Fanning out: rotations reset to -90 first, then while the settings button spins, case,
        // speed and order move left from their spots by one, two and three widths plus 10, 20 and
        // 30 units and turn upright. With 64-unit buttons they end 74, 148 and 222 units to the
        // left.
        if (!showingPanel) {
            showingPanel = true;
            capButton.setRotation(-90); speedButton.setRotation(-90);
            randomButton.setRotation(-90);
            settingsButton.addAction(Actions.parallel(Actions.rotateBy(360f, 0.8f, Interpolation.exp10Out), Actions.run(new Runnable() { public void run() {
                capButton.addAction(Actions.parallel(Actions.rotateBy(90f, 0.8f, Interpolation.exp10Out), Actions.scaleTo(1, 1, 0.8f, Interpolation.exp10Out), Actions.moveTo(capButton.getX() - capButton.getWidth() - 10, capButton.getY(), 0.8f, Interpolation.exp10Out)));
                speedButton.addAction(Actions.parallel(Actions.rotateBy(90f, 0.8f, Interpolation.exp10Out), Actions.scaleTo(1, 1, 0.8f, Interpolation.exp10Out), Actions.moveTo(speedButton.getX() - (speedButton.getWidth() * 2) - 20, speedButton.getY(), 0.8f, Interpolation.exp10Out)));
                // settingsButton is re-enabled only when the order button, which travels farthest,
                // arrives.
                randomButton.addAction(Actions.parallel(Actions.rotateBy(90f, 0.8f, Interpolation.exp10Out), Actions.scaleTo(1, 1, 0.8f, Interpolation.exp10Out), Actions.sequence(Actions.moveTo(randomButton.getX() - (randomButton.getWidth() * 3) - 30, randomButton.getY(), 0.8f, Interpolation.exp10Out), Actions.run(new Runnable() { public void run() { settingsButton.setDisabled(false); } }))));
            } })));

        } else {
            // Collapsing reverses the turn and scale and moves all three back onto the settings
            // button.
            showingPanel = false;
            settingsButton.addAction(Actions.parallel(Actions.rotateBy(-360f, 0.8f, Interpolation.exp10Out), Actions.run(new Runnable() { public void run() {
                capButton.addAction(Actions.parallel(Actions.rotateBy(-90f, 0.8f, Interpolation.exp10In), Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.exp10In), Actions.moveTo(settingsButton.getX(), settingsButton.getY(), 0.8f, Interpolation.exp10In)));
                speedButton.addAction(Actions.parallel(Actions.rotateBy(-90f, 0.8f, Interpolation.exp10Out), Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.exp10In), Actions.moveTo(settingsButton.getX(), settingsButton.getY(), 0.8f, Interpolation.exp10In)));
                randomButton.addAction(Actions.parallel(Actions.rotateBy(-90f, 0.8f, Interpolation.exp10Out), Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.exp10In), Actions.sequence(Actions.moveTo(settingsButton.getX(), settingsButton.getY(), 0.8f, Interpolation.exp10In), Actions.run(new Runnable() { public void run() { settingsButton.setDisabled(false); } }))));
            } })));
        }

    }

    /**
     * true loops a four-second blink forever: fade in 0.5 s, hold 2, fade out 0.5, wait 1; false
     * clears the loop and fades the label out.
     */
    private void showPausedBanner(boolean flag) {
        if (flag) {
            pausedLabel.clearActions();
            pausedLabel.addAction(Actions.forever(
                    Actions.sequence(
                            Actions.alpha(1f, 0.5f, Interpolation.linear),
                            Actions.delay(2f),
                            Actions.alpha(0f, 0.5f, Interpolation.linear),
                            Actions.delay(1f)
                    )
            ));
        } else {
            pausedLabel.clearActions();
            pausedLabel.addAction(Actions.sequence(Actions.alpha(0f, 0.5f, Interpolation.linear)));
        }
    }

    // Shows the short tip above a settings button: 0 order, 1 speed, 2 case, 3 sound mode
    private void refreshLabelText(int which) {
        // Each tip is placed from settingsButton's position, where its button ends when fanned,
        // then fades in over a second, holds one, and floats up 50 units while fading out.
        if (which == 0) {
            // Variant 0 keeps one pair of texts; any other variant uses the "Random" pair.
            String text = "Acak ON";
            if (randomMode == 1) {
                if (layoutVariant != 0) {
                    text = "Random ON";
                }
            } else {
                if (layoutVariant != 0) {
                    text = "Random OFF";
                } else {
                    text = "Acak OFF";
                }
            }
            randomLabel.setText(text);
            randomLabel.clearActions();
            randomLabel.setPosition(settingsButton.getX() - 30f - randomButton.getWidth() * 3f + randomButton.getWidth() / 2f - randomLabel.getWidth() / 2f,
                    randomButton.getY() + randomButton.getHeight());
            randomLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1f), Actions.delay(1f),
                    Actions.parallel(Actions.moveBy(0f, 50f, 1f), Actions.fadeOut(1f)), Actions.hide()));
        }
        if (which == 1) {
            if (speedScale == normalSpeed) {
                speedLabel.setText("Speed 1x");
            } else {
                speedLabel.setText("Speed 2x");
            }
            speedLabel.clearActions();
            speedLabel.setPosition(settingsButton.getX() - 20f - speedButton.getWidth() * 2f + speedButton.getWidth() / 2f - speedLabel.getWidth() / 2f,
                    speedButton.getY() + speedButton.getHeight());
            speedLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1f), Actions.delay(1f),
                    Actions.parallel(Actions.moveBy(0f, 50f, 1f), Actions.fadeOut(1f)), Actions.hide()));
        }
        if (which == 2) {
            if (uppercaseMode) {
                capLabel.setText("Cap ON");
            } else {
                capLabel.setText("Cap OFF");
            }
            capLabel.clearActions();
            capLabel.setPosition(settingsButton.getX() - 10f - capButton.getWidth() * 1f + capButton.getWidth() / 2f - capLabel.getWidth() / 2f,
                    capButton.getY() + capButton.getHeight());
            capLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1f), Actions.delay(1f),
                    Actions.parallel(Actions.moveBy(0f, 50f, 1f), Actions.fadeOut(1f)), Actions.hide()));
        }
        if (which == 3) {
            if (difficulty == 0) {
                letterModeLabel.setText("Letter Name");
            } else if (difficulty == 1) {
                letterModeLabel.setText("Phonics");
            } else {
                letterModeLabel.setText("LN + Phonics");
            }
            letterModeLabel.clearActions();
            letterModeLabel.setPosition(letterModeButton.getX() + letterModeButton.getWidth() / 2f - letterModeLabel.getWidth() / 2f,
                    letterModeButton.getY() + letterModeButton.getHeight());
            letterModeLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1f), Actions.delay(1f),
                    Actions.parallel(Actions.moveBy(0f, 50f, 1f), Actions.fadeOut(1f)), Actions.hide()));
        }
    }


    /**
     * Speaks the front card's letter when that card is tapped while idle.
     */
    class BigLetterTapListener extends ClickListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the primary button starts a click; returning false also means touchUp is not
            // delivered for other buttons.
            if (button > 0) return false;
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Ignored while playing, paused, already speaking or exiting.
            if (gameState == stateAnswer || gameState == stateListen || speaking || exiting) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            // speaking stays set until the queued speech sequence clears it, blocking further
            // taps.
            speaking = true;

            mascot.setAnimation(6, speedScale == normalSpeed ? 0 : 1);

            letterGroup.getChildren().get(1).addAction(Actions.sequence(
                    Actions.scaleTo(0.98f, 0.98f),
                    Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounce)
            ));

            swipeProgress += 0.2f;
            if (swipeProgress >= 1.0f) swipeProgress = 0.0f;
            speakCurrentLetter();
            super.touchUp(event, x, y, pointer, button);
        }
    }

    /**
     * Puts a drawer letter on the front card while idle.
     */
    class LetterButtonListener extends ClickListener {
        int index;
        public LetterButtonListener(int index) { this.index = index; }
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (gameState != stateAnswer && gameState != stateListen && !busy && !speaking) {
                return super.touchDown(event, x, y, pointer, button);
            }
            return super.touchDown(event, x, y, pointer, button);
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (gameState == stateAnswer || gameState == stateListen || speaking || exiting) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            // Tapping the letter already selected does nothing.
            if (index == selectedIndex) { super.touchUp(event, x, y, pointer, button); return; }
            // busy blocks the mode button for the press bounce and the 0.8 seconds after it.
            busy = true;
            tapSound.play(); selectedIndex = index;
            highlightLetter(index);
            letterButtons[index].addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f), Actions.scaleTo(1f, 1f, 0.5f, Interpolation.exp10Out), Actions.run(new Runnable() { @Override public void run() {
                        // After the 0.5-second press bounce the front card and voiceClip switch to
                        // this letter unless it is already shown; letterList is not touched, since
                        // play rebuilds it from the front card.
                        if (!letterLabels.get(1).getText().toString().equalsIgnoreCase(alphabet[index])) {
                            letterLabels.get(1).setText(uppercaseMode ? alphabet[index].toUpperCase() : alphabet[index].toLowerCase());
                            voiceClip = null; voiceClip = context.assets.assetManager.get(context.getSoundFolder() + "/abcen/" + alphabet[index] + context.getSoundExtension(), Sound.class);
                        } } }),
                    Actions.delay(0.8f), Actions.run(new Runnable() { @Override public void run() {
                        busy = false;
                    } })));

            super.touchUp(event, x, y, pointer, button);
        }

    }



}
