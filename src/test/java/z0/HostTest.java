/*
 * Sends a down-and-up touch pair through the launcher's window at the reading button, then runs
 * the host until MainMenuScreen.
 */
package z0;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.TestHost;
import app.syllables.MainMenuScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Android host runs AndroidLauncher's game: a finger on the launcher's window reaches the game. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void aTapOnTheWindowOpensTheReadingSection() {
        // Reads the button from the current screen by its field name and takes the point
        // TestHost.at gives for it.
        Vector2 at = TestHost.at(TestHost.<Actor>field(host.current(), "readingButton"));
        View window = host.launcher.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        // Lets 100 ms pass between down and up, matching the up event's time stamp.
        host.run(100);
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at.x, at.y, 0));
        host.runUntil(MainMenuScreen.class);
    }
}
