/*
 * Runs an alphabet lesson. show() builds uiStage for the background, mascot, controls, progress
 * widgets and letter list, and cardStage for the two letter cards and the speech timer. It also
 * loads sounds and restores the saved speed, case, random and sound-mode settings and two progress
 * counts. The play button moves currentState from idle to playing, fills letterOrder through
 * arrangeLetters and starts playNextCard. Each round speaks the card at letterCards index 1
 * through speakCurrentLetter, sends it off and swaps in the next letter, calling itself until the
 * last entry of letterOrder, then rewards progress through addProgress. While idle, taps on the
 * front card or on a list letter speak or replace the current letter directly, and exitScreen
 * saves everything before choosing the next screen from game.showAdOrLog().
 */
package app.syllables;

import app.actors.AnimatedSprite;
import app.actors.LoadingBar;
import app.actors.LipSyncActor;
import app.ads.OfflineAdScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.screens.BaseScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.settings.SettingsStore;
import app.ui.GameAssets;
import app.ui.PlayerAnimations;

import java.io.PrintStream;
import java.text.DecimalFormat;

import u0.l_2;
import u0.m_2;
import v1.k_2;
import v1.n_2;
import v1.o_2;
import w1.s_2;
import w1.t_2;
import y1.u0_2;

/**
 * Alphabet lesson screen.
 *
 * <p>Shows a pair of letter cards, plays letter-name and phonics sounds through the
 * lip-syncing mascot and keeps two progress counters (letter name and phonics).
 * A side panel lists every letter so the child can jump to one directly.</p>
 */
public class AlphabetLessonScreen extends BaseScreen {

    // =========================================================================
    // Fields
    // =========================================================================

    private w1.h_2 secondStar;
    private w1.j_2 firstProgressLabel;
    private w1.j_2 secondProgressLabel;
    private w1.g_2 plusOneImage;
    private w1.g_2 plusTwoImage;
    private w1.g_2 firstProgressTrack;
    private w1.g_2 firstProgressFill;
    private w1.g_2 secondProgressTrack;
    private w1.h_2 stopButton;
    private w1.g_2 secondProgressFill;
    private w1.h_2 playButton;
    /**
     * First progress count. show() clamps the saved value to maxProgress, and addProgress always
     * fills this counter up to maxProgress before it touches secondProgress.
     */
    private int firstProgress;
    private w1.f_2 playbackControls;
    /**
     * Second progress count, raised only once firstProgress has reached maxProgress. Both counts
     * are written back through game.prefs.setPoints on each change and through setSettingGroup on
     * exit.
     */
    private int secondProgress;
    /**
     * Six card tints filled in show(); the last two entries are built from the same hex string.
     * Both cards pick from the whole array with randomInt(0, cardColors.length).
     */
    private c1.b_2[] cardColors;
    private w1.g_2 plusThreeImage;
    /**
     * Playback order of the 26 letters for one run, cleared and refilled by arrangeLetters on
     * every start. playNextCard reads it through activeLetter and stops when the current card
     * matches its last entry.
     */
    public y1.b_2<String> letterOrder;
    private y0.b_2 starSound;
    private w1.g_2 firstCardFrame;
    /**
     * The two letter cards, built as [backCard, frontCard]. Index 1 is read everywhere as the card
     * being spoken and index 0 as the one waiting behind it. letterCards.O() is called each time a
     * card leaves or the stop handler swaps cards.
     */
    private y1.b_2<t_2> letterCards;
    private w1.g_2 secondCardFrame;
    private t_2 frontCard;
    private w1.g_2 starBurst;
    private t_2 backCard;
    private w1.g_2 skyBackground;
    private w1.g_2 horizonBand;
    /**
     * Holds the cards in the same order as letterCards, so cardGroup.U0().get(1) starts out as
     * frontCard. playNextCard and the stop handler reach the cards only through these child
     * indices.
     */
    private u1.e_2 cardGroup;
    private w1.h_2 randomButton;
    private y0.b_2 linkSound;
    private w1.j_2 debugLabel;
    private y0.b_2 leadInSound;
    private String debugPrefix;
    private DecimalFormat decimalFormat;
    private w1.g_2 leftCloud;
    private w1.g_2 middleCloud;
    /**
     * Stage for the background, mascot, controls, toasts, progress widgets and letter list. draw()
     * calls its V on every frame, paused or not.
     */
    private u1.h_2 uiStage;
    private w1.g_2 rightCloud;
    /**
     * Stage for cardGroup, speechTimer and topGroup. draw() skips its V call while paused is true,
     * and both the card steps and the speech steps are attached to actors on this stage.
     */
    private u1.h_2 cardStage;
    private float stageHeight;
    private w1.h_2 listToggleButton;
    private w1.h_2 backButton;
    private float stageWidth;
    private t_2 listPanel;
    private l_2 backKeyHandler;
    private w1.h_2 hintPointer;
    private m_2 inputMultiplexer;
    private AnimatedSprite flyingSprite;
    private t_2[] letterButtons;
    private LoadingBar animatedStrip;
    private u1.e_2 overlayGroup;
    /**
     * Letter case for the cards and list buttons. The case button flips it, and exitScreen saves
     * it as "1" for upper and "0" for lower.
     */
    private boolean uppercase;
    private w1.g_2 creditIcon;
    private u1.e_2 topGroup;
    private w1.h_2 caseButton;
    /**
     * Letter-name sound of the current card, looked up as <soundFolder>/abc/<letter><extension>
     * whenever the current letter changes. dispose() calls e() on it when it is not null.
     */
    private y0.b_2 letterNameSound;
    /**
     * Phonics sound of the current card, from <soundFolder>/phonics/<letter><extension>. It is set
     * to null and left null when the card text starts with a digit.
     */
    private y0.b_2 phonicsSound;
    private s_2 listTable;
    private w1.j_2 creditLabel;
    private s_2 letterTable;
    private int creditWidth;
    /**
     * Lower-case text of the card at letterCards index 1, refreshed after each swap. playNextCard
     * compares it with the last entry of letterOrder to decide whether the run is over.
     */
    private String currentLetter;
    private w1.m_2 letterScroll;
    private int creditHeight;
    /**
     * Position of the front card's letter in letterOrder, as found by arrangeLetters. In order
     * mode the waiting card is given the entry right after it.
     */
    private int currentLetterIndex;
    private GameAssets assets;
    private t_2 randomToast;
    private y0.b_2 clickSound;
    private t_2 speedToast;
    private w1.g_2 bottomBackground;
    private t_2 caseToast;
    private y0.b_2 finishSound;
    private w1.h_2 modeButton;
    private PlayerAnimations mascotAnimations;
    private LipSyncActor mascot;
    private t_2 modeToast;
    /**
     * True while a speech started by a tap or by play is running. TapListener and
     * LetterTapListener refuse taps while it is set, and each speech chain clears it again.
     */
    private boolean speaking;
    private w1.h_2 speedButton;
    private t_2 pausedLabel;
    private w1.h_2 settingsButton;
    private w1.h_2 firstStar;
    /**
     * Letter button size. show() overwrites the initial 61 with 60 before it builds the list
     * table.
     */
    private int cellSize = 61;
    /**
     * Whether the case, speed and random buttons are folded out. toggleSettings flips it before it
     * starts its turn and move chains.
     */
    private boolean settingsOpen = false;
    /**
     * Card move duration at 1x speed. A moveDuration equal to this means 1x, which exitScreen
     * saves as "0" and showToast reports as "Speed 1x".
     */
    private float normalDuration = 1.8F;
    private float altFastDuration = 0.8F;
    /**
     * Card move duration at 2x speed. Comparing moveDuration with it also selects the shorter
     * pauses in playNextCard and speakCurrentLetter.
     */
    private float fastDuration = 0.8F;
    /**
     * Current card move duration. It is only ever assigned from normalDuration or fastDuration, so
     * the == comparisons with those fields used to pick timings are exact.
     */
    private float moveDuration = 1.8F;
    /**
     * 0 plays the letters in alphabet order and 1 shuffles them. The value is passed to
     * arrangeLetters when playback starts and saved as text on exit.
     */
    private int randomMode = 0;
    /**
     * idleState, pausedState and playingState are the three values currentState takes (0, 1, 2).
     * updateControls and every tap handler branch on them.
     */
    private int idleState = 0;
    private int pausedState = 1;
    private int playingState = 2;
    private int currentState = 0;
    /**
     * True only while a run is paused from the play button. draw() reads it to skip cardStage, and
     * stop or resume set it back to false.
     */
    private boolean paused = false;
    /**
     * Lower-case letters a to z. An index into this array is also the index of the matching button
     * in letterButtons and of a LetterTapListener.
     */
    public final String[] alphabet = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r",
            "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Set while a list-letter tap animation runs and cleared by its final step. Meanwhile it
     * blocks the mode button, the list toggle and taps on the hint pointer.
     */
    private boolean letterTapBusy = false;
    /**
     * Distance each cloud moves left per update() call.
     */
    float cloudSpeed = 0.2F;
    /**
     * Start of the current ad interval, taken from u0_2.b() and measured through u0_2.c in
     * update().
     */
    private long adTimerStart = 0L;
    /**
     * Ad interval in the units u0_2.c returns. show() replaces the initial value with
     * GameScreen.RANDOM.adIntervalFor(session count), and update() divides it by 1000000000 before
     * logging.
     */
    private long adInterval = 14000000000L;
    /**
     * Set by update() once the first interval has elapsed; the timer check runs only while it is
     * false.
     */
    private boolean adReady = false;
    /** 0 = letter name, 1 = phonics, 2 = letter name followed by phonics. */
    private int soundMode = 0;
    private float spareScrollSpeed = 0.2F;
    private int spareCounter = 0;
    /**
     * Progress towards one point earned by tapping the front card. TapListener adds 0.2 per
     * accepted tap and calls addProgress(1) when the sum reaches 1.0. In float the five additions
     * land exactly on 1.0, so the fifth tap scores.
     */
    private float tapProgress = 0.0F;
    /**
     * Upper bound for each progress counter, replaced in show() by game.getMaxProgress(). Both
     * bars and both labels are drawn as count/maxProgress.
     */
    private int maxProgress = 50;
    /**
     * Gate for the back button, the list toggle and the hint pointer. The back and list handlers
     * clear it when their animations start, and toggleListPanel's final step sets it again.
     */
    private boolean inputEnabled = true;
    private boolean showDebug = false;
    /**
     * Index into alphabet of the letter highlighted in the list. A list tap on the same index is
     * ignored.
     */
    private int selectedLetter = 0;
    private int hintSetting = 0;
    /**
     * Whether the list panel is open. toggleListPanel sets it only in its final step, after the
     * slide, hold and turn.
     */
    private boolean listOpen = false;
    private c1.b_2 panelColor = new c1.b_2(new c1.b_2(538976511));
    private c1.b_2 pressedColor = new c1.b_2(new c1.b_2(-1740279553));
    private boolean disposed = false;
    /**
     * Becomes true once show() has created both stages; onEvent touches the input multiplexer only
     * after that.
     */
    private boolean stagesReady = false;
    /**
     * Cleared when an overlay is shown and set again by a step queued on overlayGroup after the
     * overlay is hidden. exitScreen shows OfflineAdScreen only while it is true.
     */
    private boolean extraScreenAllowed = true;
    /** Invisible actor that carries the timed speech sequences. */
    private u1.BasicActor speechTimer = new u1.BasicActor();
    /**
     * Pause after speaking a card in playNextCard: 1.2 for modes 0 and 1, 3.5 for mode 2, and 5.0
     * when mode 2 is loaded in show(). playNextCard adds 0.8 for mode 2 at 2x, 2.0 for mode 2 at
     * 1x and 1.6 for other modes at 1x; e.g. mode 2 at 1x waits 3.5 + 2.0 = 5.5.
     */
    private float speechDelay = 3.5F;
    /**
     * Index into letterOrder of the letter given to the waiting card. playNextCard advances it
     * only while it is below alphabet.length - 1, that is up to 25.
     */
    private int activeLetter = 0;
    /**
     * True once the current card's sound has been triggered. The stop handler uses it to decide
     * whether the card must first be sent off and swapped.
     */
    private boolean cardSpoken = false;
    /**
     * Cards spoken in the current run, counted by playNextCard's first step. The end of the run
     * turns it into 1, 2 or 3 points, and addProgress and the stop handler reset it.
     */
    private int cardsPlayed = 0;
    final GameScreen game;
    private PlatformServices session;
    private Navigator navigator;

    // =========================================================================
    // Constructors
    // =========================================================================

    public AlphabetLessonScreen(GameScreen game, Navigator navigator, PlatformServices session) {
        // Only stores the collaborators. Actors, sounds and settings are all created in show(),
        // and most other methods read those fields.
        this.game = game;
        this.session = session;
        this.navigator = navigator;
    }

    // =========================================================================
    // Progress
    // =========================================================================

