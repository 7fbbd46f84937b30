package ui;

// Stand-in: alias ui.BalloonActor = libGDX's scene2d.ui TextButton (w1.t_2); the asset holders name only its
// style, BalloonStyle = TextButtonStyle (real and R8 field names, w1.t_2.a_2).
public class BalloonActor extends w1.t_2 {
	public static class BalloonStyle extends w1.t_2.a_2 {
	}

	public BalloonActor(String text, BalloonStyle style) { super(text, style); }
}
