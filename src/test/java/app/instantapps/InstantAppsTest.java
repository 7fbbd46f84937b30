/*
 * Checks PackageHelper against Robolectric's package manager. This installed app's caller must not
 * count as instant. A calling uid mapped to a package flagged PRIVATE_FLAG_INSTANT must.
 * checkPackageForUid must accept this app's package for its own uid and refuse an unknown one.
 */
package app.instantapps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstantAppsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** This app, installed, is not an instant app; a caller whose uid names an instant app's package is one. */
    @Test
    public void anInstantAppCallerIsToldApartFromThisApp() {
        PackageHelper helper = new PackageHelper(this.context);
        // Before any setup, the calling uid is this app's own, and this app is not instant.
        assertFalse(helper.isCallerInstantApp());
        PackageInfo instant = new PackageInfo();
        instant.packageName = "instant.game";
        instant.applicationInfo = new ApplicationInfo();
        instant.applicationInfo.packageName = "instant.game";
        instant.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(this.context.getPackageManager()).installPackage(instant);
        // The uid must map to the package name, and the binder's calling uid must be that uid, for
        // the helper to reach the flagged package from the caller.
        shadowOf(this.context.getPackageManager()).setNameForUid(20000, "instant.game");
        ShadowBinder.setCallingUid(20000);
        assertTrue(helper.isCallerInstantApp());
    }

    @Test
    public void packageHelperMatchesThisAppToItsUid() {
        PackageHelper helper = new PackageHelper(this.context);
        assertTrue(helper.checkPackageForUid(Process.myUid(), this.context.getPackageName()));
        // An unknown package is refused even for this app's own uid.
        assertFalse(helper.checkPackageForUid(Process.myUid(), "no.such.app"));
    }
}
