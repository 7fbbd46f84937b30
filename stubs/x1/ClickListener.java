package x1;

// Stand-in: alias x1.ClickListener = libGDX's scene2d.utils ClickListener under its R8 member names (d_2).
public class ClickListener extends d_2 {
}
