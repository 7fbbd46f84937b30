/*
 * Hooks rollout assignments into user metadata once a rollouts registry is available.
 * registerRolloutsListener wraps the metadata in a subscriber and asks the Deferred to register it
 * under a fixed key once a provider is handed over. With null metadata it logs a warning and
 * registers nothing.
 */
package app.crashlytics;

import metadata.UserMetadata;

import inject.Deferred;
import inject.Provider;

import remoteconfig.RolloutsRegistry;

public class RolloutsListenerRegistrar {
    private final Deferred<RolloutsRegistry> remoteConfigProvider;

    public RolloutsListenerRegistrar(Deferred<RolloutsRegistry> deferred) {
        this.remoteConfigProvider = deferred;
    }

    private static void registerSubscriber(RolloutsSubscriber rolloutAssignments, Provider provider) {
        ((RolloutsRegistry) provider.get()).registerSubscriber("firebase", rolloutAssignments);
        // Logged after registration, so the message appears only if registerSubscriber returned
        // normally.
        CrashlyticsLogger.getLogger().logInfo("Registering RemoteConfig Rollouts subscriber");
    }

    public void registerRolloutsListener(UserMetadata userMetadata) {
        if (userMetadata == null) {
            CrashlyticsLogger.getLogger().logWarning("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        final RolloutsSubscriber rolloutAssignments = new RolloutsSubscriber(userMetadata);
        this.remoteConfigProvider.whenAvailable(provider -> registerSubscriber(rolloutAssignments, provider));
    }
}
