// Stand-in: alias y1.Array = libGDX's utils Array under its R8 member names (y1.b_2).
package y1;

public class Array<T> extends b_2<T> {
}
