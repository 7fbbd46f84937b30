// Stand-in: R8 name of libGDX's Clipboard interface: the project implements a (setContents) and b (getContents).
package y1;

public interface f_2 extends com.badlogic.gdx.utils.Clipboard {
    void a(String content);
    String b();

    default void setContents(String content) { a(content); }
    default String getContents() { return b(); }
    default boolean hasContents() { String s = b(); return s != null && !s.isEmpty(); }
}
