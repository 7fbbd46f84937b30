package platform;

import android.os.Build;

// Stand-in: gms common.util.PlatformVersion, checks of the running API level.
public final class ApiLevels {
    private ApiLevels() {
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
