// Stand-in: R8 name of Google Mobile Ads' OnInitializationCompleteListener: a(status) = onInitializationComplete.
package w2;

public interface c_2 {
    void a(b_2 initializationStatus);
}
