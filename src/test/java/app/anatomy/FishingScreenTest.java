package app.anatomy;

import static org.junit.Assert.assertEquals;

import app.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FishingScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** The games hub's first tile opens the letters game, where play starts a round and the right tile is tapped. */
    private FishingScreen openAndAnswerARound() {
        GameScreen hub = host.open(new GameScreen(host.game, host.launcher, host.launcher));
        host.tap(TestHost.field(hub, "gameOneButtonRef"));
        host.runUntil(FishingScreen.class);
        FishingScreen screen = (FishingScreen) host.current();
        host.tap(TestHost.field(screen, "playButton"));
        // answerIndex names the right tile, so this round logs a "1".
        host.tap(TestHost.<w1.TextButton[]>field(screen, "tiles")[screen.answerIndex]);
        return screen;
    }

    /**
     * The hub's first tile opens the letters game; the right tile logs "1", a round left to run out logs "3"; its
     * back button keeps them in slot 1 and returns to the hub.
     */
    @Test
    public void answersAreJudgedAndKeptInSlotOne() {
        // Slot 1 is set first, so the field read at the end holds only this test's answers.
        host.game.getScoreStore().setBonusScores(1, "0", "9");
        FishingScreen screen = openAndAnswerARound();
        // Two seconds lets the answer's feedback finish before play is tapped again.
        host.run(2000);
        host.tap(TestHost.field(screen, "playButton"));
        // Ten seconds with no tap lets the second round run out, which logs "3".
        host.run(10000);
        // the back button sits in the bottom left corner
        host.tap(host.stage().hit(30, 30, true));
        host.runUntil(GameScreen.class);
        // Field 1 of the "#"-split record holds the answers in order: "1", then "3".
        assertEquals("13", host.game.getScoreStore().buildScores(1).split("#")[1]);
    }

    /** Play tapped again right after an answer starts a round whose tiles stay up and can be answered. */
    @Test
    public void aRoundStartedRightAfterAnAnswerCanBeAnswered() {
        FishingScreen screen = openAndAnswerARound();
        host.tap(TestHost.field(screen, "playButton"));
        host.run(2000);
        host.tap(TestHost.<w1.TextButton[]>field(screen, "tiles")[screen.answerIndex]);
        // "11" needs both answers logged, the first round's and the one started right after it.
        assertEquals("11", TestHost.field(screen, "answers").toString());
    }
}
