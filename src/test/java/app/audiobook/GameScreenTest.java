/*
 * Opens the story menu at a set lock threshold. A book tile must switch to the player with that
 * book's lines active. Lowering the threshold to 0 and refreshing the locks must leave only the
 * first tile open. Tapping a locked tile then shows the purchase screen over the still-current
 * menu.
 */
package app.audiobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The story menu: a book tile opens its fable in the player; the locks of game mode 1. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void aTappedBookOpensItsFableInThePlayer() {
        host.game.setLockThresholdValue(1000);
        GameScreen menu = host.open(new GameScreen(host.game, host.game.getAds(), host.game.getGameContext()));
        host.tap(menu.buttons.get(2));
        host.run(6000);
        assertTrue(host.current() instanceof AudiobookScreen);
        // The first active line is the book's title, which ties tile 2 to that fable.
        assertEquals("a lebre e a tartaruga", host.game.getFooterPanel().getActiveLines().get(0));
    }

    @Test
    public void pastTheOpeningThresholdOnlyTheFirstBookStaysOpenAndALockedOneOpensTheStore() {
        host.game.setLockThresholdValue(1000);
        GameScreen menu = host.open(new GameScreen(host.game, host.game.getAds(), host.game.getGameContext()));
        // At threshold 1000 even the last tile is open.
        assertFalse(menu.buttons.get(5).isPressed());

        host.game.setLockThresholdValue(0);
        // The lower threshold reaches the already open menu through updateBookLocks, called here
        // directly.
        menu.updateBookLocks();
        // Locked tiles show as pressed, so isPressed stands for locked in these checks.
        assertFalse(menu.buttons.get(0).isPressed());
        for (int i = 1; i < menu.buttons.size; i++) {
            assertTrue(menu.buttons.get(i).isPressed());
        }
        host.tap(menu.buttons.get(3));
        host.run(1000);
        assertTrue(host.game.getPurchaseManager().isShowing());
        assertSame(menu, host.current());
    }
}
