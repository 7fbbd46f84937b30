/*
 * Runs two ad screens inside the started game through TestHost. The offline ad test opens its
 * screen behind a loading screen and taps the close button twice. It expects the math menu only
 * after the second tap, which comes once real seconds have passed. The link gate test puts the
 * level layer on a stage of its own, drops each wrong figure and taps feedback, then drops the
 * asked figure and taps again. The Net log tag shows whether the link was opened.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.game.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad screens in the started game: the offline ad's countdown and the link gate's drop. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void offlineAdClosesToItsTargetOnlyAfterItsCountdown() throws InterruptedException {
        OfflineAdScreen ad = host.open(new OfflineAdScreen(host.game, host.launcher, host.launcher, GameScreen.SCREEN_MATH_GAME));
        Actor close = TestHost.field(ad, "closeButton");
        host.tap(close);
        host.run(3000);
        // The early tap and 3 s of looper frames leave the ad in place.
        assertSame(ad, host.current());
        // The countdown reads the machine's clock, which the looper's clock does not move.
        for (int second = 0; second < 3; second++) {
            // Each round sleeps 1100 ms, so the three rounds pass over 3.3 s of machine time.
            Thread.sleep(1100);
            host.run(1000);
        }
        host.run(2500);
        host.tap(close);
        host.run(4000);
        assertTrue(host.current() instanceof app.mathgame.MenuScreen);
    }

    @Test
    public void linkGateOpensItsLinkOnlyAfterTheAskedFigureIsDropped() {
        // The screens that show the gate have the common sounds (its click) loaded.
        host.game.interstitialController.loadCommonSounds();
        // Loads the queued sounds now, so they are ready before the round starts.
        host.game.interstitialController.assetManager.finishLoading();
        FigureMatchScreen gate = host.game.getLevelLayer();
        // Sized to the game's width and pixel height, with the viewport fitted to the window and
        // its camera centred, so stage points and the screen points the drags use agree.
        Stage stage = new u1.h_2(new b2.b_2(host.game.getScreenWidth(), host.game.getScreenHeightPx()));
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        stage.addActor(gate);
        gate.startRound(0, "a YouTube.", "https://example.com/tutorial");
        frame(stage);
        Actor box = TestHost.field(gate, "dropZone");
        Vector2 to = box.localToStageCoordinates(new Vector2(box.getWidth() / 2, box.getHeight() / 2));
        String asked = TestHost.field(gate, "correctName");
        for (String name : new String[] {"estrela", "círculo", "amor", "triângulo"}) {
            // Only wrong figures here, so the first feedback tap meets the gate still shut.
            if (!name.equals(asked)) {
                host.drag(gate.findActor(name), to.x, to.y);
                frame(stage);
            }
        }
        host.tap(TestHost.field(gate, "feedbackIcon"));
        // No Net log line yet: the wrong drops opened nothing.
        assertTrue(ShadowLog.getLogsForTag("Net").isEmpty());
        host.drag(gate.findActor(asked), to.x, to.y);
        frame(stage);
        host.tap(TestHost.field(gate, "feedbackIcon"));
        // get(0) is the first Net line, so the link was opened only after the asked figure was
        // dropped.
        assertEquals("openURI https://example.com/tutorial", ShadowLog.getLogsForTag("Net").get(0).msg);
    }

    private static void frame(Stage stage) {
        // One act of a whole second and one draw, run after each change so the gate has moved on
        // before it is read.
        stage.act(1f);
        stage.draw();
    }
}
