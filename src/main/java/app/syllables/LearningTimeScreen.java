/*
 * Runs a clock-reading lesson screen. Two hand sprites on a dial are set to random or user-stepped
 * times, and the current hour and minute are turned into Spanish word sequences that are played
 * back one clip at a time. show builds every actor, loads the word sounds and wires the tap
 * handlers; update drives long-press stepping, cloud drift and lock placement each frame; render
 * draws the stage. Hand rotation is the shared state: randomizeClock and the step buttons move the
 * hands, refreshClockHands reads them back into hourValue and minuteValue, and speakTime rebuilds
 * spokenWords from those values for soundIt. Premium purchase status gates stepping, random times
 * and the hour panel, and leaving the screen picks the next screen from the game's ad choice.
 */
package app.syllables;

import app.actors.AdTimer;
import app.actors.PausableGroup;
import app.actors.Sparkle;
import app.ads.AdConstants;
import app.ads.OfflineAdScreen;
import app.screens.BaseScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.premium.StoreScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.ui.SunHolder;
import app.ui.WatchSkin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import u0.l_2;
import u0.m_2;

import v1.k_2;

import w1.t_2;

import y1.r0_2;
import y1.u0_2;

public class LearningTimeScreen extends BaseScreen {
    private w1.g_2 backgroundSprite;
    private w1.g_2 logoSprite;

    private String dateText;
    private Sparkle logoSprite2;
    private w1.g_2 twitterImage;
    private w1.j_2 twitterIcon;
    private w1.h_2 playButton;
    private w1.h_2 learnButton;
    private w1.h_2 modeButton;
    private w1.h_2 digitalButton;
    private w1.h_2 clockButton;
    private w1.h_2 soundToggle;
    private w1.h_2 backButton;
    private w1.h_2 forwardButton;
    private w1.h_2 playInfo;
    private w1.g_2 dialFace;
    private w1.g_2 minuteHand;
    private w1.g_2 hourHand;
    private t_2 digitalLabel;
    private t_2 minuteLabel;
    private t_2 randomLabel;
    private t_2 clockLabel;
    y1.b_2<w1.g_2> premiumLocks;
    private w1.g_2 dimOverlay;
    private PausableGroup messageBox;
    private u1.h_2 stage;
    private AdTimer adHandler;
    private u1.e_2 overlayGroup;
    private u1.e_2 foregroundGroup;
    private w1.j_2 messageText;
    private w1.g_2 closeButton;
    private m_2 inputMultiplexer;
    private l_2 inputListener;
    private StoreScreen trophyPanel;
    private w1.j_2 shareLabel;
    private y0.b_2 tickSound, buttonSound;
    private w1.g_2 cloudOne;
    private w1.g_2 cloudTwo;
    private w1.g_2 cloudThree;
    private w1.g_2 cloudFour;
    private y0.b_2 currentSound;
    private HashMap<Integer, String> numberWords;
    /**
     * The first 38 entries line up index by index with numberKeys: cero through veintinueve for 0
     * to 29, then treinta, the tens up to noventa, and cien for 100. The entries from ciento to y
     * have no number; they only feed wordSounds and the phrase words that speakTime emits.
     */
    private String[] wordList = {"cero", "uno", "dos", "tres", "cuatro", "cinco", "seis", "siete", "ocho", "nueve", "diez",
            "once", "doce", "trece", "catorce", "quince", "diecis\u00e9is", "diecisiete", "dieciocho", "diecinueve",
            "veinte", "veintiuno", "veintidos", "veintitres", "veinticuatro", "veinticinco", "veintis\u00e9is",
            "veintisiete", "veintiocho", "veintinueve", "treinta", "cuarenta", "cincuenta", "sesenta", "setenta",
            "ochenta", "noventa", "cien", "ciento", "una", "sonlas", "esla", "enpunto", "media", "cuarto", "menos",
            "para", "y"};
    private int bannerWidth;
    private int bannerHeight;
    private SunHolder sparkleAssets;
    private WatchSkin resources;
    private float screenWidth, screenHeight;
    private HashMap<String, y0.b_2> wordSounds;
    float cloudSpeed = 0.2f;
    private boolean adScheduled = false;
    /**
     * Delay between repeated steps while a step button is held. It starts at 500,000,000 ns (half
     * a second), is shrunk by update on each repeat, and is restored to that value when the button
     * is released.
     */
    private long adIntervalNanos = 500000000L;
    private boolean canTap = true;
    private boolean soundOn = false;
    private float screenRatio = 1.71F;
    private boolean active = true;
    /**
     * The time last set or read from the hands. hourValue never stays 0 because 0 is stored as 12.
     * speakTime and the digital label both read these two fields.
     */
    private int hourValue = 12, minuteValue = 0;

    ArrayList hourSteps = new ArrayList();
    ArrayList minuteSteps = new ArrayList();
    private boolean speaking;
    private r0_2 speechBuilder = new r0_2();
    private int wordIndex = 0;
    private String lastNumber = "";
    /**
     * Default phrase for twelve o'clock, replaced by speakTime. Every entry is later used as a key
     * into wordSounds by soundIt.
     */
    private String[] spokenWords = new String[]{"sonlas", "doce", "enpunto"};
    private boolean premiumOpen = false;
    /**
     * Default of 14,000,000,000 ns, which show replaces with a value derived from the app open
     * count.
     */
    private long adStartNanos = 14000000000L;
    private long pressNanos = 0L;
    private long lastTickNanos = 0L;
    private long hourStepNanos = 0L;
    private long longPressNanos = 0L;
    private boolean hourAdvancing;
    private boolean longPressing = false;
    /**
     * Step pair passed to the two hand sprites on each step. The step buttons set (±6, ±0.5) for a
     * one-minute step and (0, ±30) for a one-hour step.
     */
    private int hourStep = -6;
    private float minuteStep = -0.5f;
    /**
     * Hold time of 0.5 s before a pressed step button starts repeating.
     */
    private long longPressThresholdNanos = 500000000L;
    private boolean digitalMode;
    private boolean messageShown = false;

