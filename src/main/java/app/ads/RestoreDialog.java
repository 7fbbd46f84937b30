/*
 * Presents a purchase-restore dialog as a Group laid over the screen, with a title, a message, an
 * optional icon row, and Restore and Close buttons. open stores the message key and layout mode,
 * rebuilds contentTable through layoutContent, and calls u0(1.0f) to reverse the constructor's
 * u0(0.0f). updateDialog then swaps the rows and the message for the restore states. Tapping
 * Restore shows the loading state and, after a 1.5 delay action, asks the game context to refresh
 * purchases. showRestored shows the result and dismisses after 2.5, and dismiss ends by clearing
 * active and calling setPurchasesRestored(true).
 */
package app.ads;

import app.actors.PausableGroup;
import app.game.GameScreen;
import app.ui.AdStoreSkin;

import c1.Color;

import u1.Group;
import u1.InputEvent;

import w1.Image;
import w1.Label;
import w1.Table;
import w1.TextButton;

import v1.Actions;

import r1.Interpolation;

public class RestoreDialog extends Group {
    private boolean restoring = false;
    boolean pending = true;
    /**
     * Public field read by updateDialog. It is appended to failure and empty-restore messages, and
     * a value of "0" or an empty string selects the no-icon branch of purchaseRestored.
     */
    public String purchaseCount = "0";
    /**
     * Default key text, replaced by open with the strings key it receives.
     */
    String messageKey = "Lesson will continue after ad";
    boolean active = false;
    String messageText = "";
    y1.r0_2 buffer = new y1.r0_2();
    /**
     * Set by open. layoutContent adds rows only for the values 1 and 2.
     */
    int layoutMode = 0;
    private GameScreen app;
    /**
     * Numeric language code: 0 selects string index 4 in the lookups below, and any other value
     * selects index 0.
     */
    private final int variant;
    private final AdStoreSkin skin;
    private final TextButton restoreButton;
    private final TextButton closeButton;
    private final Image dialogFrame;
    private Image purchaseDoneIcon;
    private final Image loadingIcon;
    private final Group iconGroup;
    private final Label titleLabel;
    private Label messageLabel;
    private final Table buttonRow;
    private PausableGroup contentTable;
    private final Group rootGroup;

