/*
 * Splash actor with twelve frames from a 4-across, 3-down cut, whose delay and size values both
 * scale with the constructor's scale; isFinished checks anim.d against the same stateTime that
 * animate advances.
 */
package app.actors;

public class Splash extends w1.g_2 {
    private d1.o_2 texture;
    private d1.o_2[] frames;
    private d1.a_2<d1.o_2> anim;
    private float stateTime;
    private x1.l_2 sprite;
    private d1.o_2 currentFrame;
    private int i = 0;

    public Splash(d1.o_2 t, float scale) {
        super(t);
        texture = t;
        d1.o_2[][] tmp = texture.o(texture.c() / 4, texture.b() / 3);
        frames = new d1.o_2[4 * 3];
        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        // Example: scale 2 gives a delay of 0.19 and w0 values of 200 by 200.
        anim = new d1.a_2(0.095f * scale, frames);
        stateTime = 0f;
        w0(100 * scale, 100 * scale);
        sprite = new x1.l_2(anim.b(stateTime, true));
        N0(sprite);
    }

    public boolean isFinished() {
        return anim.d(stateTime);
    }

    public void animate() {
        stateTime += u0.i_2.b.g();
        // Passes false, where Dust and Sparkle pass true.
        currentFrame = anim.b(stateTime, false);
        sprite.r(currentFrame);
        N0(sprite);
    }
}
