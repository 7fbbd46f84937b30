/*
 * Tests ScreenTransition's order of show and dispose calls around a loader, and how BaseScreen
 * splits a frame into update, draw and render. Calls are recorded in the shared log. The inner
 * Screen appends its name and the method called, so each assertion compares the whole call
 * sequence.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

import org.junit.Test;

public class ScreenTransitionTest {
    private final StringBuilder log = new StringBuilder();

    private class Screen extends BaseScreen {
        private final String name;

        Screen(String name) {
            this.name = name;
        }

        @Override
        public void show() {
            log.append(name).append(".show ");
        }

        @Override
        public void dispose() {
            log.append(name).append(".dispose ");
        }

        @Override
        public void render() {
            log.append(name).append(".render ");
        }
    }

    @Test
    public void switchesToTheTargetBehindTheLoader() {
        Gdx.graphics = new MockGraphics();
        ScreenTransition transition = new ScreenTransition();
        Screen target = new Screen("target");
        // The calls follow the loader lifecycle in order; the expected log shows intro and home
        // are both disposed at the first loading finish, and the target is shown before the loader
        // is disposed.
        transition.init(new Screen("intro"), new Screen("home"));
        transition.onAssetsLoaded();
        transition.onLoadingFinished();
        transition.changeScreen(target, new Screen("loader"));
        transition.onLoadingStarted();
        transition.onLoadingFinished();
        assertSame(target, transition.getCurrent());
        assertEquals("intro.show home.show intro.dispose home.dispose loader.show target.show loader.dispose ", log.toString());
    }

    @Test
    public void aFrameRendersOnceWhicheverOfUpdateOrDrawTheScreenKeeps() {
        // a empties update and b empties draw; the expected log shows each still renders once
        // across one update and one draw call, as does c, which overrides neither.
        BaseScreen drawsInRender = new Screen("a") {
            @Override
            public void update() {
            }
        };
        BaseScreen stepsInRender = new Screen("b") {
            @Override
            public void draw() {
            }
        };
        BaseScreen rendersOnly = new Screen("c");
        for (BaseScreen screen : new BaseScreen[]{drawsInRender, stepsInRender, rendersOnly}) {
            screen.update();
            screen.draw();
        }
        assertEquals("a.render b.render c.render ", log.toString());
    }
}
