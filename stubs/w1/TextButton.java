package w1;

// Stand-in: alias w1.TextButton = libGDX's scene2d.ui TextButton under its R8 member names (t_2).
public class TextButton extends t_2 {
	public TextButton(String text, TextButtonStyle style) { super(text, style); }
}
