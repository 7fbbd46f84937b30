/*
 * Walking chicken actor built from a 3-by-5 sheet. Its frame pace and size come from level and
 * growth at construction, and later growth changes only its scale. Callers call advanceAnimation
 * each frame to advance the loop and move the body rectangle to the half of the scaled bounds that
 * matches facingRight. incrementGrowth raises growth up to 50, tweening the scale to 0.65 at 20
 * and to 1 at 50.
 */
package app.actors;

import d1.Animation;
import d1.TextureRegion;
import r1.Interpolation;
import r1.Rectangle;
import u0.Gdx;
import v1.Actions;
import x1.TextureRegionDrawable;

public class LevelChicken extends ui.Image {
    public static int spawnedCount = 0;
    public static int nextSpawnId = 1;

    private TextureRegion currentFrame;

    private boolean awake = false;
    private boolean facingRight = true;

    private float scale = 0;
    private int animState = 0;
    private int growthLow = 20;
    private int growthHigh = 50;

    private float stateTime;

    private float startX;
    private float startY;
    private int speedLevel;
    private int level;
    private int variant;
    private int growth;
    private boolean mirrored;
    private TextureRegion baseTexture;
    private Animation<TextureRegion> anim;
    private TextureRegion[] frames;
    private TextureRegionDrawable view;
    private final Rectangle body;


    public LevelChicken(TextureRegion texture, float x, float y, int level, int variant, int growth, boolean mirrored, int speedLevel) {
        super();

        startX = x;
        startY = y;

        this.speedLevel = speedLevel;
        this.level = level;
        this.variant = variant;
        this.growth = growth;
        this.mirrored = mirrored;

        baseTexture = new TextureRegion(texture);

        // Cells are a third of the width and a fifth of the height, copied row by row into 15
        // frames.
        TextureRegion[][] tmp = baseTexture.split(
                baseTexture.getRegionWidth() / 3,
                baseTexture.getRegionHeight() / 5);
        frames = new TextureRegion[5 * 3];
        int index = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        stateTime = 0f;
        scale = 0.4f;
        // Level 8 and up gets a smaller 35x30 actor and five times the frame duration. With growth
        // 10 that is 3 s per frame against 0.6 s below level 8, a 45 s or 9 s loop.
        if (level >= 8) {
            setWidth(35);
            setHeight(30);
            anim = new Animation<>(0.30f * growth, frames);
        } else {
            setWidth(44);
            setHeight(33);
            anim = new Animation<>(0.06f * growth, frames);
        }
        // The body is half the actor's width and its full height, both scaled: 8.8 by 13.2 at 0.4
        // for the 44x33 size.
        body = new Rectangle();
        body.setWidth((getWidth() / 2) * scale);
        body.setHeight(getHeight() * scale);
        setScale(scale);
        setOrigin(12);
        // Runs after the 0.4 scale is set, so growth of 20 or more animates upward from it.
        updateGrowthScale();
        setPosition(x, y);
        view = new TextureRegionDrawable(anim.getKeyFrame(stateTime, true));
        setDrawable(view);
    }

    /**
     * Growth 20 to 49 gives 0.65, 50 and above gives 1, and lower leaves the scale alone. The body
     * resizes at once, while the drawn scale tweens over 0.8 s.
     */
    private void updateGrowthScale() {
        if (growth >= growthLow && growth < growthHigh) {
            // Stops a repeat call at this size from queueing another tween.
            if (scale == 0.65f) return;
            scale = 0.65f;
            body.setWidth((getWidth() / 2) * scale);
            body.setHeight(getHeight() * scale);
            addAction(Actions.sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.R), Actions.run(new Runnable() {
                @Override
                public void run() {
                    setOrigin(12);
                }
            })));
        } else if (growth >= growthHigh) {
            if (scale == 15f) return;
            scale = 1f;
            body.setWidth((getWidth() / 2) * scale);
            body.setHeight(getHeight() * scale);
            addAction(Actions.sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.R), Actions.run(new Runnable() {
                @Override
                public void run() {
                    setOrigin(12);
                }
            })));
        }
    }

    public void setFlipped(boolean isflipped) {
        for (int i = 0; i < frames.length; i++) {
            frames[i].flip(isflipped, false);
        }
    }

    /**
     * Pre-increments and caps at 50, so 19 becomes 20 and triggers the 0.65 tween, while 50 stays
     * 50. The frame duration is not rebuilt. Always returns 1.
     */
    public int incrementGrowth() {
        int tmp = ++growth;
        if (tmp >= growthHigh) growth = growthHigh;
        updateGrowthScale();

        return 1;
    }

    public int getVariant() {
        return variant;
    }

    public int getSpeedLevel() {
        return speedLevel;
    }

    /**
     * Returns the target scale, which can differ from the actor's drawn scale while the 0.8 s
     * tween runs.
     */
    public float getScale() {
        return scale;
    }

    public int getGrowth() {
        return growth;
    }

    public int getLevel() {
        return level;
    }

    public Rectangle getBody() {
        return body;
    }

    public int getAnimState() {
        return animState;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isFacingRight() {
        return facingRight;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * Only a real change resets stateTime; animState is stored, but the single loop plays either
     * way.
     */
    public void setAnimState(int state) {
        if (animState != state) {
            stateTime = 0;
            animState = state;
        }
    }

    public void setFacingRight(boolean facingRight) {
        this.facingRight = facingRight;
    }

    public void advanceAnimation() {
        stateTime += Gdx.graphics.getDeltaTime();
        currentFrame = anim.getKeyFrame(stateTime, true);
        if (facingRight) {
            body.setPosition(getX(), getY());
        } else {
            // Facing left, the body moves to the right half: at 44 wide and scale 0.4 it starts
            // 8.8 in from x.
            body.setPosition(getX() + (getWidth() * scale) - body.getWidth(), getY());
        }
        view.setRegion(currentFrame);
        setDrawable(view);
    }
}
