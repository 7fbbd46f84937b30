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
public class LessonScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void opensFromTheMenuBrowsesTheFruitsRoundAndLeavesTowardsTheMenu() {
        MainMenuScreenTest.openLesson(host, "belajarNamaBuah");
        LessonScreen screen = (LessonScreen) host.current();
        int words = TestHost.<String[]>field(screen, "stuffNames").length;
        assertEquals(0, (int) TestHost.field(screen, "currentIndex"));

        host.press(TestHost.field(screen, "prevButton"));
        assertEquals(words - 1, (int) TestHost.field(screen, "currentIndex"));
        host.press(TestHost.field(screen, "nextButton"));
        assertEquals(0, (int) TestHost.field(screen, "currentIndex"));

        host.press(TestHost.field(screen, "startButton"));
        host.run(3000);
        // Offline, the way back to the menu passes the offline ad screen, which leads to this menu.
        assertTrue(host.current() instanceof OfflineAdScreen);
    }
}
