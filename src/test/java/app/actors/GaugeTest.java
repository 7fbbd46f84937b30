/*
 * Builds a Gauge on a blank 50 x 20 sheet and sets progress 3, then 12. After each animate() it
 * reads the region the gauge's drawable shows and checks its x and y on the sheet.
 */
package app.actors;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gauge shows frame n of its 10 for progress n out of 10, the last frame from 10 up. */
@RunWith(RobolectricTestRunner.class)
public class GaugeTest {
    public static class Host extends z0.a_2 {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(j0(new ApplicationAdapter() { }, new z0.c_2()));
        }
    }

    @Test
    public void showsTheFrameForTheProgressClampedToTheLast() {
        Robolectric.buildActivity(Host.class).setup();
        // A 50 x 20 sheet cuts into two rows of five 10 x 10 frames.
        d1.o_2 sheet = new d1.o_2(new Texture(new Pixmap(50, 20, Pixmap.Format.RGBA8888)));
        Gauge gauge = new Gauge(sheet, 0.1f);

        // Frames count from 0 along the top row: frame 3 of 10-wide frames starts at x 30, y 0.
        gauge.setFrame(3);
        gauge.animate();
        TextureRegion frame = ((TextureRegionDrawable) gauge.getDrawable()).getRegion();
        assertEquals(30, frame.getRegionX());
        assertEquals(0, frame.getRegionY());

        // 12 is past the last of the 10 frames, so index 9 is shown: row 9 / 5 = 1 and column 9 %
        // 5 = 4 give x 40, y 10.
        gauge.setFrame(12);
        gauge.animate();
        frame = ((TextureRegionDrawable) gauge.getDrawable()).getRegion();
        assertEquals(40, frame.getRegionX());
        assertEquals(10, frame.getRegionY());
    }
}
