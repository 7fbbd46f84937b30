package u1;

// Stand-in: alias u1.Group = libGDX's scene2d Group under the R8 member names (see e_2).
public class Group extends e_2 {
}
