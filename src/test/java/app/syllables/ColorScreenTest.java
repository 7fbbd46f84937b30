package app.syllables;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lesson menu's colour button opens the colour lesson; a swatch shows its named colour; back leads to the menu. */
@RunWith(RobolectricTestRunner.class)
public class ColorScreenTest {
    @Test
    public void colourButtonOpensTheLessonWhoseSwatchShowsItsNameAndBackReturnsToTheMenu() {
        LessonHost host = new LessonHost();
        host.openFromMenu("colorButton");
        host.run(3000);
        assertTrue(host.current() instanceof ColorScreen);

        host.tap(actor("red"));
        assertTrue(actor("red1").isVisible());
        host.tap(actor("resetButton"));
        assertNull(actor("red1"));

        host.tap(actor("backButton"));
        host.run(3000);
        assertTrue(host.current() instanceof MainMenuScreen);
    }

    /** The actor of that name on the colour lesson's stage. */
    private static Actor actor(String name) {
        for (InputProcessor processor : ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors()) {
            if (processor instanceof Stage) {
                return ((Stage) processor).getRoot().findActor(name);
            }
        }
        return null;
    }
}