    public RestoreDialog(final GameScreen game) {
        this.app = game;
        // parseInt throws NumberFormatException for a non-numeric language code, so construction
        // fails before any actor exists.
        this.variant = Integer.parseInt(game.adsController.getLanguageCode());
        this.skin = new AdStoreSkin(game);
        this.w0(game.getScreenWidth(), game.getScreenHeightPx());
        this.n0(1);
        (this.restoreButton = new TextButton(game.getStrings().get("restore", (this.variant == 0) ? 4 : 0), this.skin.getCloseTutupWhiteNoBorder())).n0(1);
        this.restoreButton.c1(true);
        this.restoreButton.W1().q(0.0f, 40.0f, 0.0f, 40.0f);
        this.restoreButton.i0(Color.n("ff5353"));
        this.restoreButton.V1().i0(Color.e);
        // Calls updateDialog("restoringPurchase") first, which builds the loading row.
        // refreshPurchases(false, true) is queued behind a 1.5 delay action on the button rather
        // than called at once. The S1(true) after updateDialog comes after that method's own
        // S1(false) and S1(true) calls.
        this.restoreButton.n(new x1.d_2() {
            @Override
            public void k(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
                super.k(inputEvent, n, n2, n3, n4);
                RestoreDialog.this.restoreButton.S1(true);
                RestoreDialog.this.restoreButton.i0(Color.g);
                RestoreDialog.this.updateDialog("restoringPurchase");
                RestoreDialog.this.restoreButton.S1(true);
                RestoreDialog.this.restoreButton.l(Actions.G(Actions.f(1.5f), Actions.A(new Runnable() {
                    @Override
                    public void run() {
                        game.getGameContext().refreshPurchases(false, true);
                    }
                })));
            }
        });
        (this.closeButton = new TextButton(game.getStrings().get("close", (this.variant == 0) ? 4 : 0), this.skin.getCloseTutupBlack())).n0(1);
        this.closeButton.c1(true);
        this.closeButton.W1().q(0.0f, 40.0f, 0.0f, 40.0f);
        this.closeButton.V1().i0(Color.i);
        this.closeButton.n(new x1.d_2() {
            @Override
            public void k(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
                super.k(inputEvent, n, n2, n3, n4);
                RestoreDialog.this.dismiss(GameScreen.EVENT_DIALOG_CLOSED);
            }
        });
        (this.dialogFrame = new Image(this.skin.getDefaultRectIcon())).w0(this.L() + 40.0f, this.B() + 40.0f);
        this.dialogFrame.n0(1);
        this.dialogFrame.r0(game.getScreenWidth() / 2 - this.dialogFrame.L() / 2.0f, game.getScreenHeightPx() / 2 - this.dialogFrame.B() / 2.0f);
        this.dialogFrame.i0(Color.i);
        this.dialogFrame.u();
        this.purchaseDoneIcon = new Image(game.getSkin().B("done"));
        this.purchaseDoneIcon.i0(Color.n("1DA1F2"));
        this.purchaseDoneIcon.n0(1);
        this.loadingIcon = new Image(game.getSkin().B("loadingRainbow"));
        this.loadingIcon.n0(1);
        this.iconGroup = new Group();
        (this.titleLabel = new Label(GameScreen.appName, this.skin.getRoboto20Label())).i0(Color.i);
        this.titleLabel.n(new x1.d_2() {
            @Override
            public void k(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
                super.k(inputEvent, n, n2, n3, n4);
            }
        });
        // Unlike the other lookups, which use index 4 for variant 0, this one uses
        // game.getLanguageIndex().
        this.messageLabel = new Label(game.getStrings().get("offlineAdText", (this.variant == 0) ? game.getLanguageIndex() : 0), this.skin.getRoboto20Label());
        this.messageLabel.i0(Color.h);
        this.messageLabel.W0(true);
        this.messageLabel.P0(1);
        this.buttonRow = new Table();
        (this.contentTable = new PausableGroup()).H1(this.skin.getOfflineAdBackground());
        this.contentTable.i0(Color.e);
        game.getScreenLayoutMode();
        // Starts at 500 by 260; layoutContent later passes 500 by 280.
        this.contentTable.w0(500.0f, 260.0f);
        this.contentTable.i1(this.titleLabel).y();
        this.contentTable.i1(this.messageLabel).E(this.contentTable.L() - 60.0f).h().y();
        this.buttonRow.i1(this.restoreButton).v(10.0f).u(10.0f);
        this.buttonRow.i1(this.closeButton).v(10.0f).u(10.0f);
        this.contentTable.i1(this.buttonRow);
        // Offset by half this group's value minus half the table's. For example, a group value of
        // 1280 and a table value of 500 give 640 - 250 = 390.
        this.contentTable.r0(this.L() / 2.0f - this.contentTable.L() / 2.0f, this.B() / 2.0f - this.contentTable.B() / 2.0f);
        (this.rootGroup = new Group()).I0(this.contentTable);
        this.rootGroup.n0(1);
        this.rootGroup.w0(this.L(), this.B());
        this.I0(this.dialogFrame);
        this.I0(this.rootGroup);
        // The dialog starts with u0(0.0f). open passes 1.0f, and the final Runnable in dismiss
        // passes 0.0f again.
        this.u0(0.0f);
    }

    /**
     * After N0 and I1 on contentTable, only modes 1 and 2 add rows. Any other layoutMode leaves
     * only the background, tint and size set above.
     */
    private void layoutContent() {
        this.contentTable.H1(this.skin.getBoxWhite());
        this.contentTable.i0(Color.e);
        this.contentTable.N0();
        this.contentTable.I1();
        this.app.getScreenLayoutMode();
        this.contentTable.w0(500.0f, 280.0f);
        // mode 1 slides in from the top, mode 2 is centred
        if (this.layoutMode == 1) {
            // If B() is 280, the table starts at -300, and the action sequence added below targets
            // -30 after a 0.4 delay.
            this.contentTable.r0(this.L() / 2.0f - this.contentTable.L() / 2.0f, -this.contentTable.B() - 20.0f);
            this.contentTable.i1(this.titleLabel).w(20.0f).y();
            this.contentTable.i1(this.messageLabel).E(this.contentTable.L() - 60.0f).h().y();
            this.contentTable.i1(this.iconGroup).y();
            this.contentTable.i1(this.buttonRow).t(50.0f);
            this.contentTable.l(Actions.G(Actions.f(0.4f), Actions.q(this.L() / 2.0f - this.contentTable.L() / 2.0f, -30.0f, 0.4f, Interpolation.w)));
        } else if (this.layoutMode == 2) {
            this.contentTable.r0(this.L() / 2.0f - this.contentTable.L() / 2.0f, this.B() / 2.0f - this.contentTable.B() / 2.0f);
            this.contentTable.i1(this.titleLabel).w(20.0f).y();
            this.contentTable.i1(this.messageLabel).E(this.contentTable.L() - 60.0f).h().y();
            // The icon row is added only when iconGroup.U0().H() is true, and it is sized from the
            // first child returned by T0(0).
            if (this.iconGroup.U0().H()) {
                this.contentTable.i1(this.iconGroup).E(this.iconGroup.T0(0).L()).l(this.iconGroup.T0(0).B()).y();
            }
            this.contentTable.i1(this.buttonRow).t(0.0f);
        }
    }

