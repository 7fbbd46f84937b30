package com.obbetia.learntoread.pt.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.game.GameScreen;
import app.home.HomeScreen;
import app.premium.StoreScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** The launcher's remote config and billing, served by the Google stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class LauncherServicesTest {
    private ActivityController<AndroidLauncher> launcher;
    private GameScreen game;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game = (GameScreen) Gdx.app.getApplicationListener();
        for (int t = 0; t < 60000 && !(game.getActivityBridge().getCurrentScreen() instanceof HomeScreen); t += 100) {
            run(100);
            sleep(20);
        }
        run(1500);
    }

    @After
    public void stop() {
        launcher.pause().stop().destroy();
    }

    /** No server: the launcher's own defaults apply, and keys without one read as Firebase's 0. */
    @Test
    public void remoteConfigDefaultsReachTheGame() {
        assertTrue(game.isRemoteConfigUpdated());
        assertEquals(60, game.getInterstitialDelaySeconds());
        assertEquals(0, game.getLockDelay());
        assertEquals(0, game.getAdDelaySecondsInt());
    }

    /** A loaded interstitial reports shown then dismissed; the dismissal runs the pending callback. */
    @Test
    public void aShownInterstitialRunsItsPendingCallbackWhenDismissed() {
        boolean[] ran = {false};
        game.getAdsController().setOpenCount("3");
        launcher.get().loadInterstitialAd();
        run(500);
        assertTrue(launcher.get().isInterstitialAdLoaded());
        launcher.get().showInterstitialAdWithCallback(() -> ran[0] = true);
        run(500);
        assertTrue(ran[0]);
        assertFalse(launcher.get().isInterstitialAdLoaded());
    }

    @Test
    public void aBuyEndsWithTheStoresCancelledMessageAndPremiumStaysOff() {
        StoreScreen store = game.getShopLayer();
        store.show2(0);
        run(1000);
        launcher.get().purchaseIAP("premium", "inapp");
        run(1000);
        Label message = (Label) field(field(store, "dialog"), "messageLabel");
        assertEquals(game.getLocalizedStrings().getLocalizedString("purchaseCancelled", store.getLang()),
                message.getText().toString());
        assertFalse(launcher.get().getPremiumChecker().isPremium(game.getGameMode()));
    }

    private static void run(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The assets load on a thread of their own, in real time: the frames wait for it. */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
