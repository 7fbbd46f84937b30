// Stand-in: Google Mobile Ads' MobileAds under its kept name, with its R8 member names: a(context, listener) =
// initialize, b(configuration) = setRequestConfiguration. No network: initialization completes at once, later on
// the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    private static q2.t_2 requestConfiguration;

    private MobileAds() {
    }

    public static void a(Context context, w2.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new w2.b_2() {
        }));
    }

    public static void b(q2.t_2 configuration) {
        requestConfiguration = configuration;
    }
}
