// Stand-in: R8 name of Google Mobile Ads' AdListener (an abstract class of empty callbacks): d() = onAdClosed,
// e(error) = onAdFailedToLoad, g0() = onAdClicked, h() = onAdLoaded, m() = onAdOpened.
package q2;

public abstract class d_2 {
    public void d() {
    }

    public void e(m_2 loadAdError) {
    }

    public void g0() {
    }

    public void h() {
    }

    public void m() {
    }
}
