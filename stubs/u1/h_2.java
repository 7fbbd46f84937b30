package u1;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;

// Stand-in: R8 name of libGDX's scene2d Stage, with the R8 member names the code calls. Its batch is a SpriteBatch
// seen as d1.b_2, so the actors' draw bridges can hand it to the R8 draw name v. Input events the stage obtains
// from the pool are u1.InputEvent (so also u1.f_2).
public class h_2 extends com.badlogic.gdx.scenes.scene2d.Stage {
	static {
		Pool<InputEvent> events = Pools.get(InputEvent.class);
		@SuppressWarnings({"unchecked", "rawtypes"})
		Pool<com.badlogic.gdx.scenes.scene2d.InputEvent> asReal = (Pool) events;
		Pools.set(com.badlogic.gdx.scenes.scene2d.InputEvent.class, asReal);
	}

	/** The batch a stand-in Stage draws with: a plain SpriteBatch under the R8 Batch name. */
	static class StageBatch extends SpriteBatch implements d1.b_2 {
	}

	public h_2(Viewport viewport) {
		// Because the batch is passed in, dispose() leaves it undisposed; libGDX's Stage(Viewport)
		// owns and disposes its own batch.
		super(viewport, new StageBatch());
	}

	public void V(float delta) { act(delta); }
	public void X(Action action) { addAction(action); }
	public void Y(com.badlogic.gdx.scenes.scene2d.Actor actor) { addActor(actor); }
	public boolean Z(EventListener listener) { return addListener(listener); }
	public void e() { dispose(); }
	public void h0() { draw(); }
	public float p0() { return getHeight(); }
	/** getViewport(): the R8 code builds its stages on the R8 StretchViewport b2.b_2. */
	public b2.b_2 s0() { return (b2.b_2) getViewport(); }
	public float t0() { return getWidth(); }
}
