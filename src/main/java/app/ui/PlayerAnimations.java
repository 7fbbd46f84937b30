/*
 * Loads the player's seven pose images and hands them out as arrays of three region types. The
 * constructor needs skin/player.pack already loaded in game.interstitialController.assetManager,
 * adds its regions to a new Skin owned here, and fills frames by name in a fixed order.
 * getAnimations and getFrames build a new array per call by casting each frame, so a frame not of
 * the target type throws ClassCastException.
 */
package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import w1.Skin;

public class PlayerAnimations {

    private TextureRegion[] frames;
    private final GameScreen game;
    private final Skin atlas;
    public PlayerAnimations(GameScreen game) {
        this.game = game;
        atlas = new Skin();
        TextureAtlas sgbFacesAsset = game.interstitialController.assetManager.get("skin/player.pack", TextureAtlas.class);
        atlas.addRegions(sgbFacesAsset);

        // Positions 0 to 6 hold idle, happy, sad, speaking, run, speaking2 and grabbing, the order
        // PlayerOnTableAnimations.getAnimations mirrors.
        frames = new TextureRegion[7];
        frames[0] = atlas.B("player-idle");
        frames[1] = atlas.B("player-happy");
        frames[2] = atlas.B("player-sad");
        frames[3] = atlas.B("player-speaking");
        frames[4] = atlas.B("player-run");
        frames[5] = atlas.B("player-speaking2");
        frames[6] = atlas.B("player-grabbing");
    }
    /**
     * Returns the internal array itself, so writes into it change what the two casting getters
     * copy from.
     */
    public TextureRegion[] getPlayerFrames () {
        return frames;
    }

    /** The same frames as the R8 region type the mascot actor (LipSyncActor) takes. */
    public d1.o_2[] getAnimations() {
        d1.o_2[] regions = new d1.o_2[frames.length];
        for (int i = 0; i < frames.length; i++) {
            regions[i] = (d1.o_2) frames[i];
        }
        return regions;
    }

    /** The same frames as the alias region type, which the syllable screens take. */
    public d1.TextureRegion[] getFrames() {
        d1.TextureRegion[] regions = new d1.TextureRegion[frames.length];
        for (int i = 0; i < frames.length; i++) {
            regions[i] = (d1.TextureRegion) frames[i];
        }
        return regions;
    }
    public void dispose() {
        atlas.e();
    }
}
