// Stand-in: R8 name of Google Mobile Ads' AdView (a banner), as a plain android View that draws nothing but its
// background: setAdUnitId, setAdSize and setAdListener under their real names, b(request) = loadAd. No network: a
// load answers later on the main thread with onAdLoaded (d_2.h()) to the listener set by then. It measures to its
// ad size.
package q2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class i_2 extends View {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private h_2 adSize;
    private d_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * An unset ad unit id or ad size passes here; the real AdView throws on loadAd.
     */
    public void b(g_2 adRequest) {
        mainThread.post(() -> {
            if (adListener != null) {
                adListener.h();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
