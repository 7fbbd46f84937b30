package u0;

// Stand-in: alias u0.InputMultiplexer = libGDX's InputMultiplexer under the R8 member names (see m_2).
public class InputMultiplexer extends m_2 {
}
