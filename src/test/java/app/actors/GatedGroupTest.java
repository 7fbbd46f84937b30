/*
 * Puts one child that records its k and v calls into a GatedGroup on a stage. It sets the gate,
 * calls the stage's V, sets the gate again, calls h0, and expects the record to read act then
 * draw.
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

/** The gate clears itself on the stage's act and draw, so a gated group still acts and draws its children. */
@RunWith(RobolectricTestRunner.class)
public class GatedGroupTest {
    public static class Host extends z0.a_2 {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(j0(new ApplicationAdapter() { }, new z0.c_2()));
        }
    }

    @Test
    public void gatedGroupStillActsAndDrawsItsChildren() {
        Robolectric.buildActivity(Host.class).setup();
        u1.h_2 stage = new u1.h_2(new b2.b_2(100, 100));
        List<String> calls = new ArrayList<>();
        // k and v don't call super, so they only record that each was reached.
        u1.BasicActor child = new u1.BasicActor() {
            @Override
            public void k(float delta) {
                calls.add("act");
            }

            @Override
            public void v(d1.b_2 batch, float parentAlpha) {
                calls.add("draw");
            }
        };
        GatedGroup group = new GatedGroup();
        group.addActor(child);
        stage.Y(group);

        group.setGated(true);
        stage.V(0.5f);
        // Set again because the first call cleared it, so the second call also meets a set gate.
        group.setGated(true);
        stage.h0();
        // Exactly one entry each, in that order; a missing one means the gate held the child back.
        assertEquals(List.of("act", "draw"), calls);
    }
}
