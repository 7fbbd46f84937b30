package v1;

// Stand-in: R8 name of libGDX's VisibleAction. It implements u1.a_2 (the R8 Action type).
public class r_2 extends com.badlogic.gdx.scenes.scene2d.actions.VisibleAction implements u1.a_2 {
}
