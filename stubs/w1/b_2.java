package w1;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;

// Stand-in: R8 name of libGDX's scene2d.ui ButtonGroup: a = add, c = getCheckedIndex, d = setMaxCheckCount,
// e = setMinCheckCount.
public class b_2<T extends Button> extends ButtonGroup<T> {
	public b_2() { super(); }

	public void a(T button) { add(button); }
	public int c() { return getCheckedIndex(); }
	public void d(int maxCheckCount) { setMaxCheckCount(maxCheckCount); }
	public void e(int minCheckCount) { setMinCheckCount(minCheckCount); }
}
