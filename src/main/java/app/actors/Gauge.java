/*
 * Ten-frame gauge actor that shows one frame chosen by setFrame; animate reads frames[index] and
 * never advances stateTime.
 */
package app.actors;

public class Gauge extends w1.g_2 {
    public static int lastFrame = 0;
    private d1.o_2 texture;
    private d1.o_2[] frames;
    private d1.a_2<d1.o_2> anim;
    private float stateTime;
    private x1.l_2 sprite;
    private d1.o_2 frame;
    private int index = 0;
    private int progressIndex = 0;


    public Gauge(d1.o_2 t, float animDelay) {
        super();
        texture = new d1.o_2(t);
        d1.o_2[][] tmp = texture.o(texture.c() / 5, texture.b() / 2);
        frames = new d1.o_2[5 * 2];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        anim = new d1.a_2(animDelay, frames);
        lastFrame = frames.length - 1;
        stateTime = 0f;
        w0(51, 60);

        sprite = new x1.l_2(anim.b(stateTime, true));
        N0(sprite);
    }

    public void setFrame(int n) {
        // (n * 10) / 10 equals n, so 6 selects index 6 and 10 or more selects index 9; a negative
        // n gives an index that animate cannot read.
        index = progressIndex = (n * frames.length) / 10;
        if (progressIndex >= frames.length)
            index = frames.length - 1;
    }

    public void animate() {
        frame = frames[index];
        sprite.r(frame);
        N0(sprite);
    }
}
