/*
 * Shows a screen between game screens, picked by loadingImageCode, and decides in show whether an
 * interstitial will follow it. show builds the image, an overlay rectangle, a text group and an
 * optional message, then attaches animations. Their final Runnable sets ready; when the code is
 * negative, ready is set at once with a shorter delay. update counts fixed steps until both the
 * delay and ready hold. It then signals onLoadingStarted once and polls the asset manager. After a
 * short wait at full progress, it calls onLoadingFinished once, either directly or from the
 * interstitial's callback.
 */
package app.home;

import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;

import app.screens.BaseScreen;

import u0.i_2;

import u1.e_2;
import u1.h_2;

import w1.g_2;

public class LoadingScreen extends BaseScreen {
    final GameScreen game;

    private h_2 stage;
    private g_2 loadingImage, loadingText, continueText, messageImage;
    /**
     * Both timers rise by a fixed 0.01 per update, not by frame time. targetDelay is 1.5 unless
     * show finds a negative code, which lowers it to 0.1.
     */
    private float elapsedTime = 0, delayTime = 0, targetDelay = 1.5f;
    /**
     * ready comes from show's animation callbacks. started and finished each guard a one-time step
     * in update.
     */
    private boolean ready = false, started = false, finished = false;

    private String screenName;
    private int loadingImageCode;
    private boolean playAnimation;
    private Navigator adsHelper;
    private PlatformServices config;

    /**
     * These are loaded only for codes 7 and 11 respectively and stay null otherwise. The callbacks
     * that call o() check for null first.
     */
    private y0.b_2 elephantAnimation, cameraAnimation;

    private g_2 defaultRect, boxImage;

    private String adsStatus;
    private boolean adsEnabled;

    private boolean showInterstitial;
    private e_2 progressGroup;

    public LoadingScreen(GameScreen gam, String screenName, int loadingImageCode, boolean playAnimation, Navigator adsHelper, PlatformServices config) {
        this.adsHelper = adsHelper;
        this.config = config;
        game = gam;
        this.screenName = screenName;
        this.loadingImageCode = loadingImageCode;
        this.playAnimation = playAnimation;
    }

    private void refreshSubscriptionPrice() {
        // The price is pushed to the product manager only when it has more than three characters.
        // An empty string, or one like "$1", is only logged.
        if (game.getMonthlyPrice().isEmpty() || game.getMonthlyPrice().length() <= 3) {
            i_2.a.c("IAB", "Not updated Sub Monthly Price, already updated");
        } else {
            i_2.a.c("IAB", "Sub Monthly Price has been updated");
            game.getProductManager().setMonthlyPrice(game.getMonthlyPrice());
        }
    }

    @Override
    public void show() {
        if (loadingImageCode == 7)
            elephantAnimation = game.interstitialController.assetManager.u(game.getSoundFolder() + "/animals/elephant" + game.getSoundExtension(), y0.b_2.class);
        if (loadingImageCode == 11)
            cameraAnimation = game.interstitialController.assetManager.u(game.getSoundFolder() + "/camera" + game.getSoundExtension(), y0.b_2.class);

        //get ads status
        adsStatus = game.getAdsController().getAdsStatus();
        // All '#' characters are removed before comparing, so "#0#" counts as "0". Ads are off
        // only for "0", ignoring case.
        adsStatus = adsStatus.replaceAll("#", "");

        if (adsStatus.equalsIgnoreCase("0"))
            adsEnabled = false;
        else
            adsEnabled = true;

        stage = new h_2(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));

