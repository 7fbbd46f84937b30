/*
 * Runs a syllable-reading lesson screen. Built-in lesson tables are split into rows, words and
 * syllables. Every word becomes a PausableSprite tile with its own click listener, and every
 * distinct syllable, plus its b/v twin, gets a sound looked up by name. show builds the stage,
 * restores the saved speed, case, auto-scroll and font settings, and its last chain calls
 * buildLesson(0) when no tiles exist yet. The play button calls advanceState, which moves phase
 * between PHASE_INTRO, PHASE_DONE and PHASE_PLAY; in PHASE_DONE the chain set up by nextSyllable
 * and showWord colors one syllable, plays its sound and calls nextSyllable again until wordStep
 * reaches lessonTokens.length. It then returns to PHASE_INTRO and adds progress, while busy and
 * inputEnabled hold clicks back during pending work and update keeps the highlight on the tile
 * named by currentLevel every frame.
 */
package app.syllables;

import app.actors.AdTimer;
import app.actors.AnimatedSprite;
import app.actors.LipSyncActor;
import app.actors.LoadingBar;
import app.actors.PausableSprite;
import app.actors.PausableGroup;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.screens.BaseScreen;
import app.settings.AssetKeys;
import app.settings.ColorUtils;
import app.settings.SettingsStore;
import app.ads.AdConstants;
import app.ads.OfflineAdScreen;
import app.ui.MainSkin;
import app.ui.PlayerAnimations;

import d1.o_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import r1.p_2;

import u0.l_2;

import v1.k_2;
import v1.n_2;

import w1.m_2;
import w1.t_2;

import y1.r0_2;
import y1.u0_2;

public class LearningScreen extends BaseScreen {
    private w1.g_2 midBackground;
    /**
     * Text put in front of app.getDebugInfo() on debugLabel in update while debugMode is on; show
     * and buildLesson both set it from app.getDebugPrefix().
     */
    private String timerBase;
    private w1.j_2 debugLabel;
    private w1.g_2 centerImage;
    private w1.g_2 waveLeft;
    private w1.j_2 messageLabel;
    private w1.g_2 waveMiddle;
    private PausableGroup messagePanel;
    private w1.g_2 waveRight;
    private w1.g_2 closeIcon;
    /**
     * Read from stage.p0() in show. messagePanel starts at viewHeight + 50, and hideAdPanel passes
     * viewHeight + 10 for the panel's return trip.
     */
    private float viewHeight;
    private w1.g_2 premiumLock;
    private float viewWidth;
    private w1.h_2 messageIcon;
    private AnimatedSprite driftingSprite;
    private LoadingBar headerBar;
    /**
     * Number of level buttons, set after show's creation loop; with more than 8 the two-column
     * level layout uses 0 instead of 4 in E1.
     */
    private int levelCount;
    /**
     * One button per free lesson table. buildLesson, loadLesson and both click listeners compare
     * each button's C() value with "premium" and "special" to choose a table; any other value
     * reads lessonTokensA[level].
     */
    private y1.b_2<w1.h_2> levelButtons;
    private t_2 menuBackground;
    private w1.g_2 logoImage;
    private w1.h_2 messageOverlay;
    private w1.j_2 footerLogo;
    private w1.h_2 fontButton;
    /**
     * Set by the back button listener to lessonWords.length times syllableTiles[0].B(), just
     * before advanceState. scaleToWidth divides by it, so it stays 0 until that first press.
     */
    private float scaleFactor;
    private w1.s_2 sentenceGroup;
    private w1.h_2 modeButton;
    private w1.h_2 hintIcon;
    /**
     * One tile per space-separated word of the current table, indexed by tile id, so its length
     * equals lessonSyllables.length. buildLesson discards the old array and builds a new one.
     */
    private PausableSprite[] syllableTiles;
    private StoreScreen popup;
    private m_2 pageFlipper;
    private int screenWidthPx;
    private u1.e_2 adTimer;
    private y1.b_2<w1.j_2> labelList;
    private int iconSize;
    private AdTimer adTimerActor;
    w1.g_2 loadingSpinner;
    private u1.e_2 effectLayer;
    private String convertedSyllable;
    private t_2 autoScrollLabel;
    private w1.f_2 wordBox;
    private t_2 speedLabel;
    String[] syllableParts;
    private u1.h_2 stage;
    private w1.h_2 menuButton;
    private w1.h_2 exitButton;
    private t_2 pausedLabel;
    private w1.h_2 speedButton;
    private t_2 capLabel;
    private l_2 inputAdapter;
    private y0.b_2 flipSound;
    /**
     * Rows of a locked table, split on '#' by loadLesson; only the row labels in the message panel
     * use them.
     */
    private String[] wordParts;
    private u0.m_2 input;
    private w1.j_2[] wordLabels;
    private w1.g_2 highlight;
    private w1.h_2 progressBarA;
    private String soundFile;
    private w1.h_2 caseButton;
    private w1.h_2 progressBarB;
    private String soundKey;
    private w1.h_2 restartButton;
    /**
     * Rows of the current table: the table string split on '#'. A trailing '#' adds no empty row,
     * because String.split drops trailing empty strings.
     */
    private String[] lessonWords;
    /**
     * Count toward the first goal. It is capped at sentenceGoal, and addProgress only starts
     * filling sentencesDoneEnd once this one has reached the goal.
     */
    private int sentencesDone;
    private w1.h_2 backButton;
    /**
     * Words of the current table, split on a space or '#', with '^' still inside. Index i is the
     * word shown on syllableTiles[i].
     */
    private String[] lessonSyllables;
    private int sentencesDoneEnd;
    private y1.b_2<y0.b_2> soundEffects;
    /**
     * Single syllables of the current table, split on a space, '#' or '^'. Its length is the
     * number of steps in one run through the lesson.
     */
    private String[] lessonTokens;
    private w1.s_2 closeButton;
    /**
     * Sound names for the current table, including b/v twins. The sounds are loaded in buildLesson
     * and unloaded before the next build and in dispose.
     */
    private String[] uniqueTokens;
    private w1.s_2 lessonLayout;
    private w1.j_2 progressLabelA;
    private w1.j_2 progressLabelB;
    private m_2 levelScroll;
    private MainSkin skinAtlas;
    private w1.g_2 progressTrackA;
    private y0.b_2 clickSound;
    private w1.g_2 progressFillA;
    private w1.g_2 footerImage;
    private w1.g_2 progressTrackB;
    private String[] syllablePieces;
    private w1.g_2 progressFillB;
    private String[] wordPieces;
    private w1.g_2 starEffectA;
    private PlayerAnimations assetLoader;
    private w1.g_2 starEffectB;
    private LipSyncActor lessonBook;
    private w1.g_2 starEffectC;
    private y0.b_2 sentenceSound;
    private y0.b_2 completionSound;
    private w1.s_2 sentenceScroll;
    private String currentWord;
    private w1.g_2 progressBox;
    private w1.g_2 progressBoxB;
    private w1.g_2 rewardEffect;
    private String[] sentenceWords;
    private w1.g_2 background;
    private w1.h_2 highlightBox;
    /**
     * Case applied to tile text and to the lesson string before buildLesson splits it. Sound keys
     * are lowercased both when stored and when looked up, so the case does not change which sound
     * plays.
     */
    private boolean uppercase = false;
    private String currentSyllable = "";
    private String currentText = "";
    private int syllableCount = 0;
    /**
     * The three playback values. speed always holds one of them, because cycleSpeed and show
     * assign nothing else, and every check compares them with ==.
     */
    private float speedNormal = 1.6F;
    private float speedFast = 1.0F;
    private float speedFaster = 0.3F;
    private float speed = 1.6F;
    /**
     * Codes for phase. startGame sets PHASE_PLAY, freezes syllableTiles[0] and loops the " Paused
     * " label. advanceState sets PHASE_DONE, in which the syllable chain runs. PHASE_INTRO shows
     * the first word with nothing scheduled.
     */
    private int PHASE_INTRO = 0;
    private int PHASE_PLAY = 1;
    private int PHASE_DONE = 2;
    private int PHASE_REVIEW = 3;
    private int phase = 0;
    /**
     * Index into lessonTokens of the next syllable to show, also the key into syllableFirstIndex.
     * nextSyllable raises it by one and selectSyllable sets it to a word's first token.
     */
    private int wordStep = 0;
    /**
     * Level in use. It is -1 until show sets it to 0; the restart and back listeners and update do
     * nothing lesson-related while it is negative.
     */
    private int selectedLevel = -1;
    private int lineCount = 0;
    /**
     * Subtracted from each wave image's M() in every update call.
     */
    float scrollSpeed = 0.2F;
    private c1.b_2[] colorPalette = {c1.b_2.B, c1.b_2.l, c1.b_2.i, c1.b_2.t, c1.b_2.G, c1.b_2.q, c1.b_2.D, c1.b_2.v, c1.b_2.J,
            c1.b_2.m, c1.b_2.x, c1.b_2.L};
    /**
     * Lesson tables: '#' ends a row, a space separates words and '^' splits a word into syllables.
     * Level numbers run across all three tables: lessonTokensA first, then premiumTokens, then
     * specialTokens, as the index arithmetic in buildLesson and loadLesson shows.
     */
    private String[] lessonTokensA = {"a e i o u \u00e3o#ba be bi bo bu b\u00e3o#ca ce ci co cu c\u00e3o#da de di do du d\u00e3o#fa fe fi fo fu f\u00e3o#ga ge gi go gu g\u00e3o#",
            "h\u00e1 he hi ho hu h\u00e3o#j\u00e1 je ji jo ju j\u00e3o#la le li lo lu l\u00e3o#ma me mi mo mu m\u00e3o#na ne ni no nu n\u00e3o#pa pe pi po pu p\u00e3o#",
            "qua que qui quo qu\u00e3o#ra re ri ro ru r\u00e3o#sa se si so su s\u00e3o#ta te ti to tu t\u00e3o#va ve vi vo vu v\u00e3o#xa xe xi xo xu x\u00e3o#za ze zi zo zu z\u00e3o#",
            "\u00e7a \u00e7o \u00e7u#nh\u00e1 nhe nhi nho nhu nh\u00e3o#lh\u00e1 lhe lhi lho lhu lh\u00e3o#wa we wi wo wu#ya ye yo yu#",
            "bla ble bli blo blu bl\u00e3o#bra bre bri bro bru br\u00e3o#cla cle cli clo clu cl\u00e3o#cra cre cri cro cru cr\u00e3o#dra dre dri dro dru dr\u00e3o#",
            "fla fle fli flo flu fl\u00e3o#fra fre fri fro fru fr\u00e3o#gla gle gli glo glu gl\u00e3o#gra gre gri gro gru gr\u00e3o#pla ple pli plo plu pl\u00e3o#",
            "pra pre pri pro pru pr\u00e3o#tla tle tli tlo tlu tl\u00e3o#tra tre tri tro tru tr\u00e3o#vla vle vli vlo vlu vl\u00e3o#vra vre vri vro vru vr\u00e3o#"};
    private String[] premiumTokens = {"bla ble bli blo blu bl\u00e3o#bra bre bri bro bru#cha che chi cho chu ch\u00e3o#cla cle cli clo clu cl\u00e3o#cra cre cri cro cru cr\u00e3o#dra dre dri dro dru dr\u00e3o#",
            "fla fle fli flo flu fl\u00e3o#",
            "fra fre fri fro fru fr\u00e3o#gla gle gli glo glu gl\u00e3o#gra gre gri gro gru gr\u00e3o#lha lhe lhi lho lhu lh\u00e3o#nha nhe nhi nho nhu nh\u00e3o#",
            "pla ple pli plo plu pl\u00e3o#pra pre pri pro pru pr\u00e3o#tla tle tli tlo tlu tl\u00e3o#tra tre tri tro tru tr\u00e3o#vla vle vli vlo vlu vl\u00e3o#vra vre vri vro vru vr\u00e3o#"};
    /**
     * Only this table uses '^', so only here does one tile hold several syllables; for example
     * "ne^na" is one tile that plays "ne" and then "na".
     */
    private String[] specialTokens = {"la ne^na es mo^na#e^sa blu^sa es bo^ni^ta#la ni^\u00f1a ti^\u00ea^ne pa^\u00f1u^\u00eb^lo#cla^ra ti^\u00ea^ne u^na ca^bra#pa^blo qui^\u00ea^re u^na fre^sa#ca^mi^la co^me po^ca co^mi^da#la blu^sa de ma^m\u00e1 es ne^gra#",
            "es la u^na y cin^co#mi pri^ma es bo^ni^ta#fe^li^pe ce^na en ca^sa#bru^no ti^\u00ea^ne un li^bro#ol^ga vi^ve en u^na is^la#al^fre^do u^sa tra^je ne^gro#mi pro^fe^so^ra ti^\u00ea^ne pri^sa#",
            "hoy es lu^nes#el ci^\u00ea^lo es a^zul#me en^can^ta can^tar#se^sen^ta y cin^co#mo^ni^ca es de es^pa^\u00f1a#mis li^bros es^tan en la me^sa#me gus^ta es^cu^char m\u00fa^si^ca#",
            "ma^\u00f1a^na es mar^tes#he ter^mi^na^do mi ta^re^\u00e2#me gus^tan las flo^res#hay un ga^to en mi ca^sa#al ni^\u00f1o le gus^ta la pi^\u00f1a#me gus^ta la co^mi^da fri^ta#al ni^\u00f1o le gus^ta co^mer ga^lle^tas#"};
    /**
     * Despite its name, this is a tile index into syllableTiles: nextSyllable sets it from
     * syllableFirstIndex, and update follows it with the highlight.
     */
    private int currentLevel = 0;
    /**
     * Position of the current syllable inside the current word. -1 means none yet, so the next
     * nextSyllable call produces 0 whether or not the tile changes.
     */
    private int wordIndex = -1;
    /**
     * Tile of the syllable last handled. nextSyllable compares it with currentLevel to decide
     * between raising wordIndex and restarting it at 0.
     */
    private int previousLevel = 0;
    /**
     * Starts at 420 and is set to 280 in show before buildLesson sizes each row to sentenceWidth -
     * 30.
     */
    private float sentenceWidth = 420.0F;
    private boolean drawerOpen = false;
    /**
     * Set true at the end of show and by LevelClickListener. It is cleared by buildLesson's last
     * Runnable or by showMessage's, and most button listeners ignore clicks while it is set.
     */
    private boolean busy = false;
    private boolean transitionPending = false;
    /**
     * One scratch builder shared by showSyllable, showWord, setSyllableText and buildLesson. Each
     * of them calls K(0) on it before adding pieces, so none may run in the middle of another's
     * build.
     */
    private r0_2 textBuilder = new r0_2();
    /**
     * Tile id to "firstTokenIndex$word", for example 1 to "1$ne^na". selectSyllable parses the
     * number before '$'.
     */
    private HashMap<Integer, String> syllableTextById = new HashMap<>();
    /**
     * Token index to the tile holding it. For the row "la ne^na es mo^na" it maps 0→0, 1→1, 2→1,
     * 3→2, 4→3 and 5→3.
     */
    private HashMap<Integer, Integer> syllableFirstIndex = new HashMap<>();
    /**
     * Lowercase sound name to its index in soundEffects. Both are filled from uniqueTokens in the
     * same loop, so index i always names the same sound in each.
     */
    private HashMap<String, Integer> syllableIdByText = new HashMap<>();
    private y1.b_2<w1.f_2> wordRows = new y1.b_2<>();
    /**
     * Bracketed hex tags placed in tile text. showSyllable puts normalColorTag before a word's
     * first syllable and highlightColorTag after it, and showWord puts errorColorTag on the
     * current syllable.
     */
    private String highlightColorTag = "[#000000]";
    private String normalColorTag = "[#f17c00]";
    private String errorColorTag = "[#f50029]";
    private int currentTileIndex = 0;
    /**
     * The current word's syllables after convert, rebuilt by showWord with the tags for syllable w
     * placed among them.
     */
    private y1.b_2<String> sentenceTokens = new y1.b_2<>();
    private c1.b_2 orangeColor = new c1.b_2(0.94509804F, 0.4862745F, 0.0F, 1.0F);
    private c1.b_2 hiddenColor = new c1.b_2(0.003921569F, 0.003921569F, 1.0F, 0.0F);
    private long lastTime = 0L;
    /**
     * 14000000000 ns, which is 14 seconds, until show replaces it with
     * GameScreen.randomizer.getAdInterval(open count).
     */
    private long adIntervalNanos = 14000000000L;
    private boolean adReady = false;
    /**
     * 1 turns auto-scroll on and 0 turns it off; the mode button toggles it and exitScreen saves
     * it.
     */
    private int autoScroll = 1;
    /**
     * Added to speed for the second step of showWord's chain. nextSyllable sets it to 0.6 when the
     * next token's tile differs from the current one by F().C(), and to 0 otherwise.
     */
    private float speedOffset = 0.0F;
    private int nextTileIndex = 0;
    private int rewardCount = 0;
    /**
     * 50 until show reads app.getSentenceGoal(); each of the two progress counters is capped at
     * this value.
     */
    private int sentenceGoal = 50;
    private float idleTime = 0.0F;
    /**
     * Cleared by the exit, font, close-icon and overlay listeners when they accept a click.
     * cycleFont, toggleMenuPanel, hideAdPanel and showMessage set it back, and the listeners that
     * test it drop clicks while it is false.
     */
    private boolean inputEnabled = true;
    private boolean debugMode = false;
    /**
     * While true, update keeps closeIcon and messageIcon placed relative to messagePanel each
     * frame; hideAdPanel's Runnable clears it.
     */
    private boolean messageShown = false;
    private int iconStyle = 0;
    /**
     * Set first in dispose. showSyllable, showWord, startLesson, cycleFont, pulseHint and the
     * ad-timer Runnable then return or skip their work.
     */
    private boolean disposed = false;
    private boolean menuOpen = false;
    private c1.b_2 defaultLevelTint = new c1.b_2(new c1.b_2(538976511));
    private c1.b_2 lockedLevelTint = new c1.b_2(new c1.b_2(-1740279553));
    /**
     * Style index 0 to 2 used with getLabelStyle and getTileStyle. cycleFont advances it,
     * exitScreen saves it and show reads it back from the saved settings.
     */
    private int animationFrame = 0;
    private int storedOption = 0;
    /**
     * False between EVENT_AD_OPENED and the Runnable queued on EVENT_AD_CLOSED. exitScreen sends
     * ad mode 3 to the main menu instead of OfflineAdScreen while it is false.
     */
    private boolean adAvailable = true;
    /**
     * Number of showWord calls since the last reset, which happens in addProgress or
     * restartLesson. showWord's final Runnable turns it into a 1, 2 or 3 point reward.
     */
    private int sentenceAttempts = 0;
    /**
     * Reused by every stagePosition call, so a returned value must be read before the next call.
     */
    private p_2 tmpOrigin = new p_2(0.0F, 0.0F);
    private p_2 scratchVector = new p_2(0.0F, 0.0F);
    final GameScreen app;
    private PlatformServices settings;
    private Navigator navigator;

