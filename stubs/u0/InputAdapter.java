package u0;

// Stand-in: alias u0.InputAdapter = libGDX's InputAdapter under the R8 member names (see l_2).
public class InputAdapter extends l_2 {
}
