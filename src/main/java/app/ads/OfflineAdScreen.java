/*
 * Shows a full-screen house advertisement with a countdown that must reach zero before the close
 * button responds, then hands control to the screen chosen by screenType. show builds every actor
 * and fetches the click sound from the shared interstitial asset manager. It then installs an
 * input multiplexer holding the stage and a key adapter. update counts secondsLeft down and, at
 * zero, queues action sequences on the countdown actors and closeButton. The close listener plays
 * the click sound and calls goToScreen from the end of an action sequence, while hide releases the
 * skin and stage that show created.
 */
package app.ads;

import app.actors.PausableGroup;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.HomeScreen;
import app.home.LoadingScreen;
import app.ui.AdOverlaySkin;

import c1.Color;

import app.screens.BaseScreen;

import u0.Gdx;
import u0.InputAdapter;
import u0.InputMultiplexer;

import u1.InputEvent;
import u1.Stage;

import w1.Image;
import w1.Label;

import v1.Actions;

import y1.TimeUtils;

import r1.Interpolation;

public class OfflineAdScreen extends BaseScreen {
    private Label removeAdsLabel;
    private Label advertisementLabel;
    private Label footerTitleLabel;
    private Label debugLabel;
    /**
     * Stays 0 throughout this class. updateOfflineAdText compares its argument with it, and show
     * passes adState itself, so that method's texts are always applied.
     */
    private int adState;
    private Stage stage;
    private InputMultiplexer inputHandler;
    private AdOverlaySkin assets;
    private float stageHeight;
    private float stageWidth;
    private InputAdapter keyHandler;
    private String baseText;
    private w1.h_2 closeButton;
    private Image twitterIcon;
    private Image backgroundImage;
    private y0.b_2 clickCounter;
    private Image countdownBackground;
    private Label countdownLabel;
    /**
     * The constructor's 5 is replaced in show by 1 or 3. The close listener refuses taps while
     * this is above zero, and update stops decrementing once it reaches zero.
     */
    private int secondsLeft;
    /**
     * Set from TimeUtils.b() in show and again after each decrement, so each countdown step is
     * measured against the previous step rather than against the screen start.
     */
    private long lastTick;
    private Label offlineNoticeLabel;
    /**
     * Follows the ads controller's debug flag, not a purchase: any value other than "0", ignoring
     * case, turns it on and makes update rewrite debugLabel on every call.
     */
    private boolean premiumActive;
    /**
     * Numeric language code: 0 selects the Portuguese strings built in show, and any other value
     * selects the English ones.
     */
    private int variant;
    private Image offlineIcon;
    private PausableGroup contentTable;
    private Label appTitleLabel;
    private Label descriptionLabel;
    private Color[] colors;
    final GameScreen app;
    private PlatformServices callbacks;
    private Navigator navigator;
    /**
     * Target handed to goToScreen when the ad is closed; only the GameScreen constants checked
     * there lead anywhere.
     */
    private int screenType;

    public OfflineAdScreen(final GameScreen app, final Navigator navigigator, final PlatformServices services, final int screenType) {
        this.adState = 0;
        this.secondsLeft = 5;
        this.premiumActive = false;
        this.colors = new Color[]{Color.i, Color.h};
        this.app = app;
        this.callbacks = services;
        this.navigator = navigigator;
        this.screenType = screenType;
    }

    /**
     * Each known screen constant builds its target screen and pairs it with a fresh LoadingScreen
     * through the activity bridge's changeScreen. SCREEN_NONE passes null as the target, so only
     * the loading screen is supplied. Any value that matches no branch leaves the current screen
     * in place, and only the log line is printed.
     */
    private void goToScreen(final int n) {
        System.out.println("goToScreen: " + n);
        if (n == GameScreen.SCREEN_SYLLABLES) {
            this.app.getActivityBridge().changeScreen(new app.syllables.MainMenuScreen(this.app, this.navigator, this.callbacks), new LoadingScreen(this.app, "Loading..", -1, true, this.navigator, this.callbacks));
        } else if (n == GameScreen.SCREEN_MATH_GAME) {
            this.app.getActivityBridge().changeScreen(new app.mathgame.MenuScreen(this.app, this.navigator, this.callbacks), new LoadingScreen(this.app, "Loading..", -1, true, this.navigator, this.callbacks));
        } else if (n == GameScreen.SCREEN_HOME) {
            this.app.getActivityBridge().changeScreen(new HomeScreen(this.app, this.navigator, this.callbacks, -1), new LoadingScreen(this.app, "Loading..", -1, true, this.navigator, this.callbacks));
        } else if (n == GameScreen.SCREEN_ANATOMY) {
            this.app.getActivityBridge().changeScreen(new app.anatomy.GameScreen(this.app, this.navigator, this.callbacks), new LoadingScreen(this.app, "Loading..", -1, true, this.navigator, this.callbacks));
        } else if (n == GameScreen.SCREEN_AUDIOBOOK) {
            this.app.getActivityBridge().changeScreen(new app.audiobook.GameScreen(this.app, this.navigator, this.callbacks), new LoadingScreen(this.app, "Loading..", -1, true, this.navigator, this.callbacks));
        } else if (n == GameScreen.SCREEN_NONE) {
            // no target screen, only the loading screen
            this.app.getActivityBridge().changeScreen(null, new LoadingScreen(this.app, "Loading..", -1, true, this.navigator, this.callbacks));
        }
    }

