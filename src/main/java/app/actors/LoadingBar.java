/*
 * Animated loading bar that cuts a vertical strip into 24 full-width rows and loops through them
 * as advance is called each frame.
 */
package app.actors;

import d1.Animation;
import d1.TextureRegion;
import u0.Gdx;
import x1.TextureRegionDrawable;

public class LoadingBar extends ui.Image {
    private int frameIndex = 0;

    private TextureRegion currentFrame;

    private float stateTime;

    private TextureRegion strip;
    private TextureRegion[] frames;
    private Animation<TextureRegion> anim;
    private TextureRegionDrawable view;

    public LoadingBar(TextureRegion texture, float duration) {
        super(texture);
        strip = texture;
        TextureRegion[][] tmp = strip.split(
                strip.getRegionWidth() / 1,
                strip.getRegionHeight() / 24);
        frames = new TextureRegion[24 * 1];
        int index = 0;
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 1; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        // Each frame lasts 0.3 of the given duration: a duration of 1 gives 0.3 s frames and a 7.2
        // s loop.
        anim = new Animation<>(duration * (float) 0.30, frames);
        stateTime = 0f;
        // Drawn at a fixed 854x20, whatever the strip's cell size.
        setSize(854, 20);
        view = new TextureRegionDrawable(anim.getKeyFrame(stateTime, true));
        setDrawable(view);
    }

    /** The same strip from an atlas region under its R8 type. */
    public LoadingBar(d1.o_2 texture, float duration) {
        this(new TextureRegion(texture), duration);
    }

    /**
     * Adds the frame delta and shows the looped key frame for that time, so the bar stands still
     * whenever calls stop.
     */
    public void advance() {
        stateTime += Gdx.graphics.getDeltaTime();
        currentFrame = anim.getKeyFrame(stateTime, true);
        view.setRegion(currentFrame);
        setDrawable(view);
    }
}
