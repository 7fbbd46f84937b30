// Stand-in: alias d1.ParticleEffect = libGDX's g2d ParticleEffect under its R8 member names (d1.g_2).
package d1;

public class ParticleEffect extends g_2 {
}
