/*
 * Plays a looping sprite-sheet animation. The constructor cuts the region into 24 equal frames and
 * shows frame 0. animate(), called once per rendered frame, adds the frame delta to stateTime and
 * swaps the drawable's region to the matching key frame.
 */
package app.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import w1.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AnimatedSprite extends Image {
    private Animation<TextureRegion> animation;
    private TextureRegion baseFrame;
    private TextureRegion currentFrame;
    private TextureRegion[] frames;
    private int frameCount = 0;
    private TextureRegionDrawable image;
    private float stateTime;

    public AnimatedSprite(TextureRegion region, float duration) {
        super(region);
        this.baseFrame = region;
        // The sheet holds 6 columns and 4 rows of frames
        TextureRegion[][] splitTextureRegions = this.baseFrame.split(this.baseFrame.getRegionWidth() / 6, this.baseFrame.getRegionHeight() / 4);
        // Frames are stored row by row at index row * 6 + column, so row 1, column 2 lands at
        // index 8.
        this.frames = new TextureRegion[24];
        int index = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 6; j++) {
                this.frames[index] = splitTextureRegions[i][j];
                index++;
            }
        }
        // Each frame lasts 0.3 * duration seconds, so duration 2 gives 0.6 s per frame and a 14.4
        // s loop.
        this.animation = new Animation<>(0.3f * duration, this.frames);
        this.stateTime = 0.0f;
        // The actor's side length is also tied to duration: duration 2 gives a 20 by 20 actor.
        setSize(duration * 10.0f, duration * 10.0f);
        this.image = new TextureRegionDrawable(this.animation.getKeyFrame(this.stateTime, true));
        setDrawable(this.image);
    }

    public void animate() {
        this.stateTime += Gdx.graphics.getDeltaTime();
        this.currentFrame = this.animation.getKeyFrame(this.stateTime, true);
        this.image.setRegion(this.currentFrame);
        setDrawable(this.image);
    }
}
