// Stand-in: R8 name of a g2d class only ever constructed and kept (MainSkin/GameAssets "emptyDrawable"); by the
// letter order of the kept g2d classes (BitmapFont c .. NinePatch f) it is taken to be GlyphLayout.
package d1;

public class e_2 extends com.badlogic.gdx.graphics.g2d.GlyphLayout {
}
