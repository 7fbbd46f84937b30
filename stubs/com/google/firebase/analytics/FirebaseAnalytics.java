// Stand-in: Firebase Analytics' FirebaseAnalytics under its kept name, with its R8 member names: getInstance(context),
// b(enabled) = setAnalyticsCollectionEnabled, a(name, params) = logEvent. Nothing is sent: while collection is on,
// each event is written to the Android log (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * The flag resets on each launch; Firebase keeps this setting across app restarts.
     */
    public void b(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void a(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        StringBuilder text = new StringBuilder("logEvent ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", text.toString());
    }
}
