/*
 * Runs a syllable word-building game on a scene2d Stage. Each question picks a word from one of
 * four level lists, splits it on "^" into syllables and pads them with distractor syllables to
 * twelve tiles. The tiles are dealt into a pile at the top of the screen. The player drags tiles
 * from pileGroup, through fingerGroup while held, into tableGroup over the drop zone. The check
 * button compares the joined table syllables with the word and speaks them one by one. It records
 * a per-question score character that is saved through the user data. The allowInput flag gates
 * the handlers: sound sequences turn it off and their final steps turn it back on. show must run
 * before anything else, because it builds the stage, the widgets and the lists that every other
 * method uses.
 */
package app.anatomy;

import actions.Actions;
import app.actors.AdTimer;
import app.actors.ClockWidget;
import app.actors.HitboxSprite;
import app.actors.LipSyncActor;
import app.actors.TrackingSprite;
import app.ads.AdConstants;
import app.ads.PromoDialog;
import app.ads.OfflineAdScreen;
import app.screens.BaseScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.settings.Flags;
import app.ui.PlayerOnTableAnimations;
import app.ui.WordPlayAssets;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.graphics.Color;
import listeners.ClickListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import u1.Stage;
import com.badlogic.gdx.utils.Timer;
import ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import viewport.ScaledViewport;

/**
 * Screen state lives in fields shared by the tile listeners and the Actions callbacks. Actions run
 * inside stage.act from render, so a callback changes these fields only when a frame advances.
 */
public class WordMakerScreen extends BaseScreen {

	private ImageButton hintButton;
	private Image tableImage;
	private ImageButton checkButton;
	private ImageButton menuButton;
	private ImageButton soundButton;
	private ImageButton infoButton;
	private Image speakerBackground;
	private TextButton infoLabel;
	private Image dropZone;
	private TextButton tutorialLabel;
	private Image handHint;
	private TextButton changeCaseLabel;
	private ImageButton repeatButton;
	private Label debugLabel;
	private ImageButton nextButton;
	private StoreScreen rewardPanel;
	/**
	 * The twelve tiles of the current deal, in deal order. Index i matches masterSyllables i,
	 * homePositions i and tableIds i, and each tile's listener captures that same i.
	 */
	private Array<HitboxSprite> tableSyllables;
	private Array<Vector2> unusedPositions;
	private Group adGroup;
	private AdTimer adTimer;
	private Group noticeGroup;
	private Group fullScreenGroup;
	/**
	 * The resting spot in the pile for each dealt tile. A tile slides back here when it is
	 * released outside the drop zone or while the table is full.
	 */
	private Array<Vector2> homePositions;
	private TrackingSprite pointer;
	private Timer timer;
	private ImageButton caseButton;
	private Music questionMusic;
	private Music introQuestionMusic;
	/**
	 * The syllables of the current word in their correct order, produced by splitting
	 * currentQuestion on "^".
	 */
	private String[] syllableParts;
	private Stage stage;
	/**
	 * Set by the check button so that playSyllablesOnTable enlarges each table tile while its
	 * syllable sounds. It is cleared when the playback ends.
	 */
	private boolean highlightSyllables;
	/**
	 * The tile picked by the most recent accepted touchDown. It is not cleared on release, so
	 * isTableFull and the touch handlers can still read it afterwards.
	 */
	private HitboxSprite draggedSyllable;
	private ImageButton backButton;
	private Sound buttonSound;
	private InputAdapter backKeyAdapter;
	private InputMultiplexer inputMultiplexer;
	private WordPlayAssets assets;
	private Image tableShadow;
	private Sound tapSound;
	private PlayerOnTableAnimations playerAnimations;
	private String currentQuestion;
	private Sound chimeSound;
	private LipSyncActor speaker;
	private Image bottomBar;
	private Label dropHereLabel;
	private Image topBar;
	private Sound successSound;
	private TextButton repeatLabel;
	private TextButton nextLabel;
	private float screenWidth;
	private ImageButton youtubeButton;
	private float screenHeight;
	private Group effectsGroup;
	private Label statsLabel;
	private Image topPattern;
	private String currentScene;
	/**
	 * The raw syllable ids of the current deal, in deal order, handed to the loader to load and
	 * unload their sounds.
	 */
	String[] tableIds;
	private ClockWidget clock;
	private TextButton levelButton;
	float offsetRatio = 0.2F;
	private long startTime = 0L;
	private boolean started = false;
	private long timeLimitNanos = 14000000000L;
	/**
	 * The master input gate. Most button handlers and all tile handlers return early while it is
	 * false, and several of them clear it themselves before starting an animation.
	 */
	private boolean allowInput = false;
	private boolean debugMode = false;
	private float scaleFactor = 1.71F;
	private boolean flipped = false;
	private float margin = 20.0F;
	private float gap = 30.0F;
	/**
	 * Parsed from settings in show. A value of 0 looks strings up by the context's language index;
	 * any other value uses string index 0.
	 */
	private int language = 0;
	/**
	 * Set first thing in dispose so that delayed callbacks, such as the ad timer start, hideHint
	 * and the case-style changes, skip work once the screen is gone.
	 */
	private boolean disposedFlag = false;
	/**
	 * Holds only the tile being dragged, so it draws above the pile and the table. Adding an actor
	 * to a libGDX Group removes it from its old parent, so each tile sits in exactly one of the
	 * three groups.
	 */
	private Group fingerGroup = new Group();
	/**
	 * Tiles placed on the table, in answer order. The child index is the position used for
	 * dropIndex and for the "#" suffix of the tile names.
	 */
	private Group tableGroup = new Group();
	/**
	 * Tiles not yet placed, shown in the rows at the top of the screen.
	 */
	private Group pileGroup = new Group();
	private String[] sampleWords = new String[]{"Ba^ga^si","Ba^ha^sa","Ba^ha^ya","Ba^la^da","Ba^li^ho","Ba^so^ka","Ba^ta^ko"};
	private StringBuilder answerBuilder = new StringBuilder();
	private boolean uppercase = false;
	/**
	 * The number of questions answered correctly. show rebuilds it from the saved score string and
	 * updateLevel maps it to a level.
	 */
	private int correctAnswers = 0;
	private int questionTurn = 0;
	/**
	 * Short sounds spoken by playHintSounds while the question prompt plays.
	 */
	private String[] hintSounds = new String[]{"ha","lah","ta"};
	private Array<Image> groupList = new Array<>();
	/**
	 * Level-one words, with "^" separating the syllables. createQuestion splits these to get the
	 * answer, and fillSyllablePool splits them to build the distractor pool.
	 */
	private final String[] levelOneWords = new String[]{"a^jo","a^la","a^\u00f1o","a^ve","e^ra","e^sa","e^se","e^so",
	                                                    "o^jo","o^la","o^lla","o^so","u^no","u^va","u^\u00f1a","ni^\u00f1a",
	                                                    "ni^\u00f1o"};

	/**
	 * Level-two words. Each entry splits on "^" into the syllables the player must order.
	 */
	private final String[] levelTwoWords = new String[]{"bo^ta","ba^\u00f1o","ca^ja","ca^sa","ce^ra","che^lo","chi^co",
	                                                    "chi^vo","ci^ma","ci^ne","co^co","co^mo","da^do","da^ma",
	                                                    "de^do","fa^ro","fo^ca","fo^to","ga^to","ha^da","hi^jo",
	                                                    "jo^ya","ju^go","ki^lo","ki^wi","la^go","la^zo","le^\u00f1a",
	                                                    "lo^ro","ma^go","ma^no","ma^pa","ma^yo","me^sa","mi^co",
	                                                    "mo^no","mo^ra","mu^cho","ne^n\u00e9","ni^do","no^che","nu^be",
	                                                    "pa^ra","pa^\u00f1o","pe^ro","pa^to","pi^\u00f1a","ra^ma","ra^na",
	                                                    "ro^sa","sa^co","sa^po","so^f\u00e1","so^ga","ta^za","va^ca",
	                                                    "va^go","ve^la","yo^yo","yu^do","zo^na","bu^rro","ca^lle",
	                                                    "cho^rro","ga^llo","lla^ve","lle^no","o^lla","pe^rro","que^so",
	                                                    "si^lla","to^rre","chi^na","chi^ca","chi^co","chu^lo","chi^le",
	                                                    "te^cho","cha^pa"};

	/**
	 * Level-three words, each with three syllables separated by "^".
	 */
	private final String[] levelThreeWords = new String[]{"a^be^ja","a^mi^go","a^ni^llo","a^ra^\u00f1a","a^ho^ra","ba^na^no",
	                                                      "ba^\u00f1e^ra","bi^go^te","ca^be^za","ca^me^llo","ca^mi^no","ce^re^za",
	                                                      "cha^que^ta","cho^ri^zo","co^ci^na","cu^cha^ra","di^ne^ro","e^na^no",
	                                                      "ga^lle^ta","ga^lli^na","go^ri^la","gue^rre^ro","gui^ta^rra","he^la^do",
	                                                      "h\u00e9^li^ce","ji^ra^fa","ki^mo^no","lla^ve^ro","ma^\u00f1a^na","me^du^sa",
	                                                      "mu^\u00f1e^ca","m\u00fa^si^ca","n\u00fa^me^ro","o^ve^ja","pa^lo^ma","pa^ta^ta","pa^ya^so",
	                                                      "pe^lo^ta","pe^pi^no","pe^que^\u00f1o","po^lli^to","re^ca^do","ro^di^lla","so^ni^do",
	                                                      "te^te^ro","to^ma^te","ve^na^do","za^pa^to","lla^ve^ro","cli^ni^ca","pla^ne^ta","gra^na^da"};

	/**
	 * Level-four words. Their syllable counts vary from two to three, so the number of distractors
	 * changes per question.
	 */
	private final String[] levelFourWords = new String[]{"ce^bra","bro^cha","cre^ma","blu^sa","don^de","fle^cha","fre^sa",
	                                                     "fru^ta","li^bro","plu^ma","pra^do","glo^bo","ti^gre","gri^llo",
	                                                     "ne^gro","co^mer","en^ci^ma","es^ta","es^tan","es^ta^ba","es^toy",
	                                                     "fe^liz","ha^bla","has^ta","ju^gar","mis^mo","no^so^tros","nun^ca",
	                                                     "es^cri^bir","re^ci^bir","co^no^cer","pa^re^cer","a^yu^dar","re^cor^dar",
	                                                     "sa^lu^dar","tra^ba^jar","es^cu^char","es^tre^lla","es^pa^\u00f1ol","em^pe^zar",
	                                                     "co^men^zar","es^pe^rar","pre^pa^rar","co^ci^nar","men^sa^je","vo^lu^men",
	                                                     "mo^men^to","ca^li^dad","u^ni^dad","pro^gra^ma","pro^ce^so","her^ma^na",
	                                                     "her^ma^no","her^mo^so","en^tra^da","en^can^tar","son^ri^sa","por^fa^vor",
	                                                     "es^ca^las","no^ve^las","es^ti^los","re^ga^los","ti^tu^los","hom^bre"};

