/*
 * Runs one scene of a syllable-reading game. show() builds every actor, loads sounds and restores
 * saved chicks. A round then runs from the action button through startRound, the music's
 * completion callback, playWord and a timed answer phase to the tile listeners. A right answer
 * calls onCorrectAnswer, which launches one or two balls along Bezier paths that update() advances
 * each frame; their landings raise the growEgg and correctCount counters, and a full correctCount
 * sends a new chick from chickHolder down to the walking group. Boolean flags such as
 * roundStarting, previewing, replaying, answerPhase, wordPlayed and inputBusy are shared by the
 * listeners and the delayed Runnables, and they decide which taps are acted on. Chick data and a
 * result-code string are saved through the score store on pause, on exit and at each chick drop,
 * and read back in show().
 */
package app.anatomy;

import app.actors.AdTimer;
import app.actors.Chick;
import app.actors.Feather;
import app.actors.Gauge;
import app.actors.LipSyncActor;
import app.actors.ParticleActor;
import app.actors.Sparkle;
import app.actors.SpeedAnimatedBall;
import app.actors.Splash;
import app.ui.SpriteHolder;
import app.ads.AdConstants;
import app.ads.OfflineAdScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.screens.BaseScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.ui.SpriteHolder;
import app.ui.GameplayAssets;
import app.ui.PlayerAnimations;
import app.ui.SunHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import c1.Color;

import d1.ParticleEffect;
import d1.TextureAtlas;

import r1.Bezier;
import r1.Circle;
import r1.Interpolation;
import r1.Rectangle;
import r1.Vector2;

import u0.Gdx;
import u0.InputAdapter;
import u0.InputMultiplexer;

import com.badlogic.gdx.scenes.scene2d.Action;
import u1.Actor;
import u1.Group;
import u1.InputEvent;
import u1.Stage;

import v1.Actions;

import w1.Image;
import w1.ImageButton;
import w1.Label;
import w1.Skin;
import w1.TextButton;

import x1.ClickListener;
import x1.TextureRegionDrawable;

import y0.Music;
import y0.Sound;

import y1.Array;
import y1.TimeUtils;

public class GameScene extends BaseScreen {
    private Image cornerImage;
    private Array<Sound> wordSounds;
    private ImageButton bannerButton;
    private StoreScreen storeScreen;
    private Group tileGroup;
    private float rightBallTime;
    private Group eggGroup;
    private Music musicOne;
    private Sound errorSound;
    private AdTimer adTimer;
    private Music musicTwo;
    private Group overlayGroup;
    private Array<Chick> chicks;
    private Sound selectSound;
    /**
     * Horizontal step per chick, kept index-aligned with chicks: both are appended together in
     * show() and in spawnChick. update() reads chickSpeeds.get(i) for chicks.get(i) and negates
     * that entry when the chick turns.
     */
    private Array<Float> chickSpeeds;
    /**
     * Timestamp for the feeding interval in update(). It is restarted with TimeUtils.b() each time
     * the eating chicks add food, so feeding happens at most once per interval.
     */
    private long chickTime;
    private ParticleEffect chickFoodEffect;
    private ParticleActor chickFoodParticles;
    private double dxSquared;
    private double dySquared;
    private Image debugDot;
    private double distance;
    private String memoryReport;
    private float flyTime;
    private Label statusLabel;
    private Sound eatSound;
    /**
     * Scratch result of splitting a syllableWords entry on '^' inside buildWordTiles. Its length
     * (2, 3 or 4) decides how many syllable sounds are appended for that tile.
     */
    private String[] syllables;
    private Gauge gauge;
    private Group bottomGroup;
    private Gauge chickHolder;
    private String[] savedChicks;
    private Image progressFrame;
    private ParticleEffect starTrailEffect;
    /**
     * Last syllable converted to an audio name in buildWordTiles. It serves both as the key into
     * namesAudios and as part of the sound asset path.
     */
    private String currentWord;
    private Image progressBarBase;
    private ParticleActor starTrailParticles;
    private String[] syllablesToPlay;
    private Image progressBar;
    private w1.f_2 starTrailGroup;
    private String[] highlightedSyllables;
    private ParticleActor starTrailParticles2;
    private Sound correctSound;
    private w1.f_2 eggTrailGroup;
    private Sound wrongSound;
    private ParticleEffect starTrailEffect2;
    private ParticleEffect starEffect;
    private Image chickLight;
    private ParticleEffect starEffect2;
    private Image levelBanner;
    private ParticleActor starParticles;
    private Image levelTitle;
    private ParticleActor starParticles2;
    private TextureRegionDrawable levelTitleDrawable;
    private Stage stage;
    private SpriteHolder ballSprite;
    private TextureRegionDrawable levelLabelDrawable;
    private ImageButton backButton;
    private SpeedAnimatedBall leftBall;
    private Image levelLabel;
    private SpeedAnimatedBall rightBall;
    private Image[] decorImages;
    private ImageButton capsButton;
    private TextureAtlas chickAtlas;
    private boolean leftBallAnimating;
    private Image foodPlusOne;
    private InputAdapter backKeyProcessor;
    private Skin skin;
    private boolean rightBallAnimating;
    private Image foodPlusTwo;
    private InputMultiplexer inputMultiplexer;
    private Group effectGroup;
    private ParticleEffect starBonusEffect;
    private Image chickPlusOne;
    private GameplayAssets assets;
    private Image cloud0Image;
    private ParticleActor shockParticles;
    private Image chickPlusTwo;
    private Sound clickSound;
    private Image cloud1Image;
    private Sound winSound;
    /**
     * Index 0 to 3 into decorImages, picked from percentAnswer in onCorrectAnswer. A percentAnswer
     * below 1 matches no branch, so the previous value stays.
     */
    private int rankIndex;
    private Image fadeImage;
    private Image cloud2Image;
    private Sound landSound;
    private Image logo;
    private Image groundImage;
    private Splash splash;
    private float viewWidth;
    private Label bannerLabel;
    private float viewHeight;
    private ImageButton actionButton;
    private int baseResX;
    private PlayerAnimations playerAnimations;
    private Image topBar;
    private int baseResY;
    private LipSyncActor mascot;
    private SunHolder sunHolder;
    private float leftBallTime;
    private TextButton capBalloon;
    private Sound spareSound;
    private Sparkle sunLight;
    /**
     * Distinct syllables last passed to loadSyllables. loadWords(false) and dispose() hand this
     * same array to unloadSyllables, so it must stay in step with what was actually loaded.
     */
    private String[] loadedWords;
    /**
     * Six slots: tiles 0 to 2 form the upper row and 3 to 5 the lower row. Only the first
     * tileMaxCount are rebuilt each round, and a slot stays null until buildWordTiles fills it.
     */
    private TextButton[] tiles;
    private Feather foodBowl;
    private Rectangle bounds;
    /**
     * Round words with the '^' marks removed, parallel to syllableWords by tile index.
     */
    private String[] plainWords;
    private boolean running;
    private ParticleEffect bonusLandedEffect;
    /**
     * Round words keeping '^' between syllables, such as "ga^to". playWord, highlightSyllable and
     * the answer check all split or compare these entries.
     */
    private String[] syllableWords;
    private p1.o_2 shapeRenderer;
    private p1.f_2 renderer;
    private ParticleActor bonusLandedParticles;
    private int[] randomInts;
    private Circle foodCircle;
    private Sound bonusSound;
    /**
     * Per-tile value used as the first coordinate for the tile's row. show() seeds it with
     * 300/450/600 per row and buildWordTiles recomputes it. slideTilesOut and showTilesRevealed
     * reuse it, so tiles keep that value when they slide in or out.
     */
    private int[] tileLimits;
    /**
     * Maps a syllable's audio name to the prefix placed before it in the sound asset path. For a
     * missing key, get returns null and Java string concatenation inserts "null" into the path.
     */
    private HashMap<String, String> namesAudios;
    private int savedChickCount = 0;
    private boolean capsOn = false;
    /**
     * Index of the tile whose word is spoken and that counts as the right answer. loadWords picks
     * it with randomInt(0, tileMaxCount).
     */
    private int selectedTileIndex = 0;
    private int tileAreaTop = 0;
    private int tileAreaHidden = 0;
    private boolean tilesEnter = false;
    private float gravitySpeed = 0.2F;
    private boolean isTapToStart = true;
    private boolean paused = false;
    /**
     * 2 selects the two-syllable list wordsDefault and 3 the three-syllable list wordsOther.
     * startRound derives it from difficulty, and playWord's sound indexing assumes that syllable
     * count for every word.
     */
    private int wordLevel = 3;
    /**
     * One entry per chick slot, up to maxChicks. show() overwrites these literals with ten equal
     * steps, and a chick that lands when the bottomGroup count is n goes to entry n - 1.
     */
    private float[] yPositions = {50.0F, 65.0F, 70.0F, 75.0F, 80.0F, 85.0F, 90.0F, 95.0F, 35.0F, 45.0F};
    /**
     * Starting step per chick slot, copied into chickSpeeds by slot index. With speedFactor 3 in
     * update(), slot 0 moves 0.11 × 3 = 0.33 per frame while the bowl is open.
     */
    private float[] chickSpeedValues = {0.11F, 0.12F, 0.13F, 0.14F, 0.125F, 0.126F, 0.17F, 0.128F, 0.05F, 0.07F};
    private float speedStep = 0.1F;
    private int maxChicks = 10;
    /**
     * True from the end of a timed playWord until a tile tap or the timer running out. Only during
     * this phase does a tile tap count as an answer instead of a preview.
     */
    private boolean answerPhase = false;
    private boolean roundStarting = false;
    private boolean replaying = false;
    /**
     * Set when the timed word has played; the action button then replays the word instead of
     * starting a new round. A tile tap or the timeout clears it.
     */
    private boolean wordPlayed = false;
    /**
     * True while a tile's word is spoken as a preview, which happens on a tap outside the answer
     * phase. It turns on per-syllable highlighting in playWord and blocks new rounds and answers.
     */
    private boolean previewing = false;
    private boolean firstRound = true;
    /**
     * Chick-food counter shown by chickHolder, kept between 0 and 10. growChickFood clamps it at
     * 10, and the drop it triggers resets it to 0 after a delay.
     */
    private int correctCount = 0;
    /**
     * Share of the answer timer bar still left, from 0 to 100, sampled by updateProgressBar at a
     * right answer. It sets rankIndex and decides whether the counters grow by 1 or by 2.
     */
    private float percentAnswer = 0.0F;
    /**
     * Colour tag inserted before the highlighted syllable. The tile listener sets it to yellow for
     * previews, and playWord sets it to white at the end, so the closing highlightSyllable calls
     * draw every syllable alike.
     */
    private String highlightColor = "[#FFF600]";
    /**
     * 1, 2 or 3, set by setLevel from the chick count. It chooses wordLevel, how many tiles are
     * built and revealed, the tile spacing and the tileGroup value in buildWordTiles.
     */
    private int difficulty = 1;
    /**
     * Shared scratch builder used by spaceOutLetters, highlightSyllable and saveScores. Each of
     * them starts with K(0), so none of them may call another while it is building.
     */
    private y1.StringBuilder textBuilder = new y1.StringBuilder();
    /**
     * Counter shown by gauge, raised by 1 or 2 when the left ball lands. showWinAnimation sets it
     * back to 0 once it reaches 10 while at least one chick is present.
     */
    private int growEgg = 0;
    float cloudSpeed = 0.2F;
    /**
     * Two-syllable words with '^' between syllables. Every entry has exactly two parts, which
     * playWord's tileIndex * 2 indexing relies on. Repeated entries such as "ga^to" can put the
     * same word on two tiles, and the answer check allows for that.
     */
    public final String[] wordsDefault = {"bo^la", "ca^ju", "ca^sa", "ce^do", "ce^ra", "co^co", "co^la", "cu^bo", "cu^co",
            "da^do", "da^ma", "fa^ca", "fe^rro", "ga^to", "ga^to", "ki^ko", "ki^wi", "li^m\u00e3o", "li^vro", "o^vo",
            "pa^to", "ra^to", "ro^sa", "sa^po", "ta^tu", "u^va", "va^ca", "va^ca", "va^so", "ca^bra", "ze^bra", "xa^le",
            "yo^yo"};
    /**
     * Three-syllable words used when wordLevel is 3. It is not final because setLevel appends
     * longWords to it on first reaching difficulty 3, turning 23 entries into 39.
     */
    public String[] wordsOther = {"a^mo^ra", "a^pi^to", "ba^na^na", "ca^me^lo", "ca^mi^sa", "ca^ne^ta", "ca^ne^ta", "ca^va^lo",
            "ca^va^lo", "ce^bo^la", "ci^ne^ma", "co^ca^da", "co^ca^da", "co^mi^da", "fu^ma^\u00e7a", "ja^bu^ti",
            "ja^ne^la", "ma^ca^co", "me^ni^na", "pa^ne^la", "pe^pi^no", "pi^po^ca", "x\u00ed^ca^ra"};
    /**
     * Extra words, each with exactly three parts, so playWord's tileIndex * 3 indexing still lines
     * up after they join wordsOther.
     */
    public final String[] longWords = {"a^be^lha", "al^fa^ce", "a^gu^lha", "a^tle^ta", "a^ra^nha", "ce^go^nha", "ci^clo^ne",
            "ga^li^nha", "es^tre^la", "fo^gue^te", "ga^li^nha", "ga^rra^fa", "i^gre^ja", "pa^la^vra", "gra^va^ta",
            "la^ran^ja"};
    /**
     * Start, target and exit values for the two tile rows. setLevel replaces all six by
     * difficulty. buildWordTiles places new tiles at the start values, showTilesRevealed moves
     * them to the targets, and slideTilesOut moves every tile to tileTopExitY.
     */
    private float tileTopY = 100.0F;
    private float tileBottomY = 70.0F;
    private float tileTopTargetY = 350.0F;
    private float tileBottomTargetY = 280.0F;
    private float tileTopExitY = 1000.0F;
    private float tileBottomExitY = 930.0F;
    /**
     * Set while an answer is being judged. It is cleared by growChicken, by onWrongAnswer's
     * reaction, by the timeout callback, and 0.5 after the judging step in the tile listener.
     */
    private boolean inputBusy = false;
    /**
     * Result codes appended per event: "1" when the left ball lands after a right answer, "2" for
     * a wrong answer and "3" for a timeout. They are saved as the second part of the score and
     * restored in show().
     */
    private y1.StringBuilder scoreBuilder = new y1.StringBuilder();
    private boolean foodParticlesActive = false;
    private boolean timeUp = false;
    /**
     * Cubic path for the left ball from its tile to gauge. The four vectors below are passed to it
     * in show(), and updateCoords sets them again before each flight.
     */
    private Bezier<Vector2> leftBallPath = new Bezier<>();
    private Vector2 leftPathStart = new Vector2(0.0F, 0.0F);
    private Vector2 leftPathCtrl1 = new Vector2(150.0F, 480.0F);
    private Vector2 leftPathCtrl2 = new Vector2(330.0F, 0.0F);
    private Vector2 leftPathEnd = new Vector2(854.0F, 480.0F);
    private float pathSpeed = 0.05F;
    private Vector2 leftBallPos = new Vector2();
    private Vector2 leftBallDir = new Vector2();
    private boolean leftBallActive = false;
    private float trailStep = 0.01F;
    /**
     * Cubic path for the right ball from its tile to chickHolder; updateLineCoords sets its four
     * vectors before each flight.
     */
    private Bezier<Vector2> rightBallPath = new Bezier<>();
    private Vector2 rightPathStart = new Vector2(0.0F, 0.0F);
    private Vector2 rightPathCtrl1 = new Vector2(150.0F, 480.0F);
    private Vector2 rightPathCtrl2 = new Vector2(330.0F, 0.0F);
    private Vector2 rightPathEnd = new Vector2(854.0F, 300.0F);
    private float rightPathSpeed = 0.05F;
    private Vector2 rightBallPos = new Vector2();
    private Vector2 rightBallDir = new Vector2();
    private boolean rightBallActive = false;
    /**
     * Path for a dropped chick from chickHolder down to its row; launchChickDrop sets its four
     * vectors before each drop.
     */
    private Bezier<Vector2> chickPath = new Bezier<>();
    private Vector2 chickPathStart = new Vector2(0.0F, 0.0F);
    private Vector2 chickPathCtrl1 = new Vector2(300.0F, 400.0F);
    private Vector2 chickPathCtrl2 = new Vector2(300.0F, 400.0F);
    private Vector2 chickPathEnd = new Vector2(600.0F, 400.0F);
    private Vector2 chickPos = new Vector2();
    private Vector2 chickDir = new Vector2();
    /**
     * Set at the end of a dropped chick's entrance actions. While it is true, update() moves
     * chicks.peek() along chickPath.
     */
    private boolean fly = false;
    private boolean isSplashPlaying = false;
    private long adStartNanos = 0L;
    /**
     * Delay before adReady is set, in the unit that TimeUtils.c returns. show() replaces the
     * initial 14000000000 with getAdIntervalNanos for the current open count.
     */
    private long adDelayNanos = 14000000000L;
    private boolean adReady = false;
    private boolean backEnabled = true;
    private boolean showMemoryInfo = false;
    private boolean gameOver = false;
    /**
     * In saveAndExit's exit mode 3, decides between the offline ad screen and a direct return.
     */
    private boolean adPending = true;
    private boolean headless = false;
    private u1.BasicActor spacerActor = new u1.BasicActor();
    private int roundCount = 0;
    private Vector2 tempVector = new Vector2(0.0F, 0.0F);
    private int currentCount = 0;
    private int lastCount = 0;
    Array<String> tokens = new Array<>();
    /**
     * Number of tiles built and revealed per round. It is 3 until setLevel raises it to 6 at
     * difficulty 2 or 3. tiles, plainWords and syllableWords have six slots, so it must not exceed
     * 6.
     */
    private int tileMaxCount = 3;
    final GameScreen game;
    private PlatformServices platform;
    private Navigator navigator;

