package x1;

// Stand-in: R8 name of libGDX's scene2d.utils Drawable interface; the Drawable stand-ins implement it.
public interface f_2 extends com.badlogic.gdx.scenes.scene2d.utils.Drawable {
}
