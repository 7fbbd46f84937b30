/*
 * Checks that a value written through one SettingsStore is read back by a new one, using the
 * headless file backend and a save file in the working directory that is deleted before and after
 * each test.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import app.game.GameScreen;
import app.game.PlatformServices;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SettingsStoreTest {
    // Gdx.files.local resolves against the working directory.
    private final File saveFile = new File("ltrwb.sav");

    @Before
    public void setUp() {
        Gdx.files = new HeadlessFiles();
        saveFile.delete();
    }

    @After
    public void tearDown() {
        saveFile.delete();
    }

    /**
     * Builds a GameScreen over a proxy PlatformServices whose every method returns 1 for int,
     * false for boolean and null for any other return type.
     */
    private static GameScreen game() {
        PlatformServices platform = (PlatformServices) Proxy.newProxyInstance(PlatformServices.class.getClassLoader(),
                new Class<?>[] {PlatformServices.class}, (proxy, method, args) ->
                        method.getReturnType() == int.class ? 1 : method.getReturnType() == boolean.class ? false : null);
        return new GameScreen(null, platform, 0);
    }

    @Test
    public void aSavedValueIsReadBackByANewStore() {
        new SettingsStore(game()).setOnScreenFlag("1");

        // The value is written with setOnScreenFlag and read with getDebugFlag, so the test
        // expects both to use the same saved entry.
        assertEquals("1", new SettingsStore(game()).getDebugFlag());
    }
}
