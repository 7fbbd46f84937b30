package v1;

// Stand-in: alias v1.AlphaAction = libGDX's AlphaAction; the R8 stand-in b_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class AlphaAction extends com.badlogic.gdx.scenes.scene2d.actions.AlphaAction {
}
