/*
 * Wraps a Context's permission and package manager calls, so callers can query permissions, app
 * labels, icons and package info, and can check who is calling. isCallerInstantApp answers for
 * this app through the cached InstantAppChecker and for other callers through the package manager.
 * checkPackageForUid checks that a package belongs to a uid: before KitKat it scans the uid's
 * packages, and afterwards it delegates to the app-ops service.
 */
package app.instantapps;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.core.util.Pair;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import platform.ApiLevels;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public int checkSelfPermission(String permission) {
        // Granted if either the process making the current binder call or this app holds the
        // permission.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    public int checkPermission(String permission, String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    @ResultIgnorabilityUnspecified
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // The ApplicationInfo is fetched with no flags first, so an unknown package throws
        // NameNotFoundException before any label is read.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(this.context.getPackageManager().getApplicationLabel(applicationInfo), this.context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    @ResultIgnorabilityUnspecified
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // Outside a binder call the calling uid is this process's own, so plain local calls also
        // take this branch.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(this.context);
        }
        if (ApiLevels.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // A uid with no package name gives false; before API O other callers are never queried
            // and count as not instant.
            return nameForUid != null ? this.context.getPackageManager().isInstantApp(nameForUid) : false;
        }
        return false;
    }

    @TargetApi(19)
    public final boolean checkPackageForUid(int uid, String packageName) {
        if (!ApiLevels.isAtLeastKitKat()) {
            // The package list for the uid may be null; a null list or a null name gives false.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (int index = 0; index < packagesForUid.length; index++) {
                    if (packageName.equals(packagesForUid[index])) {
                        return true;
                    }
                }
            }
            return false;
        }
        try {
            Object systemService = this.context.getSystemService("appops");
            if (systemService != null) {
                ((AppOpsManager) systemService).checkPackage(uid, packageName);
                return true;
            }
            // Only SecurityException is caught, so a missing app-ops service reaches the caller as
            // this exception.
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException e) {
            return false;
        }
    }
}
