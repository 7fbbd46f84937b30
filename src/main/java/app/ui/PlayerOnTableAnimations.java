package app.ui;

import app.game.GameScreen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import w1.Skin;

/**
 * Exposes five table frames in a fixed index order: idle, happy, sad, read, single.
 */
public class PlayerOnTableAnimations {

    private TextureRegion[] frames;
    private GameScreen game;
    private final Skin atlas;
    public PlayerOnTableAnimations(GameScreen game) {
        this.game = game;
        atlas = new Skin();
        // The pack must already be loaded by the asset manager, or get throws.
        TextureAtlas sgbFacesAsset = game.interstitialController.assetManager.get("skin/playerOnTable.pack", TextureAtlas.class);
        atlas.addRegions(sgbFacesAsset);

        frames = new TextureRegion[5];
        frames[0] = atlas.B("idle");
        frames[1] = atlas.B("happy");
        frames[2] = atlas.B("sad");
        frames[3] = atlas.B("read");
        frames[4] = atlas.B("single");
    }
    public TextureRegion[] getTableFrames () {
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
}
