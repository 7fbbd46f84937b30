package v1;

// Stand-in: R8 name of libGDX's RotateToAction. It implements u1.a_2 (the R8 Action type).
public class l_2 extends com.badlogic.gdx.scenes.scene2d.actions.RotateToAction implements u1.a_2 {
}