    /**
     * Overwrites the title and description only when n equals adState. show calls it with adState
     * itself, so the texts first given in show are replaced by the Portuguese Pro/Premium wording
     * whatever variant is. The getGameMode result here is discarded.
     */
    private void updateOfflineAdText(final int n) {
        if (n == this.adState) {
            this.appTitleLabel.U0("A Versão Pro/Premium");
            this.app.getGameMode();
            this.descriptionLabel.U0("Ative a versão Pro/Premium para desbloquear todos os recursos premium/pro e remover todos os anúncios.");
        }
    }

    @Override
    public void show() {
        // Game mode 0 gets a one-step wait before the close button works; every other mode gets
        // three steps.
        if (this.app.getGameMode() == 0) {
            this.secondsLeft = 1;
        } else {
            this.secondsLeft = 3;
        }
        this.app.interstitialController.assetManager.s();
        this.lastTick = TimeUtils.b();
        // parseInt throws NumberFormatException if the language code is not a whole number, so
        // show would stop before the skin or the stage is created.
        this.variant = Integer.parseInt(this.app.adsController.getLanguageCode());
        this.assets = new AdOverlaySkin(this.app);
        this.stage = new Stage(new b2.b_2(this.app.getScreenWidth(), this.app.getScreenHeightPx()));
        this.clickCounter = this.app.interstitialController.assetManager.u(this.app.getSoundFolder() + "/clickCluck" + this.app.getSoundExtension(), y0.b_2.class);
        this.stageHeight = this.stage.p0();
        this.stageWidth = this.stage.t0();
        // Case-insensitive comparison with "0"; that value is the only one that leaves
        // premiumActive false.
        if (this.app.adsController.getDebugFlag().equalsIgnoreCase("0")) {
            this.premiumActive = false;
        } else {
            this.premiumActive = true;
        }
        this.navigator.logEvent("offlineInterstitial");
        (this.twitterIcon = new Image(this.assets.getSslogoIcon())).r0(this.stageWidth - this.twitterIcon.L(), 0.0f);
        this.twitterIcon.n(new x1.d_2() {
            @Override
            public void k(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
                Gdx.f.a("https://twitter.com/exampledev");
                super.k(inputEvent, n, n2, n3, n4);
            }
        });
        (this.backgroundImage = new Image(this.assets.getDefaultRectIcon())).w0(this.stageWidth + 40.0f, this.stageHeight + 40.0f);
        this.backgroundImage.r0(0.0f, 0.0f);
        this.backgroundImage.i0(this.colors[GameScreen.randomizer.randomInt(0, this.colors.length)]);
        this.keyHandler = new InputAdapter() {
            @Override
            public boolean B(final int n) {
                return false;
            }
        };
        this.inputHandler = new InputMultiplexer();
        this.debugLabel = this.app.getMainStage();
        if (this.premiumActive) {
            this.stage.Y(this.debugLabel);
        }
        // Built once per show. update appends the current heap report to it, so only the heap part
        // changes while this prefix stays fixed.
        this.baseText = this.app.buildMemoryInfo();
        (this.closeButton = new w1.h_2(this.assets.getCloseAdsButton())).c1(true);
        this.closeButton.w0(50.0f, 50.0f);
        this.closeButton.n0(1);
        // Keeps a 28-unit margin. For example, with stageHeight 720 and B() returning 50, the
        // second coordinate is 720 - 28 - 50 = 642.
        this.closeButton.r0(28.0f, this.stageHeight - 28.0f - this.closeButton.B());
        this.closeButton.n(new x1.d_2() {
            @Override
            public void k(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
                // Taps do nothing until secondsLeft has reached zero, and nothing while
                // closeButton.N1() is true. On the first accepted tap, S1(true) is applied before
                // the action sequence starts. goToScreen runs from the Runnable at the end of that
                // sequence rather than inside the listener.
                if (!OfflineAdScreen.this.closeButton.N1() && OfflineAdScreen.this.secondsLeft <= 0) {
                    OfflineAdScreen.this.clickCounter.f();
                    OfflineAdScreen.this.closeButton.S1(true);
                    OfflineAdScreen.this.closeButton.l(Actions.G(Actions.D(0.95f, 0.95f, 0.1f, Interpolation.C), Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            OfflineAdScreen.this.goToScreen(OfflineAdScreen.this.screenType);
                        }
                    })));
                    super.k(inputEvent, n, n2, n3, n4);
                } else {
                    super.k(inputEvent, n, n2, n3, n4);
                }
            }
        });
        this.closeButton.l(Actions.l());
        (this.countdownBackground = new Image(this.assets.getTimerIcon())).r0(this.closeButton.M(), this.closeButton.O());
        (this.countdownLabel = new Label(String.valueOf(this.secondsLeft), this.assets.getRobot18Label())).r0(this.countdownBackground.M() + this.countdownBackground.L() / 2.0f - this.countdownLabel.L() / 2.0f, this.countdownBackground.O() + this.countdownBackground.B() / 2.0f - this.countdownLabel.B() / 2.0f);
        this.offlineNoticeLabel = new Label("[OFFLINE AD] Please support us by not skipping ads\nTurn on internet connection or buy Premium Version on Shop Menu to remove all ads.", this.assets.getRobot14Label());
        (this.advertisementLabel = new Label("ADVERTISEMENT", this.assets.getRoboto20Label())).i0(Color.e);
        this.advertisementLabel.P0(18);
        this.advertisementLabel.r0(this.stageWidth - this.advertisementLabel.L() - 20.0f, this.stageHeight - this.advertisementLabel.B() - 20.0f);
        (this.appTitleLabel = new Label("Membaca Bersama Arif", this.assets.getRoboto30Label())).i0(Color.i);
        this.appTitleLabel.W0(true);
        this.appTitleLabel.P0(1);
        (this.descriptionLabel = new Label("Let's learn reading in English. Install Learn to Read with Charlie on Google Playstore. It's effective & fun!", this.assets.getRoboto30Label())).i0(Color.i);
        this.descriptionLabel.W0(true);
        this.descriptionLabel.P0(1);
        (this.footerTitleLabel = new Label("Membaca Bersama Arif", this.assets.getRoboto30Label())).i0(Color.i);
        this.footerTitleLabel.W0(true);
        this.footerTitleLabel.P0(16);
        // Four label variants are possible. Game mode 2 asks only for the Premium purchase, while
        // any other mode also mentions the internet connection. Layout mode 1 or below uses
        // getRoboto20Label and larger modes use getRoboto30Label. Within each case, variant 0
        // picks the Portuguese text.
        if (this.app.getGameMode() == 2) {
            if (this.app.getScreenLayoutMode() <= 1) {
                this.removeAdsLabel = new Label((this.variant == 0) ? "Compre a versão Premium para remover esta mensagem." : "Buy Premium version to remove this message.", this.assets.getRoboto20Label());
            } else {
                this.removeAdsLabel = new Label((this.variant == 0) ? "Compre a versão Premium para remover esta mensagem." : "Buy Premium version to remove this message.", this.assets.getRoboto30Label());
            }
        } else if (this.app.getScreenLayoutMode() <= 1) {
            this.removeAdsLabel = new Label((this.variant == 0) ? "Ligue a conexão com a Internet ou compre a versão Premium para remover esta mensagem." : "Turn on internet connection or buy Premium version to remove this message.", this.assets.getRoboto20Label());
        } else {
            this.removeAdsLabel = new Label((this.variant == 0) ? "Ligue a conexão com a Internet ou compre a versão Premium para remover esta mensagem." : "Turn on internet connection or buy Premium version to remove this message.", this.assets.getRoboto30Label());
        }
        this.removeAdsLabel.i0(Color.e);
        this.removeAdsLabel.W0(true);
        this.removeAdsLabel.P0(10);
        this.removeAdsLabel.r0(20.0f, 20.0f);
        this.offlineIcon = new Image(this.app.getSkin().B("OfflineAdIconNew"));
        // Must run after appTitleLabel and descriptionLabel exist, since it writes into both;
        // calling it earlier would hit null fields.
        this.updateOfflineAdText(this.adState);
        (this.contentTable = new PausableGroup()).w0(this.stage.t0() * 0.6f, this.stage.p0() * 0.65f);
        this.contentTable.r0(this.stage.t0() / 2.0f - this.contentTable.L() / 2.0f, this.stage.p0() / 2.0f - this.contentTable.B() / 2.0f);
        this.contentTable.F1(20.0f);
        this.contentTable.C1(20.0f);
        this.contentTable.i1(this.appTitleLabel).l(40.0f).a(1).E(this.contentTable.L() - 100.0f).t(10.0f).y();
        this.contentTable.i1(this.offlineIcon).y();
        this.contentTable.i1(this.descriptionLabel).a(1).l(70.0f).E(this.contentTable.L() - 100.0f).k().h().y();
        this.contentTable.H1(this.app.getSkin().t("OfflineAdBG"));
        this.contentTable.u0(0.9f);
        this.contentTable.l(Actions.J(Actions.f(0.5f), Actions.C(0.9f, 0.9f, 0.0f), Actions.f(5.0f), Actions.D(1.0f, 1.0f, 1.0f, Interpolation.R), Actions.A(new Runnable() {
            @Override
            public void run() {
            }
        })));
        // The stage receives its actors in this sequence. It starts with backgroundImage, whose w0
        // arguments exceed the stage values by 40, and ends with closeButton and debugLabel.
        this.stage.Y(this.backgroundImage);
        this.stage.Y(this.contentTable);
        this.stage.Y(this.countdownBackground);
        this.stage.Y(this.countdownLabel);
        this.stage.Y(this.removeAdsLabel);
        this.stage.Y(this.closeButton);
        this.stage.Y(this.debugLabel);
        // Gdx.d.g(null) comes before the multiplexer is refilled. inputHandler.c() precedes the
        // two b calls, so the stage is given first and keyHandler second on every show.
        Gdx.d.g(null);
        this.inputHandler.c();
        this.inputHandler.b(this.stage);
        this.inputHandler.b(this.keyHandler);
        Gdx.d.g(this.inputHandler);
        Gdx.d.h(4, true);
    }

    @Override
    public void hide() {
        // Releases the skin and the stage that show created. A later show builds both again, so
        // show and hide have to stay paired.
        this.assets.dispose();
        this.stage.e();
    }

    @Override
    public void onReturn(final int n) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // Acts and draws the stage each frame.
        this.stage.V(Gdx.b.g());
        this.stage.h0();
    }

    @Override
    public void resize(final int n, final int n2) {
        this.stage.s0().n(n, n2, true);
    }

    @Override
    public void dispose() {
        // Works only on the shared interstitial asset manager, the same object show called s() on;
        // the skin and the stage are left to hide.
        this.app.interstitialController.assetManager.q0();
        this.app.interstitialController.assetManager.s();
    }

    @Override
    public void update() {
        // With premiumActive set, the debugLabel text is rebuilt on every update call, not once
        // per countdown step.
        if (this.premiumActive) {
            this.debugLabel.U0(this.baseText + this.app.buildHeapReport());
        }
        // count the close timer down once per second
        if (this.secondsLeft > 0 && TimeUtils.c(this.lastTick) > 1000000000L) {
            final OfflineAdScreen offlineAdScreen = this;
            // The decrement happens before the label update, so the label shows the new value. A
            // start of 3 reads 2, 1, 0 over three steps.
            --offlineAdScreen.secondsLeft;
            this.countdownLabel.U0(String.valueOf(this.secondsLeft));
            this.countdownLabel.K0();
            this.countdownLabel.r0(this.countdownBackground.M() + this.countdownBackground.L() / 2.0f - this.countdownLabel.L() / 2.0f, this.countdownBackground.O() + this.countdownBackground.B() / 2.0f - this.countdownLabel.B() / 2.0f);
            // Once zero is reached, both countdown actors and closeButton get delayed action
            // sequences. The close listener accepts taps from this moment, without waiting for
            // those sequences to finish.
            if (this.secondsLeft == 0) {
                this.countdownBackground.l(Actions.G(Actions.f(1.0f), Actions.i(1.0f)));
                this.countdownLabel.l(Actions.G(Actions.f(1.0f), Actions.i(1.0f)));
                this.closeButton.l(Actions.G(Actions.f(2.0f), Actions.L()));
            }
            // Resetting lastTick here makes every step measure from the previous one. The
            // secondsLeft guard above keeps the count from going below zero.
            this.lastTick = TimeUtils.b();
        }
    }
}
