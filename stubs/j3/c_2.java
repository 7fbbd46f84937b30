// Stand-in: R8 name of Google Mobile Ads' RewardedAd: c(activity, listener) = show. The game never loads one
// (its loadRewardedVideoAd is empty), so no rewarded ad is made here.
package j3;

import android.app.Activity;

public abstract class c_2 {
    public abstract void c(Activity activity, q2.p_2 listener);
}
