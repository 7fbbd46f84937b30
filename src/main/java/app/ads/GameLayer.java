package app.ads;

import app.game.GameScreen;
import app.settings.AssetKeys;
import app.ui.AdStoreSkin;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The ad layer the lesson screens keep over their stage. When a screen's AdTimer reaches zero it
 * asks this layer for one of three panels: a rewarded-ad offer (watch the ad, open the store or go
 * back to the menu), a notice with no ad (offline, or the ad skipped) that the user closes, or the
 * "continue after ad" notice followed by an interstitial. Closing slides the panel away and then
 * sends a code to the current screen. It draws with the AdStoreSkin GameScreen builds beside it.
 * Like the other dialogs it is hidden by scale 0.
 */
public class GameLayer extends u1.e_2 {
    private final GameScreen game;
    private final AdStoreSkin assets;
    private final w1.g_2 backdrop;
    private final w1.s_2 panel;
    private final w1.s_2 buttonRow;
    private final w1.j_2 messageLabel;
    private final w1.h_2 watchAdButton;
    private final w1.h_2 storeButton;
    private final w1.h_2 menuButton;
    private final w1.t_2 closeButton;

    public GameLayer(final GameScreen game) {
        this.game = game;
        this.assets = game.getAdStoreSkin();
        // The button art and texts follow the language choice: "0" is the app's own language.
        String language = String.valueOf(game.getAdsIdInt());
        // The close text reads its language index from getSkuCount only when the art uses "0". Any
        // other choice uses index 0.
        int textLanguage = game.getAdsIdInt() == 0 ? game.getSkuCount() : 0;

        setSize(game.getScreenWidth(), game.getScreenHeightPx());
        // 1 is the centre alignment, so the scale of 0 that hides the layer shrinks it about its
        // middle.
        setOrigin(1);

        backdrop = new w1.g_2(assets.getDefaultRectIcon());
        // The backdrop overhangs each edge by 20: on an 800x480 layer it is 840x520 at (-20,-20).
        backdrop.setSize(getWidth() + 40, getHeight() + 40);
        backdrop.setPosition(-20, -20);
        backdrop.setColor(Color.BLACK);

        messageLabel = new w1.j_2("", assets.getRoboto20Label());
        messageLabel.setColor(Color.DARK_GRAY);
        messageLabel.setWrap(true);
        messageLabel.setAlignment(1);

        watchAdButton = new w1.h_2(assets.getWatchAdButton(language));
        watchAdButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (watchAdButton.isDisabled()) return;
                playClick();
                // Disabled for a second so one tap asks for one ad.
                watchAdButton.setDisabled(true);
                game.getAdsHandlerCopy().showRewardedVideoAd(
                        game.getActivityBridge().getCurrentScreen().getClass().getSimpleName());
                // reset clears the layer's, panel's and backdrop's actions but not this button's,
                // so this re-enable still runs after a reset.
                watchAdButton.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        watchAdButton.setDisabled(false);
                    }
                })));
            }
        });

        storeButton = new w1.h_2(assets.getStoreIconButton(language));
        storeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                playClick();
                // The store leaves the panel open; no dismiss code is sent.
                game.sendActivityCode(GameScreen.codeOpenEleventh);
            }
        });

        menuButton = new w1.h_2(assets.getBackToMenuButton(language));
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                playClick();
                dismiss(GameScreen.codeOpenTenth);
            }
        });

        closeButton = new w1.t_2(game.getFooterLayer().getLocalizedString("close", textLanguage),
                assets.getCloseTutupWhite());
        closeButton.getLabel().setColor(Color.BLACK);
        closeButton.getLabelCell().pad(0, 40, 0, 40);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                playClick();
                dismiss(GameScreen.codeOpenThirteenth);
            }
        });

        buttonRow = new w1.s_2();
        panel = new w1.s_2();
        panel.setBackground(assets.getBoxWhite());
        panel.setSize(500, 260);
        panel.setTransform(true);
        panel.setOrigin(1);

        addActor(backdrop);
        addActor(panel);
        setScale(0);
    }

    /** Offers a rewarded ad; the screen closes the layer once the reward comes back. */
    public void showRewardedAd(String message) {
        // The screen gets no code from this panel except through the menu button or a later
        // dismiss.
        open(message, watchAdButton, storeButton, menuButton);
    }

    /** Shows the message with no ad (offline, or the ad skipped); the close button continues. */
    public void skipAd(String message) {
        open(message, storeButton, closeButton);
    }

    /**
     * Shows "continue after ad", then the interstitial; the layer closes when the ad is done, or at
     * once when none is loaded.
     */
    public void showInterstitial(String message, int mode) {
        Gdx.app.log("IAB", "GameLayer showInterstitial mode " + mode);
        // No buttons: only the message shows while the interstitial loads.
        open(message);
        // The notice stays up one second before the ad is asked for. A dismiss or reset within
        // that second clears the panel's actions, so no ad is requested.
        panel.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                game.getAdsHandlerCopy().showInterstitialAdWithCallback(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(GameScreen.codeOpenThirteenth);
                    }
                });
            }
        })));
    }

    private void open(String message, Actor... buttons) {
        // Dropping a pending dismiss first keeps an earlier panel's delayed step from hiding this
        // one and sending its code.
        reset();
        messageLabel.setText(message);
        // The same button actors are shared by every panel (storeButton by two), so both rows are
        // rebuilt on each open.
        buttonRow.clearChildren();
        for (Actor button : buttons) {
            buttonRow.add(button).pad(0, 10, 0, 10);
        }
        panel.clearChildren();
        // 60 narrower than the panel: 440 for the 500-wide panel.
        panel.add(messageLabel).width(panel.getWidth() - 60).expandY().fill().row();
        panel.add(buttonRow).padBottom(20);
        // Centred: on an 800x480 layer the panel sits at (150,110).
        panel.setPosition(getWidth() / 2 - panel.getWidth() / 2, getHeight() / 2 - panel.getHeight() / 2);
        setScale(1);
        // The alpha is restarted at 0 so a reopen fades in again, to 0.8 over 0.6s.
        backdrop.getColor().a = 0;
        backdrop.addAction(Actions.alpha(0.8f, 0.6f));
        panel.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut)));
    }

    /**
     * Slides the panel down and fades the backdrop, then hides the layer and sends code to the
     * current screen (codeOpenThirteenth when the lesson goes on, codeOpenTenth back to the menu).
     */
    public void dismiss(final int code) {
        panel.clearActions();
        // Panel actions are cleared first so a pending interstitial request or open animation
        // cannot run after the slide starts. Ending at y = -height puts the panel fully below the
        // layer.
        panel.addAction(Actions.moveTo(panel.getX(), -panel.getHeight(), 0.2f, Interpolation.fade));
        backdrop.clearActions();
        // The code is sent 0.6s after dismiss, once the 0.2s slide and 0.4s fade end. A second
        // dismiss before then clears this sequence, so only the last code is sent.
        backdrop.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0f, 0.4f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The layer is hidden before the code goes out, so the screen receives it with the
                // panel already gone.
                setScale(0);
                game.sendActivityCode(code);
            }
        })));
    }

    /** The screens' names for dismiss. */
    public void showPopup(int code) {
        dismiss(code);
    }

    public void handleCode(int code) {
        dismiss(code);
    }

    public void handle(int code) {
        dismiss(code);
    }

    public void sendMessage(int code) {
        dismiss(code);
    }

    public void sendCode(int code) {
        dismiss(code);
    }

    public void showMessage(int code) {
        dismiss(code);
    }

    public void show(int code) {
        dismiss(code);
    }

    /** Hides the layer at once and drops pending steps; GameScreen calls it whenever it hands the layer out. */
    public void reset() {
        // Clearing the backdrop's actions drops a pending dismiss, so its code is never sent.
        clearActions();
        panel.clearActions();
        backdrop.clearActions();
        watchAdButton.setDisabled(false);
        setScale(0);
    }

    /** The screens' name for reset when they leave. */
    public void close() {
        reset();
    }

    private void playClick() {
        // The click is skipped silently when the sound is not loaded.
        if (game.interstitialController.assetManager.isLoaded(AssetKeys.CLICK_SOUND)) {
            game.interstitialController.assetManager.get(AssetKeys.CLICK_SOUND, Sound.class).play();
        }
    }
}