	/**
	 * Holds one character per question: "1" when the first check was right, "2" when it was wrong
	 * and "3" when the question was skipped. saveScores writes the whole string each time.
	 */
	private StringBuilder scoreBuilder = new StringBuilder();
	private int levelOne = 1;
	private int levelTwo = 2;
	private int levelThree = 3;
	/**
	 * Makes only the first check of a question append a score character. The next button resets
	 * it.
	 */
	private boolean answeredThisRound = false;
	private int totalQuestions = 0;
	/**
	 * Counts the questions created in this session. While it is 0 the next button neither appends
	 * a skip character nor saves.
	 */
	private int questionsAsked = 0;
	/**
	 * Thresholds used by updateLevel: up to 10 correct answers gives level 1, 11 to 20 gives level
	 * 2, 21 to 30 gives level 3, and above 30 gives level 4.
	 */
	private int levelTwoThreshold = 10;
	private int levelThreeThreshold = 20;
	private int levelFourThreshold = 30;
	/**
	 * Whether the offline ad screen may be chosen on exit. onEvent clears it when an ad is shown
	 * and sets it again 20 seconds after an ad closes.
	 */
	private boolean adReady = true;
	private boolean lastAnswerCorrect = false;
	private boolean questionActive = false;
	/**
	 * The position in the syllable list being spoken by playSyllablesOnTable. It goes back to 0
	 * after the last syllable.
	 */
	private int syllableIndex = 0;
	private Array<String> answerSyllables = new Array<>();
	/**
	 * True between a check and the end of its playback, so that the playback finishes with a
	 * success or failure animation instead of the idle one.
	 */
	private boolean answerSubmitted = false;
	private String currentSoundName = "ba";
	private Array<String> syllablePool = new Array<>();
	private Rectangle rectTmp = new Rectangle();
	/**
	 * The insertion position in tableGroup for the dragged tile. A value of -1 marks a pick-up
	 * that did not start over the drop zone.
	 */
	private int dropIndex = 0;
	private boolean dragging = false;
	private Vector2 dragOrigin = new Vector2();
	private boolean overlapsTarget = false;
	private int hintIndex = 0;
	private String previousQuestion = "";
	/**
	 * Set for each new question so that correctAnswers grows at most once per question, on its
	 * first correct check, even if an earlier check was wrong.
	 */
	private boolean awaitingScore = false;
	/**
	 * The twelve syllables of the current deal: the word's syllables plus the distractors,
	 * shuffled together.
	 */
	public Array<String> masterSyllables = new Array<>();
	private int maxSyllables = 12;
	private int currentLevel = 1;
	/**
	 * True while a dealt question is on screen. nextQuestion uses it to decide whether the old
	 * tiles must fly away and their sounds be unloaded first.
	 */
	private boolean questionOpen = false;
	public boolean levelFourReported = false;
	/**
	 * The e/ë variants of the current word's syllables, built by generateAvoidanceSyllables.
	 * isSyllableEligible rejects any distractor that equals one of them.
	 */
	public Array<String> avoidanceList = new Array<>();
	private float rowWidth = 0.0F;
	/**
	 * The anchor points of the pile rows. Left-hand rows grow leftwards from leftSlot.x and
	 * right-hand rows grow rightwards from rightSlot.x.
	 */
	private Vector2 leftSlot = new Vector2();
	private Vector2 rightSlot = new Vector2();
	private Vector2 touchStart = new Vector2();
	/**
	 * The dim tile colour. The tile handlers detect the busy state by comparing the colour string
	 * of pile tile 0 with "732600ff", which is this colour at full alpha.
	 */
	private Color highlightColor = GameScreen.helper.toColor("732600", 1.0F);
	private boolean tableFull = false;
	private boolean hovering = false;
	/**
	 * The distance each dealt tile slides down from its start row to its home spot. It is derived
	 * from the table image's position.
	 */
	private float tableY = 0.0F;
	/**
	 * Selectors passed to showCaption to choose which caption label to animate.
	 */
	private int pulseIndexNext = 0;
	private int pulseIndexRepeat = 1;
	private int pulseIndexCase = 2;
	private int pulseIndexInfo = 3;
	private int pulseIndexTutorial = 4;
	private GameScreen gameContext;
	private PlatformServices platformBridge;
	private Navigator navigator;

	/**
	 * Stores the collaborators and hides the banner; show later decides the banner state through
	 * updateBanner.
	 */
	public WordMakerScreen(GameScreen gameContext, Navigator navigator, PlatformServices platformBridge) {
		this.gameContext = gameContext;
		this.platformBridge = platformBridge;
		this.navigator = navigator;
		navigator.hideBanner();
	}

	/**
	 * Hides the banner just before the tutorial round or the info message opens over the screen.
	 */
	private void hideBannerForDialog() {
		platformBridge.getBilling().isPurchased(gameContext.getProductId());
		navigator.hideBanner();
	}

	/**
	 * Tests axis-aligned overlap of the actor's x, y, width and height with the drop zone, using
	 * strict comparisons so that touching edges do not count. Example: with the zone at x 100 and
	 * width 300, an actor at x 390 with width 50 gives 440 > 100 and 390 < 400, so it overlaps.
	 * The result is also stored in overlapsTarget.
	 */
	private boolean overlapsDropZone(Actor actor) {
		if (actor == null) {
			return false;
		}
		if (actor.getX() + actor.getWidth() > dropZone.getX() && actor.getX() < dropZone.getX() + dropZone.getWidth()
				&& actor.getY() < dropZone.getY() + dropZone.getHeight() && actor.getY() + actor.getHeight() > dropZone.getY()) {
			overlapsTarget = true;
			return true;
		}
		overlapsTarget = false;
		return false;
	}

	/**
	 * Estimates the row's right edge as the first table tile's x plus the widths of all table
	 * tiles plus the dragged tile's width, then compares it with the zone's right edge. Example:
	 * first x 150, widths 60 and 70, dragged width 50 gives 330, which is below a zone edge of
	 * 400, so the table is not full. draggedSyllable must be set whenever the table holds tiles.
	 */
	private boolean isTableFull() {
		if (tableGroup.getChildren().isEmpty()) {
			return false;
		}
		rowWidth = tableGroup.getChildren().get(0).getX();
		for (int i = 0; i < tableGroup.getChildren().size; i++) {
			rowWidth += tableGroup.getChildren().get(i).getWidth();
		}
		if ((rowWidth += draggedSyllable.getWidth()) > dropZone.getX() + dropZone.getWidth()) {
			System.out.println("PENUH");
			return true;
		}
		return false;
	}

