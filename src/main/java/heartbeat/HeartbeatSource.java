package heartbeat;

/** A component whose presence in the set makes HeartbeatService store heartbeats. */
public interface HeartbeatSource {
}
