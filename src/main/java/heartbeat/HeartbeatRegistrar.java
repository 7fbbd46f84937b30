package heartbeat;

import components.Component;

/** Registers {@link HeartbeatSource} as a component. */
public class HeartbeatRegistrar {

  /**
   * Adds an empty HeartbeatSource to the set, so HeartbeatService.sendHeartbeats stores
   * heartbeats.
   */
  public static Component<?> createComponent() {
    return Component.intoSet(
        new HeartbeatSource() { // Implement the HeartbeatSource component interface.
        },
        HeartbeatSource.class);
  }
}
