package x2;

import android.content.Context;

// Stand-in: R8 name of GMA's internal service locator; u() gives the instance,
// n(context, afmaVersion, adConfig, adUnit) reports an ad impression and does nothing here.
public class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public static t_2 u() {
        return INSTANCE;
    }

    public void n(Context context, String afmaVersion, String adConfiguration, String adUnitId) {
    }
}
