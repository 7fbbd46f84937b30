package v1;

// Stand-in: R8 name of libGDX's SizeToAction. It implements u1.a_2 (the R8 Action type).
public class p_2 extends com.badlogic.gdx.scenes.scene2d.actions.SizeToAction implements u1.a_2 {
}
