/*
 * Acts as the libGDX application root: it works out a virtual stage size from the device aspect
 * ratio, builds the shared helpers and settings store, and starts a ScreenTransition on an intro
 * screen followed by a home screen. After that, render, pause, resume, resize and dispose are
 * passed on to whichever screen the transition currently holds. Interstitial pacing lives here as
 * nanosecond timestamps and delays (beginTime, adsShownCount, adDelayNanos, adMasterDelayNanos),
 * read by canShowAd, showAdOrLog and isInterstitialDelayPassed. Dialogs, the store and layers are
 * built lazily on first request. The static size and helper fields are shared by every screen, so
 * create must run before any screen reads them.
 */
package app.game;

import app.actors.AdTimer;
import app.actors.LocalizedStrings;
import app.ads.PromoDialog;
import app.ads.FigureMatchScreen;
import app.ads.GameLayer;
import app.ads.PremiumAdDialog;
import app.ads.RestoreDialog;
import app.ads.UpdateAdDialog;
import app.audiobook.FableBook;
import app.home.HomeScreen;
import app.home.IntroScreen;
import app.premium.BaseProductScreen;
import app.ui.StoreSkin;
import app.premium.PremiumProductConfig;
import app.premium.ProductCard;
import app.premium.StoreScreen;
import app.premium.ProductScreen;
import app.screens.ScreenTransition;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.settings.Flags;
import app.settings.SettingsHelper;
import app.settings.SettingsStore;
import app.ui.AdStoreSkin;
import app.ui.PasscodeSkin;
import app.ui.StoreSkin;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import d1.TextureRegion;
import ui.Label;
import w1.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameScreen extends ApplicationAdapter {

    public static String appName = "Aprenda com Pedro";
    /**
     * Virtual stage width. It is static and shared, and updateScreenLayout overwrites it in
     * create, so the 854x480 start values only hold until then.
     */
    public static int screenWidth = 854;
    public static int screenHeight = 480;
    /**
     * Assigned in create and also copied into RANDOM and utils by joinAliases. Because it is
     * static, the latest create replaces it for every reader.
     */
    public static AppHelper randomizer;
    public static SettingsHelper helper;
    private static Skin skin;
    /**
     * Codes handed to the current screen through sendCode. The alias constants near the end of the
     * class reuse these same values.
     */
    public static int ACTIVITY_CODE_8001 = 8001;
    public static int ACTIVITY_CODE_8002 = 8002;
    public static int ACTIVITY_CODE_8003 = 8003;
    public static int ACTIVITY_CODE_8004 = 8004;
    public static int ACTIVITY_CODE_8005 = 8005;
    public static int ACTIVITY_CODE_8006 = 8006;
    public static int ACTIVITY_CODE_8007 = 8007;
    public static int ACTIVITY_CODE_8008 = 8008;
    public static int ACTIVITY_CODE_8009 = 8009;
    public static int ACTIVITY_CODE_8010 = 8010;
    public static int ACTIVITY_CODE_8011 = 8011;
    public static int ACTIVITY_CODE_8012 = 8012;
    public static int ACTIVITY_CODE_8013 = 8013;
    public static int ACTIVITY_CODE_8014 = 8014;
    public static int ACTIVITY_CODE_8015 = 8015;
    public static int ACTIVITY_CODE_8016 = 8016;
    public static int ACTIVITY_CODE_8017 = 8017;
    public static int ACTIVITY_CODE_8018 = 8018;
    /**
     * Level value passed to the HomeScreen that create registers as the transition's second
     * screen.
     */
    public static int INTRO_LEVEL = -1;
    public static int LEVEL_0;
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;
    public static int LEVEL_4 = 4;
    /**
     * Holds the current screen. It is null until create runs, so the lifecycle forwarders and the
     * send*Code methods depend on create having run first.
     */
    private ScreenTransition transition;
    public PremiumAdDialog premiumDialog;
    private String openCount;
    public UpdateAdDialog updateDialog;
    /**
     * Layout bucket picked by updateScreenLayout: 0 square, 1 near 4:3, 2 or 3 near 16:10, 3 near
     * 1.71, 4 near 16:9 or out of range, 5 for the tallest phones.
     */
    private int screenLayoutMode;
    public RestoreDialog restoreDialog;
    private LocalizedStrings localizedStrings;
    private Flags flags;
    private Array<String> skuList;
    private boolean isWideScreen;
    private FableBook analyticsHelper;
    public SettingsStore adsController;
    private TextureAtlas atlas;
    public StoreScreen storeScreen;
    public AssetKeys interstitialController;
    public StoreSkin billingService;
    private int screenDensity;
    private float screenWidthF;
    private float screenHeightF;
    /**
     * Scratch state for buildMemoryInfo. It is reset between the audio pass and the png pass.
     */
    private FileHandle currentFile;
    private long totalSizeBytes;
    private AdTimer spinnerLayer;
    private int fileCount;
    private StoreSkin bannerLayer;
    private PasscodeSkin navigationLayer;
    private BitmapFont uiFont;
    private AdStoreSkin shopLayer;
    private Label.LabelStyle listItemStyle;
    private FigureMatchScreen levelLayer;
    private Label uiStage;
    private PromoDialog gameLayer;
    private DecimalFormat decimalFormat;
    public GameLayer gameDialog;
    private TextureRegion logoImage;
    private w1.h_2.a_2 infoButtonStyle;
    private BitmapFont robotFont;
    private Label.LabelStyle backgroundStyle;
    private String[] primaryStrings;
    private String[] secondaryStrings;
    private boolean created = false;
    private Array<String> assetNames = new Array<>();
    /**
     * Reused by buildMemoryInfo. It is emptied with setLength(0) at the start of each call, so no
     * earlier report leaks in.
     */
    private com.badlogic.gdx.utils.StringBuilder logBuilder = new com.badlogic.gdx.utils.StringBuilder();
    private String memoryReport = "";
    private int defaultHeight = 480;
    private int defaultPadding = 75;
    /**
     * Scale factor chosen together with the stage size. Values below 1.71 also select the 450
     * default height.
     */
    private float uiScale = 0.0f;
    /**
     * Caps six of the stored audio settings in create. Several goal and progress getters also
     * return it.
     */
    private int maxSoundIndex = 50;
    private int showCount = 0;
    private boolean decodeErrorReported = false;
    private HashMap<String, String> adParams = new HashMap<>();
    /**
     * Only getLockThreshold reads this, and nothing in this class changes it.
     * setLockThresholdValue writes lockDelay instead.
     */
    private int lockThreshold = 25;
    private long lastAdTime = 0;
    /**
     * Nanoseconds per second. Every delay in this class is kept in nanoseconds so it can be
     * compared directly with TimeUtils.timeSinceNanos.
     */
    private long secondNanosLimit = 1000000000;
    /**
     * 25 seconds in nanoseconds. render waits this long after lastAdTime before setting
     * interstitialReady back to true.
     */
    private long interstitialDelay2 = 25 * secondNanosLimit;
    private boolean interstitialReady = true;
    private boolean remoteConfigUpdated = false;
    private long remoteConfigTime = 0;
    /**
     * Starts at one hour. create recomputes it as 60 or 3600 seconds depending on debugMode.
     */
    private long remoteConfigInterval = (secondNanosLimit * 3600);
    private int gameMode = 0;
    public boolean audioEnabled = false;
    public boolean musicEnabled = false;
    private boolean debugMode = false;
    public Array<String> sukuFilesEs = new Array<>();
    public Array<String> sukuFilesAccent = new Array<>();
    private Array<BaseProductScreen> productScreens = new Array<>();
    private int skuCount = 4;
    private com.badlogic.gdx.utils.StringBuilder sharedBuilder = new com.badlogic.gdx.utils.StringBuilder();
    private long beginTime = 0;
    private long secondsNanos = 1000000000;
    /**
     * Gap required between interstitials once at least one has been counted. The default is 120 s;
     * setAdMasterDelay replaces it.
     */
    private long adMasterDelayNanos = 120 * secondsNanos;
    /**
     * Zero, so before the first counted ad any elapsed time since beginTime passes the delay
     * check.
     */
    private long adDelayNanos = secondsNanos * 0;
    private boolean beginTimeSet = false;
    /**
     * Chooses which delay applies. At zero or below the 0 s first-ad delay is used, otherwise
     * adMasterDelayNanos. Only incrementAdsShown raises it.
     */
    public int adsShownCount = 0;
    private Array<BitmapFont> screenLayers = new Array<>();
    boolean extraFlag = false;
    /**
     * Read one character at a time through charAt. Indexes must stay below its length, which is 3
     * for the default.
     */
    String offlineAdDelayText = "x--";
    boolean adsEnabled = true;
    /**
     * Plain seconds value read and written through its getter and setter. It plays no part in the
     * nanosecond ad checks.
     */
    int adDelaySeconds = 300;
    boolean ready = true;
    boolean statusFlag = false;
    String statusText = "";
    boolean monthlyPriceSet = false;
    /**
     * Kept as text for display. It stays "0" until setMonthlyPrice runs, and monthlyPriceSet
     * records separately whether a price arrived.
     */
    String monthlyPrice = "0";
    public boolean premiumActive = false;
    public boolean accountFlag = false;
    boolean debugFlag = false;
    int lockDelay = 8;
    public HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Default support number, replaced through setSupportPhone.
     */
    private String supportPhone = "+15555550100";
    private PlatformServices gameContext;
    private Navigator adsHandler;

    /**
     * A null navigator is swapped for a DefaultNavigator, so adsHandler is never null after
     * construction. gameMode 2 selects mp3 sounds and its own SKU set; the other modes use ogg.
     */
    public GameScreen(Navigator AppHandler, PlatformServices gameContext, int gameMode) {
        this.gameContext = gameContext;
        this.gameMode = gameMode;
        if (AppHandler == null) {
            AppHandler = new DefaultNavigator();
        }
        this.adsHandler = AppHandler;
    }

    /**
     * Schedules the ad start-up 5000 ms later on a java.util.Timer thread rather than the render
     * thread, with a new Timer created per call. Ads load only when the platform does not mark
     * this mode ad-free and the stored open count parses above 2. For example "3" loads the banner
     * and caches an interstitial, while "2" logs the cancel line. A non-numeric open count throws
     * NumberFormatException on that timer thread.
     */
    private void startAdsTimer() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Gdx.app.log("IAB", "----------------------------------------");
                Gdx.app.log("IAB", "--------------Initiating Ads--------------");
                Gdx.app.log("IAB", "----------------------------------------");
                if (!GameScreen.this.gameContext.getPlatformAds().isAdFree(GameScreen.this.getGameMode()) && Integer.parseInt(GameScreen.this.adsController.getOpenCount()) > 2) {
                    GameScreen.this.adsHandler.loadBannerAd();
                    GameScreen.this.adsHandler.preCacheInterstitialAd();
                    return;
                }
                Gdx.app.log("IAB", "-------------Initiating Canceled-------------");
            }
        }, 5000);
    }

    public Label.LabelStyle getBackgroundStyle() {
        return this.backgroundStyle;
    }

    public void sendOpenThirdCode() {
        // The transition may not have a current screen yet, and the code is dropped in that case.
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().sendCode(ACTIVITY_CODE_8003);
        }
    }

    public LocalizedStrings getFooterLayer() {
        return this.localizedStrings;
    }

    public void sendOpenSecondCode() {
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().sendCode(ACTIVITY_CODE_8002);
        }
    }

    /**
     * Walks every asset name the loader knows. In the first pass it sums the internal file lengths
     * of names containing ".mp3" (mode 2) or ".ogg"; in the second pass it does the same for
     * ".png". It returns two lines such as "OGG: 2500 KB (12 Files)" and "Png: ...". Sizes use
     * integer division by 1000, so 2,500,999 bytes shows as 2500 KB.
     */
    public String buildMemoryInfo() {
        this.assetNames.clear();
        this.assetNames = this.interstitialController.assetManager.getAssetNames();
        this.totalSizeBytes = 0;
        int i = 0;
        this.fileCount = 0;
        this.logBuilder.setLength(0);
        for (int i1 = 0; i1 < this.assetNames.size; i1++) {
            // Substring match, so any name containing the extension anywhere counts, not only
            // names ending with it.
            if (this.assetNames.get(i1).contains(getGameMode() == 2 ? ".mp3" : ".ogg")) {
                this.currentFile = null;
                this.currentFile = Gdx.files.internal(this.assetNames.get(i1));
                if (this.currentFile.exists()) {
                    this.totalSizeBytes += this.currentFile.length();
                    this.fileCount++;
                    System.out.println(this.assetNames.get(i1));
                }
            }
        }
        System.out.println("<<----------OGG------------");
        this.logBuilder.append((getGameMode() == 2 ? "MP3: " : "OGG: ") + (this.totalSizeBytes / 1000) + " KB (" + this.fileCount + " Files)");
        this.logBuilder.append("\n");
        // Totals are zeroed between passes so the png figures do not include the audio bytes.
        this.totalSizeBytes = 0;
        this.fileCount = 0;
        for (; i < this.assetNames.size; i++) {
            if (this.assetNames.get(i).contains(".png")) {
                this.currentFile = Gdx.files.internal(this.assetNames.get(i));
                this.totalSizeBytes += this.currentFile.length();
                this.fileCount++;
            }
        }
        this.logBuilder.append("Png: " + (this.totalSizeBytes / 1000) + " KB (" + this.fileCount + " Files)");
        return this.logBuilder.toString();
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getLockDelay() {
        return this.lockDelay;
    }

    /**
     * Takes seconds and stores nanoseconds, so 90 becomes 90,000,000,000. canShowAd and its
     * siblings read the result once adsShownCount is above zero.
     */
    public void setAdMasterDelay(long delay) {
        try {
            this.adMasterDelayNanos = this.secondsNanos * delay;
        } catch (Exception e) {
            this.adMasterDelayNanos = this.secondsNanos * 240;
        }
    }

    public int getAdDelaySeconds() {
        return this.adDelaySeconds;
    }

    /**
     * Takes seconds, so 25 gives the 25,000,000,000 ns that render compares against the time since
     * lastAdTime.
     */
    public void setInterstitialDelay(long secs) {
        this.interstitialDelay2 = this.secondNanosLimit * secs;
    }

    public int getMaxSounds() {
        return this.maxSoundIndex;
    }

    public void setLockThresholdValue(int lockThreshold) {
        System.out.println("setLockThreshold " + lockThreshold);
        // The value lands in lockDelay, which getLockDelay returns; lockThreshold is left as it
        // was.
        this.lockDelay = lockThreshold;
    }

    /**
     * PasscodeSkin and PromoDialog are built together the first time. getPasscodeLayer returns
     * null until this method has been called once.
     */
    public PromoDialog getNavigationLayer() {
        if (this.gameLayer == null) {
            this.navigationLayer = new PasscodeSkin(this);
            this.gameLayer = new PromoDialog(this);
        }
        return this.gameLayer;
    }

    public void setAdDelaySeconds(int adDelaySeconds) {
        this.adDelaySeconds = adDelaySeconds;
    }

    /**
     * Always hands back the same AdTimer after calling u0(0.0f) on it. On later calls it also
     * cancels the timer, so each caller starts from a stopped instance.
     */
    public AdTimer getSpinner() {
        if (this.spinnerLayer == null) {
            this.spinnerLayer = new AdTimer(this);
            this.spinnerLayer.u0(0.0f);
        } else {
            this.spinnerLayer.u0(0.0f);
            this.spinnerLayer.cancelTimer();
        }
        return this.spinnerLayer;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        Gdx.app.log("IAB", "setNewMonthlyPrice: " + monthlyPrice);
        this.monthlyPrice = monthlyPrice;
    }

    public int getLockThreshold() {
        return this.lockThreshold;
    }

    public void setMonthlyPriceSet(boolean monthlyPriceSet) {
        this.monthlyPriceSet = monthlyPriceSet;
    }

    public HashMap getAdParams() {
        return this.adParams;
    }

    public void setPremiumActive(boolean premiumActive) {
        this.premiumActive = premiumActive;
    }

    public PremiumProductConfig getAdsHandler() {
        return this.gameContext.getPlatformAds();
    }

    public void setOfflineAdDelays(int[] delays) {
        Gdx.app.log("IAB", "Menu setOfflineAdDelay MyGDX");
        randomizer.setOfflineAdDelays(delays);
    }

    public String getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public void setOfflineAdDelayText(String offlineAdDelayText) {
        this.offlineAdDelayText = offlineAdDelayText;
    }

    /**
     * Longer side of the back buffer in pixels, whatever the orientation.
     */
    public int getMaxDimension() {
        if (Gdx.graphics.getBackBufferWidth() > Gdx.graphics.getBackBufferHeight()) {
            return Gdx.graphics.getBackBufferWidth();
        }
        return Gdx.graphics.getBackBufferHeight();
    }

    public void setRemoteConfigUpdated(boolean remoteConfigUpdated) {
        this.remoteConfigUpdated = remoteConfigUpdated;
    }

    /**
     * Builds the dialog on first use. After that it resets and returns the same instance, so
     * callers never hold two PremiumAdDialogs.
     */
    public PremiumAdDialog getAdsLayer() {
        if (this.premiumDialog == null) {
            this.premiumDialog = new PremiumAdDialog(this);
            return this.premiumDialog;
        }
        this.premiumDialog.reset();
        return this.premiumDialog;
    }

    public void setAccountFlag(boolean accountFlag) {
        this.accountFlag = accountFlag;
    }

    public int getGameMode() {
        return this.gameMode;
    }

    /**
     * Picks the stage size from width/height. At 1.1 or below it is a fixed 800x800. Up to 1.54
     * the height is 600 and the width is scaled. Above that the height is 480, and the width is
     * either fixed (mode 2, or the fallback) or scaled to the device aspect. For example, 1024x768
     * gives 1.333, so the width is 1024*600/768 = 800, giving 800x600 in mode 1.
     */
    public void updateScreenLayout() {
        this.screenWidthF = (float) Gdx.graphics.getWidth();
        this.screenHeightF = (float) Gdx.graphics.getHeight();
        System.out.println("iuo: " + this.screenWidthF);
        System.out.println("iuo: " + this.screenHeightF);
        float aspectRatio = this.screenWidthF / this.screenHeightF;
        if (aspectRatio <= 1.1f) {
            // 800*800, 1.0
            screenWidth = 800;
            screenHeight = 800;
            this.uiScale = 1.0f;
            this.screenLayoutMode = 0; // square
            this.isWideScreen = true;
        } else if (!(aspectRatio > 1.1f && aspectRatio <= 1.54f)) {
            if (aspectRatio > 1.54f && aspectRatio <= 1.7f) {
                // Mode 2, and tall 16:10 screens over 1000 px high, get a fixed 1000x600 stage.
                if (getGameMode() == 2 || Gdx.graphics.getHeight() > 1000) {
                    screenWidth = 1000;
                    screenHeight = 600;
                    this.uiScale = 1.66f;
                    this.screenLayoutMode = 2;
                    this.isWideScreen = true;
                } else {
                    // Integer math keeps the device aspect at a 480 height. For example, 1280x800
                    // gives 1280*480/800 = 768, so the stage is 768x480.
                    screenWidth = (Gdx.graphics.getWidth() * 480) / Gdx.graphics.getHeight();
                    screenHeight = 480;
                    this.uiScale = 1.33f;
                    this.screenLayoutMode = 3;
                    this.isWideScreen = false;
                }
            } else {
                if (aspectRatio > 1.7f && aspectRatio <= 1.73f) {
                    // 823 *480, 1.71
                    if (getGameMode() == 2) {
                        screenWidth = 823;
                    } else {
                        screenWidth = (Gdx.graphics.getWidth() * 480) / Gdx.graphics.getHeight();
                    }
                    screenHeight = 480;
                    this.uiScale = 1.71f;
                    this.screenLayoutMode = 3;
                } else if (aspectRatio > 1.73f && aspectRatio <= 1.9f) {
                    // 854x480
                    if (getGameMode() == 2) {
                        screenWidth = 854;
                    } else {
                        screenWidth = (Gdx.graphics.getWidth() * 480) / Gdx.graphics.getHeight();
                    }
                    screenHeight = 480;
                    this.uiScale = 1.78f;
                    this.screenLayoutMode = 4;
                } else if (aspectRatio > 1.9f && aspectRatio <= 2.5f) {
                    // 1040*480
                    if (getGameMode() == 2) {
                        screenWidth = 1040;
                    } else {
                        screenWidth = (Gdx.graphics.getWidth() * 480) / Gdx.graphics.getHeight();
                    }
                    screenHeight = 480;
                    this.uiScale = 2.11f;
                    this.screenLayoutMode = 5;
                } else {
                    // all else
                    screenWidth = 854;
                    screenHeight = 480;
                    this.uiScale = 1.78f;
                    this.screenLayoutMode = 4;
                }
                this.isWideScreen = false;
            }
        } else {
            screenWidth = (Gdx.graphics.getWidth() * 600) / Gdx.graphics.getHeight();
            screenHeight = 600;
            this.uiScale = 1.33f;
            this.screenLayoutMode = 1;
            this.isWideScreen = true;
        }
        // uiScale values of 1.0, 1.33 and 1.66 fall below 1.71, so square, 4:3 and 16:10 stages
        // get 450 as their default height.
        if (this.uiScale < 1.71f) {
            this.defaultHeight = 450;
        } else {
            this.defaultHeight = 480;
        }
        // Always 75 after a layout pass, and getScreenHeight returns this value.
        this.defaultPadding = 75;
    }

    public UpdateAdDialog getUpdateDialog() {
        if (this.updateDialog == null) {
            this.updateDialog = new UpdateAdDialog(this);
        }
        return this.updateDialog;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * On reuse the dialog is reset and returned. The first call also creates the AdStoreSkin that
     * getAdStoreSkin returns, which is null until then.
     */
    public GameLayer getGameLayer() {
        if (this.gameDialog != null) {
            this.gameDialog.reset();
            return this.gameDialog;
        }
        this.shopLayer = new AdStoreSkin(this);
        this.gameDialog = new GameLayer(this);
        return this.gameDialog;
    }

    public void setRandomLongs(long[] randomLongs) {
        randomizer.setRandomLongs(randomLongs);
    }

    /**
     * The StoreSkin returned by getBannerLayer is created only here, together with the level
     * layer.
     */
    public FigureMatchScreen getLevelLayer() {
        if (this.levelLayer == null) {
            this.bannerLayer = new StoreSkin(this);
            this.levelLayer = new FigureMatchScreen(this);
        }
        return this.levelLayer;
    }

    public void setDebugFlag(boolean debugFlag) {
        this.debugFlag = debugFlag;
    }

    /**
     * Returns the single character at i as a String. An index at or past the text length throws
     * StringIndexOutOfBoundsException.
     */
    public String charAt(int i) {
        return String.valueOf(this.offlineAdDelayText.charAt(i));
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public com.badlogic.gdx.utils.StringBuilder getTextBuilder() {
        return this.sharedBuilder;
    }

    /**
     * An ad-free mode and a platform refusal are checked first and both return false. Otherwise
     * the elapsed time since beginTime is compared with 0 s before the first counted ad, or with
     * adMasterDelayNanos after it. For example, with one ad shown and a 120 s delay, 90 s returns
     * false and 121 s returns true. The method changes no state; callers count ads with
     * incrementAdsShown and restart the clock with resetAdBeginTime.
     */
    public boolean canShowAd() {
        if (this.gameContext.getPlatformAds().isAdFree(getGameMode())) {
            return false;
        }
        if (!this.gameContext.isAdsAllowed()) {
            return false;
        }
        long delay;
        // Until resetAdBeginTime runs, beginTime is 0, so this measures from the arbitrary
        // nanoTime origin.
        long elapsed = TimeUtils.timeSinceNanos(this.beginTime);
        if (this.adsShownCount <= 0) {
            delay = this.adDelayNanos;
        } else {
            delay = this.adMasterDelayNanos;
        }
        if (elapsed > delay) {
            Gdx.app.log("IAB", (this.adMasterDelayNanos / this.secondsNanos) + " | adMasterDelay} | ads have been show for: " + this.adsShownCount + " | ads adDelay: " + (this.adMasterDelayNanos / this.secondsNanos) + " | beginTime: " + this.beginTime + " | adMasterDelay: " + this.adMasterDelayNanos + " | ads adDelay: " + (this.adMasterDelayNanos / this.secondsNanos));
            return true;
        }
        return false;
    }

    public RestoreDialog getOverlayLayer() {
        if (this.restoreDialog == null) {
            this.restoreDialog = new RestoreDialog(this);
        }
        return this.restoreDialog;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Returns defaultPadding, which every layout pass sets to 75, not a stage height.
     */
    public int getScreenHeight() {
        return this.defaultPadding;
    }

    /**
     * Runs the same checks as canShowAd, but when the delay has passed it asks the navigator to
     * show an interstitial. It returns 3 only when the platform refuses ads and 0 in every other
     * case, so the return value does not say whether an ad was requested.
     */
    public int showAdOrLog() {
        long delay;
        if (this.gameContext.getPlatformAds().isAdFree(getGameMode())) {
            return 0;
        }
        if (!this.gameContext.isAdsAllowed()) {
            return 3;
        }
        long elapsed = TimeUtils.timeSinceNanos(this.beginTime);
        if (this.adsShownCount <= 0) {
            delay = this.adDelayNanos;
        } else {
            delay = this.adMasterDelayNanos;
        }
        if (elapsed > delay) {
            Gdx.app.log("IAB", (this.adMasterDelayNanos / this.secondsNanos) + " | adMasterDelay} | ads have been show for: " + this.adsShownCount + " | ads adDelay: " + (this.adMasterDelayNanos / this.secondsNanos) + " | beginTime: " + this.beginTime + " | adMasterDelay: " + this.adMasterDelayNanos + " | ads adDelay: " + (this.adMasterDelayNanos / this.secondsNanos));
            this.adsHandler.showInterstitialAd();
            return 0;
        }
        Gdx.app.log("IAB", (this.adMasterDelayNanos / this.secondsNanos) + " seconds passed, NO_AD | ads adDelay: " + (this.adMasterDelayNanos / this.secondsNanos));
        return 0;
    }

    public int getScreenHeightValue() {
        return this.defaultHeight;
    }

    /**
     * Restarts the clock that canShowAd, showAdOrLog and isInterstitialDelayPassed measure
     * against.
     */
    public void resetAdBeginTime() {
        this.beginTimeSet = true;
        this.beginTime = TimeUtils.nanoTime();
    }

    public ScreenTransition getActivityBridge() {
        return this.transition;
    }

    /**
     * Logs the code and passes it to the current screen. Without a current screen only the log
     * line is written.
     */
    public void sendActivityCode(int i) {
        System.out.println("MyGDX | toActivity: code: " + i);
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().sendCode(i);
        }
    }

    public float getUiScale() {
        return this.uiScale;
    }

    public void sendOpenStartCode() {
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().sendCode(ACTIVITY_CODE_8001);
        }
    }

    public int getScreenLayoutMode() {
        return this.screenLayoutMode;
    }

    /**
     * Null runnables are ignored. Gdx.app.postRunnable runs the task on the render thread before
     * the next frame, which matters for callers on other threads such as the ad timer.
     */
    public void runOnUiThread(Runnable runnable) {
        if (runnable != null) {
            Gdx.app.postRunnable(runnable);
        }
    }

    @Override
    public void pause() {
        // Without a current screen there is nothing to pause. resume and resize follow the same
        // rule.
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().pause();
        }
    }

    public SettingsStore getAdsController() {
        return this.adsController;
    }

    public void postToUiThread(Runnable runnable) {
        if (runnable != null) {
            Gdx.app.postRunnable(runnable);
        }
    }

    @Override
    public void resume() {
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().resume();
        }
    }

    public Flags getFlags() {
        return this.flags;
    }

    /**
     * The build order matters. The sound lists come first because getSoundFolder needs only
     * gameMode. randomizer exists before the other helpers that receive this game. joinAliases
     * needs interstitialController and adsController to exist. The open count is read only after
     * setState("0") and update(). startAdsTimer is last because its task reads the open count.
     */
    @Override
    public void create() {
        this.decimalFormat = new DecimalFormat("#.#");
        loadSpanishSounds();
        loadAccentSounds();
        randomizer = new AppHelper(this.gameContext.getScreenDensity(), this);
        this.analyticsHelper = new FableBook(this);
        helper = new SettingsHelper();
        this.localizedStrings = new LocalizedStrings(this);
        this.remoteConfigTime = TimeUtils.nanoTime();
        long intervalSeconds;
        // debugMode starts false, so the interval is one hour unless toggleDebug ran before
        // create.
        if (this.debugMode) {
            intervalSeconds = 60;
        } else {
            intervalSeconds = 3600;
        }
        this.remoteConfigInterval = this.secondNanosLimit * intervalSeconds;
        this.adsController = new SettingsStore(this);
        this.flags = new Flags(this);
        this.interstitialController = new AssetKeys(this);
        this.interstitialController.load();
        joinAliases();
        this.transition = new ScreenTransition();
        this.primaryStrings = this.adsController.getStrings(0);
        this.secondaryStrings = this.adsController.getStrings(1);
        this.adsController.setState("0");
        this.adsController.update();
        this.openCount = this.adsController.getOpenCount();

        // Only exact milestone counts log an event. For example, "5" logs open5, while "6" or "05"
        // log nothing.
        if (this.adsController.getOpenCount().equalsIgnoreCase("5")) {
            this.adsHandler.logEvent("open5");
        } else if (this.adsController.getOpenCount().equalsIgnoreCase("10")) {
            this.adsHandler.logEvent("open10");
        } else if (this.adsController.getOpenCount().equalsIgnoreCase("30")) {
            this.adsHandler.logEvent("open30");
        } else if (this.adsController.getOpenCount().equalsIgnoreCase("50")) {
            this.adsHandler.logEvent("open50");
        } else if (this.adsController.getOpenCount().equalsIgnoreCase("100")) {
            this.adsHandler.logEvent("open100");
        } else if (this.adsController.getOpenCount().equalsIgnoreCase("500")) {
            this.adsHandler.logEvent("open500");
        } else if (this.adsController.getOpenCount().equalsIgnoreCase("1000")) {
            this.adsHandler.logEvent("open1000");
        }

        this.screenWidthF = (float) Gdx.graphics.getWidth();
        this.screenHeightF = (float) Gdx.graphics.getHeight();
        updateScreenLayout();
        // entries 1 to 6 are capped at maxSoundIndex before being saved back
        String[] audioMaxValues = this.adsController.getAudioSettings().split("#");
        if (Integer.parseInt(audioMaxValues[1]) > this.maxSoundIndex) {
            audioMaxValues[1] = String.valueOf(this.maxSoundIndex);
        }
        if (Integer.parseInt(audioMaxValues[2]) > this.maxSoundIndex) {
            audioMaxValues[2] = String.valueOf(this.maxSoundIndex);
        }
        if (Integer.parseInt(audioMaxValues[3]) > this.maxSoundIndex) {
            audioMaxValues[3] = String.valueOf(this.maxSoundIndex);
        }
        if (Integer.parseInt(audioMaxValues[4]) > this.maxSoundIndex) {
            audioMaxValues[4] = String.valueOf(this.maxSoundIndex);
        }
        if (Integer.parseInt(audioMaxValues[5]) > this.maxSoundIndex) {
            audioMaxValues[5] = String.valueOf(this.maxSoundIndex);
        }
        if (Integer.parseInt(audioMaxValues[6]) > this.maxSoundIndex) {
            audioMaxValues[6] = String.valueOf(this.maxSoundIndex);
        }
        // Expects at least ten '#'-separated numeric entries; fewer throws
        // ArrayIndexOutOfBoundsException and text throws NumberFormatException in the checks
        // above. The first ten are saved back and the nine remaining slots are written as "-1".
        // For example, a stored "3#60#..." is saved as "3#50#...", because entry 1 is capped and
        // entry 0 is not.
        this.adsController.saveAudioSettings(audioMaxValues[0], audioMaxValues[1], audioMaxValues[2], audioMaxValues[3], audioMaxValues[4], audioMaxValues[5], audioMaxValues[6],
                audioMaxValues[7], audioMaxValues[8], audioMaxValues[9], "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1");
        this.screenDensity = this.gameContext.getScreenDensity();
        // screenDensity ends up with the value from randomizer, replacing the one read from the
        // platform on the line above.
        this.screenDensity = randomizer.getDensity();
        // This font is loaded directly rather than through the asset loader. Nearest filtering and
        // markup are set so color tags can be used in the debug label built by loadSkin.
        this.uiFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy14white.fnt"));
        this.uiFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        this.uiFont.getData().markupEnabled = true;
        GameScreen ssGame = this;
        // The home screen, the second target of the transition, is created with INTRO_LEVEL, -1
        // (HomeScreen keeps that value but reads it nowhere).
        this.transition.init(new IntroScreen(ssGame, this.adsHandler, this.gameContext), new HomeScreen(ssGame, this.adsHandler, this.gameContext, INTRO_LEVEL));
        // Runs last so that adsController exists when the delayed task reads the open count five
        // seconds later.
        startAdsTimer();
    }

    /**
     * Static and null until loadSkin runs. getAtlas returns the same object.
     */
    public Skin getSkin() {
        return skin;
    }

    @Override
    public void resize(int width, int height) {
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().resize(width, height);
        }
    }

    public PasscodeSkin getPasscodeLayer() {
        return this.navigationLayer;
    }

    /**
     * The current screen is disposed before the atlas, skin, loader and fonts it may still draw
     * from. Each of those is released only when present.
     */
    @Override
    public void dispose() {
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().dispose();
            if (this.atlas != null) {
                this.atlas.dispose();
            }
            if (skin != null) {
                skin.dispose();
            }
            if (this.interstitialController != null) {
                this.interstitialController.dispose();
            }
            if (this.uiFont != null) {
                this.uiFont.dispose();
            }
            if (this.robotFont != null) {
                this.robotFont.dispose();
            }
        }
    }

    public StoreSkin getBannerLayer() {
        return this.bannerLayer;
    }

    /**
     * Each frame clears to a fixed color, then updates and draws the current screen. Current is
     * checked again before drawing because an update may switch screens. Two timers are then
     * checked: the interstitial cool-down and the remote-config refresh period.
     */
    @Override
    public void render() {
        Gdx.gl.glClearColor(0.5764706f, 0.9529412f, 0.654902f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().update();
        }
        if (this.transition.getCurrent() != null) {
            this.transition.getCurrent().draw();
        }
        if (!this.interstitialReady && TimeUtils.timeSinceNanos(this.lastAdTime) > this.interstitialDelay2) {
            Gdx.app.log("IAB", "interstitialAdReady | delay: " + getInterstitialDelaySeconds());
            this.interstitialReady = true;
        }
        // Once per remoteConfigInterval this clears remoteConfigUpdated, so readers of
        // isRemoteConfigUpdated know to fetch again. The period is then restarted from the current
        // time.
        if (TimeUtils.timeSinceNanos(this.remoteConfigTime) > this.remoteConfigInterval) {
            this.remoteConfigUpdated = false;
            this.remoteConfigTime = TimeUtils.nanoTime();
            Gdx.app.log("IAB", "remote config needs to be updated. remoteConfigUpdated: " + this.remoteConfigUpdated + " delay: " + (this.remoteConfigInterval / this.secondNanosLimit));
        }
    }

    /**
     * Built only on the first call, so productScreens is filled once. Modes 0 and 1 get the same
     * set: a ProductCard over three SKUs and a ProductScreen. Mode 2 gets a single ProductScreen.
     * Any other mode reaches StoreScreen with an empty product list.
     */
    public StoreScreen getShopLayer() {
        if (this.storeScreen == null) {
            this.billingService = new StoreSkin(this);
            this.skuList = new Array<>();
            if (this.gameMode == 0) {
                this.skuList.add("premium_subs_autorenewal_monthly");
                this.skuList.add("premium_subs_autorenewal_yearly");
                this.skuList.add("premium");
                this.productScreens.add(new ProductCard(this, this.skuList, getGameMode(), this.skuCount));
                this.productScreens.add(new ProductScreen(this, "sku_animals", getGameMode(), this.skuCount));
            } else if (this.gameMode == 1) {
                this.skuList.add("premium_subs_autorenewal_monthly");
                this.skuList.add("premium_subs_autorenewal_yearly");
                this.skuList.add("premium");
                this.productScreens.add(new ProductCard(this, this.skuList, getGameMode(), this.skuCount));
                this.productScreens.add(new ProductScreen(this, "sku_animals", getGameMode(), this.skuCount));
            } else if (this.gameMode == 2) {
                this.skuList.add("premiumSubscriptionAutoRenewalMonthlyPT");
                this.skuList.add("premiumSubscriptionAutoRenewalYearlyPT");
                this.productScreens.add(new ProductScreen(this, "premiumPT", getGameMode(), this.skuCount));
            }
            this.storeScreen = new StoreScreen(this, this.productScreens, this.skuCount);
        }
        return this.storeScreen;
    }

    public StoreSkin getBillingService() {
        return this.billingService;
    }

    public FableBook getAnalyticsHelper() {
        return this.analyticsHelper;
    }

    public void clearAdParams() {
        this.adParams.clear();
    }

    /**
     * Language "0" chooses from primaryStrings, and any other value from secondaryStrings. Both
     * arrays are filled in create, so calling this earlier throws NullPointerException.
     */
    public String pickSound() {
        if (this.adsController.getLanguage().equalsIgnoreCase("0")) {
            return this.primaryStrings[randomizer.random(0, this.primaryStrings.length)];
        }
        return this.secondaryStrings[randomizer.random(0, this.secondaryStrings.length)];
    }

    /**
     * The loader must already hold "skin/skin.pack"; AssetManager.get throws for an asset that is
     * not loaded. Assigning atlas here is also what makes getPurchaseManager return the store. It
     * always returns true.
     */
    public boolean loadSkin() {
        skin = new Skin();
        this.atlas = this.interstitialController.assetManager.get("skin/skin.pack", TextureAtlas.class);
        skin.addRegions(this.atlas);
        this.logoImage = skin.B("SSLogoSmall");
        this.robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        this.robotFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.backgroundStyle = new Label.LabelStyle();
        this.backgroundStyle.font = this.robotFont;
        this.backgroundStyle.background = skin.getDrawable("ssadsBG");

        this.listItemStyle = new Label.LabelStyle();
        this.listItemStyle.background = skin.getDrawable("console");
        this.listItemStyle.font = this.uiFont;
        this.uiStage = new Label("", this.listItemStyle);
        this.uiStage.setSize(170, 115);
        // Places the 115-high label near the top. For example, with screenHeight 480 its y is 480
        // - 230 + 20 = 270.
        this.uiStage.setPosition(10, (((float) screenHeight) - (this.uiStage.getHeight() * 2.0f)) + 20);
        // 10 combines libGDX Align.top (2) and Align.left (8).
        this.uiStage.setAlignment(10);
        this.infoButtonStyle = new w1.h_2.a_2();
        this.infoButtonStyle.p = skin.getDrawable("btInfo");
        this.infoButtonStyle.s = skin.getDrawable("btInfo");
        return true;
    }

    public TextureRegion getLogoImage() {
        return this.logoImage;
    }

    /**
     * An accented name is kept when the lower-cased name plus the current extension is in
     * sukuFilesAccent. Otherwise the five acute vowels are replaced by plain ones. For example,
     * "Pé" in mode 0 looks up "pé.ogg"; if that is missing it returns "Pe", keeping the original
     * case.
     */
    public String fixAccents(String file) {
        if (this.sukuFilesAccent.contains(file.toLowerCase() + getSoundExtension(), false)) {
            return file;
        }
        return file.replaceAll("á", "a").replaceAll("í", "i").replaceAll("ú", "u").replaceAll("é", "e").replaceAll("ó", "o");
    }

    public int getScreenDensity() {
        return this.screenDensity;
    }

    /**
     * Records full file names, extension included, whose base name contains an acute vowel.
     * fixAccents compares against these names with the extension added. The list is cleared first,
     * so repeated calls do not pile up duplicates.
     */
    public void loadAccentSounds() {
        this.sukuFilesAccent.clear();
        FileHandle[] fileHandles = Gdx.files.internal(getSoundFolder() + "/sukukata/").list();
        for (int i = 0; i < fileHandles.length; i++) {
            if (fileHandles[i].nameWithoutExtension().contains("á") || fileHandles[i].nameWithoutExtension().contains("é") || fileHandles[i].nameWithoutExtension().contains("ó") || fileHandles[i].nameWithoutExtension().contains("ú") || fileHandles[i].nameWithoutExtension().contains("í")) {
                this.sukuFilesAccent.add(fileHandles[i].name());
            }
        }
    }

    public String getSupportPhone() {
        return this.supportPhone;
    }

    /**
     * Collects every file name in the es subfolder, extension included, after clearing the earlier
     * list.
     */
    public void loadSpanishSounds() {
        this.sukuFilesEs.clear();
        FileHandle[] fileHandles = Gdx.files.internal(getSoundFolder() + "/sukukata/es/").list();
        for (int i = 0; i < fileHandles.length; i++) {
            this.sukuFilesEs.add(fileHandles[i].name());
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Parses the stored language setting and throws NumberFormatException if it is not an integer.
     */
    public int getAdsIdInt() {
        return Integer.parseInt(this.adsController.getLanguage());
    }

    public boolean isMonthlyPriceSet() {
        return this.monthlyPriceSet;
    }

    public Navigator getAdsHandlerCopy() {
        return this.adsHandler;
    }

    public void incrementAdsShown() {
        this.adsShownCount++;
    }

    public void releaseAds() {
        this.adsController.reset();
    }

    /**
     * Mode 2 uses mp3 in "sndmp3", and every other mode uses ogg in "sndogg". getSoundExtension
     * must agree with this for fixAccents and buildMemoryInfo to match files.
     */
    public String getSoundFolder() {
        if (this.gameMode == 2) {
            return "sndmp3";
        }
        return "sndogg";
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public String getSoundExtension() {
        if (this.gameMode == 2) {
            return ".mp3";
        }
        return ".ogg";
    }

    /**
     * Applies the same delay rule as canShowAd but skips the ad-free and platform checks, and logs
     * only when it returns true.
     */
    public boolean isInterstitialDelayPassed() {
        int ads = this.adsShownCount;
        long now = TimeUtils.timeSinceNanos(this.beginTime);
        long passedTime;
        if (ads <= 0) {
            passedTime = this.adDelayNanos;
        } else {
            passedTime = this.adMasterDelayNanos;
        }
        if (now > passedTime) {
            Gdx.app.log("IAB", "isInterstitialDelayPassed TRUE");
            return true;
        }
        return false;
    }

    public Label getMainStage() {
        return this.uiStage;
    }

    public boolean hasGameLayer() {
        return this.gameLayer != null;
    }

    public String buildHeapReport() {
        // Heap sizes are divided by 1E06F and formatted as "#.#", so 52,340,000 bytes prints
        // "52.3". The maximum uses long division and truncates to whole MB.
        this.memoryReport = "\nNHeap: " + this.decimalFormat.format(Gdx.app.getNativeHeap() / 1E06F) + " MB\nJHeap: " + this.decimalFormat.format(Gdx.app.getJavaHeap() / 1E06F) + " MB\nMax: " + (int) (Runtime.getRuntime().maxMemory() / 1000000) + " MB\nFPS: " + Gdx.graphics.getFramesPerSecond();
        return this.memoryReport;
    }

    public boolean isObsolete() {
        return this.premiumActive;
    }

    public int getSkuCount() {
        return this.skuCount;
    }

    public boolean hasLevelLayer() {
        return this.levelLayer != null;
    }

    /**
     * Converts the master delay back to whole seconds, truncating any remainder.
     */
    public int getAdDelaySecondsInt() {
        return (int) (this.adMasterDelayNanos / this.secondsNanos);
    }

    public boolean isAdsEnabled() {
        return this.adsEnabled;
    }

    public Array<BitmapFont> getScreenLayers() {
        return this.screenLayers;
    }

    public boolean isRemoteConfigUpdated() {
        return this.remoteConfigUpdated;
    }

    public int getScreenHeightPx() {
        return screenHeight;
    }

    public boolean isWideScreen() {
        return this.isWideScreen;
    }

    public PlatformServices getGameContext() {
        return this.gameContext;
    }

    /**
     * The event is logged at most once per game instance; the flag is never cleared.
     */
    public void reportDecodeError() {
        if (!this.decodeErrorReported) {
            this.adsHandler.logEvent("decodeString_error");
            this.decodeErrorReported = true;
        }
    }

    public long getInterstitialDelaySeconds() {
        return this.interstitialDelay2 / this.secondNanosLimit;
    }

    public void logLongMultiplier(long longMultiplier) {
        System.out.println("ad ready longMultiplier: " + longMultiplier);
    }

    // The screens reach the members above under other names too; these hand on to them.

    // Activity codes, as the screens name them (the same codes as ACTIVITY_CODE_80xx).
    public static int codeOpenStart = ACTIVITY_CODE_8001;
    public static int codeOpenSecond = ACTIVITY_CODE_8002;
    public static int codeOpenFourth = ACTIVITY_CODE_8004;
    public static int codeOpenFifth = ACTIVITY_CODE_8005;
    public static int codeOpenSixth = ACTIVITY_CODE_8006;
    public static int codeOpenSeventh = ACTIVITY_CODE_8007;
    public static int codeOpenEighth = ACTIVITY_CODE_8008;
    public static int codeOpenNinth = ACTIVITY_CODE_8009;
    public static int codeOpenTenth = ACTIVITY_CODE_8010;
    public static int codeOpenEleventh = ACTIVITY_CODE_8011;
    public static int codeOpenTwelfth = ACTIVITY_CODE_8012;
    public static int codeOpenThirteenth = ACTIVITY_CODE_8013;
    public static int codeOpenFourteenth = ACTIVITY_CODE_8014;
    public static int codeOpenFifteenth = ACTIVITY_CODE_8015;
    public static int backKeyCode = ACTIVITY_CODE_8014;
    public static int MESSAGE_RESTORE_OK = ACTIVITY_CODE_8001;
    public static int MESSAGE_ADS = ACTIVITY_CODE_8002;
    public static int MESSAGE_RESTORE_FAILED = ACTIVITY_CODE_8003;
    public static int MESSAGE_STORE = ACTIVITY_CODE_8011;
    public static int MESSAGE_BANNER = ACTIVITY_CODE_8014;
    public static int EVENT_RESUME_INPUT = ACTIVITY_CODE_8002;
    public static int EVENT_INPUT_ATTACH = ACTIVITY_CODE_8004;
    public static int EVENT_INPUT_DETACH = ACTIVITY_CODE_8005;
    /**
     * Many aliases share a value, for example the five names that equal 8006, so a screen
     * receiving a code cannot tell them apart.
     */
    public static int EVENT_AD_LOADING = ACTIVITY_CODE_8006;
    public static int EVENT_AD_SHOWN = ACTIVITY_CODE_8006;
    public static int EVENT_AD_OPENED = ACTIVITY_CODE_8006;
    public static int EVENT_OVERLAY_SHOWN = ACTIVITY_CODE_8006;
    public static int RESULT_ADS_REMOVED = ACTIVITY_CODE_8006;
    public static int EVENT_AD_READY = ACTIVITY_CODE_8007;
    public static int EVENT_AD_CLOSED = ACTIVITY_CODE_8007;
    public static int EVENT_OVERLAY_HIDDEN = ACTIVITY_CODE_8007;
    public static int RESULT_AD_SHOWN = ACTIVITY_CODE_8007;
    public static int EVENT_REWARDED_AD_CLOSED = ACTIVITY_CODE_8008;
    public static int EVENT_REWARDED_AD_SHOWN = ACTIVITY_CODE_8008;
    public static int EVENT_SHOW_NOTICE_AGAIN = ACTIVITY_CODE_8008;
    public static int RESULT_REWARDED_AD_SHOWN = ACTIVITY_CODE_8008;
    public static int EVENT_PAUSE = ACTIVITY_CODE_8009;
    public static int EVENT_AD_SHOWING = ACTIVITY_CODE_8009;
    public static int RESULT_CONTINUE = ACTIVITY_CODE_8009;
    public static int EVENT_BACK = ACTIVITY_CODE_8010;
    public static int EVENT_EXIT = ACTIVITY_CODE_8010;
    public static int RESULT_BACK = ACTIVITY_CODE_8010;
    public static int EVENT_OVERLAY_RESET = ACTIVITY_CODE_8011;
    public static int EVENT_OPEN_REWARDS = ACTIVITY_CODE_8011;
    public static int EVENT_STORE_REFRESH = ACTIVITY_CODE_8011;
    public static int EVENT_POPUP_RESET = ACTIVITY_CODE_8011;
    public static int RESULT_INTERSTITIAL_CLOSED = ACTIVITY_CODE_8011;
    public static int EVENT_REWARD_EARNED = ACTIVITY_CODE_8012;
    public static int EVENT_SHOW_NOTICE = ACTIVITY_CODE_8012;
    public static int EVENT_SHOW_REWARD = ACTIVITY_CODE_8012;
    public static int EVENT_REWARD = ACTIVITY_CODE_8012;
    public static int RESULT_REWARD_EARNED = ACTIVITY_CODE_8012;
    public static int NOTICE_REWARD = ACTIVITY_CODE_8013;
    public static int NOTICE_MESSAGE = ACTIVITY_CODE_8013;
    public static int REWARD_MESSAGE = ACTIVITY_CODE_8013;
    public static int REWARD_STATE = ACTIVITY_CODE_8013;
    public static int POPUP_REWARD = ACTIVITY_CODE_8013;
    public static int EVENT_PREMIUM_CHECK = ACTIVITY_CODE_8014;
    public static int EVENT_BANNER = ACTIVITY_CODE_8014;
    public static int EVENT_PURCHASES_UPDATED = ACTIVITY_CODE_8014;
    public static int EVENT_DIALOG_OPENED = ACTIVITY_CODE_8014;
    public static int RESULT_BANNER_CHECK = ACTIVITY_CODE_8014;
    public static int EVENT_BANNER_CHANGED = ACTIVITY_CODE_8015;
    public static int EVENT_SHOW_BANNER = ACTIVITY_CODE_8015;
    public static int EVENT_MUSIC_CHANGED = ACTIVITY_CODE_8015;
    public static int EVENT_REFRESH_AD = ACTIVITY_CODE_8015;
    public static int EVENT_PURCHASES_CHANGED = ACTIVITY_CODE_8015;
    public static int RESULT_PURCHASES_UPDATED = ACTIVITY_CODE_8015;
    public static int EVENT_DIALOG_CLOSED = ACTIVITY_CODE_8016;

    // The same helpers and stores as randomizer, interstitialController and adsController.
    public static AppHelper RANDOM;
    public static AppHelper utils;
    public AssetKeys audio;
    public AssetKeys loader;
    public AssetKeys sounds;
    public AssetKeys assets;
    public SettingsStore prefs;
    public SettingsStore preferences;
    public SettingsStore settings;

    /**
     * The aliases point at the very objects built in create, so every name sees the same state.
     * Until this runs the fields are null. RANDOM and utils are static, so they follow the latest
     * create.
     */
    private void joinAliases() {
        RANDOM = randomizer;
        utils = randomizer;
        this.audio = this.interstitialController;
        this.loader = this.interstitialController;
        this.sounds = this.interstitialController;
        this.assets = this.interstitialController;
        this.prefs = this.adsController;
        this.preferences = this.adsController;
        this.settings = this.adsController;
    }

    public ScreenTransition getScreenManager() {
        return this.transition;
    }

    public ScreenTransition getScreenSwitcher() {
        return this.transition;
    }

    public int getPlatform() {
        return getGameMode();
    }

    public int getPremiumSku() {
        return getGameMode();
    }

    public int getProductId() {
        return getGameMode();
    }

    public int getRemoveAdsSku() {
        return getGameMode();
    }

    public String getSoundPath() {
        return getSoundFolder();
    }

    public int getWorldWidth() {
        return getScreenWidth();
    }

    public int getWorldHeight() {
        return getScreenHeightPx();
    }

    public Flags getProductManager() {
        return this.flags;
    }

    public Flags getUserData() {
        return this.flags;
    }

    /** The store (getShopLayer) once the skin it is drawn with is loaded; null before, when billing answers early. */
    public StoreScreen getPurchaseManager() {
        // For example, a billing callback that fires before loadSkin gets null here instead of a
        // store built without its skin.
        return this.atlas == null ? null : getShopLayer();
    }

    public StoreScreen getStoreScreen() {
        return getShopLayer();
    }

    public LocalizedStrings getLocalizedStrings() {
        return this.localizedStrings;
    }

    public LocalizedStrings getTranslator() {
        return this.localizedStrings;
    }

    public LocalizedStrings getStrings() {
        return this.localizedStrings;
    }

    public FableBook getFooterPanel() {
        return this.analyticsHelper;
    }

    public RestoreDialog getRestoreDialog() {
        return getOverlayLayer();
    }

    public SettingsStore getAppSettings() {
        return this.adsController;
    }

    public SettingsStore getSettings() {
        return this.adsController;
    }

    public Label getDebugLabel() {
        return this.uiStage;
    }

    public String getDebugPrefix() {
        // Each call rebuilds the whole asset report and prints every matching audio name to
        // standard out.
        return buildMemoryInfo();
    }

    public String getStatusText() {
        return buildMemoryInfo();
    }

    public String getDebugInfo() {
        return buildHeapReport();
    }

    public int getExitMode() {
        // This can ask the navigator to show an interstitial, so it is not a pure query.
        return showAdOrLog();
    }

    public AdTimer getAdTimer() {
        // Cancels the shared timer on every call, just as getSpinner does.
        return getSpinner();
    }

    public GameLayer getOverlay() {
        // Resets the shared dialog when it already exists.
        return getGameLayer();
    }

    public int getMaxPoints() {
        return this.maxSoundIndex;
    }

    public int getMaxProgress() {
        return this.maxSoundIndex;
    }

    public int getSentenceGoal() {
        return this.maxSoundIndex;
    }

    public int getGoalCount() {
        return this.maxSoundIndex;
    }

    public void toggleDebug() {
        this.debugMode = !this.debugMode;
    }

    public boolean purchaseRestored = false;

    public boolean isProUser() {
        return this.accountFlag;
    }

    public boolean isSimpleMode() {
        return this.extraFlag;
    }

    public String getDebugHeader() {
        return this.statusText;
    }

    public int getGroundIndex() {
        return this.showCount;
    }

    public SettingsStore getScoreStore() {
        return this.adsController;
    }

    public StoreScreen getStore() {
        return getShopLayer();
    }

    public Skin getAtlas() {
        return skin;
    }

    public PremiumProductConfig getPurchases() {
        return getAdsHandler();
    }

    public Navigator getAds() {
        return this.adsHandler;
    }

    public int getLanguageIndex() {
        // Returns skuCount, which is 4 since nothing in this class changes it.
        return this.skuCount;
    }

    public int getVersionCode() {
        return this.gameContext.getVersionCode();
    }

    // Targets of the offline ad screen, under the names the screens pass them.
    public static final int SCREEN_NONE = 0, SCREEN_SYLLABLES = 1, SCREEN_MATH_GAME = 2, SCREEN_HOME = 3, SCREEN_ANATOMY = 4, SCREEN_AUDIOBOOK = 5;
    public static final int stateOne = SCREEN_SYLLABLES, ALPHABET_LESSON_ID = SCREEN_SYLLABLES, MENU_SCREEN_ID = SCREEN_SYLLABLES;
    public static final int adScreenMode = SCREEN_ANATOMY, OFFLINE_AD = SCREEN_ANATOMY, offlineScreenMode = SCREEN_ANATOMY;

    /** The right safe-area inset (notch, rounded corner) in stage units; 0 on screens without one. */
    public float getRightInset() {
        int inset = Gdx.graphics.getSafeInsetRight();
        // For example, a 88 px inset on a 2340 px wide device with a 1040 wide stage gives
        // 88*1040/2340 ≈ 39.1 stage units.
        return inset == 0 ? 0 : inset * (float) screenWidth / Gdx.graphics.getWidth();
    }

    public float getHorizontalInset() {
        return getRightInset();
    }

    public int getProgressGoal() {
        return this.maxSoundIndex;
    }

    /** Seconds after an ad closes before a math lesson may open the offline ad, as the math games wait. */
    public float getAdReadyDelay() {
        // A fixed 30 seconds, independent of adMasterDelayNanos and interstitialDelay2.
        return 30;
    }

    public AdStoreSkin getAdStoreSkin() {
        return this.shopLayer;
    }

    public void updateLayout() {
        updateScreenLayout();
    }

    // The games section (app.anatomy).

    /**
     * The folder of each syllable clip GameScene loads as folder + name + extension. Every clip
     * sits in <sound folder>/sukukata/ (as the word maker and AssetKeys.loadSyllables have it),
     * so every name maps to that folder.
     */
    public HashMap<String, String> getAudioFolders() {
        // The anonymous map overrides only get. Any key, including null, yields the folder, while
        // containsKey, size and iteration still see an empty map.
        final String folder = getSoundFolder() + "/sukukata/";
        return new HashMap<String, String>() {
            @Override
            public String get(Object name) {
                return folder;
            }
        };
    }

    /** A syllable's clip name: its accents as the clips have them, in lower case. */
    public String getSoundName(String syllable) {
        return randomizer.toAudioName(fixAccents(syllable));
    }

    /** GameScene gives back what it held of the game's when it is disposed: the game keeps nothing for it. */
    public void releaseResources() {
    }

    /** The easing of GameScene's flights: apply(time, start, change, duration), here linear. */
    public static final Easing curve = new Easing();

    /** The syllable lessons' tile flights. */
    public static final app.syllables.Easing easing = new app.syllables.Easing();

    /**
     * Straight linear interpolation. For example, apply(0.5, 10, 20, 1) = 10 + 20*0.5/1 = 20. A
     * zero duration makes the float division return infinity or NaN instead of throwing.
     */
    public static class Easing {
        public float apply(float time, float start, float change, float duration) {
            return start + change * time / duration;
        }
    }

    /** Set once purchases were restored, or the restore dialog was closed, in this session. */
    public void setPurchasesRestored(boolean purchaseRestored) {
        this.purchaseRestored = purchaseRestored;
    }
}
