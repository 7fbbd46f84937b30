package core;

// Stand-in: Firebase's FirebaseApp, as far as heartbeat reads it.
public class AppOptions {
    private final String persistenceKey;

    public AppOptions(String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }

    public String getPersistenceKey() {
        return this.persistenceKey;
    }
}
