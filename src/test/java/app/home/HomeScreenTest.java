package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.game.GameScreen;
import app.premium.StoreScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.obbetia.learntoread.pt.android.AndroidLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The home screen's panels, reached through AndroidLauncher with their buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ActivityController<AndroidLauncher> launcher;
    private GameScreen game;
    private HomeScreen home;

    @Before
    public void start() {
        new File("target/host-data/ltrwb.sav").delete();
        new File("target/host-data/shared_prefs/ltrwb.flags.xml").delete();
        launch();
    }

    @After
    public void stop() {
        launcher.pause().stop().destroy();
    }

    private void launch() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game = (GameScreen) Gdx.app.getApplicationListener();
        for (int t = 0; t < 60000 && !(game.getActivityBridge().getCurrentScreen() instanceof HomeScreen); t += 100) {
            run(100);
            sleep(20);
        }
        home = (HomeScreen) game.getActivityBridge().getCurrentScreen();
        run(1500);
    }

    @Test
    public void settingsChosenInThePanelAreSavedOnCloseAndReadAtTheNextStart() {
        tap("controlButton05");
        run(2500);
        tap("europeanPortugueseButton");
        scrollToEnd("languageList");
        tap("englishButton");
        assertEquals("0", game.prefs.getLanguage());
        tap("panelCloseButton");
        run(2500);
        stop();
        launch();
        assertEquals("1", game.prefs.getAccent());
        assertEquals("1", game.prefs.getLanguage());
        assertEquals(1, field(home, "languageMode"));
    }

    @Test
    public void infoPanelOpensItsTabsAndTheHeldSunAddsTheDebugTabWithItsConsoleToggle() {
        Stage stage = ((Actor) field(home, "sparkle")).getStage();
        Vector2 sun = at((Actor) field(home, "sparkle"));
        stage.touchDown((int) sun.x, (int) sun.y, 0, 0);
        tap("infoCard", 1);
        run(3000);
        stage.touchUp((int) sun.x, (int) sun.y, 0, 0);
        assertEquals(1, field(home, "currentSection"));
        tap("prevButton");
        assertEquals(2, field(home, "currentSection"));
        assertTrue(((Actor) field(home, "nextButton")).isVisible());
        tap("nextButton");
        assertEquals(3, field(home, "currentSection"));
        scrollToEnd("scrollPane");
        tap("onScreenLabel");
        assertEquals("1", game.prefs.getDebugFlag());
    }

    @Test
    public void rateOkAsksForAReviewAndRecordsTheRating() {
        tap("rateButton");
        run(2500);
        tap("confirmButton");
        run(2000);
        assertEquals("market://details?id=" + launcher.get().getPackageName(),
                shadowOf(launcher.get()).getNextStartedActivity().getDataString());
        assertEquals("1", field(game.prefs, "rate"));
    }

    @Test
    public void whatsappCopyPutsTheSupportNumberOnTheClipboard() {
        tap("whatsappButton");
        run(2500);
        tap("copyButton");
        assertEquals(game.getSupportPhone(), Gdx.app.getClipboard().getContents());
    }

    @Test
    public void storeButtonOpensTheStoreOnItsFirstPage() {
        tap("controlButton11");
        run(2000);
        StoreScreen store = (StoreScreen) field(home, "storeScreen");
        assertTrue(store.isShowing());
        assertEquals(0, field(store, "currentPage"));
    }

    @Test
    public void premiumOfferShowsFromTheSecondStart() {
        assertNull(game.premiumDialog);
        stop();
        launch();
        assertSame(((Actor) field(home, "sparkle")).getStage(), game.premiumDialog.getStage());
        assertEquals(1f, game.premiumDialog.getScaleX(), 0f);
    }

    @Test
    public void remoteObsoleteListNamingThisVersionShowsTheUpdateDialog() {
        Map<String, Object> remote = new HashMap<>();
        remote.put("obsolete", "1%" + launcher.get().getVersionCode());
        com.google.firebase.remoteconfig.a_2.l().z(remote);
        game.setRemoteConfigUpdated(false);
        launcher.get().fetchRemoteConfig();
        run(500);
        game.getActivityBridge().changeScreen(new HomeScreen(game, game.getAds(), game.getGameContext(), -1),
                new LoadingScreen(game, "Loading..", -1, true, game.getAds(), game.getGameContext()));
        run(4000);
        assertNotNull(game.getUpdateDialog().getStage());
        assertEquals(1f, game.getUpdateDialog().getScaleX(), 0f);
    }

    private void tap(String name) {
        tap(name, 0);
    }

    /** A touch down and up at the middle of the home screen's actor, through its stage. */
    private void tap(String name, int pointer) {
        Actor actor = (Actor) field(home, name);
        Vector2 at = at(actor);
        actor.getStage().touchDown((int) at.x, (int) at.y, pointer, 0);
        actor.getStage().touchUp((int) at.x, (int) at.y, pointer, 0);
        run(100);
    }

    private void scrollToEnd(String name) {
        ScrollPane pane = (ScrollPane) field(home, name);
        pane.setScrollPercentY(1);
        pane.updateVisualScroll();
        run(200);
    }

    private static Vector2 at(Actor actor) {
        return actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    private static void run(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The assets load on a thread of their own, in real time: the frames wait for it. */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
