package w1;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

// Stand-in: R8 name of libGDX's scene2d.ui Cell, as the code reaches it through Table.add/row and
// TextButton.getLabelCell. Table takes its cells from a private static final pool of real Cells, so this class
// wraps the real Cell the Table made and hands each R8 name on to it, returning itself for chaining.
public class c_2<T extends Actor> {
	private final Cell<T> cell;

	public c_2(Cell<T> cell) {
		this.cell = cell;
	}

	public c_2<T> a(int align) { cell.align(align); return this; }
	public c_2<T> b() { cell.bottom(); return this; }
	public c_2<T> c() { cell.center(); return this; }
	public c_2<T> e(int colspan) { cell.colspan(colspan); return this; }
	public c_2<T> h() { cell.expandX(); return this; }
	public c_2<T> j() { cell.fill(); return this; }
	public c_2<T> k() { cell.fillX(); return this; }
	public c_2<T> l(float height) { cell.height(height); return this; }
	public c_2<T> n() { cell.left(); return this; }
	public c_2<T> p(float pad) { cell.pad(pad); return this; }
	public c_2<T> q(float top, float left, float bottom, float right) { cell.pad(top, left, bottom, right); return this; }
	public c_2<T> t(float pad) { cell.padBottom(pad); return this; }
	public c_2<T> u(float pad) { cell.padLeft(pad); return this; }
	public c_2<T> v(float pad) { cell.padRight(pad); return this; }
	public c_2<T> w(float pad) { cell.padTop(pad); return this; }
	public c_2<T> x() { cell.right(); return this; }
	public void y() { cell.row(); }
	public c_2<T> B(float space) { cell.space(space); return this; }
	public c_2<T> D() { cell.top(); return this; }
	public c_2<T> E(float width) { cell.width(width); return this; }
}
