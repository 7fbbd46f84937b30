// Stand-in: R8 name of libGDX's Base64Coder; hands the calls on to libGDX as they are.
package y1;

import com.badlogic.gdx.utils.Base64Coder;

public class d_2 {
    public static String c(String coded) { return Base64Coder.decodeString(coded); }
    public static String g(String text) { return Base64Coder.encodeString(text); }
}
