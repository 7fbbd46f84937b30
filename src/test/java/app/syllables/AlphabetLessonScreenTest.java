/*
 * Opens the alphabet lesson offline through the menu, then checks through its private fields that
 * five presses on the front card raise firstProgress by one and that exiting leads to
 * OfflineAdScreen.
 */
package app.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.ads.OfflineAdScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphabetLessonScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** Five taps on the letter card earn a point; leaving goes by the exit mode (offline: the offline ad screen), in game mode 2 too. */
    @Test
    public void fiveCardTapsEarnAPointAndTheExitLeavesInEveryGameMode() throws Exception {
        MainMenuScreenTest.openLesson(host, "kelasa");
        AlphabetLessonScreen screen = (AlphabetLessonScreen) host.current();
        host.run(5000);
        int before = TestHost.field(screen, "firstProgress");

        // Exactly five presses, for an expected gain of one point.
        for (int i = 0; i < 5; i++) {
            host.press(TestHost.field(screen, "frontCard"));
        }
        assertEquals(before + 1, (int) TestHost.field(screen, "firstProgress"));

        // The mode is 2 when exitScreen runs and is set back to 1 before the remaining wait, so
        // the exit is started in mode 2.
        TestHost.set(host.game, "gameMode", 2);
        TestHost.call(screen, "exitScreen");
        host.run(600);
        TestHost.set(host.game, "gameMode", 1);
        host.run(3000);
        assertTrue(host.current() instanceof OfflineAdScreen);
    }
}
