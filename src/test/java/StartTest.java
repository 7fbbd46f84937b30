import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The start (not part of the normal test run): runs AndroidLauncher in the Robolectric host on a phone in landscape
 * and makes the steps given in -Dstart.taps, separated by spaces: "x,y" taps there (screen pixels, y down),
 * "wait:ms" lets the game run, "back" presses the back key; none given means "wait:5000". It prints the current
 * screen whenever it changes, the app's log lines as they come, and after start-up and each step, for the stages
 * that receive input, every visible actor that has a name or text with its rectangle in screen pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land")
public class StartTest {
    private static final long FRAME_MS = 16;
    private long clock;
    private final long startedAt = System.nanoTime();
    private int logged;
    private String screen = "";

    @Test
    public void start() throws Exception {
        // Looked up by name, so this file needs no compile-time reference to the launcher.
        Class<? extends Activity> launcher =
                Class.forName("com.obbetia.learntoread.pt.android.AndroidLauncher").asSubclass(Activity.class);
        // Skips log lines from before the launch, so only the app's own lines print.
        logged = ShadowLog.getLogs().size();
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        View window = activity.getWindow().getDecorView();
        run(500);
        show("start-up");
        String steps = System.getProperty("start.taps", "").trim();
        // Steps split on any run of whitespace; an empty property falls back to a single 5 s wait.
        for (String step : (steps.isEmpty() ? "wait:5000" : steps).split("\\s+")) {
            if (step.startsWith("wait:")) {
                // The text after "wait:" must be a whole number, or the run ends with an
                // exception.
                run(Long.parseLong(step.substring(5)));
            } else if (step.equals("back")) {
                // Down and then up make one full press of the key.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                run(1000);
            } else {
                // Any other step is read as "x,y"; one without a comma fails at xy[1].
                String[] xy = step.split(",");
                // Down and up share one down time, so the window sees them as one gesture.
                long down = SystemClock.uptimeMillis();
                touch(window, down, MotionEvent.ACTION_DOWN, xy);
                run(100);
                touch(window, down, MotionEvent.ACTION_UP, xy);
                run(1000);
            }
            show(step);
        }
    }

    private static void touch(View window, long downTime, int action, String[] xy) {
        // The final 0 is the meta state; x and y are window pixels with y down.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
        window.dispatchTouchEvent(event);
        // The event goes back to the pool once it has been dispatched.
        event.recycle();
    }

    /**
     * Lets the game run for ms, frame by frame and no faster than the machine's clock (the assets load on a thread of
     * their own in real time), printing screen changes and log lines as they come.
     */
    private void run(long ms) throws Exception {
        // clock keeps game time across calls in 16 ms frames, and a wait rounds up to whole
        // frames: wait:100 runs 7 frames and adds 112 ms.
        for (long end = clock + ms; clock < end; clock += FRAME_MS) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
            } finally {
                // Printed in finally, so log lines written before a frame throws still appear with
                // the failure.
                printLog();
            }
            // Sleeps until the machine's clock catches up with game time; Math.max turns a
            // negative gap into no sleep when the machine is behind.
            Thread.sleep(Math.max(0, clock - (System.nanoTime() - startedAt) / 1_000_000));
            String current = currentScreen();
            if (!current.equals(screen)) {
                screen = current;
                System.out.println("[" + clock + " ms] screen: " + current);
            }
        }
    }

    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // logged persists across calls, so each log line prints exactly once.
        for (; logged < logs.size(); logged++) {
            ShadowLog.LogItem item = logs.get(logged);
            // Only INFO and above; VERBOSE and DEBUG lines are dropped.
            if (item.type >= Log.INFO) {
                // The character at each priority gives its letter: 2 is V and 7 is A, and the two
                // ? fill indexes 0 and 1.
                System.out.println("  log " + "??VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg
                        + (item.throwable == null ? "" : " " + item.throwable));
            }
        }
    }

    private static String currentScreen() throws Exception {
        Object game = Gdx.app.getApplicationListener();
        try {
            // Reflection keeps this working for a listener without getActivityBridge; in that case
            // its own class name is printed.
            Object bridge = game.getClass().getMethod("getActivityBridge").invoke(game);
            Object current = bridge.getClass().getMethod("getCurrentScreen").invoke(bridge);
            return current == null ? "none" : current.getClass().getName();
        } catch (NoSuchMethodException e) {
            return game.getClass().getName();
        }
    }

    private void show(String step) throws Exception {
        System.out.println("== after " + step + " [" + clock + " ms] screen: " + currentScreen()
                + " (" + Gdx.graphics.getWidth() + "x" + Gdx.graphics.getHeight() + ")");
        InputProcessor processor = Gdx.input.getInputProcessor();
        showStages(processor);
    }

    private void showStages(InputProcessor processor) {
        if (processor instanceof Stage) {
            System.out.println("  stage " + processor.getClass().getName() + ":");
            for (Actor actor : ((Stage) processor).getRoot().getChildren().toArray(Actor.class)) {
                showActor(actor);
            }
        } else if (processor instanceof InputMultiplexer) {
            // Multiplexers can nest, so they are searched depth-first in processor order.
            for (InputProcessor p : ((InputMultiplexer) processor).getProcessors().toArray(InputProcessor.class)) {
                showStages(p);
            }
        }
    }

    private void showActor(Actor actor) {
        if (!actor.isVisible()) {
            return;
        }
        String text = actor instanceof Label ? ((Label) actor).getText().toString()
                : actor instanceof TextButton ? ((TextButton) actor).getText().toString()
                : actor instanceof TextField ? ((TextField) actor).getText() : "";
        if (actor.getName() != null || !text.isEmpty()) {
            // Both corners are converted because screen y runs down, so the listed rectangle is
            // built from min and abs.
            Vector2 a = actor.localToScreenCoordinates(new Vector2(0, 0));
            Vector2 b = actor.localToScreenCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));
            System.out.println("    " + kind(actor.getClass())
                    + (actor.getName() == null ? "" : " name=" + actor.getName())
                    + (text.isEmpty() ? "" : " text=\"" + text.replace("\n", "\\n") + "\"")
                    + " [x=" + Math.round(Math.min(a.x, b.x)) + " y=" + Math.round(Math.min(a.y, b.y))
                    + " w=" + Math.round(Math.abs(b.x - a.x)) + " h=" + Math.round(Math.abs(b.y - a.y)) + "]");
        }
        // A TextButton's children are skipped, since its text is already printed on its own line.
        if (actor instanceof Group && !(actor instanceof TextButton)) {
            for (Actor child : ((Group) actor).getChildren().toArray(Actor.class)) {
                showActor(child);
            }
        }
    }

    /** The class's simple name, or for an R8-named or anonymous class the first readable superclass's. */
    private static String kind(Class<?> type) {
        // Walks up past anonymous classes, which have an empty simple name, and names of one or
        // two letters, an underscore and digits; Object always ends the walk.
        while (type.getSimpleName().isEmpty() || type.getSimpleName().matches("[a-zA-Z]{1,2}_\\d+")) {
            type = type.getSuperclass();
        }
        return type.getSimpleName();
    }
}
