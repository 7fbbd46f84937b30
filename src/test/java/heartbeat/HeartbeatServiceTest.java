/*
 * Checks that a heartbeat recorded by sendHeartbeats appears in the next header, with its agent
 * and one date, and that the header after that has no beats.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatServiceTest {

  @Test
  public void storedBeatIsSentInTheHeaderOnce() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    HeartbeatStore store = new HeartbeatStore(context, "test");
    // Runnable::run is passed where an executor fits, so the work runs on the calling thread and
    // getResult can be read at once.
    HeartbeatService service = new HeartbeatService(
        () -> store, Set.of(new HeartbeatSource() { }), Runnable::run, () -> () -> "agent/1", context);

    service.sendHeartbeats();
    JSONArray first = beats(service.getHeartbeatHeader().getResult());
    JSONArray second = beats(service.getHeartbeatHeader().getResult());

    assertEquals(1, first.length());
    assertEquals("agent/1", first.getJSONObject(0).getString("agent"));
    assertEquals(1, first.getJSONObject(0).getJSONArray("dates").length());
    // The first header took the stored beat, so the second finds none left.
    assertEquals(0, second.length());
  }

  /**
   * Undoes the header's encoding: URL-safe Base64, then gzip, then JSON whose heartbeats array is
   * returned.
   */
  private static JSONArray beats(String header) throws Exception {
    ByteArrayOutputStream json = new ByteArrayOutputStream();
    try (InputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(Base64.getUrlDecoder().decode(header)))) {
      in.transferTo(json);
    }
    return new JSONObject(json.toString("UTF-8")).getJSONArray("heartbeats");
  }
}
