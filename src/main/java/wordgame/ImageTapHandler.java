/*
 * Tap listener for WordScreen's animal button: after the base k handling it calls n0(1) on the
 * button and hands it steps built with v1.a_2, the last of which is a Runnable that plays the
 * animal's sound. The screen, word, GameScreen and LessonScreen are stored at construction and
 * read only when a tap arrives.
 */
package wordgame;

import app.game.GameScreen;
import app.syllables.LessonScreen;

class ImageTapHandler extends x1.d_2 {

    final WordScreen screen;
    final GameScreen context;
    final String word;
    final LessonScreen game;

    ImageTapHandler(WordScreen screen,
                    GameScreen context,
                    String word,
                    LessonScreen game) {

        this.screen = screen;
        this.context = context;
        this.word = word;
        this.game = game;
    }

    public void k(u1.f_2 event, float x, float y, int pointer, int button) {
        super.k(event, x, y, pointer, button);

        screen.animalImage.n0(1);

        screen.animalImage.l(v1.a_2.H(
                v1.a_2.B(.95f, .95f),
                v1.a_2.D(1, 1, .4f, r1.g_2.R),
                v1.a_2.A(new Runnable() {
                    public void run() {


                        // The path is the sound folder, "/animals/", the English name from
                        // translateWord and the extension, e.g. "le^ão" becomes "leão", then
                        // "lion"; the lookup runs once as a null test and again to call f(), and
                        // isFinished is checked when the Runnable runs, not at tap time.
                        if (context.interstitialController.assetManager.u(context.getSoundFolder() + "/animals/"
                                + screen.translateWord(word.replaceAll("\\^", ""))
                                + context.getSoundExtension(), y0.b_2.class) != null) {
                            if(game.isFinished()) return;
                            context.interstitialController.assetManager.u(context.getSoundFolder()
                                    + "/animals/" + screen.translateWord(word.replaceAll("\\^", ""))
                                    + context.getSoundExtension(), y0.b_2.class).f();
                        }

                    }
                })
        ));
    }
}
