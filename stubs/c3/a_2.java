// Stand-in: R8 name of Google Mobile Ads' InterstitialAd: static b(context, adUnitId, request, callback) = load,
// c(callback) = setFullScreenContentCallback, e(activity) = show. No network: a load answers later on the main
// thread with a loaded ad (b_2.b(ad)); a show reports, later on the main thread, shown (l_2.e()) and then dismissed
// (l_2.b()) to the FullScreenContentCallback set by then. Nothing is displayed.
package c3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private final String adUnitId;
    private q2.l_2 fullScreenContentCallback;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, q2.g_2 adRequest, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2(adUnitId)));
    }

    public void c(q2.l_2 fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Every call reports again; a real interstitial shows once and reports a failure to show after
     * that.
     */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.e();
                fullScreenContentCallback.b();
            }
        });
    }
}
