package app.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.home.HomeScreen;
import app.premium.StoreScreen;
import app.screens.BaseScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The math section through the running game: the hub from HomeScreen's Math button, and each game from its tile. */
@RunWith(RobolectricTestRunner.class)
public class MathScreensTest {
    @Rule
    public TestHost host = new TestHost();

    /**
     * Home's Math button, then the hub's tile of that name (none: stays at the hub), with the tiles open (the lock
     * delay not reached); the screen of that class then shown, after 2.5 s of it.
     */
    private BaseScreen open(String tile, Class<?> screen) {
        if (tile != null) {
            host.game.setLockThresholdValue(Integer.MAX_VALUE);
        }
        host.tap((Actor) TestHost.field(host.current(), "mathButton"));
        host.runUntil(MenuScreen.class);
        host.run(2500);
        if (tile != null) {
            host.tap(host.find(tile));
            host.runUntil(screen);
            host.run(2500);
        }
        return host.current();
    }

    /**
     * The quiz behind that tile, named by its fields: the right balloon counts on the green cloud and a new question
     * follows; then a wrong one counts on the red cloud.
     */
    private void answer(String tile, Class<?> game, String answer, String green, String red, String questions) {
        BaseScreen quiz = open(tile, game);
        assertEquals(game, quiz.getClass());
        int question = TestHost.field(quiz, questions);
        host.tap(balloon(quiz, answer, true));
        host.run(6000);
        assertEquals("1", ((Label) TestHost.field(quiz, green)).getText().toString());
        assertEquals(question + 1, (int) TestHost.field(quiz, questions));
        host.tap(balloon(quiz, answer, false));
        host.run(2000);
        assertEquals("1", ((Label) TestHost.field(quiz, red)).getText().toString());
        assertEquals("1", ((Label) TestHost.field(quiz, green)).getText().toString());
    }

    private static Actor balloon(BaseScreen quiz, String answer, boolean right) {
        for (TextButton balloon : (Array<TextButton>) TestHost.field(quiz, "balloons")) {
            if (balloon.getText().toString().equals(String.valueOf((int) TestHost.field(quiz, answer))) == right) {
                return balloon;
            }
        }
        throw new AssertionError("no such balloon");
    }

    @Test
    public void hubLockedTileOpensTheStoreAndBackReturnsHome() {
        host.game.setLockThresholdValue(0);
        MenuScreen hub = (MenuScreen) open(null, MenuScreen.class);
        host.tap(host.find("buttonGameAddition"));
        host.run(2000);
        StoreScreen store = TestHost.field(hub, "adView");
        assertTrue(store.isShowing());
        assertEquals(hub, host.current());
        host.tap((Actor) TestHost.field(store, "languageToggle"));
        host.run(2000);
        assertFalse(store.isShowing());
        host.tap((Actor) TestHost.field(hub, "startButton"));
        host.runUntil(HomeScreen.class);
    }

    @Test
    public void numbersPlayStepsThroughTheNumbers() {
        LearningScreen lesson = (LearningScreen) open("buttonLearningNumbers", LearningScreen.class);
        Array<TextButton> shown = TestHost.field(lesson, "numberLabels");
        assertEquals("1", shown.get(1).getText().toString());
        host.tap((Actor) TestHost.field(lesson, "frontPlayButton"));
        for (String next : new String[] {"2", "3"}) {
            String before = shown.get(1).getText().toString();
            for (int i = 0; i < 100 && shown.get(1).getText().toString().equals(before); i++) {
                host.run(100);
            }
            assertEquals(next, shown.get(1).getText().toString());
        }
    }

    /** Each count that the count toggle offers ends on a number that has words to speak. */
    @Test
    public void eachCountTheToggleOffersEndsOnANumberThatCanBeSpoken() throws Exception {
        LearningScreen lesson = (LearningScreen) open("buttonLearningNumbers", LearningScreen.class);
        for (int i = 0; i < 2; i++) {
            TestHost.call(lesson, "toggleNumberCount");
            TestHost.call(lesson, "splitNumberWords", (int) TestHost.field(lesson, "maxNumber"));
        }
    }

    @Test
    public void additionScores() {
        answer("buttonGameAddition", MathPlayScreen.class, "correctAnswer", "scoreLabel", "resultLabel", "questionCount");
    }

    @Test
    public void subtractionScores() {
        answer("buttonGameSubtraction", MathGameScreen2.class, "answer", "greenScore", "redScore", "questionCount");
    }

    @Test
    public void multiplicationScores() {
        answer("buttonGameMultiplication", MathGameScreen.class, "answerTarget", "scoreGreenLabel", "scoreRedLabel", "pressCount");
    }

    @Test
    public void divisionScores() {
        answer("buttonGameDivision", DivisionGameScreen.class, "answerTarget", "scoreGreenLabel", "scoreRedLabel", "pressCount");
    }
}
