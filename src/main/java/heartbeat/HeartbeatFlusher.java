package heartbeat;

import app.task.Task;

/** Stores a heartbeat for today. */
public interface HeartbeatFlusher {
  /**
   * The task carries no result; only its completion can be observed.
   */
  Task<Void> sendHeartbeats();
}
