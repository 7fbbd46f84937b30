package app.anatomy;

import static org.junit.Assert.assertEquals;

import app.TestHost;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnatomyGameScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** The top label dropped on another part's region goes back; dropped on its own part's region it counts. */
    @Test
    public void aLabelCountsOnlyOnItsOwnRegion() {
        // Opening the screen through the host means the parts and buttons are read from a shown,
        // laid-out stage.
        AnatomyGameScreen screen = host.open(new AnatomyGameScreen(host.game, host.launcher, host.launcher));
        y1.b_2<AnatomyGameScreen.NamedPolygon> parts = TestHost.field(screen, "anatomyParts");
        // The parts come shuffled; the other part is the one farthest from the label's own, so the label overlaps only it.
        Rectangle own = parts.get(0).polygon.getBoundingRectangle();
        Rectangle other = own;
        for (AnatomyGameScreen.NamedPolygon part : parts) {
            Rectangle region = part.polygon.getBoundingRectangle();
            // Keeps the region whose center lies farthest from the own part's center. With a
            // single part, other stays own and both drops land on the same region.
            if (distance(region, own) > distance(other, own)) {
                other = region;
            }
        }
        dropTopLabelOn(screen, other);
        assertEquals(0, screen.correctCount);
        dropTopLabelOn(screen, own);
        assertEquals(1, screen.correctCount);
    }

    private static float distance(Rectangle a, Rectangle b) {
        return a.getCenter(new Vector2()).dst(b.getCenter(new Vector2()));
    }

    private void dropTopLabelOn(AnatomyGameScreen screen, Rectangle region) {
        host.drag(screen.partButtons.get(0), region.x + region.width / 2, region.y + region.height / 2);
        // One second lets the drop's actions finish before correctCount is asserted.
        host.run(1000);
    }
}
