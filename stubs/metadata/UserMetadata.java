package metadata;

import java.util.HashMap;
import java.util.Map;

// Stand-in: Crashlytics' UserMetadata, as far as the rollouts subscriber writes it.
public class UserMetadata {
    private final Map<String, String> rollouts = new HashMap<>();

    public synchronized void updateRolloutsState(Map<String, String> rollouts) {
        this.rollouts.clear();
        this.rollouts.putAll(rollouts);
    }
}
