package v1;

// Stand-in: R8 name of libGDX's ScaleToAction. It implements u1.a_2 (the R8 Action type).
public class n_2 extends com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction implements u1.a_2 {
}
