// Stand-in: R8 name of Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization). The
// game reads nothing from it.
package w2;

public interface b_2 {
}