    /**
     * Only stores the collaborators; every actor, sound and asset is created later in show().
     */
    public GameScene(GameScreen game, Navigator navigator, PlatformServices platform) {
        this.game = game;
        this.platform = platform;
        this.navigator = navigator;
    }

    /**
     * Shows the banner only when all of these hold: the player does not own the game mode, the
     * remote flag bannerAdOnLessons is not "false", and the stored open count has reached the lock
     * threshold. Otherwise the banner is hidden. Integer.parseInt throws NumberFormatException if
     * the stored open count is not a whole number.
     */
    private void updateBannerAd() {
        if (!platform.getBilling().isOwned(game.getGameMode())
                && !navigator.getRemoteConfig("bannerAdOnLessons").equalsIgnoreCase("false")
                && Integer.parseInt(game.settings.getOpenCount()) >= game.getLockThreshold()) {
            if (navigator.isBannerReady()) {
                navigator.showBanner();
                if (logo != null) {
                    logo.l(Actions.l());
                }
                if (bannerLabel == null) {
                    return;
                }
                bannerLabel.l(Actions.l());
            } else {
                // The ready branch checks logo for null and returns early when bannerLabel is
                // null, but this branch uses both directly. show() creates them before its call
                // for that reason.
                logo.l(Actions.L());
                bannerLabel.l(Actions.L());
                bannerLabel.l(Actions.k(Actions.G(Actions.f(60.0F), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        bannerLabel.U0(game.pickSound());
                    }
                }))));
            }
        } else {
            navigator.hideBanner();
        }
    }

    /**
     * Only mode 0 does anything. It writes "Cap ON" or "Cap OFF" from capsOn into capBalloon,
     * places it from capsButton's values and queues a one-shot action sequence on it after each
     * caps toggle.
     */
    private void showCapToggle(int mode) {
        if (mode == 0) {
            capBalloon.a2(capsOn ? "Cap ON" : "Cap OFF");
            capBalloon.q();
            capBalloon.r0(capsButton.M() + capsButton.L() / 2.0F - capBalloon.L() / 2.0F, capsButton.O() + capsButton.B());
            capBalloon.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F),
                    Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }
    }

    /**
     * Reacts to a right answer: samples the timer bar into percentAnswer, picks the expression
     * image, starts the ball lift-off and plays the mascot reaction. Below maxChicks both balls
     * fly, the left one to gauge and the right one to chickHolder. At maxChicks only the left ball
     * is used, since no more chicks can be earned.
     */
    private void onCorrectAnswer() {
        chickLight.p();
        // Must run before the rank is chosen, because the rank and the later increments of 1 or 2
        // both read percentAnswer.
        updateProgressBar();
        float percent = percentAnswer;
        // Example: percentAnswer 65 gives rankIndex 2, and 80 or more gives 3. A value under 1
        // matches no branch and keeps the previous rank.
        if (percent >= 80.0F) {
            rankIndex = 3;
        } else if (percent >= 50.0F && percent < 80.0F) {
            rankIndex = 2;
        } else if (percent >= 20.0F && percent < 50.0F) {
            rankIndex = 1;
        } else if (percent >= 1.0F && percent < 20.0F) {
            rankIndex = 0;
        }
        TextButton tile = tiles[selectedTileIndex];
        decorImages[rankIndex].r0(tile.M() + tile.L() / 2.0F - decorImages[rankIndex].L() / 2.0F,
                tile.O() + tile.B() / 2.0F - decorImages[rankIndex].B() / 2.0F - 35.0F);
        decorImages[rankIndex].n0(1);
        // The count is read once here. animateWordTile reads the same count again, and both must
        // agree on whether the right ball flies.
        int chickCount = bottomGroup.U0().n;
        leftBallAnimating = true;
        if (chickCount < maxChicks) {
            rightBallAnimating = true;
            // Speed 1 is used for the lift-off. animateWordTile sets 0 when the flight starts, and
            // update() sets 2 once the flight passes 0.7 of the path.
            leftBall.setSpeed(1);
            rightBall.setSpeed(1);
            // Both balls start from the same tile-derived point, taken from toStageCoordinates,
            // with -25 and +25 added to the x value so they sit apart.
            leftBall.r0(GameScreen.randomizer.toStageCoordinates(tile).x + tile.L() * tileGroup.H() / 2.0F - leftBall.L() / 2.0F - 25.0F,
                    GameScreen.randomizer.toStageCoordinates(tile).y + tile.B() * tileGroup.H() / 2.0F - leftBall.B() / 2.0F);
            rightBall.r0(GameScreen.randomizer.toStageCoordinates(tile).x + tile.L() * tileGroup.H() / 2.0F - rightBall.L() / 2.0F + 25.0F,
                    GameScreen.randomizer.toStageCoordinates(tile).y + tile.B() * tileGroup.H() / 2.0F - rightBall.B() / 2.0F);
            starTrailGroup.r0(leftBall.M() + leftBall.L() / 2.0F, leftBall.O() + leftBall.B() / 2.0F);
            eggTrailGroup.r0(rightBall.M() + rightBall.L() / 2.0F, rightBall.O() + rightBall.B() / 2.0F);
            chickLight.n0(1);
            chickLight.r0(tile.M() + tile.L() / 2.0F - chickLight.L() / 2.0F, tile.O() + tile.B() / 2.0F - chickLight.B() / 2.0F);
            tile.l(Actions.l());
            leftBall.l(Actions.H(Actions.L(), Actions.D(1.5F, 1.5F, 0.0F, Interpolation.I), Actions.D(1.0F, 1.0F, 0.2F, Interpolation.R)));
            rightBall.l(Actions.H(Actions.L(), Actions.D(1.5F, 1.5F, 0.0F, Interpolation.I), Actions.D(1.0F, 1.0F, 0.2F, Interpolation.R)));
            decorImages[rankIndex].l(Actions.I(Actions.g(0.0F), Actions.D(0.6F, 0.6F, 0.1F, Interpolation.C), Actions.f(0.8F),
                    Actions.j(2.0F, Interpolation.a)));
            chickLight.l(Actions.u(Actions.L(), Actions.g(0.0F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.C),
                    Actions.j(0.9F, Interpolation.C), Actions.l()));
            // The path vectors are recomputed from the balls' new positions before animateWordTile
            // starts the flights; otherwise a ball would follow the path of the previous round.
            updateCoords();
            updateLineCoords();
        } else {
            // At maxChicks the single ball uses the tile-derived point without the 25 offset, and
            // rightBallAnimating keeps whatever value it had.
            leftBall.r0(GameScreen.randomizer.toStageCoordinates(tile).x + tile.L() * tileGroup.H() / 2.0F - leftBall.L() / 2.0F,
                    GameScreen.randomizer.toStageCoordinates(tile).y + tile.B() * tileGroup.H() / 2.0F - leftBall.B() / 2.0F);
            starTrailGroup.r0(leftBall.M() + leftBall.L() / 2.0F, leftBall.O() + leftBall.B() / 2.0F);
            chickLight.n0(1);
            chickLight.r0(tile.M() + tile.L() / 2.0F - chickLight.L() / 2.0F, tile.O() + tile.B() / 2.0F - chickLight.B() / 2.0F);
            tile.l(Actions.l());
            leftBall.l(Actions.H(Actions.L(), Actions.D(1.5F, 1.5F, 0.0F, Interpolation.I), Actions.D(1.0F, 1.0F, 0.2F, Interpolation.R)));
            // In this branch the expression image's last step gets 1.3 instead of the 2.0 used in
            // the two-ball branch.
            decorImages[rankIndex].l(Actions.I(Actions.g(0.0F), Actions.D(0.6F, 0.6F, 0.1F, Interpolation.C), Actions.f(0.8F),
                    Actions.j(1.3F, Interpolation.a)));
            chickLight.l(Actions.u(Actions.L(), Actions.g(0.0F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.C),
                    Actions.j(0.9F, Interpolation.C), Actions.l()));
            updateCoords();
        }
        // animateWordTile schedules the flights themselves after delays of 1.0 and 2.0; the
        // actions above only run the lift-off.
        animateWordTile();
        // Mascot reaction: the correct sound and animation 1, then after the 3.0 delay back to
        // animation 0. actionButton gets S1(true) at the start of the reaction and S1(false)
        // afterwards.
        mascot.l(Actions.H(Actions.A(new Runnable() {
            @Override
            public void run() {
                if (correctSound != null) {
                    correctSound.f();
                }
                mascot.setAnimation(1, 1);
                actionButton.S1(true);
            }
        }), Actions.f(3.0F), Actions.A(new Runnable() {
            @Override
            public void run() {
                mascot.setAnimation(0, 1);
                actionButton.S1(false);
            }
        })));
    }

    /**
     * Moves the newest chick (chicks.peek(), created by spawnChick) into bottomGroup and starts
     * its flight from chickHolder to the walking rows; tileIndex is not read. Saving, setLevel and
     * the level banner follow at once, so the new count applies to the next round.
     */
    private void launchChickDrop(int tileIndex) {
        // The chick is handed to bottomGroup.J0 before the count is read below. The landing row
        // yPositions[n - 1] relies on n being read after this call.
        bottomGroup.J0(0, chicks.peek());
        if (chicks.peek().getIndex() > 9) {
            chicks.peek().D0(0);
        }
        // Sets the chickPath vectors that show() passed to chickPath. Both control points sit 20
        // below the start's x value and 10 above the end's y value. Example: start (700, 420) and
        // end (500, 30) give both controls (680, 40).
        chickPathStart.l(chickHolder.M() + chickHolder.L() / 2.0F, chickHolder.O() + chickHolder.B() / 2.0F);
        chickPathEnd.l(foodCircle.x + 200.0F,
                yPositions[bottomGroup.U0().n - 1] + chicks.peek().B() * chicks.peek().getTargetScale() / 2.0F);
        chickPathCtrl1.l(chickPathStart.x - 20.0F, chickPathEnd.y + 10.0F);
        chickPathCtrl2.l(chickPathStart.x - 20.0F, chickPathEnd.y + 10.0F);
        // fly is only set after the chick's two actions finish, so update() starts moving it along
        // the path after its entrance animation.
        chicks.peek().l(Actions.H(Actions.D(1.2F, 1.2F, 0.95F, Interpolation.R),
                Actions.D(chicks.peek().getTargetScale(), chicks.peek().getTargetScale(), 0.3F, Interpolation.E),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        fly = true;
                    }
                })));
        saveScores();
        setLevel(bottomGroup.U0().n);
        // 3 and 5 are the counts at which setLevel moves to difficulty 2 and 3, so the banner only
        // shows when the level changes.
        if (bottomGroup.U0().n == 3 || bottomGroup.U0().n == 5) {
            showLevelBanner();
        }
        // With the holder full, chickHolder runs its closing actions and the splash is then placed
        // on it. isSplashPlaying makes update() step the splash until it reports finished.
        if (bottomGroup.U0().n >= maxChicks) {
            chickHolder.l(Actions.J(Actions.f(2.0F), Actions.D(1.2F, 1.2F, 0.8F, Interpolation.R),
                    Actions.D(0.0F, 0.0F, 0.8F, Interpolation.C), Actions.l(), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            splash.u0(0.5F);
                            splash.r0(chickHolder.M() + chickHolder.L() / 2.0F - splash.L() / 2.0F,
                                    chickHolder.O() + chickHolder.B() / 2.0F - splash.B() / 2.0F);
                            splash.l(Actions.L());
                            isSplashPlaying = true;
                        }
                    })));
        } else {
            // Below maxChicks the holder's frame returns to 0 after the 1.0 delay, and
            // correctCount is reset only 1.5 after that. Until then growChickFood keeps clamping
            // it at 10.
            chickHolder.l(Actions.I(Actions.f(1.0F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (bottomGroup.U0().n < maxChicks) {
                        chickHolder.setFrame(0);
                    }
                }
            }), Actions.f(1.5F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    correctCount = 0;
                }
            })));
        }
    }

    /**
     * Creates the next chick inside chickHolder, where it waits to be earned; it stays in
     * effectGroup until launchChickDrop moves it to bottomGroup. The method returns at once when
     * the count already equals maxChicks.
     */
    private void spawnChick() {
        // currentCount becomes the new chick's slot. It picks chickSpeedValues[currentCount] and
        // is passed to the Chick constructor, so slots run from 0 to 9.
        currentCount = bottomGroup.U0().n;
        lastCount = bottomGroup.U0().n;
        if (currentCount == maxChicks) {
            return;
        }
        effectGroup.N0();
        effectGroup.p();
        // chickSpeeds gets its entry in the same call that adds the chick, keeping the two arrays
        // index-aligned for update().
        chickSpeeds.e(chickSpeedValues[currentCount]);
        chicks.e(new Chick(skin, -50.0F, -50.0F, lastCount, currentCount, 1, false, currentCount));
        chicks.peek().n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                eatSound.o(0.5F);
                super.k(event, x, y, pointer, button);
            }
        });
        chicks.peek().r0(chickHolder.M() + chickHolder.L() / 2.0F - chicks.peek().L() / 2.0F,
                chickHolder.O() + chickHolder.B() / 2.0F - chicks.peek().B() / 2.0F - 4.0F);
        chicks.peek().n0(1);
        chicks.peek().l(Actions.B(0.0F, 0.0F));
        effectGroup.I0(chicks.peek());
        chicks.peek().l(Actions.I(Actions.B(0.0F, 0.0F), Actions.f(0.5F), Actions.D(0.8F, 0.8F, 0.95F, Interpolation.R),
                Actions.D(0.6F, 0.6F, 0.3F, Interpolation.E)));
    }

    /**
     * Puts one space between letters for the tile labels. Example: "gato" becomes "g a t o";
     * trim() removes the space the loop leaves at the end. It uses the shared textBuilder.
     */
    private String spaceOutLetters(String text) {
        textBuilder.K(0);
        for (int i = 0; i < text.length(); i++) {
            textBuilder.append(text.charAt(i)).m(" ");
        }
        return textBuilder.toString().trim();
    }

    /**
     * Leaves the scene. It closes the game layer, resets the level layer and refreshes ads; after
     * the stage action it saves and switches screen by exit mode. Exit modes other than 0, 1 and 3
     * save but change nothing else.
     */
    private void saveAndExit() {
        if (game.hasGameLayer()) {
            game.getGameLayer().close();
        }
        if (game.hasLevelLayer()) {
            game.getLevelLayer().reset();
        }
        navigator.refreshAds();
        stage.X(Actions.G(Actions.i(0.5F), Actions.A(new Runnable() {
            @Override
            public void run() {
                // Runs after the stage action; wordSounds is emptied before the screen change.
                wordSounds.clear();
                System.out.println("saveScoresAndBonus backToMenu");
                // saveScores always returns true, so the screen change below always follows the
                // save.
                if (saveScores()) {
                    if (game.getExitMode() == 0) {
                        game.getScreenManager().setScreen(new app.anatomy.GameScreen(game, navigator, platform),
                                new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
                        return;
                    }
                    // Mode 3 goes to the offline ad screen while adPending is true and straight
                    // back otherwise. Mode 1 switches screen only inside the Runnable given to
                    // showInterstitial.
                    if (game.getExitMode() == 3) {
                        if (adPending) {
                            game.getScreenManager().setScreen(new OfflineAdScreen(game, navigator, platform, GameScreen.adScreenMode),
                                    new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
                            return;
                        }
                        game.getScreenManager().setScreen(new app.anatomy.GameScreen(game, navigator, platform),
                                new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
                        return;
                    }
                    if (game.getExitMode() == 1) {
                        navigator.showInterstitial(new Runnable() {
                            @Override
                            public void run() {
                                game.getScreenManager().setScreen(new app.anatomy.GameScreen(game, navigator, platform),
                                        new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
                            }
                        });
                    }
                }
            }
        })));
    }

    /**
     * Example: a bar at 65 against a base of 130 gives percentAnswer 65 × 100 / 130 = 50.
     */
    private void updateProgressBar() {
        percentAnswer = progressBar.L() * 100.0F / progressBarBase.L();
    }

    /**
     * Flips capsOn and re-cases the text already on the tiles. Before the first round has built
     * tiles[0], nothing happens, not even the flag flip. buildWordTiles also reads capsOn, so
     * later rounds keep the chosen case.
     */
    private void toggleUpperCase() {
        if (tiles[0] == null) {
            return;
        }
        if (capsOn) {
            capsOn = false;
            // The loop bound comes from tileGroup while the loop indexes tiles, which
            // buildWordTiles adds to tileGroup in index order.
            for (int i = 0; i < tileGroup.U0().n; i++) {
                TextButton tile = tiles[i];
                tile.a2(tile.Y1().toString().toLowerCase());
            }
            // The capsButton style change is skipped once dispose() has set gameOver, because
            // assets is null from then on.
            if (!gameOver) {
                capsButton.T1(assets.getLowerCaseStyle());
            }
        } else {
            capsOn = true;
            for (int i = 0; i < tileGroup.U0().n; i++) {
                TextButton tile = tiles[i];
                tile.a2(tile.Y1().toString().toUpperCase());
            }
            if (!gameOver) {
                capsButton.T1(assets.getUpperCaseStyle());
            }
        }
        showCapToggle(0);
    }

    /**
     * Only called from show(), for players who do not own the game mode. The ad timer starts after
     * game.getAdDelaySeconds() unless the scene has been disposed by then.
     */
    private void showFoodAd() {
        adTimer = game.getAdTimer();
        eggGroup.I0(adTimer);
        eggGroup.l(Actions.G(Actions.f(game.getAdDelaySeconds()), Actions.A(new Runnable() {
            @Override
            public void run() {
                if (!gameOver) {
                    adTimer.start(AdConstants.CONTINUE, game.getFooterLayer().getLocalizedString("continueAfterAd", 4), backButton.M(), backButton.O());
                }
            }
        })));
    }

    /**
     * Called when the right ball lands on chickHolder. It adds 2 when percentAnswer is 50 or more
     * and 1 otherwise, clamps the result to 10 and shows it as the holder's frame; reaching 10
     * drops a chick. Example: 9 + 2 = 11 is clamped to 10, and launchChickDrop runs.
     */
    private void growChickFood() {
        Image plus;
        if (percentAnswer >= 50.0F) {
            correctCount += 2;
            chickPlusTwo.n0(1);
            chickPlusTwo.r0(chickHolder.M() + chickHolder.L() / 2.0F - chickPlusTwo.L() / 2.0F,
                    chickHolder.O() + chickHolder.B() / 2.0F - chickPlusTwo.B() / 2.0F);
            plus = chickPlusTwo;
        } else {
            correctCount++;
            chickPlusOne.n0(1);
            chickPlusOne.r0(chickHolder.M() + chickHolder.L() / 2.0F - chickPlusOne.L() / 2.0F,
                    chickHolder.O() + chickHolder.B() / 2.0F - chickPlusOne.B() / 2.0F);
            plus = chickPlusOne;
        }
        plus.l(Actions.I(Actions.g(0.0F), Actions.D(0.6F, 0.6F, 0.3F, Interpolation.C), Actions.f(0.8F),
                Actions.s(Actions.n(0.0F, -50.0F, 1.3F, Interpolation.a), Actions.j(1.3F, Interpolation.v))));
        if (correctCount >= 10) {
            correctCount = 10;
        }
        chickHolder.setFrame(correctCount);
        if (correctCount >= 10) {
            launchChickDrop(selectedTileIndex);
        }
    }

    /**
     * Runs when growEgg reaches 10. growEgg is reset at once, and gauge plays a seven-step
     * sequence; during its 2.0 delay the food particles run, and afterwards the bowl resets and
     * gauge returns to frame 0.
     */
    private void showWinAnimation() {
        // Gives foodCircle.c the same expression show() passes as foodCircle's third constructor
        // argument, undoing the 0.97 reductions that update() applies while chicks eat.
        foodCircle.c(bounds.b() * 0.95F / 2.0F);
        growEgg = 0;
        Action[] steps = new Action[7];
        steps[0] = Actions.D(1.2F, 1.2F, 0.8F, Interpolation.R);
        steps[1] = Actions.D(0.0F, 0.0F, 0.4F, Interpolation.R);
        steps[2] = Actions.o(bounds.x + bounds.c() / 2.0F - gauge.L(), bounds.y + bounds.b());
        steps[3] = Actions.s(Actions.D(1.0F, 1.0F, 1.0F, Interpolation.R), Actions.z(-120.0F, 1.0F, Interpolation.C));
        steps[4] = Actions.A(new Runnable() {
            @Override
            public void run() {
                // foodParticlesActive makes update() advance chickFoodParticles each frame; step 6
                // sets it back to false.
                foodParticlesActive = true;
                chickFoodParticles.getEffect().W();
            }
        });
        steps[5] = Actions.f(2.0F);
        steps[6] = Actions.A(new Runnable() {
            @Override
            public void run() {
                foodParticlesActive = false;
                foodBowl.reset();
                gauge.setFrame(0);
                gauge.l(Actions.I(Actions.D(0.0F, 0.0F, 0.8F, Interpolation.R), Actions.z(0.0F, 0.8F, Interpolation.C),
                        Actions.o(viewWidth - gauge.L() - 12.0F, viewHeight - gauge.B() - 10.0F),
                        Actions.D(1.0F, 1.0F, 0.08F, Interpolation.R)));
            }
        });
        gauge.l(Actions.K(steps));
    }

    /**
     * Starts the particle burst at the answer tile and schedules the ball flights by setting
     * leftBallActive and rightBallActive, which update() reads. Below maxChicks the right ball
     * leaves after 1.0 and the left after 2.0. At maxChicks only the left ball leaves, after 1.0.
     */
    private void animateWordTile() {
        TextButton tile = tiles[selectedTileIndex];
        shockParticles.getEffect().V(GameScreen.randomizer.toStageCoordinates(tile).x + tile.L() * tileGroup.H() / 2.0F - shockParticles.L() / 2.0F,
                GameScreen.randomizer.toStageCoordinates(tile).y + tile.B() * tileGroup.H() / 2.0F - shockParticles.B() / 2.0F);
        shockParticles.getEffect().W();
        if (bottomGroup.U0().n < maxChicks) {
            rightBall.l(Actions.G(Actions.f(1.0F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    rightBallActive = true;
                    eggTrailGroup.l(Actions.L());
                    rightBall.setSpeed(0);
                }
            })));
            leftBall.l(Actions.G(Actions.f(2.0F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    leftBallActive = true;
                    starTrailGroup.l(Actions.L());
                    leftBall.setSpeed(0);
                }
            })));
        } else {
            leftBall.l(Actions.G(Actions.f(1.0F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    leftBallActive = true;
                    starTrailGroup.l(Actions.L());
                    leftBall.setSpeed(0);
                }
            })));
        }
    }

    /**
     * Creates the label buttons for the first tileMaxCount words and appends one Sound per
     * syllable to wordSounds in tile order. It also computes tileLimits so the tiles of a row
     * follow one another. That sound order is what lets playWord find tile i's syllables at i * 2
     * or i * 3. Always returns true.
     */
    private boolean buildWordTiles() {
        this.tileGroup.p();
        // wordSounds is rebuilt from empty each round, because its indices must match the tile
        // order.
        this.wordSounds.clear();
        for (int i = 0; i < this.tileMaxCount; i++) {
            if (this.tiles[i] != null) {
                this.tiles[i].r();
                this.tiles[i].q();
                this.tiles[i].p();
                this.tiles[i] = null;
            }
            String tileText;
            // With caps on, the '^' marks are stripped here too before upper-casing; plainWords
            // has already lost them in loadWords.
            if (this.capsOn) {
                tileText = GameScreen.randomizer.formatText(this.plainWords[i].replaceAll("\\^", "")).toUpperCase().trim();
            } else {
                tileText = GameScreen.randomizer.formatText(this.plainWords[i]).toLowerCase();
            }
            tileText = spaceOutLetters(tileText).trim();
            this.tiles[i] = new TextButton(tileText, this.assets.getTileStyle());
            this.tiles[i].c1(true);
            this.tiles[i].u0(1.0F);
            this.tiles[i].n0(1);
            // Only words of 2, 3 or 4 syllables add sounds. Any other count adds none and shifts
            // the sound indices of every later tile.
            this.syllables = this.syllableWords[i].split("\\^");
            if (this.syllables.length == 2) {
                String syllable = game.fixAccents(this.syllables[0]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                // The asset path is the namesAudios value, then the audio name, then the sound
                // extension. The syllable assets must already be queued by loadWords, which calls
                // assetManager.s() before this runs.
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + game.getSoundExtension(), Sound.class));
                syllable = game.fixAccents(this.syllables[1]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + "" + game.getSoundExtension(), Sound.class));
            } else if (this.syllables.length == 3) {
                String syllable = game.fixAccents(this.syllables[0]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + game.getSoundExtension(), Sound.class));
                syllable = game.fixAccents(this.syllables[1]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + game.getSoundExtension(), Sound.class));
                syllable = game.fixAccents(this.syllables[2]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + "" + game.getSoundExtension(), Sound.class));
            } else if (this.syllables.length == 4) {
                String syllable = game.fixAccents(this.syllables[0]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + game.getSoundExtension(), Sound.class));
                syllable = game.fixAccents(this.syllables[1]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + game.getSoundExtension(), Sound.class));
                syllable = game.fixAccents(this.syllables[2]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + game.getSoundExtension(), Sound.class));
                syllable = game.fixAccents(this.syllables[3]);
                this.currentWord = syllable;
                this.currentWord = GameScreen.randomizer.toAudioName(syllable);
                this.wordSounds.e(game.interstitialController.assetManager.u(this.namesAudios.get(this.currentWord) + this.currentWord + "" + game.getSoundExtension(), Sound.class));
            }
            this.tiles[i].n(new TileClickListener(i));
            this.tileGroup.I0(this.tiles[i]);
            // Tiles 0 and 3 start their rows at 230 (280 at difficulty 3). Each next tile adds the
            // previous tile's L() times tiles[0].H(), plus a gap of 10. Example: with L() × H() =
            // 120 the row gets 230, 360 and 490. The three difficulty branches compute the same
            // sum.
            if (i == 0) {
                this.tileLimits[0] = this.difficulty == 3 ? 280 : 230;
            }
            if (i == 1) {
                this.tileLimits[1] = this.difficulty == 3 ? this.tileLimits[0] + ((int) (this.tiles[0].L() * this.tiles[0].H())) + 10 : this.difficulty == 2 ? this.tileLimits[0] + ((int) (this.tiles[0].L() * this.tiles[0].H())) + 10 : this.tileLimits[0] + ((int) (this.tiles[0].L() * this.tiles[0].H())) + 10;
            }
            if (i == 2) {
                this.tileLimits[2] = this.difficulty == 3 ? this.tileLimits[1] + ((int) (this.tiles[1].L() * this.tiles[0].H())) + 10 : this.difficulty == 2 ? this.tileLimits[1] + ((int) (this.tiles[1].L() * this.tiles[0].H())) + 10 : this.tileLimits[1] + ((int) (this.tiles[1].L() * this.tiles[0].H())) + 10;
            }
            if (i == 3) {
                this.tileLimits[3] = this.difficulty == 3 ? 280 : 230;
            }
            if (i == 4) {
                this.tileLimits[4] = this.difficulty == 3 ? this.tileLimits[3] + ((int) (this.tiles[3].L() * this.tiles[0].H())) + 10 : this.difficulty == 2 ? this.tileLimits[3] + ((int) (this.tiles[3].L() * this.tiles[0].H())) + 10 : this.tileLimits[3] + ((int) (this.tiles[3].L() * this.tiles[0].H())) + 10;
            }
            if (i == 5) {
                this.tileLimits[5] = this.difficulty == 3 ? this.tileLimits[4] + ((int) (this.tiles[4].L() * this.tiles[0].H())) + 10 : this.difficulty == 2 ? this.tileLimits[4] + ((int) (this.tiles[4].L() * this.tiles[0].H())) + 10 : this.tileLimits[4] + ((int) (this.tiles[4].L() * this.tiles[0].H())) + 10;
            }
            // Indices 0 to 2 form the upper row at tileTopY, and 3 to 5 the lower row at
            // tileBottomY.
            if (i < 3) {
                this.tiles[i].r0(this.tileLimits[i], this.tileTopY);
            } else {
                this.tiles[i].r0(this.tileLimits[i], this.tileBottomY);
            }
        }
        this.tileGroup.n0(1);
        // Difficulty 3 gets 0.7, difficulty 2 gets 0.8 and difficulty 1 gets 0.9.
        this.tileGroup.u0(this.difficulty == 3 ? 0.7F : this.difficulty == 2 ? 0.8F : 0.9F);
        return true;
    }

    /**
     * Picks the round's words from the list chosen by wordLevel, loads their distinct syllable
     * sounds and chooses the answer tile. isReload true skips unloading, as in the first round,
     * when nothing was loaded before. Always returns true.
     */
    private boolean loadWords(boolean isReload) {
        // Stops any syllable still playing before the old sounds are unloaded.
        for (int i = 0; i < this.wordSounds.size; i++) {
            this.wordSounds.get(i).stop();
        }
        if (this.wordLevel == 3) {
            // randomIndices must return at least six indices, because the loop below fills all six
            // word slots from randomInts.
            this.randomInts = GameScreen.randomizer.randomIndices(0, this.wordsOther.length - 1);
        } else if (this.wordLevel == 2) {
            this.randomInts = GameScreen.randomizer.randomIndices(0, this.wordsDefault.length - 1);
        }
        if (!isReload) {
            game.interstitialController.unloadSyllables(this.loadedWords);
        }
        // A wordLevel other than 2 or 3 leaves the previous words in place.
        for (int i = 0; i < this.plainWords.length; i++) {
            if (this.wordLevel == 3) {
                this.plainWords[i] = this.wordsOther[this.randomInts[i]].toLowerCase().replaceAll("\\^", "");
                this.syllableWords[i] = this.wordsOther[this.randomInts[i]].toLowerCase();
            } else if (this.wordLevel == 2) {
                this.plainWords[i] = this.wordsDefault[this.randomInts[i]].toLowerCase().replaceAll("\\^", "");
                this.syllableWords[i] = this.wordsDefault[this.randomInts[i]].toLowerCase();
            }
        }
        this.tokens.clear();
        // Only the words that will be shown are loaded: 3 for difficulty 1 or 6, otherwise 6.
        // Example: "ga^to" and "pa^to" give the tokens ga, to, pa, to, and the HashSet keeps ga,
        // to and pa once each.
        for (int i = 0; i < ((this.difficulty == 1 || this.difficulty == 6) ? 3 : 6); i++) {
            this.tokens.m(this.syllableWords[i].split("\\^"));
        }
        String[] allTokens = new String[this.tokens.size];
        for (int i = 0; i < this.tokens.size; i++) {
            allTokens[i] = this.tokens.get(i);
        }
        this.loadedWords = new HashSet<>(Arrays.asList(allTokens)).toArray(new String[0]);
        game.interstitialController.loadSyllables(this.loadedWords);
        // assetManager.s() is called right after queuing, so that buildWordTiles can fetch the
        // sounds.
        game.interstitialController.assetManager.s();
        this.selectedTileIndex = GameScreen.randomizer.randomInt(0, this.tileMaxCount);
        return true;
    }

    /**
     * Skipped once gameOver is set; otherwise bannerButton runs its exit moves, sized from
     * backButton.B().
     */
    private void hideBannerButton() {
        if (gameOver) {
            return;
        }
        bannerButton.l(Actions.s(
                Actions.H(Actions.n(0.0F, 4.0F, 0.1F, Interpolation.C), Actions.f(0.3F),
                        Actions.n(0.0F, -backButton.B() - 4.0F, 0.3F, Interpolation.t)),
                Actions.H(Actions.f(0.4F), Actions.D(0.7F, 0.7F, 0.3F, Interpolation.t), Actions.B(0.0F, 0.0F))));
    }

    /**
     * Moves each tile in tileGroup to tileTopExitY at its own tileLimits entry and clears
     * tilesEnter. startRound calls it before the next words replace the tiles.
     */
    private boolean slideTilesOut() {
        for (int i = 0; i < tileGroup.U0().n; i++) {
            TextButton tile = tiles[i];
            tile.l(Actions.q(tileLimits[i], tileTopExitY + tile.B() / 2.0F, 0.8F, Interpolation.F));
        }
        tilesEnter = false;
        return true;
    }

    /**
     * Opening sequence started from show(). Below maxChicks, gauge appears after 0.7, chickHolder
     * follows after 1.5 and spawns the waiting chick, and the level banner shows right away. At
     * maxChicks no chick is spawned, and the banner waits for gauge's callback. The mascot's
     * action ends with actionButton.S1(false) after 3.0, pairing with the S1(true) set in show().
     */
    private void playIntro() {
        if (bottomGroup.U0().n < maxChicks) {
            gauge.l(Actions.H(Actions.f(0.7F), Actions.r(Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R)), Actions.A(new Runnable() {
                @Override
                public void run() {
                    winSound.f();
                    capsButton.S1(false);
                }
            })));
            chickHolder.l(Actions.H(Actions.f(1.5F), Actions.r(Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R)), Actions.A(new Runnable() {
                @Override
                public void run() {
                    winSound.f();
                    spawnChick();
                }
            })));
            showLevelBanner();
        } else {
            gauge.l(Actions.H(Actions.f(0.7F), Actions.r(Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R)), Actions.A(new Runnable() {
                @Override
                public void run() {
                    winSound.f();
                    capsButton.S1(false);
                    showLevelBanner();
                }
            })));
        }
        mascot.setAnimation(4, 1);
        mascot.l(Actions.G(Actions.p(50.0F, 70.0F, 3.0F), Actions.A(new Runnable() {
            @Override
            public void run() {
                actionButton.S1(false);
                mascot.setAnimation(0, 1);
            }
        })));
    }

    /**
     * A chick counts as in the basket only while the bowl is open and foodCircle.a(chickBounds)
     * holds. update() uses this to switch the chick between eating and free.
     */
    private boolean isInBasket(Circle chickBounds) {
        if (!foodBowl.isOpen()) {
            return false;
        }
        if (foodCircle.a(chickBounds)) {
            return true;
        }
        return false;
    }

    /**
     * Decides whether a walking chick must turn. With the bowl open, a chick heading away from it
     * (left of it while moving left, right of it while moving right) turns once the centre
     * distance exceeds the sum of the radii and detector.a(foodCircle) is false, so chicks walk
     * back toward the food. Both forms under the y test square the same differences, so they give
     * the same distance. Example: radii 40 and 20 with centres 70 apart give 70 > 60, so it
     * returns true.
     */
    private boolean checkCollision(boolean movingLeft, Circle detector) {
        if (movingLeft) {
            if (foodBowl.isOpen()) {
                if (detector.x < foodCircle.x && !detector.a(foodCircle)) {
                    if (detector.y - detector.radius > foodCircle.y + foodCircle.radius) {
                        dxSquared = Math.pow(foodCircle.x - detector.x, 2.0);
                        dySquared = Math.pow(detector.y - foodCircle.y, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > foodCircle.radius + detector.radius) {
                            return true;
                        }
                    } else {
                        dxSquared = Math.pow(foodCircle.x - detector.x, 2.0);
                        dySquared = Math.pow(foodCircle.y - detector.y, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > foodCircle.radius + detector.radius) {
                            return true;
                        }
                    }
                }
            }
            // Reached whenever the bowl test has not returned, so the outer limit from bounds.d()
            // (and bounds.d() + bounds.c() on the other side) turns the chick whether the bowl is
            // open or closed.
            if (detector.x - detector.radius < bounds.d()) {
                return true;
            }
        } else {
            if (foodBowl.isOpen()) {
                if (detector.x > foodCircle.x && !detector.a(foodCircle)) {
                    if (detector.y + detector.radius > foodCircle.y) {
                        dxSquared = Math.pow(detector.x - foodCircle.x, 2.0);
                        dySquared = Math.pow(detector.y - foodCircle.y, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > foodCircle.radius + detector.radius) {
                            return true;
                        }
                    } else {
                        dxSquared = Math.pow(detector.x - foodCircle.x, 2.0);
                        dySquared = Math.pow(foodCircle.y - detector.y, 2.0);
                        if ((distance = Math.sqrt(dxSquared + dySquared)) > foodCircle.radius + detector.radius) {
                            return true;
                        }
                    }
                }
            }
            if (detector.x + detector.radius > bounds.d() + bounds.c()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when the left ball lands on gauge. It clears inputBusy, records "1", and adds 2 when
     * percentAnswer is strictly above 50, otherwise 1; growChickFood uses 50 or more, so exactly
     * 50 gives +1 here and +2 there. growEgg is not clamped: 9 + 2 shows frame 11 before
     * showWinAnimation resets it.
     */
    private void growChicken() {
        inputBusy = false;
        scoreBuilder.m("1");
        Image plus;
        if (percentAnswer > 50.0F) {
            growEgg += 2;
            foodPlusTwo.n0(1);
            foodPlusTwo.r0(gauge.M() + gauge.L() / 2.0F - foodPlusTwo.L() / 2.0F, gauge.O() + gauge.B() / 2.0F - foodPlusTwo.B() / 2.0F);
            plus = foodPlusTwo;
        } else {
            growEgg++;
            foodPlusOne.n0(1);
            foodPlusOne.r0(gauge.M() + gauge.L() / 2.0F - foodPlusOne.L() / 2.0F, gauge.O() + gauge.B() / 2.0F - foodPlusOne.B() / 2.0F);
            plus = foodPlusOne;
        }
        plus.l(Actions.I(Actions.g(0.0F), Actions.D(0.6F, 0.6F, 0.3F, Interpolation.C), Actions.f(0.8F),
                Actions.s(Actions.n(0.0F, -50.0F, 1.3F, Interpolation.a), Actions.j(1.3F, Interpolation.v))));
        setEggCount(growEgg);
        if (growEgg >= 10 && bottomGroup.U0().n > 0) {
            showWinAnimation();
        }
    }

    // Rebuilds the tile label with the given syllable drawn in the highlight colour.
    private void highlightSyllable(int tileIndex, int syllable) {
        // Slots with no tile yet are skipped, which lets callers loop over all six indices.
        if (tiles[tileIndex] == null) {
            return;
        }
        textBuilder.K(0);
        // Example for "ga^to" with syllable 1: "[#ffffff]g a ", then highlightColor, "t o " and
        // "[]". x(length - 1) is called at the last syllable before its closing tag, and a final
        // "[]" closes the white tag.
        textBuilder.m("[#ffffff]");
        highlightedSyllables = syllableWords[tileIndex].split("\\^");
        for (int s = 0; s < highlightedSyllables.length; s++) {
            if (s == syllable) {
                textBuilder.m(highlightColor);
            }
            for (int c = 0; c < highlightedSyllables[s].length(); c++) {
                textBuilder.append(highlightedSyllables[s].charAt(c)).m(" ");
            }
            if (s == highlightedSyllables.length - 1) {
                textBuilder.x(textBuilder.length - 1);
            }
            if (s == syllable) {
                textBuilder.m("[]");
            }
        }
        textBuilder.m("[]");
        // The label style change is skipped after dispose(), because assets is null then; the text
        // update below still runs.
        if (!gameOver) {
            tiles[tileIndex].V1().T0(assets.getTonduLabelStyle());
        }
        tiles[tileIndex].V1().U0(capsOn ? GameScreen.randomizer.formatText(textBuilder.toString()).toUpperCase()
                : GameScreen.randomizer.formatText(textBuilder.toString()).toLowerCase());
    }

    /**
     * Records "2", plays errorSound at once, and runs the wrong reaction through the mascot.
     * inputBusy is cleared as the reaction starts, but the tile listeners still refuse taps while
     * the mascot is in animation 2.
     */
    private void onWrongAnswer() {
        scoreBuilder.m("2");
        errorSound.f();
        mascot.l(Actions.H(Actions.A(new Runnable() {
            @Override
            public void run() {
                if (wrongSound != null) {
                    wrongSound.f();
                }
                mascot.setAnimation(2, 1);
                actionButton.S1(true);
                inputBusy = false;
            }
        }), Actions.f(3.0F), Actions.A(new Runnable() {
            @Override
            public void run() {
                mascot.setAnimation(0, 1);
                actionButton.S1(false);
            }
        })));
    }

    /**
     * Registered in show() as the completion callback of both music tracks, so the timed play of
     * the answer word starts when the round music ends.
     */
    private boolean playSelectedWord() {
        playWord(selectedTileIndex, true);
        return true;
    }

    // Speaks the word syllable by syllable; with startTimer the answer countdown begins afterwards.
    private void playWord(final int tileIndex, final boolean startTimer) {
        // The split happens once here, and the Runnables read syllablesToPlay later. A second
        // playWord started before they run changes what the first one speaks.
        syllablesToPlay = syllableWords[tileIndex].split("\\^");
        int level = wordLevel;
        // Level 2 schedules two syllables with gaps of 0.5, 0.6, 0.5 and 0.7 (2.3 in all) and
        // reads sounds at tileIndex * 2 and tileIndex * 2 + 1. Level 3 schedules three syllables
        // over 3.5 and reads sounds at tileIndex * 3 through tileIndex * 3 + 2. Any other level
        // plays nothing.
        if (level == 2) {
            mascot.l(Actions.K(Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (previewing) {
                        highlightSyllable(tileIndex, 0);
                    }
                }
            }), Actions.f(0.5F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    // mascot.speak only runs while the mascot is in animation 6, which replayWord
                    // and the tile preview set.
                    if (mascot.getAnimationType() == 6) {
                        mascot.speak(syllablesToPlay[0], GameScreen.randomizer.getSpeechRate());
                    }
                    // The size check only guards an empty array; the index still assumes that
                    // every earlier tile added exactly two sounds. Example: tile 2 uses entries 4
                    // and 5.
                    if (wordSounds.size > 0) {
                        wordSounds.get(tileIndex * 2).f();
                    }
                }
            }), Actions.f(0.6F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (previewing) {
                        highlightSyllable(tileIndex, 1);
                    }
                }
            }), Actions.f(0.5F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (mascot.getAnimationType() == 6) {
                        mascot.speak(syllablesToPlay[1], GameScreen.randomizer.getSpeechRate());
                    }
                    if (wordSounds.size > 0) {
                        wordSounds.get(tileIndex * 2 + 1).f();
                    }
                    if (previewing) {
                        highlightSyllable(tileIndex, 1);
                    }
                }
            }), Actions.f(0.7F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    // With startTimer, the answer phase opens here, after the last syllable, and
                    // the bar's timer actions begin. Only this timed play sets roundStarting back
                    // to false.
                    if (startTimer) {
                        answerPhase = true;
                        isTapToStart = false;
                        roundStarting = false;
                        wordPlayed = true;
                        if (!gameOver) {
                            actionButton.T1(assets.getReplayStyle());
                        }
                        actionButton.S1(false);
                        // The timer gets 9.0 at level 2 and 7.0 at level 3. The tile listener
                        // calls progressBar.q() when it takes an answer. If the Runnable runs
                        // first, it ends the answer phase, records "3" and shows the wrong
                        // reaction.
                        progressBar.l(Actions.G(Actions.s(Actions.N(0.0F, progressBar.B(), 9.0F),
                                Actions.p(progressBarBase.M() + progressBarBase.L(), progressBar.O(), 9.0F)),
                                Actions.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeUp = true;
                                        progressBar.q();
                                        answerPhase = false;
                                        errorSound.f();
                                        if (difficulty == 3) {
                                            TextButton answer = tiles[selectedTileIndex];
                                            answer.l(Actions.k(Actions.G(Actions.D(answer.H() * 1.05F, answer.I() * 1.05F, 0.8F, Interpolation.w),
                                                    Actions.D(answer.H() * 1.0F, answer.I() * 1.0F, 0.5F, Interpolation.w))));
                                        }
                                        TextButton answer = tiles[selectedTileIndex];
                                        answer.l(Actions.k(Actions.G(Actions.D(answer.H() * 1.05F, answer.I() * 1.05F, 0.8F, Interpolation.w),
                                                Actions.D(answer.H() * 1.0F, answer.I() * 1.0F, 0.5F, Interpolation.w))));
                                        if (!gameOver) {
                                            actionButton.T1(assets.getPlayStyle());
                                        }
                                        wordPlayed = false;
                                        for (int i = 0; i < tileGroup.U0().n; i++) {
                                            tiles[i].S1(true);
                                        }
                                        mascot.setAnimation(2, 1);
                                        wrongSound.f();
                                        tiles[selectedTileIndex].S1(false);
                                        scoreBuilder.m("3");
                                        mascot.l(Actions.G(Actions.f(3.0F), Actions.A(new Runnable() {
                                            @Override
                                            public void run() {
                                                answerPhase = false;
                                                inputBusy = false;
                                                mascot.setAnimation(0, 1);
                                                if (!gameOver) {
                                                    actionButton.T1(assets.getPlayStyle());
                                                }
                                                actionButton.S1(false);
                                            }
                                        })));
                                    }
                                })));
                    }
                    replaying = false;
                    highlightColor = "[#FFFFFF]";
                    // highlightColor is set to white before every built tile is redrawn from
                    // syllable 0, so the labels return to one colour. The loop bound is 3 for
                    // difficulty 1 and 6 otherwise.
                    for (int i = 0; i < (difficulty == 1 ? 3 : 6); i++) {
                        highlightSyllable(i, 0);
                    }
                    previewing = false;
                    mascot.setAnimation(0, 1);
                }
            })));
        } else {
            if (level != 3) {
                return;
            }
            mascot.l(Actions.K(Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (previewing) {
                        highlightSyllable(tileIndex, 0);
                    }
                }
            }), Actions.f(0.5F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (mascot.getAnimationType() == 6) {
                        mascot.speak(syllablesToPlay[0], GameScreen.randomizer.getSpeechRate());
                    }
                    if (wordSounds.size > 0) {
                        wordSounds.get(tileIndex * 3).f();
                    }
                }
            }), Actions.f(0.6F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (previewing) {
                        highlightSyllable(tileIndex, 1);
                    }
                }
            }), Actions.f(0.5F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (mascot.getAnimationType() == 6) {
                        mascot.speak(syllablesToPlay[1], GameScreen.randomizer.getSpeechRate());
                    }
                    if (wordSounds.size > 0) {
                        wordSounds.get(tileIndex * 3 + 1).f();
                    }
                }
            }), Actions.f(0.8F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (previewing) {
                        highlightSyllable(tileIndex, 2);
                    }
                }
            }), Actions.f(0.5F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    if (mascot.getAnimationType() == 6) {
                        mascot.speak(syllablesToPlay[2], GameScreen.randomizer.getSpeechRate());
                    }
                    if (wordSounds.size > 0) {
                        wordSounds.get(tileIndex * 3 + 2).f();
                    }
                }
            }), Actions.f(0.6F), Actions.A(new Runnable() {
                @Override
                public void run() {
                    // Same opening of the answer phase as at level 2, with 7.0 given to the timer
                    // actions and a single pulse on the answer tile when time runs out.
                    if (startTimer) {
                        answerPhase = true;
                        isTapToStart = false;
                        roundStarting = false;
                        wordPlayed = true;
                        if (!gameOver) {
                            actionButton.T1(assets.getReplayStyle());
                        }
                        actionButton.S1(false);
                        progressBar.l(Actions.G(Actions.s(Actions.N(0.0F, progressBar.B(), 7.0F),
                                Actions.p(progressBarBase.M() + progressBarBase.L(), progressBar.O(), 7.0F)),
                                Actions.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeUp = true;
                                        progressBar.q();
                                        answerPhase = false;
                                        errorSound.f();
                                        TextButton answer = tiles[selectedTileIndex];
                                        answer.l(Actions.k(Actions.G(Actions.D(answer.H() * 1.05F, answer.I() * 1.05F, 0.8F, Interpolation.w),
                                                Actions.D(answer.H() * 1.0F, answer.I() * 1.0F, 0.5F, Interpolation.w))));
                                        mascot.setAnimation(2, 1);
                                        wrongSound.f();
                                        wordPlayed = false;
                                        for (int i = 0; i < tileGroup.U0().n; i++) {
                                            tiles[i].S1(true);
                                        }
                                        tiles[selectedTileIndex].S1(false);
                                        scoreBuilder.m("3");
                                        mascot.l(Actions.G(Actions.f(3.0F), Actions.A(new Runnable() {
                                            @Override
                                            public void run() {
                                                answerPhase = false;
                                                inputBusy = false;
                                                mascot.setAnimation(0, 1);
                                                if (!gameOver) {
                                                    actionButton.T1(assets.getPlayStyle());
                                                }
                                                actionButton.S1(false);
                                            }
                                        })));
                                    }
                                })));
                    }
                    mascot.setAnimation(0, 1);
                    replaying = false;
                    highlightColor = "[#FFFFFF]";
                    // This branch loops over all six slots; highlightSyllable returns early for
                    // slots that hold no tile.
                    for (int i = 0; i < tiles.length; i++) {
                        highlightSyllable(i, 0);
                    }
                    previewing = false;
                }
            })));
        }
    }

    /**
     * Begins a round from the action button unless one is already starting, previewing or
     * replaying. It sets wordLevel from difficulty, restores the timer bar, counts the round and
     * replaces the tiles. The word itself plays later, when the music started by showTilesRevealed
     * completes.
     */
    private void startRound() {
        // actionButton.S1(true) is applied even when the guard below rejects the call.
        actionButton.S1(true);
        if (!roundStarting && !previewing && !replaying) {
            if (difficulty == 1 || difficulty == 2) {
                wordLevel = 2;
            } else if (difficulty == 3) {
                wordLevel = 3;
            }
            roundStarting = true;
            replaying = false;
            progressBar.q();
            progressBar.w0(progressBarBase.L(), progressBarBase.B());
            progressBar.r0(progressBarBase.M(), progressBarBase.O() + progressBarBase.B() / 2.0F - progressBar.B() / 2.0F);
            roundCount++;
            // In the first round nothing is loaded yet, so loadWords(true) skips unloading, and
            // the tiles are built and shown without sliding old ones out. Later rounds slide the
            // old tiles out, wait 0.5, reload and rebuild, then wait another 0.5 before revealing.
            if (firstRound) {
                if (loadWords(true)) {
                    mascot.l(Actions.H(Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            buildWordTiles();
                            tilesEnter = false;
                            firstRound = false;
                        }
                    }), Actions.f(0.5F), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            showTilesRevealed();
                        }
                    })));
                }
            } else {
                mascot.l(Actions.J(Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        slideTilesOut();
                    }
                }), Actions.f(0.5F), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        if (loadWords(false)) {
                            buildWordTiles();
                        }
                    }
                }), Actions.f(0.5F), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        showTilesRevealed();
                    }
                })));
            }
            System.out.println("Loaded Assets on MPPLAY Click: " + game.interstitialController.assetManager.X());
        }
    }

    /**
     * Replays the answer word without starting a timer. replaying blocks the action button and new
     * rounds until playWord's last step clears it, and animation 6 lets mascot.speak run.
     */
    private void replayWord() {
        replaying = true;
        mascot.setAnimation(6, 2);
        playWord(selectedTileIndex, false);
    }

    // Saves each chick as three two-digit values followed by '%'.
    private boolean saveScores() {
        // Example: a chick with kind 3, slot 12 and growth 1 adds "031201%", and an empty
        // bottomGroup saves "0". show() reads each entry back with substring(0, 2), (2, 4) and (4,
        // 6), so each value must stay between 0 and 99.
        textBuilder.K(0);
        if (bottomGroup.U0().n < 1) {
            textBuilder.m("0");
        } else {
            for (int i = 0; i < bottomGroup.U0().n; i++) {
                if (chicks.get(i).getKind() < 10) {
                    textBuilder.m("0");
                }
                textBuilder.d(chicks.get(i).getKind());
                if (chicks.get(i).getSlot() < 10) {
                    textBuilder.m("0");
                }
                textBuilder.d(chicks.get(i).getSlot());
                if (chicks.get(i).getGrowth() < 10) {
                    textBuilder.m("0");
                }
                textBuilder.d(chicks.get(i).getGrowth());
                textBuilder.m("%");
            }
        }
        // An empty scoreBuilder gets "9" appended before saving, and show() turns a saved "9" back
        // into an empty builder.
        game.getScoreStore().setBonusScores(2, textBuilder.toString(),
                (scoreBuilder.toString().length() == 0 ? scoreBuilder.m("9") : scoreBuilder).toString());
        return true;
    }

    /**
     * Recomputes the right ball's path from the ball to chickHolder. Control 1 lies a third of the
     * x span along at start y + 100; control 2 lies two thirds along at start y minus half the
     * span. Example: start (300, 200) and end (780, 440) give (460, 300) and (620, -40).
     */
    private void updateLineCoords() {
        rightPathStart.l(rightBall.M() + rightBall.L() / 2.0F, rightBall.O() + rightBall.B() / 2.0F);
        rightPathEnd.l(chickHolder.M() + chickHolder.L() / 2.0F, chickHolder.O() + chickHolder.B() / 2.0F);
        float startX = rightPathStart.x;
        rightPathCtrl1.l(startX + (rightPathEnd.x - startX) / 3.0F, rightPathStart.y + 100.0F);
        float endX = rightPathEnd.x;
        rightPathCtrl2.l((endX - startX) * 2.0F / 3.0F + startX, rightPathStart.y - (endX - startX) / 2.0F);
    }

    /**
     * Same construction as updateLineCoords, for the left ball's path from the ball to gauge.
     */
    private void updateCoords() {
        leftPathStart.l(leftBall.M() + leftBall.L() / 2.0F, leftBall.O() + leftBall.B() / 2.0F);
        leftPathEnd.l(gauge.M() + gauge.L() / 2.0F, gauge.O() + gauge.B() / 2.0F);
        float startX = leftPathStart.x;
        leftPathCtrl1.l(startX + (leftPathEnd.x - startX) / 3.0F, leftPathStart.y + 100.0F);
        float endX = leftPathEnd.x;
        leftPathCtrl2.l((endX - startX) * 2.0F / 3.0F + startX, leftPathStart.y - (endX - startX) / 2.0F);
    }

    private void setEggCount(int count) {
        gauge.setFrame(count);
    }

    /**
     * Maps a chick count to difficulty and the tile row values: 0 to 2 chicks give difficulty 1, 3
     * or 4 give 2, and 5 or more give 3. It reads groundImage and viewHeight, so show() may only
     * call it after both exist. Example: a count of 4 gives difficulty 2 and tileMaxCount 6.
     */
    private void setLevel(int chickCount) {
        int top;
        int offset;
        // Difficulty 1 does not set tileMaxCount, so it keeps its current value, which is 3 on a
        // fresh scene.
        if (chickCount <= 2) {
            difficulty = 1;
            tileTopY = 0.0F;
            tileBottomY = 0.0F - 80.0F;
            tileBottomTargetY = (tileTopTargetY = groundImage.O() + groundImage.B() - 130.0F) - 100.0F;
            tileBottomExitY = (tileTopExitY = 100.0F + viewHeight) - 110.0F;
            top = (int) viewHeight;
            offset = (int) groundImage.B() / 2;
        } else if (chickCount > 2 && chickCount < 5) {
            difficulty = 2;
            tileMaxCount = 6;
            tileTopY = 0.0F;
            tileBottomY = 0.0F - 100.0F;
            // Owners of the game mode get a different target: +10 instead of -50 here, and +80
            // instead of +15 at difficulty 3.
            tileBottomTargetY = (tileTopTargetY = groundImage.O() + groundImage.B()
                    + (platform.getBilling().isOwned(game.getGameMode()) ? 10 : -50)) - 100.0F;
            tileBottomExitY = (tileTopExitY = 100.0F + viewHeight) - 110.0F;
            top = (int) viewHeight;
            offset = (int) groundImage.B() * 2 / 3;
        } else {
            if (chickCount < 5) {
                return;
            }
            // longWords are appended to wordsOther once, when difficulty 3 is first reached.
            if (difficulty != 3) {
                wordsOther = GameScreen.randomizer.concat(wordsOther, longWords);
            }
            difficulty = 3;
            tileMaxCount = 6;
            tileTopY = 0.0F;
            tileBottomY = 0.0F - 220.0F;
            tileBottomTargetY = (tileTopTargetY = groundImage.O() + groundImage.B()
                    + (platform.getBilling().isOwned(game.getGameMode()) ? 80 : 15)) - 100.0F;
            tileBottomExitY = (tileTopExitY = 150.0F + viewHeight) - 110.0F;
            top = (int) viewHeight;
            offset = (int) groundImage.B() * 3 / 2;
        }
        // Example: top 480 and offset 60 give tileAreaTop 420 and tileAreaHidden 300.
        tileAreaHidden = (tileAreaTop = top - offset) - 120;
    }

    /**
     * Runs only while the stored open count is 3 or less; the sequence ends with hideBannerButton
     * after the 14.0 wait.
     */
    private void showBannerButton() {
        if (Integer.parseInt(game.settings.getOpenCount()) > 3) {
            return;
        }
        bannerButton.l(Actions.s(
                Actions.I(Actions.f(1.5F), Actions.n(0.0F, backButton.B() + 1.0F, 0.5F, Interpolation.C), Actions.f(0.25F),
                        Actions.n(0.0F, -5.0F, 0.25F, Interpolation.t)),
                Actions.J(Actions.f(1.5F), Actions.B(0.7F, 0.7F), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C), Actions.f(14.0F),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                hideBannerButton();
                            }
                        }))));
    }

    /**
     * Moves the first tileMaxCount tiles to their row targets and starts the music: musicOne for
     * the first round and musicTwo afterwards. The music's completion callback then plays the
     * answer word with the timer. It also refreshes memoryReport and always returns true.
     */
    private boolean showTilesRevealed() {
        for (int i = 0; i < this.tileMaxCount; i++) {
            if (i < 3) {
                this.tiles[i].l(Actions.q(this.tileLimits[i], this.tileTopTargetY - (this.tiles[i].B() / 2.0F), 0.8F, Interpolation.I));
            } else {
                this.tiles[i].l(Actions.q(this.tileLimits[i], this.tileBottomTargetY - (this.tiles[i].B() / 2.0F), 0.8F, Interpolation.I));
            }
        }
        (this.roundCount > 1 ? this.musicTwo : this.musicOne).f();
        this.mascot.setAnimation(3, 0);
        this.memoryReport = game.buildMemoryInfo();
        return true;
    }

    /**
     * Picks level art 1, 2 or 3 from the chick count with the same thresholds as setLevel (under
     * 3, 3 or 4, 5 and more), then runs the banner, title and label actions. levelLabel only takes
     * the new drawable inside the banner's callback.
     */
    private void showLevelBanner() {
        if (bottomGroup.U0().n < 3) {
            levelTitleDrawable = new TextureRegionDrawable(assets.getLevelTitle(1));
            levelLabelDrawable = new TextureRegionDrawable(assets.getLevelLabel(1));
        } else if (bottomGroup.U0().n >= 3 && bottomGroup.U0().n < 5) {
            levelTitleDrawable = new TextureRegionDrawable(assets.getLevelTitle(2));
            levelLabelDrawable = new TextureRegionDrawable(assets.getLevelLabel(2));
        } else if (bottomGroup.U0().n >= 5) {
            levelTitleDrawable = new TextureRegionDrawable(assets.getLevelTitle(3));
            levelLabelDrawable = new TextureRegionDrawable(assets.getLevelLabel(3));
        }
        levelLabel.l(Actions.i(0.4F));
        levelTitle.N0(levelTitleDrawable);
        levelBanner.n0(1);
        levelTitle.n0(1);
        levelBanner.l(Actions.K(Actions.f(2.0F), Actions.L(), Actions.g(0.0F), Actions.b(0.4F),
                Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        levelTitle.l(Actions.K(Actions.L(), Actions.g(0.0F), Actions.B(1.5F, 1.5F),
                                Actions.D(1.0F, 1.0F, 0.5F, Interpolation.R), Actions.f(0.8F), Actions.i(0.5F), Actions.l()));
                        levelLabel.N0(levelLabelDrawable);
                        levelLabel.l(Actions.G(Actions.L(), Actions.g(1.0F)));
                    }
                }), Actions.f(1.5F), Actions.i(0.5F), Actions.B(0.0F, 0.0F), Actions.l()));
    }

    /**
     * Builds the whole scene in a set order. Assets are queued and assetManager.s() is called
     * before any assetManager.u lookup. The stage and view size come before anything placed from
     * them. Saved chicks are restored before setLevel and before the count-dependent chickHolder
     * and splash setup. Input is wired last, just before playIntro.
     */
    @Override
    public void show() {
        renderer = new p1.f_2(false, false, 0);
        // The ad delay depends on the open count read before this visit increments it further
        // down.
        adDelayNanos = GameScreen.randomizer.getAdIntervalNanos(Integer.parseInt(game.settings.getOpenCount()));
        namesAudios = game.getAudioFolders();
        baseResX = game.getScreenHeightValue();
        baseResY = game.getScreenHeight();
        game.interstitialController.queueCommonAssets();
        game.interstitialController.assetManager.s();
        game.interstitialController.queueGameAssets();
        game.interstitialController.queueSoundAssets();
        game.interstitialController.queueMusicAssets();
        game.interstitialController.assetManager.s();
        // chickTime starts here, so the first feeding interval counts from the start of the scene.
        chickTime = TimeUtils.b();
        chickAtlas = game.interstitialController.assetManager.u("skin/chick.pack", TextureAtlas.class);
        (skin = new Skin()).l(chickAtlas);
        assets = new GameplayAssets(game);
        stage = new Stage(new b2.b_2(game.getWorldWidth(), game.getWorldHeight()));
        headless = false;
        viewWidth = stage.t0();
        viewHeight = stage.p0();
        // Any debug flag other than "0" shows the memory status label, which update() refreshes
        // every frame.
        if (game.settings.getDebugFlag().equalsIgnoreCase("0")) {
            showMemoryInfo = false;
        } else {
            showMemoryInfo = true;
        }
        (logo = new Image(game.getLogoImage())).n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.f.a("https://social.example/gamestudio");
                super.k(event, x, y, pointer, button);
            }
        });
        (bannerLabel = new Label(game.pickSound(), game.getBackgroundStyle())).n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.f.a("https://social.example/gamestudio");
                super.k(event, x, y, pointer, button);
            }
        });
        float labelWidth;
        float labelHeight;
        // A banner width of 0 gives a square logo of baseResY and a label filling the rest of
        // baseResX. Otherwise the banner's sizes are converted by the ratio between Gdx.b's size
        // and the stage's size.
        if (navigator.getBannerWidth() == 0) {
            logo.w0(baseResY, baseResY);
            labelWidth = baseResX - baseResY;
            labelHeight = baseResY;
        } else {
            logo.w0(navigator.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()),
                    navigator.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()));
            labelWidth = navigator.getBannerWidth() / (Gdx.b.getWidth() / stage.t0()) - logo.B();
            labelHeight = logo.B();
        }
        bannerLabel.w0(labelWidth, labelHeight);
        bannerLabel.S0((logo.L() + bannerLabel.L()) / baseResX, (logo.L() + bannerLabel.L()) / baseResX);
        bannerLabel.W0(true);
        bannerLabel.P0(10);
        logo.r0(viewWidth / 2.0F - (logo.L() + bannerLabel.L()) / 2.0F, viewHeight - logo.B());
        bannerLabel.r0(logo.M() + logo.L(), logo.O());
        logo.l(Actions.l());
        bannerLabel.l(Actions.l());
        // updateBannerAd needs logo and bannerLabel, both created just above.
        updateBannerAd();
        adStartNanos = TimeUtils.b();
        // bounds is the chicks' walking area and foodCircle the bowl's food area; checkCollision
        // and isInBasket read both every frame.
        bounds = new Rectangle(180.0F, 0.0F, viewWidth * 65.0F / 100.0F, 105.0F);
        bounds.i(viewWidth / 2.0F - bounds.c() / 2.0F, bounds.e());
        foodCircle = new Circle(180.0F, 50.0F, bounds.b() * 0.95F / 2.0F);
        shapeRenderer = new p1.o_2();
        running = true;
        // Replaces the literal yPositions with ten rows, where entry i is i × bounds.b() / 10.
        // Example: bounds.b() = 105 gives 0, 10.5, 21 and so on.
        float rowHeight = bounds.b() / 10.0F;
        for (int i = 0; i < 10; i++) {
            yPositions[i] = i * rowHeight;
        }
        selectSound = game.interstitialController.assetManager.u(AssetKeys.SELECT_SOUND, Sound.class);
        clickSound = game.interstitialController.assetManager.u(AssetKeys.CLICK_SOUND, Sound.class);
        spareSound = game.interstitialController.assetManager.u(AssetKeys.SPARE_SOUND, Sound.class);
        errorSound = game.interstitialController.assetManager.u(AssetKeys.ERROR_SOUND, Sound.class);
        eatSound = game.interstitialController.assetManager.u(AssetKeys.EAT_SOUND, Sound.class);
        winSound = game.interstitialController.assetManager.u(AssetKeys.WIN_SOUND, Sound.class);
        correctSound = game.interstitialController.assetManager.u(game.interstitialController.correctSoundPath, Sound.class);
        wrongSound = game.interstitialController.assetManager.u(AssetKeys.WRONG_SOUND, Sound.class);
        landSound = game.interstitialController.assetManager.u(AssetKeys.LAND_SOUND, Sound.class);
        bonusSound = game.interstitialController.assetManager.u(AssetKeys.BONUS_SOUND, Sound.class);
        (starEffect = new ParticleEffect()).l(Gdx.e.a("star.pe"), Gdx.e.a(""));
        (starEffect2 = new ParticleEffect()).l(Gdx.e.a("star2.pe"), Gdx.e.a(""));
        (starBonusEffect = new ParticleEffect()).l(Gdx.e.a("star-donut.pe"), Gdx.e.a(""));
        (starParticles = new ParticleActor(starEffect, 100, 100)).setOrigin(0, 0);
        (starParticles2 = new ParticleActor(starEffect2, 100, 100)).setOrigin(0, 0);
        (shockParticles = new ParticleActor(starBonusEffect, 100, 100)).setOrigin(200, 200);
        (starTrailEffect = new ParticleEffect()).l(Gdx.e.a("starTrail.pe"), Gdx.e.a(""));
        (starTrailParticles = new ParticleActor(starTrailEffect, 0, 0)).n0(1);
        (starTrailEffect2 = new ParticleEffect()).l(Gdx.e.a("starTrail.pe"), Gdx.e.a(""));
        (starTrailParticles2 = new ParticleActor(starTrailEffect2, 0, 0)).n0(1);
        (bonusLandedEffect = new ParticleEffect()).l(Gdx.e.a("starbonuslanded.pe"), Gdx.e.a(""));
        (bonusLandedParticles = new ParticleActor(bonusLandedEffect, 100, 100)).setOrigin(0, 0);
        (starTrailGroup = new w1.f_2()).I0(starTrailParticles);
        starTrailGroup.n0(1);
        starTrailGroup.c1(true);
        starTrailGroup.l(Actions.l());
        (eggTrailGroup = new w1.f_2()).I0(starTrailParticles2);
        eggTrailGroup.n0(1);
        eggTrailGroup.c1(true);
        eggTrailGroup.l(Actions.l());
        (chickFoodEffect = new ParticleEffect()).l(Gdx.e.a("chickFood.pe"), Gdx.e.a(""));
        (chickFoodParticles = new ParticleActor(chickFoodEffect, (int) bounds.x + (int) bounds.c() / 2,
                (int) bounds.y + (int) bounds.b() / 2)).n0(1);
        cloud0Image = new Image(assets.getClouds()[0]);
        cloud1Image = new Image(assets.getClouds()[1]);
        cloud2Image = new Image(assets.getClouds()[0]);
        cloud0Image.r0(0.0F, viewHeight - 200.0F);
        cloud1Image.r0(viewWidth / 2.0F - cloud1Image.L() / 2.0F, viewHeight - 200.0F);
        cloud2Image.r0(viewWidth - cloud2Image.L(), viewHeight - 200.0F);
        cloud0Image.i0(AppHelper.toColor("FFFFFF", 0.5F));
        cloud1Image.i0(AppHelper.toColor("FFFFFF", 0.5F));
        cloud2Image.i0(AppHelper.toColor("FFFFFF", 0.5F));
        foodBowl = new Feather(skin.B("chickfood"), 1.0F, 130.0F, 105.0F);
        foodBowl.r0(viewWidth / 2.0F - foodBowl.L() / 2.0F, 0.0F);
        foodBowl.i0(new Color(0.9411765F, 0.60784316F, 0.36078432F, 1.0F));
        foodBowl.setMode(0);
        foodBowl.setProgress(9);
        foodCircle.b(foodBowl.M() + foodBowl.L() / 2.0F, foodBowl.O() + foodBowl.B() / 2.0F);
        chicks = new Array<>();
        chickSpeeds = new Array<>();
        bottomGroup = new Group();
        // Each visit by a player who does not own the game mode adds one to the stored open count,
        // while owners keep it unchanged. The count feeds the banner, badge and ad-interval rules.
        int playCount = Integer.parseInt(game.getAdsController().getOpenCount());
        int newPlayCount = !platform.getBilling().isOwned(game.getGameMode()) ? playCount + 1 : playCount;
        game.getAdsController().setOpenCount(String.valueOf(newPlayCount));
        // The stored string holds the chick entries, then '#', then the result codes. A chick part
        // of length 1, the "0" that saveScores writes when there are no chicks, means nothing is
        // restored.
        String[] saved = game.getScoreStore().buildScores(2).split("#");
        savedChicks = saved[0].split("%");
        scoreBuilder.m(!saved[1].equalsIgnoreCase("9") ? saved[1] : "");
        if (saved[0].length() > 1) {
            savedChickCount = savedChicks.length;
            for (int i = 0; i < savedChicks.length; i++) {
                chickSpeeds.e(chickSpeedValues[i]);
                // Restored chicks get a random x between bounds.d() + 100 and bounds.d() +
                // bounds.c() - 100, row yPositions[i] and the speed of slot i. yPositions must
                // already be recomputed above when this loop reads it.
                float startX = GameScreen.randomizer.randomInt((int) bounds.d() + 100, (int) bounds.d() + (int) bounds.c() - 100);
                chicks.e(new Chick(skin, startX, yPositions[i], Integer.parseInt(savedChicks[i].substring(0, 2)),
                        Integer.parseInt(savedChicks[i].substring(2, 4)), Integer.parseInt(savedChicks[i].substring(4, 6)), true, i));
                chicks.peek().n(new ClickListener() {
                    @Override
                    public void k(InputEvent event, float x, float y, int pointer, int button) {
                        eatSound.o(1.0F);
                        super.k(event, x, y, pointer, button);
                    }
                });
                bottomGroup.I0(chicks.get(i));
                if (i > 9) {
                    chicks.get(i).D0(0);
                }
            }
        }
        bottomGroup.U0().O();
        effectGroup = new Group();
        // Settings value "0" selects the first pair of tracks and anything else the alternative
        // pair. In both cases the completion of either track calls playSelectedWord, which is how
        // each timed question starts.
        if (game.settings.getMusic().equals("0")) {
            (musicOne = Gdx.c.j(Gdx.e.a(game.interstitialController.firstMusicPath))).R(new Music.OnCompletionListener() {
                @Override
                public void a(Music music) {
                    playSelectedWord();
                }
            });
            (musicTwo = Gdx.c.j(Gdx.e.a(game.interstitialController.secondMusicPath))).R(new Music.OnCompletionListener() {
                @Override
                public void a(Music music) {
                    playSelectedWord();
                }
            });
        } else {
            (musicOne = Gdx.c.j(Gdx.e.a(game.interstitialController.altFirstMusicPath))).R(new Music.OnCompletionListener() {
                @Override
                public void a(Music music) {
                    playSelectedWord();
                }
            });
            (musicTwo = Gdx.c.j(Gdx.e.a(game.interstitialController.altSecondMusicPath))).R(new Music.OnCompletionListener() {
                @Override
                public void a(Music music) {
                    playSelectedWord();
                }
            });
        }
        // Starting values; buildWordTiles recomputes the used entries before any tile is shown.
        tileLimits = new int[6];
        tileLimits[0] = 300;
        tileLimits[1] = 450;
        tileLimits[2] = 600;
        tileLimits[3] = 300;
        tileLimits[4] = 450;
        tileLimits[5] = 600;
        // Six slots match the largest tileMaxCount of 6.
        tiles = new TextButton[6];
        randomInts = new int[3];
        tileGroup = new Group();
        tilesEnter = true;
        plainWords = new String[tiles.length];
        syllableWords = new String[tiles.length];
        wordSounds = new Array<>();
        (backButton = new ImageButton(assets.getBackStyle())).n0(1);
        backButton.c1(true);
        // backEnabled makes the exit run at most once per scene, and saveAndExit only starts after
        // the button's press actions.
        backButton.n(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (!backButton.N1() && backEnabled) {
                    backEnabled = false;
                    if (clickSound != null) {
                        clickSound.f();
                    }
                    backButton.l(Actions.H(Actions.B(0.9F, 0.9F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    saveAndExit();
                                }
                            })));
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }
        });
        backButton.r0(20.0F, 20.0F);
        (bannerButton = new ImageButton(assets.getBadgeStyle())).r0(backButton.M() + backButton.L() / 2.0F - bannerButton.L() / 2.0F,
                backButton.O() + backButton.B() / 2.0F - bannerButton.B() / 2.0F);
        bannerButton.u0(0.0F);
        bannerButton.c1(true);
        bannerButton.n0(1);
        // Language setting "1" gives bannerButton Q1(true); every other value gives Q1(false).
        if (game.settings.getLanguage().equalsIgnoreCase("1")) {
            bannerButton.Q1(true);
        } else {
            bannerButton.Q1(false);
        }
        bannerButton.S1(true);
        (capsButton = new ImageButton(assets.getUpperCaseStyle())).n(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                toggleUpperCase();
                return super.i(event, x, y, pointer, button);
            }
        });
        if (capsOn & !gameOver) {
            capsButton.T1(assets.getUpperCaseStyle());
        } else if (!gameOver) {
            capsButton.T1(assets.getLowerCaseStyle());
        }
        backButton.r0(20.0F, 20.0F);
        capsButton.r0(backButton.M() + backButton.L() + 20.0F, 20.0F);
        sunHolder = new SunHolder(game);
        (sunLight = new Sparkle(sunHolder.getSun(), (int) viewWidth - 200, (int) viewHeight - 200)).r0(20.0F, (int) viewHeight - 120);
        sunLight.n0(1);
        sunLight.l(Actions.k(Actions.v(0.3F)));
        topBar = new Image(assets.getTopBar());
        topBar.w0(viewWidth, topBar.B());
        cornerImage = new Image(assets.getFenceImage());
        cornerImage.r0(viewWidth - cornerImage.L(), 0.0F);
        (groundImage = new Image(assets.getMainBase())).w0(viewWidth, viewHeight - topBar.B() + 10.0F);
        groundImage.r0(0.0F, topBar.O() + topBar.B() - 10.0F);
        // Called after groundImage is set up and the saved chicks are added, since setLevel reads
        // the ground values and is given the restored count.
        setLevel(bottomGroup.U0().n);
        (levelTitle = new Image(assets.getLevelTitle(1))).n0(1);
        levelTitle.r0(viewWidth / 2.0F - levelTitle.L() / 2.0F, viewHeight / 2.0F - levelTitle.B() / 2.0F);
        levelTitle.v0(0.0F, 0.0F);
        backKeyProcessor = new InputAdapter() {
            @Override
            public boolean B(int keycode) {
                backButton.N1();
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();
        actionButton = new ImageButton(assets.getPlayStyle());
        actionButton.r0(viewWidth - actionButton.L() - 10.0F, 20.0F);
        actionButton.c1(true);
        actionButton.n0(1);
        // Taps are ignored while roundStarting, replaying, inputBusy or previewing is set.
        // Otherwise the press actions finish first; then replayWord runs if the timed word has
        // already played, and startRound runs if it has not.
        actionButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (actionButton.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (!roundStarting && !replaying && !inputBusy) {
                    if (previewing) {
                        super.k(event, x, y, pointer, button);
                        return;
                    }
                    clickSound.f();
                    actionButton.l(Actions.H(Actions.B(0.9F, 0.9F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    if (wordPlayed) {
                                        replayWord();
                                    } else {
                                        startRound();
                                    }
                                }
                            })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        actionButton.S1(true);
        playerAnimations = new PlayerAnimations(game);
        (mascot = new LipSyncActor(playerAnimations.getAnimations())).n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });
        mascot.r0(-mascot.L(), 70.0F);
        (fadeImage = new Image(assets.getPixel())).w0(0.0F, 0.0F);
        fadeImage.h0(0.0F, 0.0F, 0.0F, 1.0F);
        chickHolder = new Gauge(assets.getChickHolder(), 1.0F);
        chickHolder.r0(viewWidth - chickHolder.L() - 60.0F, viewHeight - chickHolder.B() - 10.0F);
        chickHolder.setFrame(0);
        chickHolder.n0(1);
        chickHolder.u0(0.0F);
        gauge = new Gauge(assets.getGauge(), 1.0F);
        gauge.r0(viewWidth - gauge.L() - 14.0F, viewHeight - gauge.B() - 10.0F);
        gauge.setFrame(0);
        gauge.n0(1);
        gauge.u0(0.0F);
        (progressFrame = new Image(assets.getProgressFrame())).w0(160.0F, 30.0F);
        progressFrame.r0(16.0F, viewHeight - progressFrame.B() - 16.0F);
        (levelLabel = new Image(assets.getLevelLabel(1))).n0(1);
        levelLabel.r0(progressFrame.M() + progressFrame.L() / 2.0F - levelLabel.L() / 2.0F, progressFrame.O() - levelLabel.B());
        levelLabel.l(Actions.l());
        (progressBarBase = new Image(assets.getDefaultRect())).i0(new Color(0.8627451F, 0.9764706F, 0.95686275F, 1.0F));
        progressBarBase.w0(progressFrame.L() - 30.0F, 20.0F);
        progressBarBase.r0(progressFrame.M() + 15.0F, progressFrame.O() + progressFrame.B() / 2.0F - progressBarBase.B() / 2.0F);
        (progressBar = new Image(assets.getDefaultRect())).w0(progressBarBase.L(), progressBarBase.B());
        progressBar.n0(16);
        progressBar.i0(new Color(0.9882353F, 0.36078432F, 0.3882353F, 1.0F));
        progressBar.r0(progressBarBase.M(), progressBarBase.O() + progressBarBase.B() / 2.0F - progressBar.B() / 2.0F);
        ballSprite = new SpriteHolder(assets.getButterflyImage());
        (leftBall = new SpeedAnimatedBall(ballSprite.getSprite())).n0(1);
        leftBall.l(Actions.l());
        leftBall.i0(AppHelper.toColor("ed7cfe", 1.0F));
        (rightBall = new SpeedAnimatedBall(ballSprite.getSprite())).n0(1);
        rightBall.l(Actions.l());
        rightBall.i0(AppHelper.toColor("45f6f8", 1.0F));
        // chickPath's first points run from chickHolder to the food circle, with controls 50 below
        // the start's x value at two thirds and one third of the y span. launchChickDrop
        // overwrites them before each drop.
        chickPathStart.l(chickHolder.M() + chickHolder.L() / 2.0F, chickHolder.O() + chickHolder.B() / 2.0F);
        chickPathEnd.l(foodCircle.x, foodCircle.y);
        chickPathCtrl1.l(chickPathStart.x - 50.0F, chickPathEnd.y + (chickPathStart.y - chickPathEnd.y) * 2.0F / 3.0F);
        chickPathCtrl2.l(chickPathStart.x - 50.0F, chickPathEnd.y + (chickPathStart.y - chickPathEnd.y) / 3.0F);
        // The Bezier objects are given these Vector2 fields; updateCoords, updateLineCoords and
        // launchChickDrop later set the same fields.
        Vector2[] chickPoints = {chickPathStart, chickPathCtrl1, chickPathCtrl2, chickPathEnd};
        chickPath = new Bezier<>(chickPoints);
        Vector2[] leftPoints = {leftPathStart, leftPathCtrl1, leftPathCtrl2, leftPathEnd};
        leftBallPath = new Bezier<>(leftPoints);
        Vector2[] rightPoints = {rightPathStart, rightPathCtrl1, rightPathCtrl2, rightPathEnd};
        rightBallPath = new Bezier<>(rightPoints);
        leftPathStart.l(0.0F, 0.0F);
        leftPathCtrl1.l(300.0F, 400.0F);
        leftPathCtrl2.l(600.0F, 100.0F);
        leftPathEnd.l(gauge.M() + gauge.L() / 2.0F, gauge.O() + gauge.B() / 2.0F);
        rightPathStart.l(0.0F, 0.0F);
        rightPathCtrl1.l(300.0F, 400.0F);
        rightPathCtrl2.l(600.0F, 100.0F);
        rightPathEnd.l(chickHolder.M() + chickHolder.L() / 2.0F, chickHolder.O() + chickHolder.B() / 2.0F);
        (chickLight = new Image(assets.getFlashImage())).n0(1);
        chickLight.u0(0.0F);
        (levelBanner = new Image(assets.getPixel())).i0(AppHelper.toColor("000000", 0.5F));
        levelBanner.n0(1);
        levelBanner.w0(viewWidth, 40.0F);
        levelBanner.v0(0.0F, 0.0F);
        levelBanner.r0(viewWidth / 2.0F - levelBanner.L() / 2.0F, viewHeight / 2.0F - levelBanner.B() / 2.0F);
        levelBanner.l(Actions.l());
        // splash exists only when fewer than maxChicks chicks were restored. Only the right ball's
        // landing leads to a drop, and the right ball does not fly at maxChicks.
        if (bottomGroup.U0().n < maxChicks) {
            (splash = new Splash(assets.getSplash(), 1.0F)).u0(0.5F);
            splash.n0(1);
            splash.r0(chickHolder.M() + chickHolder.L() / 2.0F - splash.L() / 2.0F,
                    chickHolder.O() + chickHolder.B() / 2.0F - splash.B() / 2.0F);
            splash.l(Actions.l());
        }
        // Four expression images, with asset numbers 1 to 4 matched to rankIndex 0 to 3.
        decorImages = new Image[4];
        for (int i = 0; i < decorImages.length; i++) {
            decorImages[i] = new Image(assets.getExpressionImage(i + 1));
            decorImages[i].n0(1);
            decorImages[i].t0(5.0F);
            decorImages[i].u0(0.0F);
        }
        (foodPlusOne = new Image(assets.getPlusOne())).n0(1);
        foodPlusOne.r0(gauge.M() + gauge.L() / 2.0F - foodPlusOne.L() / 2.0F, gauge.O() + gauge.B() - foodPlusOne.B() / 2.0F);
        foodPlusOne.u0(0.0F);
        (foodPlusTwo = new Image(assets.getPlusTwo())).n0(1);
        foodPlusTwo.r0(gauge.M() + gauge.L() / 2.0F - foodPlusTwo.L() / 2.0F, gauge.O() + gauge.B() - foodPlusTwo.B() / 2.0F);
        foodPlusTwo.u0(0.0F);
        (chickPlusOne = new Image(assets.getPlusOne())).n0(1);
        chickPlusOne.r0(chickHolder.M() + chickHolder.L() / 2.0F - chickPlusOne.L() / 2.0F, chickHolder.O() + chickHolder.B() - chickPlusOne.B() / 2.0F);
        chickPlusOne.u0(0.0F);
        (chickPlusTwo = new Image(assets.getPlusTwo())).n0(1);
        chickPlusTwo.r0(chickHolder.M() + chickHolder.L() / 2.0F - chickPlusTwo.L() / 2.0F, chickHolder.O() + chickHolder.B() - chickPlusTwo.B() / 2.0F);
        chickPlusTwo.u0(0.0F);
        (capBalloon = new TextButton("Cap ON", assets.getBalloonStyle()))
                .r0(capsButton.M() - 10.0F - capsButton.L() * 1.0F + capsButton.L() / 2.0F - capBalloon.L() / 2.0F, capsButton.O() + capsButton.B());
        capBalloon.i0(new Color(AppHelper.toColor("fdf064", 0.5F)));
        capBalloon.l(Actions.l());
        eggGroup = new Group();
        (overlayGroup = new Group()).r0(0.0F, 0.0F);
        // The stage.Y calls attach the actors in this order. chickHolder and splash are left out
        // when the restored chicks already fill maxChicks.
        stage.Y(groundImage);
        stage.Y(cloud0Image);
        stage.Y(cloud1Image);
        stage.Y(cloud2Image);
        stage.Y(tileGroup);
        stage.Y(topBar);
        stage.Y(cornerImage);
        stage.Y(sunLight);
        stage.Y(mascot);
        stage.Y(fadeImage);
        stage.Y(gauge);
        if (bottomGroup.U0().n < maxChicks) {
            stage.Y(chickHolder);
        }
        if (bottomGroup.U0().n < maxChicks) {
            stage.Y(splash);
        }
        stage.Y(foodBowl);
        stage.Y(effectGroup);
        stage.Y(starTrailGroup);
        stage.Y(eggTrailGroup);
        stage.Y(chickLight);
        stage.Y(bottomGroup);
        stage.Y(chickFoodParticles);
        stage.Y(bannerButton);
        stage.Y(eggGroup);
        stage.Y(backButton);
        stage.Y(actionButton);
        stage.Y(capsButton);
        stage.Y(capBalloon);
        stage.Y(progressBarBase);
        stage.Y(progressBar);
        stage.Y(progressFrame);
        stage.Y(starParticles);
        stage.Y(starParticles2);
        stage.Y(bonusLandedParticles);
        stage.Y(shockParticles);
        stage.Y(leftBall);
        stage.Y(rightBall);
        stage.Y(foodPlusOne);
        stage.Y(foodPlusTwo);
        stage.Y(chickPlusOne);
        stage.Y(chickPlusTwo);
        stage.Y(levelLabel);
        stage.Y(levelBanner);
        stage.Y(levelTitle);
        stage.Y(overlayGroup);
        overlayGroup.I0(game.getGameLayer());
        // Only players who do not own the game mode get the food ad timer.
        if (!platform.getBilling().isOwned(game.getGameMode())) {
            showFoodAd();
        }
        (debugDot = new Image(assets.getDefaultRectLandImage())).i0(Color.x);
        debugDot.w0(2.0F, 2.0F);
        stage.Y(debugDot);
        stage.Y(spacerActor);
        stage.Y(storeScreen = game.getStoreScreen());
        statusLabel = game.getMainStage();
        if (showMemoryInfo) {
            stage.Y(statusLabel);
        }
        // Input goes through the multiplexer, with the stage added first and backKeyProcessor
        // second.
        Gdx.d.g(null);
        inputMultiplexer.c();
        inputMultiplexer.b(stage);
        inputMultiplexer.b(backKeyProcessor);
        Gdx.d.g(inputMultiplexer);
        Gdx.d.h(4, true);
        memoryReport = game.buildMemoryInfo();
        stage.X(Actions.I(Actions.b(0.0F), Actions.g(1.5F), Actions.f(9.0F), Actions.A(new Runnable() {
            @Override
            public void run() {
                navigator.logEvent("GameTwo");
            }
        })));
        // playIntro needs gauge, chickHolder, mascot and the level banner actors, all of which are
        // created above.
        playIntro();
        navigator.refreshAds();
        showBannerButton();
    }

    /**
     * Sets gameOver first, which delayed Runnables and listeners check before touching assets. It
     * then releases sounds, music, atlas, skin, effects, the queued asset groups and the stage.
     * assets becomes null here, so any later code that reads it must sit behind a gameOver or null
     * check.
     */
    @Override
    public void dispose() {
        this.gameOver = true;
        for (int i = 0; i < this.wordSounds.size; i++) {
            if (this.wordSounds != null) {
                this.wordSounds.get(i).e();
            }
        }
        this.musicOne.e();
        this.musicTwo.e();
        this.chickAtlas.e();
        this.skin.e();
        this.assets.dispose();
        this.assets = null;
        this.bonusLandedEffect.e();
        this.playerAnimations.dispose();
        game.interstitialController.unloadCommonAssets();
        game.interstitialController.unloadGameAssets();
        game.interstitialController.unloadSoundAssets();
        game.interstitialController.unloadMusicAssets();
        game.interstitialController.unloadSyllables(this.loadedWords);
        this.running = false;
        this.chickFoodEffect.e();
        game.releaseResources();
        this.shapeRenderer.e();
        this.starEffect.e();
        this.starEffect2.e();
        this.starTrailEffect.e();
        this.starTrailEffect2.e();
        this.starBonusEffect.e();
        this.renderer.e();
        this.stage.e();
    }

    /**
     * Each code is tested with its own if rather than else-if, so the handlers are independent.
     * The fourteenth code shows ads only for non-owners, and the tenth exits through saveAndExit.
     * The twelfth and eighth forward the thirteenth code to the game layer, and the eleventh calls
     * storeScreen.show2(0).
     */
    @Override
    public void handleEvent(int eventType) {
        if (eventType == GameScreen.codeOpenFourteenth && !game.getPurchases().isOwned(game.getGameMode())) {
            game.getAdsHandlerCopy().show();
        }
        if (eventType == GameScreen.codeOpenTenth) {
            saveAndExit();
        }
        if (eventType == GameScreen.codeOpenTwelfth) {
            game.getGameLayer().handle(GameScreen.codeOpenThirteenth);
        }
        if (eventType == GameScreen.codeOpenEleventh) {
            this.storeScreen.show2(0);
        }
        if (eventType == GameScreen.codeOpenEighth) {
            Gdx.a.b("IAB", "POST_REWARDED_AD_SHOW");
            game.getGameLayer().handle(GameScreen.codeOpenThirteenth);
        }
    }

    /**
     * Saves the chicks and result codes, so progress survives a pause.
     */
    @Override
    public void pause() {
        System.out.println("saveScoresAndBonus pause");
        saveScores();
    }

    /**
     * Only makes the two stage calls; ball flights, chick walking and scoring all live in
     * update().
     */
    @Override
    public void render() {
        this.stage.V(Gdx.b.g());
        this.stage.h0();
    }

    @Override
    public void resize(int width, int height) {
        this.stage.s0().n(width, height, true);
    }

    @Override
    public void resume() {
        game.interstitialController.assetManager.q0();
        game.interstitialController.assetManager.s();
    }

    /**
     * Per-frame driver: it advances timers, particle actors and animations, moves the two balls
     * and a dropped chick along their Bezier paths, and walks or feeds every chick. The landings
     * call growChicken, growChickFood and spawnChick, so scoring happens here rather than in the
     * listeners.
     */
    @Override
    public void update() {
        // adReady flips once after adDelayNanos and is not cleared in this class.
        // logLongMultiplier receives the delay divided by 1000000000.
        if (!adReady && TimeUtils.c(adStartNanos) > adDelayNanos) {
            adReady = true;
            System.out.println("ad ready");
            game.logLongMultiplier(adDelayNanos / 1000000000L);
            adStartNanos = TimeUtils.b();
        }
        if (showMemoryInfo) {
            statusLabel.U0(memoryReport + game.buildHeapReport());
        }
        // launchChickDrop's callback sets isSplashPlaying. The splash is stepped until
        // isFinished() reports true, and then the flag is cleared.
        if (isSplashPlaying) {
            splash.animate();
            if (splash.isFinished()) {
                splash.u0(0.0F);
                splash.l(Actions.l());
                isSplashPlaying = false;
            }
        }
        mascot.update();
        sunLight.animate();
        if (foodParticlesActive) {
            chickFoodParticles.k(Gdx.b.g());
        }
        foodBowl.animate();
        // leftBallAnimating is only cleared at landing when time was left on the bar
        // (progressBar.L() > 0).
        if (leftBallAnimating) {
            leftBall.animate();
        }
        if (rightBallAnimating) {
            rightBall.animate();
        }
        starParticles.k(Gdx.b.g());
        starParticles2.k(Gdx.b.g());
        shockParticles.k(Gdx.b.g());
        starTrailParticles.k(Gdx.b.g());
        starTrailParticles2.k(Gdx.b.g());
        bonusLandedParticles.k(Gdx.b.g());
        chickHolder.animate();
        gauge.animate();
        if (leftBallActive) {
            // The flight ends when the accumulated Gdx.b.g() values reach 1, and curve.apply maps
            // the time onto the path. Once the time passes 0.7, the ball switches to speed 2.
            leftBallTime += Gdx.b.g();
            leftBallPath.j(leftBallPos, GameScreen.curve.apply(leftBallTime, 0.0F, 1.0F, 1.0F));
            leftBallPath.c(leftBallDir, GameScreen.curve.apply(leftBallTime, 0.0F, 1.0F, 1.0F));
            leftBall.t0(leftBallDir.g() - 90.0F);
            leftBall.r0(leftBallPos.x - leftBall.L() / 2.0F, leftBallPos.y - leftBall.B() / 2.0F);
            if (leftBallTime >= 0.7F) {
                leftBall.setSpeed(2);
            }
            starTrailGroup.t0(leftBall.G());
            starTrailGroup.r0(leftBall.M() + leftBall.L() / 2.0F, leftBall.O() + leftBall.B() / 2.0F);
            if (leftBallTime >= 1.0F) {
                // Subtracting 1 instead of zeroing keeps the overshoot: a time of 1.02 leaves
                // 0.02, and the next flight starts from there.
                leftBallTime = leftBallTime - 1.0F;
                leftBall.r0(-100.0F, -100.0F);
                leftBallActive = false;
                leftBall.t0(0.0F);
                leftBall.setSpeed(0);
                leftBall.l(Actions.l());
                starTrailGroup.t0(0.0F);
                starTrailGroup.l(Actions.l());
                if (landSound != null) {
                    landSound.f();
                }
                gauge.l(Actions.G(Actions.B(1.2F, 1.2F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R)));
                if (progressBar.L() > 0.0F) {
                    starParticles2.getEffect().V(gauge.M() + gauge.L() / 2.0F - starParticles2.L() / 2.0F,
                            gauge.O() + gauge.B() / 2.0F - starParticles2.B() / 2.0F);
                    starParticles2.getEffect().W();
                    leftBallAnimating = false;
                }
                // Landing on gauge grows the egg count through growChicken, which also clears
                // inputBusy.
                growChicken();
            }
        }
        if (rightBallActive) {
            rightBallTime += Gdx.b.g();
            rightBallPath.j(rightBallPos, GameScreen.curve.apply(rightBallTime, 0.0F, 1.0F, 1.0F));
            rightBallPath.c(rightBallDir, GameScreen.curve.apply(rightBallTime, 0.0F, 1.0F, 1.0F));
            rightBall.t0(rightBallDir.g() - 90.0F);
            rightBall.r0(rightBallPos.x - rightBall.L() / 2.0F, rightBallPos.y - rightBall.B() / 2.0F);
            if (rightBallTime >= 0.7F) {
                rightBall.setSpeed(2);
            }
            eggTrailGroup.t0(rightBall.G());
            eggTrailGroup.r0(rightBall.M() + rightBall.L() / 2.0F, rightBall.O() + rightBall.B() / 2.0F);
            if (rightBallTime >= 1.0F) {
                rightBallTime = rightBallTime - 1.0F;
                rightBall.setSpeed(0);
                rightBall.l(Actions.l());
                rightBallActive = false;
                rightBall.t0(0.0F);
                eggTrailGroup.t0(0.0F);
                eggTrailGroup.l(Actions.l());
                if (landSound != null) {
                    landSound.f();
                }
                chickHolder.l(Actions.G(Actions.B(1.2F, 1.2F), Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R)));
                starParticles.getEffect().V(chickHolder.M() + chickHolder.L() / 2.0F - starParticles.L() / 2.0F,
                        chickHolder.O() + chickHolder.B() / 2.0F - starParticles.B() / 2.0F);
                starParticles.getEffect().W();
                // Landing on chickHolder adds chick food, and reaching 10 starts launchChickDrop.
                growChickFood();
            }
        }
        if (fly) {
            // Dividing by 1.5 means the chick needs 1.5 times as much accumulated Gdx.b.g() as a
            // ball before flyTime reaches 1.
            flyTime += Gdx.b.g() / 1.5F;
            chickPath.j(chickPos, GameScreen.curve.apply(flyTime, 0.0F, 1.0F, 1.0F));
            chickPath.c(chickDir, GameScreen.curve.apply(flyTime, 0.0F, 1.0F, 1.0F));
            chicks.peek().t0(chickDir.g() + 180.0F);
            chicks.peek().r0(chickPos.x - chicks.peek().L() / 2.0F, chickPos.y - chicks.peek().B() / 2.0F);
            if (flyTime >= 1.0F) {
                flyTime = flyTime - 1.0F;
                fly = false;
                bonusLandedParticles.getEffect().V(chicks.peek().M() + chicks.peek().L() / 2.0F,
                        chicks.peek().O() + chicks.peek().B() / 2.0F - bonusLandedParticles.B() / 2.0F);
                bonusLandedParticles.getEffect().W();
                bonusSound.o(0.2F);
                chicks.peek().setLanded(true);
                chicks.peek().t0(0.0F);
                chicks.peek().n0(4);
                // The landed chick snaps to row yPositions[n - 1], the row launchChickDrop aimed
                // at. The next waiting chick is spawned only while the count is below maxChicks.
                chicks.peek().r0(chicks.peek().M(), yPositions[bottomGroup.U0().n - 1]);
                if (bottomGroup.U0().n < maxChicks) {
                    spawnChick();
                }
            }
        }
        // Chicks in the basket eat and the others walk. speedFactor is 3 while the bowl is open
        // and 1 when it is closed, so an open bowl triples walking speed.
        for (int i = 0; i < chicks.size; i++) {
            boolean inBasket = isInBasket(chicks.get(i).getBounds());
            float speedFactor = 3.0F;
            if (inBasket) {
                chicks.get(i).setState(Chick.STATE_EATING);
                // Feeding tick: once TimeUtils.c for chickTime passes 10000000000 (the unit of
                // adDelayNanos), chickTime restarts. If the bowl holds more than 10 food and the
                // radius is still above bounds.b() / 3, foodCircle.c gets 0.97 of it (50 becomes
                // 48.5). Every eating chick then adds its appetite.
                if (TimeUtils.c(chickTime = (long) (chickTime + Gdx.b.g())) > 10000000000L) {
                    chickTime = TimeUtils.b();
                    if (foodBowl.getFoodCount() > 10 && foodCircle.radius > bounds.b() / 3.0F) {
                        foodCircle.c(foodCircle.radius * 0.97F);
                    }
                    for (int j = 0; j < chicks.size; j++) {
                        if (chicks.get(j).getState() == Chick.STATE_EATING) {
                            foodBowl.addFood(chicks.get(j).getAppetite());
                        }
                    }
                }
            } else {
                chicks.get(i).setState(Chick.STATE_FREE);
                if (chicks.get(i).isWalking()) {
                    float chickX = chicks.get(i).M();
                    float speed = chickSpeeds.get(i);
                    if (!foodBowl.isOpen()) {
                        speedFactor = 1.0F;
                    }
                    // The step is subtracted from the x value, so a positive speed moves the chick
                    // toward smaller x, and a negated speed after a turn moves it back. Example:
                    // 0.12 × 3 = 0.36 per frame.
                    chicks.get(i).r0(chickX - speed * speedFactor, chicks.get(i).O());
                    if (chicks.get(i).isFacingLeft()) {
                        // Facing and speed sign flip together, so the side that checkCollision
                        // tests always matches the way the chick moves.
                        if (checkCollision(true, chicks.get(i).getBounds())) {
                            chickSpeeds.P(i, -chickSpeeds.get(i));
                            chicks.get(i).setTurning(true);
                            chicks.get(i).setFacingLeft(false);
                        }
                    } else if (checkCollision(false, chicks.get(i).getBounds())) {
                        chickSpeeds.P(i, -chickSpeeds.get(i));
                        chicks.get(i).setTurning(true);
                        chicks.get(i).setFacingLeft(true);
                    }
                }
            }
            chicks.get(i).update();
        }
        // Each cloud drifts by cloudSpeed per frame and wraps once it is fully past the left.
        // Clouds 0 and 2 are re-placed at fixed rows 290 and 280, while cloud 1 keeps its row.
        cloud0Image.r0(cloud0Image.M() - cloudSpeed, cloud0Image.O());
        if (cloud0Image.M() <= -cloud0Image.L()) {
            cloud0Image.r0(viewWidth + cloud0Image.L(), 290.0F);
        }
        cloud1Image.r0(cloud1Image.M() - cloudSpeed, cloud1Image.O());
        if (cloud1Image.M() <= -cloud1Image.L()) {
            cloud1Image.r0(viewWidth, cloud1Image.O());
        }
        cloud2Image.r0(cloud2Image.M() - cloudSpeed, cloud2Image.O());
        if (cloud2Image.M() <= -cloud2Image.L()) {
            cloud2Image.r0(viewWidth + cloud2Image.L(), 280.0F);
        }
        // debugDot follows foodCircle's x value and its y minus the radius, so it moves as the
        // radius shrinks.
        debugDot.r0(foodCircle.x + 0.0F, foodCircle.y - foodCircle.radius);
    }

    /**
     * Handles one word tile by index. Outside the answer phase a tap previews that tile's word;
     * during it the tap is the answer, judged after the tile's press action.
     */
    class TileClickListener extends ClickListener {
        int tileIndex;

        public TileClickListener(int tileIndex) {
            this.tileIndex = tileIndex;
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            // Press: only when an answer can be taken does the tile get Q1(false) and the action
            // at 90 % of H(). That means the answer phase is open, nothing is starting, previewing
            // or busy, the mascot is not in its wrong reaction and the scene is not disposed.
            if (!roundStarting && !previewing && !inputBusy && answerPhase && mascot.getAnimationType() != 2 && !gameOver) {
                tiles[tileIndex].Q1(false);
                tiles[tileIndex].l(Actions.B(tiles[tileIndex].H() * 90.0F / 100.0F, tiles[tileIndex].H() * 90.0F / 100.0F));
                return super.i(event, x, y, pointer, button);
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            // Release uses the same guards as press, except answerPhase, which here chooses
            // between previewing and answering.
            if (!roundStarting && !previewing && !inputBusy && mascot.getAnimationType() != 2 && assets != null && !gameOver) {
                inputBusy = true;
                highlightColor = "[#FFF600]";
                isTapToStart = true;
                roundStarting = false;
                wordPlayed = false;
                if (!gameOver) {
                    actionButton.T1(assets.getPlayStyle());
                }
                // Preview: inputBusy is cleared at once and playWord runs without a timer;
                // animation 6 lets the mascot speak the syllables.
                if (!answerPhase) {
                    inputBusy = false;
                    previewing = true;
                    playWord(tileIndex, false);
                    mascot.setAnimation(6, 2);
                } else {
                    // Answer: after the tile's 0.8 action and a 0.5 wait, the tiles are reset and
                    // the answer is judged. inputBusy stays set until 0.5 after judging.
                    selectSound.f();
                    progressBar.q();
                    tiles[tileIndex].l(Actions.J(Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R), Actions.f(0.5F), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < tileGroup.U0().n; i++) {
                                tiles[i].S1(true);
                            }
                            tiles[selectedTileIndex].S1(false);
                            answerPhase = false;
                            // A tap is right when it hits the answer tile or a tile with the same
                            // syllable string, since the word lists contain repeats. Example: with
                            // tiles 1 and 4 both "va^ca" and tile 1 as the answer, a tap on tile 4
                            // is accepted.
                            if (tileIndex == outer().selectedTileIndex
                                    || syllableWords[tileIndex].equals(syllableWords[selectedTileIndex])) {
                                onCorrectAnswer();
                            } else {
                                TextButton answer = tiles[selectedTileIndex];
                                answer.l(Actions.k(Actions.G(Actions.D(answer.H() * 1.05F, answer.I() * 1.05F, 0.8F, Interpolation.w),
                                        Actions.D(answer.H() * 1.0F, answer.I() * 1.0F, 0.5F, Interpolation.w))));
                                onWrongAnswer();
                            }
                        }
                    }), Actions.f(0.5F), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            inputBusy = false;
                        }
                    })));
                }
                super.k(event, x, y, pointer, button);
                return;
            }
            // When a tap is refused, the answer tile gets Q1(true) and every other tile gets
            // Q1(false).
            if (tileIndex != selectedTileIndex) {
                tiles[tileIndex].Q1(false);
            } else {
                tiles[tileIndex].Q1(true);
            }
            super.k(event, x, y, pointer, button);
        }

        /**
         * Gives the inner listener an explicit reference to the enclosing scene, which the answer
         * check uses.
         */
        final GameScene outer() {
            return GameScene.this;
        }
    }
}
