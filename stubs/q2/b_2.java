// Stand-in: R8 name of Google Mobile Ads' AdError: a() = getCause, b() = getCode, d() = getMessage.
// The ad stand-ins never fail, so none is made here.
package q2;

public class b_2 {
    private final int code;
    private final String message;
    private final b_2 cause;

    public b_2(int code, String message, b_2 cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public b_2 a() {
        return cause;
    }

    public int b() {
        return code;
    }

    public String d() {
        return message;
    }
}
