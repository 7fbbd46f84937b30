// Stand-in: R8 name of Google Mobile Ads' InterstitialAdLoadCallback (an abstract class of empty callbacks):
// a(error) = onAdFailedToLoad, b(ad) = onAdLoaded.
package c3;

public abstract class b_2 {
    public void a(q2.m_2 loadAdError) {
    }

    public void b(a_2 interstitialAd) {
    }
}
