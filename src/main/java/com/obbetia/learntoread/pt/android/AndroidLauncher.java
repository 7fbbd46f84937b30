/*
 * Android activity that hosts the GameScreen view and serves its platform calls: ads, billing,
 * analytics, remote config, network and version queries. onCreate builds the PremiumProductConfig
 * from encodedKeys and sets up analytics and remote config defaults. It then creates the game
 * view, wraps it in adContainer with the banner on top, and creates the BillingManager last. The
 * game drives the rest: fetchRemoteConfig feeds applyRemoteConfig, which pushes parsed values into
 * GameScreen and sets blockBannerAd_RC, while ad load and show calls check premium status and
 * those flags and post view work to the UI thread. interstitialAd and pendingAdCallback are shared
 * state: a loaded ad is held until shown, and dismissal or a failed show clears it and runs the
 * callback.
 */
package com.obbetia.learntoread.pt.android;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.GameScreen;
import app.game.BillingManager;
import app.game.Navigator;
import app.game.PlatformServices;

import app.task.OnCompleteListener;
import app.task.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.premium.PremiumProductConfig;
import app.premium.StoreScreen;

import q2.g_2;
import q2.h_2;
import q2.i_2;
import q2.l_2;
import q2.m_2;
import q2.p_2;
import q2.t_2;

import y1.b_2;
import y1.d_2;

import z5.n_2;

/**
 * Serves as both Navigator and PlatformServices: onCreate passes this activity twice to
 * GameScreen, so the game reaches every platform feature through this one object.
 */
public class AndroidLauncher extends z0.a_2 implements Navigator, PlatformServices {

    /**
     * Static, so one analytics instance is shared across activity instances; logEvent needs
     * onCreate to have set it first.
     */
    private static FirebaseAnalytics analytics;
    private GameScreen game;
    private RelativeLayout adContainer;
    private RelativeLayout.LayoutParams adLayoutParams;
    private j3.c_2 rewardedAd;
    private PremiumProductConfig premiumChecker;
    private com.google.firebase.remoteconfig.a_2 remoteConfig;
    private String[] allDatas;
    /**
     * Rebuilt by getTags on each call from remoteConfigData_tags.
     */
    private b_2<String> tagList = new b_2<>();
    private String testerString = "TESTER";
    private String testerString2 = "TESTER";
    private BillingManager iapHelper;
    /**
     * Key/value pairs parsed from the '#'-separated all_datas remote parameter. The map is cleared
     * and refilled by each applyRemoteConfig that finds all_datas non-empty, and is read by
     * getRemoteConfigValue.
     */
    private final HashMap<String, String> remoteConfigDataMap = new HashMap<>();
    /**
     * Holds a loaded interstitial until it is shown. Null means none is loaded, which both allows
     * a new load in loadInterstitialAd and makes the show calls do nothing with the ad.
     */
    c3.a_2 interstitialAd;
    i_2 bannerAd;
    private PackageInfo packageInfo;
    private Bundle params;
    private String userId;
    private int lesson = 0;
    private boolean loaded = false;
    private boolean languageTracked;
    private String remoteConfigData_banner_ads_off = "";
    private String remoteConfigData_menu_message = "";
    private String remoteConfigData_games = "";
    private String remoteConfigData_new_version = "";
    private String remoteConfigData_whatsapp_no = "";
    private String remoteConfigData_tags = "";
    private String[] singleParameterArraySplit;
    /**
     * Starts true, so banners stay blocked until applyRemoteConfig reads blockBannerAd from remote
     * config.
     */
    private boolean blockBannerAd_RC = true;
    /**
     * Set only by the banner listener's load callback; showBannerAd keeps the banner invisible
     * until then.
     */
    private boolean bannerAdIsLoaded = false;
    /**
     * Filled by addEncodedKeys and handed to PremiumProductConfig; its five strings are used
     * exactly as written.
     */
    public List encodedKeys = new ArrayList<>();

