package u1;

// Stand-in: alias u1.InputEvent = libGDX's scene2d InputEvent (see f_2); the type of the events the stage fires.
public class InputEvent extends f_2 {
}
