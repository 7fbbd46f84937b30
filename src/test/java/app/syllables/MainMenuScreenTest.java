package app.syllables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.actors.LevelButton;
import app.home.HomeScreen;
import app.premium.StoreScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /**
     * Opens, offline, the lesson behind a menu button (named by its region) through the menu, all lessons
     * unlocked and the lessons' ad offers an hour away.
     */
    static void openLesson(TestHost host, String button) {
        // Offline, lesson exits pass the offline ad screen; a 3600 s delay keeps ad offers out of
        // the test's run.
        host.offline();
        host.game.setAdDelaySeconds(3600);
        pressLesson(host, button);
    }

    /**
     * Opens the lesson behind a menu button through the menu, all lessons unlocked. The grid starts scrolled up a
     * little, so the tap is near the button's bottom edge.
     */
    public static void pressLesson(TestHost host, String button) {
        // Integer.MAX_VALUE never passes the lock delay, so every lesson stays open.
        host.game.setLockThresholdValue(Integer.MAX_VALUE);
        host.open(new MainMenuScreen(host.game, host.launcher, host.launcher));
        // 20 puts the tap near the bottom edge, because the grid starts scrolled up.
        host.press(host.find(button), 20);
        host.run(3000);
    }

    private static boolean locked(MainMenuScreen menu, String button) {
        return TestHost.<LevelButton>field(menu, button).isLocked();
    }

    /** Game mode 1 (the launcher's): past the lock delay only the free lessons stay open. */
    @Test
    public void pastTheLockDelayOnlyTheFreeLessonsStayOpen() {
        MainMenuScreen menu = host.open(new MainMenuScreen(host.game, host.launcher, host.launcher));

        // A threshold of 0 counts as past the delay, so only the free lessons stay open.
        host.game.setLockThresholdValue(0);
        menu.refreshButtonStates();
        assertFalse(locked(menu, "classAButton"));
        assertTrue(locked(menu, "classBButton"));

        host.game.setLockThresholdValue(Integer.MAX_VALUE);
        menu.refreshButtonStates();
        assertFalse(locked(menu, "classBButton"));
    }

    /** A locked lesson opens the store over the menu; once it is closed, the house button goes home. */
    @Test
    public void aLockedLessonOpensTheStoreAndTheHouseGoesHome() {
        host.game.setLockThresholdValue(0);
        MainMenuScreen menu = host.open(new MainMenuScreen(host.game, host.launcher, host.launcher));
        // Pressing a locked lesson opens the store as the menu's hud; the menu stays the current
        // screen.
        host.press(TestHost.field(menu, "classBButton"), 20);
        StoreScreen store = TestHost.field(menu, "hud");
        assertTrue(store.isShowing());
        assertSame(menu, host.current());

        // In this overlay the languageToggle actor closes the store, and the house button is only
        // pressed after that.
        host.tap(TestHost.field(store, "languageToggle"));
        host.run(2000);
        assertFalse(store.isShowing());
        host.press(TestHost.field(menu, "startButton"));
        host.run(3000);
        assertTrue(host.current() instanceof HomeScreen);
    }
}
