package v1;

// Stand-in: R8 name of libGDX's MoveToAction. It implements u1.a_2 (the R8 Action type).
public class g_2 extends com.badlogic.gdx.scenes.scene2d.actions.MoveToAction implements u1.a_2 {
}
