/*
 * Stands in for a native crash component that arrives later through a Deferred, so callers can use
 * it before it exists. The constructor registers a callback that stores the supplied component in
 * an atomic reference. Until that happens, the availability and session queries answer false, and
 * session file lookups get a shared object whose getters all return null. Session opens skip the
 * reference and go straight through the Deferred, so an open asked for early waits on the Deferred
 * and not on the stored component.
 */
package app.crashlytics;

import reports.CrashReport;
import reports.SessionData;

import inject.Deferred;
import inject.Provider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class NativeCrashController implements NativeComponent {
    private static final NativeSessionFiles NO_OP_SESSION = new NoOpNativeSession();
    /**
     * Stays null until the callback registered in the constructor stores the provider's component;
     * every query reads it once into a local.
     */
    private final AtomicReference<NativeComponent> nativeComponent = new AtomicReference<>(null);
    private final Deferred<NativeComponent> nativeComponentProvider;

    /**
     * Shared for every session id while no component is stored, so callers always get an object
     * but must expect null from each of its getters.
     */
    private static final class NoOpNativeSession implements NativeSessionFiles {
        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public CrashReport.NativeReport getReport() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }
    }

    public NativeCrashController(Deferred<NativeComponent> deferred) {
        this.nativeComponentProvider = deferred;
        deferred.whenAvailable(provider -> onNativeComponentAvailable(provider));
    }

    private void onNativeComponentAvailable(Provider<NativeComponent> provider) {
        CrashlyticsLogger.getLogger().logInfo("Crashlytics native component now available.");
        this.nativeComponent.set(provider.get());
    }

    /**
     * The provider is raw, so its component has to be cast before the open is forwarded.
     */
    private static void openSession(String sessionId, String generator, long startTime, SessionData sessionData, Provider provider) {
        ((NativeComponent) provider.get()).openSessionDeferred(sessionId, generator, startTime, sessionData);
    }

    @Override
    public NativeSessionFiles getNativeSessionFiles(String sessionId) {
        NativeComponent nativeComponent = this.nativeComponent.get();
        return nativeComponent == null ? NO_OP_SESSION : nativeComponent.getNativeSessionFiles(sessionId);
    }

    @Override
    public boolean isNativeComponentAvailable() {
        NativeComponent nativeComponent = this.nativeComponent.get();
        // Both must hold: a component has been stored, and that component itself reports it is
        // available.
        return nativeComponent != null && nativeComponent.isNativeComponentAvailable();
    }

    @Override
    public boolean hasNativeSession(String sessionId) {
        NativeComponent nativeComponent = this.nativeComponent.get();
        return nativeComponent != null && nativeComponent.hasNativeSession(sessionId);
    }

    @Override
    public void openSessionDeferred(final String sessionId, final String generator, final long startTime, final SessionData sessionData) {
        CrashlyticsLogger.getLogger().logDebug("Deferring native open session: " + sessionId);
        // The arguments are captured and handed to the Deferred, which passes a provider to
        // openSession. The stored reference is not consulted, so this behaves the same before and
        // after the component is set.
        this.nativeComponentProvider.whenAvailable(provider -> openSession(sessionId, generator, startTime, sessionData, provider));
    }
}
