package app.crashlytics;

import reports.SessionData;

/** The NDK crash component: opens native sessions and gives their files. */
public interface NativeComponent {
    /**
     * This takes the same session ID that openSessionDeferred was given.
     */
    boolean hasNativeSession(String sessionId);

    boolean isNativeComponentAvailable();

    NativeSessionFiles getNativeSessionFiles(String sessionId);

    void openSessionDeferred(String sessionId, String generator, long startTime, SessionData sessionData);
}
