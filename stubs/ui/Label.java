package ui;

// Stand-in: alias ui.Label = libGDX's scene2d.ui Label under its real and R8 member names (w1.Label, a w1.j_2).
public class Label extends w1.Label {
	public Label(CharSequence text, LabelStyle style) { super(text, style); }
}
