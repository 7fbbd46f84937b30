/*
 * Builds two ducks on one sheet that differ only in their sixth constructor argument, 0 and 30,
 * and puts only the second on a stage. It checks both ducks' bounds straight after construction,
 * and the second duck's scale after two stage calls.
 */
package app.actors;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A duck of middle age (20 to 49) shrinks to 0.65: its bounds at once, its drawing over a 0.8 s bounce. */
@RunWith(RobolectricTestRunner.class)
public class DuckTest {
    public static class Host extends z0.a_2 {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // setup() runs this onCreate, so the view is set before the test builds textures and
            // stages.
            setContentView(j0(new ApplicationAdapter() { }, new z0.c_2()));
        }
    }

    @Test
    public void middleAgedDuckShrinksItsBoundsAndScale() {
        Robolectric.buildActivity(Host.class).setup();
        d1.o_2 sheet = new d1.o_2(new Texture(new Pixmap(132, 165, Pixmap.Format.RGBA8888)));
        u1.h_2 stage = new u1.h_2(new b2.b_2(800, 480));
        Duck young = new Duck(sheet, 0, 0, 1, 0, 0, false, 0);
        Duck middle = new Duck(sheet, 0, 0, 1, 0, 30, false, 0);
        stage.Y(middle);

        // 22 x 33 is the unshrunk size; the checks below expect 0.65 of it, 14.3 x 21.45, before
        // any stage call.
        assertEquals(22, young.getBounds().width, 0.001);
        assertEquals(33, young.getBounds().height, 0.001);
        assertEquals(22 * 0.65f, middle.getBounds().width, 0.001);
        assertEquals(33 * 0.65f, middle.getBounds().height, 0.001);

        // The scale is read only once the two values total 0.8, the bounce length.
        stage.V(0.4f);
        stage.V(0.4f);
        assertEquals(0.65f, middle.getScaleX(), 0.001);
    }
}
