/*
 * Runs a word lesson over a fixed list of fruit or animal names, picked by stuffType, showing one
 * WordScreen item at a time and optionally playing the items in sequence. show() builds the name
 * list and derives split and plain name arrays for the host's interstitialController, then creates
 * the stage, items, buttons and labels, wires input and starts the intro animations; render,
 * update and resize then drive that stage. Navigation goes through moveToImage, which wraps
 * currentIndex and puts the chosen item in itemGroup. Playback runs from the play button to
 * fadeInImage, which calls playWord on the current item, and then to onComplete, which either
 * advances or calls stopPlayback. The flags canInteract, playState and finished are shared by the
 * handlers and delayed runnables to gate them; onMessage reacts to host codes, and startLesson
 * leaves the lesson for a screen chosen by the host's ad result.
 */
package app.syllables;

import app.actors.AdTimer;
import app.actors.Sparkle;
import app.ads.AdConstants;
import app.ads.PromoDialog;
import app.ads.OfflineAdScreen;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.lessonui.LessonUiFactory;
import app.premium.StoreScreen;
import app.screens.BaseScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.ui.SunHolder;
import u0.Gdx;
import u0.InputAdapter;
import u0.InputMultiplexer;
import u1.Group;
import u1.InputEvent;
import u1.Stage;
import v1.Actions;
import w1.g_2;
import w1.h_2;
import w1.j_2;
import w1.t_2;
import r1.Interpolation;
import c1.Color;
import x1.d_2;
import y0.b_2;
import y1.Array;
import wordgame.CompletionListener;
import wordgame.WordScreen;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Acts as the CompletionListener for its own items: loadImages passes this screen twice to every
 * WordScreen constructor, and onComplete handles the result.
 */
public class LessonScreen extends BaseScreen implements CompletionListener  {




    private HashMap<String, Float> volumeMap;
    private Stage stage;// mainStage
    public LessonUiFactory uiFactory;


    private b_2 correctSound,wrongSound,clickSound;
    private h_2 startButton,speakerButton,infoButton,attributionButton, resetSpeedButton, changeCaseButton,spinButton,nextButton,prevButton,playButton;
    private  g_2 backgroundImage,skyImage,cloudLeftImage,cloudRightImage,islandImage;
    private PlatformServices settingsStore;


    /**
     * canInteract is cleared by the start, play, attribution and reset-speed handlers. Only the
     * play and reset-speed handlers set it back themselves; otherwise it returns to true only
     * through onMessage with codeOpenSecond. soundEnabled comes from the debug flag in show and
     * decides whether extraWidget is added and updated.
     */
    private boolean canInteract =true, soundEnabled = false;
    private j_2 extraWidget;
    private boolean nameBalloonOn = true;
    private String extraText;
    private boolean rotated = false;

    private Array<t_2> labelList = new Array<t_2>();
    Array<g_2> imageList = new Array<g_2>();
    private float wanderRangeX = 20f,wanderRangeY = 30f;
    /**
     * Parsed from the host's language value in show. When it is 0, every getLocalizedString call
     * here passes getSkuCount(); otherwise it passes 0.
     */
    private int difficultyLevel = 0;


    /**
     * Set to true only in dispose. animateHint, the delayed runnable in showExtraOnAd and the
     * change-case handler check it, so queued work does nothing once the screen is gone.
     */
    private boolean finished = false;

    private Array<WordScreen> balloonLabels = new Array<WordScreen>();


    private Group itemGroup;

    private Group overlayGroup,extraGroup;
    private StoreScreen storyPanel;
    private GameScreen hostContext;
    private AdTimer adScreen;
    private Navigator screenController;
    /**
     * Filled in show. Each entry may contain '^' separators: the pieces go to splitNames, and the
     * joined text without '^' goes to plainNames and to the item labels.
     */
    public String [] stuffNames;
    public int stuffType=13;



    /**
     * The values compared with the stuffType passed to the constructor. 13 also appears as a
     * literal when show picks the island image.
     */
    public static int TYPE_FRUITS =13,TYPE_ANIMALS =14;
    private Sparkle progressBar;
    Array<String> splitNames = new Array<String>(),plainNames = new Array<String>();
    /**
     * Distinct pieces of splitNames. Because they pass through a HashSet, their order is not the
     * order of stuffNames.
     */
    String[] uniqueNames;


    /**
     * One WordScreen per stuffNames entry at the same index, so currentIndex indexes both arrays.
     */
    Array<WordScreen> stuffItems = new Array<WordScreen>();
    int playState = STATE_STOPPED;
    public static int STATE_PLAYING =1,STATE_STOPPED =0;

    int retryCount =0,lastSpoken =0;
    private t_2 resetSpeedLabel;
    private t_2 changeCaseLabel;

    boolean pendingRestart = false;
    private float screenWidth,screenHeight;
    /**
     * Starts at -1 so that the first forward move in loadImages lands on index 0.
     */
    int currentIndex =-1;
    String artistKey = "artist";
    String artSourceKey = "artSource";
    /**
     * Decides, for ad choice 3 in startLesson, between the offline ad screen (true) and the main
     * menu (false). codeOpenSixth clears it, and codeOpenSeventh sets it back from a runnable
     * queued on overlayGroup.
     */
    private boolean returningFromAd =true;
    private t_2 toggleNameLabel;
    private SunHolder tutorialHelper;
    private InputMultiplexer inputMultiplexer;

   private  InputAdapter keyListener;





