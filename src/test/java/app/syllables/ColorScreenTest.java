package app.syllables;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lesson menu's colour button opens the colour lesson; a swatch shows its named colour; back leads to the menu. */
@RunWith(RobolectricTestRunner.class)
public class ColorScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void colourButtonOpensTheLessonWhoseSwatchShowsItsNameAndBackReturnsToTheMenu() {
        MainMenuScreenTest.openLesson(host, "colorButton");
        // Waits past the menu's own 3000 ms so the colour lesson is current.
        host.run(3000);
        assertTrue(host.current() instanceof ColorScreen);

        host.press(host.find("red"));
        // A swatch press adds an actor named after its colour with a trailing 1; reset removes it,
        // so find returns null.
        assertTrue(host.find("red1").isVisible());
        host.press(host.find("resetButton"));
        assertNull(host.find("red1"));

        host.press(host.find("backButton"));
        host.run(3000);
        assertTrue(host.current() instanceof MainMenuScreen);
    }
}
