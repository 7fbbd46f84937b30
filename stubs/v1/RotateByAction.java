package v1;

// Stand-in: alias v1.RotateByAction = libGDX's RotateByAction; the R8 stand-in k_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class RotateByAction extends com.badlogic.gdx.scenes.scene2d.actions.RotateByAction {
}
