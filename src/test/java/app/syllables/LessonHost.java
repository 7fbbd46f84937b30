package app.syllables;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.game.GameScreen;
import app.home.LoadingScreen;
import app.screens.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obbetia.learntoread.pt.android.AndroidLauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The lesson screens' tests: AndroidLauncher in the Robolectric host, its frames, screens and taps. */
final class LessonHost {
    final AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

    /**
     * Starts the game and waits for the home screen (its sounds are the menu's too). The remote
     * config stand-in gives no lock threshold, so the game's default (25 openings) is set: a new
     * player finds every lesson open.
     */
    LessonHost() {
        // Offline, so the way back from a lesson is the same in every run (the offline ad screen).
        // Robolectric's networks carry no type name, which the launcher reads.
        for (NetworkInfo info : ((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // The intro's loading screen waits in real time, so the frames run until the home screen is up.
        for (int i = 0; i < 400 && !(current() instanceof app.home.HomeScreen); i++) {
            run(500);
        }
        run(2000);
        game.setLockThresholdValue(25);
    }

    void run(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    BaseScreen current() {
        return game.getActivityBridge().getCurrent();
    }

    void open(BaseScreen screen) {
        game.getActivityBridge().changeScreen(screen, new LoadingScreen(game, "Loading..", -1, true, launcher, launcher));
        run(3000);
    }

    /** The lesson menu's button for a lesson (its region name), tapped. */
    void openFromMenu(String lesson) {
        open(new MainMenuScreen(game, launcher, launcher));
        // Low on the button: the menu's top row is half under its header.
        tap(named(Gdx.input.getInputProcessor(), lesson), 20);
        run(3000);
    }

    /** A finger on the middle of the actor, down and up. */
    void tap(Actor actor) {
        tap(actor, actor.getHeight() / 2);
    }

    /** A finger on the actor at height y of it, down and up. */
    void tap(Actor actor, float y) {
        Vector2 p = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, y));
        Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
        run(2000);
    }

    private static Actor named(InputProcessor input, String name) {
        if (input instanceof Stage) {
            return ((Stage) input).getRoot().findActor(name);
        }
        for (InputProcessor p : ((InputMultiplexer) input).getProcessors()) {
            Actor found = named(p, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    static Object call(Object owner, String name, Object... args) throws Exception {
        for (Method method : owner.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(owner, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
