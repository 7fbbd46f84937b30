// Stand-in: R8 name of Google Mobile Ads' AdSize: new h_2(width, height) in density-independent pixels.
package q2;

public final class h_2 {
    final int width;
    final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
