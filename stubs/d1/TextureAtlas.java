// Stand-in: alias d1.TextureAtlas = libGDX's g2d TextureAtlas under its R8 member names (d1.n_2).
package d1;

public class TextureAtlas extends n_2 {
}
