package app.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.home.HomeScreen;
import app.home.LoadingScreen;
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
     * delay not reached); the screen then shown.
     */
    private BaseScreen open(String tile) {
        if (tile != null) {
            host.game.setLockThresholdValue(Integer.MAX_VALUE);
        }
        host.tap((Actor) TestHost.field(host.current(), "mathButton"));
        waitFor(MenuScreen.class);
        if (tile != null) {
            host.tap(host.find(tile));
            waitFor(BaseScreen.class);
        }
        return host.current();
    }

    private void waitFor(Class<?> screen) {
        BaseScreen from = host.current();
        for (int i = 0; i < 100 && (host.current() == from || host.current() instanceof LoadingScreen || !screen.isInstance(host.current())); i++) {
            host.run(100);
        }
        host.run(2500);
    }

    /** A field of the screen or of the class it extends. */
    @SuppressWarnings("unchecked")
    private static <T> T get(Object screen, String name) {
        try {
            return TestHost.field(screen, name);
        } catch (AssertionError e) {
            java.lang.reflect.Field field;
            try {
                field = screen.getClass().getSuperclass().getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (ReflectiveOperationException again) {
                throw new AssertionError(again);
            }
        }
    }

    /**
     * The quiz behind that tile, named by its fields: the right balloon counts on the green cloud and a new question
     * follows; then a wrong one counts on the red cloud.
     */
    private void answer(String tile, Class<?> game, String answer, String green, String red, String questions) {
        BaseScreen quiz = open(tile);
        assertEquals(game, quiz.getClass());
        int question = get(quiz, questions);
        host.tap(balloon(quiz, answer, true));
        host.run(6000);
        assertEquals("1", ((Label) get(quiz, green)).getText().toString());
        assertEquals(question + 1, (int) get(quiz, questions));
        host.tap(balloon(quiz, answer, false));
        host.run(2000);
        assertEquals("1", ((Label) get(quiz, red)).getText().toString());
        assertEquals("1", ((Label) get(quiz, green)).getText().toString());
    }

    private static Actor balloon(BaseScreen quiz, String answer, boolean right) {
        for (TextButton balloon : (Array<TextButton>) get(quiz, "balloons")) {
            if (balloon.getText().toString().equals(String.valueOf((int) get(quiz, answer))) == right) {
                return balloon;
            }
        }
        throw new AssertionError("no such balloon");
    }

    @Test
    public void hubLockedTileOpensTheStoreAndBackReturnsHome() {
        host.game.setLockThresholdValue(0);
        MenuScreen hub = (MenuScreen) open(null);
        host.tap(host.find("buttonGameAddition"));
        host.run(2000);
        StoreScreen store = get(hub, "adView");
        assertTrue(store.isShowing());
        assertEquals(hub, host.current());
        host.tap((Actor) TestHost.field(store, "languageToggle"));
        host.run(2000);
        assertFalse(store.isShowing());
        host.tap((Actor) get(hub, "startButton"));
        waitFor(HomeScreen.class);
        assertTrue(host.current() instanceof HomeScreen);
    }

    @Test
    public void numbersPlayStepsThroughTheNumbers() {
        LearningScreen lesson = (LearningScreen) open("buttonLearningNumbers");
        Array<TextButton> shown = get(lesson, "numberLabels");
        assertEquals("1", shown.get(1).getText().toString());
        host.tap((Actor) get(lesson, "frontPlayButton"));
        for (String next : new String[] {"2", "3"}) {
            String before = shown.get(1).getText().toString();
            for (int i = 0; i < 100 && shown.get(1).getText().toString().equals(before); i++) {
                host.run(100);
            }
            assertEquals(next, shown.get(1).getText().toString());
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
