package app.instantapps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstantAppsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thisAppIsNotAnInstantApp() {
        assertFalse(InstantAppChecker.isInstantApp(this.context));
        assertFalse(new PackageHelper(this.context).isCallerInstantApp());
    }

    @Test
    public void packageHelperMatchesThisAppToItsUid() {
        PackageHelper helper = new PackageHelper(this.context);
        assertTrue(helper.checkPackageForUid(Process.myUid(), this.context.getPackageName()));
        assertFalse(helper.checkPackageForUid(Process.myUid(), "no.such.app"));
    }
}