    /**
     * Runs two action sequences. contentTable's sequence targets minus its own B() over 0.3 and
     * ends with an empty Runnable. dialogFrame's sequence ends with the Runnable that calls
     * u0(0.0f), clears active, calls setPurchasesRestored(true) and calls q on loadingIcon, so
     * Close also ends with that call.
     */
    public void dismiss(final int n) {
        this.contentTable.n0(1);
        this.contentTable.l(Actions.G(Actions.q(this.contentTable.M(), -this.contentTable.B(), 0.3f, Interpolation.w), Actions.A(new Runnable() {
            @Override
            public void run() {
            }
        })));
        this.dialogFrame.l(Actions.H(Actions.f(0.2f), Actions.d(0.0f, 0.6f, Interpolation.w), Actions.A(new Runnable() {
            @Override
            public void run() {
                RestoreDialog.this.u0(0.0f);
                RestoreDialog.this.active = false;
                RestoreDialog.this.app.setPurchasesRestored(true);
                RestoreDialog.this.loadingIcon.q();
            }
        })));
    }

    /**
     * Shows the purchaseRestored state, then uses a 2.5 delay action queued on closeButton to call
     * dismiss, so this class keeps no timer of its own.
     */
    public void showRestored() {
        this.updateDialog("purchaseRestored");
        this.closeButton.l(Actions.G(Actions.f(2.5f), Actions.A(new Runnable() {
            @Override
            public void run() {
                RestoreDialog.this.dismiss(GameScreen.EVENT_DIALOG_CLOSED);
            }
        })));
    }

    public String getPurchaseCount() {
        return this.purchaseCount;
    }

    public boolean isActive() {
        return this.active;
    }

    // The home screen and the store dialog call these under their short names.

    public void i1() {
        showRestored();
    }

    public String j1() {
        return getPurchaseCount();
    }

    public boolean k1() {
        return isActive();
    }

    public void m1(final String key, final int mode) {
        open(key, mode);
    }

    public void n1(final String s) {
        updateDialog(s);
    }

    /**
     * Sets active and pending and stores the key and the mode. The restore label is reset on every
     * open because updateDialog never changes it. messageText is fetched before layoutContent, but
     * messageLabel receives it only after rootGroup has been refilled with contentTable.
     */
    public void open(final String key, final int mode) {
        this.messageKey = key;
        this.pending = true;
        this.active = true;
        this.buffer.clear();
        this.layoutMode = mode;
        this.restoreButton.a2(this.app.getStrings().get("restore", (this.variant == 0) ? 4 : 0));
        this.messageText = this.app.getStrings().get(key, (this.variant == 0) ? 4 : 0);
        this.dialogFrame.n0(1);
        this.layoutContent();
        this.rootGroup.N0();
        this.messageLabel.i0(Color.h);
        this.rootGroup.I0(this.contentTable);
        this.rootGroup.n0(1);
        this.rootGroup.w0(this.L(), this.B());
        this.messageLabel.U0(this.messageText);
        this.u0(1.0f);
        this.rootGroup.u0(1.0f);
        this.dialogFrame.l(Actions.G(Actions.b(0.0f), Actions.c(0.7f, 0.6f)));
    }

