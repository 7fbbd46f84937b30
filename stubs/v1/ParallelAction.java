package v1;

// Stand-in: alias v1.ParallelAction = libGDX's ParallelAction; the R8 stand-in h_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class ParallelAction extends com.badlogic.gdx.scenes.scene2d.actions.ParallelAction {
}
