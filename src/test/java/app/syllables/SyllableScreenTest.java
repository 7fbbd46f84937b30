package app.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.ads.OfflineAdScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyllableScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** A cluster builds rows of its two letters, a vowel and the syllable; home leaves (offline: to the offline ad screen). */
    @Test
    public void aClusterBuildsItsSyllablesAndHomeLeaves() {
        MainMenuScreenTest.openLesson(host, "kelasc");
        SyllableScreen screen = (SyllableScreen) host.current();
        // The third cluster button; the rows asserted below are the ones it builds.
        host.press(TestHost.<Actor[]>field(screen, "clusterButtons")[2]);
        // Three seconds of host time let the grid finish building before its tiles are read.
        host.run(3000);
        // 24 tiles: six rows of four, two letters, a vowel and the syllable, as in "c l a cla".
        assertEquals("c l a cla c l e cle c l i cli c l o clo c l u clu c l ão clão",
                SyllableScreen2Test.texts(TestHost.field(screen, "syllableTiles"), 24));

        host.press(TestHost.field(screen, "homeButton"));
        assertTrue(host.current() instanceof OfflineAdScreen);
    }

    /** Stop pressed before the first grid is built (its sound slots still empty) stops the idle screen without failing. */
    @Test
    public void stopBeforeTheFirstGridIsHarmless() {
        // Opened behind a LoadingScreen instead of through the menu, so stop can be pressed before
        // any cluster has built a grid.
        host.game.getActivityBridge().changeScreen(new SyllableScreen(host.game, host.launcher, host.launcher),
                new app.home.LoadingScreen(host.game, "Loading..", -1, true, host.launcher, host.launcher));
        host.runUntil(SyllableScreen.class);
        SyllableScreen screen = (SyllableScreen) host.current();
        host.press(TestHost.field(screen, "stopButton"));
        assertEquals(0, (int) TestHost.<Integer>field(screen, "currentState"));
    }
}
