package w1;

// Stand-in: alias w1.Table = libGDX's scene2d.ui Table under its R8 member names (s_2).
public class Table extends s_2 {
	public Table() { super(); }
}
