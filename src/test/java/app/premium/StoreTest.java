/*
 * Drives the store overlay of the running game through TestHost with taps, drags and host.run
 * steps, then reads private fields to check page prices, the figure-drop gate and the restore
 * result. Each action is followed by host.run before its result is read. Purchases added inside a
 * test are cleared by forgetPurchases after it.
 */
package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestHost;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store overlay in the started game, against the billing stand-in (stubs/billing-catalog.properties). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public final TestHost host = new TestHost();

    @After
    public void forgetPurchases() {
        // Runs after every test, so a purchase added in
        // restoreReportsNoVerifiedPurchaseForAnUnsignedOne is cleared before any later test.
        a_2.clearPurchasesForTest();
    }

    @Test
    public void opensFromHomeWithTheBillingStandInsPrices() {
        // Taps the current screen's controlButton11, and the test then expects the shop layer to
        // be showing.
        host.tap(TestHost.field(host.current(), "controlButton11"));
        host.run(2500);
        StoreScreen store = host.game.getShopLayer();
        assertTrue(store.isShowing());
        Array<BaseProductScreen> pages = TestHost.field(store, "products");
        // Page 0 shows its price in priceLabel and page 1 shows it in servicePrice; both are
        // compared as exact formatted strings.
        assertEquals("R$ 2,90", text(pages.get(0), "priceLabel"));
        assertEquals("R$ 9,90", text(pages.get(1), "servicePrice"));
    }

    @Test
    public void parentalGateBlocksAWrongDropAndLetsTheRightOneBuy() {
        StoreScreen store = host.game.getShopLayer();
        store.show2(1);
        host.run(2000);
        Array<BaseProductScreen> pages = TestHost.field(store, "products");
        host.tap(TestHost.field(pages.get(1), "checkButton"));
        host.run(1500);
        StoreDialog gate = TestHost.field(store, "dialog");
        // The figure the gate asks for is read from its field, so the test can drop every other
        // figure first and the asked one afterwards.
        String asked = TestHost.field(gate, "correctFigure");
        String prompt = text(gate, "messageLabel");
        Actor buy = TestHost.field(gate, "buyButton");
        for (String figure : new String[] {"starActor", "circleActor", "loveActor", "triangleActor"}) {
            Actor actor = TestHost.field(gate, figure);
            // Names are compared ignoring case, and only figures other than the asked one are
            // dropped in this pass.
            if (!actor.getName().equalsIgnoreCase(asked)) {
                dropOnMascot(gate, actor);
            }
        }
        host.tap(buy);
        host.run(2000);
        // The prompt is unchanged after the wrong drops and the tap on buy, so the gate did not
        // let the purchase start.
        assertEquals(prompt, text(gate, "messageLabel"));
        for (String figure : new String[] {"starActor", "circleActor", "loveActor", "triangleActor"}) {
            Actor actor = TestHost.field(gate, figure);
            if (actor.getName().equalsIgnoreCase(asked)) {
                dropOnMascot(gate, actor);
            }
        }
        host.tap(buy);
        host.run(2000);
        // After the right figure is dropped, buy proceeds to the purchase, which ends with the
        // localized purchaseCancelled message.
        assertEquals(host.game.getLocalizedStrings().getLocalizedString("purchaseCancelled", store.getLang()),
                text(gate, "messageLabel"));
    }

    /** An unsigned purchase held by the billing stand-in: the restore finds it, the signature check refuses it. */
    @Test
    public void restoreReportsNoVerifiedPurchaseForAnUnsignedOne() throws Exception {
        // The second Purchase argument is the signature, and it is empty here, so the restore
        // finds the purchase but the signature check refuses it.
        a_2.addPurchaseForTest("inapp", new Purchase(
                "{\"productId\":\"premium\",\"purchaseTime\":1,\"purchaseToken\":\"t\",\"acknowledged\":true}", ""));
        StoreScreen store = host.game.getShopLayer();
        store.show2(0);
        host.run(2000);
        host.tap(TestHost.field(store, "restoreButton"));
        host.run(3000);
        assertEquals(host.game.getLocalizedStrings().getLocalizedString("purchaseRestored", store.getLang())
                + ": \nNO PURCHASES", text(TestHost.field(store, "dialog"), "messageLabel"));
        // Premium stays off for the game's current mode after the refused purchase.
        assertFalse(host.launcher.getPremiumChecker().isPremium(host.game.getGameMode()));
    }

    /**
     * Drags the figure to the mascot's centre, converted from local to stage coordinates; a 100 by
     * 80 mascot gives the local point (50, 40) before conversion.
     */
    private void dropOnMascot(StoreDialog gate, Actor figure) {
        Actor mascot = TestHost.field(gate, "mascot");
        Vector2 to = mascot.localToStageCoordinates(new Vector2(mascot.getWidth() / 2, mascot.getHeight() / 2));
        host.drag(figure, to.x, to.y);
        host.run(500);
    }

    /**
     * Reads the text of the Label held in the named field of owner.
     */
    private static String text(Object owner, String label) {
        return TestHost.<Label>field(owner, label).getText().toString();
    }
}
