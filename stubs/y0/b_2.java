// Stand-in: R8 name of libGDX's audio Sound (an interface), with the R8 method names as defaults handing on to the
// real ones. The audio stand-in (stubs/z0) returns sounds implementing y0.Sound, which extends this.
package y0;

public interface b_2 extends com.badlogic.gdx.audio.Sound {
    default long f() { return play(); }
    default long o(float volume) { return play(volume); }
    default long K(float volume, float pitch, float pan) { return play(volume, pitch, pan); }
    default void e() { dispose(); }
}
