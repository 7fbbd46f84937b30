package v1;

// Stand-in: R8 name of libGDX's SequenceAction (h = addAction, as on ParallelAction). It implements u1.a_2 (the R8 Action type).
public class o_2 extends SequenceAction implements u1.a_2 {
	public void h(com.badlogic.gdx.scenes.scene2d.Action action) { addAction(action); }
}
