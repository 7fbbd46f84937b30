package remoteconfig;

// Stand-in: Remote Config's interop RolloutsStateSubscriptionsHandler (FirebaseRemoteConfigInterop).
public interface RolloutsRegistry {
    void registerSubscriber(String namespace, RolloutsStateSubscriber subscriber);
}
