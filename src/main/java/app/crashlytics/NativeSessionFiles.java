package app.crashlytics;

import java.io.File;

import reports.CrashReport;

/** The files a native session wrote, and its report. */
public interface NativeSessionFiles {
    /**
     * Each getter gives one file of the same session.
     */
    File getAppFile();

    File getBinaryImagesFile();

    File getDeviceFile();

    File getMetadataFile();

    File getMinidumpFile();

    CrashReport.NativeReport getReport();

    File getSessionFile();
}
