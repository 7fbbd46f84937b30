package w1;

// Stand-in: alias w1.HorizontalGroup = libGDX's scene2d.ui HorizontalGroup under its R8 member names (f_2).
public class HorizontalGroup extends f_2 {
	public HorizontalGroup() { super(); }
}
