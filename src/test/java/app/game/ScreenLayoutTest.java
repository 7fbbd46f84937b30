/*
 * Runs GameScreen.updateScreenLayout under mock graphics whose width and height are fixed for each
 * call. It then reads back the virtual width, the virtual height and the layout mode, with one
 * sample screen size for each aspect ratio.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

import org.junit.Test;

/** updateScreenLayout's buckets: the virtual size and layout mode for a screen's width and height. */
public class ScreenLayoutTest {

    private static int[] layout(final int width, final int height) {
        // Gdx.graphics is a static global, so each call replaces it before the screen is built and
        // measured.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() { return width; }

            @Override
            public int getHeight() { return height; }
        };
        GameScreen game = new GameScreen(null, null, 1);
        game.updateScreenLayout();
        return new int[] {game.getScreenWidth(), game.getScreenHeightPx(), game.getScreenLayoutMode()};
    }

    @Test
    public void eachAspectRatioGetsItsBucket() {
        int[] square = layout(800, 800);
        assertEquals(800, square[1]);
        assertEquals(0, square[2]);
        int[] tablet = layout(1024, 768);
        assertEquals(800, tablet[0]);
        assertEquals(600, tablet[1]);
        assertEquals(1, tablet[2]);
        int[] wide = layout(1280, 800);
        // The expected widths 768, 853 and 1040 equal 480 times the aspect ratio (1.6, 1.78,
        // 2.17), truncated.
        assertEquals(768, wide[0]);
        assertEquals(480, wide[1]);
        assertEquals(3, wide[2]);
        int[] phone = layout(1920, 1080);
        assertEquals(853, phone[0]);
        assertEquals(4, phone[2]);
        int[] tall = layout(2340, 1080);
        assertEquals(1040, tall[0]);
        assertEquals(5, tall[2]);
    }
}
