/*
 * Answers each Navigator call as if the platform had no ads, analytics or remote config. Actions
 * do nothing, and queries report no loaded interstitial, no shown banner, a banner size of zero
 * and no network. Lookups return empty text or an empty tag list.
 */
package app.game;

import y1.b_2;

/** The Navigator used when the platform gives none: no ads, no analytics, no remote config. */
public class DefaultNavigator implements Navigator {
    @Override
    public void logEvent(String eventName) {
    }

    @Override
    public void openFacebookPage(String pageId, String profileId) {
    }

    @Override
    public void loadRewardedVideoAd() {
    }

    @Override
    public void showRewardedVideoAd(String className) {
    }

    @Override
    public void loadInterstitialAd() {
    }

    @Override
    public void preCacheInterstitialAd() {
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return false;
    }

    @Override
    public void showInterstitialAd() {
    }

    @Override
    public void showInterstitialAdWithCallback(Runnable callback) {
        // With no ad to wait for, a non-null callback runs at once on the calling thread, so code
        // waiting for the ad to end still goes on.
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void loadBannerAd() {
    }

    @Override
    public void showBannerAd() {
    }

    @Override
    public void hideBannerAd() {
    }

    @Override
    public boolean isBannerAdBlocked() {
        // Reported as blocked, so Navigator's default isBannerReady gives false and isEnabled
        // gives true.
        return true;
    }

    @Override
    public boolean isBannerShown() {
        return false;
    }

    @Override
    public int getBannerWidth() {
        return 0;
    }

    @Override
    public int getBannerHeight() {
        return 0;
    }

    @Override
    public void fetchRemoteConfig() {
    }

    @Override
    public String getRemoteConfigValue(String parameter) {
        return "";
    }

    @Override
    public b_2<String> getTags() {
        return new b_2<>();
    }

    @Override
    public String getGames() {
        return "";
    }

    @Override
    public String getWhatsappNumber() {
        return "";
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }
}
