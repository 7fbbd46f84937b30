package w1;

// Stand-in: alias w1.ButtonGroup = libGDX's scene2d.ui ButtonGroup under its R8 member names (b_2<T>).
public class ButtonGroup<T extends com.badlogic.gdx.scenes.scene2d.ui.Button> extends b_2<T> {
	public ButtonGroup() { super(); }
}
