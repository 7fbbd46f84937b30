package v1;

// Stand-in: R8 name of libGDX's RepeatAction. It implements u1.a_2 (the R8 Action type).
public class j_2 extends com.badlogic.gdx.scenes.scene2d.actions.RepeatAction implements u1.a_2 {
}