	/**
	 * Rejects any syllable containing ë and any that equals, ignoring case, an entry in
	 * avoidanceList; pickDistractor uses this to filter candidates.
	 */
	private boolean isSyllableEligible(String syllable) {
		if (syllable.contains("\u00eb")) {
			System.out.println("contains \u00eb not eligible:" + syllable);
			return false;
		}
		for (int i = 0; i < avoidanceList.size; i++) {
			if (syllable.equalsIgnoreCase(avoidanceList.get(i))) {
				System.out.println("isThisSyllableEligible NOT Eligible:" + syllable);
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs when either question music track completes. It copies the correct syllables into
	 * answerSyllables and speaks them without enlarging tiles; that playback ends by re-enabling
	 * input.
	 */
	private void onQuestionFinished() {
		answerSyllables.clear();
		for (int i = 0; i < syllableParts.length; i++) {
			answerSyllables.add(syllableParts[i]);
		}
		highlightSyllables = false;
		questionTurn++;
		playSyllablesOnTable(answerSyllables);
	}

	/**
	 * For each table tile whose bounds overlap the dragged hitbox, the side of the tile's midpoint
	 * decides before or after, and later tiles override earlier ones. Example: tile i at x 200
	 * with width 60 has midpoint 230, so a hitbox at x 240 gives dropIndex i+1 and puts the
	 * pointer at x 260. A hitbox past the last tile's right edge gives dropIndex equal to the tile
	 * count. The result is left in dropIndex; the return value is 0.
	 */
	private int updateDropIndex() {
		if (tableGroup.getChildren().size == 0) {
			dropIndex = 0;
		}
		for (int i = 0; i < tableGroup.getChildren().size; i++) {
			HitboxSprite syllable = (HitboxSprite) tableGroup.getChildren().get(i);
			if (Intersector.intersectRectangles(syllable.getBounds(), draggedSyllable.getHitbox(), rectTmp)) {
				if (draggedSyllable.getHitbox().getX() > syllable.getBounds().getX() + syllable.getBounds().getWidth() / 2.0F) {
					pointer.setPosition(syllable.getX() + syllable.getWidth(), syllable.getY());
					dropIndex = i + 1;
				} else {
					pointer.setPosition(syllable.getX(), syllable.getY());
					dropIndex = i;
				}
			} else {
				Actor last = tableGroup.getChildren().get(tableGroup.getChildren().size - 1);
				if (draggedSyllable.getHitbox().x > last.getX() + last.getWidth()) {
					dropIndex = tableGroup.getChildren().size;
					movePointer(0.0F, 0.0F, true);
				}
			}
		}
		return 0;
	}

	/**
	 * A negative index only re-lays out the row, which closes the gap left by a tile that was
	 * lifted off the table. Tiles pack from the zone's left edge: widths 60, 70 and 50 end at zone
	 * x plus 0, 60 and 130.
	 */
	private void placeOnTable(int index) {
		System.out.println("onTouchUp, i: " + index);
		if (index >= 0) {
			tableGroup.addActorAt(index, draggedSyllable);
		}
		// Renames each table tile to "syllable#position", so indexOf on a table tile returns its
		// table position rather than its deal index.
		for (int i = 0; i < tableGroup.getChildren().size; i++) {
			Actor child = tableGroup.getChildren().get(i);
			tableGroup.getChildren().get(i).setName(syllableOf(child) + "#" + String.valueOf(i));
		}
		fingerGroup.clearChildren();
		float offset = 0.0F;
		for (int i = 0; i < tableGroup.getChildren().size; i++) {
			if (i >= 0) {
				offset += tableGroup.getChildren().get(i).getWidth();
				tableGroup.getChildren().get(i).addAction(Actions.moveTo(
						dropZone.getX() + offset - tableGroup.getChildren().get(i).getWidth(), dropZone.getY(), 0.45F,
						Interpolation.smooth));
			}
		}
		// The pointer fades out, and tableFull is recomputed for the next pick-up.
		pointer.addAction(Actions.alpha(0.0F, 1.0F));
		tableFull = isTableFull();
	}

	/**
	 * Speaks one syllable per call and recurses every 0.8 seconds until every syllable has been
	 * spoken. Example: with three syllables, calls run for indexes 0, 1 and 2; after the third,
	 * syllableIndex is 3, which reaches the size, so the finishing branch runs. The recursion
	 * passes the answerSyllables field, so callers pass that same list.
	 */
	private void playSyllablesOnTable(Array<String> syllables) {
		questionActive = true;
		allowInput = false;
		// Clearing checkButton's actions drops any chain still queued there from an earlier
		// playback before the new one is attached.
		checkButton.clearActions();
		speaker.setAnimation(3, 1);
		currentSoundName = soundNameOf(syllables.get(syllableIndex));
		checkButton.addAction(Actions.sequence(Actions.run(() -> {
			String path = gameContext.getSoundFolder() + "/sukukata/" + currentSoundName + gameContext.getSoundExtension();
			if (gameContext.loader.assetManager.get(path, Sound.class) != null) {
				gameContext.loader.assetManager.get(path, Sound.class).play();
				speaker.say(syllables.get(syllableIndex).toLowerCase(), GameScreen.helper.getVoiceSetting());
			}
			// Enlarges the table tile at the same index as the spoken syllable. This matches only
			// because the check button built answerSyllables from tableGroup in its order.
			if (highlightSyllables) {
				tableGroup.getChildren().get(syllableIndex).addAction(Actions.sequence(
						Actions.scaleTo(1.2F, 1.2F, 0.2F, Interpolation.pow2Out), Actions.delay(0.5F)));
			}
			syllableIndex++;
		}), Actions.delay(0.8F), Actions.run(() -> {
			if (syllableIndex >= syllables.size) {
				syllableIndex = 0;
				if (highlightSyllables) {
					for (int i = 0; i < tableGroup.getChildren().size; i++) {
						tableGroup.getChildren().get(i).addAction(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.pow2Out));
					}
				}
				highlightSyllables = false;
				// After a check, the speaker plays its success or failure animation before input
				// returns. Without a check, the idle animation starts and input returns at once.
				if (answerSubmitted) {
					if (lastAnswerCorrect) {
						if (successSound != null) {
							speaker.addAction(Actions.sequence(Actions.run(() -> {
								speaker.setAnimation(1, 1);
								successSound.play();
							}), Actions.delay(1.7F), Actions.run(() -> speaker.setAnimation(0, 1)), Actions.delay(0.5F),
									Actions.run(() -> {
										System.out.println("end of syllables_________IDLE_________");
										allowInput = true;
										tintSyllables(true);
									})));
						}
					} else {
						speaker.addAction(Actions.sequence(Actions.run(() -> speaker.setAnimation(2, 1)), Actions.delay(1.3F),
								Actions.run(() -> speaker.setAnimation(0, 1)), Actions.delay(0.5F), Actions.run(() -> {
									System.out.println("end of syllables_________IDLE_________");
									allowInput = true;
									tintSyllables(true);
								})));
					}
				} else {
					speaker.setAnimation(0, 1);
					System.out.println("end of syllables__________________");
					allowInput = true;
					tintSyllables(true);
				}
				// These flags are reset right away, while the outcome animations queued on the
				// speaker still run for about two seconds.
				lastAnswerCorrect = false;
				answerSubmitted = false;
				questionActive = false;
				System.out.println("end of syllables");
			} else {
				System.out.println("playSyllablesOnTable RECURSIV");
				playSyllablesOnTable(answerSyllables);
			}
		})));
	}

	/**
	 * An empty builder gets "9" appended before saving, so the stored score string is never empty.
	 * show treats a stored "9" as no scores and ignores 9s when counting.
	 */
	private void saveScores() {
		gameContext.getUserData().save(Flags.THIRD_GAME_ID, "0",
				(scoreBuilder.toString().length() == 0 ? scoreBuilder.append("9") : scoreBuilder).toString());
	}

	/**
	 * With toEnd set, the pointer moves to the right edge of the last table tile, or stays where
	 * it is if the table is empty. Otherwise it moves to the given x and y.
	 */
	private void movePointer(float x, float y, boolean toEnd) {
		if (toEnd) {
			if (tableGroup.getChildren().size > 0) {
				Actor last = tableGroup.getChildren().get(tableGroup.getChildren().size - 1);
				pointer.setPosition(last.getX() + last.getWidth(), last.getY());
			}
		} else {
			pointer.setPosition(x, y);
		}
	}

	/**
	 * Example: 15 correct answers give level 2 and 31 give level 4. Without the purchase the level
	 * is forced back to 1. The level button pulses at counts of 0, 10, 20 and 30, so the change
	 * shows one answer later, at 11.
	 */
	private void updateLevel() {
		if (correctAnswers <= levelTwoThreshold) {
			currentLevel = 1;
		} else {
			currentLevel = correctAnswers > levelTwoThreshold && correctAnswers <= levelThreeThreshold ? 2
					: correctAnswers > levelThreeThreshold && correctAnswers <= levelFourThreshold ? 3 : 4;
		}
		if (!gameContext.getPurchases().isPurchased(gameContext.getProductId())) {
			currentLevel = 1;
		}
		if (correctAnswers == 0 || correctAnswers == levelTwoThreshold || correctAnswers == levelThreeThreshold
				|| correctAnswers == levelFourThreshold) {
			pulseLevelButton();
		}
		levelButton.setText(String.valueOf(currentLevel));
	}

	/**
	 * Runs only while the stored open count is at most 3. The arrow waits 1.5 seconds, rises by
	 * the back button's height plus 1 while scaling from 0.7 to 1, and is hidden again 14 seconds
	 * later.
	 */
	private void showHint() {
		if (Integer.parseInt(gameContext.settings.getOpenCount()) > 3) {
			return;
		}
		Interpolation swing = Interpolation.swingOut;
		hintButton.addAction(Actions.parallel(
				Actions.sequence(Actions.delay(1.5F), Actions.moveBy(0.0F, backButton.getHeight() + 1.0F, 0.5F, swing),
						Actions.delay(0.25F), Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.pow2In)),
				Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, swing),
						Actions.delay(14.0F), Actions.run(() -> hideHint()))));
	}

	/**
	 * Shows the banner only when the product has not been purchased.
	 */
	private void updateBanner() {
		if (platformBridge.getBilling().isPurchased(gameContext.getProductId())) {
			navigator.hideBanner();
		} else {
			navigator.showBanner();
		}
	}

	/**
	 * The first tap opens the menu and the next one closes it, based on flipped. Actions.run
	 * inside the parallel fires right away, so the slides run alongside the menu button's spin
	 * rather than after it. The menu button is re-enabled only when the tutorial button's move
	 * ends; its listener disables it on each tap, so taps during the animation are ignored.
	 */
	private void toggleMenu() {
		Runnable afterRotation;
		float degrees;
		if (!flipped) {
			flipped = true;
			caseButton.setRotation(-90.0F);
			youtubeButton.setRotation(-90.0F);
			youtubeButton.setRotation(-90.0F);
			degrees = 360.0F;
			afterRotation = () -> {
				Interpolation swing = Interpolation.swingOut;
				// When opening, the case button moves left by its width plus 10, the info button
				// by twice its width plus 20, and the tutorial button up by its height plus 10,
				// spreading them out from the menu button's spot.
				caseButton.addAction(Actions.parallel(Actions.rotateBy(90.0F, 0.8F, swing), Actions.scaleTo(1.0F, 1.0F, 0.8F, swing),
						Actions.moveTo(caseButton.getX() - caseButton.getWidth() - 10.0F, caseButton.getY(), 0.8F, swing)));
				infoButton.addAction(Actions.parallel(Actions.rotateBy(90.0F, 0.8F, swing), Actions.scaleTo(1.0F, 1.0F, 0.8F, swing),
						Actions.moveTo(infoButton.getX() - infoButton.getWidth() * 2.0F - 20.0F, infoButton.getY(), 0.8F, swing)));
				youtubeButton.addAction(Actions.parallel(Actions.rotateBy(90.0F, 0.8F, swing), Actions.scaleTo(1.0F, 1.0F, 0.8F, swing),
						Actions.sequence(Actions.moveTo(youtubeButton.getX(), youtubeButton.getY() + youtubeButton.getHeight() + 10.0F, 0.8F, swing),
								Actions.run(() -> menuButton.setDisabled(false)))));
			};
		} else {
			flipped = false;
			degrees = -360.0F;
			afterRotation = () -> {
				Interpolation swingIn = Interpolation.swingIn;
				// When closing, all three buttons return to the menu button's position and shrink
				// to 0.95.
				caseButton.addAction(Actions.parallel(Actions.rotateBy(-90.0F, 0.8F, swingIn), Actions.scaleTo(0.95F, 0.95F, 0.8F, swingIn),
						Actions.moveTo(menuButton.getX(), menuButton.getY(), 0.8F, swingIn)));
				Interpolation swing = Interpolation.swingOut;
				infoButton.addAction(Actions.parallel(Actions.rotateBy(-90.0F, 0.8F, swing), Actions.scaleTo(0.95F, 0.95F, 0.8F, swingIn),
						Actions.moveTo(menuButton.getX(), menuButton.getY(), 0.8F, swingIn)));
				youtubeButton.addAction(Actions.parallel(Actions.rotateBy(-90.0F, 0.8F, swing), Actions.scaleTo(0.95F, 0.95F, 0.8F, swingIn),
						Actions.sequence(Actions.moveTo(menuButton.getX(), menuButton.getY(), 0.8F, swingIn),
								Actions.run(() -> menuButton.setDisabled(false)))));
			};
		}
		menuButton.addAction(Actions.parallel(Actions.rotateBy(degrees, 0.8F, Interpolation.swingOut), Actions.run(afterRotation)));
	}

	/**
	 * Each caption is centred over the top edge of its button and then shown for about 3 seconds:
	 * it fades in for 1 second, holds for 1, and rises 50 while fading for 1. clearActions
	 * restarts the caption if its button is tapped again.
	 */
	private void showCaption(int index) {
		if (index == pulseIndexNext) {
			nextLabel.clearActions();
			nextLabel.setPosition(nextButton.getX() + nextButton.getWidth() / 2.0F - nextLabel.getWidth() / 2.0F, nextButton.getY() + nextButton.getHeight());
			nextLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0F), Actions.delay(1.0F),
					Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F), Actions.fadeOut(1.0F)), Actions.hide()));
		}
		if (index == pulseIndexRepeat) {
			repeatLabel.clearActions();
			repeatLabel.setPosition(repeatButton.getX() + repeatButton.getWidth() / 2.0F - repeatLabel.getWidth() / 2.0F, repeatButton.getY() + repeatButton.getHeight());
			repeatLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0F), Actions.delay(1.0F),
					Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F), Actions.fadeOut(1.0F)), Actions.hide()));
		}
		if (index == pulseIndexCase) {
			changeCaseLabel.clearActions();
			changeCaseLabel.setPosition(caseButton.getX() + caseButton.getWidth() / 2.0F - changeCaseLabel.getWidth() / 2.0F, caseButton.getY() + caseButton.getHeight());
			changeCaseLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0F), Actions.delay(1.0F),
					Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F), Actions.fadeOut(1.0F)), Actions.hide()));
		}
		if (index == pulseIndexInfo) {
			infoLabel.clearActions();
			infoLabel.setPosition(infoButton.getX() + infoButton.getWidth() / 2.0F - infoLabel.getWidth() / 2.0F, infoButton.getY() + infoButton.getHeight());
			infoLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0F), Actions.delay(1.0F),
					Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F), Actions.fadeOut(1.0F)), Actions.hide()));
		}
		if (index == pulseIndexTutorial) {
			tutorialLabel.clearActions();
			tutorialLabel.setPosition(youtubeButton.getX() + youtubeButton.getWidth() / 2.0F - tutorialLabel.getWidth() / 2.0F, youtubeButton.getY() + youtubeButton.getHeight());
			tutorialLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1.0F), Actions.delay(1.0F),
					Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F), Actions.fadeOut(1.0F)), Actions.hide()));
		}
	}

	private void pulseLevelButton() {
		levelButton.addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.elasticOut)));
	}

	/**
	 * Input stays off here. The music's completion listener runs onQuestionFinished, whose
	 * playback turns input back on. Meanwhile the hint sounds play on the speaker's actions.
	 */
	private void askTheQuestion(boolean first) {
		System.out.println("askTheQuestion");
		questionActive = true;
		allowInput = false;
		(first ? introQuestionMusic : questionMusic).play();
		// Plays the hint sounds alongside the prompt music started on the line above.
		playHintSounds();
		questionTurn++;
	}

	/**
	 * Saves the scores and fades the stage out for 0.5 seconds, then leaves according to
	 * showAdOrLog. Choice 0 goes straight to the anatomy GameScreen. Choice 3 shows the offline ad
	 * screen when adReady is set, otherwise GameScreen. Choice 1 opens an interstitial and
	 * switches screens in its callback.
	 */
	private void exitScreen() {
		navigator.hideAll();
		if (gameContext.hasGameLayer()) {
			gameContext.getNavigationLayer().reset();
		}
		if (gameContext.hasLevelLayer()) {
			gameContext.getLevelLayer().reset();
		}
		saveScores();
		stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(() -> {
			int adChoice = gameContext.showAdOrLog();
			if (adChoice == 0) {
				// app.anatomy.GameScreen is written out in full because the bare name GameScreen
				// refers to the imported app.game class in this file.
				gameContext.getScreenSwitcher().switchTo(new app.anatomy.GameScreen(gameContext, navigator, platformBridge),
						new LoadingScreen(gameContext, "Loading..", -1, true, navigator, platformBridge));
				return;
			}
			if (adChoice == 3) {
				if (adReady) {
					gameContext.getScreenSwitcher().switchTo(new OfflineAdScreen(gameContext, navigator, platformBridge, GameScreen.OFFLINE_AD),
							new LoadingScreen(gameContext, "Loading..", -1, true, navigator, platformBridge));
					return;
				}
				gameContext.getScreenSwitcher().switchTo(new app.anatomy.GameScreen(gameContext, navigator, platformBridge),
						new LoadingScreen(gameContext, "Loading..", -1, true, navigator, platformBridge));
				return;
			}
			if (adChoice == 1) {
				navigator.showInterstitial(() -> gameContext.getScreenSwitcher().switchTo(
						new app.anatomy.GameScreen(gameContext, navigator, platformBridge),
						new LoadingScreen(gameContext, "Loading..", -1, true, navigator, platformBridge)));
			}
		})));
	}

	/**
	 * Passing false dims the pile, which makes the tile handlers ignore touches until a later call
	 * with true. Table tiles are always set back to white.
	 */
	private void tintSyllables(boolean enabled) {
		for (int i = 0; i < pileGroup.getChildren().size; i++) {
			pileGroup.getChildren().get(i).setColor(enabled ? Color.WHITE : highlightColor);
		}
		for (int i = 0; i < tableGroup.getChildren().size; i++) {
			tableGroup.getChildren().get(i).setColor(Color.WHITE);
		}
	}

	/**
	 * Does nothing before the first deal. It changes only the displayed text of the tiles in all
	 * three groups; the tile names keep their case, so the check comparison and the sound lookups
	 * are unaffected.
	 */
	private void toggleCase() {
		System.out.println("upperCase: " + uppercase);
		if (tableSyllables.size == 0) {
			return;
		}
		if (uppercase) {
			uppercase = false;
			for (int i = 0; i < fingerGroup.getChildren().size; i++) {
				HitboxSprite syllable = (HitboxSprite) fingerGroup.getChildren().get(i);
				syllable.setText(syllable.getText().toString().toLowerCase());
			}
			for (int i = 0; i < tableGroup.getChildren().size; i++) {
				HitboxSprite syllable = (HitboxSprite) tableGroup.getChildren().get(i);
				syllable.setText(syllable.getText().toString().toLowerCase());
			}
			for (int i = 0; i < pileGroup.getChildren().size; i++) {
				HitboxSprite syllable = (HitboxSprite) pileGroup.getChildren().get(i);
				syllable.setText(syllable.getText().toString().toLowerCase());
			}
			// The style change is skipped after dispose because the assets that supply the styles
			// have been released.
			if (disposedFlag) {
				return;
			}
			caseButton.setStyle(assets.lowerCaseStyle());
		} else {
			uppercase = true;
			for (int i = 0; i < fingerGroup.getChildren().size; i++) {
				HitboxSprite syllable = (HitboxSprite) fingerGroup.getChildren().get(i);
				syllable.setText(syllable.getText().toString().toUpperCase());
			}
			for (int i = 0; i < tableGroup.getChildren().size; i++) {
				HitboxSprite syllable = (HitboxSprite) tableGroup.getChildren().get(i);
				syllable.setText(syllable.getText().toString().toUpperCase());
			}
			for (int i = 0; i < pileGroup.getChildren().size; i++) {
				HitboxSprite syllable = (HitboxSprite) pileGroup.getChildren().get(i);
				syllable.setText(syllable.getText().toString().toUpperCase());
			}
			if (disposedFlag) {
				return;
			}
			caseButton.setStyle(assets.upperCaseStyle());
		}
	}

	/**
	 * Speaks one hint sound, then calls itself again 0.5 seconds later until hintIndex reaches
	 * length minus 1. Example: with three entries, entries 0 and 1 are spoken, and hintIndex goes
	 * back to 0 once it reaches 2.
	 */
	private void playHintSounds() {
		speaker.addAction(Actions.sequence(Actions.run(() -> {
			speaker.setAnimation(3, 1);
			speaker.say(hintSounds[hintIndex].toLowerCase(), GameScreen.helper.getVoiceSetting());
			hintIndex++;
		}), Actions.delay(0.5F), Actions.run(() -> {
			if (hintIndex >= hintSounds.length - 1) {
				hintIndex = 0;
			} else {
				playHintSounds();
			}
		})));
	}

	/**
	 * Maps a syllable to the base name of its sound file; the loader and playback paths use this
	 * name.
	 */
	private String soundNameOf(String syllable) {
		return gameContext.getSoundName(syllable);
	}

	/**
	 * Builds a tile name such as "ba#3". indexOf and syllableOf split on "#", so syllables must
	 * not contain that character.
	 */
	private String syllableKey(String syllable, String index) {
		return syllable + "#" + index;
	}

	/**
	 * Adds the ad timer to adGroup right away, but starts it only after the context's delay, at
	 * the back button's position, and only if the screen has not been disposed.
	 */
	private void startAdTimer() {
		adTimer = gameContext.getAdTimer();
		adGroup.addActor(adTimer);
		adGroup.addAction(Actions.sequence(Actions.delay(gameContext.getAdDelaySeconds()), Actions.run(() -> {
			if (!disposedFlag) {
				adTimer.start(AdConstants.CONTINUE_AFTER_AD, gameContext.getStrings().getLocalizedString("continueAfterAd", 4), backButton.getX(), backButton.getY());
			}
		})));
	}

	/**
	 * The pool is cumulative: level n includes the syllables of levels 1 to n, and any level above
	 * 3 includes all four lists. Duplicates are kept, so common syllables are more likely to be
	 * drawn as distractors. Level-one syllables are always present, so the pool is never empty.
	 */
	private void fillSyllablePool(int level) {
		syllablePool.clear();
		for (String word : levelOneWords) {
			for (String part : word.split("\\^")) {
				syllablePool.add(part);
			}
		}
		if (level == 1) {
			return;
		}
		for (String word : levelTwoWords) {
			for (String part : word.split("\\^")) {
				syllablePool.add(part);
			}
		}
		if (level == 2) {
			return;
		}
		for (String word : levelThreeWords) {
			for (String part : word.split("\\^")) {
				syllablePool.add(part);
			}
		}
		if (level == 3) {
			return;
		}
		for (String word : levelFourWords) {
			for (String part : word.split("\\^")) {
				syllablePool.add(part);
			}
		}
	}

	/**
	 * Runs while masterSyllables holds only the word's syllables. For "me^sa", "me" adds the
	 * variant "më", so that lookalike cannot be dealt as a distractor.
	 */
	private void generateAvoidanceSyllables() {
		avoidanceList.clear();
		for (int i = 0; i < masterSyllables.size; i++) {
			if (masterSyllables.get(i).contains("e")) {
				String variant = masterSyllables.get(i).replace("e", "\u00eb");
				System.out.println("generateAvoidanceSyllable: " + variant);
				avoidanceList.add(variant);
			}
			if (masterSyllables.get(i).contains("\u00eb")) {
				String variant = masterSyllables.get(i).replace("\u00eb", "e");
				System.out.println("generateAvoidanceSyllable: " + variant);
				avoidanceList.add(variant);
			}
		}
	}

	/**
	 * Expects count to be at most 12, the size of tableIds and of the four three-tile rows. Both
	 * slot y values are raised to screenHeight plus 150, so the rows start above the screen. Tiles
	 * are created dim, disabled and named "syllable#i", then slide down to their home spots.
	 */
	private void dealSyllables(int count) {
		tableIds = new String[12];
		allowInput = false;
		tableSyllables.clear();
		pileGroup.clear();
		tableGroup.clear();
		fingerGroup.clear();
		homePositions.clear();
		leftSlot.y = (int) screenHeight + 150;
		rightSlot.y = (int) screenHeight + 150;
		for (int i = 0; i < count; i++) {
			String text;
			if (uppercase) {
				text = GameScreen.helper.toDisplayText(masterSyllables.get(i).toUpperCase());
			} else {
				text = GameScreen.helper.toDisplayText(masterSyllables.get(i).toLowerCase());
			}
			// Display text goes through the helper's conversion, while the name and tableIds keep
			// the raw syllable. Comparisons and sound paths therefore never depend on the
			// displayed form.
			tableSyllables.add(new HitboxSprite(text, assets.getLetterStyle()));
			tableIds[i] = masterSyllables.get(i);
			tableSyllables.get(i).setIndex(i);
			System.out.println("MyTextButtonRec text: " + tableSyllables.get(i).getText());
			tableSyllables.get(i).setPosition(0.0F, screenHeight);
			homePositions.add(new Vector2());
			tableSyllables.get(i).setTransform(true);
			tableSyllables.get(i).setName(syllableKey(masterSyllables.get(i), String.valueOf(i)));
			tableSyllables.get(i).getLabelCell().padTop(5.0F).padLeft(5.0F);
			tableSyllables.get(i).setOrigin(1);
			tableSyllables.get(i).pack();
			tableSyllables.get(i).setDisabled(true);
			tableSyllables.get(i).setColor(highlightColor);
			pileGroup.addActor(tableSyllables.get(i));
			pileGroup.getChildren().get(i).setName(syllableKey(masterSyllables.get(i), String.valueOf(i)));
			final int index = i;
			tableSyllables.get(i).addListener(new ClickListener() {
				// The first four checks pass the touch to super without starting a drag: a dim
				// pile, any pointer other than the first, input off, or a disabled tile. When the
				// drag starts, the tile moves into fingerGroup, which takes it out of the pile or
				// off the table.
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointerId, int button) {
					// Syllables still carry the dim colour while the question is being played
					if (!pileGroup.getChildren().isEmpty()
							&& pileGroup.getChildren().get(0).getColor().toString().equalsIgnoreCase("732600ff")) {
						return super.touchDown(event, x, y, pointerId, button);
					}
					if (pointerId > 0) {
						return super.touchDown(event, x, y, pointerId, button);
					}
					if (!allowInput) {
						return super.touchDown(event, x, y, pointerId, button);
					}
					if (tableSyllables.get(index).isDisabled()) {
						return super.touchDown(event, x, y, pointerId, button);
					}
					isTableFull();
					dragOrigin.x = (int) tableSyllables.get(index).getX();
					dragOrigin.y = (int) tableSyllables.get(index).getY();
					draggedSyllable = tableSyllables.get(index);
					dragging = true;
					fingerGroup.addActor(draggedSyllable);
					touchStart.set(x, y);
					if (draggedSyllable != null) {
						draggedSyllable.setColor(highlightColor);
					}
					dropHereLabel.pack();
					dropHereLabel.setOrigin(1);
					dropHereLabel.setPosition(dropZone.getX() + dropZone.getWidth() / 2.0F - dropHereLabel.getWidth() / 2.0F,
							dropZone.getY() + dropZone.getHeight() / 2.0F - dropHereLabel.getHeight() / 2.0F);
					// A full table shows the "drophereFull" text and slides the label below the
					// zone; otherwise the "drophere" text stays centred on the zone.
					if (isTableFull()) {
						tableFull = true;
						String text;
						// Language 0 uses the device language's
						// string, and any other value uses string index 0.
						if (language == 0) {
							text = gameContext.getStrings().getLocalizedString("drophereFull", gameContext.getLanguageIndex());
						} else {
							text = gameContext.getStrings().getLocalizedString("drophereFull", 0);
						}
						dropHereLabel.setText(text);
						dropHereLabel.pack();
						dropHereLabel.setOrigin(1);
						dropHereLabel.setPosition(dropZone.getX() + dropZone.getWidth() / 2.0F - dropHereLabel.getWidth() / 2.0F,
								dropZone.getY() + dropZone.getHeight() / 2.0F - dropHereLabel.getHeight() / 2.0F);
						dropHereLabel.addAction(Actions.moveTo(dropZone.getX() + dropZone.getWidth() / 2.0F - dropHereLabel.getWidth() / 2.0F,
								dropZone.getY() - dropHereLabel.getHeight() - 6.0F, 0.6F, Interpolation.pow2Out));
					} else {
						tableFull = false;
						String text;
						if (language == 0) {
							text = gameContext.getStrings().getLocalizedString("drophere", gameContext.getLanguageIndex());
						} else {
							text = gameContext.getStrings().getLocalizedString("drophere", 0);
						}
						dropHereLabel.setText(text);
						dropHereLabel.pack();
						dropHereLabel.setOrigin(1);
						dropHereLabel.setPosition(dropZone.getX() + dropZone.getWidth() / 2.0F - dropHereLabel.getWidth() / 2.0F,
								dropZone.getY() + dropZone.getHeight() / 2.0F - dropHereLabel.getHeight() / 2.0F);
					}
					Interpolation fade = Interpolation.pow2Out;
					dropHereLabel.addAction(Actions.alpha(0.45F, 1.0F, fade));
					// A tile picked up while it is already over the zone, such as one lifted off
					// the table, takes its name index as dropIndex. For a table tile that index is
					// its table position, so a plain tap puts it back where it was.
					if (overlapsDropZone(draggedSyllable)) {
						dropIndex = indexOf(draggedSyllable);
						pointer.setPosition(draggedSyllable.getX(), draggedSyllable.getY());
						pointer.addAction(Actions.alpha(1.0F, 0.3F));
						dropZone.addAction(Actions.alpha(0.8F, 1.0F, fade));
					} else {
						dropIndex = -1;
						movePointer(0.0F, 0.0F, true);
						dropZone.addAction(Actions.alpha(0.4F, 1.0F, fade));
					}
					return super.touchDown(event, x, y, pointerId, button);
				}

				// x and y are local to the tile, so adding x minus half the width moves the tile's
				// centre under the finger. Example: a tile at x 100 with width 60 and a touch at
				// local x 45 moves to x 115, giving a centre of 145, which is 100 plus 45. The
				// drop index is updated only while the tile overlaps the zone.
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointerId) {
					super.touchDragged(event, x, y, pointerId);
					if (!pileGroup.getChildren().isEmpty()
							&& pileGroup.getChildren().get(0).getColor().toString().equalsIgnoreCase("732600ff")) {
						return;
					}
					if (pointerId > 0) {
						return;
					}
					if (!allowInput) {
						return;
					}
					if (tableSyllables.get(index).isDisabled()) {
						return;
					}
					// Ignores drags while fingerGroup holds more than one tile.
					if (fingerGroup.getChildren().size > 1) {
						return;
					}
					if (draggedSyllable != null || dragging) {
						draggedSyllable.setPosition(draggedSyllable.getX() + x - draggedSyllable.getWidth() / 2.0F,
								draggedSyllable.getY() + y - draggedSyllable.getHeight() / 2.0F);
					}
					if (overlapsDropZone(draggedSyllable)) {
						pointer.addAction(Actions.alpha(1.0F));
						dropZone.addAction(Actions.alpha(0.6F, 1.0F, Interpolation.pow2Out));
						updateDropIndex();
					} else {
						dropZone.addAction(Actions.alpha(0.5F, 1.0F, Interpolation.pow2Out));
					}
				}

				// A full table sends the tile back to its home spot. Otherwise the tile goes onto
				// the table at dropIndex if it is released over the zone with a valid index, or
				// back home if not. placeOnTable(-1) re-lays out the table in both return paths.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
					super.touchUp(event, x, y, pointerId, button);
					if (!pileGroup.getChildren().isEmpty()
							&& pileGroup.getChildren().get(0).getColor().toString().equalsIgnoreCase("732600ff")) {
						return;
					}
					if (pointerId > 0) {
						return;
					}
					if (!allowInput) {
						return;
					}
					if (draggedSyllable == null) {
						return;
					}
					if (tableSyllables.get(index).isDisabled()) {
						return;
					}
					dragging = false;
					hovering = false;
					dropZone.setColor(Color.GRAY);
					dropZone.addAction(Actions.alpha(0.3F, 1.0F, Interpolation.sine));
					Interpolation fade = Interpolation.pow2Out;
					dropHereLabel.addAction(Actions.alpha(0.0F, 1.0F, fade));
					if (tableFull) {
						pileGroup.addActor(draggedSyllable);
						fingerGroup.clearChildren();
						draggedSyllable.addAction(Actions.moveTo(homePositions.get(index).x, homePositions.get(index).y, 0.6F, Interpolation.smooth));
						if (draggedSyllable != null) {
							draggedSyllable.setColor(Color.WHITE);
						}
						placeOnTable(-1);
						return;
					}
					// A tap without movement plays the syllable
					if (Math.round(x) == Math.round(touchStart.x) && Math.round(y) == Math.round(touchStart.y)) {
						// Looks up the sound by this listener's deal index in masterSyllables,
						// which tableIds already loaded in dealSyllables.
						gameContext.loader.assetManager.get(gameContext.getSoundFolder() + "/sukukata/"
								+ soundNameOf(masterSyllables.get(index)).toLowerCase().trim() + gameContext.getSoundExtension(),
								Sound.class).play();
						speaker.say(masterSyllables.get(index).toLowerCase().trim(), GameScreen.helper.getVoiceSetting());
					}
					dragging = false;
					if (overlapsDropZone(draggedSyllable) && dropIndex >= 0) {
						placeOnTable(dropIndex);
					} else if (draggedSyllable != null) {
						pileGroup.addActor(draggedSyllable);
						fingerGroup.clearChildren();
						draggedSyllable.addAction(Actions.moveTo(homePositions.get(index).x, homePositions.get(index).y, 0.6F, Interpolation.smooth));
						placeOnTable(-1);
					}
					if (draggedSyllable != null) {
						draggedSyllable.setColor(Color.WHITE);
					}
					dropHereLabel.addAction(Actions.moveTo(dropZone.getX() + dropZone.getWidth() / 2.0F - dropHereLabel.getWidth() / 2.0F,
							dropZone.getY() + dropZone.getHeight() / 2.0F - dropHereLabel.getHeight() / 2.0F, 0.6F, fade));
				}
			});
			// Two rows of three on the left, two rows of three on the right
			if (i < 6) {
				// Tiles 0 to 2 form the upper left row, growing leftwards, and tiles 3 to 5 sit
				// below tile 0. Example: with a screen width of 1280, leftSlot.x is 560, so tiles
				// of width 60 land at x 500, 440 and 380. Row heights come from the newest tile.
				if (i < 3) {
					tableSyllables.get(i).setPosition((i == 0 ? leftSlot.x : tableSyllables.get(i - 1).getX()) - tableSyllables.get(i).getWidth(),
							leftSlot.y - tableSyllables.peek().getHeight() - 0.0F);
				} else {
					tableSyllables.get(i).setPosition((i == 3 ? leftSlot.x : tableSyllables.get(i - 1).getX()) - tableSyllables.get(i).getWidth(),
							tableSyllables.get(0).getY() - tableSyllables.get(i).getHeight() - 0.0F);
				}
			} else if (i >= 9) {
				// Tiles 9 to 11 form the lower right row, starting at rightSlot.x and growing
				// rightwards below tile 0.
				float rowX = i == 9 ? rightSlot.x : tableSyllables.get(i - 1).getX() + tableSyllables.get(i - 1).getWidth();
				tableSyllables.get(i).setPosition(rowX, tableSyllables.get(0).getY() - tableSyllables.get(i).getHeight() + 0.0F);
			} else {
				// Tiles 6 to 8 form the upper right row, which starts at rightSlot.x, 720 for a
				// screen width of 1280.
				float rowX = i == 6 ? rightSlot.x : tableSyllables.get(i - 1).getX() + tableSyllables.get(i - 1).getWidth();
				tableSyllables.get(i).setPosition(rowX, rightSlot.y - tableSyllables.peek().getHeight() - 0.0F);
			}
			// Example: with a screen height of 720, the table at y 60 with height 200, and layout
			// mode 1 or lower, tableY is 720 minus 260 minus 25, which is 435. A first-row tile
			// starting at 870 minus its height then rests at 435 minus its height.
			tableY = gameContext.getScreenLayoutMode() <= 1 ? screenHeight - tableImage.getY() - tableImage.getHeight() - 25.0F
					: screenHeight - tableImage.getY() - tableImage.getHeight() + 20.0F;
			tableSyllables.get(i).setBounds(tableSyllables.get(i).getX(), tableSyllables.get(i).getY(),
					tableSyllables.get(i).getWidth(), tableSyllables.get(i).getHeight());
			homePositions.get(i).set((int) tableSyllables.get(i).getX(), (int) tableSyllables.get(i).getY() - tableY);
			System.out.println(" height - imTable.getY() - imTable.getHeight(): " + (screenHeight - tableImage.getY() - tableImage.getHeight()));
			// Every tile waits 0.6 seconds, slides for 0.5 seconds and is enabled at the end. The
			// tile at the last index also starts the spoken question.
			tableSyllables.get(i).addAction(Actions.sequence(Actions.delay(0.6F),
					Actions.moveTo(homePositions.get(i).x, tableSyllables.get(i).getY() - tableY, 0.5F, Interpolation.smooth),
					Actions.run(() -> {
						tableSyllables.get(index).setDisabled(false);
						if (index == count - 1) {
							speaker.setAnimation(0, 1);
							askTheQuestion(true);
						}
					})));
		}
		// Loads the sounds of the twelve dealt syllables and blocks until they are ready, so
		// playback and taps can fetch them by path straight away.
		gameContext.loader.loadSyllables(tableIds);
		gameContext.loader.assetManager.finishLoading();
		System.out.println("Question: " + currentQuestion);
		System.out.println("masterSyllablesString: " + masterSyllables.size);
		System.out.println("masterSyllables: " + tableSyllables.size);
	}

	/**
	 * Reads the number after "#" in the actor's name. This is the deal index for pile tiles and
	 * the table position for table tiles.
	 */
	private int indexOf(Actor actor) {
		return Integer.parseInt(actor.getName().split("#")[1]);
	}

	private String syllableOf(Actor actor) {
		return actor.getName().split("#")[0];
	}

	/**
	 * Shuffles the pool and returns the first eligible syllable in lower case. If none qualifies,
	 * it returns the first pool entry as stored.
	 */
	private String pickDistractor() {
		syllablePool.shuffle();
		for (int i = 0; i < syllablePool.size; i++) {
			String syllable = syllablePool.get(i).toLowerCase();
			if (isSyllableEligible(syllable)) {
				return syllable;
			}
		}
		return syllablePool.get(0);
	}

	/**
	 * Reverses showHint: the arrow hops up 4, drops by the back button's height plus 4 and ends at
	 * scale 0. This is skipped after dispose.
	 */
	private void hideHint() {
		if (disposedFlag) {
			return;
		}
		Interpolation drop = Interpolation.pow2In;
		hintButton.addAction(Actions.parallel(
				Actions.sequence(Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.swingOut), Actions.delay(0.3F),
						Actions.moveBy(0.0F, -backButton.getHeight() - 4.0F, 0.3F, drop)),
				Actions.sequence(Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.3F, drop), Actions.scaleTo(0.0F, 0.0F))));
	}

	/**
	 * With a question on screen, the old sounds are unloaded, the tiles fly above the screen, and
	 * after 0.2 seconds a new question is created. questionOpen is set true again 1 second later.
	 * The first call after show finds questionOpen false and creates a question at once.
	 */
	public void nextQuestion() {
		allowInput = false;
		leftSlot.x = (int) screenWidth / 2 - 80;
		leftSlot.y = (int) screenHeight - 70;
		rightSlot.x = (int) screenWidth / 2 + 80;
		rightSlot.y = (int) screenHeight - 70;
		if (questionOpen) {
			gameContext.loader.unloadSyllables(tableIds);
			gameContext.loader.assetManager.finishLoading();
			tableImage.addAction(Actions.sequence(Actions.run(() -> {
				for (int i = 0; i < tableSyllables.size; i++) {
					tableSyllables.get(i).addAction(Actions.moveTo(tableSyllables.get(i).getX(), screenHeight + 10.0F, 0.4F, Interpolation.pow2Out));
				}
			}), Actions.delay(0.2F), Actions.run(() -> {
				questionOpen = false;
				pointer.setPosition(dropZone.getX(), dropZone.getY());
				createQuestion();
			}), Actions.delay(1.0F), Actions.run(() -> questionOpen = true)));
		} else {
			createQuestion();
		}
	}

	@Override
	public void show() {
		timer = new Timer();
		// The time limit comes from the helper, based on the stored open count.
		timeLimitNanos = GameScreen.helper.getTimeLimit(Integer.parseInt(gameContext.settings.getOpenCount()));
		language = Integer.parseInt(gameContext.settings.getLanguage());
		scaleFactor = gameContext.getUiScale();
		startTime = TimeUtils.nanoTime();
		gameContext.loader.loadCommonSounds();
		gameContext.loader.loadSyllableSounds();
		gameContext.loader.loadSpeakerSounds();
		gameContext.loader.loadWordMakerAssets();
		if (gameContext.settings.getDebugFlag().equalsIgnoreCase("0")) {
			debugMode = false;
		} else {
			debugMode = true;
		}
		// Blocks until every queued asset is loaded. The completion listeners on both music
		// tracks, set next, lead to onQuestionFinished.
		gameContext.loader.assetManager.finishLoading();
		(questionMusic = Gdx.audio.newMusic(Gdx.files.internal(AssetKeys.REPEAT_QUESTION_SOUND))).setOnCompletionListener(music -> onQuestionFinished());
		(introQuestionMusic = Gdx.audio.newMusic(Gdx.files.internal(AssetKeys.FIRST_QUESTION_SOUND))).setOnCompletionListener(music -> onQuestionFinished());
		// Both sounds are taken from the asset manager, so they load with the other assets queued
		// above.
		buttonSound = gameContext.loader.assetManager.get(AssetKeys.SECONDARY_SOUND, Sound.class);
		successSound = gameContext.loader.assetManager.get(AssetKeys.CORRECT_SOUND, Sound.class);
		assets = new WordPlayAssets(gameContext);
		stage = new Stage(new ScaledViewport(gameContext.getWorldWidth(), gameContext.getWorldHeight()));
		gameContext.loader.assetManager.finishLoading();
		screenWidth = stage.getWidth();
		screenHeight = stage.getHeight();
		updateBanner();
		Integer.parseInt(gameContext.getSettings().getOpenCount());
		// The open count grows by one only without the purchase, and it is written back only when
		// the product id is 2.
		int sessions = Integer.parseInt(gameContext.getSettings().getOpenCount());
		if (!platformBridge.getBilling().isPurchased(gameContext.getProductId())) {
			sessions++;
		}
		if (gameContext.getProductId() == 2) {
			gameContext.getSettings().setOpenCount(String.valueOf(sessions));
		}
		// The stored value is split on "#", and element 1 is the score string, so the stored value
		// must contain a "#". A stored "9" means no scores yet and leaves the builder empty.
		String[] saved = gameContext.getUserData().getScores(Flags.THIRD_GAME_ID).split("#");
		scoreBuilder.append(saved[1].equalsIgnoreCase("9") ? "" : saved[1]);
		totalQuestions = saved[1].length();
		String scores = saved[1];
		// Example: a score string of "1123" gives a totalQuestions of 4 and, after removing the
		// 3s, 2s and 9s, a correctAnswers of 2.
		if (scores != null && !scores.isEmpty()) {
			// "1" is a right answer, "2" a wrong one, "3" a skipped one
			correctAnswers = saved[1].replaceAll("3", "").replaceAll("2", "").replaceAll("9", "").length();
		}
		System.out.println("tempString[1]: " + saved[1]);
		System.out.println("scoresArray array: " + scoreBuilder.toString());
		System.out.println("total_questions_have_been_asked: " + totalQuestions);
		System.out.println("correctAnswerCounter: " + correctAnswers);
		startTime = TimeUtils.nanoTime();
		(bottomBar = new Image(assets.getBoxWhite())).setSize(screenWidth, screenHeight * 0.5F);
		// The screen is split into a darker lower half and a lighter upper half, with a wall
		// pattern over the upper half.
		bottomBar.setPosition(0.0F, 0.0F);
		bottomBar.setColor(GameScreen.helper.toColor("527680", 1.0F));
		(topBar = new Image(assets.getBoxWhite())).setSize(screenWidth, screenHeight * 0.5F);
		topBar.setPosition(0.0F, bottomBar.getHeight());
		topBar.setColor(GameScreen.helper.toColor("a6d1da", 1.0F));
		(topPattern = new Image(assets.getVerticalBarWall())).setSize(topBar.getWidth(), topBar.getHeight());
		topPattern.setPosition(0.0F, bottomBar.getHeight());
		topPattern.setColor(GameScreen.helper.toColor("b5d7e3", 1.0F));
		tableImage = new Image(assets.getTableRegion());
		dropHereLabel = new Label("D R O P  H E R E", assets.getTonduLabelStyle());
		Interpolation fade = Interpolation.pow2Out;
		dropHereLabel.addAction(Actions.alpha(0.0F, 1.0F, fade));
		debugLabel = new Label("", assets.getTonduLabelStyle());
		// The table is 85% of the screen width, 200 high and raised 60 above the bottom. Its
		// position feeds tableY and the speaker's placement.
		tableImage.setSize(screenWidth * 0.85F, 200.0F);
		tableImage.setPosition(screenWidth / 2.0F - tableImage.getWidth() / 2.0F, 60.0F);
		tableImage.setColor(GameScreen.helper.toColor("c9a084", 1.0F));
		(tableShadow = new Image(assets.panelDrawable())).setSize(tableImage.getWidth() - 100.0F, tableImage.getY() + 15.0F);
		tableShadow.setPosition(screenWidth / 2.0F - tableShadow.getWidth() / 2.0F, 0.0F);
		tableShadow.setColor(Color.WHITE);
		(dropZone = new Image(assets.panelDrawable())).setScale(1.0F);
		// The drop zone is 62 high and 70% of the table width. It is later centred on the table,
		// so isTableFull and placeOnTable measure from its edges.
		dropZone.setHeight(62.0F);
		dropZone.setWidth(tableImage.getWidth() * 0.7F);
		dropZone.setColor(Color.GRAY);
		handHint = new Image(assets.getTouchHereImage());
		(clock = new ClockWidget(gameContext)).addAction(Actions.alpha(0.3F));
		(levelButton = new TextButton("1", assets.getPenguinLevelStyle(language))).getLabelCell().padBottom(5.0F);
		levelButton.getLabelCell().padLeft(1.0F);
		levelButton.setTransform(true);
		levelButton.setOrigin(1);
		// Must run before fillSyllablePool below, because it sets currentLevel, and after
		// levelButton exists, because it writes the level text.
		updateLevel();
		dropZone.setPosition(screenWidth / 2.0F - dropZone.getWidth() / 2.0F,
				tableImage.getY() + tableImage.getHeight() / 2.0F - dropZone.getHeight() / 2.0F - 0.0F);
		dropHereLabel.setPosition(dropZone.getX() + dropZone.getWidth() / 2.0F - dropHereLabel.getWidth() / 2.0F,
				dropZone.getY() + dropZone.getHeight() / 2.0F - dropHereLabel.getHeight() / 2.0F);
		dropZone.addAction(Actions.alpha(0.3F, 5.0F, fade));
		(pointer = new TrackingSprite(assets.cursorDrawable())).setSize(4.0F, 50.0F);
		// The pointer is a thin orange caret as tall as the drop zone, marking where a dropped
		// tile will be inserted.
		pointer.setColor(Color.ORANGE);
		pointer.setHeight(dropZone.getHeight());
		pointer.setBounds(pointer.getX(), pointer.getY(), pointer.getWidth(), pointer.getHeight());
		tableSyllables = new Array<>();
		unusedPositions = new Array<>();
		homePositions = new Array<>();
		(fullScreenGroup = new Group()).setSize(screenWidth, screenHeight);
		fullScreenGroup.setPosition(0.0F, 0.0F);
		fillSyllablePool(currentLevel);
		// The speaker's listener below shows group sizes and the answer count only in debug mode.
		playerAnimations = new PlayerOnTableAnimations(gameContext);
		(speaker = new LipSyncActor(playerAnimations.getAnimations())).addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				if (debugMode) {
					debugLabel.setFontScale(0.6F);
					debugLabel.setColor(Color.BLACK);
					debugLabel.setPosition(20.0F, screenHeight / 2.0F);
					String info = "groupSyllablesOnTop: " + pileGroup.getChildren().size + "\ngroupSyllablesOnTable: "
							+ tableGroup.getChildren().size + "\ngroupActorOnFinger: " + fingerGroup.getChildren().size
							+ "\ncorrectAnswerCounter: " + correctAnswers;
					debugLabel.setText(info);
				}
			}
		});
		// The speaker stands centred on the top edge of the table, with its backdrop just behind
		// it.
		speaker.setPosition(tableImage.getX() + tableImage.getWidth() / 2.0F - speaker.getWidth() / 2.0F,
				tableImage.getY() + tableImage.getHeight() - 36.0F);
		(speakerBackground = new Image(assets.getPlayerTable())).setPosition(
				tableImage.getX() + tableImage.getWidth() / 2.0F - speakerBackground.getWidth() / 2.0F,
				tableImage.getY() + tableImage.getHeight() - 30.0F);
		speakerBackground.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
			}
		});
		// The tap sound and the chime are fetched from the asset manager after the finishLoading
		// calls above.
		tapSound = gameContext.loader.assetManager.get(AssetKeys.CLICK_SOUND, Sound.class);
		chimeSound = gameContext.loader.assetManager.get(gameContext.getSoundFolder() + "/chime" + gameContext.getSoundExtension(), Sound.class);
		(soundButton = new ImageButton(assets.soundButtonStyle())).setOrigin(1);
		soundButton.setTransform(true);
		soundButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
			}
		});
		soundButton.setPosition(screenWidth - soundButton.getWidth() - 20.0F, 20.0F);
		(checkButton = new ImageButton(assets.checkButtonStyle())).setOrigin(1);
		// The check button sits at the right end of the table, vertically centred on the drop
		// zone.
		checkButton.setTransform(true);
		checkButton.setColor(Color.BLACK);
		// The answer is built from the tile names rather than the displayed text. Example: table
		// tiles "ga" and "to" give "gato", which equals "ga^to" with "^" removed. Playback starts
		// and the pile dims, so tile touches are ignored until the playback re-enables input.
		checkButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointerId, int button) {
				boolean inputAllowed = allowInput;
				return super.touchDown(event, x, y, pointerId, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				if (!allowInput) {
					return;
				}
				if (tableGroup.getChildren().isEmpty()) {
					return;
				}
				String expected = currentQuestion.replaceAll("\\^", "").toLowerCase();
				answerBuilder.clear();
				answerSyllables.clear();
				for (int i = 0; i < tableGroup.getChildren().size; i++) {
					answerSyllables.add(syllableOf(tableGroup.getChildren().get(i)));
					answerBuilder.append(syllableOf(tableGroup.getChildren().get(i)));
				}
				highlightSyllables = true;
				System.out.println("qquetion: " + expected);
				System.out.println("sbuil.toString(): " + answerBuilder.toString());
				answerSubmitted = true;
				if (answerBuilder.toString().trim().equalsIgnoreCase(expected)) {
					System.out.println("yay the same");
					lastAnswerCorrect = true;
					if (awaitingScore) {
						correctAnswers++;
						updateLevel();
						awaitingScore = false;
					}
					System.out.println("correctAnswerCounter: " + correctAnswers + " | level: " + currentLevel);
				} else {
					lastAnswerCorrect = false;
					System.out.println("NO different");
				}
				playSyllablesOnTable(answerSyllables);
				tintSyllables(false);
				// Only the first check of a question is recorded. Later checks still replay and
				// animate, but they do not change the score string.
				if (!answeredThisRound) {
					scoreBuilder.append(lastAnswerCorrect ? "1" : "2");
					saveScores();
				}
				answeredThisRound = true;
			}
		});
		checkButton.setPosition(tableImage.getX() + tableImage.getWidth() - checkButton.getWidth() - 40.0F,
				dropZone.getY() + dropZone.getHeight() / 2.0F - checkButton.getHeight() / 2.0F);
		(nextButton = new ImageButton(assets.nextButtonStyle())).setOrigin(1);
		// The next button is centred at the bottom of the screen.
		nextButton.setTransform(true);
		// Records a "3" for a dealt question that was never checked and saves. After the button's
		// 0.7-second bounce it stops the tile animations, dims the pile and moves to the next
		// question.
		nextButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointerId, int button) {
				System.out.println("allowAction: " + allowInput);
				System.out.println("openQuestion: " + questionOpen);
				boolean inputAllowed = allowInput;
				return super.touchDown(event, x, y, pointerId, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				if (!allowInput) {
					return;
				}
				allowInput = false;
				if (tapSound != null) {
					tapSound.play();
				}
				handHint.setScale(0.0F);
				if (questionsAsked > 0 && !answeredThisRound) {
					scoreBuilder.append("3");
				}
				if (questionsAsked > 0) {
					saveScores();
				}
				answeredThisRound = false;
				totalQuestions++;
				showCaption(pulseIndexNext);
				nextButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elasticOut),
						Actions.run(() -> {
							questionTurn = 0;
							for (int i = 0; i < tableGroup.getChildren().size; i++) {
								tableGroup.getChildren().get(i).clearActions();
							}
							for (int i = 0; i < pileGroup.getChildren().size; i++) {
								pileGroup.getChildren().get(i).clearActions();
							}
							questionTurn = 0;
							tintSyllables(false);
							nextQuestion();
						})));
			}
		});
		nextButton.setPosition(screenWidth / 2.0F - nextButton.getWidth() / 2.0F, 20.0F);
		(repeatButton = new ImageButton(assets.repeatButtonStyle())).setOrigin(1);
		// The repeat button sits to the left of the next button.
		repeatButton.setTransform(true);
		// Works only with a question on screen, input allowed and tiles still in the pile. After a
		// full spin it replays the shorter prompt, whose completion re-speaks the syllables.
		repeatButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				if (!questionOpen) {
					return;
				}
				if (!allowInput) {
					return;
				}
				if (pileGroup.getChildren().isEmpty()) {
					return;
				}
				if (tapSound != null) {
					tapSound.play();
				}
				showCaption(pulseIndexRepeat);
				repeatButton.addAction(Actions.sequence(Actions.rotateBy(-360.0F, 0.8F, Interpolation.circle), Actions.run(() -> {
					allowInput = false;
					tintSyllables(false);
					askTheQuestion(false);
				})));
			}
		});
		repeatButton.setPosition(nextButton.getX() - repeatButton.getWidth() - 20.0F, 20.0F);
		(backButton = new ImageButton(assets.backButtonStyle())).setOrigin(1);
		// The back button reacts on touchDown rather than touchUp and leaves the screen after its
		// bounce.
		backButton.setTransform(true);
		backButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointerId, int button) {
				if (!backButton.isDisabled() && allowInput) {
					allowInput = false;
					if (tapSound != null) {
						tapSound.play();
					}
					backButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elasticOut),
							Actions.run(() -> exitScreen())));
					return super.touchDown(event, x, y, pointerId, button);
				}
				return super.touchDown(event, x, y, pointerId, button);
			}
		});
		backButton.setPosition(20.0F, 20.0F);
		backButton.setDisabled(false);
		(menuButton = new ImageButton(assets.menuButtonStyle())).setTransform(true);
		// The menu button sits at the bottom right. The case, tutorial and info buttons are
		// finally stacked at that same spot, so toggleMenu can fan them out from it.
		menuButton.setOrigin(1);
		menuButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				if (!menuButton.isDisabled() && !disposedFlag) {
					menuButton.setDisabled(true);
					tapSound.play();
					toggleMenu();
					super.touchUp(event, x, y, pointerId, button);
					return;
				}
				super.touchUp(event, x, y, pointerId, button);
			}
		});
		menuButton.setPosition(stage.getWidth() - menuButton.getWidth() - 30.0F, 20.0F);
		(caseButton = new ImageButton(assets.upperCaseStyle())).setTransform(true);
		// The case button's caption plays even when input is off, but the case toggles only when
		// input is allowed.
		caseButton.setOrigin(1);
		caseButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				showCaption(pulseIndexCase);
				if (!allowInput) {
					return;
				}
				if (tapSound != null) {
					tapSound.play();
				}
				toggleCase();
			}
		});
		// Matches the initial icon to the current case.
		if (!disposedFlag) {
			if (uppercase) {
				caseButton.setStyle(assets.upperCaseStyle());
			} else {
				caseButton.setStyle(assets.lowerCaseStyle());
			}
		}
		caseButton.setPosition(backButton.getX() + backButton.getWidth() + 20.0F, 20.0F);
		(youtubeButton = new ImageButton(assets.tutorialButtonStyle())).setOrigin(1);
		// Opens the tutorial round through the level layer and hides the banner. Input stays off
		// until an event such as the resume-input event restores it.
		youtubeButton.setTransform(true);
		youtubeButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				if (!allowInput) {
					return;
				}
				allowInput = false;
				showCaption(pulseIndexTutorial);
				showCaption(pulseIndexTutorial);
				if (tapSound != null) {
					tapSound.play();
				}
				youtubeButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elasticOut),
						Actions.run(() -> {
							gameContext.getLevelLayer().startRound(0, "a YouTube.", gameContext.getUserData().getTutorialUrl());
							hideBannerForDialog();
						})));
			}
		});
		youtubeButton.setPosition(caseButton.getX() + caseButton.getWidth() + 20.0F, 20.0F);
		(infoButton = new ImageButton(assets.infoButtonStyle())).setOrigin(1);
		// Starts rotated by -90 degrees, matching the closed-menu pose that toggleMenu rotates
		// back by 90.
		infoButton.rotateBy(-90.0F);
		infoButton.setTransform(true);
		infoButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				if (!allowInput) {
					return;
				}
				allowInput = false;
				if (tapSound != null) {
					tapSound.play();
				}
				showCaption(pulseIndexInfo);
				infoButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elasticOut),
						Actions.run(() -> {
							gameContext.getNavigationLayer().showMessage(0,
									gameContext.getStrings().getLocalizedString("gameWordMakerInfoTitle", language == 0 ? gameContext.getLanguageIndex() : 0),
									gameContext.getStrings().getLocalizedString("gameWordMakerInfo", language == 0 ? gameContext.getLanguageIndex() : 0),
									PromoDialog.largeSize);
							hideBannerForDialog();
						})));
			}
		});
		// These final positions override the earlier ones, stacking the case, tutorial and info
		// buttons at the menu button's spot on the right.
		youtubeButton.setPosition(caseButton.getX() + caseButton.getWidth() + 20.0F, 20.0F);
		caseButton.setPosition(stage.getWidth() - caseButton.getWidth() - 30.0F, 20.0F);
		youtubeButton.setPosition(stage.getWidth() - youtubeButton.getWidth() - 30.0F, 20.0F);
		infoButton.setPosition(stage.getWidth() - youtubeButton.getWidth() - 30.0F, 20.0F);
		handHint.setOrigin(1);
		// The hand hint points at the next button from its right side. The delayed run below makes
		// it wiggle 10 to each side forever.
		handHint.rotateBy(-90.0F);
		handHint.setPosition(nextButton.getX() + nextButton.getWidth() + 10.0F, nextButton.getY() + 6.0F);
		handHint.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointerId, int button) {
				super.touchUp(event, x, y, pointerId, button);
				handHint.clearActions();
				handHint.addAction(Actions.sequence(Actions.fadeOut(1.0F, Interpolation.pow2Out), Actions.scaleTo(0.0F, 0.0F)));
			}
		});
		(hintButton = new ImageButton(assets.hintArrowStyle())).setPosition(
				backButton.getX() + backButton.getWidth() / 2.0F - hintButton.getWidth() / 2.0F,
				backButton.getY() + backButton.getHeight() / 2.0F - hintButton.getHeight() / 2.0F);
		// The hint arrow starts invisible at scale 0, centred on the back button, until showHint
		// raises it.
		hintButton.setScale(0.0F);
		hintButton.setTransform(true);
		hintButton.setOrigin(1);
		(repeatLabel = new TextButton(gameContext.getStrings().getLocalizedString("repeat", gameContext.getLanguageIndex()), assets.captionStyle()))
				.setPosition(repeatButton.getX() + repeatButton.getWidth() / 2.0F - repeatLabel.getWidth() / 2.0F, repeatButton.getY() + repeatButton.getHeight() + 7.0F);
		// The caption labels start hidden, and showCaption shows and animates one at a time.
		repeatLabel.setColor(new Color(AppHelper.colorOf("fdf064", 0.5F)));
		repeatLabel.addAction(Actions.hide());
		(nextLabel = new TextButton(gameContext.getStrings().getLocalizedString("nextQuestion", gameContext.getLanguageIndex()), assets.captionStyle()))
				.setPosition(nextButton.getX() + nextButton.getWidth() / 2.0F - nextLabel.getWidth() / 2.0F, nextButton.getY() + nextButton.getHeight() + 7.0F);
		nextLabel.setColor(new Color(AppHelper.colorOf("fdf064", 0.5F)));
		nextLabel.addAction(Actions.hide());
		(infoLabel = new TextButton("Info", assets.captionStyle()))
				.setPosition(infoButton.getX() + infoButton.getWidth() / 2.0F - infoLabel.getWidth() / 2.0F, infoButton.getY() + infoButton.getHeight() + 7.0F);
		infoLabel.setColor(new Color(AppHelper.colorOf("fdf064", 0.5F)));
		infoLabel.addAction(Actions.hide());
		(changeCaseLabel = new TextButton("Cambiar may\u00fasculas\no min\u00fasculas", assets.captionStyle()))
				.setPosition(caseButton.getX() + caseButton.getWidth() / 2.0F - changeCaseLabel.getWidth() / 2.0F, caseButton.getY() + caseButton.getHeight() + 7.0F);
		changeCaseLabel.setColor(new Color(AppHelper.colorOf("fdf064", 0.5F)));
		changeCaseLabel.addAction(Actions.hide());
		(tutorialLabel = new TextButton("Mira el tutorial\nen YouTube", assets.captionStyle()))
				.setPosition(youtubeButton.getX() + youtubeButton.getWidth() / 2.0F - tutorialLabel.getWidth() / 2.0F, youtubeButton.getY() + youtubeButton.getHeight() + 7.0F);
		tutorialLabel.setColor(new Color(AppHelper.colorOf("fdf064", 0.5F)));
		tutorialLabel.addAction(Actions.hide());
		// The hint arrow's checked state follows whether the language setting is "0".
		if (gameContext.settings.getLanguage().equalsIgnoreCase("0")) {
			hintButton.setChecked(true);
		} else {
			hintButton.setChecked(false);
		}
		// Reads nothing from the key and returns false, so key events are not consumed by this
		// adapter.
		backKeyAdapter = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				backButton.isDisabled();
				return false;
			}
		};
		inputMultiplexer = new InputMultiplexer();
		adGroup = new Group();
		(noticeGroup = new Group()).setPosition(0.0F, 0.0F);
		// Actors draw in the order they are added. The backgrounds come first, then the table, the
		// speaker and the zone, then the pile, table and finger groups, so a dragged tile draws
		// above the rest, with the buttons and overlays drawn last.
		stage.addActor(bottomBar);
		stage.addActor(topBar);
		stage.addActor(topPattern);
		clock.setPosition(screenWidth - 25.0F - clock.getWidth(), screenHeight - 25.0F - clock.getHeight());
		levelButton.setPosition(20.0F, screenHeight - 25.0F - levelButton.getHeight());
		stage.addActor(levelButton);
		stage.addActor(tableShadow);
		stage.addActor(tableImage);
		stage.addActor(dropHereLabel);
		stage.addActor(speaker);
		stage.addActor(checkButton);
		stage.addActor(dropZone);
		stage.addActor(pileGroup);
		stage.addActor(tableGroup);
		stage.addActor(fingerGroup);
		// Two seconds in, input opens with no question dealt. The player starts the first question
		// with the next button, which the wiggling hand points at.
		speaker.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(() -> {
			allowInput = true;
			questionOpen = false;
			handHint.addAction(Actions.forever(Actions.sequence(Actions.moveBy(-10.0F, 0.0F, 0.5F), Actions.moveBy(10.0F, 0.0F, 0.5F))));
		})));
		effectsGroup = new Group();
		stage.addActor(pointer);
		stage.addActor(hintButton);
		stage.addActor(adGroup);
		stage.addActor(caseButton);
		stage.addActor(youtubeButton);
		// The info button and the ad timer are added only without the purchase.
		if (!platformBridge.getBilling().isPurchased(gameContext.getProductId())) {
			stage.addActor(infoButton);
		}
		stage.addActor(menuButton);
		stage.addActor(backButton);
		stage.addActor(repeatButton);
		stage.addActor(nextButton);
		// The hand hint is shown only while correctAnswers is at most 5.
		if (correctAnswers <= 5) {
			stage.addActor(handHint);
		}
		stage.addActor(repeatLabel);
		stage.addActor(nextLabel);
		stage.addActor(changeCaseLabel);
		stage.addActor(infoLabel);
		stage.addActor(tutorialLabel);
		stage.addActor(gameContext.getLevelLayer());
		stage.addActor(gameContext.getNavigationLayer());
		stage.addActor(effectsGroup);
		stage.addActor(noticeGroup);
		noticeGroup.addActor(gameContext.getGameLayer());
		rewardPanel = gameContext.getStoreScreen();
		stage.addActor(rewardPanel);
		if (!platformBridge.getBilling().isPurchased(gameContext.getProductId())) {
			startAdTimer();
		}
		statsLabel = gameContext.getMainStage();
		pointer.setPosition(dropZone.getX(), dropZone.getY());
		if (debugMode) {
			stage.addActor(debugLabel);
			stage.addActor(statsLabel);
		}
		// The stage receives input first and the back-key adapter second.
		Gdx.input.setInputProcessor(null);
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(backKeyAdapter);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchKey(4, true);
		currentScene = gameContext.buildMemoryInfo();
		// The stage starts transparent, fades in over 1.8 seconds after a 1-second wait, and logs
		// the screen view 8 seconds after that.
		stage.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.delay(1.0F), Actions.fadeIn(1.8F, Interpolation.linear), Actions.delay(8.0F),
				Actions.run(() -> navigator.logScreen("GameWordMaker"))));
		showHint();
	}

	@Override
	public void dispose() {
		// The flag is set before anything is released so that pending callbacks see it.
		disposedFlag = true;
		clock.stop();
		assets.dispose();
		gameContext.loader.unloadCommonSounds();
		gameContext.loader.unloadSyllableSounds();
		gameContext.loader.unloadSpeakerSounds();
		gameContext.loader.unloadWordMakerAssets();
		gameContext.loader.unloadSyllables(tableIds);
		stage.dispose();
	}

	/**
	 * Handles events sent by the surrounding context. Dialog open and close hide or show the
	 * banner without the purchase. Ad events toggle adReady, with a 20-second wait before it is
	 * set again. The resume event reopens input after dialogs that turned it off.
	 */
	@Override
	public void onEvent(int event) {
		if (event == GameScreen.EVENT_DIALOG_OPENED && !gameContext.getPurchases().isPurchased(gameContext.getProductId())) {
			gameContext.getAds().hideBanner();
		}
		if (event == GameScreen.EVENT_EXIT) {
			exitScreen();
		}
		if (event == GameScreen.EVENT_SHOW_NOTICE) {
			gameContext.getGameLayer().showMessage(GameScreen.NOTICE_MESSAGE);
		}
		if (event == GameScreen.EVENT_OPEN_REWARDS) {
			rewardPanel.show2(0);
		}
		if (event == GameScreen.EVENT_RESUME_INPUT) {
			allowInput = true;
		}
		if (event == GameScreen.EVENT_AD_SHOWN) {
			adReady = false;
		}
		if (event == GameScreen.EVENT_AD_CLOSED) {
			if (adGroup != null) {
				adGroup.addAction(Actions.sequence(Actions.delay(20.0F), Actions.run(() -> adReady = true)));
			}
		}
		if (event == GameScreen.EVENT_SHOW_NOTICE_AGAIN) {
			gameContext.getGameLayer().showMessage(GameScreen.NOTICE_MESSAGE);
		}
		if (event == GameScreen.EVENT_DIALOG_CLOSED && !gameContext.getPurchases().isPurchased(gameContext.getProductId())) {
			gameContext.getAds().showBanner();
		}
		if (event == GameScreen.EVENT_SHOW_BANNER) {
			gameContext.getAds().showBanner();
		}
	}

	@Override
	public void pause() {}

	/**
	 * stage.act advances every Actions chain in this class, including the syllable playback and
	 * the deal, so they move only while frames are rendered.
	 */
	@Override
	public void render() {
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera on the viewport after a resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void resume() {
		// Finishes any loading still queued when the app resumes, so sounds can be fetched again.
		gameContext.loader.assetManager.update();
		gameContext.loader.assetManager.finishLoading();
	}

	@Override
	public void hide() {
		speaker.stopSpeaking();
	}

	/**
	 * Rebuilds the pool for the current level, counts the question and draws a random word from
	 * the level's list. Example: "a^be^ja" gives three syllables, so nine distractors fill the
	 * twelve slots. The combined list is shuffled before dealing.
	 */
	public void createQuestion() {
		System.out.println("createQuestion");
		fillSyllablePool(this.currentLevel);
		leftSlot.x = (int) screenWidth / 2 - 80;
		leftSlot.y = (int) screenHeight - 70;
		rightSlot.x = (int) screenWidth / 2 + 80;
		rightSlot.y = (int) screenHeight - 70;
		questionsAsked++;
		masterSyllables.clear();
		// On the first call previousQuestion is empty and takes a placeholder; after that it takes
		// the word that is about to be replaced, without "^".
		previousQuestion = previousQuestion.isEmpty() ? "initialPreviousQuestion" : currentQuestion.replaceAll("\\^", "");
		awaitingScore = true;
		String word;
		if (currentLevel == 1) {
			word = levelOneWords[GameScreen.helper.randomInt(0, levelOneWords.length - 1)];
		} else if (currentLevel == 2) {
			word = levelTwoWords[GameScreen.helper.randomInt(0, levelTwoWords.length - 1)];
		} else if (currentLevel == 3) {
			word = levelThreeWords[GameScreen.helper.randomInt(0, levelThreeWords.length - 1)];
		} else {
			// For levels above 3, the first such question without the purchase is logged once,
			// guarded by levelFourReported.
			if (!platformBridge.getBilling().isPurchased(gameContext.getProductId()) && !levelFourReported) {
				navigator.logScreen("GameWordMakerNotPremiumButLevelFour");
			}
			levelFourReported = true;
			word = levelFourWords[GameScreen.helper.randomInt(0, levelFourWords.length - 1)];
		}
		currentQuestion = word.toLowerCase();
		syllableParts = currentQuestion.split("\\^");
		masterSyllables.addAll(syllableParts);
		// The avoidance list is built before any distractors are added, so it covers only the
		// word's own syllables.
		generateAvoidanceSyllables();
		syllablePool.shuffle();
		// Fill the remaining slots of the twelve with distractor syllables
		for (int i = 0; i < 12 - syllableParts.length; i++) {
			// Each distractor is a fresh pick from the reshuffled pool, so the same syllable can
			// appear more than once among the twelve.
			masterSyllables.add(pickDistractor());
		}
		masterSyllables.shuffle();
		System.out.println("---createQuestion---: " + currentQuestion);
		questionOpen = true;
		// Deals all twelve tiles. dealSyllables then moves the slot y values above the screen,
		// which overrides the values set at the top of this method.
		dealSyllables(12);
	}
}