    private void addProgress(int amount) {
        // Adds amount to the first counter until it is full, then to the second, clamping each at
        // maxProgress. The surplus is dropped, not carried over. E.g. with max 50, first 49 and
        // amount 3: first becomes 52 and is clamped to 50, a "+3" pops over the first star and
        // secondProgress stays unchanged. cardsPlayed is reset before the full check, so even a
        // call that returns early clears it.
        cardsPlayed = 0;
        int first = firstProgress;
        int second = secondProgress;
        int max = maxProgress;
        // Both counters full (sum 2 × max): nothing is shown, animated or saved.
        if (first + second >= max * 2) {
            return;
        }
        if (first < max) {
            // The assignment sits inside the test. Reaching max also passes false to S1 on the
            // star, as show() does for a track that starts full.
            if ((firstProgress = first + amount) >= max) {
                firstProgress = max;
                firstStar.S1(false);
            }
            // Label text and fill are rebuilt from the new value. The fill's first w0 argument is
            // (track L() - 2) × progress / maxProgress; e.g. L() 102 at 25/50 gives 50.
            firstProgressLabel.U0(String.valueOf(firstProgress) + "/" + maxProgress);
            firstProgressLabel.r0(firstCardFrame.M() + firstCardFrame.L() / 2.0F - firstProgressLabel.L() / 2.0F,
                    firstCardFrame.O() - firstProgressLabel.B());
            firstProgressFill.w0((firstProgressTrack.L() - 2.0F) * ((float) firstProgress / maxProgress),
                    firstProgressTrack.B() - 2.0F);
            showProgressPopup(amount, 1);
        } else {
            if ((secondProgress = second + amount) >= max) {
                secondProgress = max;
                secondStar.S1(false);
            }
            secondProgressLabel.U0(String.valueOf(secondProgress) + "/" + maxProgress);
            secondProgressLabel.r0(secondCardFrame.M() + secondCardFrame.L() / 2.0F - secondProgressLabel.L() / 2.0F,
                    secondCardFrame.O() - secondProgressLabel.B());
            secondProgressFill.w0((secondProgressTrack.L() - 2.0F) * ((float) secondProgress / maxProgress),
                    firstProgressTrack.B() - 2.0F);
            showProgressPopup(amount, 2);
        }
        // Saves both counts as decimal strings on every call that gets past the full check.
        game.prefs.setPoints(1, String.valueOf(firstProgress), String.valueOf(secondProgress));
    }

    /**
     * Queues a grow, hold and settle chain on the star for every popup. The burst actor and
     * starSound are used only when the given track has just reached maxProgress. Filling the
     * second track also logs LearningAlphabetFinished and places the burst at secondStar first.
     * The burst is always reset with q() and t0(0) before anything is queued.
     */
    private void celebrateStar(u1.b_2 star, int track) {
        starBurst.q();
        starBurst.t0(0.0F);
        // The grow target is the star's current H() plus 0.05. The closing D(0.7, 0.7, …) returns
        // it to the 0.7 given to u0 when show() created the star.
        float scaleX = star.H() + 0.05F;
        float scaleY = star.H() + 0.05F;
        r1.g_2.q_2 growCurve = r1.g_2.R;
        n_2 grow = v1.a_2.D(scaleX, scaleY, 0.3F, growCurve);
        v1.d_2 hold = v1.a_2.f(0.6F);
        r1.g_2.z_2 settleCurve = r1.g_2.w;
        star.l(v1.a_2.H(grow, hold, v1.a_2.D(0.7F, 0.7F, 0.2F, settleCurve)));
        // addProgress picks track 1 only while firstProgress is below max, so this holds only on
        // the call that filled the first track.
        if (firstProgress == maxProgress && track == 1) {
            if (track == 2) {
                starBurst.r0(secondStar.M(), secondStar.O());
            }
            starSound.f();
            starBurst.l(v1.a_2.H(v1.a_2.D(1.0F, 1.0F, 0.0F, growCurve), v1.a_2.y(720.0F, 1.2F),
                    v1.a_2.D(0.0F, 0.0F, 0.2F, settleCurve)));
        }
        // Likewise true only on the call that filled the second track, because a full pair makes
        // addProgress return before any popup.
        if (secondProgress == maxProgress && track == 2) {
            if (track == 2) {
                navigator.logEvent("LearningAlphabetFinished");
                starBurst.r0(secondStar.M(), secondStar.O());
            }
            starSound.f();
            starBurst.l(v1.a_2.H(v1.a_2.D(1.0F, 1.0F, 0.0F, growCurve), v1.a_2.y(720.0F, 1.2F),
                    v1.a_2.D(0.0F, 0.0F, 0.2F, settleCurve)));
        }
    }

    /** Shows the "+1", "+2" or "+3" popup above the star of the given progress track. */
    private void showProgressPopup(int amount, int track) {
        // One branch per popup image; an amount other than 1, 2 or 3 shows nothing and skips
        // celebrateStar. Each branch calls n0(1) on the image, places it over the chosen star,
        // calls q() on the star and celebrateStar, and then queues the popup's own chain.
        if (amount == 1) {
            plusOneImage.n0(1);
            w1.h_2 star;
            if (track == 1) {
                plusOneImage.r0(firstStar.M() + firstStar.L() / 2.0F - plusOneImage.L() / 2.0F,
                        firstStar.O() + firstStar.B() / 2.0F - firstStar.B() / 2.0F);
                firstStar.q();
                star = firstStar;
            } else {
                plusOneImage.r0(secondStar.M() + secondStar.L() / 2.0F - plusOneImage.L() / 2.0F,
                        secondStar.O() + secondStar.B() / 2.0F - secondStar.B() / 2.0F);
                secondStar.q();
                star = secondStar;
            }
            celebrateStar(star, track);
            plusOneImage.l(v1.a_2.J(v1.a_2.g(0.0F), v1.a_2.f(0.7F), v1.a_2.D(0.65F, 0.65F, 0.1F, r1.g_2.C),
                    v1.a_2.f(1.0F), v1.a_2.s(v1.a_2.n(0.0F, -80.0F, 1.5F, r1.g_2.a), v1.a_2.j(1.3F, r1.g_2.v))));
        }
        if (amount == 2) {
            plusTwoImage.n0(1);
            u1.b_2 popup = plusTwoImage;
            w1.h_2 star;
            if (track == 1) {
                popup.r0(firstStar.M() + firstStar.L() / 2.0F - plusTwoImage.L() / 2.0F,
                        firstStar.O() + firstStar.B() / 2.0F - firstStar.B() / 2.0F);
                firstStar.q();
                star = firstStar;
            } else {
                popup.r0(secondStar.M() + secondStar.L() / 2.0F - plusTwoImage.L() / 2.0F,
                        secondStar.O() + secondStar.B() / 2.0F - secondStar.B() / 2.0F);
                secondStar.q();
                star = secondStar;
            }
            celebrateStar(star, track);
            plusTwoImage.l(v1.a_2.J(v1.a_2.g(0.0F), v1.a_2.f(0.7F), v1.a_2.D(0.65F, 0.65F, 0.1F, r1.g_2.C),
                    v1.a_2.f(1.0F), v1.a_2.s(v1.a_2.n(0.0F, -80.0F, 1.5F, r1.g_2.a), v1.a_2.j(1.3F, r1.g_2.v))));
        }
        if (amount == 3) {
            plusThreeImage.n0(1);
            u1.b_2 popup = plusThreeImage;
            w1.h_2 star;
            if (track == 1) {
                popup.r0(firstStar.M() + firstStar.L() / 2.0F - plusThreeImage.L() / 2.0F,
                        firstStar.O() + firstStar.B() / 2.0F - firstStar.B() / 2.0F);
                firstStar.q();
                star = firstStar;
            } else {
                popup.r0(secondStar.M() + secondStar.L() / 2.0F - plusThreeImage.L() / 2.0F,
                        secondStar.O() + secondStar.B() / 2.0F - secondStar.B() / 2.0F);
                secondStar.q();
                star = secondStar;
            }
            celebrateStar(star, track);
            plusThreeImage.l(v1.a_2.J(v1.a_2.g(0.0F), v1.a_2.f(0.7F), v1.a_2.D(0.65F, 0.65F, 0.1F, r1.g_2.C),
                    v1.a_2.f(1.0F), v1.a_2.s(v1.a_2.n(0.0F, -80.0F, 1.5F, r1.g_2.a), v1.a_2.j(1.3F, r1.g_2.v))));
        }
    }

    // =========================================================================
    // Letter order and cards
    // =========================================================================

    /** Fills the playback order, in alphabet order (mode 0) or shuffled (otherwise). */
    private boolean arrangeLetters(int mode) {
        // Clears letterOrder before refilling it, so repeated starts never stack entries. Both
        // branches end with the waiting card (letterCards index 0) showing the letter that
        // playNextCard will reach first. The return value is always true.
        letterOrder.clear();
        t_2 card;
        String text;
        if (mode == 0) {
            int i = 0;
            while (true) {
                String[] letters = alphabet;
                if (i >= letters.length) {
                    break;
                }
                letterOrder.e(letters[i]);
                i++;
            }
            // Order mode resumes from the front card's letter. If D yields 2 for "c",
            // currentLetterIndex is 2, activeLetter becomes 3 and the waiting card shows "d". When
            // the front card is already the last letter, activeLetter and the waiting card are
            // left as they were.
            int index = letterOrder.D(letterCards.get(1).Y1().toString().toLowerCase(), false);
            currentLetterIndex = index;
            if (index < alphabet.length - 1) {
                this.activeLetter = index + 1;
                if (!uppercase) {
                    card = letterCards.get(0);
                    text = letterOrder.get(currentLetterIndex + 1).toLowerCase();
                } else {
                    card = letterCards.get(0);
                    text = letterOrder.get(currentLetterIndex + 1).toUpperCase();
                }
                card.a2(text);
            }
        } else {
            // Shuffled mode builds the order from shuffledIndices(0, 25). K and E are then applied
            // with the front card's position and text, activeLetter is set to 1 and the waiting
            // card gets entry 1 in the current case.
            int[] order = GameScreen.RANDOM.shuffledIndices(0, alphabet.length - 1);
            int i = 0;
            while (true) {
                String[] letters = alphabet;
                if (i >= letters.length) {
                    break;
                }
                letterOrder.e(letters[order[i]]);
                i++;
            }
            int index = currentLetterIndex = letterOrder.D(letterCards.get(1).Y1().toString().toLowerCase(), false);
            letterOrder.K(index);
            letterOrder.E(0, letterCards.get(1).Y1().toString());
            this.activeLetter = 1;
            for (int j = 0; j < letterOrder.size; j++) {
                System.out.println("random: " + letterOrder.get(j));
            }
            if (!uppercase) {
                card = letterCards.get(0);
                text = letterOrder.get(1).toLowerCase();
            } else {
                card = letterCards.get(0);
                text = letterOrder.get(1).toUpperCase();
            }
            card.a2(text);
        }
        System.out.println("activeHuruf arrange: " + this.activeLetter);
        return true;
    }

