/*
 * Runs a number-learning screen. A balloon label shows a number, a lip-syncing mascot speaks it
 * from per-word sound clips, a scrollable grid of tiles picks the number, and play and stop
 * buttons step through the numbers one after another. show() loads assets, pairs keyList with
 * wordList into the word and clip maps, restores saved settings and progress, then builds and
 * wires the actors, while update() moves the scenery on each call. Playback state is shared
 * through fields rather than parameters: mode (modeIdle, modeListen, modeAnswer), spokenWords with
 * spokenCounter, alphabetList with currentIndex, and the two labels in numberLabels, where index 1
 * is read as the number on show and index 0 as the next one. Click handlers check some of mode,
 * narrationActive, inputLocked and disposedFlag before acting, and exitScreen saves settings and
 * progress before app.showAdOrLog chooses the next screen.
 */
package app.mathgame;

import c1.Color;

import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;

import app.actors.AdTimer;
import app.actors.AnimatedSprite;
import app.actors.AnimatedSprite;
import app.actors.FreezableGroup;
import app.actors.LocalizedStrings;
import app.actors.LipSyncActor;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import app.settings.AssetKeys;
import app.settings.ColorUtils;
import app.settings.SettingsStore;

import app.screens.BaseScreen;

import app.ui.GameAssets;
import app.ui.PlayerAnimations;

import app.home.LoadingScreen;

import app.ads.AdConstants;
import app.ads.OfflineAdScreen;

import r1.Interpolation;

import u0.Gdx;
import u0.InputAdapter;
import u0.InputMultiplexer;

import com.badlogic.gdx.scenes.scene2d.Action;
import u1.Actor;
import u1.Group;
import u1.InputEvent;
import u1.Stage;

import v1.Actions;
import v1.DelayAction;
import v1.MoveByAction;
import v1.RotateByAction;
import v1.RunnableAction;

import w1.Button;
import w1.Image;
import w1.ImageButton;
import w1.Label;
import w1.ScrollPane;
import w1.Table;
import w1.TextButton;

import x1.ClickListener;

import app.premium.StoreScreen;

import y0.Sound;

import y1.Array;
import y1.TimeUtils;

/**
 * Extends BaseScreen; show, dispose, pause, render, resize, resume, update and onEvent are its
 * lifecycle overrides, and show() has to run before the others because it creates the stage, the
 * assets and the actors that those methods read.
 */
public class LearningScreen extends BaseScreen {
    private Image progressFillA;
    private Image progressBarB;
    private Image progressFillB;
    /**
     * Count toward the first reward, read from the second "#"-separated field of getProgress(),
     * capped at app.getProgressGoal(), used for the first fill bar and label, and written back by
     * exitScreen.
     */
    private int progressA;
    private ImageButton stopButton;
    /**
     * Same role as progressA for the second reward, read from the third "#"-separated field.
     */
    private int progressB;
    private ImageButton frontPlayButton;
    private w1.f_2 controlGroup;
    /**
     * Balloon tints picked with GameScreen.utils.randomInt(0, colorPalette.length) for frontLabel,
     * rearLabel and the label playNextWord tints on each step; entries 4 and 5 hold the same hex
     * value.
     */
    private Color[] colorPalette;
    private Image starBurst;
    private Sound popSound;
    /**
     * Order that automatic playback follows, rebuilt by prepareSequence from letterNames;
     * currentIndex points into it and its last entry marks the end of a run.
     */
    public Array<String> alphabetList;
    private Image progressFrameA;
    private Image progressFrameB;
    /**
     * Holds the two balloon labels; index 1 is read as the number on show and index 0 as the next
     * one, as the "1" and "2" texts set by buildTileTable show.
     */
    private Array<TextButton> numberLabels;
    private Image progressHighlight;
    private TextButton frontLabel;
    private Image background;
    private TextButton rearLabel;
    private Image groundImage;
    private Group labelGroup;
    private ImageButton randomButton;
    private Label debugLabel;
    private String debugPrefix;
    private DecimalFormat decimalFormat;
    private ImageButton panelToggleButton;
    private Image cloudLeft;
    private TextButton panelTitle;
    private Image cloudMiddle;
    private Image cloudRight;
    private ImageButton hintButton;
    /**
     * Stage size captured once in show(); update() uses stageWidth as the re-entry point for the
     * clouds and flyingSprite.
     */
    private float stageHeight;
    private ImageButton capsButton;
    private float stageWidth;
    private FreezableGroup playGroup;
    private StoreScreen overlayPanel;
    private AnimatedSprite flyingSprite;
    private Group adTimerLayer;
    private Stage stage;
    private AnimatedSprite animatedStrip;
    private AdTimer adTimer;
    private ImageButton backButton;
    private Image twitterIcon;
    private Group popupLayer;
    private InputAdapter keyListener;
    private InputMultiplexer inputMultiplexer;
    /**
     * One button per letterNames entry, 100 in all, though only the first maxNumber are placed in
     * tileTable.
     */
    private TextButton[] tiles;
    /**
     * Case applied to tile and label texts. The texts are digit strings, which toUpperCase and
     * toLowerCase leave unchanged, so in practice the flag picks the caps button style and hint
     * text.
     */
    private boolean upperCase;
    private Label twitterLabel;
    private Table sidePanel;
    private int creditWidth;
    /**
     * Maps the integers 1 to 20 from keyList to the words in wordList; splitNumberWords reads it.
     */
    private HashMap<Integer, String> numberWords;
    private Table tileTable;
    private int creditIconSize;
    /**
     * Maps each wordList string to its loaded clip, so each word returned by splitNumberWords can
     * be looked up directly by its trimmed text.
     */
    private HashMap<String, Sound> clipsByWord;
    private ScrollPane tileScroll;
    private TextButton randomHint;
    private GameAssets assets;
    private TextButton speedHint;
    private TextButton capsHint;
    private Sound clickSound;
    private Sound currentClip;
    private Image topBar;
    private Sound finishSound;
    private ImageButton countButton;
    /**
     * Words of the number currently to be spoken; narrateIt and narrateInSequence consume it one
     * entry at a time through spokenCounter.
     */
    private String[] spokenWords;
    private PlayerAnimations mascotAssets;
    private TextButton countHint;
    private LipSyncActor mascot;
    /**
     * Set while a tap-started narration runs; NumberClickListener and TileClickListener refuse
     * taps until narrateIt clears it after the last word.
     */
    private boolean narrationActive;
    private TextButton pausedLabel;
    private ImageButton speedButton;
    private ImageButton settingsButton;
    private ImageButton rewardButtonA;
    private ImageButton rewardButtonB;
    private Label progressLabelA;
    private String spokenPlaceholder;
    private Label progressLabelB;
    /**
     * Position of the shown number in alphabetList as found by prepareSequence, before the random
     * branch moves that entry to the front.
     */
    private int foundIndex;
    private Image starGlow;
    private Image starShine;
    private Image progressBarA;
    /**
     * Starts at 61, which createTiles uses for each tile's size; buildTileTable sets it to 60 for
     * the table cells.
     */
    private int tileSize = 61;
    private boolean settingsOpen = false;
    /**
     * Duration used for label moves and waits at speedMode 0; at speedMode 1 lowSpeed replaces it,
     * so each playback step's move goes from 1.8 to 0.8.
     */
    private float normalSpeed = 1.8F;
    private float altSpeed = 0.8F;
    private float lowSpeed = 0.8F;
    private int speedMode = 0;
    private int randomMode = 0;
    /**
     * mode holds one of these three values: modeIdle while stopped, modeListen while paused by
     * pausePlayback, modeAnswer while a run or a tap narration is going.
     */
    private int modeIdle = 0;
    private int modeListen = 1;
    private int modeAnswer = 2;
    private int mode = 0;
    /**
     * Texts "1" to "100" built by createTiles; tile i and letterNames[i] stand for the number i +
     * 1.
     */
    public String[] letterNames = null;
    /**
     * Set while the count button's bounce or a tile's tap animation runs, and cleared by the last
     * runnable of that chain.
     */
    private boolean inputLocked = false;
    float cloudSpeed = 0.2F;
    private long playStartNanos = 0L;
    /**
     * Default of 14 seconds in nanoseconds, replaced in show() by getPlayTimeLimit for the current
     * session count and compared with elapsed time in update().
     */
    private long playLimitNanos = 14000000000L;
    private boolean timeUp = false;
    /**
     * Count of numbers in play, 10 or 20 on this screen after show(); it bounds tile placement,
     * the length of alphabetList, and the end-of-run checks against maxNumber - 1.
     */
    private int maxNumber = 0;
    private int tileCount = 0;
    /**
     * Goes up by 0.2 for each accepted label tap and returns to 0 once it reaches 1.0.
     */
    private float tapProgress = 0.0F;
    /**
     * Progress goal, replaced in show() by app.getProgressGoal(); the fill widths, the labels
     * "n/goal" and the reward-button checks use it.
     */
    private int totalScore = 50;
    private boolean talkReady = true;
    /**
     * True when the debug flag preference is anything other than "0"; it adds the debug label to
     * the stage and refreshes its text in update().
     */
    private boolean longMode = false;
    private int language = 0;
    /**
     * Whether the side panel is out; togglePanel flips it only in its final runnable, and
     * exitScreen reads it before leaving.
     */
    private boolean panelOpen = false;
    /**
     * dimTint is put on panelToggleButton's U1() while a panel slide runs, and whiteTint restores
     * it when the slide finishes.
     */
    private Color whiteTint = new Color(new Color(538976511));
    private Color dimTint = new Color(new Color(-1740279553));
    private boolean disposedFlag = false;
    /**
     * Cleared on EVENT_AD_LOADING and set again getAdReadyDelay() after EVENT_AD_READY; exitScreen
     * sends the player to OfflineAdScreen only while it is true.
     */
    private boolean adReadyFlag = true;
    private y1.r0_2 textRandom = new y1.r0_2();
    private int hintCount = 0;
    private String numberText = "";
    /**
     * Words for 1 to 20, paired by index with keyList; the same strings are the clip names loaded
     * in show() as getSoundFolder() + "/numbers/" + word + getSoundExtension().
     */
    private String[] wordList = new String[]{
        "um","dois","três","quatro","cinco","seis","sete","oito","nove","dez",
        "onze","doze","treze","quatorze","quinze","dezesseis","dezessete","dezoito","dezenove","vinte"
    };
    private int[] keyList = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    /**
     * Index into spokenWords of the word being spoken; it goes back to 0 after the last word and
     * when stop is pressed.
     */
    int spokenCounter = 0;
    /**
     * Actor that carries only the narration action chain, kept apart from the label actions; the
     * stop handler calls narrationGroup.q() on it and zeroes spokenCounter.
     */
    private u1.BasicActor narrationGroup = new u1.BasicActor();
    private boolean narratingFlag = false;
    /**
     * Wait after one word's clip, recomputed for each word by calculateThisAudioDelay before that
     * word plays.
     */
    private float syllableDelay = 0.8F;
    /**
     * Total clip time of the shown number, computed by calculateThisSequenceAudioDelay;
     * playNextWord waits this long after starting narration before the label leaves.
     */
    float sequenceDelay = 4.0F;
    int sequenceCount = 0;
    /**
     * Index of the highlighted tile; buildTileTable resets it to 0, and TileClickListener and
     * selectTileByText set it.
     */
    private int selectedIndex = 0;
    private u1.BasicActor sideGroup = new u1.BasicActor();
    /**
     * Position in alphabetList of the number shown during playback; prepareSequence sets it in
     * order mode, playNextWord advances it, and stopping or finishing resets it to 1.
     */
    private int currentIndex = 1;
    /**
     * Set once narrateInSequence has played a clip in the current step; the stop handler uses it
     * to choose between running the label's outgoing action and resetting at once.
     */
    private boolean sequencePlayed = false;
    /**
     * Incremented each time playNextWord starts narration and reset to 0 by the stop handler.
     */
    private int retryCount = 0;
    private GameScreen app;
    private PlatformServices host;
    private Navigator ads;

