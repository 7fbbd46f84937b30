// Stand-in: R8 name of libGDX's g2d Batch (an interface), the parameter type of the R8 draw name v(b_2, alpha).
// The Stage stand-in (u1.h_2) makes its batch implement it.
package d1;

public interface b_2 extends com.badlogic.gdx.graphics.g2d.Batch {
}
