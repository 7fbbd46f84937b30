/*
 * Answers whether the app runs as an instant app, caching the answer for one application context
 * in static fields behind a class-wide lock.
 */
package app.instantapps;

import android.content.Context;

import platform.ApiLevels;

public class InstantAppChecker {
    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        boolean isInstant;
        Context applicationContext = context.getApplicationContext();
        // Recomputed when nothing is cached or a different application context arrives; reference
        // identity, not equality, decides.
        if (cachedContext == null || cachedInstantApp == null || cachedContext != applicationContext) {
            // Cleared first so that if the check throws, the next call recomputes instead of
            // returning an earlier answer.
            cachedInstantApp = null;
            if (ApiLevels.isAtLeastO()) {
                isInstant = applicationContext.getPackageManager().isInstantApp();
            } else {
                // Older platforms: the instant apps runtime class is only present inside an instant app.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    isInstant = true;
                } catch (ClassNotFoundException e) {
                    isInstant = false;
                }
            }
            cachedInstantApp = isInstant;
            cachedContext = applicationContext;
        }
        return cachedInstantApp.booleanValue();
    }
}
