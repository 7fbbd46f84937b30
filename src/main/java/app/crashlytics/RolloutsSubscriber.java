package app.crashlytics;

import java.util.Map;

import metadata.UserMetadata;
import remoteconfig.RolloutsStateSubscriber;

/** Writes each rollouts state Remote Config announces into the user metadata of crash reports. */
public class RolloutsSubscriber implements RolloutsStateSubscriber {
    private final UserMetadata userMetadata;

    public RolloutsSubscriber(UserMetadata userMetadata) {
        this.userMetadata = userMetadata;
    }

    @Override
    public void onRolloutsStateChanged(Map<String, String> rollouts) {
        // The whole map is handed on at each change. The metadata decides what it keeps.
        this.userMetadata.updateRolloutsState(rollouts);
    }
}
