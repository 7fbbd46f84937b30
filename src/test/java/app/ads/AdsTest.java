package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.TestHost;
import app.syllables.LessonScreen;
import app.syllables.MainMenuScreen;
import app.syllables.MainMenuScreenTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ads the game asks AndroidLauncher for, served by the ads stand-in: the banner and the interstitials. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final TestHost host = new TestHost();

    /** From the third start, the game sets its ads up 5 s after it was created (a timer on the machine's clock). */
    private void thirdStart() throws InterruptedException {
        host.game.getAdsController().setOpenCount("3");
        // Up to 80 × 100 ms = 8 s of real sleep, which covers the 5 s timer on the machine's
        // clock.
        for (int i = 0; i < 80 && !host.launcher.isInterstitialAdLoaded(); i++) {
            Thread.sleep(100);
            host.run(100);
        }
        assertTrue(host.launcher.isInterstitialAdLoaded());
        host.run(500);
    }

    private int banner() {
        // Read from the launcher's private field through reflection.
        return TestHost.<View>field(host.launcher, "bannerAd").getVisibility();
    }

    /** The fruit-names lesson, opened from the lesson menu with all lessons open. */
    private LessonScreen openLesson() {
        MainMenuScreenTest.pressLesson(host, "belajarNamaBuah");
        return (LessonScreen) host.current();
    }

    @Test
    public void leavingALessonShowsTheNextInterstitialAndThenTheMenu() throws InterruptedException {
        thirdStart();
        LessonScreen lesson = openLesson();
        // The loading screen before the lesson showed the first one; leaving pre-caches the next and shows it.
        assertEquals(1, host.game.adsShownCount);

        // press first waits for the continue message to go, and startButton then leaves the
        // lesson.
        host.press(TestHost.field(lesson, "startButton"));
        host.run(3000);
        // Leaving the lesson raised the count by exactly one.
        assertEquals(2, host.game.adsShownCount);
        assertTrue(host.current() instanceof MainMenuScreen);
    }

    /** Shown once loaded, on the lesson and the menu it leads back to; the menu hides it once premium is bought. */
    @Test
    public void bannerFollowsTheScreensAndPremium() throws InterruptedException {
        thirdStart();
        assertEquals(View.VISIBLE, banner());
        LessonScreen lesson = openLesson();
        assertEquals(View.VISIBLE, banner());

        host.press(TestHost.field(lesson, "startButton"));
        host.run(3000);
        assertTrue(host.current() instanceof MainMenuScreen);
        assertEquals(View.VISIBLE, banner());

        // After the purchase a fresh menu is opened, and the banner is checked on that menu.
        host.launcher.getPremiumChecker().setMonthlyOwned(true, host.game.getGameMode());
        host.open(new MainMenuScreen(host.game, host.launcher, host.launcher));
        // Hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, banner());
    }
}
