// Stand-in: R8 name of libGDX's g2d Animation: b = getKeyFrame(time, looping), d = isAnimationFinished,
// e = setFrameDuration, g = setPlayMode; nested b_2 = Animation.PlayMode (an enum, so its constants are handed on).
package d1;

import com.badlogic.gdx.graphics.g2d.Animation;

public class a_2<T> extends Animation<T> {
    public static final class b_2 {
        public static final PlayMode NORMAL = PlayMode.NORMAL;
        public static final PlayMode REVERSED = PlayMode.REVERSED;
        public static final PlayMode LOOP = PlayMode.LOOP;
        public static final PlayMode LOOP_REVERSED = PlayMode.LOOP_REVERSED;
        public static final PlayMode LOOP_PINGPONG = PlayMode.LOOP_PINGPONG;
        public static final PlayMode LOOP_RANDOM = PlayMode.LOOP_RANDOM;

        private b_2() {
        }
    }

    @SafeVarargs
    public a_2(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }

    public a_2(float frameDuration, com.badlogic.gdx.utils.Array<? extends T> keyFrames) {
        super(frameDuration, keyFrames);
    }

    public T b(float stateTime, boolean looping) { return getKeyFrame(stateTime, looping); }
    public boolean d(float stateTime) { return isAnimationFinished(stateTime); }
    public void e(float frameDuration) { setFrameDuration(frameDuration); }
    public void g(PlayMode playMode) { setPlayMode(playMode); }
}
