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

    /**
     * The frames as the mascot actor (LipSyncActor) takes them, in its seven sheets' order: idle,
     * happy, sad, speaking, run, speaking2, grabbing. The mascot at the table has no sheets of its
     * own for the last three: it reads for speaking and speaking2 and stands single otherwise.
     */
    public d1.o_2[] getAnimations() {
        return new d1.o_2[]{(d1.o_2) frames[0], (d1.o_2) frames[1], (d1.o_2) frames[2], (d1.o_2) frames[3],
                (d1.o_2) frames[4], (d1.o_2) frames[3], (d1.o_2) frames[4]};
    }
}
