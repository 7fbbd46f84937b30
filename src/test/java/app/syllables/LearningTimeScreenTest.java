/*
 * Tests the clock lesson through the running game: it opens from the main menu, speaks set times,
 * leaves through the offline ad screen, and turns its minutes with the minus and plus buttons. The
 * spoken helper writes the hour and minute fields straight into the screen and calls speakTime, so
 * it checks wording without the buttons.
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
public class LearningTimeScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /**
     * Joins the spokenWords array with single spaces, so each expected string is the whole phrase.
     */
    private static String spoken(LearningTimeScreen screen, int hour, int minute) throws Exception {
        TestHost.set(screen, "hourValue", hour);
        TestHost.set(screen, "minuteValue", minute);
        TestHost.call(screen, "speakTime");
        return String.join(" ", TestHost.<String[]>field(screen, "spokenWords"));
    }

    @Test
    public void opensFromTheMenuSpeaksTheClockAndLeavesTowardsTheMenu() throws Exception {
        MainMenuScreenTest.openLesson(host, "tellingtime");
        LearningTimeScreen screen = (LearningTimeScreen) host.current();

        // Covers an on-the-hour time, a minute past forty and hour twelve.
        assertEquals("esla una enpunto", spoken(screen, 1, 0));
        assertEquals("sonlas cuatro y cuarenta y cinco", spoken(screen, 4, 45));
        assertEquals("sonlas doce y diez", spoken(screen, 12, 10));

        host.press(TestHost.field(screen, "clockButton"));
        host.run(3000);
        // Offline, the way back to the menu passes the offline ad screen.
        assertTrue(host.current() instanceof OfflineAdScreen);
    }

    /** With the premium lessons owned, minus turns the clock back a minute and plus forward. */
    @Test
    public void minusTurnsTheClockBackAndPlusForward() {
        host.game.getPurchases().setPremiumOwned(true, host.game.getGameMode());
        MainMenuScreenTest.openLesson(host, "tellingtime");
        LearningTimeScreen screen = (LearningTimeScreen) host.current();
        int minute = TestHost.field(screen, "minuteValue");
        host.tap(TestHost.field(screen, "backButton"));
        // Adding 59 before the modulo wraps minute 0 to 59, not -1; from 0, minus gives 59 and two
        // plus taps give 1.
        assertEquals((minute + 59) % 60, (int) TestHost.field(screen, "minuteValue"));
        host.tap(TestHost.field(screen, "forwardButton"));
        host.tap(TestHost.field(screen, "forwardButton"));
        assertEquals((minute + 1) % 60, (int) TestHost.field(screen, "minuteValue"));
    }
}
