package u1;

import com.badlogic.gdx.scenes.scene2d.Touchable;

// Stand-in: R8 name of libGDX's scene2d Touchable. The real one is an enum, so this stands for its values: each
// constant carries the real Touchable that b_2.y0 (setTouchable) hands on.
public final class i_2 {
	/**
	 * Unlike the real enum, this has no values(), valueOf or ordinal.
	 */
	public static final i_2 enabled = new i_2(Touchable.enabled);
	public static final i_2 disabled = new i_2(Touchable.disabled);
	public static final i_2 childrenOnly = new i_2(Touchable.childrenOnly);

	final Touchable real;

	private i_2(Touchable real) {
		this.real = real;
	}
}
