package v1;

// Stand-in: alias v1.Actions = libGDX's scene2d Actions, under its real and its R8 factory names (both inherited).
public class Actions extends a_2 {
}
