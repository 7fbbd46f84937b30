package z0;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Android host runs a game: a tap on its view reaches the game's input processor, a played music ends. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    public static class Host extends a_2 {
        final List<String> seen = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(j0(new ApplicationAdapter() {
                @Override
                public void create() {
                    new SpriteBatch();
                    Gdx.input.setInputProcessor(new InputAdapter() {
                        @Override
                        public boolean touchUp(int x, int y, int pointer, int button) {
                            seen.add("up " + x + "," + y + " " + Gdx.graphics.getWidth() + "x" + Gdx.graphics.getHeight());
                            return true;
                        }
                    });
                }
            }, new c_2()));
        }
    }

    private static void step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tapOnTheViewReachesTheGame() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View view = ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 30, 0));
        step(20);
        assertEquals("[up 40,30 " + view.getWidth() + "x" + view.getHeight() + "]", host.seen.toString());
    }

    @Test
    public void playedMusicCompletesOnTheNextFrame() {
        Robolectric.buildActivity(Host.class).setup();
        Music music = Gdx.audio.newMusic(Gdx.files.internal("none.ogg"));
        List<Music> done = new ArrayList<>();
        music.setOnCompletionListener(done::add);
        music.play();
        assertEquals(0, done.size());
        step(20);
        assertEquals(List.of(music), done);
    }
}