    /**
     * Only stores the collaborators and calls showBanner. The stage, items and buttons exist only
     * after show(), so no other method may run before show().
     */
    public LessonScreen(GameScreen gameScreen, Navigator screenFactory, PlatformServices store, int stuffType){
        hostContext = gameScreen;
        settingsStore = store;
        screenController = screenFactory;
        this.stuffType = stuffType;
        screenFactory.showBanner();

    }



    /**
     * Leaves the lesson: it resets the host's navigation and level layers when they exist, calls
     * prepareTransition, then queues on the stage a runnable that picks the next screen from a
     * single showAdOrLog result.
     */
    private void startLesson() {

        if(hostContext.hasGameLayer()) {
            hostContext.getNavigationLayer().reset();
        }

        if(hostContext.hasLevelLayer()){
            hostContext.getLevelLayer().reset();
        }

        screenController.prepareTransition();
        stage.X(Actions.G(Actions.i(0.5f), Actions.A(new Runnable() {
            @Override
            public void run() {
                // showAdOrLog is called once, so every branch sees the same value.
                int adChoice = hostContext.showAdOrLog();
                // With 0 it goes straight to the main menu, with 3 the result depends on
                // returningFromAd, and with 1 the main-menu transition is handed to runAfterAd.
                // Any other value leaves the screen in place. Example: choice 3 after
                // codeOpenSixth, before codeOpenSeventh's runnable has run, goes to the main menu.
                if(adChoice==0)
                hostContext.getActivityBridge().transition(new MainMenuScreen(hostContext,screenController,settingsStore),new LoadingScreen(hostContext,"Loading..",-1, true,screenController,settingsStore));
                else  if(adChoice==3){
                    if(returningFromAd)
                        hostContext.getActivityBridge().transition(new OfflineAdScreen(hostContext,screenController,settingsStore,GameScreen.stateOne),new LoadingScreen(hostContext,"Loading..",-1, true,screenController,settingsStore));
                    else
                        hostContext.getActivityBridge().transition(new MainMenuScreen(hostContext,screenController,settingsStore),new LoadingScreen(hostContext,"Loading..",-1, true,screenController,settingsStore));
                       }
                else if(adChoice==1)
                { screenController.runAfterAd(new Runnable() {

                    @Override
                    public void run() {
                        hostContext.getActivityBridge().transition(new MainMenuScreen(hostContext,screenController,settingsStore),new LoadingScreen(hostContext,"Loading..",-1, true,screenController,settingsStore));
                    }
                })   ;
                }
            }
        })));
    }

    /**
     * Flips musicMuted and passes the inverse of the new value to changeCaseButton.S1. The new
     * value is then applied to every item through applyCase, not only to the one shown.
     */
    private void toggleMute() {
        if(musicMuted) { musicMuted =false; changeCaseButton.S1(true); }
            else {
          musicMuted =true; changeCaseButton.S1(false); }
        for (int i=0;i<stuffItems.size;i++){
            stuffItems.get(i).applyCase(musicMuted);

        }

    }

    boolean musicMuted = false;

    /**
     * Adds the host's spinner to overlayGroup and, after getAdDelaySeconds, starts it with the
     * continue-after-ad code, its localized text and startButton's M() and O() values. show calls
     * this only when the mode's premium setting is off.
     */
    private void showExtraOnAd( ) {

        adScreen = hostContext.getSpinner();
        overlayGroup.I0(adScreen);

        overlayGroup.l(Actions.G(Actions.f(hostContext.getAdDelaySeconds()), Actions.A(new Runnable() {

            @Override
            public void run() {

                // The runnable can fire after dispose, so it does nothing once finished is set.
                if (!finished) {
                    adScreen.start(AdConstants.CONTINUE_AFTER_AD, hostContext.getFooterLayer().getLocalizedString("continueAfterAd", 0), startButton.M(), startButton.O());
                }
            }
        })));

    }




    /**
     * Repeats the speaker hint motion. It is reached only from the final runnable of
     * playIntroAnimation and returns once the screen is finished.
     */
    private  void animateHint(){
        if(finished) return;

        speakerButton.l(Actions.s(Actions.H(Actions.n(0, 4.0f, 0.1f,Interpolation.C), Actions.f(0.3f), Actions.n(0, - startButton.B() - 4.0f, 0.3f,Interpolation.t))
                , Actions.H(Actions.f(0.4f), Actions.D(0.7f, 0.7f, 0.3f, Interpolation.t),Actions.B(0,0)  )));
    }


