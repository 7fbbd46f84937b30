package v1;

// Stand-in: alias v1.RunnableAction = libGDX's RunnableAction; the R8 stand-in m_2 extends it, so values from the factories
// (v1.a_2 / v1.Actions) fit variables of either name.
public class RunnableAction extends com.badlogic.gdx.scenes.scene2d.actions.RunnableAction {
}
