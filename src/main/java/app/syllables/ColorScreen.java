/*
 * Builds the colour lesson in show. It loads the colour pack, lays out the background, the clouds,
 * a hidden explosion and a hidden card, then the swatch table and two buttons, and routes input to
 * the stage. A swatch tap calls showColor, which restarts both animations, and the reset button
 * undoes them through clearColor. update shifts the clouds on each call, and render lets the stage
 * run its actions and draw. dispose frees the assets, unloads the pack and disposes the stage.
 */
package app.syllables;

import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.screens.BaseScreen;
import app.ui.ColorAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * The colour lesson of the lesson menu: the eleven colours of skin/color.pack as swatches on its
 * background, under drifting clouds. Tapping a swatch bursts the explosion and shows that colour's
 * named card; the reset button takes the card away, and the control button goes back to the lesson
 * menu.
 */
public class ColorScreen extends BaseScreen {
    private static final String COLOR_PACK = "skin/color.pack";
    /** Black through yellow: the order of ColorAssets' plain and named colour arrays. */
    private static final String[] COLOR_NAMES = {"black", "blue", "brown", "green", "grey", "orange", "pink",
            "purple", "red", "white", "yellow"};

    private final GameScreen game;
    /**
     * Used only to hand on to the menu and loading screens built in goBack.
     */
    private final Navigator navigator;
    private final PlatformServices services;

    private ColorAssets assets;
    private u1.h_2 stage;
    private InputMultiplexer inputMultiplexer;
    private Image[] clouds;
    private Image namedColor, explosion;
    /**
     * Pixels each cloud moves left per update call, not scaled by frame time.
     */
    private float cloudSpeed = 0.3f;
    /**
     * Set by the first back tap, so further taps before the screen changes start no second change.
     */
    private boolean leaving;

    public ColorScreen(GameScreen game, Navigator navigator, PlatformServices services) {
        this.game = game;
        this.navigator = navigator;
        this.services = services;
    }

    @Override
    public void show() {
        // finishLoading blocks until the atlas is in the asset manager, so it is ready before
        // ColorAssets is built below.
        game.interstitialController.assetManager.load(COLOR_PACK, TextureAtlas.class);
        game.interstitialController.assetManager.finishLoading();
        assets = new ColorAssets(game);

        stage = new u1.h_2(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
        float width = stage.getWidth();
        float height = stage.getHeight();

        // Actors are drawn in the order they are added, so the background goes first and lies
        // under everything.
        Image background = new Image(assets.getBg1Region());
        background.setSize(width, height);
        stage.addActor(background);

        clouds = new Image[assets.getCloudRegions().length];
        for (int i = 0; i < clouds.length; i++) {
            clouds[i] = new Image(assets.getCloudRegions()[i]);
            // Spreads the clouds evenly across the width with their tops 10 below the stage top.
            // For example, four clouds on an 800-wide stage start at x 0, 200, 400 and 600.
            clouds[i].setPosition(i * width / clouds.length, height - clouds[i].getHeight() - 10f);
            clouds[i].getColor().a = 0.8f;
            stage.addActor(clouds[i]);
        }

        explosion = new Image(assets.getExplosionRegion());
        // Centred where showColor centres the card, 62% of the way up. It is added before the card
        // so the card is drawn over the burst.
        explosion.setPosition(width / 2f, height * 0.62f, Align.center);
        explosion.setOrigin(Align.center);
        explosion.setVisible(false);
        stage.addActor(explosion);

        namedColor = new Image();
        namedColor.setVisible(false);
        stage.addActor(namedColor);

        Table swatches = new Table();
        for (int i = 0; i < COLOR_NAMES.length; i++) {
            // The listener needs a final copy of the loop index, so each swatch keeps its own
            // colour.
            final int index = i;
            Image swatch = new Image(assets.getPlainColor(i));
            swatch.setName(COLOR_NAMES[i]);
            swatch.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    showColor(index);
                }
            });
            swatches.add(swatch).pad(6f);
            // Six swatches on the first row, five on the second.
            if (i == 5) {
                swatches.row();
            }
        }
        // pack sizes the table to its swatches so getWidth is known for centring it.
        swatches.pack();
        swatches.setPosition(width / 2f - swatches.getWidth() / 2f, 100f);
        stage.addActor(swatches);

        w1.h_2 resetButton = new w1.h_2(assets.getResetButton());
        resetButton.setName("resetButton");
        resetButton.setPosition(width - resetButton.getWidth() - 20f, 20f);
        resetButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clearColor();
            }
        });
        stage.addActor(resetButton);

        w1.h_2 backButton = new w1.h_2(assets.getControlButton01());
        backButton.setName("backButton");
        backButton.setPosition(20f, 20f);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goBack();
            }
        });
        stage.addActor(backButton);

        // The stage comes first, so the swatches and buttons get touches before the second
        // processor does.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        });
        Gdx.input.setInputProcessor(inputMultiplexer);
        // catch the back key (key code 4)
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    /** Shows the named card of colour index over the explosion, which bursts and fades behind it. */
    private void showColor(int index) {
        namedColor.setDrawable(new TextureRegionDrawable(assets.getNamedColor(COLOR_NAMES[index])));
        // For example, index 8 names the card "red1".
        namedColor.setName(COLOR_NAMES[index] + "1");
        // The size has to be set before setPosition, because Align.center places the card by its
        // current size. Otherwise the card would be centred using the previous colour's size.
        namedColor.setSize(namedColor.getPrefWidth(), namedColor.getPrefHeight());
        namedColor.setPosition(stage.getWidth() / 2f, stage.getHeight() * 0.62f, Align.center);
        namedColor.setOrigin(Align.center);
        // Clearing before scale 0 means a tap during the 0.4 s grow restarts it from nothing
        // instead of stacking two scale actions.
        namedColor.clearActions();
        namedColor.setScale(0f);
        namedColor.setVisible(true);
        namedColor.addAction(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut));

        explosion.clearActions();
        explosion.setScale(0.2f);
        // The previous burst faded alpha to 0. Without this reset, a second burst would be
        // invisible.
        explosion.getColor().a = 1f;
        explosion.setVisible(true);
        // Grows from 0.2 to 1.5 while fading over 0.5 s, then hides, so the card is left alone.
        explosion.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.5f),
                Actions.fadeOut(0.5f)), Actions.visible(false)));
    }

    private void clearColor() {
        namedColor.clearActions();
        namedColor.setVisible(false);
        // Cleared so that no actor carries the card's name while it is hidden.
        namedColor.setName(null);
        explosion.clearActions();
        explosion.setVisible(false);
    }

    private void goBack() {
        if (leaving) {
            return;
        }
        leaving = true;
        game.getActivityBridge().changeScreen(new MainMenuScreen(game, navigator, services),
                new LoadingScreen(game, "Loading..", -1, true, navigator, services));
    }

    @Override
    public void update() {
        // The clouds drift left; one that has left the screen comes back past the right edge.
        for (Image cloud : clouds) {
            cloud.setX(cloud.getX() - cloudSpeed);
            // For example, a cloud 120 wide starting at x 0 reaches -120 after 400 calls and jumps
            // to the stage width.
            if (cloud.getX() <= -cloud.getWidth()) {
                cloud.setX(stage.getWidth());
            }
        }
    }

    @Override
    public void render() {
        // This advances the actions started in showColor by real frame time, unlike the clouds.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera so the stage's origin stays at the bottom-left.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        // Frees ColorAssets, drops the pack loaded in show, and then disposes the stage with its
        // actors.
        assets.dispose();
        game.interstitialController.assetManager.unload(COLOR_PACK);
        stage.dispose();
    }
}
