/*
 * Puts a HitboxSprite with an empty label and a default BitmapFont on a stage and passes 10, 5,
 * 41, 31 to g0. After one stage call it checks the hitbox against values worked from those
 * numbers, and the bounds width against 41.
 */
package app.actors;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each frame the 1-wide touch area is recentred on the sprite with integer division; bounds follow the sprite. */
@RunWith(RobolectricTestRunner.class)
public class HitboxSpriteTest {
    public static class Host extends z0.a_2 {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(j0(new ApplicationAdapter() { }, new z0.c_2()));
        }
    }

    @Test
    public void touchAreaIsRecentredOnTheSpriteEachFrame() {
        Robolectric.buildActivity(Host.class).setup();
        u1.h_2 stage = new u1.h_2(new b2.b_2(800, 480));
        w1.t_2.a_2 style = new w1.t_2.a_2();
        style.p = new BitmapFont();
        HitboxSprite sprite = new HitboxSprite("", style);
        stage.Y(sprite);
        sprite.g0(10, 5, 41, 31);

        stage.V(0.1f);
        // 41 / 2 is 20 in integer division, not 20.5, so x is 10 + 20 = 30.
        assertEquals(10 + 20, sprite.getHitbox().x, 0);
        // 31 / 2 = 15 puts the centre at 5 + 15 = 20; the area reaches 31 below it, to -11, and is
        // 2 x 31 = 62 high.
        assertEquals(5 + 15 - 31, sprite.getHitbox().y, 0);
        assertEquals(62, sprite.getHitbox().height, 0);
        assertEquals(41, sprite.getBounds().width, 0);
    }
}