    private  void playIntroAnimation( ){

        // getOpenCount must parse as an int, or this throws. A count above 3 skips the intro; for
        // example "4" returns here, while "3" still plays it.
        if(Integer.parseInt(hostContext.adsController.getOpenCount())>3) return;

        speakerButton.l(Actions.s(Actions.I( Actions.f(1.5f), Actions.n(0, startButton.B() + 1.0f, .500f,Interpolation.C),Actions.f(0.25f),Actions.n(0, -5.0f, .25f,Interpolation.t))
                , Actions.J(Actions.f(1.5f),Actions.B(0.7f,0.7f),Actions.D(1f,1f,0.5f,Interpolation.C),  Actions.f(14.0f), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        animateHint();
                    }
                }))));
        }




    /**
     * Alternates between two states on each call, using rotated. Each branch spins spinButton
     * first, and only in that action's runnable moves infoButton and changeCaseButton. The spin
     * handler calls spinButton.S1(true) before calling this, and each completion runnable here
     * calls spinButton.S1(false).
     */
    private  void toggleSpin( ){

        if(!rotated) {
            rotated=true;
            //rotate
            infoButton.t0(-90f);changeCaseButton.t0(-90f);
            spinButton.l(Actions.s(Actions.x(360,0.8f, Interpolation.C), Actions.A(new Runnable() {
                @Override
                public void run() {
                    // The target for infoButton is its own O() plus B() plus 10. The target for
                    // changeCaseButton is infoButton.O() plus twice B() plus 20, one B()+10 step
                    // beyond infoButton.
                    infoButton.l(Actions.t(Actions.x(90,0.8f, Interpolation.C), Actions.D( 1,1f,0.8f,Interpolation.C),
                            Actions.G( Actions.q(infoButton.M(), infoButton.O()+infoButton.B()+10,0.8f,Interpolation.C), Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    spinButton.S1(false);
                                }
                            }))));
                    changeCaseButton.l(Actions.t(Actions.x(90,0.8f, Interpolation.C), Actions.D( 1,1f,0.8f,Interpolation.C),
                            Actions.G(Actions.q(changeCaseButton.M(), infoButton.O()+infoButton.B()*2+10*2,0.8f,Interpolation.C), Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    spinButton.S1(false);
                                }
                            }))));
                }
            })));
        }
        else {
            rotated=false;
            spinButton.l(Actions.s(Actions.x(-360,0.8f, Interpolation.C), Actions.A(new Runnable() {
                @Override
                public void run() {
                    // Going back, both buttons are sent to spinButton's M() and O(), the same
                    // place show gives them.
                    infoButton.l(Actions.t(Actions.x(-90,0.8f, Interpolation.C), Actions.D( 0.95f,0.95f,0.8f,Interpolation.B),
                            Actions.G( Actions.q(spinButton.M(), spinButton.O(),0.8f,Interpolation.B), Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    spinButton.S1(false);
                                }
                            }))));
                    changeCaseButton.l(Actions.t(Actions.x(-90,0.8f, Interpolation.C), Actions.D( 0.95f,0.95f,0.8f,Interpolation.B),
                            Actions.G( Actions.q(spinButton.M(), spinButton.O(),0.8f,Interpolation.B), Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    spinButton.S1(false);
                                }
                            }))));

                }
            })));
        }}
    /**
     * Hides the banner when the setting (premium) is enabled for the mode. Otherwise it shows the
     * banner, but only once the banner is ready.
     */
    private  void refreshPurchaseView() {
        // isEnabledFor on the current game mode is the premium check used throughout this screen.
        // When it is false and the banner is not ready, nothing changes.
        if(settingsStore.getSettings().isEnabledFor(hostContext.getGameMode())) {
            screenController.hideBanner();
        } else {
            if(screenController.isBannerReady()) {
                screenController.showBanner();
            }
        }
    }



    /**
     * Picks a label by i: 0 for the name-balloon label, 1 for reset speed, 2 for change case. Any
     * other value does nothing. Each label is repositioned from its button's current values before
     * its action sequence is queued.
     */
    private void showLabel(int i) {
        if(i==0) {
            // The text depends on nameBalloonOn, so it must be set before toggleNameLabel.q() and
            // before the centring, which uses the label's L().
            toggleNameLabel.a2(nameBalloonOn?"Nama Balon OFF":"Nama Balon ON");
            toggleNameLabel.q();
            toggleNameLabel.r0(spinButton.M() - 10.0f - infoButton.L()*1 + infoButton.L()/2f- toggleNameLabel.L()/2f, infoButton.O() + infoButton.B());
            toggleNameLabel.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0f),Actions.f(1.0f),
                    Actions.s( Actions.m(0,50.0f,1.0f),Actions.i(1.0f)),Actions.l()));
        }

        if(i==1) {
            resetSpeedLabel.q();
            resetSpeedLabel.r0(resetSpeedButton.M() + resetSpeedButton.L()/2f-resetSpeedLabel.L()/2f, resetSpeedButton.O() + resetSpeedButton.B());
            resetSpeedLabel.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0f),Actions.f(1.0f),
                    Actions.s( Actions.m(0,50.0f,1.0f),Actions.i(1.0f)),Actions.l()));

        }
        if(i==2) {
            changeCaseLabel.q();
            changeCaseLabel.r0(changeCaseButton.M() + changeCaseButton.L()/2f-changeCaseLabel.L()/2f, changeCaseButton.O() + changeCaseButton.B());
            changeCaseLabel.l(Actions.K(Actions.l(), Actions.L(), Actions.g(1.0f),Actions.f(1.0f),
                    Actions.s( Actions.m(0,50.0f,1.0f),Actions.i(1.0f)),Actions.l()));
        }
    }


    /**
     * Steps currentIndex one place and places that item in itemGroup, with its horizontal position
     * from screenWidth and the item's L() and 60 as the second value. stuffNames must not be
     * empty, or the get below fails.
     */
    public void moveToImage(boolean direction, final float delay, boolean change) {

        itemGroup.p();

        // wraps around at both ends of the list
        if(direction) {
            // With 15 names, forward from 14 gives 0 and back from 0 gives 14. From the initial
            // -1, forward gives 0 and back also gives 14.
            currentIndex = currentIndex >= stuffNames.length-1 ? 0 : currentIndex + 1;
        } else  {currentIndex = (currentIndex <=0? stuffNames.length: currentIndex) - 1;}


        stuffItems.get(currentIndex).l(Actions.l());

        itemGroup.I0(stuffItems.get(currentIndex));
        stuffItems.get(currentIndex).r0(screenWidth / 2f - stuffItems.get(currentIndex).L() / 2f, 60);
        stuffItems.get(currentIndex).l(Actions.H(Actions.L(),
                Actions.f(delay), Actions.A(new Runnable() {
            @Override
            public void run() {
                // This runnable reads currentIndex when it runs, not when it is queued. If another
                // move happens first, it acts on the newer item.
                stuffItems.get(currentIndex).l(Actions.G(Actions.f(delay),Actions.g(.3f)));
            }
        })));
    }


    public  LessonUiFactory getUiFactory(){return uiFactory;}

    public int getPlayState() {
        return playState;
    }

    public int getPanelY() {
        // Fixed offset of 172 below screenHeight, truncated to int.
        return (int)(screenHeight-172) ;
    }



    /**
     * With move false, the side buttons are sent to -L() and screenWidth plus L() and keep their
     * O(). With move true, they return to the positions show computes: a margin of 20 when
     * getScreenLayoutMode() is 1 or less, otherwise 100. The play handler calls it with false and
     * stopPlayback with true.
     */
    public void layoutSideButtons(boolean move){
        if(!move) {
            prevButton.n0(16);nextButton.n0(8);
            prevButton.l(Actions.q(-prevButton.L(), prevButton.O(), 0.4f, Interpolation.F));
            nextButton.l(Actions.q(screenWidth + nextButton.L(), nextButton.O(), 0.4f, Interpolation.F));
        } else {
            prevButton.n0(16);nextButton.n0(8);
            prevButton.l(Actions.q(Gdx.b.a()+(hostContext.getScreenLayoutMode() <=1? 20:100)  , screenHeight / 2f - prevButton.B() / 2f, 0.2f, Interpolation.F));
            nextButton.l(Actions.q(screenWidth - (Gdx.b.c()+(hostContext.getScreenLayoutMode() > 1? 100: 20)  +nextButton.L()), screenHeight / 2f - nextButton.B() / 2f, 0.2f, Interpolation.F));
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Builds one item per name in index order, then shows index 0. It is called once, from show; a
     * second call would append more items, because stuffItems is never cleared.
     */
    public void loadImages() {
        for (int i=0;i<stuffNames.length;i++) {
            stuffItems.e(new WordScreen(stuffNames[i], this, hostContext, this));
            // The label is the name with every '^' removed, so a name like "ba^na^na" shows as
            // "banana".
            stuffItems.peek().l0( stuffNames[i].replaceAll("\\^",""));
            stuffItems.peek().l0( stuffNames[i].replaceAll("\\^",""));
            stuffItems.get(i).n0(1);
        }

// always forward on first run
            moveToImage(true, 0, false);
        }






    /**
     * After delay, calls playWord on the item at currentIndex as it is when the runnable runs.
     * This is why onComplete moves first (delay 1.5) and plays later (delay 2).
     */
    public void fadeInImage(float delay){
        backgroundImage.l(Actions.G(Actions.f(delay),Actions.A(new Runnable() {
            @Override
            public void run() {
               stuffItems.get(currentIndex).playWord();




            }
        })));

    }


    /**
     * Only the playing state calls playButton.S1(false); setting STATE_STOPPED leaves the button
     * as it is.
     */
    public void setPlayState(int playState) {
        this.playState = playState;
        if(playState ==STATE_PLAYING)playButton.S1(false);
    }

    @Override
    public void onComplete(boolean correct) {
        System.out.println("onComplete: "+correct);

        // A completion that arrives after playback was stopped is ignored, so it cannot restart
        // the sequence.
        if(playState ==STATE_STOPPED) return;

        // Stops after a wrong answer or at the last index; otherwise it advances. With 15 names, a
        // correct result at index 13 moves to 14 and plays it, and a result at 14 stops.
        if(!(currentIndex<stuffNames.length-1)|| !correct) {
            System.out.println("hey it's complete all");
            stopPlayback();

        } else {

            System.out.println("hey it's complete > next image");
            moveToImage(true, 1.5f, true);

            fadeInImage(2f);
        }
    }


    @Override
    public void show() {
        // The interstitialController is prepared, reset and started before setupWords receives the
        // word arrays below.
        hostContext.interstitialController.prepare();
        hostContext.interstitialController.reset();
        hostContext.interstitialController.start();

        // stuffType must be TYPE_FRUITS or TYPE_ANIMALS. Any other value leaves stuffNames null,
        // and the size print below then throws a NullPointerException.
        if(stuffType ==TYPE_FRUITS) {
        if (settingsStore.getSettings().isEnabledFor(hostContext.getGameMode())) {
            stuffNames = new String[]{
                    "abacate",
                    "abacaxi",
                    "banana",
                    "cereja",
                    "coco",
                    "kiwi",
                    "laranja",
                    "limão",
                    "maçã",
                    "melancia",
                    "melão",
                    "morango",
                    "mamão",
                    "pera",
                    "uva"
            };

            } else {
            stuffNames = new String[]{
                    "abacate",
                    "abacaxi",
                    "banana",
                    "cereja",
                    "coco",
                    "kiwi",
                    "laranja",
                    "limão",
                    "maçã",
                    "melancia",
                    "melão",
                    "morango",
                    "mamão",
                    "pera",
                    "uva"
            };

            } }
        if(stuffType ==TYPE_ANIMALS){
            if (settingsStore.getSettings().isEnabledFor(hostContext.getGameMode())) {
                stuffNames = new String[]{
                        "cabra",
                        "cachorro",
                        "canguru",
                        "cavalo",
                        "coala",
                        "coelho",
                        "crocodilo",
                        "elefante",
                        "frango",
                        "gato",
                        "girafa",
                        "leão",
                        "macaco",
                        "panda",
                        "porco",
                        "rã",
                        "tigre",
                        "urso",
                        "vaca",
                        "zebra"
                };
            } else {
                stuffNames = new String[]{
                        "cabra",
                        "cachorro",
                        "canguru",
                        "cavalo",
                        "coala",
                        "coelho",
                        "crocodilo",
                        "elefante",
                        "frango",
                        "gato",
                        "girafa",
                        "leão",
                        "macaco",
                        "panda",
                        "porco",
                        "rã",
                        "tigre",
                        "vaca",
                        "urso",
                        "zebra"
                };

            }
        }

        System.out.println("activeStuff: "+stuffType);
        System.out.println("stuffNames: "+stuffNames.length);


        // The comparison ignores case. Only "0" turns the debug overlay off; any other value turns
        // it on.
        if(hostContext.adsController.getDebugFlag().equalsIgnoreCase("0"))
            soundEnabled =false;
        else
            soundEnabled =true;

        // The language value must be numeric here. It is also compared with "0" as text further
        // down for the speaker button.
        difficultyLevel = Integer.parseInt(hostContext.adsController.getLanguage());
        // splitNames gets every '^'-separated piece, and plainNames gets one joined string per
        // name. For example, "a^b" adds "a" and "b" to splitNames and "ab" to plainNames.
        // String.split drops trailing empty pieces.
        for (int i=0;i<stuffNames.length;i++){
        splitNames.m(stuffNames[i].split("\\^"));
        plainNames.m(new String[]{stuffNames[i].replaceAll("\\^","")});
        }



        String[] stringArray = new String[splitNames.size];
        // Copy elements from Array<String> to String[]
        for (int i = 0; i < splitNames.size; i++) {
            stringArray[i] = splitNames.get(i);
        }


// Remove duplicates using HashSet
        HashSet<String> uniqueValues = new HashSet<>(Arrays.asList(stringArray));

        // Convert HashSet back to array
        uniqueNames = uniqueValues.toArray(new String[0]);



        // The same uniqueNames and plainNames pair is handed back through saveWords in dispose.
        hostContext.interstitialController.setupWords(uniqueNames, plainNames);
        hostContext.interstitialController.audio.reset();
        volumeMap = hostContext.interstitialController.getVolumeMap();


        uiFactory = new LessonUiFactory(hostContext);

        // The stage is sized from the host's screen width and height.
        stage = new Stage(new b2.b_2(hostContext.getScreenWidth(), hostContext.getScreenHeightPx()));
        hostContext.interstitialController.audio.reset();

        screenWidth =stage.t0();
        screenHeight =stage.p0();

        itemGroup = new Group() ;
        itemGroup.w0(screenWidth,screenHeight);

        refreshPurchaseView();


        // loadImages ends in moveToImage, which needs itemGroup and screenWidth, so it has to run
        // after both are set.
        loadImages();



        backgroundImage = new g_2(uiFactory.getBackground());
        backgroundImage.w0(screenWidth, backgroundImage.B());
        backgroundImage.r0(0,0);


        skyImage = new g_2(uiFactory.getSky());

        skyImage.w0(screenWidth+40, screenHeight+40);
        skyImage.i0( GameScreen.randomizer.toColor("97D7F2", 1.0f));

        skyImage.r0(-20,-20);
        skyImage.n0(1);


        cloudLeftImage = new g_2(hostContext.getSkin().getRegion("cloudExtraStuffLeft"));
        cloudLeftImage.i0( GameScreen.randomizer.toColor("B6E2F4", 1.0f));
        cloudLeftImage.r0(0,70);


        cloudRightImage = new g_2(hostContext.getSkin().getRegion("cloudExtraStuffRight"));
        cloudRightImage.i0( GameScreen.randomizer.toColor("B6E2F4", 1.0f));
        cloudRightImage.r0(screenWidth - cloudRightImage.L(),50);


        // Fruits (13) use the treeIsland region; every other type uses lightHouse.
        islandImage = new g_2(hostContext.getSkin().getRegion(stuffType ==13?"treeIsland":"lightHouse"));
        islandImage.r0(screenWidth - islandImage.L()-30,65);
        islandImage.u0(0.5f);


        // The handlers check clickSound for null before each use.
        clickSound = hostContext.interstitialController.audio.load(AssetKeys.CLICK_SOUND, b_2.class);
        correctSound =  hostContext.interstitialController.audio.load(AssetKeys.CORRECT_SOUND, b_2.class);
        wrongSound =  hostContext.interstitialController.audio.load(AssetKeys.WRONG_SOUND, b_2.class);



        startButton = new h_2(uiFactory.getStartButton());
        startButton.n0(1);
        startButton.c1( true);
        startButton.n(new d_2(){
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // The handler acts only when startButton.N1() is false and canInteract is true.
                // Clearing canInteract keeps repeated taps from queueing startLesson again; only
                // onMessage with codeOpenSecond restores it.
                if(!startButton.N1() && canInteract ) {

                    canInteract =false;
                    if(clickSound!=null)   clickSound.f();
                    startButton.l(Actions.H( Actions.B(0.85f,0.85f) , Actions.D(1.0f, 1.0f, 0.7f,Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    startLesson();
                                }
                            })));
                }
                return super.i(event, x, y, pointer, button);
            }

        });

        startButton.S1( false);
        startButton.r0(20, 20);



        speakerButton  = new h_2(uiFactory.getSpeakerButton());
        speakerButton.r0(startButton.M()+startButton.L() / 2 -speakerButton.L()/2, startButton.O()+startButton.B()/2 -speakerButton.B()/2);
        speakerButton.u0(0);
        speakerButton.c1( true);
        speakerButton.n0(1);

        // A language value of "0", compared without regard to case, passes true to
        // speakerButton.Q1; any other value passes false.
        if(hostContext.adsController.getLanguage().equalsIgnoreCase("0")) speakerButton.Q1(true); else speakerButton.Q1(false);
        speakerButton.S1( true);

        // key presses are never consumed here
        keyListener = new InputAdapter() {
            @Override
            public boolean B(int keycode) {
                startButton.N1();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();

        tutorialHelper = new SunHolder(hostContext);


        // The Sparkle gets the sun from the tutorial helper, with 40 and screenHeight minus 220 as
        // its numbers. update calls its animate every frame.
        progressBar = new Sparkle(tutorialHelper.getSun(),40, (int)screenHeight-220);
        progressBar.u0(0.8f);
        progressBar.r0( 20,(int)screenHeight-120);
        progressBar.n0(1);
        progressBar.l(Actions.k(Actions.v(.3f)));

        overlayGroup = new Group() ;
        extraGroup = new Group() ;
        extraGroup.r0(0,0);






            prevButton= new h_2(uiFactory.getPrevButton());
            // The same margin rule as in layoutSideButtons: 20 for layout mode 1 or less,
            // otherwise 100.
            prevButton.r0(Gdx.b.a()+(hostContext.getScreenLayoutMode() <=1? 20:100) , screenHeight / 2f - prevButton.B() / 2f);
            prevButton.n0(16);
            prevButton.n(new d_2(){
                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);
                    // Browsing is blocked while playback runs, so playback and manual navigation
                    // never move currentIndex at the same time.
                    if(playState == STATE_PLAYING) return;
                    prevButton.n0(1);
                    prevButton.l(Actions.H( Actions.B(0.95f,0.95f) , Actions.D(1.0f, 1.0f, 0.3f,Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    prevButton.n0(16);
                                    LessonScreen.this.moveToImage(false,0, false);
                                }
                            })));
                }
            });

            nextButton = new h_2(uiFactory.getNextButton());
            nextButton.r0(screenWidth - (Gdx.b.c()+(hostContext.getScreenLayoutMode() > 1? 100: 20) + nextButton.L()), screenHeight / 2f - nextButton.B() / 2f);
            nextButton.n0(8);
            nextButton.n(new d_2(){
                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);
                    if(playState == STATE_PLAYING) return;
                    nextButton.n0(1);
                    nextButton.l(Actions.H( Actions.B(0.95f,0.95f) , Actions.D(1.0f, 1.0f, 0.3f,Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {
                                    LessonScreen.this.moveToImage(true,0, false);
                                    nextButton.n0(8);
                                }
                            })));


                }
            });


        playButton = new h_2(uiFactory.getPlayButton());
        playButton.r0(screenWidth - (playButton.L())-20-hostContext.getRightInset(), 20);
        playButton.n0(1);
        playButton.c1( true);
        playButton.S1( true);
        playButton.n(new d_2() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if(!canInteract) return;
                canInteract=false;

                playButton.l(Actions.H( Actions.B(0.9f,0.9f) , Actions.D(1.0f, 1.0f, 0.2f,Interpolation.F),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                // The same button starts and stops playback. Starting keeps the
                                // current index, sends the side buttons away and plays after 0.2;
                                // stopping calls stopPlayback. canInteract is restored after
                                // either branch.
                                if(playState ==STATE_STOPPED) {

                                    playState = STATE_PLAYING;
                                    pendingRestart = true;

                                    playButton.S1(false);
                                    layoutSideButtons(false);

                                    fadeInImage( 0.2f);}
                                else stopPlayback();


                                canInteract=true;
                            }})));




            }});

            spinButton = new h_2(uiFactory.getSpinButton());
            spinButton.n0(1);
            spinButton.c1( true);
            spinButton.n(new d_2(){
                @Override
                public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                        // While spinButton.N1() is true, the tap only reaches the superclass
                        // handler and toggleSpin is not called.
                        if (spinButton.N1()) return super.i(event, x, y, pointer, button);

                        spinButton.S1(true);

                    if(clickSound!=null)   clickSound.f();

                        toggleSpin();


                    return super.i(event, x, y, pointer, button);
                }
            });
            spinButton.r0(screenWidth - (spinButton.L())-20-hostContext.getRightInset(),playButton.O() + playButton.B() + 20);


        infoButton = new h_2(uiFactory.getInfoButton());
        infoButton.n0(1);
        infoButton.c1( true);
        infoButton.n(new d_2(){
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if(clickSound!=null)   clickSound.f();
                showLabel(0);
                if(settingsStore.getSettings().isEnabledFor(hostContext.getGameMode())) {
                    // The title key is the same in both branches. With premium on, the body asks
                    // for feedback; otherwise it uses the lesson info text.
                    hostContext.getNavigationLayer().showMessage(0, hostContext.getFooterLayer().getLocalizedString("imageAttribution", difficultyLevel == 0 ? hostContext.getSkuCount() : 0), hostContext.getFooterLayer().getLocalizedString("pleaseSendYourFeedbackAboutThisLesson", difficultyLevel == 0 ? hostContext.getSkuCount() : 0), PromoDialog.smallSize);
                } else
                    hostContext.getNavigationLayer().showMessage(0, hostContext.getFooterLayer().getLocalizedString("imageAttribution", difficultyLevel == 0 ? hostContext.getSkuCount() : 0), hostContext.getFooterLayer().getLocalizedString("learningExtraStuffInfo", difficultyLevel == 0 ? hostContext.getSkuCount() : 0), PromoDialog.smallSize);

            }

        });
        infoButton.r0(spinButton.M(),spinButton.O());




        attributionButton= new h_2(uiFactory.getAttributionButton());
        attributionButton.r0(screenWidth - attributionButton.L()-20, screenHeight -  attributionButton.B()-20);

        attributionButton.i0( Color.i);
        attributionButton.n0(1);
            attributionButton.c1( true);
            attributionButton.n(new d_2(){
                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);

                    if(!canInteract) return;

                    canInteract=false;


                    if(clickSound!=null)   clickSound.f();


                    attributionButton.l(Actions.H( Actions.B(0.95f,0.95f) , Actions.D(1.0f, 1.0f, 0.4f,Interpolation.R),
                            Actions.A(new Runnable() {
                                @Override
                                public void run() {

                                    // Uses the first two entries of getWordInfo for the current
                                    // item, so that array must hold at least two values.
                                    hostContext.getNavigationLayer().showTemplateMessage(0, hostContext.getFooterLayer().getLocalizedString("imageAttribution", difficultyLevel == 0 ? hostContext.getSkuCount() : 0)
                                            , hostContext.getFooterLayer().getLocalizedString("imageAttributionMessage", difficultyLevel == 0 ? hostContext.getSkuCount() : 0), PromoDialog.smallSize
                                            , stuffItems.get(currentIndex).getWordInfo(stuffItems.get(currentIndex).C())[0], stuffItems.get(currentIndex).getWordInfo(stuffItems.get(currentIndex).C())[1]);
                                }})));

                }

            });



        // nameBalloonOn starts true, so infoButton.S1 receives false.
        if(nameBalloonOn) infoButton.S1(false); else infoButton.S1(true);


        // Reuses the info button texture. When its action finishes, the wander ranges return to
        // their initial 20 and 30 and canInteract is restored.
        resetSpeedButton = new h_2(uiFactory.getInfoButton());
        resetSpeedButton.n0(1);
        resetSpeedButton.c1( true);
        resetSpeedButton.n(new d_2(){
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if(!canInteract) return;

                canInteract=false;
                if(clickSound!=null)   clickSound.f();
                showLabel(1);


                resetSpeedButton.l(Actions.H( Actions.B(0.85f,0.85f) , Actions.D(1.0f, 1.0f, 0.7f,Interpolation.R),
                        Actions.A(new Runnable() {
                            @Override
                            public void run() {
                                wanderRangeX = 20f;wanderRangeY = 30f;
                                canInteract=true;
                            }})));

                super.k(event, x, y, pointer, button);

            }

        });
        resetSpeedButton.r0(spinButton.M(),spinButton.O());







            changeCaseButton = new h_2(uiFactory.getChangeCaseButton());
            changeCaseButton.c1(true);
            changeCaseButton.n0(1);
            changeCaseButton.d0(-90f);
            changeCaseButton.u0(0.95f);
            changeCaseButton.S1(true);
            changeCaseButton.n(new d_2() {
                @Override
                public void k(InputEvent event, float x, float y, int pointer, int button) {
                    // Ignored once the screen is finished or while playback runs, so the case of
                    // the items cannot change mid-word.
                    if(finished || playState == STATE_PLAYING) {super.k(event, x, y, pointer, button); return;}
                    toggleMute();
                    showLabel(2);
                    super.k(event, x, y, pointer, button);

                }
            });
            changeCaseButton.r0(spinButton.M(), spinButton.O());







            toggleNameLabel = new t_2("Nama Balon OFF", uiFactory.getBalloonStyle());

            toggleNameLabel.r0(spinButton.M() - 10.0f - infoButton.L()*1 + infoButton.L()/2f- toggleNameLabel.L()/2f, infoButton.O() + infoButton.B());

            toggleNameLabel.i0(new Color( AppHelper.parseHexColor("fdf064",0.5f)));
            toggleNameLabel.l(Actions.l());

            resetSpeedLabel = new t_2("Reset Speed", uiFactory.getBalloonStyle());

            // The vertical value is the label's own O() plus B(), taken before the label has been
            // positioned anywhere.
            resetSpeedLabel.r0(resetSpeedButton.M()-10.0f-resetSpeedLabel.L()*2+resetSpeedLabel.L()/2f-resetSpeedButton.L()/2f,
                    resetSpeedLabel.O()+resetSpeedLabel.B());

            resetSpeedLabel.i0(new Color( AppHelper.parseHexColor("fdf064",0.5f)));
            resetSpeedLabel.l(Actions.l());



            changeCaseLabel = new t_2("Change Case", uiFactory.getBalloonStyle());

            changeCaseLabel.r0(changeCaseButton.M()-10.0f-changeCaseLabel.L()*2+changeCaseLabel.L()/2f-changeCaseButton.L()/2f,
                    changeCaseLabel.O()+changeCaseLabel.B());

            changeCaseLabel.i0(new Color( AppHelper.parseHexColor("fdf064",0.5f)));
            changeCaseLabel.l(Actions.l());


        stage.Y(skyImage);
        stage.Y(cloudLeftImage);
        stage.Y(cloudRightImage);
        stage.Y(backgroundImage);
        stage.Y(islandImage);
        stage.Y(speakerButton);
        stage.Y(overlayGroup);
        stage.Y(itemGroup);
        stage.Y(nextButton);
        stage.Y(prevButton);
        stage.Y(playButton);
        stage.Y(startButton);
        stage.Y(changeCaseButton);
        stage.Y(infoButton);
        stage.Y(spinButton);
        stage.Y(attributionButton);
        stage.Y(hostContext.getLevelLayer());
        stage.Y(hostContext.getNavigationLayer());
        stage.Y(extraGroup);
        // extraGroup is added to the stage first and then receives the host's game layer.
        extraGroup.I0(hostContext.getGameLayer());

        storyPanel = hostContext.getPurchaseManager();
        stage.Y(storyPanel);


        // Non-premium modes queue the spinner prompt from showExtraOnAd.
        if(!settingsStore.getSettings().isEnabledFor(hostContext.getGameMode())) {
            showExtraOnAd();
        }

        stage.Y(changeCaseLabel);

        extraWidget = hostContext.getMainStage();
        // extraWidget is added only when the debug flag turned soundEnabled on; update writes to
        // it only in that case as well.
        if(soundEnabled) stage.Y(extraWidget);

        Gdx.d.g(null);
        inputMultiplexer.b(stage);
        inputMultiplexer.b(keyListener);
        Gdx.d.g(inputMultiplexer);



        Gdx.d.h(4, true);


        // The memory info is captured once here; update appends a fresh heap report to it each
        // frame.
        extraText = hostContext.buildMemoryInfo();
        stage.X(Actions.J(Actions.i(0),Actions.f(1),
                Actions.h(1.8f, Interpolation.a),Actions.f(8f), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                    }
                })));

        // The event name uses the first name, so this also needs a non-empty stuffNames.
        screenController.logEvent("learningExtraStuff_"+ stuffNames[0]);

        playIntroAnimation();

        }


    /**
     * Shows the side buttons and play button again, and resets and lays out every item. dispose
     * also calls this, which is why it must not rely on an active playback.
     */
    public void stopPlayback() {
        // Safe to call when not playing: every item is reset and laid out again with 10, not only
        // the current one.
        System.out.println("stopPlay");
        playState = STATE_STOPPED;
        layoutSideButtons(true);
        pendingRestart =false;
        playButton.S1(true);
        backgroundImage.q();
        for(int j=0;j<stuffItems.size;j++){
            stuffItems.get(j).reset();
            stuffItems.get(j).layoutLetters( 10);
        }}

    @Override
    public void dispose() {
        // finished is set first, so any runnable still queued sees it, before playback state and
        // resources are torn down.
        finished =true;
        stopPlayback();
                uiFactory.dispose();
        // Hands back the same arrays given to setupWords in show, before the controller is
        // released and unloaded. The stage is disposed last, after everything on it.
        hostContext.interstitialController.saveWords(uniqueNames,plainNames);
        hostContext.interstitialController.release();
        hostContext.interstitialController.unload();
        hostContext.interstitialController.leaveScreen();
        stage.e();}

    @Override
    public void onMessage(int code) {
        System.out.println("fromMainActivity: "+code);

        // The codes are checked one after another without else, so each matching block runs
        // independently.
        if(code== GameScreen.codeOpenSecond)
            canInteract =true;

        if(code== GameScreen.codeOpenFourteenth) {
            // The ad from getAdsHandlerCopy is shown only when the ads handler is not enabled for
            // the current game mode.
            if(!hostContext.getAdsHandler().isEnabledFor(hostContext.getGameMode()))
                hostContext.getAdsHandlerCopy().show();
        }

        if(code== GameScreen.codeOpenTenth) {
            // Leaves the lesson through the same path as the start button, including the ad-choice
            // branches.
            startLesson();
        }

        if(code== GameScreen.codeOpenTwelfth) {

                hostContext.getGameLayer().sendCode(GameScreen.codeOpenThirteenth);

        }

        if(code== GameScreen.codeOpenEleventh) {
         storyPanel.show2(0);
        }

        if(code== GameScreen.codeOpenNinth) {
            // Stops only an active playback; a stopped lesson keeps its layout.
            if(playState ==STATE_PLAYING)
            stopPlayback();
        }
        if(code== GameScreen.codeOpenEighth) {
            Gdx.a.b("IAB", "POST_REWARDED_AD_SHOW");
            // Forwards codeOpenThirteenth to the game layer, as codeOpenTwelfth does.
            hostContext.getGameLayer().sendCode(GameScreen.codeOpenThirteenth);
            }
        if(code== GameScreen.codeOpenSixth){
            returningFromAd =false;
        }

        if(code== GameScreen.codeOpenSeventh){
            // overlayGroup is null until show runs, so this code is ignored before then.
            if(overlayGroup !=null) overlayGroup.l(Actions.G(Actions.f(30),Actions.A(new Runnable() {

                @Override
                public void run() {

                    returningFromAd = true;
                }
            })));
        }



    }

    @Override
    public void resume() {

    }

    @Override
    public void render() {
     // Gdx.b.g() is passed to the stage on each frame, before stage.h0().
     stage.V(Gdx.b.g());
        stage.h0();

    }

    @Override
    public void resize(int width, int height) {
        // The new width and height go to the stage's s0(), with true as the third argument.
        stage.s0().n(width,height,true);
    }


    @Override
    public void pause() {
        // All audio is stopped and reset when the app pauses; nothing restarts it in resume.
        hostContext.interstitialController.audio.stopAll();
        hostContext.interstitialController.audio.reset();
    }

    @Override
    public void update() {
        // Runs every frame: the debug text is rebuilt only when soundEnabled is true, while the
        // progress Sparkle is animated in every case.
        if(soundEnabled)  extraWidget.U0(extraText+hostContext.buildHeapReport());
        progressBar.animate();
    }



}
