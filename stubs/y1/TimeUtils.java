// Stand-in: alias y1.TimeUtils = libGDX's TimeUtils under its R8 member names (y1.u0_2).
package y1;

public class TimeUtils extends u0_2 {
}
