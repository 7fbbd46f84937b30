// Stand-in: alias d1.NinePatch = libGDX's g2d NinePatch (d1.f_2).
package d1;

public class NinePatch extends f_2 {
    public NinePatch(com.badlogic.gdx.graphics.g2d.NinePatch ninePatch) {
        super(ninePatch);
    }
}
