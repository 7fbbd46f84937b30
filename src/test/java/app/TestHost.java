package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.game.GameScreen;
import app.home.HomeScreen;
import app.home.IntroScreen;
import app.home.LoadingScreen;
import app.screens.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obbetia.learntoread.pt.android.AndroidLauncher;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The tests' AndroidLauncher in the Robolectric host, as a rule: each test starts it on fresh saved data, at its
 * home screen with the assets that screen queued loaded (a player looking at it for a moment), and it is closed
 * after the test. Assets load on a thread of their own in real time; while a loading screen waits for them, the
 * frames wait too (finishLoading), so the screens follow each other at the same frames in every run.
 */
public class TestHost extends ExternalResource {
    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher launcher;
    public GameScreen game;

    @Override
    protected void before() {
        // Removed before every launch, so nothing saved by an earlier test is read back.
        new FileHandle(new File("target/host-data")).deleteDirectory();
        start();
    }

    @Override
    protected void after() {
        // Undoes setup in reverse order: pause, then stop, then destroy.
        controller.pause().stop().destroy();
    }

    /** The app closed and started again on the data it saved. */
    public void restart() {
        // target/host-data is kept here, so the second start reads what the first one saved.
        after();
        start();
    }

    private void start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        // Holds only while the listener is a GameScreen; anything else fails with
        // ClassCastException.
        game = (GameScreen) Gdx.app.getApplicationListener();
        // Up to 300 steps of run(100), about 33.6 s of game time, before the assertion fails.
        for (int i = 0; i < 300 && !(current() instanceof HomeScreen); i++) {
            run(100);
        }
        assertTrue("HomeScreen not reached", current() instanceof HomeScreen);
        // The home screen's queued assets finish loading before the 1.5 s look.
        game.interstitialController.assetManager.finishLoading();
        run(1500);
    }

    /** No network, so the way back from a lesson is the same in every run (the offline ad screen). */
    public void offline() {
        for (NetworkInfo info : ((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Lets the game run for ms, frame by frame. */
    public void run(long ms) {
        // ms rounds up to whole 16 ms frames: run(100) runs 7 frames, which is 112 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Checked on every frame, so a loading or intro screen never meets assets that are
            // still arriving.
            if (current() instanceof LoadingScreen || current() instanceof IntroScreen) {
                game.interstitialController.assetManager.finishLoading();
            }
        }
    }

    /** Runs frames until a screen of that class is the current one; fails after 20 s. */
    public void runUntil(Class<?> screen) {
        // Counted in 100 ms steps, so the limit really allows 200 run(100) calls, which is 22.4 s
        // of game time.
        for (int ms = 0; !screen.isInstance(current()); ms += 100) {
            assertTrue(screen.getSimpleName() + " not reached", ms < 20000);
            run(100);
        }
    }

    public BaseScreen current() {
        return game.getActivityBridge().getCurrentScreen();
    }

    /** The screen opened behind a loading screen, as the game's buttons do; then 2 s of frames. */
    public <T extends BaseScreen> T open(T screen) {
        game.getActivityBridge().changeScreen(screen, new LoadingScreen(game, "Loading..", -1, true, launcher, launcher));
        // Waits up to 100 steps with no assertion, so a screen that never arrives surfaces only in
        // the caller's checks.
        for (int i = 0; i < 100 && current() != screen; i++) {
            run(100);
        }
        run(2000);
        return screen;
    }

    /** The first stage that receives input. */
    public Stage stage() {
        InputProcessor input = Gdx.input.getInputProcessor();
        // Takes the first Stage of a multiplexer; one with no Stage throws
        // ArrayIndexOutOfBoundsException, and any other processor type fails the cast.
        return input instanceof Stage ? (Stage) input : stages((InputMultiplexer) input)[0];
    }

    /** The actor of that name on the stages that receive input. */
    public Actor find(String name) {
        InputProcessor input = Gdx.input.getInputProcessor();
        for (Stage stage : input instanceof Stage ? new Stage[] {(Stage) input} : stages((InputMultiplexer) input)) {
            // The first stage in processor order that holds the name wins.
            if (stage.getRoot().findActor(name) != null) {
                return stage.getRoot().findActor(name);
            }
        }
        return null;
    }

    private static Stage[] stages(InputMultiplexer input) {
        // Only direct processors are searched; stages inside a nested multiplexer are missed.
        return java.util.Arrays.stream(input.getProcessors().toArray(InputProcessor.class))
                .filter(p -> p instanceof Stage).toArray(Stage[]::new);
    }

    /** The screen point of the actor's middle. */
    public static Vector2 at(Actor actor) {
        // Screen pixels with y down, which is what the stage's touch methods take.
        return actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    public void tap(Actor actor) {
        tap(actor, 0);
    }

    /** A finger (that pointer) down and up on the actor's middle, through its stage; then 100 ms of frames. */
    public void tap(Actor actor, int pointer) {
        Vector2 at = at(actor);
        // Sent straight to the actor's stage, so other processors in the multiplexer never see the
        // touch.
        actor.getStage().touchDown((int) at.x, (int) at.y, pointer, 0);
        actor.getStage().touchUp((int) at.x, (int) at.y, pointer, 0);
        run(100);
    }

    /** A finger down on the actor's middle, moved to a point of its stage and up there; then 100 ms of frames. */
    public void drag(Actor actor, float toX, float toY) {
        Vector2 from = at(actor);
        // toX and toY are stage coordinates; they are converted because the stage's touch methods
        // take screen pixels.
        Vector2 to = actor.getStage().stageToScreenCoordinates(new Vector2(toX, toY));
        actor.getStage().touchDown((int) from.x, (int) from.y, 0, 0);
        // A single drag event, so the finger jumps straight to the target.
        actor.getStage().touchDragged((int) to.x, (int) to.y, 0);
        actor.getStage().touchUp((int) to.x, (int) to.y, 0, 0);
        run(100);
    }

    public void press(Actor actor) {
        press(actor, actor.getHeight() / 2);
    }

    /**
     * A finger down and up on the actor at height y of it, through the window's input (once an unpaid player's
     * "continue after the ad" message is gone); then 2 s of frames.
     */
    public void press(Actor actor, float y) {
        // Waits up to 20 × 500 ms = 10 s while the dialog's scale is not 0, and then presses
        // either way.
        for (int i = 0; i < 20 && game.gameDialog != null && ((Actor) game.gameDialog).getScaleX() != 0; i++) {
            run(500);
        }
        Vector2 p = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, y));
        // Goes through the window's processor, so whatever is on top receives it, unlike tap.
        Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
        run(2000);
    }

    /** The field of that name, declared by the owner's class or a class it extends. */
    private static Field declared(Object owner, String name) throws NoSuchFieldException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Rethrows only once the class with no superclass is reached, so the error means
                // no class in the chain declares the field.
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            return (T) declared(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            // Wrapped so callers need no throws clause, and a missing field fails the test.
            throw new AssertionError(e);
        }
    }

    public static void set(Object owner, String name, Object value) throws Exception {
        declared(owner, name).set(owner, value);
    }

    public static Object call(Object owner, String name, Object... args) throws Exception {
        // Only the owner's own class is searched, matching by name and argument count; argument
        // types are not checked, and getDeclaredMethods returns methods in no fixed order.
        for (Method method : owner.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(owner, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
