package app.anatomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.TestHost;
import app.settings.Flags;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** The word maker's tile is on the menu, and its answers show in the third score panel. */
    @Test
    public void thirdScorePanelShowsTheWordMakersAnswers() {
        host.game.getUserData().save(Flags.THIRD_GAME_ID, "0", "1123");
        GameScreen hub = host.open(new GameScreen(host.game, host.launcher, host.launcher));
        assertNotNull(host.find("buttonGameThree"));
        host.tap(TestHost.field(hub, "gameFiveButton"));
        // Three seconds lets the panel open before its texts are read.
        host.run(3000);
        w1.t_2[] texts = TestHost.field(hub, "scoreTexts");
        // Only entries 3, 5 and 7 of scoreTexts are checked, against the answers saved above.
        assertEquals("2 1 1", texts[3].getText() + " " + texts[5].getText() + " " + texts[7].getText());
    }

    /** With the games open, each of the other tiles leads through the loading screen to its game. */
    @Test
    public void eachTileOpensItsGame() {
        // A MAX_VALUE threshold keeps every tile open, so none leads to the store instead of its
        // game.
        host.game.setLockThresholdValue(Integer.MAX_VALUE);
        String[] tiles = {"gameTwoButton", "gameThreeButton", "anatomyButton"};
        Class<?>[] games = {GameScene.class, WordMakerScreen.class, AnatomyGameScreen.class};
        for (int i = 0; i < tiles.length; i++) {
            // A fresh hub on each pass, since the previous tap left the hub for a game.
            GameScreen hub = host.open(new GameScreen(host.game, host.launcher, host.launcher));
            host.tap(TestHost.field(hub, tiles[i]));
            host.runUntil(games[i]);
        }
    }
}
