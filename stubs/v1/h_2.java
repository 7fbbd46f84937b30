package v1;

// Stand-in: R8 name of libGDX's ParallelAction (h = addAction). It implements u1.a_2 (the R8 Action type).
public class h_2 extends ParallelAction implements u1.a_2 {
	public void h(com.badlogic.gdx.scenes.scene2d.Action action) { addAction(action); }
}
