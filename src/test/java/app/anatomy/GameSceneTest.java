/*
 * Drives the chick game through the test host, with bonus slot 2 seeded beforehand. Each of five
 * rounds taps the action button, waits, then taps whichever tile the scene's selectedTileIndex
 * names at that moment. After the rounds the saved score string of slot 2 is matched. A fresh
 * scene opened after a restart must hold exactly one chick.
 */
package app.anatomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
    @Rule
    public final TestHost host = new TestHost();

    /** Quick right answers add 2 each to the holder; full at 10 it hatches a chick, saved and back after a restart. */
    @Test
    public void fiveQuickRightAnswersHatchAChickThatIsKept() {
        host.game.getScoreStore().setBonusScores(2, "0", "9");
        GameScene scene = host.open(new GameScene(host.game, host.launcher, host.launcher));
        host.run(2500);
        for (int round = 0; round < 5; round++) {
            host.tap(TestHost.field(scene, "actionButton"));
            host.run(5000);
            w1.TextButton[] tiles = TestHost.field(scene, "tiles");
            // The index is read after the 5 s wait, so it names the tile of this round and not of
            // the last one.
            host.tap(tiles[TestHost.<Integer>field(scene, "selectedTileIndex")]);
            host.run(6000);
        }
        String saved = host.game.getScoreStore().buildScores(2);
        // Six digits and a percent sign must come before the separator, and after it at least four
        // 1s. The saved string doubles as the failure message.
        assertTrue(saved, saved.matches("\\d{6}%#1111.*"));
        host.restart();
        GameScene again = host.open(new GameScene(host.game, host.launcher, host.launcher));
        // The count comes from a scene built after host.restart, so it must come from stored data
        // and not from the first scene's memory.
        assertEquals(1, TestHost.<y1.Array<?>>field(again, "chicks").size);
    }
}
