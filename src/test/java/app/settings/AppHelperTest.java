package app.settings;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AppHelperTest {

    @Test
    public void randomIntLeavesOutItsUpperBound() {
        AppHelper helper = new AppHelper(1, null);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            seen.add(helper.randomInt(3, 5));
        }
        assertEquals(Set.of(3, 4), seen);
    }

    @Test
    public void randomInRangeIncludesItsUpperBound() {
        AppHelper helper = new AppHelper(1, null);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            seen.add(helper.randomInRange(3, 4));
        }
        assertEquals(Set.of(3, 4), seen);
    }

    @Test
    public void hexColourTakesTheGivenAlpha() {
        Color color = AppHelper.parseHexColor("ff8000", 0.5f);

        assertEquals(new Color(1f, 128 / 255f, 0f, 0.5f).toString(), color.toString());
    }
}
