package app.syllables;

import app.actors.AdTimer;
import app.actors.AnimatedSprite;
import app.actors.FreezableGroup;
import app.actors.LipSyncActor;
import app.actors.LoadingBar;
import app.actors.ParticleActor;
import app.actors.PausableGroup;
import app.screens.BaseScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.ads.AdConstants;
import app.ads.OfflineAdScreen;
import app.premium.StoreScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.ui.GameAssets;
import app.ui.PlayerAnimations;

import c1.Color;
import d1.ParticleEffect;
import r1.Bezier;
import r1.Interpolation;
import r1.Vector2;
import u0.Gdx;
import u0.InputAdapter;
import u0.InputMultiplexer;
import u1.Actor;
import u1.Group;
import u1.InputEvent;
import u1.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import v1.Actions;
import w1.ButtonGroup;
import w1.Container;
import w1.HorizontalGroup;
import w1.Image;
import w1.ImageButton;
import w1.Label;
import w1.ScrollPane;
import w1.Table;
import w1.TextButton;
import x1.ClickListener;
import y0.Sound;
import y1.TimeUtils;

/**
 * Syllable practice screen: the consonant (or cluster) buttons generate syllable tiles
 * that are read aloud one after another or on tap.
 */
public class SyllableScreen2 extends BaseScreen {

    /**
     * Source of the player's animation frames; handed to LipSyncActor in show and released in
     * dispose.
     */
    private PlayerAnimations playerAnimations;
    private Image cloudLeft;
    /**
     * Holds the ad spinner added in showAd; onReturn also hangs the delayed re-enabling of offline
     * ads on it, which is why it is null-checked there.
     */
    private Group adLayer;
    /**
     * Character the tiles travel out of and back to; spawnPoint is derived from its position, and
     * playAnimation is called with 0 after a run, 6 while reading and 7 around tile flights.
     */
    private LipSyncActor player;
    private Image cloudMiddle;
    /**
     * Spinner from game.getSpinner(), added and started in showAd, which only runs for players
     * without the premium purchase.
     */
    private AdTimer adTimer;
    /**
     * computeButtonSize sets this to (200 - 10 - 6) / 3 = 61 with integer division, but
     * rebuildTiles later overwrites it with 60, the value the panel buttons actually use.
     */
    private int buttonSize;
    private Image cloudRight;
    /**
     * Holds game.getOverlay(); onReturn shows that overlay for some return codes.
     */
    private Group overlayLayer;
    /**
     * Written only by computeButtonSize, together with panelHeight (stage height minus 100).
     */
    private int panelWidth;
    private int panelHeight;
    private float screenHeight;
    private Sound alertSound;
    private float screenWidth;
    /**
     * Sprite that update scrolls from right to left and wraps; its action in show also carries the
     * one-off progress point awarded 3 after the screen opens.
     */
    private AnimatedSprite flyer;
    /**
     * Strip between ground and hills; update calls advance() on it every frame.
     */
    private LoadingBar grass;
    private Image creditIcon;
    /**
     * Scratch holder that joinTileNames writes for each entry and sets back to null before it
     * returns.
     */
    private String[] splitParts;
    private Label creditLabel;
    private Image highlight;
    private int creditWidth;
    private int creditIconSize;
    /**
     * Tooltip for the speed button; updateButtonLabels sets its text and position each time speed
     * changes.
     */
    private TextButton speedTip;
    private TextButton capsTip;
    private Sound completeSound;
    private ImageButton speedButton;
    private ImageButton phonicsButton;
    private ImageButton menuButton;
    private TextButton phonicsTip;
    /**
     * Label shown while a playback run is paused; setPausedOverlay animates it and show hands it
     * Touchable.disabled so it takes no touches.
     */
    private TextButton pausedLabel;
    private ImageButton leftProgressButton;
    /**
     * Per-tile position along its path; update adds the frame step until it reaches 1, then
     * subtracts 1 from every entry when the last active tile arrives.
     */
    private float[] tileProgress;
    private ImageButton rightProgressButton;
    /**
     * Left progress counter in 0..maxSyllables; advanceProgress fills it before correctRight, and
     * show clamps the saved value to game.getMaxProgress().
     */
    private int correctCount;
    /**
     * Right progress counter, raised only once correctCount has reached maxSyllables.
     */
    private int correctRight;
    private Stage stage;
    private ImageButton backButton;
    private ImageButton stopButton;
    private p1.f_2 renderer;
    /**
     * Input processor placed after the stage in inputMultiplexer; its single override returns
     * false for every keycode.
     */
    private InputAdapter backKeyBlocker;
    private ImageButton playButton;
    /**
     * Shows "count/max" for the left counter and is re-centred under leftFrame after each change.
     */
    private Label leftCountLabel;
    /**
     * One button per entry of groupNamesPt, built in buildUi; the array index is the group index
     * that groupIndex takes.
     */
    private TextButton[] groupButtons;
    private InputMultiplexer inputMultiplexer;
    private HorizontalGroup controls;
    private Label rightCountLabel;
    /**
     * Holds the group buttons; its c() value is compared with groupIndex when the dialog closes to
     * decide whether the group changed.
     */
    private ButtonGroup<TextButton> groupButtonGroup;
    private Image leftBar;
    private Label groupListLabel;
    private Image leftBarFill;
    /**
     * Start delays for the tile flights, index * 0.04, so tile 23 starts 0.92 after tile 0; update
     * counts them down and fillTileDelays restores them after each flight.
     */
    private float[] tileDelays;
    private TextButton[] consonantButtons;
    private Image rightBar;
    /**
     * Always 24 buttons, created once in show and reused for every layout; only the first
     * activeTileCount take part in layout, flight and playback.
     */
    private TextButton[] tiles;
    private Image rightBarFill;
    /**
     * Particle effects loaded in show from their .pe files and released in dispose; starEffect
     * restarts in showGreeting, donutEffect in runAfterTiles.
     */
    private ParticleEffect starEffect;
    private boolean capsOn;
    private Image plusOne;
    private ParticleActor starParticles;
    private boolean phonicsMode;
    private Image plusTwo;
    private ParticleEffect donutEffect;
    private ImageButton capsButton;
    private Image plusThree;
    private ParticleActor donutParticles;
    private Sound extraSound;
    private Sound rewardSound;
    /**
     * Letter-name sound per tile, same index as tiles; entries stay null until a fill method runs,
     * which is why the stop handler and dispose check each one for null.
     */
    private Sound[] sound;
    private Image leftFrame;
    private TextButton titleButton;
    /**
     * Phonics sound per tile, parallel to sound; for syllable tiles both arrays hold the same
     * sukukata file.
     */
    private Sound[] sound_phonics;
    private Image rightFrame;
    private ImageButton premiumButton;
    /**
     * Loaded, with ciSound, only for the consonant c when the accent preference is "0", and played
     * in place of the tile's own sound for tiles reading "ce" and "ci".
     */
    private Sound ceSound;
    private Image star;
    private PausableGroup groupColumn;
    private Sound ciSound;
    private Image sky;
    /**
     * Replacement phonics sound for c (accent "0"), g, d and t, chosen per tile in pronounceTile
     * and SyllableTileListener instead of sound_phonics.
     */
    private Sound altPhonicsSound;
    private ScrollPane groupScrollPane;
    private Table panel;
    private Table consonantTable;
    private Image dimmer;
    private ScrollPane consonantScroll;
    /**
     * Dialog used both for the group choice built in buildUi and for the premium button;
     * showPremiumDialog brings it to the stage centre and hideDialog sends it back above the top
     * edge.
     */
    private PausableGroup groupDialog;
    private GameAssets assets;
    /**
     * Closes the dialog and, if another group was picked, applies the change; see buildUi.
     */
    private Image closeButton;
    private ImageButton panelToggle;
    private Sound clickSound;
    private Image ground;
    private Image hills;
    private ImageButton hintArrow;
    private Label debugLabel;
    /**
     * Background, clouds, flyer and all 24 tiles live in this group; playback pause calls
     * setFrozen(true), and resume or stop call setFrozen(false).
     */
    private FreezableGroup tileLayer;
    /**
     * Refreshed from game.getStatusText() after each fill and shown in debugLabel when showDebug
     * is on.
     */
    private String userId;
    private StoreScreen popup;

    /**
     * Consonants of group 0, 19 entries; each entry's index is also the index of its panel button
     * and of selectedIndex, and runAfterTiles gives "q" the 20-tile layout.
     */
    public final String[] consonants = {"b", "c", "d", "f", "g", "h", "j", "k", "l", "m", "n", "p", "q", "r", "s", "t",
            "v", "x", "z"};

    /**
     * Clusters of group 1, 12 entries of three characters; loadSyllablePairs reads only the first
     * two characters of each, so "bra" yields "b", "r" and the syllables "bra", "bre" and so on.
     */
    public final String[] clusters = {"bla", "bra", "cla", "cra", "dra", "fla", "fra", "gla", "gra", "pla", "pra", "tra"};

    /** Vowel sets used to build the syllables of each tile layout. */
    private String[] vowelsA = {"a", "e", "i", "o", "u", "\u00e3o"};
    /**
     * Four vowels, one per row of the 12-tile layout (4 rows of 3); vowelsA has six, one per row
     * of the 18-tile and 24-tile layouts.
     */
    private String[] vowelsB = {"a", "o", "u", "\u00e3o"};
    /**
     * Five entries each for the five rows of the 20-tile "q" layout: vowelsC feeds the vowel
     * column and quVowels the syllable column, giving "qua", "que" and so on.
     */
    private String[] vowelsC = {"a", "e", "i", "o", "\u00e3o"};
    private String[] quVowels = {"ua", "ue", "ui", "uo", "u\u00e3o"};

    /**
     * Position within the current row while filling tiles; when it reaches groupSize it returns to
     * 0 and vowelIndex moves to the next vowel.
     */
    private int groupPosition = 0;
    private String lastText = "";
    private String lastSyllable = "";
    private Vector2 highlightTarget = new Vector2();
    /**
     * Row last used to place the highlight; scheduleSelect sets it from the target tile, and
     * SyllableTileListener compares it with the touched row so the highlight moves only when the
     * row changes.
     */
    private int highlightRow = 0;
    private boolean playerBusy = false;
    /** Currently active consonant (or cluster) used when generating syllables. */
    private String activeConsonant = null;

    /**
     * Whether caps and speed buttons are spread out; toggleSettings flips it before starting its
     * animation.
     */
    private boolean menuOpen = false;

    /**
     * stepDelay only ever holds speedNormal (1.0) or speedFast (0.3), so the exact == comparisons
     * against speedNormal across the class are reliable.
     */
    private float speedNormal = 1.0F;
    private float speedFast = 0.3F;
    private float stepDelay = 1.0F;

    /** Play-all state machine. */
    private int stateIdle = 0;
    private int statePaused = 1;
    private int statePlaying = 2;
    /**
     * Holds stateIdle, statePaused or statePlaying; play goes idle to playing, playing to paused
     * and paused to playing, while the stop button or the end of playNextConsonant or
     * playNextSyllable returns it to idle.
     */
    private int state = 0;

    /**
     * Slot positions for up to 24 tiles, filled by layoutSyllableRows and read by layoutTiles as
     * the end of each entry path or the start of each exit path.
     */
    private float[] tileX = new float[24];
    private float[] tileY = new float[24];
    /**
     * Horizontal shift recomputed in layoutSyllableRows so the grid is centred on the stage width.
     */
    private float offsetX = 190.0F;
    private float startY = 370.0F;
    private float tileGap = 20.0F;
    /**
     * Extra drop per row added in layoutSyllableRows: 4 per row in four-column layouts and 3 in
     * three-column ones, on top of rowHeight.
     */
    private float rowShift = 0.0F;
    /**
     * Column step of 60 in layoutSyllableRows; tileHeight (80) serves as the wider value for the
     * syllable column in setTileStyle and in the centring arithmetic.
     */
    private float tileWidth = 60.0F;
    private float tileHeight = 80.0F;
    private float rowHeight = 48.0F;
    private float[] spareX = new float[15];
    private float[] spareY = new float[15];
    private float spawnX = 800.0F;
    private float listY = 370.0F;
    private float listSpacing = 100.0F;
    /**
     * Value 0.3 passed with Actions.d to tiles that have already been read during playback.
     */
    private float dimAlpha = 0.3F;
    /**
     * One colour per row, picked by colorForTile from the tile index and activeTileCount;
     * tileColorsAlt holds the variants used while a tile is being read.
     */
    private Color[] tileColors = {new Color(0.9411765F, 0.6392157F, 0.6392157F, 1.0F),
            new Color(0.8509804F, 0.6392157F, 0.9411765F, 1.0F), new Color(0.6392157F, 0.92941177F, 0.9411765F, 1.0F),
            new Color(0.654902F, 0.9411765F, 0.6392157F, 1.0F), new Color(0.4627451F, 0.94509804F, 0.99215686F, 1.0F),
            new Color(0.9411765F, 0.9098039F, 0.6392157F, 1.0F)};

    private Color[] tileColorsAlt = {new Color(0.9372549F, 0.47058824F, 0.47058824F, 1.0F),
            new Color(0.8117647F, 0.48235294F, 0.9490196F, 1.0F),
            new Color(0.40392157F, 0.8392157F, 0.85490197F, 1.0F),
            new Color(0.47843137F, 0.94509804F, 0.4509804F, 1.0F),
            new Color(0.3764706F, 0.8901961F, 0.9411765F, 1.0F),
            new Color(0.9372549F, 0.88235295F, 0.42352942F, 1.0F)};

    /** True while tiles are busy; blocks interactions. */
    private boolean busy = false;
    /**
     * Subtracted from each cloud's x once per update call.
     */
    float cloudSpeed = 0.2F;
    /**
     * Start time for the one-off time-limit check in update; set in show.
     */
    private long lastTimeCheck = 0L;
    /**
     * Replaced in show by GameScreen.randomizer.getTimeLimit for the saved level and compared in
     * update with TimeUtils.c(lastTimeCheck).
     */
    private long timeLimit = 14000000000L;
    /**
     * Latch that makes the time-limit log in update fire only once per screen.
     */
    private boolean timeLimitReached = false;

    /**
     * Number of tiles in use: runAfterTiles sets it to 12, 18, 20 or 24 before layout, and most
     * loops, colour lookups and the flight loop stop at this count.
     */
    private int activeTileCount = 15;
    private int tileCursor = 0;
    /**
     * Replaced in show by game.getMaxProgress(); each progress counter caps at this value.
     */
    private int maxSyllables = 50;
    /**
     * Gains 0.2 per tile tap; after five taps it reaches 1.0, one progress point is awarded and it
     * restarts at 0.
     */
    private float pendingVoiceTime = 0.0F;
    /**
     * Cleared when the back, close, panel or premium control starts an animated transition and set
     * again in that transition's callback (togglePanel, hideDialog, showPremiumDialog), so a
     * second tap cannot start an overlapping one.
     */
    private boolean inputReady = true;
    private boolean showDebug = false;
    /**
     * True while the dialog is up; tile taps are ignored and update keeps closeButton pinned to
     * the dialog.
     */
    private boolean dialogOpen = false;

    /**
     * One Bezier per tile slot, 24 created in show; layoutTiles gives each one three points and
     * update samples them.
     */
    private y1.b_2<Bezier<Vector2>> tweenPaths = new y1.b_2<>();
    /**
     * tileLane0 to tileLane23 each hold two points (indexes 0 and 1, added in show); layoutTiles
     * uses them as the start or control point and end point of the matching tile's path.
     */
    private y1.b_2<Vector2> tileLane0 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane1 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane2 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane3 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane4 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane5 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane6 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane7 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane8 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane9 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane10 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane11 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane12 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane13 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane14 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane15 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane16 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane17 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane18 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane19 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane20 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane21 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane22 = new y1.b_2<>();
    private y1.b_2<Vector2> tileLane23 = new y1.b_2<>();
    /**
     * Point where tiles appear and return: player.M() plus 0.61 of player.L(), player.O() plus
     * 0.355 of player.B(); recomputed on every layoutTiles call.
     */
    private Vector2 spawnPoint = new Vector2();
    /**
     * Per-tile output vectors that update fills from each Bezier every frame; tileStarts gives the
     * point the tile is centred on.
     */
    private y1.b_2<Vector2> tileStarts = new y1.b_2<>();
    private y1.b_2<Vector2> tileEnds = new y1.b_2<>();
    /**
     * While true, update moves the first activeTileCount tiles along their paths; cleared when the
     * last tile arrives.
     */
    private boolean animating = false;
    private float fadeStep = 0.01F;
    /** True while tiles fly in from the player; false while they fly out. */
    private boolean enteringTiles = true;
    /**
     * Index of the chosen panel button; runAfterTiles reads that button's text to choose the
     * updateCategoryTiles marking, and the end of playback and the stop button reselect it.
     */
    private int selectedIndex = 0;
    /**
     * Parsed from game.prefs.getLanguage() in show; 0 selects groupNamesPt in buildUi and the "VI
     * " form in setRomanLabel.
     */
    private int languageId = 0;
    /**
     * Flipped only at the end of togglePanel's animation; startTransition reads it before leaving.
     */
    private boolean panelOpen = false;

    private Color panelTint = new Color(new Color(538976511));
    private Color panelTintActive = new Color(new Color(-1740279553));
    /**
     * Set first in dispose so the deferred callbacks in showAd and animateHint do nothing after
     * the screen is gone.
     */
    private boolean disposed = false;
    /**
     * Chooses between the offline ad screen and the main menu for exit mode 3; onReturn sets it
     * false for codeOpenSixth and back to true 10 after codeOpenSeventh.
     */
    private boolean offlineAdAllowed = true;
    /**
     * Shared counter: the fill methods use it as the index into the vowel arrays, and rebuildTiles
     * reuses it to count two buttons per table row.
     */
    int vowelIndex = 0;

    /** Lesson group labels for the group dialog. */
    private String[] groupNamesPt = {"Grupo I", "Grupo II"};
    /**
     * Parallel to groupNamesPt; both must keep the same length because buildUi sizes groupButtons
     * from groupNamesPt and indexes both.
     */
    private String[] groupNamesEn = {"Group I", "Group II"};
    /**
     * 0 means consonants and 1 means clusters; it selects the button source in rebuildTiles, the
     * fill method in runAfterTiles and the sounds unloaded on a group change and in dispose.
     */
    private int groupIndex = 0;
    private y1.r0_2 namesBuilder = new y1.r0_2();
    /**
     * Index of the tile being read in pronounceTile; set to 0 when play starts or stop is pressed.
     */
    private int cursor = 0;
    /**
     * Tiles read in the current row; at 3 (18 tiles) or 4 (other layouts) pronounceTile applies
     * dimAlpha to the row and resets it.
     */
    private int groupStep = 0;
    /**
     * Scale passed with Actions.D to the tile being read.
     */
    private float popScale = 1.35F;
    /**
     * Extra wait of 0.4 before a vowel tile whose preceding letter is y, rr or w in letter-name
     * mode; 0 otherwise.
     */
    private float extraDelay = 0.0F;
    /**
     * Next syllable tile in the three-column second pass: starts at 2 and steps by 3 (2, 5, ...
     * 17); reaching 18 ends the pass and resets it to 2.
     */
    private int nextIndexA = 2;
    /**
     * Same for four columns: starts at 3 and steps by 4 (3, 7, 11, 15, 19); any value of 20 or
     * more ends the pass and resets it to 3.
     */
    private int nextIndexB = 3;
    /**
     * Tiles per row while filling: 3 for the 18-tile layout, 4 for 20 tiles and for clusters.
     */
    private int groupSize = 3;
    /**
     * Row of the last tapped tile, computed as index / 3.
     */
    private int touchedRow = 0;