    /**
     * Only stores the collaborators; all actors and assets are created later in show().
     */
    public LearningScreen(GameScreen app, Navigator ads, PlatformServices host) {
        this.app = app;
        this.host = host;
        this.ads = ads;
    }

    /**
     * Runs one step of automatic playback as a single action chain on labelGroup's child 1. It
     * narrates the shown number, waits sequenceDelay, runs the action that targets the stage
     * height over the speed-dependent duration, advances to the next number, waits 0.8, and then
     * either calls itself again or finishes. sequenceDelay must already hold the shown number's
     * clip time, so that the wait matches the narration started by the first runnable.
     */
    private void playNextWord() {
        labelGroup.U0().get(1).l(Actions.K(Actions.A(new Runnable() {
            @Override
            public void run() {
                narrateInSequence();
                retryCount++;
            }
        }), Actions.f(sequenceDelay), Actions.q(labelGroup.U0().get(1).M(), stage.p0(),
                speedMode == 0 ? normalSpeed : lowSpeed, Interpolation.o),
                Actions.A(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                sequencePlayed = false;
                // Keeps the increment inside alphabetList. With maxNumber 20, currentIndex stops
                // once it reaches 19, the last index, and from then on this label keeps the text
                // it already has.
                if (currentIndex < maxNumber - 1) { // zero based index
                    currentIndex++;
                    TextButton label = numberLabels.get(1);
                    String text;
                    if (upperCase) {
                        text = alphabetList.get(currentIndex).toUpperCase();
                    } else {
                        text = alphabetList.get(currentIndex).toLowerCase();
                    }
                    label.a2(text);
                    // Two-digit indexes get the smaller text scale; see updateSpeedScale.
                    updateSpeedScale(currentIndex);
                }
                labelGroup.U0().get(1).r();
                labelGroup.U0().get(1).i0(colorPalette[GameScreen.utils.randomInt(0, colorPalette.length)]);
                labelGroup.U0().get(0).n(new NumberClickListener());
                labelGroup.U0().get(0)
                        .l(Actions.D(1.0F, 1.0F, speedMode == 0 ? normalSpeed : lowSpeed, Interpolation.o));
                labelGroup.U0().get(0).H0();
                labelGroup.U0().get(0).r0(stage.t0() / 2.0F - frontLabel.L() / 2.0F,
                        stage.p0() / 2.0F - frontLabel.B() / 2.0F + 40.0F);
                labelGroup.U0().get(0).u0(0.7F);
                numberLabels.O();
                // After numberLabels.O(), the label at index 1 is read back as the number now on
                // show, and its text drives the end-of-list checks here and in the next runnable.
                spokenPlaceholder = numberLabels.get(1).Y1().toString().toLowerCase();
                System.out.println("tempString: " + spokenPlaceholder);
                // Unless the shown text equals the last entry of alphabetList, its words and
                // summed clip time are prepared here for the next step; for the last entry the
                // final runnable computes them itself. The "oi" argument is only logged.
                if (!spokenPlaceholder.equalsIgnoreCase(alphabetList.get(maxNumber - 1))) {
                    spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
                    sequenceDelay = calculateThisSequenceAudioDelay("oi");
                }
                for (; i < spokenWords.length; i++) {
                    System.out.println("terbilang: " + spokenWords[i]);
                }
            }
        }), Actions.f(0.8F), Actions.A(new Runnable() {
            @Override
            public void run() {
                // Checks again against the last entry of alphabetList. Any other number starts
                // another playNextWord. The last number is narrated here without another step;
                // after sequenceDelay plus 2.0 the finish sound and mascot animation 1 play, and
                // 1.5 later the screen returns to idle.
                spokenPlaceholder = numberLabels.get(1).Y1().toString().toLowerCase();
                if (!spokenPlaceholder.equalsIgnoreCase(alphabetList.get(maxNumber - 1))) {
                    playNextWord();
                } else {
                    spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
                    sequenceDelay = calculateThisSequenceAudioDelay("oi");
                    narrateInSequence();
                    mascot.l(Actions.J(Actions.f(sequenceDelay), Actions.f(2.0F), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            finishSound.f();
                            mascot.playAnimation(1, 1);
                        }
                    }), Actions.f(1.5F), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            // Restores the idle state: play style, mode modeIdle, currentIndex 1,
                            // and the tile matching the shown number highlighted, so the next play
                            // or tap starts from that number.
                            frontPlayButton.T1(assets.getPlayStyle());
                            sideGroup.q();
                            mode = modeIdle;
                            currentIndex = 1;
                            updateModeButtons();
                            selectTileByText(numberLabels.get(1).Y1().toString().toLowerCase());
                            highlightTile(selectedIndex);
                            mascot.playAnimation(0, 1);
                        }
                    })));
                }
            }
        })));
    }

    /**
     * Shows the hint hand over backButton only while app.prefs.getSessionCount() parses to 3 or
     * less; the preference must be a numeric string or parseInt throws. Actions.s receives a move
     * chain, a rise of backButton.B() + 1 then a 5-unit drop, and a scale chain that ends with a
     * 14-second delay before hideHintHand.
     */
    private void animateHintHand() {
        if (Integer.parseInt(app.prefs.getSessionCount()) > 3) {
            return;
        }
        Actor hand = hintButton;
        DelayAction delay = Actions.f(1.5F);
        float rise = backButton.B() + 1.0F;
        Interpolation.w_2 easing = Interpolation.C;
        hand.l(Actions.s(Actions.I(delay, Actions.n(0.0F, rise, 0.5F, easing), Actions.f(0.25F),
                Actions.n(0.0F, -5.0F, 0.25F, Interpolation.t)),
                Actions.J(Actions.f(1.5F), Actions.B(0.7F, 0.7F), Actions.D(1.0F, 1.0F, 0.5F, easing), Actions.f(14.0F),
                Actions.A(new Runnable() {
            @Override
            public void run() {
                hideHintHand();
            }
        }))));
    }

    /**
     * Hides the banner for ad-free purchases and also whenever ads.isBannerShown() is true, so a
     * banner visible on entry or after EVENT_BANNER_CHANGED is hidden on this screen either way.
     */
    private void hideBannerIfNeeded() {
        if (host.getPurchases().isAdFree(app.getPlatform()) || ads.isBannerShown()) {
            ads.hideBanner();
        }
    }

    /**
     * Opens or closes the speed and random buttons around settingsButton. The settingsButton
     * rotation of 360 or -360 runs first, and only after it does the runnable move the two
     * buttons. settingsButton.S1(false) at the end of randomButton's chain pairs with the S1(true)
     * in the click handler, whose N1() check ignores taps until then.
     */
    private void toggleSettings() {
        Actor target;
        RotateByAction rotation;
        Runnable runnable;
        if (!settingsOpen) {
            settingsOpen = true;
            speedButton.t0(-90.0F);
            randomButton.t0(-90.0F);
            target = settingsButton;
            rotation = Actions.x(360.0F, 0.8F, Interpolation.C);
            runnable = new Runnable() {
                @Override
                public void run() {
                    Interpolation.w_2 easing = Interpolation.C;
                    // speedButton's target subtracts its L() and 10 from its M(), and
                    // randomButton's subtracts twice its L() and 20, so with equal sizes
                    // randomButton lands one L() + 10 beyond speedButton. Closing sends both back
                    // to settingsButton's M() and O(), where show() placed all three.
                    speedButton.l(Actions.t(Actions.x(90.0F, 0.8F, easing), Actions.D(1.0F, 1.0F, 0.8F, easing),
                            Actions.q(speedButton.M() - speedButton.L() - 10.0F, speedButton.O(), 0.8F, easing)));
                    randomButton.l(Actions.t(Actions.x(90.0F, 0.8F, easing), Actions.D(1.0F, 1.0F, 0.8F, easing),
                            Actions.G(Actions.q(randomButton.M() - randomButton.L() * 2.0F - 20.0F, randomButton.O(), 0.8F, easing),
                            Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            settingsButton.S1(false);
                        }
                    }))));
                }
            };
        } else {
            settingsOpen = false;
            target = settingsButton;
            rotation = Actions.x(-360.0F, 0.8F, Interpolation.C);
            runnable = new Runnable() {
                @Override
                public void run() {
                    Interpolation.w_2 easing = Interpolation.C;
                    RotateByAction turn = Actions.x(-90.0F, 0.8F, easing);
                    Interpolation.v_2 easeIn = Interpolation.B;
                    speedButton.l(Actions.t(turn, Actions.D(0.95F, 0.95F, 0.8F, easeIn),
                            Actions.q(settingsButton.M(), settingsButton.O(), 0.8F, easeIn)));
                    randomButton.l(Actions.t(Actions.x(-90.0F, 0.8F, easing), Actions.D(0.95F, 0.95F, 0.8F, easeIn),
                            Actions.G(Actions.q(settingsButton.M(), settingsButton.O(), 0.8F, easeIn), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            settingsButton.S1(false);
                        }
                    }))));
                }
            };
        }
        target.l(Actions.s(rotation, Actions.A(runnable)));
    }

    /**
     * Called with true by pausePlayback, and with false when a run starts, resumes or stops. true
     * wraps the sequence Actions.d(1.0F, 0.5F), a 2.0 delay, Actions.d(0.0F, 0.5F) and a 1.0 delay
     * in Actions.k, while false passes a single Actions.d(0.0F, 0.5F) through Actions.F.
     */
    private void showPaused(boolean show) {
        Actor label;
        Action action;
        if (show) {
            pausedLabel.q();
            label = pausedLabel;
            Interpolation fade = Interpolation.a;
            action = Actions.k(Actions.I(Actions.d(1.0F, 0.5F, fade), Actions.f(2.0F), Actions.d(0.0F, 0.5F, fade), Actions.f(1.0F)));
        } else {
            pausedLabel.q();
            label = pausedLabel;
            action = Actions.F(Actions.d(0.0F, 0.5F, Interpolation.a));
        }
        label.l(action);
    }

    /**
     * which selects the hint: 0 random, 1 speed, 2 caps, 3 number count. Each branch sets the text
     * from the current state, places the hint from its button's position at the moment of the
     * call, and runs the same action chain, so callers toggle the state first.
     */
    private void showToggleHint(int which) {
        if (which == 0) {
            // A language value of 0 keeps the first wording; any other value switches to the
            // English text.
            String text = "Aleatorio ON";
            if (randomMode == 1) {
                if (language != 0) {
                    text = "Random ON";
                }
            } else {
                text = "Aleatorio OFF";
                if (language != 0) {
                    text = "Random OFF";
                }
            }
            randomHint.a2(text);
            randomHint.q();
            randomHint.r0(randomButton.M() + randomButton.L() / 2.0F - randomHint.L() / 2.0F, randomButton.O() + randomButton.B());
            randomHint.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F),
                    Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }
        if (which == 1) {
            String text;
            if (speedMode == 0) {
                text = "Speed 1x";
            } else {
                text = "Speed 2x";
            }
            speedHint.a2(text);
            speedHint.q();
            speedHint.r0(speedButton.M() + speedButton.L() / 2.0F - speedHint.L() / 2.0F, speedButton.O() + speedButton.B());
            speedHint.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F),
                    Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }
        if (which == 2) {
            String text;
            if (upperCase) {
                text = "Cap ON";
            } else {
                text = "Cap OFF";
            }
            capsHint.a2(text);
            capsHint.q();
            // capsHint is placed from settingsButton's M() rather than capsButton's, with 10 and
            // one capsButton.L() subtracted before centring on capsButton.L().
            capsHint.r0(settingsButton.M() - 10.0F - capsButton.L() * 1.0F + capsButton.L() / 2.0F - capsHint.L() / 2.0F,
                    capsButton.O() + capsButton.B());
            capsHint.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F),
                    Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }
        if (which == 3) {
            String text;
            // Any count other than 10 or 20 shows the "100" text.
            if (maxNumber == 10) {
                text = language == 0 ? "10 de numeros" : "10 numbers";
            } else if (maxNumber == 20) {
                text = language == 0 ? "20 de numeros" : "20 numbers";
            } else {
                text = language == 0 ? "100 de numeros" : "100 numbers";
            }
            countHint.a2(text);
            countHint.q();
            countHint.r0(countButton.M() + countButton.L() / 2.0F - countHint.L() / 2.0F, countButton.O() + countButton.B());
            countHint.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0F), Actions.f(1.0F),
                    Actions.s(Actions.m(0.0F, 50.0F, 1.0F), Actions.i(1.0F)), Actions.l()));
        }
    }

    /**
     * Refills tileTable with the first maxNumber tiles and resets the selection. Tile 0 is
     * highlighted, numberLabels index 1 gets "1" and index 0 gets "2", and spokenWords holds the
     * words of 1. Tiles beyond maxNumber are still kept in tiles but are not passed to tileTable
     * here.
     */
    private void buildTileTable() {
        tileSize = 60;
        tileTable.N0();
        int column = 0;
        for (int i = 0; i < maxNumber; i++) {
            // Even indexes are the first tile of each pair and get the extra v(0.0F).
            if (i % 2 == 0) {
                tileTable.i1(tiles[i]).B(5.0F).E(tileSize).l(tileSize).v(0.0F);
            } else {
                tileTable.i1(tiles[i]).B(5.0F).E(tileSize).l(tileSize);
            }
            // two tiles per row
            if (++column == 2) {
                tileTable.E1(0.0F).G1();
                column = 0;
            }
        }
        highlightTile(0);
        selectedIndex = 0;
        numberLabels.get(1).a2("1");
        numberLabels.get(0).a2("2");
        spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
        // countButton is still null during the first call from show(), which runs before
        // countButton is created.
        ImageButton button = countButton;
        if (button != null) {
            button.S1(false);
        }
    }

    /**
     * Rebuilds alphabetList, the order a run will follow, and writes the number after the shown
     * one into numberLabels index 0. In random mode the list is the first maxNumber letterNames in
     * shuffled order with the shown number moved to the front, so index 1 is the next one. In
     * order mode the list runs from "1" to maxNumber, and currentIndex is set to the shown
     * number's index + 1. Every path returns true.
     */
    private boolean prepareSequence(int random) {
        alphabetList.clear();
        System.out.println("maxNumber: " + maxNumber);
        TextButton label;
        String text;
        if (random != 0) {
            int[] order = GameScreen.utils.shuffledRange(0, maxNumber - 1);
            for (int i = 0; i < maxNumber; i++) {
                alphabetList.e(letterNames[order[i]]);
            }
            // Lower-casing leaves digit text unchanged, so the lookup matches the letterNames
            // strings; foundIndex is the shown number's place before the move to the front.
            foundIndex = alphabetList.D(numberLabels.get(1).Y1().toString().toLowerCase(), false);
            System.out.println("alfabetFrontAndRearArray.get(1): " + String.valueOf(numberLabels.get(1)));
            System.out.println("alfabetFrontAndRearArray.get(0): " + String.valueOf(numberLabels.get(0)));
            System.out.println("angkaActive: " + alphabetList.size);
            System.out.println("tempInt: " + foundIndex);
            for (int i = 0; i < alphabetList.size; i++) {
                System.out.println("angkaActive: " + alphabetList.get(i));
            }
            // the shown number goes to the front of the shuffled list
            alphabetList.K(foundIndex);
            alphabetList.E(0, numberLabels.get(1).Y1().toString());
            if (!upperCase) {
                label = numberLabels.get(0);
                text = alphabetList.get(1).toLowerCase();
            } else {
                label = numberLabels.get(0);
                text = alphabetList.get(1).toUpperCase();
            }
        } else {
            for (int i = 0; i < maxNumber; i++) {
                alphabetList.e(letterNames[i]);
            }
            // Example: with maxNumber 20, a shown "7" gives index 6, so currentIndex becomes 7 and
            // the rear label gets alphabetList[7], "8". A shown "20" gives index 19, which equals
            // maxNumber - 1, so the method returns early and leaves the rear label as it is.
            int index = alphabetList.D(numberLabels.get(1).Y1().toString().toLowerCase(), false);
            foundIndex = index;
            if (index >= maxNumber - 1) {
                return true;
            }
            currentIndex = index + 1;
            if (!upperCase) {
                label = numberLabels.get(0);
                text = alphabetList.get(foundIndex + 1).toLowerCase();
            } else {
                label = numberLabels.get(0);
                text = alphabetList.get(foundIndex + 1).toUpperCase();
            }
        }
        label.a2(text);
        return true;
    }

    /**
     * Leaves the screen. It notifies ads, resets the navigation and level layers where present,
     * and saves settings group 6 together with both progress counts. After the 0.5 actions on
     * labelGroup and the stage, it asks app.showAdOrLog which way to go.
     */
    private void exitScreen() {
        ads.onLeaveScreen();
        if (app.hasGameLayer()) {
            app.getNavigationLayer().reset();
        }
        if (app.hasLevelLayer()) {
            app.getLevelLayer().reset();
        }
        if (panelOpen) {
            sidePanel.l(Actions.l());
        }
        SettingsStore store = app.getAdsController();
        String speed = speedMode == 0 ? String.valueOf(0) : String.valueOf(1);
        String caps = upperCase ? String.valueOf(1) : String.valueOf(0);
        String random = String.valueOf(randomMode);
        String count;
        // The saved count is 10, 20, or 100 for any other maxNumber, the same three values
        // showToggleHint(3) displays.
        if (maxNumber == 10) {
            count = String.valueOf(10);
        } else if (maxNumber == 20) {
            count = String.valueOf(20);
        } else {
            count = String.valueOf(100);
        }
        store.setSettingGroup(6, speed, caps, random, "", count, String.valueOf(progressA), String.valueOf(progressB), "0", "0", "0");
        labelGroup.l(Actions.i(0.5F));
        stage.X(Actions.G(Actions.i(0.5F), Actions.A(new Runnable() {
            @Override
            public void run() {
                // 0 goes straight to MenuScreen. 3 goes to OfflineAdScreen while adReadyFlag is
                // set and to MenuScreen otherwise. 1 shows an interstitial and changes the screen
                // in its callback. Any other value changes no screen here.
                int adChoice = app.showAdOrLog();
                if (adChoice == 0) {
                    app.getScreenManager()
                            .changeScreen(new MenuScreen(app, ads, host),
                            new LoadingScreen(app, "Loading..", -1, true, ads, host));
                    return;
                }
                if (adChoice == 3) {
                    if (adReadyFlag) {
                        app.getScreenManager()
                                .changeScreen(new OfflineAdScreen(app, ads, host, GameScreen.SCREEN_MATH_GAME),
                                new LoadingScreen(app, "Loading..", -1, true, ads, host));
                        return;
                    }
                    app.getScreenManager()
                            .changeScreen(new MenuScreen(app, ads, host),
                            new LoadingScreen(app, "Loading..", -1, true, ads, host));
                    return;
                }
                if (adChoice == 1) {
                    ads.showInterstitial(new Runnable() {
                        @Override
                        public void run() {
                            app.getScreenManager()
                                    .changeScreen(new MenuScreen(app, ads, host),
                                    new LoadingScreen(app, "Loading..", -1, true, ads, host));
                        }
                    });
                }
            }
        })));
    }

    /**
     * Pause added after a word's clip: none after "se", otherwise 1.0 at speedMode 0 and 0.1 at
     * speedMode 1.
     */
    private float getWordPause(String word) {
        if (word.equalsIgnoreCase("se")) {
            return 0.0F;
        }
        return speedMode == 0 ? 1.0F : 0.1F;
    }

    /**
     * Sets syllableDelay for the word at spokenCounter to its clip duration plus getWordPause,
     * except that the last word of spokenWords gets 0.8 at speedMode 0 or 0.5 instead. Example:
     * for spokenWords ["doze"] at speedMode 0, that one word is also the last, so the delay is its
     * duration + 0.8.
     */
    private void calculateThisAudioDelay(String word) {
        System.out.println("calculateThisAudioDelay  >> : " + word);
        if (spokenCounter + 1 == spokenWords.length) {
            syllableDelay = GameScreen.utils.getSoundDuration(word) + (speedMode == 0 ? 0.8F : 0.5F);
        } else {
            syllableDelay = GameScreen.utils.getSoundDuration(word) + getWordPause(word);
        }
    }

    /**
     * Returns the total narration time of spokenWords, and for two or more words also stores it in
     * sequenceDelay. One word gives its duration plus getWordPause("satu"), that is 1.0 or 0.1,
     * since "satu" is not "se". Longer lists add duration + getWordPause for each word, so clips
     * of 0.6 and 0.5 at speedMode 0 give 1.6 + 1.5 = 3.1. The argument and sequenceCount are only
     * logged.
     */
    private float calculateThisSequenceAudioDelay(String word) {
        System.out.println("calculateThisSequenceAudioDelay >> : " + sequenceCount + " | " + word);
        sequenceCount++;
        int length = spokenWords.length;
        int i = 0;
        if (length <= 1) {
            System.out.println("terbilang short >> : " + spokenWords[0]);
            System.out.println("calculateThisSequenceAudioDelay: "
                    + GameScreen.utils.getSoundDuration(spokenWords[0]) + (speedMode == 0 ? 0.4F : 0.2F));
            return GameScreen.utils.getSoundDuration(spokenWords[0]) + getWordPause("satu");
        }
        sequenceDelay = 0.0F;
        for (; i < spokenWords.length; i++) {
            System.out.println("terbilang >> : " + spokenWords[i]);
            sequenceDelay += GameScreen.utils.getSoundDuration(spokenWords[i]) + getWordPause(spokenWords[i]);
        }
        System.out.println("calculateThisSequenceAudioDelay: " + sequenceDelay);
        return sequenceDelay;
    }

    /**
     * Sets the controls from mode. In modeAnswer, speed, random and count get S1(true) and the
     * play button shows the pause style. In modeListen, speed gets S1(false), count gets S1(true),
     * the resume style is shown and randomButton is left as it was. In any other mode, all three
     * get S1(false) and the play style is shown.
     */
    private void updateModeButtons() {
        int current = mode;
        ImageButton.ImageButtonStyle style;
        if (current == modeAnswer) {
            speedButton.S1(true);
            randomButton.S1(true);
            countButton.S1(true);
            style = assets.getPauseStyle();
        } else if (current == modeListen) {
            speedButton.S1(false);
            countButton.S1(true);
            style = assets.getResumeStyle();
        } else {
            speedButton.S1(false);
            randomButton.S1(false);
            countButton.S1(false);
            style = assets.getPlayStyle();
        }
        frontPlayButton.T1(style);
    }

    /**
     * Rewrites all 100 tile texts and both balloon texts in the current case and sets capsButton's
     * style to match; the style call repeats on each loop pass with the same result. It always
     * returns true, so the caller's updateModeButtons always runs.
     */
    private boolean applyLetterCase() {
        for (int i = 0; i < tiles.length; i++) {
            String text;
            if (upperCase) {
                capsButton.T1(assets.getCapsOnStyle());
                text = letterNames[i].toUpperCase();
            } else {
                capsButton.T1(assets.getCapsOffStyle());
                text = letterNames[i].toLowerCase();
            }
            tiles[i].a2(text);
        }
        String text;
        if (upperCase) {
            frontLabel.a2(frontLabel.Y1().toString().toUpperCase());
            text = rearLabel.Y1().toString().toUpperCase();
        } else {
            frontLabel.a2(frontLabel.Y1().toString().toLowerCase());
            text = rearLabel.Y1().toString().toLowerCase();
        }
        rearLabel.a2(text);
        return true;
    }

    /**
     * Passes 0.85 to the shown label's R0 for index 9 and above and 1.0 below that. In tile order
     * and in the in-order list, index 9 is "10", so two-digit numbers get 0.85; in random order
     * the index does not follow the number's digit count.
     */
    private void updateSpeedScale(int index) {
        Label label = numberLabels.get(1).V1();
        float scale;
        if (index > 8) {
            scale = 0.85F;
        } else {
            scale = 1.0F;
        }
        label.R0(scale);
    }

    /**
     * Alternates between 10 and 20, the numbers that have words. From the starting 20 the first
     * tap goes to 10. The table is rebuilt each time, which resets the shown number to 1.
     */
    private void toggleNumberCount() {
        int style;
        if (maxNumber == 10) {
            maxNumber = 20;
            showToggleHint(3);
            style = 1;
        } else {
            maxNumber = 10;
            showToggleHint(3);
            style = 0;
        }
        // Count style 1 goes with 20 and style 0 with 10, the same mapping show() uses when it
        // creates countButton.
        countButton.T1(assets.getCountStyle(style));
        buildTileTable();
    }

    private void updateRandomButton() {
        ImageButton.ImageButtonStyle style;
        if (randomMode == 1) {
            style = assets.getControlButton02();
        } else {
            style = assets.getRandomOffStyle();
        }
        randomButton.T1(style);
    }

    /**
     * speedMode 1 is the faster setting, shown as style 2 and "Speed 2x": it swaps normalSpeed 1.8
     * for lowSpeed 0.8 and shortens the word pauses in getWordPause.
     */
    private void toggleSpeed() {
        ImageButton.ImageButtonStyle style;
        if (speedMode == 0) {
            speedMode = 1;
            style = assets.getSpeedStyle(2);
        } else {
            speedMode = 0;
            style = assets.getSpeedStyle(1);
        }
        speedButton.T1(style);
    }

    /**
     * Puts the app's AdTimer on adTimerLayer and, after app.getAdDelaySeconds(), starts it at
     * backButton's M() and O() with a platform-specific text: platform value 2 uses the
     * offlineAdTextIOS key, and other values use continueAfterAd. The disposedFlag check keeps a
     * late callback from touching a disposed screen.
     */
    private void startAdTimer() {
        AdTimer timer = adTimer = app.getAdTimer();
        adTimerLayer.I0(timer);
        adTimerLayer.l(Actions.G(Actions.f(app.getAdDelaySeconds()), Actions.A(new Runnable() {
            @Override
            public void run() {
                if (!disposedFlag) {
                    int message;
                    LocalizedStrings texts;
                    String key;
                    if (app.getPlatform() == 2) {
                        message = AdConstants.OFFLINE_MESSAGE_IOS;
                        texts = app.getFooterLayer();
                        key = "offlineAdTextIOS";
                    } else {
                        message = AdConstants.CONTINUE_MESSAGE;
                        texts = app.getFooterLayer();
                        key = "continueAfterAd";
                    }
                    adTimer.start(message, texts.getLocalizedString(key, 4), backButton.M(), backButton.O());
                }
            }
        })));
    }

    /**
     * Gives each tile the same S1 state and tint: "aef5fc" with S1(true), "59ecfb" with S1(false),
     * the same pair highlightTile uses for the selected and other tiles. Always returns true.
     */
    private boolean setTilesDisabled(boolean disabled) {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].S1(disabled);
            String hex;
            if (disabled) {
                hex = "aef5fc";
            } else {
                hex = "59ecfb";
            }
            tiles[i].i0(ColorUtils.fromHex(hex, 1.0F));
        }
        return true;
    }

    /**
     * Only the tile at index gets S1(true) and the "aef5fc" tint; all others get S1(false) and
     * "59ecfb". An index outside 0 to 99 leaves no tile marked.
     */
    private boolean highlightTile(int index) {
        for (int i = 0; i < tiles.length; i++) {
            String hex;
            if (i == index) {
                tiles[index].S1(true);
                hex = "aef5fc";
            } else {
                tiles[i].S1(false);
                hex = "59ecfb";
            }
            tiles[i].i0(ColorUtils.fromHex(hex, 1.0F));
        }
        return true;
    }

    /**
     * Builds letterNames "1" to "100" and one TextButton per entry, each with a TileClickListener
     * that holds its own index, so tile i stands for the number i + 1 whatever maxNumber is.
     */
    private void createTiles(int count) {
        letterNames = new String[100];
        int i = 0;
        for (int n = 0; n < 100; n++) {
            letterNames[n] = String.valueOf(n + 1);
        }
        tiles = new TextButton[letterNames.length];
        for (; i < letterNames.length; i++) {
            tiles[i] = new TextButton(letterNames[i], assets.getTileStyle());
            String text;
            if (upperCase) {
                text = letterNames[i].toUpperCase();
            } else {
                text = letterNames[i].toLowerCase();
            }
            tiles[i].a2(text);
            tiles[i].r();
            tiles[i].c1(true);
            tiles[i].n0(1);
            tiles[i].w0(tileSize, tileSize);
            tiles[i].n(new TileClickListener(i));
            tiles[i].i0(ColorUtils.fromHex("59ecfb", 1.0F));
        }
    }

    /**
     * Finds the tile whose letterNames text equals text, ignoring case; with no match,
     * selectedIndex keeps its previous value.
     */
    private void selectTileByText(String text) {
        for (int i = 0; i < tiles.length; i++) {
            if (letterNames[i].equalsIgnoreCase(text)) {
                selectedIndex = i;
                break;
            }
        }
    }

    /**
     * Runs from the runnable that animateHintHand schedules 14 seconds ahead, so it returns once
     * the screen is disposed. A 4-unit move-by, a 0.3 pause and a drop of backButton.B() + 4 are
     * passed with a scale chain that ends in B(0.0F, 0.0F).
     */
    private void hideHintHand() {
        if (disposedFlag) {
            return;
        }
        Actor hand = hintButton;
        MoveByAction bump = Actions.n(0.0F, 4.0F, 0.1F, Interpolation.C);
        DelayAction pause = Actions.f(0.3F);
        float drop = -backButton.B() - 4.0F;
        Interpolation.z_2 easing = Interpolation.t;
        hand.l(Actions.s(Actions.H(bump, pause, Actions.n(0.0F, drop, 0.3F, easing)),
                Actions.H(Actions.f(0.4F), Actions.D(0.7F, 0.7F, 0.3F, easing), Actions.B(0.0F, 0.0F))));
    }

    /**
     * Speaks spokenWords one word at a time, for a label tap or a single narration. Each call
     * computes syllableDelay for the word at spokenCounter, plays its clip from clipsByWord with
     * matching lip-sync, waits, and then calls itself again. After the last word it resets
     * spokenCounter, clears narrationActive and narratingFlag, returns mode to modeIdle and
     * refreshes the controls.
     */
    private void narrateIt() {
        calculateThisAudioDelay(spokenWords[spokenCounter].trim());
        System.out.println("reading mode: " + speedMode);
        System.out.println("delayBetweenSyllable: " + syllableDelay);
        updateModeButtons();
        narrationGroup.l(Actions.H(Actions.A(new Runnable() {
            @Override
            public void run() {
                // Each word has to be one of the wordList strings, since a missing key leaves
                // currentClip null before the play call.
                currentClip = clipsByWord.get(spokenWords[spokenCounter].trim());
                mascot.speak(spokenWords[spokenCounter].trim(), GameScreen.utils.getLipSyncSpeed());
                currentClip.f();
            }
        }), Actions.f(syllableDelay), Actions.A(new Runnable() {
            @Override
            public void run() {
                if (++spokenCounter < spokenWords.length) {
                    narrateIt();
                } else {
                    spokenCounter = 0;
                    System.out.println("narrateIt() finished");
                    narratingFlag = false;
                    narrationActive = false;
                    mode = modeIdle;
                    updateModeButtons();
                    mascot.playAnimation(0, 1);
                }
            }
        })));
    }

    /**
     * Variant used by playNextWord, with the same word-by-word recursion. It sets sequencePlayed
     * so the stop handler knows a clip has started, and at the end it only resets spokenCounter,
     * leaving mode and the controls to playNextWord.
     */
    private void narrateInSequence() {
        calculateThisAudioDelay(spokenWords[spokenCounter].trim());
        narrationGroup.l(Actions.H(Actions.A(new Runnable() {
            @Override
            public void run() {
                currentClip = clipsByWord.get(spokenWords[spokenCounter].trim());
                mascot.speak(spokenWords[spokenCounter].trim(), GameScreen.utils.getLipSyncSpeed());
                currentClip.f();
                sequencePlayed = true;
            }
        }), Actions.f(syllableDelay), Actions.A(new Runnable() {
            @Override
            public void run() {
                if (++spokenCounter < spokenWords.length) {
                    narrateInSequence();
                } else {
                    spokenCounter = 0;
                    System.out.println("narrateItInSequence() finished");
                }
            }
        })));
    }

    /**
     * Turns a number into the words to speak, split on single spaces. Below 30 it is one lookup in
     * numberWords. From 30 it reads the first two digits: 45 becomes the word for 40, "y", then
     * the word for 5, three elements in all, while a second digit of 0, as in 50, looks the whole
     * number up.
     */
    private String[] splitNumberWords(int number) {
        System.out.println("numbering numbering: " + number);
        String words;
        if (number < 30) {
            words = numberWords.get(number);
        } else {
            numberText = String.valueOf(number);
            if (!String.valueOf(numberText.charAt(1)).equalsIgnoreCase("0")) {
                words = numberWords.get(Integer.parseInt(String.valueOf(numberText.charAt(0))) * 10) + " y "
                        + numberWords.get(Integer.parseInt(String.valueOf(numberText.charAt(1))));
            } else {
                words = numberWords.get(Integer.parseInt(numberText));
            }
        }
        return words.split(" ");
    }

    /**
     * Moves sidePanel by +(sidePanel.B() - 30) when closed and by -(sidePanel.B() - 30) when open,
     * then waits 0.8 and turns panelToggleButton by 180 or -180. Only the final runnable flips
     * panelOpen, swaps the style and restores talkReady, which the click handler cleared, so back
     * and panel taps wait until the slide ends.
     */
    private void togglePanel() {
        panelToggleButton.S1(true);
        panelToggleButton.U1().i0(dimTint);
        Actor button;
        RunnableAction slide;
        DelayAction wait;
        RotateByAction turn;
        Runnable finish;
        if (panelOpen) {
            button = panelToggleButton;
            slide = Actions.A(new Runnable() {
                @Override
                public void run() {
                    sidePanel.l(Actions.n(0.0F, -(sidePanel.B() - 30.0F), 0.8F, Interpolation.C));
                }
            });
            wait = Actions.f(0.8F);
            turn = Actions.x(-180.0F, 0.4F, Interpolation.F);
            finish = new Runnable() {
                @Override
                public void run() {
                    panelToggleButton.T1(assets.getMinPanelButton());
                    panelToggleButton.U1().i0(whiteTint);
                    panelToggleButton.g1();
                    panelToggleButton.S1(false);
                    panelOpen = false;
                    talkReady = true;
                }
            };
        } else {
            button = panelToggleButton;
            slide = Actions.A(new Runnable() {
                @Override
                public void run() {
                    sidePanel.l(Actions.n(0.0F, sidePanel.B() - 30.0F, 0.8F, Interpolation.B));
                }
            });
            wait = Actions.f(0.8F);
            turn = Actions.x(180.0F, 0.4F, Interpolation.F);
            finish = new Runnable() {
                @Override
                public void run() {
                    panelToggleButton.T1(assets.getMaxPanelButton());
                    panelToggleButton.U1().i0(whiteTint);
                    panelToggleButton.g1();
                    panelToggleButton.S1(false);
                    panelOpen = true;
                    talkReady = true;
                }
            };
        }
        button.l(Actions.I(slide, wait, turn, Actions.A(finish)));
    }

    /**
     * Pauses a run: playGroup, the group holding labelGroup, gets setFrozen(true); mode becomes
     * modeListen, so the play button resumes instead of restarting; the paused label shows and
     * updateModeButtons switches to the resume style.
     */
    private void pausePlayback() {
        playGroup.setFrozen(true);
        mode = modeListen;
        showPaused(true);
        mascot.playAnimation(0, 1);
        updateModeButtons();
    }

    @Override
    public void show() {
        app.loader.loadCommonTextures();
        app.loader.loadScreenTextures();
        app.loader.loadUiTextures();
        app.loader.loadSounds();
        app.loader.assetManager.s();
        // The session count must parse as an integer; it chooses the play-time limit that update()
        // checks.
        playLimitNanos = GameScreen.utils.getPlayTimeLimit(Integer.parseInt(app.prefs.getSessionCount()));
        creditWidth = app.getScreenHeightValue();
        creditIconSize = app.getScreenHeight();
        numberWords = new HashMap<>();
        clipsByWord = new HashMap<>();
        int wordIndex = 0;
        // keyList and wordList both hold 20 entries, so pairing by index maps 1 to "um" through 20
        // to "vinte", and the clip loop keys each Sound by the same word.
        for (int i = 0; i < keyList.length; i++) {
            numberWords.put(keyList[i], wordList[i]);
        }
        for (int i = 0; i < wordList.length; i++) {
            clipsByWord.put(wordList[i], app.loader.assetManager.u(app.getSoundFolder() + "/numbers/" + wordList[i] + app.getSoundExtension(), Sound.class));
        }
        System.out.println("numToString ---- " + numberWords.size());
        for (Map.Entry<Integer, String> entry : numberWords.entrySet()) {
            System.out.println("k = " + entry.getKey() + "v= , " + entry.getValue());
        }
        System.out.println("stringToSoundFile ---- " + clipsByWord.size());
        for (Map.Entry<String, Sound> entry : clipsByWord.entrySet()) {
            System.out.println("k = " + entry.getKey() + "v= , "
                    + entry.getValue().getClass().getCanonicalName());
        }
        stage = new Stage(new b2.b_2(app.getWorldWidth(), app.getWorldHeight()));
        playGroup = new FreezableGroup();
        language = Integer.parseInt(app.prefs.getLanguage());
        stageHeight = stage.p0();
        stageWidth = stage.t0();
        if (app.prefs.getDebugFlag().equalsIgnoreCase("0")) {
            longMode = false;
        } else {
            longMode = true;
        }
        totalScore = app.getProgressGoal();
        // getProgress() is split on "#", and fields 1 and 2 are the two progress counts, so at
        // least three fields are needed. Capping at the goal keeps progressA / totalScore at 1 or
        // below in the fill calculation further down.
        String[] progress = app.getAdsController().getProgress().split("#");
        progressA = Integer.parseInt(progress[1]);
        progressB = Integer.parseInt(progress[2]);
        if (progressA > app.getProgressGoal()) {
            progressA = app.getProgressGoal();
        }
        if (progressB > app.getProgressGoal()) {
            progressB = app.getProgressGoal();
        }
        (twitterIcon = new Image(app.getLogoImage())).n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.f.a("https://social.example/studio");
                super.k(event, x, y, pointer, button);
            }
        });
        (twitterLabel = new Label(app.pickSound(), app.getBackgroundStyle())).n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.f.a("https://social.example/studio");
                super.k(event, x, y, pointer, button);
            }
        });
        Actor creditTarget;
        float width;
        float height;
        // the credit line takes the banner's size while a banner is shown
        if (ads.getBannerWidth() != 0 && ads.isBannerShown()) {
            twitterIcon.w0(ads.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()), ads.getBannerHeight() / (Gdx.b.getHeight() / stage.p0()));
            creditTarget = twitterLabel;
            width = ads.getBannerWidth() / (Gdx.b.getWidth() / stage.t0()) - twitterIcon.B();
            height = twitterIcon.B();
        } else {
            twitterIcon.w0(creditIconSize, creditIconSize);
            creditTarget = twitterLabel;
            width = creditWidth - creditIconSize;
            height = creditIconSize;
        }
        creditTarget.w0(width, height);
        twitterLabel.S0((twitterIcon.L() + twitterLabel.L()) / creditWidth, (twitterIcon.L() + twitterLabel.L()) / creditWidth);
        twitterLabel.W0(true);
        twitterLabel.P0(10);
        twitterIcon.r0(stageWidth / 2.0F - (twitterIcon.L() + twitterLabel.L()) / 2.0F, stageHeight - twitterIcon.B());
        twitterLabel.r0(twitterIcon.M() + twitterIcon.L(), twitterIcon.O());
        twitterIcon.l(Actions.l());
        twitterLabel.l(Actions.l());
        hideBannerIfNeeded();
        decimalFormat = new DecimalFormat("#.#");
        playStartNanos = TimeUtils.b();
        colorPalette = new Color[6];
        colorPalette[0] = ColorUtils.fromHex("F66262", 1.0F);
        colorPalette[1] = ColorUtils.fromHex("F162F6", 1.0F);
        colorPalette[2] = ColorUtils.fromHex("6270F6", 1.0F);
        colorPalette[3] = ColorUtils.fromHex("3EDD0D", 1.0F);
        colorPalette[4] = ColorUtils.fromHex("FEBA28", 1.0F);
        colorPalette[5] = ColorUtils.fromHex("FEBA28", 1.0F);
        assets = new GameAssets(app);
        progressFrameA = new Image(assets.getProgressFrame());
        progressFrameA.r0(10.0F, stageHeight - progressFrameA.B() - 16.0F);
        (progressFrameB = new Image(assets.getProgressFrame())).r0(progressFrameA.M() + progressFrameA.L() + 5.0F, stageHeight - progressFrameB.B() - 16.0F);
        (rewardButtonA = new ImageButton(assets.getRewardStyleA())).r0(progressFrameA.M() + progressFrameA.L() / 2.0F - rewardButtonA.L() / 2.0F, progressFrameA.O() + 12.0F);
        rewardButtonA.u0(0.7F);
        rewardButtonA.c1(true);
        rewardButtonA.n0(1);
        rewardButtonA.S1(true);
        // rewardButtonA starts with S1(true) and gets S1(false) only once progressA has reached
        // totalScore; rewardButtonB follows the same rule with progressB.
        if (progressA >= totalScore) {
            rewardButtonA.S1(false);
        }
        (rewardButtonB = new ImageButton(assets.getRewardStyleB())).r0(progressFrameB.M() + progressFrameB.L() / 2.0F - rewardButtonB.L() / 2.0F, progressFrameB.O() + 12.0F);
        rewardButtonB.u0(0.7F);
        rewardButtonB.c1(true);
        rewardButtonB.n0(1);
        rewardButtonB.S1(true);
        if (progressB >= totalScore) {
            rewardButtonB.S1(false);
        }
        (progressHighlight = new Image(assets.getAnimatedCircle())).r0(rewardButtonA.M(), rewardButtonA.O());
        progressHighlight.u0(0.0F);
        progressHighlight.n0(1);
        (progressLabelA = new Label(String.valueOf(progressA) + "/" + totalScore, assets.getProgressLabelStyle())).r0(progressFrameA.M() + progressFrameA.L() / 2.0F - progressLabelA.L() / 2.0F, progressFrameA.O() - 15.0F);
        (progressLabelB = new Label(String.valueOf(progressB) + "/" + totalScore, assets.getProgressLabelStyle())).r0(progressFrameB.M() + progressFrameB.L() / 2.0F - progressLabelB.L() / 2.0F, progressFrameB.O() - 15.0F);
        (progressBarA = new Image(assets.getBarBackground())).w0(progressFrameA.L() * 0.6F, 12.0F);
        progressBarA.r0(progressFrameA.M() + progressFrameA.L() / 2.0F - progressBarA.L() / 2.0F, progressFrameA.O() + 10.0F);
        progressFillA = new Image(assets.getBarFill());
        Color fillColor = Color.E;
        progressFillA.i0(fillColor);
        // The fill uses (progressBarA.L() - 2) times the fraction of the goal, so progressA 25 of
        // a goal of 50 gives half of that length.
        progressFillA.w0((progressBarA.L() - 2.0F) * ((float) progressA / totalScore), progressBarA.B() - 2.0F);
        progressFillA.r0(progressBarA.M() + 1.0F, progressBarA.O() + 1.0F);
        (progressBarB = new Image(assets.getBarBackground())).w0(progressFrameB.L() * 0.6F, 12.0F);
        progressBarB.r0(progressFrameB.M() + progressFrameB.L() / 2.0F - progressBarB.L() / 2.0F, progressFrameB.O() + 10.0F);
        (progressFillB = new Image(assets.getBarFill())).i0(fillColor);
        progressFillB.w0((progressBarB.L() - 2.0F) * ((float) progressB / totalScore), progressBarB.B() - 2.0F);
        progressFillB.r0(progressBarB.M() + 1.0F, progressBarB.O() + 1.0F);
        (starGlow = new Image(assets.getStarGlow())).n0(1);
        starGlow.r0(rewardButtonA.M() + rewardButtonA.L() / 2.0F - starGlow.L() / 2.0F, rewardButtonA.O() + rewardButtonA.B() - starGlow.B() / 2.0F);
        starGlow.u0(0.0F);
        (starShine = new Image(assets.getStarShine())).n0(1);
        starShine.r0(rewardButtonA.M() + rewardButtonA.L() / 2.0F - starShine.L() / 2.0F, rewardButtonA.O() + rewardButtonA.B() - starShine.B() / 2.0F);
        starShine.u0(0.0F);
        (starBurst = new Image(assets.getStarBurst())).n0(1);
        starBurst.r0(rewardButtonA.M() + rewardButtonA.L() / 2.0F - starBurst.L() / 2.0F, rewardButtonA.O() + rewardButtonA.B() - starBurst.B() / 2.0F);
        starBurst.u0(0.0F);
        clickSound = app.loader.assetManager.u(AssetKeys.CLICK_SOUND, Sound.class);
        finishSound = app.loader.assetManager.u(AssetKeys.FINISH_SOUND, Sound.class);
        popSound = app.loader.assetManager.u(AssetKeys.POP_SOUND, Sound.class);
        currentClip = null;
        // Settings group 6 is split on "#": field 0 chooses speedMode, field 1 the number count
        // and field 2 randomMode. maxNumber is then set to 20 whatever field 1 held, so each visit
        // starts with 20 numbers.
        String[] settings = app.getAdsController().getScreenSettings(6).split("#");
        if (settings[0].equalsIgnoreCase("0")) {
            speedMode = 0;
        } else {
            speedMode = 1;
        }
        if (settings[1].equalsIgnoreCase("10")) {
            maxNumber = 10;
        } else {
            settings[1].equalsIgnoreCase("30");
            maxNumber = 30;
        }
        if (settings[2].equalsIgnoreCase("0")) {
            randomMode = 0;
        } else {
            randomMode = 1;
        }
        maxNumber = 20;
        // alphabetList has to exist before prepareSequence(1) below clears and fills it.
        alphabetList = new Array<>();
        createTiles(maxNumber);
        (frontLabel = new TextButton("1", assets.getBalloonStyle())).n0(1);
        frontLabel.c1(true);
        frontLabel.n(new NumberClickListener());
        frontLabel.W1().t(30.0F);
        frontLabel.i0(colorPalette[GameScreen.utils.randomInt(0, colorPalette.length)]);
        frontLabel.r0(stage.t0() / 2.0F - frontLabel.L() / 2.0F, stage.p0() / 2.0F - frontLabel.B() / 2.0F + 40.0F);
        (rearLabel = new TextButton("2", assets.getBalloonStyle())).n0(1);
        rearLabel.c1(true);
        rearLabel.W1().t(30.0F);
        rearLabel.i0(colorPalette[GameScreen.utils.randomInt(0, colorPalette.length)]);
        rearLabel.r0(stage.t0() / 2.0F - frontLabel.L() / 2.0F, stage.p0() / 2.0F - frontLabel.B() / 2.0F + 40.0F);
        rearLabel.u0(0.7F);
        (numberLabels = new Array<>()).e(rearLabel);
        numberLabels.e(frontLabel);
        (labelGroup = new Group()).I0(rearLabel);
        labelGroup.I0(frontLabel);
        // The random-order prepare at startup fills alphabetList with "1" in front, and the
        // buildTileTable that follows resets the two labels to "1" and "2".
        prepareSequence(1);
        tileTable = new Table();
        buildTileTable();
        mascotAssets = new PlayerAnimations(app);
        (mascot = new LipSyncActor(mascotAssets.getAnimations())).n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("alfaRear: " + rearLabel.Y1().toString());
                System.out.println("alfaFront: " + frontLabel.Y1().toString());
                super.k(event, x, y, pointer, button);
            }
        });
        stopButton = new ImageButton(assets.getStopStyle());
        frontPlayButton = new ImageButton(assets.getPlayStyle());
        (controlGroup = new w1.f_2()).I0(stopButton);
        controlGroup.I0(frontPlayButton);
        // Stop acts only outside modeIdle and while stopButton's N1() is false. If a clip of the
        // current step has played, the shown label runs its outgoing action and the labels are
        // re-read before the controls return; otherwise the controls return at once. Both paths
        // end in modeIdle with currentIndex 1 and retryCount 0, after narrationGroup.q() and a
        // zeroed spokenCounter.
        stopButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                clickSound.f();
                if (mode != modeIdle && !stopButton.N1() && !disposedFlag) {
                    frontPlayButton.T1(assets.getPauseStyle());
                    frontPlayButton.S1(true);
                    stopButton.S1(true);
                    frontLabel.q();
                    rearLabel.q();
                    playGroup.setFrozen(false);
                    mascot.playAnimation(0, 1);
                    sideGroup.q();
                    narrationActive = false;
                    narrationGroup.q();
                    spokenCounter = 0;
                    if (sequencePlayed) {
                        System.out.println("soundAlfabetHasBeenPlayed = true");
                        labelGroup.U0().get(1)
                                .l(Actions.I(Actions.q(labelGroup.U0().get(1).M(), stage.p0(),
                                speedMode == 0 ? normalSpeed : lowSpeed, Interpolation.o), Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                labelGroup.U0().get(0).l(Actions.D(1.0F, 1.0F, 0.3F, Interpolation.o));
                                labelGroup.U0().get(0).H0();
                                numberLabels.O();
                                labelGroup.U0().get(0)
                                        .r0(stage.t0() / 2.0F - frontLabel.L() / 2.0F,
                                        stage.p0() / 2.0F - frontLabel.B() / 2.0F + 40.0F);
                                labelGroup.U0().get(0).u0(0.7F);
                                spokenPlaceholder = numberLabels.get(1).Y1().toString().toLowerCase();
                                System.out.println("AA: " + Integer.parseInt(spokenPlaceholder));
                                System.out.println("maxNumber: " + maxNumber);
                                System.out.println("alfabetFront: " + frontLabel.Y1().toString());
                                System.out.println("alfabetRear: " + rearLabel.Y1().toString());
                                spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
                                labelGroup.U0().get(1).n(new NumberClickListener());
                            }
                        }), Actions.f(speedMode == 0 ? normalSpeed : lowSpeed), Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                frontPlayButton.T1(assets.getPlayStyle());
                                frontPlayButton.S1(false);
                                stopButton.S1(false);
                                String shown = numberLabels.get(1).Y1().toString();
                                // When the shown number is the last one for maxNumber, the next
                                // label becomes letterNames[0], "1", so a new run wraps to the
                                // start.
                                if (shown.equalsIgnoreCase(letterNames[maxNumber - 1])) {
                                    numberLabels.get(0).a2(letterNames[0]);
                                }
                                updateModeButtons();
                                selectTileByText(numberLabels.get(1).Y1().toString().toLowerCase());
                                highlightTile(selectedIndex);
                            }
                        })));
                    } else {
                        System.out.println("soundAlfabetHasBeenPlayed = FALSE");
                        frontPlayButton.T1(assets.getPlayStyle());
                        frontPlayButton.S1(false);
                        stopButton.S1(false);
                        mode = modeIdle;
                        String shown = numberLabels.get(1).Y1().toString();
                        if (shown.equalsIgnoreCase(letterNames[maxNumber - 1])) {
                            numberLabels.get(0).a2(letterNames[0]);
                        }
                        updateModeButtons();
                        setTilesDisabled(false);
                        selectTileByText(numberLabels.get(1).Y1().toString().toLowerCase());
                        highlightTile(selectedIndex);
                    }
                    mode = modeIdle;
                    currentIndex = 1;
                    showPaused(false);
                    retryCount = 0;
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // Acts on mode: modeAnswer pauses, modeListen resumes without touching the sequence, and
        // modeIdle starts a new run. In order mode with the last number showing, that number is
        // only narrated once through narrateIt instead, because prepareSequence finds nothing
        // after it.
        frontPlayButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                clickSound.f();
                if (!frontPlayButton.N1() && !disposedFlag) {
                    if (mode == modeAnswer) {
                        pausePlayback();
                    } else {
                        if (mode != modeListen) {
                            sideGroup.q();
                            narrationActive = false;
                            if (randomMode == 0) {
                                String shown = numberLabels.get(1).Y1().toString();
                                if (shown.equalsIgnoreCase(letterNames[maxNumber - 1])) {
                                    spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
                                    narrateIt();
                                    super.k(event, x, y, pointer, button);
                                    return;
                                }
                            }
                            playGroup.setFrozen(false);
                            mode = modeAnswer;
                            showPaused(false);
                            mascot.playAnimation(6, speedMode != 0 ? 1 : 0);
                            updateModeButtons();
                            setTilesDisabled(true);
                            // prepareSequence fills alphabetList and the next label first;
                            // spokenWords and sequenceDelay are then computed for the shown
                            // number, so the first wait in playNextWord matches its narration.
                            if (prepareSequence(randomMode)) {
                                mascot.q();
                                spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
                                sequenceDelay = calculateThisSequenceAudioDelay("oi");
                                playNextWord();
                            }
                            super.k(event, x, y, pointer, button);
                            return;
                        }
                        // resume after a pause
                        playGroup.setFrozen(false);
                        mode = modeAnswer;
                        showPaused(false);
                        mascot.playAnimation(6, speedMode == 0 ? 0 : 1);
                        updateModeButtons();
                    }
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        capsButton = upperCase ? new ImageButton(assets.getCapsOnStyle()) : new ImageButton(assets.getCapsOffStyle());
        capsButton.c1(true);
        capsButton.n0(1);
        capsButton.d0(-90.0F);
        capsButton.u0(0.95F);
        capsButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // The caps, speed and random handlers all skip their toggle in modeAnswer and
                // while their own N1() is true.
                if (mode != modeAnswer && !capsButton.N1() && !disposedFlag) {
                    clickSound.f();
                    if (upperCase) {
                        upperCase = false;
                    } else {
                        upperCase = true;
                    }
                    if (applyLetterCase()) {
                        updateModeButtons();
                    }
                    showToggleHint(2);
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        speedButton = speedMode == 0 ? new ImageButton(assets.getSpeedStyle(1)) : new ImageButton(assets.getSpeedStyle(2));
        speedButton.c1(true);
        speedButton.n0(1);
        speedButton.d0(-90.0F);
        speedButton.u0(0.95F);
        speedButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (mode != modeAnswer && !speedButton.N1() && !disposedFlag) {
                    toggleSpeed();
                    showToggleHint(1);
                    clickSound.f();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        (randomButton = new ImageButton(assets.getRandomOffStyle())).c1(true);
        randomButton.n0(1);
        randomButton.d0(-90.0F);
        randomButton.u0(0.95F);
        randomButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (mode != modeAnswer && !randomButton.N1() && !disposedFlag) {
                    if (randomMode == 0) {
                        randomMode = 1;
                    } else {
                        randomMode = 0;
                    }
                    updateRandomButton();
                    showToggleHint(0);
                    clickSound.f();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        updateRandomButton();
        (settingsButton = new ImageButton(assets.getGradeSettingsIconButton())).c1(true);
        settingsButton.n0(1);
        settingsButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (!settingsButton.N1() && !disposedFlag) {
                    settingsButton.S1(true);
                    clickSound.f();
                    toggleSettings();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        // settingsButton, speedButton and randomButton start at the same spot; toggleSettings
        // moves the last two out from there and back.
        settingsButton.r0(stage.t0() - settingsButton.L() - 30.0F, 20.0F);
        speedButton.r0(stage.t0() - speedButton.L() - 30.0F, 20.0F);
        randomButton.r0(stage.t0() - randomButton.L() - 30.0F, 20.0F);
        countButton = maxNumber == 10 ? new ImageButton(assets.getCountStyle(0))
                : maxNumber == 20 ? new ImageButton(assets.getCountStyle(1)) : new ImageButton(assets.getCountStyle(2));
        countButton.n0(1);
        countButton.c1(true);
        countButton.n(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (!inputLocked && !countButton.N1()) {
                    return super.i(event, x, y, pointer, button);
                }
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                // inputLocked stays set until the bounce chain ends, so a second count tap is
                // ignored until then; showToggleHint(3) runs once inside toggleNumberCount and
                // again at the end of the chain.
                if (!inputLocked && !countButton.N1() && !disposedFlag) {
                    clickSound.f();
                    inputLocked = true;
                    countButton.S1(true);
                    toggleNumberCount();
                    countButton.l(Actions.H(Actions.B(0.85F, 0.85F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
                            Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            inputLocked = false;
                            showToggleHint(3);
                            if (tileScroll != null) {
                                tileScroll.G1(105.0F);
                            }
                        }
                    })));
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        controlGroup.r0(stage.t0() / 2.0F - (stopButton.L() + frontPlayButton.L()) / 2.0F, 50.0F);
        (randomHint = new TextButton(language == 0 ? "Aleatorio ON" : "Random ON", assets.getHintLabelStyle()))
                .r0(randomButton.M() - 30.0F - randomButton.L() * 3.0F + randomButton.L() / 2.0F - randomHint.L() / 2.0F, randomButton.O() + randomButton.B());
        randomHint.i0(new Color(ColorUtils.fromHex("fdf064", 0.5F)));
        randomHint.l(Actions.l());
        (speedHint = new TextButton("Speed 1x", assets.getHintLabelStyle())).r0(speedButton.M() - 20.0F - speedButton.L() * 2.0F + speedButton.L() / 2.0F - speedHint.L() / 2.0F, speedButton.O() + speedButton.B());
        speedHint.i0(new Color(ColorUtils.fromHex("fdf064", 0.5F)));
        speedHint.l(Actions.l());
        (capsHint = new TextButton("Cap ON", assets.getHintLabelStyle()))
                .r0(capsButton.M() - 10.0F - capsButton.L() * 1.0F + capsButton.L() / 2.0F - capsHint.L() / 2.0F, capsButton.O() + capsButton.B());
        capsHint.i0(new Color(ColorUtils.fromHex("fdf064", 0.5F)));
        capsHint.l(Actions.l());
        (countHint = new TextButton("Letter Name", assets.getHintLabelStyle())).r0(countButton.M() + countButton.L() / 2.0F - countHint.L() / 2.0F, countButton.O() + countButton.B());
        countHint.i0(new Color(ColorUtils.fromHex("fdf064", 0.5F)));
        countHint.l(Actions.l());
        (pausedLabel = new TextButton(" Paused ", assets.getTooltipPlainStyle())).r0(controlGroup.M() + frontPlayButton.L() - pausedLabel.L() / 2.0F, controlGroup.O() + pausedLabel.B());
        pausedLabel.i0(new Color(ColorUtils.fromHex("f56f6f", 0.8F)));
        pausedLabel.l(Actions.c(0.0F, 0.0F));
        (flyingSprite = new AnimatedSprite(assets.getShipRegion(), 1.0F)).u0(4.0F);
        flyingSprite.r0(stageWidth, 96.0F);
        (topBar = new Image(assets.getTopBar())).w0(stage.t0(), topBar.B());
        topBar.r0(0.0F, 0.0F);
        animatedStrip = new AnimatedSprite(assets.getSyllableStarRegion(), 1.0F);
        animatedStrip.w0(stageWidth, animatedStrip.B());
        animatedStrip.r0(0.0F, topBar.O() + topBar.B());
        (groundImage = new Image(assets.getBeachRegion())).w0(stage.t0(), groundImage.B());
        groundImage.r0(0.0F, animatedStrip.O() + animatedStrip.B());
        (background = new Image(assets.getBackground())).w0(stage.t0(), stage.p0() - topBar.B() - animatedStrip.B());
        background.r0(0.0F, animatedStrip.O() + animatedStrip.B());
        // A second buildTileTable: countButton exists now, so this call also gives it S1(false).
        buildTileTable();
        keyListener = new InputAdapter() {
            @Override
            public boolean B(int keycode) {
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();
        (backButton = new ImageButton(assets.getBackStyle())).n0(1);
        backButton.c1(true);
        backButton.n(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // Only pointer index 0 or below acts, and talkReady, shared with the panel toggle,
                // blocks a second exit while a bounce or a panel slide is in progress.
                if (pointer <= 0 && talkReady) {
                    talkReady = false;
                    clickSound.f();
                    backButton.l(Actions.H(Actions.B(0.85F, 0.85F), Actions.D(1.0F, 1.0F, 0.7F, Interpolation.R),
                            Actions.A(new Runnable() {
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
        countButton.r0(backButton.M() + backButton.L() + 20.0F, backButton.O());
        (hintButton = new ImageButton(assets.getHintStyle())).r0(backButton.M() + backButton.L() / 2.0F - hintButton.L() / 2.0F, backButton.O() + backButton.B() / 2.0F - hintButton.B() / 2.0F);
        hintButton.u0(0.0F);
        hintButton.c1(true);
        hintButton.n0(1);
        if (app.prefs.getLanguage().equalsIgnoreCase("0")) {
            hintButton.Q1(true);
        } else {
            hintButton.Q1(false);
        }
        hintButton.S1(true);
        mascot.r0(30.0F, backButton.O() + backButton.B() - 40.0F);
        (panelTitle = new TextButton("", assets.getGradeSettingsStyle())).W1().t(10.0F);
        panelTitle.V1().i0(whiteTint);
        float titleHeight;
        // The title is 80 tall for ad-free players or when getAdsHandlerCopy() reports enabled,
        // and 145 otherwise; sidePanel's height below is derived from it.
        if (host.getPurchases().isAdFree(app.getPlatform()) || app.getAdsHandlerCopy().isEnabled()) {
            titleHeight = 80.0F;
        } else {
            titleHeight = 145.0F;
        }
        panelTitle.w0(185.0F, titleHeight);
        panelTitle.W1().w(panelTitle.B());
        panelTitle.r0(stage.t0() - panelTitle.L() - 20.0F - app.getRightInset(), stageHeight - panelTitle.B());
        (sidePanel = new Table()).H1(new x1.i_2(assets.getPanelBackground()));
        sidePanel.A0(panelTitle.L());
        // sidePanel's height is stageHeight minus panelTitle.B() and minus settingsButton's O() +
        // B().
        sidePanel.k0(stageHeight - panelTitle.B() - settingsButton.O() - settingsButton.B());
        sidePanel.I1();
        sidePanel.F1(0.0F);
        sidePanel.r0(panelTitle.M(), panelTitle.O());
        (panelToggleButton = new ImageButton(assets.getMinPanelButton())).r0(panelTitle.M() + panelTitle.L() - panelToggleButton.L() - 10.0F, panelTitle.O() + 10.0F);
        panelToggleButton.u0(1.0F);
        panelToggleButton.n0(1);
        panelToggleButton.c1(true);
        panelToggleButton.U1().i0(whiteTint);
        panelToggleButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                if (talkReady && !panelToggleButton.N1() && !disposedFlag) {
                    talkReady = false;
                    clickSound.f();
                    togglePanel();
                    super.k(event, x, y, pointer, button);
                    return;
                }
                super.k(event, x, y, pointer, button);
            }
        });
        cloudLeft = new Image(assets.getCloudTextures()[0]);
        cloudMiddle = new Image(assets.getCloudTextures()[1]);
        cloudRight = new Image(assets.getCloudTextures()[0]);
        // All three clouds share one y taken from groundImage and cloudLeft.B(); update() moves
        // them from these starting spots.
        cloudLeft.r0(0.0F, groundImage.O() + groundImage.B() - cloudLeft.B() / 2.0F);
        cloudMiddle.r0(stageWidth / 2.0F - cloudMiddle.L() / 2.0F, groundImage.O() + groundImage.B() - cloudLeft.B() / 2.0F);
        cloudRight.r0(stageWidth - cloudRight.L(), groundImage.O() + groundImage.B() - cloudLeft.B() / 2.0F);
        cloudLeft.i0(new Color(1.0F, 1.0F, 1.0F, 0.4F));
        cloudMiddle.i0(new Color(1.0F, 1.0F, 1.0F, 0.4F));
        cloudRight.i0(new Color(1.0F, 1.0F, 1.0F, 0.4F));
        adTimerLayer = new Group();
        (popupLayer = new Group()).r0(0.0F, 0.0F);
        debugLabel = app.getDebugLabel();
        // Actors are passed to the stage in this order: playGroup, which holds labelGroup, comes
        // after controlGroup, and the hint labels, popupLayer, overlayPanel and the debug label
        // come after it.
        stage.Y(background);
        stage.Y(groundImage);
        stage.Y(topBar);
        stage.Y(animatedStrip);
        stage.Y(cloudLeft);
        stage.Y(cloudMiddle);
        stage.Y(cloudRight);
        stage.Y(flyingSprite);
        playGroup.I0(labelGroup);
        stage.Y(sideGroup);
        stage.Y(narrationGroup);
        stage.Y(mascot);
        stage.Y(hintButton);
        stage.Y(adTimerLayer);
        stage.Y(backButton);
        stage.Y(speedButton);
        stage.Y(randomButton);
        stage.Y(settingsButton);
        stage.Y(sidePanel);
        stage.Y(panelTitle);
        stage.Y(panelToggleButton);
        stage.Y(controlGroup);
        stage.Y(playGroup);
        stage.Y(randomHint);
        stage.Y(speedHint);
        stage.Y(capsHint);
        stage.Y(countHint);
        stage.Y(pausedLabel);
        stage.Y(popupLayer);
        popupLayer.I0(app.getGameLayer());
        overlayPanel = app.getShopLayer();
        stage.Y(overlayPanel);
        // Ad-free players never get the ad timer.
        if (!host.getPurchases().isAdFree(app.getPlatform())) {
            startAdTimer();
        }
        if (longMode) {
            stage.Y(debugLabel);
        }
        (tileScroll = new ScrollPane(tileTable, assets.getScrollPaneStyle())).D1(true);
        tileScroll.B1(false);
        tileScroll.L1(true);
        tileScroll.C1(true);
        tileScroll.E1(false, true);
        tileScroll.M1(false);
        tileScroll.u1().f = app.getSkin().t("knobBook");
        tileScroll.u1().e = app.getSkin().t("default-rectb");
        sidePanel.i1(tileScroll).E(sidePanel.L() - 0.0F).l(sidePanel.B() - 30.0F).w(20.0F).t(20.0F).u(0.0F);
        Gdx.d.g(null);
        inputMultiplexer.c();
        inputMultiplexer.b(stage);
        inputMultiplexer.b(keyListener);
        Gdx.d.g(inputMultiplexer);
        Gdx.d.b(true);
        // The stage's chain includes a 10-second delay before the visit is logged as
        // "LearningNumbers".
        stage.X(Actions.I(Actions.b(0.0F), Actions.g(0.4F), Actions.f(10.0F), Actions.A(new Runnable() {
            @Override
            public void run() {
                ads.logEvent("LearningNumbers");
            }
        })));
        labelGroup.l(Actions.G(Actions.b(0.0F), Actions.g(0.8F)));
        updateModeButtons();
        highlightTile(0);
        mascot.playAnimation(0, 1);
        debugPrefix = app.getDebugPrefix();
        if (progressA + progressB < totalScore * 2) {
            flyingSprite.l(Actions.G(Actions.f(3.0F), Actions.A(new Runnable() {
                @Override
                public void run() {}
            })));
        }
        // After 0.5 the panel moves by -(sidePanel.B() - 20), while panelOpen stays false.
        sidePanel.l(Actions.G(Actions.f(0.5F), Actions.n(0.0F, -(sidePanel.B() - 20.0F), 0.8F, Interpolation.C)));
        animateHintHand();
        // spokenWords is recomputed for the number now shown, so a first tap on the label narrates
        // it.
        spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
        for (; wordIndex < spokenWords.length; wordIndex++) {
            System.out.println("terbilang terbilang: " + spokenWords[wordIndex]);
        }
    }

    @Override
    public void dispose() {
        // disposedFlag is set first; the click handlers and delayed ad-timer and hint-hand steps
        // that check it do nothing once it is set.
        disposedFlag = true;
        app.loader.unloadScreenTextures();
        app.loader.unloadUiTextures();
        assets.dispose();
        app.loader.unloadSounds();
        mascotAssets.dispose();
        app.loader.unloadCommonTextures();
        stage.e();
    }

    /**
     * Acts on app events by constant. A purchases update reloads the ads handler for players who
     * are not ad-free, back exits as the back button does, reward events show NOTICE_REWARD, and
     * an ad about to show pauses a running playback. Ad loading clears adReadyFlag, and ad ready
     * sets it again after getAdReadyDelay().
     */
    @Override
    public void onEvent(int event) {
        if (event == GameScreen.EVENT_PURCHASES_UPDATED && !app.getPurchases().isAdFree(app.getPlatform())) {
            app.getAdsHandlerCopy().load();
        }
        if (event == GameScreen.EVENT_BACK) {
            exitScreen();
        }
        if (event == GameScreen.EVENT_REWARD_EARNED) {
            app.getGameLayer().show(GameScreen.NOTICE_REWARD);
        }
        if (event == GameScreen.EVENT_OVERLAY_RESET) {
            overlayPanel.show2(0);
        }
        if (event == GameScreen.EVENT_AD_SHOWING) {
            Gdx.a.b("IAB", "PAUSE_PLAY_ON_AD_SHOW");
            // Only a run in modeAnswer is paused; an idle or already paused screen is left as it
            // is.
            if (mode == modeAnswer) {
                pausePlayback();
            }
        }
        if (event == GameScreen.EVENT_REWARDED_AD_CLOSED) {
            Gdx.a.b("IAB", "POST_REWARDED_AD_SHOW");
            app.getGameLayer().show(GameScreen.NOTICE_REWARD);
        }
        if (event == GameScreen.EVENT_AD_LOADING) {
            adReadyFlag = false;
        }
        if (event == GameScreen.EVENT_AD_READY) {
            Actor layer = adTimerLayer;
            if (layer != null) {
                layer.l(Actions.G(Actions.f(app.getAdReadyDelay()), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        adReadyFlag = true;
                    }
                })));
            }
        }
        if (event == GameScreen.EVENT_BANNER_CHANGED) {
            hideBannerIfNeeded();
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
        app.loader.assetManager.q0();
        app.loader.assetManager.s();
    }

    @Override
    public void update() {
        // Logs the play-time limit once, in whole seconds (14000000000 ns gives 14), when elapsed
        // time passes it; timeUp stops it from repeating, and the start time is reset.
        if (!timeUp && TimeUtils.c(playStartNanos) > playLimitNanos) {
            timeUp = true;
            playStartNanos = TimeUtils.b();
            app.logLongMultiplier(playLimitNanos / 1000000000L);
        }
        if (longMode) {
            debugLabel.U0(debugPrefix + app.getDebugInfo());
        }
        // drift the clouds left and wrap them around
        cloudLeft.r0(cloudLeft.M() - cloudSpeed, cloudLeft.O());
        // cloudLeft and cloudRight re-enter at stageWidth plus their own L(), and cloudMiddle at
        // stageWidth, once M() reaches -L(). At 0.2 per call, a cloud 200 wide needs 1000 calls to
        // travel its own width.
        if (cloudLeft.M() <= -cloudLeft.L()) {
            cloudLeft.r0(stageWidth + cloudLeft.L(), cloudLeft.O());
        }
        cloudMiddle.r0(cloudMiddle.M() - cloudSpeed, cloudMiddle.O());
        if (cloudMiddle.M() <= -cloudMiddle.L()) {
            cloudMiddle.r0(stageWidth, cloudMiddle.O());
        }
        cloudRight.r0(cloudRight.M() - cloudSpeed, cloudRight.O());
        if (cloudRight.M() <= -cloudRight.L()) {
            cloudRight.r0(stageWidth + cloudRight.L(), cloudRight.O());
        }
        mascot.update();
        flyingSprite.animate();
        // flyingSprite moves 0.05 per call, 20 calls per unit, and re-enters at stageWidth + 100
        // once it passes -L().
        flyingSprite.r0(flyingSprite.M() - 0.05F, flyingSprite.O());
        if (flyingSprite.M() <= -flyingSprite.L()) {
            flyingSprite.r0(stageWidth + 100.0F, flyingSprite.O());
        }
        animatedStrip.animate();
    }

    /**
     * Attached to the balloon labels; an accepted tap speaks the shown number once through
     * narrateIt.
     */
    class NumberClickListener extends ClickListener {
        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            // Presses with a button index above 0 are refused, so only button 0 can start a click.
            if (button > 0) {
                return false;
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            // Starts only from modeIdle with no narration running. narrationActive and modeAnswer
            // are set before narrateIt, so further taps are refused until narrateIt's last word
            // resets them.
            if (mode != modeAnswer && mode != modeListen && !narrationActive && !disposedFlag) {
                narrationActive = true;
                mode = modeAnswer;
                mascot.playAnimation(6, speedMode == 0 ? 0 : 1);
                labelGroup.U0().get(1)
                        .l(Actions.G(Actions.B(0.98F, 0.98F), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.P)));
                tapProgress += 0.2F;
                if (tapProgress >= 1.0F) {
                    tapProgress = 0.0F;
                }
                narrateIt();
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }

    /**
     * Each tile's listener keeps the tile's index into tiles and letterNames.
     */
    class TileClickListener extends ClickListener {
        int index;

        public TileClickListener(int index) {
            this.index = index;
        }

        @Override
        public boolean i(InputEvent event, float x, float y, int pointer, int button) {
            if (mode != modeAnswer && mode != modeListen && !inputLocked && !narrationActive) {
                return super.i(event, x, y, pointer, button);
            }
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(InputEvent event, float x, float y, int pointer, int button) {
            if (mode != modeAnswer && mode != modeListen && !narrationActive && !disposedFlag) {
                // Tapping the already selected tile changes nothing.
                if (index == selectedIndex) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                // inputLocked is held from the tap until 0.8 after the bounce, when the last
                // runnable clears it.
                inputLocked = true;
                clickSound.f();
                selectedIndex = index;
                highlightTile(index);
                tiles[index]
                        .l(Actions.J(Actions.B(0.9F, 0.9F), Actions.D(1.0F, 1.0F, 0.5F, Interpolation.C),
                        Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        // The shown label changes only when it holds a different number; its words
                        // and scale are recomputed with it, so a later tap or play speaks the new
                        // number.
                        String shown = numberLabels.get(1).Y1().toString();
                        if (!shown.equalsIgnoreCase(letterNames[index])) {
                            TextButton label = numberLabels.get(1);
                            String text;
                            if (upperCase) {
                                text = letterNames[index].toUpperCase();
                            } else {
                                text = letterNames[index].toLowerCase();
                            }
                            label.a2(text);
                            spokenWords = splitNumberWords(Integer.parseInt(numberLabels.get(1).Y1().toString()));
                            updateSpeedScale(selectedIndex);
                        }
                    }
                }), Actions.f(0.8F), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        inputLocked = false;
                    }
                })));
                super.k(event, x, y, pointer, button);
                return;
            }
            super.k(event, x, y, pointer, button);
        }
    }
}