    /**
     * Passes the stored string through d_2.c; both the banner and the interstitial ad unit ids go
     * through here at the point of use.
     */
    private String decodeAdUnitId(String encodedId) {
        return d_2.c(encodedId);
    }

    /**
     * Hands the waiting callback to u0.i_2.a.K without clearing pendingAdCallback, so the same
     * callback can run again until loadInterstitialAd resets it to null.
     */
    public void runPendingCallback() {
        Runnable callback = this.pendingAdCallback;
        if (callback != null) {
            u0.i_2.a.K(callback);
        }
    }

    @Override
    public void setStoreScreen(StoreScreen storeScreen) {
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z0.c_2 androidApplicationConfiguration = new z0.c_2();
        // Must run before the PremiumProductConfig on the next line is built, since it receives
        // the filled list.
        addEncodedKeys();
        this.premiumChecker = new PremiumProductConfig(encodedKeys, "BRL");
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.b(true);
        this.params = new Bundle();
        // In-app defaults used until a fetch succeeds. The all_datas default uses the same
        // key=value format applyRemoteConfig parses, so once it has been parsed,
        // getRemoteConfigValue("promo") yields "false".
        HashMap<String, Object> remoteConfigHashMapDefaults = new HashMap<>();
        remoteConfigHashMapDefaults.put("new_version_code", "");
        remoteConfigHashMapDefaults.put("games", "");
        remoteConfigHashMapDefaults.put("whatsapp_no", "");
        remoteConfigHashMapDefaults.put("banner_ads_off", "");
        remoteConfigHashMapDefaults.put("obsolete", "");
        remoteConfigHashMapDefaults.put("all_datas", "obsolete=false#getTurnOnAdDelay=40-35-30-20-15#promo=false#bannerAdOnMenus=true#bannerAdOnLessons=false#interstitialAdDelay=60#");
        this.remoteConfig = com.google.firebase.remoteconfig.a_2.l();
        n_2 configSettings = new n_2.b_2().d(3600L).c();
        this.remoteConfig.x(configSettings);
        this.remoteConfig.z(remoteConfigHashMapDefaults);
        // GameScreen receives this activity as both its Navigator and its PlatformServices; the
        // gameView returned from j0 is what adContainer wraps below.
        this.game = new GameScreen(this, this, 1);
        View gameView = j0(this.game, androidApplicationConfiguration);
        this.userId = "123456789";
        if (this.game.musicEnabled) {
            this.userId = Settings.Secure.getString(getContentResolver(), "android_id");
        }
        this.adContainer = new RelativeLayout(this);
        // -1 is MATCH_PARENT, so the game view fills the container, and the banner added later in
        // setupBannerAd is drawn over it.
        this.adContainer.addView(gameView, -1, -1);
        this.adLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 10 and 13 are ALIGN_PARENT_TOP and CENTER_IN_PARENT, and the -2 sizes are
        // WRAP_CONTENT, which places the banner at the top, centred horizontally.
        this.adLayoutParams.addRule(10);
        this.adLayoutParams.addRule(13);
        // Needs adContainer and adLayoutParams from the lines above, and ends by making
        // adContainer the content view.
        setupBannerAd();
        // Created last; isBillingReady guards against it still being null, and onDestroy calls
        // disconnect on it.
        this.iapHelper = new BillingManager(this, this.premiumChecker, this.game);
    }

    private int lessonCount = 0;
    private int lesson2 = 0;
    private int lessonCount2 = 0;

