/*
 * Image actor that loops 24 frames cut from a 6 by 4 grid of the given region, at a fixed 42 by 32
 * size. setSpeed picks how fast the frames go. animate(), called once per rendered frame, advances
 * stateTime and shows the matching frame.
 */
package app.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import w1.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SpeedAnimatedBall extends Image {
    private Animation<TextureRegion> animation;
    private TextureRegion currentFrame;
    private TextureRegionDrawable image;
    private TextureRegion[] frames;
    private float stateTime;
    private int speed = 1;

    public SpeedAnimatedBall(TextureRegion region) {
        super(region);
        // The sheet holds 6 columns and 4 rows of frames
        TextureRegion[][] splitTextureRegions = region.split(region.getRegionWidth() / 6, region.getRegionHeight() / 4);
        this.frames = new TextureRegion[24];
        int index = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 6; j++) {
                this.frames[index] = splitTextureRegions[i][j];
                index++;
            }
        }
        // Uses 0.01 s per frame, a 0.24 s loop, until setSpeed changes it.
        this.animation = new Animation<>(0.01f, this.frames);
        this.stateTime = 0.0f;
        setSize(42.0f, 32.0f);
        n0(1);
        this.image = new TextureRegionDrawable(this.animation.getKeyFrame(this.stateTime, true));
        setDrawable(this.image);
    }

    /**
     * Speed 1 sets 0.05 s per frame (a 1.2 s loop) and speed 2 sets 0.006 s (a 0.144 s loop). Any
     * other value keeps the current frame duration but is still stored, so 0 freezes animate().
     */
    public void setSpeed(int i) {
        if (i == 1) {
            this.animation.setFrameDuration(0.05f);
        } else if (i == 2) {
            this.animation.setFrameDuration(0.006f);
        }
        this.speed = i;
    }

    public void animate() {
        // Speed 0 keeps the first frame
        if (this.speed == 0) {
            this.currentFrame = this.frames[0];
        } else {
            // stateTime does not advance at speed 0, so a later nonzero speed resumes from where
            // it stopped.
            this.stateTime += Gdx.graphics.getDeltaTime();
            this.currentFrame = this.animation.getKeyFrame(this.stateTime, true);
        }
        this.image.setRegion(this.currentFrame);
        setDrawable(this.image);
    }
}
