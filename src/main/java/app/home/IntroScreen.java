/*
 * Shows a startup screen with a stretched background, a centred logo, a loading bar with a cover
 * sprite and, if its font loads, a percentage label, all added to one stage. The screen polls
 * game.interstitialController.assetManager. show builds the stage, and render and resize forward
 * to it. update adds time to elapsed, scales the bar from the manager's a0() progress and, after
 * two units, also refreshes the label and runs the completion step once. The flags started and
 * adShown keep game.loadSkin and the activity-bridge calls to a single run, and labelReady stops
 * update from touching a label that was never created.
 */
package app.home;

import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;

import c1.m_2;

import d1.c_2;

import app.screens.BaseScreen;

import u0.i_2;

import u1.h_2;

import w1.g_2;
import w1.j_2;

import java.text.DecimalFormat;

public class IntroScreen extends BaseScreen {
    final GameScreen game;
    private h_2 stage;
    /**
     * Grows by i_2.b.g() on each update, the same value render passes to stage.V. The label and
     * completion logic stay off until it reaches 2.
     */
    private float elapsed = 0;
    /**
     * Set before game.loadSkin() is called. If loadSkin returns false, the completion branch still
     * never runs again.
     */
    private boolean started = false;
    private boolean adShown = false;
    /**
     * Becomes true only after the font, style and label are all built without an exception. update
     * checks it, because loadingLabel stays null when font loading fails.
     */
    private boolean labelReady = false;
    private m_2 backgroundTexture;
    private g_2 backgroundSprite, logoSprite;
    private c_2 loadingFont;
    private m_2 logoImage;
    private j_2.a_2 labelStyle;
    private j_2 loadingLabel;
    private m_2 loadingBarTexture, loadingBarCoverTexture;
    private g_2 loadingBarSprite, loadingBarCoverSprite;
    private DecimalFormat percentFormat;

    private Navigator actionResolver;
    private PlatformServices analytics;

    public IntroScreen(GameScreen gam, Navigator actionResolver, PlatformServices analytics) {
        game = gam;
        this.actionResolver = actionResolver;
        this.analytics = analytics;
    }

