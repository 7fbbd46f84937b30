/*
 * Animated chick actor with walking and eating frame sets cut from skin textures named by kind.
 * getAppetite ages the chick and calls updateScale, which changes the starting scale of 0.4 to
 * 0.65 from age 20 and to 1 from age 50. update advances stateTime, picks a frame from the set for
 * the current state and moves the shadow to follow the actor.
 */
package app.actors;

import y1.u0_2;

public class Chick extends w1.g_2 {
    private d1.o_2 walkTexture;
    private final d1.o_2 eatTexture;
    private d1.o_2 currentFrame;
    private int variant;

    private long startTime;
    public static int STATE_FREE = 0;

    private int kind, tier, age, growStart, growEnd;
    private float scale, x, y;

    private boolean active, paused, visible;

    //0 = walking, 1 = eating
    private int state;
    private final r1.Circle shadow;
    /**
     * update shows eating frames only for 1, and walking frames for any other state value,
     * including STATE_FREE.
     */
    public static int STATE_EATING = 1;

    //Walk frame delay per variant
    private float[] frameDelays = {0.01f, 0.011f, 0.012f, 0.013f,
            0.014f, 0.015f,
            0.016f, 0.017f,
            0.018f, 0.019f};
    private d1.o_2[] walkFrames;
    private d1.a_2<d1.o_2> walkAnim;
    private d1.o_2[] eatFrames;
    private final d1.a_2<d1.o_2> eatAnim;
    private float stateTime;
    private x1.l_2 sprite;


    public Chick(w1.o_2 skin, float x, float y, int kind, int tier, int age, boolean active, int variant) {
        super();
        this.paused = false;
        this.visible = true;
        // variant, tier, age and active are replaced by the parameters below; kind is set first
        // because the texture names read getKind().
        this.variant = 0;
        this.tier = 0;
        this.age = 0;
        this.growStart = 20; //Age from which the medium size is shown
        this.growEnd = 50; //Age to have largest size
        this.scale = 0;
        this.active = true;
        this.state = 0;
        this.kind = kind;
        walkTexture = skin.B("chick" + getKind());
        eatTexture = skin.B("chick-eating" + getKind());
        startTime = u0_2.b();
        shadow = new r1.Circle();

        this.x = x;
        this.y = y;

        this.variant = variant;
        this.kind = kind;
        this.tier = tier;
        this.age = age;
        this.active = active;

        // Cut by c() over 5 and b() over 3, then copied as 3 rows of 5 into a flat 15-entry array,
        // so frame k comes from row k / 5, column k % 5.
        d1.o_2[][] tmp = walkTexture.o(walkTexture.c() / 5, walkTexture.b() / 3);
        walkFrames = new d1.o_2[5 * 3];
        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                walkFrames[index++] = tmp[i][j];
            }
        }

        // frameDelays is indexed by variant, so variant must lie in 0..9; the entry is doubled,
        // e.g. variant 3 gives 0.013 * 2 = 0.026.
        walkAnim = new d1.a_2(frameDelays[variant] * 2, walkFrames);


        tmp = eatTexture.o(eatTexture.c() / 5, eatTexture.b() / 3);

        eatFrames = new d1.o_2[5 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                eatFrames[index++] = tmp[i][j];
            }
        }

        // Fixed delay, independent of variant.
        eatAnim = new d1.a_2(0.022f, eatFrames);
        w0(50, 50);
        stateTime = 0f;
        this.scale = 0.4f;
        u0(0.4f);
        // scale is already 0.4, so chicks under age 20 keep it and older ones switch to 0.65 or 1.
        updateScale();
        r0(x, y);
        n0(4); //bottom
        sprite = new x1.l_2(walkAnim.b(stateTime, true));
        N0(sprite);
        shadow.c(L() * scale / 2);
        shadow.b(x + L() / 2 * scale, y);
    }

    private void updateScale() {
        if (age >= growStart && age < growEnd) {
            // Stops a chick already at 0.65 from queuing the same change again on each getAppetite
            // call.
            if (scale == 0.65f)
                return;
            else {
                scale = 0.65f;
                shadow.c(L() * scale / 2);
                l(v1.a_2.G(
                        v1.a_2.D(scale, scale, 0.8f, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                n0(4);
                            }
                        })));
            }
        } else if (age >= growEnd) {
            if (scale == 15)
                return;
            else {
                scale = 1f;
                shadow.c(L() * scale / 2);
                l(v1.a_2.G(
                        v1.a_2.D(scale, scale, 0.8f, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                n0(4);
                            }
                        })));
            }
        }
    }

    public void setTurning(boolean f) {
        // Both arrays hold 15 frames, so one index covers walk and eat frames alike.
        for (int i = 0; i < walkFrames.length; i++) {
            walkFrames[i].a(f, false);
            eatFrames[i].a(f, false);
        }
    }

    public r1.Circle getBounds() {
        return shadow;
    }

    public int getAppetite() {
        // Clamped to growEnd: 19 becomes 20 and switches scale to 0.65, 50 stays 50, and an age
        // built above 50 drops to 50; the return value is always 1.
        age = age >= growEnd ? growEnd : ++age;
        updateScale();
        return 1;
    }

    public int getSlot() {
        return tier;
    }

    public int getIndex() {
        return variant;
    }

    public float getTargetScale() {
        return scale;
    }

    public int getGrowth() {
        return age;
    }

    public int getKind() {
        return kind;
    }

    public int getState() {
        return state;
    }

    /**
     * isWalking reports active and isFacingLeft reports visible, the same fields setLanded and
     * setFacingLeft write.
     */
    public boolean isWalking() {
        return active;
    }

    public boolean isFacingLeft() {
        return visible;
    }


    public void setLanded(boolean a) {
        active = a;
    }

    public void setState(int s) {
        // stateTime goes back to 0 only on a real change, so repeating the current state does not
        // restart its frames.
        if (state != s) {
            this.stateTime = 0;
            state = s;
        }
    }

    public void setFacingLeft(boolean v) {
        visible = v;
    }

    public void update() {
        stateTime += u0.i_2.b.g();
        int state = getState();
        currentFrame = (state == 0 || state != 1)
                ? walkAnim.b(stateTime, true)
                : eatAnim.b(stateTime, true);
        sprite.r(currentFrame);
        N0(sprite);
        shadow.b(M() + L() / 2, O() + B() * scale / 2);
    }
}
