package heartbeat;

import app.task.Task;

/** Provides the heartbeat header. */
public interface HeartbeatProvider {
  /**
   * HeartbeatService completes this with an empty string before the user unlocks.
   */
  Task<String> getHeartbeatHeader();
}
