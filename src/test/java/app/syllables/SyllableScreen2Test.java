package app.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.ads.OfflineAdScreen;
import app.game.GameScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyllableScreen2Test {
    @Rule
    public final TestHost host = new TestHost();

    /**
     * Each tile is a w1.t_2 held as Object; count keeps the text to the tiles that have been
     * built.
     */
    static String texts(Object[] tiles, int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(i == 0 ? "" : " ").append(((w1.t_2) tiles[i]).getText());
        }
        return out.toString();
    }

    /** A consonant builds its letter, vowel and syllable rows; five tile taps earn a point; the codes. */
    @Test
    public void aConsonantBuildsItsSyllablesFiveTapsEarnAPointAndTheCodesLead() {
        MainMenuScreenTest.openLesson(host, "kelasb");
        SyllableScreen2 screen = (SyllableScreen2) host.current();
        host.run(5000);
        // Consonant 1 is "c" here. Six vowels times letter, vowel and syllable give 18 tiles.
        host.press(TestHost.<Actor[]>field(screen, "consonantButtons")[1]);
        host.run(3000);
        Object[] tiles = TestHost.field(screen, "tiles");
        assertEquals("c a ca c e ce c i ci c o co c u cu c ão cão", texts(tiles, 18));

        int before = TestHost.field(screen, "correctCount");
        for (int i = 0; i < 5; i++) {
            // Tile 2 is the first syllable tile, "ca".
            host.press((Actor) tiles[2]);
        }
        assertEquals(before + 1, (int) TestHost.field(screen, "correctCount"));

        // 8011 opens the store at its first page, as on the other screens (8012 is the reward overlay).
        screen.onReturn(GameScreen.codeOpenEleventh);
        assertTrue(host.game.getStore().isShowing());

        screen.onReturn(GameScreen.codeOpenTenth);
        host.run(3000);
        assertTrue(host.current() instanceof OfflineAdScreen);
    }

    /** A tile tapped while play-all is paused is ignored, so play resumes the run. */
    @Test
    public void aTileTappedWhilePausedLeavesPlayWorking() {
        MainMenuScreenTest.openLesson(host, "kelasb");
        SyllableScreen2 screen = (SyllableScreen2) host.current();
        host.run(5000);
        Actor play = TestHost.field(screen, "playButton");
        // The first press starts play-all and the second pauses it; the tile press comes while
        // paused.
        host.press(play);
        host.press(play);
        host.press(TestHost.<Actor[]>field(screen, "tiles")[2]);
        host.press(play);
        // statePlaying is read from the screen rather than repeated here; both sides are Integer.
        assertEquals(TestHost.<Integer>field(screen, "statePlaying"), TestHost.field(screen, "state"));
    }
}