    /**
     * Every call first restores the same starting point: the ff5353 tint and S1(false) on
     * restoreButton, an emptied iconGroup, and q on loadingIcon. Three keys are recognised,
     * ignoring case; any other key only sets the message from the strings table.
     */
    public void updateDialog(final String s) {
        System.out.println("updateDialog: " + s);
        this.restoreButton.i0(Color.n("ff5353"));
        this.restoreButton.S1(false);
        this.iconGroup.N0();
        this.loadingIcon.q();
        if (s.equalsIgnoreCase("restoreFailed")) {
            // The failure text carries purchaseCount on a second line, for example the message
            // followed by "\n0".
            this.messageLabel.U0(this.app.getStrings().get(s, (this.variant == 0) ? 4 : 0) + "\n" + this.purchaseCount);
            this.restoreButton.i0(Color.n("ff5353"));
            this.restoreButton.S1(false);
            this.messageLabel.K0();
            this.contentTable.N0();
            this.contentTable.i1(this.titleLabel).w(20.0f).y();
            this.contentTable.i1(this.messageLabel).E(this.contentTable.L() - 60.0f).h().t(20.0f).y();
            this.contentTable.i1(this.buttonRow).t(50.0f);
        } else if (s.equalsIgnoreCase("restoringPurchase")) {
            // loadingIcon becomes the only icon, the row is sized from its own L() and B(), and a
            // repeating v(12.0f) action is added to it.
            this.iconGroup.I0(this.loadingIcon);
            this.messageLabel.K0();
            this.contentTable.N0();
            this.contentTable.i1(this.titleLabel).w(20.0f).y();
            this.contentTable.i1(this.iconGroup).E(this.loadingIcon.L()).l(this.loadingIcon.B()).w(30.0f).y();
            this.contentTable.i1(this.messageLabel).E(this.contentTable.L() - 60.0f).h().y();
            this.contentTable.i1(this.buttonRow).t(50.0f);
            this.restoreButton.i0(Color.g);
            this.restoreButton.S1(true);
            this.messageLabel.U0(this.app.getStrings().get("restoringPurchase", (this.variant == 0) ? 4 : 0));
            this.loadingIcon.l(Actions.k(Actions.v(12.0f)));
        } else if (s.equalsIgnoreCase("purchaseRestored")) {
            // A count of "0" or an empty count takes the no-icon branch and appends the count, for
            // example the message followed by "\n0 purchase(s)"; both buttons get S1(false) there.
            if (this.purchaseCount.equalsIgnoreCase("0") || this.purchaseCount.isEmpty()) {
                this.messageLabel.K0();
                this.contentTable.N0();
                this.contentTable.i1(this.titleLabel).w(20.0f).y();
                this.contentTable.i1(this.messageLabel).E(this.contentTable.L() - 60.0f).h().y();
                this.contentTable.i1(this.buttonRow).t(50.0f);
                this.restoreButton.i0(Color.n("ff5353"));
                this.restoreButton.S1(false);
                this.closeButton.S1(false);
                this.messageLabel.U0(this.app.getStrings().get("purchaseRestored", (this.variant == 0) ? 4 : 0) + "\n" + this.purchaseCount + " purchase(s)");
            } else {
                // Any other count shows purchaseDoneIcon with a B then D action pair, and keeps
                // S1(true) on restoreButton while closeButton gets S1(false).
                this.iconGroup.I0(this.purchaseDoneIcon);
                this.messageLabel.K0();
                this.contentTable.N0();
                this.contentTable.i1(this.titleLabel).w(20.0f).y();
                this.contentTable.i1(this.iconGroup).E(this.purchaseDoneIcon.L()).l(this.purchaseDoneIcon.B()).w(20.0f).y();
                this.contentTable.i1(this.messageLabel).E(this.contentTable.L() - 60.0f).h().y();
                this.contentTable.i1(this.buttonRow).t(50.0f);
                this.restoreButton.i0(Color.g);
                this.restoreButton.S1(true);
                this.closeButton.S1(false);
                this.messageLabel.U0(this.app.getStrings().get("purchaseRestored", (this.variant == 0) ? 4 : 0));
                this.purchaseDoneIcon.l(Actions.G(Actions.B(0.8f, 0.8f), Actions.D(1.0f, 1.0f, 0.2f, Interpolation.R)));
                // The done sound is looked up twice by the same path, and f() is called only when
                // the first lookup returns non-null.
                if (this.app.interstitialController.assetManager.u(this.app.getSoundFolder() + "/done" + this.app.getSoundExtension(), y0.b_2.class) != null) {
                    this.app.interstitialController.assetManager.u(this.app.getSoundFolder() + "/done" + this.app.getSoundExtension(), y0.b_2.class).f();
                }
            }
        } else {
            this.messageLabel.U0(this.app.getStrings().get(s, (this.variant == 0) ? 4 : 0));
        }
    }
}
