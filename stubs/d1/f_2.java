// Stand-in: R8 name of libGDX's g2d NinePatch.
package d1;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class f_2 extends NinePatch {
    public f_2(NinePatch ninePatch) {
        super(ninePatch);
    }

    public f_2(com.badlogic.gdx.graphics.g2d.TextureRegion region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }
}
