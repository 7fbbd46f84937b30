/*
 * Dust actor whose frame delay and size values both scale with the constructor's scale; advance
 * moves stateTime and passes the current frame to sprite.
 */
package app.actors;

public class Dust extends w1.g_2 {
    private d1.o_2 texture;
    private d1.o_2[] frames;
    private d1.a_2<d1.o_2> anim;
    private float stateTime;
    private x1.l_2 sprite;
    private d1.o_2 frame;

    public Dust(d1.o_2 t, float scale) {
        super(t);
        texture = t;
        // Cut 6 across by 4 down and copied row by row into 24 frames; with scale 0.5 the delay is
        // 0.1 and w0 gets 7.5 and 30.
        d1.o_2[][] tmp = texture.o(texture.c() / 6, texture.b() / 4);
        frames = new d1.o_2[6 * 4];
        int index = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 6; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        anim = new d1.a_2(0.2f * scale, frames);
        stateTime = 0f;
        w0(15 * scale, 60 * scale);
        sprite = new x1.l_2(anim.b(stateTime, true));
        N0(sprite);
    }

    public void advance() {
        stateTime += u0.i_2.b.g();
        frame = anim.b(stateTime, true);
        sprite.r(frame);
        N0(sprite);
    }
}
