/*
 * Shows one still frame of a 10-cell growth sheet. setProgress picks the index and showFrame
 * pushes it into the drawable, so both must be called for a change to appear.
 */
package app.actors;

import d1.Animation;
import d1.TextureRegion;
import x1.TextureRegionDrawable;

public class GrowthSprite extends ui.Image {
    /**
     * Static, and rewritten by every construction to the last index, 9.
     */
    public static int maxFrame = 0;

    private int frameIndex = 0;
    private int targetFrame = 0;

    private TextureRegion currentFrame;

    private float stateTime;

    private TextureRegion strip;
    private TextureRegion[] frames;
    private Animation<TextureRegion> anim;
    private TextureRegionDrawable view;


    public GrowthSprite(TextureRegion texture, float duration) {
        strip = new TextureRegion(texture);
        TextureRegion[][] tmp = strip.split(
                strip.getRegionWidth() / 5,
                strip.getRegionHeight() / 2);
        frames = new TextureRegion[2 * 5];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        anim = new Animation<>(duration, frames);
        maxFrame = frames.length - 1;
        stateTime = 0f;
        setSize(47, 60);
        view = new TextureRegionDrawable(anim.getKeyFrame(stateTime, true));
        setDrawable(view);
    }

    public void setProgress(int percent) {
        // With 10 frames, percent*10/10 equals percent, so the argument is in effect the frame
        // index: 4 shows frame 4, and 25 is clamped to 9. Negative values aren't clamped, so
        // callers must pass 0 or more.
        targetFrame = (percent * frames.length) / 10;
        frameIndex = targetFrame;
        if (frameIndex >= frames.length) frameIndex = frames.length - 1;
    }

    public void showFrame() {
        currentFrame = frames[frameIndex];
        view.setRegion(currentFrame);
        setDrawable(view);
    }
}