    /** Saves the lesson settings and leaves the screen. */
    private void exitScreen() {
        // Runs in this order: notify the navigator, queue l() on listTable if the list is open,
        // save the settings, then queue i(0.5) on cardGroup and a uiStage chain whose runnable
        // picks the next screen. The settings are written before any screen change is queued.
        navigator.onScreenExit();
        if (listOpen) {
            listTable.l(v1.a_2.l());
        }
        SettingsStore settings = game.getSettings();
        float duration = moveDuration;
        float normal = normalDuration;
        int modeValue = 0;
        // Speed is saved as "0" only when moveDuration equals normalDuration. This matches show(),
        // which maps "0" back to normalDuration and any other text to fastDuration.
        String speedValue = duration == normal ? String.valueOf(0) : String.valueOf(1);
        String caseValue = uppercase ? String.valueOf(1) : String.valueOf(0);
        String randomValue = String.valueOf(randomMode);
        // The sound mode is written as "0", "1" or "2"; every mode other than 0 and 1 is saved as
        // "2". show() reads any text other than "0" and "1" as mode 2.
        int mode = this.soundMode;
        String modeText;
        if (mode != 0) {
            if (mode == 1) {
                modeText = String.valueOf(1);
            } else {
                modeValue = 2;
                modeText = String.valueOf(modeValue);
            }
        } else {
            modeText = String.valueOf(modeValue);
        }
        settings.setSettingGroup(1, speedValue, caseValue, randomValue, "", modeText, String.valueOf(firstProgress),
                String.valueOf(secondProgress), "0", "0", "0");
        cardGroup.l(v1.a_2.i(0.5F));
        uiStage.X(v1.a_2.G(v1.a_2.i(0.5F), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                // Exit mode 0 goes straight to the menu. Mode 3 shows OfflineAdScreen unless an
                // overlay has cleared extraScreenAllowed. Mode 1 goes to the menu only through the
                // interstitial callback.
                int adChoice = game.showAdOrLog();
                if (adChoice == 0) {
                    game.getScreenManager()
                            .changeScreen(new MainMenuScreen(game, navigator, session),
                            new LoadingScreen(game, "Loading..", -1, true, navigator, session));
                    return;
                }
                if (adChoice == 3) {
                    if (extraScreenAllowed) {
                        game.getScreenManager()
                                .changeScreen(new OfflineAdScreen(game, navigator, session, GameScreen.ALPHABET_LESSON_ID),
                                new LoadingScreen(game, "Loading..", -1, true, navigator, session));
                        return;
                    }
                    game.getScreenManager()
                            .changeScreen(new MainMenuScreen(game, navigator, session),
                            new LoadingScreen(game, "Loading..", -1, true, navigator, session));
                    return;
                }
                if (adChoice == 1) {
                    navigator.showInterstitial(new Runnable() {
                        @Override
                        public void run() {
                            game.getScreenManager()
                                    .changeScreen(new MainMenuScreen(game, navigator, session),
                                    new LoadingScreen(game, "Loading..", -1, true, navigator, session));
                        }
                    });
                }
            }
        })));
    }

    // =========================================================================
    // Controls
    // =========================================================================

    private void updateControls() {
        // Maps currentState to button flags and the play button style. Playing passes true to S1
        // on the case, speed, random and mode buttons and uses the pause style. Paused passes
        // false to case and speed and true to mode, leaves random unchanged and uses the resume
        // style. Idle passes false to all four and uses the play style. Call it after every change
        // to currentState.
        int state = currentState;
        w1.h_2 button;
        w1.h_2.a_2 style;
        if (state == playingState) {
            caseButton.S1(true);
            speedButton.S1(true);
            randomButton.S1(true);
            modeButton.S1(true);
            button = playButton;
            style = assets.getPauseStyle();
        } else if (state == pausedState) {
            caseButton.S1(false);
            speedButton.S1(false);
            modeButton.S1(true);
            button = playButton;
            style = assets.getResumeStyle();
        } else {
            caseButton.S1(false);
            speedButton.S1(false);
            randomButton.S1(false);
            modeButton.S1(false);
            button = playButton;
            style = assets.getPlayStyle();
        }
        button.T1(style);
    }

    /**
     * Re-cases the 26 list buttons from alphabet and the text already on frontCard and backCard,
     * so only case changes, never the letters. The case button style is set inside the loop on
     * every pass, the same style each time. Always returns true, and the case handler calls
     * updateControls on that result.
     */
    private boolean applyLetterCase() {
        for (int i = 0; i < letterButtons.length; i++) {
            t_2 button;
            String text;
            if (uppercase) {
                caseButton.T1(assets.getUppercaseStyle());
                button = letterButtons[i];
                text = alphabet[i].toUpperCase();
            } else {
                caseButton.T1(assets.getLowercaseStyle());
                button = letterButtons[i];
                text = alphabet[i].toLowerCase();
            }
            button.a2(text);
        }
        t_2 card;
        String text;
        if (uppercase) {
            t_2 front = frontCard;
            front.a2(front.Y1().toString().toUpperCase());
            card = backCard;
            text = card.Y1().toString().toUpperCase();
        } else {
            t_2 front = frontCard;
            front.a2(front.Y1().toString().toLowerCase());
            card = backCard;
            text = card.Y1().toString().toLowerCase();
        }
        card.a2(text);
        return true;
    }

    /**
     * Cycles 0 → 1 → 2 → 0 and sets speechDelay to match: 1.2 for modes 0 and 1, 3.5 for mode 2.
     * E.g. from mode 1 the next mode is 2 with delay 3.5; from mode 2 it is 0 and the local delay
     * keeps its initial 1.2. Every step shows toast 3 and applies the style of the new mode.
     */
    private void cycleSoundMode() {
        int mode = this.soundMode;
        float delay = 1.2F;
        if (mode == 0) {
            this.soundMode = 1;
            speechDelay = 1.2F;
            showToast(3);
            modeButton.T1(assets.getModeStyle(1));
        } else {
            int next;
            if (mode == 1) {
                next = 2;
                this.soundMode = 2;
                delay = 3.5F;
            } else {
                next = 0;
                this.soundMode = 0;
            }
            speechDelay = delay;
            showToast(3);
            modeButton.T1(assets.getModeStyle(next));
        }
    }

    /**
     * Chooses the random button style from randomMode: getControlButton02 for 1 and
     * getRandomOffStyle for any other value. It runs at setup and after every toggle.
     */
    private void updateRandomButton() {
        w1.h_2 button;
        w1.h_2.a_2 style;
        if (randomMode == 1) {
            button = randomButton;
            style = assets.getControlButton02();
        } else {
            button = randomButton;
            style = assets.getRandomOffStyle();
        }
        button.T1(style);
    }

    /**
     * Swaps moveDuration between normalDuration and fastDuration and picks speed style 1 for
     * normal and 2 for fast. showToast(1) reads the new value, so the speed handler toggles first
     * and then shows the toast.
     */
    private void toggleSpeed() {
        float duration = moveDuration;
        float normal = normalDuration;
        w1.h_2 button;
        GameAssets bundle;
        int level;
        if (duration == normal) {
            moveDuration = fastDuration;
            button = speedButton;
            bundle = assets;
            level = 2;
        } else {
            moveDuration = normal;
            button = speedButton;
            bundle = assets;
            level = 1;
        }
        button.T1(bundle.getSpeedStyle(level));
    }

    /**
     * Passes the flag to S1 on every letter button and tints each one with "aef5fc" when true and
     * "59ecfb" when false. Always returns true. Play calls it with true when a run starts, and the
     * stop handler calls it with false when nothing had been spoken yet.
     */
    private boolean setLettersDisabled(boolean disabled) {
        int i = 0;
        while (true) {
            t_2[] buttons = letterButtons;
            if (i >= buttons.length) {
                return true;
            }
            buttons[i].S1(disabled);
            t_2[] current = letterButtons;
            String color;
            u1.b_2 target;
            if (disabled) {
                boolean isA = current[i].Y1().toString().equalsIgnoreCase("a");
                color = "aef5fc";
                target = !isA && !letterButtons[i].Y1().toString().equalsIgnoreCase("i")
                        && !letterButtons[i].Y1().toString().equalsIgnoreCase("u")
                        && !letterButtons[i].Y1().toString().equalsIgnoreCase("e")
                        && !letterButtons[i].Y1().toString().equalsIgnoreCase("o") ? letterButtons[i] : letterButtons[i];
            } else {
                boolean isA = current[i].Y1().toString().equalsIgnoreCase("a");
                color = "59ecfb";
                target = !isA && !letterButtons[i].Y1().toString().equalsIgnoreCase("i")
                        && !letterButtons[i].Y1().toString().equalsIgnoreCase("u")
                        && !letterButtons[i].Y1().toString().equalsIgnoreCase("e")
                        && !letterButtons[i].Y1().toString().equalsIgnoreCase("o") ? letterButtons[i] : letterButtons[i];
            }
            target.i0(AppHelper.parseHexColor(color, 1.0F));
            i++;
        }
    }

    /** Disables and highlights the letter at the given index, enables the others. */
    private boolean highlightLetter(int index) {
        // An index outside 0..25 leaves every button with S1(false) and the "59ecfb" tint. show()
        // calls it with 0, matching frontCard's starting letter.
        int i = 0;
        while (true) {
            t_2[] buttons = letterButtons;
            if (i >= buttons.length) {
                return true;
            }
            u1.b_2 target;
            String color;
            if (i == index) {
                buttons[i].S1(true);
                target = letterButtons[i];
                color = "aef5fc";
            } else {
                buttons[i].S1(false);
                target = letterButtons[i];
                color = "59ecfb";
            }
            target.i0(AppHelper.parseHexColor(color, 1.0F));
            i++;
        }
    }

    /**
     * Linear, case-insensitive search of alphabet that stores the matching index in
     * selectedLetter. Text that matches no letter, such as a digit, leaves selectedLetter
     * unchanged.
     */
    private void findSelectedLetter(String letter) {
        for (int i = 0; i < letterButtons.length; i++) {
            if (alphabet[i].equalsIgnoreCase(letter)) {
                selectedLetter = i;
                break;
            }
        }
    }

    /** Mouth shape for the mascot while it says the given letter's name or phonics sound. */
    private String mouthShapeFor(char letter, boolean phonics) {
        // Phonics mapping: b, c, d, e, g, p, t, v, z → "e"; a, y → "a"; l, n → "l"; o → "o"; u, f
        // → "u"; i → "i"; m → "m"; h → "h"; anything else → "e". Callers lower-case the card text
        // first, so an upper-case char would fall through to "e".
        if (phonics) {
            if (letter != 'b' && letter != 'c' && letter != 'd' && letter != 'e' && letter != 'g' && letter != 'p'
                    && letter != 't' && letter != 'v' && letter != 'z') {
                if (letter != 'a' && letter != 'y') {
                    if (letter != 'l' && letter != 'n') {
                        if (letter == 'o') {
                            return "o";
                        }
                        if (letter != 'u' && letter != 'f') {
                            if (letter != 'i' && letter != 'o') {
                                if (letter == 'm') {
                                    return "m";
                                }
                                if (letter == 'h') {
                                    return "h";
                                }
                                return "e";
                            }
                            return "i";
                        }
                        return "u";
                    }
                    return "l";
                }
                return "a";
            }
            return "e";
        }
        // Letter-name mapping: b, c, d, e, g, p, t, v, z → "i"; r, x, h → "a"; o → "o"; u → "u"; m
        // → "m"; anything else → "e". E.g. "k" fails every test and gets "e".
        if (letter != 'b' && letter != 'c' && letter != 'd' && letter != 'e' && letter != 'g' && letter != 'p'
                && letter != 't' && letter != 'v' && letter != 'z') {
            if (letter != 'r' && letter != 'x' && letter != 'h') {
                if (letter == 'o') {
                    return "o";
                }
                if (letter == 'u') {
                    return "u";
                }
                if (letter == 'm') {
                    return "m";
                }
                if (letter == 'h') {
                    return "h";
                }
                return "e";
            }
            return "a";
        }
        return "i";
    }

    /**
     * Queues two chains joined by s(...) on the pointer: an n(0, 4) nudge, a hold and an n(0,
     * drop) step, then a hold, a scale to 0.7 and B(0, 0). The drop is -(backButton.B() + 4); e.g.
     * B() 80 gives -84. It runs from showHintPointer's last step and from a tap on the pointer.
     */
    private void hideHintPointer() {
        u1.b_2 pointer = this.hintPointer;
        v1.f_2 nudge = v1.a_2.n(0.0F, 4.0F, 0.1F, r1.g_2.C);
        v1.d_2 hold = v1.a_2.f(0.3F);
        float drop = -backButton.B() - 4.0F;
        r1.g_2.z_2 curve = r1.g_2.t;
        pointer.l(v1.a_2.s(v1.a_2.H(nudge, hold, v1.a_2.n(0.0F, drop, 0.3F, curve)),
                v1.a_2.H(v1.a_2.f(0.4F), v1.a_2.D(0.7F, 0.7F, 0.3F, curve), v1.a_2.B(0.0F, 0.0F))));
    }

    /**
     * Passes true to S1 on the toggle and tints it with pressedColor at once. It then queues a
     * runnable that applies n(0, ±(listTable.B() - 30), 0.8) to listTable, a 0.8 hold, a ±180 turn
     * and a finish runnable; e.g. B() 300 moves by 270. Opening and closing differ only in sign,
     * curve and final style. The finish restores panelColor, passes false to S1, records listOpen
     * and sets inputEnabled back to true.
     */
    private void toggleListPanel() {
        this.listToggleButton.S1(true);
        this.listToggleButton.U1().i0(pressedColor);
        u1.b_2 button;
        v1.m_2 slide;
        v1.d_2 hold;
        k_2 spin;
        Runnable finish;
        if (listOpen) {
            button = this.listToggleButton;
            slide = v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    listTable.l(v1.a_2.n(0.0F, -(listTable.B() - 30.0F), 0.8F, r1.g_2.C));
                }
            });
            hold = v1.a_2.f(0.8F);
            spin = v1.a_2.x(-180.0F, 0.4F, r1.g_2.F);
            finish = new Runnable() {
                @Override
                public void run() {
                    listToggleButton.T1(assets.getListClosedStyle());
                    listToggleButton.U1().i0(panelColor);
                    listToggleButton.g1();
                    listToggleButton.S1(false);
                    listOpen = false;
                    inputEnabled = true;
                }
            };
        } else {
            button = this.listToggleButton;
            slide = v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    listTable.l(v1.a_2.n(0.0F, listTable.B() - 30.0F, 0.8F, r1.g_2.B));
                }
            });
            hold = v1.a_2.f(0.8F);
            spin = v1.a_2.x(180.0F, 0.4F, r1.g_2.F);
            finish = new Runnable() {
                @Override
                public void run() {
                    listToggleButton.T1(assets.getMinPanelButton());
                    listToggleButton.U1().i0(panelColor);
                    listToggleButton.g1();
                    listToggleButton.S1(false);
                    listOpen = true;
                    inputEnabled = true;
                }
            };
        }
        button.l(v1.a_2.I(slide, hold, spin, v1.a_2.A(finish)));
    }

    /**
     * Speaks the front card, moves it off screen, puts the next letter in place and
     * repeats until the last letter of the order; then rewards progress.
     */
    private void playNextCard() {
        // Builds one six-step chain on the current card (cardGroup child 1). The last step calls
        // playNextCard again, so a run is one chain per card. The speech step comes first, so the
        // pause after it covers the sound. The swap runs only after the card has been sent off.
        u1.b_2 card = (u1.b_2) cardGroup.U0().get(1);
        u1.a_2[] steps = new u1.a_2[6];
        steps[0] = v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                speakCurrentLetter();
                cardsPlayed++;
            }
        });
        // Pause after speaking: speechDelay plus 0.8 for mode 2 or 0 otherwise at 2x, and plus 2.0
        // for mode 2 or 1.6 otherwise at 1x. E.g. mode 0 at 2x gives 1.2 + 0 = 1.2; mode 1 at 1x
        // gives 1.2 + 1.6 = 2.8.
        float duration = moveDuration;
        float fast = fastDuration;
        float longPause = 0.8F;
        float delay;
        float extra;
        if (duration == fast) {
            delay = this.speechDelay;
            extra = soundMode == 2 ? 0.8F : 0.0F;
        } else {
            delay = this.speechDelay;
            extra = soundMode == 2 ? 2.0F : 1.6F;
        }
        steps[1] = v1.a_2.f(delay + extra);
        // Sends the card to its own M() and to y = uiStage.p0(), the value show() keeps as
        // stageHeight, over moveDuration.
        steps[2] = v1.a_2.q(((u1.b_2) cardGroup.U0().get(1)).M(), uiStage.p0(), moveDuration, r1.g_2.o);
        steps[3] = v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                // Swap step. While activeLetter is below 25, the leaving card gets the next
                // letterOrder entry, then r() and a new random tint. The waiting card gets a fresh
                // TapListener, the 0.7 scale chain and the centre position. After that
                // letterCards.O() runs and the sounds are looked up for the new index-1 card.
                cardSpoken = false;
                if (activeLetter < alphabet.length - 1) {
                    activeLetter++;
                    t_2 nextCard = letterCards.get(1);
                    String text;
                    if (uppercase) {
                        text = letterOrder.get(activeLetter).toUpperCase();
                    } else {
                        text = letterOrder.get(activeLetter).toLowerCase();
                    }
                    nextCard.a2(text);
                    System.out.println("setTExt: " + letterCards.get(1).Y1().toString() + " --- activeHuruf: "
                            + activeLetter);
                }
                ((u1.b_2) cardGroup.U0().get(1)).r();
                u1.b_2 leaving = (u1.b_2) cardGroup.U0().get(1);
                c1.b_2[] colors = cardColors;
                leaving.i0(colors[GameScreen.RANDOM.randomInt(0, cardColors.length)]);
                ((u1.b_2) cardGroup.U0().get(0)).n(new TapListener());
                ((u1.b_2) cardGroup.U0().get(0)).l(v1.a_2.D(1.0F, 1.0F, moveDuration, r1.g_2.o));
                ((u1.b_2) cardGroup.U0().get(0)).H0();
                ((u1.b_2) cardGroup.U0().get(0))
                        .r0(uiStage.t0() / 2.0F - frontCard.L() / 2.0F,
                        uiStage.p0() / 2.0F - frontCard.B() / 2.0F + 40.0F);
                ((u1.b_2) cardGroup.U0().get(0)).u0(0.7F);
                letterCards.O();
                currentLetter = letterCards.get(1).Y1().toString().toLowerCase();
                letterNameSound = null;
                letterNameSound = game.loader.assetManager.u(game.getSoundFolder() + "/abc/" + currentLetter
                        + game.getSoundExtension(), y0.b_2.class);
                phonicsSound = null;
                if (!Character.isDigit(letterCards.get(1).Y1().charAt(0))) {
                    phonicsSound = game.loader.assetManager.u(game.getSoundFolder() + "/phonics/" + currentLetter
                            + game.getSoundExtension(), y0.b_2.class);
                }
            }
        });
        // Gap between cards: 0.4 at 2x, 0.8 at 1x.
        steps[4] = v1.a_2.f(moveDuration == fastDuration ? 0.4F : longPause);
        steps[5] = v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                currentLetter = letterCards.get(1).Y1().toString().toLowerCase();
                String letter = currentLetter;
                // The run stops when the current card equals the last entry of letterOrder: "z" in
                // order mode, and whichever letter the shuffle put last in shuffled mode.
                if (!letter.equalsIgnoreCase(letterOrder.get(alphabet.length - 1))) {
                    playNextCard();
                } else {
                    // The last card is spoken here without counting it in cardsPlayed. The mascot
                    // then waits before finishSound: 2.8 at 2x (4.8 in mode 2), 5.4 at 1x (6.8 in
                    // mode 2), plus a further 1.5 before the reset.
                    speakCurrentLetter();
                    u1.b_2 actor = mascot;
                    float duration = moveDuration;
                    float fast = fastDuration;
                    int two = 2;
                    float delay;
                    float tail;
                    if (duration == fast) {
                        delay = soundMode != 2 ? 0 : two;
                        tail = 2.8F;
                    } else {
                        delay = soundMode == 2 ? 3.0F : 1.6F;
                        tail = 3.8F;
                    }
                    actor.l(v1.a_2.I(v1.a_2.f(delay + tail), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            finishSound.f();
                            mascot.setAnimation(1, 1);
                        }
                    }), v1.a_2.f(1.5F), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            // End-of-run reset: back to idle, speechTimer cleared, controls
                            // restored and the front card's letter located. The reward comes from
                            // cardsPlayed: up to 5 gives 1 point, 6 to 15 gives 2, more gives 3.
                            // E.g. 16 cards earn 3.
                            playButton.T1(assets.getPlayStyle());
                            speechTimer.q();
                            currentState = idleState;
                            updateControls();
                            findSelectedLetter(letterCards.get(1).Y1().toString().toLowerCase());
                            highlightLetter(activeLetter);
                            if (cardsPlayed <= 5) {
                                addProgress(1);
                            } else {
                                int amount;
                                if (cardsPlayed > 5 && cardsPlayed <= 15) {
                                    amount = 2;
                                } else {
                                    amount = 3;
                                }
                                addProgress(amount);
                            }
                            mascot.setAnimation(0, 1);
                        }
                    })));
                }
            }
        });
        card.l(v1.a_2.K(steps));
    }

    /** Plays the sounds of the current card according to the sound mode, with matching mouth shapes. */
    private void speakCurrentLetter() {
        // Picks one of three chains for speechTimer from soundMode and the front card's text. Mode
        // 2 with a non-digit card plays lead-in, letter name, link and phonics; mode 0 plays only
        // the letter name and mode 1 only the phonics. Mode 2 with a digit card matches no branch
        // and returns without queueing anything.
        int mode = this.soundMode;
        float shortPause = 0.5F;
        u1.b_2 timer;
        o_2 sequence;
        // Gaps between the four mode-2 sounds: 1.2, 1.5, 1.4 and 0.8 at 1x (4.9 in all), and 0.8,
        // 0.9, 1.2 and 0.5 at 2x (3.4 in all).
        if (mode == 2 && !Character.isDigit(letterCards.get(1).Y1().charAt(0))) {
            timer = this.speechTimer;
            sequence = v1.a_2.K(v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    // Sets speechDelay to 3.5 on every mode-2 speech, replacing the 5.0 that
                    // show() loads for mode 2.
                    speechDelay = 3.5F;
                    speaking = true;
                    LipSyncActor actor = mascot;
                    // The lead-in always uses the letter-name shape of "a", which falls through
                    // every test in mouthShapeFor to "e".
                    String mouth = mouthShapeFor('a', false);
                    actor.setMouth(mouth, GameScreen.RANDOM.randomVariant());
                    leadInSound.f();
                }
            }), v1.a_2.f(moveDuration == fastDuration ? 0.8F : 1.2F), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    PrintStream out = System.out;
                    out.println("hurufangkaActive.get(activeHuruf): " + letterOrder.get(activeLetter));
                    speaking = true;
                    LipSyncActor actor;
                    String mouth;
                    // "q" borrows the letter-name shape of "u", giving "u".
                    if (letterCards.get(1).Y1().toString().toLowerCase().charAt(0) == 'q') {
                        actor = mascot;
                        mouth = mouthShapeFor('u', false);
                    } else {
                        actor = mascot;
                        mouth = mouthShapeFor(letterCards.get(1).Y1().toString().toLowerCase().charAt(0), false);
                    }
                    actor.setMouth(mouth, GameScreen.RANDOM.randomVariant());
                    letterNameSound.f();
                }
            }), v1.a_2.f(moveDuration == fastDuration ? 0.9F : 1.5F), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    LipSyncActor actor = mascot;
                    actor.setMouth("e", GameScreen.RANDOM.randomVariant());
                    linkSound.f();
                }
            }), v1.a_2.f(moveDuration != fastDuration ? 1.4F : 1.2F), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    LipSyncActor actor = mascot;
                    String mouth = mouthShapeFor(letterCards.get(1).Y1().toString().toLowerCase().charAt(0), true);
                    actor.setMouth(mouth, GameScreen.RANDOM.randomVariant());
                    phonicsSound.K(1.0F, 0.9F, 0.0F);
                    // The card counts as spoken once the phonics starts, and speaking is cleared
                    // here rather than at the end of the chain.
                    cardSpoken = true;
                    speaking = false;
                }
            }), v1.a_2.f(moveDuration != fastDuration ? 0.8F : shortPause), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    // Only an idle screen returns the mascot to animation 0. During a run it keeps
                    // the animation the play handler set.
                    if (currentState == idleState) {
                        mascot.setAnimation(0, 1);
                    }
                }
            }));
        } else {
            int currentMode = this.soundMode;
            v1.m_2 speak;
            v1.d_2 hold;
            Runnable finish;
            if (currentMode == 0) {
                timer = this.speechTimer;
                speak = v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        speechDelay = 1.2F;
                        LipSyncActor actor;
                        char letter;
                        if (letterCards.get(1).Y1().toString().toLowerCase().charAt(0) == 'q') {
                            actor = mascot;
                            letter = 'u';
                        } else {
                            actor = mascot;
                            letter = letterCards.get(1).Y1().toString().toLowerCase().charAt(0);
                        }
                        String mouth = mouthShapeFor(letter, false);
                        actor.setMouth(mouth, GameScreen.RANDOM.randomVariant());
                        letterNameSound.f();
                        cardSpoken = true;
                    }
                });
                hold = v1.a_2.f(0.5F);
                finish = new Runnable() {
                    @Override
                    public void run() {
                        speaking = false;
                        if (currentState == idleState) {
                            mascot.setAnimation(0, 1);
                        }
                    }
                };
            } else {
                if (currentMode != 1) {
                    return;
                }
                timer = this.speechTimer;
                speak = v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        speechDelay = 1.2F;
                        LipSyncActor actor = mascot;
                        String mouth = mouthShapeFor(letterCards.get(1).Y1().toString().toLowerCase().charAt(0), true);
                        actor.setMouth(mouth, GameScreen.RANDOM.randomVariant());
                        phonicsSound.f();
                        cardSpoken = true;
                        speaking = false;
                    }
                });
                hold = v1.a_2.f(0.5F);
                finish = new Runnable() {
                    @Override
                    public void run() {
                        speaking = false;
                        if (currentState == idleState) {
                            mascot.setAnimation(0, 1);
                        }
                    }
                };
            }
            sequence = v1.a_2.H(speak, hold, v1.a_2.A(finish));
        }
        timer.l(sequence);
    }

    /** Animates the pointer towards the back button during the first sessions only. */
    private void showHintPointer() {
        // Runs only for the first three sessions; a count of 4 or more returns at once.
        // getSessionCount() must parse as an int or Integer.parseInt throws. The chain ends by
        // calling hideHintPointer after its 10 step, so the pointer withdraws by itself if it is
        // never tapped.
        if (Integer.parseInt(game.prefs.getSessionCount()) > 3) {
            return;
        }
        u1.b_2 pointer = this.hintPointer;
        v1.d_2 hold = v1.a_2.f(1.5F);
        float rise = backButton.B() + 1.0F;
        r1.g_2.w_2 curve = r1.g_2.C;
        pointer.l(v1.a_2.s(v1.a_2.I(hold, v1.a_2.n(0.0F, rise, 0.5F, curve), v1.a_2.f(0.25F),
                v1.a_2.n(0.0F, -5.0F, 0.25F, r1.g_2.t)),
                v1.a_2.J(v1.a_2.f(1.5F), v1.a_2.B(0.7F, 0.7F), v1.a_2.D(1.0F, 1.0F, 0.5F, curve), v1.a_2.f(10.0F),
                v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                hideHintPointer();
            }
        }))));
    }

    /** Folds the case, speed and random buttons out of (or back into) the settings button. */
    private void toggleSettings() {
        // Opening sets t0(-90) on the three buttons, turns settingsButton by 360, then sends case,
        // speed and random one, two and three widths left of where they stand (plus 10, 20 and
        // 30); e.g. width 64 moves speed by 148. Closing turns -360 and brings all three back to
        // settingsButton's M() and O(). The N1() test in the settings handler returns early until
        // the random button's chain passes false to S1.
        u1.b_2 toggle;
        k_2 spin;
        Runnable after;
        if (!settingsOpen) {
            settingsOpen = true;
            caseButton.t0(-90.0F);
            speedButton.t0(-90.0F);
            randomButton.t0(-90.0F);
            toggle = settingsButton;
            spin = v1.a_2.x(360.0F, 0.8F, r1.g_2.C);
            after = new Runnable() {
                @Override
                public void run() {
                    u1.b_2 button = caseButton;
                    r1.g_2.w_2 curve = r1.g_2.C;
                    button.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, curve), v1.a_2.D(1.0F, 1.0F, 0.8F, curve),
                            v1.a_2.q(caseButton.M() - caseButton.L() - 10.0F, caseButton.O(), 0.8F, curve)));
                    speedButton.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, curve), v1.a_2.D(1.0F, 1.0F, 0.8F, curve),
                            v1.a_2.q(speedButton.M() - speedButton.L() * 2.0F - 20.0F, speedButton.O(), 0.8F, curve)));
                    randomButton.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, curve), v1.a_2.D(1.0F, 1.0F, 0.8F, curve),
                            v1.a_2.G(v1.a_2.q(randomButton.M() - randomButton.L() * 3.0F - 30.0F, randomButton.O(), 0.8F, curve),
                            v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            settingsButton.S1(false);
                        }
                    }))));
                }
            };
        } else {
            settingsOpen = false;
            toggle = settingsButton;
            spin = v1.a_2.x(-360.0F, 0.8F, r1.g_2.C);
            after = new Runnable() {
                @Override
                public void run() {
                    u1.b_2 button = caseButton;
                    r1.g_2.v_2 inCurve = r1.g_2.B;
                    button.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, inCurve), v1.a_2.D(0.95F, 0.95F, 0.8F, inCurve),
                            v1.a_2.q(settingsButton.M(), settingsButton.O(), 0.8F, inCurve)));
                    u1.b_2 speed = speedButton;
                    r1.g_2.w_2 outCurve = r1.g_2.C;
                    speed.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, outCurve), v1.a_2.D(0.95F, 0.95F, 0.8F, inCurve),
                            v1.a_2.q(settingsButton.M(), settingsButton.O(), 0.8F, inCurve)));
                    randomButton.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, outCurve), v1.a_2.D(0.95F, 0.95F, 0.8F, inCurve),
                            v1.a_2.G(v1.a_2.q(settingsButton.M(), settingsButton.O(), 0.8F, inCurve), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            settingsButton.S1(false);
                        }
                    }))));
                }
            };
        }
        toggle.l(v1.a_2.s(spin, v1.a_2.A(after)));
    }

    /**
     * Both branches call q() on the label first. Showing queues, wrapped in k(...), d(1) and d(0)
     * steps with holds of 2 and 1; hiding queues a single d(0). Pausing a run calls it with true,
     * and resume, start and stop call it with false.
     */
    private void showPausedLabel(boolean show) {
        u1.b_2 label;
        com.badlogic.gdx.scenes.scene2d.Action action;
        if (show) {
            this.pausedLabel.q();
            label = this.pausedLabel;
            r1.g_2 curve = r1.g_2.a;
            action = v1.a_2.k(v1.a_2.I(v1.a_2.d(1.0F, 0.5F, curve), v1.a_2.f(2.0F), v1.a_2.d(0.0F, 0.5F, curve),
                    v1.a_2.f(1.0F)));
        } else {
            this.pausedLabel.q();
            label = this.pausedLabel;
            action = v1.a_2.F(v1.a_2.d(0.0F, 0.5F, r1.g_2.a));
        }
        label.l(action);
    }

    /**
     * Hides the banner once the product id is purchased and shows it otherwise. It runs in show()
     * and again on EVENT_PURCHASES_CHANGED.
     */
    private void updateBannerForPurchase() {
        if (session.getBilling().isPurchased(game.getProductId())) {
            navigator.hideBanner();
        } else {
            navigator.showBanner();
        }
    }

    /** Shows a short floating label: 0 random, 1 speed, 2 letter case, 3 sound mode. */
    private void showToast(int toast) {
        // Each branch sets the text from current state, calls q(), places the toast above its
        // button and queues the same chain. The x offsets match toggleSettings: case one width
        // plus 10 left of settingsButton, speed two widths plus 20, random three widths plus 30;
        // the mode toast sits over modeButton. Callers change the state first and then call
        // showToast.
        if (toast == 0) {
            t_2 label;
            String text;
            if (randomMode == 1) {
                label = this.randomToast;
                text = "Random ON";
            } else {
                label = this.randomToast;
                text = "Random OFF";
            }
            label.a2(text);
            this.randomToast.q();
            this.randomToast.r0(settingsButton.M() - 30.0F - randomButton.L() * 3.0F + randomButton.L() / 2.0F
                    - this.randomToast.L() / 2.0F, randomButton.O() + randomButton.B());
            this.randomToast.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.m(0.0F, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }
        if (toast == 1) {
            t_2 label;
            String text;
            if (moveDuration == normalDuration) {
                label = this.speedToast;
                text = "Speed 1x";
            } else {
                label = this.speedToast;
                text = "Speed 2x";
            }
            label.a2(text);
            this.speedToast.q();
            this.speedToast.r0(settingsButton.M() - 20.0F - speedButton.L() * 2.0F + speedButton.L() / 2.0F
                    - this.speedToast.L() / 2.0F, speedButton.O() + speedButton.B());
            this.speedToast.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.m(0.0F, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }
        if (toast == 2) {
            t_2 label;
            String text;
            if (uppercase) {
                label = this.caseToast;
                text = "Cap ON";
            } else {
                label = this.caseToast;
                text = "Cap OFF";
            }
            label.a2(text);
            this.caseToast.q();
            this.caseToast.r0(settingsButton.M() - 10.0F - caseButton.L() * 1.0F + caseButton.L() / 2.0F
                    - this.caseToast.L() / 2.0F, caseButton.O() + caseButton.B());
            this.caseToast.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.m(0.0F, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }
        if (toast == 3) {
            int mode = this.soundMode;
            t_2 label;
            String text;
            if (mode == 0) {
                label = this.modeToast;
                text = "Letter Name";
            } else if (mode == 1) {
                label = this.modeToast;
                text = "Phonics";
            } else {
                label = this.modeToast;
                text = "LN + Phonics";
            }
            label.a2(text);
            this.modeToast.q();
            this.modeToast.r0(modeButton.M() + modeButton.L() / 2.0F - this.modeToast.L() / 2.0F,
                    modeButton.O() + modeButton.B());
            this.modeToast.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F),
                    v1.a_2.s(v1.a_2.m(0.0F, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }
    }

    // =========================================================================
    // Initialisation
    // =========================================================================

    @Override
    public void show() {
        // The asset groups are loaded and s() is called before any assetManager.u lookup below.
        // The letter sounds get the same pair of calls further down, before their own lookups.
        game.loader.loadScreenAssets();
        game.loader.loadCharacterAssets();
        game.loader.loadSoundEffects();
        game.loader.loadBackgrounds();
        game.loader.assetManager.s();
        // The ad interval depends on the stored session count. A count that is not an int makes
        // Integer.parseInt, and so show(), throw.
        adInterval = GameScreen.RANDOM.adIntervalFor(Integer.parseInt(game.prefs.getSessionCount()));
        creditWidth = game.getScreenHeightValue();
        this.creditHeight = game.getScreenHeight();
        // Both stages share the world size. stageHeight and stageWidth are copied from uiStage and
        // drive the later layout.
        uiStage = new u1.h_2(new b2.b_2(game.getWorldWidth(), game.getWorldHeight()));
        cardStage = new u1.h_2(new b2.b_2(game.getWorldWidth(), game.getWorldHeight()));
        this.stagesReady = true;
        stageHeight = uiStage.p0();
        stageWidth = uiStage.t0();
        // The debug label is shown for any flag value other than "0".
        if (game.prefs.getDebugFlag().equalsIgnoreCase("0")) {
            showDebug = false;
        } else {
            showDebug = true;
        }
        hintSetting = Integer.parseInt(game.prefs.getLanguage());
        maxProgress = game.getMaxProgress();
        // Saved progress is "#"-separated; fields 1 and 2 hold the two counts and field 0 is
        // ignored. E.g. "x#12#60" with max 50 gives 12 and 50 after clamping. Fewer than three
        // fields make the indexing throw.
        String[] progress = game.getSettings().getProgress().split("#");
        firstProgress = Integer.parseInt(progress[1]);
        secondProgress = Integer.parseInt(progress[2]);
        if (firstProgress > game.getMaxProgress()) {
            firstProgress = game.getMaxProgress();
        }
        if (secondProgress > game.getMaxProgress()) {
            secondProgress = game.getMaxProgress();
        }

        // Credit bar at the top, sized to the banner ad when one is shown.
        (creditIcon = new w1.g_2(game.getLogoImage())).n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                u0.i_2.f.a("https://social.example/studio");
                super.k(event, x, y, pointer, button);
            }
        });
        (this.creditLabel = new w1.j_2(game.pickSound(), game.getBackgroundStyle())).n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                u0.i_2.f.a("https://social.example/studio");
                super.k(event, x, y, pointer, button);
            }
        });
        u1.b_2 label;
        float width;
        float height;
        // With a banner showing, the icon's size turns banner pixels into stage units:
        // bannerHeight / (u0.i_2.b.getHeight() / stageHeight). E.g. banner 100, getHeight 1000 and
        // stageHeight 480 give 48. The label gets the banner width converted the same way minus
        // that size. Without a banner, creditHeight and creditWidth are used as given.
        if (navigator.getBannerWidth() != 0 && navigator.isBannerShown()) {
            creditIcon.w0(navigator.getBannerHeight() / (u0.i_2.b.getHeight() / uiStage.p0()),
                    navigator.getBannerHeight() / (u0.i_2.b.getHeight() / uiStage.p0()));
            label = this.creditLabel;
            width = navigator.getBannerWidth() / (u0.i_2.b.getWidth() / uiStage.t0()) - creditIcon.B();
            height = creditIcon.B();
        } else {
            u1.b_2 icon = creditIcon;
            int size = this.creditHeight;
            icon.w0(size, size);
            label = this.creditLabel;
            int fullWidth = creditWidth;
            int iconSize = this.creditHeight;
            width = fullWidth - iconSize;
            height = iconSize;
        }
        label.w0(width, height);
        this.creditLabel.S0((creditIcon.L() + this.creditLabel.L()) / creditWidth,
                (creditIcon.L() + this.creditLabel.L()) / creditWidth);
        this.creditLabel.W0(true);
        this.creditLabel.P0(10);
        // The icon's x is stageWidth/2 minus half the combined L() of icon and label, and its y is
        // stageHeight minus its B(). The label follows directly after the icon.
        creditIcon.r0(stageWidth / 2.0F - (creditIcon.L() + this.creditLabel.L()) / 2.0F, stageHeight - creditIcon.B());
        this.creditLabel.r0(creditIcon.M() + creditIcon.L(), creditIcon.O());
        creditIcon.l(v1.a_2.l());
        this.creditLabel.l(v1.a_2.l());
        updateBannerForPurchase();
        decimalFormat = new DecimalFormat("#.#");
        // Starts the first ad interval when the screen is shown.
        adTimerStart = u0_2.b();
        (cardColors = new c1.b_2[6])[0] = AppHelper.parseHexColor("F66262", 1.0F);
        cardColors[1] = AppHelper.parseHexColor("F162F6", 1.0F);
        cardColors[2] = AppHelper.parseHexColor("6270F6", 1.0F);
        cardColors[3] = AppHelper.parseHexColor("3EDD0D", 1.0F);
        cardColors[4] = AppHelper.parseHexColor("FEBA28", 1.0F);
        cardColors[5] = AppHelper.parseHexColor("FEBA28", 1.0F);

        // Progress cards: letter name (first) and phonics (second).
        GameAssets bundle = assets = new GameAssets(game);
        // Two progress frames sit side by side, 5 apart, at the top, each with a star, a count
        // label, a track and a fill. The fill formula here is the one addProgress uses, so a
        // restored count shows the same bar width.
        w1.g_2 frame = new w1.g_2(bundle.getRecWhiteOLSprite());
        firstCardFrame = frame;
        frame.r0(10.0F, stageHeight - frame.B() - 16.0F);
        (secondCardFrame = new w1.g_2(assets.getRecWhiteOLSprite())).r0(firstCardFrame.M() + firstCardFrame.L() + 5.0F,
                stageHeight - secondCardFrame.B() - 16.0F);
        (firstStar = new w1.h_2(assets.getFirstStar())).r0(firstCardFrame.M() + firstCardFrame.L() / 2.0F
                - firstStar.L() / 2.0F, firstCardFrame.O() + 12.0F);
        firstStar.u0(0.7F);
        firstStar.c1(true);
        firstStar.n0(1);
        firstStar.S1(true);
        // A track that is already full on entry gets S1(false) on its star, the same call
        // addProgress makes when a track fills.
        if (firstProgress >= maxProgress) {
            firstStar.S1(false);
        }
        (secondStar = new w1.h_2(assets.getSecondStar())).r0(secondCardFrame.M() + secondCardFrame.L() / 2.0F
                - secondStar.L() / 2.0F, secondCardFrame.O() + 12.0F);
        secondStar.u0(0.7F);
        secondStar.c1(true);
        secondStar.n0(1);
        secondStar.S1(true);
        if (secondProgress >= maxProgress) {
            secondStar.S1(false);
        }
        (starBurst = new w1.g_2(assets.getStarBurst())).r0(firstStar.M(), firstStar.O());
        starBurst.u0(0.0F);
        starBurst.n0(1);
        (firstProgressLabel = new w1.j_2(String.valueOf(firstProgress) + "/" + maxProgress, assets.getProgressLabelStyle()))
                .r0(firstCardFrame.M() + firstCardFrame.L() / 2.0F - firstProgressLabel.L() / 2.0F, firstCardFrame.O() - 15.0F);
        (secondProgressLabel = new w1.j_2(String.valueOf(secondProgress) + "/" + maxProgress, assets.getProgressLabelStyle()))
                .r0(secondCardFrame.M() + secondCardFrame.L() / 2.0F - secondProgressLabel.L() / 2.0F,
                secondCardFrame.O() - 15.0F);
        (firstProgressTrack = new w1.g_2(assets.getDefaultRect())).w0(firstCardFrame.L() * 0.6F, 12.0F);
        firstProgressTrack.r0(firstCardFrame.M() + firstCardFrame.L() / 2.0F - firstProgressTrack.L() / 2.0F,
                firstCardFrame.O() + 10.0F);
        w1.g_2 fill = firstProgressFill = new w1.g_2(assets.getDefaultRectAlt());
        c1.b_2 fillColor = c1.b_2.E;
        fill.i0(fillColor);
        firstProgressFill.w0((firstProgressTrack.L() - 2.0F) * ((float) firstProgress / maxProgress),
                firstProgressTrack.B() - 2.0F);
        firstProgressFill.r0(firstProgressTrack.M() + 1.0F, firstProgressTrack.O() + 1.0F);
        // A first track that is already full on entry gets the "0ab122" fill tint.
        if (firstProgress >= maxProgress) {
            firstProgressFill.i0(AppHelper.parseHexColor("0ab122", 1.0F));
        }
        (secondProgressTrack = new w1.g_2(assets.getDefaultRect())).w0(secondCardFrame.L() * 0.6F, 12.0F);
        secondProgressTrack.r0(secondCardFrame.M() + secondCardFrame.L() / 2.0F - secondProgressTrack.L() / 2.0F,
                secondCardFrame.O() + 10.0F);
        (secondProgressFill = new w1.g_2(assets.getDefaultRectAlt())).i0(fillColor);
        secondProgressFill.w0((secondProgressTrack.L() - 2.0F) * ((float) secondProgress / maxProgress),
                secondProgressTrack.B() - 2.0F);
        secondProgressFill.r0(secondProgressTrack.M() + 1.0F, secondProgressTrack.O() + 1.0F);
        (plusOneImage = new w1.g_2(assets.getPlusOne())).n0(1);
        plusOneImage.r0(firstStar.M() + firstStar.L() / 2.0F - plusOneImage.L() / 2.0F,
                firstStar.O() + firstStar.B() - plusOneImage.B() / 2.0F);
        plusOneImage.u0(0.0F);
        (plusTwoImage = new w1.g_2(assets.getPlusTwo())).n0(1);
        plusTwoImage.r0(firstStar.M() + firstStar.L() / 2.0F - plusTwoImage.L() / 2.0F,
                firstStar.O() + firstStar.B() - plusTwoImage.B() / 2.0F);
        plusTwoImage.u0(0.0F);
        (plusThreeImage = new w1.g_2(assets.getPlusThree())).n0(1);
        plusThreeImage.r0(firstStar.M() + firstStar.L() / 2.0F - plusThreeImage.L() / 2.0F,
                firstStar.O() + firstStar.B() - plusThreeImage.B() / 2.0F);
        plusThreeImage.u0(0.0F);

        // Sounds
        clickSound = game.loader.assetManager.u(AssetKeys.CLICK_SOUND, y0.b_2.class);
        finishSound = game.loader.assetManager.u(AssetKeys.FINISH_SOUND, y0.b_2.class);
        v0.d_2 manager;
        String key;
        // Accent "0" selects LINK_SOUND and any other value LINK_SOUND_ALT. The link sound plays
        // between name and phonics in mode 2.
        if (game.prefs.getAccent().equalsIgnoreCase("0")) {
            manager = game.loader.assetManager;
            key = AssetKeys.LINK_SOUND;
        } else {
            manager = game.loader.assetManager;
            key = AssetKeys.LINK_SOUND_ALT;
        }
        linkSound = manager.u(key, y0.b_2.class);
        leadInSound = game.loader.assetManager.u(AssetKeys.LEAD_IN_SOUND, y0.b_2.class);
        starSound = game.loader.assetManager.u(AssetKeys.STAR_SOUND, y0.b_2.class);

        // Saved lesson settings: speed#case#random#sound mode
        String[] lessonSettings = game.getSettings().exportGroup(1).split("#");
        // Each field is compared with "0", and the mode field also with "1"; any other text
        // selects fast, upper case, random or mode 2. E.g. "1#0#1#2" gives fast speed, lower case,
        // random order and mode 2 with speechDelay 5.0.
        moveDuration = lessonSettings[0].equalsIgnoreCase("0") ? normalDuration : fastDuration;
        if (lessonSettings[1].equalsIgnoreCase("0")) {
            uppercase = false;
        } else {
            uppercase = true;
        }
        if (lessonSettings[2].equalsIgnoreCase("0")) {
            randomMode = 0;
        } else {
            randomMode = 1;
        }
        float delay;
        if (lessonSettings[3].equalsIgnoreCase("0")) {
            this.soundMode = 0;
            delay = 1.2F;
        } else if (!lessonSettings[3].equalsIgnoreCase("1")) {
            this.soundMode = 2;
            delay = 5.0F;
        } else {
            this.soundMode = 1;
            delay = 1.2F;
        }
        speechDelay = delay;
        letterOrder = new y1.b_2<>();
        PlayerAnimations animations = mascotAnimations = new PlayerAnimations(game);
        (mascot = new LipSyncActor(animations.getFrames())).n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });

        // Playback controls
        stopButton = new w1.h_2(assets.getStopStyle());
        playButton = new w1.h_2(assets.getPlayStyle());
        (playbackControls = new w1.f_2()).I0(stopButton);
        playbackControls.I0(playButton);
        stopButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                clickSound.f();
                // Stop works only outside idle and while stopButton.N1() is false. It passes true
                // to S1 on both buttons, calls q() on both cards and on speechTimer, and resets
                // paused and speaking before choosing one of the two paths below.
                if (currentState != idleState && !stopButton.N1()) {
                    playButton.T1(assets.getPauseStyle());
                    playButton.S1(true);
                    stopButton.S1(true);
                    frontCard.q();
                    backCard.q();
                    paused = false;
                    mascot.setAnimation(0, 1);
                    speechTimer.q();
                    speaking = false;
                    // If the current card's sound was already triggered, the card is sent off and
                    // the swap that playNextCard would do is repeated here, with new sound
                    // lookups. The buttons come back only after a further moveDuration step.
                    if (cardSpoken) {
                        ((u1.b_2) cardGroup.U0().get(1))
                                .l(v1.a_2.I(v1.a_2.q(((u1.b_2) cardGroup.U0().get(1)).M(), uiStage.p0(), moveDuration,
                                r1.g_2.o), v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                ((u1.b_2) cardGroup.U0().get(0)).l(v1.a_2.D(1.0F, 1.0F, 0.3F, r1.g_2.o));
                                ((u1.b_2) cardGroup.U0().get(0)).H0();
                                letterCards.O();
                                ((u1.b_2) cardGroup.U0().get(0))
                                        .r0(uiStage.t0() / 2.0F - frontCard.L() / 2.0F,
                                        uiStage.p0() / 2.0F - frontCard.B() / 2.0F + 40.0F);
                                ((u1.b_2) cardGroup.U0().get(0)).u0(0.7F);
                                currentLetter = letterCards.get(1).Y1().toString().toLowerCase();
                                letterNameSound = null;
                                letterNameSound = game.loader.assetManager.u(game.getSoundFolder() + "/abc/"
                                        + currentLetter + game.getSoundExtension(), y0.b_2.class);
                                phonicsSound = null;
                                if (!Character.isDigit(letterCards.get(1).Y1().charAt(0))) {
                                    phonicsSound = game.loader.assetManager.u(game.getSoundFolder() + "/phonics/"
                                            + currentLetter + game.getSoundExtension(), y0.b_2.class);
                                }
                                ((u1.b_2) cardGroup.U0().get(1)).n(new TapListener());
                            }
                        }), v1.a_2.f(moveDuration), v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                playButton.T1(assets.getPlayStyle());
                                playButton.S1(false);
                                stopButton.S1(false);
                                // When the front card shows "z", the waiting card is given "a".
                                if (letterCards.get(1).Y1().toString().equalsIgnoreCase("z")) {
                                    letterCards.get(0).a2("a");
                                }
                                updateControls();
                                findSelectedLetter(letterCards.get(1).Y1().toString().toLowerCase());
                                highlightLetter(selectedLetter);
                            }
                        })));
                    } else {
                        // Nothing spoken yet: the reset happens at once, including
                        // setLettersDisabled(false) and the highlight of the front card's letter.
                        playButton.T1(assets.getPlayStyle());
                        playButton.S1(false);
                        stopButton.S1(false);
                        currentState = idleState;
                        if (letterCards.get(1).Y1().toString().equalsIgnoreCase("z")) {
                            letterCards.get(0).a2("a");
                        }
                        updateControls();
                        setLettersDisabled(false);
                        findSelectedLetter(letterCards.get(1).Y1().toString().toLowerCase());
                        highlightLetter(selectedLetter);
                    }
                    // Both paths end idle with the paused label hidden and cardsPlayed reset, so a
                    // later reward counts only the cards of a new run.
                    currentState = idleState;
                    showPausedLabel(false);
                    cardsPlayed = 0;
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        playButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                clickSound.f();
                // Play cycles playing → paused (setting paused, so draw() stops calling
                // cardStage.V), paused → playing, and idle → a new run.
                if (playButton.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (currentState == playingState) {
                    paused = true;
                    currentState = pausedState;
                    showPausedLabel(true);
                    mascot.setAnimation(0, 1);
                } else {
                    if (currentState != pausedState) {
                        speechTimer.q();
                        speaking = false;
                        // In order mode a front "z" has no following letter, so play only speaks
                        // it and the screen stays idle.
                        if (randomMode == 0 && letterCards.get(1).Y1().toString().equalsIgnoreCase("z")) {
                            speakCurrentLetter();
                        } else {
                            paused = false;
                            currentState = playingState;
                            showPausedLabel(false);
                            // The second setAnimation argument is 0 at 1x and 1 at 2x; the resume
                            // path writes the same rule the other way round.
                            mascot.setAnimation(6, moveDuration != normalDuration ? 1 : 0);
                            updateControls();
                            setLettersDisabled(true);
                            // arrangeLetters always returns true, so every start calls mascot.q()
                            // and then playNextCard.
                            if (arrangeLetters(randomMode)) {
                                mascot.q();
                                playNextCard();
                            }
                        }
                        super.k(event, x, y, pointer, button);
                        return;
                    }
                    paused = false;
                    currentState = playingState;
                    showPausedLabel(false);
                    mascot.setAnimation(6, moveDuration == normalDuration ? 0 : 1);
                }
                updateControls();
                super.k(event, x, y, pointer, button);
            }
        });

        // Settings buttons
        caseButton = uppercase ? new w1.h_2(assets.getUppercaseStyle()) : new w1.h_2(assets.getLowercaseStyle());
        caseButton.c1(true);
        caseButton.n0(1);
        caseButton.d0(-90.0F);
        caseButton.u0(0.95F);
        caseButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Case can change while idle or paused but not during playback. applyLetterCase
                // only re-cases the existing letters.
                if (currentState != playingState && !caseButton.N1()) {
                    clickSound.f();
                    boolean next;
                    if (uppercase) {
                        next = false;
                    } else {
                        next = true;
                    }
                    uppercase = next;
                    if (applyLetterCase()) {
                        updateControls();
                    }
                    showToast(2);
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // The starting style follows the loaded speed: style 1 for normal and style 2 for fast.
        speedButton = moveDuration == normalDuration ? new w1.h_2(assets.getSpeedStyle(1)) : new w1.h_2(assets.getSpeedStyle(2));
        speedButton.c1(true);
        speedButton.n0(1);
        speedButton.d0(-90.0F);
        speedButton.u0(0.95F);
        speedButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (currentState != playingState && !speedButton.N1()) {
                    toggleSpeed();
                    showToast(1);
                    clickSound.f();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        (randomButton = new w1.h_2(assets.getRandomOffStyle())).c1(true);
        randomButton.n0(1);
        randomButton.d0(-90.0F);
        randomButton.u0(0.95F);
        randomButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // A random-mode change takes effect at the next start, when arrangeLetters runs
                // with the new value.
                if (currentState != playingState && !randomButton.N1()) {
                    if (randomMode == 0) {
                        randomMode = 1;
                    } else {
                        randomMode = 0;
                    }
                    updateRandomButton();
                    showToast(0);
                    clickSound.f();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        updateRandomButton();
        (settingsButton = new w1.h_2(assets.getGradeSettingsIconButton())).c1(true);
        settingsButton.n0(1);
        settingsButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (settingsButton.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                // The N1() test above returns early from here until toggleSettings' final runnable
                // passes false to S1.
                settingsButton.S1(true);
                clickSound.f();
                toggleSettings();
                super.k(event, x, y, pointer, button);
            }
        });
        // All four settings buttons start at the same spot, 30 from the right edge and 20 up.
        // toggleSettings fans three of them out from there.
        settingsButton.r0(uiStage.t0() - settingsButton.L() - 30.0F, 20.0F);
        caseButton.r0(uiStage.t0() - caseButton.L() - 30.0F, 20.0F);
        speedButton.r0(uiStage.t0() - speedButton.L() - 30.0F, 20.0F);
        randomButton.r0(uiStage.t0() - randomButton.L() - 30.0F, 20.0F);
        int mode = this.soundMode;
        modeButton = mode == 0 ? new w1.h_2(assets.getModeStyle(0))
                : mode == 1 ? new w1.h_2(assets.getModeStyle(1)) : new w1.h_2(assets.getModeStyle(2));
        modeButton.n0(1);
        modeButton.c1(true);
        modeButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                if (!letterTapBusy && !modeButton.N1()) {
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Mode changes wait for any list-tap animation to finish, and cycleSoundMode runs
                // only after the button's own scale chain.
                if (!letterTapBusy && !modeButton.N1()) {
                    clickSound.f();
                    modeButton.l(v1.a_2.H(v1.a_2.B(0.9F, 0.9F), v1.a_2.D(1.0F, 1.0F, 0.7F, r1.g_2.R),
                            v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            cycleSoundMode();
                        }
                    })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        playbackControls.r0(uiStage.t0() / 2.0F - (stopButton.L() + playButton.L()) / 2.0F, 50.0F);

        // Toast labels
        (randomToast = new t_2("Random ON", assets.getToastStyle()))
                .r0(randomButton.M() - 30.0F - randomButton.L() * 3.0F + randomButton.L() / 2.0F - randomToast.L() / 2.0F,
                randomButton.O() + randomButton.B());
        randomToast.i0(new c1.b_2(AppHelper.parseHexColor("fdf064", 0.5F)));
        randomToast.l(v1.a_2.l());
        (speedToast = new t_2("Speed 1x", assets.getToastStyle())).r0(speedButton.M() - 20.0F - speedButton.L() * 2.0F
                + speedButton.L() / 2.0F - speedToast.L() / 2.0F, speedButton.O() + speedButton.B());
        speedToast.i0(new c1.b_2(AppHelper.parseHexColor("fdf064", 0.5F)));
        speedToast.l(v1.a_2.l());
        (caseToast = new t_2("Cap ON", assets.getToastStyle())).r0(caseButton.M() - 10.0F - caseButton.L() * 1.0F
                + caseButton.L() / 2.0F - caseToast.L() / 2.0F, caseButton.O() + caseButton.B());
        caseToast.i0(new c1.b_2(AppHelper.parseHexColor("fdf064", 0.5F)));
        caseToast.l(v1.a_2.l());
        (modeToast = new t_2("Letter Name", assets.getToastStyle())).r0(modeButton.M() + modeButton.L() / 2.0F
                - modeToast.L() / 2.0F, modeButton.O() + modeButton.B());
        modeToast.i0(new c1.b_2(AppHelper.parseHexColor("fdf064", 0.5F)));
        modeToast.l(v1.a_2.l());
        (pausedLabel = new t_2(" Paused ", assets.getTooltipPlainStyle())).r0(playbackControls.M() + playButton.L()
                - pausedLabel.L() / 2.0F, playbackControls.O() + pausedLabel.B() + 5.0F);
        pausedLabel.i0(new c1.b_2(AppHelper.parseHexColor("f56f6f", 0.8F)));
        pausedLabel.l(v1.a_2.c(0.0F, 0.0F));

        // Background
        (flyingSprite = new AnimatedSprite(assets.getShipRegion(), 1.0F)).u0(4.0F);
        flyingSprite.r0(stageWidth, 96.0F);
        (bottomBackground = new w1.g_2(assets.getBeachRegion())).w0(uiStage.t0(), bottomBackground.B());
        bottomBackground.r0(0.0F, 0.0F);
        LoadingBar strip = new LoadingBar(assets.getSyllableStarRegion(), 1.0F);
        animatedStrip = strip;
        strip.w0(stageWidth, strip.B());
        animatedStrip.r0(0.0F, bottomBackground.O() + bottomBackground.B());
        (horizonBand = new w1.g_2(assets.getBeachSkyRegion())).w0(uiStage.t0(), horizonBand.B());
        horizonBand.r0(0.0F, animatedStrip.O() + animatedStrip.B());
        (skyBackground = new w1.g_2(assets.getBlueSkyRegion())).w0(uiStage.t0(),
                uiStage.p0() - bottomBackground.B() - animatedStrip.B());
        skyBackground.r0(0.0F, animatedStrip.O() + animatedStrip.B());
        // The letter sounds are loaded after the first batch, and the first lookups use "a", the
        // letter frontCard starts on.
        game.loader.loadLetterSounds();
        game.loader.assetManager.s();
        letterNameSound = game.loader.assetManager.u(game.getSoundFolder() + "/abc/a" + game.getSoundExtension(), y0.b_2.class);
        phonicsSound = game.loader.assetManager.u(game.getSoundFolder() + "/phonics/a" + game.getSoundExtension(), y0.b_2.class);
        // B returns false for every keycode.
        backKeyHandler = new l_2() {
            @Override
            public boolean B(int keycode) {
                return false;
            }
        };
        inputMultiplexer = new m_2();

        // Back button and hint pointer
        (backButton = new w1.h_2(assets.getBackStyle())).n0(1);
        backButton.c1(true);
        backButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // Only the first pointer (pointer ≤ 0) and only while inputEnabled. exitScreen
                // never sets inputEnabled back, so later taps on any of its gated controls are
                // refused.
                if (pointer <= 0 && inputEnabled) {
                    inputEnabled = false;
                    clickSound.f();
                    backButton.l(v1.a_2.H(v1.a_2.B(0.9F, 0.9F), v1.a_2.D(1.0F, 1.0F, 0.7F, r1.g_2.R),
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
        backButton.r0(20.0F, 20.0F);
        modeButton.r0(backButton.M() + backButton.L() + 20.0F, backButton.O());
        (this.hintPointer = new w1.h_2(assets.getBackButton()))
                .r0(backButton.M() + backButton.L() / 2.0F - this.hintPointer.L() / 2.0F,
                backButton.O() + backButton.B() / 2.0F - this.hintPointer.B() / 2.0F);
        this.hintPointer.u0(0.0F);
        this.hintPointer.c1(true);
        this.hintPointer.n0(1);
        if (game.prefs.getLanguage().equalsIgnoreCase("1")) {
            this.hintPointer.Q1(true);
        } else {
            this.hintPointer.Q1(false);
        }
        this.hintPointer.S1(true);
        this.hintPointer.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // A tap on the pointer hides it early, unless a list tap is animating or
                // inputEnabled is false.
                if (!letterTapBusy && inputEnabled) {
                    hintPointer.q();
                    hideHintPointer();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        mascot.r0(30.0F, backButton.O() + backButton.B() - 40.0F);

        // Letter list panel
        (listPanel = new t_2("", assets.getGradeSettingsStyle())).W1().t(10.0F);
        listPanel.V1().i0(this.panelColor);
        u1.b_2 panel;
        float panelHeight;
        // The panel is 80 tall when the product is purchased or the banner is hidden, and 145
        // otherwise. It is pinned to the top right, inset further by game.getRightInset().
        if (session.getBilling().isPurchased(game.getProductId()) || game.getAds().isBannerHidden()) {
            panel = listPanel;
            panelHeight = 80.0F;
        } else {
            panel = listPanel;
            panelHeight = 145.0F;
        }
        panel.w0(185.0F, panelHeight);
        listPanel.W1().w(listPanel.B());
        listPanel.r0(uiStage.t0() - listPanel.L() - 20.0F - game.getRightInset(), stageHeight - listPanel.B());
        (listTable = new s_2()).H1(new x1.i_2(assets.getListBackground()));
        listTable.A0(listPanel.L());
        listTable.k0(stageHeight - listPanel.B() - settingsButton.O() - settingsButton.B());
        listTable.I1();
        listTable.F1(0.0F);
        listTable.r0(listPanel.M(), listPanel.O());
        (listToggleButton = new w1.h_2(assets.getListClosedStyle())).r0(listPanel.M() + listPanel.L()
                - listToggleButton.L() - 10.0F, listPanel.O() + 10.0F);
        listToggleButton.u0(1.0F);
        listToggleButton.n0(1);
        listToggleButton.c1(true);
        listToggleButton.U1().i0(this.panelColor);
        listToggleButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Gated by letterTapBusy, inputEnabled and the toggle's N1(). inputEnabled is
                // cleared here and restored by toggleListPanel's finish step.
                if (!letterTapBusy && inputEnabled && !listToggleButton.N1()) {
                    inputEnabled = false;
                    clickSound.f();
                    toggleListPanel();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });

        // Letter cards
        (frontCard = new t_2(uppercase ? alphabet[0].toUpperCase() : alphabet[0].toLowerCase(), assets.getCardStyle())).n0(1);
        frontCard.c1(true);
        frontCard.n(new TapListener());
        frontCard.W1().t(30.0F);
        c1.b_2[] colors = cardColors;
        frontCard.i0(colors[GameScreen.RANDOM.randomInt(0, colors.length)]);
        frontCard.r0(uiStage.t0() / 2.0F - frontCard.L() / 2.0F, uiStage.p0() / 2.0F - frontCard.B() / 2.0F + 40.0F);
        (backCard = new t_2(uppercase ? alphabet[1].toUpperCase() : alphabet[1].toLowerCase(), assets.getCardStyle())).n0(1);
        backCard.c1(true);
        backCard.W1().t(30.0F);
        c1.b_2[] backColors = cardColors;
        backCard.i0(backColors[GameScreen.RANDOM.randomInt(0, backColors.length)]);
        backCard.r0(uiStage.t0() / 2.0F - frontCard.L() / 2.0F, uiStage.p0() / 2.0F - frontCard.B() / 2.0F + 40.0F);
        backCard.u0(0.7F);
        (letterCards = new y1.b_2<>()).e(backCard);
        letterCards.e(frontCard);
        (cardGroup = new u1.e_2()).I0(backCard);
        cardGroup.I0(frontCard);
        // Called with 1 whatever randomMode is. The play handler calls arrangeLetters(randomMode)
        // again before each run, which clears and refills the order.
        arrangeLetters(1);

        // Clouds
        leftCloud = new w1.g_2(assets.getClouds()[0]);
        middleCloud = new w1.g_2(assets.getClouds()[1]);
        rightCloud = new w1.g_2(assets.getClouds()[0]);
        // The three clouds share one y just below the top of the horizon band: left at 0, middle
        // at stageWidth/2 minus half its L(), right at the right edge.
        leftCloud.r0(0.0F, horizonBand.O() + horizonBand.B() - leftCloud.B() / 2.0F);
        middleCloud.r0(stageWidth / 2.0F - middleCloud.L() / 2.0F, horizonBand.O() + horizonBand.B() - leftCloud.B() / 2.0F);
        rightCloud.r0(stageWidth - rightCloud.L(), horizonBand.O() + horizonBand.B() - leftCloud.B() / 2.0F);
        leftCloud.i0(new c1.b_2(1.0F, 1.0F, 1.0F, 0.4F));
        middleCloud.i0(new c1.b_2(1.0F, 1.0F, 1.0F, 0.4F));
        rightCloud.i0(new c1.b_2(1.0F, 1.0F, 1.0F, 0.4F));
        overlayGroup = new u1.e_2();
        (topGroup = new u1.e_2()).r0(0.0F, 0.0F);
        debugLabel = game.getDebugLabel();

        uiStage.Y(skyBackground);
        uiStage.Y(horizonBand);
        uiStage.Y(bottomBackground);
        uiStage.Y(animatedStrip);
        uiStage.Y(leftCloud);
        uiStage.Y(middleCloud);
        uiStage.Y(rightCloud);
        uiStage.Y(flyingSprite);
        cardStage.Y(cardGroup);
        cardStage.Y(this.speechTimer);
        uiStage.Y(mascot);
        uiStage.Y(this.hintPointer);
        uiStage.Y(overlayGroup);
        uiStage.Y(backButton);
        uiStage.Y(caseButton);
        uiStage.Y(speedButton);
        uiStage.Y(randomButton);
        uiStage.Y(settingsButton);
        uiStage.Y(randomToast);
        uiStage.Y(speedToast);
        uiStage.Y(caseToast);
        uiStage.Y(modeToast);
        uiStage.Y(pausedLabel);
        uiStage.Y(listTable);
        uiStage.Y(listPanel);
        uiStage.Y(listToggleButton);
        uiStage.Y(playbackControls);
        uiStage.Y(firstProgressTrack);
        uiStage.Y(secondProgressTrack);
        uiStage.Y(firstProgressFill);
        uiStage.Y(secondProgressFill);
        uiStage.Y(firstCardFrame);
        uiStage.Y(secondCardFrame);
        uiStage.Y(starBurst);
        uiStage.Y(firstStar);
        uiStage.Y(secondStar);
        uiStage.Y(firstProgressLabel);
        uiStage.Y(secondProgressLabel);
        uiStage.Y(plusOneImage);
        uiStage.Y(plusTwoImage);
        uiStage.Y(plusThreeImage);
        cardStage.Y(topGroup);
        topGroup.I0(game.getOverlay());
        session.getBilling().isPurchased(game.getProductId());
        if (showDebug) {
            uiStage.Y(debugLabel);
        }

        // Letter buttons, two per row, inside the scrolling panel
        letterButtons = new t_2[alphabet.length];
        letterTable = new s_2();
        letterButtons = new t_2[alphabet.length];
        cellSize = 60;
        int inRow = 0;
        for (int i = 0; i < alphabet.length; i++) {
            letterButtons[i] = new t_2(alphabet[i], assets.getLetterButtonStyle());
            letterButtons[i].i0(AppHelper.parseHexColor("59ecfb", 1.0F));
            t_2 button;
            String text;
            if (uppercase) {
                button = letterButtons[i];
                text = alphabet[i].toUpperCase();
            } else {
                button = letterButtons[i];
                text = alphabet[i].toLowerCase();
            }
            button.a2(text);
            letterButtons[i].r();
            letterButtons[i].c1(true);
            letterButtons[i].n0(1);
            int size = cellSize;
            letterButtons[i].w0(size, size);
            letterButtons[i].n(new LetterTapListener(i));
            if (i % 2 == 0) {
                letterTable.i1(letterButtons[i]).B(5.0F).E(cellSize).l(cellSize).u(0.0F);
            } else {
                letterTable.i1(letterButtons[i]).B(5.0F).E(cellSize).l(cellSize).v(0.0F);
            }
            if (++inRow == 2) {
                letterTable.E1(0.0F).G1();
                inRow = 0;
            }
        }
        (letterScroll = new w1.m_2(letterTable, assets.getScrollStyle())).D1(true);
        letterScroll.B1(false);
        letterScroll.L1(true);
        letterScroll.C1(false);
        letterScroll.E1(false, true);
        letterScroll.M1(false);
        letterScroll.u1().f = game.getSkin().t("knobBook");
        letterScroll.u1().e = game.getSkin().t("blank");
        listTable.i1(letterScroll).E(listTable.L() - 0.0F).l(listTable.B() - 35.0F).w(20.0F).t(20.0F).u(10.0F);

        // Input
        u0.i_2.d.g(null);
        inputMultiplexer.c();
        inputMultiplexer.b(uiStage);
        inputMultiplexer.b(cardStage);
        inputMultiplexer.b(backKeyHandler);
        u0.i_2.d.g(inputMultiplexer);
        u0.i_2.d.h(4, true);

        // LearningAlphabet is logged only after the b(0), g(0.8) and f(10) steps on uiStage have
        // run.
        uiStage.X(v1.a_2.I(v1.a_2.b(0.0F), v1.a_2.g(0.8F), v1.a_2.f(10.0F), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                navigator.logEvent("LearningAlphabet");
            }
        })));
        cardGroup.l(v1.a_2.G(v1.a_2.b(0.0F), v1.a_2.g(0.8F)));
        updateControls();
        highlightLetter(0);
        mascot.setAnimation(0, 1);
        debugPrefix = game.buildMemoryInfo();
        // Opening the screen earns one point after flyingSprite's f(4) step, unless both tracks
        // are already full.
        if (firstProgress + secondProgress < maxProgress * 2) {
            flyingSprite.l(v1.a_2.G(v1.a_2.f(4.0F), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    addProgress(1);
                }
            })));
        }
        listTable.l(v1.a_2.G(v1.a_2.f(0.5F), v1.a_2.n(0.0F, -(listTable.B() - 20.0F), 0.8F, r1.g_2.C)));
        showHintPointer();
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    @Override
    public void dispose() {
        // Calls e() on both current letter sounds when they are present, unloads every asset group
        // show() loaded, then disposes the screen's asset wrappers and both stages.
        disposed = true;
        y0.b_2 nameSound = letterNameSound;
        if (nameSound != null) {
            nameSound.e();
        }
        y0.b_2 phonics = phonicsSound;
        if (phonics != null) {
            phonics.e();
        }
        game.loader.unloadScreenAssets();
        game.loader.unloadCharacterAssets();
        game.loader.unloadSoundEffects();
        game.loader.unloadBackgrounds();
        game.loader.unloadLetterSounds();
        assets.dispose();
        mascotAnimations.dispose();
        uiStage.e();
        cardStage.e();
    }

    /**
     * Attach and detach touch the multiplexer only once the stages exist; attach puts uiStage at
     * index 0 and detach removes index 0. Showing an overlay blocks OfflineAdScreen on exit, and
     * after it is hidden an f(10) step on overlayGroup lifts the block.
     */
    @Override
    public void onEvent(int event) {
        if (this.stagesReady) {
            if (event == GameScreen.EVENT_INPUT_ATTACH) {
                inputMultiplexer.a(0, uiStage);
            }
            if (event == GameScreen.EVENT_INPUT_DETACH) {
                inputMultiplexer.d(0);
            }
        }
        if (event == GameScreen.EVENT_OVERLAY_SHOWN) {
            extraScreenAllowed = false;
        }
        if (event == GameScreen.EVENT_OVERLAY_HIDDEN) {
            u1.b_2 group = this.overlayGroup;
            if (group != null) {
                group.l(v1.a_2.G(v1.a_2.f(10.0F), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        extraScreenAllowed = true;
                    }
                })));
            }
        }
        if (event == GameScreen.EVENT_PURCHASES_CHANGED) {
            updateBannerForPurchase();
        }
    }

    @Override
    public void pause() {}

    /**
     * While paused, cardStage gets no V call, so the cards and speechTimer get none either, while
     * uiStage still does. Both stages then get h0, cardStage last.
     */
    @Override
    public void draw() {
        if (!paused) {
            cardStage.V(u0.i_2.b.g());
        }
        uiStage.V(u0.i_2.b.g());
        uiStage.h0();
        cardStage.h0();
    }

    @Override
    public void resize(int width, int height) {
        uiStage.s0().n(width, height, true);
    }

    @Override
    public void resume() {
        game.loader.assetManager.q0();
        game.loader.assetManager.s();
    }

    /**
     * Per-frame upkeep: ad timer, debug label, three clouds moving cloudSpeed (0.2) left, the
     * flying sprite moving 0.05 left, and the strip. A cloud wraps once it is a full L() past the
     * left edge; left and right re-enter at stageWidth + L(), the middle one at stageWidth.
     */
    @Override
    public void update() {
        // E.g. with adInterval 14000000000, once u0_2.c(adTimerStart) exceeds it, adReady is set,
        // the timer restarts and 14 is logged.
        if (!adReady && u0_2.c(adTimerStart) > adInterval) {
            adReady = true;
            adTimerStart = u0_2.b();
            System.out.println("ad ready");
            game.logLongMultiplier(adInterval / 1000000000L);
        }
        if (showDebug) {
            debugLabel.U0(debugPrefix + game.getDebugInfo());
        }
        leftCloud.r0(leftCloud.M() - cloudSpeed, leftCloud.O());
        if (leftCloud.M() <= -leftCloud.L()) {
            leftCloud.r0(stageWidth + leftCloud.L(), leftCloud.O());
        }
        middleCloud.r0(middleCloud.M() - cloudSpeed, middleCloud.O());
        if (middleCloud.M() <= -middleCloud.L()) {
            middleCloud.r0(stageWidth, middleCloud.O());
        }
        rightCloud.r0(rightCloud.M() - cloudSpeed, rightCloud.O());
        if (rightCloud.M() <= -rightCloud.L()) {
            rightCloud.r0(stageWidth + rightCloud.L(), rightCloud.O());
        }
        mascot.update();
        flyingSprite.animate();
        flyingSprite.r0(flyingSprite.M() - 0.05F, flyingSprite.O());
        if (flyingSprite.M() <= -flyingSprite.L()) {
            flyingSprite.r0(stageWidth + 100.0F, flyingSprite.O());
        }
        animatedStrip.advance();
    }

    // =========================================================================
    // Inner classes
    // =========================================================================

    /** Tap on the front letter card: speaks it and slowly fills the progress. */
    class TapListener extends x1.d_2 {
        /**
         * Buttons above 0 are refused at touch-down, so only the primary button reaches k().
         */
        @Override
        public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
            if (button > 0) {
                return false;
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(u1.f_2 event, float x, float y, int pointer, int button) {
            // Front-card taps count only while idle and not already speaking. Each accepted tap
            // queues a small press chain on the card and adds 0.2 to tapProgress, so the fifth tap
            // scores a point before the letter is spoken.
            if (currentState != playingState && currentState != pausedState && !speaking) {
                speaking = true;
                mascot.setAnimation(6, moveDuration == normalDuration ? 0 : 1);
                ((u1.b_2) cardGroup.U0().get(1))
                        .l(v1.a_2.G(v1.a_2.B(0.98F, 0.98F), v1.a_2.D(1.0F, 1.0F, 0.5F, r1.g_2.P)));
                tapProgress += 0.2F;
                if (tapProgress >= 1.0F) {
                    addProgress(1);
                    tapProgress = 0.0F;
                }
                speakCurrentLetter();
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }

    /** Tap on a letter in the list panel: shows that letter on the front card. */
    class LetterTapListener extends x1.d_2 {
        /**
         * Index into alphabet and letterButtons for this button.
         */
        int index;

        public LetterTapListener(int index) {
            this.index = index;
        }

        @Override
        public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
            if (currentState != playingState && currentState != pausedState && !letterTapBusy && !speaking) {
                return super.i(event, x, y, pointer, button);
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(u1.f_2 event, float x, float y, int pointer, int button) {
            // Accepted only while idle and not speaking, and a tap on the already selected letter
            // does nothing. Otherwise letterTapBusy is set at once and cleared by the last
            // runnable after the 0.8 step, so the next list tap waits for the press chain.
            if (currentState != playingState && currentState != pausedState && !speaking) {
                if (index == selectedLetter) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                letterTapBusy = true;
                selectedLetter = index;
                clickSound.f();
                highlightLetter(index);
                letterButtons[index]
                        .l(v1.a_2.J(v1.a_2.B(0.9F, 0.9F), v1.a_2.D(1.0F, 1.0F, 0.5F, r1.g_2.C),
                        v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // The front card and both sounds change only when the card does not
                        // already show this letter, compared ignoring case. Sounds are looked up
                        // by the lower-case alphabet entry; e.g. index 2 loads
                        // <soundFolder>/abc/c<extension>.
                        String shown = letterCards.get(1).Y1().toString();
                        if (!shown.equalsIgnoreCase(alphabet[index])) {
                            t_2 card;
                            String text;
                            if (uppercase) {
                                card = letterCards.get(1);
                                text = alphabet[index].toUpperCase();
                            } else {
                                card = letterCards.get(1);
                                text = alphabet[index].toLowerCase();
                            }
                            card.a2(text);
                            letterNameSound = null;
                            v0.d_2 manager = game.loader.assetManager;
                            String folder = game.getSoundFolder();
                            letterNameSound = manager.u(folder + "/abc/" + alphabet[index] + game.getSoundExtension(),
                                    y0.b_2.class);
                            phonicsSound = null;
                            if (!Character.isDigit(letterCards.get(1).Y1().charAt(0))) {
                                v0.d_2 phonicsManager = game.loader.assetManager;
                                String phonicsFolder = game.getSoundFolder();
                                phonicsSound = phonicsManager.u(phonicsFolder + "/phonics/" + alphabet[index]
                                        + game.getSoundExtension(), y0.b_2.class);
                            }
                        }
                    }
                }), v1.a_2.f(0.8F), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        letterTapBusy = false;
                    }
                })));
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }
}
