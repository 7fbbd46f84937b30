// Stand-in: R8 name of Google Mobile Ads' FullScreenContentCallback (an abstract class of empty callbacks):
// b() = onAdDismissedFullScreenContent, c(error) = onAdFailedToShowFullScreenContent,
// e() = onAdShowedFullScreenContent.
package q2;

public abstract class l_2 {
    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void e() {
    }
}
