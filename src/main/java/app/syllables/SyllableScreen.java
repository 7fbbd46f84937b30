/*
 * Runs a syllable lesson on a grid of 24 tiles in six rows of four, each row holding the two
 * consonants of a cluster, a vowel, and the joined syllable, with a letter-name and a phonics
 * sound for each tile. show() builds the whole stage, reads saved progress and settings, and ends
 * by sliding the cluster panel in, then calling selectCluster(0), layoutTiles and resetLevel so
 * the tiles fly in along per-tile Bezier paths that update() advances every frame. Picking another
 * cluster sends the tiles flying out; when that ends, update() calls resetLevel to rebuild and fly
 * them in again. The play button runs playTileSequence tile by tile and then advanceTiles row by
 * row, which awards progress. Listeners and animations share the flags currentState, inputLocked,
 * canInteract and tilesAnimating so that taps cannot overlap running work, and goToNextScreen
 * saves settings and scores before switching screens.
 */
package app.syllables;

import c1.Color;
import d1.ParticleEffect;
import d1.TextureRegion;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.actors.AdTimer;
import app.actors.AnimatedSprite;
import app.actors.FreezableGroup;
import app.actors.LipSyncActor;
import app.actors.LoadingBar;
import app.actors.ParticleActor;
import app.actors.PausableGroup;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.screens.BaseScreen;
import app.ui.GameAssets;
import app.ui.PlayerAnimations;
import app.home.LoadingScreen;
import app.ads.AdConstants;
import app.ads.OfflineAdScreen;
import r1.Bezier;
import r1.Interpolation;
import r1.Vector2;
import u0.Gdx;
import u0.InputAdapter;
import u0.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Action;
import u1.Actor;
import u1.Group;
import u1.InputEvent;
import u1.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import v1.Actions;
import v1.AlphaAction;
import v1.ColorAction;
import v1.DelayAction;
import v1.ParallelAction;
import v1.RunnableAction;
import v1.SequenceAction;
import v1.k_2;
import v1.n_2;
import w1.HorizontalGroup;
import w1.Image;
import w1.ImageButton;
import w1.Label;
import w1.ScrollPane;
import w1.Table;
import w1.TextButton;
import x1.ClickListener;
import x1.NinePatchDrawable;
import app.premium.StoreScreen;
import y0.Sound;
import y1.Array;
import y1.TimeUtils;

public class SyllableScreen extends BaseScreen {

	// --- Layout sizes ---
	private int tileSize;
	/**
	 * Stage width, copied from the stage in show(); used to center the dialog and the credit and
	 * as the wrap point for the clouds.
	 */
	private float screenWidth;
	/**
	 * Set to 200 by computeTileSize, which derives tileSize from this width.
	 */
	private int panelWidth;
	/**
	 * Stage height minus 100, set by computeTileSize.
	 */
	private int topMargin;
	/**
	 * Stage height; the message dialog waits at screenHeight + 50, above the visible area, and is
	 * sent back to screenHeight + 10 when hidden.
	 */
	private float screenHeight;

	// --- Background ---
	private AnimatedSprite cloudTop;
	/**
	 * Sprite strip placed on top of headerBar; update() calls advance() on it every frame.
	 */
	private LoadingBar subHeader;
	private Image headerBar;
	private Image cloudFront;
	private Image footerPanel;
	private Image cloudLeft;
	private Image cloudMiddle;
	private Image cloudBack;

	// --- Studio credit ---
	private Label studioLabel;
	private Image studioIcon;
	/**
	 * Credit width used when no banner is visible; it also divides the credit width to get the
	 * label's font scale.
	 */
	private int baseSize;
	private int logoSize;

	// --- Toggle labels ---
	private TextButton speedButton;
	private TextButton capButton;
	private TextButton phonicsLabel;
	private TextButton pausedLabel;

	// --- Buttons ---
	private ImageButton capsIcon;
	private ImageButton speedIcon;
	private ImageButton phonicsIcon;
	private ImageButton menuIcon;
	private ImageButton stopButton;
	private ImageButton playButton;
	private ImageButton homeButton;
	private ImageButton hintHand;
	private ImageButton premiumButton;
	private ImageButton questionButton;
	private HorizontalGroup buttonGroup;

	// --- Progress ---
	private ImageButton leftProgress;
	private ImageButton rightProgress;
	private Image leftTrack;
	private Image rightTrack;
	private Image leftCounterBg;
	private Image rightCounterBg;
	private Image leftFill;
	private Image rightFill;
	private Image winEffect;
	private Image starFirst;
	private Image starSecond;
	private Image starThird;
	private Label leftCountLabel;
	private Label rightCountLabel;
	/**
	 * Points on the left bar, kept at or below goal; addProgress fills this bar first and only
	 * moves to rightScore once this one reaches goal.
	 */
	private int leftScore;
	private int rightScore;

	// --- Particle effects ---
	private ParticleEffect mainAtlas;
	private ParticleEffect donutAtlas;
	private ParticleActor characterLeft;
	private ParticleActor characterRight;
	private p1.f_2 renderer;

	// --- Sounds ---
	private Sound soundAmbient;
	private Sound soundSuccess;
	private Sound soundWin;
	private Sound soundClick;
	private Sound backgroundMusic;
	/**
	 * One letter-name sound per tile index, filled by generateSyllables; the stop button and
	 * dispose() check each entry for null, because the array can hold entries that were never
	 * loaded.
	 */
	private Sound[] letterSounds;
	/**
	 * One phonics sound per tile index, filled next to letterSounds; phonicsMode chooses which of
	 * the two arrays is played.
	 */
	private Sound[] phonicsSounds;
	/**
	 * Allocated with six slots in show(), matching the six entries of vowels.
	 */
	private Sound[] vowelSounds;

	// --- Stage and groups ---
	private Stage stage;
	/**
	 * Its key handler returns false for every key, so key events that reach it are left to later
	 * handlers.
	 */
	private InputAdapter keyListener;
	private InputMultiplexer inputMux;
	/**
	 * Parent of the background and the tiles; beginPlay freezes it while a sequence is paused, and
	 * the stop and play buttons unfreeze it.
	 */
	private FreezableGroup stageGroup;
	private Group adPromptGroup;
	private Group overlayGroup;
	private Table layoutTable;
	private Table clusterTable;
	private ScrollPane bookList;
	private TextButton infoBox;
	/**
	 * One button per entry of clusters at the same index; ClusterButtonListener and selectCluster
	 * both rely on that shared index.
	 */
	private TextButton[] clusterButtons;
	/**
	 * The 24 tiles; tile i is in row i / 4 at position i % 4, and the position decides whether it
	 * shows a consonant, the vowel or the syllable.
	 */
	private TextButton[] syllableTiles;
	private Image selectionHighlight;

	// --- Message dialog ---
	private Image dimOverlay;
	private Label messageLabel;
	private PausableGroup messageDialog;
	private Image closeIcon;

	/**
	 * Fly progress per tile, advanced by frame time in update() until it reaches 1; once the last
	 * tile arrives, each entry has 1 subtracted rather than being set to 0.
	 */
	private float[] tileProgress;
	/**
	 * Countdown per tile before it starts moving, set by tilesTimers to i * 0.04 s, so tile 23
	 * waits 0.92 s.
	 */
	private float[] letterTimers;
	/**
	 * Loaded from saved setting field 1 in show(); flipped by the caps button, and applied both to
	 * cluster labels and to tile texts.
	 */
	private boolean uppercase;
	/**
	 * Loaded from saved setting field 2; when true, taps and sequences play phonicsSounds instead
	 * of letterSounds.
	 */
	private boolean phonicsMode;
	private StoreScreen storeScreen;
	private AdTimer adPrompt;
	private GameAssets textures;
	private Label userLabel;
	private String playerName;
	private PlayerAnimations menuAssets;
	private LipSyncActor narrator;

	/**
	 * Fifteen three-letter clusters; generateSyllables only reads the first two letters, and the
	 * index is shared with clusterButtons and pendingGroup.
	 */
	public final String[] clusters = { "bla", "bra", "cla", "cra", "dra", "fla", "fra", "gla", "gra", "pla", "pra",
			"tla", "tra", "vla", "vra" };
	/**
	 * Set to the cluster passed to generateSyllables at the end of each rebuild.
	 */
	private String currentWord = "bla";
	/**
	 * Row r of the grid uses vowels[r], so these six entries match the six rows; the last entry is
	 * longer than one character, which the syllable tiles and sound paths simply concatenate.
	 */
	private String[] vowels = { "a", "e", "i", "o", "u", "\u00e3o" };
	private int syllableIndex = 0;
	private int vowelIndex = 0;
	/**
	 * Holds the text written to the last tile processed in a case update or rebuild.
	 */
	private String currentLabelText = "";
	private String nextLabel = "";
	/**
	 * Stage coordinates of the tile picked by selectTile; the highlight is moved 100 units to its
	 * left.
	 */
	private Vector2 tileTarget = new Vector2();
	/**
	 * Index of the highlighted tile, parsed from the tile's stored index string in selectTile;
	 * resetLevel moves the highlight back to tile 0 when this is not 0.
	 */
	private int selectedIndex = 0;
	/**
	 * Cluster whose sounds are currently loaded; ClusterButtonListener unloads it before loading
	 * the new one, and dispose() unloads it.
	 */
	private String selectedGroup = "bla";
	/**
	 * Flipped at the start of toggleMenu, before the icons move, so the next tap takes the other
	 * branch.
	 */
	private boolean menuOpen = false;
	/**
	 * currentSpeed is the number of seconds given to each DelayAction in the play sequences; 1.0
	 * gives the normal pace, and speedSlow's 0.3 gives shorter waits.
	 */
	private float speedNormal = 1.0F;
	private float speedSlow = 0.3F;
	private float currentSpeed = 1.0F;
	/**
	 * Play states: idle goes to running on play, running goes to ready when paused through
	 * beginPlay, ready goes back to running on play, and stop returns to idle.
	 */
	private int stateIdle = 0;
	private int stateReady = 1;
	private int stateRunning = 2;
	private int currentState = 0;
	/**
	 * Grid cell of each tile, written by layoutTileGrid and read by layoutTiles as the end or
	 * start of each path.
	 */
	private float[] tileX = new float[24];
	private float[] tileY = new float[24];
	private float startOffset = 190.0F;
	/**
	 * Y of the top row; show() sets a first value, and every layoutTileGrid call replaces it.
	 */
	private float rowTop = 370.0F;
	private float tileGap = 10.0F;
	private float rowOffset = 0.0F;
	/**
	 * Width of consonant and vowel tiles; the fourth tile of each row uses wideTileWidth so the
	 * whole syllable fits.
	 */
	private float tileWidth = 60.0F;
	private float wideTileWidth = 80.0F;
	private float tileHeight = 48.0F;
	private float[] offsetsX = new float[20];
	private float[] offsetsY = new float[20];
	/**
	 * Replaced in show() by the stage width minus 250.
	 */
	private float rightColumnX = 800.0F;
	private float rightColumnY = 370.0F;
	private float columnGap = 100.0F;
	/**
	 * Passed to the same factory that builds AlphaActions when a played tile is restored, so
	 * played tiles settle at this value rather than at 1.
	 */
	private float pressedScale = 0.3F;

	// --- Tile colors, one per row of four ---
	private Color[] baseColors = { new Color(0.9411765F, 0.6392157F, 0.6392157F, 1.0F),
			new Color(0.8509804F, 0.6392157F, 0.9411765F, 1.0F), new Color(0.6392157F, 0.92941177F, 0.9411765F, 1.0F),
			new Color(0.654902F, 0.9411765F, 0.6392157F, 1.0F), new Color(0.4627451F, 0.94509804F, 0.99215686F, 1.0F),
			new Color(0.9411765F, 0.9098039F, 0.6392157F, 1.0F) };

	/**
	 * Parallel to baseColors by row; accentColorFor picks the entry for row index / 4 when
	 * playTileSequence highlights a tile.
	 */
	private Color[] accentColors = { new Color(0.9372549F, 0.47058824F, 0.47058824F, 1.0F),
			new Color(0.8117647F, 0.48235294F, 0.9490196F, 1.0F),
			new Color(0.40392157F, 0.8392157F, 0.85490197F, 1.0F),
			new Color(0.47843137F, 0.94509804F, 0.4509804F, 1.0F),
			new Color(0.3764706F, 0.8901961F, 0.9411765F, 1.0F),
			new Color(0.9372549F, 0.88235295F, 0.42352942F, 1.0F) };

	/**
	 * Set by a tile tap or a cluster change and cleared when that tap finishes or when a fly-in
	 * ends; most listeners ignore input while it is true.
	 */
	private boolean inputLocked = false;
	float cloudSpeed = 0.2F;
	/**
	 * Nanotime of the last ad check; update() compares the time elapsed since this against
	 * adInterval.
	 */
	private long lastAdTime = 0L;
	/**
	 * Interval in nanoseconds, 14 s by default; show() replaces it with a value derived from the
	 * launch count.
	 */
	private long adInterval = 14000000000L;
	/**
	 * Once update() sets this, the interval check never runs again on this screen.
	 */
	private boolean adLoaded = false;
	private int tileCount = 24;
	private int roundIndex = 0;
	/**
	 * Points needed to fill one bar; replaced in show() by game.getMaxSounds(), so both bars
	 * together hold at most twice this value.
	 */
	private int goal = 50;
	/**
	 * Grows by 0.2 per tapped tile; when it reaches 1.0 one point is awarded and it restarts at 0.
	 */
	private float tapProgress = 0.0F;
	/**
	 * Cleared while a dialog, the panel or navigation is in motion, and restored by the runnable
	 * that ends that motion.
	 */
	private boolean canInteract = true;
	private boolean hasSaveData = false;
	/**
	 * While true, update() keeps closeIcon pinned to the dialog's top-right corner every frame.
	 */
	private boolean showingMessage = false;

	// --- Fly-in paths: one Bezier per tile, each with its own two control points ---
	private Array<Bezier<Vector2>> tileMoves = new Array<>();
	/**
	 * Two control points per tile path, created in show(); on fly-in [0] is the bend and [1] the
	 * grid cell, on fly-out [0] is the grid cell and [1] the bend.
	 */
	private Array<Vector2> tilePath0 = new Array<>();
	private Array<Vector2> tilePath1 = new Array<>();
	private Array<Vector2> tilePath2 = new Array<>();
	private Array<Vector2> tilePath3 = new Array<>();
	private Array<Vector2> tilePath4 = new Array<>();
	private Array<Vector2> tilePath5 = new Array<>();
	private Array<Vector2> tilePath6 = new Array<>();
	private Array<Vector2> tilePath7 = new Array<>();
	private Array<Vector2> tilePath8 = new Array<>();
	private Array<Vector2> tilePath9 = new Array<>();
	private Array<Vector2> tilePath10 = new Array<>();
	private Array<Vector2> tilePath11 = new Array<>();
	private Array<Vector2> tilePath12 = new Array<>();
	private Array<Vector2> tilePath13 = new Array<>();
	private Array<Vector2> tilePath14 = new Array<>();
	private Array<Vector2> tilePath15 = new Array<>();
	private Array<Vector2> tilePath16 = new Array<>();
	private Array<Vector2> tilePath17 = new Array<>();
	private Array<Vector2> tilePath18 = new Array<>();
	private Array<Vector2> tilePath19 = new Array<>();
	private Array<Vector2> tilePath20 = new Array<>();
	private Array<Vector2> tilePath21 = new Array<>();
	private Array<Vector2> tilePath22 = new Array<>();
	private Array<Vector2> tilePath23 = new Array<>();
	/**
	 * Point over the narrator at 61% of its width and 35.5% of its height; every path starts or
	 * ends here, and the tiles are created at this same point.
	 */
	private Vector2 tableOrigin = new Vector2();
	/**
	 * Written each frame in update() from the tile's Bezier at the eased progress, then used to
	 * center the tile.
	 */
	private Array<Vector2> tileStartPositions = new Array<>();
	private Array<Vector2> tileEndPositions = new Array<>();
	/**
	 * True while update() moves tiles along their paths; set by resetLevel for fly-in and by
	 * resetTileTimers for fly-out.
	 */
	private boolean tilesAnimating = false;
	private float animationStep = 0.01F;
	/**
	 * True when the next animation flies tiles in from the narrator; update() flips it each time
	 * all tiles finish moving.
	 */
	private boolean tilesForward = true;
	/**
	 * Index of the cluster last clicked; stopping a sequence or finishing one calls selectCluster
	 * with it to redraw the button colors.
	 */
	private int pendingGroup = 0;
	/**
	 * Tells toggleInfoPanel which way to slide; it is only flipped in the runnable at the end of
	 * the animation.
	 */
	private boolean panelOpen = false;
	/**
	 * questionButton and premiumButton are tinted brightColor when usable and dimColor while the
	 * panel moves.
	 */
	private Color brightColor = new Color(new Color(538976511));
	private Color dimColor = new Color(new Color(-1740279553));
	/**
	 * Set first in dispose() so that delayed runnables, such as the hint bounce and the ad prompt,
	 * stop before they touch released objects.
	 */
	private boolean disposed = false;
	/**
	 * Cleared by EVENT_AD_SHOWN and restored 10 s after EVENT_AD_CLOSED; goToNextScreen only opens
	 * the offline ad screen while it is true.
	 */
	private boolean adWatched = true;
	private boolean ready = false;
	/**
	 * Next tile for playTileSequence, counting 0 to 24; stop and play reset it to 0.
	 */
	private int sequenceIndex = 0;
	/**
	 * Tiles played in the current row; at 4 the row is restored and the count restarts.
	 */
	private int consecutiveCount = 0;
	/**
	 * Scale given to a tile while it is highlighted during a sequence.
	 */
	private float popScale = 1.35F;
	private float extraDelay = 0.0F;
	/**
	 * Syllable tile handled by advanceTiles, starting at 3, the fourth tile of row 0, and stepping
	 * by 4: 3, 7, 11, 15, 19, 23, then 27 ends the pass.
	 */
	private int autoAdvanceIndex = 3;
	private int cycleLength = 3;
	private int selectedGroupIndex = 0;
	final GameScreen game;
	private PlatformServices platform;
	private Navigator navigator;

