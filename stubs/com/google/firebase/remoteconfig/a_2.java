// Stand-in: R8 name of Firebase Remote Config's FirebaseRemoteConfig: l() = getInstance, x(settings) =
// setConfigSettingsAsync, z(map) = setDefaultsAsync, i() = fetchAndActivate, and the readers p(key) = getString,
// j(key) = getBoolean, k(key) = getDouble, n(key) = getLong. It keeps the settings and the defaults. There is no
// server: fetch-and-activate completes successfully with no new values (result false), so the defaults apply.
// Values are read as Firebase converts them: a boolean from "1"/"true"/"t"/"yes"/"y"/"on" or "0"/"false"/"f"/"no"/
// "n"/"off"/"" (any case), a number as Java parses it; a key with no value (or one that does not convert) gives
// "", false, 0.0 or 0, with a warning in the log as Firebase writes it.
package com.google.firebase.remoteconfig;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class a_2 {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static a_2 instance;

    private final Map<String, String> defaults = new HashMap<>();
    private z5.n_2 settings;

    private a_2() {
    }

    public static synchronized a_2 l() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /**
     * Settings are only stored, since nothing here fetches.
     */
    public synchronized void x(z5.n_2 settings) {
        this.settings = settings;
    }

    /**
     * Takes effect at once; Firebase's setDefaultsAsync works in the background and returns a
     * Task.
     */
    public synchronized void z(Map<String, Object> defaultValues) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[]
                    ? new String((byte[]) value, StandardCharsets.UTF_8) : value.toString());
        }
    }

    public app.task.Task<Boolean> i() {
        // Done at once with false; Firebase would fetch from its server first.
        return app.task.Tasks.forResult(Boolean.FALSE);
    }

    public synchronized String p(String key) {
        String value = defaults.get(key);
        if (value == null) {
            warnNoValue(key, "String");
            return "";
        }
        return value;
    }

    public synchronized boolean j(String key) {
        String value = defaults.get(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        warnNoValue(key, "Boolean");
        return false;
    }

    public synchronized double k(String key) {
        String value = defaults.get(key);
        if (value != null) {
            try {
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
                // not a double: falls through to the static default, as Firebase does
            }
        }
        warnNoValue(key, "Double");
        return 0.0;
    }

    public synchronized long n(String key) {
        String value = defaults.get(key);
        if (value != null) {
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException e) {
                // not a long: falls through to the static default, as Firebase does
            }
        }
        warnNoValue(key, "Long");
        return 0L;
    }

    private static void warnNoValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
