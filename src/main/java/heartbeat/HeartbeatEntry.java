package heartbeat;

import java.util.List;

/** The days on which heartbeats were stored for one user agent. */
class HeartbeatEntry {
  /**
   * HeartbeatStore passes these dates sorted, as yyyy-MM-dd strings in ascending order.
   */
  private final String userAgent;
  private final List<String> dates;

  HeartbeatEntry(String userAgent, List<String> dates) {
    this.userAgent = userAgent;
    this.dates = dates;
  }

  String getUserAgent() {
    return this.userAgent;
  }

  List<String> getDates() {
    return this.dates;
  }
}
