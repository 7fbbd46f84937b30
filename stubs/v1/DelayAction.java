package v1;

// Stand-in: alias v1.DelayAction = libGDX's DelayAction; the R8 stand-in d_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class DelayAction extends com.badlogic.gdx.scenes.scene2d.actions.DelayAction {
}