    private void addEncodedKeys() {
        encodedKeys.add("TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUFrVnZqcmJUbHl6TDk5RDZLbzVBRlh1a0J5YjdrUVAwZU5TL1VJVWMr");
        encodedKeys.add("aUJ4akpHV0dTU1N3dEpVaVhiN2kwTDRHalhqWG85blVGcWNNaUNVYUpVSG9JaVRub2Q0aWhUZys=");
        encodedKeys.add("U0xKYlY2MWl0bUNQNW5Hc2pSQ2k5MUcwaE5JYzFXSXF0R1NHeGVINEFvWFRpV3N0RmozNDNTbnhtWEhEeWd5WEk4MGwyRllUOVRDVTV4L1JaL0Q4R3JSdU05VDlZSU82U2dlM0dEeDZydTd4WElDR3FLVXJJZXpWYnNQT1RjeDhBOEFieC9qRnJPMmVkNm9Sa0pZQkpleU8yZFVNMjZDdHRrRVpTaVVCKw==");
        encodedKeys.add("WnFuajA0ZVZIWHhPRWZPbkhoRW1FMGMwODBpTEcyS1NaeER3eEwr");
        encodedKeys.add("aW5SOGNITm9RaTQwUVRPVzRBWVJPMG5OU3MwaXV5dmJldEdaSFFJREFRQUI=");
    }

