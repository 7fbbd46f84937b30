/*
 * Builds process records for crash reports from the Android runtime. getAppProcessInfos asks the
 * activity service for running processes and keeps those whose uid matches the app's. It marks as
 * default the one whose name equals the application's declared process name. getCurrentProcessInfo
 * searches that list for this process's pid. When the pid is absent, it builds a fallback record
 * from the process name the platform reports for the current API level.
 */
package app.crashlytics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import reports.CrashReport;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import runtime.RuntimeChecks;

public final class ProcessInfoHelper {
    public static final ProcessInfoHelper INSTANCE = new ProcessInfoHelper();

    private ProcessInfoHelper() {
    }

    /**
     * Process.myProcessName exists from API 33 and Application.getProcessName from API 28, where
     * it may return null; below 28, or on that null, the name is the empty string.
     */
    private final String getCurrentProcessName() {
        String myProcessName;
        if (Build.VERSION.SDK_INT >= 33) {
            myProcessName = android.os.Process.myProcessName();
            RuntimeChecks.checkResultNotNull(myProcessName, "{\n      Process.myProcessName()\n    }");
        } else {
            if (Build.VERSION.SDK_INT >= 28) {
                myProcessName = Application.getProcessName();
                if (myProcessName != null) {
                    return myProcessName;
                }
            }
            myProcessName = "";
        }
        return myProcessName;
    }

    public final CrashReport.Session.Event.Application.ProcessDetails createProcessInfo(String processName, int pid, int importance) {
        RuntimeChecks.checkParameterNotNull(processName, "processName");
        // Mask 8 only forces the default-process flag to false, so pid and importance pass
        // through: ("app:sync", 4123, 100) gives a record with those three values and default
        // false.
        return createProcessInfoWithDefaults(this, processName, pid, importance, false, 8, null);
    }

    public final List<CrashReport.Session.Event.Application.ProcessDetails> getAppProcessInfos(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        // If the activity service is missing or of another type, the manager stays null and the
        // process list is treated as empty.
        Object systemService = context.getSystemService("activity");
        ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = null;
        if (manager != null) {
            runningProcesses = manager.getRunningAppProcesses();
        }
        // Null entries are dropped, and a null list from the manager becomes an empty one, so
        // neither loop meets a null process.
        Iterable processes = (Iterable) CollectionUtils.filterNotNull((Iterable) (runningProcesses == null ? CollectionUtils.emptyList() : runningProcesses));
        ArrayList appProcesses = new ArrayList<>();
        for (Object process : processes) {
            // Matching on uid keeps only processes that run as this app, which can include several
            // named processes of the same package.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                appProcesses.add(process);
            }
        }
        ArrayList<CrashReport.Session.Event.Application.ProcessDetails> processInfos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(appProcesses, 10));
        for (Object process : appProcesses) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) process;
            // The default flag comes from a name comparison with the manifest process name, e.g.
            // "com.example" counts as default while "com.example:remote" does not.
            processInfos.add(CrashReport.Session.Event.Application.ProcessDetails.builder().setProcessName(info.processName).setPid(info.pid).setImportance(info.importance).setDefaultProcess(RuntimeChecks.areEqual(info.processName, processName)).build());
        }
        return processInfos;
    }

    public final CrashReport.Session.Event.Application.ProcessDetails getCurrentProcessInfo(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        int myPid = android.os.Process.myPid();
        CrashReport.Session.Event.Application.ProcessDetails currentProcess = null;
        for (CrashReport.Session.Event.Application.ProcessDetails processInfo : getAppProcessInfos(context)) {
            if (processInfo.getPid() == myPid) {
                currentProcess = processInfo;
                break;
            }
        }
        // Mask 12 clears importance and the default flag, so the fallback is (current name, myPid,
        // 0, false); below API 28 the name is empty.
        return currentProcess != null ? currentProcess : createProcessInfoWithDefaults(this, getCurrentProcessName(), myPid, 0, false, 12, null);
    }

    // Bits 2, 4 and 8 of the mask replace the pid, the importance and the default-process flag with their defaults.
    public static CrashReport.Session.Event.Application.ProcessDetails createProcessInfoWithDefaults(ProcessInfoHelper processInfoHelper, String processName, int pid, int importance, boolean isDefaultProcess, int mask, Object unused) {
        if ((mask & 2) != 0) {
            pid = 0;
        }
        if ((mask & 4) != 0) {
            importance = 0;
        }
        if ((mask & 8) != 0) {
            isDefaultProcess = false;
        }
        return processInfoHelper.buildProcessInfo(processName, pid, importance, isDefaultProcess);
    }

    /**
     * Rejects a null name before building; getCurrentProcessName gives an empty string rather than
     * null on every path shown.
     */
    public final CrashReport.Session.Event.Application.ProcessDetails buildProcessInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        RuntimeChecks.checkParameterNotNull(processName, "processName");
        CrashReport.Session.Event.Application.ProcessDetails processInfo = CrashReport.Session.Event.Application.ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(isDefaultProcess).build();
        RuntimeChecks.checkResultNotNull(processInfo, "builder()\n      .setProc\u2026ltProcess)\n      .build()");
        return processInfo;
    }
}
