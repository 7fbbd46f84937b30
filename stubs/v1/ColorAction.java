package v1;

// Stand-in: alias v1.ColorAction = libGDX's ColorAction; the R8 stand-in c_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class ColorAction extends com.badlogic.gdx.scenes.scene2d.actions.ColorAction {
}
