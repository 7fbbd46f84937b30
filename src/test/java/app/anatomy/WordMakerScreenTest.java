/*
 * Checks the word maker's level button against its count of right answers, first without and then
 * with the premium purchase. Reflection sets the private count and calls the private updateLevel,
 * so no rounds need to be played.
 */
package app.anatomy;

import static org.junit.Assert.assertEquals;

import app.TestHost;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordMakerScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** Bought, the level goes 1 up to 10 right answers, then 2, 3 and 4 past 10, 20 and 30; unbought it stays 1. */
    @Test
    public void levelFollowsRightAnswersOnlyWhenBought() throws Exception {
        WordMakerScreen screen = host.open(new WordMakerScreen(host.game, host.launcher, host.launcher));
        // Unbought, the level reads 1 for all six counts, 31 included.
        assertEquals("111111", levels(screen));
        host.game.getPurchases().setPremiumOwned(true, host.game.getGameMode());
        assertEquals("122334", levels(screen));
    }

    private static String levels(WordMakerScreen screen) throws Exception {
        Field answers = WordMakerScreen.class.getDeclaredField("correctAnswers");
        Method update = WordMakerScreen.class.getDeclaredMethod("updateLevel");
        answers.setAccessible(true);
        update.setAccessible(true);
        StringBuilder seen = new StringBuilder();
        // Each pair of counts straddles a threshold (10|11, 20|21, 30|31), so bought levels read
        // 1,2,2,3,3,4 and give one character per count.
        for (int count : new int[]{10, 11, 20, 21, 30, 31}) {
            // setInt writes the field in place, and updateLevel then reads it as if that many
            // answers had been given.
            answers.setInt(screen, count);
            update.invoke(screen);
            seen.append(TestHost.<com.badlogic.gdx.scenes.scene2d.ui.TextButton>field(screen, "levelButton").getText());
        }
        return seen.toString();
    }
}
