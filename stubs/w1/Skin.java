package w1;

// Stand-in: alias w1.Skin = libGDX's scene2d.ui Skin under its R8 member names (o_2).
public class Skin extends o_2 {
	public Skin() { super(); }
}
