// Stand-in: R8 name of libGDX's AndroidApplication (Android backend, not rebuilt here): an Activity that is also the
// game's Application. j0 (initializeForView) sets Gdx.app/graphics/gl/gl20/input/audio/files/net to the host's
// parts (HostGraphics with HostGL, HostInput, HostAudio, HostFiles, the headless backend's HeadlessNet and
// HeadlessPreferences) and returns the view the launcher lays out. There is no GL thread: the game's frames run on
// the main looper, one every FRAME_MS of its clock while the Activity is resumed, so under Robolectric's paused
// looper the test thread drives them (shadowOf(getMainLooper()).idleFor(...)), in time order with UI-thread tasks.
// A frame does what AndroidGraphics.onDrawFrame does: create (first frame) and resize (when the view's size
// changes), resume after a pause, posted runnables, queued input events, music completions, then render.
// onPause pauses the game; onDestroy disposes it. Logs go to android.util.Log; openURI is logged, not opened.
package z0;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.ObjectMap;

import java.lang.reflect.Field;

public class a_2 extends Activity implements Application {
    static final long FRAME_MS = 16;
    /** The real class's handler. */
    protected Handler t;
    private ApplicationListener listener;
    private HostGraphics graphics;
    private HostInput input;
    private HostAudio audio;
    private HostFiles files;
    private Net net;
    private final Array<Runnable> runnables = new Array<>();
    private final Array<LifecycleListener> lifecycleListeners = new Array<>();
    private final ObjectMap<String, Preferences> preferences = new ObjectMap<>();
    /**
     * The clipboard is a field of this object that starts empty and is shared by nothing else,
     * whereas libGDX's Android backend reads and writes the system clipboard through
     * ClipboardManager.
     */
    private final Clipboard clipboard = new Clipboard() {
        private String contents;

        public boolean hasContents() { return contents != null && !contents.isEmpty(); }

        public String getContents() { return contents; }

        public void setContents(String contents) { this.contents = contents; }
    };
    private ApplicationLogger logger = new ApplicationLogger() {
        public void log(String tag, String message) { Log.i(tag, message); }

        public void log(String tag, String message, Throwable exception) { Log.i(tag, message, exception); }

        public void error(String tag, String message) { Log.e(tag, message); }

        public void error(String tag, String message, Throwable exception) { Log.e(tag, message, exception); }

        public void debug(String tag, String message) { Log.d(tag, message); }

        public void debug(String tag, String message, Throwable exception) { Log.d(tag, message, exception); }
    };
    private int logLevel = LOG_INFO;
    private boolean created, running, resumed, finished;
    private int listenerWidth, listenerHeight;
    private long lastFrame;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frame();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t = new Handler(Looper.getMainLooper());
        nameNetworks();
    }

    /** A device names its networks; the host's come without a type name, which the launcher reads. */
    private void nameNetworks() {
        for (NetworkInfo info : ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if (info.getTypeName() != null) continue;
            try {
                Field name = NetworkInfo.class.getDeclaredField("mTypeName");
                name.setAccessible(true);
                name.set(info, info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            } catch (ReflectiveOperationException e) {
                log("AndroidApplication", "network without a name", e);
            }
        }
    }

    /** initializeForView: the game's view. */
    public View j0(ApplicationListener listener, c_2 config) {
        // The config argument is never read, whereas libGDX's initializeForView applies the
        // settings held in AndroidApplicationConfiguration.
        try {
            // The game view fills the window, as under libGDX's no-title theme (the manifest here names no theme).
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (RuntimeException e) {
            log("AndroidApplication", "Content already displayed, cannot request FEATURE_NO_TITLE", e);
        }
        GdxNativesLoader.load();
        this.listener = listener;
        graphics = new HostGraphics(getResources().getDisplayMetrics());
        input = new HostInput();
        audio = new HostAudio();
        files = new HostFiles();
        net = new HeadlessNet(new HeadlessApplicationConfiguration()) {
            @Override
            public boolean openURI(String uri) {
                // The URI is only logged and true is returned without opening anything, whereas
                // libGDX's Android backend starts an ACTION_VIEW activity for it.
                log("Net", "openURI " + uri);
                return true;
            }
        };
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.gl = graphics.gl;
        Gdx.gl20 = graphics.gl;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.net = net;
        return new HostView(this, input, graphics);
    }

    private void frame() {
        if (!running || listener == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        graphics.delta = created && !resumed ? (now - lastFrame) / 1000f : 0;
        lastFrame = now;
        t.postAtTime(frame, now + FRAME_MS);
        if (!created) {
            listener.create();
            created = true;
            resumed = false;
        }
        if (listenerWidth != graphics.width || listenerHeight != graphics.height) {
            listenerWidth = graphics.width;
            listenerHeight = graphics.height;
            listener.resize(listenerWidth, listenerHeight);
        }
        if (resumed) {
            resumed = false;
            for (LifecycleListener l : lifecycleListeners) {
                l.resume();
            }
            listener.resume();
        }
        Array<Runnable> posted;
        synchronized (runnables) {
            posted = new Array<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : posted) {
            runnable.run();
        }
        input.processEvents();
        audio.update();
        graphics.frame++;
        listener.render();
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        resumed = created;
        t.removeCallbacks(frame);
        t.post(frame);
    }

    @Override
    protected void onPause() {
        running = false;
        t.removeCallbacks(frame);
        if (created) {
            for (LifecycleListener l : lifecycleListeners) {
                l.pause();
            }
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            for (LifecycleListener l : lifecycleListeners) {
                l.dispose();
            }
            listener.dispose();
            created = false;
        }
        super.onDestroy();
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Files getFiles() {
        return files;
    }

    @Override
    public Net getNet() {
        return net;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        return android.os.Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public Preferences getPreferences(String name) {
        if (!preferences.containsKey(name)) {
            // Each name gets a HeadlessPreferences backed by a local file, which is cached for
            // later calls with the same name, whereas libGDX's Android backend wraps the
            // platform's SharedPreferences.
            preferences.put(name, new HeadlessPreferences(files.local("shared_prefs/" + name + ".xml")));
        }
        return preferences.get(name);
    }

    @Override
    public Clipboard getClipboard() {
        return clipboard;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void exit() {
        t.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.removeValue(listener, true);
    }

    @Override
    public void log(String tag, String message) {
        if (logLevel >= LOG_INFO) logger.log(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) logger.log(tag, message, exception);
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) logger.error(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) logger.error(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) logger.debug(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) logger.debug(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger logger) {
        this.logger = logger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return logger;
    }
}
