// Stand-in: alias y0.Music = libGDX's audio Music (an interface) with the R8 method names as defaults. The audio
// stand-in (stubs/z0) returns music objects implementing it.
package y0;

public interface Music extends com.badlogic.gdx.audio.Music {
    default void f() { play(); }
    default void e() { dispose(); }
    default void R(com.badlogic.gdx.audio.Music.OnCompletionListener listener) { setOnCompletionListener(listener); }
}
