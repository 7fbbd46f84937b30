package remoteconfig;

import java.util.Map;

// Stand-in: Remote Config's interop RolloutsStateSubscriber; here the state is rollout id to
// variant id.
public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(Map<String, String> rollouts);
}
