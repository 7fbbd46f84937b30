// Stand-in: alias y0.Sound = libGDX's audio Sound under its R8 member names (y0.b_2). The audio stand-in's sounds
// implement this type, so a sound fetched under either name is both.
package y0;

public interface Sound extends b_2 {
}
