/*
 * Builds and runs a home menu on a stage: four lesson buttons open other screens after an overlay
 * animation, and three cards open a tabbed about/FAQ/diagnostics panel, a store overlay and a
 * settings dialog for accent and interface language. A shared message dialog, languageContent,
 * shows rate, contact and update prompts, optionally with an arithmetic question, and its confirm
 * button ends in handleSocialAction. show() reads prefs, loads sounds, calls buildButtons (which
 * calls the other builders in a fixed order), then adds actors to the stage, wires input and
 * queues start-up prompts. render() keeps close buttons attached to moving panels, drifts three
 * bubble images and refreshes the diagnostics text. The inputEnabled flag acts as a shared tap
 * lock: a handler clears it before its animation, and the completion runnable of the panel it
 * opens or closes sets it again.
 */
package app.home;

import app.actors.LabeledCard;
import app.actors.ParticleActor;
import app.actors.PausableGroup;
import app.actors.ShopItemButton;
import app.actors.Sparkle;
import app.ads.PremiumAdDialog;
import app.ads.UpdateAdDialog;
import app.anatomy.AnatomyMenu;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.mathgame.MenuScreen;
import app.premium.StoreScreen;
import app.screens.BaseScreen;
import app.settings.AppHelper;
import app.syllables.MainMenuScreen;
import app.ui.MenuAssets2;
import app.ui.SunHolder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import p1.o_2;

import u0.i_2;

import u1.e_2;

import w1.f_2;
import w1.g_2;
import w1.h_2;
import w1.j_2;
import w1.m_2;
import w1.s_2;
import w1.t_2;
import w1.z_2;

import x1.d_2;
import x1.l_2;

/**
 * Overrides the BaseScreen lifecycle methods show, render, draw, resize, pause, resume, dispose
 * and handleMessage. Nearly every actor field is created in show() or in a builder it calls, so
 * those fields are null until show() has run; draw() is the only callback here that checks stage
 * for null.
 */
public class HomeScreen extends BaseScreen {
    private PausableGroup menuGroup;
    private g_2 updateImage;
    private PausableGroup dialogPanel;
    private String contactNumber;
    private PausableGroup storePanel;
    private j_2 feedbackLabel;
    private PausableGroup storeFrame;
    private j_2 phoneLabel;
    private g_2 titleBanner;
    private h_2 closeButton;
    private h_2 menuToggle;
    private t_2 copyButton;
    private h_2 prevButton;
    private l_2 menuListener;
    private t_2 greetingBalloon;
    private e_2 dialogGroup;
    private int screenHeightValue;
    private StoreScreen storeScreen;
    private h_2 nextButton;
    private int screenHeightPx;
    private m_2 menuList;
    private m_2 scrollPane;
    private j_2 musicCreditLabel;
    private ShopItemButton gameButton;
    private j_2 helloLabel;
    private j_2 sfxAuthorLabel;
    private ShopItemButton readingButton;
    private long maximumHeapSize;
    private ShopItemButton mathButton;
    private long javaHeap;
    private ShopItemButton storyButton;
    private long nativeHeap;
    private g_2 cornerImage;
    private int apiLevelValue;
    private Date cutoffDate;
    private LabeledCard controlButton11;
    private h_2 topRightButton;
    private LabeledCard controlButton05;
    private LabeledCard infoCard;
    private h_2 whatsappButton;
    private g_2 questionImage;
    private DecimalFormat decimalFormat;
    private j_2 soundtrackLabel;
    private j_2 sfxCreditLabel;
    private g_2 panelCloseButton;
    private j_2 privacyLabel;
    private String messageHeader;
    private j_2 privacyLink;
    private j_2 infoButton;
    private t_2 onScreenLabel;
    private PausableGroup contentTable;
    private g_2 overlayTop;
    private PausableGroup languageDialog;
    private j_2[] titleLabels;
    private g_2 overlayBottom;
    private m_2 languageList;
    private j_2[] adLabels;
    /**
     * Created in show() with a viewport sized from the activity's width and pixel height;
     * screenWidth and screenHeight are then read from it, so all layout numbers in this class are
     * in stage units.
     */
    private u1.h_2 stage;
    private h_2 languageFlagButton;
    private j_2[] subLabels;
    private g_2 background;
    private j_2 europeanPortugueseLabel;
    private String[] targetUrls;
    private u0.m_2 inputMultiplexer;
    private PausableGroup languageContent;
    private j_2 brazilianPortugueseLabel;
    private g_2[] iconImages;
    private u0.l_2 keyAdapter;
    private g_2 confirmButton;
    private j_2 argentineLabel;
    private h_2[] playButtons;
    /**
     * Created early in buildButtons and read by every later builder for textures and styles;
     * dispose() releases it.
     */
    private MenuAssets2 assets;
    private g_2 backButton;
    private h_2 europeanPortugueseButton;
    private z_2[] cards;
    private y0.b_2 clickSound;
    private j_2 mathLabel;
    private h_2 brazilianButton;
    private s_2[] rows;
    private g_2 mascot;
    private t_2 minusButton;
    private h_2 argentineButton;
    private g_2 defaultIcon;
    private com.badlogic.gdx.graphics.g2d.Sprite[] bubbleRegions;
    private t_2 numberLabel;
    private g_2 socialIcon;
    private y1.b_2<g_2> bubbles;
    private f_2 answerGroup;
    private g_2 gamesIcon;
    private int firstFactor;
    private String appOpenedDate;
    private int secondFactor;
    private h_2 languageHeader;
    private String[] gameKeys;
    private int addend;
    private j_2 portugueseLabel;
    private float screenWidth;
    private t_2 plusButton;
    private j_2 englishLabel;
    private String[] gameEntries;
    private float screenHeight;
    private h_2 portugueseButton;
    private h_2 englishButton;
    private Sparkle sparkle;
    /**
     * 0 selects the Portuguese strings and textures throughout; any other value selects the
     * English ones. show() parses it from prefs, setSecondaryChoice overwrites it, and
     * hideSettingsPanel writes it back to prefs when it differs from the stored value.
     */
    private int languageMode;
    private SunHolder sunHolder;
    private PausableGroup messageGroup;
    private g_2 backgroundImage;
    private m_2 messageScrollPane;
    private d1.g_2 atlas;
    private j_2 messageLabel;
    private h_2 storeLinkButton;
    private ParticleActor particleLayer;
    private e_2 overlayGroup;
    private g_2 doorImg;
    private y0.b_2 clickCluckSound;
    private y1.b_2<s_2> tableList;
    private j_2 zeroLabel;
    private h_2 rateButton;
    private y1.b_2<j_2> labelList;
    private h_2 updateButton;
    private s_2 mainPanel;
    private y1.b_2<j_2> labelListB;
    private g_2 dimImage;
    private y1.b_2<h_2> buttonList;
    /**
     * Subtracted from each bubble's x argument on every render() call; for example, at 60 calls a
     * second a bubble drifts 12 units a second.
     */
    float bubbleSpeed = 0.2F;
    /**
     * Subtracted from screenHeight to get the y argument that all three bubbles share; on a
     * 720-high stage that is 480.
     */
    private float bubbleSpacing = 240.0F;
    private y1.b_2<String> messageHeaderDisplay = new y1.b_2<>();
    private String copyright = "";
    /**
     * Alternating question and answer strings: even indices are questions and odd indices are
     * their answers. buildTexts and showSection tab 2 style the two kinds by index parity. Its
     * length sizes questionLabels, and refreshTexts reads questionsEn at the same indices, so both
     * arrays must stay the same length.
     */
    private String[] questionsPt = {"1. Como remover an\u00fancios?",
            "Os an\u00fancios podem ser removidos ativando a Vers\u00e3o Pro/Premium. A ativa\u00e7\u00e3o da vers\u00e3o Pro/Premium tamb\u00e9m desbloquear\u00e1 todos os recursos Pro/Premium.",
            "2. Como redefinir os n\u00edveis de jogo?",
            "V\u00e1 ao menu do Zoo, abra Configura\u00e7\u00f5es, navegue at\u00e9 a parte inferior e clique no bot\u00e3o \"Excluir tudo\"",
            "3. Como adicionar animais ao zoo?",
            "Todos os animais (exceto os Animais Extras) s\u00e3o b\u00f4nus das Li\u00e7\u00f5es ou Jogos. As crian\u00e7as receber\u00e3o animais toda vez que aprenderem as li\u00e7\u00f5es ou jogarem os jogos.",
            "4. Qual \u00e9 a diferen\u00e7a entre a vers\u00e3o Pro e Premium",
            "A diferen\u00e7a \u00e9 apenas a dura\u00e7\u00e3o. A vers\u00e3o Pro est\u00e1 ativa de forma vital\u00edcia e a vers\u00e3o Premium est\u00e1 ativa mensal ou anualmente."};
    private String[] questionsEn = {"1. How to remove ads?", "Ads can be removed by purchasing Premium Version on Shop Menu",
            "2. How to delete animals on Zoo Menu?",
            "Go to Zoo menu, tap on Settings icon and choose animal to be removed.", "3. How to reset scores?",
            "Go to Games Menu, tap on Result, tap on 'X' icon.", "4. How does the score system work on Game Menu?",
            "+1 point = Everytime entering Alphabet/Syllables/Sentences Menu.\n\n+1 point = tap on ballon 5 times on Alphabet menu.\n\n+1 point = Tap syllables button on Syllables Menu.\n\n+1 - 3 points = everytime playing sentences on Menu Sentences."};
    /**
     * Filled in buildTexts from whichever language array languageMode picks; refreshTexts only
     * changes their texts, never the array.
     */
    private j_2[] questionLabels = new j_2[questionsPt.length];
    private boolean spareFlag = false;
    private boolean adLoading = false;
    /**
     * Extra distance beyond the right edge that render() adds when it recycles a bubble; one entry
     * is picked by a random index each time.
     */
    private int[] offsets = {100, 130, 280, 410};
    private boolean menuOpen = false;
    /**
     * Values for currentState. showInfoPanel sets stateOne and showSettingsPanel sets stateThree;
     * the close paths return to stateDefault. render() positions panelCloseButton against
     * storeFrame in stateTwo, against languageDialog in stateThree and against dialogPanel in
     * stateOne.
     */
    private int stateDefault = 0;
    private int stateOne = 1;
    private int stateTwo = 2;
    private int stateThree = 3;
    private int currentState = 0;
    private int spareCounter = 0;
    private boolean messageShown = false;
    private boolean rateMode = false;
    /**
     * Starts at -1, so the first showSection call passes the equality check and also runs the
     * one-time size and position set-up guarded by currentSection <= 0.
     */
    private int currentSection = -1;
    /**
     * Index that the confirm handler passes to handleSocialAction. The rate and contact prompts
     * set 0 and the update prompt sets 4.
     */
    private int pendingAction = 0;
    private boolean skipAd = false;
    /**
     * Counts taps on nextButton (tab 3). It is reset after reaching 7 and also whenever backButton
     * is tapped.
     */
    private int clickCount = 0;
    /**
     * Shared tap lock. Guarded handlers return early while it is false, clear it before starting
     * their press animation, and the completion runnable of the panel they open or close sets it
     * back to true.
     */
    private boolean inputEnabled = true;
    private boolean onScreenEnabled = false;
    private String versionCode = "0";
    private boolean settingsOpen = false;
    private int primaryChoice = 0;
    private f_2 badgeContainer = new f_2();
    private boolean spareFlag2 = false;
    private y1.b_2<LabeledCard> labeledCards = new y1.b_2<>();
    private y1.b_2<ShopItemButton> shopButtons = new y1.b_2<>();
    private o_2 actionQueue = new o_2();
    /**
     * Indices accepted by openScreen and animateThenOpen; openScreen compares against these
     * fields, not against literals.
     */
    private int screenMainMenu = 0;
    private int screenGame = 1;
    private int screenMath = 2;
    private int screenAudiobook = 3;
    private int screenAnatomy = 4;
    private s_2 layoutTable = new s_2();
    private s_2 layoutTable2 = new s_2();
    private z_2 dialogHeader = new z_2();
    /**
     * Prepended to the navigator's games string before buildMenu splits the result at '#'.
     */
    private String gameEntriesPrefix = "";
    public String clipboardContents = "";
    /**
     * Stores the last string passed to a(...) in clipboardContents and returns that field from
     * b().
     */
    y1.f_2 clipboard = new y1.f_2() {
        @Override
        public void a(String contents) {
            clipboardContents = contents;
        }

        @Override
        public String b() {
            return clipboardContents;
        }
    };
    final GameScreen activity;
    private PlatformServices sg;
    private Navigator callback;
    private final int min;

