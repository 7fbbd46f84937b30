/*
 * Ten-frame actor driven two ways: addFood and setProgress choose a fixed index, while setMode
 * selects whether animate shows that index or steps through the frames by stateTime.
 */
package app.actors;

public class Feather extends w1.g_2 {
    public static int lastFrame = 0;
    private d1.o_2 texture;
    private d1.o_2[] frames;
    private d1.a_2<d1.o_2> anim;
    private float stateTime;
    private x1.l_2 sprite;
    private d1.o_2 frame;
    private int index = 0;
    private int mode = 0; //0 = progress 1 = animate
    private int targetIndex = 0;
    public int score = 0;


    public Feather(d1.o_2 t, float animDelay, float width, float height) {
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
        anim = new d1.a_2(animDelay * 2f, frames);
        // lastFrame is static, so every construction overwrites it with 9 for all instances.
        lastFrame = frames.length - 1;
        stateTime = 0f;
        w0(width, height);
        sprite = new x1.l_2(anim.b(stateTime, true));
        N0(sprite);
    }


    //Score is capped at 45; every 5 points shows the next frame
    public void addFood(int n) {
        score += n;
        if (score >= 45)
            score = 45;
        // Example: 23 points gives index 4; the cap of 45 gives index 9, the last frame, which
        // makes isOpen false.
        index = score / 5;
    }

    public int getFoodCount() {
        return score;
    }

    public boolean isOpen(){
        return index < frames.length -1;
    }

    public void reset() {
        score = 0;
        index = 0;
    }

    public void setProgress(int n) {
        // With ten frames this equals n: 7 gives index 7, and 10 or more caps index at 9 while
        // targetIndex keeps the uncapped value.
        index = targetIndex = (n * frames.length) / 10;
        if (targetIndex >= frames.length)
            index = frames.length - 1;
    }

    public void setMode(int m) {
        mode = m;
    }

    public void animate() {
        stateTime += u0.i_2.b.g();
        // A mode other than 0 or 1 leaves frame as it was.
        if (mode == 0)
            frame = frames[index];
        else if (mode == 1) {
            frame = anim.b(stateTime, false);
        }
        sprite.r(frame);
        N0(sprite);
    }
}
