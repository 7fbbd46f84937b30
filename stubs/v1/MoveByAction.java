package v1;

// Stand-in: alias v1.MoveByAction = libGDX's MoveByAction; the R8 stand-in f_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class MoveByAction extends com.badlogic.gdx.scenes.scene2d.actions.MoveByAction {
}
