// Stand-in: R8 name of Google Mobile Ads' AdRequest; nested a_2 = AdRequest.Builder, g() = build.
package q2;

public final class g_2 {
    private g_2() {
    }

    public static final class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}