    private int locale = 0;
    private boolean paused = false, adAllowed = true;
    private boolean listening = false;
    private float hourAngle = 0f;
    private int minuteAngle = 0;
    /**
     * Choices used by randomizeClock(false): hour 1 or 3, minute 0 or 15, so the starting time is
     * one of four easy times.
     */
    private int[] hourRandomOffsets = {1, 3};
    private int[] minuteRandomOffsets = {0, 15};
    /**
     * Actor that only carries the word-playback action chain built by soundIt. It is added to the
     * stage in show so that its actions run.
     */
    private u1.BasicActor soundFx = new u1.BasicActor();
    int wordCursor = 0;
    /**
     * Seconds waited after each word clip. playWord sets it to the clip duration plus 0.5 before
     * each word.
     */
    private float audioDelay = 0.8f;
    private int[] numberKeys = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 40, 50, 60, 70, 80, 90, 100};
    private String lastSpoken = "";
    private GameScreen game;
    private PlatformServices billing;
    private Navigator screenNavigator;

    /**
     * Only stores the collaborators and hides the banner. Every actor is built later in show, so
     * no other method may run before show. show calls refreshButtonStates, which brings the banner
     * back for non-premium users.
     */
    public LearningTimeScreen(GameScreen game, Navigator screenNavigator, PlatformServices billing) {
        this.game = game;
        this.billing = billing;
        this.screenNavigator = screenNavigator;

        screenNavigator.hideBanner();

    }


    /**
     * Builds the phrase for hourValue:minuteValue. Hour 1 uses the singular esla una and other
     * hours use sonlas plus the number; on the hour the phrase ends in enpunto, otherwise it ends
     * in y plus the minutes. For 3:45 the parts are "sonlas ", "tres", " y " and "cuarenta y
     * cinco". For 1:00 they are "esla ", "una " and "enpunto".
     */
    private void speakTime() {
        speechBuilder.K(0);
        if (minuteValue == 0) {
            if (hourValue == 1) {
                speechBuilder.m("esla ");
                speechBuilder.m("una ");
                speechBuilder.m("enpunto");
            } else {
                speechBuilder.m("sonlas ");
                speechBuilder.m(numberToSpanish(hourValue));
                speechBuilder.m(" enpunto");
            }
        } else if (hourValue == 1) {
            speechBuilder.m("esla ");
            speechBuilder.m("una ");
            speechBuilder.m("y ");
            speechBuilder.m(numberToSpanish(minuteValue));
        } else {
            speechBuilder.m("sonlas ");
            String numbr = numberToSpanish(hourValue);
            speechBuilder.m(numbr);
            speechBuilder.m(" y ");
            speechBuilder.m(numberToSpanish(minuteValue));
        }

        // Splitting the trimmed text on single spaces gives one entry per word. For example,
        // "sonlas tres y cuarenta y cinco" becomes six words, and each of them appears in wordList
        // and so in wordSounds.
        spokenWords = speechBuilder.toString().trim().split(" ");
        System.out.println("terbilang: " + speechBuilder.toString().trim());

    }

    // Reads the current hand rotations back into hour and minute values
    private void refreshClockHands() {
        // The minute count is read from hourHand, the long-hand sprite, and the hour count from
        // minuteHand; randomizeClock drives them the same way round. Java's % keeps the sign, so a
        // value of -450 becomes -90. findClockIndex then turns -90 into 90, which gives minute 15.
        float minutes = hourHand.G() % 360f;
        float hours = minuteHand.G() % 360f;
        minuteValue = findClockIndex(minutes, true);
        hourValue = findClockIndex(hours, false);
        // Hour index 0 comes from a rotation at a multiple of 360 and is shown as 12.
        if (hourValue == 0)
            hourValue = 12;
        // The label text is refreshed only in digital mode. In the other mode it keeps the ":" set
        // by toggleDigitalDisplay.
        if (digitalMode)
            clockLabel.a2(hourValue + " : " + minuteValue);
    }

    private void playIntroAnimation() {

        // The intro plays only on the first few opens. getOpenCount must hold a decimal integer,
        // because Integer.parseInt throws NumberFormatException otherwise.
        if (Integer.parseInt(game.preferences.getOpenCount()) > 3)
            return;
        // The chain on soundToggle ends in a runnable that calls hideIntroAnimation, so the intro
        // and its exit run as one sequence with no further calls.
        soundToggle
                .l(v1.a_2.s(
                        v1.a_2.I(
                                v1.a_2.f(1.5f),
                                v1.a_2.n(0, clockButton.B() + 1, 0.5f, r1.g_2.C),
                                v1.a_2.f(0.25f),
                                v1.a_2.n(0, -5, 0.25f, r1.g_2.t)
                        ),
                        v1.a_2.J(
                                v1.a_2.f(1.5f),
                                v1.a_2.B(0.7f, 0.7f),
                                v1.a_2.D(1f, 1f, 0.5f, r1.g_2.C),
                                v1.a_2.f(14.0f),
                                v1.a_2.A(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                hideIntroAnimation();
                                            }
                                        }
                                )
                        )
                ));
    }

    /**
     * Alternates premiumOpen on each call. Both branches spin playButton by a full turn (360 or
     * -360) and only then run the continuation that moves modeButton and learnButton.
     */
    private void toggleHourPanel() {
        u1.b_2 rotationTarget;
        k_2 rotationAction;
        Runnable continuation;
        if (!this.premiumOpen) {
            this.premiumOpen = true;

            // The -90 preset on modeButton and learnButton is balanced by the 90 passed to
            // v1.a_2.x in the continuation. The closing branch passes -90 instead.
            modeButton.t0(-90.0F);
            learnButton.t0(-90.0F);
            rotationTarget = this.playButton;
            rotationAction = v1.a_2.x(360.0F, 0.8F, r1.g_2.C);
            continuation = new Runnable() {
                @Override
                public void run() {
                    // The targets are offsets from each button's own M() and L(). With M() = 880
                    // and L() = 100, modeButton goes to 880 - 100 - 10 = 770 and learnButton to
                    // 880 - 200 - 20 = 660. O() is kept, so the buttons fan out sideways from the
                    // shared spot where show placed them.
                    modeButton.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, r1.g_2.C), v1.a_2.D(1.0F, 1.0F, 0.8F, r1.g_2.C), v1.a_2.G(v1.a_2.q(modeButton.M() - modeButton.L() - 10.0F, modeButton.O(), 0.8F, r1.g_2.C), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            playButton.S1(false);
                        }
                    }))));
                    learnButton.l(v1.a_2.t(v1.a_2.x(90.0F, 0.8F, r1.g_2.C), v1.a_2.D(1.0F, 1.0F, 0.8F, r1.g_2.C), v1.a_2.G(v1.a_2.q(learnButton.M() - learnButton.L() * 2.0F - 20.0F, learnButton.O(), 0.8F, r1.g_2.C), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            playButton.S1(false);
                        }
                    }))));
                }
            };
        } else {
            // Closing sends both buttons to playButton's M() and O(), so they collapse back under
            // it at 0.95 scale.
            this.premiumOpen = false;
            rotationTarget = this.playButton;
            rotationAction = v1.a_2.x(-360.0F, 0.8F, r1.g_2.C);
            continuation = new Runnable() {
                @Override
                public void run() {
                    modeButton.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, r1.g_2.C), v1.a_2.D(0.95F, 0.95F, 0.8F, r1.g_2.B), v1.a_2.G(v1.a_2.q(playButton.M(), playButton.O(), 0.8F, r1.g_2.B), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            playButton.S1(false);
                        }
                    }))));
                    learnButton.l(v1.a_2.t(v1.a_2.x(-90.0F, 0.8F, r1.g_2.C), v1.a_2.D(0.95F, 0.95F, 0.8F, r1.g_2.B), v1.a_2.G(v1.a_2.q(playButton.M(), playButton.O(), 0.8F, r1.g_2.B), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            playButton.S1(false);
                        }
                    }))));
                }
            };
        }

        // The spin runs before the continuation, so the fan animation starts only after playButton
        // finishes turning. Each fan animation ends by calling playButton.S1(false), the
        // counterpart of the S1(true) call in playButton's tap handler, which ignores taps while
        // N1() holds.
        rotationTarget.l(v1.a_2.s(rotationAction, v1.a_2.A(continuation)));
    }

    /**
     * The banner is shown only when the premium SKU is not purchased; buyers never see it here.
     */
    private void refreshButtonStates() {
        if (billing.getPurchases().isPurchased(game.getPremiumSku())) {
            screenNavigator.hideBanner();
        } else {
            screenNavigator.showBanner();

        }
    }

    /**
     * kind 0 uses the digital label, 1 the mode label and 2 the random label; any other value does
     * nothing. Each label is centred above its button's M() plus half of L(), at O() plus B(), and
     * gets the same rise-and-fade chain.
     */
    private void showStatusLabel(int kind) {
        if (kind == 0) {
            // The digital tap handler calls this before toggleDigitalDisplay, so the text names
            // the state being switched to. While digitalMode is still true it reads "Digital OFF".
            this.digitalLabel.a2(digitalMode ? "Digital OFF" : "Digital ON");
            this.digitalLabel.q();
            this.digitalLabel.r0(this.digitalButton.M() + this.digitalButton.L() / 2.0F - this.digitalLabel.L() / 2.0F, this.digitalButton.O() + this.digitalButton.B());
            this.digitalLabel.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F), v1.a_2.s(v1.a_2.m(0, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }

        if (kind == 1) {
            // modeButton.N1() is read before the tap's completion flips it, so the text names the
            // adjustment that follows the tap.
            this.minuteLabel.a2(this.modeButton.N1() ? "Ajustar Hora" : "Ajustar Minuto");
            this.minuteLabel.g1();
            this.minuteLabel.q();
            this.minuteLabel.r0(this.modeButton.M() + this.modeButton.L() / 2.0F - this.minuteLabel.L() / 2.0F, this.modeButton.O() + this.modeButton.B());
            this.minuteLabel.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F), v1.a_2.s(v1.a_2.m(0, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }

        if (kind == 2) {
            this.randomLabel.q();
            this.randomLabel.r0(this.learnButton.M() + this.learnButton.L() / 2.0F - this.randomLabel.L() / 2.0F, this.learnButton.O() + this.learnButton.B());
            this.randomLabel.l(v1.a_2.K(v1.a_2.l(), v1.a_2.L(), v1.a_2.g(1.0F), v1.a_2.f(1.0F), v1.a_2.s(v1.a_2.m(0, 50.0F, 1.0F), v1.a_2.i(1.0F)), v1.a_2.l()));
        }

    }

    // Plays the spoken words one after another, waiting for each clip to finish
    private void soundIt() {
        // playWord runs first so that audioDelay holds this word's own duration when the wait
        // below is built. wordCursor starts at 0 and indexes spokenWords.
        playWord(spokenWords[wordCursor].trim());
        soundFx.l(v1.a_2.H(v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                System.out.println("soundIt: " + spokenWords[wordCursor].trim());
                System.out.println("stringToSound: " + wordSounds.size());
                // The clip is looked up by the trimmed word each time the step runs, so a word
                // repeated in one phrase, such as y, reuses the same sound.
                LearningTimeScreen.this.currentSound = LearningTimeScreen.this.wordSounds.get(spokenWords[wordCursor].trim());
                LearningTimeScreen.this.currentSound.f();
            }
        }), v1.a_2.f(audioDelay), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                // After the wait the cursor advances and soundIt recurses, building one chain per
                // word; a three-word phrase builds three chains. After the last word the cursor
                // returns to 0, playInfo.S1(false) is called and speaking is cleared. The step,
                // mode and learn handlers refuse taps while speaking is set.
                wordCursor++;
                if (wordCursor < spokenWords.length) {
                    soundIt();
                } else {
                    wordCursor = 0;
                    playInfo.S1(false);
                    speaking = false;
                }
            }
        })));
    }

    /**
     * Passes the same pair that update uses on each repeat. It is called once on touch-down, so a
     * short tap still moves the hands a single step.
     */
    private void applyStepSpeed() {
        hourHand.d0(hourStep);
        minuteHand.d0(minuteStep);
    }

    /**
     * Leaves the screen. The digital-clock preference is saved as "1" or "0", the same values show
     * reads back. Screen selection waits in a stage action until the runnable runs.
     */
    private void startLearningSequence() {
        screenNavigator.hideBannerAd();
        if (game.hasGameLayer())
            game.getNavigationLayer().reset();
        if (game.hasLevelLayer())
            game.getLevelLayer().reset();
        game.preferences.setShowDigitalClock(digitalMode ? "1" : "0");

        stage.X(v1.a_2.G(v1.a_2.i(0.5F), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                game.setShowCount(0);
                // adChoice 0 goes to the main menu. 3 goes to the offline ad screen when adAllowed
                // is set and to the main menu otherwise. 1 shows an interstitial and opens the
                // main menu from its callback. Any other value leaves the current screen in place.
                int adChoice = game.showAdOrLog();
                if (adChoice == 0) {
                    game.getScreenManager().setScreen(new MainMenuScreen(game, screenNavigator, billing), new LoadingScreen(game, "Loading..", -1, true, screenNavigator, billing));
                } else if (adChoice == 3) {
                    // onEvent clears adAllowed on codeOpenSixth and sets it again 10 s after
                    // codeOpenSeventh.
                    if (adAllowed) {
                        game.getScreenManager().setScreen(new OfflineAdScreen(game, screenNavigator, billing, 1), new LoadingScreen(game, "Loading..", -1, true, screenNavigator, billing));
                    } else {
                        game.getScreenManager().setScreen(new MainMenuScreen(game, screenNavigator, billing), new LoadingScreen(game, "Loading..", -1, true, screenNavigator, billing));
                    }
                } else if (adChoice == 1) {
                    screenNavigator.showInterstitial(new Runnable() {
                        @Override
                        public void run() {
                            game.getScreenManager().setScreen(new MainMenuScreen(game, screenNavigator, billing), new LoadingScreen(game, "Loading..", -1, true, screenNavigator, billing));
                        }
                    });
                }
            }
        })));
    }

    /**
     * Only sets the wait, with no playback. For example, a clip duration of 0.6 from
     * GameScreen.utils.getSoundDuration gives an audioDelay of 1.1 s.
     */
    private void playWord(String wordName) {
        System.out.println("calculateThisAudioDelay  >> : " + wordName);
        audioDelay = GameScreen.utils.getSoundDuration(wordName) + 0.5F;
    }

    /**
     * Switching off replaces the time with ":". Switching on writes "h : m" without padding, so
     * 3:05 shows "3 : 5".
     */
    private void toggleDigitalDisplay() {
        if (digitalMode) {
            digitalMode = false;
            clockLabel.a2(":");
            digitalButton.S1(true);
        } else {
            digitalMode = true;
            clockLabel.a2(hourValue + " : " + minuteValue);
            digitalButton.S1(false);
        }
    }

    /**
     * Needs resources, screenWidth and screenHeight, so show calls it only after they are set. The
     * box starts at y = screenHeight + 50, above the top edge, and showMessage slides it in.
     */
    private void createMessageBox() {
        dimOverlay = new w1.g_2(resources.getDefaultRect());
        dimOverlay.i0(new c1.b_2(0.0F, 0.0F, 0.0F, 0.0F));
        dimOverlay.w0(0.0F, 0.0F);
        messageText = new w1.j_2("Message", resources.getLabelStyle());
        messageText.P0(1);
        messageText.i0(c1.b_2.i);
        messageText.W0(true);

        messageBox = new PausableGroup();
        messageBox.H1(resources.getDialogBackground());
        messageBox.w0(420.0F, 300.0F);
        messageBox.c1(true);
        messageBox.n0(4);//bottom
        messageBox.r0(screenWidth / 2f - messageBox.L() / 2f, screenHeight + 50);
        messageBox.u0(0.0F);
        messageBox.j0(true);
        messageBox.F1(50.0F);
        messageBox.i1(messageText).l(85.0F).E(300.0F).t(5.0F);

        closeButton = new w1.g_2(game.getAtlas().B("closeButton"));
        closeButton.n0(1);
        closeButton.r0(screenWidth, screenHeight);
        closeButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Taps are ignored while canTap is false. Clearing it here blocks other buttons
                // until hideMessageBox's completion sets it again.
                if (!canTap) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                canTap = false;
                tickSound.f();
                closeButton.l(v1.a_2.H(v1.a_2.B(0.95f, 0.95F), v1.a_2.D(1.0F, 1.0F, 0.8F, r1.g_2.R), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // The box slides away first. The overlay's fade-out is scheduled 1.3 s
                        // after that, then the overlay ends with a size of 0 by 0, the size it had
                        // after createMessageBox.
                        hideMessageBox();
                        dimOverlay.l(v1.a_2.G(v1.a_2.f(1.3f), v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                dimOverlay.l(v1.a_2.G(v1.a_2.d(0.0F, 0.8F, r1.g_2.F), v1.a_2.M(0.0F, 0.0F)));

                            }
                        })));
                    }
                })));
                super.k(event, x, y, pointer, button);
            }

        });
    }

    /**
     * Called from show only for non-premium users. After game.getAdDelaySeconds() the handler
     * starts at clockButton's M() and O(), unless dispose has already set paused.
     */
    private void showRewardAd() {
        adHandler = this.game.getSpinner();
        overlayGroup.I0(adHandler);
        this.overlayGroup.l(v1.a_2.G(v1.a_2.f(this.game.getAdDelaySeconds()), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (!LearningTimeScreen.this.paused) {
                    LearningTimeScreen.this.adHandler.start(AdConstants.CONTINUE_AFTER_AD, game.getFooterLayer().getLocalizedString("continueAfterAd", 4), LearningTimeScreen.this.clockButton.M(), LearningTimeScreen.this.clockButton.O());
                }

            }
        })));
    }

    /**
     * Makes i lock images marked u1.i_2.disabled. show and update index locks 0 to 2, so callers
     * must pass at least 3; an i of 0 or less leaves the list empty.
     */
    private void createPremiumLocks(int i) {
        premiumLocks = new y1.b_2<>();
        for (int j = 0; j < i; j++) {
            premiumLocks.e(new w1.g_2(game.getAtlas().B("premiumlocksmall")));
            premiumLocks.peek().y0(u1.i_2.disabled);
            premiumLocks.peek().n0(1);
        }
    }

    // Maps a hand rotation to its step index: 6 degree steps for minutes, 30 degree steps for hours
    private int findClockIndex(float minutes, boolean isMinute) {
        int i;
        if (isMinute) {
            // The list is rebuilt on every call, so no entries from earlier calls linger.
            minuteSteps.clear();
            // Positive values map to 360 minus the value and negative values to the value negated.
            // So 90 becomes 270 and -90 becomes 90.
            float result2 = 0;
            if (minutes > 0)
                result2 = 360 - minutes;
            else
                result2 = (minutes * -1);
            float minutesInput = result2;
            // The list holds 61 steps, 0 to 360 in steps of 6. After the input is added and
            // sorted, indexOf gives the first equal element. An exact multiple returns value/6 (90
            // gives 15), a value between steps returns the number of smaller steps (93 gives 16)
            // and 360 gives 60. The boxed Float values are compared with Float.equals, so only
            // exact matches count as equal.
            for (i = 0; i < 61; i++) {
                minuteSteps.add(i * 6f);
            }
            minuteSteps.add(minutesInput);
            Collections.sort(minuteSteps);
            if (minuteSteps.indexOf(minutesInput) == 0)
                return minuteSteps.indexOf(minutesInput);
            else
                return minuteSteps.indexOf(minutesInput);
        } else {
            // The twelve hour marks run from 0 to 330. An exact mark returns value/30. Otherwise
            // the input is added and sorted and its index minus 1 is returned, which rounds down:
            // 97.5 sits at index 4 and gives 3, and 345 sits at index 12 and gives 11.
            hourSteps.clear();
            float result;
            if (minutes > 0)
                result = 360f - minutes;
            else
                result = (minutes * -1);
            float hoursInput = result;
            for (i = 0; i < 12; i++) {
                hourSteps.add(i * 30f);
            }
            if (hourSteps.contains(hoursInput))
                return hourSteps.indexOf(hoursInput);
            else {
                hourSteps.add(hoursInput);
                Collections.sort(hourSteps);

                if (hourSteps.indexOf(hoursInput) == 0)
                    return hourSteps.indexOf(hoursInput);
                else

                    return hourSteps.indexOf(hoursInput) - 1;
            }
        }
    }


    /**
     * The intro chain calls this after a delay that can outlast the screen, so it returns once
     * dispose has set paused.
     */
    private void hideIntroAnimation() {
        if (paused)
            return;
        soundToggle
                .l(v1.a_2.s(
                        v1.a_2.H(
                                v1.a_2.n(0, 4, 0.1f, r1.g_2.C),
                                v1.a_2.f(0.3f),
                                v1.a_2.n(0, -clockButton.B() - 4, 0.3f, r1.g_2.t)
                        ),
                        v1.a_2.H(
                                v1.a_2.f(0.4f),
                                v1.a_2.D(0.7f, 0.7f, 0.3f, r1.g_2.t),
                                v1.a_2.B(0.0f, 0.0f)
                        )
                ));
    }

    /**
     * When the slide ends, messageShown is cleared, which stops update from moving closeButton,
     * and canTap is set again.
     */
    private void hideMessageBox() {
        messageBox.l(v1.a_2.G(v1.a_2.q(messageBox.M(), screenHeight + 10, 0.8f, r1.g_2.C), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                messageBox.setPaused(true);
                messageShown = false;
                canTap = true;
            }
        })));
    }

    /**
     * Numbers below 30, 100 and exact tens are looked up directly. Other values are split into
     * tens and ones: 47 becomes tens 40 and ones 7, giving "cuarenta y siete". The inner spaces
     * are split apart in speakTime, and y is also a key in wordSounds. HashMap.get returns null
     * for keys that were never put.
     */
    private String numberToSpanish(int value) {
        System.out.println("numbering numbering: " + value);

        if (value < 30) {
            return numberWords.get(value);
        }
        if (value == 100) {
            return numberWords.get(value);
        }
        // Recorded only for values of 30 or more other than 100.
        lastNumber = String.valueOf(value);
        int ones = value % 10;
        if (ones == 0)
            return numberWords.get(value);
        int tens = (value / 10) * 10;

        return numberWords.get(tens) + " y " + numberWords.get(ones);
    }

    private void randomizeClock(boolean isCompletelyRandom) {
        // true draws both values from GameScreen.utils.randomInt(0, 12) and randomInt(0, 60).
        // false picks from the offset arrays by an index drawn with randomInt(0, length).
        if (isCompletelyRandom) {
            hourAngle = GameScreen.utils.randomInt(0, 12);
            minuteAngle = GameScreen.utils.randomInt(0, 60);
        } else {
            hourAngle = hourRandomOffsets[GameScreen.utils.randomInt(0, hourRandomOffsets.length)];
            minuteAngle = minuteRandomOffsets[GameScreen.utils.randomInt(0, minuteRandomOffsets.length)];
        }
        hourValue = (int) hourAngle;//mumpung angka jam sudah kedapatan sebelum dirubah sudutnya
        minuteValue = minuteAngle;//mumpung angka menit sudah kedapatan sebelum dirubah sudutnya
        // Hour 0 is stored as 12 but keeps an angle of 0. The angle is worked out from hourAngle,
        // which still holds 0.
        if (hourValue == 0)
            hourValue = 12;

        hourAngle = hourAngle * 30f + minuteAngle * 0.5f;//kalkulasi sudut jarum jam terhadap jarum menit
        minuteAngle *= 6;//sudah dapat sudut rotasi jarum menit dalam derajat (berdasarkan 60 menit)
        // Runs before the hands move, so spokenWords already matches the new time. For hour 3 and
        // minute 15 the angles are 97.5 and 90.
        speakTime();
        // The values are reduced modulo 360 before animating so they stay bounded; 450 becomes 90
        // and -450 becomes -90.
        hourHand.t0(hourHand.G() % 360.0F);
        minuteHand.t0(minuteHand.G() % 360.0F);
        // The long-hand sprite gets -minuteAngle and the short-hand sprite gets -hourAngle, the
        // same pairing that refreshClockHands reads back. Both completions run the same code,
        // setting canTap and calling learnButton.S1(false), so whichever finishes last leaves the
        // state set.
        hourHand.l(v1.a_2.H(v1.a_2.z(-minuteAngle, 1, r1.g_2.w), v1.a_2.f(0.3f), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (digitalMode)
                    clockLabel.a2(hourValue + " : " + minuteValue);
                canTap = true;
                learnButton.S1(false);

            }
        })));
        minuteHand.l(v1.a_2.H(v1.a_2.z(-hourAngle, 1, r1.g_2.w), v1.a_2.f(0.3f), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                if (digitalMode)
                    clockLabel.a2(hourValue + " : " + minuteValue);
                canTap = true;
                learnButton.S1(false);
            }
        })));
    }

    /**
     * Used by the premium-gated taps of non-premium users. The overlay is sized to the full screen
     * first. The chain ends by setting messageShown, which makes update move closeButton, and by
     * showing Spanish text when locale is 0 or English otherwise.
     */
    public void playHintAnimation() {
        dimOverlay.w0(screenWidth, screenHeight);
        dimOverlay.l(
                v1.a_2.I(v1.a_2.b(0f), v1.a_2.M(screenWidth, screenWidth), v1.a_2.d(0.8F, 0.6F, r1.g_2.F),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                messageShown = true;
                                showMessage("premium", locale == 0 ? "Compre Versi\u00f3n Premium en el menu de la Tienda para desbloquear el men\u00fa Aprende Las Horas." : "Activate Premium Version on Shop Menu to unlock Learning TIme Menu");
                            }
                        })));
    }

    /**
     * The box is centred and moved 30 lower when premium is not owned. For a 1280 by 720 stage and
     * the 420 by 300 box from createMessageBox, the target is x 430 and y 210, or 180 without
     * premium. canTap is set again when the slide ends.
     */
    public void showMessage(String tag, String message) {
        messageBox.setPaused(false);
        messageText.U0(message);
        messageBox.l(v1.a_2.H(v1.a_2.B(1.0F, 1.0F), v1.a_2.q(this.screenWidth / 2.0F - this.messageBox.L() / 2.0F, this.screenHeight / 2.0F - this.messageBox.B() / 2.0F - (!billing.getPurchases().isPurchased(game.getPremiumSku()) ? 30 : 0), 0.8F, r1.g_2.C), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                canTap = true;
            }
        })));
    }

    @Override
    public void show() {

        // The formatted current date and time are only printed.
        String currentDateAndTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());

        System.out.println("currentDateTimeString: " + currentDateAndTime);

        // bannerWidth takes getScreenHeightValue() and bannerHeight takes getScreenHeight(). They
        // size the logo strip when no banner is reported.
        this.bannerWidth = game.getScreenHeightValue();
        this.bannerHeight = game.getScreenHeight();
        // Parses the open count, so the preference must hold a decimal integer; the delay before
        // the one-time log in update depends on it.
        this.adStartNanos = GameScreen.utils.getAdDelayNanos(Integer.parseInt(game.preferences.getOpenCount()));
        this.screenRatio = game.getUiScale();
        game.assets.loadWatchAssets();
        game.assets.loadNumberSounds();
        // A debug flag of "0" turns soundOn off and any other value turns it on. soundOn adds
        // shareLabel to the stage and rewrites it every frame in update.
        if (game.preferences.getDebugFlag().equalsIgnoreCase("0")) {
            soundOn = false;
        } else {
            soundOn = true;
        }
        game.assets.assetManager.s();
        resources = new WatchSkin(game);

        // screenWidth and screenHeight come from this stage, and every layout call below depends
        // on them.
        stage = new u1.h_2(new b2.b_2(game.getWorldWidth(), game.getWorldHeight()));

        listening = false;

        // locale 0 selects the Spanish hint text in playHintAnimation.
        locale = Integer.parseInt(game.preferences.getLanguage());
        screenWidth = stage.t0();
        screenHeight = stage.p0();

        // "0" starts with digital mode off and any other value starts with it on;
        // startLearningSequence writes the value back.
        if (game.preferences.getShowDigitalClock().equalsIgnoreCase("0")) {
            digitalMode = false;
        } else {
            digitalMode = true;
        }
        // The image and the text label both open the same fixed web address on tap.
        twitterImage = new w1.g_2(game.getLogoImage());
        twitterImage.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                u0.i_2.f.a("https://twitter.com/examplestudio");
                super.k(event, x, y, pointer, button);
            }
        });
        twitterIcon = new w1.j_2(game.pickSound(), game.getBackgroundStyle());
        twitterIcon.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                u0.i_2.f.a("https://twitter.com/examplestudio");
                super.k(event, x, y, pointer, button);
            }
        });

        // With a visible banner, its size is scaled from banner pixels to stage units. A banner
        // 100 tall on a display where u0.i_2.b.getHeight() is 1440 and the stage height is 720
        // gives 100 / (1440 / 720) = 50. The image is square and the label takes the remaining
        // banner width.
        if (screenNavigator.getBannerWidth() != 0 && screenNavigator.isBannerVisible()) {

            twitterImage.w0(screenNavigator.getBannerHeight() / (u0.i_2.b.getHeight() / stage.p0()), screenNavigator.getBannerHeight() / (u0.i_2.b.getHeight() / stage.p0()));
            twitterIcon.w0((screenNavigator.getBannerWidth() / (u0.i_2.b.getWidth() / stage.t0())) - twitterImage.B(), twitterImage.B());
        } else {
            twitterImage.w0(bannerHeight, bannerHeight);
            twitterIcon.w0(bannerWidth - bannerHeight, bannerHeight);
        }
        twitterIcon.S0((twitterImage.L() + twitterIcon.L()) / bannerWidth, (twitterImage.L() + twitterIcon.L()) / bannerWidth);
        twitterIcon.W0(true);
        twitterIcon.P0(10);
        // The pair is centred horizontally and placed against the top edge, with the label
        // starting where the image ends.
        twitterImage.r0(screenWidth / 2f - (twitterImage.L() + twitterIcon.L()) / (2f), this.screenHeight - twitterImage.B());
        twitterIcon.r0(twitterImage.M() + twitterImage.L(), twitterImage.O());
        twitterImage.l(v1.a_2.l());
        twitterIcon.l(v1.a_2.l());


        // Brings the banner back for non-premium users after the constructor hid it.
        refreshButtonStates();
        // Starting point for the one-time ad log in update; every step and release resets it
        // again.
        lastTickNanos = u0_2.b();
        backgroundSprite = new w1.g_2(resources.getBackground());
        backgroundSprite.w0(this.screenWidth, backgroundSprite.B());
        backgroundSprite.r0(0.0F, 0.0F);


        dialFace = new w1.g_2(resources.getWatchFace());
        dialFace.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                return super.i(event, x, y, pointer, button);
            }
        });

        logoSprite = new w1.g_2(resources.getTrunk());
        logoSprite.r0(stage.t0() / 2.0F - logoSprite.L() / 2.0F, 0.0F);


        // Layout modes 0 and 1 place the dial on top of the trunk with a 20 unit overlap; other
        // modes centre it on the stage.
        if (game.getScreenLayoutMode() <= 1)
            this.dialFace.r0(stage.t0() / 2.0F - dialFace.L() / 2.0F, logoSprite.O() + logoSprite.B() - 20.0F);
        else
            this.dialFace.r0(stage.t0() / 2.0F - dialFace.L() / 2.0F, stage.p0() / 2.0F - dialFace.B() / 2.0F);


        minuteHand = new w1.g_2(resources.getShortHand());
        minuteHand.o0(minuteHand.L() / 2.0F);
        minuteHand.p0(minuteHand.L() / 2.0F);
        // Both hands use the same centring formula against the dial's centre, so they turn about
        // one shared point.
        minuteHand.r0(dialFace.M() + dialFace.L() / 2.0F - minuteHand.D(), dialFace.O() + dialFace.B() / 2.0F - minuteHand.D());
        minuteHand.y0(u1.i_2.disabled);


        hourHand = new w1.g_2(resources.getLongHand());
        hourHand.o0(hourHand.L() / 2.0F);
        hourHand.p0(hourHand.L() / 2.0F);
        hourHand.r0(dialFace.M() + dialFace.L() / 2.0F - hourHand.D(), dialFace.O() + dialFace.B() / 2.0F - hourHand.D());

        tickSound = game.assets.assetManager.u(AssetKeys.TICK_SOUND, y0.b_2.class);
        buttonSound = game.assets.assetManager.u(AssetKeys.BUTTON_SOUND, y0.b_2.class);


        // Leaves the screen. canTap stays false after the tap because the screen is replaced, so
        // no other button responds meanwhile.
        clockButton = new w1.h_2(resources.getControlButton01());
        clockButton.n0(1);
        clockButton.c1(true);
        clockButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                if (clockButton.N1() || !canTap)
                    return super.i(event, x, y, pointer, button);
                canTap = false;
                if (tickSound != null)
                    tickSound.f();
                clockButton.l(v1.a_2.H(v1.a_2.B(0.85F, 0.85F), v1.a_2.D(1.0F, 1.0F, 0.7F, r1.g_2.R), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        startLearningSequence();
                    }
                })));

                return super.i(event, x, y, pointer, button);
            }
        });
        clockButton.r0(20F, 20F);
        clockButton.S1(false);

        this.soundToggle = new w1.h_2(resources.getBackButton());
        // soundToggle is centred on clockButton; the intro and exit chains move it from there.
        soundToggle.r0(this.clockButton.M() + this.clockButton.L() / 2.0F - this.soundToggle.L() / 2.0F, this.clockButton.O() + this.clockButton.B() / 2.0F - this.soundToggle.B() / 2.0F);
        this.soundToggle.u0(0.0F);
        this.soundToggle.c1(true);
        this.soundToggle.n0(1);
        if (game.preferences.getLanguage().equalsIgnoreCase("1"))
            this.soundToggle.Q1(true);
        else
            this.soundToggle.Q1(false);

        soundToggle.S1(true);

        modeButton = new w1.h_2(resources.getJamMenitButton());
        modeButton.n0(1);
        modeButton.c1(true);
        modeButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Refused while another tap is pending, while the random-time animation holds
                // learnButton, or while words are playing.
                if (!canTap || learnButton.N1() || speaking) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                canTap = false;
                if (tickSound != null)
                    tickSound.f();
                showStatusLabel(1);
                // The hand chosen by modeButton.N1() gets a short scale pulse to show which hand
                // the step buttons will move. The completion then calls S1 with the opposite of
                // N1() and sets canTap again.
                if (modeButton.N1())
                    minuteHand.q();
                else
                    hourHand.q();

                if (modeButton.N1())
                    minuteHand.l(v1.a_2.G(v1.a_2.B(1.2F, 1.2F), v1.a_2.D(1f, 1f, 0.75F, r1.g_2.R)));
                else
                    hourHand.l(v1.a_2.G(v1.a_2.B(1.2F, 1.2F), v1.a_2.D(1f, 1f, 0.7F, r1.g_2.R)));
                modeButton.l(v1.a_2.H(v1.a_2.B(0.85F, 0.85F), v1.a_2.D(1f, 1f, 0.7F, r1.g_2.R), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        if (modeButton.N1())
                            modeButton.S1(false);
                        else
                            modeButton.S1(true);
                        canTap = true;
                    }
                })));


                super.k(event, x, y, pointer, button);
            }
        });
        // modeButton, playButton and learnButton share one bottom-right spot; toggleHourPanel fans
        // the first two out from playButton.
        modeButton.r0(screenWidth - modeButton.L() - 20f, 20f);
        // Starts with S1(true), matching the N1() branch that the step buttons treat as one-minute
        // steps.
        modeButton.S1(true);

        playButton = new w1.h_2(resources.getControlButton05());
        playButton.n0(1);
        playButton.c1(true);

        playButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Ignored until the fan animation's completion calls S1(false).
                if (playButton.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (tickSound != null)
                    tickSound.f();
                // Non-premium users see the purchase hint; premium users open or close the hour
                // panel.
                if (!billing.getPurchases().isPurchased(game.getPremiumSku())) {
                    playHintAnimation();
                } else {
                    playButton.S1(true);
                    toggleHourPanel();

                }

                super.k(event, x, y, pointer, button);
            }
        });
        playButton.r0(screenWidth - playButton.L() - 20f, 20f);


        learnButton = new w1.h_2(resources.getAcakButton());
        learnButton.n0(1);
        learnButton.c1(true);
        learnButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Has the same gates as modeButton, plus learnButton.N1(), which stays set until
                // randomizeClock's completions call S1(false).
                if (learnButton.N1() || !canTap || speaking) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (!billing.getPurchases().isPurchased(game.getPremiumSku())) {
                    playHintAnimation();
                } else {
                    learnButton.S1(true);
                    canTap = false;
                    if (tickSound != null)
                        tickSound.f();
                    showStatusLabel(2);
                    randomizeClock(true);
                }
                super.k(event, x, y, pointer, button);
            }
        });
        learnButton.r0(screenWidth - learnButton.L() - 20f, 20f);

        digitalButton = new w1.h_2(resources.getDigitalClockButton());
        digitalButton.n0(1);
        digitalButton.c1(true);
        // Has no canTap or speaking gate, so digital mode can be switched at any time, even during
        // playback.
        digitalButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (tickSound != null)
                    tickSound.f();
                showStatusLabel(0);
                toggleDigitalDisplay();
                super.k(event, x, y, pointer, button);
            }
        });
        digitalButton.r0(clockButton.M() + clockButton.L() + 20f, clockButton.O());
        if (digitalMode)
            digitalButton.S1(false);
        else
            digitalButton.S1(true);


        digitalLabel = new t_2("Digital OFF", resources.getHintLabelStyle());
        // These starting positions are replaced in showStatusLabel before each label is shown.
        digitalLabel.r0(playButton.M() - 10f - digitalButton.L() * 1.0F + digitalButton.L() / 2.0F - digitalLabel.L() / 2.0F, digitalButton.O() + digitalButton.B());
        digitalLabel.i0(new c1.b_2(AppHelper.colorFromHex("fdf064", 0.5F)));
        digitalLabel.l(v1.a_2.l());


        minuteLabel = new t_2("Ajustar Minuto", resources.getHintLabelStyle());
        minuteLabel.r0(modeButton.M() - 10f - minuteLabel.L() * 1.0F + minuteLabel.L() / 2.0F - modeButton.L() / 2.0F, minuteLabel.O() + minuteLabel.B());
        minuteLabel.i0(new c1.b_2(AppHelper.colorFromHex("fdf064", 0.5F)));
        minuteLabel.l(v1.a_2.l());

        randomLabel = new t_2("Aleatoria", resources.getHintLabelStyle());
        randomLabel.r0(randomLabel.M() - 10f - randomLabel.L() * 12.0F + randomLabel.L() / 2.0F - randomLabel.L() / 2.0F, randomLabel.O() + randomLabel.B());
        randomLabel.i0(new c1.b_2(AppHelper.colorFromHex("fdf064", 0.5F)));
        randomLabel.l(v1.a_2.l());


        // Returns false, so key events are not consumed here.
        inputListener = new l_2() {
            @Override
            public boolean B(int keycode) {
                clockButton.N1();

                return false;
            }
        };

        inputMultiplexer = new m_2();

        cloudOne = new w1.g_2(resources.getCloudTextures()[0]);
        cloudTwo = new w1.g_2(resources.getCloudTextures()[1]);
        cloudThree = new w1.g_2(resources.getCloudTextures()[2]);

        cloudFour = new w1.g_2(resources.getCloudTextures()[3]);
        // Four clouds sit 220 below the top edge; update moves them left and wraps them around.
        cloudOne.r0(0.f, this.screenHeight - 220f);
        cloudTwo.r0(this.screenWidth / 2.f - cloudTwo.L() / 2.f, this.screenHeight - 220f);
        cloudThree.r0(this.screenWidth - cloudThree.L(), this.screenHeight - 220f);
        cloudFour.r0(this.screenWidth - 2 * cloudFour.L(), this.screenHeight - 220f);
        cloudOne.u0((float) 0.8);
        cloudTwo.u0((float) 0.8);
        cloudThree.u0((float) 0.8);
        cloudFour.u0((float) 0.8);
        sparkleAssets = new SunHolder(game);
        logoSprite2 = new Sparkle(sparkleAssets.getSun(), 40, (int) this.screenHeight - 220);

        logoSprite2.u0((float) 0.8);
        logoSprite2.r0((int) 20, (int) this.screenHeight - 120);
        logoSprite2.n0(1);

        logoSprite2.l(v1.a_2.k(v1.a_2.v((float) 0.3)));
        currentSound = null;
        speaking = false;
        float musicTitleY = clockButton.O();
        playInfo = new w1.h_2(resources.getMediaPlayerSingle01Button());
        playInfo.r0(this.screenWidth / 2F - playInfo.L() / 2F, musicTitleY);
        playInfo.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // Both branches of touch-down only pass the event on; the real handling happens on
                // tap.
                if (pointer > 0 || speaking || learnButton.N1() || !canTap)
                    return super.i(event, x, y, pointer, button);

                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                // Only the first pointer counts. A tap while words are playing stops them by
                // clearing speaking and wordCursor and calling soundFx.q(); otherwise playback
                // starts from wordCursor 0.
                if (pointer > 0) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                if (!canTap || learnButton.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                if (speaking) {
                    speaking = false;
                    soundFx.q();
                    playInfo.S1(false);
                    wordCursor = 0;
                } else {
                    speaking = true;
                    playInfo.S1(true);
                    soundIt();
                }

                super.k(event, x, y, pointer, button);
            }
        });
        this.backButton = new w1.h_2(this.resources.getMinusButton());

        backButton.c1(true);
        backButton.n0(1);
        backButton.r0(playInfo.M() + playInfo.L() + 20f, playInfo.O());
        this.backButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // Touch-down starts a hold for premium users only. The step pair depends on
                // modeButton.N1(): 6 and 0.5 for a minute, 0 and 30 for an hour. One step is
                // applied at once, and update starts repeating after longPressThresholdNanos.
                if (pointer > 0 || speaking || learnButton.N1() || !canTap)
                    return super.i(event, x, y, pointer, button);
                if (!billing.getPurchases().isPurchased(game.getPremiumSku()))
                    return super.i(event, x, y, pointer, button);


                if (modeButton.N1()) {
                    longPressing = true;
                    longPressNanos = u0_2.b();
                    hourStep = 6;

                    minuteStep = (float) (0.5);
                } else {
                    longPressing = true;
                    longPressNanos = u0_2.b();
                    hourStep = 0;
                    minuteStep = (float) (30.f);
                }

                applyStepSpeed();
                refreshClockHands();
                backButton.u0(0.9F);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || speaking || learnButton.N1() || !canTap) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                // Release stops repeating, restores the 0.5 s interval and rebuilds spokenWords
                // from the values refreshed during the hold. It does not play them.
                buttonSound.f();
                if (!billing.getPurchases().isPurchased(game.getPremiumSku()))
                    playHintAnimation();
                else {
                    modeButton.N1();
                    longPressing = false;
                    longPressNanos = 0L;
                    backButton.u0(1.0f);
                    hourAdvancing = false;
                    lastTickNanos = u0_2.b();
                    adIntervalNanos = 500000000L;
                    speakTime();

                }


                super.k(event, x, y, pointer, button);
            }
        });

        this.forwardButton = new w1.h_2(this.resources.getPlusButton());
        forwardButton.c1(true);
        forwardButton.n0(1);
        // forwardButton sits left of playInfo and backButton to its right, both on the same line.
        forwardButton.r0(playInfo.M() - playInfo.L() - 20f, playInfo.O());
        this.forwardButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !canTap || speaking || learnButton.N1())
                    return super.i(event, x, y, pointer, button);
                if (!billing.getPurchases().isPurchased(game.getPremiumSku()))
                    return super.i(event, x, y, pointer, button);

                // This mirrors backButton with negative steps, so the hands turn clockwise.
                if (modeButton.N1()) {
                    longPressing = true;
                    longPressNanos = u0_2.b();
                    hourStep = -6;

                    minuteStep = -0.5F;
                } else {
                    longPressing = true;
                    longPressNanos = u0_2.b();
                    hourStep = 0;
                    minuteStep = -30.f;
                }

                applyStepSpeed();
                refreshClockHands();
                forwardButton.u0(0.9F);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || speaking || learnButton.N1() || !canTap) {
                    super.k(event, x, y, pointer, button);
                    return;
                }
                buttonSound.f();
                if (!billing.getPurchases().isPurchased(game.getPremiumSku()))
                    playHintAnimation();
                else {
                    modeButton.N1();
                    longPressing = false;
                    longPressNanos = 0L;
                    forwardButton.u0(1.0f);
                    hourAdvancing = false;
                    lastTickNanos = u0_2.b();
                    adIntervalNanos = 500000000L;
                    speakTime();

                }
                super.k(event, x, y, pointer, button);
            }
        });
        clockLabel = new t_2("12:0", this.resources.getDigitalStyle());
        clockLabel.W1().u(10.0f).v(10.0f);
        clockLabel.l1(1);
        clockLabel.g1();
        // The label is anchored 20 units from the top-right corner and shows "12:0" or ":"
        // according to digitalMode.
        clockLabel.r0(screenWidth - clockLabel.L() - 20f, screenHeight - clockLabel.B() - 20f);

        if (digitalMode) {
            clockLabel.a2("12:0");
        } else {
            clockLabel.a2(":");
        }

        int i = 0;

        // Both maps must be filled before randomizeClock(false) at the end of show, because its
        // speakTime call reads numberWords through numberToSpanish.
        this.numberWords = new HashMap<>();
        this.wordSounds = new HashMap<>();
        while (i < numberKeys.length) {
            this.numberWords.put(numberKeys[i], wordList[i]);
            i++;
        }
        i = 0;
        while (i < wordList.length) {
            // Each clip is fetched under the sound folder plus "/watch/", the trimmed word and the
            // sound extension, so every wordList entry needs a matching asset.
            this.wordSounds.put(wordList[i], game.assets.assetManager.u(game.getSoundFolder() + "/watch/" + wordList[i].trim() + game.getSoundExtension(), y0.b_2.class));
            System.out.println("stringToSound first: " + wordList[i]);
            i++;
        }

        createMessageBox();
        // The three locks exist only for non-premium users; update indexes them under the same
        // purchase check.
        if (!billing.getPurchases().isPurchased(game.getPremiumSku()))
            createPremiumLocks(3);

        overlayGroup = new u1.e_2();
        foregroundGroup = new u1.e_2();
        foregroundGroup.r0(0, 0);


        stage.Y(this.cloudOne);
        stage.Y(this.cloudTwo);
        stage.Y(this.cloudThree);
        stage.Y(this.cloudFour);

        stage.Y(backgroundSprite);
        stage.Y(logoSprite2);
        stage.Y(logoSprite);

        stage.Y(dialFace);
        stage.Y(hourHand);
        stage.Y(minuteHand);

        stage.Y(this.playInfo);
        stage.Y(this.forwardButton);
        stage.Y(this.backButton);
        stage.Y(this.learnButton);
        stage.Y(this.modeButton);
        stage.Y(this.playButton);

        // The locks are placed on forwardButton, backButton and playButton and added after those
        // buttons.
        if (!billing.getPurchases().isPurchased(game.getPremiumSku())) {
            premiumLocks.get(0).r0(forwardButton.M(), forwardButton.O());
            premiumLocks.get(1).r0(backButton.M(), backButton.O());
            premiumLocks.get(2).r0(playButton.M(), playButton.O());

            stage.Y(premiumLocks.get(0));
            stage.Y(premiumLocks.get(1));
            stage.Y(premiumLocks.get(2));

        }

        stage.Y(soundFx);
        stage.Y(soundToggle);
        stage.Y(overlayGroup);
        stage.Y(clockButton);

        stage.Y(digitalButton);
        stage.Y(clockLabel);
        stage.Y(digitalLabel);
        stage.Y(minuteLabel);
        stage.Y(randomLabel);

        stage.Y(dimOverlay);
        stage.Y(messageBox);
        stage.Y(closeButton);
        stage.Y(foregroundGroup);
        // foregroundGroup hosts the game layer, and the shop layer is kept in trophyPanel so that
        // onEvent can call show2 on it.
        foregroundGroup.I0(game.getGameLayer());
        trophyPanel = game.getShopLayer();
        stage.Y(trophyPanel);
        if (!billing.getPurchases().isPurchased(game.getPremiumSku()))
            showRewardAd();

        shareLabel = game.getDebugLabel();
        if (soundOn)
            stage.Y(shareLabel);


        u0.i_2.d.g(null);
        // stage is added to the multiplexer before inputListener.
        inputMultiplexer.b(stage);
        inputMultiplexer.b(inputListener);
        u0.i_2.d.g(inputMultiplexer);


        u0.i_2.d.h(4, true);

        // Paired with setShowCount(0) in startLearningSequence when the screen is left.
        game.setShowCount(1);

        // Sets the starting time to 1 or 3 o'clock at :00 or :15 and builds its phrase with
        // speakTime.
        randomizeClock(false);
        dateText = game.getDebugPrefix();


        // The chain ends by logging the screen name "LearningTime" once the delays have run.
        stage.X(
                v1.a_2.J(
                        v1.a_2.i(0.0F),
                        v1.a_2.f(1.0F),
                        v1.a_2.h(1.8f, r1.g_2.a),
                        v1.a_2.f(8.0F),
                        v1.a_2.A(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        screenNavigator.logScreen("LearningTime");
                                    }
                                }
                        )
                )
        );

        playIntroAnimation();

    }

    @Override
    public void dispose() {
        // paused is set first so that delayed runnables, such as hideIntroAnimation and the one in
        // showRewardAd, skip their work after disposal.
        paused = true;
        resources.dispose();
        game.assets.unloadWatchAssets();
        game.assets.unloadNumberSounds();
        game.assets.unloadMusic();
        game.assets.unloadCommon();
        stage.e();
    }

    @Override
    public void onEvent(int purpose) {
        // codeOpenFourteenth shows an ad only without premium. codeOpenTenth leaves the screen,
        // codeOpenTwelfth opens the game layer and codeOpenEleventh opens the shop panel.
        if (purpose == GameScreen.codeOpenFourteenth && !game.getPurchases().isPurchased(game.getPremiumSku())) {
            game.getAdsHandlerCopy().show();
        }
        if (purpose == GameScreen.codeOpenTenth) {
            startLearningSequence();
        }
        if (purpose == GameScreen.codeOpenTwelfth) {
            game.getGameLayer().show(GameScreen.codeOpenThirteenth);
        }
        if (purpose == GameScreen.codeOpenEleventh) {
            trophyPanel.show2(0);
        }
        if (listening) {
            if (purpose == GameScreen.codeOpenFourth) {
                inputMultiplexer.a(0, stage);
            }
            if (purpose == GameScreen.codeOpenFifth) {
                inputMultiplexer.d(0);
            }

        }
        if (purpose == GameScreen.codeOpenSixth) {
            adAllowed = false;
        }
        if (purpose == GameScreen.codeOpenSeventh) {
            // The overlayGroup null check covers events that arrive before show; adAllowed comes
            // back 10 s after this event.
            if (overlayGroup != null)
                overlayGroup.l(v1.a_2.G(v1.a_2.f(10f), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        adAllowed = true;
                    }
                })));
        }

    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        this.stage.V(u0.i_2.b.g());
        this.stage.h0();
    }

    @Override
    public void resize(int screenWidth, int screenHeight) {
        this.stage.s0().n(screenWidth, screenHeight, true);
    }

    @Override
    public void resume() {
        // Runs the asset manager again when the app resumes.
        this.game.assets.assetManager.q0();
        this.game.assets.assetManager.s();
    }

    @Override
    public void update() {
        // One-shot log. lastTickNanos is reset by each step and release, so stepping postpones it.
        // The logged value is in seconds: 14,000,000,000 / 1,000,000,000 = 14.
        if (!adScheduled && u0_2.c(lastTickNanos) > adStartNanos * 1L) {
            adScheduled = true;
            pressNanos = u0_2.b();
            game.logLongMultiplier(adStartNanos / 1000000000L);
        }


        // While a step button is held, keep stepping the hands and speed up each time
        if (hourAdvancing) {
            // Each repeat applies the step pair again and divides the interval by 1.8: 500 ms,
            // then 277.8, 154.3, 85.7 and 47.6 ms. Dividing stops once the interval drops below
            // 100 ns.
            if (u0_2.c(lastTickNanos) > adIntervalNanos * 1L) {
                hourHand.d0(hourStep);
                minuteHand.d0(minuteStep);
                lastTickNanos = u0_2.b();
                if (adIntervalNanos >= 100L) {
                    adIntervalNanos = (long) (adIntervalNanos / 1.8f);
                }
                refreshClockHands();
            }
        }

        if (longPressing) {
            // After 0.5 s of holding, hourAdvancing turns on. longPressNanos is re-stamped, so
            // this check fires again every 0.5 s while held, with no further effect.
            if (u0_2.c(longPressNanos) > longPressThresholdNanos * 1L) {
                hourAdvancing = true;
                longPressNanos = u0_2.b();
            }
        }

        if (messageShown) {
            // While the message is shown, closeButton follows the box's top-right corner as it
            // slides.
            closeButton.r0(messageBox.M() + messageBox.L() - (closeButton.L() * 0.7f), messageBox.O() + messageBox.B() * messageBox.I() - (closeButton.B() * 0.9f));
        }

        // Each cloud moves 0.2 per update and wraps to the right edge once its M() reaches minus
        // its own width.
        this.cloudOne.r0(this.cloudOne.M() - this.cloudSpeed, this.cloudOne.O());
        if (this.cloudOne.M() <= -this.cloudOne.L())
            this.cloudOne.r0(this.screenWidth + this.cloudOne.L(), this.screenHeight - this.cloudOne.O());


        this.cloudTwo.r0(this.cloudTwo.M() - this.cloudSpeed, this.cloudTwo.O());
        if (this.cloudTwo.M() <= -this.cloudTwo.L())
            this.cloudTwo.r0(this.screenWidth, this.screenHeight - this.cloudOne.O());

        this.cloudThree.r0(this.cloudThree.M() - this.cloudSpeed, this.cloudThree.O());
        if (this.cloudThree.M() <= -this.cloudThree.L())
            this.cloudThree.r0(this.screenWidth + this.cloudThree.L(), this.screenHeight - this.cloudOne.O());

        this.cloudFour.r0(this.cloudFour.M() - this.cloudSpeed, this.cloudFour.O());
        if (this.cloudFour.M() <= -this.cloudFour.L())
            this.cloudFour.r0(this.screenWidth + this.cloudFour.L(), this.screenHeight - this.cloudOne.O());

        logoSprite2.animate();
        if (soundOn)
            shareLabel.U0(dateText + game.buildHeapReport());
        // The locks are repositioned every frame because their buttons move in the hour panel;
        // here the third lock follows learnButton.
        if (!billing.getPurchases().isPurchased(game.getPremiumSku())) {
            premiumLocks.get(0).r0(forwardButton.M(), forwardButton.O());
            premiumLocks.get(1).r0(backButton.M(), backButton.O());
            premiumLocks.get(2).r0(learnButton.M(), learnButton.O());

        }

    }

}
