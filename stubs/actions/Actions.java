package actions;

// Stand-in: alias actions.Actions = libGDX's scene2d Actions, under its real and its R8 factory names (inherited
// from v1.a_2).
public class Actions extends v1.a_2 {
}
