// Stand-in: alias r1.Circle = libGDX's math Circle under its R8 member names (r1.c_2).
package r1;

public class Circle extends c_2 {
    public Circle() {
        super();
    }

    public Circle(float x, float y, float radius) {
        super(x, y, radius);
    }
}