    @Override
    public void show() {
        stage = new h_2(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
        // The "#" pattern prints no fraction digits, so a progress of 0.456 gives 45.6, which is
        // printed as "46".
        percentFormat = new DecimalFormat("#");

        logoImage = new m_2(i_2.e.a("img/logo.png"));
        logoImage.B(m_2.b_2.Linear, m_2.b_2.Linear);

        loadingBarTexture = new m_2(i_2.e.a("img/loadingBar.png"));
        loadingBarTexture.B(m_2.b_2.Linear, m_2.b_2.Linear);
        loadingBarCoverTexture = new m_2(i_2.e.a("img/loadingBarCover.png"));
        loadingBarCoverTexture.B(m_2.b_2.Linear, m_2.b_2.Linear);

        backgroundTexture = new m_2(i_2.e.a("img/bg.png"));
        backgroundTexture.B(m_2.b_2.Linear, m_2.b_2.Linear);
        backgroundSprite = new g_2(backgroundTexture);
        backgroundSprite.i0(c1.b_2.e);
        // The background is stretched to stage.t0() by stage.p0(), the same pair the centring
        // arithmetic below uses.
        backgroundSprite.w0(stage.t0(), stage.p0());

        logoSprite = new g_2(logoImage);
        logoSprite.n0(1);
        if(game.isWideScreen()) {
            logoSprite.v0(0.7f,0.7f);
        }else {
            logoSprite.v0(0.8f,0.8f);
        }
        // Centres the scaled logo by placing it at half the stage extent minus half its own, per
        // axis. For example, with t0 = 800 and L = 400, x is 200.
        logoSprite.r0(stage.t0() / 2 - logoSprite.L()/2, stage.p0() / 2 - logoSprite.B()/2 );

        loadingBarCoverSprite = new g_2(loadingBarCoverTexture);
        loadingBarCoverSprite.n0(1);
        // The cover is centred on the first axis and fixed at 60 on the second. The label's
        // position is derived from this sprite.
        loadingBarCoverSprite.r0(stage.t0()/2 - loadingBarCoverSprite.L()/2, 60);

        // The h tint is applied only when the game mode is not 2.
        if(game.getGameMode() != 2) {
            loadingBarCoverSprite.i0(c1.b_2.h);
        }

        loadingBarSprite = new g_2(loadingBarTexture);
        loadingBarSprite.n0(1);
        // The bar starts at 1 by 2. Its A0 value is rewritten on every update from the progress.
        loadingBarSprite.w0(1, 2);
        loadingBarSprite.i0(c1.b_2.q);

        stage.Y(backgroundSprite);
        stage.Y(logoSprite);
        stage.Y(loadingBarCoverSprite);
        stage.Y(loadingBarSprite);

        // A failure anywhere in this block is swallowed. The screen keeps working with no label,
        // and labelReady stays false.
        try {
            loadingFont = new c_2(i_2.e.a("skin/fonts/cloudy22white.fnt"));
            loadingFont.u().f().B(m_2.b_2.Linear, m_2.b_2.Linear);

            labelStyle = new j_2.a_2(loadingFont, c1.b_2.e);

            loadingLabel = new j_2("Carregando.. 0%", labelStyle);
            loadingLabel.R0(0.80f);
            loadingLabel.P0(1);
            // The label is centred like the logo and placed 30 below the cover's O() value.
            loadingLabel.r0(stage.t0() / 2 - loadingLabel.L()/2, loadingBarCoverSprite.O() - 30);

            stage.Y(loadingLabel);
            labelReady = true;
        } catch (Exception e) {

        }
    }

    @Override
    public void dispose() {
        logoImage.e();
        loadingBarTexture.e();
        loadingBarCoverTexture.e();
        loadingFont.e();
        stage.e();
        System.out.println("Intro Disposed");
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
        // Each resource is created only while its field is still null. Calling this after show
        // therefore keeps the objects show already made.
        if (loadingFont == null) {
            loadingFont = new c_2(i_2.e.a("skin3/fonts/tondu20white.fnt"));
        }
        if (logoImage == null) {
            logoImage = new m_2(i_2.e.a("img/logo.png"));
        }
        if (loadingBarTexture == null) {
            loadingBarTexture = new m_2(i_2.e.a("img/loadingBar.png"));
        }
        if (loadingBarCoverTexture == null) {
            loadingBarCoverTexture = new m_2(i_2.e.a("img/loadingBarCover.png"));
        }

        game.interstitialController.assetManager.q0();
        game.interstitialController.assetManager.s();
    }

    @Override
    public void update() {
        elapsed += i_2.b.g();
        // Until elapsed reaches 2, only the bar width is updated.
        if (elapsed >= 2) {
            game.interstitialController.assetManager.q0();

            // With a progress of 0.5, the label reads "Cargando 50%".
            if (labelReady)
                loadingLabel.U0("Cargando " + percentFormat.format(game.interstitialController.assetManager.a0() * 100) + "%");

            // This runs once, when progress first reaches 1. started is set before the skin load,
            // so a failed load is not retried.
            if (game.interstitialController.assetManager.a0() >= 1 && !started) {
                started = true;
                if (game.loadSkin()) {
                    // adShown keeps onAssetsLoaded and onLoadingFinished to one call each, in that
                    // order.
                    if (!adShown) {
                        adShown = true;
                        game.getActivityBridge().onAssetsLoaded();
                        game.getActivityBridge().onLoadingFinished();
                    }
                }
            }
        }
        // The bar length is the stage extent times the progress, e.g. 800 × 0.25 = 200. This runs
        // on every update, including the first two units.
        loadingBarSprite.A0(stage.t0() * game.interstitialController.assetManager.a0());
    }
}
