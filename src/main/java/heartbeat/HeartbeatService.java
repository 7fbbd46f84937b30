/*
 * Records when the app is active and later hands out that record as a compressed header value.
 * sendHeartbeats stores the current time and user agent in a HeartbeatStore, and
 * getHeartbeatHeader reads all stored entries, clears them and returns them as gzipped,
 * Base64-encoded JSON. Both run on the blocking executor, are skipped while the device user is
 * locked, and synchronise on this service so that a write and a read-and-clear do not overlap.
 * component() wires the service into the component container under its provider and flusher
 * interfaces.
 */
package heartbeat;

import android.content.Context;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import app.task.Task;
import app.task.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import inject.Provider;

import annotations.BlockingExecutor;

import core.AppOptions;

import components.Component;
import components.ComponentContainer;
import components.Dependency;
import components.Qualified;

import platform.UserAgentProvider;

/** Service to log and fetch heartbeat data. */
public class HeartbeatService implements HeartbeatProvider, HeartbeatFlusher {

  private final Provider<HeartbeatStore> storeProvider;
  private final Set<HeartbeatSource> components;
  private final Executor executor;
  private final Provider<UserAgentProvider> userAgentProvider;
  private final Context context;

  private HeartbeatService(
      Context context,
      String persistenceKey,
      Set<HeartbeatSource> heartbeatCheckers,
      Provider<UserAgentProvider> userAgentProvider,
      Executor executor) {
    // The store is created lazily: each storeProvider.get() builds a new HeartbeatStore from the
    // context and persistence key.
    this(
        () -> HeartbeatService.createStore(context, persistenceKey),
        heartbeatCheckers,
        executor,
        userAgentProvider,
        context);
  }

  HeartbeatService(
      Provider<HeartbeatStore> heartbeatStore,
      Set<HeartbeatSource> heartbeatCheckers,
      Executor executor,
      Provider<UserAgentProvider> userAgentProvider,
      Context context) {
    this.storeProvider = heartbeatStore;
    this.components = heartbeatCheckers;
    this.executor = executor;
    this.userAgentProvider = userAgentProvider;
    this.context = context;
  }

  public static Component<HeartbeatService> component() {
    final Qualified<Executor> backgroundExecutor = Qualified.qualified(BlockingExecutor.class, Executor.class);
    // Publishes one instance under HeartbeatService, HeartbeatProvider and HeartbeatFlusher,
    // needing a Context, AppOptions for the persistence key, every registered HeartbeatSource, a
    // lazy UserAgentProvider and the executor qualified as blocking.
    return Component.builder(
            HeartbeatService.class, HeartbeatProvider.class, HeartbeatFlusher.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(AppOptions.class))
        .add(Dependency.setOf(HeartbeatSource.class))
        .add(Dependency.provider(UserAgentProvider.class))
            .add(Dependency.requiredQualified(backgroundExecutor))
        .factory(
            container ->
                HeartbeatService.create(
                        backgroundExecutor, container
                ))
        .build();
  }



  private static HeartbeatService create(
      Qualified<Executor> backgroundExecutor,
      ComponentContainer container) {

    return new HeartbeatService(
        container.get(Context.class),
        container.get(AppOptions.class).getPersistenceKey(),
        container.setOf(HeartbeatSource.class),
        container.getProvider(UserAgentProvider.class),
            container.getQualified(backgroundExecutor));
  }

  @Override
  public Task<String> getHeartbeatHeader() {
    // While the user is still locked, an already-completed task is returned at once and storage is
    // not read.
    if (!UserManagerCompat.isUserUnlocked(this.context)) {
      return Tasks.forResult("");
    }

    return Tasks.call(this.executor, () -> buildHeartbeatPayload());
  }

  public Task<Void> sendHeartbeats() {
    // Without any registered HeartbeatSource nothing is stored, and a completed task with a null
    // result is returned.
    if (components.size() <= 0) {
      // No heartbeat sources registered.
      return Tasks.forResult(null);
    }
    if (!UserManagerCompat.isUserUnlocked(this.context)) {
      return Tasks.forResult(null);
    }

    return Tasks.call(this.executor, this::flushHeartbeats);
  }

  private Void flushHeartbeats() {
    // Uses the same lock as buildHeartbeatPayload, so a store cannot run between another call's
    // read and clear.
    synchronized (this) {
      HeartbeatStore heartbeatStore = storeProvider.get();
      long now = System.currentTimeMillis();
      // The timestamp is in milliseconds since the epoch; the user agent is fetched from the
      // provider on each flush.
      heartbeatStore.storeHeartbeat(now, userAgentProvider.get().getUserAgent());
      return null;
    }
  }

  /** Reads and clears the stored heartbeats and returns them as gzipped, Base64-encoded JSON. */
  private String buildHeartbeatPayload() throws IOException, JSONException {
    synchronized (this) {
      HeartbeatStore heartbeatStore = storeProvider.get();
      List<HeartbeatEntry> entries = heartbeatStore.getEntries();
      // Entries are cleared as soon as they are read, so each stored heartbeat goes into at most
      // one payload.
      heartbeatStore.clearEntries();
      JSONArray array = new JSONArray();
      for (int i = 0; i < entries.size(); i++) {
        HeartbeatEntry entry = entries.get(i);
        JSONObject json = new JSONObject();
        json.put("agent", entry.getUserAgent());
        json.put("dates", new JSONArray(entry.getDates()));
        array.put(json);
      }
      // The payload has the form {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}, with
      // one array item per stored entry.
      JSONObject json = new JSONObject();
      json.put("heartbeats", array);
      json.put("version", "2");
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      // 11: URL-safe, no padding, no line wrap
      try (Base64OutputStream encoded = new Base64OutputStream(buffer, 11);
          OutputStream out = new GZIPOutputStream(encoded)) {
        // Try-with-resources closes the gzip stream before the Base64 stream, so the gzip trailer
        // and the final Base64 bytes reach the buffer before it is read below.
        out.write(json.toString().getBytes("UTF-8"));
      }
      return buffer.toString("UTF-8");
    }
  }

  private static HeartbeatStore createStore(Context context, String persistenceKey) {
    return new HeartbeatStore(context, persistenceKey);
  }
}
