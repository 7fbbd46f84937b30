/*
 * Keeps a set of UTC day strings for each user agent in one private SharedPreferences file per
 * persistence key. storeHeartbeat adds a day, getEntries reads every set back as sorted
 * HeartbeatEntry lists, and clearEntries empties the file. All three synchronize on the store, so
 * one call's read-then-write cannot interleave with another's.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** Stored heartbeats: per user agent, the UTC days on which one was stored. */
class HeartbeatStore {
  private final SharedPreferences prefs;

  HeartbeatStore(Context context, String persistenceKey) {
    this.prefs = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
  }

  synchronized void storeHeartbeat(long millis, String userAgent) {
    // A fixed locale and UTC make the string depend only on millis: 0 gives 1970-01-01 in any
    // zone.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    // The stored set is copied before adding, since Android's returned set must not be changed; a
    // day already present leaves it as it was.
    Set<String> dates = new HashSet<>(this.prefs.getStringSet(userAgent, Collections.emptySet()));
    dates.add(format.format(new Date(millis)));
    this.prefs.edit().putStringSet(userAgent, dates).commit();
  }

  synchronized List<HeartbeatEntry> getEntries() {
    List<HeartbeatEntry> entries = new ArrayList<>();
    for (Map.Entry<String, ?> stored : this.prefs.getAll().entrySet()) {
      // Only string-set values become entries; any other value in the file is skipped.
      if (stored.getValue() instanceof Set) {
        List<String> dates = new ArrayList<>((Set<String>) stored.getValue());
        // yyyy-MM-dd strings sort in date order, so each list runs oldest first.
        Collections.sort(dates);
        entries.add(new HeartbeatEntry(stored.getKey(), dates));
      }
    }
    return entries;
  }

  synchronized void clearEntries() {
    this.prefs.edit().clear().commit();
  }
}
