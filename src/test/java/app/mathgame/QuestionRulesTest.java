/*
 * Checks the balloon quizzes' answer rule by calling each screen's round method directly under
 * Robolectric, after putting labels and balloons into the screen's private fields through
 * TestHost. setUp starts the Host activity and sets the shared GameScreen.randomizer before any
 * screen is built. quiz fills one screen and records its two operand labels and its balloon list
 * in the fields left, right and balloons. So assertRounds checks whichever screen was passed to
 * quiz last, and must follow that call. Each check rebuilds the answer from the operand labels'
 * text and looks for it among the balloon texts.
 */
package app.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.TestHost;
import app.game.DefaultNavigator;
import app.game.GameScreen;
import app.settings.AppHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.utils.Array;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntBinaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The balloon quizzes' question rule, run through each screen's own round method with its question
 * labels and three balloons in place (show() would build them from the game's assets).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionRulesTest {
    /**
     * Started in setUp before any screen is created; its onCreate only calls the superclass and
     * sets the view that j0 returns for an empty ApplicationAdapter.
     */
    public static class Host extends z0.a_2 {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(j0(new ApplicationAdapter() { }, new z0.c_2()));
        }
    }

    /**
     * Default libGDX font shared by every label and balloon style that quiz builds.
     */
    private BitmapFont font;
    /**
     * Operand labels of the screen most recently passed to quiz; assertRounds parses the operands
     * back from their text.
     */
    private w1.Label left, right;
    /**
     * The screen's own balloons array, so the round method writes into the same buttons the test
     * reads.
     */
    private Array<w1.TextButton> balloons;

    @Before
    public void setUp() {
        Robolectric.buildActivity(Host.class).setup();
        font = new BitmapFont();
        // GameScreen.randomizer is static, so every screen created in the test uses this one
        // instance.
        GameScreen.randomizer = new AppHelper(160, null);
    }

    /** Gives the screen its question, operand labels and balloons, named as the screen names them. */
    private <S> S quiz(S screen, String question, String one, String two) throws Exception {
        // The question label is set so the round method can write into it, but it is never read
        // back.
        TestHost.set(screen, question, new w1.Label("?", new LabelStyle(font, null)));
        TestHost.set(screen, one, left = new w1.Label("1", new LabelStyle(font, null)));
        TestHost.set(screen, two, right = new w1.Label("2", new LabelStyle(font, null)));
        // Appends to the screen's existing array instead of replacing it, so the round sees
        // exactly three buttons only if the array starts empty.
        balloons = TestHost.field(screen, "balloons");
        for (int i = 0; i < 3; i++) {
            balloons.add(new w1.TextButton("", new TextButtonStyle(null, null, null, font)));
        }
        return screen;
    }

    /** 30 rounds: the balloons hold the answer of the shown question once and two other, different numbers. */
    private void assertRounds(Runnable round, IntBinaryOperator operation) {
        for (int i = 0; i < 30; i++) {
            round.run();
            // Example: operand labels 7 and 5 under subtraction give answer 2, which must be one
            // of the three balloon texts; text that is not an integer makes parseInt throw.
            int answer = operation.applyAsInt(Integer.parseInt(left.getText().toString()), Integer.parseInt(right.getText().toString()));
            Set<Integer> shown = new HashSet<>();
            for (w1.TextButton balloon : balloons) {
                shown.add(Integer.parseInt(balloon.getText().toString()));
            }
            // A set of size 3 proves the three balloon numbers all differ, so the answer appears
            // once and the two distractors differ from it and from each other.
            assertEquals(3, shown.size());
            assertTrue(shown.contains(answer));
        }
    }

    @Test
    public void balloonsShowTheAnswerAndTwoDifferentDistractors() throws Exception {
        MathPlayScreen addition = quiz(new MathPlayScreen(null, new DefaultNavigator(), null), "questionLabel", "oneButton", "twoButton");
        assertRounds(addition::generateQuestion, (a, b) -> a + b);
        MathGameScreen2 subtraction = quiz(new MathGameScreen2(null, new DefaultNavigator(), null), "questionButton", "oneButton", "twoButton");
        assertRounds(subtraction::createQuestion, (a, b) -> a - b);
        MathGameScreen multiplication = quiz(new MathGameScreen(null, new DefaultNavigator(), null), "labelQuestion", "labelOne", "labelTwo");
        assertRounds(multiplication::newRound, (a, b) -> a * b);
    }

    @Test
    public void divisionAnswersAreWhole() throws Exception {
        DivisionGameScreen division = quiz(new DivisionGameScreen(null, new DefaultNavigator(), null), "labelQuestion", "labelOne", "labelTwo");
        assertRounds(division::newRound, (a, b) -> {
            // Integer division would hide a remainder, so the remainder is checked first; operands
            // 12 and 4 pass, while 13 and 4 fail here.
            assertEquals(0, a % b);
            return a / b;
        });
    }

    @Test
    public void difficultyStepsAtQuestions10And21() throws Exception {
        MathPlayScreen addition = quiz(new MathPlayScreen(null, new DefaultNavigator(), null), "questionLabel", "oneButton", "twoButton");
        MathGameScreen2 subtraction = quiz(new MathGameScreen2(null, new DefaultNavigator(), null), "questionButton", "oneButton", "twoButton");
        MathGameScreen multiplication = quiz(new MathGameScreen(null, new DefaultNavigator(), null), "labelQuestion", "labelOne", "labelTwo");
        // Each pass runs one round on all three screens, so question equals the number of rounds
        // each screen has generated.
        for (int question = 1; question <= 22; question++) {
            addition.generateQuestion();
            subtraction.createQuestion();
            multiplication.newRound();
            // Expected level: questions 1 to 9 give 1, 10 to 20 give 2, and 21 and 22 give 3, so
            // question 10 expects 2 and question 21 expects 3; addition keeps its level in
            // minLevel.
            int level = question < 10 ? 1 : question <= 20 ? 2 : 3;
            assertEquals(level, addition.minLevel);
            assertEquals(level, subtraction.difficulty);
            assertEquals(level, multiplication.difficulty);
        }
    }
}
