package app.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.ads.OfflineAdScreen;
import app.game.GameScreen;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearningScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void opensFromTheMenuSplitsTheSpecialTableIntoSyllableTilesAndLeavesTowardsTheMenu() {
        MainMenuScreenTest.openLesson(host, "kelasmembacasatu");
        LearningScreen screen = (LearningScreen) host.current();
        host.run(3000); // the intro builds the first lesson
        // Levels 7 to 10 are the premium tables and 11 the first special one ("la ne^na es mo^na#...").
        y1.b_2<w1.h_2> levels = TestHost.field(screen, "levelButtons");
        // buildLesson reads levelButtons up to its index, so entries 7 to 11 are added; only their
        // names are read.
        for (int level = 7; level <= 11; level++) {
            w1.h_2 button = new w1.h_2((com.badlogic.gdx.scenes.scene2d.utils.Drawable) null);
            button.setName(level < 11 ? "premium" : "special");
            levels.add(button);
        }

        screen.buildLesson(11);
        host.run(3000);

        HashMap<Integer, String> tiles = TestHost.field(screen, "syllableTextById");
        HashMap<Integer, Integer> tileOfSyllable = TestHost.field(screen, "syllableFirstIndex");
        // The number before '$' is the first syllable index. "ne^na" spans syllables 1 and 2, so
        // "es" is 3 and syllable 2 maps to tile 1.
        assertEquals("0$la", tiles.get(0));
        assertEquals("1$ne^na", tiles.get(1));
        assertEquals("3$es", tiles.get(2));
        assertEquals(1, (int) tileOfSyllable.get(2));

        host.press(TestHost.field(screen, "exitButton"));
        host.run(3000);
        // Offline, the way back to the menu passes the offline ad screen, which leads to this menu.
        assertTrue(host.current() instanceof OfflineAdScreen);
        // The ad screen carries the syllables screen type so that it returns to this menu.
        assertEquals(GameScreen.SCREEN_SYLLABLES, (int) TestHost.field(host.current(), "screenType"));
    }
}