    /**
     * Only stores the collaborators; every actor, sound and listener is created later, in show.
     */
    public LearningScreen(GameScreen app, Navigator parent, PlatformServices settings) {
        this.app = app;
        this.settings = settings;
        navigator = parent;
    }

    /**
     * Only asks navigator to hide the banner. It is called from the Runnable at the end of
     * showMessage's chain.
     */
    private void exitToMenu() {
        navigator.hideBanner();
    }

    /**
     * Gives messagePanel a chain built from its M() and viewHeight + 10, ending in a Runnable.
     * That Runnable shows the banner again, resets messageIcon, pauses the panel, re-enables input
     * and clears messageShown so update stops moving the icons.
     */
    private void hideAdPanel() {
        u1.b_2 panel = messagePanel;
        panel.l(v1.a_2.G(v1.a_2.q(panel.M(), viewHeight + 10.0F, 0.8F, r1.g_2.C), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                refreshAd();
                messageIcon.u0(0.0F);
                messageIcon.q();
                messagePanel.setPaused(true);
                inputEnabled = true;
                messageShown = false;
            }
        })));
    }

    /**
     * Handles a tap on tile idx. In PHASE_DONE or PHASE_PLAY it moves the running sequence to that
     * word: wordStep becomes its first token and wordIndex becomes -1. In nextSyllable, both
     * branches then yield wordIndex 0, because either the tile matches previousLevel and -1 rises
     * to 0, or it differs and wordIndex is set to 0. The old tile gets its plain text back.
     */
    private void selectSyllable(int idx) {
        if (phase == PHASE_DONE || phase == PHASE_PLAY) {
            wordStep = currentTileIndex = Integer.parseInt((syllablePieces = syllableTextById.get(idx).split("\\$"))[0]);
            wordIndex = -1;
            int prevLevel = currentLevel;
            previousLevel = prevLevel;
            currentLevel = idx;
            setSyllableText(prevLevel, GameScreen.randomizer.convert(lessonSyllables[prevLevel].replaceAll("\\^", "")), currentLevel);
            highlight.w0(syllableTiles[currentLevel].L(), highlight.B());
        } else if (phase == PHASE_INTRO) {
            wordIndex = -1;
            wordStep = currentTileIndex = Integer.parseInt((syllablePieces = syllableTextById.get(idx).split("\\$"))[0]);
            setSyllableText(previousLevel, GameScreen.randomizer.convert(lessonSyllables[previousLevel].replaceAll("\\^", "")), -1);
            previousLevel = idx;
            currentLevel = idx;
            showSyllable(idx);
        }
        refreshModeButtons();
    }

    /**
     * Colors the first syllable of word idx apart from the rest. For "ne^na", textBuilder receives
     * normalColorTag, "ne", highlightColorTag and "na". The result is converted, trimmed and cased
     * before it goes to the tile. Returns false only after dispose.
     */
    private boolean showSyllable(int idx) {
        if (disposed) return false;

        sentenceWords = lessonSyllables[idx].split("\\^");
        textBuilder.K(0);
        textBuilder.m(normalColorTag);
        for (int i = 0; i < sentenceWords.length; i++) {
            textBuilder.m(sentenceWords[i]);
            if (i == 0) textBuilder.m(highlightColorTag);
        }
        syllableTiles[idx].V1().T0(skinAtlas.getLabelStyle(animationFrame));
        String colored1 = textBuilder.toString();
        colored1 = GameScreen.randomizer.convert(colored1).trim();
        syllableTiles[idx].V1().U0((uppercase ? colored1.toUpperCase() : colored1.toLowerCase()).trim());
        highlight.w0(syllableTiles[idx].L(), highlight.B());

        return true;
    }

    /**
     * update calls this with true when the highlight lies above sentenceScroll and with false when
     * it lies below; the arrow is placed on that edge, at viewWidth / 2 less half its own L().
     */
    private void moveHighlight(boolean up) {
        if (up) {
            highlightBox.r0(viewWidth / 2 - highlightBox.L() / 2, sentenceScroll.O() + sentenceScroll.B());
        } else {
            highlightBox.r0(viewWidth / 2 - highlightBox.L() / 2, sentenceScroll.O() - highlightBox.B() - 2);
        }
    }

    /**
     * Shows syllable w of the word on tile pos and schedules what follows. The chain plays the
     * syllable's sound, speaks it, scrolls when autoScroll is 1, and then either calls
     * nextSyllable or, after the last token, ends the run. It also counts one attempt per call.
     */
    private void showWord(final int w, int pos) {
        if (disposed) return;

        sentenceTokens.clear();
        sentenceWords = lessonSyllables[pos].split("\\^");
        currentText.trim();
        sentenceAttempts++;
        // The previous tile gets its text back without carets, so only the current tile carries
        // tags; at pos 0 nothing is restored.
        if (pos > 0) setSyllableText(pos - 1, GameScreen.randomizer.convert(lessonSyllables[pos - 1]).replaceAll("\\^", ""), -1);
        textBuilder.K(0);
        textBuilder.m(highlightColorTag);
        for (int i = 0; i < sentenceWords.length; i++) {
            currentWord = sentenceWords[i];
            // sentenceTokens receives one converted part per syllable; for example "mo^na" gives
            // "mo" and "na".
            sentenceTokens.e(GameScreen.randomizer.convert(currentWord));
        }
        // currentSyllable keeps the part before convert, because the sound keys in
        // syllableIdByText are stored unconverted.
        currentSyllable = currentText = sentenceWords[w];
        if (w < sentenceWords.length - 1) {
            if (sentenceWords[w + 1].equalsIgnoreCase("p\u00e1")) System.out.println("yes pa");
            if (sentenceWords[w + 1].equalsIgnoreCase("m\u00e1")) System.out.println("yes ma");
        }
        // errorColorTag is placed at index w and "[]" at index w + 2. The whole list then goes to
        // textBuilder after highlightColorTag.
        sentenceTokens.E(w, errorColorTag);
        sentenceTokens.E(w + 2, "[]");
        for (int i = 0; i < sentenceTokens.size; i++) {
            textBuilder.m(sentenceTokens.get(i));
        }
        highlight.w0(syllableTiles[currentLevel].L(), highlight.B());
        syllableTiles[pos].V1().T0(skinAtlas.getLabelStyle(animationFrame));
        String colored = textBuilder.toString();
        colored = (uppercase ? colored.toUpperCase() : colored.toLowerCase()).trim();
        syllableTiles[pos].V1().U0(colored);
        // The chain goes to syllableTiles[0], the tile startGame freezes. The first value is
        // speedNormal (1.6) at normal speed and speedFaster (0.3) at either faster speed. The
        // second value is speed + speedOffset, for example 1.0 + 0.6 = 1.6 at speedFast when the
        // next token sits on another tile.
        syllableTiles[0].l(v1.a_2.I(
                v1.a_2.f(speed != speedNormal ? speedFaster : speedNormal),

                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        syllableParts = syllableTextById.get(currentLevel).split("\\$");
                        if ((currentSyllable.contains("b") || currentSyllable.contains("B")) && w > 0 && currentSyllable.length() < 2) {
                            convertedSyllable = currentSyllable;
                            convertedSyllable = convertedSyllable.replace('B', 'V');
                            convertedSyllable = convertedSyllable.replace("b", "v");

                            soundEffects.get(syllableIdByText.get(convertedSyllable.toLowerCase())).f();
                        } else if ((currentSyllable.contains("v") || currentSyllable.contains("V")) && w == 0 && currentSyllable.length() < 2) {
                            System.out.println("currentSyllable: " + currentSyllable);
                            System.out.println("currentSyllable length: " + currentSyllable.length());
                            convertedSyllable = currentSyllable;
                            convertedSyllable = convertedSyllable.replace("V", "B");
                            convertedSyllable = convertedSyllable.replace("v", "b");
                            soundEffects.get(syllableIdByText.get(convertedSyllable.toLowerCase())).f();
                        } else {
                            soundEffects.get(syllableIdByText.get(currentSyllable.toLowerCase().replace("?", "").replace("\u00bf", ""))).f();
                        }

                        lessonBook.speak(currentSyllable.toLowerCase(), GameScreen.randomizer.getVoice());

                        // The current tile's F().C() text is parsed as an int and passed through
                        // scaleToWidth to pageFlipper.G1. A non-numeric value would throw
                        // NumberFormatException.
                        if (autoScroll == 1) pageFlipper.G1(scaleToWidth(Integer.parseInt(syllableTiles[currentLevel].F().C())));
                    }
                }),

                v1.a_2.f(speed + speedOffset),

                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // nextSyllable has already raised wordStep past the syllable just shown,
                        // so wordStep equal to lessonTokens.length means the last syllable has
                        // played.
                        if (wordStep >= lessonTokens.length) {
                            syllableTiles[currentLevel].l(v1.a_2.G(
                                    v1.a_2.f(1.0F),

                                    v1.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            flipSound.f();
                                            lessonBook.setAnimation(1, 1);
                                            lessonBook.l(v1.a_2.G(v1.a_2.f(1.5F),
                                                    v1.a_2.A(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Ends the run: back to PHASE_INTRO at the first
                                                            // word, with the back button reset and the attempt
                                                            // count turned into progress.
                                                            phase = PHASE_INTRO;
                                                            wordStep = 0;
                                                            previousLevel = 0;
                                                            wordIndex = -1;
                                                            highlight.r0(-100.0F, -100.0F);
                                                            backButton.S1(false);
                                                            refreshModeButtons();
                                                            lessonBook.setAnimation(0, 1);

                                                            int addValue;

                                                            // sentenceAttempts rises once per syllable shown, so
                                                            // 1 to 8 give 1 point, 9 to 15 give 2 and 16 or more
                                                            // give 3. A 12-syllable table played without
                                                            // restarts earns 2.
                                                            if (sentenceAttempts <= 8) {
                                                                addValue = 1;
                                                            } else if (sentenceAttempts > 8 && sentenceAttempts <= 15) {
                                                                addValue = 2;
                                                            } else {
                                                                addValue = 3;
                                                            }

                                                            addProgress(addValue);

                                                            // setSyllableText returns true in every case, so
                                                            // this block always runs: it restores the last tile,
                                                            // moves to tile 0, colors it and scrolls back when
                                                            // autoScroll is 1.
                                                            if (setSyllableText(currentLevel, GameScreen.randomizer.convert(lessonSyllables[currentLevel].replaceAll("\\^", "")), 0)) {
                                                                currentLevel = 0;
                                                                highlight.w0(syllableTiles[currentLevel].L(), highlight.B());
                                                                showSyllable(0);
                                                                if (autoScroll == 1) pageFlipper.G1(0.0F);
                                                                backButton.S1(false);
                                                                backButton.Q1(false);
                                                            }
                                                        }
                                                    }
                                            )));
                                        }
                                    })
                            ));
                        } else {
                            nextSyllable();
                        }
                    }
                })
        ));
    }

    /**
     * Toggles the overlay panel. The closeButton offset is closeButton.B() - 30, negative when
     * closing and positive when opening. The final Runnable swaps the panel style between
     * getMaxPanel and getMinPanel, flips menuOpen and re-enables input, which the overlay listener
     * cleared.
     */
    private void toggleMenuPanel() {
        messageOverlay.S1(true);
        messageOverlay.U1().i0(lockedLevelTint);
        if (menuOpen) {
            messageOverlay.l(v1.a_2.I(
                    v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.l(v1.a_2.n(0.0F, -(closeButton.B() - 30.0F), 0.8F, r1.g_2.C));
                        }
                    }),
                    v1.a_2.f(0.8F),

                    v1.a_2.x(-180.0F, 0.4F, r1.g_2.F),
                    v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            messageOverlay.T1(skinAtlas.getMaxPanel());
                            messageOverlay.U1().i0(defaultLevelTint);
                            messageOverlay.g1();
                            messageOverlay.S1(false);
                            menuOpen = false;
                            inputEnabled = true;
                        }
                    })
            ));
        } else {
            messageOverlay.l(v1.a_2.I(
                    v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.l(v1.a_2.n(0.0F, closeButton.B() - 30.0F, 0.8F, r1.g_2.B));
                        }
                    }),
                    v1.a_2.f(0.8F),

                    v1.a_2.x(180.0F, 0.4F, r1.g_2.F),
                    v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            messageOverlay.T1(skinAtlas.getMinPanel());
                            messageOverlay.U1().i0(defaultLevelTint);
                            messageOverlay.g1();
                            messageOverlay.S1(false);
                            menuOpen = true;
                            inputEnabled = true;
                        }
                    })
            ));
        }
    }

    /**
     * Enters PHASE_PLAY: tile 0, which holds the running chain, is frozen, the mode buttons are
     * refreshed and the " Paused " label starts its loop. It is reached from advanceState in
     * PHASE_DONE and from EVENT_PAUSE.
     */
    private void startGame() {
        syllableTiles[0].setFrozen(true);
        phase = PHASE_PLAY;
        backButton.Q1(true);
        refreshModeButtons();
        lessonBook.setAnimation(0, 1);
        setPauseIndicator(true);
    }

    /**
     * Steps the phase on each play-button press. PHASE_DONE goes to PHASE_PLAY through startGame,
     * PHASE_PLAY goes back to PHASE_DONE and unfreezes tile 0, and PHASE_INTRO goes to PHASE_DONE
     * and queues the first nextSyllable.
     */
    private void advanceState() {
        if (phase == PHASE_DONE) {
            startGame();
        } else if (phase == PHASE_PLAY) {
            syllableTiles[0].setFrozen(false);
            phase = PHASE_DONE;
            setPauseIndicator(false);
            // The speed index passed here follows the same mapping exitScreen saves and show
            // reads: speedNormal is 0, speedFast is 1 and anything else is 2.
            lessonBook.setAnimation(6, speed == speedNormal ? 0 : (speed == speedFast ? 1 : 2));
            refreshModeButtons();
        } else if (phase == PHASE_INTRO) {
            phase = PHASE_DONE;
            refreshModeButtons();
            // The first syllable comes out because startLesson and restartLesson leave wordStep at
            // 0 and wordIndex at -1. nextSyllable then finds tile 0 equal to previousLevel 0 and
            // raises wordIndex to 0.
            syllableTiles[0].l(v1.a_2.G(
                    v1.a_2.f(speed),

                    v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            lessonBook.setAnimation(6, speed == speedNormal ? 0 : (speed == speedFast ? 1 : 2));
                            lessonBook.q();
                            nextSyllable();
                        }
                    })
            ));
        }
    }

    /**
     * Moves to the token at wordStep. currentLevel becomes its tile, wordIndex rises within the
     * same tile or restarts at 0 on a new one, and showWord runs. For the row "la ne^na es",
     * wordStep 1 and 2 both map to tile 1, giving wordIndex 0 and then 1.
     */
    private void nextSyllable() {
        syllableTiles[0].l(v1.a_2.F(
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        currentLevel = syllableFirstIndex.get(wordStep);
                        // The last tile has no next tile, so its offset is 0. Otherwise the tile
                        // of token wordStep + 1 is compared with the current one by F().C(), and a
                        // difference adds 0.6 to showWord's second value.
                        if (currentLevel < syllableTiles.length - 1) {
                            nextTileIndex = syllableFirstIndex.get(wordStep + 1);
                            if (!syllableTiles[currentLevel].F().C().equalsIgnoreCase(syllableTiles[nextTileIndex].F().C())) {
                                speedOffset = 0.6F;
                            } else speedOffset = 0.0F;
                        } else speedOffset = 0.0F;
                        if (currentLevel == previousLevel) wordIndex++;
                        else {
                            previousLevel = currentLevel;
                            wordIndex = 0;
                        }
                        showWord(wordIndex, currentLevel);
                        // wordStep is raised after showWord returns; showWord's end test reads
                        // wordStep inside its Runnable.
                        wordStep++;
                    }
                })
        ));
    }

    /**
     * Gives tile idx the text highlightColorTag + base, converted, cased and trimmed, and resets
     * its label style. level is not read, and the result is true on every path.
     */
    private boolean setSyllableText(int idx, String base, int level) {
        textBuilder.K(0);
        textBuilder.m(highlightColorTag);
        textBuilder.m(base);
        syllableTiles[idx].V1().T0(skinAtlas.getLabelStyle(animationFrame));
        String colored = textBuilder.toString();
        syllableTiles[idx].a2((uppercase ? GameScreen.randomizer.convert(colored).toUpperCase() : GameScreen.randomizer.convert(colored).toLowerCase()).trim());

        return true;
    }

    /**
     * Resets the run to PHASE_INTRO at the first word, then gives sentenceScroll a chain whose
     * Runnable calls buildLesson(level). Returns false only after dispose.
     */
    private boolean startLesson(final int level) {
        if (disposed) return false;
        currentLevel = 0;
        wordIndex = -1;
        previousLevel = 0;
        phase = PHASE_INTRO;
        wordStep = 0;
        for (int i = 0; i < syllableTiles.length; i++) {
            syllableTiles[i].q();
        }
        highlight.l(v1.a_2.l());

        sentenceScroll.l(v1.a_2.G(
                v1.a_2.i(0.8F),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        buildLesson(level);
                    }
                })
        ));

        return true;
    }

    /**
     * Shown for a locked level. The message panel is filled with that table's rows as labels, and
     * centerImage's chain ends in showMessage. Premium levels index premiumTokens from level -
     * lessonTokensA.length, and special levels also subtract premiumTokens.length.
     */
    private void loadLesson(int level) {
        wordLabels = null;
        if (levelButtons.get(level).C().equalsIgnoreCase("premium")) {
            wordParts = premiumTokens[level - lessonTokensA.length].split("#");
            messageIcon.S1(false);
        } else if (levelButtons.get(level).C().equalsIgnoreCase("special")) {
            wordParts = specialTokens[level - lessonTokensA.length - premiumTokens.length].split("#");
            messageIcon.S1(true);
        } else {
            wordParts = lessonTokensA[level].split("#");
        }
        wordLabels = new w1.j_2[wordParts.length];
        messagePanel.N0();

        for (int i = 0; i < wordParts.length; i++) {
            wordLabels[i] = new w1.j_2(GameScreen.randomizer.convert(wordParts[i].replaceAll("\\^", "")), skinAtlas.getLabelStyle(0));
            wordLabels[i].P0(8);
            wordLabels[i].i0(c1.b_2.i);
            messagePanel.i1(wordLabels[i]).a(8).t(10.0F).E(messagePanel.L() - 60.0F).y();
            // The test runs after each label is added, so with a label B() of 30 and a panel B()
            // of 300 the limit is 240. At i = 7, 7 × 30 + 70 = 280 exceeds it, and eight labels
            // stay.
            if (wordLabels[0].B() * i + i * 10 > messagePanel.B() - 60.0F) break;
        }
        centerImage.w0(viewWidth, viewHeight);
        centerImage.l(v1.a_2.I(
                v1.a_2.b(0.0F),
                v1.a_2.M(viewWidth, viewWidth),
                v1.a_2.d(0.8F, 0.6F, r1.g_2.F),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        messageShown = true;
                        showMessage("premium", "Buy Premium on Shop Menu to activate Premium Features");
                    }
                })
        ));
    }

    /**
     * Because scaleFactor is lessonWords.length × syllableTiles[0].B(), the result is f divided by
     * the row count while tile 0's B() is unchanged. For example, 3 with 6 rows gives 0.5.
     */
    private float scaleToWidth(float f) {
        return f * syllableTiles[0].B() / scaleFactor;
    }

    /**
     * Plays the hint sequence on hintIcon, ending in pulseHint. It is skipped once the app's open
     * count passes 3, and a non-numeric count throws NumberFormatException.
     */
    private void playIntroAnimation() {
        if (Integer.parseInt(app.adsController.getOpenCount()) > 3) return;
        hintIcon.l(v1.a_2.s(
                v1.a_2.I(v1.a_2.f(1.5F),
                        v1.a_2.n(0.0F, exitButton.B() + 1.0F, 0.5F, r1.g_2.C),
                        v1.a_2.f(0.25F),
                        v1.a_2.n(0.0F, -5.0F, 0.25F, r1.g_2.t)
                ),
                v1.a_2.J(v1.a_2.f(1.5F),
                        v1.a_2.B(0.7F, 0.7F),
                        v1.a_2.D(1.0F, 1.0F, 0.5F, r1.g_2.C),
                        v1.a_2.f(14.0F),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                pulseHint();
                            }
                        })
                )
        ));
    }

    /**
     * Only asks navigator to show the banner. show, hideAdPanel and EVENT_REFRESH_AD use it.
     */
    private void refreshAd() {
        navigator.showBanner();
    }

    /**
     * Spins menuButton 360 degrees one way or the other, then opens or closes the drawer in a
     * Runnable. Opening sends the case, speed and mode buttons to one, two and three button widths
     * (plus 10, 20 and 30) left of where they stand; closing sends them back to menuButton's M()
     * and O(). The mode button's chain ends with menuButton.S1(false), which pairs with the
     * S1(true) in the menu listener.
     */
    private void toggleDrawer() {
        u1.b_2 drawerButton;
        k_2 spin;
        Runnable runnable;
        if (!drawerOpen) {
            drawerOpen = true;
            caseButton.t0(-90.0F);
            speedButton.t0(-90.0F);
            modeButton.t0(-90.0F);
            drawerButton = menuButton;
            spin = v1.a_2.x(360.0F, 0.8F, r1.g_2.C);
            runnable = new Runnable() {
                @Override
                public void run() {
                    r1.g_2 ease = r1.g_2.C;
                    caseButton.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, ease), v1.a_2.D(1.0F, 1.0F, 0.8F, ease),
                            v1.a_2.q(caseButton.M() - caseButton.L() - 10.0F, caseButton.O(), 0.8F, ease)));
                    speedButton.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, ease), v1.a_2.D(1.0F, 1.0F, 0.8F, ease),
                            v1.a_2.q(speedButton.M() - speedButton.L() * 2.0F - 20.0F, speedButton.O(), 0.8F, ease)));
                    modeButton.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, ease), v1.a_2.D(1.0F, 1.0F, 0.8F, ease),
                            v1.a_2.G(v1.a_2.q(modeButton.M() - modeButton.L() * 3.0F - 30.0F, modeButton.O(), 0.8F, ease),
                                    v1.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                            menuButton.S1(false);
                                        }
                                    }))));
                }
            };
        } else {
            drawerOpen = false;
            drawerButton = menuButton;
            spin = v1.a_2.x(-360.0F, 0.8F, r1.g_2.C);
            runnable = new Runnable() {
                @Override
                public void run() {
                    r1.g_2 closeEase = r1.g_2.B;
                    caseButton.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, closeEase), v1.a_2.D(0.95F, 0.95F, 0.8F, closeEase),
                            v1.a_2.q(menuButton.M(), menuButton.O(), 0.8F, closeEase)));
                    r1.g_2 ease = r1.g_2.C;
                    speedButton.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, ease), v1.a_2.D(0.95F, 0.95F, 0.8F, closeEase),
                            v1.a_2.q(menuButton.M(), menuButton.O(), 0.8F, closeEase)));
                    modeButton.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, ease), v1.a_2.D(0.95F, 0.95F, 0.8F, closeEase),
                            v1.a_2.G(v1.a_2.q(menuButton.M(), menuButton.O(), 0.8F, closeEase), v1.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    menuButton.S1(false);
                                }
                            }))));
                }
            };
        }
        drawerButton.l(v1.a_2.s(spin, v1.a_2.A(runnable)));
    }

    /**
     * true gives pausedLabel a looping chain with values 1, 2, 0 and 1; false gives it a single
     * step toward 0. q() is called first in both cases.
     */
    private void setPauseIndicator(boolean show) {
        pausedLabel.q();
        if (show) {
            r1.g_2 fade = r1.g_2.a;
            pausedLabel.l(v1.a_2.k(v1.a_2.I(v1.a_2.d(1.0F, 0.5F, fade), v1.a_2.f(2.0F), v1.a_2.d(0.0F, 0.5F, fade), v1.a_2.f(1.0F))));
        } else {
            pausedLabel.l(v1.a_2.F(v1.a_2.d(0.0F, 0.5F, r1.g_2.a)));
        }
    }

    /**
     * Shows the hint for one setting: 0 is auto-scroll, 1 is speed and 2 is case. The label text
     * is set from the current value, the label is placed over its drawer button with the
     * toggleDrawer offsets, and it is given a short chain.
     */
    private void showSettingLabel(int which) {
        if (which == 0) {
            if (autoScroll == 1) {
                autoScrollLabel.a2("Auto Scroll ON");
            } else {
                autoScrollLabel.a2("Auto Scroll OFF");
            }
            autoScrollLabel.q();
            autoScrollLabel.r0(menuButton.M() - 30.0F - modeButton.L() * 3.0F + modeButton.L() / 2.0F - autoScrollLabel.L() / 2.0F,
                    modeButton.O() + modeButton.B());
            autoScrollLabel.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.m(0.0F, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }
        if (which == 1) {
            // The speed text is only set when speed is exactly one of the three values, which
            // cycleSpeed and show guarantee.
            if (speed == speedNormal) {
                speedLabel.a2("Speed 1x");
            } else if (speed == speedFast) {
                speedLabel.a2("Speed 2x");
            } else if (speed == speedFaster) {
                speedLabel.a2("Speed 3x");
            }
            speedLabel.q();
            speedLabel.r0(menuButton.M() - 20.0F - speedButton.L() * 2.0F + speedButton.L() / 2.0F - speedLabel.L() / 2.0F,
                    speedButton.O() + speedButton.B());
            speedLabel.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.m(0.0F, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }
        if (which == 2) {
            if (uppercase) {
                capLabel.a2("Cap ON");
            } else {
                capLabel.a2("Cap OFF");
            }
            capLabel.q();
            capLabel.r0(menuButton.M() - 10.0F - caseButton.L() * 1.0F + caseButton.L() / 2.0F - capLabel.L() / 2.0F,
                    caseButton.O() + caseButton.B());
            capLabel.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.m(0.0F, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }
    }

    /**
     * Restarts the current table from its first word in PHASE_INTRO with tile 0 unfrozen, without
     * rebuilding tiles or sounds. The attempt count restarts at 0, so the next reward starts from
     * 1 point. level goes only to setSyllableText, which ignores it.
     */
    private void restartLesson(int level) {
        syllableTiles[currentLevel].q();
        syllableTiles[0].q();
        backButton.S1(false);
        backButton.Q1(false);
        sentenceAttempts = 0;
        int prevLevel = previousLevel;
        if (setSyllableText(prevLevel, GameScreen.randomizer.convert(lessonSyllables[prevLevel].replaceAll("\\^", "")), level)) {
            phase = PHASE_INTRO;
            currentLevel = 0;
            previousLevel = 0;
            wordStep = 0;
            showSyllable(0);
            syllableTiles[0].setFrozen(false);
            if (autoScroll == 1) {
                pageFlipper.G1(0.0F);
            }
            highlight.r0(-100.0F, -100.0F);
            lessonBook.setAnimation(0, 1);
            setPauseIndicator(false);
            wordIndex = -1;
            menuButton.S1(false);
            refreshModeButtons();
        }
    }

    /**
     * Adds amount points, from 1 to 3, to the first counter until it reaches sentenceGoal, then to
     * the second. It redraws that counter's label and fill, plays the star effect and reports both
     * counters through setPoints. The attempt count is reset on every call, even when nothing is
     * added.
     */
    private void addProgress(int amount) {
        sentenceAttempts = 0;
        int done = sentencesDone;
        int doneEnd = sentencesDoneEnd;
        int goal = sentenceGoal;
        // Once both counters are at the goal, for example 50 + 50 ≥ 100, nothing changes and no
        // effect plays.
        if (done + doneEnd >= goal * 2) {
            return;
        }
        int kind;
        if (done < goal) {
            // The counter is capped, so done 49 plus 3 becomes 50 rather than 52. The extra 2 does
            // not carry into the second counter, which is only chosen on a later call.
            if ((sentencesDone = done + amount) >= goal) {
                sentencesDone = goal;
                progressBarA.S1(false);
            }
            progressLabelA.U0(String.valueOf(sentencesDone) + "/" + sentenceGoal);
            progressLabelA.r0(progressBox.M() + progressBox.L() / 2.0F - progressLabelA.L() / 2.0F, progressBox.O() - 15.0F);
            // The fill is the track's L() minus 2, times the fraction done; for example (100 - 2)
            // × 25 / 50 = 49.
            progressFillA.w0((progressTrackA.L() - 2.0F) * ((float) sentencesDone / sentenceGoal), progressTrackA.B() - 2.0F);
            kind = 1;
        } else {
            if ((sentencesDoneEnd = doneEnd + amount) >= goal) {
                sentencesDoneEnd = goal;
                progressBarB.S1(false);
            }
            progressLabelB.U0(String.valueOf(sentencesDoneEnd) + "/" + sentenceGoal);
            progressLabelB.r0(progressBoxB.M() + progressBoxB.L() / 2.0F - progressLabelB.L() / 2.0F, progressBoxB.O() - 15.0F);
            progressFillB.w0((progressTrackB.L() - 2.0F) * ((float) sentencesDoneEnd / sentenceGoal), progressTrackA.B() - 2.0F);
            kind = 2;
        }
        showStarEffect(amount, kind);
        app.adsController.setPoints(4, String.valueOf(sentencesDone), String.valueOf(sentencesDoneEnd));
    }

    /**
     * Pulses target to its H() + 0.05 and then to 0.7. The spinning reward effect and
     * completionSound run only when the counter named by kind equals sentenceGoal. addProgress
     * picks kind 1 only while the first counter is below the goal, so each branch fires just on
     * the call that fills its counter.
     */
    private void playCompletionEffect(u1.b_2 target, int kind) {
        rewardEffect.q();
        rewardEffect.t0(0.0F);
        float scaleX = target.H() + 0.05F;
        float scaleY = target.H() + 0.05F;
        r1.g_2 bounce = r1.g_2.R;
        n_2 grow = v1.a_2.D(scaleX, scaleY, 0.3F, bounce);
        v1.d_2 wait = v1.a_2.f(0.6F);
        r1.g_2 shrink = r1.g_2.w;
        target.l(v1.a_2.H(grow, wait, v1.a_2.D(0.7F, 0.7F, 0.2F, shrink)));
        if (sentencesDone == sentenceGoal && kind == 1) {
            if (kind == 2) {
                rewardEffect.r0(progressBarB.M(), progressBarB.O());
            }
            completionSound.f();
            rewardEffect.l(v1.a_2.H(v1.a_2.D(1.0F, 1.0F, 0.0F, bounce), v1.a_2.y(720.0F, 1.2F), v1.a_2.D(0.0F, 0.0F, 0.2F, shrink)));
        }
        if (sentencesDoneEnd == sentenceGoal && kind == 2) {
            if (kind == 2) {
                // Logged once, when the second counter fills; after that addProgress returns
                // early.
                navigator.logEvent("LearningSentencesFinished");
                rewardEffect.r0(progressBarB.M(), progressBarB.O());
            }
            completionSound.f();
            rewardEffect.l(v1.a_2.H(v1.a_2.D(1.0F, 1.0F, 0.0F, bounce), v1.a_2.y(720.0F, 1.2F), v1.a_2.D(0.0F, 0.0F, 0.2F, shrink)));
        }
    }

    /**
     * Picks starEffectA, B or C for amount 1, 2 or 3, and progressBarA or B for kind 1 or 2. It
     * places the star, pulses the bar through playCompletionEffect and plays the star's chain; any
     * other amount does nothing.
     */
    private void showStarEffect(int amount, int kind) {
        if (amount == 1) {
            starEffectA.n0(1);
            w1.h_2 icon;
            if (kind == 1) {
                // The vertical term adds and subtracts the same half of B(), so the star's second
                // coordinate equals the bar's O().
                starEffectA.r0(progressBarA.M() + progressBarA.L() / 2.0F - starEffectA.L() / 2.0F,
                        progressBarA.O() + progressBarA.B() / 2.0F - progressBarA.B() / 2.0F);
                progressBarA.q();
                icon = progressBarA;
            } else {
                starEffectA.r0(progressBarB.M() + progressBarB.L() / 2.0F - starEffectA.L() / 2.0F,
                        progressBarB.O() + progressBarB.B() / 2.0F - progressBarB.B() / 2.0F);
                progressBarB.q();
                icon = progressBarB;
            }
            playCompletionEffect(icon, kind);
            starEffectA.l(v1.a_2.J(v1.a_2.g(0.0F), v1.a_2.f(0.7F), v1.a_2.D(0.65F, 0.65F, 0.1F, r1.g_2.C), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.n(0.0F, -80.0F, 1.5F, r1.g_2.a), v1.a_2.j(1.3F, r1.g_2.v))));
        }
        if (amount == 2) {
            starEffectB.n0(1);
            w1.h_2 icon;
            if (kind == 1) {
                starEffectB.r0(progressBarA.M() + progressBarA.L() / 2.0F - starEffectB.L() / 2.0F,
                        progressBarA.O() + progressBarA.B() / 2.0F - progressBarA.B() / 2.0F);
                progressBarA.q();
                icon = progressBarA;
            } else {
                starEffectB.r0(progressBarB.M() + progressBarB.L() / 2.0F - starEffectB.L() / 2.0F,
                        progressBarB.O() + progressBarB.B() / 2.0F - progressBarB.B() / 2.0F);
                progressBarB.q();
                icon = progressBarB;
            }
            playCompletionEffect(icon, kind);
            starEffectB.l(v1.a_2.J(v1.a_2.g(0.0F), v1.a_2.f(0.7F), v1.a_2.D(0.65F, 0.65F, 0.1F, r1.g_2.C), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.n(0.0F, -80.0F, 1.5F, r1.g_2.a), v1.a_2.j(1.3F, r1.g_2.v))));
        }
        if (amount == 3) {
            starEffectC.n0(1);
            w1.h_2 icon;
            if (kind == 1) {
                starEffectC.r0(progressBarA.M() + progressBarA.L() / 2.0F - starEffectC.L() / 2.0F,
                        progressBarA.O() + progressBarA.B() / 2.0F - progressBarA.B() / 2.0F);
                progressBarA.q();
                icon = progressBarA;
            } else {
                starEffectC.r0(progressBarB.M() + progressBarB.L() / 2.0F - starEffectC.L() / 2.0F,
                        progressBarB.O() + progressBarB.B() / 2.0F - progressBarB.B() / 2.0F);
                progressBarB.q();
                icon = progressBarB;
            }
            playCompletionEffect(icon, kind);
            starEffectC.l(v1.a_2.J(v1.a_2.g(0.0F), v1.a_2.f(0.7F), v1.a_2.D(0.65F, 0.65F, 0.1F, r1.g_2.C), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.n(0.0F, -80.0F, 1.5F, r1.g_2.a), v1.a_2.j(1.3F, r1.g_2.v))));
        }
    }

    /**
     * Leaves the screen. It resets the app's navigation and level layers when present, saves
     * settings group 4 and, in a chain on the stage, hands control to the screen chosen by
     * app.showAdOrLog().
     */
    private void exitScreen() {
        navigator.onExit();
        if (app.hasGameLayer()) {
            app.getNavigationLayer().reset();
        }
        if (app.hasLevelLayer()) {
            app.getLevelLayer().reset();
        }
        if (menuOpen) {
            closeButton.l(v1.a_2.l());
        }
        SettingsStore store = app.getSettings();
        // The saved fields in order: speed index 0/1/2, uppercase 1/0, -1, autoScroll, an empty
        // field, both progress counters, 0, animationFrame and 0.
        store.setSettingGroup(4, speed == speedNormal ? String.valueOf(0) : speed == speedFast ? String.valueOf(1) : String.valueOf(2),
                uppercase ? String.valueOf(1) : String.valueOf(0), String.valueOf(-1), String.valueOf(autoScroll), "",
                String.valueOf(sentencesDone), String.valueOf(sentencesDoneEnd), "0", String.valueOf(animationFrame), "0");
        stage.X(v1.a_2.G(v1.a_2.i(0.5F), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < levelButtons.size; i++) {
                    levelButtons.get(i).r();
                }
                // Menu mode 0 goes to the syllable menu. Mode 3 goes to the offline ad screen while an
                // ad is allowed, otherwise to the menu. Mode 1 shows an interstitial first.
                int adChoice = app.showAdOrLog();
                // An adChoice other than 0, 1 or 3 leaves the screen in place.
                if (adChoice == 0) {
                    app.getScreenManager().changeScreen(new MainMenuScreen(app, navigator, settings),
                            new LoadingScreen(app, "Loading..", -1, true, navigator, settings));
                    return;
                }
                if (adChoice == 3) {
                    if (adAvailable) {
                        app.getScreenManager().changeScreen(new OfflineAdScreen(app, navigator, settings, GameScreen.SCREEN_SYLLABLES),
                                new LoadingScreen(app, "Loading..", -1, true, navigator, settings));
                        return;
                    }
                    app.getScreenManager().changeScreen(new MainMenuScreen(app, navigator, settings),
                            new LoadingScreen(app, "Loading..", -1, true, navigator, settings));
                    return;
                }
                if (adChoice == 1) {
                    navigator.showInterstitial(new Runnable() {
                        @Override
                        public void run() {
                            app.getScreenManager().changeScreen(new MainMenuScreen(app, navigator, settings),
                                    new LoadingScreen(app, "Loading..", -1, true, navigator, settings));
                        }
                    });
                }
            }
        })));
    }

    private void refreshAutoScrollButton() {
        if (autoScroll == 1) {
            modeButton.T1(skinAtlas.getControlButton12());
        } else {
            modeButton.T1(skinAtlas.getControlButton13());
        }
    }

    /**
     * Sets the drawer buttons' S1 and the back button's style for the phase: PHASE_DONE gets the
     * pause style and S1(true), PHASE_PLAY gets the resume style, and anything else gets the play
     * style. The case, speed and mode listeners also refuse clicks in PHASE_DONE, the one phase
     * that passes true here.
     */
    private void refreshModeButtons() {
        if (phase == PHASE_DONE) {
            caseButton.S1(true);
            speedButton.S1(true);
            modeButton.S1(true);
            backButton.T1(skinAtlas.getPauseStyle());
        } else if (phase == PHASE_PLAY) {
            caseButton.S1(false);
            modeButton.S1(false);
            speedButton.S1(false);
            backButton.T1(skinAtlas.getResumeStyle());
        } else {
            caseButton.S1(false);
            speedButton.S1(false);
            modeButton.S1(false);
            backButton.T1(skinAtlas.getPlayStyle());
        }
    }

    /**
     * Re-cases every tile's current text, including any tags in it, and sets the case button's
     * style. Returns false when there are no tiles, so the caller skips refreshModeButtons.
     */
    private boolean applyCase() {
        if (syllableTiles != null && syllableTiles.length != 0) {
            for (int i = 0; i < syllableTiles.length; i++) {
                // The text is read back from the tile, so a word colored by showWord or
                // showSyllable keeps its tags and only their letters change case.
                currentText = syllableTiles[i].V1().N0().toString();
                if (uppercase) {
                    syllableTiles[i].a2(currentText.toUpperCase());
                    caseButton.T1(skinAtlas.getUpperCaseStyle());
                } else {
                    syllableTiles[i].a2(currentText.toLowerCase());
                    caseButton.T1(skinAtlas.getControlButton03Alias());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Advances the style index 0 → 1 → 2 → 0, gives every tile the new label style, resizes the
     * highlight to the current tile and re-enables the input that the font listener cleared.
     */
    private void cycleFont() {
        if (disposed) {
            return;
        }
        if (++animationFrame >= 3) {
            animationFrame = 0;
        }
        for (int i = 0; i < syllableTiles.length; i++) {
            syllableTiles[i].V1().T0(skinAtlas.getLabelStyle(animationFrame));
            syllableTiles[i].g1();
        }
        highlight.w0(syllableTiles[currentLevel].L(), highlight.B());
        inputEnabled = true;
    }

    /**
     * Cycles speedNormal (1.6) → speedFast (1.0) → speedFaster (0.3) → speedNormal, with style
     * indexes 1, 2 and 0, then shows the speed hint.
     */
    private void cycleSpeed() {
        if (speed == speedNormal) {
            speed = speedFast;
            speedButton.T1(skinAtlas.getSpeedStyle(1));
        } else if (speed == speedFast) {
            speed = speedFaster;
            speedButton.T1(skinAtlas.getSpeedStyle(2));
        } else {
            speed = speedNormal;
            speedButton.T1(skinAtlas.getSpeedStyle(0));
        }
        showSettingLabel(1);
    }

    /**
     * Builds the message overlay: a centerImage with four zero color values, a 524 × 300
     * messagePanel holding messageLabel, messageIcon and closeIcon. The close listener drops
     * clicks while input is disabled. Otherwise it disables input and, through its chain, calls
     * hideAdPanel and then gives centerImage its closing chain; hideAdPanel's Runnable re-enables
     * input.
     */
    private void createMessagePanel() {
        (centerImage = new w1.g_2(skinAtlas.getPixelRegion())).i0(new c1.b_2(0.0F, 0.0F, 0.0F, 0.0F));
        centerImage.w0(0.0F, 0.0F);
        (messageLabel = new w1.j_2("Message", skinAtlas.getLabelStyle16White())).P0(1);
        messageLabel.i0(c1.b_2.i);
        messageLabel.W0(true);
        (messagePanel = new PausableGroup()).H1(skinAtlas.getRecWhiteOutline());
        messagePanel.w0(524.0F, 300.0F);
        messagePanel.c1(true);
        messagePanel.n0(4);
        // The panel starts at viewHeight + 50; showMessage later passes the vertical middle of the
        // view.
        messagePanel.r0(viewWidth / 2.0F - messagePanel.L() / 2.0F, viewHeight + 50.0F);
        messagePanel.u0(0.0F);
        messagePanel.F1(10.0F);
        messagePanel.i1(messageLabel).l(85.0F).E(300.0F).t(5.0F);
        (messageIcon = new w1.h_2(skinAtlas.getPremiumBanner(iconStyle))).r0(viewWidth, viewHeight);
        messageIcon.u0(0.0F);
        (closeIcon = new w1.g_2(app.getSkin().getRegion("closeButton"))).n0(1);
        closeIcon.r0(viewWidth, viewHeight);
        closeIcon.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (!inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                inputEnabled = false;
                clickSound.f();
                closeIcon.l(v1.a_2.H(v1.a_2.B(0.95F, 0.95F), v1.a_2.D(1.0F, 1.0F, 0.8F, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                hideAdPanel();
                                centerImage.l(v1.a_2.G(v1.a_2.f(1.3F), v1.a_2.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        centerImage.l(v1.a_2.G(v1.a_2.d(0.0F, 0.8F, r1.g_2.F), v1.a_2.M(0.0F, 0.0F)));
                                    }
                                })));
                            }
                        })));
                super.k(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Runs only for non-premium users, from show. The ad timer is placed in adTimer, and its start
     * call waits for a chain of app.getAdDelaySeconds(), skipping the start if the screen was
     * disposed meanwhile.
     */
    private void showAdTimer() {
        AdTimer timer = adTimerActor = app.getAdTimer();
        adTimer.I0(timer);
        adTimer.l(v1.a_2.G(v1.a_2.f(app.getAdDelaySeconds()), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    adTimerActor.start(AdConstants.CONTINUE_AFTER_AD, app.getFooterLayer().getLocalizedString("continueAfterAd", 4), exitButton.M(), exitButton.O());
                }
            }
        })));
    }

    /**
     * Passes false to S1 on every level button, then true to the one at index.
     */
    private void highlightLevelButton(int index) {
        for (int i = 0; i < levelButtons.size; i++) {
            levelButtons.get(i).S1(false);
        }
        levelButtons.get(index).S1(true);
    }

    /**
     * Second part of the hint sequence, reached from playIntroAnimation's last Runnable. It stops
     * after dispose.
     */
    private void pulseHint() {
        if (disposed) {
            return;
        }
        r1.g_2 ease = r1.g_2.t;
        hintIcon.l(v1.a_2.s(v1.a_2.H(v1.a_2.n(0.0F, 4.0F, 0.1F, r1.g_2.C), v1.a_2.f(0.3F), v1.a_2.n(0.0F, -exitButton.B() - 4.0F, 0.3F, ease)),
                v1.a_2.H(v1.a_2.f(0.4F), v1.a_2.D(0.7F, 0.7F, 0.3F, ease), v1.a_2.B(0.0F, 0.0F))));
    }

    /**
     * Shows message on messagePanel; type is not read. The panel is placed at the middle of the
     * view, 30 lower for non-premium users. The chain's Runnable hides the banner, re-enables
     * input and clears busy, which ends the lock LevelClickListener set for a locked level.
     */
    public void showMessage(String type, String message) {
        messageIcon.u0(1.0F);
        messageIcon.l(v1.a_2.H(v1.a_2.b(0.1F), v1.a_2.f(4.0F), v1.a_2.d(1.0F, 6.0F, r1.g_2.a)));
        messagePanel.setPaused(false);
        messageLabel.U0(message);
        messagePanel.l(v1.a_2.H(v1.a_2.B(1.0F, 1.0F),
                v1.a_2.q(viewWidth / 2.0F - messagePanel.L() / 2.0F,
                        viewHeight / 2.0F - messagePanel.B() / 2.0F - (!settings.getBilling().isPremium(app.getPremiumSku()) ? 30 : 0), 0.8F,
                        r1.g_2.C), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        exitToMenu();
                        inputEnabled = true;
                        busy = false;
                    }
                })));
    }

    /**
     * Rebuilds everything for a level. It slices the table into rows, words and tokens, works out
     * the sound names including b/v twins, replaces the tiles and rows, loads the sounds, fills
     * sentenceGroup and shows the first word. busy is cleared in the final Runnable, and the sound
     * names are returned.
     */
    public String[] buildLesson(int level) {
        sentenceWords = null;
        textBuilder.K(0);
        // wordRows is empty only before the first build, so the previous table's sounds are
        // unloaded on every later build.
        if (wordRows.size != 0) {
            app.assets.unloadSounds(uniqueTokens);
        }
        syllableTextById.clear();
        syllableFirstIndex.clear();
        syllableIdByText.clear();
        wordRows.clear();
        labelList.clear();
        soundEffects.clear();
        // The C() value of the level's button picks which table is sliced; the level number is
        // global across all three tables.
        if (levelButtons.get(level).C().equalsIgnoreCase("premium")) {
            // The premium table follows the lessonTokensA levels, so level 7 reads premiumTokens[0].
            lessonWords = (uppercase ? premiumTokens[level - lessonTokensA.length].toUpperCase() : premiumTokens[level - lessonTokensA.length].toLowerCase()).split("#");
            // Words for this table; for example "la ne^na es mo^na#" gives "la", "ne^na", "es" and
            // "mo^na", one per tile.
            lessonSyllables = (uppercase ? premiumTokens[level - lessonTokensA.length].toUpperCase() : premiumTokens[level - lessonTokensA.length].toLowerCase()).split("[ #]");
            // Tokens for this table; the same row gives "la", "ne", "na", "es", "mo" and "na".
            lessonTokens = (uppercase ? premiumTokens[level - lessonTokensA.length].toUpperCase().trim() : premiumTokens[level - lessonTokensA.length].toLowerCase()).split(" |#|\\^");
            // Duplicates are dropped through a HashSet, so the order of uniqueTokens is not the
            // table order. Every index into the sounds comes from this same array, so lookups stay
            // consistent.
            uniqueTokens = new HashSet<>(Arrays.asList(lessonTokens)).toArray(new String[0]);
        } else if (levelButtons.get(level).C().equalsIgnoreCase("special")) {
            // The special table follows the premium levels, so level 11 reads specialTokens[0].
            lessonWords = (uppercase ? specialTokens[level - lessonTokensA.length - premiumTokens.length].toUpperCase() : specialTokens[level - lessonTokensA.length - premiumTokens.length].toLowerCase()).split("#");
            lessonSyllables = (uppercase ? specialTokens[level - lessonTokensA.length - premiumTokens.length].toUpperCase() : specialTokens[level - lessonTokensA.length - premiumTokens.length].toLowerCase()).split("[ #]");
            lessonTokens = (uppercase ? specialTokens[level - lessonTokensA.length - premiumTokens.length].toUpperCase().trim() : specialTokens[level - lessonTokensA.length - premiumTokens.length].toLowerCase()).split(" |#|\\^");
            uniqueTokens = new HashSet<>(Arrays.asList(lessonTokens)).toArray(new String[0]);
        } else {
            lessonWords = (uppercase ? lessonTokensA[level].toUpperCase() : lessonTokensA[level].toLowerCase()).split("#");
            lessonSyllables = (uppercase ? lessonTokensA[level].toUpperCase() : lessonTokensA[level].toLowerCase()).split("[ #]");
            lessonTokens = (uppercase ? lessonTokensA[level].toUpperCase().trim() : lessonTokensA[level].toLowerCase()).split(" |#|\\^");
            uniqueTokens = new HashSet<>(Arrays.asList(lessonTokens)).toArray(new String[0]);
        }
        // Each syllable is also listed under its b/v counterpart.
        for (int i = 0; i < uniqueTokens.length; i++) {
            // Each token is given to textBuilder with '=' after it, followed by its twin if it has
            // one; for example "ba" contributes "ba=va=".
            textBuilder.m(uniqueTokens[i] + "=");
            if (uniqueTokens[i].equalsIgnoreCase("ba")) {
                textBuilder.m("va=");
            } else if (uniqueTokens[i].equalsIgnoreCase("bi")) {
                textBuilder.m("vi=");
            } else if (uniqueTokens[i].equalsIgnoreCase("bu")) {
                textBuilder.m("vu=");
            } else if (uniqueTokens[i].equalsIgnoreCase("be")) {
                textBuilder.m("ve=");
            } else if (uniqueTokens[i].equalsIgnoreCase("bo")) {
                textBuilder.m("vo=");
            }
            if (uniqueTokens[i].equalsIgnoreCase("b\u00e1")) {
                textBuilder.m("v\u00e1=");
            } else if (uniqueTokens[i].equalsIgnoreCase("b\u00ed")) {
                textBuilder.m("v\u00ed=");
            } else if (uniqueTokens[i].equalsIgnoreCase("b\u00fa")) {
                textBuilder.m("v\u00fa=");
            } else if (uniqueTokens[i].equalsIgnoreCase("b\u00e9")) {
                textBuilder.m("v\u00e9=");
            } else if (uniqueTokens[i].equalsIgnoreCase("b\u00f3")) {
                textBuilder.m("v\u00f3=");
            }
            if (uniqueTokens[i].equalsIgnoreCase("va")) {
                textBuilder.m("ba=");
            } else if (uniqueTokens[i].equalsIgnoreCase("vi")) {
                textBuilder.m("bi=");
            } else if (uniqueTokens[i].equalsIgnoreCase("vu")) {
                textBuilder.m("bu=");
            } else if (uniqueTokens[i].equalsIgnoreCase("ve")) {
                textBuilder.m("be=");
            } else if (uniqueTokens[i].equalsIgnoreCase("vo")) {
                textBuilder.m("bo=");
            }
            if (uniqueTokens[i].equalsIgnoreCase("v\u00e1")) {
                textBuilder.m("b\u00e1=");
            } else if (uniqueTokens[i].equalsIgnoreCase("v\u00ed")) {
                textBuilder.m("b\u00ed=");
            } else if (uniqueTokens[i].equalsIgnoreCase("v\u00fa")) {
                textBuilder.m("b\u00fa=");
            } else if (uniqueTokens[i].equalsIgnoreCase("v\u00e9")) {
                textBuilder.m("b\u00e9=");
            } else if (uniqueTokens[i].equalsIgnoreCase("v\u00f3")) {
                textBuilder.m("b\u00f3=");
            }
        }
        // Splitting on '=' and removing duplicates again gives the final sound names. A trailing
        // '=' leaves no empty name, and a twin that is already a token is kept once.
        uniqueTokens = new HashSet<>(Arrays.asList(textBuilder.toString().replace("?", "").replace("\u00bf", "").split("=")))
                .toArray(new String[0]);
        textBuilder.K(0);
        lineCount = lessonWords.length;
        if (syllableTiles != null) {
            // The old tiles have r() and p() called on them and are dropped before the new array
            // replaces them.
            for (int i = 0; i < syllableTiles.length; i++) {
                syllableTiles[i].r();
                syllableTiles[i].p();
                syllableTiles[i] = null;
            }
            syllableTiles = null;
        }
        syllableTiles = new PausableSprite[lessonSyllables.length];
        int tokenId = 0;
        int tileId = 0;
        // Each row gets a w1.f_2 container named by its row number. Each word in it gets one tile,
        // while token ids advance once per syllable. Both counters run across all rows.
        for (int line = 0; line < lessonWords.length; line++) {
            wordRows.e(new w1.f_2());
            wordRows.peek().l0(String.valueOf(line));
            wordPieces = lessonWords[line].split(" ");
            for (int i = 0; i < wordPieces.length; i++) {
                currentText = wordPieces[i].replaceAll("\\^", "");
                syllablePieces = wordPieces[i].split("\\^");
                textBuilder.K(0);
                // The entry given to textBuilder is tokenId, '$' and the word with carets, so
                // "ne^na" at token 1 becomes "1$ne^na".
                textBuilder.d(tokenId);
                textBuilder.m("$");
                for (int j = 0; j < syllablePieces.length; j++) {
                    // Every syllable of the word maps to the same tile, which is how nextSyllable
                    // finds a token's tile.
                    syllableFirstIndex.put(tokenId, tileId);
                    tokenId++;
                }
                textBuilder.m(wordPieces[i]);
                syllableTextById.put(tileId, textBuilder.toString());
                // A tile starts with "[#000000]" and the converted word without carets. The string
                // given to l0 and the listener both carry the tile id.
                syllableTiles[tileId] = new PausableSprite("[#000000]" + GameScreen.randomizer.convert(currentText), skinAtlas.getTileStyle(animationFrame));
                syllableTiles[tileId].c1(true);
                syllableTiles[tileId].W1().p(5.0F);
                syllableTiles[tileId].l0(String.valueOf(tileId));
                syllableTiles[tileId].n(new SyllableClickListener(tileId));
                wordRows.get(line).I0(syllableTiles[tileId]);
                wordRows.get(line).k1(10.0F);
                tileId++;
            }
        }
        app.assets.loadSounds(uniqueTokens);
        app.assets.assetManager.s();
        for (int i = 0; i < uniqueTokens.length; i++) {
            soundKey = soundFile = uniqueTokens[i].toLowerCase();
            // The key stays the lowercase token before convert and fixAccents, matching showWord's
            // lookup of the raw syllable.
            syllableIdByText.put(uniqueTokens[i].toLowerCase(), i);
            String fileName = soundFile = GameScreen.randomizer.convert(soundFile);
            soundFile = app.fixAccents(fileName);
            // The name goes through convert and then fixAccents before the folder and
            // extension are added. Tokens with accents or case differences may therefore share one
            // file.
            soundEffects.e(app.assets.assetManager.u(app.getSoundFolder() + "/sukukata/" + soundFile + app.getSoundExtension(), y0.b_2.class));
        }
        sentenceGroup.q();
        sentenceGroup.l(v1.a_2.c(1.0F, 0.0F));
        sentenceGroup.N0();
        sentenceGroup.l1(10);
        // Views wider than 800 get 170 in D1, others 150.
        if (viewWidth > 800.0F) {
            sentenceGroup.D1(170.0F);
        } else {
            sentenceGroup.D1(150.0F);
        }
        sentenceGroup.C1(108.0F);
        // Each row is sized to sentenceWidth - 30, which is 250 after show sets sentenceWidth to
        // 280.
        for (int i = 0; i < lessonWords.length; i++) {
            sentenceGroup.i1(wordRows.get(i)).a(8).E(sentenceWidth - 30.0F).u(0.0F).y();
        }
        showSyllable(0);
        refreshModeButtons();
        menuButton.S1(false);
        highlight.w0(syllableTiles[currentLevel].L(), highlight.B());
        // The final Runnable resets pageFlipper to 0, finishes the loading spinner and clears
        // busy, which releases the buttons that show or LevelClickListener locked.
        sentenceScroll.l(v1.a_2.H(v1.a_2.f(0.25F), v1.a_2.h(1.5F, r1.g_2.o), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                pageFlipper.G1(0.0F);
                loadingSpinner.l(v1.a_2.H(v1.a_2.i(0.2F), v1.a_2.l(), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        highlight.l(v1.a_2.L());
                        highlight.w0(syllableTiles[currentLevel].L(), highlight.B());
                        // The check reads selectedLevel, not the level argument. For a premium
                        // level without a purchase, sentenceGroup gets the call with 0.02 and 3.0.
                        if (levelButtons.get(selectedLevel).C().equalsIgnoreCase("premium")
                                && !settings.getBilling().isPremium(app.getPremiumSku())) {
                            sentenceGroup.l(v1.a_2.c(0.02F, 3.0F));
                        }
                    }
                })));
                busy = false;
            }
        })));
        timerBase = app.getDebugPrefix();
        return uniqueTokens;
    }

    /**
     * Sets up the whole screen. It loads assets, reads the progress counters and saved settings,
     * creates every actor and listener, adds them to the stage in drawing order and installs
     * input. It ends with busy set and a closeButton chain that builds or restarts the first
     * lesson.
     */
    @Override
    public void show() {
        app.assets.loadUiAssets();
        app.assets.loadSoundAssets();
        app.assets.loadFonts();
        app.assets.assetManager.s();
        // The ad interval depends on the app's open count; a non-numeric count throws
        // NumberFormatException.
        adIntervalNanos = GameScreen.randomizer.getAdInterval(Integer.parseInt(app.adsController.getOpenCount()));
        screenWidthPx = app.getScreenHeightValue();
        iconSize = app.getScreenHeight();
        float worldWidth = app.getWorldWidth();
        float worldHeight = app.getWorldHeight();
        b2.b_2 viewport = new b2.b_2(worldWidth, worldHeight);
        stage = new u1.h_2(viewport);
        skinAtlas = new MainSkin(app);
        clickSound = app.assets.assetManager.u(AssetKeys.CLICK_SOUND, y0.b_2.class);
        sentenceSound = app.assets.assetManager.u(AssetKeys.TAP_SOUND, y0.b_2.class);
        flipSound = app.assets.assetManager.u(AssetKeys.FLIP_SOUND, y0.b_2.class);
        completionSound = app.assets.assetManager.u(AssetKeys.COMPLETE_SOUND, y0.b_2.class);
        viewHeight = stage.p0();
        viewWidth = stage.t0();
        iconStyle = Integer.parseInt(app.adsController.getLanguage());
        if (app.adsController.getDebugFlag().equalsIgnoreCase("0")) {
            debugMode = false;
        } else {
            debugMode = true;
        }
        sentenceGoal = app.getSentenceGoal();
        // Fields 7 and 8 of the '#'-separated audio settings hold the two counters. Each counter
        // is capped at the current goal, in case the goal is now smaller than what was saved.
        String[] progress = app.getSettings().getAudioSettings().split("#");
        sentencesDone = Integer.parseInt(progress[7]);
        sentencesDoneEnd = Integer.parseInt(progress[8]);
        if (sentencesDone > app.getSentenceGoal()) {
            sentencesDone = app.getSentenceGoal();
        }
        if (sentencesDoneEnd > app.getSentenceGoal()) {
            sentencesDoneEnd = app.getSentenceGoal();
        }
        o_2 logoRegion = app.getLogoImage();
        (logoImage = new w1.g_2(logoRegion)).n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                u0.i_2.f.a("https://social.example/studio");
                super.k(event, x, y, pointer, button);
            }
        });
        (footerLogo = new w1.j_2(app.pickSound(), app.getBackgroundStyle())).n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                u0.i_2.f.a("https://social.example/studio");
                super.k(event, x, y, pointer, button);
            }
        });
        float logoLabelWidth;
        float logoLabelHeight;
        // With a visible banner of nonzero width, the logo and its label are sized from the
        // banner's pixel size converted by the ratio of u0.i_2.b's pixel size to the stage size.
        // Otherwise they use iconSize and screenWidthPx.
        if (navigator.getBannerWidth() != 0 && navigator.isBannerVisible()) {
            logoImage.w0(navigator.getBannerHeight() / (u0.i_2.b.getHeight() / stage.p0()),
                    navigator.getBannerHeight() / (u0.i_2.b.getHeight() / stage.p0()));
            logoLabelWidth = navigator.getBannerWidth() / (u0.i_2.b.getWidth() / stage.t0()) - logoImage.B();
            logoLabelHeight = logoImage.B();
        } else {
            logoImage.w0(iconSize, iconSize);
            logoLabelWidth = screenWidthPx - iconSize;
            logoLabelHeight = iconSize;
        }
        footerLogo.w0(logoLabelWidth, logoLabelHeight);
        footerLogo.S0((logoImage.L() + footerLogo.L()) / screenWidthPx, (logoImage.L() + footerLogo.L()) / screenWidthPx);
        footerLogo.W0(true);
        footerLogo.P0(10);
        logoImage.r0(viewWidth / 2.0F - (logoImage.L() + footerLogo.L()) / 2.0F, viewHeight - logoImage.B());
        footerLogo.r0(logoImage.M() + logoImage.L(), logoImage.O());
        logoImage.l(v1.a_2.l());
        footerLogo.l(v1.a_2.l());
        refreshAd();
        input = new u0.m_2();
        lastTime = u0_2.b();
        // Saved settings group 4: field 0 "0" is speedNormal, "1" is speedFast and anything else
        // is speedFaster. In field 1 "0" means lowercase, in field 2 "0" turns auto-scroll off,
        // field 5 is storedOption and field 6 is the font style index.
        String[] saved = app.getSettings().exportGroup(4).split("#");
        speed = saved[0].equalsIgnoreCase("0") ? speedNormal : saved[0].equalsIgnoreCase("1") ? speedFast : speedFaster;
        if (saved[1].equalsIgnoreCase("0")) {
            uppercase = false;
        } else {
            uppercase = true;
        }
        if (saved[2].equalsIgnoreCase("0")) {
            autoScroll = 0;
        } else {
            autoScroll = 1;
        }
        storedOption = Integer.parseInt(saved[5]);
        animationFrame = Integer.parseInt(saved[6]);
        progressBox = new w1.g_2(skinAtlas.getAnimalThumbnailBase());
        progressBox.r0(10.0F, viewHeight - progressBox.B() - 16.0F);
        (progressBoxB = new w1.g_2(skinAtlas.getAnimalThumbnailBase())).r0(progressBox.M() + progressBox.L() + 5.0F, viewHeight - progressBoxB.B() - 16.0F);
        (progressBarA = new w1.h_2(skinAtlas.getDeerButton())).r0(progressBox.M() + progressBox.L() / 2.0F - progressBarA.L() / 2.0F, progressBox.O() + 12.0F);
        progressBarA.u0(0.7F);
        progressBarA.c1(true);
        progressBarA.n0(1);
        progressBarA.S1(true);
        // A counter that already met its goal gives its bar S1(false), the same call addProgress
        // makes when the counter fills.
        if (sentencesDone >= sentenceGoal) {
            progressBarA.S1(false);
        }
        (progressBarB = new w1.h_2(skinAtlas.getTigerButton())).r0(progressBoxB.M() + progressBoxB.L() / 2.0F - progressBarB.L() / 2.0F, progressBoxB.O() + 12.0F);
        progressBarB.u0(0.7F);
        progressBarB.c1(true);
        progressBarB.n0(1);
        progressBarB.S1(true);
        if (sentencesDoneEnd >= sentenceGoal) {
            progressBarB.S1(false);
        }
        (rewardEffect = new w1.g_2(skinAtlas.getAnimatedCircle())).r0(progressBarA.M(), progressBarA.O());
        rewardEffect.u0(0.0F);
        rewardEffect.n0(1);
        (progressLabelA = new w1.j_2(String.valueOf(sentencesDone) + "/" + sentenceGoal, skinAtlas.getOutlineLabelStyle()))
                .r0(progressBox.M() + progressBox.L() / 2.0F - progressLabelA.L() / 2.0F, progressBox.O() - 15.0F);
        (progressLabelB = new w1.j_2(String.valueOf(sentencesDoneEnd) + "/" + sentenceGoal, skinAtlas.getOutlineLabelStyle()))
                .r0(progressBoxB.M() + progressBoxB.L() / 2.0F - progressLabelB.L() / 2.0F, progressBoxB.O() - 15.0F);
        (progressTrackA = new w1.g_2(skinAtlas.getDefaultRectAtlas())).w0(progressBox.L() * 0.6F, 12.0F);
        progressTrackA.r0(progressBox.M() + progressBox.L() / 2.0F - progressTrackA.L() / 2.0F, progressBox.O() + 10.0F);
        progressFillA = new w1.g_2(skinAtlas.getPixelRegion());
        c1.b_2 fillColor = c1.b_2.E;
        progressFillA.i0(fillColor);
        // The fill width uses the same formula as addProgress, so a restored 25 of 50 shows half
        // the track.
        progressFillA.w0((progressTrackA.L() - 2.0F) * ((float) sentencesDone / sentenceGoal), progressTrackA.B() - 2.0F);
        progressFillA.r0(progressTrackA.M() + 1.0F, progressTrackA.O() + 1.0F);
        (progressTrackB = new w1.g_2(skinAtlas.getDefaultRectAtlas())).w0(progressBoxB.L() * 0.6F, 12.0F);
        progressTrackB.r0(progressBoxB.M() + progressBoxB.L() / 2.0F - progressTrackB.L() / 2.0F, progressBoxB.O() + 10.0F);
        (progressFillB = new w1.g_2(skinAtlas.getPixelRegion())).i0(fillColor);
        progressFillB.w0((progressTrackB.L() - 2.0F) * ((float) sentencesDoneEnd / sentenceGoal), progressTrackB.B() - 2.0F);
        progressFillB.r0(progressTrackB.M() + 1.0F, progressTrackB.O() + 1.0F);
        (starEffectA = new w1.g_2(skinAtlas.getPlusOne())).n0(1);
        starEffectA.r0(progressBarA.M() + progressBarA.L() / 2.0F - starEffectA.L() / 2.0F, progressBarA.O() + progressBarA.B() - starEffectA.B() / 2.0F);
        starEffectA.u0(0.0F);
        (starEffectB = new w1.g_2(skinAtlas.getPlusTwo())).n0(1);
        starEffectB.r0(progressBarA.M() + progressBarA.L() / 2.0F - starEffectB.L() / 2.0F,
                progressBarA.O() + progressBarA.B() - starEffectB.B() / 2.0F);
        starEffectB.u0(0.0F);
        (starEffectC = new w1.g_2(skinAtlas.getPlusThree())).n0(1);
        starEffectC.r0(progressBarA.M() + progressBarA.L() / 2.0F - starEffectC.L() / 2.0F,
                progressBarA.O() + progressBarA.B() - starEffectC.B() / 2.0F);
        starEffectC.u0(0.0F);
        restartButton = new w1.h_2(skinAtlas.getMediaPlayer04Button());
        backButton = new w1.h_2(skinAtlas.getPlayStyle());
        (wordBox = new w1.f_2()).I0(restartButton);
        wordBox.I0(backButton);
        restartButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Clicks count only after a level is selected and while nothing is busy. A premium
                // level without a purchase shows the store message; every other level restarts
                // from its first word.
                if (selectedLevel >= 0 && !busy) {
                    clickSound.f();
                    if (levelButtons.get(selectedLevel).C().equalsIgnoreCase("premium")
                            && !settings.getBilling().isPremium(app.getPremiumSku())) {
                        centerImage.w0(viewWidth, viewHeight);
                        centerImage.l(v1.a_2.I(v1.a_2.b(0.0F), v1.a_2.M(viewWidth, viewWidth),
                                v1.a_2.d(0.8F, 0.6F, r1.g_2.F), v1.a_2.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        messageShown = true;
                                        showMessage("premium",
                                                "Compre Versi\u00f3n Premium en el men\u00fa de la Tienda para desbloquear todos los libros Premium.");
                                    }
                                })));
                    } else {
                        restartLesson(0);
                    }
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        backButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (selectedLevel >= 0 && !busy) {
                    clickSound.f();
                    if (levelButtons.get(selectedLevel).C().equalsIgnoreCase("premium")
                            && !settings.getBilling().isPremium(app.getPremiumSku())) {
                        centerImage.w0(viewWidth, viewHeight);
                        centerImage.l(v1.a_2.I(v1.a_2.b(0.0F), v1.a_2.M(viewWidth, viewWidth),
                                v1.a_2.d(0.8F, 0.6F, r1.g_2.F), v1.a_2.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        messageShown = true;
                                        showMessage("premium",
                                                "Compre Versi\u00f3n Premium en el men\u00fa de la Tienda para desbloquear todos los libros Premium.");
                                    }
                                })));
                    } else {
                        // scaleFactor is fixed here, before the first advanceState, so showWord's
                        // auto-scroll has a nonzero divisor when tile 0's B() is nonzero.
                        scaleFactor = lessonWords.length * syllableTiles[0].B();
                        advanceState();
                    }
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        (highlight = new w1.g_2(skinAtlas.getRecNoCorner())).i0(orangeColor);
        highlight.r0(-100.0F, -100.0F);
        driftingSprite = new AnimatedSprite(skinAtlas.getShip(), 1.0F);
        o_2[] frames = (assetLoader = new PlayerAnimations(app)).getFrames();
        (lessonBook = new LipSyncActor(frames)).u0(1.0F);
        lessonBook.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });
        u1.i_2 disabled = u1.i_2.disabled;
        lessonBook.y0(disabled);
        // The case button's starting style follows the restored uppercase value.
        caseButton = uppercase ? new w1.h_2(skinAtlas.getUpperCaseStyle()) : new w1.h_2(skinAtlas.getControlButton03());
        caseButton.c1(true);
        caseButton.n0(1);
        caseButton.d0(-90.0F);
        caseButton.u0(0.95F);
        caseButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Refused in PHASE_DONE, while busy or with no tiles. Otherwise uppercase flips,
                // every tile is re-cased and the hint is shown.
                if (phase != PHASE_DONE && !busy) {
                    if (syllableTiles != null && syllableTiles.length != 0) {
                        clickSound.f();
                        uppercase = !uppercase;
                        if (applyCase()) {
                            refreshModeButtons();
                        }
                        showSettingLabel(2);
                        super.k(event, x, y, pointer, button);
                        return;
                    }
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        (speedButton = new w1.h_2(skinAtlas.getSpeedStyle(Integer.parseInt(saved[0])))).c1(true);
        speedButton.n0(1);
        speedButton.d0(-90.0F);
        speedButton.u0(0.95F);
        speedButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Also refused while speedButton.N1() is true; the style index passed above comes
                // from saved field 0, parsed as an int.
                if (phase != PHASE_DONE && !busy && !speedButton.N1()) {
                    if (syllableTiles != null && syllableTiles.length != 0) {
                        cycleSpeed();
                        clickSound.f();
                        super.k(event, x, y, pointer, button);
                        return;
                    }
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        (modeButton = new w1.h_2(skinAtlas.getControlButton12())).c1(true);
        modeButton.n0(1);
        modeButton.d0(-90.0F);
        modeButton.u0(0.95F);
        modeButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Toggles autoScroll between 0 and 1 and updates its icon and hint, under the same
                // phase and busy checks as the other drawer buttons.
                if (phase != PHASE_DONE && !modeButton.N1() && !busy) {
                    if (autoScroll == 0) {
                        autoScroll = 1;
                    } else {
                        autoScroll = 0;
                    }
                    refreshAutoScrollButton();
                    showSettingLabel(0);
                    clickSound.f();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        refreshAutoScrollButton();
        (menuButton = new w1.h_2(skinAtlas.getControlButton05())).c1(true);
        menuButton.n0(1);
        menuButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Clicks are ignored while menuButton.N1() is true. The listener passes true to S1
                // before toggleDrawer, and the drawer's last chain passes false.
                if (!menuButton.N1() && !busy) {
                    menuButton.S1(true);
                    clickSound.f();
                    toggleDrawer();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // On a fresh screen phase is still PHASE_INTRO, so this passes true.
        if (phase == PHASE_PLAY) {
            menuButton.S1(false);
        } else {
            menuButton.S1(true);
        }
        sentenceWidth = 280.0F;
        driftingSprite.u0(4.0F);
        driftingSprite.r0(viewWidth, 96.0F);
        (footerImage = new w1.g_2(skinAtlas.getBeach())).w0(stage.t0(), footerImage.B());
        footerImage.r0(0.0F, 0.0F);
        LoadingBar strip = new LoadingBar(skinAtlas.getWave(), 1.0F);
        headerBar = strip;
        strip.w0(viewWidth, strip.B());
        headerBar.r0(0.0F, footerImage.O() + footerImage.B());
        (loadingSpinner = new w1.g_2(skinAtlas.getLoadingYellow())).n0(1);
        loadingSpinner.r0(viewWidth / 2.0F - loadingSpinner.L() / 2.0F, viewHeight / 2.0F - loadingSpinner.B() / 2.0F);
        loadingSpinner.l(v1.a_2.k(v1.a_2.v(7.0F)));
        (midBackground = new w1.g_2(skinAtlas.getBeachSky())).w0(stage.t0(), midBackground.B());
        midBackground.r0(0.0F, headerBar.O() + headerBar.B());
        (background = new w1.g_2(skinAtlas.getBlueSky())).w0(stage.t0(), stage.p0() - footerImage.B() - headerBar.B());
        background.r0(0.0F, headerBar.O() + headerBar.B());
        wordBox.r0(stage.t0() / 2.0F - (restartButton.L() + backButton.L()) / 2.0F, 50.0F);
        (premiumLock = new w1.g_2(app.getSkin().getRegion("premiumlock"))).n0(1);
        premiumLock.r0(stage.t0() / 2.0F - premiumLock.L() / 2.0F, 19.0F);
        premiumLock.l(v1.a_2.l());
        premiumLock.y0(disabled);
        (highlightBox = new w1.h_2(skinAtlas.getArrowButton())).n0(1);
        highlightBox.r0(-100.0F, -100.0F);
        r1.g_2 fade = r1.g_2.a;
        highlightBox.l(v1.a_2.k(v1.a_2.G(v1.a_2.d(0.0F, 0.8F, fade), v1.a_2.d(1.0F, 0.8F, fade))));
        soundEffects = new y1.b_2<>();
        // Returns false for every key code passed to B.
        inputAdapter = new l_2() {
            @Override
            public boolean B(int keycode) {
                return false;
            }
        };
        (exitButton = new w1.h_2(skinAtlas.getControlButton01())).n0(1);
        exitButton.c1(true);
        exitButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // Only pointer 0 or below counts, and only while input is enabled and nothing is
                // busy. Input stays disabled, because exitScreen leaves the screen.
                if (pointer <= 0 && inputEnabled && !busy) {
                    inputEnabled = false;
                    clickSound.f();
                    exitButton.l(v1.a_2.H(v1.a_2.B(0.9F, 0.9F), v1.a_2.D(1.0F, 1.0F, 0.7F, r1.g_2.R),
                            v1.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    exitScreen();
                                }
                            })));
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }
        });
        exitButton.r0(20.0F, 20.0F);
        exitButton.r0(20.0F, 20.0F);
        (hintIcon = new w1.h_2(skinAtlas.getHintStyle())).r0(exitButton.M() + exitButton.L() / 2.0F - hintIcon.L() / 2.0F,
                exitButton.O() + exitButton.B() / 2.0F - hintIcon.B() / 2.0F);
        hintIcon.u0(0.0F);
        hintIcon.c1(true);
        hintIcon.n0(1);
        // hintIcon's Q1 value follows whether the app's language setting is "1".
        if (app.adsController.getLanguage().equalsIgnoreCase("1")) {
            hintIcon.Q1(true);
        } else {
            hintIcon.Q1(false);
        }
        hintIcon.S1(true);
        (fontButton = new w1.h_2(skinAtlas.getControlButton17())).n0(1);
        fontButton.c1(true);
        fontButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // Refused while exitButton.N1() is true, while input is disabled, while busy or
                // after dispose. cycleFont re-enables input at the end of the chain.
                if (!exitButton.N1() && inputEnabled && !busy && !disposed) {
                    inputEnabled = false;
                    clickSound.f();
                    fontButton.l(v1.a_2.H(v1.a_2.B(0.85F, 0.85F), v1.a_2.D(1.0F, 1.0F, 0.7F, r1.g_2.R),
                            v1.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    cycleFont();
                                }
                            })));
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }
        });
        fontButton.r0(exitButton.M() + exitButton.L() + 20.0F, 20.0F);
        // The case, speed and mode buttons start at menuButton's position, the same place
        // toggleDrawer's closing branch returns them to.
        menuButton.r0(viewWidth - menuButton.L() - 20.0F, 20.0F);
        caseButton.r0(menuButton.M(), menuButton.O());
        caseButton.u0(0.95F);
        speedButton.r0(menuButton.M(), menuButton.O());
        modeButton.r0(menuButton.M(), menuButton.O());
        caseButton.u0(0.95F);
        lessonBook.r0(30.0F, exitButton.O() + exitButton.B() - 40.0F);
        closeButton = new w1.s_2();
        (sentenceScroll = new w1.s_2()).A0(stage.t0());
        // Premium users get the view height less 120. Otherwise the height depends on
        // app.getScreenLayoutMode(): 380 for modes up to 1 and 280 above.
        if (settings.getBilling().isPremium(app.getPremiumSku())) {
            sentenceScroll.k0(viewHeight - 100.0F - 20.0F);
        } else if (app.getScreenLayoutMode() <= 1) {
            sentenceScroll.k0(380.0F);
        } else {
            sentenceScroll.k0(280.0F);
        }
        sentenceScroll.I1();
        sentenceScroll.F1(0.0F);
        sentenceScroll.r0(0.0F, 100.0F);
        waveLeft = new w1.g_2(skinAtlas.getClouds()[0]);
        waveMiddle = new w1.g_2(skinAtlas.getClouds()[1]);
        waveRight = new w1.g_2(skinAtlas.getClouds()[0]);
        waveLeft.r0(0.0F, midBackground.O() + midBackground.B() - waveLeft.B() / 2.0F);
        waveMiddle.r0(viewWidth / 2.0F - waveMiddle.L() / 2.0F, midBackground.O() + midBackground.B() - waveLeft.B() / 2.0F);
        waveRight.r0(viewWidth - waveRight.L(), midBackground.O() + midBackground.B() - waveLeft.B() / 2.0F);
        waveLeft.i0(new c1.b_2(1.0F, 1.0F, 1.0F, 0.2F));
        waveMiddle.i0(new c1.b_2(1.0F, 1.0F, 1.0F, 0.2F));
        waveRight.i0(new c1.b_2(1.0F, 1.0F, 1.0F, 0.2F));
        stage.Y(background);
        stage.Y(midBackground);
        stage.Y(footerImage);
        stage.Y(headerBar);
        stage.Y(waveLeft);
        stage.Y(waveMiddle);
        stage.Y(waveRight);
        stage.Y(driftingSprite);
        stage.Y(sentenceScroll);
        stage.Y(highlight);
        stage.Y(lessonBook);
        stage.Y(closeButton);
        lessonLayout = new w1.s_2();
        levelButtons = new y1.b_2<>();
        levelCount = 0;
        // levelCount is still 0 inside this loop, so each listener's index equals i, its position
        // in levelButtons.
        for (int i = 0; i < lessonTokensA.length; i++) {
            levelButtons.e(new w1.h_2(skinAtlas.getBookButton(i)));
            levelButtons.peek().r();
            levelButtons.peek().l0("default");
            levelButtons.peek().c1(true);
            levelButtons.peek().n0(1);
            levelButtons.peek().n(new LevelClickListener(levelCount + i));
            levelButtons.peek().u0(0.9F);
        }
        levelCount = levelButtons.size;
        int column = 0;
        // Two buttons per row: even indexes get 2 in u and odd ones 0, and a row ends after every
        // second button.
        for (int i = 0; i < levelCount; i++) {
            (i % 2 == 0 ? lessonLayout.i1(levelButtons.get(i)).a(8).E(60.0F).l(72.0F).u(2.0F)
                    : lessonLayout.i1(levelButtons.get(i)).a(8).E(60.0F).l(72.0F).u(0.0F)).w(0.0F).t(0.0F);
            if (++column == 2) {
                (levelCount > 8 ? lessonLayout.E1(0.0F) : lessonLayout.E1(4.0F)).G1();
                column = 0;
            }
        }
        (levelScroll = new m_2(lessonLayout, skinAtlas.getScrollPanelStyle())).D1(true);
        levelScroll.B1(false);
        levelScroll.L1(true);
        levelScroll.C1(false);
        levelScroll.E1(false, true);
        levelScroll.M1(false);
        levelScroll.u1().f = app.getSkin().getDrawable("knobBook");
        levelScroll.u1().e = app.getSkin().getDrawable("blank");
        (autoScrollLabel = new t_2("Auto Scroll ON", skinAtlas.getHintLabelStyle()))
                .r0(modeButton.M() - 30.0F - modeButton.L() * 3.0F + modeButton.L() / 2.0F - autoScrollLabel.L() / 2.0F, modeButton.O() + modeButton.B());
        autoScrollLabel.i0(new c1.b_2(ColorUtils.fromHex("fdf064", 0.5F)));
        autoScrollLabel.l(v1.a_2.l());
        (speedLabel = new t_2("Speed 1x", skinAtlas.getHintLabelStyle()))
                .r0(speedButton.M() - 20.0F - speedButton.L() * 2.0F + speedButton.L() / 2.0F - speedLabel.L() / 2.0F, speedButton.O() + speedButton.B());
        speedLabel.i0(new c1.b_2(ColorUtils.fromHex("fdf064", 0.5F)));
        speedLabel.l(v1.a_2.l());
        (capLabel = new t_2("Cap ON", skinAtlas.getHintLabelStyle()))
                .r0(caseButton.M() - 10.0F - caseButton.L() * 1.0F + caseButton.L() / 2.0F - capLabel.L() / 2.0F, caseButton.O() + caseButton.B());
        capLabel.i0(new c1.b_2(ColorUtils.fromHex("fdf064", 0.5F)));
        capLabel.l(v1.a_2.l());
        (pausedLabel = new t_2(" Paused ", skinAtlas.getTooltipStyleAlt())).r0(wordBox.M() + backButton.L() - pausedLabel.L() / 2.0F, wordBox.O() + pausedLabel.B() + 5.0F);
        pausedLabel.i0(new c1.b_2(ColorUtils.fromHex("f56f6f", 0.8F)));
        pausedLabel.l(v1.a_2.c(0.0F, 0.0F));
        (sentenceGroup = new w1.s_2()).A0(0.0F);
        labelList = new y1.b_2<>();
        (pageFlipper = new m_2(sentenceGroup, skinAtlas.getBlankPanelStyle())).D1(true);
        pageFlipper.B1(false);
        pageFlipper.L1(true);
        pageFlipper.C1(false);
        pageFlipper.E1(false, true);
        pageFlipper.M1(false);
        pageFlipper.u1().f = app.getSkin().getDrawable("blank");
        pageFlipper.u1().e = app.getSkin().getDrawable("blank");
        sentenceScroll.i1(pageFlipper).E(sentenceScroll.L()).l(sentenceScroll.B());
        createMessagePanel();
        (menuBackground = new t_2("", skinAtlas.getGradeSettingsStyle())).W1().t(10.0F);
        menuBackground.V1().i0(defaultLevelTint);
        // The panel is 80 tall for premium users or when the ad banner is hidden, 145 otherwise.
        // Its width is 185, or 155 when app.getScreenLayoutMode() is below 5.
        boolean premium = settings.getBilling().isPremium(app.getPremiumSku());
        float panelWidth = 185.0F;
        if (premium || app.getAds().isBannerHidden()) {
            menuBackground.w0(185.0F, 80.0F);
        } else {
            menuBackground.w0(185.0F, 145.0F);
        }
        if (app.getScreenLayoutMode() < 5) {
            panelWidth = 155.0F;
        }
        menuBackground.A0(panelWidth);
        menuBackground.W1().w(menuBackground.B());
        menuBackground.r0(stage.t0() - menuBackground.L() - 20.0F - app.getRightInset(), viewHeight - menuBackground.B());
        closeButton.H1(new x1.i_2(skinAtlas.getKeyboardBase()));
        closeButton.A0(menuBackground.L());
        // closeButton's height is what remains of the view between the menu panel and the top of
        // menuButton.
        closeButton.k0(viewHeight - menuBackground.B() - menuButton.O() - menuButton.B());
        closeButton.I1();
        closeButton.F1(0.0F);
        closeButton.r0(menuBackground.M(), menuBackground.O());
        closeButton.i1(levelScroll).E(closeButton.L()).l(closeButton.B() - 30.0F).w(10.0F).t(20.0F).a(8).u(10.0F);
        (messageOverlay = new w1.h_2(skinAtlas.getMaxPanel())).n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Refused while input is disabled, while messageOverlay.N1() is true or after
                // dispose; toggleMenuPanel's last Runnable re-enables input.
                if (inputEnabled && !messageOverlay.N1() && !disposed) {
                    inputEnabled = false;
                    clickSound.f();
                    toggleMenuPanel();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        messageOverlay.r0(menuBackground.M() + menuBackground.L() - messageOverlay.L(), menuBackground.O() + 10.0F);
        messageOverlay.u0(1.0F);
        messageOverlay.n0(1);
        messageOverlay.c1(true);
        messageOverlay.U1().i0(defaultLevelTint);
        messageOverlay.g1();
        adTimer = new u1.e_2();
        (effectLayer = new u1.e_2()).r0(0.0F, 0.0F);
        stage.Y(menuBackground);
        stage.Y(messageOverlay);
        stage.Y(highlightBox);
        stage.Y(wordBox);
        stage.Y(premiumLock);
        stage.Y(hintIcon);
        stage.Y(adTimer);
        stage.Y(exitButton);
        stage.Y(fontButton);
        stage.Y(speedButton);
        stage.Y(modeButton);
        stage.Y(caseButton);
        stage.Y(menuButton);
        stage.Y(autoScrollLabel);
        stage.Y(capLabel);
        stage.Y(pausedLabel);
        stage.Y(speedLabel);
        stage.Y(loadingSpinner);
        stage.Y(progressLabelA);
        stage.Y(progressLabelB);
        stage.Y(progressTrackA);
        stage.Y(progressTrackB);
        stage.Y(progressFillA);
        stage.Y(progressFillB);
        stage.Y(progressBox);
        stage.Y(progressBoxB);
        stage.Y(rewardEffect);
        stage.Y(progressBarA);
        stage.Y(progressBarB);
        stage.Y(starEffectA);
        stage.Y(starEffectB);
        stage.Y(starEffectC);
        stage.Y(centerImage);
        stage.Y(messagePanel);
        stage.Y(closeIcon);
        stage.Y(messageIcon);
        stage.Y(effectLayer);
        effectLayer.I0(app.getGameLayer());
        StoreScreen gamePopup = popup = app.getShopLayer();
        stage.Y(gamePopup);
        // Only non-premium users get the ad timer.
        if (!settings.getBilling().isPremium(app.getPremiumSku())) {
            showAdTimer();
        }
        w1.j_2 label = debugLabel = app.getDebugLabel();
        if (debugMode) {
            stage.Y(label);
        }
        u0.i_2.d.g(null);
        input.c();
        input.b(stage);
        input.b(inputAdapter);
        u0.i_2.d.g(input);
        u0.i_2.d.h(4, true);
        stage.X(v1.a_2.I(v1.a_2.b(0.0F), v1.a_2.g(0.8F), v1.a_2.f(10.0F), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                navigator.logEvent("LearningSentences");
            }
        })));
        refreshModeButtons();
        lessonBook.setAnimation(0, 1);
        System.out.println("Loaded Assets on Suku Kata: " + app.assets.assetManager.X());
        // Set after everything is built; the button listeners stay locked until buildLesson's
        // final Runnable clears it.
        busy = true;
        // Level 0 is selected from the start, so LevelClickListener ignores taps on level 0 until
        // another level is chosen.
        selectedLevel = 0;
        highlightLevelButton(0);
        timerBase = app.getDebugPrefix();
        // While the counters are short of twice the goal, driftingSprite gets a chain whose
        // Runnable calls addProgress(1), one point each time the screen is shown.
        if (sentencesDone + sentencesDoneEnd < sentenceGoal * 2) {
            driftingSprite.l(v1.a_2.G(v1.a_2.f(3.0F), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    addProgress(1);
                }
            })));
        }
        // The first time, no tiles exist, so the chain's Runnable builds table 0; on a later show
        // it restarts with startLesson(4).
        closeButton.l(v1.a_2.H(v1.a_2.f(0.7F), v1.a_2.n(0.0F, -(closeButton.B() - 20.0F), 0.8F, r1.g_2.C), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (syllableTiles == null) {
                    buildLesson(0);
                } else {
                    startLesson(4);
                }
            }
        })));
        playIntroAnimation();
    }

    /**
     * Marks the screen disposed first, so pending Runnables that check the flag skip their work.
     * It then unloads the lesson sounds if a lesson was built, plus the skins, UI, sound and font
     * assets, before calling e() on the stage.
     */
    @Override
    public void dispose() {
        disposed = true;
        String[] tokens = uniqueTokens;
        if (tokens != null) {
            app.assets.unloadSounds(tokens);
        }
        skinAtlas.dispose();
        assetLoader.dispose();
        app.assets.unloadUiAssets();
        app.assets.unloadSoundAssets();
        app.assets.unloadFonts();
        stage.e();
    }

    /**
     * Each event is checked separately. EVENT_BACK leaves like the exit button, EVENT_PAUSE pauses
     * only from PHASE_DONE, and the two ad events bracket adAvailable.
     */
    @Override
    public void onEvent(int event) {
        if (event == GameScreen.EVENT_BANNER && !app.getPurchases().isPremium(app.getPremiumSku())) {
            app.getAds().showBanner();
        }
        if (event == GameScreen.EVENT_BACK) {
            exitScreen();
        }
        if (event == GameScreen.EVENT_REWARD) {
            app.getGameLayer().show(GameScreen.REWARD_STATE);
        }
        if (event == GameScreen.EVENT_POPUP_RESET) {
            popup.show2(0);
        }
        if (event == GameScreen.EVENT_PAUSE && phase == PHASE_DONE) {
            startGame();
        }
        if (event == GameScreen.EVENT_REWARDED_AD_SHOWN) {
            u0.i_2.a.b("IAB", "POST_REWARDED_AD_SHOW");
            app.getGameLayer().show(GameScreen.REWARD_STATE);
        }
        if (event == GameScreen.EVENT_AD_OPENED) {
            adAvailable = false;
        }
        // adAvailable returns through a Runnable on adTimer after a chain value of 10, and stays
        // false if adTimer was never created.
        if (event == GameScreen.EVENT_AD_CLOSED) {
            u1.b_2 holder = adTimer;
            if (holder != null) {
                holder.l(v1.a_2.G(v1.a_2.f(10.0F), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        adAvailable = true;
                    }
                })));
            }
        }
        if (event == GameScreen.EVENT_REFRESH_AD) {
            refreshAd();
        }
    }

    @Override
    public void pause() {}

    @Override
    public void render() {
        stage.V(u0.i_2.b.g());
        stage.h0();
    }

    @Override
    public void resize(int width, int height) {
        stage.s0().n(width, height, true);
    }

    @Override
    public void resume() {
        app.assets.assetManager.q0();
        app.assets.assetManager.s();
    }

    /**
     * Runs once per frame. It latches adReady once the interval has passed, updates debug text,
     * keeps the message icons attached, wraps the wave images and driftingSprite around the view,
     * and keeps the highlight on the current tile.
     */
    @Override
    public void update() {
        // adReady is never cleared here, so this runs once per screen. The interval is reported in
        // whole seconds: 14000000000 / 1000000000 = 14.
        if (!adReady && u0_2.c(lastTime) > adIntervalNanos) {
            u0.i_2.a.c("IAB", "AD READY 2");
            adReady = true;
            lastTime = u0_2.b();
            app.logLongMultiplier(adIntervalNanos / 1000000000L);
        }
        if (debugMode) {
            debugLabel.U0(timerBase + app.getDebugInfo());
        }
        if (messageShown) {
            closeIcon.r0(messagePanel.M() + messagePanel.L() - closeIcon.L() * 0.55F,
                    messagePanel.O() + messagePanel.B() * messagePanel.I() - closeIcon.B() * 0.55F);
            messageIcon.r0(messagePanel.M(), messagePanel.O() + 40.0F);
        }
        // Each wave image loses scrollSpeed from M() per frame. Once it has gone a full L() past
        // the left edge, waveLeft restarts at viewWidth plus its L() and the other two at
        // viewWidth.
        waveLeft.r0(waveLeft.M() - scrollSpeed, waveLeft.O());
        if (waveLeft.M() <= -waveLeft.L()) {
            waveLeft.r0(viewWidth + waveLeft.L(), waveLeft.O());
        }
        waveMiddle.r0(waveMiddle.M() - scrollSpeed, waveMiddle.O());
        if (waveMiddle.M() <= -waveMiddle.L()) {
            waveMiddle.r0(viewWidth, waveMiddle.O());
        }
        waveRight.r0(waveRight.M() - scrollSpeed, waveRight.O());
        if (waveRight.M() <= -waveRight.L()) {
            waveRight.r0(viewWidth, waveRight.O());
        }
        lessonBook.update();
        headerBar.advance();
        driftingSprite.animate();
        // driftingSprite loses 0.05 per frame and restarts at viewWidth + 100 once fully past the
        // left edge.
        driftingSprite.r0(driftingSprite.M() - 0.05F, driftingSprite.O());
        if (driftingSprite.M() <= -driftingSprite.L()) {
            driftingSprite.r0(viewWidth + 100.0F, driftingSprite.O());
        }
        if (selectedLevel >= 0) {
            if (syllableTiles != null) {
                // stagePosition is called twice on the same tile, so reusing tmpOrigin is harmless
                // here: x is read before the second call.
                highlight.r0(stagePosition(syllableTiles[currentLevel]).x, stagePosition(syllableTiles[currentLevel]).y);
                // When the current tile is scrolled out of view, hide the highlight and point the arrow at it.
                if (highlight.O() > sentenceScroll.O() + sentenceScroll.B()) {
                    highlight.i0(hiddenColor);
                    moveHighlight(true);
                    highlightBox.S1(false);
                } else if (highlight.O() + highlight.B() < sentenceScroll.O()) {
                    highlight.i0(hiddenColor);
                    moveHighlight(false);
                    highlightBox.S1(true);
                } else {
                    highlightBox.r0(-100.0F, -100.0F);
                    highlight.i0(c1.b_2.E);
                }
            }
        }
    }

    /**
     * Returns target.W applied to tmpOrigin after l(0, 0). Every call shares that one object, so
     * callers copy the values they need before calling again.
     */
    public p_2 stagePosition(u1.b_2 target) {
        return target.W(tmpOrigin.l(0.0F, 0.0F));
    }

    /**
     * Click handler for one level button. Taps are taken only before a run starts or after it
     * ends: never in PHASE_DONE or PHASE_PLAY, never while busy or during levelScroll.x1(), and
     * never on the level already selected.
     */
    class LevelClickListener extends x1.d_2 {
        int index;

        public LevelClickListener(int index) {
            this.index = index;
        }

        @Override
        public void k(u1.f_2 event, float x, float y, int pointer, int button) {
            if (!disposed && !levelScroll.x1() && !busy && phase != PHASE_DONE && phase != PHASE_PLAY
                    && index != selectedLevel) {
                clickSound.f();
                busy = true;
                levelButtons.get(index)
                        .l(v1.a_2.H(v1.a_2.B(0.85F, 0.85F), v1.a_2.D(0.9F, 0.9F, 0.7F, r1.g_2.R),
                                v1.a_2.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        // && binds tighter than ||, so a level is locked when it
                                        // is premium without a premium purchase or special with
                                        // nothing owned. A locked level only shows the message
                                        // through loadLesson; selectedLevel stays as it was, and
                                        // showMessage clears busy.
                                        if (levelButtons.get(index).C().equalsIgnoreCase("premium")
                                                && !settings.getBilling().isPremium(app.getPremiumSku()) || levelButtons.get(index).C()
                                                .equalsIgnoreCase("special") && !settings.getBilling().isAnyOwned(app.getPremiumSku())) {
                                            loadLesson(index);
                                        } else {
                                            selectedLevel = index;
                                            highlightLevelButton(index);
                                            levelButtons.get(index).S1(true);
                                            // The first build goes straight to buildLesson; later
                                            // ones go through startLesson, which resets the run
                                            // before rebuilding.
                                            if (syllableTiles == null) {
                                                buildLesson(index);
                                            } else {
                                                startLesson(index);
                                            }
                                        }
                                    }
                                })));
            } else {
                System.out.println("RETURN");
            }
            super.k(event, x, y, pointer, button);
        }
    }

    /**
     * Click handler for one tile. The tap sound plays and selectSyllable receives the tile id,
     * unless busy or while levelScroll.x1() is true.
     */
    class SyllableClickListener extends x1.d_2 {
        int index;

        public SyllableClickListener(int index) {
            this.index = index;
        }

        @Override
        public void k(u1.f_2 event, float x, float y, int pointer, int button) {
            if (!levelScroll.x1() && !busy) {
                sentenceSound.f();
                selectSyllable(index);
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }
}
