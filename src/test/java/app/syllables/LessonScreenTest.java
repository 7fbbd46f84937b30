package app.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.ads.OfflineAdScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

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

        // Back from the first item wraps to the last, and next from the last wraps to 0.
        host.press(TestHost.field(screen, "prevButton"));
        assertEquals(words - 1, (int) TestHost.field(screen, "currentIndex"));
        host.press(TestHost.field(screen, "nextButton"));
        assertEquals(0, (int) TestHost.field(screen, "currentIndex"));

        // Play is on the screen; it reads the item and, once that is done, moves on to the next.
        Actor play = TestHost.field(screen, "playButton");
        // The top left corner of play in screen coordinates; the whole width must fit on the
        // screen for it to be tappable.
        Vector2 corner = play.localToScreenCoordinates(new Vector2(0, play.getHeight()));
        assertTrue(corner.x >= 0 && corner.x + play.getWidth() <= Gdx.graphics.getWidth());
        host.press(play);
        // Checked right after the press, so the move to the next item completes within the press
        // here.
        assertEquals(1, (int) TestHost.field(screen, "currentIndex"));

        host.press(TestHost.field(screen, "startButton"));
        host.run(3000);
        // Offline, the way back to the menu passes the offline ad screen, which leads to this menu.
        assertTrue(host.current() instanceof OfflineAdScreen);
    }
}
