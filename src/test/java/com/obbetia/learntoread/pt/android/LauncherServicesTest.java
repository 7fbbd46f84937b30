package com.obbetia.learntoread.pt.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.premium.StoreScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's remote config and billing, served by the Google stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class LauncherServicesTest {
    @Rule
    public final TestHost host = new TestHost();

    /** No server: the launcher's own defaults apply, and keys without one read as Firebase's 0. */
    @Test
    public void remoteConfigDefaultsReachTheGame() {
        assertTrue(host.game.isRemoteConfigUpdated());
        assertEquals(60, host.game.getInterstitialDelaySeconds());
        assertEquals(0, host.game.getLockDelay());
        assertEquals(0, host.game.getAdDelaySecondsInt());
    }

    /** A loaded interstitial reports shown then dismissed; the dismissal runs the pending callback. */
    @Test
    public void aShownInterstitialRunsItsPendingCallbackWhenDismissed() {
        boolean[] ran = {false};
        host.game.getAdsController().setOpenCount("3");
        host.launcher.loadInterstitialAd();
        // The ad load answers later on the main thread, so the host must run before the ad counts
        // as loaded.
        host.run(500);
        assertTrue(host.launcher.isInterstitialAdLoaded());
        host.launcher.showInterstitialAdWithCallback(() -> ran[0] = true);
        // Shown and dismissed are posted too, so the callback runs only once the host runs.
        host.run(500);
        assertTrue(ran[0]);
        // The dismissed ad is dropped, so another must be loaded before the next show.
        assertFalse(host.launcher.isInterstitialAdLoaded());
    }

    /** An interstitial that fails to show still runs the pending callback, so the game goes on. */
    @Test
    public void anInterstitialThatFailsToShowStillRunsItsPendingCallback() throws Exception {
        boolean[] ran = {false};
        host.game.getAdsController().setOpenCount("3");
        host.launcher.loadInterstitialAd();
        host.run(500);
        // The stubbed ad never fails to show, so the test takes the callback the launcher set on
        // it and reports the failure itself.
        q2.l_2 adCallback = TestHost.field(TestHost.field(host.launcher, "interstitialAd"), "fullScreenContentCallback");
        // Set by hand because no show call has stored a pending callback here.
        TestHost.set(host.launcher, "pendingAdCallback", (Runnable) () -> ran[0] = true);
        adCallback.c(new q2.b_2(0, "not shown", null));
        host.run(500);
        assertTrue(ran[0]);
        assertFalse(host.launcher.isInterstitialAdLoaded());
    }

    @Test
    public void aBuyEndsWithTheStoresCancelledMessageAndPremiumStaysOff() {
        StoreScreen store = host.game.getShopLayer();
        store.show2(0);
        host.run(1000);
        host.launcher.purchaseIAP("premium", "inapp");
        // Every billing flow here ends user-cancelled, so the store's dialog shows the localized
        // purchaseCancelled text.
        host.run(1000);
        Label message = TestHost.field(TestHost.field(store, "dialog"), "messageLabel");
        assertEquals(host.game.getLocalizedStrings().getLocalizedString("purchaseCancelled", store.getLang()),
                message.getText().toString());
        assertFalse(host.launcher.getPremiumChecker().isPremium(host.game.getGameMode()));
    }
}
