package app.mathgame;

import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;

/**
 * The division quiz (the hub's division tile): the multiplication quiz, MathGameScreen, with its
 * question turned round. That rule draws a x b = p at the level of the question (1 to 9, 10 to 20,
 * 21 on); this screen asks p : b, so every answer (a) is a whole number. Everything else, the
 * balloons, scores, sideboard and exit, is the multiplication screen's.
 */
public class DivisionGameScreen extends MathGameScreen {

    public DivisionGameScreen(GameScreen game, Navigator navigator, PlatformServices platform) {
        super(game, navigator, platform);
        operandText = ":";
    }

    @Override
    void applyOperation() {
        // The product and the first factor swap places, so 3 x 4 = 12 becomes 12 : 4 = 3.
        int quotient = leftOperand;
        leftOperand = answerTarget;
        answerTarget = quotient;
        // Quotients run 1-5, 3-6 and 3-10 by level: one wrong answer comes from 1-10, the other
        // from the five numbers above the answer.
        balloonValueB = GameScreen.randomizer.randomExcluding(1, 10, 0, answerTarget);
        // C excludes both B and the answer, so the three balloons always differ. At least four of
        // C's six values remain, so the loop ends.
        balloonValueC = GameScreen.randomizer.randomExcluding(answerTarget, answerTarget + 5, balloonValueB, answerTarget);
    }
}
