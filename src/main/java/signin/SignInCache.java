/*
 * Reads the stored sign-in account through one shared instance that is backed by the
 * "com.google.android.gms.signin" preferences file. getInstance creates the instance lazily under
 * a static lock. getSignedInAccount first reads the default account id, then reads the JSON stored
 * under a key built from that id. Each read holds the instance lock.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import s3.n_2;

public class SignInCache {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInCache instance;
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences prefs;

    SignInCache(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        n_2.k(context);
        Lock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // Only the first caller's application context is used. Later calls return the same
                // instance whatever context they pass.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    private static final String buildKey(String key, String suffix) {
        // For example, ("googleSignInAccount", "abc") gives "googleSignInAccount:abc".
        return key + ":" + suffix;
    }

    public GoogleSignInAccount getSignedInAccount() {
        String defaultAccount = getString("defaultGoogleSignInAccount");
        // A missing or empty default id, missing JSON, or JSON that fails to parse all lead to
        // null.
        if (!TextUtils.isEmpty(defaultAccount)) {
            String accountJson = getString(buildKey("googleSignInAccount", defaultAccount));
            if (accountJson != null) {
                try {
                    return GoogleSignInAccount.L(accountJson);
                } catch (JSONException ignored) {

                }
            }
        }
        return null;
    }

    /**
     * The key is read with a null default, so an absent key yields null.
     */
    protected final String getString(String key) {
        Lock lock = this.lock;
        lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