    /**
     * Only stores the four references. All actors, sounds and the stage are created later in
     * show(), so constructing this screen does no asset work.
     */
    public HomeScreen(final GameScreen activity, final Navigator callback,
                      final PlatformServices sg, int min) {
        this.activity = activity;
        this.sg = sg;
        this.callback = callback;
        this.min = min;
    }

    /**
     * Turns each gameEntries entry into one row holding an advertisement tag, icon,
     * title/description card and install button; showDialog's "games" mode lists these rows. All
     * arrays are sized from gameEntries.length, so buildMenu assigns gameEntries before calling
     * this. zeroLabel must already exist, which buildButtons ensures by creating it before
     * buildMenu runs.
     */
    private void buildLessonRows() {
        iconImages = new g_2[gameEntries.length];
        titleLabels = new j_2[gameEntries.length];
        adLabels = new j_2[gameEntries.length];
        subLabels = new j_2[gameEntries.length];
        targetUrls = new String[gameEntries.length];
        playButtons = new h_2[gameEntries.length];
        cards = new z_2[gameEntries.length];
        rows = new s_2[gameEntries.length];
        gameKeys = new String[gameEntries.length];

        // each entry is "title*description*url"
        if (gameEntries != null && gameEntries[0].length() > 1) {
            for (int i = 0; i < gameEntries.length; i++) {
                String[] details = gameEntries[i].split("\\*");

                titleLabels[i] = new j_2(details[0], assets.getLabelStyle14());
                titleLabels[i].P0(8);

                adLabels[i] = new j_2("ADVERTISEMENT", assets.getLabelStyle14());
                adLabels[i].P0(8);

                subLabels[i] = new j_2(details[1], assets.getLabelStyle12Center());
                subLabels[i].P0(8);
                subLabels[i].W0(true);

                // The target is stored per index so that the listener below, which captures index,
                // uses the target of its own row.
                targetUrls[i] = new String(details[2]);

                // The icon is looked up with the same target string, so the target string also
                // selects the icon texture.
                iconImages[i] = new g_2(assets.getGooglePlayIcon(details[2]));

                playButtons[i] = new h_2(assets.getInstallButton());

                // A final copy of the loop variable is needed because the anonymous listener
                // cannot capture i, which keeps changing.
                final int index = i;

                playButtons[i].n(new d_2() {
                    @Override
                    public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                        i_2.f.a(targetUrls[index]);

                        super.k(event, x, y, pointer, button);
                    }
                });


                cards[i] = new z_2();
                cards[i].I0(titleLabels[i]);
                cards[i].I0(subLabels[i]);
                cards[i].h1(8);
                cards[i].i1();
                rows[i] = new s_2();

                // Each row's background comes from assets.getBackground(i), so a row's position in
                // the list selects its texture.
                rows[i].H1(assets.getBackground(i));

                // Column order within each row: advertisement tag, icon, text card, install
                // button.
                rows[i].i1(adLabels[i]).E(150f).p(5f).e(3).a(8).y();
                rows[i].i1(iconImages[i]).p(5f);
                rows[i].i1(cards[i]).E(220f).p(5f);
                rows[i].i1(playButtons[i]).D().p(5f);
            }

            // Set to the entry count; for example, three '#'-separated entries give the text "3".
            zeroLabel.U0(String.valueOf(gameEntries.length));
        }
    }
    /**
     * Passes the screen for an index, together with a LoadingScreen, to changeScreen. Indices
     * matching screenMainMenu, screenGame and screenMath stop music and sounds first;
     * screenAudiobook and screenAnatomy do not. Only the screenAnatomy LoadingScreen gets 11 as
     * its third argument; the others get -1. An index that matches no constant does nothing.
     */
    private void openScreen(final int index) {
        if(index == screenMainMenu) {
            activity.audio.stopMusic();
            activity.audio.stopSounds();
            activity.getActivityBridge().changeScreen(new MainMenuScreen(activity, callback, sg),
                    new LoadingScreen(activity, "Loading..", -1, true, callback, sg));
        } else if(index == screenGame){
            activity.audio.stopMusic();
            activity.audio.stopSounds();
            activity.getActivityBridge().changeScreen(new app.anatomy.GameScreen(activity, callback, sg),
                    new LoadingScreen(activity, "Loading..", -1, true, callback, sg));
        } else if(index == screenAnatomy){
            activity.getActivityBridge().changeScreen(new AnatomyMenu(activity, callback, sg),
                    new LoadingScreen(activity, "Loading..", 11, true, callback, sg));
        } else if (index == screenMath){
            activity.audio.stopMusic();
            activity.audio.stopSounds();
            activity.getActivityBridge().changeScreen(new MenuScreen(activity, callback, sg),
                    new LoadingScreen(activity, "Loading..", -1, true, callback, sg));
        } else if(index == screenAudiobook){
            activity.getActivityBridge().changeScreen(new app.audiobook.GameScreen(activity, callback, sg),
                    new LoadingScreen(activity, "Loading..", -1, true, callback, sg));
        }

    }

    /**
     * Rebuilds the tab panel for tab 1, 2 or 3. It clears dialogPanel and menuGroup, then refills
     * them, switches the scroll style entries and panel texture for the tab, and lays out the
     * three tab buttons again. Asking for the tab already shown returns at once, so repeated taps
     * on one tab do no work. Any other value only clears the groups and resets their padding, and
     * leaves currentSection unchanged.
     */
    private void showSection(int tab) {
        if (tab == currentSection) return;

        dialogPanel.p();
        menuGroup.p();
        menuGroup.I1();
        menuGroup.F1(20f);
        menuGroup.C1(20f);
        // Input is re-enabled here because tab buttons stay tappable while the panel is already
        // open.
        inputEnabled = true;

        // True only while currentSection is still -1 or 0, which in practice means the first call
        // from buildTexts. It gives dialogPanel the size arguments 520 and 280. Its x argument is
        // half the stage width minus half its L() value: with a 1280-wide stage and L() of 520
        // that is 380. Its y argument is screenHeight.
        if (currentSection <= 0){
            dialogPanel.w0(640 - 120f, 400 - 120f);
            dialogPanel.r0((screenWidth / 2f) - (dialogPanel.L() / 2f), screenHeight);
        }

        if (tab == 1) {
            currentSection = 1;

            // The button for the tab being shown gets S1(false) and the other two get S1(true);
            // tabs 2 and 3 follow the same pattern. closeButton opens tab 1, prevButton tab 2 and
            // nextButton tab 3.
            nextButton.S1(true);
            prevButton.S1(true);
            closeButton.S1(false);
            nextButton.H0();
            prevButton.H0();
            dialogPanel.H0();
            closeButton.H0();

            // The f and e entries of the scroll style get the skin entries named knobYellow and
            // scrollYellow; tabs 2 and 3 use the Blue and Pink pairs, so all six names must exist
            // in the skin.
            scrollPane.u1().f = activity.getSkin().t("knobYellow");
            scrollPane.u1().e = activity.getSkin().t("scrollYellow");

            dialogPanel.H1(assets.getTabContentOne());

            helloLabel.U0(copyright);

            menuGroup.i1(helloLabel).E(dialogPanel.L() - 120f).D().y();

            // The privacy link row is left out when getPlatform() returns 2.
            if (activity.getPlatform() != 2) {
                menuGroup.i1(privacyLink).E(privacyLink.L()).a(8).D().w(20f).t(20f).y();
            }

            dialogPanel.F1(0f);
            // scrollPane wraps menuGroup and is sized from dialogPanel: 75 less than its L() value
            // and 60 less than its B() value.
            dialogPanel.i1(scrollPane).E(dialogPanel.L() - 75f).l(dialogPanel.B() - 60f);
            dialogPanel.G1();

            // closeButton's position comes from dialogPanel plus fixed offsets, and prev and next
            // are chained from it at 0.9 of their own L() values. render() repeats these three
            // calls every frame in stateOne so the buttons follow the panel while it moves.
            closeButton.r0(dialogPanel.M() + 38f, dialogPanel.O() + dialogPanel.B() - 13f);


            prevButton.r0(closeButton.M() + prevButton.L() * .9f, closeButton.O());
            nextButton.r0(prevButton.M() + nextButton.L() * .9f, closeButton.O());

        }

        if (tab == 2) {
            currentSection = 2;

            nextButton.S1(true);
            prevButton.S1(false);
            closeButton.S1(true);
            nextButton.H0();
            closeButton.H0();
            dialogPanel.H0();
            prevButton.H0();

            scrollPane.u1().f = activity.getSkin().t("knobBlue");
            scrollPane.u1().e = activity.getSkin().t("scrollBlue");

            dialogPanel.H1(assets.getTabContentTwo());

            dialogPanel.F1(0f);
            dialogPanel.i1(scrollPane).E(dialogPanel.L() - 75f).l(dialogPanel.B() - 60f);
            dialogPanel.G1();

            // Even indices (questions) pass 5 to t and odd indices (answers) pass 30, so the
            // spacing after a question differs from the spacing after its answer.
            for (int size = 0; size < questionsPt.length; size++) {

                if (size % 2 == 0) {
                    menuGroup.i1(questionLabels[size]).a(8).E(dialogPanel.L() - 120f).t(5f).D().y();
                } else {
                    menuGroup.i1(questionLabels[size]).a(8).E(dialogPanel.L() - 120f).D().t(30f).y();
                }
            }

            closeButton.r0(dialogPanel.M() + 38f, dialogPanel.O() + dialogPanel.B() - 13f);
            prevButton.r0(closeButton.M() + prevButton.L() * .9f, closeButton.O());
            nextButton.r0(prevButton.M() + nextButton.L() * .9f, closeButton.O());
        }

        if (tab == 3) {
            currentSection = 3;

            // Only tab 3 gives menuGroup explicit size arguments (510, 250) before filling it.
            menuGroup.w0(380 + 130f, 200 + 50f);
            prevButton.S1(true);
            closeButton.S1(true);
            nextButton.S1(false);

            closeButton.H0();
            prevButton.H0();
            dialogPanel.H0();
            nextButton.H0();

            scrollPane.u1().f = activity.getSkin().t("knobPink");
            scrollPane.u1().e = activity.getSkin().t("scrollPink");

            dialogPanel.H1(assets.getTabContentThree());

            dialogPanel.F1(0f);
            dialogPanel.i1(scrollPane).E(dialogPanel.L() - 75f).l(dialogPanel.B() - 60f);
            dialogPanel.G1();

            // On this tab render() replaces helloLabel's text every frame with memory, FPS,
            // resolution and version figures.
            menuGroup.i1(helloLabel).E(dialogPanel.L() - 120f).D().y();
            menuGroup.i1(onScreenLabel).E(dialogPanel.L() - 130f).w(10f);

            // Tab 3 uses -12 rather than -13 for closeButton's y offset; render() uses -13 for
            // every tab while in stateOne.
            closeButton.r0(dialogPanel.M() + 38f, dialogPanel.O() + dialogPanel.B() - 12f);
            prevButton.r0(closeButton.M() + prevButton.L() * .9f, closeButton.O());
            nextButton.r0(prevButton.M() + nextButton.L() * .9f, closeButton.O());
        }
    }

    /**
     * Called from hideSettingsPanel after the interface language changes. For languageMode 0 it
     * passes false to j1 on the four lesson buttons, otherwise true. It then retexts the three
     * LabeledCards: each label goes through the footer layer's translate with 4 when the app
     * language setting is "0" and 0 otherwise, then through randomizer.convert.
     */
    private void updateVersionButtons() {
        if (languageMode == 0) {
            readingButton.j1(false);
            gameButton.j1(false);
            storyButton.j1(false);
            mathButton.j1(false);
        } else {
            readingButton.j1(true);
            gameButton.j1(true);
            storyButton.j1(true);
            mathButton.j1(true);
        }

        infoCard.h1(GameScreen.randomizer.convert(activity.getFooterLayer().translate(infoCard.getLabelText(), activity.getAppSettings().getLanguage().equalsIgnoreCase("0") ? 4 : 0)));
        controlButton11.h1(GameScreen.randomizer.convert(activity.getFooterLayer().translate(controlButton11.getLabelText(), activity.getAppSettings().getLanguage().equalsIgnoreCase("0") ? 4 : 0)));
        controlButton05.h1(GameScreen.randomizer.convert(activity.getFooterLayer().translate(controlButton05.getLabelText(), activity.getAppSettings().getLanguage().equalsIgnoreCase("0") ? 4 : 0)));

    }
    /**
     * Gives overlayTop and overlayBottom full-width, zero-height size arguments at the top and
     * bottom of the stage, then starts an action on each. Only overlayBottom's chain ends in a
     * runnable, so openScreen runs once the earlier steps of that chain have run; overlayTop's
     * action has no callback.
     */
    private void animateThenOpen(final int index) {
        overlayTop.w0(screenWidth, 0f);
        overlayTop.r0(0, screenHeight);

        overlayBottom.w0(screenWidth, 0f);
        overlayBottom.r0(0, 0);

        overlayTop.l(v1.a_2.O(screenWidth, -screenHeight / 2f, .5f, r1.g_2.o));

        overlayBottom.l(v1.a_2.H(v1.a_2.O(screenWidth, screenHeight / 2f, .5f, r1.g_2.o), v1.a_2.f(0.3f), v1.a_2.A(new Runnable() {
            @Override
            public void run() {

                openScreen(index);

            }
        })));

    }
    /**
     * Builds the shared message dialog (languageContent holding dialogHeader, a scrolling
     * messageGroup and confirmButton), the arithmetic answer counter and the back button, and
     * builds the games rows. It runs last among the builders; buildLessonRows, called from here,
     * needs zeroLabel, which buildButtons creates earlier.
     */
    private void buildMenu() {
        // For example, if getGames() returns "A*a*x#B*b*y", gameEntries holds the two entries of
        // the prefixed string. If getGames() is empty, only gameEntriesPrefix is split.
        if (!callback.getGames().equalsIgnoreCase("")) gameEntries = (gameEntriesPrefix + callback.getGames()).split("#");
        else gameEntries = gameEntriesPrefix.split("#");

        messageGroup = new PausableGroup();
        defaultIcon =  new g_2(assets.getRateTitle());
        updateImage =  new g_2(assets.getUpdateTitle());
        gamesIcon =  new g_2(assets.getMoreGames());
        socialIcon =  new g_2(assets.getNoTitle());

        // dialogHeader starts with the rate icon; showDialog clears it and adds the icon for each
        // mode.
        dialogHeader.I0(defaultIcon);

        buildLessonRows();


        // messageLabel is reused by every dialog mode; showDialog replaces its text, alignment and
        // width for each prompt.
        messageLabel = new j_2("Message", assets.getCenteredLabelStyle());
        messageLabel.P0(2);
        messageLabel.W0(true);
        messageLabel.i0(c1.b_2.i);

        questionImage = new g_2(assets.getQuestionImage());
        questionImage.n0(1);

        // These values only initialise the fields; showDialog draws new factors and an addend
        // before every prompt, and mathLabel's placeholder text is replaced there too.
        firstFactor = GameScreen.randomizer.randomInt(5, 10);
        secondFactor = GameScreen.randomizer.randomInt(5, 10);

        mathLabel = new j_2("7 + 7 = ?", assets.getCenteredLabelStyle());
        mathLabel.P0(1);
        mathLabel.i0(c1.b_2.i);

        confirmButton = new g_2(assets.getConfirmButton());
        confirmButton.n0(1);
        // Accepts only pointer 0 while the lock is free. The decision runs after the press
        // animation. In rateMode, a wrong counter value re-enables input and leaves the dialog
        // open. Outside rateMode it proceeds only from stateDefault, and skipAd sends action 3.
        // The normal end is showPanel(stateDefault) followed by handleSocialAction(pendingAction);
        // for example, after the rate prompt that is action 0.
        confirmButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                confirmButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .8f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {

                        // the answer must match the math question before continuing
                        if(rateMode){
                            // Example: with factors 4 and 3 and addend 2 the counter must read 14.
                            // showDialog started it at 21, so seven minus taps are needed.
                            // Integer.parseInt reads the counter text, which the plus and minus
                            // handlers keep numeric.
                            if(firstFactor * secondFactor + addend != Integer.parseInt(numberLabel.Y1().toString())){
                                inputEnabled = true;
                                return;
                            }

                            // When a correct answer was given with another panel behind the
                            // dialog, showPanel(currentState) runs for that panel's state, its
                            // runnable re-enables input, and no social action runs.
                            if(currentState != stateDefault) {
                                showPanel(currentState);
                                return;
                            }
                        }else {
                            if (currentState != stateDefault) return;


                            // Action 3 opens the store listing in handleSocialAction; this path
                            // skips showPanel.
                            if (skipAd) {
                                handleSocialAction(3);
                                return;
                            }

                        }



                        // showPanel only starts the close animation, so handleSocialAction runs
                        // straight away, not after the dialog has gone.
                        showPanel(stateDefault);
                        handleSocialAction(pendingAction);
                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });

        // Starts with position arguments (screenWidth, screenHeight). While messageShown is true,
        // render() keeps it at the dialog's upper corner. A tap resets clickCount and calls
        // showPanel(currentState); for stateDefault, that also fades dimImage and re-enables input
        // on completion.
        backButton =  new g_2(assets.getDefaultRect());
        backButton.n0(1);
        backButton.r0(screenWidth, screenHeight);

        backButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                backButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .8f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        clickCount = 0;
                        showPanel(currentState);
                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });

        // The shared message dialog. Its y argument starts at screenHeight + 10, the same value
        // showPanel returns it to, and showDialog moves it to mid-stage.
        languageContent = new PausableGroup();
        languageContent.H1(assets.getMessagePanel());
        languageContent.w0(540f, 360f);
        languageContent.F1(0f);
        languageContent.C1(0f);
        languageContent.c1(true);
        languageContent.n0(4);
        languageContent.r0((screenWidth / 2f) - (languageContent.L() / 2f), screenHeight + 10f);
        languageContent.u0(0f);
        languageContent.c1(true);
        languageContent.n0(4);
        languageContent.r0((screenWidth / 2f) - (languageContent.L() / 2f), screenHeight + 10f);

        // messageScrollPane wraps messageGroup, which showDialog clears and refills for each mode.
        messageScrollPane = new m_2(messageGroup, assets.getScrollStyle());
        messageScrollPane.D1(true);
        messageScrollPane.B1(false);
        messageScrollPane.L1(true);
        messageScrollPane.C1(false);
        messageScrollPane.E1(false, true);
        messageScrollPane.M1(false);

        // Lowers the counter by one but not below 1: at 1 the tap is passed on unchanged. Example:
        // 14 becomes 13.
        minusButton = new t_2("", assets.getMinusButton());
        minusButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (Integer.parseInt(numberLabel.Y1().toString()) <= 1) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                clickCluckSound.f();
                numberLabel.a2(String.valueOf(Integer.parseInt(numberLabel.Y1().toString()) - 1));

                super.k(event, x, y, pointer, button);
            }
        });

        // Its text is the counter value. The confirm handler and both step buttons parse it with
        // Integer.parseInt, so it must only ever hold digits.
        numberLabel = new t_2("7", assets.getNumberStyle());

        // Raises the counter by one up to 40, after which taps change nothing; 40 is also the
        // ceiling showDialog clamps the starting value to.
        plusButton = new t_2("", assets.getPlusButton());
        plusButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (Integer.parseInt(numberLabel.Y1().toString()) >= 40) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                clickCluckSound.f();
                numberLabel.a2(String.valueOf(Integer.parseInt(numberLabel.Y1().toString()) + 1));

                super.k(event, x, y, pointer, button);
            }
        });

        // The three actors are grouped so that showDialog can place minus, counter and plus as a
        // single cell.
        answerGroup = new f_2();
        answerGroup.I0(minusButton);
        answerGroup.I0(numberLabel);
        answerGroup.I0(plusButton);

        languageContent.I1();
        languageContent.i1(dialogHeader).t(14f).D().y();
        // The scroll area's height argument is confirmButton's B() value plus 210, and its width
        // argument is 480.
        languageContent.i1(messageScrollPane).l(confirmButton.B() + 210f).E(480f).D().y();
        languageContent.i1(confirmButton).t(0f);

        languageContent.J1(true);
        messageGroup.J1(true);
    }

    /**
     * Builds the labels and link actors for the tab panel, the FAQ labels in the current
     * languageMode, and the tab panel itself with its three tab buttons. It ends with
     * showSection(1) so that tab 1 is ready before the panel is first shown. It runs after
     * buildPlaceholders, whose setSecondaryChoice call has already set languageMode from prefs.
     */
    private void buildTexts() {
        // Tab 1 shows this text in helloLabel, including the version name taken from
        // PlatformServices.
        copyright = "Aprenda com Pedro " + sg.getVersionName() + "\n\n" + "(c) Copyright" + " Example Studio 2015 - 2024" + "\n\nemail: support@studio.example";
        helloLabel = new j_2("Hello", assets.getLabelStyle16());
        helloLabel.W0(true);
        helloLabel.P0(8);
        helloLabel.i0(c1.b_2.i);

        storeLinkButton = new h_2(assets.getStoreLinkButton());
        storeLinkButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                i_2.f.a("https://play.google.com/store/apps/details?id=com.example.readingapp");

                super.k(event, x, y, pointer, button);
            }
        });
        storeLinkButton.S1(true);

        if (!callback.getWhatsappNumber().equalsIgnoreCase("")) contactNumber = callback.getWhatsappNumber();
        else contactNumber = "";

        feedbackLabel = new j_2("Precisamos do seu feedback. Por favor, envie sua opini\u00e3o para o nosso whatsapp:", assets.getLabelStyle16());
        feedbackLabel.W0(true);
        feedbackLabel.P0(8);
        feedbackLabel.i0(c1.b_2.i);

        phoneLabel = new j_2("+1 555 010 0000", assets.getLabelStyle16());
        phoneLabel.i0(c1.b_2.i);

        copyButton = new t_2("COPIAR NOMBRE", assets.getCopyTextToggle());
        copyButton.n0(1);
        // i changes phoneLabel's i0 value to c1.b_2.I. k hands activity.getSupportPhone() to
        // i_2.a.Q().a and sets i0 back to c1.b_2.i, the value buildTexts gave it. Both callbacks
        // do nothing extra while the lock is held.
        copyButton.n(new d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                if (!inputEnabled) return super.i(event, x, y, pointer, button);

                phoneLabel.i0(c1.b_2.I);

                return super.i(event, x, y, pointer, button);
            }
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (!inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                clickCluckSound.f();

                i_2.a.Q().a(activity.getSupportPhone());
                phoneLabel.i0(c1.b_2.i);

                super.k(event, x, y, pointer, button);
            }
        });

        soundtrackLabel = new j_2("Soundtrack:", assets.getLabelStyle16());
        soundtrackLabel.W0(true);
        soundtrackLabel.P0(8);
        soundtrackLabel.i0(c1.b_2.i);

        sfxCreditLabel = new j_2("Bonus SFX creada por", assets.getLabelStyle16());
        sfxCreditLabel.W0(true);
        sfxCreditLabel.P0(8);
        sfxCreditLabel.i0(c1.b_2.i);

        privacyLabel = new j_2("Privacy Policy", assets.getLabelStyle16());
        privacyLabel.W0(true);
        privacyLabel.P0(8);
        privacyLabel.i0(c1.b_2.i);

        privacyLink = new j_2("Privacy Policy", assets.getLabelStyle16());
        privacyLink.W0(true);
        privacyLink.P0(8);
        privacyLink.i0(c1.b_2.l);

        // The link labels use c1.b_2.l as their i0 value, while the plain labels use c1.b_2.i.
        privacyLink.n(new d_2(){
            @Override
            public void l(u1.f_2 event, float x, float y) {
                i_2.f.a("https://sites.google.com/view/examplestudio/privacy-policy");
            }
        });

        musicCreditLabel = new j_2("Children Happy Music by\nSam Example (ExampleTunes)", assets.getLabelStyle16());
        musicCreditLabel.W0(true);
        musicCreditLabel.P0(8);
        musicCreditLabel.i0(c1.b_2.l);

        // When getPlatform() returns 2, the music credit label gets no listener, so tapping it
        // opens nothing.
        if (activity.getPlatform() != 2) {
            musicCreditLabel.n(new d_2() {
                @Override
                public void l(u1.f_2 event, float x, float y) {
                    i_2.f.a("https://pixabay.com/users/exampletunes-10000000/?tab=audio");
                }
            });
        }

        sfxAuthorLabel = new j_2("SoundSample", assets.getLabelStyle16());
        sfxAuthorLabel.W0(true);
        sfxAuthorLabel.P0(8);
        sfxAuthorLabel.i0(c1.b_2.l);

        sfxAuthorLabel.n(new d_2(){
            @Override
            public void l(u1.f_2 event, float x, float y) {
                i_2.f.a("http://freesound.org/people/soundsample/sounds/100000/");
            }
        });

        // Builds one label per entry of the array that languageMode picks. Even indices get the
        // centred 16 style and the colour parsed from hex; odd indices get the 14 style. Example:
        // index 0 is question 1 and index 1 is its answer.
        for (int size = 0; size < (languageMode == 0 ? questionsPt.length : questionsEn.length); size++) {

            if (size % 2 == 0){

                questionLabels[size] = new j_2(languageMode == 0 ? questionsPt[size] : questionsEn[size], assets.getLabelStyle16Center());
                questionLabels[size].i0(AppHelper.parseHexColor("e5dbc3", 1f));
            }
            else questionLabels[size] = new j_2(languageMode == 0 ? questionsPt[size] : questionsEn[size], assets.getLabelStyle14());

            questionLabels[size].P0(8);
            questionLabels[size].W0(true);
        }

        dialogPanel = new PausableGroup();
        dialogPanel.c1(true);
        dialogPanel.n0(4);
        menuGroup = new PausableGroup();
        // The old in-screen store panel that hideInfoPanel and render still name; the store itself
        // is the StoreScreen overlay.
        storePanel = new PausableGroup();
        storeFrame = new PausableGroup();

        closeButton = new h_2(assets.getTab1Button());
        // Opens tab 1; showSection ignores the tap when tab 1 is already showing.
        closeButton.n(new d_2(){

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                showSection(1);

                super.k(event, x, y, pointer, button);
            }

        });

        prevButton = new h_2(assets.getTab2Button());
        prevButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                showSection(2);
                super.k(event, x, y, pointer, button);
            }
        });

        // Opens tab 3. clickCount is not reset on other tab taps, so the seven taps need not be
        // consecutive.
        nextButton = new h_2(assets.getTab3Button());
        nextButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                showSection(3);

                // seven taps on this tab trigger the hidden action
                clickCount++;

                // On the seventh tap the click sound plays, activity.toggleDebug() runs and the
                // count starts again at zero.
                if (clickCount >= 7) {

                    clickSound.f();

                    activity.toggleDebug();

                    clickCount = 0;
                }

                super.k(event, x, y, pointer, button);
            }
        });

        // Holds the tab panel and its three tab buttons as one child, so overlayGroup can add them
        // in one call.
        dialogGroup = new e_2();
        dialogGroup.I0(nextButton);
        dialogGroup.I0(prevButton);
        dialogGroup.I0(dialogPanel);
        dialogGroup.I0(closeButton);

        scrollPane = new m_2(menuGroup, assets.getScrollStyle());
        scrollPane.D1(true);
        scrollPane.B1(false);
        scrollPane.L1(true);
        scrollPane.C1(false);
        scrollPane.E1(false, true);
        scrollPane.M1(false);

        // Tab 1 is built only now, because showSection adds scrollPane to dialogPanel and
        // scrollPane is created just above.
        showSection(1);

        menuGroup.J1(true);
        dialogPanel.J1(true);

    }

    private void buildLanguageMenu() {
    }

    /**
     * Builds the settings dialog: languageDialog wraps a scrolling contentTable with two radio
     * sections, accent (Brazilian, European, plus the Argentine toggle) and interface language
     * (Portuguese, English). It ends by applying the stored accent and language through
     * setPrimaryChoice and setSecondaryChoice, and the second of these sets languageMode.
     */
    private void buildPlaceholders() {
        contentTable = new PausableGroup();

        languageDialog = new PausableGroup();

        languageFlagButton = new h_2(assets.getPronunciationTitle());

        languageHeader = new h_2(assets.getUiLanguage());

        // languageMode 0 passes false to S1 on both section headers and other values pass true;
        // setSecondaryChoice repeats this when the language is changed in the dialog.
        if (languageMode == 0) {
            languageHeader.S1(false);
            languageFlagButton.S1(false);
        }else{
            languageHeader.S1(true);
            languageFlagButton.S1(true);
        }


        europeanPortugueseLabel = new j_2(languageMode == 0 ? "Portugu\u00eas Europeu" : "European Portuguese", assets.getLabelStyle14());
        europeanPortugueseLabel.P0(8);

        brazilianPortugueseLabel = new j_2(languageMode == 0 ? "Portugu\u00eas Brasileiro" : "Brazilian Portuguese", assets.getLabelStyle14());
        brazilianPortugueseLabel.P0(8);

        argentineLabel = new j_2("con el acento Argentino", assets.getLabelStyle14());
        argentineLabel.P0(8);

        europeanPortugueseButton = new h_2(assets.getRadioButtonSmall());
        // i calls N1() and discards the result. k selects accent 1 only when N1() returns true;
        // otherwise the tap is passed on unchanged. The other radio buttons below follow the same
        // pattern.
        europeanPortugueseButton.n(new d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {

                europeanPortugueseButton.N1();

                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (europeanPortugueseButton.N1() == false) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                setPrimaryChoice(1);

                super.k(event, x, y, pointer, button);
            }
        });
        europeanPortugueseButton.S1(true);

        brazilianButton = new h_2(assets.getRadioButtonSmall());
        // The Brazilian button maps to accent 0, which localeForIndex turns into "pt_BR".
        brazilianButton.n(new d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {

                brazilianButton.N1();

                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (brazilianButton.N1() == false){
                    super.k(event, x, y, pointer, button);
                    return;
                }

                setPrimaryChoice(0);

                super.k(event, x, y, pointer, button);
            }
        });
        brazilianButton.S1(true);

        argentineButton = new h_2(assets.getToggleSmall());
        // Ignored while brazilianButton.N1() returns true. Otherwise it calls setPrimaryChoice(2),
        // whose result depends on what argentineButton.N1() returns at that moment.
        argentineButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (brazilianButton.N1()){
                    super.k(event, x, y, pointer, button);
                    return;
                }

                setPrimaryChoice(2);

                super.k(event, x, y, pointer, button);
            }
        });
        argentineButton.S1(true);


        portugueseLabel = new j_2("Portugu\u00eas", assets.getLabelStyle14());
        portugueseLabel.P0(8);

        englishLabel = new j_2("English", assets.getLabelStyle14());
        englishLabel.P0(8);

        portugueseButton = new h_2(assets.getRadioButtonSmall());
        // The Portuguese button maps to languageMode 0 and the English button below to 1; the
        // change is saved only when the dialog closes, in hideSettingsPanel.
        portugueseButton.n(new d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                portugueseButton.N1();

                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (portugueseButton.N1() == false){
                    super.k(event, x, y, pointer, button);
                    return;
                }

                setSecondaryChoice(0);

                super.k(event, x, y, pointer, button);
            }
        });
        portugueseButton.S1(true);

        englishButton = new h_2(assets.getRadioButtonSmall());
        englishButton.n(new d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                englishButton.N1();

                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (englishButton.N1() == false){
                    super.k(event, x, y, pointer, button);
                    return;
                }

                setSecondaryChoice(1);

                super.k(event, x, y, pointer, button);
            }
        });

        englishButton.S1(true);

        languageDialog.p();

        contentTable.p();
        contentTable.I1();

        languageDialog.w0(543f, 340f);
        languageDialog.c1(true);
        languageDialog.n0(1);

        // Each section starts with a header cell spanning two columns, followed by label and
        // button pairs, with the label in the first column and the button in the second.
        contentTable.i1(languageFlagButton).e(2).t(20f).w(10f).y();

        contentTable.i1(brazilianPortugueseLabel).a(8).t(14f);
        contentTable.i1(brazilianButton).a(16).t(14f).y();
        contentTable.i1(europeanPortugueseLabel).a(8).t(10f);
        contentTable.i1(europeanPortugueseButton).a(16).t(10f).y();

        contentTable.i1(languageHeader).e(2).t(20f).w(30f).y();
        contentTable.i1(portugueseLabel).a(8).t(14f);
        contentTable.i1(portugueseButton).a(16).t(14f).y();
        contentTable.i1(englishLabel).a(8).t(10f);
        contentTable.i1(englishButton).a(16).t(10f).y();


        languageList = new m_2(contentTable, assets.getScrollStyle());
        languageList.D1(true);
        languageList.B1(false);
        languageList.L1(true);
        languageList.C1(false);
        languageList.E1(false, true);
        languageList.M1(false);

        languageDialog.r0((screenWidth / 2f) - (languageDialog.L() / 2f), screenHeight);

        languageList.u1().f = activity.getSkin().t("knobBlue");

        // The panel texture depends on languageMode; hideSettingsPanel swaps it again after a
        // language change.
        languageDialog.H1(languageMode == 0 ? assets.getSettingPanel() : assets.getSettingsPanel());

        languageDialog.i1(languageList).l(languageDialog.B() - 80).E(languageDialog.L() - 80).w(10f).y();

        contentTable.J1(true);
        languageDialog.J1(true);
        // Both values are parsed with Integer.parseInt, so a non-numeric stored value throws here.
        // setSecondaryChoice sets languageMode before buildTexts reads it.
        setPrimaryChoice(Integer.parseInt(activity.prefs.getAccent()));
        setSecondaryChoice(Integer.parseInt(activity.prefs.getLanguage()));

    }

    /**
     * Creates the particle effect, assets and the home-screen actors: backgrounds, bubbles,
     * sparkle, corner buttons, the three cards with their handlers, and the shared panel close
     * button. It then calls the other builders. It must run after show() has set screenWidth,
     * screenHeight, languageMode and both click sounds, because positions, textures and handlers
     * use them.
     */
    private void buildButtons() {
        atlas = new d1.g_2();
        atlas.l(i_2.e.a("starmenu.pe"), i_2.e.a(""));

        particleLayer = new ParticleActor(atlas, 0, 0);

        tableList = new y1.b_2<>();
        labelList = new y1.b_2<>();
        labelListB = new y1.b_2<>();

        buttonList = new y1.b_2<>();

        // assets has to exist before any asset getter below runs; it only needs the activity.
        assets = new MenuAssets2(activity);

        titleBanner = new g_2(assets.getTitleBanner(0));
        titleBanner.n0(1);
        // The x argument is half the stage width minus half the banner's L() value, and the y
        // argument is 10.
        titleBanner.r0((screenWidth / 2f) - (titleBanner.L() / 2f), 10);

        titleBanner.l(v1.a_2.G(v1.a_2.i(0), v1.a_2.l()));

        menuListener = new l_2();

        menuToggle = new h_2(languageMode == 0 ? assets.getRefreshButton() : assets.getRefreshButtonEN());
        menuToggle.c1(true);
        menuToggle.n0(1);
        // Ignored while N1() returns true, with no inputEnabled check. Otherwise it passes true to
        // S1, plays the click, and after the press animation asks PlatformServices to refresh with
        // both flags false, unless getPlatform() returns 2.
        menuToggle.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (menuToggle.N1()) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                menuToggle.S1(true);
                clickSound.f();

                menuToggle.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.getPlatform() != 2) {
                            sg.setRefreshFlags(false, false);
                            sg.refresh();
                        }

                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });

        bubbleRegions =  assets.getClouds();

        sunHolder = new SunHolder(activity);

        // dimImage starts with an all-zero colour and size arguments 0, 0. The open paths give it
        // a size slightly larger than the stage, and the close paths set it back to 0, 0.
        dimImage = new g_2(assets.getBg0());
        dimImage.i0(new c1.b_2(0, 0, 0, 0));

        dimImage.w0(0, 0);
        dimImage.n0(1);
        dimImage.n0(1);

        sparkle = new Sparkle(sunHolder.getSun(), (int)screenWidth - 200, (int)screenHeight - 200 );
        sparkle.r0(20, screenHeight - 130);
        sparkle.n0(1);
        sparkle.l(v1.a_2.k(v1.a_2.v(.5f)));

        // i sets adLoading true; k logs the ad-state values under the IAB tag and sets it false.
        // showInfoPanel reads adLoading, so its true branch is taken only while i has run with no
        // k after it.
        sparkle.n(new d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                adLoading = true;
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                i_2.a.b("IAB", "--------------------------------------------------");
                i_2.a.b("IAB", "isInterstitialLoaded? " + callback.isInterstitialLoaded());
                i_2.a.b("IAB", "appOpen: " + activity.getAppSettings().getOpenCount());
                i_2.a.b("IAB", "showMidInterstitialAd_RC: " + activity.isReady());
                i_2.a.b("IAB", "getMainLessonsDelay: " + activity.getAdDelaySeconds());
                i_2.a.b("IAB", "getDelayBetweenInterstitial: " + activity.getAdDelaySecondsInt());
                adLoading = false;
                super.k(event, x, y, pointer, button);
            }
        });


        bubbles = new y1.b_2<>();

        // Exactly three bubbles are made from the first three regions returned by getClouds(), so
        // that array must hold at least three. Their start x arguments are 100, 600 and 1000 at a
        // shared y, with 0.4 passed to u0, the same value render() restores when it recycles one.
        bubbles.e(new g_2(bubbleRegions[0]));
        bubbles.e(new g_2(bubbleRegions[1]));
        bubbles.e(new g_2(bubbleRegions[2]));

        bubbles.get(0).r0( 100, screenHeight - (bubbleSpacing));
        bubbles.get(1).r0( 600, screenHeight - (bubbleSpacing));
        bubbles.get(2).r0( 1000, screenHeight - (bubbleSpacing));

        bubbles.get(0).n0(1);
        bubbles.get(1).n0(1);
        bubbles.get(2).n0(1);

        bubbles.get(0).u0(.4f);
        bubbles.get(1).u0(.4f);
        bubbles.get(2).u0(.4f);

        topRightButton = new h_2(languageMode == 0 ? assets.getZooButton() : assets.getZooButtonEN());
        topRightButton.n0(1);
        topRightButton.c1(true);
        // Besides the first-pointer and lock checks, it ignores taps while N1() returns true, then
        // passes true to S1. After the press animation it opens the screenAnatomy screen through
        // animateThenOpen.
        topRightButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {

                if (pointer > 0) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                if (topRightButton.N1() || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;
                topRightButton.S1(true);

                clickSound.f();

                topRightButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {

                        animateThenOpen(screenAnatomy);

                    }
                })));


                super.k(event, x, y, pointer, button);
            }
        });
        // The x argument is the stage width minus the button's own L() minus 20, and the y
        // argument is 20.
        topRightButton.r0(screenWidth - topRightButton.L() - 20, 20);

        infoCard = new LabeledCard(activity, "btInfo");
        labeledCards.e(infoCard);
        infoCard.n0(1);
        infoCard.c1(true);
        // Accepts pointers 0 to 2, while most buttons here take only pointer 0. After the press
        // animation dimImage gets a size 20 larger than the stage and a second action whose
        // runnable calls showInfoPanel, so the panel appears only after the dim step.
        infoCard.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 2 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                infoCard.g1(true);

                clickSound.f();

                infoCard.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        dimImage.w0(screenWidth + 20, screenHeight + 20);
                        dimImage.l(v1.a_2.G(v1.a_2.d(.8f, .6f, r1.g_2.w),  v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                showInfoPanel();
                            }
                        })));
                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });

        controlButton11 = new LabeledCard(activity, "controlbuttons11");
        controlButton11.n0(1);
        labeledCards.e(controlButton11);
        controlButton11.c1(true);
        // Also accepts pointers 0 to 2. It opens the store overlay through showStorePanel, which
        // sets inputEnabled itself because it starts no animation of its own.
        controlButton11.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 2 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                controlButton11.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        showStorePanel();
                    }
                })));


                super.k(event, x, y, pointer, button);
            }
        });

        controlButton05 = new LabeledCard(activity, "controlbuttons05");
        controlButton05.n0(1);
        controlButton05.c1(true);
        // After the press animation and the dim step it opens the settings dialog through
        // showSettingsPanel, whose completion runnable re-enables input.
        controlButton05.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                controlButton05.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {

                        dimImage.w0(screenWidth + 40, screenHeight + 40);
                        dimImage.l(v1.a_2.G(v1.a_2.d(.8f, .6f, r1.g_2.w),  v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                showSettingsPanel();
                            }
                        })));
                    }
                })));


                super.k(event, x, y, pointer, button);
            }
        });

        rateButton =  new h_2(assets.getRateButton());
        rateButton.n0(1);
        rateButton.c1(true);
        // The x argument is the button's own L() plus 50, and the y argument is 20.
        rateButton.r0(rateButton.L() + 30 + 20, 20);
        // Opens the "rate" dialog with pendingAction 0, so confirming requests a review and then
        // opens the store listing (see handleSocialAction). In languageMode 0 the message names
        // the App Store when getPlatform() returns 2 and the Play Store otherwise.
        rateButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                rateButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        dimImage.w0(screenWidth + 40, screenHeight + 40);
                        dimImage.l(v1.a_2.G(v1.a_2.d(.8f, .6f, r1.g_2.w),  v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                pendingAction = 0;
                                showDialog("rate", languageMode == 0 ? "Por favor, classifique nosso aplicativo na " + (activity.getPlatform() == 2 ? "App Store" : "Play Store") : "Please help us spread this app by giving us Rate & Review on Playstore.\n\n Thank you so much :)", false);
                            }
                        })));
                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });


        whatsappButton =  new h_2(assets.getWhatsappButton());
        whatsappButton.n0(1);
        whatsappButton.c1(true);
        whatsappButton.r0(30, 20);


        // Opens the "whatsapp" dialog, which adds phoneLabel and copyButton below the message.
        // pendingAction is 0 here as well, so confirming takes the same path as the rate prompt.
        whatsappButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                whatsappButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        dimImage.w0(screenWidth + 20, screenHeight + 20);
                        dimImage.l(v1.a_2.G(v1.a_2.d(.8f, .6f, r1.g_2.w),  v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                pendingAction = 0;
                                showDialog("whatsapp", languageMode == 0 ? "Ol\u00e1 m\u00e3e, precisamos da sua ajuda para melhorar nosso aplicativo.\n\nPor favor, envie suas sugest\u00f5es para o nosso n\u00famero do WhatsApp. Agradecemos antecipadamente.\n\n" : "Your feedback is greatly appreciated.\n\nPlease send your feedback to our Whatsapp number.", false);
                            }
                        })));
                    }
                })));



                super.k(event, x, y, pointer, button);
            }
        });


        updateButton =  new h_2(assets.getUpdateButtonLarge());
        updateButton.n0(1);
        updateButton.c1(true);
        // Sets pendingAction to 4 before opening the "update" dialog, so confirming goes straight
        // to the store listing without the review request.
        updateButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                updateButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {

                        dimImage.w0(screenWidth + 40, screenHeight + 40);
                        dimImage.l(v1.a_2.G(v1.a_2.d(.8f, .6f, r1.g_2.w),  v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                pendingAction = 4;
                                showDialog("update", languageMode == 0 ? "Est\u00e1 dispon\u00edvel uma atualiza\u00e7\u00e3o.\n\nClique no bot\u00e3o OK para continuar" : "Update is available.\n\nClick OK button to update", false);
                            }
                        })));
                    }
                })));


                super.k(event, x, y, pointer, button);
            }
        });
        // Placed to the right of rateButton, at rateButton's x plus its L() plus 20, so
        // rateButton's position has to be set first.
        updateButton.r0(rateButton.M() + rateButton.L() + 20, 20);

        backgroundImage =  new g_2(assets.getBg0());
        // The foreground texture is chosen by the activity's ground index.
        background = new g_2(assets.getForeground(activity.getGroundIndex()));

        backgroundImage.w0(screenWidth, screenHeight);
        backgroundImage.r0(0, 0);

        background.w0(screenWidth, background.B());
        background.r0(0, 0);

        particleLayer.n0(1);
        particleLayer.setOrigin(0, 300);

        // Uses the premium title texture when billing exists and reports premium active for the
        // current platform. With no billing object it falls back to the normal title without
        // calling into billing.
        mascot = sg.getBilling() != null ? new g_2(sg.getBilling().isPremiumActive(activity.getPlatform()) ? assets.getAppTitlePremium() : assets.getAppTitle()) : new g_2(assets.getAppTitle());
        mascot.n0(1);
        mascot.u0(1f);

        greetingBalloon = new t_2("Hello", assets.getMenuMessageToggle());

        cornerImage = new g_2(assets.getFlag());
        cornerImage.n0(1);
        cornerImage.r0(screenWidth - 15 - cornerImage.L(), screenHeight - 15 - cornerImage.B());
        cornerImage.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
            }
        });

        onScreenLabel = new t_2("On Screen", assets.getConsoleToggle());
        onScreenLabel.V1().P0(8);

        // Flips onScreenEnabled, writes "1" or "0" through setOnScreenFlag, passes the opposite
        // value to onScreenLabel.S1 and starts an action on infoButton. infoButton is assigned in
        // show() after buildButtons, so this handler depends on show() having finished. render()
        // rewrites infoButton's text only while the flag is true.
        onScreenLabel.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (onScreenEnabled) {
                    onScreenEnabled = false;
                    activity.prefs.setOnScreenFlag("0");

                    onScreenLabel.S1(true);
                    infoButton.l(v1.a_2.l());

                } else {
                    onScreenEnabled = true;
                    activity.prefs.setOnScreenFlag("1");

                    onScreenLabel.S1(false);
                    infoButton.l(v1.a_2.L());

                }

                super.k(event, x, y, pointer, button);
            }
        });

        // One close control shared by the tab panel, the settings dialog and the menuOpen case.
        // render() moves it to whichever of these currentState names. Its handler chooses the hide
        // method from menuOpen first, then settingsOpen, and otherwise closes the tab panel.
        panelCloseButton = new g_2(assets.getDefaultRect());
        panelCloseButton.n0(1);
        panelCloseButton.r0(screenWidth, screenHeight);
        panelCloseButton.n(new d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                // While menuOpen is true, S1(true) goes to menuToggle and to every entry of
                // buttonList before the animation starts.
                if (menuOpen) {
                    menuToggle.S1(true);
                    for (int i = 0; i < buttonList.size; i++) {
                        buttonList.get(i).S1(true);
                    }
                }

                panelCloseButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .8f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        if (menuOpen) {
                            // Each hide method starts its move and returns true, so the handler
                            // goes on to start the dim fade while that move is still running.
                            if (!hideInfoPanel()) return;

                            // When the dim action's runnable runs, dimImage is set back to size 0,
                            // 0 and currentState returns to stateDefault. Only the menu branch
                            // also passes false to menuToggle.S1.
                            dimImage.l(v1.a_2.H(v1.a_2.f(0.6f), v1.a_2.d(0f, .6f, r1.g_2.F), v1.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    dimImage.w0(0f, 0f);
                                    dimImage.G0();
                                    menuToggle.S1(false);
                                    currentState = stateDefault;
                                }
                            })));
                        } else if (settingsOpen) {
                            if (!hideSettingsPanel()) return;

                            dimImage.l(v1.a_2.H(v1.a_2.f(0.6f), v1.a_2.d(0f, .6f, r1.g_2.F), v1.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    dimImage.w0(0f, 0f);
                                    dimImage.G0();
                                    currentState = stateDefault;
                                }
                            })));
                        } else {
                            if (!hidePanel()) return;

                            dimImage.l(v1.a_2.H(v1.a_2.f(0.6f), v1.a_2.d(0f, .6f, r1.g_2.F), v1.a_2.A(new Runnable() {
                                @Override
                                public void run() {
                                    dimImage.w0(0f, 0f);
                                    dimImage.G0();
                                    currentState = stateDefault;

                                    // leaving the debug tab returns to the first tab next time
                                    showSection(currentSection == 3 ? 1 : currentSection);
                                }
                            })));
                        }
                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });

        doorImg = new g_2(assets.getDoorImage());

        // Must exist before buildMenu, whose buildLessonRows writes the entry count into it.
        zeroLabel = new j_2("0", assets.getLabelStyle12());

        // Order matters. buildPlaceholders sets languageMode from prefs; buildTexts builds the FAQ
        // labels in that language and the tab panel; buildMenu builds the message dialog and the
        // games rows, which need zeroLabel from above.
        buildLanguageMenu();
        buildPlaceholders();
        buildTexts();
        buildMenu();

     }

    /**
     * Only hides the banner through the navigator. Every panel-opening path calls it first, and
     * checkAds decides again in the close paths.
     */
    private void hideDialog() {
        callback.hideBanner();
    }

    /**
     * Closes the message dialog by starting an action on languageContent toward x at stage centre
     * and y screenHeight + 10, with 0.8 as the duration argument. The runnable then restores the
     * state behind the dialog. stateTwo and stateThree bring back storeFrame or languageDialog
     * together with panelCloseButton; stateDefault also fades dimImage away. Any other value
     * starts nothing.
     */
    private void showPanel(final int panel) {
        if (panel == stateTwo){
            languageContent.l(v1.a_2.G(v1.a_2.q((screenWidth / 2) - (languageContent.L() / 2), screenHeight + 10, .8f, r1.g_2.C),  v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    checkAds();
                    storeFrame.H0();
                    panelCloseButton.H0();
                    languageContent.u0(0f);

                    languageContent.J1(true);

                    // Clearing messageShown stops render() from moving backButton along with the
                    // dialog.
                    messageShown = false;

                    inputEnabled = true;
                }
            })));
        }
        if (panel == stateThree){
            languageContent.l(v1.a_2.G(v1.a_2.q((screenWidth / 2) - (languageContent.L() / 2), screenHeight + 10, .8f, r1.g_2.C),  v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    checkAds();
                    languageDialog.H0();
                    panelCloseButton.H0();
                    languageContent.u0(0f);

                    languageContent.J1(true);
                    messageGroup.J1(true);

                    messageShown = false;

                    inputEnabled = true;
                }
            })));
        }
        // Returning to the home screen chains a second action on dimImage. Input comes back only
        // in that inner runnable, so taps during both steps are ignored.
        if (panel == stateDefault){
            languageContent.l(v1.a_2.G(v1.a_2.q((screenWidth / 2) - (languageContent.L() / 2), screenHeight + 10, .8f, r1.g_2.C),  v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    dimImage.l(v1.a_2.H(v1.a_2.f(.1f), v1.a_2.d(0f, .8f, r1.g_2.F), v1.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            checkAds();

                            dimImage.w0(0f, 0f);

                            dimImage.G0();

                            menuToggle.S1(false);

                            languageContent.J1(true);
                            messageGroup.J1(true);

                            inputEnabled = true;
                        }
                    })));
                }
            })));
        }
    }

    /**
     * Starts moving the tab panel to y screenHeight, keeping its current x. The runnable checks
     * the banner again, calls J1(true) on both groups, passes false to infoCard.g1 and re-enables
     * input. Always returns true.
     */
    private boolean hidePanel() {
        dialogPanel.l(v1.a_2.G(v1.a_2.q(dialogPanel.M(), screenHeight, .8f, r1.g_2.C),  v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                checkAds();

                menuGroup.J1(true);
                dialogPanel.J1(true);

                infoCard.g1(false);

                inputEnabled = true;

            }
        })));
        return true;
    }

    /**
     * Saves settings once the dialog has moved away. The accent is written only when
     * primaryChoice's text differs from the stored accent. The interface language is written only
     * when languageMode differs, and then the panel texture, card labels and FAQ texts are
     * refreshed as well. Example: stored language "0" with languageMode 1 gives
     * setLanguageMode("1"), the English panel texture and the English FAQ.
     */
    private boolean hideSettingsPanel() {
        languageDialog.l(v1.a_2.G(v1.a_2.q(languageDialog.M(), screenHeight, .8f, r1.g_2.C),  v1.a_2.A(new Runnable() {
            @Override
            public void run() {


                contentTable.J1(true);
                languageDialog.J1(true);

                if (!String.valueOf(primaryChoice).equalsIgnoreCase(activity.prefs.getAccent())) {
                    activity.prefs.setAccent(localeForIndex(primaryChoice));


                }

                if (!String.valueOf(languageMode).equalsIgnoreCase(activity.prefs.getLanguage())) {
                    activity.prefs.setLanguageMode(langCodeForIndex(languageMode));

                    languageDialog.H1(languageMode == 0 ? assets.getSettingPanel() : assets.getSettingsPanel());

                    updateVersionButtons();
                    refreshTexts();
                }
                inputEnabled = true;

                checkAds();

            }
        })));
        return true;
    }

    /**
     * Used on the menuOpen path. It passes 0 to menuToggle.u0 and starts moving storeFrame to y
     * screenHeight; the runnable passes false to controlButton11.g1, calls J1(true) on both store
     * groups and re-enables input. Always returns true.
     */
    private boolean hideInfoPanel() {
        menuToggle.u0(0f);


        storeFrame.l(v1.a_2.G(v1.a_2.q(storeFrame.M(), screenHeight, .8f, r1.g_2.C),  v1.a_2.A(new Runnable() {
            @Override
            public void run() {

                controlButton11.g1(false);


                storePanel.J1(true);
                storeFrame.J1(true);

                inputEnabled = true;

            }
        })));
        return true;
    }

    /**
     * Runs the action a dialog confirm asked for. 1 opens the social profile link and logs an
     * event; 9 asks the navigator to open the page with an app URI and a web fallback; 10 opens
     * the messaging link; 5 calls i_2.a.h(). Any other value except 0, 3 and 4 opens the profile
     * link without logging. 0, 3 and 4 all reach the last line and open the store listing. 0 first
     * requests a review, and if that returns true it marks the app rated and plays a shrink
     * sequence on rateButton.
     */
    private void handleSocialAction(int idx) {
        if (idx == 0) {
            if (sg.requestReview()) {
                activity.prefs.setRated(1);
                rateButton.l(v1.a_2.H(v1.a_2.D(1f, 1.1f, .3f, r1.g_2.R), v1.a_2.f(.3f), v1.a_2.D(0f, 0f, .4f, r1.g_2.w)));
            }
        } else if (idx != 3) {
            if (idx == 1) {
                // Instagram
                i_2.f.a("https://instagram.com/examplereadingapp");
                callback.logEvent("instagram");
                return;
            }
            if (idx == 9) {
                callback.openFacebookPage("fb://page/100000000000000", "https://www.facebook.com/Example-Reading-App-100000000000000/");
                return;
            }
            if (idx == 10) {
                //whatsapp
                i_2.f.a("https://wa.me/+15550100000?text=Oi eu tenho uma sugest\u00e3o");
                return;
            }
            if (idx != 4) {
                if (idx == 5) {
                    i_2.a.h();
                    return;
                }
                i_2.f.a("https://instagram.com/examplereadingapp");
                return;
            }
        }

        i_2.f.a("https://play.google.com/store/apps/details?id=com.example.readingapp");
    }

    /**
     * 0 gives "pt_BR" and any other index gives "pt_PT", so the Argentine choice 2 is stored as
     * "pt_PT" too.
     */
    private String localeForIndex(int i) {
        if (i == 0) return "pt_BR";
        else return "pt_PT";
    }

    /**
     * Only 1 maps to "1"; 0 and every other value map to "0".
     */
    private String langCodeForIndex(int m) {
        if (m == 0) return "0";
        else if(m == 1) return "1";

        return "0";
    }

    /**
     * Sets the text of each label from questionsPt or questionsEn at the same index, chosen by
     * languageMode, so both arrays need at least questionLabels.length entries.
     */
    private void refreshTexts() {
        for (int infoWindow = 0; infoWindow < questionLabels.length; infoWindow++) {

            if (infoWindow % 2 == 0){

                questionLabels[infoWindow].U0(languageMode == 0 ? questionsPt[infoWindow] : questionsEn[infoWindow]);

            }
            else questionLabels[infoWindow].U0(languageMode == 0 ? questionsPt[infoWindow] : questionsEn[infoWindow]);
        }
    }

    /**
     * Sets the three accent buttons and primaryChoice. 0 gives choice 0. 1 gives choice 1, passing
     * false to the European button's S1. Any other value passes true to the European button's S1
     * and false to the Brazilian button's; if argentineButton.N1() then returns true it gets
     * S1(false) and the choice becomes 2, otherwise the code falls through to choice 1. Example: 2
     * with N1() false ends as choice 1.
     */
    private void setPrimaryChoice(int i) {
        if (i == 0) {
            europeanPortugueseButton.S1(true);
            brazilianButton.S1(false);
            argentineButton.S1(true);
            primaryChoice = 0;
        } else {
            if (i == 1) {
                europeanPortugueseButton.S1(false);
                brazilianButton.S1(true);
            } else {
                europeanPortugueseButton.S1(true);
                brazilianButton.S1(false);
                if (argentineButton.N1()) {
                    argentineButton.S1(false);
                    primaryChoice = 2;
                    return;
                }
            }
            argentineButton.S1(true);
            primaryChoice = 1;
        }
    }

    /**
     * 0 selects Portuguese and 1 English. Each sets the two radio buttons and headers, relabels
     * the two accent labels in that language, and sets languageMode. Any other value changes
     * nothing, so languageMode keeps its previous value.
     */
    private void setSecondaryChoice(int i) {
        if (i == 0) {
            portugueseButton.S1(false);
            englishButton.S1(true);
            languageHeader.S1(false);
            languageFlagButton.S1(false);
            europeanPortugueseLabel.U0("Portugu\u00eas Europeu");
            brazilianPortugueseLabel.U0("Portugu\u00eas Brasileiro");

            languageMode = 0;

        } else if (i == 1){
            portugueseButton.S1(true);
            englishButton.S1(false);
            languageHeader.S1(true);
            languageFlagButton.S1(true);
            europeanPortugueseLabel.U0("European Portuguese");
            brazilianPortugueseLabel.U0("Brazilian Portuguese");
            languageMode = 1;
        }
    }

    /**
     * Fills and opens the shared message dialog. It clears messageGroup, hides the banner, sets
     * rateMode from games, draws a new arithmetic question, sets the counter start, and lays out
     * header and content for the mode string. It then moves languageContent to mid-stage, and the
     * completion runnable re-enables input. Mode strings are compared case-insensitively.
     */
    private void showDialog(String mode, String message, boolean games) {

        messageGroup.p();

        hideDialog();

        languageContent.J1(false);
        messageGroup.J1(false);

        rateMode = games;

        // Each '#' in the message becomes a line break, so callers can mark breaks with '#'.
        messageLabel.U0(message.replaceAll("#", "\n"));

        // New factors and a new addend are drawn for every dialog, including modes whose layout
        // shows no question.
        firstFactor = GameScreen.randomizer.randomInt(3, 8);
        secondFactor = GameScreen.randomizer.randomInt(2, 4);
        addend = GameScreen.randomizer.randomInt(2, 4);

        // The question text is built from all three random values. The confirm handler checks the
        // counter against the same (firstFactor x secondFactor) + addend.
        mathLabel.U0(String.valueOf("(" + firstFactor + " x " + secondFactor + ") + " + addend + " = ?"));
        // Example: 5 x 3 + 2 = 17 is below 20, so the counter starts at 24. 6 x 4 + 3 = 27 is 20
        // or more, so it starts at 20. Either way the user has to step seven times to reach the
        // answer.
        int calculatedAnswer = (firstFactor * secondFactor) + addend;

        // the counter starts away from the right answer
        if(calculatedAnswer >= 20) calculatedAnswer -= 7;
        else calculatedAnswer += 7;


        // The start is clamped to 0 through 40; 40 is also the ceiling the plus button enforces.
        if(calculatedAnswer > 40) calculatedAnswer = 40;
        if(calculatedAnswer < 0) calculatedAnswer = 0;

        numberLabel.a2(String.valueOf(calculatedAnswer));

        // With games true the question and counter are laid out under the message. Only "facebook"
        // and "whatsapp" take the first games layout, which differs between them only in spacing;
        // "rate" and every other mode take the second. With games false each mode string has its
        // own layout.
        if (games) {
            if (!mode.equalsIgnoreCase("rate") && (mode.equalsIgnoreCase("facebook") || mode.equalsIgnoreCase("whatsapp"))) {
                dialogHeader.N0();
                messageGroup.F1(5f);
                messageLabel.A0(400F);
                dialogHeader.I0(socialIcon);
                messageGroup.I1();
                messageLabel.K0();
                messageLabel.P0(1);

                if (mode.equalsIgnoreCase("facebook")) {
                    messageGroup.i1(messageLabel).w(0f).l(120f).E(400F).t(0f).a(2);
                    messageGroup.G1();
                    messageGroup.i1(mathLabel).t(0f);
                } else {
                    messageGroup.i1(messageLabel).w(0f).l(140f).E(400F).t(0f).a(2);
                    messageGroup.G1();
                    messageGroup.i1(mathLabel).t(20f);
                }

                messageGroup.G1();
                messageGroup.i1(answerGroup).t(0f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.L());
            } else {
                if (mode.equalsIgnoreCase("rate")) {
                    dialogHeader.N0();
                    dialogHeader.I0(defaultIcon);
                    messageGroup.F1(10f);
                    messageGroup.i1(questionImage).l(questionImage.B()).y();
                } else {
                    dialogHeader.N0();
                    dialogHeader.I0(socialIcon);
                    messageGroup.F1(10f);
                }

                messageLabel.P0(2);
                messageGroup.i1(messageLabel).t(0f).l(105f).E(300F);
                messageGroup.G1();
                messageGroup.i1(mathLabel).t(0f);
                messageGroup.G1();
                messageGroup.i1(answerGroup).t(15f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.L());
            }

        } else {
            // For "rate", the question image goes above a 350-wide message with no counter.
            if (mode.equalsIgnoreCase("rate")) {
                dialogHeader.N0();
                dialogHeader.I0(defaultIcon);
                messageGroup.I1();
                messageGroup.F1(25f);

                messageLabel.A0(350F);

                messageGroup.i1(questionImage).l(questionImage.B()).w(5).y();
                messageLabel.P0(1);
                messageGroup.i1(messageLabel).t(0f).l(130f).E(350F).t(0f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.L());
            } else if (mode.equalsIgnoreCase("facebook")) {
                dialogHeader.N0();
                dialogHeader.I0(socialIcon);
                messageGroup.I1();
                messageGroup.F1(50f);

                messageLabel.A0(350F);
                messageLabel.P0(1);
                messageGroup.i1(messageLabel).t(0f).l(100f).E(350F).t(30f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.L());

            } else if (mode.equalsIgnoreCase("whatsapp")) {
                dialogHeader.N0();
                dialogHeader.I0(socialIcon);
                messageGroup.F1(10f);

                messageLabel.P0(2);
                messageGroup.i1(messageLabel).t(20f).l(90f).E(360F);
                messageGroup.G1();

                messageGroup.i1(phoneLabel).w(20f).t(10f);
                messageGroup.G1();
                messageGroup.i1(copyButton).t(0f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.l());
            } else if (mode.equalsIgnoreCase("update")) {
                dialogHeader.N0();
                dialogHeader.I0(updateImage);
                messageGroup.I1();
                messageGroup.F1(50f);

                messageLabel.A0(350F);
                messageLabel.P0(1);
                messageGroup.i1(messageLabel).t(0f).l(100f).E(350F).t(30f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.L());

            } else if (mode.equalsIgnoreCase("exit")) {
                dialogHeader.N0();
                dialogHeader.I0(socialIcon);
                messageGroup.I1();
                messageGroup.F1(45f);

                messageLabel.A0(350F);
                messageLabel.P0(1);
                messageGroup.i1(messageLabel).t(0f).l(100f).E(350F).t(30f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.L());

            } else if (mode.equalsIgnoreCase("games")) {
                messageGroup.I1();

                dialogHeader.N0();
                dialogHeader.I0(gamesIcon);
                messageGroup.F1(10f);

                if (gameEntries != null) {
                    for (int i = 0; i < gameEntries.length; i++) {
                        messageGroup.i1(rows[i]).t(10f).y();
                    }
                }
                confirmButton.l(v1.a_2.l());

            } else if (mode.equalsIgnoreCase("obsolete")) {
                backButton.l(v1.a_2.l());

                dialogHeader.N0();
                dialogHeader.I0(socialIcon);
                messageGroup.I1();

                messageLabel.P0(1);
                messageGroup.i1(messageLabel).w(30f).l(130f).E(300F).t(0f);
                messageGroup.G1();
                confirmButton.l(v1.a_2.L());
            } else {

                dialogHeader.N0();
                dialogHeader.I0(defaultIcon);
                messageGroup.F1(10f);

                messageLabel.P0(1);
                messageGroup.i1(messageLabel).t(20f).l(195f).E(300F);
                messageGroup.G1();

            }
        }

        // dimImage, languageContent and backButton get H0. Setting messageShown makes render()
        // keep backButton on the dialog's corner.
        dimImage.H0();
        languageContent.H0();
        backButton.H0();

        messageShown = true;

        // The target y is half the stage height minus half the dialog's B() value, 30 lower when
        // premium is not active. On a 720-high stage with B() of 360 that is 180 with premium and
        // 150 without.
        languageContent.l(v1.a_2.H(v1.a_2.B(1f, 1f), v1.a_2.q((screenWidth / 2) - (languageContent.L() / 2), (screenHeight / 2) - (languageContent.B() / 2) - (!sg.getBilling().isPremiumActive(activity.getPlatform()) ? 30 : 0), .8f, r1.g_2.C),

                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {

                        inputEnabled = true;

                    }
                })));


    }

    /**
     * Opens the tab panel. It passes false to J1 on its groups, hides the banner, chooses
     * nextButton's action from adLoading, records stateOne and moves dialogPanel to mid-stage with
     * the same 30 offset rule as showDialog. Input returns in the completion runnable. Always
     * returns true.
     */
    private boolean showInfoPanel() {

        menuGroup.J1(false);
        dialogPanel.J1(false);

        hideDialog();

        // The L() action on nextButton and the adminPanelShown event happen only while adLoading
        // is true.
        if (adLoading) {
            nextButton.l(v1.a_2.L());
            callback.logEvent("adminPanelShown");
        }else{
            nextButton.l(v1.a_2.l());
        }

        menuOpen = false;
        settingsOpen = false;
        currentState = stateOne;

        dialogPanel.l(v1.a_2.H(v1.a_2.B(1f, 1f), v1.a_2.q((screenWidth / 2) - (dialogPanel.L() / 2), (screenHeight / 2) - (dialogPanel.B() / 2) - (!sg.getBilling().isPremiumActive(activity.getPlatform()) ? 30 : 0), .8f, r1.g_2.C),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        inputEnabled = true;
                    }
                })));

        callback.logEvent("showInfoPanel");
        return true;
    }

    /**
     * Opens the store overlay rather than an in-screen panel: it passes false to storeScreen.j1
     * and 0 to F1, logs the event and re-enables input at once, since nothing here waits for an
     * animation. Also reached through handleMessage(MESSAGE_STORE).
     */
    private boolean showStorePanel() {
        hideDialog();

        storeScreen.j1(false);
        storeScreen.F1(0);

        callback.logEvent("showStorePanel");

        inputEnabled = true;


        return true;
    }
    /**
     * With premium active the banner is hidden. Otherwise it is shown only when the navigator
     * reports it ready; if it is not ready, nothing changes.
     */
    private void checkAds() {
        if (sg.getBilling().isPremiumActive(activity.getPlatform())) {
            callback.hideBanner();
        } else {
            if (callback.isBannerReady()) callback.showBanner();
        }
    }
    /**
     * Opens the settings dialog. It records settingsOpen and stateThree so that panelCloseButton
     * and render() target languageDialog, then moves it to mid-stage with the same 30 offset rule.
     * Input returns in the completion runnable. Always returns true.
     */
    private boolean showSettingsPanel() {

        contentTable.J1(false);
        languageDialog.J1(false);

        hideDialog();

        menuOpen = false;
        settingsOpen = true;
        currentState = stateThree;

        languageDialog.l(v1.a_2.H(v1.a_2.B(1f, 1f), v1.a_2.q((screenWidth / 2) - (languageDialog.L() / 2), (screenHeight / 2) - (languageDialog.B() / 2) - (!sg.getBilling().isPremiumActive(activity.getPlatform()) ? 30 : 0), .8f, r1.g_2.C),

                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        inputEnabled = true;

                    }
                })));


        return true;
    }

    /**
     * Sets up the whole screen. It reads prefs and device values, creates the stage, loads sounds,
     * builds all actors through buildButtons, adds them to the stage in order, queues start-up
     * prompts for ads, restore and obsolete versions, installs input and reads the remote ad
     * delay. The order matters: buildButtons needs the stage size, languageMode and the click
     * sounds set above it.
     */
    @Override
    public void show() {
        screenHeightValue = activity.getScreenHeightValue();
        screenHeightPx = activity.getScreenHeightPx();

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Holds the open count from prefs; the diagnostics tab shows it after "APP Opened:".
        appOpenedDate = activity.prefs.getOpenCount();

        try {
            // Parsed once from a fixed literal; if a ParseException occurs, the trace is printed
            // and cutoffDate stays null.
            cutoffDate = df.parse("2017-11-01");
        }catch (ParseException e){
            e.printStackTrace();
        }

        decimalFormat = new DecimalFormat("#.#");

        apiLevelValue = i_2.a.S();
        // Any exception from getVersionCode leaves versionCode as "0", which the diagnostics tab
        // then shows.
        try {
            versionCode = String.valueOf(sg.getVersionCode());
        }catch (Exception e){
            versionCode = "0";
        }

        stage = new u1.h_2(new b2.b_2(activity.getScreenWidth(), activity.getScreenHeightPx()));

        screenWidth = stage.t0();
        screenHeight = stage.p0();

        // Any stored value other than "0" turns the on-screen readout on.
        if (activity.prefs.getDebugFlag().equalsIgnoreCase("0")) onScreenEnabled = false;
        else onScreenEnabled = true;

        // Both parses throw on non-numeric prefs, before any actor is built.
        primaryChoice = Integer.parseInt(activity.prefs.getAccent());
        languageMode = Integer.parseInt(activity.prefs.getLanguage());

        // The sound groups are queued and the asset manager's s() runs before the two u(...)
        // lookups below, and before buildButtons wires handlers that play these sounds.
        activity.audio.loadMenuSounds();
        activity.audio.loadCommonSounds();
        activity.audio.loadMusic();
        activity.audio.assetManager.s();

        clickSound = activity.audio.assetManager.u(activity.getSoundPath() + "/click2" + activity.getSoundExtension(), y0.b_2.class);
        clickCluckSound = activity.audio.assetManager.u(activity.getSoundPath() + "/clickCluck" + activity.getSoundExtension(), y0.b_2.class);

        buildButtons();


        // Its only override, B, returns false for every keycode; it is added to the multiplexer
        // ahead of the stage.
        keyAdapter = new u0.l_2() {
            @Override
            public boolean B(int keycode) {
                return false;
            }
        };

        // Runs before any panel opens, so the banner state at start follows premium status and
        // banner readiness.
        checkAds();

        // Both overlays start with size 0, 0; animateThenOpen gives them their sizes and actions
        // when a lesson is chosen.
        overlayTop = new g_2(assets.getBg0());
        overlayTop.i0(new c1.b_2(147 / 255f, 243 / 255f, 167/ 255f, 1f));
        overlayTop.w0(0, 0);

        overlayBottom = new g_2(assets.getBg0());
        overlayBottom.i0(new c1.b_2(147 / 255f, 243 / 255f, 167/ 255f, 1f));
        overlayBottom.w0(0, 0);

        badgeContainer.n0(12);
        badgeContainer.r0(20, 20);


        mainPanel = new PausableGroup();
        mainPanel.w0(screenWidth, screenHeight);
        // The first padding argument is 60 on wide screens and 50 otherwise.
        mainPanel.F1(activity.isWideScreen() ? 60f : 50f);
        mainPanel.C1(20f);


        s_2 buttonGroup = new PausableGroup();

        readingButton = new ShopItemButton(activity, "buttonReading");
        shopButtons.e(readingButton);
        readingButton.k1(true);
        // Opens the screenMainMenu screen through animateThenOpen. Like the other three lesson
        // buttons, it takes only pointer 0 and holds the lock until the next screen takes over.
        readingButton.n(new d_2(){
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                return super.i(event, x, y, pointer, button);
            }
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                readingButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        animateThenOpen(screenMainMenu);
                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });


        gameButton = new ShopItemButton(activity, "buttonGame");
        shopButtons.e(gameButton);
        gameButton.n0(1);
        gameButton.c1(true);
        gameButton.k1(true);
        gameButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                gameButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        animateThenOpen(screenGame);
                    }
                })));

                super.k(event, x, y, pointer, button);
            }
        });

        storyButton = new ShopItemButton(activity, "buttonStory");
        shopButtons.e(storyButton);
        storyButton.n0(1);
        // storyButton and mathButton get k1(false), while readingButton and gameButton get
        // k1(true).
        storyButton.k1(false);
        storyButton.c1(true);
        storyButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                storyButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        animateThenOpen(screenAudiobook);
                    }
                })));


                super.k(event, x, y, pointer, button);
            }
        });

        mathButton = new ShopItemButton(activity, "buttonMath");
        shopButtons.e(mathButton);
        mathButton.n0(1);
        mathButton.k1(false);
        mathButton.c1(true);
        mathButton.n(new d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                if (pointer > 0 || !inputEnabled) {
                    super.k(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.f();

                mathButton.l(v1.a_2.H(v1.a_2.B(.95f, .95f), v1.a_2.D(1f, 1f, .7f, r1.g_2.R),  v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        animateThenOpen(screenMath);
                    }
                })));


                super.k(event, x, y, pointer, button);
            }
        });


        // The four lesson buttons share one row inside menuList.
        buttonGroup.i1(readingButton).p(10f);
        buttonGroup.i1(gameButton).p(10f);
        buttonGroup.i1(storyButton).p(10f);
        buttonGroup.i1(mathButton).p(10f);

        // The three cards sit in a separate group below the lesson list.
        s_2 extraGroup = new PausableGroup();
        extraGroup.i1(controlButton11).a(1).b().p(0);
        extraGroup.i1(controlButton05).a(1).b().p(0);
        extraGroup.i1(infoCard).a(1).b().p(0);


        menuList = new m_2(buttonGroup, assets.getScrollStyle());
        menuList.D1(true);
        menuList.B1(false);
        menuList.L1(true);
        menuList.C1(true);
        menuList.E1(false, true);
        menuList.M1(false);


        // In simple mode the mascot title is left out of mainPanel.
        if (!activity.isSimpleMode()) mainPanel.i1(mascot).t(activity.isWideScreen() ? 40f : 30f).D().y();
        mainPanel.i1(menuList).h().y();
        mainPanel.i1(extraGroup).a(4).b();

        // Uses mainPanel's size at this point: half the stage width minus half its L() value, and
        // likewise for the height.
        mainPanel.r0((screenWidth / 2) - (mainPanel.L() / 2), (screenHeight / 2) - (mainPanel.B() / 2));

        // Panel-related actors share one group: dim layer, tab panel group, settings dialog,
        // message dialog, then the shared close button.
        overlayGroup = new e_2();
        overlayGroup.I0(dimImage);
        overlayGroup.I0(dialogGroup);
        overlayGroup.I0(languageDialog);
        overlayGroup.I0(languageContent);
        overlayGroup.I0(panelCloseButton);

        if (activity.isSimpleMode()) backgroundImage.i0(c1.b_2.e);

        // Actors are passed to stage.Y in this order: background, particles, sparkle, bubbles,
        // foreground, main panel, corner buttons, overlays, back button, title banner, and the two
        // transition overlays last.
        stage.Y(backgroundImage);
        stage.Y(particleLayer);
        stage.Y(sparkle);

        stage.Y(bubbles.get(0));
        stage.Y(bubbles.get(1));
        stage.Y(bubbles.get(2));

        stage.Y(background);
        stage.Y(mainPanel);

        stage.Y(topRightButton);
        stage.Y(topRightButton);
        // rateButton goes on the stage only when getPlatform() is not 2; on platform 2
        // whatsappButton is given (30, 20) again.
        if (activity.getPlatform() != 2) stage.Y(rateButton);
        else {
            whatsappButton.r0(30, 20);
        }
        stage.Y(whatsappButton);
        stage.Y(overlayGroup);

        stage.Y(backButton);
        stage.Y(titleBanner);

        stage.Y(overlayTop);
        stage.Y(overlayBottom);

        // The premium notification is queued only for non-pro, non-premium users, when
        // getPlatform() is not 2 and the open count is above 1; for example, a first launch with
        // count "1" skips it. The open count is parsed as an int, so a non-numeric value throws
        // here.
        if (!activity.isProUser() && !sg.getBilling().isPremiumActive(activity.getPlatform()) && activity.getPlatform() != 2 && Integer.parseInt(activity.getAppSettings().getOpenCount()) > 1) {
            stage.Y(activity.getAdsLayer());
            mainPanel.l(v1.a_2.G(v1.a_2.f(.6f), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    activity.getAdsLayer().i1("notificationPrice", PremiumAdDialog.modeTop);
                }
            })));
        }

        // The store overlay comes from the activity and is added on every show; only on platform 0
        // is it also handed to PlatformServices.
        storeScreen = activity.getStoreScreen();
        stage.Y(storeScreen);
        if (activity.getPlatform() == 0) {
            sg.setStoreScreen(storeScreen);
        }

        if (activity.getPlatform() == 2 || activity.getPlatform() == 0) {
            // The restore prompt is queued on platforms 0 and 2 when no purchase has been restored
            // yet and the product manager reports status 1.
            if (!activity.purchaseRestored && activity.getProductManager().getStatus() == 1) {
                stage.Y(activity.getRestoreDialog());
                mainPanel.l(v1.a_2.G(v1.a_2.f(.6f), v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        activity.getRestoreDialog().m1("restoreMessage", 1);
                    }
                })));
            }
        }

        // The obsolete-version prompt is queued on every platform except 2, with a 0.2 step before
        // it instead of 0.6.
        if (activity.getPlatform() != 2 && activity.isObsolete()) {
            stage.Y(activity.getUpdateDialog());
            mainPanel.l(v1.a_2.G(v1.a_2.f(.2f), v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    activity.getUpdateDialog().showUpdate("obsoleteMessage", UpdateAdDialog.modeTop);
                }
            })));

        }


        // Taken from the activity and added to the stage. When the readout starts disabled,
        // onScreenLabel and infoButton are set the same way the toggle handler sets them when
        // turning it off.
        infoButton = activity.getDebugLabel();
        infoButton.y0(u1.i_2.disabled);
        stage.Y(infoButton);
        if (!onScreenEnabled) {
            onScreenLabel.S1(true);
            infoButton.l(v1.a_2.l());
        }


        // The input processor is first set to null, the multiplexer is emptied, and keyAdapter and
        // then the stage are added. Only then is the multiplexer installed, so it is complete when
        // it takes over.
        inputMultiplexer = new u0.m_2();
        i_2.d.g(null);
        i_2.d.h(4, true);
        inputMultiplexer.c();
        inputMultiplexer.b(keyAdapter);
        inputMultiplexer.b(stage);
        i_2.d.g(inputMultiplexer);

        callback.fetchRemoteConfig();

        stage.X(v1.a_2.G(v1.a_2.b(0f), v1.a_2.g(.3f)));

        messageHeader = activity.getDebugHeader();
        messageHeaderDisplay = callback.getTags();

        // The balloon's action sequence runs only when its text is non-empty after the a2 call.
        greetingBalloon.a2("#EMCASA");
        greetingBalloon.g1();
        greetingBalloon.r0((screenWidth / 2) - (greetingBalloon.L() / 2), -greetingBalloon.B());

        if (!greetingBalloon.Y1().toString().isEmpty()) greetingBalloon.l(v1.a_2.I(v1.a_2.f(1f), v1.a_2.n(0, greetingBalloon.B() + 5, .4f, r1.g_2.C), v1.a_2.f(14f), v1.a_2.n(0, -greetingBalloon.B() - 5, .3f, r1.g_2.w)));

        // A non-numeric remote value is caught and logged, leaving the activity's interstitial
        // delay unchanged.
        if (!callback.getRemoteConfig("interstitialAdDelay").isEmpty()) {
            try {

                activity.setInterstitialDelay(Long.valueOf(callback.getRemoteConfig("interstitialAdDelay")));


            } catch (Exception e) {
                i_2.a.c("IAB", "error trying to convert || getRemoteConfig_all_datas_map");
            }
        }

        // trackLanguage runs only when the stored open count is exactly "1".
        if (activity.prefs.getOpenCount().equalsIgnoreCase("1")) {

            sg.trackLanguage();
        }

        System.out.println("ggg455555");
    }

    /**
     * Releases what show() and its builders created: it resets the timers of the cards in
     * labeledCards, calls i1 on each lesson button, then releases assets, the particle atlas, the
     * menu sounds and the stage.
     */
    @Override
    public void dispose() {
        System.out.println(getClass().getSimpleName() + ": disposing");

        for (int i = 0; i < labeledCards.size; i++) {
            labeledCards.get(i).resetTimer();
        }

        for (int i = 0; i < shopButtons.size; i++) {
            shopButtons.get(i).i1();
        }

        assets.dispose();
        atlas.e();
        activity.audio.unloadMenuSounds();
        stage.e();
    }

    /**
     * Messages are checked independently, so one value could match more than one branch. A banner
     * message shows the banner only when premium is inactive. A store message opens the store
     * overlay. A restore success marks the product purchased only when the dialog's j1() is
     * neither "0" nor empty, and otherwise shows purchaseRestored. Both restore branches skip a
     * null restore dialog.
     */
    @Override
    public void handleMessage(int message) {
        if (message == GameScreen.MESSAGE_BANNER && !activity.getAdsHandler().isPremiumActive(activity.getPlatform())) {
            activity.getAdsHandlerCopy().showBanner();
        }
        if (message == GameScreen.MESSAGE_ADS) {
            checkAds();
        }
        if (message == GameScreen.MESSAGE_STORE) {
            showStorePanel();
        }
        if (message == GameScreen.MESSAGE_RESTORE_OK && activity.getRestoreDialog() != null) {
            if (!activity.getRestoreDialog().j1().equalsIgnoreCase("0") && !activity.getRestoreDialog().j1().isEmpty()) {
                activity.getProductManager().setPurchased("1");
                activity.getRestoreDialog().i1();
            } else {
                activity.getRestoreDialog().n1("purchaseRestored");
            }
        }
        if (message == GameScreen.MESSAGE_RESTORE_FAILED && activity.getRestoreDialog() != null) {
            activity.getRestoreDialog().n1("restoreFailed");
        }
    }

    @Override
    public void pause() {
    }

    /**
     * Both calls are skipped until show() has created the stage.
     */
    @Override
    public void draw() {
        if (stage != null) {
            stage.V(i_2.b.g());
        }
        if (stage != null) {
            stage.h0();
        }
    }

    /**
     * Forwards the new size to the stage's s0(), with true as the third argument.
     */
    @Override
    public void resize(int width, int height) {
        stage.s0().n(width, height, true);
    }

    /**
     * Calls q0 and then s() on the asset manager when the app resumes.
     */
    @Override
    public void resume() {
        i_2.a.c("IAB", "resume");
        activity.audio.assetManager.q0();
        activity.audio.assetManager.s();
    }

    /**
     * Runs every frame. It keeps the shared close button and the tab buttons attached to the
     * moving panel, tracks the dialog's back button, refreshes the on-screen readout, advances the
     * sparkle and particles, drifts and recycles the bubbles, and on tab 3 rewrites the
     * diagnostics text.
     */
    @Override
    public void render() {
        // The close button sits near the upper-right corner of the active panel: the panel's x
        // plus its L() minus 0.6 of the button's L(), and the panel's y plus its B() times I()
        // minus the button's B(). In stateOne the factors 0.7 and 0.7 are used instead, and the
        // tab buttons are repositioned as well.
        if (currentState == stateTwo) {
            panelCloseButton.r0(storeFrame.M() + storeFrame.L() - (panelCloseButton.L() * .6f), storeFrame.O() + (storeFrame.B() * storeFrame.I()) - panelCloseButton.B() * 1f );
        } else if (currentState == stateThree) {
            panelCloseButton.r0(languageDialog.M() + languageDialog.L() - (panelCloseButton.L() * .6f), languageDialog.O() + (languageDialog.B() * languageDialog.I()) - panelCloseButton.B() * 1f);
        }else if (currentState == stateOne) {
            panelCloseButton.r0(dialogPanel.M() + dialogPanel.L() - (panelCloseButton.L() * .7f), dialogPanel.O() + (dialogPanel.B() * dialogPanel.I()) - panelCloseButton.B() * .7f);
            closeButton.r0(dialogPanel.M() + 38f, dialogPanel.O() + dialogPanel.B() * dialogPanel.I() - 13f);
            prevButton.r0(closeButton.M() + prevButton.L() * .9f, closeButton.O());
            nextButton.r0(prevButton.M() + nextButton.L() * .9f, closeButton.O());
        }

        // While a dialog is up, backButton follows languageContent's corner, offset by half its
        // own L() value.
        if (messageShown) {
            backButton.r0(languageContent.M() + languageContent.L() - backButton.L() * .5f, languageContent.O() + (languageContent.B() * languageContent.I()) - backButton.B() * 1f);
        }

        // The text is messageHeader followed by activity.buildMemoryInfo(), rebuilt every frame
        // while the readout is enabled.
        if (onScreenEnabled) infoButton.U0(messageHeader + activity.buildMemoryInfo());

        sparkle.O0();

        particleLayer.k(i_2.b.g());

        // Each bubble moves left by bubbleSpeed per frame. Once on-stage, u0 gets (screenWidth -
        // x) * 0.4 / screenWidth + 0.4, which is 0.4 at the right edge and 0.8 at x = 0. Example:
        // on a 1280-wide stage at x = 640 the value is 0.6.
        for (int i = 0; i < bubbles.size; i++) {
            bubbles.get(i).r0(bubbles.get(i).M() - bubbleSpeed, bubbles.get(i).O());

            // fade in while drifting in from the right edge
            if (bubbles.get(i).M() <= screenWidth) {
                bubbles.get(i).u0((screenWidth - bubbles.get(i).M()) * .4f / screenWidth + .4f);
            }

        }

        for (int i = 0; i < bubbles.size; i++) {

            // A bubble is recycled only when its x is below minus its own L() value. It restarts
            // beyond the right edge by one of the offsets, keeps its y, and gets 0.4 through u0
            // again.
            if (bubbles.get(i).M() < -bubbles.get(i).L()) {
                bubbles.get(i).r0(screenWidth + (offsets[GameScreen.randomizer.randomInt(0, offsets.length)]), bubbles.get(i).O());

                bubbles.get(i).u0(.4f);
            }

        }

        // Rebuilt every frame while tab 3 is the current section. Heaps are divided by 1,000,000
        // and formatted with "#.#"; for example, 52,340,000 bytes shows as "52.3MB". Max heap uses
        // integer division, so 268,435,456 shows as "268MB".
        if (currentSection == 3) {

            maximumHeapSize = (int) (Runtime.getRuntime().maxMemory() / 1000000L);
            javaHeap = i_2.a.G();
            nativeHeap = i_2.a.L();

            helloLabel.U0("MEMORY: " + "\n\n" +
                    "\t Native Heap: " + decimalFormat.format((nativeHeap / 1000000F)) + "MB" + "\n" +
                    "\t Java Heap: " + decimalFormat.format(javaHeap / 1000000F) + "MB" + "\n" +
                    "\t Max Heap: " + maximumHeapSize + "MB" + "\n\n" +
                    "FPS: " + i_2.b.e() + "\n\n" +
                    "Resolution: " + i_2.b.getWidth() + " x " + i_2.b.getHeight() + "\n\n" +
                    "APP Opened: " + appOpenedDate + "\n\n" +
                    "APP Version Code: " + versionCode + "\n\n" +
                    "API LEVEL: " + apiLevelValue);
        }

    }




}
