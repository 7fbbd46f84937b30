/*
 * Swan actor with walk and swim frame sets, a shadow of type r1.c_2 and a scale fixed at
 * construction from age. Both sets are cut from the same skin texture, "swanswims" plus kind, so
 * they differ only in delay: walk uses frameDelays[variant] doubled, and swim uses a fixed 0.022.
 * advance moves stateTime, picks frames by state and moves the shadow to follow the actor.
 */
package app.actors;

import y1.u0_2;

public class Swan extends w1.g_2 {
    private d1.o_2 walkTexture;
    private d1.o_2 currentFrame;
    private int variant;

    private long startTime;

    private int kind, tier, age, growStart, growEnd;
    private float scale, x, y;

    private boolean active, paused, visible;

    //0 = walk animation, 1 = swim animation
    private int state;
    private final r1.c_2 shadow;
    private d1.o_2[] swimFrames;
    /**
     * Indexed by variant, which must be 0..9; entry 0 is 0.016, so variants 0 and 6 share a delay.
     */
    private float[] frameDelays = {0.016f, 0.011f, 0.012f, 0.013f,
            0.014f, 0.015f,
            0.016f, 0.017f,
            0.018f, 0.019f,};
    private d1.a_2<d1.o_2> swimAnim;
    private final d1.o_2 swimTexture;
    private d1.o_2[] walkFrames;
    private d1.a_2<d1.o_2> walkAnim;
    private float stateTime;
    private x1.l_2 sprite;


    public Swan(w1.o_2 skin, float x, float y, int kind, int tier, int age, boolean active, int variant) {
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
        // Both lookups use the same name, so walkFrames and swimFrames come from one sheet.
        walkTexture = skin.B("swanswims" + getKind());
        swimTexture = skin.B("swanswims" + getKind());
        startTime = u0_2.b();
        shadow = new r1.c_2();

        this.x = x;
        this.y = y;

        this.variant = variant;
        this.kind = kind;
        this.tier = tier;
        this.age = age;
        this.active = active;

        // Cut 5 across by 3 down and copied row by row into 15 frames; the swim sheet below is cut
        // the same way.
        d1.o_2[][] tmp = walkTexture.o(walkTexture.c() / 5, walkTexture.b() / 3);
        walkFrames = new d1.o_2[5 * 3];
        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                walkFrames[index++] = tmp[i][j];
            }
        }

        walkAnim = new d1.a_2(frameDelays[variant] * 2, walkFrames);
        tmp = swimTexture.o(swimTexture.c() / 5, swimTexture.b() / 3);
        swimFrames = new d1.o_2[5 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                swimFrames[index++] = tmp[i][j];
            }
        }
        swimAnim = new d1.a_2(0.022f, swimFrames);
        w0(50, 50);
        stateTime = 0f;
        this.scale = 1.0f;
        u0(this.scale);
        // scale starts at 1.0, so a swan under age 20 stays at 1.0, one aged 20 to 49 is set to
        // 0.65 and one of 50 or more to 1; age never changes later in this class, so this is the
        // only call.
        updateScale();
        r0(x, y);
        n0(4); //bottom
        sprite = new x1.l_2(walkAnim.b(stateTime, true));
        N0(sprite);
        // Initial placement uses the constructor's x and y; advance recomputes it from the actor's
        // own position.
        shadow.c(L() * scale / 2);
        shadow.b(x + L() / 2 * scale, y);
        System.out.println("Chick Initialisation, SIZE: " + age);

    }

    private void updateScale() {
        if (age >= growStart && age < growEnd) {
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

    public void setFrameFlip(boolean f) {
        // walkFrames and swimFrames both hold 15 entries, so one index flips matching frames in
        // each.
        for (int i = 0; i < walkFrames.length; i++) {
            walkFrames[i].a(f, false);
            swimFrames[i].a(f, false);
        }
    }

    public r1.c_2 getShadow() {
        return shadow;
    }

    public int getKind() {
        return kind;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }


    public void setState(int s) {
        // stateTime goes back to 0 only on a real change, so repeated calls with the current state
        // do not reset it.
        if (state != s) {
            this.stateTime = 0;
            state = s;
        }
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public void advance() {
        stateTime += u0.i_2.b.g();
        int state = this.state;
        // Equivalent to state != 1: only 1 selects swim frames, and every other value selects walk
        // frames.
        currentFrame = (state == 0 || state != 1)
				? walkAnim.b(stateTime, true)
				: swimAnim.b(stateTime, true);
        sprite.r(currentFrame);
        N0(sprite);
        shadow.b(M() + L() / 2, O() + B() * scale / 2);
    }
}
