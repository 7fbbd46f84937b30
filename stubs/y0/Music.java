// Stand-in: alias y0.Music = libGDX's audio Music (an interface) with the R8 method names as defaults. The audio
// stand-in (stubs/z0) returns music objects implementing it.
package y0;

public interface Music extends com.badlogic.gdx.audio.Music {
    default void f() { play(); }
    default void e() { dispose(); }
    default void R(com.badlogic.gdx.audio.Music.OnCompletionListener listener) { setOnCompletionListener(listener); }

    // Stand-in: R8 name of Music.OnCompletionListener: a = onCompletion (a project override of a runs).
    interface OnCompletionListener extends com.badlogic.gdx.audio.Music.OnCompletionListener {
        void a(Music music);

        /**
         * Throws ClassCastException unless music is a y0.Music.
         */
        @Override
        default void onCompletion(com.badlogic.gdx.audio.Music music) { a((Music) music); }
    }
}
