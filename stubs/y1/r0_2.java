// Stand-in: R8 name of libGDX's utils StringBuilder: C = insert(int, String), d = append(int), I = replace,
// K = setLength, m = append(String), x = deleteCharAt (field n = length is read under its real name).
package y1;

public class r0_2 extends com.badlogic.gdx.utils.StringBuilder {
    public r0_2() {
        super();
    }

    public r0_2(CharSequence text) {
        super(text);
    }

    @Override
    public r0_2 append(char c) { super.append(c); return this; }

    public r0_2 m(String text) { append(text); return this; }
    public r0_2 d(int value) { append(value); return this; }
    public void K(int newLength) { setLength(newLength); }
    public r0_2 C(int offset, String text) { insert(offset, text); return this; }
    public r0_2 I(String find, String replace) { replace(find, replace); return this; }
    public r0_2 x(int index) { deleteCharAt(index); return this; }
}
