/*
 * Sparkle actor: the texture is cut 6 across by 5 down into 30 frames built with delay 0.08, and
 * animate advances stateTime and passes the current frame to sprite on each call.
 */
package app.actors;

public class Sparkle extends w1.g_2 {
    private d1.o_2[] frames;
    private d1.a_2<d1.o_2> anim;
    private float stateTime;
    private x1.l_2 sprite;
    private d1.o_2 frame;

    public Sparkle(d1.o_2 t, int xf, int yf) {
        super(t);
        d1.o_2[][] tmp = t.o(t.c() / 6, t.b() / 5);
        frames = new d1.o_2[6 * 5];
        int index = 0;
        // Rows are the outer loop, so frame k comes from row k / 6, column k % 6.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 6; j++) {
                frames[index++] = tmp[i][j];
            }
        }

        anim = new d1.a_2(0.08f, frames);

        stateTime = 0f;
        w0(120, 120);
        sprite = new x1.l_2(anim.b(stateTime, true));
        N0(sprite);
    }

    public void animate() {
        stateTime += u0.i_2.b.g();
        frame = anim.b(stateTime, true);
        sprite.r(frame);
        N0(sprite);
    }

    /** animate() under its R8 name, which HomeScreen calls every frame. */
    public void O0() {
        animate();
    }
}
