package app.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.OfflineAdScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land")
public class AlphabetSceneTest {
    @Test
    public void opensFromTheMenuWithTheSavedScoresAndKeepsThemOnTheWayBack() throws Exception {
        LessonHost host = new LessonHost();
        host.game.adsController.setSettingGroup(5, "0", "0", "0", "", "0", "7", "9", "0", "0", "0");
        host.openFromMenu("belajarHurufInggris");
        AlphabetScene screen = (AlphabetScene) host.current();
        int goal = (Integer) LessonHost.get(screen, "goalCount");
        assertEquals("7/" + goal, ((Label) LessonHost.get(screen, "scoreTextLeft")).getText().toString());
        assertEquals("9/" + goal, ((Label) LessonHost.get(screen, "scoreTextRight")).getText().toString());

        host.tap((Actor) LessonHost.get(screen, "backButton"));
        host.run(3000);
        // Offline, the way back to the menu passes the offline ad screen, which leads to this menu.
        assertTrue(host.current() instanceof OfflineAdScreen);
        String[] saved = host.game.adsController.exportGroup(5).split("#");
        assertEquals("7", saved[4]);
        assertEquals("9", saved[5]);
    }
}
