package app.anatomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.TestHost;
import app.home.HomeScreen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's Zoo button opens the zoo with its name and the games' bonus chicks; "delete all" clears them; back goes home. */
@RunWith(RobolectricTestRunner.class)
public class AnatomyMenuTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void zooShowsItsNameAndBonusChicksDeletesThemAllAndReturnsHome() {
        host.offline();
        // Slot 2 holds the chicks the zoo lists. chick3 must exist before "delete all" and be gone
        // after it, with countBonus(2) back to 0.
        host.game.adsController.setBonusScores(2, "030150%", "9");
        // the Zoo button sits in the home screen's bottom right corner
        Stage home = host.stage();
        // Stage y grows upward from the bottom, so (width - 30, 30) is 30 in from the right edge
        // and 30 up from the bottom.
        host.tap(home.hit(home.getWidth() - 30, 30, true));
        host.runUntil(AnatomyMenu.class);
        assertEquals("PEDRO", ((Label) host.find("zooName")).getText().toString());
        assertNotNull(host.find("chick3"));

        host.tap(host.find("settingsButton"));
        host.tap(host.find("deleteAll"));
        assertNull(host.find("chick3"));
        // The deletion must reach the stored count, not only the actors on screen.
        assertEquals(0, host.game.adsController.countBonus(2));

        host.tap(host.find("backButton"));
        host.runUntil(HomeScreen.class);
    }
}
