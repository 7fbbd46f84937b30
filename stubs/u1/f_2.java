package u1;

// Stand-in: R8 name of libGDX's scene2d InputEvent. The Stage stand-in (h_2) makes the event pool hand out
// u1.InputEvent objects, so every input event the stage fires is one of these.
public class f_2 extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
