package listeners;

// Stand-in: alias listeners.ClickListener = libGDX's scene2d.utils ClickListener under its real and R8 member
// names (x1.ClickListener, a x1.d_2).
public class ClickListener extends x1.ClickListener {
}