    final GameScreen game;
    private PlatformServices services;
    private Navigator navigator;

    /**
     * Only stores the collaborators; every actor, sound and layout is created later in show(), so
     * no other method may run before it.
     */
    public SyllableScreen2(GameScreen context, Navigator navigator, PlatformServices settings) {
        this.game = context;
        this.services = settings;
        this.navigator = navigator;
    }

    /** Saves the settings and leaves for the next screen. */
    private void startTransition() {
        // The game's navigation and level layers are reset, when present, before this screen is
        // left.
        if (game.hasGameLayer()) {
            game.getNavigationLayer().reset();
        }
        if (game.hasLevelLayer()) {
            game.getLevelLayer().reset();
        }
        if (panelOpen) {
            panel.l(Actions.l());
        }
        // Saves settings group 2 as separate strings: speed "0" for normal and "1" for fast, caps
        // "1"/"0", a fixed -1 and "", phonics "1"/"0", both progress counters, groupIndex and two
        // "0"s; show reads positions 0, 1 and 2 of exportGroup(2) split on "#" with the same
        // codes, so this order must not change.
        game.getAdsController().setSettingGroup(2,
                stepDelay == speedNormal ? String.valueOf(0) : String.valueOf(1),
                capsOn ? String.valueOf(1) : String.valueOf(0),
                String.valueOf(-1),
                "",
                phonicsMode ? "1" : "0",
                String.valueOf(correctCount),
                String.valueOf(correctRight),
                String.valueOf(groupIndex),
                "0",
                "0");

        // The callback picks the next screen from game.getExitMode(): 0 goes to MainMenuScreen, 3
        // to OfflineAdScreen when offlineAdAllowed and otherwise to MainMenuScreen, 1 to
        // MainMenuScreen from the interstitial's callback; any other mode leaves this screen
        // showing.
        stage.X(Actions.G(
                Actions.i(0.5F),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        for (int index = 0; index < consonantButtons.length; index++) {
                            consonantButtons[index].r();
                        }
                        // resetTouch always returns true, so this branch always runs after
                        // player.q() and clearing playerBusy.
                        if (resetTouch()) {
                            if (game.getExitMode() == 0) {
                                game.getScreenManager().show(new MainMenuScreen(game, navigator, services),
                                        new LoadingScreen(game, "Loading..", -1, true, navigator, services));
                                return;
                            }
                            if (game.getExitMode() == 3) {
                                if (offlineAdAllowed) {
                                    game.getScreenManager().show(
                                            new OfflineAdScreen(game, navigator, services, GameScreen.stateOne),
                                            new LoadingScreen(game, "Loading..", -1, true, navigator, services));
                                    return;
                                }
                                game.getScreenManager().show(new MainMenuScreen(game, navigator, services),
                                        new LoadingScreen(game, "Loading..", -1, true, navigator, services));
                                return;
                            }
                            if (game.getExitMode() == 1) {
                                navigator.showInterstitialAdWithCallback(new Runnable() {
                                    @Override
                                    public void run() {
                                        game.getScreenManager().show(new MainMenuScreen(game, navigator, services),
                                                new LoadingScreen(game, "Loading..", -1, true, navigator, services));
                                    }
                                });
                            }
                        }
                    }
                })));
    }

    /** Computes and caches the pixel size for consonant buttons. */
    private int computeButtonSize() {
        // Worked example: 200 - 10 - 3 * 2 = 184, and 184 / 3 = 61 in integer division, which is
        // the returned size; the starting 60 is overwritten.
        buttonSize = 60;
        panelHeight = (int) (stage.p0() - 100f);
        panelWidth = 200;
        buttonSize = (panelWidth - 10 - 3 * 2) / 3;
        return buttonSize;
    }

    /** Enables or disables the option buttons and sets the play button style for the current state. */
    private void updateModeButtons() {
        ImageButton.ImageButtonStyle style;
        // Playing and paused both hand true to phonicsButton.S1, while caps and speed get true
        // only when playing; the play button takes the pause style while playing, the resume style
        // while paused and the play style when idle.
        if (state == statePlaying) {
            capsButton.S1(true);
            speedButton.S1(true);
            phonicsButton.S1(true);
            style = assets.getPauseStyle();
        } else if (state == statePaused) {
            capsButton.S1(false);
            speedButton.S1(false);
            phonicsButton.S1(true);
            style = assets.getResumeStyle();
        } else {
            capsButton.S1(false);
            speedButton.S1(false);
            phonicsButton.S1(false);
            style = assets.getPlayStyle();
        }
        playButton.T1(style);
    }

    /** Marks the tiles whose pronunciation differs for the given consonant. */
    private void updateCategoryTiles(String text) {
        // Every call first returns tiles 0 to 17 to the plain tile style, so a previous letter's
        // marks never remain; tiles 18 to 23 are not touched.
        System.out.println("--------0000 >> " + text);
        for (int index = 0; index < 18; index++)
            tiles[index].T1(assets.getTileStyle());

        // In the 18-tile layout row r holds tiles 3r to 3r+2, and vowelsA[1] and vowelsA[2] are
        // "e" and "i", so tiles 3 to 8 are the c+e and c+i rows that get the star style.
        if (text.equalsIgnoreCase("c")) {
            for (int index = 0; index < 6; index++)
                tiles[index + 3].T1(assets.getSyllableStarStyle());
        }
        // For "g" the marking is inverted: all 18 tiles get the star style, then the e and i rows
        // (tiles 3 to 8) go back to the plain style.
        if (text.equalsIgnoreCase("g")) {
            for (int index = 0; index < 18; index++)
                tiles[index].T1(assets.getSyllableStarStyle());
            for (int index = 0; index < 6; index++)
                tiles[index + 3].T1(assets.getTileStyle());
        } else if (text.equalsIgnoreCase("d") || text.equalsIgnoreCase("t")) {
            for (int index = 0; index < 3; index++)
                tiles[index + 6].T1(assets.getSyllableStarStyle());
        }
    }

    /** Switch all labels between upper-case and lower-case. */
    private boolean applyCase() {
        // Button labels come from consonants or clusters depending on groupIndex; capsButton's
        // style is set inside the loop, which gives the same result on every pass.
        if (groupIndex == 0) {
            for (int index = 0; index < consonants.length; index++) {
                if (capsOn) {
                    capsButton.T1(assets.getCapsOnStyle());
                    consonantButtons[index].a2(consonants[index].toUpperCase());
                } else {
                    capsButton.T1(assets.getCapsOffStyle());
                    consonantButtons[index].a2(consonants[index].toLowerCase());
                }
            }
        } else {
            for (int index = 0; index < clusters.length; index++) {
                if (capsOn) {
                    capsButton.T1(assets.getCapsOnStyle());
                    consonantButtons[index].a2(clusters[index].toUpperCase());
                } else {
                    capsButton.T1(assets.getCapsOffStyle());
                    consonantButtons[index].a2(clusters[index].toLowerCase());
                }
            }
        }
        // Re-cases the current text of all 24 tiles, including unused ones, with
        // String.toUpperCase and toLowerCase in the default locale; lastText ends holding the last
        // tile's text.
        for (int index = 0; index < tiles.length; index++) {
            if (capsOn) {
                lastText = tiles[index].Y1().toString().toUpperCase();
                tiles[index].a2(lastText);
            } else {
                lastText = tiles[index].Y1().toString().toLowerCase();
                tiles[index].a2(lastText);
            }
        }
        // Always true; the caps handler uses the result only to decide to call updateModeButtons.
        return true;
    }

    // ── Letter name ↔ phonics ─────────────────────────────────────────────

    private void toggleLetterName() {
        // Only flips the mode and the button style; each later read picks sound_phonics or sound
        // from this flag, so the loaded sounds themselves do not change.
        phonicsMode = !phonicsMode;
        phonicsButton.T1(assets.getPhonicsStyle(phonicsMode ? 1 : 0));
    }

    // ── Speed toggle ──────────────────────────────────────────────────────

    private void toggleSpeed() {
        // The exact comparison works because stepDelay only ever holds speedNormal or speedFast;
        // speed style 2 marks the fast setting and 1 the normal one.
        if (stepDelay == speedNormal) {
            stepDelay = speedFast;
            speedButton.T1(assets.getSpeedStyle(2));
        } else {
            stepDelay = speedNormal;
            speedButton.T1(assets.getSpeedStyle(1));
        }
    }

    /** Builds the curved paths along which tiles fly between the player and their grid slots. */
    private void layoutTiles() {
        // spawnPoint is recomputed from the player's current position on every call, so moving the
        // player moves the shared end of all paths.
        spawnPoint.l(player.M() + ((player.L() * 0.61f)), player.O() + ((player.B() * 0.355f)));
        // Exit paths run from the tile's slot through a control point at spawnPoint.x + 50 and
        // tile 0's slot y + 100, ending at spawnPoint; every tile uses tile 0's slot y for that
        // control point, so all exit arcs bend toward the same height.
        if (!enteringTiles) {
            for (int i = 0; i < activeTileCount; i++) {
                tiles[i].n0(1);
                if (i == 0) {
                    // Example for tile 0 with slot (500, 514) and spawnPoint (120, 240): the three
                    // points are (500, 514), (170, 614) and (120, 240).
                    tileLane0.get(0).l(tileX[0], tileY[0]);
                    tileLane0.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane0.get(0), tileLane0.get(1), spawnPoint);
                }
                if (i == 1) {
                    tileLane1.get(0).l(tileX[1], tileY[1]);
                    tileLane1.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane1.get(0), tileLane1.get(1), spawnPoint);
                }
                if (i == 2) {
                    tileLane2.get(0).l(tileX[2], tileY[2]);
                    tileLane2.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane2.get(0), tileLane2.get(1), spawnPoint);
                }
                if (i == 3) {
                    tileLane3.get(0).l(tileX[3], tileY[3]);
                    tileLane3.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane3.get(0), tileLane3.get(1), spawnPoint);
                }
                if (i == 4) {
                    tileLane4.get(0).l(tileX[4], tileY[4]);
                    tileLane4.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane4.get(0), tileLane4.get(1), spawnPoint);
                }
                if (i == 5) {
                    tileLane5.get(0).l(tileX[5], tileY[5]);
                    tileLane5.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane5.get(0), tileLane5.get(1), spawnPoint);
                }

                if (i == 6) {
                    tileLane6.get(0).l(tileX[6], tileY[6]);
                    tileLane6.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane6.get(0), tileLane6.get(1), spawnPoint);
                }
                if (i == 7) {
                    tileLane7.get(0).l(tileX[7], tileY[7]);
                    tileLane7.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane7.get(0), tileLane7.get(1), spawnPoint);
                }
                if (i == 8) {
                    tileLane8.get(0).l(tileX[8], tileY[8]);
                    tileLane8.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane8.get(0), tileLane8.get(1), spawnPoint);
                }
                if (i == 9) {
                    tileLane9.get(0).l(tileX[9], tileY[9]);
                    tileLane9.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane9.get(0), tileLane9.get(1), spawnPoint);
                }
                if (i == 10) {
                    tileLane10.get(0).l(tileX[10], tileY[10]);
                    tileLane10.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane10.get(0), tileLane10.get(1), spawnPoint);
                }
                if (i == 11) {
                    tileLane11.get(0).l(tileX[11], tileY[11]);
                    tileLane11.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane11.get(0), tileLane11.get(1), spawnPoint);
                }
                if (i == 12) {
                    tileLane12.get(0).l(tileX[12], tileY[12]);
                    tileLane12.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane12.get(0), tileLane12.get(1), spawnPoint);
                }
                if (i == 13) {
                    tileLane13.get(0).l(tileX[13], tileY[13]);
                    tileLane13.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane13.get(0), tileLane13.get(1), spawnPoint);
                }
                if (i == 14) {
                    tileLane14.get(0).l(tileX[14], tileY[14]);
                    tileLane14.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane14.get(0), tileLane14.get(1), spawnPoint);
                }
                if (i == 15) {
                    tileLane15.get(0).l(tileX[15], tileY[15]);
                    tileLane15.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane15.get(0), tileLane15.get(1), spawnPoint);
                }
                if (i == 16) {
                    tileLane16.get(0).l(tileX[16], tileY[16]);
                    tileLane16.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane16.get(0), tileLane16.get(1), spawnPoint);
                }
                if (i == 17) {
                    tileLane17.get(0).l(tileX[17], tileY[17]);
                    tileLane17.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane17.get(0), tileLane17.get(1), spawnPoint);
                }
                if (i == 18) {
                    tileLane18.get(0).l(tileX[18], tileY[18]);
                    tileLane18.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane18.get(0), tileLane18.get(1), spawnPoint);
                }
                if (i == 19) {
                    tileLane19.get(0).l(tileX[19], tileY[19]);
                    tileLane19.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane19.get(0), tileLane19.get(1), spawnPoint);
                }
                if (i == 20) {
                    tileLane20.get(0).l(tileX[20], tileY[20]);
                    tileLane20.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane20.get(0), tileLane20.get(1), spawnPoint);
                }
                if (i == 21) {
                    tileLane21.get(0).l(tileX[21], tileY[21]);
                    tileLane21.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane21.get(0), tileLane21.get(1), spawnPoint);
                }
                if (i == 22) {
                    tileLane22.get(0).l(tileX[22], tileY[22]);
                    tileLane22.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane22.get(0), tileLane22.get(1), spawnPoint);
                }
                if (i == 23) {
                    tileLane23.get(0).l(tileX[23], tileY[23]);
                    tileLane23.get(1).l(spawnPoint.x + 50, tileLane0.get(0).y + 100);
                    tweenPaths.get(i).h(tileLane23.get(0), tileLane23.get(1), spawnPoint);
                }
            }

        } else {
            // Entry paths start at spawnPoint, bend through a control point 30 left of the slot at
            // spawnPoint.y - 40, and end on the slot; only the first activeTileCount lanes are
            // rebuilt, the rest keep their last points.
            for (int i = 0; i < activeTileCount; i++) {
                tiles[i].n0(1);
                if (i == 0) {
                    // Point 1 (the slot) must be set before point 0 because the control point's x
                    // is derived from it; e.g. slot (500, 514) with spawnPoint (120, 240) gives a
                    // control point of (470, 200).
                    tileLane0.get(1).l(tileX[0], tileY[0]);
                    tileLane0.get(0).l(tileLane0.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane0.get(0), tileLane0.get(1));
                }
                if (i == 1) {
                    tileLane1.get(1).l(tileX[1], tileY[1]);
                    tileLane1.get(0).l(tileLane1.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane1.get(0), tileLane1.get(1));
                }
                if (i == 2) {
                    tileLane2.get(1).l(tileX[2], tileY[2]);
                    tileLane2.get(0).l(tileLane2.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane2.get(0), tileLane2.get(1));
                }
                if (i == 3) {
                    tileLane3.get(1).l(tileX[3], tileY[3]);
                    tileLane3.get(0).l(tileLane3.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane3.get(0), tileLane3.get(1));
                }
                if (i == 4) {
                    tileLane4.get(1).l(tileX[4], tileY[4]);
                    tileLane4.get(0).l(tileLane4.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane4.get(0), tileLane4.get(1));
                }

                if (i == 5) {
                    tileLane5.get(1).l(tileX[5], tileY[5]);
                    tileLane5.get(0).l(tileLane5.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane5.get(0), tileLane5.get(1));
                }
                if (i == 6) {
                    tileLane6.get(1).l(tileX[6], tileY[6]);
                    tileLane6.get(0).l(tileLane6.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane6.get(0), tileLane6.get(1));
                }
                if (i == 7) {
                    tileLane7.get(1).l(tileX[7], tileY[7]);
                    tileLane7.get(0).l(tileLane7.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane7.get(0), tileLane7.get(1));
                }

                if (i == 8) {
                    tileLane8.get(1).l(tileX[8], tileY[8]);
                    tileLane8.get(0).l(tileLane8.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane8.get(0), tileLane8.get(1));
                }
                if (i == 9) {
                    tileLane9.get(1).l(tileX[9], tileY[9]);
                    tileLane9.get(0).l(tileLane9.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane9.get(0), tileLane9.get(1));
                }
                if (i == 10) {
                    tileLane10.get(1).l(tileX[10], tileY[10]);
                    tileLane10.get(0).l(tileLane10.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane10.get(0), tileLane10.get(1));
                }
                if (i == 11) {
                    tileLane11.get(1).l(tileX[11], tileY[11]);
                    tileLane11.get(0).l(tileLane11.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane11.get(0), tileLane11.get(1));
                }
                if (i == 12) {
                    tileLane12.get(1).l(tileX[12], tileY[12]);
                    tileLane12.get(0).l(tileLane12.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane12.get(0), tileLane12.get(1));
                }
                if (i == 13) {
                    tileLane13.get(1).l(tileX[13], tileY[13]);
                    tileLane13.get(0).l(tileLane13.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane13.get(0), tileLane13.get(1));
                }

                if (i == 14) {
                    tileLane14.get(1).l(tileX[14], tileY[14]);
                    tileLane14.get(0).l(tileLane14.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane14.get(0), tileLane14.get(1));
                }
                if (i == 15) {
                    tileLane15.get(1).l(tileX[15], tileY[15]);
                    tileLane15.get(0).l(tileLane15.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane15.get(0), tileLane15.get(1));
                }
                if (i == 16) {
                    tileLane16.get(1).l(tileX[16], tileY[16]);
                    tileLane16.get(0).l(tileLane16.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane16.get(0), tileLane16.get(1));
                }
                if (i == 17) {
                    tileLane17.get(1).l(tileX[17], tileY[17]);
                    tileLane17.get(0).l(tileLane17.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane17.get(0), tileLane17.get(1));
                }
                if (i == 18) {
                    tileLane18.get(1).l(tileX[18], tileY[18]);
                    tileLane18.get(0).l(tileLane18.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane18.get(0), tileLane18.get(1));
                }
                if (i == 19) {
                    tileLane19.get(1).l(tileX[19], tileY[19]);
                    tileLane19.get(0).l(tileLane19.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane19.get(0), tileLane19.get(1));
                }
                if (i == 20) {
                    tileLane20.get(1).l(tileX[20], tileY[20]);
                    tileLane20.get(0).l(tileLane20.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane20.get(0), tileLane20.get(1));
                }
                if (i == 21) {
                    tileLane21.get(1).l(tileX[21], tileY[21]);
                    tileLane21.get(0).l(tileLane21.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane21.get(0), tileLane21.get(1));
                }
                if (i == 22) {
                    tileLane22.get(1).l(tileX[22], tileY[22]);
                    tileLane22.get(0).l(tileLane22.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane22.get(0), tileLane22.get(1));
                }
                if (i == 23) {
                    tileLane23.get(1).l(tileX[23], tileY[23]);
                    tileLane23.get(0).l(tileLane23.get(1).x - 30, spawnPoint.y - 40);
                    tweenPaths.get(i).h(spawnPoint, tileLane23.get(0), tileLane23.get(1));
                }
            }
        }
    }

    /** Builds the lesson group dialog. */
    private void buildUi() {
        // The dimmer gets a fully transparent colour and zero size here; the premium button
        // resizes it to the whole stage before its fade.
        dimmer.i0(new Color(0, 0, 0, 0));
        dimmer.w0(0, 0);
        groupDialog.H1(assets.getDialogSolid());
        groupDialog.w0(560, 350);
        groupDialog.c1(true);
        groupDialog.n0(4);
        // The dialog starts 50 above the stage's top edge, centred horizontally; showPremiumDialog
        // slides it to the centre and hideDialog returns it to screenHeight + 10.
        groupDialog.r0(screenWidth / 2f - groupDialog.L() / 2f, screenHeight + 50f);
        groupDialog.u0(0f);
        groupDialog.F1(5f);

        // List label for the group's letters; its "null" text is replaced with joinTileNames for
        // the current group at the end of buildUi.
        groupListLabel = new Label("null", assets.getBlackFont16LabelStyle());
        groupListLabel.W0(true);
        groupListLabel.P0(10);
        groupButtonGroup = new ButtonGroup<>();
        groupButtonGroup.d(1);
        groupButtonGroup.e(1);

        // One button per entry of groupNamesPt; languageId 0 shows groupNamesPt and any other
        // value groupNamesEn.
        groupButtons = new TextButton[groupNamesPt.length];
        for (int index = 0; index < groupButtons.length; index++) {
            groupButtons[index] = new TextButton(languageId == 0 ? groupNamesPt[index] : groupNamesEn[index],
                    assets.getGradeStyle());
            groupButtons[index].V1().P0(8);
            groupButtons[index].D1(10f);
            // The loop index is copied into a final local so each listener shows its own group's
            // list.
            final int group = index;
            groupButtons[index].n(new ClickListener() {
                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    // Tapping a group button only previews its list in the label; the switch
                    // itself happens when the close button is pressed.
                    groupListLabel.U0(joinTileNames(group));
                    super.k(event, x, y, pointer, button);
                }
            });
            groupButtonGroup.a(groupButtons[index]);
            groupColumn.i1(groupButtons[index]).a(8).t(3).E(150).y();
        }
        groupScrollPane = new ScrollPane(groupListLabel, assets.getScrollPaneStyle());
        groupScrollPane.D1(true);
        groupScrollPane.B1(false);
        groupScrollPane.L1(true);
        groupScrollPane.C1(false);
        groupScrollPane.E1(false, true);
        groupScrollPane.M1(false);
        groupScrollPane.u1().f = game.getSkin().getDrawable("knobBook");
        groupScrollPane.u1().e = game.getSkin().getDrawable("blank");
        Container<ScrollPane> scrollContainer = new Container<>(groupScrollPane);
        // Leaves room for the button column: width is the dialog's L() minus the first group
        // button's L() minus 160, height the dialog's B() minus 160.
        scrollContainer.p1(groupDialog.L() - groupButtons[0].L() - 160);
        scrollContainer.i1(groupDialog.B() - 160);
        scrollContainer.n1(assets.getListBackground());
        groupDialog.i1(groupColumn).a(8).E(150).u(10).v(10).a(2);
        groupDialog.i1(scrollContainer).E(groupDialog.L() - groupButtons[0].L() - 90).l(groupDialog.B() - 100).a(10).v(8);
        groupListLabel.U0(joinTileNames(groupIndex));
        // Preselects the button of the group already in use.
        groupButtons[groupIndex].Q1(true);
        closeButton.n0(1);
        // closeButton starts at the stage's top-right corner; update repositions it next to the
        // dialog corner while dialogOpen is true.
        closeButton.r0(screenWidth, screenHeight);
        closeButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // A tap that arrives while another transition holds inputReady is passed on
                // unchanged.
                if (!inputReady) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                inputReady = false;
                clickSound.f();
                closeButton.l(Actions.H(
                        Actions.B(0.95f, 0.95f),
                        Actions.D(1, 1, 0.8f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                hideDialog();
                                dimmer.l(Actions.G(
                                        Actions.f(1),
                                        Actions.A(new Runnable() {
                                            @Override
                                            public void run() {
                                                dimmer.l(Actions.G(Actions.d(0, 0.8f, Interpolation.F), Actions.M(0, 0)));

                                                // A group change unloads the current consonant's
                                                // sounds, or the cluster's and the shared cluster
                                                // base, switches groupIndex to the chosen index,
                                                // rebuilds the panel buttons and calls showGreeting,
                                                // which sends the old tiles back so runAfterTiles
                                                // can lay out the new group; busy stays true until
                                                // the new tiles have arrived.
                                                if (groupButtonGroup.c() != groupIndex) {
                                                    if (groupIndex == 0) {
                                                        game.sounds.unloadConsonant(activeConsonant);
                                                        game.sounds.assetManager.s();
                                                    } else if (groupIndex == 1) {
                                                        game.sounds.unloadCluster(activeConsonant);
                                                        game.sounds.unloadClusterBase();
                                                        game.sounds.assetManager.s();
                                                    }
                                                    groupIndex = groupButtonGroup.c();
                                                    setRomanLabel(groupButtonGroup.c());
                                                    rebuildTiles();
                                                    busy = true;
                                                    showGreeting();
                                                    System.out.println("CHANGED!!!!");
                                                }
                                            }
                                        }))
                                );
                            }
                        })
                ));
                super.k(event, x, y, pointer, button);
            }
        });
    }

    /** Adds the ad timer and starts it after the configured delay. */
    private void showAd() {
        // The disposed check in the callback stops a delayed spinner start after the screen has
        // been left.
        adTimer = game.getSpinner();
        adLayer.I0(adTimer);
        adLayer.l(Actions.G(
                Actions.f(game.getAdDelaySeconds()),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        if (!disposed) {
                            // The spinner is started with backButton's M() and O() as its anchor
                            // values.
                            adTimer.start(AdConstants.CONTINUE_AFTER_AD, game.getFooterLayer().get("continueAfterAd", 4),
                                    backButton.M(), backButton.O());
                        }
                    }
                })));
    }

    private boolean setAllTilesSelected(boolean selected) {
        // Acts on the panel's consonant buttons, not on the syllable tiles: every one gets the
        // flag plus the "aef5fc" tint for true or the "59ecfb" tint for false.
        for (int index = 0; index < consonantButtons.length; index++) {
            consonantButtons[index].S1(selected);
            if (selected) {
                consonantButtons[index].i0(AppHelper.parseHexColor("aef5fc", 1));
            } else {
                consonantButtons[index].i0(AppHelper.parseHexColor("59ecfb", 1));
            }
        }
        return true;
    }

    private boolean selectTile(int selected) {
        // Only the button at selected gets true and the "aef5fc" tint; every other button gets
        // false and "59ecfb", and a selected value outside the array leaves every button at false.
        for (int index = 0; index < consonantButtons.length; index++) {
            if (index == selected) {
                consonantButtons[selected].S1(true);
                consonantButtons[index].i0(AppHelper.parseHexColor("aef5fc", 1));
            } else {
                consonantButtons[index].S1(false);
                consonantButtons[index].i0(AppHelper.parseHexColor("59ecfb", 1));
            }
        }
        return true;
    }

    /** Fades the tiles row by row before a play-all run. */
    private boolean animateTileGroups(int level) {
        // Level 20 (the q layout) handles 5 rows of 4, tiles 0 to 19; any other value handles 6
        // rows of 3, tiles 0 to 17. Each row's second argument to Actions.d is 0.4 + row / 8, so
        // rows get 0.4, 0.525, 0.65 and so on.
        if (level == 20) {
            for (int index = 0; index < 5; index++) {
                tiles[index * 4].l(Actions.d(0.5f, 0.4f + (index / 8f), Interpolation.E));
                tiles[(index * 4) + 1].l(Actions.d(0.5f, 0.4f + (index / 8f), Interpolation.E));
                tiles[(index * 4) + 2].l(Actions.d(0.5f, 0.4f + (index / 8f), Interpolation.E));
                tiles[(index * 4) + 3].l(Actions.d(0.5f, 0.4f + (index / 8f), Interpolation.E));
            }
            // Always true; the play handler starts pronounceTile only on a true result.
            return true;
        }
        for (int index = 0; index < 6; index++) {
            tiles[index * 3].l(Actions.d(0.5f, 0.4f + (index / 8f), Interpolation.E));
            tiles[(index * 3) + 1].l(Actions.d(0.5f, 0.4f + (index / 8f), Interpolation.E));
            tiles[(index * 3) + 2].l(Actions.d(0.5f, 0.4f + (index / 8f), Interpolation.E));
        }
        return true;
    }

    /** Restores colour and alpha of tiles laid out in rows of three. */
    private boolean bounceRowsA(int rows) {
        // Each of tiles 0 to 17 takes its row colour from colorForTile, and its Actions.d call
        // gets 0.4 + row / 8 as second argument, the same timing animateTileGroups uses.
        for (int index = 0; index < 6; index++) {
            tiles[index * 3].i0(colorForTile(index * 3));
            tiles[index * 3].l(Actions.s(Actions.D(1, 1, 0.3f, Interpolation.E), Actions.d(1, 0.4f + (index / 8f), Interpolation.E)));
            tiles[(index * 3) + 1].i0(colorForTile((index * 3) + 1));
            tiles[(index * 3) + 1].l(Actions.s(Actions.D(1, 1, 0.3f, Interpolation.E), Actions.d(1, 0.4f + (index / 8f), Interpolation.E)));
            tiles[(index * 3) + 2].i0(colorForTile((index * 3) + 2));
            tiles[(index * 3) + 2].l(Actions.s(Actions.D(1, 1, 0.3f, Interpolation.E), Actions.d(1, 0.4f + (index / 8f), Interpolation.E)));
        }
        return true;
    }

    /** Restores colour and alpha of tiles laid out in rows of four. */
    private boolean bounceRowsB(int level) {
        // Covers tiles 0 to 19 in rows of four with the same 0.4 + row / 8 timing as bounceRowsA.
        for (int index = 0; index < 5; index++) {
            tiles[index * 4].i0(colorForTile(index * 3));
            tiles[index * 4].l(Actions.s(Actions.D(1, 1, 0.3f, Interpolation.E), Actions.d(1, 0.4f + (index / 8f), Interpolation.E)));
            tiles[(index * 4) + 1].i0(colorForTile((index * 3) + 1));
            tiles[(index * 4) + 1].l(Actions.s(Actions.D(1, 1, 0.3f, Interpolation.E), Actions.d(1, 0.4f + (index / 8f), Interpolation.E)));
            tiles[(index * 4) + 2].i0(colorForTile((index * 3) + 2));
            tiles[(index * 4) + 2].l(Actions.s(Actions.D(1, 1, 0.3f, Interpolation.E), Actions.d(1, 0.4f + (index / 8f), Interpolation.E)));
            tiles[(index * 4) + 3].i0(colorForTile((index * 3) + 2));
            tiles[(index * 4) + 3].l(Actions.s(Actions.D(1, 1, 0.3f, Interpolation.E), Actions.d(1, 0.4f + (index / 8f), Interpolation.E)));
        }
        return true;
    }

    private void showGreeting() {
        // Plays animation 7 from frame 0 and sets animating; because enteringTiles is false once
        // tiles have arrived, update then sends the tiles back to the player and calls
        // runAfterTiles when the last one gets there. The early return only skips re-setting a
        // flag that is already true.
        starParticles.getEffect().W();
        player.playAnimation(7, 1);
        player.setFrame(0);
        if (animating) return;
        animating = true;
    }

    /** Recalculates row positions and centres the grid based on tile count. */
    private void layoutSyllableRows(int numRows, int tilesPerRow, int count) {
        // rowShift restarts at 0 so each layout's per-row drop begins at the first row.
        rowShift = 0f;
        boolean isSubscribed = services.getBilling().isPurchased(game.getPremiumSku());
        float rowOffset;
        float freeSpace;
        float rowsHeight;
        // Without a banner (premium purchase or banner hidden) the grid top is 40 below the stage
        // top, the free height is stage height minus 86 and rows include 3-unit gaps; with a
        // banner the top is 120 below the stage top and rows have no gap.
        if (isSubscribed || (game.adsShownCount <= 1 ? game.getAds().isBannerHidden() : game.getAds().isBannerHidden())) {
            rowOffset = stage.p0() - 40;
            freeSpace = stage.p0() - 86;
            rowsHeight = numRows * rowHeight + (numRows - 1) * 3;
        } else {
            rowOffset = stage.p0() - 120;
            freeSpace = stage.p0() - 120 - 86;
            rowsHeight = numRows * rowHeight;
        }
        // Centres the rows vertically. Example: stage height 720, 6 rows, no banner: rowOffset
        // 680, freeSpace 634, rowsHeight 6 * 48 + 5 * 3 = 303, so startY = 680 - (634 - 303) / 2 =
        // 514.5.
        startY = rowOffset - (freeSpace - rowsHeight) / 2f;

        if (groupIndex == 0) {
            if (count == 20) {
                for (int r = 0; r < numRows; r++) {
                    for (int c = 0; c < tilesPerRow; c++) {
                        // Four columns: x is c * 60 + c * 20, plus an extra 60 for the last
                        // column, giving 0, 80, 160 and 300, so the syllable column stands apart.
                        tileX[r * tilesPerRow + c] = (c * tileWidth) + ((c == tilesPerRow - 1 ? c * tileGap + (tileGap * 3) : c * tileGap));
                        tileY[r * tilesPerRow + c] = startY - (r * rowHeight) - rowShift;
                    }
                    rowShift += 4;
                }

                // Centring uses tileX[3] + tileHeight as the row width: on a 1280-wide stage, 640
                // - (300 + 80) / 2 + 30 = 480.
                offsetX = (stage.t0() / 2) - ((tileX[3] + tileHeight) / 2) + (tileWidth / 2);
            } else {
                if (count == 12) {
                    for (int r = 0; r < numRows; r++) {
                        for (int c = 0; c < tilesPerRow; c++) {
                            // Three columns: x is c * 60 + c * c * 20, giving 0, 80 and 200, so
                            // the gap widens before the syllable column.
                            tileX[r * tilesPerRow + c] = (c * tileWidth) + (c * c * tileGap);
                            tileY[r * tilesPerRow + c] = startY - (r * rowHeight) - rowShift;
                        }
                        rowShift += 3;
                    }
                    // For 12 tiles the offset is (stage width - ((tileX[0] + 80) + tileX[2])) / 2;
                    // with width 1280 that is (1280 - 280) / 2 = 500.
                    offsetX = (stage.t0() - ((tileX[0] + tileHeight) + (activeTileCount == 12 ? tileX[2] : tileX[3]))) / 2;
                } else {
                    for (int r = 0; r < numRows; r++) {
                        for (int c = 0; c < tilesPerRow; c++) {
                            tileX[r * tilesPerRow + c] = (c * tileWidth) + (c * c * tileGap);
                            tileY[r * tilesPerRow + c] = startY - (r * rowHeight) - rowShift;
                        }
                        rowShift += 3;
                    }
                    // runAfterTiles reaches this branch with count 24 for the 18-tile layout; the
                    // offset loop below adds offsetX to the first count entries.
                    offsetX = (stage.t0() - ((tileX[0] + tileHeight) + (activeTileCount == 18 ? tileX[2] : tileX[3]))) / 2;
                }
            }
            // tileX values are built from 0 and only become stage positions once offsetX is added
            // here.
            for (int index = 0; index < count; index++) {
                tileX[index] += offsetX;
            }
        } else if (groupIndex == 1) {
            // Clusters always use the four-column spacing and centring of the q layout.
            for (int r = 0; r < numRows; r++) {
                for (int c = 0; c < tilesPerRow; c++) {
                    tileX[r * tilesPerRow + c] = (c * tileWidth) + ((c == tilesPerRow - 1 ? c * tileGap + (tileGap * 3) : c * tileGap));
                    tileY[r * tilesPerRow + c] = startY - (r * rowHeight) - rowShift;
                }
                rowShift += 4;
            }

            offsetX = (stage.t0() / 2) - ((tileX[3] + tileHeight) / 2) + (tileWidth / 2);
            for (int index = 0; index < count; index++) {
                tileX[index] += offsetX;
            }
        }
    }

    /** Fills the tiles with the letters, vowels and syllables of a single consonant and loads their sounds. */
    private boolean loadConsonantSyllables(String letter) {
        // Counters restart at 0 so the first row uses the first vowel.
        groupPosition = 0;
        // groupSize follows the row width: 3 for 18 tiles, 4 for 20 tiles.
        if (activeTileCount == 18) groupSize = 3;
        else if (activeTileCount == 20) groupSize = 4;
        vowelIndex = 0;
        System.out.println("generateSukuKata: " + activeTileCount);
        for (int i = 0; i < activeTileCount; i++) {
            // Each tile is passed to r(), given its index string through l0 and a new
            // SyllableTileListener for that index.
            tiles[i].r();
            tiles[i].l0(String.valueOf(i));
            tiles[i].n(new SyllableTileListener(i));

            // 18-tile layout, six rows of [letter, vowel, syllable]; e.g. for "b", row 1 is "b",
            // "e", "be", and the syllable sound is getSoundPath() + "/sukukata/be" +
            // getSoundExtension().
            if (activeTileCount == 18) {
                if (i == 1 || i == 4 || i == 7 || i == 10 || i == 13 || i == 16) {
                    tiles[i].a2(vowelsA[vowelIndex]);
                    // Vowel tiles take the letter sound from "/abc/" and the phonics sound from
                    // "/phonics/", both under the lower-cased vowel.
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/" + vowelsA[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/" + vowelsA[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                } else if (i == 2 || i == 5 || i == 8 || i == 11 || i == 14 || i == 17) {
                    tiles[i].a2(letter + vowelsA[vowelIndex]);
                    lastSyllable = letter;
                    tiles[i].A0(letter.equalsIgnoreCase("ng") ? 72 : letter.equalsIgnoreCase("ny") ? 72 : tileHeight);
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/" + lastSyllable.toLowerCase() + vowelsA[vowelIndex] + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/" + lastSyllable.toLowerCase() + vowelsA[vowelIndex] + game.getSoundExtension(), Sound.class);
                } else {
                    // Column 0 repeats the letter itself on every row, with its own letter and
                    // phonics sounds.
                    tiles[i].a2(letter);
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/" + letter.toLowerCase() + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/" + letter.toLowerCase() + game.getSoundExtension(), Sound.class);
                }
            }
            // 12-tile layout, four rows of ["ç", vowel, letter + vowel] using vowelsB; the first
            // column is always "ç" with its own sounds.
            if (activeTileCount == 12) {
                if (i == 1 || i == 4 || i == 7 || i == 10) {
                    tiles[i].a2(vowelsB[vowelIndex]);
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/" + vowelsB[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/" + vowelsB[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                } else if (i == 0 || i == 3 || i == 6 || i == 9) {
                    tiles[i].a2("\u00e7");
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/\u00e7" + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/\u00e7" + game.getSoundExtension(), Sound.class);
                } else if (i == 2 || i == 5 || i == 8 || i == 11) {
                    tiles[i].a2(letter + vowelsB[vowelIndex]);
                    lastSyllable = letter;
                    tiles[i].A0(tileHeight);
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/" + lastSyllable.toLowerCase() + vowelsB[vowelIndex] + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/" + lastSyllable.toLowerCase() + vowelsB[vowelIndex] + game.getSoundExtension(), Sound.class);
                }
            }
            // 20-tile layout, five rows of ["q", "u", vowel, "q" + quVowel]; e.g. row 0 is "q",
            // "u", "a", "qua", with the syllable sound from "/sukukata/qua".
            if (activeTileCount == 20) {
                if (i == 2 || i == 6 || i == 10 || i == 14 || i == 18) {
                    tiles[i].a2(vowelsC[vowelIndex]);
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/" + vowelsC[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/" + vowelsC[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                } else if (i == 1 || i == 5 || i == 9 || i == 13 || i == 17) {
                    tiles[i].a2("u");
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/u" + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/u" + game.getSoundExtension(), Sound.class);
                } else if (i == 0 || i == 4 || i == 8 || i == 12 || i == 16) {
                    tiles[i].a2("q");
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/q" + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/q" + game.getSoundExtension(), Sound.class);
                } else if (i == 3 || i == 7 || i == 11 || i == 15 || i == 19 || i == 23) {
                    tiles[i].a2("q" + quVowels[vowelIndex]);
                    lastSyllable = letter;
                    sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/q" + quVowels[vowelIndex] + game.getSoundExtension(), Sound.class);
                    sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/q" + quVowels[vowelIndex] + game.getSoundExtension(), Sound.class);
                }
            }

            // Alternate sounds: for "c" with accent preference "0" the phonics "s" plus the "ce"
            // and "ci" syllables; for g, d and t one replacement phonics sound each. These lookups
            // repeat on every pass of the tile loop.
            if (letter.equalsIgnoreCase("c") && game.prefs.getAccent().equalsIgnoreCase("0")) {
                altPhonicsSound = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/s" + game.getSoundExtension(), Sound.class);
                ceSound = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/ce" + game.getSoundExtension(), Sound.class);
                ciSound = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/ci" + game.getSoundExtension(), Sound.class);
            } else if (letter.equalsIgnoreCase("g")) {
                altPhonicsSound = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/geh" + game.getSoundExtension(), Sound.class);
            } else if (letter.equalsIgnoreCase("d")) {
                altPhonicsSound = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/jeh" + game.getSoundExtension(), Sound.class);
            } else if (letter.equalsIgnoreCase("t")) {
                altPhonicsSound = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/cheh" + game.getSoundExtension(), Sound.class);
            }

            // The text is re-cased right after it is set so new tiles follow capsOn from the
            // start.
            if (capsOn) {
                lastText = tiles[i].Y1().toString().toUpperCase();
                tiles[i].a2(lastText);
            } else {
                lastText = tiles[i].Y1().toString().toLowerCase();
                tiles[i].a2(lastText);
            }
            // Example in the 18-tile layout: tiles 0, 1 and 2 use vowelIndex 0, the third
            // increment resets groupPosition, and tile 3 starts the "e" row.
            if (++groupPosition == groupSize) {
                groupPosition = 0;
                vowelIndex++;
            }
        }
        // userId is refreshed after every fill so the debug label shows the current status text.
        userId = game.getStatusText();
        return true;
    }

    /** Fills the tiles with the letters, vowels and syllables of a two-letter cluster and loads their sounds. */
    private boolean loadSyllablePairs(String pair) {
        // Clusters always use rows of four and six rows (24 tiles), one per entry of vowelsA.
        groupPosition = 0;
        groupSize = 4;
        vowelIndex = 0;
        for (int i = 0; i < activeTileCount; i++) {
            tiles[i].r();
            tiles[i].l0(String.valueOf(i));
            tiles[i].n(new SyllableTileListener(i));
            // Start index of the tile's row of four; i / 4 is already integer division, so
            // Math.floor does not change it. Example: i = 6 gives 4, so tile 6 is column 2.
            int tiesSet = ((int) Math.floor(i / 4)) * 4;
            if (i == tiesSet) {
                // Columns 0 and 1 take the first and second characters of the cluster, each with
                // its own letter and phonics sound.
                tiles[i].a2(pair.substring(0, 1));
                sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/" + pair.substring(0, 1).toLowerCase() + game.getSoundExtension(), Sound.class);
                sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/" + pair.substring(0, 1).toLowerCase() + game.getSoundExtension(), Sound.class);
            } else if (i == tiesSet + 1) {
                tiles[i].a2(pair.substring(1, 2));
                sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/" + pair.substring(1, 2).toLowerCase() + game.getSoundExtension(), Sound.class);
                sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/" + pair.substring(1, 2).toLowerCase() + game.getSoundExtension(), Sound.class);
            } else if (i == tiesSet + 2) {
                // The vowel tile advances vowelIndex, which is why the syllable tile that follows
                // reads vowelsA[vowelIndex - 1].
                tiles[i].a2(vowelsA[vowelIndex]);
                sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/abc/" + vowelsA[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/phonics/" + vowelsA[vowelIndex].toLowerCase() + game.getSoundExtension(), Sound.class);
                vowelIndex++;
            } else {
                // Example for "bra", tiles 4 to 7: "b", "r", "e", "bre", with the syllable sound
                // taken from "/sukukata/bre".
                tiles[i].a2(pair.substring(0, 1) + pair.substring(1, 2) + vowelsA[vowelIndex - 1]);
                sound[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/" + pair.substring(0, 1) + pair.substring(1, 2) + vowelsA[vowelIndex - 1].toLowerCase() + game.getSoundExtension(), Sound.class);
                sound_phonics[i] = game.sounds.assetManager.u(game.getSoundPath() + "/sukukata/" + pair.substring(0, 1) + pair.substring(1, 2) + vowelsA[vowelIndex - 1].toLowerCase() + game.getSoundExtension(), Sound.class);
            }
            if (capsOn) {
                lastText = tiles[i].Y1().toString().toUpperCase();
                tiles[i].a2(lastText);
            } else {
                lastText = tiles[i].Y1().toString().toLowerCase();
                tiles[i].a2(lastText);
            }
        }
        userId = game.getStatusText();
        return true;
    }

    // ═════════════════════════════ Palettes ════════════════════════════════

    private Color colorForTile(int index) {
        // Picks the row colour from the index: rows of 3 for 18 tiles, rows of 4 for 20 and 24
        // tiles. Example: 18 tiles, index 7 gives tileColors[2]; 20 tiles, index 13 gives
        // tileColors[3]. Any other count or index falls back to tileColors[0].
        System.out.println("currentActiveButtons: " + activeTileCount);
        if (activeTileCount == 18) {
            if (index >= 0 && index <= 2) return tileColors[0];
            if (index >= 3 && index <= 5) return tileColors[1];
            if (index >= 6 && index <= 8) return tileColors[2];
            if (index >= 9 && index <= 11) return tileColors[3];
            if (index >= 12 && index <= 14) return tileColors[4];
            if (index >= 15 && index <= 18) return tileColors[5];
        } else if (activeTileCount == 20) {
            if (index >= 0 && index <= 3) return tileColors[0];
            if (index >= 4 && index <= 7) return tileColors[1];
            if (index >= 8 && index <= 11) return tileColors[2];
            if (index >= 12 && index <= 15) return tileColors[3];
            if (index >= 16 && index <= 19) return tileColors[4];
        } else if (activeTileCount == 24) {
            if (index >= 0 && index <= 3) return tileColors[0];
            if (index >= 4 && index <= 7) return tileColors[1];
            if (index >= 8 && index <= 11) return tileColors[2];
            if (index >= 12 && index <= 15) return tileColors[3];
            if (index >= 16 && index <= 19) return tileColors[4];
            if (index >= 20 && index <= 23) return tileColors[5];
        }
        return tileColors[0];
    }

    private Color colorForTileAlt(int index) {
        // For 15 tiles the rows are three wide and for 20 four wide; any other count takes the
        // fallback at the end.
        if (activeTileCount == 15) {
            if (index >= 0 && index <= 2) return tileColorsAlt[0];
            if (index >= 3 && index <= 5) return tileColorsAlt[1];
            if (index >= 6 && index <= 8) return tileColorsAlt[2];
            if (index >= 9 && index <= 11) return tileColorsAlt[3];
            if (index >= 12 && index <= 14) return tileColorsAlt[4];
            if (index >= 15 && index <= 18) return tileColorsAlt[5];
        } else if (activeTileCount == 20) {
            if (index >= 0 && index <= 3) return tileColorsAlt[0];
            if (index >= 4 && index <= 7) return tileColorsAlt[1];
            if (index >= 8 && index <= 11) return tileColorsAlt[2];
            if (index >= 12 && index <= 15) return tileColorsAlt[3];
            if (index >= 16 && index <= 19) return tileColorsAlt[4];
            if (index >= 20 && index <= 23) return tileColorsAlt[5];
        }
        return tileColors[0];
    }

    /** Lists the consonants or clusters of a group as comma-separated text. */
    private String joinTileNames(int type) {
        // Type 0 lists the consonants and type 1 the clusters, lower-cased, joined with ", " and
        // ended with "."; e.g. type 0 gives "b, c, d, ... x, z.". Any other type adds nothing.
        namesBuilder.K(0);
        if (type == 0) {
            for (int index = 0; index < consonants.length; index++) {
                splitParts = consonants[index].split("#");
                if (index < consonants.length - 1) {
                    namesBuilder.m(consonants[index].toLowerCase() + ", ");
                } else {
                    namesBuilder.m(consonants[index].toLowerCase() + ".");
                }
            }
        }
        if (type == 1) {
            for (int index = 0; index < clusters.length; index++) {
                splitParts = clusters[index].split("#");
                if (index < clusters.length - 1) {
                    namesBuilder.m(clusters[index].toLowerCase() + ", ");
                } else {
                    namesBuilder.m(clusters[index].toLowerCase() + ".");
                }
            }
        }

        System.out.println("oo: " + namesBuilder.toString());
        splitParts = null;
        return namesBuilder.toString();
    }

    private void animateHint() {
        // Runs from a delayed callback in showRewardHint, so it returns without animating once
        // dispose has run.
        if (disposed) return;
        hintArrow.l(Actions.s(
                Actions.H(
                        Actions.n(0, 4, 0.1f, Interpolation.C),
                        Actions.f(0.3f),
                        Actions.n(0, -backButton.B() - 4, 0.3f, Interpolation.t)
                ),

                Actions.H(
                        Actions.f(0.4f),
                        Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t),
                        Actions.B(0, 0)
                )
        ));
    }

    private void stopAudio() {
        // Only hides the banner; no Sound is stopped here.
        navigator.hideBanner();
    }

    // ═══════════════ Slide the dialog panel off-screen ═════════════════════

    private void hideDialog() {
        // The callback restores the banner through updateMusic, clears dialogOpen and restores
        // inputReady, which the close button had cleared.
        groupDialog.l(Actions.G(
                Actions.q(groupDialog.M(), screenHeight + 10, 0.8f, Interpolation.C),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        updateMusic();
                        groupDialog.J1(true);
                        dialogOpen = false;
                        inputReady = true;
                    }
                })));
    }

    /** Moves the highlight bar next to the given tile after a delay. */
    private void scheduleSelect(final Actor btn, float delay) {
        // The highlight moves to 100 left of the tile's stage point; highlightRow becomes
        // Integer.parseInt of the tile's C() value, so that value must be numeric or a
        // NumberFormatException is thrown.
        highlight.l(Actions.G(
                Actions.f(delay),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        highlightTarget = touchPointOf(btn);
                        highlight.l(Actions.q(highlightTarget.x - 100, highlightTarget.y, 0.3f,
                                Interpolation.F));
                        highlightRow = Integer.parseInt(btn.C());
                    }
                })));
    }

    /** Slides the consonant panel open or closed. */
    private void togglePanel() {
        // Both branches tint panelToggle and premiumButton with panelTintActive during the move
        // and restore panelTint, panelOpen and inputReady in their last callback; the caller has
        // already cleared inputReady.
        panelToggle.S1(true);
        panelToggle.U1().i0(panelTintActive);
        premiumButton.U1().i0(panelTintActive);

        if (panelOpen) {
            panelToggle.l(Actions.I(
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            // The two branches use opposite offsets of panel.B() - 30, so one open
                            // and one close return the panel to its earlier place; panelToggle
                            // gets -180 or 180 to match.
                            panel.l(Actions.n(0, -(panel.B() - 30), 0.8f, Interpolation.C));
                        }
                    }),
                    Actions.f(0.8f),
                    Actions.x(-180, 0.4f, Interpolation.F),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            panelToggle.T1(assets.getMinPanelButton());
                            panelToggle.U1().i0(panelTint);
                            premiumButton.U1().i0(panelTint);
                            panelToggle.g1();
                            panelToggle.S1(false);
                            panelOpen = false;
                            inputReady = true;
                        }
                    })
            ));
        } else {
            panelToggle.l(Actions.I(
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            panel.l(Actions.n(0, panel.B() - 30, 0.8f, Interpolation.B));
                        }
                    }),
                    Actions.f(0.8f),
                    Actions.x(180, 0.4f, Interpolation.F),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            panelToggle.T1(assets.getMaxPanelButton());
                            panelToggle.U1().i0(panelTint);
                            premiumButton.U1().i0(panelTint);
                            panelToggle.g1();
                            panelToggle.S1(false);
                            panelOpen = true;
                            inputReady = true;
                        }
                    })
            ));
        }
    }

    /** Pauses the play-all run. */
    private void startSession() {
        // Pauses a running playback rather than starting one: tileLayer is frozen, state becomes
        // statePaused and the paused label is shown. The play button and onReturn with
        // codeOpenNinth call it only while playing.
        tileLayer.setFrozen(true);
        state = statePaused;
        setPausedOverlay(true);
        player.playAnimation(0, 1);
        updateModeButtons();
    }

    /** Plays the syllable tiles of a four-column layout one after another. */
    private boolean playNextSyllable() {
        // Second pass over the last column of four-column layouts, visiting 3, 7, 11, 15 and 19;
        // each call returns right after adding its actions and the next call comes from the last
        // callback, so no call stack builds up.
        if (nextIndexB >= 20) {
            // End of the pass: completeSound plays, animation 1 runs, and after 1.5 the panel
            // selection, nextIndexB, the tile rows and state go back to idle; unlike
            // playNextConsonant it awards no progress.
            tiles[0].l(Actions.G(
                    Actions.f(1),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            completeSound.f();
                            player.playAnimation(1, 1);
                            player.l(Actions.G(
                                    Actions.f(1.5f),
                                    Actions.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            selectTile(selectedIndex);
                                            premiumButton.S1(false);
                                            nextIndexB = 3;
                                            bounceRowsB(0);
                                            state = stateIdle;
                                            player.playAnimation(0, 1);
                                            playButton.S1(false);
                                            playButton.Q1(false);
                                            updateModeButtons();
                                        }
                                    })));
                        }
                    })
            ));
            return true;
        }
        // popScale is applied first, the voice and sound run in the first callback, and dimAlpha
        // is applied in the second callback before the index moves on.
        tiles[nextIndexB].D0(20);
        tiles[nextIndexB].l(Actions.J(
                Actions.t(
                        Actions.f(stepDelay),
                        Actions.s(
                                Actions.e(colorForTile(nextIndexB), 0.3f, Interpolation.E),
                                Actions.d(1, 0.3f, Interpolation.E)),
                        Actions.D(popScale, popScale, 0.3f, Interpolation.E)
                ),
                Actions.f(stepDelay),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // The player lip-syncs only the last character of the tile's text, e.g.
                        // "a" for "qua".
                        player.say(String.valueOf(tiles[nextIndexB].Y1().charAt(tiles[nextIndexB].Y1().length() - 1)), GameScreen.randomizer.nextVoice());
                        // (nextIndexB * 5) / 100 is integer division and is 0 for every index
                        // below 20, so the second argument is 1 at every step of this pass.
                        sound[nextIndexB].K(1, 1 + ((nextIndexB * 5) / 100), 0);
                    }
                }),
                Actions.f(stepDelay),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        tiles[nextIndexB].l(Actions.G(
                                Actions.f(stepDelay),
                                Actions.t(
                                        Actions.e(colorForTile(nextIndexB), 0.4f, Interpolation.F),
                                        Actions.D(1, 1, 0.4f, Interpolation.F),
                                        Actions.d(dimAlpha, 0.4f, Interpolation.F)
                                )
                        ));
                        nextIndexB += 4;
                        playNextSyllable();
                    }
                })
        ));
        return true;
    }

    /** Plays the syllable tiles of a three-column layout one after another. */
    private boolean playNextConsonant() {
        // Three-column version of the same pass, visiting 2, 5, 8, 11, 14 and 17; at 18 or more it
        // finishes and awards 3 progress points through advanceProgress(3).
        if (nextIndexA >= 18) {
            tiles[0].l(Actions.G(
                    Actions.f(1),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            completeSound.f();
                            player.playAnimation(1, 1);
                            player.l(Actions.G(
                                    Actions.f(1.5f),
                                    Actions.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            selectTile(selectedIndex);
                                            premiumButton.S1(false);
                                            nextIndexA = 2;
                                            bounceRowsA(0);
                                            state = stateIdle;
                                            player.playAnimation(0, 1);
                                            playButton.S1(false);
                                            playButton.Q1(false);
                                            updateModeButtons();
                                            advanceProgress(3);
                                        }
                                    })));
                        }
                    })
            ));
            return true;
        }
        tiles[nextIndexA].D0(14);
        tiles[nextIndexA].l(Actions.J(
                Actions.t(
                        Actions.f(stepDelay),
                        Actions.s(
                                Actions.e(colorForTile(nextIndexA), 0.3f, Interpolation.E),
                                Actions.d(1, 0.3f, Interpolation.E)),
                        Actions.D(popScale, popScale, 0.3f, Interpolation.E)
                ),
                Actions.f(stepDelay),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        player.say(String.valueOf(tiles[nextIndexA].Y1().charAt(tiles[nextIndexA].Y1().length() - 1)), GameScreen.randomizer.nextVoice());
                        // Same integer arithmetic: (17 * 5) / 100 = 0, so the second argument is 1
                        // here too.
                        sound[nextIndexA].K(1, 1 + ((nextIndexA * 5) / 100), 0);
                    }
                }),
                Actions.f(stepDelay),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        tiles[nextIndexA].l(Actions.G(
                                Actions.f(stepDelay),
                                Actions.t(
                                        Actions.e(colorForTile(nextIndexA), 0.4f, Interpolation.F),
                                        Actions.D(1, 1, 0.4f, Interpolation.F),
                                        Actions.d(dimAlpha, 0.4f, Interpolation.F)
                                )
                        ));
                        nextIndexA += 3;
                        playNextConsonant();
                    }
                })));
        return true;
    }

    /** Reads the tile at the cursor aloud, then moves on to the next one. */
    private void pronounceTile(final int index) {
        // Works on the cursor field; extraDelay is cleared first so only the matching vowel tile
        // waits longer.
        extraDelay = 0;
        // Adds 0.4 before the tile after y, rr or w in letter-name mode, except for clusters; the
        // checked cursor values are 1, 4, 7, 10, 13 and 17.
        if ((cursor == 1 || cursor == 4 || cursor == 7 || cursor == 10 || cursor == 13 || cursor == 17) && groupIndex != 1) {
            extraDelay = ((tiles[cursor - 1].Y1().toString().equalsIgnoreCase("y")
                    || tiles[cursor - 1].Y1().toString().equalsIgnoreCase("rr")
                    || tiles[cursor - 1].Y1().toString().equalsIgnoreCase("w")) && !phonicsMode
                    ? 0.4f : 0f);
        }
        tiles[cursor].D0(activeTileCount);
        tiles[cursor].n0(1);
        tiles[cursor].l(Actions.I(
                Actions.f(stepDelay + extraDelay),
                Actions.t(
                        Actions.d(1, 0.3f, Interpolation.E),
                        Actions.e(colorForTileAlt(cursor), 0.3f, Interpolation.E),
                        Actions.D(popScale, popScale, 0.3f, Interpolation.E)
                ),
                Actions.f(stepDelay),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {

                        // In letter-name mode "h" is spoken as "hh". The sound then played is
                        // sound[cursor] in letter-name mode; phonics mode picks ceSound or ciSound
                        // for "ce" or "ci" under accent "0", altPhonicsSound for "c" at tile 3 or
                        // 6 (accent "0", with "ce" at tile 5 or "ci" at tile 8) or for "g" at tile
                        // 3 or 6, and sound_phonics[cursor] otherwise. Since && binds tighter than
                        // ||, the "g" test does not depend on the accent.
                        if (tiles[cursor].Y1().toString().equalsIgnoreCase("h") && !phonicsMode) {
                            player.say("hh", GameScreen.randomizer.nextVoice());
                        } else {
                            player.say(tiles[cursor].Y1().toString(), GameScreen.randomizer.nextVoice());
                        }

                        (phonicsMode
                                ? tiles[cursor].Y1().toString().equalsIgnoreCase("ce") && game.prefs.getAccent().equalsIgnoreCase("0") ? ceSound
                                : tiles[cursor].Y1().toString().equalsIgnoreCase("ci") && game.prefs.getAccent().equalsIgnoreCase("0") ? ciSound
                                : tiles[cursor].Y1().toString().equalsIgnoreCase("c") && game.prefs.getAccent().equalsIgnoreCase("0") && (cursor == 3 || cursor == 6)
                                && (tiles[5].Y1().toString().equalsIgnoreCase("ce") || tiles[8].Y1().toString().equalsIgnoreCase("ci"))
                                || tiles[cursor].Y1().toString().equalsIgnoreCase("g") && (cursor == 3 || cursor == 6)
                                ? altPhonicsSound : sound_phonics[cursor]
                                : sound[cursor]).f();
                        groupStep++;
                        // At a row's end, after 3 tiles (18-tile layout) or 4 (any other), the row
                        // takes colorForTile(cursor), scale 1 and dimAlpha: tiles cursor, cursor -
                        // 1 and cursor - 2 always, cursor - 3 only when activeTileCount is 20.
                        if (groupStep >= (activeTileCount == 18 ? 3 : 4)) {
                            tiles[cursor].l(Actions.G(
                                    Actions.f(0.3f),
                                    Actions.t(
                                            Actions.e(colorForTile(cursor), 0.3f, Interpolation.E),
                                            Actions.D(1, 1, 0.3f, Interpolation.E),
                                            Actions.d(dimAlpha, 0.3f, Interpolation.E)
                                    ))
                            );
                            tiles[cursor - 1].l(Actions.G(
                                    Actions.f(0.3f),
                                    Actions.t(
                                            Actions.e(colorForTile(cursor), 0.3f, Interpolation.E),
                                            Actions.D(1, 1, 0.3f, Interpolation.E),
                                            Actions.d(dimAlpha, 0.3f, Interpolation.E)
                                    ))
                            );
                            tiles[cursor - 2].l(Actions.G(
                                    Actions.f(0.3f),
                                    Actions.t(
                                            Actions.e(colorForTile(cursor), 0.3f, Interpolation.E),
                                            Actions.D(1, 1, 0.3f, Interpolation.E),
                                            Actions.d(dimAlpha, 0.3f, Interpolation.E)
                                    ))
                            );
                            if (activeTileCount == 20) {
                                tiles[cursor - 3].l(Actions.G(
                                        Actions.f(0.3f),
                                        Actions.t(
                                                Actions.e(colorForTile(cursor), 0.3f, Interpolation.E),
                                                Actions.D(1, 1, 0.3f, Interpolation.E),
                                                Actions.d(dimAlpha, 0.3f, Interpolation.E)
                                        ))
                                );
                            }
                            groupStep = 0;
                        }
                        // Advance, then decide: consonants other than q finish the first pass at
                        // 18 and go to playNextConsonant; q finishes at 20 and clusters at 24,
                        // both going to playNextSyllable; otherwise the next tile is read by
                        // calling pronounceTile again from this callback.
                        cursor++;
                        if (groupIndex == 0 && !activeConsonant.equalsIgnoreCase("q") && cursor == 18) {
                            tiles[0].l(Actions.G(
                                    Actions.f(stepDelay),
                                    Actions.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            playNextConsonant();
                                        }
                                    })
                            ));
                            return;
                        }
                        if (groupIndex == 0 && activeConsonant.equalsIgnoreCase("q")) {
                            if (cursor == 20) {
                                tiles[0].l(Actions.G(
                                        Actions.f(stepDelay),
                                        Actions.A(new Runnable() {
                                            @Override
                                            public void run() {
                                                playNextSyllable();
                                            }
                                        })
                                ));
                                return;
                            }
                        } else if (groupIndex == 1 && cursor == 24) {
                            tiles[0].l(Actions.G(
                                    Actions.f(stepDelay),
                                    Actions.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            playNextSyllable();
                                        }
                                    })
                            ));
                            return;
                        }
                        pronounceTile(cursor);
                    }
                })));
    }

    private void fillTileDelays() {
        // Delays 0, 0.04, 0.08 ... 0.92, so tiles start one after another in index order.
        for (int index = 0; index < 24; index++) {
            tileDelays[index] = index * 0.04f;
        }
    }

    private void setTileStyle(int tileLevel) {
        // 18 tiles: the syllable column (2, 5, ... 17) gets tileHeight (80) and the other tiles
        // tileWidth (60) as first w0 argument, all with rowHeight 48; each tile also takes its row
        // colour and its index string.
        if (tileLevel == 18) {
            for (int index = 0; index < tileLevel; index++) {
                tiles[index].w0((index == 2 || index == 5 || index == 8 || index == 11 || index == 14 || index == 17 ? tileHeight : tileWidth), rowHeight);
                tiles[index].i0(colorForTile(index));
                tiles[index].l0(String.valueOf(index));
            }
        }
        // 20 and 24 tiles: the last column of each row of four (3, 7, ... 23) gets the 80 value;
        // any other count, such as 12, changes nothing here.
        if (tileLevel == 20) {
            for (int index = 0; index < tileLevel; index++) {
                tiles[index].w0((index == 3 || index == 7 || index == 11 || index == 15 || index == 19 || index == 23 ? tileHeight : tileWidth), rowHeight);
                tiles[index].i0(colorForTile(index));
                tiles[index].l0(String.valueOf(index));
            }
        }
        if (tileLevel == 24) {
            for (int index = 0; index < tileLevel; index++) {
                tiles[index].w0((index == 3 || index == 7 || index == 11 || index == 15 || index == 19 || index == 23 ? tileHeight : tileWidth), rowHeight);
                tiles[index].i0(colorForTile(index));
                tiles[index].l0(String.valueOf(index));
            }
        }
    }

    private void setRomanLabel(int letterIndex) {
        // Only 0 and 1 occur because there are two groups; group 0 clears the label and group 1
        // shows "II".
        if (letterIndex == 0) titleButton.a2("");
        if (letterIndex == 1) titleButton.a2("II");
        if (letterIndex == 2) titleButton.a2("III");
        if (letterIndex == 3) titleButton.a2("IV");
        if (letterIndex == 4) titleButton.a2("V");
        if (letterIndex == 5) titleButton.a2(languageId == 0 ? "VI " : "VI");
    }

    /** Recreates the consonant (or cluster) buttons of the current group in the side panel. */
    private void rebuildTiles() {
        // Old buttons are passed to p() and dropped before the table is rebuilt.
        if (consonantButtons != null) {
            for (int index = 0; index < consonantButtons.length; index++) {
                consonantButtons[index].p();
                consonantButtons[index] = null;
            }
        }
        consonantTable.N0();

        // The array size follows the group: 19 buttons for consonants, 12 for clusters.
        if (groupIndex == 0) {
            consonantButtons = new TextButton[consonants.length];
        } else if (groupIndex == 1) {
            consonantButtons = new TextButton[clusters.length];
        }

        vowelIndex = 0;
        // Size 60 is used here, replacing the 61 from computeButtonSize.
        buttonSize = (60);
        for (int index = 0; index < (groupIndex == 0 ? consonants.length : clusters.length); index++) {
            if (groupIndex == 0) {
                if (consonants[index].length() > 2) {
                    consonantButtons[index] = new TextButton(consonants[index], assets.getConsonantStyle());
                } else {
                    consonantButtons[index] = new TextButton(consonants[index], assets.getConsonantStyle());
                }
                if (capsOn) {
                    consonantButtons[index].a2(consonants[index].toUpperCase());
                } else {
                    consonantButtons[index].a2(consonants[index].toLowerCase());
                }
                consonantButtons[index].r();
                consonantButtons[index].c1(true);
                consonantButtons[index].n0(1);
                consonantButtons[index].i0(AppHelper.parseHexColor("59ecfb", 1));
            } else if (groupIndex == 1) {
                if (clusters[index].length() > 2) {
                    consonantButtons[index] = new TextButton(clusters[index], assets.getConsonantStyle());
                } else {
                    consonantButtons[index] = new TextButton(clusters[index], assets.getConsonantStyle());
                }
                if (capsOn) {
                    consonantButtons[index].a2(clusters[index].toUpperCase());
                } else {
                    consonantButtons[index].a2(clusters[index].toLowerCase());
                }
                consonantButtons[index].r();
                consonantButtons[index].c1(true);
                consonantButtons[index].n0(1);
                consonantButtons[index].i0(AppHelper.parseHexColor("59ecfb", 1));
            }
            consonantButtons[index].w0(buttonSize, buttonSize);
            // Each listener captures its index, which must match the index into consonants or
            // clusters.
            consonantButtons[index].n(new ConsonantTileListener(index));

            if (index % 2 == 0) {
                consonantTable.i1(consonantButtons[index]).B(5).E(buttonSize).l(buttonSize).v(0f);
            } else {
                consonantTable.i1(consonantButtons[index]).B(5).E(buttonSize).l(buttonSize);
            }
            // vowelIndex counts buttons; every second button triggers E1(0f).G1() and restarts the
            // count, so 19 consonants give nine pairs and one single button.
            vowelIndex++;
            if (vowelIndex == 2) {
                consonantTable.E1(0f).G1();
                vowelIndex = 0;
            }
        }
        // Selection resets to the first entry, so after a group change the first consonant or
        // cluster is active; runAfterTiles later reads consonantButtons[selectedIndex].
        selectTile(0);
        selectedIndex = 0;
        activeConsonant = groupIndex == 0 ? consonants[0] : clusters[0];
    }

    private void showRewardHint() {
        // Shown only up to level 3, and Integer.parseInt throws if the saved level is not numeric;
        // after the first animation and a further wait of 14 the hint runs once more through
        // animateHint.
        if (Integer.parseInt(game.prefs.getLevel()) > 3) return;
        hintArrow.l(Actions.s(
                Actions.I(
                        Actions.f(1.5f),
                        Actions.n(0, 1 + backButton.B(), 0.5f, Interpolation.C),
                        Actions.f(0.25f),
                        Actions.n(0, -5, 0.25f, Interpolation.t)
                ),
                Actions.J(
                        Actions.f(1.5f),
                        Actions.B(0.7f, 0.7f),
                        Actions.D(1, 1, 0.5f, Interpolation.C),
                        Actions.f(14f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                animateHint();
                            }
                        })
                )
        ));
    }

    /** Hides the banner for premium users, shows it otherwise. */
    private void updateMusic() {
        // Controls only banner visibility: hidden after the premium purchase, shown otherwise.
        if (services.getBilling().isPurchased(game.getPremiumSku())) {
            navigator.hideBanner();
        } else {
            navigator.showBanner();
        }
    }

    private void toggleSettings() {

        // Opening spreads caps and speed, which start on top of menuButton, to the left: caps by
        // one width plus 10 and speed by two widths plus 20 from their current x; closing sends
        // both back to menuButton's position. The final callback passes false to menuButton.S1,
        // after the handler passed true.
        if (!menuOpen) {
            menuOpen = true;
            capsButton.t0(-90);
            speedButton.t0(-90);
            menuButton.l(Actions.s(
                    Actions.x(360, 0.8f, Interpolation.C),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            capsButton.l(Actions.t(
                                    Actions.x(90, 0.8f, Interpolation.C),
                                    Actions.D(1, 1, 0.8f, Interpolation.C),
                                    Actions.q(capsButton.M() - capsButton.L() - 10, capsButton.O(), 0.8f, Interpolation.C)
                            ));
                            speedButton.l(Actions.t(
                                    Actions.x(90, 0.8f, Interpolation.C),
                                    Actions.D(1, 1, 0.8f, Interpolation.C),
                                    Actions.G(
                                            Actions.q(speedButton.M() - speedButton.L() * 2 - 20, speedButton.O(), 0.8f, Interpolation.C),
                                            Actions.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    menuButton.S1(false);
                                                }
                                            })
                                    )
                            ));
                        }
                    })
            ));
        } else {
            menuOpen = false;
            menuButton.l(Actions.s(
                    Actions.x(-360, 0.8f, Interpolation.C),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            capsButton.l(Actions.t(
                                    Actions.x(-90, 0.8f, Interpolation.B),
                                    Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                                    Actions.q(menuButton.M(), menuButton.O(), 0.8f, Interpolation.B)
                            ));
                            speedButton.l(Actions.t(
                                    Actions.x(-90, 0.8f, Interpolation.C),
                                    Actions.D(0.95f, 0.95f, 0.8f, Interpolation.B),
                                    Actions.G(
                                            Actions.q(menuButton.M(), menuButton.O(), 0.8f, Interpolation.B),
                                            Actions.A(new Runnable() {
                                                @Override
                                                public void run() {
                                                    menuButton.S1(false);
                                                }
                                            })
                                    )
                            ));
                        }
                    })
            ));
        }
    }

    private void setPausedOverlay(boolean isPause) {
        if (isPause) {
            pausedLabel.q();
            pausedLabel.l(Actions.k(
                    Actions.I(
                            Actions.d(1f, 0.5f, Interpolation.a),
                            Actions.f(2),
                            Actions.d(0f, 0.5f, Interpolation.a),
                            Actions.f(1)
                    )
            ));
        } else {
            pausedLabel.q();
            pausedLabel.l(
                    Actions.F(Actions.d(0f, 0.5f, Interpolation.a))
            );
        }
    }

    private void updateButtonLabels(int stateId) {
        // stateId 0 is speed, 1 caps, 2 phonics. The speed and caps tips are called after their
        // toggle and show the new value; the phonics tip is called before toggleLetterName runs,
        // so "Letter Name" appears while phonicsMode is still true, naming the mode being switched
        // to.
        if (stateId == 0) {
            speedTip.a2((stepDelay == speedNormal ? "Speed 1x" : "Speed 2x"));
            speedTip.q();
            // The tip's x derives from menuButton rather than speedButton, whose position may
            // still be animating.
            speedTip.r0((menuButton.M() - 20) - speedButton.L() * 2 + (speedButton.L() / 2) - speedTip.L() / 2, speedButton.O() + speedButton.B());
            speedTip.l(Actions.K(
                    Actions.l(),
                    Actions.L(),
                    Actions.g(1),
                    Actions.f(1),
                    Actions.s(Actions.m(0, 50, 1), Actions.i(1)),
                    Actions.l()
            ));
        }
        if (stateId == 1) {
            capsTip.a2((capsOn ? "Cap ON" : "Cap OFF"));
            capsTip.q();
            capsTip.r0((menuButton.M() - 10) - capsButton.L() * 1 + (capsButton.L() / 2) - capsTip.L() / 2, capsButton.O() + capsButton.B());
            capsTip.l(Actions.K(
                    Actions.l(),
                    Actions.L(),
                    Actions.g(1),
                    Actions.f(1),
                    Actions.s(Actions.m(0, 50, 1), Actions.i(1)),
                    Actions.l()
            ));
        }
        if (stateId == 2) {
            phonicsTip.a2((phonicsMode ? "Letter Name" : "Phonics"));
            phonicsTip.q();
            phonicsTip.r0(phonicsButton.M() + (phonicsButton.L() / 2) - phonicsTip.L() / 2, phonicsButton.O() + phonicsButton.B());
            phonicsTip.l(Actions.K(
                    Actions.l(),
                    Actions.L(),
                    Actions.g(1),
                    Actions.f(1),
                    Actions.s(Actions.m(0, 50, 1), Actions.i(1)),
                    Actions.l()
            ));
        }
    }

    private boolean resetTouch() {
        // Always returns true; callers use it as a condition only so that player.q() and clearing
        // playerBusy happen first.
        player.q();
        playerBusy = false;
        return true;
    }

    /** Loads the sounds of the active consonant and lays out its syllable tiles. */
    private void runAfterTiles() {
        donutParticles.getEffect().W();
        if (groupIndex == 0) {
            System.out.println("activeConsonant: " + activeConsonant);
            // The consonant's sounds are loaded and s() is called on the asset manager before the
            // fill methods below request Sound objects with u(), so this order must stay.
            game.sounds.loadConsonant(activeConsonant);
            game.sounds.assetManager.s();
            int tileLevel;
            // "q" gets 5 rows of 4 (20 tiles), "ç" 4 rows of 3 (12), any other consonant 6 rows of
            // 3 (18, laid out with count 24); activeTileCount is set before layoutSyllableRows
            // because that method reads it.
            if (activeConsonant.equalsIgnoreCase("q")) {
                tileLevel = 20;
                activeTileCount = 20;
                layoutSyllableRows(5, 4, 20);
            } else if (activeConsonant.equalsIgnoreCase("\u00e7")) {
                tileLevel = 12;
                activeTileCount = 12;
                layoutSyllableRows(4, 3, 12);
            } else {
                tileLevel = 18;
                activeTileCount = 18;
                layoutSyllableRows(6, 3, 24);
            }
            setTileStyle(tileLevel);
            // layoutTiles reads the new tileX and tileY, so it must follow layoutSyllableRows;
            // enteringTiles is true on every path into this method, giving entry paths.
            layoutTiles();
            loadConsonantSyllables(activeConsonant);
        } else if (groupIndex == 1) {
            // Clusters always use 24 tiles in 6 rows of 4 and load the shared cluster base plus
            // the chosen cluster.
            activeTileCount = 24;
            game.sounds.loadClusterBase();
            game.sounds.loadCluster(activeConsonant);
            game.sounds.assetManager.s();

            layoutSyllableRows(6, 4, 24);
            setTileStyle(24);
            layoutTiles();
            loadSyllablePairs(activeConsonant);
        }
        // If the highlight sits on a lower row it is sent back to row 0 after 0.2.
        if (highlightRow != 0) {
            scheduleSelect(tiles[0], 0.2f);
            highlightRow = 0;
        }
        // The selected button's text decides the marking: "d" and "t" both pass "d", and any other
        // letter only clears old marks.
        if (consonantButtons[selectedIndex].Y1().toString().toLowerCase().equalsIgnoreCase("c")) {
            updateCategoryTiles("c");
        } else if (consonantButtons[selectedIndex].Y1().toString().toLowerCase().equalsIgnoreCase("g")) {
            updateCategoryTiles("g");
        } else if (consonantButtons[selectedIndex].Y1().toString().toLowerCase().equalsIgnoreCase("d") || consonantButtons[selectedIndex].Y1().toString().toLowerCase().equalsIgnoreCase("t")) {
            updateCategoryTiles("d");
        } else {
            updateCategoryTiles("");
        }
        // After 1, the callback passes 0 to u0 and t0 of every active tile, plays animation 7 from
        // frame 23 and sets animating, which makes update move the tiles out along the entry
        // paths.
        player.l(Actions.G(
                Actions.f(1),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        for (int index = 0; index < activeTileCount; index++) {
                            tiles[index].u0(0);
                            tiles[index].t0(0);
                        }
                        player.playAnimation(7, 1);
                        player.setFrame(23);
                        animating = true;
                    }
                })
        ));
    }

    private void advanceProgress(int incVal) {
        // Nothing changes once both counters are full. The left counter fills first and overflow
        // is clamped and dropped, e.g. with max 50, correctCount 49 and incVal 3 the left counter
        // becomes 50 and correctRight stays as it was.
        if (correctCount + correctRight >= (maxSyllables * 2)) return;
        if (correctCount < maxSyllables) {
            correctCount += incVal;
            if (correctCount >= maxSyllables) {
                correctCount = maxSyllables;
                leftProgressButton.S1(false);
            }
            leftCountLabel.U0(correctCount + "/" + maxSyllables);
            leftCountLabel.K0();
            leftCountLabel.r0(leftFrame.M() + leftFrame.L() / 2f - leftCountLabel.L() / 2f, leftFrame.O() - 15);
            // Fill width is (leftBar.L() - 2) times the fraction; e.g. a 120-wide bar at 25/50
            // gives 59.
            leftBarFill.w0((leftBar.L() - 2f) * (correctCount / (float) maxSyllables), leftBar.B() - 2f);
            animateFeedbackSlot(incVal, 1);
        } else {
            correctRight += incVal;
            if (correctRight >= maxSyllables) {
                correctRight = maxSyllables;
                rightProgressButton.S1(false);
            }
            rightCountLabel.U0(correctRight + "/" + maxSyllables);
            rightCountLabel.K0();
            rightCountLabel.r0(rightFrame.M() + rightFrame.L() / 2f - rightCountLabel.L() / 2f, rightFrame.O() - 15);
            rightBarFill.w0((rightBar.L() - 2f) * (correctRight / (float) maxSyllables), leftBar.B() - 2f);
            animateFeedbackSlot(incVal, 2);
        }
        // Both counters are saved with setPoints under key 2 on every call that gets this far.
        game.prefs.setPoints(2, String.valueOf(correctCount), String.valueOf(correctRight));
    }

    private void animateFeedback(Actor targetUI, int slotId) {
        // The star is reset on each call; its reward plays only on a call where a counter equals
        // maxSyllables for its own slot.
        star.q();
        star.t0(0);
        targetUI.l(Actions.H(Actions.D(targetUI.H() + 0.05f, targetUI.H() + 0.05f, 0.3f, Interpolation.R), Actions.f(0.6f), Actions.D(0.7f, 0.7f, 0.2f, Interpolation.w)));
        // Because advanceProgress sends increments to the right counter once the left is full, the
        // left reward fires only on the call that fills it.
        if (correctCount == maxSyllables && slotId == 1) {
            if (slotId == 2) star.r0(rightProgressButton.M(), rightProgressButton.O());
            rewardSound.f();
            star.l(Actions.H(
                    Actions.D(1, 1, 0f, Interpolation.R),
                    Actions.y(720, 1.2f),
                    Actions.D(0, 0, 0.2f, Interpolation.w)));
        }
        // Filling the right counter also logs "LearningSyllablesFinished" and places the star on
        // rightProgressButton first.
        if (correctRight == maxSyllables && slotId == 2) {
            if (slotId == 2) navigator.logEvent("LearningSyllablesFinished");
            if (slotId == 2) star.r0(rightProgressButton.M(), rightProgressButton.O());
            rewardSound.f();
            star.l(Actions.H(
                    Actions.D(1, 1, 0f, Interpolation.R),
                    Actions.y(720, 1.2f),
                    Actions.D(0, 0, 0.2f, Interpolation.w)));
        }
    }

    private void animateFeedbackSlot(int incVal, int slotId) {
        // incVal 1, 2 and 3 pick plusOne, plusTwo and plusThree; any other value shows nothing and
        // skips animateFeedback. Slot 1 anchors at leftProgressButton, slot 2 at
        // rightProgressButton, and the y expression O() + B() / 2 - B() / 2 equals O().
        if (incVal == 1) {
            plusOne.n0(1);
            if (slotId == 1) plusOne.r0(leftProgressButton.M() + leftProgressButton.L() / 2f - plusOne.L() / 2f, leftProgressButton.O() + leftProgressButton.B() / 2f - leftProgressButton.B() / 2f);
            else plusOne.r0(rightProgressButton.M() + rightProgressButton.L() / 2f - plusOne.L() / 2f, rightProgressButton.O() + rightProgressButton.B() / 2f - rightProgressButton.B() / 2f);
            if (slotId == 1) leftProgressButton.q();
            else rightProgressButton.q();
            animateFeedback(slotId == 1 ? leftProgressButton : rightProgressButton, slotId);
            plusOne.l(Actions.J(
                    Actions.g(0),
                    Actions.f(0.7f),
                    Actions.D(0.65f, 0.65f, 0.1f, Interpolation.C),
                    Actions.f(1),
                    Actions.s(
                            Actions.n(0, -80, 1.5f, Interpolation.a),
                            Actions.j(1.3f, Interpolation.v)
                    )
            ));
        }
        if (incVal == 2) {
            plusTwo.n0(1);
            if (slotId == 1) plusTwo.r0(leftProgressButton.M() + leftProgressButton.L() / 2f - plusTwo.L() / 2f, leftProgressButton.O() + leftProgressButton.B() / 2f - leftProgressButton.B() / 2f);
            else plusTwo.r0(rightProgressButton.M() + rightProgressButton.L() / 2f - plusTwo.L() / 2f,
                    rightProgressButton.O() + rightProgressButton.B() / 2f - rightProgressButton.B() / 2f);
            if (slotId == 1) leftProgressButton.q();
            else rightProgressButton.q();
            animateFeedback(slotId == 1 ? leftProgressButton : rightProgressButton, slotId);
            plusTwo.l(Actions.J(
                    Actions.g(0),
                    Actions.f(0.7f),
                    Actions.D(0.65f, 0.65f, 0.1f, Interpolation.C),
                    Actions.f(1),
                    Actions.s(
                            Actions.n(0, -80, 1.5f, Interpolation.a),
                            Actions.j(1.3f, Interpolation.v)
                    )
            ));
        }
        if (incVal == 3) {
            plusThree.n0(1);
            if (slotId == 1) plusThree.r0(leftProgressButton.M() + leftProgressButton.L() / 2f - plusThree.L() / 2f, leftProgressButton.O() + leftProgressButton.B() / 2f - leftProgressButton.B() / 2f);
            else plusThree.r0(rightProgressButton.M() + rightProgressButton.L() / 2f - plusThree.L() / 2f, rightProgressButton.O() + rightProgressButton.B() / 2f - rightProgressButton.B() / 2f);
            if (slotId == 1) leftProgressButton.q();
            else rightProgressButton.q();
            animateFeedback(slotId == 1 ? leftProgressButton : rightProgressButton, slotId);
            plusThree.l(Actions.J(
                    Actions.g(0),
                    Actions.f(0.7f),
                    Actions.D(0.65f, 0.65f, 0.1f, Interpolation.C),
                    Actions.f(1),
                    Actions.s(
                            Actions.n(0, -80, 1.5f, Interpolation.a),
                            Actions.j(1.3f, Interpolation.v)
                    )
            ));
        }
    }

    /** Converts an actor's local origin to stage coordinates. */
    public Vector2 touchPointOf(Actor actor) {
        // Returns a new Vector2 on each call, so callers may keep it.
        return actor.W(new Vector2(0, 0));
    }

    // ═══════════════════════ LIFECYCLE ═════════════════════════════════════

    @Override
    public void show() {
        // These four sound groups are loaded and s() is called before any sound is requested in
        // this method.
        game.sounds.loadUiSounds();
        game.sounds.loadLetterSounds();
        game.sounds.loadPhonicsSounds();
        game.sounds.loadSyllableSounds();
        game.sounds.assetManager.s();
        // Integer.parseInt of the saved level throws if it is not numeric; the language parse
        // below follows the same rule.
        timeLimit = GameScreen.randomizer.getTimeLimit(Integer.parseInt(game.prefs.getLevel()));
        creditWidth = game.getScreenHeightValue();
        creditIconSize = game.getScreenHeight();
        languageId = Integer.parseInt(game.prefs.getLanguage());
        starEffect = new ParticleEffect();
        starEffect.l(Gdx.e.a("starlearning.pe"), Gdx.e.a(""));
        starParticles = new ParticleActor(starEffect, 100, 100);
        starParticles.setOrigin(0, 0);
        donutEffect = new ParticleEffect();
        donutEffect.l(Gdx.e.a("starlearningdonut.pe"), Gdx.e.a(""));
        donutParticles = new ParticleActor(donutEffect, 100, 100);
        donutParticles.setOrigin(0, 0);

        renderer = new p1.f_2(false, false, 0);
        tileDelays = new float[24];
        tileProgress = new float[24];
        // Each slot gets one Bezier and two scratch vectors; layoutTiles and update index these by
        // tile, so all 24 must exist before the first flight.
        for (int index = 0; index < 24; index++) {
            tweenPaths.e(new Bezier<Vector2>());
            tileStarts.e(new Vector2());
            tileEnds.e(new Vector2());
            System.out.println("totalActiveWords: " + index);
            tileProgress[index] = 0;
        }
        fillTileDelays();
        // Two points per lane, indexes 0 and 1, which layoutTiles overwrites on each call.
        for (int index = 0; index < 2; index++) {
            tileLane0.e(new Vector2());
            tileLane1.e(new Vector2());
            tileLane2.e(new Vector2());
            tileLane3.e(new Vector2());
            tileLane4.e(new Vector2());
            tileLane5.e(new Vector2());
            tileLane6.e(new Vector2());
            tileLane7.e(new Vector2());
            tileLane8.e(new Vector2());
            tileLane9.e(new Vector2());
            tileLane10.e(new Vector2());
            tileLane11.e(new Vector2());
            tileLane12.e(new Vector2());
            tileLane13.e(new Vector2());
            tileLane14.e(new Vector2());
            tileLane15.e(new Vector2());
            tileLane16.e(new Vector2());
            tileLane17.e(new Vector2());
            tileLane18.e(new Vector2());
            tileLane19.e(new Vector2());
            tileLane20.e(new Vector2());
            tileLane21.e(new Vector2());
            tileLane22.e(new Vector2());
            tileLane23.e(new Vector2());
        }

        stage = new Stage(new b2.b_2(game.getWorldWidth(), game.getWorldHeight()));

        tileLayer = new FreezableGroup();
        // Load player progress
        userId = game.getStatusText();
        maxSyllables = game.getMaxProgress();
        // Progress comes from the "#"-separated audio settings: fields 3 and 4 are the two
        // counters, clamped to getMaxProgress(). Fewer than five fields throw
        // ArrayIndexOutOfBoundsException and non-numeric fields NumberFormatException.
        String[] records = game.getAdsController().getAudioSettings().split("#");
        correctCount = Integer.parseInt(records[3]);
        correctRight = Integer.parseInt(records[4]);
        if (correctCount > game.getMaxProgress()) correctCount = game.getMaxProgress();
        if (correctRight > game.getMaxProgress()) correctRight = game.getMaxProgress();

        screenHeight = stage.p0();
        screenWidth = stage.t0();

        // Any debug flag other than "0" turns the debug label on.
        if (game.prefs.getDebugFlag().equalsIgnoreCase("0")) showDebug = false;
        else showDebug = true;

        creditIcon = new Image(game.getLogoImage());
        creditIcon.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.f.a("https://twitter.com/sampleapps");
                super.k(event, x, y, pointer, button);
            }
        });
        creditLabel = new Label(game.pickSound(), game.getBackgroundStyle());
        creditLabel.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.f.a("https://twitter.com/sampleapps");
                super.k(event, x, y, pointer, button);
            }
        });
        // With a banner shown, its size is converted into stage units by dividing by
        // Gdx.b.getHeight() over stage height (and the width likewise); e.g. a 150 banner on a
        // 1440-high screen with a 720 stage gives 75. Otherwise getScreenHeight and
        // getScreenHeightValue give the sizes.
        if (navigator.getBannerWidth() != 0 && navigator.isBannerShown()) {
            creditIcon.w0(navigator.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()), navigator.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()));
            creditLabel.w0((navigator.getBannerWidth() / (Gdx.b.getWidth() / stage.t0())) - creditIcon.B(), creditIcon.B());
        } else {
            creditIcon.w0(creditIconSize, creditIconSize);
            creditLabel.w0(creditWidth - creditIconSize, creditIconSize);
        }
        // Both axes are scaled by the combined icon and label width over creditWidth.
        creditLabel.S0((creditIcon.L() + creditLabel.L()) / creditWidth, (creditIcon.L() + creditLabel.L()) / creditWidth);
        creditLabel.W0(true);
        creditLabel.P0(10);
        // Icon and label are centred together along the top of the stage.
        creditIcon.r0(screenWidth / 2f - (creditIcon.L() + creditLabel.L()) / 2f, screenHeight - creditIcon.B());
        creditLabel.r0(creditIcon.M() + creditIcon.L(), creditIcon.O());
        creditIcon.l(Actions.l());
        creditLabel.l(Actions.l());

        updateMusic();

        // Starts the clock for the one-off time-limit check in update.
        lastTimeCheck = TimeUtils.b();

        assets = new GameAssets(game);
        clickSound = game.sounds.assetManager.u(AssetKeys.CLICK_SOUND, Sound.class);
        alertSound = game.sounds.assetManager.u(AssetKeys.ALERT_SOUND, Sound.class);

        completeSound = game.sounds.assetManager.u(AssetKeys.COMPLETE_SOUND, Sound.class);
        rewardSound = game.sounds.assetManager.u(AssetKeys.REWARD_SOUND, Sound.class);
        leftFrame = new Image(assets.getProgressFrame());
        // Both frames sit 16 below the top edge; the right one starts 5 after the left one's right
        // side.
        leftFrame.r0(10, screenHeight - leftFrame.B() - 16);
        rightFrame = new Image(assets.getProgressFrame());
        rightFrame.r0(leftFrame.M() + leftFrame.L() + 5, screenHeight - rightFrame.B() - 16);
        leftProgressButton = new ImageButton(assets.getProgressLeftStyle());
        leftProgressButton.r0(leftFrame.M() + leftFrame.L() / 2f - leftProgressButton.L() / 2f, leftFrame.O() + 12);
        leftProgressButton.u0(0.7f);
        leftProgressButton.c1(true);
        leftProgressButton.n0(1);
        leftProgressButton.S1(true);
        // A counter already full at start gets false through S1, the same call advanceProgress
        // makes when a counter fills.
        if (correctCount >= maxSyllables) leftProgressButton.S1(false);
        rightProgressButton = new ImageButton(assets.getProgressRightStyle());
        rightProgressButton.r0(rightFrame.M() + rightFrame.L() / 2f - rightProgressButton.L() / 2f, rightFrame.O() + 12);
        rightProgressButton.u0(0.7f);
        rightProgressButton.c1(true);
        rightProgressButton.n0(1);
        rightProgressButton.S1(true);
        if (correctRight >= maxSyllables) rightProgressButton.S1(false);
        star = new Image(assets.getStarRegion());
        star.r0(leftProgressButton.M(), leftProgressButton.O());
        star.u0(0f);
        star.n0(1);
        leftCountLabel = new Label(correctCount + "/" + maxSyllables, assets.getWhiteFont16Label());
        leftCountLabel.r0(leftFrame.M() + leftFrame.L() / 2f - leftCountLabel.L() / 2f, leftFrame.O() - 15);
        rightCountLabel = new Label(correctRight + "/" + maxSyllables, assets.getWhiteFont16Label());
        rightCountLabel.r0(rightFrame.M() + rightFrame.L() / 2f - rightCountLabel.L() / 2f, rightFrame.O() - 15);
        leftBar = new Image(assets.getBarBackground());
        leftBar.w0(leftFrame.L() * 0.6f, 12);
        leftBar.r0(leftFrame.M() + leftFrame.L() / 2f - leftBar.L() / 2f, leftFrame.O() + 10);
        leftBarFill = new Image(assets.getWhiteRegion());
        leftBarFill.i0(Color.E);
        // Bar fills start from the saved counters, with the same formula as advanceProgress.
        leftBarFill.w0((leftBar.L() - 2f) * (correctCount / (float) maxSyllables), leftBar.B() - 2f);
        leftBarFill.r0(leftBar.M() + 1, leftBar.O() + 1);
        rightBar = new Image(assets.getBarBackground());
        rightBar.w0(rightFrame.L() * 0.6f, 12);
        rightBar.r0(rightFrame.M() + rightFrame.L() / 2f - rightBar.L() / 2f, rightFrame.O() + 10);
        rightBarFill = new Image(assets.getWhiteRegion());
        rightBarFill.i0(Color.E);
        rightBarFill.w0((rightBar.L() - 2f) * (correctRight / (float) maxSyllables),
                rightBar.B() - 2f);
        rightBarFill.r0(rightBar.M() + 1, rightBar.O() + 1);

        // Progress animation UI
        plusOne = new Image(assets.getPlusOne());
        plusOne.n0(1);
        plusOne.r0(leftProgressButton.M() + leftProgressButton.L() / 2f - plusOne.L() / 2f,
                leftProgressButton.O() + leftProgressButton.B() - plusOne.B() / 2f);
        plusOne.u0(0f);
        plusTwo = new Image(assets.getPlusTwo());
        plusTwo.n0(1);
        plusTwo.r0(leftProgressButton.M() + leftProgressButton.L() / 2f - plusTwo.L() / 2f,
                leftProgressButton.O() + leftProgressButton.B() - plusTwo.B() / 2f);
        plusTwo.u0(0f);
        plusThree = new Image(assets.getPlusThree());
        plusThree.n0(1);
        plusThree.r0(leftProgressButton.M() + leftProgressButton.L() / 2f - plusThree.L() / 2f,
                leftProgressButton.O() + leftProgressButton.B() - plusThree.B() / 2f);
        plusThree.u0(0f);

        // Load saved speed, caps and phonics settings
        String[] settings = game.getAdsController().exportGroup(2).split("#");
        // Settings group 2 split on "#": field 0 "0" means normal speed, field 1 "0" caps off,
        // field 2 "0" phonics off, and any other value the other choice. The caps, speed and
        // phonics buttons built below take their first style from these values, so this block must
        // run before them.
        stepDelay = (settings[0].equalsIgnoreCase("0") ? speedNormal : speedFast);
        capsOn = (settings[1].equalsIgnoreCase("0") ? false : true);
        phonicsMode = (settings[2].equalsIgnoreCase("0") ? false : true);
        Integer.parseInt(settings[5]);

        // Every visit starts on group 0 with its first consonant.
        groupIndex = 0;
        activeConsonant = consonants[0];

        spawnX = stage.t0() - 250;
        playerAnimations = new PlayerAnimations(game);
        player = new LipSyncActor(playerAnimations.getFrames());
        player.u0(1.1f);
        player.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                game.getStatusText();
                super.k(event, x, y, pointer, button);
            }
        });

        // ── Stop / Play buttons ──
        stopButton = new ImageButton(assets.getStopStyle());

        playButton = new ImageButton(assets.getPlayStyle());

        controls = new HorizontalGroup();
        controls.I0(stopButton);
        controls.I0(playButton);

        stopButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // While tiles are moving or a tap is being voiced, stop does nothing.
                if (busy) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.f();
                // Stop unfreezes tileLayer, runs q() on every tile, stops every loaded sound in
                // both arrays, restores the rows after 0.5 with bounceRowsA, returns state to idle
                // and resets cursor, groupStep and nextIndexA.
                tileLayer.setFrozen(false);
                for (int index = 0; index < tiles.length; index++) {
                    tiles[index].q();
                }
                for (int index = 0; index < sound.length; index++) {
                    if (sound[index] != null) sound[index].stop();
                    else System.out.println("soundSukuKata: null");
                    if (sound_phonics[index] != null) sound_phonics[index].stop();
                    else System.out.println("soundSukuKataPhonics: null");
                }
                tiles[0].l(Actions.G(
                        Actions.f(0.5f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                bounceRowsA(0);
                            }
                        })));
                selectTile(selectedIndex);
                playButton.S1(false);
                state = stateIdle;
                player.playAnimation(0, 1);
                setPausedOverlay(false);
                cursor = 0;
                groupStep = 0;
                nextIndexA = 2;
                updateModeButtons();
                premiumButton.S1(false);
                super.k(event, x, y, pointer, button);
            }
        });

        playButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (busy) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.f();
                // Play toggles three ways: while playing it calls startSession, when idle it
                // starts a new run from tile 0, and when paused it unfreezes tileLayer and sets
                // state back to playing; animation 6 gets variant 0 at normal speed and 1 at fast
                // speed.
                if (state == statePlaying) {
                    startSession();
                } else if (state != statePaused) {
                    state = statePlaying;
                    setPausedOverlay(false);
                    player.playAnimation(6, (stepDelay == speedNormal ? 0 : 1));
                    setAllTilesSelected(true);
                    cursor = 0;
                    updateModeButtons();
                    // A new run passes activeTileCount to animateTileGroups, which always returns
                    // true, then starts pronounceTile at cursor 0.
                    if (animateTileGroups(activeTileCount)) {
                        cursor = 0;
                        player.q();
                        premiumButton.S1(true);
                        pronounceTile(cursor);
                    }
                } else {
                    tileLayer.setFrozen(false);
                    state = statePlaying;
                    setPausedOverlay(false);
                    player.playAnimation(6, (stepDelay == speedNormal ? 0 : 1));
                    updateModeButtons();
                }
                super.k(event, x, y, pointer, button);
            }
        });

        // ── Caps toggle ──
        capsButton = (capsOn ? new ImageButton(assets.getCapsOnStyle()) : new ImageButton(assets.getCapsOffStyle()));
        capsButton.c1(true);
        capsButton.n0(1);
        capsButton.d0(-90f);
        capsButton.u0(0.95f);
        capsButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // Caps cannot change during playback or while busy, but can while paused.
                if (state == statePlaying || busy) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.f();
                if (capsOn) capsOn = false;
                else capsOn = true;
                // The new case is applied to every button and tile at once, and the tip then shows
                // the new state.
                if (applyCase()) updateModeButtons();
                updateButtonLabels(1);
                super.k(event, x, y, pointer, button);
            }
        });

        // ── Speed toggle ──
        speedButton = (stepDelay == speedNormal ? new ImageButton(assets.getSpeedStyle(1)) : new ImageButton(assets.getSpeedStyle(2)));
        speedButton.c1(true);
        speedButton.n0(1);
        speedButton.d0(-90f);
        speedButton.u0(0.95f);
        speedButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (state == statePlaying || busy) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                // Speed is toggled before the tip so the tip shows the new speed.
                toggleSpeed();
                updateButtonLabels(0);
                clickSound.f();
                super.k(event, x, y, pointer, button);
            }
        });

        menuButton = new ImageButton(assets.getGradeSettingsIconButton());
        menuButton.c1(true);
        menuButton.n0(1);

        menuButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // Ignored while busy or while menuButton.N1() returns true; the handler passes
                // true to S1 before toggleSettings, and toggleSettings' final callback passes
                // false.
                if (menuButton.N1() || busy) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                menuButton.S1(true);
                clickSound.f();
                toggleSettings();
                super.k(event, x, y, pointer, button);
            }
        });

        // Menu, caps and speed buttons all start at the same point, 30 from the right edge and 20
        // up; toggleSettings moves caps and speed out from there.
        menuButton.r0(stage.t0() - menuButton.L() - 30, 20);

        capsButton.r0(stage.t0() - capsButton.L() - 30, 20);
        speedButton.r0(stage.t0() - speedButton.L() - 30, 20);

        // The flyer starts at the right edge at y 96; update moves it left by 0.05 per call and
        // wraps it.
        flyer = new AnimatedSprite(assets.getShipRegion(), 1f);
        flyer.u0(4);
        flyer.r0(screenWidth, 96);
        // Background stacked from y 0: ground, grass on top of it, hills on top of grass; sky also
        // begins at the grass top and fills the rest of the stage height.
        ground = new Image(assets.getBeachRegion());
        ground.w0(stage.t0(), ground.B());
        ground.r0(0, 0);
        grass = new LoadingBar(assets.getSyllableStarRegion(), 1f);
        grass.w0(screenWidth, grass.B());
        grass.r0(0, ground.O() + ground.B());
        hills = new Image(assets.getBeachSkyRegion());
        hills.w0(stage.t0(), hills.B());
        hills.r0(0, grass.O() + grass.B());
        sky = new Image(assets.getBlueSkyRegion());
        sky.w0(stage.t0(), stage.p0() - ground.B() - grass.B());
        sky.r0(0, grass.O() + grass.B());

        // Stop and play buttons are centred horizontally at y 50.
        controls.r0(stage.t0() / 2f - (stopButton.L() + playButton.L()) / 2f, 50);

        highlight = new Image(assets.getAnimatedCircle());
        game.sounds.loadSyllableSounds();
        // Both sound arrays are sized to the 24 tiles and start with null entries.
        sound = new Sound[24];
        sound_phonics = new Sound[24];
        backKeyBlocker = new InputAdapter() {
            @Override
            public boolean B(int keycode) {
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();

        backButton = new ImageButton(assets.getBackStyle());
        backButton.n0(1);
        backButton.c1(true);
        backButton.n(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // Ignored while busy, for any pointer other than the first and while another
                // transition holds inputReady; past that, inputReady stays false because the
                // screen is leaving through startTransition.
                if (busy) return super.i(event, x, y, pointer, button);
                if (pointer > 0) return super.i(event, x, y, pointer, button);
                if (!inputReady) return super.i(event, x, y, pointer, button);
                inputReady = false;
                clickSound.f();
                backButton.l(Actions.H(
                        Actions.B(0.9f, 0.9f),
                        Actions.D(1, 1, 0.7f, Interpolation.R)
                        , Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                startTransition();
                            }
                        })
                ));
                return super.i(event, x, y, pointer, button);
            }
        });
        backButton.r0(20, 20);
        hintArrow = new ImageButton(assets.getHintStyle());
        hintArrow.r0(backButton.M() + backButton.L() / 2f - hintArrow.L() / 2f, backButton.O() + backButton.B() / 2f - hintArrow.B() / 2f);
        hintArrow.u0(0f);
        hintArrow.c1(true);
        hintArrow.n0(1);
        // hintArrow gets true through Q1 only for language "1".
        if (game.prefs.getLanguage().equalsIgnoreCase("1")) {
            hintArrow.Q1(true);
        } else {
            hintArrow.Q1(false);
        }
        hintArrow.S1(true);
        // Initial style follows the saved phonics mode; the touch-down override returns the same
        // super result on both of its paths.
        phonicsButton = (phonicsMode ? new ImageButton(assets.getPhonicsStyle(1)) : new ImageButton(assets.getPhonicsStyle(0)));
        phonicsButton.n0(1);
        phonicsButton.c1(true);
        phonicsButton.n(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (busy || phonicsButton.N1()) return super.i(event, x, y, pointer, button);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // The mode toggles only after the button's press animation, so the tip shown first
                // describes the mode being switched to.
                if (busy || phonicsButton.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                clickSound.f();
                updateButtonLabels(2);
                phonicsButton.l(Actions.H(
                        Actions.B(0.9f, 0.9f),
                        Actions.D(1, 1, 0.7f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                toggleLetterName();
                            }
                        })));
                super.k(event, x, y, pointer, button);
            }
        });
        backButton.r0(20, 20);
        phonicsButton.r0(backButton.M() + backButton.L() + 20, backButton.O());
        // phonicsButton gets the opposite of phonicsMode through S1.
        if (phonicsMode) phonicsButton.S1(false);
        else phonicsButton.S1(true);
        // Player sits at x 30, 40 below the top of the back button.
        player.r0(30, backButton.O() + backButton.B() - 40);
        // The highlight is a translucent (alpha 0.3) band of 457 by 55 that scheduleSelect moves
        // next to a tile.
        highlight.i0(new Color(0.050980393F, 0.73333335F, 0.7411765F, 0.3F));
        highlight.w0(457, 55);

        speedTip = new TextButton("Speed 1x", assets.getTooltipStyle());
        speedTip.r0((speedButton.M() - 20) - speedButton.L() * 2 + (speedButton.L() / 2) - speedTip.L() / 2, speedButton.O() + speedButton.B());
        speedTip.i0(new Color(AppHelper.parseHexColor("fdf064", 0.5f)));
        speedTip.l(Actions.l());
        capsTip = new TextButton("Cap ON", assets.getTooltipStyle());
        capsTip.r0((capsButton.M() - 10) - capsButton.L() * 1 + (capsButton.L() / 2) - capsTip.L() / 2, capsButton.O() + capsButton.B());
        capsTip.i0(new Color(AppHelper.parseHexColor("fdf064", 0.5f)));
        capsTip.l(Actions.l());
        phonicsTip = new TextButton("Letter Name", assets.getTooltipStyle());
        phonicsTip.r0(phonicsButton.M() + (phonicsButton.L() / 2) - phonicsTip.L() / 2, phonicsButton.O() + phonicsButton.B());
        phonicsTip.i0(new Color(AppHelper.parseHexColor("fdf064", 0.5f)));
        phonicsTip.l(Actions.l());
        pausedLabel = new TextButton(" Paused ", assets.getTooltipPlainStyle());
        // Paused label above the controls; it is passed Touchable.disabled so it takes no touches.
        pausedLabel.r0(controls.M() + playButton.L() - pausedLabel.L() / 2, controls.O() + pausedLabel.B() + 5);
        pausedLabel.i0(new Color(AppHelper.parseHexColor("f56f6f", 0.8f)));
        pausedLabel.l(Actions.c(0, 0));
        pausedLabel.l(Actions.c(0, 0));
        pausedLabel.y0(Touchable.disabled);

        // computeButtonSize also fixes panelHeight and panelWidth; rebuildTiles later sets
        // buttonSize to 60.
        computeButtonSize();
        tiles = new TextButton[24];
        groupPosition = 0;

        cloudLeft = new Image(assets.getCloudRegions()[0]);
        cloudMiddle = new Image(assets.getCloudRegions()[1]);
        cloudRight = new Image(assets.getCloudRegions()[0]);

        cloudLeft.r0(0, hills.O() + hills.B() - cloudLeft.B() / 2f);
        cloudMiddle.r0(screenWidth / 2f - cloudMiddle.L() / 2f, hills.O() + hills.B() - cloudLeft.B() / 2f);
        cloudRight.r0(screenWidth - cloudRight.L(), hills.O() + hills.B() - cloudLeft.B() / 2f);
        cloudLeft.i0(new Color(1, 1, 1, 0.4f));
        cloudMiddle.i0(new Color(1, 1, 1, 0.4f));
        cloudRight.i0(new Color(1, 1, 1, 0.4f));

        titleButton = new TextButton("", assets.getGradeSettingsStyle());
        titleButton.W1().t(10f);
        titleButton.V1().i0(panelTint);
        premiumButton = new ImageButton(assets.getPremiumStyle());
        panelToggle = new ImageButton(assets.getMinPanelButton());
        // Title height is 80 without a banner (premium purchase or banner hidden) and 145 with
        // one; the panel hangs from it and fills down to the top of menuButton.
        titleButton.w0(185, (services.getBilling().isPurchased(game.getPremiumSku()) || game.getAds().isBannerHidden() ? (80) : (145)));
        titleButton.W1().w(titleButton.B());
        titleButton.r0(stage.t0() - titleButton.L() - 20 - game.getRightInset(), screenHeight - titleButton.B());
        panel = new Table();
        panel.H1(new x1.i_2(assets.getPanelBackground()));
        panel.A0(titleButton.L());
        panel.k0((screenHeight - titleButton.B()) - menuButton.O() - menuButton.B());
        panel.I1();
        panel.F1(0f);
        panel.r0(titleButton.M(), titleButton.O());
        premiumButton.r0(titleButton.M() + 10, screenHeight - titleButton.B() + 10);
        premiumButton.u0(1f);
        premiumButton.c1(true);
        premiumButton.n0(1);
        premiumButton.U1().i0(panelTint);
        premiumButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // Ignored while busy, during another transition, or while playback runs or is
                // paused.
                if (busy || !inputReady || (state == statePlaying || state == statePaused)) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                inputReady = false;
                clickSound.f();
                // The dimmer is sized to the whole stage before its fade; afterwards dialogOpen is
                // set and showPremiumDialog brings in groupDialog.
                dimmer.w0(screenWidth, screenHeight);
                dimmer.l(Actions.I(
                        Actions.b(0),
                        Actions.M(screenWidth, screenWidth),
                        Actions.d(0.8f, 0.6f, Interpolation.F),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                dialogOpen = true;
                                showPremiumDialog("premium", "Compre Paquete Premium en el men\u00fa de la Tienda para desbloquear todos los libros Premium.");
                            }
                        })
                ));
                super.k(event, x, y, pointer, button);
            }
        });
        panelToggle.r0(titleButton.M() + titleButton.L() - premiumButton.L() - 10, titleButton.O() + 10);
        panelToggle.u0(1f);
        panelToggle.n0(1);
        panelToggle.c1(true);
        panelToggle.U1().i0(panelTint);
        panelToggle.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (busy || !inputReady || panelToggle.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                inputReady = false;
                clickSound.f();
                togglePanel();
                super.k(event, x, y, pointer, button);
            }
        });
        adLayer = new Group();
        overlayLayer = new Group();
        overlayLayer.r0(0, 0);

        tileLayer.I0(sky);
        tileLayer.I0(hills);
        tileLayer.I0(grass);
        tileLayer.I0(ground);

        // Create tiles
        tileLayer.I0(flyer);
        tileLayer.I0(cloudLeft);
        tileLayer.I0(cloudMiddle);
        tileLayer.I0(cloudRight);
        // All 24 tiles start at the spawn point that layoutTiles uses for their paths.
        for (int index = 0; index < 24; index++) {
            tiles[index] = new TextButton("", assets.getTileStyle());
            tiles[index].c1(true);
            tiles[index].n0(1);
            tiles[index].u0(0f);
            tiles[index].r0(player.M() + ((player.L() * 0.61f)), player.O() + ((player.B() * 0.355f)));
            tileLayer.I0(tiles[index]);
        }
        setTileStyle(24);
        // groupDialog, groupColumn, dimmer and closeButton are created here because buildUi,
        // called further down, configures all four.
        groupDialog = new PausableGroup();
        groupColumn = new PausableGroup();
        dimmer = new Image(assets.getWhiteRegion());

        closeButton = new Image(game.getSkin().getRegion("closeButton"));

        stage.Y(tileLayer);
        stage.Y(panel);
        stage.Y(titleButton);
        stage.Y(panelToggle);
        stage.Y(player);
        stage.Y(starParticles);
        stage.Y(donutParticles);
        stage.Y(hintArrow);
        stage.Y(adLayer);
        stage.Y(backButton);
        stage.Y(phonicsButton);
        stage.Y(capsButton);
        stage.Y(speedButton);
        stage.Y(menuButton);
        stage.Y(capsTip);
        stage.Y(phonicsTip);
        stage.Y(pausedLabel);
        stage.Y(speedTip);
        stage.Y(controls);
        stage.Y(leftBar);
        stage.Y(rightBar);
        stage.Y(leftBarFill);
        stage.Y(rightBarFill);
        stage.Y(leftFrame);
        stage.Y(rightFrame);
        stage.Y(star);
        stage.Y(leftProgressButton);
        stage.Y(rightProgressButton);
        stage.Y(leftCountLabel);
        stage.Y(rightCountLabel);
        stage.Y(plusOne);
        stage.Y(plusTwo);
        stage.Y(plusThree);
        stage.Y(dimmer);
        stage.Y(groupDialog);
        stage.Y(closeButton);
        stage.Y(overlayLayer);
        overlayLayer.I0(game.getOverlay());
        popup = game.getStore();
        stage.Y(popup);
        // The ad spinner is set up only for players without the premium purchase.
        if (!services.getBilling().isPurchased(game.getPremiumSku())) {
            showAd();
        }

        debugLabel = game.getDebugLabel();
        if (showDebug) stage.Y(debugLabel);

        // The consonant table must exist before rebuildTiles fills it, and its buttons before
        // consonantScroll wraps the table.
        consonantTable = new Table();
        rebuildTiles();
        consonantScroll = new ScrollPane(consonantTable, assets.getScrollPaneStyle());
        consonantScroll.D1(true);
        consonantScroll.B1(false);
        consonantScroll.L1(true);
        consonantScroll.C1(false);
        consonantScroll.E1(false, true);
        consonantScroll.M1(false);
        consonantScroll.u1().f = game.getSkin().getDrawable("knobBook");
        consonantScroll.u1().e = game.getSkin().getDrawable("blank");
        panel.i1(consonantScroll).E(panel.L() - 0).l(panel.B() - 35).w(20).t(20).u(10);

        buildUi();
        // Register input
        Gdx.d.g(null);
        // The multiplexer gets the stage first and backKeyBlocker second before it is installed
        // through Gdx.d.g.
        inputMultiplexer.c();
        inputMultiplexer.b(stage);
        inputMultiplexer.b(backKeyBlocker);

        Gdx.d.g(inputMultiplexer);
        Gdx.d.h(4, true);

        stage.X(Actions.I(
                Actions.b(0),
                Actions.g(0.8f),
                Actions.f(10),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        navigator.logEvent("LearningSyllables");
                    }
                })
        ));
        updateModeButtons();
        player.playAnimation(0, 1);
        scheduleSelect(tiles[0], 0);
        userId = game.getStatusText();
        // If any progress is still open, one point is awarded 3 after the screen appears.
        if (correctCount + correctRight < (maxSyllables * 2)) {
            flyer.l(Actions.G(
                    Actions.f(3),
                    Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            advanceProgress(1);
                        }
                    })));
        }
        player.playAnimation(7, 1);
        player.setFrame(0);
        premiumButton.S1(true);
        // busy stays true from here until update finishes the first flight of tiles.
        busy = true;
        setRomanLabel(groupIndex);
        starParticles.getEffect().V(player.M() + ((player.L() * 0.61f)), player.O() + ((player.B() * 0.355f)));
        donutParticles.getEffect().V(player.M() + ((player.L() * 0.61f)), player.O() + ((player.B() * 0.38f)));
        selectTile(0);
        // runAfterTiles runs from the panel's callback, after the 0.5 wait and the panel move, and
        // performs the first layout, sound load and flight.
        panel.l(Actions.H(
                Actions.f(0.5f),
                Actions.n(0f, -(panel.B() - 20), 0.8f, Interpolation.C),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        runAfterTiles();
                    }
                })
        ));
        showRewardHint();
    }

    @Override
    public void dispose() {
        // Set first so the delayed callbacks in showAd and animateHint skip their work.
        disposed = true;
        starEffect.e();
        donutEffect.e();
        if (extraSound != null) extraSound.e();
        // Tile sounds in both arrays are stopped and released; null entries are skipped.
        for (int index = 0; index < 24; index++) {
            if (sound[index] != null) {
                sound[index].stop();
                sound[index].e();
            }
            if (sound_phonics[index] != null) {
                sound_phonics[index].stop();
                sound_phonics[index].e();
            }
        }
        if (ceSound != null) ceSound.e();
        if (ciSound != null) ciSound.e();
        if (altPhonicsSound != null) altPhonicsSound.e();
        game.sounds.unloadUiSounds();
        // Sounds are unloaded per group: the consonant for group 0, the cluster base and cluster
        // for group 1.
        if (groupIndex == 0) game.sounds.unloadConsonant(activeConsonant);
        if (groupIndex == 1) {
            game.sounds.unloadClusterBase();
            game.sounds.unloadCluster(activeConsonant);
        }
        game.sounds.unloadLetterSounds();
        game.sounds.unloadPhonicsSounds();
        game.sounds.unloadConsonant(activeConsonant);
        assets.dispose();
        playerAnimations.dispose();
        game.sounds.unloadSyllableSounds();
        stage.e();
        if (tileLane0 != null) tileLane0.clear();
        if (tileLane1 != null) tileLane1.clear();
        if (tileLane2 != null) tileLane2.clear();
        if (tileLane3 != null) tileLane3.clear();
        if (tileLane4 != null) tileLane4.clear();
        if (tileLane5 != null) tileLane5.clear();
        if (tileLane6 != null) tileLane6.clear();
        if (tileLane7 != null) tileLane7.clear();
        if (tileLane8 != null) tileLane8.clear();
        if (tileLane9 != null) tileLane9.clear();
        if (tileLane10 != null) tileLane10.clear();
        if (tileLane11 != null) tileLane11.clear();
        if (tileLane12 != null) tileLane12.clear();
        if (tileLane13 != null) tileLane13.clear();
        if (tileLane14 != null) tileLane14.clear();
        if (tileLane15 != null) tileLane15.clear();
        if (tileLane16 != null) tileLane16.clear();
        if (tileLane17 != null) tileLane17.clear();
        if (tileLane18 != null) tileLane18.clear();
        if (tileLane19 != null) tileLane19.clear();
        if (tileLane20 != null) tileLane20.clear();
        if (tileLane21 != null) tileLane21.clear();
        if (tileLane22 != null) tileLane22.clear();
        if (tileLane23 != null) tileLane23.clear();
    }

    @Override
    public void onReturn(int type) {
        // Return codes: codeOpenFourteenth shows the banner for non-premium players, codeOpenTenth
        // leaves through startTransition, codeOpenTwelfth and codeOpenEighth show the overlay with
        // codeOpenThirteenth, codeOpenEleventh opens the store popup, and codeOpenNinth pauses a
        // running playback.
        if (type == GameScreen.codeOpenFourteenth && !game.getPurchases().isPurchased(game.getPremiumSku())) {
            game.getAds().showBanner();
        }
        if (type == GameScreen.codeOpenTenth) startTransition();
        if (type == GameScreen.codeOpenTwelfth) game.getOverlay().show(GameScreen.codeOpenThirteenth);
        if (type == GameScreen.codeOpenEleventh) popup.show2(0);
        if (type == GameScreen.codeOpenNinth && state == statePlaying) startSession();
        if (type == GameScreen.codeOpenEighth) {
            Gdx.a.b("IAB", "POST_REWARDED_AD_SHOW");
            game.getOverlay().show(GameScreen.codeOpenThirteenth);
        }
        // codeOpenSixth blocks the offline ad screen and codeOpenSeventh allows it again after 10;
        // adLayer is null until show runs, hence the check.
        if (type == GameScreen.codeOpenSixth) {
            offlineAdAllowed = false;
        }
        if (type == GameScreen.codeOpenSeventh) {
            if (adLayer != null) {
                adLayer.l(Actions.G(
                        Actions.f(10),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                offlineAdAllowed = true;
                            }
                        })
                ));
            }
        }
        if (type == GameScreen.codeOpenFifteenth) {
            updateMusic();
        }
    }

    @Override
    public void pause() {}

    @Override
    public void render() {
        stage.V(Gdx.b.g());
        stage.h0();
    }

    @Override
    public void resize(int width, int height) {
        stage.s0().n(width, height, true);
    }

    @Override
    public void resume() {
        game.sounds.assetManager.q0();
        game.sounds.assetManager.s();
    }

    @Override
    public void update() {
        // Fires once: when TimeUtils.c(lastTimeCheck) first exceeds timeLimit, it logs timeLimit /
        // 1000000000 (14 for the starting value, before show replaces it) and latches.
        if (!timeLimitReached && TimeUtils.c(lastTimeCheck) > timeLimit) {
            timeLimitReached = true;
            lastTimeCheck = TimeUtils.b();
            game.logLongMultiplier(timeLimit / 1000000000L);
        }
        starParticles.k(Gdx.b.g());
        donutParticles.k(Gdx.b.g());

        // The debug label shows userId followed by game.getDebugInfo() only when the debug flag
        // was on in show.
        if (showDebug) {
            debugLabel.U0((userId + game.getDebugInfo()));
        }
        player.update();

        flyer.animate();
        grass.advance();
        // The flyer moves 0.05 left per update and, once x <= -L(), jumps to screenWidth + 100;
        // the clouds move by cloudSpeed, the left one wrapping to screenWidth plus its L() and the
        // other two to screenWidth.
        flyer.r0(flyer.M() - 0.05f, flyer.O());
        if (flyer.M() <= -flyer.L()) flyer.r0(screenWidth + 100, flyer.O());
        cloudLeft.r0(cloudLeft.M() - cloudSpeed, cloudLeft.O());
        if (cloudLeft.M() <= -cloudLeft.L()) cloudLeft.r0(screenWidth + cloudLeft.L(), cloudLeft.O());
        cloudMiddle.r0(cloudMiddle.M() - cloudSpeed, cloudMiddle.O());
        if (cloudMiddle.M() <= -cloudMiddle.L()) cloudMiddle.r0(screenWidth, cloudMiddle.O());
        cloudRight.r0(cloudRight.M() - cloudSpeed, cloudRight.O());
        if (cloudRight.M() <= -cloudRight.L()) cloudRight.r0(screenWidth, cloudRight.O());

        if (dialogOpen) {
            // While the dialog is open, closeButton follows its top-right corner, with the dialog
            // height scaled by groupDialog.I().
            closeButton.r0(groupDialog.M() + groupDialog.L() - closeButton.L() * 0.7f, groupDialog.O() + groupDialog.B() * groupDialog.I() - closeButton.B() * 0.9f);
        }

        // Moves the tiles along their paths while they fly in or out
        if (animating) {
            // Each tile waits out its tileDelays entry, then tileProgress advances by Gdx.b.g();
            // the eased value from GameScreen.easing.fade samples the tile's Bezier into
            // tileStarts and tileEnds, and the tile is placed so its centre sits on tileStarts,
            // relative to its parent F().
            for (int i = 0; i < activeTileCount; i++) {
                if (tileDelays[i] > 0) {
                    tileDelays[i] -= Gdx.b.g();
                }
                if (tileDelays[i] <= 0 && tileProgress[i] < 1f) {
                    tileProgress[i] += Gdx.b.g();
                    tweenPaths.get(i).j(tileStarts.get(i), GameScreen.easing.fade(tileProgress[i], 0, 1f, 1f));
                    tweenPaths.get(i).c(tileEnds.get(i), GameScreen.easing.fade(tileProgress[i], 0, 1f, 1f));
                    tiles[i].r0((tileStarts.get(i).x - tiles[i].F().M()) - (tiles[i].L() / 2f), (tileStarts.get(i).y - tiles[i].F().O()) - (tiles[i].B() / 2f));
                    // Entering tiles take the eased progress through u0; leaving tiles take 1
                    // minus fade(progress, 0.2, 1, 1) through u0 and 10 minus spin(progress)
                    // through t0.
                    if (enteringTiles) {
                        tiles[i].u0(GameScreen.easing.fade(tileProgress[i], 0, 1f, 1f));
                    } else {
                        tiles[i].u0(1f - GameScreen.easing.fade(tileProgress[i], 0.2f, 1f, 1f));
                        tiles[i].t0(10f - GameScreen.easing.spin(tileProgress[i], 0, 1f, 1f));
                    }
                }
                // Completion is tested at the last active tile, which has the largest delay and so
                // arrives last; every progress then drops by 1 rather than being set to 0, and the
                // delays are refilled for the next flight.
                if (i == activeTileCount - 1 && tileProgress[activeTileCount - 1] >= 1f) {
                    for (int j = 0; j < activeTileCount; j++) {
                        tileProgress[j] -= 1f;
                    }
                    fillTileDelays();
                    animating = false;
                    // After entering, busy is released, enteringTiles turns false so the next
                    // greeting sends the tiles back, and t0 returns to 0; after leaving, the tiles
                    // get 0 through u0, enteringTiles becomes true and runAfterTiles refills them
                    // and restarts the flight.
                    if (enteringTiles) {
                        busy = false;
                        enteringTiles = false;
                        player.playAnimation(0, 1);
                        premiumButton.S1(false);
                        for (int j = 0; j < activeTileCount; j++) {
                            tiles[j].t0(0);
                        }
                    } else {
                        for (int j = 0; j < activeTileCount; j++) {
                            tiles[j].u0(0);
                        }
                        enteringTiles = true;
                        runAfterTiles();
                    }
                    // Paths are rebuilt for the direction now in enteringTiles, so the next flight
                    // is ready whichever way it goes.
                    layoutTiles();
                }
            }
        }
    }

    public void showPremiumDialog(String sku, String message) {
        // Counterpart of hideDialog (J1(false) here, J1(true) there): the dialog slides to the
        // stage centre, and its callback hides the banner through stopAudio and restores
        // inputReady.
        groupDialog.J1(false);
        groupDialog.l(Actions.H(
                Actions.B(1, 1),
                Actions.q(screenWidth / 2f - groupDialog.L() / 2f, screenHeight / 2f - groupDialog.B() / 2f, 0.8f, Interpolation.C),
                Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        stopAudio();
                        inputReady = true;
                    }
                })
        ));
    }

    /** Consonant (or cluster) button in the side panel: switches the active consonant. */
    class ConsonantTileListener extends ClickListener {

        /**
         * Position of the button in consonantButtons and in consonants or clusters for the current
         * group.
         */
        int index;

        public ConsonantTileListener(int index) {
            this.index = index;
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            // Touch-down applies Actions.B(0.9f, 0.9f) only when a change is possible: not during
            // playback, pause or busy, and not for the consonant already active.
            if (state == statePlaying || state == statePaused || busy) {
                return super.i(event, x, y, pointer, button);
            }
            if (activeConsonant.equalsIgnoreCase((groupIndex == 0 ? consonants[index] : clusters[index]))) {
                return super.i(event, x, y, pointer, button);
            }
            consonantButtons[this.index].l(Actions.B(0.9f, 0.9f));
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            if (state == statePlaying || state == statePaused || busy) {
                super.k(event, x, y, pointer, button);
                return;
            }
            if (activeConsonant.equalsIgnoreCase((groupIndex == 0 ? consonants[index] : clusters[index]))) {
                super.k(event, x, y, pointer, button);
                return;
            }
            // Switching locks input with busy, unloads the old consonant's or cluster's sounds
            // (runAfterTiles loads the new ones), selects the button and, after its press
            // animation, calls showGreeting to send the old tiles back.
            busy = true;
            if (groupIndex == 0) {
                game.sounds.unloadConsonant(activeConsonant);
                activeConsonant = consonants[index];
                selectTile(index);
            } else if (groupIndex == 1) {
                game.sounds.unloadCluster(activeConsonant);
                activeConsonant = clusters[index];
                selectTile(index);
            }
            selectedIndex = index;
            clickSound.f();
            premiumButton.S1(true);
            if (resetTouch()) {
                consonantButtons[index].l(Actions.G(
                        Actions.D(1, 1, 0.5f, Interpolation.C),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                showGreeting();
                            }
                        })
                ));
            }
            super.k(event, x, y, pointer, button);
        }
    }

    /** Syllable tile: reads the tile aloud when tapped. */
    class SyllableTileListener extends ClickListener {
        /**
         * Tile index this listener reads; the fill methods create one listener per tile from their
         * loop index.
         */
        int index;

        public SyllableTileListener(int index) {
            this.index = index;
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            if (state == statePlaying || state == statePaused || busy || dialogOpen) {
                return super.i(event, x, y, pointer, button);
            }
            tiles[this.index].l(Actions.B(0.9f, 0.9f));
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            // A tap is ignored when consonantScroll.x1() is true, during playback or pause, while
            // busy and while the dialog is open.
            if (consonantScroll.x1()) {
                super.k(event, x, y, pointer, button);
                return;
            }
            if (state == statePlaying || state == statePaused || busy || dialogOpen) {
                super.k(event, x, y, pointer, button);
                return;
            }
            busy = true;
            if (resetTouch()) {
                // Row is index / 3; e.g. tile 7 gives row 2, and the highlight moves to tiles[6]
                // when that row differs from highlightRow.
                touchedRow = index / 3;
                if (highlightRow != touchedRow) {
                    highlightRow = touchedRow;
                    scheduleSelect(tiles[highlightRow * 3], 0.2f);
                }

                player.playAnimation(6, (stepDelay == speedNormal ? 0 : 1));
                tiles[index].l(Actions.I(
                        Actions.D(1, 1, 0.3f, Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                // Phonics mode plays altPhonicsSound for "c" at tile 3 or 6 with
                                // accent "0", for "g" at tile 3 or 6 and for "d" or "t" at tile 6,
                                // otherwise sound_phonics[index]; letter-name mode plays ceSound
                                // or ciSound for "ce" or "ci" with accent "0", otherwise
                                // sound[index], and speaks "h" as "hh".
                                if (phonicsMode) {
                                    (tiles[index].Y1().toString().toLowerCase().equalsIgnoreCase("c") && game.prefs.getAccent().equalsIgnoreCase("0") && (index == 3 || index == 6) ? altPhonicsSound : tiles[index].Y1().toString().toLowerCase().equalsIgnoreCase("g") && (index == 3 || index == 6) ? altPhonicsSound : tiles[index].Y1().toString().toLowerCase().equalsIgnoreCase("d") && (index == 6) ? altPhonicsSound : tiles[index].Y1().toString().toLowerCase().equalsIgnoreCase("t") && (index == 6) ? altPhonicsSound : sound_phonics[index]).f();
                                    pendingVoiceTime += 0.2f;
                                    player.say(tiles[index].Y1().toString(), GameScreen.randomizer.nextVoice());
                                } else {
                                    ((tiles[index].Y1().toString().toLowerCase().equalsIgnoreCase("ce") && game.prefs.getAccent().equalsIgnoreCase("0") ? ceSound : tiles[index].Y1().toString().toLowerCase().equalsIgnoreCase("ci") && game.prefs.getAccent().equalsIgnoreCase("0") ? ciSound : sound[index])).f();
                                    pendingVoiceTime += 0.2f;
                                    if (tiles[index].Y1().toString().toLowerCase().equalsIgnoreCase("h")) {
                                        player.say("hh", GameScreen.randomizer.nextVoice());
                                    } else {
                                        player.say(tiles[index].Y1().toString(), GameScreen.randomizer.nextVoice());
                                    }
                                }
                            }
                        }),
                        Actions.f(0.5f),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                // After 0.5, a full 1.0 of pendingVoiceTime awards one point and
                                // restarts the count; busy is released only here, so the next tap
                                // waits for this one to finish.
                                if (pendingVoiceTime >= 1f) {
                                    advanceProgress(1);
                                    pendingVoiceTime = 0;
                                }
                                player.playAnimation(0, 1);
                                busy = false;
                            }
                        })
                ));
            }
            super.k(event, x, y, pointer, button);
        }
    }
}
