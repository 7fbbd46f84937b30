package w1;

// Stand-in: alias w1.Label = libGDX's scene2d.ui Label under its R8 member names (j_2).
public class Label extends j_2 {
	public Label(CharSequence text, LabelStyle style) { super(text, style); }
}