    /**
     * Reads the current remote config values and pushes them into GameScreen and into this
     * activity's fields; fetchRemoteConfig calls it after both successful and failed fetches.
     */
    private void applyRemoteConfig(String result) {

        // "all_datas" holds key=value pairs separated by '#'
        if (!this.remoteConfig.p("all_datas").equalsIgnoreCase("")) {
            if (this.remoteConfig.p("all_datas") != null) {
                // With the default string, splitting on '#' gives six pairs such as
                // "interstitialAdDelay=60"; the trailing '#' adds no element because String.split
                // drops trailing empty strings.
                this.allDatas = this.remoteConfig.p("all_datas").split("#");
                // Cleared before refilling, so keys removed from the remote value also disappear
                // from getRemoteConfigValue.
                this.remoteConfigDataMap.clear();
                int i = 0;
                while (i < this.allDatas.length) {
                    // Each pair is split on '=' into name and value. The name is stored
                    // case-sensitively in the map but matched case-insensitively in the checks
                    // below.
                    this.singleParameterArraySplit = this.allDatas[i].split("=");
                    this.remoteConfigDataMap.put(this.singleParameterArraySplit[0], this.singleParameterArraySplit[1]);
                    if (this.singleParameterArraySplit[0].equalsIgnoreCase("interstitialAdDelay")) {
                        // A non-numeric value is caught and ignored, leaving the game's current
                        // delay; the default string gives 60.
                        try {
                            this.game.setInterstitialDelay(Long.valueOf(this.singleParameterArraySplit[1]));
                        } catch (Exception e) {
                        }
                    }
                    if (this.singleParameterArraySplit[0].equalsIgnoreCase("getTurnOnAdDelay")) {
                        String[] split = this.singleParameterArraySplit[1].split("-");
                        // Only the first five '-' parts are read. With fewer, the index exception
                        // is caught and setRandomLongs is not called; extra parts are ignored.
                        long[] set = new long[5];
                        try {
                            // seconds converted to nanoseconds
                            for (int i2 = 0; i2 < 5; i2++) {
                                // The default "40-35-30-20-15" yields 40,000,000,000 down to
                                // 15,000,000,000.
                                set[i2] = Long.valueOf(split[i2]) * 1000000000L;
                            }
                            this.game.setRandomLongs(set);
                        } catch (Exception e2) {
                        }
                    }
                    // Expects five '-'-separated integers, which are passed to setOfflineAdDelays.
                    if (this.singleParameterArraySplit[0].equalsIgnoreCase("offlineAdDelays")) {
                        String[] split2 = this.singleParameterArraySplit[1].split("-");
                        if (split2.length != 5) {
                            return;
                        }
                        int[] set2 = new int[5];
                        // If any part is not a number, the exception is caught and the whole set
                        // is dropped, as with getTurnOnAdDelay.
                        try {
                            for (int i3 = 0; i3 < 5; i3++) {
                                set2[i3] = Integer.valueOf(split2[i3]);
                            }
                            this.game.setOfflineAdDelays(set2);
                        } catch (Exception e3) {
                        }
                    }
                    i++;
                }
            }
        }


        // A remote version code higher than the installed one calls setDebugFlag(true). For
        // example, remote "42" against installed 40 sets it, while equal or lower values and
        // non-numbers leave it unchanged.
        if (!this.remoteConfig.p("new_version_code").equalsIgnoreCase("")) {
            if (this.remoteConfig.p("new_version_code") != null) {
                this.remoteConfigData_new_version = this.remoteConfig.p("new_version_code");
                try {
                    if (Integer.parseInt(this.remoteConfigData_new_version) > getVersionCode()) {
                        this.game.setDebugFlag(true);
                    }
                } catch (Exception e4) {
                }
            }
        }


        // These string parameters are copied only when non-empty, so an empty remote value keeps
        // the previous field value rather than clearing it.
        if (!this.remoteConfig.p("games").equalsIgnoreCase("")) {
            if (this.remoteConfig.p("games") != null) {
                this.remoteConfigData_games = this.remoteConfig.p("games");
            }
        }
        if (!this.remoteConfig.p("whatsapp_no").equalsIgnoreCase("")) {
            if (this.remoteConfig.p("whatsapp_no") != null) {
                this.remoteConfigData_whatsapp_no = this.remoteConfig.p("whatsapp_no");
            }
        }
        if (!this.remoteConfig.p("banner_ads_off").equalsIgnoreCase("")) {
            if (this.remoteConfig.p("banner_ads_off") != null) {
                this.remoteConfigData_banner_ads_off = this.remoteConfig.p("banner_ads_off");
            }
        }
        if (!this.remoteConfig.p("menu_message").equalsIgnoreCase("")) {
            if (this.remoteConfig.p("menu_message") != null) {
                this.remoteConfigData_menu_message = this.remoteConfig.p("menu_message");
            }
        }


        // promoPremium is forwarded to setOfflineAdDelayText only when it is non-empty.
        if (!this.remoteConfig.p("promoPremium").equalsIgnoreCase("")) {
            if (this.remoteConfig.p("promoPremium") != null) {
                this.game.setOfflineAdDelayText(this.remoteConfig.p("promoPremium"));
            }
        }
        // These four values are applied on every call, with no empty or range check.
        this.game.setAdDelaySeconds((int) this.remoteConfig.k("mainLessonsDelay"));
        this.game.setReady(this.remoteConfig.j("showMidInterstitialAd"));
        // The only place blockBannerAd_RC changes; showBannerAd, loadBannerAd and
        // isBannerAdBlocked all read it.
        this.blockBannerAd_RC = this.remoteConfig.j("blockBannerAd");
        this.game.setAdMasterDelay(this.remoteConfig.n("delayBetweenInterstitial"));
        // "obsolete" is a '%'-separated list of version codes; a match with the installed version
        // marks this version obsolete (Home reads it as isObsolete) and stops the loop.
        for (String str : this.remoteConfig.p("obsolete").split("%")) {
            // Non-numeric entries are logged and skipped; the empty default splits into one empty
            // string, which is handled the same way.
            try {
                if (Integer.parseInt(str) == getVersionCode()) {
                    this.game.setPremiumActive(true);
                    break;
                }
            } catch (Exception e5) {
                Log.e("IAB", "ProcessData > Integer.parseInt(obsoleteVersion[i]");
            }
        }
        // Negative values are not forwarded, so a negative remote value leaves the game's
        // threshold as it was.
        int lockThreshold = (int) this.remoteConfig.n("lockThreshold");
        if (lockThreshold >= 0) {
            this.game.setLockThresholdValue(lockThreshold);
        }
        // Unlike the copy into remoteConfigData_whatsapp_no above, this pushes the value into the
        // game as its support phone.
        if (!this.remoteConfig.p("whatsapp_no").isEmpty()) {
            this.game.setSupportPhone(this.remoteConfig.p("whatsapp_no"));
        }
        Log.e("IAB", "remoteConfigData remoteConfigData_new_version: " + this.remoteConfigData_new_version);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void openFacebookPage(String pageId, String profileId) {
        logEvent("facebook");
        Intent intent;
        try {
            getPackageManager().getPackageInfo("com.obbetia.learntoread.pt.android", 0);
            intent = new Intent("android.intent.action.VIEW", Uri.parse(pageId));
        } catch (PackageManager.NameNotFoundException e) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(profileId));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(profileId)));
        }
    }


    @Override
    public void logEvent(String eventName) {
        this.params.clear();
        this.params.putInt("value", 1);
        analytics.a(eventName, this.params);
    }

    @Override
    public void refreshPurchases(boolean x, boolean y) {
        this.iapHelper.queryPurchases2(false, y);
        this.iapHelper.queryPurchasesSubs(false, y);
    }

    @Override
    public void purchaseIAP(String id, String data) {
        Log.i("IAB", "purchaseIAP()");
        this.iapHelper.purchase(id);
    }

    @Override
    public PremiumProductConfig getPremiumChecker() {
        return this.premiumChecker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        this.iapHelper.disconnect();
        super.onDestroy();
    }

    @Override
    public int getVersionCode() {
        this.packageInfo = null;
        try {
            this.packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return this.packageInfo.versionCode;
    }

    @Override
    public String getVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return pInfo.versionName;
    }

    @Override
    public int getLessonCount() {
        return this.lessonCount;
    }

    @Override
    public int getLesson() {
        return this.lesson;
    }

    @Override
    public String getWhatsappNumber() {
        if (this.remoteConfigData_whatsapp_no == null) {
            this.remoteConfigData_whatsapp_no = "";
        }
        return this.remoteConfigData_whatsapp_no;
    }

    private boolean wifiConnected;
    private boolean mobileConnected;

    @Override
    public boolean isNetworkAvailable() {
        this.wifiConnected = false;
        this.mobileConnected = false;
        for (NetworkInfo netInf : ((ConnectivityManager) getSystemService("connectivity")).getAllNetworkInfo()) {
            if (netInf.getTypeName().equalsIgnoreCase("WIFI") && netInf.isConnected()) {
                this.wifiConnected = true;
            }
            if (netInf.getTypeName().equalsIgnoreCase("MOBILE") && netInf.isConnected()) {
                this.mobileConnected = true;
            }
        }
        if (this.wifiConnected || this.mobileConnected) {
            return true;
        }
        return false;
    }

    @Override
    public void loadRewardedVideoAd()
    {
    }

    private Runnable pendingAdCallback;

    @Override
    public void loadInterstitialAd() {
        Log.e("IAB", "loadInterstitialAd");
        if (this.premiumChecker.isPremium(this.game.getGameMode())) {
            Log.e("IAB", "Cancelling Loading Interstitial Ad because it's PREMIUM Version");
        } else if (Integer.parseInt(this.game.getAdsController().getOpenCount()) < 3) {
            Log.e("IAB", "loadInterstitialAd > cancel > mygdxgame.getSettings().getAPPOPENED()) < 3: " + this.game.getAdsController().getOpenCount());
        } else if (!this.game.isInterstitialDelayPassed()) {
            Log.e("IAB", "loadInterstitialAd .isInterstitialDelayPassed? NOT YET.. return");
        } else if (this.interstitialAd != null) {
            Log.e("IAB", "AndroidLauncher.this.interstitialAd != null RETURN");
        } else {
            // Drops any callback left from an earlier show, so runPendingCallback does nothing
            // until showInterstitialAdWithCallback sets a new one.
            this.pendingAdCallback = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final g_2 adRequest = new g_2.a_2().g();
                    Log.e("IAB", "<<----InterstitialAd trying to load ---->>");
                    c3.a_2.b(AndroidLauncher.this, AndroidLauncher.this.decodeAdUnitId("Y2EtYXBwLXB1Yi03Nzk1OTU1NjY0NDI4NzkyLzY2NTEzODUzNjI="), adRequest, new c3.b_2() {
                        // On load failure the field stays null, so a later loadInterstitialAd can
                        // try again.
                        @Override
                        public void a(m_2 loadAdError) {
                            Log.e("IAB", loadAdError.d());
                            AndroidLauncher.this.interstitialAd = null;
                        }

                        @Override
                        public void b(c3.a_2 interstitialAf) {
                            AndroidLauncher.this.interstitialAd = interstitialAf;
                            Log.e("IAB", "<<----InterstitialAd onAdLoaded---->> YES LOADED!");
                            AndroidLauncher.this.interstitialAd.c(new l_2() {
                                @Override
                                public void b() {
                                    AndroidLauncher.this.interstitialAd = null;
                                    AndroidLauncher.this.runPendingCallback();
                                    AndroidLauncher.this.game.incrementAdsShown();
                                    AndroidLauncher.this.game.resetAdBeginTime();
                                    Log.d("TAG", "The ad was dismissed.");
                                }

                                @Override
                                public void c(q2.b_2 adError) {
                                    // A failed show clears the ad and runs the pending
                                    // callback.
                                    AndroidLauncher.this.interstitialAd = null;
                                    // incrementAdsShown and resetAdBeginTime are called only on
                                    // dismissal, not here.
                                    AndroidLauncher.this.runPendingCallback();
                                    Log.d("TAG", "The ad failed to show.");
                                }

                                @Override
                                public void e() {
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }
                    });
                }
            });
        }
    }



    @Override
    public void preCacheInterstitialAd() {
        Log.i("IAB", "preCacheInterstitialAd");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AndroidLauncher.this.interstitialAd == null) {
                    Log.v("IAB", "trying preCacheInterstitialAd YES");
                    AndroidLauncher.this.loadInterstitialAd();
                    return;
                }
                Log.v("IAB", "preCacheInterstitialAd NO");
            }
        });
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return this.interstitialAd != null;
    }

    @Override
    public void showInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AndroidLauncher.this.interstitialAd != null) {
                    AndroidLauncher.this.interstitialAd.e(AndroidLauncher.this);
                }
            }
        });
    }

    @Override
    public void showInterstitialAdWithCallback(final Runnable callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    AndroidLauncher.this.pendingAdCallback = callback;
                }
                if (AndroidLauncher.this.interstitialAd != null) {
                    AndroidLauncher.this.interstitialAd.e(AndroidLauncher.this);
                } else {
                    AndroidLauncher.this.runPendingCallback();
                }
            }
        });
    }

    @Override
    public void showBannerAd() {
        Log.e("IAB", "showBannerAd() -----------> blockBannerAd_RC: " + this.blockBannerAd_RC);
        if (this.premiumChecker.isPremium(this.game.getGameMode())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > BLOCK by because premium");
                    AndroidLauncher.this.bannerAd.setVisibility(View.INVISIBLE);
                }
            });
        } else if (this.blockBannerAd_RC) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > BLOCK by Remote Config parameter: blockBannerAd_RC: " + AndroidLauncher.this.blockBannerAd_RC);
                    AndroidLauncher.this.bannerAd.setVisibility(View.INVISIBLE);
                }
            });
        } else if (!this.bannerAdIsLoaded) {
            Log.e("IAB", "!bannerAdLoaded (false) ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > not shwoing because bannerAdLoaded = false ");
                    AndroidLauncher.this.bannerAd.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > VISIBLE");
                    AndroidLauncher.this.bannerAd.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public boolean isBannerAdBlocked() {
        return this.blockBannerAd_RC;
    }

    @Override
    public void hideBannerAd() {
        if (this.bannerAd.getVisibility() != View.INVISIBLE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AndroidLauncher.this.bannerAd.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Override
    public void loadBannerAd() {
        Log.e("IAB", "loadBannerAd() > blockBannerAd_RC: " + this.blockBannerAd_RC);
        if (this.premiumChecker.isPremium(this.game.getGameMode())) {
            Log.e("IAB", "Cancelling Loading BANNER Ad because it's PREMIUM Version");
        } else if (this.blockBannerAd_RC) {
            Log.d("IAB", "Cancel loadBannerAd (1st Check): reason; blockBannerAd_RC: " + this.blockBannerAd_RC);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread because applyRemoteConfig may change
                    // blockBannerAd_RC after the outer check but before this runnable runs.
                    if (!AndroidLauncher.this.blockBannerAd_RC) {
                        g_2 adRequest = new g_2.a_2().g();
                        Log.e("IAB", "loadBannerAd: in progress : blockBannerAd_RC: " + AndroidLauncher.this.blockBannerAd_RC);
                        AndroidLauncher.this.bannerAd.b(adRequest);
                        AndroidLauncher.this.bannerAd.setAdListener(new q2.d_2() {
                            @Override
                            public void h() {
                                AndroidLauncher.this.bannerAdIsLoaded = true;
                                AndroidLauncher.this.showBannerAd();
                                Log.e("IAB", "loadBannerAd() > onAdLoaded");
                            }

                            @Override
                            public void e(m_2 loadAdError) {
                                Log.e("IAB", "loadBannerAd() > onAdFailedToLoad: " + loadAdError.d());
                                Log.e("IAB", "loadBannerAd() > getResponseId: " + loadAdError.g().c());
                                Log.e("IAB", "loadBannerAd() > getCause().getCode(): " + loadAdError.a().b());
                            }

                            @Override
                            public void m() {
                            }

                            @Override
                            public void g0() {
                            }

                            @Override
                            public void d() {
                            }
                        });
                        return;
                    }
                    Log.d("IAB", "Cancel loadBannerAd (2nd Check): reason; blockBannerAd_RC: " + AndroidLauncher.this.blockBannerAd_RC);
                }
            });
        }
    }

    @Override
    public b_2<String> getTags() {
        this.tagList.clear();
        if (this.remoteConfigData_tags != null) {
            this.tagList.m(this.remoteConfigData_tags.split("%"));
        }
        return this.tagList;
    }

    @Override
    public void trackLanguage() {
        String game_mode;
        // Only on the first Home show of the first app open, so the language event is logged once per install.
        if (this.game.adsController.getOpenCount().equalsIgnoreCase("1") && !this.languageTracked) {
            // Set before the work below, so an exception there still prevents a second attempt.
            this.languageTracked = true;
            try {
                // The full locale string, such as "pt_BR", goes to setAccent for any language,
                // before the check below decides whether to log.
                String countryCode = getResources().getConfiguration().locale.toString();
                Log.e("IAB", "locale: " + countryCode);
                this.game.adsController.setAccent(countryCode);
                // The full tag ("pt_PT") is compared with "pt_BR" and "pt_PT"; any other value
                // returns without logging.
                if (countryCode.equalsIgnoreCase("pt_BR")) {
                    game_mode = "lang_pt_BR";
                } else if (!countryCode.equalsIgnoreCase("pt_PT")) {
                    return;
                } else {
                    game_mode = "lang_pt_PT";
                }
                logEvent(game_mode);
            } catch (Exception e) {
                Log.e("IAB", "locale: ERROR");
            }
        }
    }

    /**
     * Builds the banner view hidden, so it stays invisible until showBannerAd sets it VISIBLE
     * after a load.
     */
    public void setupBannerAd() {
        MobileAds.a(this, new w2.c_2() {
            @Override
            public void a(w2.b_2 initializationStatus) {
            }
        });
        MobileAds.b(new t_2.a_2().b(0).a());
        this.bannerAd = new i_2(this);
        this.bannerAd.setVisibility(View.INVISIBLE);
        // -16777216 is 0xFF000000, an opaque black background.
        this.bannerAd.setBackgroundColor(-16777216);
        this.bannerAd.setAdUnitId(decodeAdUnitId("Y2EtYXBwLXB1Yi03Nzk1OTU1NjY0NDI4NzkyLzQwMjEzNTI1OTA="));
        this.bannerAd.setAdSize(new h_2(300, 50));
        // Added after the game view, so it sits above it in adContainer, using the top-centred
        // layout params from onCreate.
        this.adContainer.addView(this.bannerAd, this.adLayoutParams);
        // The container becomes the content view here, so onCreate has no separate setContentView
        // call.
        setContentView(this.adContainer);
    }

    @Override
    public void showRewardedVideoAd(final String className) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AndroidLauncher.this.rewardedAd != null) {
                    AndroidLauncher.this.rewardedAd.c(AndroidLauncher.this, new p_2() {
                        @Override
                        public void a(j3.b_2 rewardItem) {
                            final int amount = rewardItem.a();
                            Log.e("IAB", "menuName or className: " + className);
                            Log.e("IAB", "mygdxgame.getScreenManager().getCurrentScreen(): " + AndroidLauncher.this.game.getActivityBridge().getCurrentScreen().getClass().getSimpleName());
                            u0.i_2.a.c("IAB", "onUserEarnedReward");
                            AndroidLauncher.this.game.getActivityBridge().getCurrentScreen().handleRewardCode(amount);
                            AndroidLauncher.this.game.getActivityBridge().getCurrentScreen().handleRewardCode(GameScreen.codeOpenEighth);
                        }
                    });
                    return;
                }
                Log.i("IAB", "showRewardedVideoAds() > mRewardedAd == null");
                AndroidLauncher.this.showToast(!AndroidLauncher.this.isNetworkAvailable() ? "A conex\u00e3o com a Internet n\u00e3o est\u00e1 dispon\u00edvel" : "O an\u00fancio n\u00e3o est\u00e1 dispon\u00edvel");
            }
        });
    }

    @Override
    public void showToast(final String msg) {
        t.post(new Runnable() {
            @Override
            public void run() {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(AndroidLauncher.this, msg, 1).show();
            }
        });
    }

    @Override
    public void fetchRemoteConfig() {
        if (this.remoteConfig != null && !this.game.isRemoteConfigUpdated()) {
            this.remoteConfig.i().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        task.getResult().booleanValue();
                        AndroidLauncher.this.applyRemoteConfig("SUCCESS");
                        AndroidLauncher.this.game.setRemoteConfigUpdated(true);
                        return;
                    }
                    AndroidLauncher.this.applyRemoteConfig("FAILED");
                }
            });
        }
    }

    @Override
    public String getRemoteConfigValue(String parameter) {
        if (this.remoteConfigDataMap == null) {
            return "";
        }
        if (parameter == null) {
            return "";
        }
        if (parameter.equalsIgnoreCase("")) {
            return "";
        }
        if (this.remoteConfigDataMap.get(parameter) == null) {
            return "";
        }
        return (String) this.remoteConfigDataMap.get(parameter);
    }

    @Override
    public String getGames() {
        if (this.remoteConfigData_games == null) {
            this.remoteConfigData_games = "";
        }
        return this.remoteConfigData_games;
    }

    @Override
    public boolean isBannerShown() {
        return this.bannerAd != null && this.bannerAd.getVisibility() == View.VISIBLE;
    }

    @Override
    public int getBannerWidth() {
        return this.bannerAd == null ? 0 : this.bannerAd.getWidth();
    }

    @Override
    public int getBannerHeight() {
        return this.bannerAd == null ? 0 : this.bannerAd.getHeight();
    }

    @Override
    public int getScreenDensity() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * A plain stand-in for Play's in-app review flow, which is not served here: it logs the request
     * and answers that the flow could start. It opens no page; Home opens the store page itself.
     */
    @Override
    public boolean requestReview() {
        Log.i("IAB", "requestReview: in-app review flow started");
        return true;
    }

    private boolean refreshFirst;
    private boolean refreshNew;

    @Override
    public void setRefreshFlags(boolean x, boolean y) {
        this.refreshFirst = x;
        this.refreshNew = y;
    }

    @Override
    public void refresh() {
        refreshPurchases(this.refreshFirst, this.refreshNew);
    }

    @Override
    public boolean isBillingReady() {
        return this.iapHelper != null && this.iapHelper.isReady();
    }
}
