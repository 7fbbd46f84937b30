package w1;

// Stand-in: alias w1.Container = libGDX's scene2d.ui Container under its R8 member names (e_2<T>).
public class Container<T extends com.badlogic.gdx.scenes.scene2d.Actor> extends e_2<T> {
	public Container() { super(); }
	public Container(T actor) { super(actor); }
}
