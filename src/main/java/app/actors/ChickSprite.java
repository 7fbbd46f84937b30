/*
 * Animated chick actor that slices two skin sheets, chosen by kind, into 15-frame idle and eating
 * loops and shows one of them according to animState. It also grows in steps driven by pattern.
 * The constructor builds both animations, the drawable and a shadow circle. Callers then call
 * advanceAnimation once per frame, which advances stateTime, swaps the drawable's region and
 * recentres the shadow. setAnimState switches loops and restarts timing, and setFlipped mirrors
 * the shared frame regions in place.
 */
package app.actors;

import d1.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import r1.Circle;
import r1.Interpolation;
import u0.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import v1.Actions;
import x1.TextureRegionDrawable;
import y1.u0_2;

public class ChickSprite extends ui.Image {
    public static int instanceCount = 0;
    public static int nextSpawnId = 1;

    private TextureRegion currentFrame;

    private boolean pecking = false;
    private boolean enabled = true;

    private int speedLevel = 0;

    private int colorIndex = 0;
    private int pattern = 0;
    private int growthLow = 20;
    private int growthHigh = 50;
    private float scale = 0;
    private boolean mirrored = true;
    private int animState = 0;

    private int kind;
    private TextureRegion idleTexture;
    private final TextureRegion eatTexture;
    private long birthTime;

    private float startX;
    private float startY;

    private float stateTime;

    private TextureRegion[] idleFrames;
    /**
     * Per-frame durations indexed by speedLevel; the constructor doubles the chosen entry, so
     * speedLevel must be 0 to 9. Level 0 gives 0.02 s per frame and a 0.3 s idle loop.
     */
    private float[] frameSpeeds = {0.01f, 0.011f, 0.012f, 0.013f, 0.014f, 0.015f, 0.016f, 0.017f, 0.018f, 0.019f,};
    private Animation<TextureRegion> idleAnim;
    private TextureRegion[] eatFrames;
    private final Animation<TextureRegion> eatAnim;
    private TextureRegionDrawable frameView;
    private final Circle shadow;

    public ChickSprite(Skin skin, float x, float y, int kind, int colorIndex, int pattern, boolean mirrored, int speedLevel) {
        super();
        this.kind = kind;
        idleTexture = skin.getRegion("chick" + this.getKind());
        eatTexture = skin.getRegion("chick-eating" + this.getKind());
        birthTime = u0_2.b();
        shadow = new Circle();

        startX = x;
        startY = y;

        this.speedLevel = speedLevel;

        this.kind = kind;
        this.colorIndex = colorIndex;
        this.pattern = pattern;
        this.mirrored = mirrored;

        // Cells are a fifth of the width and a third of the height and are copied row by row, so
        // frame 5 is the first cell of the second row; a 500x96 region gives 100x32 cells.
        TextureRegion[][] tmp = idleTexture.split(
                idleTexture.getRegionWidth() / 5,
                idleTexture.getRegionHeight() / 3);
        idleFrames = new TextureRegion[3 * 5];
        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                idleFrames[index++] = tmp[i][j];
            }
        }
        idleAnim = new Animation<>(frameSpeeds[speedLevel] * 2, idleFrames);

        ///////EAT//////

        tmp = eatTexture.split(
                eatTexture.getRegionWidth() / 5,
                eatTexture.getRegionHeight() / 3);
        eatFrames = new TextureRegion[3 * 5];
        index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                eatFrames[index++] = tmp[i][j];
            }
        }
        // Eating frames use a fixed 0.022 s each, a 0.33 s loop, whatever the speedLevel.
        eatAnim = new Animation<>(0.022f, eatFrames);

        //SIZE

        setSize(50, 32);
        stateTime = 0f;
        scale = 0.4f;
        setScale(scale);
        // Runs after setScale(0.4), so a pattern of 20 or more animates up from the small size;
        // below 20 the chick stays at 0.4.
        updateGrowthScale();
        setPosition(x, y);
        setOrigin(4);
        frameView = new TextureRegionDrawable(idleAnim.getKeyFrame(stateTime, true));
        setDrawable(frameView);

        // Shadow radius is half the scaled width, read after updateGrowthScale: 10 at 0.4, 16.25
        // at 0.65, 25 at 1.
        shadow.setRadius((getWidth() * scale) / 2);
        shadow.setPosition(x + ((getWidth() / 2) * scale), y);
    }

    /**
     * Picks a target scale from pattern: 0.65 for 20 up to 49, 1 for 50 and above, otherwise
     * nothing. The shadow radius changes at once, while the actor's own scale tweens there over
     * 0.8 s and the origin is set again afterwards.
     */
    private void updateGrowthScale() {
        if (pattern >= growthLow && pattern < growthHigh) {
            // Returning early stops repeated calls at this size from queueing another tween.
            if (scale == 0.65f) return;
            scale = 0.65f;
            shadow.setRadius((getWidth() * scale) / 2);
            addAction(Actions.sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.R), Actions.run(new Runnable() {
                @Override
                public void run() {
                    setOrigin(4);
                }
            })));
        } else if (pattern >= growthHigh) {
            if (scale == 15f) return;
            scale = 1f;
            shadow.setRadius((getWidth() * scale) / 2);
            addAction(Actions.sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.R), Actions.run(new Runnable() {
                @Override
                public void run() {
                    setOrigin(4);
                }
            })));
        }
    }

    /**
     * TextureRegion.flip toggles, so calling this twice with true restores the original facing.
     * The idle array's length bounds both loops because each array holds 15 frames.
     */
    public void setFlipped(boolean isflipped) {
        for (int i = 0; i < idleFrames.length; i++) {
            idleFrames[i].flip(isflipped, false);
            eatFrames[i].flip(isflipped, false);
        }
    }

    public Circle getShadow() {
        return shadow;
    }

    public int getKind() {
        return kind;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * stateTime restarts only when the state actually changes, so re-sending the current state
     * doesn't jump the loop back to its first frame.
     */
    public void setAnimState(int state) {
        if (animState != state) {
            stateTime = 0;
            animState = state;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void advanceAnimation() {
        stateTime += Gdx.graphics.getDeltaTime();
        // State 1 plays eating; 0 and any other value play idle. Looping key frames wrap
        // stateTime, so it can keep growing.
        currentFrame = (animState == 0 ? idleAnim : (animState == 1 ? eatAnim : idleAnim)).getKeyFrame(stateTime, true);
        frameView.setRegion(currentFrame);

        setDrawable(frameView);
        // The shadow sits at the middle of the unscaled width, and half the scaled height above
        // the actor's y.
        shadow.setPosition(getX() + getWidth() / 2, getY() + ((getHeight() * scale) / 2));
    }
}
