/*
 * Exercises the home screen inside the app started by the test host. Buttons are reached by their
 * field names on the current screen and tapped through the host, and the host's clock is advanced
 * to let panels open. Settings are checked across restarts, which also rebuild the home screen.
 * Robolectric's captured log shows whether a page was opened or an event logged. The clipboard and
 * the game's dialogs are read directly.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.TestHost;
import app.premium.StoreScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/** The home screen's panels, reached through AndroidLauncher with their buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public final TestHost host = new TestHost();

    /** Each section button leads through the loading screen to its section. */
    @Test
    public void eachSectionButtonOpensItsSection() {
        String[] buttons = {"readingButton", "gameButton", "storyButton", "mathButton"};
        Class<?>[] sections = {app.syllables.MainMenuScreen.class, app.anatomy.GameScreen.class,
                app.audiobook.GameScreen.class, app.mathgame.MenuScreen.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new home screen is opened each pass, since the previous tap left the host on
            // another section.
            host.open(new HomeScreen(host.game, host.game.getAds(), host.game.getGameContext(), -1));
            tap(buttons[i]);
            host.runUntil(sections[i]);
        }
    }

    @Test
    public void settingsChosenInThePanelAreSavedOnCloseAndReadAtTheNextStart() {
        tap("controlButton05");
        host.run(2500);
        tap("europeanPortugueseButton");
        scrollToEnd("languageList");
        tap("englishButton");
        // The language is still "0" right after the tap, so the choice is held until the panel
        // closes.
        assertEquals("0", host.game.prefs.getLanguage());
        tap("panelCloseButton");
        host.run(2500);
        // The restart means the values below were read back from storage, not kept in memory.
        host.restart();
        assertEquals("1", host.game.prefs.getAccent());
        assertEquals("1", host.game.prefs.getLanguage());
        assertEquals(1, (int) TestHost.field(host.current(), "languageMode"));
    }

    /** On a device in Portugal the first Home show is European, logged once; Home shown again keeps a later choice. */
    @Test
    @Config(qualifiers = "pt-rPT")
    public void aPortugalDeviceStartsEuropeanOnceAndALaterChoiceStays() {
        // The locale qualifier alone gives accent "1" at the first show.
        assertEquals("1", host.game.prefs.getAccent());
        tap("controlButton05");
        host.run(2500);
        tap("brazilianButton");
        tap("panelCloseButton");
        host.run(2500);
        // Home shown again must not reset the accent, so the Brazilian choice ("0") stays. The
        // language event still appears once.
        host.open(new HomeScreen(host.game, host.game.getAds(), host.game.getGameContext(), -1));
        assertEquals("0", host.game.prefs.getAccent());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("logEvent lang_pt_PT ")).count());
    }

    @Test
    public void infoPanelOpensItsTabsAndTheHeldSunAddsTheDebugTabWithItsConsoleToggle() {
        Actor sparkle = TestHost.field(host.current(), "sparkle");
        Stage stage = sparkle.getStage();
        Vector2 sun = TestHost.at(sparkle);
        // The sun is held by a raw touchDown and released only after the info card is tapped and
        // its panel has had 3 s.
        stage.touchDown((int) sun.x, (int) sun.y, 0, 0);
        host.tap(TestHost.field(host.current(), "infoCard"), 1);
        host.run(3000);
        stage.touchUp((int) sun.x, (int) sun.y, 0, 0);
        assertEquals(1, (int) TestHost.field(host.current(), "currentSection"));
        // With the debug tab added, prev steps from section 1 to 2 and next from 2 to 3. The
        // console toggle sits at the end of that tab's scroll pane.
        tap("prevButton");
        assertEquals(2, (int) TestHost.field(host.current(), "currentSection"));
        assertTrue(TestHost.<Actor>field(host.current(), "nextButton").isVisible());
        tap("nextButton");
        assertEquals(3, (int) TestHost.field(host.current(), "currentSection"));
        scrollToEnd("scrollPane");
        tap("onScreenLabel");
        assertEquals("1", host.game.prefs.getDebugFlag());
    }

    /** X closes the rate dialog and opens nothing; OK asks for a review, opens the store page once and records the rating. */
    @Test
    public void rateOkOpensTheStorePageOnceAndRecordsTheRating() {
        tap("rateButton");
        host.run(2500);
        tap("backButton");
        host.run(3000);
        assertEquals(0, openedPages());
        // The rating is read from the prefs' private field; after X it is still "0".
        assertEquals("0", TestHost.field(host.game.prefs, "rate"));
        tap("rateButton");
        host.run(2500);
        tap("confirmButton");
        host.run(2000);
        // No activity is started; the store page is counted from the log instead.
        assertNull(shadowOf(host.launcher).getNextStartedActivity());
        assertEquals(1, openedPages());
        assertEquals("1", TestHost.field(host.game.prefs, "rate"));
    }

    /**
     * Counts lines under tag "Net" that begin with openURI, one per page opened during this test.
     */
    private static long openedPages() {
        return ShadowLog.getLogsForTag("Net").stream().filter(log -> log.msg.startsWith("openURI")).count();
    }

    @Test
    public void whatsappCopyPutsTheSupportNumberOnTheClipboard() {
        tap("whatsappButton");
        host.run(2500);
        tap("copyButton");
        // The clipboard must hold exactly the game's support phone string.
        assertEquals(host.game.getSupportPhone(), Gdx.app.getClipboard().getContents());
    }

    @Test
    public void storeButtonOpensTheStoreOnItsFirstPage() {
        tap("controlButton11");
        host.run(2000);
        StoreScreen store = TestHost.field(host.current(), "storeScreen");
        assertTrue(store.isShowing());
        assertEquals(0, (int) TestHost.field(store, "currentPage"));
    }

    @Test
    public void premiumOfferShowsFromTheSecondStart() {
        // At the first start no premium dialog exists.
        assertNull(host.game.premiumDialog);
        host.restart();
        // After one restart the dialog is on the same stage as the home screen's sparkle and at
        // full scale.
        assertSame(TestHost.<Actor>field(host.current(), "sparkle").getStage(), host.game.premiumDialog.getStage());
        assertEquals(1f, host.game.premiumDialog.getScaleX(), 0f);
    }

    @Test
    public void remoteObsoleteListNamingThisVersionShowsTheUpdateDialog() {
        Map<String, Object> remote = new HashMap<>();
        // The list is split by %, and here it names 1 and this build's version code.
        remote.put("obsolete", "1%" + host.launcher.getVersionCode());
        com.google.firebase.remoteconfig.a_2.l().z(remote);
        // The flag is cleared before fetching. After 500 ms a new Home must show the update dialog
        // at full scale.
        host.game.setRemoteConfigUpdated(false);
        host.launcher.fetchRemoteConfig();
        host.run(500);
        host.open(new HomeScreen(host.game, host.game.getAds(), host.game.getGameContext(), -1));
        assertNotNull(host.game.getUpdateDialog().getStage());
        assertEquals(1f, host.game.getUpdateDialog().getScaleX(), 0f);
    }

    /** A tap on the home screen's actor of that field. */
    private void tap(String name) {
        host.tap(TestHost.field(host.current(), name));
    }

    private void scrollToEnd(String name) {
        ScrollPane pane = TestHost.field(host.current(), name);
        // Setting the percent moves only the target; updateVisualScroll jumps the shown scroll
        // there, so the items at the end can be hit at once.
        pane.setScrollPercentY(1);
        pane.updateVisualScroll();
        host.run(200);
    }
}
