package app.anatomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FishingScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** The right tile logs "1", a round left to run out logs "3"; leaving keeps them in slot 1 and returns to the hub. */
    @Test
    public void answersAreJudgedAndKeptInSlotOne() {
        host.game.getScoreStore().setBonusScores(1, "0", "9");
        FishingScreen screen = host.open(new FishingScreen(host.game, host.launcher, host.launcher));
        host.tap(TestHost.field(screen, "playButton"));
        host.tap(TestHost.<w1.TextButton[]>field(screen, "tiles")[screen.answerIndex]);
        host.run(2000);
        host.tap(TestHost.field(screen, "playButton"));
        host.run(10000);
        screen.handleEvent(app.game.GameScreen.codeOpenTenth);
        host.run(3000);
        assertEquals("13", host.game.getScoreStore().buildScores(1).split("#")[1]);
        assertTrue(host.current() instanceof GameScreen);
    }
}
