/*
 * Gives the child of a PausableGroup an action from v1.a_2.m(10, 0, 1) and a v override that
 * records each call. It then calls the stage's V(0.5f) and h0 once paused and once unpaused,
 * checking the child's M() and the record each time.
 */
package app.actors;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** On a Stage, libGDX's act and draw reach PausableGroup's R8-named overrides k and v. */
@RunWith(RobolectricTestRunner.class)
public class PausableGroupTest {
    public static class Host extends z0.a_2 {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(j0(new ApplicationAdapter() { }, new z0.c_2()));
        }
    }

    @Test
    public void pausedGroupNeitherActsNorDrawsItsChildren() {
        Robolectric.buildActivity(Host.class).setup();
        u1.h_2 stage = new u1.h_2(new b2.b_2(100, 100));
        List<String> drawn = new ArrayList<>();
        u1.BasicActor child = new u1.BasicActor() {
            @Override
            public void v(d1.b_2 batch, float parentAlpha) {
                drawn.add("child");
            }
        };
        child.l(v1.a_2.m(10, 0, 1));
        PausableGroup group = new PausableGroup();
        group.I0(child);
        stage.Y(group);

        group.setPaused(true);
        stage.V(0.5f);
        stage.h0();
        // Both still at their start: M() unmoved and nothing recorded.
        assertEquals(0, child.M(), 0);
        assertEquals(List.of(), drawn);

        group.setPaused(false);
        stage.V(0.5f);
        stage.h0();
        // The paused half is not made up later: M() reads 5 after one unpaused 0.5, not 10.
        assertEquals(5, child.M(), 0.001);
        assertEquals(List.of("child"), drawn);
    }
}
