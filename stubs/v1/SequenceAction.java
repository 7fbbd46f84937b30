package v1;

// Stand-in: alias v1.SequenceAction = libGDX's SequenceAction; the R8 stand-in o_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class SequenceAction extends com.badlogic.gdx.scenes.scene2d.actions.SequenceAction {
}
