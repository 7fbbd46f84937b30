package app.game;

import y1.b_2;

/**
 * The platform side of ads, analytics, remote config and social links (AndroidLauncher implements
 * it). The screens ask for the same members under several names; those are the default methods
 * at the end, each handing on to the launcher's member.
 */
public interface Navigator {
    void logEvent(String eventName);

    void openFacebookPage(String pageId, String profileId);

    void loadRewardedVideoAd();

    void showRewardedVideoAd(String className);

    void loadInterstitialAd();

    void preCacheInterstitialAd();

    boolean isInterstitialAdLoaded();

    void showInterstitialAd();

    /** Shows an interstitial if one is loaded; the callback runs after it, or at once. */
    void showInterstitialAdWithCallback(Runnable callback);

    void loadBannerAd();

    void showBannerAd();

    void hideBannerAd();

    boolean isBannerAdBlocked();

    boolean isBannerShown();

    /** The banner's size in screen pixels; 0 when there is none. */
    int getBannerWidth();

    int getBannerHeight();

    void fetchRemoteConfig();

    String getRemoteConfigValue(String parameter);

    b_2<String> getTags();

    String getGames();

    String getWhatsappNumber();

    boolean isNetworkAvailable();

    default void showInterstitial(Runnable callback) {
        showInterstitialAdWithCallback(callback);
    }

    /**
     * The callback is the caller's next step. An implementation has to run it even when no ad is
     * shown.
     */
    default void runAfterAd(Runnable callback) {
        showInterstitialAdWithCallback(callback);
    }

    default boolean isInterstitialLoaded() {
        return isInterstitialAdLoaded();
    }

    default void showBanner() {
        showBannerAd();
    }

    default void show() {
        showBannerAd();
    }

    default void showAd() {
        showBannerAd();
    }

    default void hideBanner() {
        hideBannerAd();
    }

    default void hide() {
        hideBannerAd();
    }

    default void hideAds() {
        hideBannerAd();
    }

    /**
     * This only hides the banner. It plays nothing.
     */
    default void playMusic() {
        hideBannerAd();
    }

    /** Called as a screen is left for another (and as a game's scene is shown): the next interstitial is pre-cached. */
    default void onLeaveScreen() {
        preCacheInterstitialAd();
    }

    default void onScreenExit() {
        preCacheInterstitialAd();
    }

    default void prepareExit() {
        preCacheInterstitialAd();
    }

    default void refreshAds() {
        preCacheInterstitialAd();
    }

    default void hideAll() {
        preCacheInterstitialAd();
    }

    default void prepareMenu() {
        preCacheInterstitialAd();
    }

    default void onExit() {
        preCacheInterstitialAd();
    }

    default void onScreenLeave() {
        preCacheInterstitialAd();
    }

    default void prepareTransition() {
        preCacheInterstitialAd();
    }

    /**
     * This only pre-caches the next interstitial. It stops nothing.
     */
    default void stopMusic() {
        preCacheInterstitialAd();
    }

    /**
     * All three banner-state names derive from isBannerShown or isBannerAdBlocked, so an
     * implementation overrides only those.
     */
    default boolean isBannerHidden() {
        return !isBannerShown();
    }

    default boolean isBannerVisible() {
        return isBannerShown();
    }

    default boolean isBannerReady() {
        return !isBannerAdBlocked();
    }

    default void logScreen(String name) {
        logEvent(name);
    }

    default void trackScreen(String name) {
        logEvent(name);
    }

    default void trackEvent(String name) {
        logEvent(name);
    }

    default String getRemoteConfig(String parameter) {
        return getRemoteConfigValue(parameter);
    }

    // True when remote config turns the banner off (the side panel then leaves no room for it).
    default boolean isEnabled() {
        // This returns the same value as isBannerAdBlocked, not its opposite. isBannerReady is the
        // negation.
        return isBannerAdBlocked();
    }

    default void load() {
        showBannerAd();
    }
}
