package androidx.core.os;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

// Stand-in: androidx.core's UserManagerCompat (androidx is not on Maven Central).
public final class UserManagerCompat {
    private UserManagerCompat() {
    }

    public static boolean isUserUnlocked(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
        return true;
    }
}