	/**
	 * Only stores the collaborators; all stage building happens in show().
	 */
	public SyllableScreen(GameScreen game, Navigator navigator, PlatformServices platform) {
		this.game = game;
		this.platform = platform;
		this.navigator = navigator;
	}

	/** Returns the base tile color for the row that holds the given tile index. */
	private Color baseColorFor(int index) {
		// Rows are blocks of four indices, so the six checks below match index / 4 equal to 0
		// through 5.
		if (index >= 0 && index <= 3) {
			return baseColors[0];
		}
		if (index >= 4 && index <= 7) {
			return baseColors[1];
		}
		if (index >= 8 && index <= 11) {
			return baseColors[2];
		}
		if (index >= 12 && index <= 15) {
			return baseColors[3];
		}
		if (index >= 16 && index <= 19) {
			return baseColors[4];
		}
		// An index outside 0..23, such as -1 or 24, gets the first row's color instead of an
		// exception.
		return (index >= 20 && index <= 23) ? baseColors[5] : baseColors[0];
	}

	/** Returns the highlight color for the row that holds the given tile index. */
	private Color accentColorFor(int index) {
		// Same row blocks as baseColorFor, choosing from the accent palette.
		if (index >= 0 && index <= 3) {
			return accentColors[0];
		}
		if (index >= 4 && index <= 7) {
			return accentColors[1];
		}
		if (index >= 8 && index <= 11) {
			return accentColors[2];
		}
		if (index >= 12 && index <= 15) {
			return accentColors[3];
		}
		if (index >= 16 && index <= 19) {
			return accentColors[4];
		}
		// An index outside 0..23 falls back to the first row's accent color.
		return (index >= 20 && index <= 23) ? accentColors[5] : accentColors[0];
	}

	/** Bounces the hint hand and slides it down out of view, unless the screen is disposed. */
	private void animateHint() {
		// startHint schedules this 14 s or more after opening, so the screen may already be gone;
		// the flag stops work on released actors.
		if (disposed) {
			return;
		}
		hintHand.l(Actions.s(
				Actions.H(Actions.n(0.0F, 4.0F, 0.1F, Interpolation.C), Actions.f(0.3F),
						Actions.n(0.0F, -homeButton.B() - 4.0F, 0.3F, Interpolation.t)),
				Actions.H(Actions.f(0.4F), Actions.D(0.7F, 0.7F, 0.3F, Interpolation.t), Actions.B(0.0F, 0.0F))));
	}

