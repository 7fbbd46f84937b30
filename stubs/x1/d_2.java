package x1;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

// Stand-in: R8 name of libGDX's scene2d.utils ClickListener. The code overrides its four handlers under the R8
// names i/j/k (touchDown/touchDragged/touchUp, from InputListener) and l (clicked) and under the real names, with
// the event typed as the real InputEvent, as u1.f_2 (its R8 name) or as u1.InputEvent (its alias, a subclass of
// f_2). Each handler therefore runs through all of them in turn, so any override runs:
// real(InputEvent) -> R8(f_2) -> R8(u1.InputEvent) -> real(u1.InputEvent) -> libGDX's ClickListener.
// Like the Stage stand-in, this class has the event pool hand out u1.InputEvent objects.
public class d_2 extends ClickListener {
	static {
		// Loading this class swaps the global InputEvent pool, so Pools.obtain(InputEvent.class)
		// gives u1.InputEvent everywhere; libGDX pools plain InputEvents.
		Pool<u1.InputEvent> events = Pools.get(u1.InputEvent.class);
		@SuppressWarnings({"unchecked", "rawtypes"})
		Pool<InputEvent> asReal = (Pool) events;
		Pools.set(InputEvent.class, asReal);
	}

	public d_2() { super(); }

	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// An event that is not a u1.f_2 throws ClassCastException here, unlike libGDX.
		return i((u1.f_2) event, x, y, pointer, button);
	}
	public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
		return i((u1.InputEvent) event, x, y, pointer, button);
	}
	public boolean i(u1.InputEvent event, float x, float y, int pointer, int button) {
		return touchDown(event, x, y, pointer, button);
	}
	public boolean touchDown(u1.InputEvent event, float x, float y, int pointer, int button) {
		return super.touchDown((InputEvent) event, x, y, pointer, button);
	}

	@Override public void touchDragged(InputEvent event, float x, float y, int pointer) {
		j((u1.f_2) event, x, y, pointer);
	}
	public void j(u1.f_2 event, float x, float y, int pointer) {
		j((u1.InputEvent) event, x, y, pointer);
	}
	public void j(u1.InputEvent event, float x, float y, int pointer) {
		touchDragged(event, x, y, pointer);
	}
	public void touchDragged(u1.InputEvent event, float x, float y, int pointer) {
		super.touchDragged((InputEvent) event, x, y, pointer);
	}

	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		k((u1.f_2) event, x, y, pointer, button);
	}
	public void k(u1.f_2 event, float x, float y, int pointer, int button) {
		k((u1.InputEvent) event, x, y, pointer, button);
	}
	public void k(u1.InputEvent event, float x, float y, int pointer, int button) {
		touchUp(event, x, y, pointer, button);
	}
	public void touchUp(u1.InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp((InputEvent) event, x, y, pointer, button);
	}

	@Override public void clicked(InputEvent event, float x, float y) {
		l((u1.f_2) event, x, y);
	}
	public void l(u1.f_2 event, float x, float y) {
		l((u1.InputEvent) event, x, y);
	}
	public void l(u1.InputEvent event, float x, float y) {
		clicked(event, x, y);
	}
	public void clicked(u1.InputEvent event, float x, float y) {
		super.clicked((InputEvent) event, x, y);
	}
}
