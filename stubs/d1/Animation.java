// Stand-in: alias d1.Animation = libGDX's g2d Animation under its R8 member names (d1.a_2).
package d1;

public class Animation<T> extends a_2<T> {
    @SafeVarargs
    public Animation(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }

    public Animation(float frameDuration, com.badlogic.gdx.utils.Array<? extends T> keyFrames) {
        super(frameDuration, keyFrames);
    }
}
