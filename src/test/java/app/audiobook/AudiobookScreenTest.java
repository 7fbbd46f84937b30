package app.audiobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.widgets.StoryPlayer;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The story player: its pages in turn, a tapped line, back; the pages' timing from the duration files. */
@RunWith(RobolectricTestRunner.class)
public class AudiobookScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    private AudiobookScreen openBook(int book) {
        host.game.getFooterPanel().setActiveStory(book);
        host.open(new AudiobookScreen(host.game, host.game.getAds(), host.game.getGameContext()));
        // The book loads on a thread of its own; the lines are listed (named by page) once it is done.
        for (long end = System.currentTimeMillis() + 10000; !(line(1).getParent() instanceof StoryPlayer)
                && System.currentTimeMillis() < end; ) {
            host.run(100);
        }
        return (AudiobookScreen) host.current();
    }

    /** The player's line of a page (its label is named by the page), or an actor with no parent. */
    private Actor line(int page) {
        Actor line = host.stage().getRoot().findActor(String.valueOf(page));
        // An unparented Actor instead of null keeps the getParent() check from throwing while the
        // lines are not yet listed.
        return line == null ? new Actor() : line;
    }

    /** The topmost actor of the current screen at a point of its stage. */
    private Actor at(float x, float y) {
        return host.stage().hit(x, y, true);
    }

    @Test
    public void thePlayerStepsThroughThePagesPlaysFromATappedLineAndGoesBackToTheMenu() {
        AudiobookScreen player = openBook(0);
        Stage stage = host.stage();
        // A tap near the bottom right corner, then six seconds, moves the player to page 1.
        host.tap(at(stage.getWidth() - 60, 60));
        host.run(6000);
        assertEquals(1, player.currentPage);

        // A tapped line jumps straight to its page; six seconds later play has moved on to page 3.
        host.tap(line(2));
        assertEquals(2, player.currentPage);
        host.run(6000);
        assertEquals(3, player.currentPage);

        // The bottom left control leaves the player for the story menu.
        host.tap(at(60, 60));
        host.run(2000);
        assertTrue(host.current() instanceof GameScreen);
    }

    @Test
    public void eachFableHasADurationForEveryPage() {
        // All six fables are checked in turn, each opened fresh.
        for (int book = 0; book < 6; book++) {
            AudiobookScreen player = openBook(book);
            int pages = 0;
            for (String line : host.game.getFooterPanel().getActiveLines()) {
                // "#" lines are not pages and have no duration.
                if (!line.equals("#")) pages++;
            }
            assertEquals(pages, player.durationMap.size());
            // Keys start at "0", so the last page's key is pages - 1; its duration must be exactly
            // 3000.
            assertEquals(3000f, player.durationMap.get(String.valueOf(pages - 1)), 0);
        }
    }
}