	/** Slides the message dialog off screen and re-enables interaction afterwards. */
	private void hideMessageDialog() {
		// canInteract is only restored in the final runnable, so taps made during the 0.8 s slide
		// are still ignored.
		messageDialog.l(Actions.G(
				Actions.q(messageDialog.M(), screenHeight + 10.0F, 0.8F, Interpolation.C),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						// Pausing the group once it is off screen pairs with showMessage, which
						// unpauses it before sliding it back in.
						messageDialog.setPaused(true);
						showingMessage = false;
						canInteract = true;
					}
				})));
	}

	/**
	 * Moves the selection highlight next to the given tile after a delay.
	 *
	 * @param tile  the tile actor to select
	 * @param delay seconds to wait before moving
	 */
	private void selectTile(final Actor tile, float delay) {
		// The tile's position is read inside the runnable, after the delay, so the highlight
		// follows where the tile is at that moment rather than where it was when this was called.
		selectionHighlight.l(Actions.G(Actions.f(delay),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						tileTarget = toStageCoordinates(tile);
						selectionHighlight.l(Actions.q(tileTarget.x - 100.0F,
								tileTarget.y, 0.3F,
								Interpolation.F));
						// Integer.parseInt throws NumberFormatException if the stored string is
						// not a number; configureTiles and generateSyllables store
						// String.valueOf(i) on every tile.
						selectedIndex = Integer.parseInt(tile.C());
					}
				})));
	}

	/**
	 * Slides the cluster panel open or closed and flips the question button, which
	 * stays disabled until the animation ends.
	 */
	private void toggleInfoPanel() {
		// The caller has already cleared canInteract; the final runnable below restores it
		// together with the button state and colors.
		questionButton.S1(true);
		questionButton.U1().i0(dimColor);
		premiumButton.U1().i0(dimColor);
		Actor target;
		RunnableAction pauseAction;
		DelayAction delay;
		k_2 rotate;
		Runnable runnable;
		// When open, the table moves down by its height minus 30 and the button turns -180
		// degrees; when closed, it moves up by the same amount and turns +180 degrees.
		if (panelOpen) {
			target = questionButton;
			pauseAction = Actions.A(new Runnable() {
				@Override
				public void run() {
					layoutTable.l(Actions.n(0.0F, -(layoutTable.B() - 30.0F), 0.8F, Interpolation.C));
				}
			});
			// The 0.8 s wait matches the 0.8 s slide started just before it, so the button only
			// turns once the table has stopped.
			delay = Actions.f(0.8F);
			rotate = Actions.x(-180.0F, 0.4F, Interpolation.F);
			runnable = new Runnable() {
				@Override
				public void run() {
					questionButton.T1(textures.getMaxPanelButton());
					questionButton.U1().i0(brightColor);
					premiumButton.U1().i0(brightColor);
					questionButton.g1();
					questionButton.S1(false);
					panelOpen = false;
					canInteract = true;
				}
			};
		} else {
			target = questionButton;
			pauseAction = Actions.A(new Runnable() {
				@Override
				public void run() {
					layoutTable.l(Actions.n(0.0F, layoutTable.B() - 30.0F, 0.8F, Interpolation.B));
				}
			});
			delay = Actions.f(0.8F);
			rotate = Actions.x(180.0F, 0.4F, Interpolation.F);
			runnable = new Runnable() {
				@Override
				public void run() {
					questionButton.T1(textures.getMinPanelButton());
					questionButton.U1().i0(brightColor);
					premiumButton.U1().i0(brightColor);
					questionButton.g1();
					questionButton.S1(false);
					panelOpen = true;
					canInteract = true;
				}
			};
		}
		// Order: start the slide, wait 0.8 s, turn for 0.4 s, then run the finishing runnable, so
		// panelOpen flips about 1.2 s after the tap.
		target.l(Actions.I(pauseAction, delay, rotate, Actions.A(runnable)));
	}

	/** Freezes the running sequence and shows the paused label. */
	private void beginPlay() {
		stageGroup.setFrozen(true);
		// With stateReady, the next play tap resumes the frozen sequence instead of restarting it,
		// and updateLevelButtons shows the resume style.
		currentState = stateReady;
		setPausedVisible(true);
		narrator.setAnimation(0, 1);
		updateLevelButtons();
	}

	/**
	 * Plays the syllable tile of each row in turn. After the last row it plays the
	 * success sound, restores the tiles and awards progress.
	 */
	private boolean advanceTiles() {
		// Each call handles one syllable tile and schedules the next call from a runnable, so the
		// recursion unwinds through actions rather than growing the stack.
		int index = this.autoAdvanceIndex;
		Actor target;
		SequenceAction sequence;
		// End of the pass: after 1 s the success sound plays, and 1.5 s later the cluster buttons,
		// tiles, state and buttons go back to idle and 3 points are awarded.
		if (index >= 24) {
			target = syllableTiles[0];
			sequence = Actions.G(Actions.f(1.0F),
					Actions.A(new Runnable() {
						@Override
						public void run() {
							soundSuccess.f();
							narrator.setAnimation(1, 1);
							narrator.l(Actions.G(Actions.f(1.5F),
									Actions.A(new Runnable() {
										@Override
										public void run() {
											selectCluster(pendingGroup);
											autoAdvanceIndex = 3;
											expandTiles(0);
											currentState = stateIdle;
											narrator.setAnimation(0, 1);
											playButton.S1(false);
											playButton.Q1(false);
											updateLevelButtons();
											// A full run is worth 3 points, so showStar displays
											// the +3 image.
											addProgress(3);
										}
									})));
						}
					}));
		} else {
			syllableTiles[index].D0(24);
			target = syllableTiles[this.autoAdvanceIndex];
			// Each step waits currentSpeed seconds, brings the tile to full opacity and its row
			// color while scaling it to popScale over 0.3 s, waits again, and plays the syllable.
			DelayAction delay = Actions.f(currentSpeed);
			Color color = baseColorFor(this.autoAdvanceIndex);
			Interpolation.v_2 type = Interpolation.E;
			ParallelAction list = Actions.s(Actions.e(color, 0.3F, type), Actions.d(1.0F, 0.3F, type));
			float scale = this.popScale;
			sequence = Actions.J(Actions.t(delay, list, Actions.D(scale, scale, 0.3F, type)),
					Actions.f(currentSpeed),
					Actions.A(new Runnable() {
						@Override
						public void run() {
							// The narrator receives only the last character of the tile text, for
							// example "a" from "bla".
							narrator.say(String.valueOf(
									syllableTiles[autoAdvanceIndex].Y1()
											.charAt(syllableTiles[autoAdvanceIndex].Y1().length() - 1)),
									GameScreen.randomizer.randomVariant());
							letterSounds[autoAdvanceIndex].f();
						}
					}),
					Actions.f(currentSpeed),
					Actions.A(new Runnable() {
						@Override
						public void run() {
							Actor tile = syllableTiles[autoAdvanceIndex];
							DelayAction wait = Actions.f(currentSpeed);
							Color color = baseColorFor(autoAdvanceIndex);
							Interpolation.w_2 type = Interpolation.F;
							tile.l(Actions.G(wait,
									Actions.t(Actions.e(color, 0.4F, type),
											Actions.D(1.0F, 1.0F, 0.4F, type),
											Actions.d(pressedScale, 0.4F, type))));
							// Adding 4 moves to the syllable tile of the next row, for example 3
							// to 7; once it reaches 27 the next call takes the ending branch.
							autoAdvanceIndex += 4;
							advanceTiles();
						}
					}));
		}
		target.l(sequence);
		return true;
	}

	/**
	 * Highlights the current tile, plays its sound and moves on to the next one.
	 * Every fourth tile restores the colors of the last row; after the last tile
	 * the row syllables are played by {@link #advanceTiles()}.
	 */
	private void playTileSequence(int index) {
		// Reset on every step so that each DelayAction below lasts exactly currentSpeed seconds.
		extraDelay = 0.0F;
		syllableTiles[sequenceIndex].D0(tileCount == 24 ? 19 : 7);
		syllableTiles[sequenceIndex].n0(1);
		Actor tile = syllableTiles[sequenceIndex];
		DelayAction delay = Actions.f(currentSpeed + extraDelay);
		Interpolation.v_2 type = Interpolation.E;
		AlphaAction fade = Actions.d(1.0F, 0.3F, type);
		// Highlighted tiles use their row's accent color, while the restore step uses the base
		// color.
		ColorAction color = Actions.e(accentColorFor(sequenceIndex), 0.3F, type);
		float scale = popScale;
		tile.l(Actions.I(delay, Actions.t(fade, color, Actions.D(scale, scale, 0.3F, type)), Actions.f(currentSpeed),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						// In letter-name mode an "h" tile makes the narrator say "hh"; phonics
						// mode and all other letters pass the tile text unchanged.
						if (syllableTiles[sequenceIndex].Y1().toString().equalsIgnoreCase("h") && !phonicsMode) {
							narrator.say("hh", GameScreen.randomizer.randomVariant());
						} else {
							narrator.say(syllableTiles[sequenceIndex].Y1().toString(),
									GameScreen.randomizer.randomVariant());
						}
						if (phonicsMode) {
							phonicsSounds[sequenceIndex].f();
						} else {
							letterSounds[sequenceIndex].f();
							System.out.println("sequenceNo: " + sequenceIndex);
						}
						// Sequences start at tile 0 and rows are four tiles long, so the fourth
						// count always lands on positions 3, 7, ..., 23, and sequenceIndex - 3
						// never goes below 0.
						consecutiveCount++;
						if (consecutiveCount >= 4) {
							Interpolation.v_2 ease = Interpolation.E;
							// The whole row is restored using baseColorFor(sequenceIndex); the
							// four tiles share one row, so the color matches, for example tile 7
							// restores tiles 4 to 7 with row 1's color.
							syllableTiles[sequenceIndex]
									.l(Actions.G(Actions.f(0.3F),
											Actions.t(Actions.e(baseColorFor(sequenceIndex), 0.3F, ease),
													Actions.D(1.0F, 1.0F, 0.3F, ease),
													Actions.d(pressedScale, 0.3F, ease))));
							syllableTiles[sequenceIndex - 1]
									.l(Actions.G(Actions.f(0.3F),
											Actions.t(Actions.e(baseColorFor(sequenceIndex), 0.3F, ease),
													Actions.D(1.0F, 1.0F, 0.3F, ease),
													Actions.d(pressedScale, 0.3F, ease))));
							syllableTiles[sequenceIndex - 2]
									.l(Actions.G(Actions.f(0.3F),
											Actions.t(Actions.e(baseColorFor(sequenceIndex), 0.3F, ease),
													Actions.D(1.0F, 1.0F, 0.3F, ease),
													Actions.d(pressedScale, 0.3F, ease))));
							syllableTiles[sequenceIndex - 3]
									.l(Actions.G(Actions.f(0.3F),
											Actions.t(Actions.e(baseColorFor(sequenceIndex), 0.3F, ease),
													Actions.D(1.0F, 1.0F, 0.3F, ease),
													Actions.d(pressedScale, 0.3F, ease))));
							consecutiveCount = 0;
						}
						sequenceIndex++;
						// After tile 23 there is one more currentSpeed wait, and then advanceTiles
						// plays the row syllables; every other index continues tile by tile from
						// this runnable.
						if (sequenceIndex == 24) {
							syllableTiles[0].l(Actions.G(
									Actions.f(currentSpeed),
									Actions.A(new Runnable() {
										@Override
										public void run() {
											advanceTiles();
										}
									})));
						} else {
							playTileSequence(sequenceIndex);
						}
					}
				})));
	}

	/** Staggers the start of each tile's fly-in animation. */
	private void tilesTimers() {
		// Tile 0 starts at once and each later tile 0.04 s after the previous one, for example
		// tile 10 after 0.4 s.
		for (int i = 0; i < tileCount; i++) {
			letterTimers[i] = i * 0.04F;
		}
	}

	/**
	 * Sizes, tints and stores the index string for the first count tiles; the text itself comes
	 * from generateSyllables.
	 */
	private void configureTiles(int count) {
		for (int i = 0; i < count; i++) {
			// the fourth tile of each row holds the whole syllable and is wider
			if (i == ((i / 4) * 4) + 3) {
				syllableTiles[i].w0(wideTileWidth, tileHeight);
			} else {
				syllableTiles[i].w0(tileWidth, tileHeight);
			}
			syllableTiles[i].i0(baseColorFor(i));
			// selectTile parses this string back into selectedIndex.
			syllableTiles[i].l0(String.valueOf(i));
		}
	}

	/** Shows the hint hand over the home button during the first launches. */
	private void startHint() {
		// The launch count arrives as a string; a non-numeric value would make Integer.parseInt
		// throw. The hint runs only when the count is 3 or less.
		if (Integer.parseInt(game.adsController.getLaunchCount()) <= 3) {
			hintHand.l(Actions.s(Actions.I(
					Actions.f(1.5F),
					Actions.n(0.0F, homeButton.B() + 1.0F, 0.5F, Interpolation.C),
					Actions.f(0.25F),
					Actions.n(0.0F, -5.0F, 0.25F, Interpolation.t)),
					Actions.J(Actions.f(1.5F),
							Actions.B(0.7F, 0.7F),
							Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C),
							Actions.f(14.0F),
							Actions.A(new Runnable() {
								@Override
								public void run() {
									animateHint();
								}
							}))));
		}
	}

	/**
	 * The listener passes true to menuIcon.S1 and ignores taps while menuIcon.N1() reports that
	 * state; only the runnable at the end of speedIcon's movement passes false again, so a second
	 * tap cannot start a new move midway.
	 */
	private void toggleMenu() {
		Actor target;
		k_2 rotate;
		Runnable runnable;
		if (!menuOpen) {
			menuOpen = true;
			// Opening spreads the icons left of the menu button: caps by its own width plus 10,
			// and speed by twice its width plus 20, for example 70 and 140 units for 60-wide
			// icons.
			capsIcon.t0(-90.0F);
			speedIcon.t0(-90.0F);
			target = menuIcon;
			rotate = Actions.x(360.0F, 0.8F, Interpolation.C);
			runnable = new Runnable() {
				@Override
				public void run() {
					capsIcon.l(Actions.t(
							Actions.x(90.0F, 0.8F, Interpolation.C),
							Actions.D(1.0F, 1.0F, 0.8F, Interpolation.C),
							Actions.q(capsIcon.M() - capsIcon.L() - 10.0F, capsIcon.O(), 0.8F, Interpolation.C)));
					speedIcon.l(Actions.t(
							Actions.x(90.0F, 0.8F, Interpolation.C),
							Actions.D(1.0F, 1.0F, 0.8F, Interpolation.C),
							Actions.G(
									Actions.q(speedIcon.M() - speedIcon.L() * 2.0F - 20.0F, speedIcon.O(), 0.8F,
											Interpolation.C),
									Actions.A(new Runnable() {
										@Override
										public void run() {
											menuIcon.S1(false);
										}
									}))));
				}
			};
		} else {
			// Closing sends both icons back to the menu button's position, where show() stacked
			// all three.
			menuOpen = false;
			target = menuIcon;
			rotate = Actions.x(-360.0F, 0.8F, Interpolation.C);
			runnable = new Runnable() {
				@Override
				public void run() {
					capsIcon.l(Actions.t(
							Actions.x(-90.0F, 0.8F, Interpolation.B),
							Actions.D(0.95F, 0.95F, 0.8F, Interpolation.B),
							Actions.q(menuIcon.M(), menuIcon.O(), 0.8F, Interpolation.B)));
					speedIcon.l(Actions.t(
							Actions.x(-90.0F, 0.8F, Interpolation.C),
							Actions.D(0.95F, 0.95F, 0.8F, Interpolation.B),
							Actions.G(
									Actions.q(menuIcon.M(), menuIcon.O(), 0.8F, Interpolation.B),
									Actions.A(new Runnable() {
										@Override
										public void run() {
											menuIcon.S1(false);
										}
									}))));
				}
			};
		}
		target.l(Actions.s(rotate, Actions.A(runnable)));
	}

	/**
	 * When showing, alpha rises to 1 over 0.5 s, holds for 2 s, falls to 0 over 0.5 s and then
	 * waits 1 s; when hiding, the label only fades to 0 over 0.5 s.
	 */
	private void setPausedVisible(boolean visible) {
		Actor target;
		Action action;
		if (visible) {
			pausedLabel.q();
			target = pausedLabel;
			Interpolation ease = Interpolation.a;
			action = Actions.k(Actions.I(Actions.d(1.0F, 0.5F, ease),
					Actions.f(2.0F),
					Actions.d(0.0F, 0.5F, ease),
					Actions.f(1.0F)));
		} else {
			pausedLabel.q();
			target = pausedLabel;
			action = Actions.F(Actions.d(0.0F, 0.5F, Interpolation.a));
		}
		target.l(action);
	}

	private void toggleBackgroundMusic() {
		// Hides the banner when the inventory holds the premium SKU and shows it otherwise; show()
		// and EVENT_MUSIC_CHANGED call this.
		if (platform.getInventory().hasItem(game.getPremiumSku())) {
			navigator.hideBanner();
		} else {
			navigator.showBanner();
		}
	}

	/**
	 * Flashes the state text next to a toggle button.
	 *
	 * @param index 0 = speed, 1 = caps, 2 = phonics
	 */
	private void updateToggleLabel(int index) {
		if (index == 0) {
			TextButton label;
			String text;
			// The speed and caps listeners flip the setting before calling this method, so the
			// text names the new state.
			if (currentSpeed == speedNormal) {
				label = speedButton;
				text = "Speed 1x";
			} else {
				label = speedButton;
				text = "Speed 2x";
			}
			label.a2(text);
			speedButton.q();
			// The x mirrors the offset toggleMenu gives speedIcon when open, 20 plus twice the
			// icon width left of menuIcon, then centers the label on that icon; y is the icon's
			// top edge.
			speedButton.r0(menuIcon.M() - 20.0F - speedIcon.L() * 2.0F + speedIcon.L() / 2.0F
					- speedButton.L() / 2.0F, speedIcon.O() + speedIcon.B());
			speedButton.l(Actions.K(
					Actions.l(),
					Actions.L(),
					Actions.g(1.0F),
					Actions.f(1.0F),
					Actions.s(
							Actions.m(0.0F, 50.0F, 1.0F),
							Actions.i(1.0F)),
					Actions.l()));
		}

		if (index == 1) {
			TextButton label;
			String text;
			if (uppercase) {
				label = capButton;
				text = "Cap ON";
			} else {
				label = capButton;
				text = "Cap OFF";
			}
			label.a2(text);
			capButton.q();
			// Same idea for caps, whose open position is one icon width plus 10 left of menuIcon.
			capButton.r0(menuIcon.M() - 10.0F - capsIcon.L() * 1.0F + capsIcon.L() / 2.0F - capButton.L() / 2.0F,
					capsIcon.O() + capsIcon.B());
			capButton.l(Actions.K(
					Actions.l(),
					Actions.L(),
					Actions.g(1.0F),
					Actions.f(1.0F),
					Actions.s(
							Actions.m(0.0F, 50.0F, 1.0F),
							Actions.i(1.0F)),
					Actions.l()));
		}

		if (index == 2) {
			TextButton label;
			String text;
			// The phonics listener calls this before togglePhonicsMode runs 0.7 s later, so while
			// phonicsMode is still true the label announces "Letter Name", the mode being switched
			// to.
			if (phonicsMode) {
				label = phonicsLabel;
				text = "Letter Name";
			} else {
				label = phonicsLabel;
				text = "Phonics";
			}
			label.a2(text);
			phonicsLabel.q();
			phonicsLabel.r0(phonicsIcon.M() + phonicsIcon.L() / 2.0F - phonicsLabel.L() / 2.0F,
					phonicsIcon.O() + phonicsIcon.B());
			phonicsLabel.l(Actions.K(
					Actions.l(),
					Actions.L(),
					Actions.g(1.0F),
					Actions.f(1.0F),
					Actions.s(
							Actions.m(0.0F, 50.0F, 1.0F),
							Actions.i(1.0F)),
					Actions.l()));
		}
	}

	/** Clears the narrator's running actions. */
	private boolean stopNarrator() {
		// Always returns true; callers wrap their work in an if on this result.
		narrator.q();
		return true;
	}

	/**
	 * Rebuilds the tiles for the selected cluster, lays out the grid and lets the
	 * tiles fly in after a short delay.
	 */
	private void resetLevel() {
		// Order matters: the syllables are generated first, then the grid cells are computed, and
		// then layoutTiles builds the fly-in paths from those cells.
		characterRight.getEffect().W();
		System.out.println("0000000000000000-- " + currentWord);
		tileCount = 24;
		generateSyllables(selectedGroup);
		// The highlight only moves back to tile 0 when something else was selected, avoiding a
		// needless move.
		if (selectedIndex != 0) {
			selectTile(syllableTiles[0], 0.2F);
			selectedIndex = 0;
		}
		layoutTileGrid(6, 4, 24);
		configureTiles(20);
		layoutTiles();
		// After 1 s every tile is made fully transparent and unrotated and tilesAnimating is set,
		// so update() starts the staggered fly-in from there.
		narrator.l(Actions.G(Actions.f(1.0F),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < tileCount; i++) {
							syllableTiles[i].u0(0.0F);
							syllableTiles[i].t0(0.0F);
						}
						narrator.setAnimation(7, 1);
						narrator.setFrame(23);
						tilesAnimating = true;
					}
				})));
	}

	/** Adds progress to the left bar until it is full, then to the right bar. */
	private void addProgress(int amount) {
		// Nothing happens once both bars are full. For example, with goal 50 and left at 49,
		// adding 3 gives 52, which is clamped to 50; the extra 2 are not carried over to the right
		// bar.
		if (leftScore + rightScore < goal * 2) {
			int side;
			if (leftScore < goal) {
				leftScore += amount;
				if (leftScore >= goal) {
					leftScore = goal;
					leftProgress.S1(false);
				}
				leftCountLabel.U0(String.valueOf(leftScore) + "/" + goal);
				leftCountLabel.K0();
				leftCountLabel.r0(leftTrack.M() + leftTrack.L() / 2.0F - leftCountLabel.L() / 2.0F,
						leftTrack.O() - 15.0F);
				// The fill width is (background width - 2) * score / goal, with a float cast to
				// avoid integer division, for example 118 * 25 / 50 = 59.
				leftFill.w0((leftCounterBg.L() - 2.0F) * ((float) leftScore / goal), leftCounterBg.B() - 2.0F);
				side = 1;
			} else {
				rightScore += amount;
				if (rightScore >= goal) {
					rightScore = goal;
					rightProgress.S1(false);
				}
				rightCountLabel.U0(String.valueOf(rightScore) + "/" + goal);
				rightCountLabel.K0();
				rightCountLabel.r0(rightTrack.M() + rightTrack.L() / 2.0F - rightCountLabel.L() / 2.0F,
						rightTrack.O() - 15.0F);
				rightFill.w0((rightCounterBg.L() - 2.0F) * ((float) rightScore / goal), leftCounterBg.B() - 2.0F);
				side = 2;
			}
			// The amount picks the +1, +2 or +3 image; any other amount shows no star.
			showStar(amount, side);
			// Both scores are saved after every award, so progress survives leaving the screen.
			game.adsController.setPoints(3, String.valueOf(leftScore), String.valueOf(rightScore));
		}
	}

	private void playStarEffect(Actor star, int side) {
		// Win effect only when the bar on this side has just reached goal. addProgress only adds
		// to the left bar while it is below goal, so the left win fires once, on the call that
		// fills it.
		winEffect.q();
		winEffect.t0(0.0F);
		Interpolation.q_2 bounce = Interpolation.R;
		n_2 grow = Actions.D(star.H() + 0.05F, star.H() + 0.05F, 0.3F, bounce);
		DelayAction hold = Actions.f(0.6F);
		Interpolation.z_2 ease = Interpolation.w;
		star.l(Actions.H(grow, hold, Actions.D(0.7F, 0.7F, 0.2F, ease)));
		if (leftScore == goal && side == 1) {
			if (side == 2) {
				winEffect.r0(rightProgress.M(), rightProgress.O());
			}
			soundWin.f();
			winEffect.l(Actions.H(
					Actions.D(1.0F, 1.0F, 0.0F, bounce),
					Actions.y(720.0F, 1.2F),
					Actions.D(0.0F, 0.0F, 0.2F, ease)));
		}
		// Completing the right bar also logs a screen event and moves the win effect over the
		// right reward button; for the left bar it stays where show() put it.
		if (rightScore == goal && side == 2) {
			if (side == 2) {
				navigator.logScreen("LearningSilabasTrabadasFinished");
				winEffect.r0(rightProgress.M(), rightProgress.O());
			}
			soundWin.f();
			winEffect.l(Actions.H(
					Actions.D(1.0F, 1.0F, 0.0F, bounce),
					Actions.y(720.0F, 1.2F),
					Actions.D(0.0F, 0.0F, 0.2F, ease)));
		}
	}

	/** Shows the "+amount" icon above the progress button of the given side. */
	private void showStar(int starNumber, int side) {
		// The star is centered horizontally on the reward button; the y expression adds and
		// subtracts half the button height, so the star starts at the button's y.
		if (starNumber == 1) {
			starFirst.n0(1);
			ImageButton target;
			if (side == 1) {
				starFirst.r0(leftProgress.M() + leftProgress.L() / 2.0F - starFirst.L() / 2.0F,
						leftProgress.O() + leftProgress.B() / 2.0F - leftProgress.B() / 2.0F);
				leftProgress.q();
				target = leftProgress;
			} else {
				starFirst.r0(rightProgress.M() + rightProgress.L() / 2.0F - starFirst.L() / 2.0F,
						rightProgress.O() + rightProgress.B() / 2.0F - rightProgress.B() / 2.0F);
				rightProgress.q();
				target = rightProgress;
			}
			// The reward button of the chosen side gets its bump through playStarEffect while the
			// star animates.
			playStarEffect(target, side);
			starFirst.l(Actions.J(Actions.g(0.0F),
					Actions.f(0.7F),
					Actions.D(0.65F, 0.65F, 0.1F, Interpolation.C),
					Actions.f(1.0F),
					Actions.s(
							Actions.n(0.0F, -80.0F, 1.5F, Interpolation.a),
							Actions.j(1.3F, Interpolation.v))));
		}
		if (starNumber == 2) {
			starSecond.n0(1);
			ImageButton target;
			if (side == 1) {
				starSecond.r0(leftProgress.M() + leftProgress.L() / 2.0F - starSecond.L() / 2.0F,
						leftProgress.O() + leftProgress.B() / 2.0F - leftProgress.B() / 2.0F);
				leftProgress.q();
				target = leftProgress;
			} else {
				starSecond.r0(rightProgress.M() + rightProgress.L() / 2.0F - starSecond.L() / 2.0F,
						rightProgress.O() + rightProgress.B() / 2.0F - rightProgress.B() / 2.0F);
				rightProgress.q();
				target = rightProgress;
			}
			playStarEffect(target, side);
			starSecond.l(Actions.J(Actions.g(0.0F),
					Actions.f(0.7F),
					Actions.D(0.65F, 0.65F, 0.1F, Interpolation.C),
					Actions.f(1.0F),
					Actions.s(
							Actions.n(0.0F, -80.0F, 1.5F, Interpolation.a),
							Actions.j(1.3F, Interpolation.v))));
		}
		if (starNumber == 3) {
			starThird.n0(1);
			ImageButton target;
			if (side == 1) {
				starThird.r0(leftProgress.M() + leftProgress.L() / 2.0F - starThird.L() / 2.0F,
						leftProgress.O() + leftProgress.B() / 2.0F - leftProgress.B() / 2.0F);
				leftProgress.q();
				target = leftProgress;
			} else {
				starThird.r0(rightProgress.M() + rightProgress.L() / 2.0F - starThird.L() / 2.0F,
						rightProgress.O() + rightProgress.B() / 2.0F - rightProgress.B() / 2.0F);
				rightProgress.q();
				target = rightProgress;
			}
			playStarEffect(target, side);
			starThird.l(Actions.J(Actions.g(0.0F),
					Actions.f(0.7F),
					Actions.D(0.65F, 0.65F, 0.1F, Interpolation.C),
					Actions.f(1.0F),
					Actions.s(
							Actions.n(0.0F, -80.0F, 1.5F, Interpolation.a),
							Actions.j(1.3F, Interpolation.v))));
		}
	}

	/** Saves the settings and leaves for the menu, possibly through an ad. */
	private void goToNextScreen() {
		// The platform is told the screen is exiting, and the game's navigation and level layers,
		// when present, are reset before the settings are saved.
		navigator.onScreenExit();
		if (game.hasGameLayer()) {
			game.getNavigationLayer().reset();
		}
		if (game.hasLevelLayer()) {
			game.getLevelLayer().reset();
		}
		// Saved order: speed (0 normal, 1 otherwise), caps (1 or 0), -1, an empty field, phonics
		// (1 or 0), the two scores, then three zeros.
		game.getAdsController().setSettingGroup(3, currentSpeed == speedNormal ? String.valueOf(0) : String.valueOf(1),
				uppercase ? String.valueOf(1) : String.valueOf(0),
				String.valueOf(-1), "",
				phonicsMode ? "1" : "0",
				String.valueOf(leftScore),
				String.valueOf(rightScore),
				"0", "0", "0");
		// The screen switch runs inside a runnable scheduled after the stage's 0.5 s action, not
		// at once.
		stage.X(Actions.G(Actions.i(0.5F),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < clusters.length; i++) {
							clusterButtons[i].r();
						}
						if (stopNarrator()) {
							// showAdOrLog chooses the path: 0 goes straight to the menu, 1 shows
							// an interstitial and then goes to the menu, 3 shows the offline ad
							// screen while adWatched is true and the menu otherwise; any other
							// value leaves the screen in place.
							int adChoice = game.showAdOrLog();
							if (adChoice == 0) {
								game.getActivityBridge().switchTo(
										new MainMenuScreen(game, navigator, platform),
										new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
							} else if (adChoice == 3) {
								if (adWatched) {
									game.getActivityBridge().switchTo(
											new OfflineAdScreen(game, navigator, platform, GameScreen.MENU_SCREEN_ID),
											new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
								} else {
									game.getActivityBridge().switchTo(
											new MainMenuScreen(game, navigator, platform),
											new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
								}
							} else if (adChoice == 1) {
								navigator.showInterstitial(new Runnable() {
									@Override
									public void run() {
										game.getActivityBridge().switchTo(
												new MainMenuScreen(game, navigator, platform),
												new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
									}
								});
							}
						}
					}
				})));
	}

	/**
	 * The 60 assigned first is overwritten: (200 - 10 - 6) / 3 is 184 / 3, which integer division
	 * turns into 61.
	 */
	private int computeTileSize() {
		tileSize = 60;
		topMargin = (int) (stage.p0() - 100.0F);
		panelWidth = 200;
		return tileSize = (200 - 10 - 6) / 3;
	}

	/**
	 * Running passes true to S1 on caps, speed and phonics and shows the pause style; ready passes
	 * true only for phonics and shows resume; idle passes false for all three and shows play.
	 */
	private void updateLevelButtons() {
		int state = currentState;
		ImageButton target;
		ImageButton.a_2 style;
		if (state == stateRunning) {
			capsIcon.S1(true);
			speedIcon.S1(true);
			phonicsIcon.S1(true);
			target = playButton;
			style = textures.getPauseStyle();
		} else if (state == stateReady) {
			capsIcon.S1(false);
			speedIcon.S1(false);
			phonicsIcon.S1(true);
			target = playButton;
			style = textures.getResumeStyle();
		} else {
			capsIcon.S1(false);
			speedIcon.S1(false);
			phonicsIcon.S1(false);
			target = playButton;
			style = textures.getPlayStyle();
		}
		target.T1(style);
	}

	/**
	 * Converts the texts already on the buttons and tiles, so switching case never changes which
	 * letters are shown. capsIcon's style is set again on every pass of the first loop.
	 */
	private boolean updateClusterLabels() {
		int i1 = 0;
		while (i1 < clusters.length) {
			TextButton label;
			String text;
			if (uppercase) {
				capsIcon.T1(textures.getUppercaseStyle());
				label = clusterButtons[i1];
				text = clusters[i1].toUpperCase();
			} else {
				capsIcon.T1(textures.getLowercaseStyle());
				label = clusterButtons[i1];
				text = clusters[i1].toLowerCase();
			}
			label.a2(text);
			i1++;
		}

		i1 = 0;
		while (i1 < syllableTiles.length) {
			String text;
			TextButton label;
			if (uppercase) {
				text = syllableTiles[i1].Y1().toString().toUpperCase();
				currentLabelText = text;
				label = syllableTiles[i1];
			} else {
				text = syllableTiles[i1].Y1().toString().toLowerCase();
				currentLabelText = text;
				label = syllableTiles[i1];
			}
			label.a2(text);
			i1++;
		}
		// Always true; the caps listener only calls updateLevelButtons when this returns true.
		return true;
	}

	/**
	 * Style index 1 means phonics on and 0 off, the same mapping show() uses when it creates the
	 * icon.
	 */
	private void togglePhonicsMode() {
		int value;
		if (phonicsMode) {
			value = 0;
		} else {
			value = 1;
		}
		phonicsMode = value != 0;
		phonicsIcon.T1(textures.getPhonicsStyle(value));
	}

	/**
	 * Style 2 goes with speedSlow and style 1 with speedNormal, matching how show() creates
	 * speedIcon.
	 */
	private void toggleSpeed() {
		float current = currentSpeed;
		float normal = speedNormal;
		ImageButton target;
		GameAssets tex;
		int value;
		if (current == normal) {
			currentSpeed = speedSlow;
			target = speedIcon;
			tex = textures;
			value = 2;
		} else {
			currentSpeed = normal;
			target = speedIcon;
			tex = textures;
			value = 1;
		}
		target.T1(tex.getSpeedStyle(value));
	}

	/**
	 * Sets up each tile's Bezier path: from its grid cell to the narrator when
	 * tiles fly out, or from the narrator to its grid cell when they fly in.
	 */
	private void layoutTiles() {
		// The origin is recomputed from the narrator's current position each time, using the same
		// fractions as the tiles' starting point in show().
		tableOrigin.l(narrator.M() + narrator.L() * 0.61F, narrator.O() + narrator.B() * 0.355F);

		// Fly-out: each path runs from its grid cell over a bend 50 units right of the origin and
		// 100 units above tile 0's cell, then into the origin; every tile reads tile 0's y, which
		// the first pass of the loop sets.
		if (!tilesForward) {
			for (int i1 = 0; i1 < tileCount; i1++) {
				syllableTiles[i1].n0(1);
				if (i1 == 0) {
					tilePath0.get(0).l(tileX[0], tileY[0]);
					tilePath0.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath0.get(0), tilePath0.get(1), tableOrigin });
				}
				if (i1 == 1) {
					tilePath1.get(0).l(tileX[1], tileY[1]);
					tilePath1.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath1.get(0), tilePath1.get(1), tableOrigin });
				}
				if (i1 == 2) {
					tilePath2.get(0).l(tileX[2], tileY[2]);
					tilePath2.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath2.get(0), tilePath2.get(1), tableOrigin });
				}
				if (i1 == 3) {
					tilePath3.get(0).l(tileX[3], tileY[3]);
					tilePath3.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath3.get(0), tilePath3.get(1), tableOrigin });
				}
				if (i1 == 4) {
					tilePath4.get(0).l(tileX[4], tileY[4]);
					tilePath4.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath4.get(0), tilePath4.get(1), tableOrigin });
				}
				if (i1 == 5) {
					tilePath5.get(0).l(tileX[5], tileY[5]);
					tilePath5.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath5.get(0), tilePath5.get(1), tableOrigin });
				}
				if (i1 == 6) {
					tilePath6.get(0).l(tileX[6], tileY[6]);
					tilePath6.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath6.get(0), tilePath6.get(1), tableOrigin });
				}
				if (i1 == 7) {
					tilePath7.get(0).l(tileX[7], tileY[7]);
					tilePath7.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath7.get(0), tilePath7.get(1), tableOrigin });
				}
				if (i1 == 8) {
					tilePath8.get(0).l(tileX[8], tileY[8]);
					tilePath8.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath8.get(0), tilePath8.get(1), tableOrigin });
				}
				if (i1 == 9) {
					tilePath9.get(0).l(tileX[9], tileY[9]);
					tilePath9.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath9.get(0), tilePath9.get(1), tableOrigin });
				}
				if (i1 == 10) {
					tilePath10.get(0).l(tileX[10], tileY[10]);
					tilePath10.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath10.get(0), tilePath10.get(1), tableOrigin });
				}
				if (i1 == 11) {
					tilePath11.get(0).l(tileX[11], tileY[11]);
					tilePath11.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath11.get(0), tilePath11.get(1), tableOrigin });
				}
				if (i1 == 12) {
					tilePath12.get(0).l(tileX[12], tileY[12]);
					tilePath12.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath12.get(0), tilePath12.get(1), tableOrigin });
				}
				if (i1 == 13) {
					tilePath13.get(0).l(tileX[13], tileY[13]);
					tilePath13.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath13.get(0), tilePath13.get(1), tableOrigin });
				}
				if (i1 == 14) {
					tilePath14.get(0).l(tileX[14], tileY[14]);
					tilePath14.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath14.get(0), tilePath14.get(1), tableOrigin });
				}
				if (i1 == 15) {
					tilePath15.get(0).l(tileX[15], tileY[15]);
					tilePath15.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath15.get(0), tilePath15.get(1), tableOrigin });
				}
				if (i1 == 16) {
					tilePath16.get(0).l(tileX[16], tileY[16]);
					tilePath16.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath16.get(0), tilePath16.get(1), tableOrigin });
				}
				if (i1 == 17) {
					tilePath17.get(0).l(tileX[17], tileY[17]);
					tilePath17.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath17.get(0), tilePath17.get(1), tableOrigin });
				}
				if (i1 == 18) {
					tilePath18.get(0).l(tileX[18], tileY[18]);
					tilePath18.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath18.get(0), tilePath18.get(1), tableOrigin });
				}
				if (i1 == 19) {
					tilePath19.get(0).l(tileX[19], tileY[19]);
					tilePath19.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath19.get(0), tilePath19.get(1), tableOrigin });
				}
				if (i1 == 20) {
					tilePath20.get(0).l(tileX[20], tileY[20]);
					tilePath20.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath20.get(0), tilePath20.get(1), tableOrigin });
				}
				if (i1 == 21) {
					tilePath21.get(0).l(tileX[21], tileY[21]);
					tilePath21.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath21.get(0), tilePath21.get(1), tableOrigin });
				}
				if (i1 == 22) {
					tilePath22.get(0).l(tileX[22], tileY[22]);
					tilePath22.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath22.get(0), tilePath22.get(1), tableOrigin });
				}
				if (i1 == 23) {
					tilePath23.get(0).l(tileX[23], tileY[23]);
					tilePath23.get(1).l(tableOrigin.x + 50.0F, tilePath0.get(0).y + 100.0F);
					tileMoves.get(i1).h(new Vector2[] { tilePath23.get(0), tilePath23.get(1), tableOrigin });
				}
			}
		} else {
			// Fly-in: each path starts at the origin and bends 30 units left of the cell and 40
			// units below the origin, for example origin (200,150) and cell (400,500) give a bend
			// at (370,110).
			for (int i1 = 0; i1 < tileCount; i1++) {
				syllableTiles[i1].n0(1);
				if (i1 == 0) {
					tilePath0.get(1).l(tileX[0], tileY[0]);
					tilePath0.get(0).l(tilePath0.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath0.get(0), tilePath0.get(1) });
				}
				if (i1 == 1) {
					tilePath1.get(1).l(tileX[1], tileY[1]);
					tilePath1.get(0).l(tilePath1.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath1.get(0), tilePath1.get(1) });
				}
				if (i1 == 2) {
					tilePath2.get(1).l(tileX[2], tileY[2]);
					tilePath2.get(0).l(tilePath2.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath2.get(0), tilePath2.get(1) });
				}
				if (i1 == 3) {
					tilePath3.get(1).l(tileX[3], tileY[3]);
					tilePath3.get(0).l(tilePath3.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath3.get(0), tilePath3.get(1) });
				}
				if (i1 == 4) {
					tilePath4.get(1).l(tileX[4], tileY[4]);
					tilePath4.get(0).l(tilePath4.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath4.get(0), tilePath4.get(1) });
				}
				if (i1 == 5) {
					tilePath5.get(1).l(tileX[5], tileY[5]);
					tilePath5.get(0).l(tilePath5.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath5.get(0), tilePath5.get(1) });
				}
				if (i1 == 6) {
					tilePath6.get(1).l(tileX[6], tileY[6]);
					tilePath6.get(0).l(tilePath6.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath6.get(0), tilePath6.get(1) });
				}
				if (i1 == 7) {
					tilePath7.get(1).l(tileX[7], tileY[7]);
					tilePath7.get(0).l(tilePath7.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath7.get(0), tilePath7.get(1) });
				}
				if (i1 == 8) {
					tilePath8.get(1).l(tileX[8], tileY[8]);
					tilePath8.get(0).l(tilePath8.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath8.get(0), tilePath8.get(1) });
				}
				if (i1 == 9) {
					tilePath9.get(1).l(tileX[9], tileY[9]);
					tilePath9.get(0).l(tilePath9.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath9.get(0), tilePath9.get(1) });
				}
				if (i1 == 10) {
					tilePath10.get(1).l(tileX[10], tileY[10]);
					tilePath10.get(0).l(tilePath10.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath10.get(0), tilePath10.get(1) });
				}
				if (i1 == 11) {
					tilePath11.get(1).l(tileX[11], tileY[11]);
					tilePath11.get(0).l(tilePath11.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath11.get(0), tilePath11.get(1) });
				}
				if (i1 == 12) {
					tilePath12.get(1).l(tileX[12], tileY[12]);
					tilePath12.get(0).l(tilePath12.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath12.get(0), tilePath12.get(1) });
				}
				if (i1 == 13) {
					tilePath13.get(1).l(tileX[13], tileY[13]);
					tilePath13.get(0).l(tilePath13.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath13.get(0), tilePath13.get(1) });
				}
				if (i1 == 14) {
					tilePath14.get(1).l(tileX[14], tileY[14]);
					tilePath14.get(0).l(tilePath14.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath14.get(0), tilePath14.get(1) });
				}
				if (i1 == 15) {
					tilePath15.get(1).l(tileX[15], tileY[15]);
					tilePath15.get(0).l(tilePath15.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath15.get(0), tilePath15.get(1) });
				}
				if (i1 == 16) {
					tilePath16.get(1).l(tileX[16], tileY[16]);
					tilePath16.get(0).l(tilePath16.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath16.get(0), tilePath16.get(1) });
				}
				if (i1 == 17) {
					tilePath17.get(1).l(tileX[17], tileY[17]);
					tilePath17.get(0).l(tilePath17.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath17.get(0), tilePath17.get(1) });
				}
				if (i1 == 18) {
					tilePath18.get(1).l(tileX[18], tileY[18]);
					tilePath18.get(0).l(tilePath18.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath18.get(0), tilePath18.get(1) });
				}
				if (i1 == 19) {
					tilePath19.get(1).l(tileX[19], tileY[19]);
					tilePath19.get(0).l(tilePath19.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath19.get(0), tilePath19.get(1) });
				}
				if (i1 == 20) {
					tilePath20.get(1).l(tileX[20], tileY[20]);
					tilePath20.get(0).l(tilePath20.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath20.get(0), tilePath20.get(1) });
				}
				if (i1 == 21) {
					tilePath21.get(1).l(tileX[21], tileY[21]);
					tilePath21.get(0).l(tilePath21.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath21.get(0), tilePath21.get(1) });
				}
				if (i1 == 22) {
					tilePath22.get(1).l(tileX[22], tileY[22]);
					tilePath22.get(0).l(tilePath22.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath22.get(0), tilePath22.get(1) });
				}
				if (i1 == 23) {
					tilePath23.get(1).l(tileX[23], tileY[23]);
					tilePath23.get(0).l(tilePath23.get(1).x - 30.0F, tableOrigin.y - 40.0F);
					tileMoves.get(i1).h(new Vector2[] { tableOrigin, tilePath23.get(0), tilePath23.get(1) });
				}
			}
		}
	}

	/** Builds the dimming overlay and the message dialog with its close button. */
	private void buildUi() {
		(dimOverlay = new Image(textures.getPixel())).i0(new Color(0.0F, 0.0F, 0.0F, 0.0F));
		// The overlay starts transparent and zero-sized; the premium button stretches it to full
		// screen, and closing the dialog shrinks it back to zero.
		dimOverlay.w0(0.0F, 0.0F);
		(messageLabel = new Label("Message", textures.getWhiteFont16Label())).P0(1);
		messageLabel.i0(Color.i);
		messageLabel.W0(true);
		(messageDialog = new PausableGroup()).w0(420.0F, 280.0F);
		messageDialog.c1(true);
		messageDialog.n0(4);
		// The dialog starts centered horizontally and 50 units above the top edge, out of view
		// until showMessage slides it in.
		messageDialog.r0(screenWidth / 2.0F - messageDialog.L() / 2.0F, screenHeight + 50.0F);
		messageDialog.u0(0.0F);
		messageDialog.F1(10.0F);
		messageDialog.i1(messageLabel).l(85.0F).E(300.0F).t(5.0F);
		(closeIcon = new Image(game.getSkin().B("closeButton"))).n0(1);
		// Starts at the top-right corner; while showingMessage is true, update() moves it onto the
		// dialog.
		closeIcon.r0(screenWidth, screenHeight);
		closeIcon.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				// Taps are ignored while another transition holds canInteract, so the dialog
				// cannot be closed twice.
				if (!canInteract) {
					super.k(event, x, y, pointer, button);
					return;
				}
				canInteract = false;
				soundClick.f();
				closeIcon.l(Actions.H(Actions.B(0.95F, 0.95F),
						Actions.D(1.0F, 1.0F, 0.8F, Interpolation.R),
						Actions.A(new Runnable() {
							@Override
							public void run() {
								hideMessageDialog();
								// The overlay waits 1.3 s, longer than the 0.8 s dialog slide,
								// before fading out over 0.8 s and collapsing to zero size.
								dimOverlay.l(Actions.G(Actions.f(1.3F),
										Actions.A(new Runnable() {
											@Override
											public void run() {
												dimOverlay.l(Actions.G(
														Actions.d(0.0F, 0.8F, Interpolation.F),
														Actions.M(0.0F, 0.0F)));
											}
										})));
							}
						})));
				super.k(event, x, y, pointer, button);
			}
		});
	}

	/** Shows the "continue after ad" prompt over the home button after the game's delay. */
	private void scheduleAdPrompt() {
		// The spinner from the game is added to adPromptGroup, which also carries the delay that
		// starts it; the disposed check covers a screen left during that delay.
		AdTimer prompt = adPrompt = game.getSpinner();
		adPromptGroup.I0(prompt);
		adPromptGroup.l(Actions.G(Actions.f(game.getAdDelaySeconds()), Actions.A(new Runnable() {
			@Override
			public void run() {
				if (!disposed) {
					adPrompt.start(AdConstants.CONTINUE_LABEL, game.getFooterLayer().get("continueAfterAd", 4),
							homeButton.M(), homeButton.O());
				}
			}
		})));
	}

	/**
	 * true gives every cluster button the lighter color and passes true to S1; false gives the
	 * darker color and passes false. Always returns true.
	 */
	private boolean setClusterEnabled(boolean enabled) {
		int i = 0;
		while (i < clusterButtons.length) {
			clusterButtons[i].S1(enabled);
			clusterButtons[i].i0(AppHelper.parseHexColor(enabled ? "aef5fc" : "59ecfb", 1.0F));
			i++;
		}
		return true;
	}

	/**
	 * Only the button at index gets the lighter color and passes true to S1; every other button
	 * gets the darker color and passes false.
	 */
	private boolean selectCluster(int index) {
		int i2 = 0;
		while (i2 < clusterButtons.length) {
			Actor label;
			String text;
			if (i2 == index) {
				clusterButtons[i2].S1(true);
				label = clusterButtons[i2];
				text = "aef5fc";
			} else {
				clusterButtons[i2].S1(false);
				label = clusterButtons[i2];
				text = "59ecfb";
			}
			label.i0(AppHelper.parseHexColor(text, 1.0F));
			i2++;
		}
		return true;
	}

	/** Dims all tiles row by row. */
	private boolean shrinkTilesIn(int count) {
		// Every tile fades to half opacity, each row taking longer than the one above: row 0 in
		// 0.4 s and row 5 in 0.4 + 5/8 = 1.025 s.
		for (int i = 0; i < 6; i++) {
			syllableTiles[i * 4].l(Actions.d(0.5F, 0.4F + (i / 8.0F), Interpolation.E));
			syllableTiles[(i * 4) + 1].l(Actions.d(0.5F, 0.4F + (i / 8.0F), Interpolation.E));
			syllableTiles[(i * 4) + 2].l(Actions.d(0.5F, 0.4F + (i / 8.0F), Interpolation.E));
			syllableTiles[(i * 4) + 3].l(Actions.d(0.5F, 0.4F + (i / 8.0F), Interpolation.E));
		}
		return true;
	}

	/** Restores the color, scale and opacity of all tiles row by row. */
	private boolean expandTiles(int count) {
		// Color is set immediately, while scale returns to 1 over 0.3 s and opacity to 1 over the
		// same per-row durations as shrinkTilesIn.
		for (int i = 0; i < 6; i++) {
			syllableTiles[(i * 4)].i0(baseColorFor(i * 4));
			syllableTiles[(i * 4)]
					.l(Actions.s(Actions.D(1.0F, 1.0F, 0.3F, Interpolation.E),
							Actions.d(1.0F, 0.4F + (i / 8.0F), Interpolation.E)));

			syllableTiles[(i * 4) + 1].i0(baseColorFor((i * 4) + 1));
			syllableTiles[(i * 4) + 1]
					.l(Actions.s(Actions.D(1.0F, 1.0F, 0.3F, Interpolation.E),
							Actions.d(1.0F, 0.4F + (i / 8.0F), Interpolation.E)));

			syllableTiles[(i * 4) + 2].i0(baseColorFor((i * 4) + 2));
			syllableTiles[(i * 4) + 2]
					.l(Actions.s(Actions.D(1.0F, 1.0F, 0.3F, Interpolation.E),
							Actions.d(1.0F, 0.4F + (i / 8.0F), Interpolation.E)));

			syllableTiles[(i * 4) + 3].i0(baseColorFor((i * 4) + 3));
			syllableTiles[(i * 4) + 3]
					.l(Actions.s(Actions.D(1.0F, 1.0F, 0.3F, Interpolation.E),
							Actions.d(1.0F, 0.4F + (i / 8.0F), Interpolation.E)));
		}
		return true;
	}

	/** Starts the tiles flying out before the grid is rebuilt for a new cluster. */
	private void resetTileTimers() {
		// Fly-out paths already exist, because update() called layoutTiles after the last fly-in
		// with tilesForward false; this only resets the narrator frame and starts the animation.
		characterLeft.getEffect().W();
		narrator.setAnimation(7, 1);
		narrator.setFrame(0);
		// If tiles are already moving, the running animation keeps its timers and is not
		// restarted.
		if (tilesAnimating) {
			return;
		}
		tilesAnimating = true;
	}

	/** Computes the grid cell of every tile, centered horizontally on the stage. */
	private void layoutTileGrid(int rows, int cols, int total) {
		// rowOffset grows by 4 per row below, so it has to start at 0 on every call.
		rowOffset = 0.0F;
		float maxHeight;
		float availHeight;
		float usedHeight;
		// With premium or a hidden banner, the grid may reach 40 units from the top and the 3-unit
		// row gaps are counted; otherwise 120 units are reserved at the top.
		if (platform.getInventory().hasItem(game.getPremiumSku())
				|| (game.getGameMode() <= 1 ? game.getAds().isBannerHidden() : game.getAds().isBannerHidden())) {
			maxHeight = stage.p0() - 40.0F;
			availHeight = stage.p0() - 86.0F;
			usedHeight = rows * tileHeight + (rows - 1) * 3;
		} else {
			maxHeight = stage.p0() - 120.0F;
			availHeight = stage.p0() - 120.0F - 86.0F;
			usedHeight = rows * tileHeight;
		}
		// The grid is centered vertically in the available height, for example height 480, six
		// rows of 48 with gaps: used 303, available 394, top 440 - 45.5 = 394.5.
		rowTop = maxHeight - (availHeight - usedHeight) / 2.0F;

		int i = 0;
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				int index = row * cols + col;
				float column = col;
				float x = tileWidth * column;
				float gap;
				// The syllable column gets 50 extra units, for example column 3 gives 3*60 + 3*10
				// + 50 = 260 before centering.
				if (col == cols - 1) {
					gap = column * tileGap + tileGap * 5.0F;
				} else {
					gap = column * tileGap;
				}
				tileX[index] = x + gap;
				// Each row is one tile height lower plus 4 more per row, for example row 2 sits
				// 2*48 + 8 = 104 below rowTop.
				tileY[index] = rowTop - row * tileHeight - rowOffset;
			}
			rowOffset += 4.0F;
		}

		// Centers the span from tile 0 to the right edge of wide tile 3; tileWidth / 2 is added
		// because update() centers each tile on its path point. For stage width 800: 400 - (260 +
		// 80) / 2 + 30 = 260.
		startOffset = stage.t0() / 2.0F - (tileX[3] + wideTileWidth) / 2.0F + tileWidth / 2.0F;
		// The counter starts at 0, so every one of the total cells is shifted.
		for (; i < total; i++) {
			tileX[i] += startOffset;
		}
	}

	/**
	 * Fills each row of four tiles with the two consonants, a vowel and the
	 * resulting syllable, and loads the matching sounds.
	 */
	private boolean generateSyllables(String syllable) {
		System.out.println("generateSukuKata: " + syllable);
		// The syllable must have at least two characters, otherwise the substring calls below
		// throw StringIndexOutOfBoundsException.
		syllableIndex = 0;
		// cycleLength only changes for 20 or 8 tiles; with the usual 24 it keeps its current
		// value.
		if (tileCount == 20) {
			cycleLength = 3;
		} else if (tileCount == 8) {
			cycleLength = 4;
		}
		vowelIndex = 0;
		for (int i = 0; i < tileCount; i++) {
			syllableTiles[i].r();
			syllableTiles[i].l0(String.valueOf(i));
			syllableTiles[i].n(new SyllableButtonListener(i));

			// Position 0 of each row (i % 4 == 0) shows the first consonant, and its sounds come
			// from the "/abc/" and "/phonics/" folders named after that letter.
			if (i == ((i / 4) * 4)) {
				syllableTiles[i].a2(syllable.substring(0, 1));
				letterSounds[i] = game.audio.assetManager.u(
						game.getSoundPath() + "/abc/" + syllable.substring(0, 1).toLowerCase()
								+ game.getSoundExtension(),
						Sound.class);
				phonicsSounds[i] = game.audio.assetManager.u(
						game.getSoundPath() + "/phonics/" + syllable.substring(0, 1).toLowerCase()
								+ game.getSoundExtension(),
						Sound.class);
			} else if (i == ((i / 4) * 4) + 1) {
				syllableTiles[i].a2(syllable.substring(1, 2));
				letterSounds[i] = game.audio.assetManager.u(
						game.getSoundPath() + "/abc/" + syllable.substring(1, 2).toLowerCase()
								+ game.getSoundExtension(),
						Sound.class);
				// A second consonant "r" uses the "rthrilled" phonics sound instead of a file
				// named after the letter.
				if (syllable.substring(1, 2).toLowerCase().equalsIgnoreCase("r")) {
					phonicsSounds[i] = game.audio.assetManager.u(
							game.getSoundPath() + "/phonics/rthrilled" + game.getSoundExtension(), Sound.class);
				} else {
					phonicsSounds[i] = game.audio.assetManager.u(
							game.getSoundPath() + "/phonics/" + syllable.substring(1, 2).toLowerCase()
									+ game.getSoundExtension(),
							Sound.class);
				}
			} else if (i == (((i / 4) * 4) + 2)) {
				syllableTiles[i].a2(vowels[vowelIndex]);
				letterSounds[i] = game.audio.assetManager.u(
						game.getSoundPath() + "/abc/" + vowels[vowelIndex].toLowerCase() + game.getSoundExtension(),
						Sound.class);
				phonicsSounds[i] = game.audio.assetManager.u(
						game.getSoundPath() + "/phonics/" + vowels[vowelIndex].toLowerCase()
								+ game.getSoundExtension(),
						Sound.class);
				// vowelIndex only advances at position 2, so the syllable tile that follows reads
				// vowels[vowelIndex - 1], the same row's vowel: for "pra", row 2 gives p, r, i and
				// "pri".
				vowelIndex++;
			} else {
				// Both sound arrays load the same "/sukukata/" file for the syllable tile, so it
				// sounds alike in either mode.
				syllableTiles[i].a2(syllable.substring(0, 1) + syllable.substring(1, 2) + vowels[vowelIndex - 1]);
				letterSounds[i] = game.audio.assetManager.u(
						game.getSoundPath() + "/sukukata/" + syllable.substring(0, 1) + syllable.substring(1, 2)
								+ vowels[vowelIndex - 1].toLowerCase() + game.getSoundExtension(),
						Sound.class);
				phonicsSounds[i] = game.audio.assetManager.u(
						game.getSoundPath() + "/sukukata/" + syllable.substring(0, 1) + syllable.substring(1, 2)
								+ vowels[vowelIndex - 1].toLowerCase() + game.getSoundExtension(),
						Sound.class);
			}

			String text;
			TextButton label;
			// The current case setting is applied after the text is set, so a rebuild keeps
			// uppercase on or off.
			if (uppercase) {
				text = syllableTiles[i].Y1().toString().toUpperCase();
				currentLabelText = text;
				label = syllableTiles[i];
			} else {
				text = syllableTiles[i].Y1().toString().toLowerCase();
				currentLabelText = text;
				label = syllableTiles[i];
			}
			label.a2(text);
		}
		currentWord = syllable;
		playerName = game.buildMemoryInfo();
		return true;
	}

	public void showMessage(String title, String message) {
		// The group is unpaused before it moves, undoing hideMessageDialog; canInteract comes back
		// when the slide to the center ends.
		messageDialog.setPaused(false);
		messageLabel.U0(message);
		messageDialog.l(Actions.H(
				Actions.B(1.0F, 1.0F),
				Actions.q(screenWidth / 2.0F - messageDialog.L() / 2.0F,
						screenHeight / 2.0F - messageDialog.B() / 2.0F, 0.8F, Interpolation.C),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						canInteract = true;
					}
				})));
	}

	@Override
	public void show() {
		game.audio.loadCommonAssets();
		game.audio.loadAbcSounds();
		game.audio.loadPhonicsSounds();
		game.audio.loadSukuKataSounds();
		game.audio.assetManager.s();
		// The interval depends on the launch count, which is parsed from a string and would throw
		// on a non-numeric value.
		adInterval = GameScreen.randomizer.adIntervalNanos(Integer.parseInt(game.adsController.getLaunchCount()));
		baseSize = game.getScreenHeightValue();
		logoSize = game.getScreenHeight();

		(mainAtlas = new ParticleEffect()).l(Gdx.e.a("starlearning.pe"), Gdx.e.a(""));
		(characterLeft = new ParticleActor(mainAtlas, 100, 100)).setOrigin(0, 0);
		(donutAtlas = new ParticleEffect()).l(Gdx.e.a("starlearningdonut.pe"), Gdx.e.a(""));
		(characterRight = new ParticleActor(donutAtlas, 100, 100)).setOrigin(0, 0);
		renderer = new p1.f_2(false, false, 0);

		// --- Per-tile animation data ---
		letterTimers = new float[tileCount];
		tileProgress = new float[tileCount];
		for (int i = 0; i < tileCount; i++) {
			tileMoves.e(new Bezier<Vector2>());
			tileStartPositions.e(new Vector2());
			tileEndPositions.e(new Vector2());
			tileProgress[i] = 0.0F;
		}
		tilesTimers();
		// Two control points per tile path, indices 0 and 1, as layoutTiles expects.
		for (int i = 0; i < 2; i++) {
			tilePath0.e(new Vector2());
			tilePath1.e(new Vector2());
			tilePath2.e(new Vector2());
			tilePath3.e(new Vector2());
			tilePath4.e(new Vector2());
			tilePath5.e(new Vector2());
			tilePath6.e(new Vector2());
			tilePath7.e(new Vector2());
			tilePath8.e(new Vector2());
			tilePath9.e(new Vector2());
			tilePath10.e(new Vector2());
			tilePath11.e(new Vector2());
			tilePath12.e(new Vector2());
			tilePath13.e(new Vector2());
			tilePath14.e(new Vector2());
			tilePath15.e(new Vector2());
			tilePath16.e(new Vector2());
			tilePath17.e(new Vector2());
			tilePath18.e(new Vector2());
			tilePath19.e(new Vector2());
			tilePath20.e(new Vector2());
			tilePath21.e(new Vector2());
			tilePath22.e(new Vector2());
			tilePath23.e(new Vector2());
		}

		// --- Stage and saved progress ---
		float resX = game.getScreenWidth();
		float resY = game.getScreenHeightPx();
		stage = new Stage(new b2.b_2(resX, resY));
		stageGroup = new FreezableGroup();
		playerName = game.buildMemoryInfo();
		goal = game.getMaxSounds();
		// Saved progress is a "#"-separated string whose fields 5 and 6 are the two scores; fewer
		// fields throw ArrayIndexOutOfBoundsException and non-numbers NumberFormatException.
		String[] parts = game.getAdsController().getProgress().split("#");
		leftScore = Integer.parseInt(parts[5]);
		rightScore = Integer.parseInt(parts[6]);
		// Scores above the current maximum are clamped down, for example after the maximum has
		// been lowered; negative values are not checked.
		if (leftScore > game.getMaxSounds()) {
			leftScore = game.getMaxSounds();
		}
		if (rightScore > game.getMaxSounds()) {
			rightScore = game.getMaxSounds();
		}
		screenHeight = stage.p0();
		screenWidth = stage.t0();
		// Any debug flag other than "0" turns on the debug label, which update() refreshes every
		// frame.
		if (game.adsController.getDebugFlag().equalsIgnoreCase("0")) {
			hasSaveData = false;
		} else {
			hasSaveData = true;
		}

		// --- Studio credit ---
		TextureRegion logoRegion = game.getLogoImage();
		(studioIcon = new Image(logoRegion)).n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.f.a("https://studio.example/");
				super.k(event, x, y, pointer, button);
			}
		});
		(studioLabel = new Label(game.pickSound(), game.getBackgroundStyle())).n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.f.a("https://studio.example/");
				super.k(event, x, y, pointer, button);
			}
		});
		// With a visible banner, its pixel height is divided by the ratio of screen height to
		// stage height, for example 100 px on 1080 px and a 540-unit stage gives 50 units.
		if (navigator.getBannerWidth() != 0 && navigator.isBannerVisible()) {
			studioIcon.w0(navigator.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()),
					navigator.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()));
			studioLabel.w0(navigator.getBannerWidth() / (Gdx.b.getWidth() / stage.t0()) - studioIcon.B(),
					studioIcon.B());
		} else {
			studioIcon.w0(logoSize, logoSize);
			studioLabel.w0(baseSize - logoSize, logoSize);
		}
		// The label's font is scaled by the credit width relative to baseSize.
		studioLabel.S0((studioIcon.L() + studioLabel.L()) / baseSize, (studioIcon.L() + studioLabel.L()) / baseSize);
		studioLabel.W0(true);
		studioLabel.P0(10);
		// Icon and label are centered together at the top edge, the label starting at the icon's
		// right side.
		studioIcon.r0(screenWidth / 2.0F - (studioIcon.L() + studioLabel.L()) / 2.0F, screenHeight - studioIcon.B());
		studioLabel.r0(studioIcon.M() + studioIcon.L(), studioIcon.O());
		studioIcon.l(Actions.l());
		studioLabel.l(Actions.l());
		toggleBackgroundMusic();
		lastAdTime = TimeUtils.b();
		textures = new GameAssets(game);
		soundClick = game.audio.assetManager.u(AssetKeys.CLICK_SOUND, Sound.class);
		soundAmbient = game.audio.assetManager.u(AssetKeys.AMBIENT_SOUND, Sound.class);
		soundSuccess = game.audio.assetManager.u(AssetKeys.SUCCESS_SOUND, Sound.class);
		soundWin = game.audio.assetManager.u(AssetKeys.WIN_SOUND, Sound.class);

		// --- Progress bars ---
		leftTrack = new Image(textures.getProgressFrame());
		// Both progress frames sit 16 units below the top, the second 5 units to the right of the
		// first.
		leftTrack.r0(10.0F, screenHeight - leftTrack.B() - 16.0F);
		(rightTrack = new Image(textures.getProgressFrame())).r0(leftTrack.M() + leftTrack.L() + 5.0F,
				screenHeight - rightTrack.B() - 16.0F);
		(leftProgress = new ImageButton(textures.getLeftRewardStyle()))
				.r0(leftTrack.M() + leftTrack.L() / 2.0F - leftProgress.L() / 2.0F, leftTrack.O() + 12.0F);
		leftProgress.u0(0.7F);
		leftProgress.c1(true);
		leftProgress.n0(1);
		leftProgress.S1(true);
		// A bar already full when loaded gets false passed to S1 on its reward button, the same
		// call addProgress makes on filling it.
		if (leftScore >= goal) {
			leftProgress.S1(false);
		}
		(rightProgress = new ImageButton(textures.getRightRewardStyle()))
				.r0(rightTrack.M() + rightTrack.L() / 2.0F - rightProgress.L() / 2.0F, rightTrack.O() + 12.0F);
		rightProgress.u0(0.7F);
		rightProgress.c1(true);
		rightProgress.n0(1);
		rightProgress.S1(true);
		if (rightScore >= goal) {
			rightProgress.S1(false);
		}
		(winEffect = new Image(textures.getWinEffect())).r0(leftProgress.M(), leftProgress.O());
		winEffect.u0(0.0F);
		winEffect.n0(1);
		(leftCountLabel = new Label(String.valueOf(leftScore) + "/" + goal, textures.getWhiteFont16Label()))
				.r0(leftTrack.M() + leftTrack.L() / 2.0F - leftCountLabel.L() / 2.0F, leftTrack.O() - 15.0F);
		(rightCountLabel = new Label(String.valueOf(rightScore) + "/" + goal, textures.getWhiteFont16Label()))
				.r0(rightTrack.M() + rightTrack.L() / 2.0F - rightCountLabel.L() / 2.0F, rightTrack.O() - 15.0F);
		(leftCounterBg = new Image(textures.getBarBackground())).w0(leftTrack.L() * 0.6F, 12.0F);
		leftCounterBg.r0(leftTrack.M() + leftTrack.L() / 2.0F - leftCounterBg.L() / 2.0F, leftTrack.O() + 10.0F);
		Color fillColor = Color.E;
		(leftFill = new Image(textures.getPixel())).i0(fillColor);
		// Same width formula as addProgress, so the loaded bar matches the saved score.
		leftFill.w0((leftCounterBg.L() - 2.0F) * ((float) leftScore / goal), leftCounterBg.B() - 2.0F);
		leftFill.r0(leftCounterBg.M() + 1.0F, leftCounterBg.O() + 1.0F);
		(rightCounterBg = new Image(textures.getBarBackground())).w0(rightTrack.L() * 0.6F, 12.0F);
		rightCounterBg.r0(rightTrack.M() + rightTrack.L() / 2.0F - rightCounterBg.L() / 2.0F,
				rightTrack.O() + 10.0F);
		(rightFill = new Image(textures.getPixel())).i0(fillColor);
		rightFill.w0((rightCounterBg.L() - 2.0F) * ((float) rightScore / goal), rightCounterBg.B() - 2.0F);
		rightFill.r0(rightCounterBg.M() + 1.0F, rightCounterBg.O() + 1.0F);
		(starFirst = new Image(textures.getPlusOne())).n0(1);
		starFirst.r0(leftProgress.M() + leftProgress.L() / 2.0F - starFirst.L() / 2.0F,
				leftProgress.O() + leftProgress.B() - starFirst.B() / 2.0F);
		starFirst.u0(0.0F);
		(starSecond = new Image(textures.getPlusTwo())).n0(1);
		starSecond.r0(leftProgress.M() + leftProgress.L() / 2.0F - starSecond.L() / 2.0F,
				leftProgress.O() + leftProgress.B() - starSecond.B() / 2.0F);
		starSecond.u0(0.0F);
		(starThird = new Image(textures.getPlusThree())).n0(1);
		starThird.r0(leftProgress.M() + leftProgress.L() / 2.0F - starThird.L() / 2.0F,
				leftProgress.O() + leftProgress.B() - starThird.B() / 2.0F);
		starThird.u0(0.0F);

		// --- Saved speed, caps and phonics settings ---
		String[] playerSettings = game.getAdsController().exportGroup(3).split("#");
		currentSpeed = playerSettings[0].equalsIgnoreCase("0") ? speedNormal : speedSlow;
		if (playerSettings[1].equalsIgnoreCase("0")) {
			uppercase = false;
		} else {
			uppercase = true;
		}
		if (playerSettings[2].equalsIgnoreCase("0")) {
			phonicsMode = false;
		} else {
			phonicsMode = true;
		}
		float height;
		float margin;
		// layoutTileGrid recomputes rowTop further down, replacing this value.
		if (platform.getInventory().hasItem(game.getPremiumSku())) {
			height = stage.p0();
			margin = 105.0F;
		} else {
			height = stage.p0();
			margin = 140.0F;
		}
		rowTop = height - margin;
		rightColumnX = stage.t0() - 250.0F;

		TextureRegion[] frames = (menuAssets = new PlayerAnimations(game)).getFrames();
		(narrator = new LipSyncActor(frames)).u0(1.1F);
		narrator.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
			}
		});

		// --- Stop and play buttons ---
		stopButton = new ImageButton(textures.getStopStyle());
		playButton = new ImageButton(textures.getPlayStyle());
		(buttonGroup = new HorizontalGroup()).I0(stopButton);
		buttonGroup.I0(playButton);
		stopButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				// While a tap or cluster change holds inputLocked, stop does nothing.
				if (inputLocked) {
					super.k(event, x, y, pointer, button);
					return;
				}
				soundClick.f();
				stageGroup.setFrozen(false);
				// Every tile and every loaded sound is halted, and all sequence counters go back
				// to their start values so the next play begins at tile 0.
				for (int i = 0; i < syllableTiles.length; i++) {
					syllableTiles[i].q();
				}
				for (int i = 0; i < letterSounds.length; i++) {
					if (letterSounds[i] != null) {
						letterSounds[i].stop();
					}
					if (phonicsSounds[i] != null) {
						phonicsSounds[i].stop();
					}
				}
				// Tiles regain their colors, scale and opacity 0.5 s after the stop.
				syllableTiles[0].l(Actions.G(Actions.f(0.5F), Actions.A(new Runnable() {
					@Override
					public void run() {
						expandTiles(0);
					}
				})));
				selectCluster(pendingGroup);
				playButton.S1(false);
				currentState = stateIdle;
				narrator.setAnimation(0, 1);
				setPausedVisible(false);
				sequenceIndex = 0;
				consecutiveCount = 0;
				autoAdvanceIndex = 3;
				updateLevelButtons();
				super.k(event, x, y, pointer, button);
			}
		});
		playButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				if (inputLocked) {
					super.k(event, x, y, pointer, button);
					return;
				}
				soundClick.f();
				// Running pauses through beginPlay; idle starts from tile 0 after dimming the
				// tiles; ready unfreezes the stage and continues where it was paused.
				if (currentState == stateRunning) {
					beginPlay();
				} else {
					if (currentState != stateReady) {
						currentState = stateRunning;
						setPausedVisible(false);
						// The second argument is 0 at normal speed and 1 otherwise.
						narrator.setAnimation(6, currentSpeed == speedNormal ? 0 : 1);
						setClusterEnabled(true);
						sequenceIndex = 0;
						updateLevelButtons();
						// shrinkTilesIn always returns true, so the first tile is always started
						// here.
						if (shrinkTilesIn(sequenceIndex)) {
							sequenceIndex = 0;
							narrator.q();
							playTileSequence(sequenceIndex);
						}
						super.k(event, x, y, pointer, button);
						return;
					}
					stageGroup.setFrozen(false);
					currentState = stateRunning;
					setPausedVisible(false);
					narrator.setAnimation(6, currentSpeed == speedNormal ? 0 : 1);
					updateLevelButtons();
				}
				super.k(event, x, y, pointer, button);
			}
		});

		// --- Caps, speed and menu buttons ---
		capsIcon = uppercase ? new ImageButton(textures.getUppercaseStyle())
				: new ImageButton(textures.getLowercaseStyle());
		capsIcon.c1(true);
		capsIcon.n0(1);
		capsIcon.d0(-90.0F);
		capsIcon.u0(0.95F);
		capsIcon.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				// Caps and speed are locked while a sequence runs, because it reads both settings
				// at each step.
				if ((currentState == stateRunning) || (inputLocked)) {
					super.k(event, x, y, pointer, button);
					return;
				}
				soundClick.f();
				if (uppercase) {
					uppercase = false;
				} else {
					uppercase = true;
				}
				if (updateClusterLabels()) {
					updateLevelButtons();
				}
				updateToggleLabel(1);
				super.k(event, x, y, pointer, button);
			}
		});
		speedIcon = currentSpeed == speedNormal ? new ImageButton(textures.getSpeedStyle(1))
				: new ImageButton(textures.getSpeedStyle(2));
		speedIcon.c1(true);
		speedIcon.n0(1);
		speedIcon.d0(-90.0F);
		speedIcon.u0(0.95F);
		speedIcon.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				if ((currentState == stateRunning) || (inputLocked)) {
					super.k(event, x, y, pointer, button);
					return;
				}
				toggleSpeed();
				updateToggleLabel(0);
				soundClick.f();
				super.k(event, x, y, pointer, button);
			}
		});
		(menuIcon = new ImageButton(textures.getGradeSettingsIconButton())).c1(true);
		menuIcon.n0(1);
		menuIcon.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				// Taps are ignored while the icons are still moving.
				if ((menuIcon.N1()) || (inputLocked)) {
					super.k(event, x, y, pointer, button);
					return;
				}
				menuIcon.S1(true);
				soundClick.f();
				toggleMenu();
				super.k(event, x, y, pointer, button);
			}
		});
		// All three icons start stacked 30 units from the right edge and 20 up; toggleMenu spreads
		// caps and speed to the left.
		menuIcon.r0(stage.t0() - menuIcon.L() - 30.0F, 20.0F);
		capsIcon.r0(stage.t0() - capsIcon.L() - 30.0F, 20.0F);
		speedIcon.r0(stage.t0() - speedIcon.L() - 30.0F, 20.0F);

		// --- Background layers ---
		(cloudTop = new AnimatedSprite(textures.getShipRegion(), 1.0F)).u0(4.0F);
		// The top sprite starts at the right edge; update() moves it left and wraps it.
		cloudTop.r0(screenWidth, 96.0F);
		d1.f_2 headerRegion = textures.getBeachRegion();
		(headerBar = new Image(headerRegion)).w0(stage.t0(), headerBar.B());
		headerBar.r0(0.0F, 0.0F);
		LoadingBar bar = new LoadingBar(textures.getSyllableStarRegion(), 1.0F);
		subHeader = bar;
		bar.w0(screenWidth, bar.B());
		// Background layers are stacked bottom to top: header at y 0, the sub-header on it, then
		// cloudFront; footerPanel covers the height left over.
		subHeader.r0(0.0F, headerBar.O() + headerBar.B());
		(cloudFront = new Image(textures.getBeachSkyRegion())).w0(stage.t0(), cloudFront.B());
		cloudFront.r0(0.0F, subHeader.O() + subHeader.B());
		(footerPanel = new Image(textures.getBackground())).w0(stage.t0(),
				stage.p0() - headerBar.B() - subHeader.B());
		footerPanel.r0(0.0F, subHeader.O() + subHeader.B());
		buttonGroup.r0(stage.t0() / 2.0F - (stopButton.L() + playButton.L()) / 2.0F, 50.0F);
		selectionHighlight = new Image(textures.getAnimatedCircle());
		selectedGroup = "bla";
		// The sounds of "bla" are loaded to match selectedGroup, because the cluster listener
		// unloads selectedGroup before loading a new set.
		game.audio.loadClusterSounds("bla");
		game.audio.assetManager.s();
		// The sound arrays are allocated here, before any tile is generated, so the null checks in
		// stop and dispose see empty slots.
		letterSounds = new Sound[24];
		phonicsSounds = new Sound[24];
		vowelSounds = new Sound[6];
		keyListener = new InputAdapter() {
			@Override
			public boolean B(int keycode) {
				return false;
			}
		};
		inputMux = new InputMultiplexer();

		// --- Home, hint and phonics buttons ---
		(homeButton = new ImageButton(textures.getBackButton())).n0(1);
		homeButton.c1(true);
		homeButton.n(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer counts, and clearing canInteract stops a second tap from
				// starting another navigation during the 0.7 s bounce.
				if (!inputLocked && pointer <= 0 && canInteract) {
					canInteract = false;
					soundClick.f();
					homeButton.l(Actions.H(
							Actions.B(0.9F, 0.9F),
							Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
							Actions.A(new Runnable() {
								@Override
								public void run() {
									goToNextScreen();
								}
							})));
					return super.i(event, x, y, pointer, button);
				}
				return super.i(event, x, y, pointer, button);
			}
		});
		homeButton.r0(20.0F, 20.0F);
		(hintHand = new ImageButton(textures.getHintStyle())).r0(
				homeButton.M() + homeButton.L() / 2.0F - hintHand.L() / 2.0F,
				homeButton.O() + homeButton.B() / 2.0F - hintHand.B() / 2.0F);
		hintHand.u0(0.0F);
		hintHand.c1(true);
		hintHand.n0(1);
		if (game.adsController.getLanguage().equalsIgnoreCase("1")) {
			hintHand.Q1(true);
		} else {
			hintHand.Q1(false);
		}
		hintHand.S1(true);
		phonicsIcon = phonicsMode ? new ImageButton(textures.getPhonicsStyle(1))
				: new ImageButton(textures.getPhonicsStyle(0));
		phonicsIcon.n0(1);
		phonicsIcon.c1(true);
		phonicsIcon.n(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x, float y, int pointer, int button) {
				if (!inputLocked && !phonicsIcon.N1()) {
					return super.i(event, x, y, pointer, button);
				}
				return super.i(event, x, y, pointer, button);
			}

			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				// The label flashes now, while the mode itself only flips after the 0.7 s bounce.
				if ((inputLocked) || (phonicsIcon.N1())) {
					super.k(event, x, y, pointer, button);
					return;
				}
				soundClick.f();
				updateToggleLabel(2);
				phonicsIcon.l(Actions.H(
						Actions.B(0.9F, 0.9F),
						Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
						Actions.A(new Runnable() {
							@Override
							public void run() {
								System.out.println("asdas");
								togglePhonicsMode();
							}
						})));
				super.k(event, x, y, pointer, button);
			}
		});
		homeButton.r0(20.0F, 20.0F);
		phonicsIcon.r0(homeButton.M() + homeButton.L() + 20.0F, homeButton.O());
		// updateLevelButtons at the end of show() runs in the idle state and passes false for
		// phonicsIcon, replacing this first choice.
		if (phonicsMode) {
			phonicsIcon.S1(false);
		} else {
			phonicsIcon.S1(true);
		}
		// The narrator sits 30 units from the left edge, overlapping the top of the home button by
		// 40 units.
		narrator.r0(30.0F, homeButton.O() + homeButton.B() - 40.0F);
		selectionHighlight.i0(new Color(0.050980393F, 0.73333335F, 0.7411765F, 0.3F));
		selectionHighlight.w0(457.0F, 55.0F);

		// --- Toggle labels ---
		(speedButton = new TextButton("Speed 1x", textures.getHintLabelStyle())).r0(
				speedIcon.M() - 20.0F - speedIcon.L() * 2.0F + speedIcon.L() / 2.0F - speedButton.L() / 2.0F,
				speedIcon.O() + speedIcon.B());
		speedButton.i0(new Color(AppHelper.parseHexColor("fdf064", 0.5F)));
		speedButton.l(Actions.l());
		(capButton = new TextButton("Cap ON", textures.getHintLabelStyle())).r0(
				capsIcon.M() - 10.0F - capsIcon.L() * 1.0F + capsIcon.L() / 2.0F - capButton.L() / 2.0F,
				capsIcon.O() + capsIcon.B());
		capButton.i0(new Color(AppHelper.parseHexColor("fdf064", 0.5F)));
		capButton.l(Actions.l());
		(phonicsLabel = new TextButton("Letter Name", textures.getHintLabelStyle())).r0(
				phonicsIcon.M() + phonicsIcon.L() / 2.0F - phonicsLabel.L() / 2.0F,
				phonicsIcon.O() + phonicsIcon.B());
		phonicsLabel.i0(new Color(AppHelper.parseHexColor("fdf064", 0.5F)));
		phonicsLabel.l(Actions.l());
		(pausedLabel = new TextButton(" Paused ", textures.getTooltipPlainStyle())).y0(Touchable.disabled);
		pausedLabel.r0(buttonGroup.M() + playButton.L() - pausedLabel.L() / 2.0F,
				buttonGroup.O() + pausedLabel.B() + 5.0F);
		pausedLabel.i0(new Color(AppHelper.parseHexColor("f56f6f", 0.8F)));
		pausedLabel.l(Actions.c(0.0F, 0.0F));

		// tileSize is set back to 60 before the cluster buttons are sized, so they end up 60
		// square.
		computeTileSize();
		syllableTiles = new TextButton[24];
		syllableIndex = 0;
		// The grid is computed here so tileX and tileY exist before the first layoutTiles call.
		layoutTileGrid(6, 4, 24);

		// --- Clouds ---
		cloudLeft = new Image(textures.getClouds()[0]);
		cloudMiddle = new Image(textures.getClouds()[1]);
		cloudBack = new Image(textures.getClouds()[0]);
		// Three clouds sit along the top edge of cloudFront, left, center and right, at 40%
		// opacity.
		cloudLeft.r0(0.0F, cloudFront.O() + cloudFront.B() - cloudLeft.B() / 2.0F);
		cloudMiddle.r0(screenWidth / 2.0F - cloudMiddle.L() / 2.0F,
				cloudFront.O() + cloudFront.B() - cloudLeft.B() / 2.0F);
		cloudBack.r0(screenWidth - cloudBack.L(), cloudFront.O() + cloudFront.B() - cloudLeft.B() / 2.0F);
		cloudLeft.i0(new Color(1.0F, 1.0F, 1.0F, 0.4F));
		cloudMiddle.i0(new Color(1.0F, 1.0F, 1.0F, 0.4F));
		cloudBack.i0(new Color(1.0F, 1.0F, 1.0F, 0.4F));

		// --- Cluster panel ---
		(infoBox = new TextButton("", textures.getGradeSettingsStyle())).W1().t(10.0F);
		infoBox.V1().i0(brightColor);
		premiumButton = new ImageButton(textures.getPremiumStyle());
		questionButton = new ImageButton(textures.getMaxPanelButton());
		Actor box;
		float boxHeight;
		// Without a banner the box is 80 high, otherwise 145; the panel table fills the height
		// between the box and the top of the menu icon.
		if (platform.getInventory().hasItem(game.getPremiumSku()) || game.getAds().isBannerHidden()) {
			box = infoBox;
			boxHeight = 80.0F;
		} else {
			box = infoBox;
			boxHeight = 145.0F;
		}
		box.w0(185.0F, boxHeight);
		infoBox.W1().w(infoBox.B());
		infoBox.r0(stage.t0() - infoBox.L() - 20.0F - game.getRightInset(), screenHeight - infoBox.B());
		Table table = layoutTable = new Table();
		table.H1(new NinePatchDrawable(textures.getPanelBackground()));
		layoutTable.A0(infoBox.L());
		layoutTable.k0(screenHeight - infoBox.B() - menuIcon.O() - menuIcon.B());
		layoutTable.I1();
		layoutTable.F1(0.0F);
		layoutTable.r0(infoBox.M(), infoBox.O());
		premiumButton.r0(infoBox.M() + 10.0F, screenHeight - infoBox.B() + 10.0F);
		premiumButton.u0(1.0F);
		premiumButton.c1(true);
		premiumButton.n0(1);
		premiumButton.U1().i0(brightColor);
		premiumButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				// Blocked while a sequence runs or is paused, so the message cannot cover a lesson
				// in progress.
				if ((inputLocked) || (!canInteract) || (currentState == stateRunning)
						|| (currentState == stateReady)) {
					super.k(event, x, y, pointer, button);
					return;
				}
				canInteract = false;
				soundClick.f();
				dimOverlay.w0(screenWidth, screenHeight);
				// The overlay fades to 0.8 opacity over 0.6 s before the dialog is asked to slide
				// in.
				dimOverlay.l(Actions.I(
						Actions.b(0.0F),
						Actions.M(screenWidth, screenWidth),
						Actions.d(0.8F, 0.6F, Interpolation.F),
						Actions.A(new Runnable() {
							@Override
							public void run() {
								showingMessage = true;
								showMessage("premium",
										"Compre Paquete Premium en el men\u00fa de la Tienda para desbloquear todos los libros Premium.");
							}
						})));
				super.k(event, x, y, pointer, button);
			}
		});
		questionButton.r0(infoBox.M() + infoBox.L() - premiumButton.L() - 10.0F, infoBox.O() + 10.0F);
		questionButton.u0(1.0F);
		questionButton.n0(1);
		questionButton.c1(true);
		questionButton.U1().i0(brightColor);
		questionButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer, int button) {
				// Ignored while the panel is turning, or while another transition holds
				// canInteract.
				if (inputLocked || !canInteract || (questionButton.N1())) {
					super.k(event, x, y, pointer, button);
					return;
				}
				canInteract = false;
				soundClick.f();
				toggleInfoPanel();
				super.k(event, x, y, pointer, button);
			}
		});
		adPromptGroup = new Group();
		(overlayGroup = new Group()).r0(0.0F, 0.0F);

		// --- Scene ---
		stageGroup.I0(footerPanel);
		stageGroup.I0(cloudFront);
		stageGroup.I0(subHeader);
		stageGroup.I0(headerBar);
		stageGroup.I0(cloudTop);
		stageGroup.I0(cloudLeft);
		stageGroup.I0(cloudMiddle);
		stageGroup.I0(cloudBack);
		// Tiles are created transparent at the origin point over the narrator, where the first
		// fly-in paths begin.
		for (int i = 0; i < 24; i++) {
			syllableTiles[i] = new TextButton("", textures.getTileStyle());
			syllableTiles[i].c1(true);
			syllableTiles[i].n0(1);
			syllableTiles[i].u0(0.0F);
			syllableTiles[i].r0(narrator.M() + narrator.L() * 0.61F, narrator.O() + narrator.B() * 0.355F);
		}
		configureTiles(24);
		for (int i = 0; i < 24; i++) {
			stageGroup.I0(syllableTiles[i]);
		}
		buildUi();
		// Actors added later are drawn over earlier ones, so the dim overlay, dialog, close icon,
		// overlay and store cover everything else.
		stage.Y(stageGroup);
		stage.Y(layoutTable);
		stage.Y(infoBox);
		stage.Y(questionButton);
		stage.Y(narrator);
		stage.Y(characterLeft);
		stage.Y(characterRight);
		stage.Y(hintHand);
		stage.Y(adPromptGroup);
		stage.Y(homeButton);
		stage.Y(phonicsIcon);
		stage.Y(capsIcon);
		stage.Y(speedIcon);
		stage.Y(menuIcon);
		stage.Y(capButton);
		stage.Y(phonicsLabel);
		stage.Y(pausedLabel);
		stage.Y(speedButton);
		stage.Y(buttonGroup);
		stage.Y(leftCounterBg);
		stage.Y(rightCounterBg);
		stage.Y(leftFill);
		stage.Y(rightFill);
		stage.Y(leftTrack);
		stage.Y(rightTrack);
		stage.Y(winEffect);
		stage.Y(leftProgress);
		stage.Y(rightProgress);
		stage.Y(leftCountLabel);
		stage.Y(rightCountLabel);
		stage.Y(starFirst);
		stage.Y(starSecond);
		stage.Y(starThird);
		stage.Y(dimOverlay);
		stage.Y(messageDialog);
		stage.Y(closeIcon);
		stage.Y(overlayGroup);
		overlayGroup.I0(game.getOverlay());
		StoreScreen store = storeScreen = game.getStore();
		stage.Y(store);
		if (!platform.getInventory().hasItem(game.getPremiumSku())) {
			scheduleAdPrompt();
		}
		Label debugLabel = userLabel = game.getDebugLabel();
		if (hasSaveData) {
			stage.Y(debugLabel);
		}

		// --- Cluster buttons, two per row ---
		clusterButtons = new TextButton[clusters.length];
		clusterTable = new Table();
		tileSize = 60;
		int count = 0;
		for (int i = 0; i < clusters.length; i++) {
			// Every entry of clusters has three letters, so each button uses the keyboard style.
			if (clusters[i].length() > 2) {
				clusterButtons[i] = new TextButton(clusters[i], textures.getKeyboardBlackStyle());
			} else {
				clusterButtons[i] = new TextButton(clusters[i], textures.getShortClusterStyle());
			}
			TextButton label;
			String text;
			if (uppercase) {
				label = clusterButtons[i];
				text = clusters[i].toUpperCase();
			} else {
				label = clusterButtons[i];
				text = clusters[i].toLowerCase();
			}
			label.a2(text);
			clusterButtons[i].r();
			clusterButtons[i].c1(true);
			clusterButtons[i].n0(1);
			clusterButtons[i].i0(AppHelper.parseHexColor("59ecfb", 1.0F));
			clusterButtons[i].w0(tileSize, tileSize);
			clusterButtons[i].n(new ClusterButtonListener(i));
			if (i % 2 == 0) {
				clusterTable.i1(clusterButtons[i]).B(5.0F).E(tileSize).l(tileSize).v(0.0F);
			} else {
				clusterTable.i1(clusterButtons[i]).B(5.0F).E(tileSize).l(tileSize);
			}
			// Two buttons per row; the counter starts a new row after every second button.
			if (++count == 2) {
				clusterTable.E1(0.0F).G1();
				count = 0;
			}
		}
		ScrollPane.d_2 listStyle = textures.getSliderStyle();
		(bookList = new ScrollPane(clusterTable, listStyle)).D1(true);
		bookList.B1(false);
		bookList.L1(true);
		bookList.C1(false);
		bookList.E1(false, true);
		bookList.M1(false);
		bookList.u1().f = game.getSkin().t("knobBook");
		bookList.u1().e = game.getSkin().t("blank");
		layoutTable.i1(bookList).E(layoutTable.L() - 0.0F).l(layoutTable.B() - 35.0F).w(20.0F).t(20.0F).u(10.0F);

		Gdx.d.g(null);
		// The stage receives input before keyListener.
		inputMux.c();
		inputMux.b(stage);
		inputMux.b(keyListener);
		Gdx.d.g(inputMux);
		Gdx.d.h(4, true);
		stage.X(Actions.I(Actions.b(0.0F), Actions.g(0.8F), Actions.f(10.0F), Actions.A(new Runnable() {
			@Override
			public void run() {
				navigator.logScreen("LearningSilabasTrabadas");
			}
		})));

		// --- Initial state ---
		updateLevelButtons();
		narrator.setAnimation(0, 1);
		selectTile(syllableTiles[0], 0.0F);
		playerName = game.buildMemoryInfo();
		// While the bars are not full, opening the screen awards one point after 3 s.
		if (leftScore + rightScore < goal * 2) {
			cloudTop.l(Actions.G(Actions.f(3.0F), Actions.A(new Runnable() {
				@Override
				public void run() {
					addProgress(1);
				}
			})));
		}
		narrator.setAnimation(7, 1);
		narrator.setFrame(0);
		// Both particle effects use the narrator fractions of the tile origin; the second sits a
		// little higher, at 38% of the narrator's height.
		characterLeft.getEffect().V(narrator.M() + narrator.L() * 0.61F, narrator.O() + narrator.B() * 0.355F);
		characterRight.getEffect().V(narrator.M() + narrator.L() * 0.61F, narrator.O() + narrator.B() * 0.38F);
		// The panel starts sliding after 0.5 s; when it stops, cluster 0 is selected and
		// resetLevel starts the first fly-in.
		layoutTable.l(Actions.H(Actions.f(0.5F),
				Actions.n(0.0F, -(layoutTable.B() - 20.0F), 0.8F, Interpolation.C),
				Actions.A(new Runnable() {
					@Override
					public void run() {
						selectCluster(0);
						layoutTiles();
						resetLevel();
					}
				})));
		startHint();
	}

	@Override
	public void dispose() {
		// Set first so that delayed runnables still queued return early.
		disposed = true;
		mainAtlas.e();
		donutAtlas.e();
		Sound music = backgroundMusic;
		if (music != null) {
			music.e();
		}
		// Each loaded sound is stopped before it is released.
		for (int i = 0; i < 24; i++) {
			Sound letter = letterSounds[i];
			if (letter != null) {
				letter.stop();
				letterSounds[i].e();
			}
			Sound phonics = phonicsSounds[i];
			if (phonics != null) {
				phonics.stop();
				phonicsSounds[i].e();
			}
		}
		game.audio.unloadCommonAssets();
		textures.dispose();
		game.audio.unloadAbcSounds();
		game.audio.unloadPhonicsSounds();
		// Only the cluster loaded last is unloaded, since every cluster change unloads the
		// previous one.
		game.audio.unloadClusterSounds(selectedGroup);
		menuAssets.dispose();
		game.audio.unloadSukuKataSounds();
		stage.e();
		if (tilePath0 != null)
			tilePath0.clear();
		if (tilePath1 != null)
			tilePath1.clear();
		if (tilePath2 != null)
			tilePath2.clear();
		if (tilePath3 != null)
			tilePath3.clear();
		if (tilePath4 != null)
			tilePath4.clear();
		if (tilePath5 != null)
			tilePath5.clear();
		if (tilePath6 != null)
			tilePath6.clear();
		if (tilePath7 != null)
			tilePath7.clear();
		if (tilePath8 != null)
			tilePath8.clear();
		if (tilePath9 != null)
			tilePath9.clear();
		if (tilePath10 != null)
			tilePath10.clear();
		if (tilePath11 != null)
			tilePath11.clear();
		if (tilePath12 != null)
			tilePath12.clear();
		if (tilePath13 != null)
			tilePath13.clear();
		if (tilePath14 != null)
			tilePath14.clear();
		if (tilePath15 != null)
			tilePath15.clear();
		if (tilePath16 != null)
			tilePath16.clear();
		if (tilePath17 != null)
			tilePath17.clear();
		if (tilePath18 != null)
			tilePath18.clear();
		if (tilePath19 != null)
			tilePath19.clear();
		if (tilePath20 != null)
			tilePath20.clear();
		if (tilePath21 != null)
			tilePath21.clear();
		if (tilePath22 != null)
			tilePath22.clear();
		if (tilePath23 != null)
			tilePath23.clear();
	}

	@Override
	public void onEvent(int event) {
		// Events are checked one by one; each branch runs independently.
		if (event == GameScreen.EVENT_PREMIUM_CHECK && !game.getPurchases().isPurchased(game.getPremiumSku())) {
			game.getAds().showBanner();
		}
		if (event == GameScreen.EVENT_BACK) {
			goToNextScreen();
		}
		if (event == GameScreen.EVENT_SHOW_REWARD) {
			game.getOverlay().showPopup(GameScreen.REWARD_MESSAGE);
		}
		if (event == GameScreen.EVENT_STORE_REFRESH) {
			storeScreen.show2(0);
		}
		// A pause event only pauses a sequence that is running, leaving idle and ready alone.
		if (event == GameScreen.EVENT_PAUSE && currentState == stateRunning) {
			beginPlay();
		}
		if (event == GameScreen.EVENT_REWARDED_AD_SHOWN) {
			Gdx.a.b("IAB", "POST_REWARDED_AD_SHOW");
			game.getOverlay().showPopup(GameScreen.REWARD_MESSAGE);
		}
		if (event == GameScreen.EVENT_AD_SHOWN) {
			adWatched = false;
		}
		// adWatched returns to true 10 s after an ad closes, through an action on adPromptGroup.
		if (event == GameScreen.EVENT_AD_CLOSED) {
			Group group = adPromptGroup;
			if (group != null) {
				group.l(Actions.G(Actions.f(10.0F), Actions.A(new Runnable() {
					@Override
					public void run() {
						adWatched = true;
					}
				})));
			}
		}
		if (event == GameScreen.EVENT_MUSIC_CHANGED) {
			toggleBackgroundMusic();
		}
	}

	@Override
	public void pause() {
	}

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
		game.audio.assetManager.q0();
		game.audio.assetManager.s();
	}

	@Override
	public void update() {
		// Elapsed nanoseconds since lastAdTime are compared once; after the interval passes, the
		// ready state is logged in seconds and never checked again.
		if (!adLoaded && TimeUtils.c(lastAdTime) > adInterval) {
			adLoaded = true;
			lastAdTime = TimeUtils.b();
			System.out.println("ad ready");
			game.logLongMultiplier(adInterval / 1000000000L);
		}
		// Particle effects advance by the frame time every frame.
		characterLeft.k(Gdx.b.g());
		characterRight.k(Gdx.b.g());
		if (hasSaveData) {
			userLabel.U0(playerName + game.buildHeapReport());
		}
		narrator.update();
		cloudTop.animate();
		subHeader.advance();

		// --- Scroll the clouds and wrap them around ---
		cloudTop.r0(cloudTop.M() - 0.05F, cloudTop.O());
		if (cloudTop.M() <= -cloudTop.L()) {
			cloudTop.r0(screenWidth + 100.0F, cloudTop.O());
		}
		cloudLeft.r0(cloudLeft.M() - cloudSpeed, cloudLeft.O());
		if (cloudLeft.M() <= -cloudLeft.L()) {
			cloudLeft.r0(screenWidth + cloudLeft.L(), cloudLeft.O());
		}
		cloudMiddle.r0(cloudMiddle.M() - cloudSpeed, cloudMiddle.O());
		if (cloudMiddle.M() <= -cloudMiddle.L()) {
			cloudMiddle.r0(screenWidth, cloudMiddle.O());
		}
		cloudBack.r0(cloudBack.M() - cloudSpeed, cloudBack.O());
		if (cloudBack.M() <= -cloudBack.L()) {
			cloudBack.r0(screenWidth, cloudBack.O());
		}
		if (showingMessage) {
			// Pins the close icon near the dialog's top-right corner while the dialog is shown.
			closeIcon.r0(messageDialog.M() + messageDialog.L() - closeIcon.L() * 0.7F,
					messageDialog.O() + messageDialog.B() * messageDialog.I() - closeIcon.B() * 0.9F);
		}

		// --- Move the tiles along their paths ---
		if (tilesAnimating) {
			for (int i = 0; i < tileCount; i++) {
				float timer = letterTimers[i];
				// Each tile counts down its start timer first; progress then grows by frame time,
				// so one path takes about 1 s.
				if (timer > 0.0F) {
					letterTimers[i] = timer - Gdx.b.g();
				}
				if (letterTimers[i] <= 0.0F) {
					float progress = tileProgress[i];
					if (progress < 1.0F) {
						tileProgress[i] = progress + Gdx.b.g();
						tileMoves.get(i).j(tileStartPositions.get(i),
								GameScreen.easing.interpolate(tileProgress[i], 0.0F, 1.0F, 1.0F));
						tileMoves.get(i).c(tileEndPositions.get(i),
								GameScreen.easing.interpolate(tileProgress[i], 0.0F, 1.0F, 1.0F));
						syllableTiles[i].r0(
								tileStartPositions.get(i).x - syllableTiles[i].F().M() - syllableTiles[i].L() / 2.0F,
								tileStartPositions.get(i).y - syllableTiles[i].F().O() - syllableTiles[i].B() / 2.0F);
						// Fly-in fades tiles in with the eased progress; fly-out fades them out
						// and rotates them at the same time.
						if (tilesForward) {
							syllableTiles[i].u0(GameScreen.easing.interpolate(tileProgress[i], 0.0F, 1.0F, 1.0F));
						} else {
							syllableTiles[i]
									.u0(1.0F - GameScreen.easing.interpolate(tileProgress[i], 0.2F, 1.0F, 1.0F));
							syllableTiles[i]
									.t0(10.0F - GameScreen.easing.interpolateAngle(tileProgress[i], 0.0F, 1.0F, 1.0F));
						}
					}
				}
				// Only the last tile is checked, because it starts last (0.92 s) and every tile
				// moves at the same rate, so all others have already reached 1.
				int last = tileCount;
				if (i == last - 1) {
					last--;
					if (tileProgress[last] >= 1.0F) {
						for (int k = 0; k < tileCount; k++) {
							// Subtracting 1 keeps any overshoot, for example 1.016 becomes 0.016,
							// which is then added to on the next run.
							tileProgress[k] -= 1.0F;
						}
						tilesTimers();
						tilesAnimating = false;
						// A finished fly-in unlocks input and makes the next run a fly-out; a
						// finished fly-out hides the tiles and rebuilds them through resetLevel.
						if (tilesForward) {
							inputLocked = false;
							tilesForward = false;
							narrator.setAnimation(0, 1);
							for (int k = 0; k < tileCount; k++) {
								syllableTiles[k].t0(0.0F);
							}
						} else {
							for (int k = 0; k < tileCount; k++) {
								syllableTiles[k].u0(0.0F);
							}
							tilesForward = true;
							resetLevel();
						}
						// Paths are rebuilt after the direction flips so the next run uses the
						// right start and end points.
						layoutTiles();
					}
				}
			}
		}
	}

	public Vector2 toStageCoordinates(Actor actor) {
		// Passes a fresh Vector2 at the actor's local origin, so no vector is shared between
		// calls.
		return actor.W(new Vector2(0.0F, 0.0F));
	}

	/** Switches to another consonant cluster when its button is clicked. */
	class ClusterButtonListener extends ClickListener {
		/**
		 * Position of this button in clusters and clusterButtons.
		 */
		int index;

		public ClusterButtonListener(int index) {
			this.index = index;
		}

		@Override
		public boolean i(InputEvent event, float x, float y, int pointer, int button) {
			// On press, a cluster other than the selected one is scaled down while idle.
			if (currentState != stateRunning && currentState != stateReady && !inputLocked) {
				if (selectedGroup.equalsIgnoreCase(clusters[index])) {
					return super.i(event, x, y, pointer, button);
				}
				clusterButtons[index].l(Actions.B(0.9F, 0.9F));
				return super.i(event, x, y, pointer, button);
			}
			return super.i(event, x, y, pointer, button);
		}

		@Override
		public void k(InputEvent event, float x, float y, int pointer, int button) {
			if (currentState != stateRunning && currentState != stateReady && !inputLocked) {
				// Tapping the cluster already shown does nothing.
				if (selectedGroup.equalsIgnoreCase(clusters[index])) {
					super.k(event, x, y, pointer, button);
					return;
				}
				// Input stays locked through the fly-out and the following fly-in; update()
				// releases it when the fly-in ends.
				inputLocked = true;
				// The old cluster's sounds are unloaded before selectedGroup changes, so the
				// matching set is released.
				game.audio.unloadClusterSounds(selectedGroup);
				selectedGroup = clusters[index];
				game.audio.loadClusterSounds(selectedGroup);
				game.audio.assetManager.s();
				soundClick.f();
				pendingGroup = index;
				selectCluster(index);
				// After a 0.5 s bounce resetTileTimers starts the fly-out, and when that ends
				// update() calls resetLevel, which generates tiles from the new selectedGroup.
				if (stopNarrator()) {
					clusterButtons[index].l(Actions.I(Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C),
							Actions.A(new Runnable() {
								@Override
								public void run() {
									resetTileTimers();
								}
							}), Actions.f(0.6F), Actions.A(new Runnable() {
								@Override
								public void run() {
								}
							})));
				}
				super.k(event, x, y, pointer, button);
				return;
			}
			super.k(event, x, y, pointer, button);
		}
	}

	/** Plays a tile's sound when it is clicked and counts towards progress. */
	class SyllableButtonListener extends ClickListener {
		/**
		 * Tile index this listener plays; generateSyllables adds a new listener each time it
		 * rebuilds the tiles.
		 */
		int index;

		public SyllableButtonListener(int index) {
			this.index = index;
		}

		@Override
		public boolean i(InputEvent event, float x, float y, int pointer, int button) {
			// On press, tiles are scaled down unless a sequence is running or input is locked.
			if (currentState != stateRunning && !inputLocked) {
				syllableTiles[index].l(Actions.B(0.9F, 0.9F));
				return super.i(event, x, y, pointer, button);
			}
			return super.i(event, x, y, pointer, button);
		}

		@Override
		public void k(InputEvent event, float x, float y, int pointer, int button) {
			// Returns early when bookList.x1() is true.
			if (bookList.x1()) {
				super.k(event, x, y, pointer, button);
				return;
			}
			if (currentState != stateRunning && !inputLocked) {
				// Locking input until the final runnable stops a second tap from overlapping this
				// one.
				inputLocked = true;
				if (stopNarrator()) {
					// The highlight index is index / 3, for example tile 7 gives 2, and the
					// highlight moves to tile 6.
					selectedGroupIndex = index / 3;
					if (selectedIndex != selectedGroupIndex) {
						selectedIndex = selectedGroupIndex;
						selectTile(syllableTiles[selectedIndex * 3], 0.2F);
					}
					narrator.setAnimation(6, currentSpeed == speedNormal ? 0 : 1);
					syllableTiles[index].l(Actions.I(Actions.D(1.0F, 1.0F, 0.3F, Interpolation.R),
							Actions.A(new Runnable() {
								@Override
								public void run() {
									if (phonicsMode) {
										System.out.println("asds");
										if (phonicsSounds[index] == null) {
											System.out.println("soundSukuKataPhonics null");
										}
										phonicsSounds[index].f();
										System.out.println("asds2");
										// Phonics mode plays the phonics sound and passes the tile
										// text to the narrator unchanged.
										tapProgress += 0.2F;
										narrator.say(syllableTiles[index].Y1().toString(),
												GameScreen.randomizer.randomVariant());
										System.out.println("asds2");
									} else {
										System.out.println("asrrrrrds");
										letterSounds[index].f();
										tapProgress += 0.2F;
										// Letter-name mode turns "h" into "hh" for the narrator,
										// the same as in playTileSequence.
										if (syllableTiles[index].Y1().toString().equalsIgnoreCase("h")) {
											narrator.say("hh", GameScreen.randomizer.randomVariant());
										} else {
											narrator.say(syllableTiles[index].Y1().toString(),
													GameScreen.randomizer.randomVariant());
										}
									}
								}
							}), Actions.f(0.5F), Actions.A(new Runnable() {
								@Override
								public void run() {
									// Checked 0.5 s after the sound; five taps at 0.2 reach the
									// threshold, award one point and reset the counter.
									if (tapProgress >= 1.0F) {
										addProgress(1);
										tapProgress = 0.0F;
									}
									narrator.setAnimation(0, 1);
									// Input is released only here, after the sound and the wait,
									// so each tap finishes before the next is accepted.
									inputLocked = false;
								}
							})));
				}
				super.k(event, x, y, pointer, button);
				return;
			}
			super.k(event, x, y, pointer, button);
		}
	}
}
