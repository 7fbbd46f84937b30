/*
 * Duck actor with one frame set cut from a copy of the given texture and a bounds object sized
 * from the scale. The scale is fixed at construction from age: it stays 1.0 below age 20, becomes
 * 0.65 from 20 to 49 and 1 from 50, since nothing else here changes age. advance steps the frames
 * and places the bounds through bounds.i, with an offset that depends on active.
 */
package app.actors;

public class Duck extends w1.g_2 {
    private int variant;

    private int kind, tier, age, growStart, growEnd;
    private float scale, x, y;
    private boolean flip;

    private boolean active, paused;

    private int state;
    private x1.l_2 view;
    private float stateTime;
    private d1.a_2<d1.o_2> anim;
    private d1.o_2[] frames;
    private d1.o_2 currentFrame;
    private d1.o_2 frameTexture;
    private final r1.o_2 bounds;

    public Duck(d1.o_2 t, float x, float y, int tier, int kind, int age, boolean flip, int variant) {
        super();
        this.paused = false;
        this.growStart = 20; //Age from which the medium size is shown
        this.growEnd = 50; //Age to have largest size
        this.scale = 0;
        this.active = true;
        this.state = 0;

        this.x = x;
        this.y = y;

        this.variant = variant;
        this.kind = kind;
        this.tier = tier;
        this.age = age;
        this.flip = flip;
        frameTexture = new d1.o_2(t);

        // Cut by c() over 3 and b() over 5, and the loop reads tmp as 5 rows of 3, filling 15
        // frames row by row.
        d1.o_2[][] tmp = frameTexture.o(frameTexture.c() / 3, frameTexture.b() / 5);
        frames = new d1.o_2[5 * 3];
        int index = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                frames[index++] = tmp[i][j];
            }
        }

        stateTime = 0f;
        this.scale = 1.0f;
        A0(44);
        k0(33);
        // Both branches pass 0.3, so tier does not change the frame delay.
        anim = (tier >= 8)
                ? new d1.a_2(0.3f, frames)
                : new d1.a_2(0.3f, frames);
        bounds = new r1.o_2();
        // Derived from the scale set just above; updateScale recomputes both values when it
        // changes the scale.
        bounds.k(L() / 2 * scale);
        bounds.h(B() * scale);
        u0(this.scale);
        n0(12); //bottom left
        updateScale();
        r0(x, y);
        view = new x1.l_2(anim.b(stateTime, true));
        N0(view);
    }

    private void updateScale() {
        if (age >= growStart && age < growEnd) {
            if (scale == 0.65f)
                return;
            else {
                scale = 0.65f;
                bounds.k(L() / 2 * scale);
                bounds.h(B() * scale);
                l(v1.a_2.G(
                        v1.a_2.D(scale, scale, 0.8f, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                n0(12);
                            }
                        })));
            }
        } else if (age >= growEnd) {
            if (scale == 15)
                return;
            else {
                scale = 1f;
                bounds.k(L() / 2 * scale);
                bounds.h(B() * scale);
                l(v1.a_2.G(
                        v1.a_2.D(scale, scale, 0.8f, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                n0(12);
                            }
                        })));
            }
        }
    }

    public void setFrameFlip(boolean f) {
        for (int i = 0; i < frames.length; i++) {
            frames[i].a(f, false);
        }
    }

    public r1.o_2 getBounds() {
        return bounds;
    }

    public boolean isActive() {
        return active;
    }

    public void setState(int s) {
        // stateTime restarts only when the state really changes.
        if (state != s) {
            this.stateTime = 0;
            state = s;
        }
    }

    public void setActive(boolean a) {
        active = a;
    }

    public void advance() {
        stateTime += u0.i_2.b.g();
        currentFrame = anim.b(stateTime, true);
        // When active the bounds sit at M(); otherwise the x is shifted by L() * scale minus
        // bounds.c(), e.g. L() of 40, scale 1 and c() of 20 give M() + 20.
        if (active)
            bounds.i(M(), O());
        else
            bounds.i(M() + L() * scale - bounds.c(), O());
        view.r(currentFrame);
        N0(view);

    }
}
