// Stand-in: alias r1.Rectangle = libGDX's math Rectangle under its R8 member names (r1.o_2).
package r1;

public class Rectangle extends o_2 {
    public Rectangle() {
        super();
    }

    public Rectangle(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
