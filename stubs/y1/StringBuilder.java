// Stand-in: alias y1.StringBuilder = libGDX's utils StringBuilder under its R8 member names (y1.r0_2).
package y1;

public class StringBuilder extends r0_2 {
}
