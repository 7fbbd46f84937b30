/*
 * Chicken actor like LevelChicken, but with a fixed 44x33 size, a fixed 0.3 s frame pace and a
 * starting scale of 1. Growth is set once, in the constructor. advanceAnimation advances the
 * 15-frame loop and places the body rectangle on the half of the scaled bounds that matches
 * facingRight.
 */
package app.actors;

import d1.Animation;
import d1.TextureRegion;
import r1.Interpolation;
import r1.Rectangle;
import u0.Gdx;
import v1.Actions;
import x1.TextureRegionDrawable;

public class PlainChicken extends ui.Image {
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


    public PlainChicken(TextureRegion texture, float x, float y, int level, int variant, int growth, boolean mirrored, int speedLevel) {
        super();

        startX = x;
        startY = y;

        this.speedLevel = speedLevel;
        this.level = level;
        this.variant = variant;
        this.growth = growth;
        this.mirrored = mirrored;

        baseTexture = new TextureRegion(texture);

        // Three columns by five rows, copied row by row.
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
        scale = 1f;
        setWidth(44);
        setHeight(33);
        // Both branches use 0.3 s per frame, a 4.5 s loop for the 15 frames, whatever the level.
        if (level >= 8) {
            anim = new Animation<>(0.30f, frames);
        } else {
            anim = new Animation<>(0.30f, frames);
        }
        // At scale 1 the body starts at 22 by 33.
        body = new Rectangle();
        body.setWidth((getWidth() / 2) * scale);
        body.setHeight(getHeight() * scale);
        setScale(scale);
        setOrigin(12);
        // Starting from 1, growth 20 to 49 shrinks the chicken to 0.65. Growth 50 and above queues
        // a tween to 1 with no visible change, and below 20 the chicken stays at 1.
        updateGrowthScale();
        setPosition(x, y);
        view = new TextureRegionDrawable(anim.getKeyFrame(stateTime, true));
        setDrawable(view);
    }

    private void updateGrowthScale() {
        // The body resizes at once; the drawn scale tweens over 0.8 s, and the origin is set again
        // after it.
        if (growth >= growthLow && growth < growthHigh) {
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

    /**
     * flip toggles, so two calls with true restore the original frames.
     */
    public void setFlipped(boolean isflipped) {
        for (int i = 0; i < frames.length; i++) {
            frames[i].flip(isflipped, false);
        }
    }

    public Rectangle getBody() {
        return body;
    }

    public boolean isFacingRight() {
        return facingRight;
    }

    /**
     * stateTime restarts only on a real change of state.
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
            // Facing left, the body moves to the right half of the scaled width, 22 in from x at
            // scale 1.
            body.setPosition(getX() + (getWidth() * scale) - body.getWidth(), getY());
        }
        view.setRegion(currentFrame);
        setDrawable(view);
    }
}