        // A negative code skips every visual and only lowers the delay and sets ready in the else
        // branch.
        if (loadingImageCode >= 0) {
            // Codes above 20 pick an audiobook region numbered from 1, so 23 gives "audiobook3".
            // Codes 0 to 20 use "loadingImage" followed by the code.
            if (loadingImageCode > 20) {
                loadingImage = new g_2(game.getSkin().B("audiobook" + String.valueOf(loadingImageCode - 20)));
                loadingImage.d0(8);
            } else {
                loadingImage = new g_2(game.getSkin().B("loadingImage" + String.valueOf(loadingImageCode)));
            }

            loadingImage.r0(stage.t0() / 2 - loadingImage.L() / 2, stage.p0() / 2 - loadingImage.B() / 2);
            loadingImage.n0(1);
            loadingImage.u0(0);

            // The rectangle copies the image's size and position, so the callbacks can animate it
            // over the image.
            defaultRect = new g_2(game.getSkin().B("default-rect"));
            defaultRect.w0(loadingImage.L(), loadingImage.B());
            defaultRect.r0(stage.t0() / 2 - loadingImage.L() / 2, stage.p0() / 2 - loadingImage.B() / 2);
            defaultRect.n0(1);
            defaultRect.u0(0);

            // Only the continue text depends on the language: "0" selects continueAfterAd and
            // anything else selects the EN region. The loading text is the same in both cases.
            if (game.adsController.getLanguage().equalsIgnoreCase("0")) {
                loadingText = new g_2(game.getSkin().B("loading"));
                continueText = new g_2(game.getSkin().B("continueAfterAd"));
            } else {
                loadingText = new g_2(game.getSkin().B("loading"));
                continueText = new g_2(game.getSkin().B("continueAfterAdEN"));
            }

            // The loading text sits 20 in from the right edge, and the continue text is centred.
            // Both are at 20 on the second axis.
            loadingText.r0(stage.t0() - loadingText.L() - 20, 20);
            loadingText.n0(1);
            continueText.r0(stage.t0() / 2 - continueText.L() / 2, 20);
            continueText.n0(1);

            boxImage = new g_2(game.getSkin().B("boxWhite"));
            boxImage.i0(c1.b_2.i);
            // The box is 40 larger than the stage on both axes.
            boxImage.w0(stage.t0() + 40, stage.p0() + 40);

            progressGroup = new e_2();

            i_2.a.b("IAB", "----- showInterstitialAfterLoadingScreen true?: " + game.canShowAd());
            i_2.a.b("IAB", "----- mygdxgame.getSettings().getAPPOPENED() > 2?: " + game.getAdsController().getOpenCount());
            i_2.a.b("IAB", "----- mygdxgame.getAdsController().IsInterstitialLoaded(): " + game.getAdsHandlerCopy().isInterstitialLoaded());
            i_2.a.b("IAB", "----- loadingImageCode != 11?: " + loadingImageCode);

            //show interstitial after loading if ads are allowed, the app was opened more than twice,
            //an interstitial is loaded and this is not loading image 11
            if (game.canShowAd() && (Integer.parseInt(game.getAdsController().getOpenCount()) > 2 && game.getAdsHandlerCopy().isInterstitialLoaded() && loadingImageCode != 11)) {
                // This is reached only if ads are allowed, the open count parses to more than 2
                // (for example "3", not "2"), an interstitial is loaded and the code is not 11. A
                // non-numeric count makes Integer.parseInt throw, which aborts show.
                showInterstitial = true;

                // The group shows the continue text when an interstitial will follow, and the
                // loading text otherwise. The white box with its actions is added only on this
                // path.
                progressGroup.I0(continueText);

                stage.Y(boxImage);
                boxImage.l(v1.a_2.G(v1.a_2.c(0f, 0f), v1.a_2.d(1f, 3f, r1.g_2.a)));

            } else {
                showInterstitial = false;

                progressGroup.I0(loadingText);
            }

            stage.Y(loadingImage);
            stage.Y(defaultRect);

            stage.Y(progressGroup);

            //load message picture
            if (game.adsController.getLanguage().equalsIgnoreCase("0")) {
                messageImage = new g_2(game.getSkin().B("message"));
            } else
                messageImage = new g_2(game.getSkin().B("messageEN"));

            messageImage.r0(stage.t0() / 2 - messageImage.L() / 2, loadingImage.O() - messageImage.B() - 20);

            //loading images 7 to 10 show the message unless unlocked for the current game mode
            if (loadingImageCode >= 7 && loadingImageCode < 11) {
                messageImage.r0(stage.t0() / 2 - messageImage.L() / 2, loadingImage.O() - messageImage.B() - 20);

                // For codes 7 to 10, the message is added only when the premium checker reports
                // nothing owned for the current game mode.
                if (!config.getPremiumChecker().isAnyOwned(game.getGameMode()))
                    stage.Y(messageImage);
            }

            if (loadingImageCode == 11) {
                // For code 11, ready is set only by the last Runnable in this action list, so
                // update waits until that Runnable has run. The earlier Runnable also acts on
                // defaultRect and plays the camera value loaded in show.
                loadingImage.l(
                        v1.a_2.K(new u1.a_2[]{v1.a_2.D(1.15f, 1.15f, 0.6f, r1.g_2.o),
                                v1.a_2.D(1f, 1f, 0.15f, r1.g_2.o),
                                v1.a_2.f(0.2f),
                                v1.a_2.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        defaultRect.l(v1.a_2.H(
                                                v1.a_2.b(0.2f),
                                                v1.a_2.s(v1.a_2.d(0.6f, 0.1f, r1.g_2.w), v1.a_2.D(0.95f, 0.9f, 0.1f, r1.g_2.w)),
                                                v1.a_2.d(0.0f, 0.1f, r1.g_2.w)
                                        ));

                                        // This needs both the value loaded for code 11 and ads
                                        // being enabled.
                                        if (cameraAnimation != null && adsEnabled) {
                                            System.out.println("cekrek");
                                            cameraAnimation.o(0.2f);
                                        }
                                    }
                                }),
                                v1.a_2.f(0.8f),
                                v1.a_2.x(3.0f, 0.3f, r1.g_2.o),
                                v1.a_2.f(0.9f),
                                v1.a_2.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (playAnimation) {
                                        }
                                        ready = true;
                                    }
                                })
                        }));
            } else {
                // For other codes, the single Runnable at the end plays the elephant value and
                // sets ready. The value plays only with playAnimation, code 7 and ads enabled.
                loadingImage.l(
                        v1.a_2.J(v1.a_2.D(1.15f, 1.15f, 0.6f, r1.g_2.o),
                                v1.a_2.D(1f, 1f, 0.15f, r1.g_2.o),
                                v1.a_2.f(0f),
                                v1.a_2.f(0.2f),
                                v1.a_2.A(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (playAnimation) {
                                            if (elephantAnimation != null && adsEnabled)
                                                elephantAnimation.o(0.1f);
                                        }
                                        ready = true;
                                    }
                                })));
            }
        } else {
            // With 0.01 added per update, about 10 updates pass before update proceeds.
            targetDelay = 0.1f;
            ready = true;
        }

        refreshSubscriptionPrice();
    }

    @Override
    public void dispose() {
        // Only the stage is disposed here.
        stage.e();
    }

    @Override
    public void handleInput(int keycode) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render() {
        stage.V(i_2.b.g());
        stage.h0();
    }

    @Override
    public void resize(int width, int height) {
        stage.s0().n(width, height, true);
    }

    @Override
    public void loadAssets() {
        game.interstitialController.assetManager.q0();
        game.interstitialController.assetManager.s();
    }

    @Override
    public void update() {
        // The delay counter freezes once started is set. With targetDelay 1.5, the delay holds for
        // about 150 updates.
        if (!started)
            elapsedTime += 0.01;

        if (elapsedTime >= targetDelay && ready) {
            if (!started) {
                started = true;
                // onLoadingStarted is called once, when the delay and ready first both hold.
                game.getActivityBridge().onLoadingStarted();
            }
            game.interstitialController.assetManager.q0();

            if (game.interstitialController.assetManager.a0() >= 1) {
                // After progress first reaches 1, about 11 more updates pass before delayTime
                // exceeds 0.1.
                delayTime += 0.01;

                if (delayTime > 0.1f) {
                    if (!finished) {
                        // finished keeps the completion to one call of either branch.
                        finished = true;

                        if (showInterstitial) {
                            // onLoadingFinished runs only when adsHelper invokes this Runnable, so
                            // its timing depends on the interstitial.
                            adsHelper.showInterstitial(new Runnable() {
                                @Override
                                public void run() {
                                    game.getActivityBridge().onLoadingFinished();
                                }
                            });

                        } else {
                            // The log message's wording aside, this branch runs whenever show set
                            // showInterstitial to false.
                            i_2.a.b("IAB", "LoadingScreen > not showing interstitial because still in delay or appOpen less than =<1: " + game.getAdsController().getOpenCount());

                            game.getActivityBridge().onLoadingFinished();
                        }
                    }
                }
            }
        }
    }
}
