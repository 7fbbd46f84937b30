/*
 * Seeds settings group 5 with two scores, opens the lesson from the menu and checks that it shows
 * them over goalCount. It then checks that the scores are still in the exported group after
 * leaving.
 */
package app.syllables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestHost;
import app.ads.OfflineAdScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphabetSceneTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void opensFromTheMenuWithTheSavedScoresAndKeepsThemOnTheWayBack() {
        // The values 7 and 9 are the scores expected on the left and right labels; the rest of the
        // group is zero or empty.
        host.game.adsController.setSettingGroup(5, "0", "0", "0", "", "0", "7", "9", "0", "0", "0");
        MainMenuScreenTest.openLesson(host, "belajarHurufInggris");
        AlphabetScene screen = (AlphabetScene) host.current();
        int goal = TestHost.field(screen, "goalCount");
        assertEquals("7/" + goal, TestHost.<Label>field(screen, "scoreTextLeft").getText().toString());
        assertEquals("9/" + goal, TestHost.<Label>field(screen, "scoreTextRight").getText().toString());

        host.press(TestHost.field(screen, "backButton"));
        host.run(3000);
        // Offline, the way back to the menu passes the offline ad screen, which leads to this menu.
        assertTrue(host.current() instanceof OfflineAdScreen);
        // The exported group is split on '#', and the two scores are expected at indices 4 and 5.
        String[] saved = host.game.adsController.exportGroup(5).split("#");
        assertEquals("7", saved[4]);
        assertEquals("9", saved[5]);
    }
}
